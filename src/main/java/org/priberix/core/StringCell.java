package org.priberix.core;

public class StringCell extends Cell<String> {
}
