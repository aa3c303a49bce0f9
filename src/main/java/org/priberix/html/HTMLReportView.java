/*
 * Contract for every HTML view: one ready-time script fragment and one inner-markup fragment.
 */
package org.priberix.html;

public interface HTMLReportView {

	public String getJQueryCode();
	
	public String getInnerDivCode();
}
