package com.evletix.intserv.mservice.model.eismobisessionlog;

import java.io.Serializable;

/**
 * Key by user id only, with value-based equals and hashCode so it can be used in hash collections.
 */
public class EisMobiSessionLogPK implements Serializable{

	public long mlngUserId;

	public EisMobiSessionLogPK(long userId) {
		this.mlngUserId = userId;
	}

	public  boolean equals(Object obj) {
		// Throws NullPointerException for a null argument instead of returning false. Subclasses
		// never compare equal, because the class must match exactly.
		if (EisMobiSessionLogPK.class.equals(obj.getClass()))
			return (this.mlngUserId ==((EisMobiSessionLogPK)obj).mlngUserId);
		else
			return false;
	}

	public long getUserId() {
		return this.mlngUserId;
	}

	public int hashCode() {
		// Hashes the decimal text, so keys that are equal always give equal hashes.
		return String.valueOf(this.mlngUserId).hashCode();
	}

	public String toString()	{
		return String.valueOf(this.mlngUserId);
	}
}
