/*
 * An empty class; it declares no fields or methods.
 */
package org.priberix.core;

public class Utils {
}
