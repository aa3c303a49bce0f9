/*
 * Builds a bar chart's model from a chart element: the showHorizontal flag, the tick labels in
 * document order, and one Series per barSeries or dataSeries child, kept in the order those
 * children appear. A barSeries takes literal value elements, while a dataSeries reads one column
 * of the given table.
 */
package org.priberix.core.views.chart.bar;

import java.util.LinkedList;
import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.priberix.core.views.chart.ChartView;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Class BarChartView: the ticks, and one Series per barSeries or dataSeries element, in order.
 */
public class BarChartView extends ChartView {

    /**
     * Set from the "showHorizontal" element.
     */
    protected boolean showHorizontal;

    /**
     * The ticks.
     */
    protected List<String> ticks = new LinkedList<String>();

    /**
     * The series.
     */
    protected List<Series> series = new LinkedList<Series>();

    public BarChartView(Element chartElement, Table table) {
        super(chartElement, table);
        // Only the exact text "true" sets the flag; a missing element or any other text, such as "
        // true", leaves it false.
        this.showHorizontal = XMLUtils.getBoolValue(chartElement, XMLValues.SHOW_HORIZONTAL);
        for (Element tick : XMLUtils.getChildElements(chartElement, XMLValues.TICK)) {
            ticks.add(tick.getTextContent());
        }
        // One pass over all children keeps the two series kinds interleaved as written; text nodes
        // never carry these names, so only element nodes reach the casts.
        for (Node node = chartElement.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeName().equals(XMLValues.BAR_SERIES)) {
                series.add(new Series((Element) node));
            } else if (node.getNodeName().equals(XMLValues.DATA_SERIES)) {
                // This Series iterates the table to read the valueIndex column, so the table must
                // be non-null whenever a dataSeries is present.
                series.add(new Series((Element) node, table));
            }
        }
    }

    public List<String> getTicks() {
        return ticks;
    }

    public List<Series> getSeries() {
        return series;
    }
}
