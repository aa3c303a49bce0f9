/*
 * Base for chart views: each instance gets a chart id built from a fixed prefix and
 * HTMLUtils.getRandomInt, and after HTMLObject takes the element and table, it reads its legend
 * flag from that element.
 */
package org.priberix.core.views.chart;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.priberix.core.views.HTMLObject;
import org.w3c.dom.Element;

/**
 * The Class ChartView.
 */
public abstract class ChartView extends HTMLObject {

    /**
     * The chart id.
     */
    protected String chartId = "chartId_" + HTMLUtils.getRandomInt();

    boolean showLegend = false;

    /**
     * Instantiates a new chart view.
     *
     * @param viewElement the dom subtree
     */
    public ChartView(Element viewElement, Table table) {
        super(viewElement, table);
        // Replaces the false default with whatever flag XMLUtils reads from the view element.
        this.showLegend = XMLUtils.getBoolValue(viewElement, XMLValues.SHOW_LEGEND);
    }

    public boolean isShowLegend() {
        return showLegend;
    }

    public void setShowLegend(boolean showLegend) {
        this.showLegend = showLegend;
    }
}
