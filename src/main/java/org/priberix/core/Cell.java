/*
 * Wraps a single value of type T, read back through getValue.
 */
package org.priberix.core;

public class Cell<T> {
    protected T value;

    public Cell(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
