/*
 * Empty serializable type with a fixed serialVersionUID and no fields of its own.
 */
package com.evletix.intserv.basic.auth.employee;

import java.io.Serializable;

/**
 * 银行员工（远程接口的返回值）.
 */
public class ISBankEmployee implements Serializable {

	public static final long serialVersionUID = 1L;


}
