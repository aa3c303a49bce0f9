/*
 * A line-break view; HTMLObject reads its id, title, class and CSS rules.
 */
package org.priberix.core.views.br;

import org.priberix.core.Table;
import org.priberix.core.views.HTMLObject;
import org.w3c.dom.Element;

public class BrView extends HTMLObject {
    public BrView(Element brElement, Table table) {
        super(brElement, table);
    }
}
