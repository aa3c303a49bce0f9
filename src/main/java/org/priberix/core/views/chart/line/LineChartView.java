/*
 * Builds a line chart's model by turning each direct line child of the chart element into a Line,
 * in document order, handing each the table so it can read its points from it.
 */
package org.priberix.core.views.chart.line;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.priberix.core.views.chart.ChartView;
import org.w3c.dom.Element;

/**
 * The Class LineChartView: one Line per line element.
 */
public class LineChartView extends ChartView {

    /**
     * The lines.
     */
    protected List<Line> lines = new LinkedList<Line>();

    public LineChartView(Element chartElement, Table table) {
        super(chartElement, table);
        for (Element lineElement : XMLUtils.getChildElements(chartElement, XMLValues.LINE)) {
            lines.add(new Line(lineElement, table));
        }
    }
}
