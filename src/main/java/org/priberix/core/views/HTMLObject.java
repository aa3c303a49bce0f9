/*
 * Base for report views: the constructor reads a view element's title, id attribute, HTML class
 * and CSS rules, and keeps the shared data table for subclasses. HTMLUtils later reads the id,
 * title and rule map to write the wrapper div and stylesheet.
 */
package org.priberix.core.views;

import java.util.HashMap;

import org.priberix.core.HTMLUtils;
import org.priberix.core.Table;
import org.priberix.core.XMLUtils;
import org.priberix.core.XMLValues;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class HTMLObject {
    protected String id;
    protected String htmlClass;
    protected String title;
    /**
     * Returned and replaced by reference through the accessors; an empty map makes
     * HTMLUtils.getCSSCode emit nothing.
     */
    protected HashMap<String, String> cssProperties = new HashMap<String, String>();
    protected Table table;


    public HTMLObject(Element viewElement, Table table){

        setTitle(XMLUtils.getTextValue(viewElement, XMLValues.TITLE));
        // getNamedItem returns null for a missing id attribute, so the call throws and any failure
        // gives an id such as id_42.
        try {
            setId(viewElement.getAttributes().getNamedItem(XMLValues.ID).getTextContent());
        } catch (Exception e) {
            setId("id_" + HTMLUtils.getRandomInt());
        }
        setHtmlClass(XMLUtils.getTextValue(viewElement, XMLValues.HTML_CLASS));
        if (htmlClass == null) {
            setHtmlClass("");
        }

        NodeList cssNodes = viewElement.getElementsByTagName(XMLValues.CSS);
        if (cssNodes.getLength() > 0) {

            Element cssElement = (Element) cssNodes.item(0);
            // getElementsByTagName searches all descendants; rules are read only when the first
            // css found has a parent with this view's tag name.
            if(cssElement.getParentNode().getNodeName().equals(viewElement.getNodeName())){
                NodeList ruleNodes = cssElement.getElementsByTagName(XMLValues.CSS_RULE);
                Element ruleElement;
                for (int i = 0; i < ruleNodes.getLength(); i++) {
                    ruleElement = (Element) ruleNodes.item(i);
                    // A repeated rule name keeps its last value.
                    cssProperties.put(XMLUtils.getTextValue(ruleElement, XMLValues.RULE_NAME), XMLUtils.getTextValue(ruleElement, XMLValues.RULE_VALUE));
                }
            }

        }

        this.table = table;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtmlClass() {
        return htmlClass;
    }

    public void setHtmlClass(String htmlClass) {
        this.htmlClass = htmlClass;
    }

    public HashMap<String, String> getCssProperties() {
        return cssProperties;
    }

    public void setCssProperties(HashMap<String, String> cssProperties) {
        this.cssProperties = cssProperties;
    }
}
