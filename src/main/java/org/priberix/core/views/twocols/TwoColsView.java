/*
 * Builds a two-column layout from an XML element. The constructor takes the first left-column and
 * the first right-column element found beneath it and wraps each in an HTMLDivView that shares the
 * same table.
 */
package org.priberix.core.views.twocols;

import org.priberix.core.Table;
import org.priberix.core.XMLValues;
import org.priberix.core.views.HTMLObject;
import org.priberix.html.HTMLDivView;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 
 * make a div with two columns (left and right)
 *
 */
public class TwoColsView extends HTMLObject {

	protected HTMLDivView left;
	protected HTMLDivView right;
	
	public TwoColsView(Element twoColsElement, Table table) {
		super(twoColsElement, table);
		
		// getElementsByTagName searches all descendants, not only direct children.
		NodeList nl = twoColsElement.getElementsByTagName(XMLValues.LEFT_COL);
		Element leftEl = (Element) nl.item(0);
		left = new HTMLDivView(leftEl, table);
		nl = twoColsElement.getElementsByTagName(XMLValues.RIGHT_COL);
		Element rightEl = (Element) nl.item(0);
		right = new HTMLDivView(rightEl, table);
	}
}
