/*
 * Empty serializable type with a fixed serialVersionUID and no fields of its own.
 */
package com.evletix.intserv.basic.auth.employee;

import java.io.Serializable;

/**
 * 银行代理网点（远程接口的返回值）.
 */
public class ISBankAgent implements Serializable {

	public static final long serialVersionUID = 1L;


}
