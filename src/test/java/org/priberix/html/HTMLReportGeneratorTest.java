/*
 * Exercises HTMLReportGenerator end to end: each test wraps view markup in a report element,
 * renders the page and checks slices of the resulting HTML or script text. The helpers page, body
 * and script build and cut up the page, and table supplies a three-row data table for views that
 * read columns by index. The tests cover escaping of text, script strings and CSS, layout
 * containers, schema validation and the command-line entry point.
 */
package org.priberix.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.priberix.core.DoubleCell;
import org.priberix.core.Row;
import org.priberix.core.StringCell;
import org.priberix.core.Table;
import org.priberix.main.Main;
import org.xml.sax.SAXParseException;

class HTMLReportGeneratorTest {

    /**
     * Supplies the single report root so each test writes only the inner views; table may be null
     * when no view reads data.
     */
    private static String page(String views, Table table) throws Exception {
        return new HTMLReportGenerator("<report>" + views + "</report>", table).getHTMLCode();
    }

    private static String body(String views, Table table) throws Exception {
        String html = page(views, table);
        // Cuts from <BODY> on, so head style and script text cannot satisfy body assertions; if
        // the tag were absent, indexOf would give -1 and substring would throw.
        return html.substring(html.indexOf("<BODY>"));
    }

    private static String script(String views, Table table) throws Exception {
        // The span from the first document-ready handler up to </HEAD> holds the table and chart
        // setup code the script tests check.
        String html = page(views, table);
        return html.substring(html.indexOf("$(document).ready"), html.indexOf("</HEAD>"));
    }

    /** Rows of (label, x, y): "a" 1 10, "b" 2.5 20, "c" 3 30. */
    private static Table table() {
        Table table = new Table();
        String[] labels = {"a", "b", "c"};
        double[] xs = {1, 2.5, 3};
        for (int i = 0; i < 3; i++) {
            Row row = new Row();
            row.add(new StringCell(labels[i]));
            // Doubles render in Java form, so the x value 1 appears as "1.0" in expected output.
            row.add(new DoubleCell(xs[i]));
            row.add(new DoubleCell(10 * (i + 1)));
            table.add(row);
        }
        return table;
    }

    @Test
    void mainWritesThePageWithItsLibraries(@TempDir Path dir) throws Exception {
        Path xml = dir.resolve("r.xml");
        Path html = dir.resolve("r.html");
        Files.writeString(xml, "<report><htmlTitle>Sales</htmlTitle>"
                + "<textContent><paragraph>Hello</paragraph></textContent></report>");
        // Given both paths, Main writes the page to the second one.
        Main.main(new String[] {xml.toString(), html.toString()});
        String page = Files.readString(html);
        assertTrue(page.contains("<TITLE>Sales</TITLE>"));
        assertTrue(page.contains("<p>Hello</p>"));
        // These strings show the table and pie-chart library code is included in the written page.
        assertTrue(page.contains("fn.dataTable") && page.contains("PieRenderer=function"));
        // Deleting first makes the next check read a file written by the one-argument call, which
        // writes test.html in the working directory.
        Files.deleteIfExists(Path.of("test.html"));
        Main.main(new String[] {xml.toString()});
        assertTrue(Files.readString(Path.of("test.html")).contains("<TITLE>Sales</TITLE>"));
    }

    @Test
    void textContentEscapesEachParagraph() throws Exception {
        // The parser decodes &lt; to <, and Content escapes it back, so the paragraph reappears as
        // &lt;; the title becomes an h2 inside the view's div.
        assertTrue(body("<textContent id='t'><title>T</title><paragraph>a &lt; b</paragraph>"
                + "<paragraph>c</paragraph></textContent>", null)
                .contains("<div id='t'><h2>T</h2><p>a &lt; b</p><p>c</p></div>"));
    }

    @Test
    void brAndDivsRenderTheirContentOnce() throws Exception {
        String body = body("<br/><div id='outer'><div id='inner'><br/>"
                + "<textContent><paragraph>once</paragraph></textContent></div></div>", null);
        // A br with no attributes still gets an empty style attribute.
        assertTrue(body.contains("<BODY><br style=''  />"));
        // Equal first and last positions mean the paragraph was written exactly once through both
        // nested divs.
        assertEquals(body.indexOf("once"), body.lastIndexOf("once"));
        assertTrue(body.contains("<div id='outer'><div id='inner'><br"));
    }

