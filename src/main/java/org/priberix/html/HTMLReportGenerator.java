/*
 * Turns an XML report description into one self-contained HTML page. Each constructor either
 * parses a DOM or receives one, then calls initFromDOM. That method may validate the DOM against a
 * bundled schema, then reads the title, a free CSS script and the body CSS rules, and builds one
 * HTMLReportView per direct child of the report element. getHTMLCode then assembles the page:
 * library script and styles, body and per-view CSS, each view's script inside a ready callback,
 * and each view's div markup in XML order. The views list and the CSS map can be replaced through
 * setters before rendering.
 */
package org.priberix.html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class HTMLReportGenerator {
	
	protected String title;
	protected String cssScript;
	protected HashMap<String, String> cssProperties = new HashMap<String, String>(); // css rules
	protected List<HTMLReportView> views = new LinkedList<HTMLReportView>(); // ordered HTML views
	/**
	 * Field initializers run before any constructor body, so the parsing constructors can already
	 * use this factory.
	 */
	protected DocumentBuilderFactory dbf = newSecureFactory();

	public HTMLReportGenerator() {}

	public HTMLReportGenerator(Document dom, Table table, boolean validateSchema) throws Exception {
		super();
        initFromDOM(dom, table, validateSchema);
	}

	public HTMLReportGenerator(Document dom, Table table) throws Exception {
		super();
        initFromDOM(dom, table, true);
	}

	public HTMLReportGenerator(InputStream xmlStream, Table table) throws Exception {
		super();
        Document dom = dbf.newDocumentBuilder().parse(xmlStream);
        initFromDOM(dom, table, true);
	}

	public HTMLReportGenerator(InputStream xmlStream, Table table, boolean validateSchema) throws Exception {
		super();
        Document dom = dbf.newDocumentBuilder().parse(xmlStream);
        initFromDOM(dom, table, validateSchema);
	}

	public HTMLReportGenerator(String xmlText, Table table) throws Exception {
		super();
        Document dom = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xmlText)));
        initFromDOM(dom, table, true);
	}

	public HTMLReportGenerator(String xmlText, Table table, boolean validateSchema) throws Exception {
		super();
        Document dom = dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xmlText)));
        initFromDOM(dom, table, validateSchema);
	}

	// parser factory that does not resolve external entities
	private static DocumentBuilderFactory newSecureFactory() {
		// Switches off external general entities, external parameter entities and external DTD
		// loading. If the parser rejects a feature, the exception is swallowed and the XInclude
		// and entity-expansion settings below are still applied.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory;
	}
	
	protected String getReportJSCode() {
		
		// No separator is added between fragments; HTMLTableView's fragment ends with its own
		// semicolon.
		String code = "";
		for (HTMLReportView reportView: views) {
			code = code + reportView.getJQueryCode();
		}
		
		return code;
	}

	protected String getBodyCSSCode() {
		
		// Produces body { name: value; ... } with pairs in HashMap order, which is unspecified. An
		// empty map still gives body { } . For example, a single entry color→red gives body {
		// color: red; } if escapeCss leaves those characters unchanged.
		String css = "body { ";
		for (String cssProperty: getCssProperties().keySet()) {
			css = css + HTMLUtils.escapeCss(cssProperty) + ": " + HTMLUtils.escapeCss(getCssProperties().get(cssProperty)) + "; ";
		}
		css = css + "} ";
		return css;
	}

	protected String getCSSCode() {
		
		String code = "";
		// Each view's CSS comes from HTMLUtils.getCSSCode and is concatenated in views order.
		for (HTMLReportView reportView: views) {
			code = code + HTMLUtils.getCSSCode(reportView);
		}
		
		return code;
	}
	
	protected String getReportHTMLBodyCode() {
		
		String code = "";
		for (HTMLReportView reportView: views) {
			code = code + HTMLUtils.getDIVCode(reportView);
		}
		
		return code;
	}
	
	public String getHTMLCode() {

		// Style order matters: library CSS, then body rules, then the escaped free script, then
		// per-view CSS, so later rules win at equal specificity. View scripts run in the ready
		// callback, after the body divs they target exist.
		String code =   "<!DOCTYPE html><html lang=\"it\">" +
						"<HEAD>" + 
						"<meta name=\"Author\" content=\"Jane Doe\">" + 
						"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">" + 
						"<TITLE>" + escapeHtml(getTitle()) + "</TITLE>" +
						"<!-- JS LIBRARY SCRIPTS -->" +
						"<script>" + 
						HTMLUtils.getJSScriptCode() + 
						"</script>" +
						"<!-- CSS LIBRARY SCRIPTS -->" +
						"<style type=\"text/css\">" + 
						HTMLUtils.getCSScriptCode() +
						"</style>" +
						"<style type=\"text/css\">" + 
						getBodyCSSCode() + // CSS RULES FOR BODY
						HTMLUtils.escapeCss(getCssScript()) +
						getCSSCode() +
						"</style>" +
						"<!-- END JQPLOT INCLUDES -->" +
						"<script>" +
						"$(document).ready(function(){" + 
						getReportJSCode() +
						"});" +
						"</script>" +
						"</HEAD>" +
						"<BODY>" +
						getReportHTMLBodyCode() + 
						"</BODY>" +
						"</HTML>";
		return code;
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, e.g. a<b & c becomes a&lt;b &amp;
	 * c. A null input prints the word null.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Appends to views and puts into cssProperties without clearing either, so existing entries
	 * are kept.
	 */
	protected void initFromDOM(Document dom, Table table, boolean validateSchema) throws Exception {
		
		// XML SCHEMA VALIDATION
		if (validateSchema) {
			// PROVIDE TEMP FILE XSD FOR VALIDATION PURPOSES
			File schemaTemp = File.createTempFile("schema", ".xsd");
			// schema.xsd is looked up relative to this class's package and copied to a temp file.
			// Try-with-resources closes both streams before the schema is compiled from that file.
			try (InputStream inputStream = HTMLReportGenerator.class.getResourceAsStream("schema.xsd");
					OutputStream out = new FileOutputStream(schemaTemp)) {
				byte buf[] = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
			}
			// DO VALIDATION
			SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema"); // Create a SchemaFactory capable of understanding WXS schemas
			Schema schema = factory.newSchema(schemaTemp); // Load a WXS schema, represented by a Schema instance
			// The compiled Schema no longer needs the file, so the file is removed before
			// validating.
			schemaTemp.delete();
			Validator validator = schema.newValidator(); // Create a Validator instance, which can be used to validate an instance document
			// An invalid document makes validate throw, and the exception propagates before any
			// title, CSS or view is read.
			validator.validate(new DOMSource(dom)); // Validate the DOM tree
		}
				
		// GET REPORT TITLE, CSS SCRIPT AND BODY CSS
		Element docEle = dom.getDocumentElement();
		setTitle(XMLUtils.getTextValue(docEle, XMLValues.HTML_TITLE)); 
		// When getTextValue yields null, a fixed default title is used.
		if (title == null) {
			title = "My Report Title";
		}
		setCssScript(XMLUtils.getTextValue(docEle, XMLValues.CSS_SCRIPT)); 
		// An empty string keeps the stored script non-null for getHTMLCode.
		if (cssScript == null) {
			cssScript = "";
		}
		NodeList nl = docEle.getElementsByTagName(XMLValues.CSS_BODY);
        // Only the first body-CSS element is read. Inside it, a repeated rule name overwrites the
        // earlier value in the map.
        if (nl.getLength() > 0) {
        	
        	Element cssElement = (Element) nl.item(0);
    		NodeList cssRuleNodes = cssElement.getElementsByTagName(XMLValues.CSS_RULE);

    		for (int i = 0; i < cssRuleNodes.getLength(); i++) {
    		    Element el = (Element)cssRuleNodes.item(i);
    		    cssProperties.put(XMLUtils.getTextValue(el, XMLValues.RULE_NAME), XMLUtils.getTextValue(el, XMLValues.RULE_VALUE));
    		}
        }
		
		// GET DOCUMENT NODES
        nl = docEle.getElementsByTagName("*");
        // The "*" list holds every descendant of the root in document order. The parent-name check
        // below keeps only direct children of elements named as the report tag, so views follow
        // their order in the XML.
        if (nl != null && nl.getLength() > 0) {
        	for(int i = 0 ; i < nl.getLength();i++) {
        		
                // get the element
                Element el = (Element)nl.item(i);
                
                // get data only for nodes that are sons of report tag
                if (el.getParentNode().getNodeName().equals(XMLValues.REPORT)) {

                    // A null result means the element maps to no view class, and it is skipped.
                    HTMLReportView htmlrv = HTMLUtils.getDOMElementToHTMLObjectClass(el, table); // get the XML element to create the correspondent HTML element
                    if (htmlrv != null) {
                    	views.add(htmlrv);
                    }
                }
           
        	}
        	
        }
	}

	/**
	 * Returns the live list, so changes made by the caller affect the rendered page.
	 */
	public List<HTMLReportView> getViews() {
		return views;
	}

	public void setViews(List<HTMLReportView> views) {
		this.views = views;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCssScript() {
		return cssScript;
	}

	public void setCssScript(String cssScript) {
		this.cssScript = cssScript;
	}

	public HashMap<String, String> getCssProperties() {
		return cssProperties;
	}

	public void setCssProperties(HashMap<String, String> cssProperties) {
		this.cssProperties = cssProperties;
	}
}
