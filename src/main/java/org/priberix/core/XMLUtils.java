package org.priberix.core;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLUtils {

    /**
     * The direct child elements of parent with the given tag name, in document order.
     */
    public static List<Element> getChildElements(Element parent, String name) {
        List<Element> children = new LinkedList<Element>();
        // Only direct children are scanned, so same-named elements nested deeper are not returned.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(name)) {
                children.add((Element) node);
            }
        }
        return children;
    }

    /**
     * The text of the first direct child element with the given tag name, or null when there is none.
     */
    public static String getTextValue(Element element, String name) {
        List<Element> children = getChildElements(element, name);
        return children.isEmpty() ? null : children.get(0).getTextContent();
    }

    public static int getIntValue(Element element, String name) {
        // Throws NullPointerException when the element is absent, and NumberFormatException when
        // its trimmed text is not an integer.
        return Integer.parseInt(getTextValue(element, name).trim());
    }

    public static boolean getBoolValue(Element element, String name) {
        // Only the exact text "true" gives true; a missing element, "TRUE" or text with
        // surrounding spaces all give false.
        return "true".equals(getTextValue(element, name));
    }
}
