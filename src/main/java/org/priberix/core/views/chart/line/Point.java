package org.priberix.core.views.chart.line;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Cell;
import org.priberix.core.Row;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.w3c.dom.Element;

/**
 * The Point . Un valor XY para una line.
 *
 */
public class Point {

    /**
     * The x.
     */
    public double x;

    /**
     * The y.
     */
    public double y;

    /**
     * Instantiates a new point.
     */
    public Point() {
    }

    /**
     * Instantiates a new point.
     *
     * @param pointElement the dom subtree
     */
    public Point(Element pointElement) {
        this.setX(Double.parseDouble(XMLUtils.getTextValue(pointElement, XMLValues.X)));
        this.setY(Double.parseDouble(XMLUtils.getTextValue(pointElement, XMLValues.Y)));
    }

    public static List<Point> getPointsByData (Element pointsElement, Table table) {
        List<Point> list = new LinkedList<Point>();

        // Yields one point per row; an empty table gives an empty list.
        for (Row row : table) {
            // The indexes are read again on every row, though the element does not change inside
            // the loop.
            Cell x = row.get(XMLUtils.getIntValue(pointsElement, XMLValues.X_INDEX));
            Cell y = row.get(XMLUtils.getIntValue(pointsElement, XMLValues.Y_INDEX));
            Point point = new Point();
            // Each cell value must be a Double; a String or other type fails the cast, and a null
            // fails on unboxing.
            point.setX((Double)x.getValue());
            point.setY((Double)y.getValue());
            list.add(point);
        }

        return list;
    }

    /**
     * Gets the x.
     *
     * @return the x
     */
    public double getX() {
        return x;
    }

    /**
     * Sets the x.
     *
     * @param x the new x
     */
    public void setX(double x) {
        this.x = x;
    }

    /**
     * Gets the y.
     *
     * @return the y
     */
    public double getY() {
        return y;
    }

    /**
     * Sets the y.
     *
     * @param y the new y
     */
    public void setY(double y) {
        this.y = y;
    }
}
