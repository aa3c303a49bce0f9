/*
 * Renders column data as an HTML table, with header and cell text escaped. It also emits a script
 * that calls dataTable() on that table when the page is ready.
 */
package org.priberix.html;

import java.util.List;

import org.priberix.core.Table;
import org.priberix.core.views.table.TableView;
import org.w3c.dom.Element;

public class HTMLTableView extends TableView implements HTMLReportView {

	public HTMLTableView(Element tableElement, Table table) {
		super(tableElement, table);
	}

	public String getJQueryCode() {
		// The selector matches the table element inside the element whose id is this view's id.
		return "$('#" + getId() + " table').dataTable();";
	}
	
	public String getInnerDivCode() {
		
		String html = "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" class=\"display\" width=\"100%\">";
		html = html + getTHeadCode(); // THEAD CODE
		html = html + getTBodyCode(); // TBODY CODE
		html = html + "</table>";
		return html;
	}
	
	protected String getTHeadCode() {
		
		String html = "<thead>";
		// Headers and cells both iterate cols.keySet(), and that shared iteration order keeps the
		// columns aligned.
		for (String header: cols.keySet()) {
			html = html + "<th>" + escapeHtml(header) + "</th>";
		}
		html = html + "</thead>";
		return html;
	}
	
	protected String getTBodyCode() {
		
		String html = "<tbody>";
		for (int i = 0; i < maxSize; i++) {
			html = html + "<tr>";
			for (String header: cols.keySet()) {
				List<String> values = cols.get(header);
				// A column shorter than maxSize makes values.get(i) throw; the catch emits an
				// empty cell. For example, A=[1,2] and B=[x] with maxSize 2 give a second row of
				// <td>2</td><td></td>.
				try {
					html = html + "<td>" + escapeHtml(values.get(i)) + "</td>";
				} catch(Exception e) {
					html = html + "<td></td>";
				}
			}
			html = html + "</tr>";
		}
		html = html + "</tbody>";
		return html;
	}

	private static String escapeHtml(String text) {
		// A null value renders as the text null, not as an empty cell.
		if (text == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
}
