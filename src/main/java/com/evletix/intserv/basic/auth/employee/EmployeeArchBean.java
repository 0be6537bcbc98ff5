/*
 * Every public method throws the same AppException with code 9999, built by notLocal. Its message
 * names the SSO plant id and the local plant id. No method returns a value or reads its arguments.
 */
package com.evletix.intserv.basic.auth.employee;

import com.evletix.intserv.basic.runtime.plant.Plant;
import com.evletix.intserv.basic.util.exception.AppException;

import java.util.List;
import java.util.Map;

/**
 * 员工架构的本地实现，只在本平台即 SSO 平台时由 EmployeeArchClient 调用；
 * 员工架构数据在 SSO 平台，本平台不是 SSO 时一律拒绝（错误码 9999）.
 */
public class EmployeeArchBean {

	/**
	 * Returns rather than throws the exception, so each caller writes throw notLocal() and the
	 * compiler accepts the missing return value.
	 */
	private static AppException notLocal() {
		return new AppException(9999, "employee arch is served by SSO plant " + Plant.getSsoId()
				+ ", not by plant " + Plant.getLocalId());
	}

	public static ISAgentAgent getAgent(String agentCode) {
		throw notLocal();
	}

	public static String getAgentB(String orgcode) {
		throw notLocal();
	}

	public static ISAgentAgent getAgentByCode(String agentCode) {
		throw notLocal();
	}

	public static ISBankAgent getAgentInfo(String agentCode) {
		throw notLocal();
	}

	public static ISBankEmployee getBankEmployee(String bank, String workno, String branch, String password) {
		throw notLocal();
	}

	public static ISAgentAgent getRenewAgent(String newAgentCode) {
		throw notLocal();
	}

	public static List<Map> getSubOrganList(String xz) {
		throw notLocal();
	}

	public static String getTeller(String bank, String mac) {
		throw notLocal();
	}

	public static List getUserList(String orc, String orb) {
		throw notLocal();
	}
}
