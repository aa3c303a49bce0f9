package org.priberix.core.views.text;

import org.priberix.core.HTMLUtils;

/**
 * The Class Content: one paragraph of text.
 */
public class Content {

    /**
     * The text.
     */
    protected String text;

    public Content(String text) {
        this.text = text;
    }

    public String getHTMLBodyCode() {
        // The text is escaped, so a "<" in a paragraph is shown as text rather than parsed as
        // markup.
        return "<p>" + HTMLUtils.escapeHtml(text) + "</p>";
    }
}
