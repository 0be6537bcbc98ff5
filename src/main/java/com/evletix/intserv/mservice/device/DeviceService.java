/*
 * Screens a device against the blacklist, parsing the numeric device type for DeviceAtom.
 */
package com.evletix.intserv.mservice.device;

import com.evletix.intserv.mservice.auth.session.DeviceAtom;

/**
 * 设备校验服务.
 */
public class DeviceService {

	/**
	 * 设备是否在黑名单中（禁止登录）；设备类型为空或非数字时按不在黑名单处理.
	 */
	public boolean isDevIllegal(String deviceType, String deviceCode) {
		// Null or non-digit types return false early; an all-digit type beyond int range still
		// makes parseInt throw.
		if (deviceType == null || !deviceType.trim().matches("\\d+")) {
			return false;
		}
		return DeviceAtom.isBlacklist(Integer.parseInt(deviceType.trim()), deviceCode);
	}
}
