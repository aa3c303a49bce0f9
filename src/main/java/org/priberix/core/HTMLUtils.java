/*
 * Turns report views into HTML and stylesheet text. getDOMElementToHTMLObjectClass picks a view
 * class from an element's tag name; getDIVCode wraps each view's inner markup in a div carrying
 * its escaped id and title, and getCSSCode or getStyleCode turn its rule map into a selector block
 * or an inline style. The escape methods each serve one output context, and the bundled script and
 * stylesheet libraries are read from class resources.
 */
package org.priberix.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.priberix.core.views.HTMLObject;
import org.priberix.core.views.chart.ChartView;
import org.priberix.html.HTMLBrView;
import org.priberix.html.HTMLDivView;
import org.priberix.html.HTMLReportView;
import org.priberix.html.HTMLTableView;
import org.priberix.html.HTMLTextContentView;
import org.priberix.html.HTMLTwoColsView;
import org.priberix.html.chart.HTMLBarChartView;
import org.priberix.html.chart.HTMLLineChartView;
import org.priberix.html.chart.HTMLPieChartView;
import org.w3c.dom.Element;

public class HTMLUtils {
    private static Random RANDOM_GENERATOR = new Random(GregorianCalendar.getInstance().getTimeInMillis());

    public static int getRandomInt() {
        int num = RANDOM_GENERATOR.nextInt();
        // Negative draws are negated, e.g. -42 becomes 42; HTMLObject appends the result to id_
        // when a view has no id attribute.
        if (num < 0) {
            num *= -1;
        }
        return num;
    }

    public static String getDIVCode(HTMLReportView htmlReportView) {
        // A line break gets no wrapper div or heading, only a self-closing br with the inline
        // style attribute.
        if (htmlReportView instanceof HTMLBrView) {
            return "<br " + getStyleCode(htmlReportView) + " />";
        }
        HTMLObject htmlObject = (HTMLObject) htmlReportView;
        String html = "<div id='" + escapeHtml(htmlObject.getId()) + "'>";
        // Charts get no h2 heading here, and a null title skips it too.
        if (!(htmlReportView instanceof ChartView)) {
            if (htmlObject.getTitle() != null) {
                html += "<h2>" + escapeHtml(htmlObject.getTitle()) + "</h2>";
            }
        }
        html += htmlReportView.getInnerDivCode();
        html += "</div>";
        return html;
    }

    public static String getCSSCode(HTMLReportView htmlReportView) {
        String css;
        HTMLObject htmlObject = (HTMLObject) htmlReportView;
        // With no rules the view gets no selector block at all, not an empty one.
        if (htmlObject.getCssProperties().keySet().size() == 0) {
            return "";
        }
        // Example: id t1 with rule color -> red gives "#t1{ color: red; } "; rule order follows
        // the HashMap and is unspecified.
        css = "#" + escapeCss(htmlObject.getId()) + "{ ";
        for (String cssProp : htmlObject.getCssProperties().keySet()) {
            css += escapeCss(cssProp) + ": " + escapeCss(htmlObject.getCssProperties().get(cssProp)) + "; ";
        }
        css += "} ";

        return css;
    }

    public static String getStyleCode(HTMLReportView htmlReportView) {
        String css;
        HTMLObject htmlObject = (HTMLObject) htmlReportView;

        // Unlike getCSSCode this always emits the attribute: no rules give "style='' ". Names and
        // values are HTML-escaped, so a ' becomes &#39; and cannot close the quote.
        css = "style='";
        for (String cssProp : htmlObject.getCssProperties().keySet()) {
            css += escapeHtml(cssProp) + ": " + escapeHtml(htmlObject.getCssProperties().get(cssProp)) + "; ";
        }
        css += "' ";

        return css;
    }

    /**
     * null gives null; otherwise one pass replaces the five special characters, e.g. "a<b & 'c'"
     * becomes "a&lt;b &amp; &#39;c&#39;".
     */
    public static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Text for a style block: '<' as a CSS escape, so no rule can end the block.
     */
    public static String escapeCss(String text) {
        // Only '<' changes; the space after 3c ends the CSS hex escape, so a following letter or
        // digit is not read as part of it.
        return text == null ? null : text.replace("<", "\\3c ");
    }

