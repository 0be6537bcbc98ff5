/*
 * Key holding one user id, with equality and hashing by that id and a toString that gives its
 * decimal form.
 */
package com.evletix.intserv.mservice.model.eismobisessionmodule;

import java.io.Serializable;

/**
 * 按用户编号的主键.
 */
public class EisMobiSessionModulePK implements Serializable {

	public long mlngUserId;

	public EisMobiSessionModulePK(long userId) {
		this.mlngUserId = userId;
	}

	public boolean equals(Object obj) {
		return obj instanceof EisMobiSessionModulePK && this.mlngUserId == ((EisMobiSessionModulePK) obj).mlngUserId;
	}

	public long getUserId() {
		return this.mlngUserId;
	}

	public int hashCode() {
		// Equal ids give equal decimal strings and so equal hashes, which keeps hashCode
		// consistent with equals; id 42 hashes as "42".hashCode().
		return String.valueOf(this.mlngUserId).hashCode();
	}

	public String toString() {
		return String.valueOf(this.mlngUserId);
	}
}
