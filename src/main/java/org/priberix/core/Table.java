/*
 * A data table as an ordered, growable list of rows.
 */
package org.priberix.core;

import java.util.ArrayList;

public class Table extends ArrayList<Row> {
}
