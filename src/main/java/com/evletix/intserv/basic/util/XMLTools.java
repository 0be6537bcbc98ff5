/*
 * Wraps dom4j to turn XML text into Elements and Elements back into text or log output. Both
 * parsing entry points go through parseText, which turns off external entities and external DTD
 * loading. When parsing fails they print the stack trace and return null instead of throwing.
 * Elementize returns a renamed clone of the root, and every Stringize variant ends in asXML().
 */
package com.evletix.intserv.basic.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.PrintWriter;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class XMLTools {
	public static Log log = LogFactory.getLog(XMLTools.class);
	public static Element ElementRoot(String strXML){
			Element aElement=null;
		try {
			Document doc=parseText(strXML);
			aElement=doc.getRootElement();
			return aElement;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return aElement;
	}
	public static Element Elementize(String strXML, String rootName) {
		Element aElement=null;
		try {
			Document doc=parseText(strXML);
			Element ele=doc.getRootElement();
			// Renames a clone, so the parsed root keeps its own name.
			aElement = XMLTools.getCopy(ele, rootName);
			return aElement;
		}catch (Exception e) {
			e.printStackTrace();
			log.error(strXML);
			log.error(e.getMessage());
		}
		
		return aElement;
	}

	// 解析时不加载外部实体
	private static Document parseText(String strXML) throws Exception {
		SAXReader reader = new SAXReader();
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		return reader.read(new StringReader(strXML));
	}

	public static String Stringize(Element aElement) {
		return Stringize(aElement, "", false);
	}

	public static Element create(String tagName, String text) {
		Element aElement = DocumentHelper.createElement(tagName);
		// Null or empty text leaves the element without a text node.
		if (text != null && !"".equals(text))
			aElement.addText(text);
		return aElement;
	}

	public static void errPrint(Element aElement) {
		
		 log.error(Stringize(aElement, "  ", true));
	}

	public static Element getCopy(Element aElement, String rootName) {
		Element rv =null;
		rv =(Element) aElement.clone();
		rv.setName(rootName);
		return rv;
	}

	public static void outPrint(Element aElement) {
		log.info(Stringize(aElement, "  ", true));
	}

	public static void print(PrintWriter out, Element aElement) {
		out.print(Stringize(aElement, "", false));
	}

	public static void println(PrintWriter out, Element aElement) {
		out.println(Stringize(aElement, "  ", true));
	}

	public static String Stringize(Element aElement, String prefix, boolean returnFlag) {
		String rv = null;
		try {
			
			// asXML writes the element with its attributes and children; any exception leaves the
			// result null.
			rv = aElement.asXML();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rv;
	}
}
