/*
 * Builds a container view from the div element's direct children: each child becomes a report view
 * through HTMLUtils.getDOMElementToHTMLObjectClass with the same table, and the results are kept
 * in document order.
 */
package org.priberix.core.views.div;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.HTMLObject;
import org.priberix.html.HTMLReportView;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class DivView.
 */
public class DivView extends HTMLObject {

    /**
     * The contents.
     */
    protected List<HTMLReportView> contents = new LinkedList<HTMLReportView>();

    /**
     * Instantiates a new div view.
     *
     * @param divElement the dom subtree
     */
    public DivView(Element divElement, Table table) {
        super(divElement, table);

        // The "*" query returns every descendant, not only children, so the parent check below is
        // what keeps deeper elements out.
        NodeList nl = divElement.getElementsByTagName("*");

        if (nl.getLength() > 0) {
            for (int i = 0; i < nl.getLength(); i++) {
                Element element = (Element) nl.item(i);
                if (element.getParentNode() == divElement) {
                    HTMLReportView reportView = 
                            HTMLUtils.getDOMElementToHTMLObjectClass(element, table);
                    // Children the helper returns null for are skipped, so contents can be shorter
                    // than the child count.
                    if (reportView != null) {
                        this.contents.add(reportView);
                    }
                }
            }           
        }
    }

    /**
     * Gets the contents.
     *
     * @return the contents
     */
    public List<HTMLReportView> getContents() {
        // Returns the list itself, so a caller's changes alter this view's contents.
        return contents;
    }

    /**
     * Sets the contents.
     *
     * @param contents the new contents
     */
    public void setContents(List<HTMLReportView> contents) {
        this.contents = contents;
    }
}
