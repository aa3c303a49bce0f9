/*
 * Builds a table view's columns as an ordered map from header to cell strings, filled from two
 * sources in turn: col elements with literal value children, then dataCol elements that copy one
 * cell index from every row of the table. LinkedHashMap keeps that insertion order, so all col
 * columns come before all dataCol columns, and maxSize ends as the length of the longest column,
 * or 0 when there are none.
 */
package org.priberix.core.views.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.priberix.core.Row;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.priberix.core.views.HTMLObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class TableView.
 *
 */
public class TableView extends HTMLObject {

    /**
     * The cols.
     */
    protected HashMap<String, List<String>> cols = new LinkedHashMap<String, List<String>>();

    /**
     * The max size.
     */
    protected int maxSize = 0;

    /**
     * Instantiates a new table view.
     *
     * @param tableElement the dom subtree
     */
    public TableView(Element tableElement, Table table) {
        super(tableElement, table);

        List<String> values = null;
        String header = "";
        Element colElement;
        // Matches col elements at any depth below the table element, not only direct children.
        NodeList nl = tableElement.getElementsByTagName(XMLValues.COL);

        for (int i = 0; i < nl.getLength(); i++) {
            colElement = (Element) nl.item(i);
            values = new ArrayList<String>();
            header = XMLUtils.getTextValue(colElement, XMLValues.HEADER);
            NodeList nl2 = colElement.getElementsByTagName(XMLValues.VALUE);
            for (int j = 0; j < nl2.getLength(); j++) {
                Element valueElement = (Element) nl2.item(j);
                values.add(valueElement.getTextContent());
            }
            // A repeated header replaces the earlier list but keeps its first position in the map.
            this.cols.put(header, values);

            // Columns of 2, 5 and 3 values leave maxSize at 5.
            if (values.size() > this.maxSize) {
                this.maxSize = values.size();
            }
        }

        nl = tableElement.getElementsByTagName(XMLValues.DATA_COL);

        for (int i = 0; i < nl.getLength(); i++) {
            Element dataColElement = (Element) nl.item(i);
            header = XMLUtils.getTextValue(dataColElement, XMLValues.HEADER);
            int valueIndex = XMLUtils.getIntValue(dataColElement, XMLValues.VALUE_INDEX);
            values = new ArrayList<String>();

            for (Row row : table) {
                Object value = row.get(valueIndex).getValue();
                // Only String and Double cell values are kept; a row holding any other type adds
                // nothing, so a dataCol over 4 rows with one such cell holds 3 values.
                if (value instanceof String) {
                    values.add((String)value);
                } else if (value instanceof Double) {
                    values.add(String.valueOf(value));
                }
            }
            this.cols.put(header, values);

            if (values.size() > this.maxSize) {
                this.maxSize = values.size();
            }
        }
    }

    /**
     * Gets the cols.
     *
     * @return the cols
     */
    public HashMap<String, List<String>> getCols() {
        return cols;
    }

    /**
     * Sets the cols.
     *
     * @param cols the cols
     */
    public void setCols(HashMap<String, List<String>> cols) {
        this.cols = cols;
    }

}
