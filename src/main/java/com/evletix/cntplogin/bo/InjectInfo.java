/*
 * Carries the host app's injected login parameters as a serializable value. The constructor fixes
 * every field except the coordinate string, which starts empty and can be replaced through its
 * setter. getUrl reads the base address from a system property on each call. So a value set after
 * this object is built is still seen, and the local default applies until then.
 */
package com.evletix.cntplogin.bo;

import java.io.Serializable;

/**
 * 宿主应用注入登录组件的参数：应用类型、平台、版本、设备类型、可选的用户类型名称.
 * 请求的基础地址取设置 intserv.baseUrl（IntservServer 启动时写入），未设时为本机 8090 端口.
 */
public class InjectInfo implements Serializable {

	public static final long serialVersionUID = 1L;

	public static final String URL_PROPERTY = "intserv.baseUrl";

	public static final String DEFAULT_URL = "http://127.0.0.1:8090/intserv";

	private int environment;
	private String appType;
	private String plantId;
	private String releaseCode;
	private String devicesType;
	private String sdkVersion;
	private String debugFlag;
	private String[] loginUserKind;
	/**
	 * Starts as an empty string rather than null, so callers that read it before any setter call
	 * get "".
	 */
	private String longitudeAndAtidtude = "";

	public InjectInfo(int environment, String appType, String plantId, String releaseCode,
			String devicesType, String sdkVersion, String debugFlag, String[] loginUserKind) {
		this.environment = environment;
		this.appType = appType;
		this.plantId = plantId;
		this.releaseCode = releaseCode;
		this.devicesType = devicesType;
		this.sdkVersion = sdkVersion;
		this.debugFlag = debugFlag;
		// The array reference is stored as passed, so later changes the caller makes to its
		// elements show through getLoginUserKind.
		this.loginUserKind = loginUserKind;
	}

	public String getUrl() {
		return System.getProperty(URL_PROPERTY, DEFAULT_URL);
	}

	public String getAppType() {
		return appType;
	}

	public String getPlantId() {
		return plantId;
	}

	public String getReleaseCode() {
		return releaseCode;
	}

	public String getDevicesType() {
		return devicesType;
	}

	public String[] getLoginUserKind() {
		return loginUserKind;
	}

	public String getLongitudeAndAtidtude() {
		return longitudeAndAtidtude;
	}

	public void setLongitudeAndAtidtude(String longitudeAndAtidtude) {
		this.longitudeAndAtidtude = longitudeAndAtidtude;
	}
}
