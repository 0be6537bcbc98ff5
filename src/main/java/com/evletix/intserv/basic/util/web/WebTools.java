/*
 * Builds HTML form markup as strings for server-rendered pages: inputs, radio buttons and
 * checkboxes, option lists, select elements and textareas. It also has helpers that read request
 * parameters and a URL rewriter based on the context path. A control's value comes from the
 * request's same-named parameter when that parameter is present, and otherwise from a default the
 * caller passes in. Most overloads only fill in defaults and forward to the six-argument getInput
 * or the nine-argument getSelectOptions. getSelectOptions orders its options with the nested
 * Comparator. All methods are static and keep no shared state; escapeHtml is applied to input
 * values and textarea text.
 */
package com.evletix.intserv.basic.util.web;

import com.evletix.intserv.basic.util.Tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * 与web相关的工具类。
 * 
 * 
 */
@Deprecated
public class WebTools {

	/**
	 * 生成单选、复选框或文本框代码。
	 * 
	 * 注意返回的结果类似于：&lt;input type='text' name='NAME_00000'  value='' &gt;
	 * 
	 * @param name
	 *            名称。
	 * @param type
	 *            控件类型。输入框、单选或复选。
	 * @param value
	 *            value的起始值。
	 * @param index
	 *            取第index个value的value值。
	 * @param otherAttrs
	 *            其它属性。
	 * @param checkedValues
	 *            单选或复选时，value在其中的控件为选中状态；输入框时，取第index个值作为value。
	 * @return 生成的input代码。
	 */
	public static String getInput(
		String name,
		String type,
		Object value,
		int index,
		String otherAttrs,
		String[] checkedValues) {
		// Only the text-input branch uses temp, to hold the request value at position index.
		String temp = null;
		String tempValue = null;
		// Resolves the starting value. A non-array is used through toString; for an array, the
		// element at index is used. An out-of-range index or a null element gives null, which
		// becomes "" below. Example: value {"a","b"} with index 1 gives "b"; with index -1 it
		// gives "".
		if (value != null) {
			if (!(value instanceof Object[])) {
				tempValue = value.toString();
			} else {
				Object[] values = (Object[]) value;
				if (index < 0 || index >= values.length) {
					tempValue = null;
				} else {
					tempValue = values[index] == null ? null : values[index].toString();
				}
			}
		}
		String defaultValue = "";
		// Making tempValue non-null here lets the equals call and escapeHtml below run without
		// null checks.
		if (tempValue == null) {
			tempValue = defaultValue;
		}
		// 取属性。
		if (otherAttrs == null) {
			otherAttrs = "";
		}

		// 生成代码。
		StringBuffer buff = new StringBuffer();
		buff.append("<input type='" + type + "' name='" + name + "' ");

		// type must be non-null, because a null type throws NullPointerException at
		// equalsIgnoreCase; the check itself ignores case, so "RADIO" also takes this branch.
		if (type.equalsIgnoreCase("radio") || type.equalsIgnoreCase("checkbox")) {
			buff.append(" value='" + escapeHtml(tempValue) + "' ");

			// 以下为输出单选或复选框的具体代码。
			if (checkedValues != null && checkedValues.length > 0) {
				boolean flag = false;
				for (int j = 0; j < checkedValues.length; j++) {
					// The match is exact and case-sensitive against each request value, and the
					// loop stops at the first hit.
					if (tempValue.equals(checkedValues[j])) {
						flag = true;
						break;
					}
				}
				// When a request value matches, "checked " goes before otherAttrs. When none
				// matches, otherAttrs is passed through Tools.replaceIgnoreCase with " checked"
				// and " ", so the submitted values decide the checked state.
				if (flag) {
					buff.append("checked " + otherAttrs);
				} else {
					buff.append(Tools.replaceIgnoreCase(otherAttrs, " checked", " "));
				}

			} else {
				// With no request values, otherAttrs is emitted unchanged, so any checked
				// attribute it holds stays in effect.
				buff.append(otherAttrs);
			}

		} else {
			// For text inputs, the request value at position index replaces the default. Example:
			// request values {"x","y"} with index 1 give value 'y'; index -1 keeps the default.
			if (checkedValues == null
				|| checkedValues.length <= 0
				|| index < 0
				|| index >= checkedValues.length) {
				temp = null;
			} else {
				temp = checkedValues[index];
			}
			if (temp != null) {
				tempValue = temp;
			}
			buff.append(" value='" + escapeHtml(tempValue == null ? defaultValue : tempValue) + "' "
				+ otherAttrs);
		}
		buff.append(">");

		return buff.toString();
	}

