/*
 * Serializable error value made of three strings: code, description and message. It is filled
 * either by the three-argument constructor or by setters after the empty constructor.
 */
package com.evletix.mobile.basic;

import java.io.Serializable;

/**
 * 接口返回的错误：错误码（"-1"、"0" 为成功）、错误描述与提示信息.
 */
public class Error implements Serializable {

	public static final long serialVersionUID = 1L;

	public String errCode;
	public String errDesc;
	public String message;

	public Error() {
	}

	/**
	 * Stores the arguments exactly as given, and nulls are kept as nulls.
	 */
	public Error(String errCode, String errDesc, String message) {
		this.errCode = errCode;
		this.errDesc = errDesc;
		this.message = message;
	}

	public String getErrCode() {
		return errCode;
	}
	public String getErrDesc() {
		return errDesc;
	}
	public String getMessage() {
		return message;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
