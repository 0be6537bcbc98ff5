/*
 * Serializable type that declares no fields beyond its version constant, so an instance carries no
 * data.
 */
package com.evletix.intserv.message.bmodel;

import java.io.Serializable;

/**
 * 消息群组（远程接口的参数）.
 */
public class MsgGroupBO implements Serializable {

	public static final long serialVersionUID = 1L;


}
