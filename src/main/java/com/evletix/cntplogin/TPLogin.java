/*
 * The token and its start time live in the "tplogin" preferences file, while injected parameters
 * sit in the static InjectInfoHolder, shared by every caller. getOperator combines both with the
 * device code.
 */
package com.evletix.cntplogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.evletix.cntplogin.bo.InjectInfo;
import com.evletix.cntplogin.util.DeviceUtils;
import com.evletix.cntplogin.util.InjectInfoHolder;
import com.evletix.intserv.basic.auth.secure.Operator;

/**
 * 登录组件入口（单例）：保存宿主注入的参数和登录后服务端下发的 token（本地缓存于 SharedPreferences）.
 */
public class TPLogin {

	private static TPLogin instance;

	private final Context context;
	private final SharedPreferences preferences;

	private TPLogin(Context context) {
		// Only the context of the first getInstance call is used; keeping its application context
		// avoids holding on to an activity.
		this.context = context.getApplicationContext();
		this.preferences = this.context.getSharedPreferences("tplogin", Context.MODE_PRIVATE);
	}

	public static synchronized TPLogin getInstance(Context context) {
		if (instance == null) {
			instance = new TPLogin(context);
		}
		return instance;
	}

	public void setInjectInfo(InjectInfo injectInfo) {
		InjectInfoHolder.injectInfo = injectInfo;
	}

	public InjectInfo getInjectInfo() {
		return InjectInfoHolder.injectInfo;
	}

	public boolean isinject() {
		return InjectInfoHolder.injectInfo != null;
	}

	/**
	 * Ignored until setInjectInfo has stored a value.
	 */
	public void setLongitudeAndAtidtude(String longitudeAndAtidtude) {
		if (InjectInfoHolder.injectInfo != null) {
			InjectInfoHolder.injectInfo.setLongitudeAndAtidtude(longitudeAndAtidtude);
		}
	}

	public String getTokenValue() {
		return preferences.getString("token", "");
	}

	public void setTokenValue(String token) {
		preferences.edit().putString("token", token).apply();
	}

	public void setTokenEffectiveBeginTime(long time) {
		preferences.edit().putLong("token_begin_time", time).apply();
	}

	public void clearLocalToken() {
		// Removes both keys together, so no begin time outlives its token.
		preferences.edit().remove("token").remove("token_begin_time").apply();
	}

	/**
	 * 调用远程接口时的操作者：用户、token、本机设备与平台.
	 */
	public Operator getOperator(String mobile, String userId) {
		// setInjectInfo must have run first, since info is dereferenced without a check, and the
		// device type and plant id must be numeric text or Integer.valueOf throws
		// NumberFormatException.
		InjectInfo info = InjectInfoHolder.injectInfo;
		Operator operator = new Operator();
		operator.setUserId(userId);
		operator.setAuthToken(getTokenValue());
		operator.setDeviceId(DeviceUtils.getDeviceCode(context));
		operator.setDeviceType(Integer.valueOf(info.getDevicesType()));
		operator.setPlantId(Integer.valueOf(info.getPlantId()));
		operator.setGeoXy(info.getLongitudeAndAtidtude());
		return operator;
	}
}
