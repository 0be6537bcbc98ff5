/*
 * Unchecked business exception that can carry an integer error code alongside the usual message
 * and cause.
 */
package com.evletix.intserv.basic.util.exception;

/**
 * 业务异常，带错误码（未给出时为0）.
 */
public class AppException extends RuntimeException {

	public static final long serialVersionUID = 1L;

	/**
	 * Stays 0 for the three constructors that take no code, so it cannot be told apart from an
	 * explicit code of 0.
	 */
	public int errCode;

	public AppException(String message) {
		super(message);
	}

	/**
	 * With only a cause, getMessage returns the cause's toString, as Throwable defines.
	 */
	public AppException(Throwable cause) {
		super(cause);
	}

	public AppException(String message, Throwable cause) {
		super(message, cause);
	}

	public AppException(int errCode, String message) {
		super(message);
		this.errCode = errCode;
	}

	public AppException(int errCode, Throwable cause) {
		super(cause);
		this.errCode = errCode;
	}

	public int getErrCode() {
		return errCode;
	}
}
