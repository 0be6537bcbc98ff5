/*
 * Stand-in for the sign-in plant's (SSO) employee service, com.evletix.intserv.basic.auth.employee.EmployeeArchServlet,
 * which EmployeeArchClient calls over Hessian and which is not in this tree. Agents are the users of
 * sso-users.properties that have an agent code; other lookups are refused (9999).
 */
package com.evletix.intserv.basic.auth.employee;

import com.caucho.hessian.server.HessianServlet;
import com.evletix.intserv.basic.auth.user.UserAccessServlet;
import com.evletix.intserv.basic.util.exception.AppException;

import java.util.List;
import java.util.Map;

public class EmployeeArchServlet extends HessianServlet implements EmployeeArch {

	public ISAgentAgent getAgent(String agentCode) {
		return UserAccessServlet.agent(agentCode);
	}

	public ISAgentAgent getAgentByCode(String agentCode) {
		return getAgent(agentCode);
	}

	public ISAgentAgent getRenewAgent(String newAgentCode) {
		return getAgent(newAgentCode);
	}

	private static AppException refused() {
		return new AppException(9999, "not offered by the sign-in stand-in");
	}

	public String getAgentB(String orgcode) { throw refused(); }
	public ISBankAgent getAgentInfo(String agentCode) { throw refused(); }
	public ISBankEmployee getBankEmployee(String bank, String workno, String branch, String password) { throw refused(); }
	public List<Map> getSubOrganList(String xz) { throw refused(); }
	public String getTeller(String bank, String mac) { throw refused(); }
	public List getUserList(String orc, String orb) { throw refused(); }
}
