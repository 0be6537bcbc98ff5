/*
 * Empty serializable type with a fixed serialVersionUID and no fields of its own.
 */
package com.evletix.intserv.attendance.bmodel;

import java.io.Serializable;

/**
 * 考勤地址校验结果（远程接口的参数与返回值）.
 */
public class ResultAddressBO implements Serializable {

	public static final long serialVersionUID = 1L;


}
