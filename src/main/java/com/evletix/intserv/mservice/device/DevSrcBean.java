/*
 * Builds and runs paged search queries over online sessions, login logs and registered devices,
 * and runs single-statement updates on devices and versions. Each search starts from a fixed
 * SELECT and appends one condition per non-blank filter, adding the matching bind value in the
 * same order. It then hands the SQL and the values to query for paging.
 */
package com.evletix.intserv.mservice.device;

import com.evletix.intserv.basic.runtime.db.DBUtilExt;
import com.evletix.intserv.basic.runtime.db.page.ListPage;
import com.evletix.intserv.basic.runtime.db.page.PagedStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备与在线用户的管理查询（页面 online_list、invalid_dev_list 等使用）.
 */
public class DevSrcBean {

	/**
	 * Blank means null, empty, or only whitespace; such filters add no condition.
	 */
	private static boolean has(String s) {
		return s != null && !"".equals(s.trim());
	}

	/**
	 * Values bind from index 1 in list order, so each "?" appended must be paired with exactly one
	 * add in the same step.
	 */
	private static ListPage query(String sql, List params, int pageIndex, int pageCount) throws Exception {
		PagedStatement qsp = new PagedStatement(sql, pageIndex, pageCount);
		for (int i = 0; i < params.size(); i++) {
			qsp.setObject(i + 1, params.get(i));
		}
		return qsp.executeQuery();
	}

	/**
	 * 在线用户：会话信息中活跃（IS_ALIVE='Y'）的用户及其设备.
	 */
	public static ListPage queryOnlineInfo(String realName, String userName, String deviceType,
			int pageIndex, int pageCount) throws Exception {
		List params = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT SO.USER_ID,SO.USER_NAME,SO.REAL_NAME,SO.ORGAN_ID,SO.DEPT_CODE,SO.LATEST_ACTIVE_TIME,");
		sb.append("NE.DEVICE_TYPE,NE.DEVICE_CODE FROM EIS_MOBI_SESSION_INFO SO, EIS_MOBI_SESSION_DEVICE NE");
		// Only sessions marked alive and joined to a device row are listed; a user with several
		// device rows appears once per device.
		sb.append(" WHERE SO.USER_ID = NE.USER_ID AND SO.IS_ALIVE = 'Y'");
		if (has(realName)) {
			sb.append(" AND SO.REAL_NAME LIKE ?");
			// The wildcards on both sides make this a substring match: "li" matches any real name
			// containing li.
			params.add("%" + realName.trim() + "%");
		}
		if (has(userName)) {
			sb.append(" AND SO.USER_NAME LIKE ?");
			// The user name filter is lowercased before matching, so a search for "Admin" finds a
			// stored "admin" but not a stored "Admin".
			params.add("%" + userName.trim().toLowerCase() + "%");
		}
		if (has(deviceType)) {
			sb.append(" AND NE.DEVICE_TYPE = ?");
			// The device type must match exactly after trimming.
			params.add(deviceType.trim());
		}
		sb.append(" ORDER BY SO.LATEST_ACTIVE_TIME DESC");
		return query(sb.toString(), params, pageIndex, pageCount);
	}

	/**
	 * 登录记录：EIS_MOBI_SESSION_LOG，登录时间范围为 yyyy-mm-dd.
	 */
	public static ListPage queryDevAddInfo(String realName, String loginTimeStart, String loginTimeEnd,
			String userName, String deviceType, int pageIndex, int pageCount) throws Exception {
		List params = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT USER_ID,USER_NAME,REAL_NAME,ORGAN_ID,DEPT_CODE,DEVICE_TYPE,DEVICE_CODE,LOGIN_IP,LOGIN_TIME");
		// "1=1" lets every optional condition start with AND whether or not earlier ones were
		// added.
		sb.append(" FROM EIS_MOBI_SESSION_LOG WHERE 1=1");
		if (has(realName)) {
			sb.append(" AND REAL_NAME LIKE ?");
			params.add("%" + realName.trim() + "%");
		}
		if (has(userName)) {
			sb.append(" AND USER_NAME LIKE ?");
			params.add("%" + userName.trim().toLowerCase() + "%");
		}
		if (has(deviceType)) {
			sb.append(" AND DEVICE_TYPE = ?");
			params.add(deviceType.trim());
		}
		if (has(loginTimeStart)) {
			// The start date is inclusive from midnight of that day.
			sb.append(" AND LOGIN_TIME >= TO_DATE(?,'yyyy-mm-dd')");
			params.add(loginTimeStart.trim());
		}
		if (has(loginTimeEnd)) {
			// Adding one day and using "<" makes the end date inclusive: an end of day D matches
			// every login up to, but not including, the midnight after D.
			sb.append(" AND LOGIN_TIME < TO_DATE(?,'yyyy-mm-dd')+1");
			params.add(loginTimeEnd.trim());
		}
		sb.append(" ORDER BY LOGIN_TIME DESC");
		return query(sb.toString(), params, pageIndex, pageCount);
	}

	/**
	 * 设备列表（EIS_MOBI_DEVICE），可按状态（2 为禁用）与设备类型过滤.
	 */
	public static ListPage queryDisableDev(String status, String deviceType, int pageIndex, int pageCount)
			throws Exception {
		List params = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT DEVICE_ID,DEVICE_TYPE,DEVICE_CODE,DEVICE_DESC,STATUS,EFFECTIVE_TIME,INVALID_TIME");
		sb.append(" FROM EIS_MOBI_DEVICE WHERE 1=1");
		if (has(status)) {
			sb.append(" AND STATUS = ?");
			params.add(status.trim());
		}
		if (has(deviceType)) {
			sb.append(" AND DEVICE_TYPE = ?");
			params.add(deviceType.trim());
		}
		// Newest device ids come first.
		sb.append(" ORDER BY DEVICE_ID DESC");
		return query(sb.toString(), params, pageIndex, pageCount);
	}

	/**
	 * 登记一个禁用设备（状态 2）.
	 */
	public static void devAddHandler(String deviceCode, String deviceType, String deviceDesc) {
		// The device type binds before the device code, matching the column list even though the
		// method takes the code first; new rows start with status 2 and with EFFECTIVE_TIME, FCD
		// and LCD set to SYSDATE.
		DBUtilExt.update("insert into EIS_MOBI_DEVICE (DEVICE_ID,DEVICE_TYPE,DEVICE_CODE,DEVICE_DESC,EFFECTIVE_TIME,STATUS,FCD,LCD)"
				+ " values(SEIS_MOBI_DEVICE__ID.NEXTVAL,?,?,?,SYSDATE,2,SYSDATE,SYSDATE)",
				new Object[] { deviceType, deviceCode, deviceDesc });
	}

	/**
	 * 修改设备状态.
	 */
	public static void updateDevStatus(String deviceCode, String status) {
		// Changes every row with that device code, or none if the code is absent; LCD records the
		// time of the change.
		DBUtilExt.update("update EIS_MOBI_DEVICE set STATUS = ?, LCD = SYSDATE where DEVICE_CODE = ?",
				new Object[] { status, deviceCode });
	}

	/**
	 * 切换版本的启用标志（IS_ACTIVE 1/0）.
	 */
	public static void devVersion(String versionId) {
		// Flips 1 to 0 and anything else, NULL included, to 1, so calling twice restores a 0 or a
		// 1 but turns any other value into 0.
		DBUtilExt.update("update EIS_MOBI_VERSION set IS_ACTIVE = case when IS_ACTIVE = 1 then 0 else 1 end where VERSION_ID = ?",
				new Object[] { versionId });
	}
}
