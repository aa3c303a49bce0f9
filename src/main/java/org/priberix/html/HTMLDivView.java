/*
 * A container view that passes work to its child views. It concatenates their ready-time script
 * and their div markup, in contents order.
 */
package org.priberix.html;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.div.DivView;
import org.w3c.dom.Element;

public class HTMLDivView extends DivView implements HTMLReportView {

	public HTMLDivView(Element divElement, Table table) {
		super(divElement, table);
	}

	public String getJQueryCode() {
		String code = "";
		for (HTMLReportView reportView: contents) {
			code = code + reportView.getJQueryCode();
		}
		return code;
	}
	
	public String getInnerDivCode() {
		String code = "";
		for (HTMLReportView reportView: contents) {
			// Each child is rendered through HTMLUtils.getDIVCode, not through its bare inner
			// code.
			code = code + HTMLUtils.getDIVCode(reportView);
		}
		return code;
	}
}
