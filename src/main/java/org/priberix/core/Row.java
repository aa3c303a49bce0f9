/*
 * One table row: an ordered, growable list of cells.
 */
package org.priberix.core;

import java.util.ArrayList;

public class Row extends ArrayList<Cell> {
}
