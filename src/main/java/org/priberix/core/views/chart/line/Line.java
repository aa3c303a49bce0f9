package org.priberix.core.views.chart.line;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.XMLValues;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Class Line.
 *
 */
public class Line {

    /**
     * The label.
     */
    protected String label = null;

    /**
     * The color.
     */
    protected String color = null;

    /**
     * The line width.
     */
    protected String lineWidth = "2";

    /**
     * The show line.
     */
    protected String showLine = "true";

    /**
     * The show marker.
     */
    protected String showMarker = "true";

    /**
     * The marker options.
     */
    protected MarkerOptions markerOptions = new MarkerOptions();

    /**
     * The points.
     */
    protected List<Point> points = new LinkedList<Point>();

    /**
     * Instantiates a new line.
     *
     * @param lineElement the dom subtree
     */
    public Line(Element lineElement, Table table) {
        // getElementsByTagName("*") returns all descendants in document order, not only direct
        // children, so nested tags are matched here as well as inside markerOptions.
        NodeList nl = lineElement.getElementsByTagName("*");
        Element childEl;
        for (int k = 0; k < nl.getLength(); k++) {
            childEl = (Element) nl.item(k);
            // lineLabel and lineColor are tested with plain if statements, separate from the
            // else-if chain below; a later matching element overwrites an earlier value.
            if (childEl.getTagName().equals(XMLValues.LINE_LABEL)) {
                this.setLabel(childEl.getTextContent());
            }
            if (childEl.getTagName().equals(XMLValues.LINE_COLOR)) {
                this.setColor(childEl.getTextContent());
            }
            // A lineWidth nested inside markerOptions is the marker's, not the line's.
            if (childEl.getTagName().equals(XMLValues.LINE_WIDTH) && childEl.getParentNode() == lineElement) {
                this.setLineWidth(childEl.getTextContent());
            } else if (childEl.getTagName().equals(XMLValues.SHOW_LINE)) {
                this.setShowLine(childEl.getTextContent());
            } else if (childEl.getTagName().equals(XMLValues.SHOW_MARKER)) {
                this.setShowMarker(childEl.getTextContent());
            } else if (childEl.getTagName().equals(XMLValues.MARKER_OPTIONS)) {
                // Only tags under markerOptions reach these setters; unknown tags are skipped and
                // the defaults in MarkerOptions stay.
                NodeList nl2 = childEl.getElementsByTagName("*");
                for (int j = 0; j < nl2.getLength(); j++) {
                    Element markerElement = (Element) nl2.item(j);

                    // The marker "color" and "show" tag names are not in the outer chain, so
                    // outside markerOptions they are ignored.
                    if (markerElement.getTagName().equals(MarkerOptions.COLOR)) {
                        this.markerOptions.setColor(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.LINE_WIDTH)) {
                        this.markerOptions.setLineWidth(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHADOW)) {
                        this.markerOptions.setShadow(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHADOW_ALPHA)) {
                        this.markerOptions.setShadowAlpha(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHADOW_ANGLE)) {
                        this.markerOptions.setShadowAngle(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHADOW_DEPTH)) {
                        this.markerOptions.setShadowDepth(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHADOW_OFFSET)) {
                        this.markerOptions.setShadowOffset(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SHOW)) {
                        this.markerOptions.setShow(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.SIZE)) {
                        this.markerOptions.setSize(markerElement.getTextContent());
                    } else if (markerElement.getTagName().equals(MarkerOptions.STYLE)) {
                        this.markerOptions.setStyle(markerElement.getTextContent());
                    }
                }
            } else if (childEl.getTagName().equals(XMLValues.POINT)) {
                // Literal points keep document order and come before or after table-derived points
                // depending on where each tag appears.
                points.add(new Point(childEl));
            } else if (childEl.getTagName().equals(XMLValues.POINTS)) {
                // One point per table row is appended; several "points" elements each add a full
                // pass over the table.
                points.addAll(Point.getPointsByData(childEl, table));
            }
        }
    }

    /**
     * Gets the line width.
     *
     * @return the line width
     */
    public String getLineWidth() {
        return lineWidth;
    }



    /**
     * Gets the label.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label.
     *
     * @param label the new label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Gets the color.
     *
     * @return the color
     */
    public String getColor() {
        return color;
    }

    /**
     * Sets the color.
     *
     * @param color the new color
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Sets the line width.
     *
     * @param lineWidth the new line width
     */
    public void setLineWidth(String lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Gets the show line.
     *
     * @return the show line
     */
    public String getShowLine() {
        return showLine;
    }

    /**
     * Sets the show line.
     *
     * @param showLine the new show line
     */
    public void setShowLine(String showLine) {
        this.showLine = showLine;
    }

    /**
     * Gets the show marker.
     *
     * @return the show marker
     */
    public String getShowMarker() {
        return showMarker;
    }

    /**
     * Sets the show marker.
     *
     * @param showMarker the new show marker
     */
    public void setShowMarker(String showMarker) {
        this.showMarker = showMarker;
    }

    /**
     * Gets the points.
     *
     * @return the points
     */
    public List<Point> getPoints() {
        return points;
    }

    /**
     * Gets the marker options.
     *
     * @return the marker options
     */
    public MarkerOptions getMarkerOptions() {
        return markerOptions;
    }

    /**
     * Sets the marker options.
     *
     * @param markerOptions the new marker options
     */
    public void setMarkerOptions(MarkerOptions markerOptions) {
        this.markerOptions = markerOptions;
    }

    /**
     * Sets the points.
     *
     * @param points the new points
     */
    public void setPoints(List<Point> points) {
        this.points = points;
    }

}
