/*
 * Builds the JavaScript for a jqPlot pie chart and the div it draws into. getInputJSCode declares
 * a single array of [label, value] pairs named after chartId. getJQueryCode passes that array as
 * the only series and asks the PieRenderer to show data labels.
 */
package org.priberix.html.chart;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.chart.pie.PieChartView;
import org.priberix.core.views.chart.pie.Series;
import org.priberix.html.HTMLReportView;
import org.w3c.dom.Element;

public class HTMLPieChartView extends PieChartView implements HTMLReportView {

    public HTMLPieChartView(Element viewElement, Table data) {
        super(viewElement, data);
    }

    @Override
    public String getJQueryCode() {
        String strToReturn;
        strToReturn = getInputJSCode() + " ";
        // The extra brackets are needed because jqPlot takes an array of series, and the whole pie
        // is one series of label-value pairs.
        strToReturn += "var " + chartId + " = jQuery.jqplot ('" + chartId + "', [" + chartId + "Data], ";
        strToReturn += "{ ";
        strToReturn += "title:'" + HTMLUtils.escapeJs(title) + "', ";
        strToReturn += "legend: {";
        strToReturn += "show: " + isShowLegend() + ", ";
        strToReturn += "location: 'ne', ";
        strToReturn += "xoffset: 12, ";
        strToReturn += "yoffset: 12, ";
        strToReturn += "}, ";
        strToReturn += "seriesDefaults: { ";
        strToReturn += "renderer: jQuery.jqplot.PieRenderer, ";
        strToReturn += "rendererOptions: { ";
        strToReturn += "showDataLabels: true ";
        strToReturn += "} ";
        strToReturn += "}, ";
        // This is a second legend key in the same object literal, and in JavaScript the later
        // duplicate wins, so the earlier location and offsets are replaced by location 'e'.
        strToReturn += "legend: { show:" + isShowLegend() + ", location: 'e' } ";
        strToReturn += "}); ";

        return strToReturn;
    }

    @Override
    public String getInnerDivCode() {
        String strToReturn = "<div id=\"" + chartId + "\"></div>";
        return strToReturn;
    }

    protected String getInputJSCode() {

        String strToReturn = "var " + chartId + "Data = [";

        boolean comma = false;
        for (Series item : super.getSeries()) {
            if (comma) strToReturn += ", ";
            else comma = true;
            // With chartId p, titles "A" and "B" and values "1" and "2", the method returns "var
            // pData = [['A', 1.0], ['B', 2.0]];"; a non-numeric value throws
            // NumberFormatException.
            strToReturn += "['" + HTMLUtils.escapeJs(item.getTitle()) + "', " + Double.parseDouble(item.getValue()) + "]";
        }

        strToReturn += "];";
        return strToReturn;
    }
}