    @Test
    void twoColsFloatsLeftAndRight() throws Exception {
        String body = body("<twoCols><left><css><cssRule><ruleName>font</ruleName><ruleValue>'A'</ruleValue></cssRule></css>"
                + "<textContent><paragraph>L</paragraph></textContent></left>"
                + "<right><textContent><paragraph>R</paragraph></textContent></right></twoCols>", null);
        // (?s) lets the dot match newlines, so the check only needs left float, L, right float, R
        // and the clearing rule in that order.
        assertTrue(body.matches("(?s).*float: left.*<p>L</p>.*float: right.*<p>R</p>.*clear:both.*"));
        // Single quotes in a CSS value come out as &#39; entities.
        assertTrue(body.contains("font: &#39;A&#39;;"));
    }

    @Test
    void tableKeepsTheColumnOrderAndIsMadeSortable() throws Exception {
        String views = "<table id='t'><col><header>z</header><value>1</value></col>"
                + "<col><header>a</header><value>2</value><value>3</value></col>"
                + "<col><header>m</header></col></table>";
        // Columns keep document order z, a, m, and columns shorter than the longest one, with its
        // two values, are padded with empty cells.
        assertTrue(body(views, null).contains("<thead><th>z</th><th>a</th><th>m</th></thead>"
                + "<tbody><tr><td>1</td><td>2</td><td></td></tr><tr><td></td><td>3</td><td></td></tr>"));
        // The dataTable call selects the table inside the view's div by its id.
        assertTrue(script(views, null).contains("$('#t table').dataTable();"));
    }

    @Test
    void lineChartKeepsFractionsAndItsOwnWidth() throws Exception {
        String js = script("<lineChart id='c-1'><title>Year's trend</title><line><lineLabel>L</lineLabel>"
                + "<lineWidth>5</lineWidth><markerOptions><lineWidth>1</lineWidth></markerOptions>"
                + "<point><X>1.5</X><Y>2</Y></point></line></lineChart>", null);
        // Y of 2 becomes 2.0 while X keeps its fraction 1.5.
        assertTrue(js.contains("line0.push([1.5, 2.0]);"));
        // The apostrophe is backslash-escaped inside the single-quoted script string, and the id
        // c-1 does not appear in the script text.
        assertTrue(js.contains("title:'Year\\'s trend'") && !js.contains("c-1"));
        // The line's own width 5 is written as given, while the marker's width 1 is written as
        // 1.0.
        assertTrue(js.contains("lineWidth:5, ") && js.contains("lineWidth: 1.0, "));
    }

    @Test
    void barChartTakesTicksSeriesAndDirection() throws Exception {
        String js = script("<barChart id='b'><showHorizontal>true</showHorizontal><tick>Q1 'a'</tick><tick>Q2</tick>"
                + "<barSeries><title>N's</title><value>4</value><value>5</value></barSeries></barChart>", null);
        // Ticks get the same escaping: Q1 'a' becomes 'Q1 \'a\''.
        assertTrue(js.contains("Ticks = ['Q1 \\'a\\'', 'Q2'];"));
        // Each value gets its own push statement, written as a double, so 4 becomes 4.0.
        assertTrue(js.contains("Series0.push(4.0); ") && js.contains("Series0.push(5.0); "));
        assertTrue(js.contains("label:'N\\'s'") && js.contains("barDirection: 'horizontal'"));
    }

    @Test
    void pieChartTakesItsSeries() throws Exception {
        // Each pieSeries gives one [title, value] pair, in document order.
        assertTrue(script("<pieChart id='p'><pieSeries><title>N's</title><value>3</value></pieSeries>"
                + "<pieSeries><title>S</title><value>1</value></pieSeries></pieChart>", null)
                .contains("Data = [['N\\'s', 3.0], ['S', 1.0]];"));
    }

    @Test
    void containerTitlesAreTheirOwn() throws Exception {
        String body = body("<div id='d'><lineChart><title>Chart</title></lineChart></div>", null);
        // The div keeps its id and the chart inside gets its own div with an id; the chart's title
        // is not written into the body as an h2.
        assertTrue(body.startsWith("<BODY><div id='d'><div id="));
        assertFalse(body.contains("<h2>"));
    }

