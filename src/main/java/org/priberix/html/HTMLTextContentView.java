/*
 * A text view with no script. Its inner markup is each Content's HTML body code, concatenated in
 * contents order.
 */
package org.priberix.html;

import org.priberix.core.Table;
import org.priberix.core.views.text.TextContentView;
import org.priberix.core.views.text.Content;
import org.w3c.dom.Element;

public class HTMLTextContentView extends TextContentView implements HTMLReportView {

	public HTMLTextContentView(Element textElement, Table table) {
		super(textElement, table);
	}

	public String getJQueryCode() {
		return "";
	}
	
	public String getInnerDivCode() {

		String html = "";
		for (Content content : contents) {
			html = html + content.getHTMLBodyCode();
		}
		return html;
	}	
}
