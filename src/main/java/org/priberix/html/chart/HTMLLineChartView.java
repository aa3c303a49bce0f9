/*
 * Builds the JavaScript for a jqPlot line chart from the inherited lines field, and the div it
 * draws into. getInputJSCode declares one array of [x, y] pairs per line, named line0, line1 and
 * so on. getInputArrayJSCode lists those names as the plot data, and getSeriesJSCode writes one
 * options object per line with label, color, width and marker settings. All three loop over lines
 * in the same order, which keeps each options object matched to its data array. The options hold
 * no axes or renderer settings, unlike the bar chart.
 */
package org.priberix.html.chart;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.chart.line.Line;
import org.priberix.core.views.chart.line.LineChartView;
import org.priberix.core.views.chart.line.Point;
import org.priberix.html.HTMLReportView;
import org.w3c.dom.Element;

/**
 * ChartView derived class for linecharts.
 */
public class HTMLLineChartView extends LineChartView implements HTMLReportView {

    public HTMLLineChartView(Element el, Table data) {
        super(el, data);
    }

    @Override
    public String getJQueryCode() {
        String strToReturn = "";
        strToReturn += getInputJSCode() + " ";
        strToReturn += "var " + chartId + " = $.jqplot(";
        strToReturn += "'" + chartId + "', ";
        strToReturn += getInputArrayJSCode() + ", ";
        strToReturn += "{";
        strToReturn += "title:'" + HTMLUtils.escapeJs(title) + "', ";
        strToReturn += "legend: {";
        strToReturn += "show: " + isShowLegend() + ", ";
        strToReturn += "location: 'ne', ";
        strToReturn += "xoffset: 12, ";
        strToReturn += "yoffset: 12, ";
        strToReturn += "}, ";
        strToReturn += "series: ";
        strToReturn += getSeriesJSCode();
        // The series array is the last option, so this closes both the options object and the
        // jqplot call.
        strToReturn += "});";
        return strToReturn;
    }

    @Override
    public String getInnerDivCode() {
        String strToReturn = "<div id=\"";
        strToReturn += chartId;
        strToReturn += "\"></div>";
        return strToReturn;
    }

    /**
     * Create a line[i] for each line.  This is typed into the
     * JS script as: [[150,40], [157.5,40.5], [165, 43]]
     *
     * @return String JS
     */
    protected String getInputJSCode() {
        // The numbering d must agree with the counter in getInputArrayJSCode; if getX and getY
        // give 1 and 2, the first point of the first line becomes "line0.push([1, 2]); ".
        String strToReturn = "";
        //create a line variable for each dataset, put it in to an array
        int d = 0;
        for (Line line : lines) {
            strToReturn += "var line" + d + " = []; ";
            for (Point point : line.getPoints()) {
                // Coordinates are concatenated as returned, with no parsing, unlike the bar
                // chart's values.
                strToReturn += "line" + d + ".push([" + point.getX() + ", " + point.getY() + "]); ";
            }
            d++;
        }
        return strToReturn;
    }

    /**
     * The index i follows the same iteration order as getInputJSCode, so the names it lists match
     * the declared variables.
     */
    protected String getInputArrayJSCode() {
        String strToReturn = "[";
        boolean comma = false;
        int i = 0;
        for (Line line : lines) {
            if (comma) strToReturn += ", ";
            else comma = true;
            strToReturn += "line" + i;
            i++;
        }
        strToReturn += "]";
        return strToReturn;
    }

    protected String getSeriesJSCode() {
        // Text options are escaped and quoted, while numeric and boolean marker options are parsed
        // from their string form before writing.
        String strToReturn = "[";
        boolean comma = false;
        for (Line line : lines) {
            if (comma) strToReturn += ", ";
            else comma = true;
            strToReturn += "{";
            strToReturn += "label: '" + HTMLUtils.escapeJs(line.getLabel()) + "', ";
            strToReturn += "color: '" + HTMLUtils.escapeJs(line.getColor()) + "', ";
            // Line width, showLine and showMarker are concatenated as returned, without the
            // parsing applied to the marker options below.
            strToReturn += "lineWidth:" + line.getLineWidth() + ", ";
            strToReturn += "showLine:" + line.getShowLine() + ", ";
            strToReturn += "showMarker:" + line.getShowMarker() + ", ";
            strToReturn += "markerOptions: { ";
            strToReturn += "color: '" + HTMLUtils.escapeJs(line.getMarkerOptions().getColor()) + "', ";
            // Double.parseDouble throws NumberFormatException on text that is not a number, and
            // that stops the whole script from being built.
            strToReturn += "lineWidth: " + Double.parseDouble(line.getMarkerOptions().getLineWidth()) + ", ";
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
            // or null, gives false.
            strToReturn += "shadow: " + Boolean.parseBoolean(line.getMarkerOptions().getShadow()) + ", ";
            strToReturn += "shadowAlpha: " + Double.parseDouble(line.getMarkerOptions().getShadowAlpha()) + ", ";
            strToReturn += "shadowAngle: " + Double.parseDouble(line.getMarkerOptions().getShadowAngle()) + ", ";
            strToReturn += "shadowDepth: " + Double.parseDouble(line.getMarkerOptions().getShadowDepth()) + ", ";
            strToReturn += "shadowOffset: " + Double.parseDouble(line.getMarkerOptions().getShadowOffset()) + ", ";
            strToReturn += "show: " + Boolean.parseBoolean(line.getMarkerOptions().getShow()) + ", ";
            strToReturn += "size: " + Double.parseDouble(line.getMarkerOptions().getSize()) + ", ";
            strToReturn += "style: '" + HTMLUtils.escapeJs(line.getMarkerOptions().getStyle()) + "'";
            strToReturn += "}";
            strToReturn += "}";
        }
        strToReturn += "]";
        return strToReturn;
    }
}
