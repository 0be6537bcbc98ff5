/*
 * Serializable value holding a user id, an agent code and a grade id as public fields with
 * matching accessors.
 */
package com.evletix.intserv.basic.auth.employee;

import java.io.Serializable;

/**
 * 代理人（服务商）：用户、代理人编码与职级.
 */
public class ISAgentAgent implements Serializable {

	public static final long serialVersionUID = 1L;

	public String userId;
	public String agentCode;
	public String gradeId;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getAgentCode() {
		return agentCode;
	}
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	public String getGradeId() {
		return gradeId;
	}
	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	/**
	 * Prints the three fields in order, and a null field appears as the text null, e.g.
	 * ISAgentAgent[u1,null,3].
	 */
	public String toString() {
		return "ISAgentAgent[" + userId + "," + agentCode + "," + gradeId + "]";
	}
}
