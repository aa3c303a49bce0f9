package org.priberix.html;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.views.twocols.TwoColsView;
import org.w3c.dom.Element;

public class HTMLTwoColsView extends TwoColsView implements HTMLReportView {

	public HTMLTwoColsView(Element twoColsElement, Table table) {
		super(twoColsElement, table);
	}

	public String getJQueryCode() {
		// Left column script comes before right.
		String code = left.getJQueryCode();
		code = code + right.getJQueryCode();
		return code;
	}

	public String getInnerDivCode() {
		
		String html = "";

		// FIX LEFT AND RIGHT FLOATS
		left.getCssProperties().put("float", "left");
		right.getCssProperties().put("float", "right");
		
		// if no width has been set, set both to 48%
		if (!left.getCssProperties().containsKey("width") && !right.getCssProperties().containsKey("width")) {
			left.getCssProperties().put("width", "48%");
			right.getCssProperties().put("width", "48%");
		}
		
		// LEFT INNER DIV CODE
		String style = HTMLUtils.getStyleCode(left);
		
		// left block
		html = html + "<div id='" + HTMLUtils.escapeHtml(left.getId()) + "' " + style + ">";
		html = html + HTMLUtils.getDIVCode(left);
		html = html + "</div>";
		
		// RIGHT INNER DIV CODE
		style = HTMLUtils.getStyleCode(right);
		
		// right block
		html = html + "<div id='" + HTMLUtils.escapeHtml(right.getId()) + "' " + style + ">";
		html = html + HTMLUtils.getDIVCode(right);
		html = html + "</div>";
		
		// MEGA FIX TO AVOID NEXT BLOCKS TO FLOAT THERE
		html = html + "<div style = 'clear:both'></div>";
		
		return html;
	}
}
