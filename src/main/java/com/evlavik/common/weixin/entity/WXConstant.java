package com.evlavik.common.weixin.entity;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * WeChat pay XML: a flat <xml><name>value</name>...</xml> to and from the String fields of an entity.
 */
public class WXConstant {

	private static final Logger logger = Logger.getLogger(WXConstant.class);

	/**
	 * A new cls instance with each child element of <xml> set through the setter of the same name;
	 * null when the XML cannot be read.
	 */
	public static Object getObjFromXml(String xml, Class<?> cls) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
			Object obj = cls.newInstance();
			NodeList nodes = doc.getDocumentElement().getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node node = nodes.item(i);
				if (node.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				String name = node.getNodeName();
				try {
					Method setter = cls.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1),
							String.class);
					setter.invoke(obj, node.getTextContent());
				} catch (NoSuchMethodException e) {
					// an element the entity does not keep
				}
			}
			return obj;
		} catch (Exception e) {
			logger.error("cannot read WeChat XML", e);
			return null;
		}
	}

	/**
	 * The non-null String fields of obj (declared by cls) as <xml><field>value</field>...</xml>.
	 */
	public static String getXMLFromObj(Object obj, Class<?> cls) {
		StringBuilder xml = new StringBuilder("<xml>");
		for (Field field : cls.getDeclaredFields()) {
			if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			try {
				field.setAccessible(true);
				Object value = field.get(obj);
				if (value != null) {
					xml.append('<').append(field.getName()).append('>')
							.append(StringEscapeUtils.escapeXml(value.toString()))
							.append("</").append(field.getName()).append('>');
				}
			} catch (IllegalAccessException e) {
				logger.error("cannot read field " + field.getName(), e);
			}
		}
		return xml.append("</xml>").toString();
	}
}
