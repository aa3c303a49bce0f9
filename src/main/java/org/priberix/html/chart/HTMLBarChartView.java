/*
 * Builds the JavaScript that draws a jqPlot bar chart from the inherited series and ticks, and the
 * div it draws into. getJQueryCode first writes the variable declarations from getInputJSCode and
 * then a $.jqplot call. That call takes the list of variable names from getInputArrayJSCode as its
 * data and the labels from getSeriesJSCode as per-series options. The div id, the plot target and
 * every variable prefix all come from chartId, and the helpers must walk the series in the same
 * order so that label i and data array i stay paired.
 */
package org.priberix.html.chart;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.chart.bar.BarChartView;
import org.priberix.core.views.chart.bar.Series;
import org.priberix.html.HTMLReportView;
import org.w3c.dom.Element;

/**
 * ChartView derived class for barcharts.
 */
public class HTMLBarChartView extends BarChartView implements HTMLReportView {

    public HTMLBarChartView(Element chartElement, Table data) {
        super(chartElement, data);
    }

    @Override
    public String getJQueryCode() {
        String strToReturn = "";
        // The declarations go first because the call below names the SeriesN and Ticks variables
        // directly; without them the script would refer to undefined names.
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
        strToReturn += "series:[ ";
        strToReturn += getSeriesJSCode();
        strToReturn += "], ";
        strToReturn += "seriesDefaults:{ ";
        strToReturn += "renderer:$.jqplot.BarRenderer, ";
        strToReturn += "rendererOptions: { ";

        //if we want horizontal bars:
        if (showHorizontal) {
            strToReturn += "barDirection: 'horizontal', ";
        }
        strToReturn += "fillToZero: true ";
        strToReturn += "} ";
        strToReturn += "}, ";
        strToReturn += "axes: { ";
        strToReturn += "xaxis: { ";
        strToReturn += "renderer: $.jqplot.CategoryAxisRenderer, ";
        // This is the variable that getTicksCode declares, so the category axis gets one label per
        // tick string.
        strToReturn += "ticks: " + chartId + "Ticks ";
        strToReturn += "}, ";
        strToReturn += "yaxis: { ";
        strToReturn += "pad: 1.05, ";
        // The '%d' format prints the y-axis tick labels as whole numbers.
        strToReturn += "tickOptions: {formatString: '%d'} ";
        strToReturn += "}";
        strToReturn += "}";
        strToReturn += "}";
        strToReturn += ");";
        return strToReturn;
    }

    /**
     * Declares one array per series, numbered by position; with chartId c and a first series
     * holding "3" and "4.5", it adds "var cSeries0 = []; cSeries0.push(3.0); cSeries0.push(4.5); "
     * after the ticks.
     */
    protected String getInputJSCode() {
        String strToReturn = getTicksCode();
        int d = 0;
        for (Series dataset : super.getSeries()) {
            strToReturn += "var " + chartId + "Series" + d + " = []; ";
            for (String val : dataset.getValues()) {
                // The value is parsed and the resulting double is written, so the raw text never
                // reaches the script; a non-numeric value throws NumberFormatException.
                strToReturn += chartId + "Series" + d + ".push(" + Double.parseDouble(val) + "); ";
            }
            d++;
        }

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
     * The comma flag puts a separator before every tick except the first; with no ticks this
     * yields "var cTicks = []; ".
     */
    protected String getTicksCode() {
        String strToReturn = "var " + chartId + "Ticks = [";
        boolean comma = false;
        for (String tick : super.getTicks()) {
            if (comma) strToReturn += ", ";
            else comma = true;
            strToReturn += "'" + HTMLUtils.escapeJs(tick) + "'";
        }

        strToReturn += "]; ";
        return strToReturn;
    }

    protected String getInputArrayJSCode() {
        String strToReturn = "[";
        boolean comma = false;
        // Rebuilds the same cSeries0, cSeries1 names by index, so the count must match the loop in
        // getInputJSCode.
        for (int i = 0; i < super.getSeries().size(); i++) {
            if (comma) strToReturn += ", ";
            else comma = true;
            strToReturn += chartId + "Series" + i;
        }
        strToReturn += "]";
        return strToReturn;
    }

    /**
     * With an empty series list this returns an empty string, and the caller's brackets turn it
     * into an empty array.
     */
    protected String getSeriesJSCode() {
        String strToReturn = "";
        boolean comma = false;
        for (Series serie : super.getSeries()) {
            if (comma) strToReturn += ", ";
            else comma = true;
            strToReturn += "{";
            strToReturn += "label:'" + HTMLUtils.escapeJs(serie.getTitle()) + "'";
            strToReturn += "}";
        }

        return strToReturn;
    }
}
