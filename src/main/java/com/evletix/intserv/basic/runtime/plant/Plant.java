/*
 * Reads this node's plant id and the SSO plant id from configuration, caches each, and tells
 * whether the two match.
 */
package com.evletix.intserv.basic.runtime.plant;

import com.evletix.intserv.basic.runtime.Property;

import java.io.IOException;

public class Plant {
	public static int INTSERV_PLANT_ID = -1;
	public static int INTSERV_PLANT_SSO = -1;

	/**
	 * Only a positive parsed value is cached; a missing, non-numeric or non-positive setting keeps
	 * -1, so the property is read again on the next call.
	 */
	public static int getLocalId() {
		if(INTSERV_PLANT_ID == -1){
			try {
				int plantId = Integer.parseInt(Property.getProperty(0, "INTSERV_PLANT_ID"));
				if(plantId > 0) INTSERV_PLANT_ID = plantId;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return INTSERV_PLANT_ID;
	}
	
	public static int getSsoId() {
		if(INTSERV_PLANT_SSO == -1){
			try {
				int ssoId = Integer.parseInt(Property.getProperty(0, "INTSERV_PLANT_SSO"));
				if(ssoId > 0) INTSERV_PLANT_SSO = ssoId;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return INTSERV_PLANT_SSO;
	}
	
	/**
	 * Two unset ids never count as a match.
	 */
	public static boolean isLocalSso() {
		if(getLocalId() == -1 || getSsoId() == -1 ) return false;
		else return getLocalId() == getSsoId();
	}

}
