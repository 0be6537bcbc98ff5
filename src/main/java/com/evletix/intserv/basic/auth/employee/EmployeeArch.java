package com.evletix.intserv.basic.auth.employee;

import java.util.List;
import java.util.Map;

/**
 * 员工架构远程接口
 */
public interface EmployeeArch {
	/**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
	ISAgentAgent getAgent(String agentCode);

	/**
	 * Declared with orgcode, while the client passes an agentCode value through here.
	 */
	String getAgentB(String orgcode);

	/**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
	ISAgentAgent getAgentByCode(String agentCode);
	
	/**
	 * 获取代理人信息
	 * @param agentCode
	 * @return 代理人信息
	 */
	ISBankAgent getAgentInfo(String agentCode);
	
	ISBankEmployee getBankEmployee(String bank, String workno, String branch,
			String password);

	/**
	 * 获取代理人转换信息
	 * @param newAgentCode
	 * @return 代理人信息
	 */
	ISAgentAgent getRenewAgent(String newAgentCode);
	/**
	 * Each map in the list has keys that are not fixed by this interface.
	 */
	List<Map> getSubOrganList(String xz);
	String getTeller(String bank, String mac);

	List getUserList(String orc, String orb);
}
