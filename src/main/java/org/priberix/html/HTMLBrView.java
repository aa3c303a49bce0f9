/*
 * A line-break view with no script and no inner markup; both methods return empty strings, so a
 * container concatenating them adds nothing.
 */
package org.priberix.html;

import org.priberix.core.Table;
import org.priberix.core.views.br.BrView;
import org.w3c.dom.Element;

public class HTMLBrView extends BrView implements HTMLReportView {

	public HTMLBrView(Element brElement, Table table) {
		super(brElement, table);
	}

	public String getJQueryCode() {
		return "";
	}
	
	public String getInnerDivCode() {
		return "";
	}
}
