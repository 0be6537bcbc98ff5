/*
 * Wraps a USER_ID as the key the DAO uses to find, load and remove rows, with equality and hashing
 * based on that value.
 */
package com.evletix.intserv.mservice.model.eismobisessioninfo;

import java.io.Serializable;

/**
 * 
 * @description P客户端登录表 ORM代码
 * 
 */
public class EisMobiSessionInfoPK extends Object implements Serializable{
	
	public  long mlngUserId;
	
	public EisMobiSessionInfoPK (
			long alngUserId) { 		
		mlngUserId=alngUserId;
		}
	
	public long getUserId() {
		return mlngUserId;
	}
	
	public String toString() {
		return String.valueOf(mlngUserId);
	}
	
	public int hashCode() {
		return String.valueOf(mlngUserId).hashCode();
	}
	
	/**
	 * Requires exactly the same class, so a subclass instance never equals this one.
	 */
	public boolean equals(Object obj) {
		if(obj == null || EisMobiSessionInfoPK.class.equals(obj.getClass()) == false) {
			return false;
		}
		return  mlngUserId == ((EisMobiSessionInfoPK)obj).mlngUserId;
	}
	
}
