package org.priberix.core.views.chart.bar;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Row;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.w3c.dom.Element;

/**
 * The Class Series: a titled list of bar values.
 */
public class Series {

    /**
     * The title.
     */
    protected String title;

    /**
     * The values.
     */
    protected List<String> values = new LinkedList<String>();

    /**
     * Instantiates a new series from its value elements.
     *
     * @param seriesElement the dom subtree
     */
    public Series(Element seriesElement) {
        // Null when the series has no title element.
        this.title = XMLUtils.getTextValue(seriesElement, XMLValues.TITLE);
        for (Element valueElement : XMLUtils.getChildElements(seriesElement, XMLValues.VALUE)) {
            values.add(valueElement.getTextContent());
        }
    }

    /**
     * Instantiates a new series from the table column valueIndex.
     *
     * @param seriesElement the dom subtree
     */
    public Series(Element seriesElement, Table table) {
        this.title = XMLUtils.getTextValue(seriesElement, XMLValues.TITLE);
        // Throws when valueIndex is missing or is not an integer.
        int valueIndex = XMLUtils.getIntValue(seriesElement, XMLValues.VALUE_INDEX);
        // One value per row, in table order.
        for (Row row : table) {
            Object value = row.get(valueIndex).getValue();
            // Cells holding neither a String nor a Double, including null values, are skipped, so
            // the list can be shorter than the table.
            if (value instanceof String) {
                values.add((String) value);
            } else if (value instanceof Double) {
                // A Double is written in Java's double form, e.g. 10 becomes "10.0".
                values.add(String.valueOf(value));
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public List<String> getValues() {
        return values;
    }
}