    @Test
    void bodyAndViewCssAreWritten() throws Exception {
        String html = page("<bodyCss><cssRule><ruleName>margin</ruleName><ruleValue>0</ruleValue></cssRule></bodyCss>"
                + "<br/><textContent id='t'><css><cssRule><ruleName>color</ruleName><ruleValue>red&lt;/style></ruleValue>"
                + "</cssRule></css></textContent>", null);
        assertTrue(html.contains("body { margin: 0; } "));
        // The < in the value is written as the CSS escape \3c plus a space, and the id t becomes
        // the #t selector.
        assertTrue(html.contains("#t{ color: red\\3c /style>; } "));
    }

    @Test
    void schemaRefusesAMisspelledElementUnlessValidationIsOff() throws Exception {
        String xml = "<report><textContent><paragraf>x</paragraf></textContent></report>";
        // paragraf is not allowed by the schema, so parsing fails with a message naming it.
        SAXParseException e = assertThrows(SAXParseException.class, () -> new HTMLReportGenerator(xml, null));
        assertTrue(e.getMessage().contains("paragraf"));
        // A non-numeric X fails validation as well.
        assertThrows(SAXParseException.class,
                () -> new HTMLReportGenerator("<report><lineChart><line><point><X>a</X><Y>1</Y></point></line></lineChart></report>", null));
        // With validation off, the misspelled child no longer stops parsing and the report yields
        // its one view.
        assertEquals(1, new HTMLReportGenerator(xml, null, false).getViews().size());
    }

    @Test
    void tableColumnsReadTheDataTable() throws Exception {
        // valueIndex picks a column for every row: 0 gives the labels and 1 the x values, so row a
        // renders as a and 1.0.
        assertTrue(body("<div><table><dataCol><header>label</header><valueIndex>0</valueIndex></dataCol>"
                + "<dataCol><header>x</header><valueIndex>1</valueIndex></dataCol></table></div>", table())
                .contains("<tr><td>a</td><td>1.0</td></tr><tr><td>b</td><td>2.5</td></tr>"));
    }

    @Test
    void linePointsReadTheDataTable() throws Exception {
        // xIndex 1 and yIndex 2 pair each row's x and y, so row a gives [1.0, 10.0]; a chart
        // nested in twoCols still writes its script, and an empty right column is accepted.
        assertTrue(script("<twoCols><left><lineChart><line><points><xIndex>1</xIndex><yIndex>2</yIndex></points>"
                + "</line></lineChart></left><right/></twoCols>", table())
                .contains("line0.push([1.0, 10.0]); line0.push([2.5, 20.0]); line0.push([3.0, 30.0]);"));
    }

    @Test
    void pieDataSeriesReadsOneCell() throws Exception {
        // xIndex 1 and yIndex 2 select row 1, column 2, whose value 20 gives ['B', 20.0].
        assertTrue(script("<pieChart id='p'><dataSeries><title>B</title><xIndex>1</xIndex><yIndex>2</yIndex>"
                + "</dataSeries></pieChart>", table()).contains("Data = [['B', 20.0]];"));
        // yIndex 0 points at the string column, and the label b cannot be read as a number.
        assertThrows(NumberFormatException.class, () -> script("<pieChart><dataSeries><title>B</title>"
                + "<xIndex>1</xIndex><yIndex>0</yIndex></dataSeries></pieChart>", table()));
    }

    @Test
    void barDataSeriesReadsAColumn() throws Exception {
        // valueIndex 2 takes column 2 of each row, so the first push is 10.0, followed directly by
        // the chartId text.
        assertTrue(script("<barChart id='b'><dataSeries><title>Y</title><valueIndex>2</valueIndex></dataSeries>"
                + "</barChart>", table()).contains("Series0.push(10.0); chartId"));
        // Series keeps the strings of column 0 as they are, so the NumberFormatException comes
        // from later rendering of a label as a number.
        assertThrows(NumberFormatException.class, () -> script("<barChart><dataSeries><title>Y</title>"
                + "<valueIndex>0</valueIndex></dataSeries></barChart>", table()));
    }
}
