/*
 * Cell holding a string, passed unchanged to the Cell constructor.
 */
package org.priberix.core;

public class StringCell extends Cell<String> {
    public StringCell(String text) {
        super(text);
    }
}
