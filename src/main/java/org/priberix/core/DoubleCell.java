/*
 * Cell holding a double, boxed to Double for the Cell constructor.
 */
package org.priberix.core;

public class DoubleCell extends Cell<Double> {
    public DoubleCell(double num) {
        super(num);
    }
}