	/**
	 * 获取客户端IP的地址。
	 * 
	 * @param request
	 *            要获取IP的请求。
	 * @return 提出请求的客户端的IP。
	 * @deprecated 建议不要使用。请使用BrowserUser对象来获取IP地址。
	 */
	@Deprecated
	public static String getIpAddr(HttpServletRequest request) {
		// Forwards to BrowserUser, which does the work.
		return new BrowserUser(request).getIpAddr();
	}

	/**
	 * 生成下拉选项。
	 * 
	 * @param list
	 *            选项列表。
	 * @param keyname
	 *            主键（<option value=keyname>）名称。
	 * @param labelname
	 *            显示的名称名称。
	 * @param selectedItem
	 *            选中的选项。
	 * @param hasEmptyOption
	 *            是否有空的选项。
	 * @param showKeyName
	 *            是否在显示的名称前加上"(键值)"
	 * @return 返回OPTION字串。
	 */
	public static String getOptions(
		List list,
		String keyname,
		String labelname,
		String selectedItem,
		String hasEmptyOption,
		boolean showKeyName) {
		StringBuffer option = new StringBuffer();

		// The empty option is added only when hasEmptyOption is exactly "Y". It is marked selected
		// only when no non-empty selectedItem was given.
		if ("Y".equals(hasEmptyOption)) {
			if (selectedItem != null && !"".equals(selectedItem)) // 如果传入默认选项，则不选空选项
				option.append("<option value=\"\"></option>\n");
			else
				option.append("<option value=\"\" selected></option>\n");
		}
		if (list != null) {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				// Each list element must be a HashMap, or a ClassCastException is thrown. A
				// missing key gives the string "null", because null + "" concatenates to "null".
				HashMap item = (HashMap) iter.next();
				String key_name = item.get(keyname) + "";
				// Example with showKeyName: key "01" and label "North" render as (01)North.
				if (selectedItem != null && selectedItem.equals(key_name)) {
					option
						.append(
							"<option value=\"" + key_name + "\" selected>" + (showKeyName
								? "(" + key_name + ")"
								: "") + item.get(labelname) + "</option>\n");
				} else {
					option
						.append(
							"<option value=\"" + key_name + "\">" + (showKeyName
								? "(" + key_name + ")"
								: "") + item.get(labelname) + "</option>\n");
				}
			}
		}
		return option.toString();
	}

	/**
	 * 获取页面选项的<code>name</code>值。
	 * 
	 * @param name
	 *            name属性值。
	 * @param request
	 *            请求对象。
	 * @param map
	 *            放置数据的Map。
	 * @param type
	 *            0表示取从页面取,1表示从Map中取
	 * @return name属性对应的value。
	 */
	public static String getPara(String name, HttpServletRequest request, HashMap map, int type) {
		String value = null;
		if (type == 0) {
			// Type 0 reads the request and records the value in map, so a later call with type 1
			// returns the same value from the map. Any other type returns null. map must be
			// non-null for types 0 and 1.
			value = request.getParameter(name);
			map.put(name, value);
		} else if (type == 1) {
			value = (String) map.get(name);
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * 功能: 与 getPara 函数类似，获取同名参数的所有值。
	 * 
	 */
	public static String[] getParas(String name, HttpServletRequest request, HashMap map, int type) {
		String[] value = null;
		if (type == 0) {
			// Stores the String[] under name. Reading with type 1 a key that getPara stored as a
			// plain String throws ClassCastException at the cast below.
			value = request.getParameterValues(name);
			map.put(name, value);
		} else if (type == 1) {
			value = (String[]) map.get(name);
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * 获取select(即DropList)控件的更新语句。
	 * <p>
	 * 选中的项目判断顺序为： 1. 页面选中的值。
	 * 
	 * 2. 如果页面没有选值，那么看后台看是否传入了用于选中的值(checkedValues)，按该值被后台选中。
	 * <p>
	 * 
	 * 
	 * @param request
	 *            请求对象。
	 * @param name
	 *            控件的名称。
	 * @param useCheckedValue
	 *            是否优先使用checkedValue值为选中值
	 * @param map
	 *            下拉数据映象，key为实际对要存储的实际值，value为要显示的值。选项按key排序输出。
	 * @param isIncludeNull
	 *            是否包含空选项。
	 * @param checkedValue
	 *            选中的一个或多个值。
	 * @return select的更新代码。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		boolean sidabled,
		Map map,
		boolean isIncludeNull,
		Object checkedValue,
		String useCheckedValue,
		boolean showKey,
		String otherAttrs) {
		// 对显示项目按Key排序。
		TreeMap sortMap = new TreeMap(new Comparator());
		// A TreeMap with the nested Comparator makes the options come out in key order, whatever
		// ordering the source map had.
		sortMap.putAll(map);

		// With String keys, the added empty key "" sorts first; its label " " gives the blank
		// option some text to display.
		if (isIncludeNull && !sortMap.containsKey("")) {
			sortMap.put("", " ");
		}

		if (otherAttrs == null) {
			otherAttrs = "";
		}
		String selectedValue[] = request.getParameterValues(name);
		String[] tempSelectedValues = null;

		// 该select初始化的时候要选中的选项。
		if (checkedValue != null) {
			if (checkedValue instanceof Object[]) {
				Object[] values = (Object[]) checkedValue;
				int length = values.length;
				tempSelectedValues = new String[length];
				for (int i = 0; i < length; i++) {
					tempSelectedValues[i] = values[i] == null ? null : values[i].toString();
				}

			} else {
				tempSelectedValues = new String[] { checkedValue.toString()};
			}
		} else {
			tempSelectedValues = new String[] {};
		}

		// If the request has no values for this name, the caller's defaults stand in for them.
		if (selectedValue == null || selectedValue.length == 0) {
			selectedValue = tempSelectedValues;
		}
		// Unless useCheckedValue is "Y", the submitted values decide the selection. Example: the
		// request holds "b" and checkedValue is "a". With "N", b is selected; with "Y", a is
		// selected.
		if (!"Y".equals(useCheckedValue)) {
			tempSelectedValues = selectedValue;
		}
		Object[] keys = sortMap.keySet().toArray();
		StringBuffer buff = new StringBuffer();
		if (sidabled) {
			buff.append("<select name='" + name + "' " + otherAttrs + " disabled>\n");
		} else {
			buff.append("<select name='" + name + "' " + otherAttrs + " >\n");
		}
		for (int i = 0; i < keys.length; i++) {
			String selectedAttr = "";
			for (int j = 0; j < tempSelectedValues.length; j++) {
				// Keys are compared with equals against Strings. A non-String key such as Integer
				// 1 therefore never matches "1" and is never marked selected.
				if (keys[i].equals(tempSelectedValues[j])) {
					selectedAttr = " selected ";
					break;
				}
			}
			buff.append("  <option value='" + keys[i] + "'" + selectedAttr + ">");
			// With showKey, key "01" and label "North" render as 01-North.
			buff.append((showKey ? keys[i] + "-" : "") + sortMap.get(keys[i]));
			buff.append("</option>\n");
		}

		buff.append("</select>\n");
		return buff.toString();
	}

	/**
	 * 获取<code>textarea</code>控件的更新语句。
	 * <p>
	 * 选中的项目判断顺序为：
	 * <ol>
	 *   <li>页面选中的值。</li>
	 *   <li>如果页面没有选值，那么看后台看是否传入了用于选中的值(checkedValues)，按该值被后台选中。</li>
	 * </ol>
	 * <p>
	 * 
	 * 
	 * @param request
	 *            请求对象。
	 * @param name
	 *            控件的名称。
	 * @param checkedValue
	 *            选中的值。
	 * @param otherAttrs
	 *            其它属性。
	 * @return <code>textarea</code>的更新代码。
	 */
	public static String getTextarea(
		HttpServletRequest request,
		String name,
		Object checkedValue,
		String otherAttrs) {
		String selectedValue = request.getParameter(name);
		// textarea初始化时的值。
		String tempSelectedValue = (checkedValue == null ? null : checkedValue.toString());
		String defaultValue = "";
		// A blank submitted value (empty after trim) also falls back to checkedValue's string, and
		// then to "".
		if (selectedValue == null || selectedValue.trim().equals("")) {
			selectedValue = tempSelectedValue;
		}
		if (selectedValue == null) {
			selectedValue = defaultValue;
		}
		StringBuffer buff = new StringBuffer();
		buff.append("<textarea name='" + name + "'  " + otherAttrs + ">\n");
		buff.append(escapeHtml(selectedValue));
		buff.append("</textarea>\n");

		return buff.toString();
	}

	/**
	 * 对文本中的HTML特殊字符进行转义。
	 * 
	 * @param s
	 *            原始文本。
	 * @return 转义后的文本。
	 */
	private static String escapeHtml(String s) {
		// A null input returns null. Only the five characters &, <, >, double quote and single
		// quote are replaced; every other char is copied as is.
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\'':
					sb.append("&#39;");
					break;
				default:
					sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * 处理URL。
	 * 
	 * 本方法的作用是：适应于不同的应用。例如：我门的资源存储在/touzhi/aaa.xml中，如果以前的应用名为：xxx，那么原来这样写：
	 * 
	 * <pre> &lt;a href="/xxx/touzhi/aaa.xml; ... /&gt; </pre>
	 * 
	 * 但现在的应用名变了，所以就要到所有文件中进行修改。而通过该方法进行包装，则以前我们应该这样写：
	 * 
	 * <pre> &lt;a href="/evletix/touzhi/aaa.xml" ... /&gt; </pre>
	 * 
	 * 前面的/evletix/表示你的资源。
	 * 
	 * 本方法的规则如下：
	 * <ol>
	 * <li>如果url为null，则返回null。</li>
	 * <li> 如果url以/evletix/开头，则去掉其中的/evletix，将url变为：request.getContextPath()+剩余部分。</li>
	 * <li> 如果url以/开头，且不以request.getContextPath()开头，则将此变为： request.getContextPath()+url。</li>
	 * <li> 其它的不变。</li>
	 * </ol>
	 * 
	 * 
	 * @param request
	 *            请求。
	 * @param url
	 *            url地址
	 * @return 修改后的url。
	 */
	public static String mapURL(HttpServletRequest request, String url) {

		// Example with context path "/app": "/evletix/touzhi/aaa.xml" becomes
		// "/app/touzhi/aaa.xml", "/img/a.png" becomes "/app/img/a.png", and "/app/x" is unchanged.
		// With a root context path "", every URL starts with "", so only the /evletix/ rewrite
		// applies.
		if (url == null) {
			return null;
		}

		String contextPath = request.getContextPath();
		if (url.startsWith("/evletix/")) {
			String temp = url.substring("/evletix".length());
			url = contextPath + temp;
		} else if (url.startsWith("/") && !url.startsWith(contextPath)) {
			url = contextPath + url;
		}

		return url;
	}

	/**
	 * getOptions的重载函数。
	 * 
	 * @param list
	 *            选项列表。
	 * @param keyname
	 *            主键（<option value=keyname>）名称。
	 * @param labelname
	 *            显示的名称名称。
	 * @param selectedItem
	 *            选中的选项。
	 * @param hasEmptyOption
	 *            是否有空的选项。
	 * @return 返回OPTION字串。
	 * @see com.evletix.intserv.basic.util.web.WebTools#getOptions(List,
	 *      String, String, String, String, boolean)
	 */
	public static String getOptions(
		List list,
		String keyname,
		String labelname,
		String selectedItem,
		String hasEmptyOption) {
		// Same as the full version, but without the key prefix on labels.
		return getOptions(list, keyname, labelname, selectedItem, hasEmptyOption, false);
	}

	/**
	 * getInput的重载方法。
	 * 
	 * @param request
	 *            请求对象。
	 * @param name
	 *            名称。
	 * @param type
	 *            控件类型。输入框、单选或复选。
	 * @param value
	 *            value的起始值。
	 * @param index
	 *            取第index个value的value值。
	 * @param otherAttrs
	 *            其它属性。
	 * @return 单选、复选框的代码。
	 */
	public static String getInput(
		HttpServletRequest request,
		String name,
		String type,
		Object value,
		int index,
		String otherAttrs) {
		// Passes every request value for name, so a radio button or checkbox is checked when any
		// submitted value equals its value.
		String[] checkedValues = request.getParameterValues(name);
		return getInput(name, type, value, index, otherAttrs, checkedValues);
	}

	/**
	 * getInput的重载方法。获取单个输入框的代码。
	 * 
	 * @param request
	 *            请求对象。
	 * @param name
	 *            名称。
	 * @param type
	 *            控件类型。输入框、单选或复选。
	 * @param value
	 *            value的起始值。
	 * @param otherAttrs
	 *            其它属性。
	 * @return 单选、复选框的代码。
	 */
	public static String getInput(
		HttpServletRequest request,
		String name,
		String type,
		Object value,
		String otherAttrs) {
		String[] checkedValues = request.getParameterValues(name);

		// Index -1 means a text input never takes the submitted value and an array value gives "".
		// Radio buttons and checkboxes are still checked from the request.
		return getInput(name, type, value, -1, otherAttrs, checkedValues);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		boolean diabled,
		Map map,
		boolean isIncludeNull,
		Object checkedValue,
		boolean showKey,
		String otherAttrs) {
		// "N" lets submitted values take priority over checkedValue.
		return getSelectOptions(
			request,
			name,
			diabled,
			map,
			isIncludeNull,
			checkedValue,
			"N",
			showKey,
			otherAttrs);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		Map map,
		boolean isIncludeNull,
		Object checkedValue,
		String useCheckedValue,
		boolean showKey,
		String otherAttrs) {
		// Forwards with the select not disabled, keeping the caller's useCheckedValue.
		return getSelectOptions(
			request,
			name,
			false,
			map,
			isIncludeNull,
			checkedValue,
			useCheckedValue,
			showKey,
			otherAttrs);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		Map map,
		boolean isIncludeNull,
		Object checkedValue,
		boolean showKey,
		String otherAttrs) {
		// Forwards with the select not disabled and submitted values taking priority.
		return getSelectOptions(
			request,
			name,
			false,
			map,
			isIncludeNull,
			checkedValue,
			"N",
			showKey,
			otherAttrs);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		Map map,
		boolean isIncludeNull,
		Object checkedValue,
		String otherAttrs) {
		// Like the overload above, and also without the key prefix on labels.
		return getSelectOptions(
			request,
			name,
			false,
			map,
			isIncludeNull,
			checkedValue,
			"N",
			false,
			otherAttrs);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		Map map,
		Object checkedValue,
		String otherAttrs) {
		// Forwards with no empty option, no key prefix, the select enabled and submitted values
		// taking priority.
		return getSelectOptions(request, name, false, map, false, checkedValue, "N", false, otherAttrs);
	}

	/**
	 * getSelectOptions的重载方法。
	 */
	public static String getSelectOptions(
		HttpServletRequest request,
		String name,
		Map map,
		Object checkedValue) {
		// A null otherAttrs is turned into "" by the full method.
		return getSelectOptions(request, name, false, map, false, checkedValue, "N", false, null);
	}

	/**
	 * 该类用于在getSelectOptions中对按键进行排序。
	 * 
	 * 注意：对象不可比较时，按其字符串形式进行比较。
	 */
	public static class Comparator implements java.util.Comparator {

		public Comparator() {}

		/**
		 * The argument is ignored; the new instance behaves the same as any other.
		 */
		public Comparator(Comparator comparator) {
			this();
		}

		/**
		 * 比较两个对象。
		 * 
		 * @param arg0
		 *            排序对象。
		 * @param arg1
		 *            排序对象。
		 * @return 排序结果。
		 */
		public int compare(Object arg0, Object arg1) {
			// Uses natural ordering first and falls back to comparing String.valueOf forms on
			// ClassCastException. Example: Integer 10 against String "9" throws, then "10" is
			// compared with "9", which gives a negative result. A null arg0 throws
			// NullPointerException, which is not caught.
			try {
				return ((Comparable) arg0).compareTo(arg1);
			} catch (ClassCastException e) {
				// 如果发现上面的方法排序不了，那么就对字符串进行比较。
				return String.valueOf(arg0).compareTo(String.valueOf(arg1));
			}
		}

		/**
		 * 比较对象是否相等。所有Comparator实例均视为相等。
		 * 
		 * @param obj
		 * @return
		 */
		public boolean equals(Object obj) {
			// Any non-null Comparator instance, subclasses included, counts as equal, because
			// instances hold no state.
			if (obj != null && Comparator.class.isInstance(obj)) {
				return true;
			} else {
				return false;
			}
		}

	}

}
