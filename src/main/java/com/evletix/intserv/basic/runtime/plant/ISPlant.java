/*
 * Holds two service base addresses for a platform or site as a serializable bean, one plain and
 * one for cross access, printed together by toString.
 */
package com.evletix.intserv.basic.runtime.plant;

import java.io.Serializable;

/**
 * 平台（站点）的服务地址.
 */
public class ISPlant implements Serializable {

	public static final long serialVersionUID = 1L;

	public String urlBase;
	public String urlBaseCross;

	public String getUrlBase() {
		return urlBase;
	}
	public void setUrlBase(String urlBase) {
		this.urlBase = urlBase;
	}
	public String getUrlBaseCross() {
		return urlBaseCross;
	}
	public void setUrlBaseCross(String urlBaseCross) {
		this.urlBaseCross = urlBaseCross;
	}

	public String toString() {
		return "ISPlant[" + urlBase + "," + urlBaseCross + "]";
	}
}
