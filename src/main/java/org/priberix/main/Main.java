/*
 * Command-line entry point that reads an XML report definition, turns it into HTML and writes the
 * result to a file. The first argument is the XML path and the second is the output path.
 */
package org.priberix.main;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.priberix.html.HTMLReportGenerator;

public class Main {

    public static void main(String[] args) {
        try {
            String xmlFile = null;
            String htmlFile = null;

            // Missing arguments raise ArrayIndexOutOfBoundsException; with no arguments both names
            // fall back to their defaults, and with one argument the XML name is kept and only the
            // HTML name defaults.
            try {
                xmlFile = args[0];
                htmlFile = args[1];
            } catch (Exception e) {
                if (xmlFile == null) {
                    xmlFile = "test.xml";
                }
                htmlFile = "test.html";
            }

            System.out.println("/************** pribeRix *******************/");
            System.out.println("/* Xml File Name: " + xmlFile + "*/");
            System.out.println("/* Html File Name: " + htmlFile + "*/");

            // A missing XML file makes FileInputStream throw FileNotFoundException, which the
            // outer catch reports before exiting with status 1.
            HTMLReportGenerator html = new HTMLReportGenerator(new FileInputStream(new File(xmlFile)), null);

            // Try-with-resources closes the writer, which flushes the buffer, so the file is
            // complete even if nothing else flushes it.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(htmlFile))) {
                out.write(html.getHTMLCode());
            } catch (IOException e) {
                e.printStackTrace();
                System.exit(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
