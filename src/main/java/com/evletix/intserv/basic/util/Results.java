/*
 * Serializable carrier for a service call outcome: an int result code plus a result description
 * and an error description, each read and written through plain bean accessors.
 */
package com.evletix.intserv.basic.util;

import java.io.Serializable;

/**
 * 服务调用结果：结果码、结果描述与错误描述.
 */
public class Results implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0 until setResultCode is called.
	 */
	public int resultCode;
	public String resultDesc;
	public String errDesc;

	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultDesc() {
		return resultDesc;
	}
	public void setResultDesc(String resultDesc) {
		this.resultDesc = resultDesc;
	}
	public String getErrDesc() {
		return errDesc;
	}
	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}
}
