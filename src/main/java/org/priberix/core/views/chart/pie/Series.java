package org.priberix.core.views.chart.pie;

import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.w3c.dom.Element;

/**
 * The Class Series.
 *
 */
public class Series {

    /**
     * The title.
     */
    String title;

    /**
     * The value.
     */
    String value;

    /**
     * Instantiates a new series.
     *
     * @param seriesElement the dom subtree
     */
    public Series(Element seriesElement) {
        this.setTitle(XMLUtils.getTextValue(seriesElement, XMLValues.TITLE));
        this.setValue(XMLUtils.getTextValue(seriesElement, XMLValues.VALUE));
    }

    public Series(Element seriesElement, Table table) {
        this.setTitle(XMLUtils.getTextValue(seriesElement, XMLValues.TITLE));
        // Integer.valueOf throws NumberFormatException when xIndex or yIndex is missing or not
        // numeric.
        int xIndex = Integer.valueOf(XMLUtils.getTextValue(seriesElement, XMLValues.X_INDEX));
        int yIndex = Integer.valueOf(XMLUtils.getTextValue(seriesElement, XMLValues.Y_INDEX));
        // xIndex picks the row and yIndex the column, unlike Point, where both index columns
        // within each row.
        Object value = table.get(xIndex).get(yIndex).getValue();
        // Only String and Double cells are kept; any other type leaves value null.
        if (value instanceof String) {
            this.setValue((String)value);
        } else if (value instanceof Double) {
            this.setValue(String.valueOf(value));
        }
    }

    /**
     * Gets the title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title.
     *
     * @param title the new title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value.
     *
     * @param value the new value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
