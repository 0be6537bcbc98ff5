/*
 * A plain holder for an agent's user id, agent code and management flag; the setters store each
 * value as given.
 */
package com.evletix.cntplogin.bo;

/**
 * 代理人职级信息.
 */
public class Agent {

	private String userId;
	private String agentCode;
	private String manageFlag;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getManageFlag() {
		return manageFlag;
	}

	public void setManageFlag(String manageFlag) {
		this.manageFlag = manageFlag;
	}
}
