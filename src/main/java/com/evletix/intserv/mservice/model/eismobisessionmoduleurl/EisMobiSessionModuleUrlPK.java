/*
 * Key holding one user id for the module address table, compared and hashed by that id alone.
 */
package com.evletix.intserv.mservice.model.eismobisessionmoduleurl;

import java.io.Serializable;

/**
 * 按用户编号的主键.
 */
public class EisMobiSessionModuleUrlPK implements Serializable {

	public long mlngUserId;

	public EisMobiSessionModuleUrlPK(long userId) {
		this.mlngUserId = userId;
	}

	public boolean equals(Object obj) {
		return obj instanceof EisMobiSessionModuleUrlPK && this.mlngUserId == ((EisMobiSessionModuleUrlPK) obj).mlngUserId;
	}

	public long getUserId() {
		return this.mlngUserId;
	}

	public int hashCode() {
		// Hashing the decimal string keeps equal ids on equal hashes, matching equals; id 7 hashes
		// as "7".hashCode().
		return String.valueOf(this.mlngUserId).hashCode();
	}

	public String toString() {
		return String.valueOf(this.mlngUserId);
	}
}
