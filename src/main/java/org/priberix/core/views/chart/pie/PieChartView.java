/*
 * Builds a pie chart's model from a chart element, one Series per pieSeries or dataSeries child,
 * in the order those children appear. A pieSeries is built from its element alone, while a
 * dataSeries is also given the table.
 */
package org.priberix.core.views.chart.pie;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.XMLValues;
import org.priberix.core.views.chart.ChartView;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Class PieChartView: one Series per pieSeries or dataSeries element, in order.
 */
public class PieChartView extends ChartView {

    /**
     * The series.
     */
    protected List<Series> series = new LinkedList<Series>();

    public PieChartView(Element chartElement, Table table) {
        super(chartElement, table);
        // Walking every child in one loop keeps both kinds in their written order; text nodes
        // never match these names, so the Element casts only see elements.
        for (Node node = chartElement.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeName().equals(XMLValues.PIE_SERIES)) {
                series.add(new Series((Element) node));
            } else if (node.getNodeName().equals(XMLValues.DATA_SERIES)) {
                series.add(new Series((Element) node, table));
            }
        }
    }

    public List<Series> getSeries() {
        return series;
    }
}
