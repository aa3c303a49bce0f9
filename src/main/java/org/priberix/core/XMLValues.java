/*
 * Holds the element and attribute names of the report XML as string constants, read by the view
 * classes and by HTMLUtils when choosing a view class.
 */
package org.priberix.core;

public final class XMLValues {

    /**
     * Read as an attribute of a view element, not a child; HTMLObject falls back to a random id
     * when it is absent.
     */
    public static final String ID = "id";
    /**
     * Passed to XMLUtils.getTextValue by HTMLObject; an absent value becomes an empty class
     * string.
     */
    public static final String HTML_CLASS = "htmlClass";
    public static final String HTML_TITLE = "htmlTitle";

    
    /**
     * HTMLObject reads rules from the first css element whose parent has the view's tag name, each
     * cssRule giving a ruleName and ruleValue.
     */
    public static final String CSS_SCRIPT = "cssScript";
    public static final String CSS_BODY = "bodyCss";
    public static final String CSS = "css";
    public static final String CSS_RULE = "cssRule";
    public static final String RULE_NAME = "ruleName";
    public static final String RULE_VALUE = "ruleValue";


    /**
     * textContent, br, div, twoCols and table each select a view class in
     * HTMLUtils.getDOMElementToHTMLObjectClass.
     */
    public static final String REPORT = "report";
    public static final String TEXT_CONTENT = "textContent";
    public static final String BR = "br";
    public static final String DIV = "div";
    public static final String TWO_COLS = "twoCols";
    public static final String LEFT_COL = "left";
    public static final String RIGHT_COL = "right";
    public static final String CONTENT = "content";
    public static final String PARAGRAPH = "paragraph";
    public static final String TABLE_CONTENT = "table";
    public static final String COL = "col";
    public static final String HEADER = "header";
    public static final String VALUE = "value";
    public static final String DATA_COL = "dataCol";





    public static final String VALUE_INDEX = "valueIndex";

    /*
    end report values
    
     */

    public static final String CHART_LINE_CONTENT = "lineChart";
    public static final String CHART_BAR_CONTENT = "barChart";
    public static final String CHART_PIE_CONTENT = "pieChart";
    /**
     * HTMLObject reads every view's title under this name, not under HTML_TITLE.
     */
    public static final String TITLE = "title";
    public static final String SHOW_LEGEND = "showLegend";
    public static final String LINE = "line";
    public static final String LINE_LABEL = "lineLabel";
    public static final String LINE_COLOR = "lineColor";
    public static final String LINE_WIDTH = "lineWidth";
    public static final String SHOW_LINE = "showLine";
    public static final String SHOW_MARKER = "showMarker";
    public static final String MARKER_OPTIONS = "markerOptions";
    public static final String POINT = "point";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String POINTS = "points";
    public static final String X_INDEX = "xIndex";
    public static final String Y_INDEX = "yIndex";
    public static final String SHOW_HORIZONTAL = "showHorizontal";
    public static final String TICK = "tick";

    public static final String BAR_SERIES = "barSeries";
    
    public static final String DATA_SERIES = "dataSeries";

    public static final String PIE_SERIES = "pieSeries";
}
