/*
 * Keeps one process-wide injected parameter object in a public static field, which is null until
 * assigned.
 */
package com.evletix.cntplogin.util;

import com.evletix.cntplogin.bo.InjectInfo;

/**
 * 保存宿主注入的参数（TPLogin.setInjectInfo 写入）.
 */
public class InjectInfoHolder {
	public static InjectInfo injectInfo;
}
