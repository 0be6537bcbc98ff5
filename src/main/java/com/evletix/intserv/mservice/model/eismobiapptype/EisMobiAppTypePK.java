/*
 * Wraps one long APP_TYPE value as the key that the DAO takes and returns.
 */
package com.evletix.intserv.mservice.model.eismobiapptype;

import java.io.Serializable;

public class EisMobiAppTypePK implements Serializable {
	


	public long mlngAppType;
	
	public EisMobiAppTypePK(long lngAppType) {
		this.mlngAppType=lngAppType;
	}

	/**
	 * Equal only to an object of exactly this class with the same value, so subclasses never
	 * match.
	 */
	public boolean equals(Object objPK) 
	{ 
		if(objPK == null || !EisMobiAppTypePK.class.equals(objPK.getClass())) return false; 

		return (this.mlngAppType==((EisMobiAppTypePK)objPK).mlngAppType); 
	} 

	public long getAppType() {
		return mlngAppType;
	}

	public int hashCode() 
	{ 
		return (String.valueOf(mlngAppType)).hashCode(); 
	}

	public String toString() 
	{ 
		return String.valueOf(mlngAppType); 
	} 


}
