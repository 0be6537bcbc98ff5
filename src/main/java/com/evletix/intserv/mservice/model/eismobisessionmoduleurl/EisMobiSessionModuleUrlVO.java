/*
 * Serializable value that holds one user id and one URL, with plain getters and setters and a
 * toString that prints both inside brackets.
 */
package com.evletix.intserv.mservice.model.eismobisessionmoduleurl;

import java.io.Serializable;

/**
 * EIS_MOBI_SESSION_MODULE_URL 的一行：会话用户可访问的地址.
 */
public class EisMobiSessionModuleUrlVO implements Serializable {

	public static final long serialVersionUID = 1L;

	public Long userId;
	public String url;

	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String toString() {
		// Null fields print as the word null, for example EisMobiSessionModuleUrlVO[null,null].
		return "EisMobiSessionModuleUrlVO[" + userId + "," + url + "]";
	}
}
