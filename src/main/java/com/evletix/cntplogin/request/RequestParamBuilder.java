/*
 * Produces the header field maps that HttpRequestSender attaches to each request. Type 1 gives the
 * login fields, built from the static injected device and app info plus the caller's loginName and
 * loginPSW entries. Any other type gives a single heartbeat marker.
 */
package com.evletix.cntplogin.request;

import android.content.Context;

import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.util.DeviceUtils;
import com.evletix.cntplogin.util.InjectInfoHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 填充请求参数
 */
public class RequestParamBuilder {

	// 参数
	public Map<String, String> params = new HashMap<String, String>();

	public Context context;

	public RequestParamBuilder(Context context, Map params) {
		// The caller's map replaces the field's empty initial map. A null here only matters for
		// login, which reads from it.
		this.params = params;
		this.context = context;

	}

	/**
	 * 构建全部请求参数，1为登录接口，其余为心跳
	 */
	public Map<String, String> buildParams(int type) {
		// Only 1 selects login; 0, 2 or negative values all give the heartbeat map.
		if (type == 1) {
			return buildLoginParams();
		} else {
			return buildHeartbeatParams();
		}
	}

	/**
	 * 构建登录接口请求参数
	 */
	private Map<String, String> buildLoginParams() {
		Map<String, String> paramMap = new HashMap<String, String>();
		TPLogin login = TPLogin.getInstance(context);
		paramMap.put("INS_TYPE", "LOGIN_INS");
		// These values come from the static InjectInfoHolder.injectInfo, which must be set before
		// a login request is built.
		paramMap.put("DEVICE_TYPE", InjectInfoHolder.injectInfo.getDevicesType());
		paramMap.put("DEVICE_CODE", DeviceUtils.getDeviceCode(context));
		paramMap.put("RELEASE_CODE", InjectInfoHolder.injectInfo.getReleaseCode());
		paramMap.put("GEO_XY", InjectInfoHolder.injectInfo.getLongitudeAndAtidtude());
		paramMap.put("APP_TYPE", InjectInfoHolder.injectInfo.getAppType());

		paramMap.put("_login_sAction", "MOBIL_LOGIN");
		// The caller's keys loginName and loginPSW are copied into the login fields; a missing key
		// puts a null value in the HashMap.
		paramMap.put("_login_user_name", params.get("loginName"));
		paramMap.put("_login_encrypt_password", params.get("loginPSW"));
		return paramMap;
	}

	/**
	 * 构建心跳请求参数
	 */
	private Map<String, String> buildHeartbeatParams() {
		Map<String, String> paramMap = new HashMap<String, String>();
		// A heartbeat carries only this marker and no user or device fields.
		paramMap.put("INS_TYPE", "HEART_THROB");
		return paramMap;
	}

}
