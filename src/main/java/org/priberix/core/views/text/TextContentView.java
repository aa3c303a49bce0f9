/*
 * Keeps the text of each direct paragraph child, in document order, as a Content that later
 * renders it as an HTML-escaped p element; the table is only handed to the superclass.
 */
package org.priberix.core.views.text;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.priberix.core.views.HTMLObject;
import org.w3c.dom.Element;

/**
 * The Class TextContentView: one Content per paragraph, in order.
 */
public class TextContentView extends HTMLObject {

    /**
     * The contents.
     */
    protected List<Content> contents = new LinkedList<Content>();

    public TextContentView(Element textElement, Table table) {
        super(textElement, table);
        // getTextContent joins all text under the paragraph, including text inside any nested
        // elements.
        for (Element paragraph : XMLUtils.getChildElements(textElement, XMLValues.PARAGRAPH)) {
            contents.add(new Content(paragraph.getTextContent()));
        }
    }
}
