/*
 * Builds a fixed table from interface names to small maps holding url, method and resultBO, inside
 * a lazily created singleton. The constructor fills four entries. getMethodInfo returns the stored
 * inner map itself, so a caller that changes it changes the shared table.
 */
package com.evletix.cntplogin.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口配置：接口名 → 地址（相对 InjectInfo 的基础地址）、Hessian 方法名、返回类型.
 */
public class InterfaceConfig {

	private static InterfaceConfig instance;

	private final Map<String, Map<String, String>> methods = new HashMap<String, Map<String, String>>();

	private InterfaceConfig() {
		put("获取用户Cate", "/mservice/MLoginService", "getUserCate", "java.lang.String");
		put("用户登录接口", "/mservice/MLoginService", "login", "com.evletix.mobile.basic.ResultBO");
		put("获取职级", "/mservice/MLoginService", "getAgent", "com.evletix.intserv.basic.auth.employee.ISAgentAgent");
		put("获取机构列表", "/remote/com.evletix.intserv.basic.auth.user.UserAccessServlet", "getUserOrganList", "java.util.List");
	}

	/**
	 * Each entry gets its own inner map; putting the same key again replaces the earlier entry.
	 */
	private void put(String key, String url, String method, String resultBO) {
		Map<String, String> info = new HashMap<String, String>();
		info.put("url", url);
		info.put("method", method);
		info.put("resultBO", resultBO);
		methods.put(key, info);
	}

	/**
	 * Synchronized so that concurrent first calls build only one instance.
	 */
	public static synchronized InterfaceConfig getInstance(Context context) {
		if (instance == null) {
			instance = new InterfaceConfig();
		}
		return instance;
	}

	/**
	 * 接口名对应的配置，未配置时为 null.
	 */
	public Map getMethodInfo(Context context, String methodKey) {
		return methods.get(methodKey);
	}
}