    /**
     * Text for a single-quoted JavaScript string inside a script block.
     */
    public static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                // '<' becomes \x3c so text containing "</script>" cannot close the enclosing
                // script block.
                case '<': sb.append("\\x3c"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    public static final String getJSScriptCode() {
        return fileListToString(getJSFilePathList());
    }

    public static final String getCSScriptCode() {
        return fileListToString(getCSSFilePathList());
    }


    /**
     * Reads each path as a class resource under libs/ relative to this class's package, in list
     * order, and concatenates the texts.
     */
    private static final String fileListToString(List<String> filePathList) {
        try {
            String stringCode = "";
            for(String filePath : filePathList){

                StringBuffer fileData = new StringBuffer(1000);

                // No charset is given, so the platform default decodes; a missing resource yields
                // a null stream and an exception here.
                InputStreamReader iReader = new InputStreamReader(
                        HTMLUtils.class.getResourceAsStream("libs/" + filePath));
                BufferedReader reader = new BufferedReader(iReader);
                char[] buf = new char[1024];
                int numRead;

                while ((numRead = reader.read(buf)) != -1) {
                    fileData.append(buf, 0, numRead);
                }

                reader.close();

                stringCode += fileData.toString().replaceAll("(?s)\\s*/\\*.*?\\*/", "");
            }

            return stringCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public final static LinkedList<String> getJSFilePathList() {
        // Order is load order in the joined script: jQuery first, then DataTables and the jqPlot
        // core, then the jqPlot plugins.
        LinkedList<String> jsFilePathList = new LinkedList<String>();
        jsFilePathList.add("jqPlot/jquery.js");
        jsFilePathList.add("DataTables-1.9.3/media/js/jquery.dataTables.min.js");
        jsFilePathList.add("jqPlot/jquery.jqplot.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.barRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.categoryAxisRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.dateAxisRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.canvasTextRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.canvasAxisTickRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.canvasAxisLabelRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.pointLabels.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.pieRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.donutRenderer.min.js");
        jsFilePathList.add("jqPlot/plugins/jqplot.highlighter.min.js");
        return jsFilePathList;
    }

    /**
     * Both path lists are rebuilt on each call, so a caller may change one without affecting later
     * calls.
     */
    public final static LinkedList<String> getCSSFilePathList() {
        LinkedList<String> cssFilePathList = new LinkedList<String>();
        cssFilePathList.add("DataTables-1.9.3/media/css/demo_table.css");
        cssFilePathList.add("jqPlot/jquery.jqplot.css");
        return cssFilePathList;
    }


    /**
     * Maps a tag name to its view class, handing on the element and shared table; a name matching
     * none of the eight constants returns null.
     */
    public static HTMLReportView getDOMElementToHTMLObjectClass(Element el, Table table){
        HTMLReportView htmlrv = null;
        if (el.getNodeName().equals(XMLValues.CHART_LINE_CONTENT)) {
            htmlrv = new HTMLLineChartView(el, table);
        } else if (el.getNodeName().equals(XMLValues.CHART_BAR_CONTENT)) {
            htmlrv = new HTMLBarChartView(el, table);
        } else if (el.getNodeName().equals(XMLValues.CHART_PIE_CONTENT)) {
            htmlrv = new HTMLPieChartView(el, table);
        } else if (el.getNodeName().equals(XMLValues.BR)) {
            htmlrv = new HTMLBrView(el, table);
        } else if (el.getNodeName().equals(XMLValues.DIV)) {
            htmlrv = new HTMLDivView(el, table);
        } else if (el.getNodeName().equals(XMLValues.TWO_COLS)) {
            htmlrv = new HTMLTwoColsView(el, table);
        } else if (el.getNodeName().equals(XMLValues.TEXT_CONTENT)) {
            htmlrv = new HTMLTextContentView(el, table);
        } else if (el.getNodeName().equals(XMLValues.TABLE_CONTENT)) {
            htmlrv = new HTMLTableView(el, table);
        }
        return htmlrv;
    }
}
