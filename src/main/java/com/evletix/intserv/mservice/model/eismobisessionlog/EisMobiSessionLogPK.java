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
		// Returns false for a null argument. Subclasses
		// never compare equal, because the class must match exactly.
		if (obj != null && EisMobiSessionLogPK.class.equals(obj.getClass()))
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
