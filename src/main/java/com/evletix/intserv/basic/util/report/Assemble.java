/*
 * Collects string fragments in order and joins them with a separator, a comma by default, into one
 * string.
 */
package com.evletix.intserv.basic.util.report;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼接SQL片段：逐个 append，integrate 时以 element_coupling 连接.
 */
public class Assemble {

	public String element_coupling = ",";
	public List<String> elements = new ArrayList<String>();

	public void append(String element) {
		elements.add(element);
	}

	public int size() {
		return elements.size();
	}

	/**
	 * 以 coupling 连接各片段；coupling 为 null 时用 element_coupling.
	 */
	public String integrate(String coupling) {
		StringBuilder sb = new StringBuilder();
		String sep = coupling == null ? element_coupling : coupling;
		for (int i = 0; i < elements.size(); i++) {
			// The separator goes only between fragments, never before the first or after the last.
			if (i > 0) sb.append(sep);
			sb.append(elements.get(i));
		}
		return sb.toString();
	}
}
