/*
 * A serializable container that carries an error, paging information and a result object between
 * layers. Its public fields can be read and written directly or through the matching accessors, so
 * the accessors add no checks.
 */
package com.evletix.mobile.basic;

import java.io.Serializable;

public class ResultBO implements Serializable{
	public static final long serialVersionUID = -6060854510943640915L;
	public Error error; 
	public PageInfo pageInfo;
	/**
	 * Typed as Object, so readers must cast to the expected type, and a wrong cast fails only when
	 * the value is read.
	 */
	public Object resultObj;
	public Error getError() {
		return error;
	}
	public PageInfo getPageInfo() {
		return pageInfo;
	}
	public Object getResultObj() {
		return resultObj;
	}
	public void setError(Error error) {
		this.error = error;
	}
	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
	public void setResultObj(Object resultObj) {
		this.resultObj = resultObj;
	}  
  
}
