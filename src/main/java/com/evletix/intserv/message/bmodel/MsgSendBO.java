/*
 * Serializable type that declares no fields beyond its version constant, so an instance carries no
 * data.
 */
package com.evletix.intserv.message.bmodel;

import java.io.Serializable;

/**
 * 待发送的消息（远程接口的参数）.
 */
public class MsgSendBO implements Serializable {

	public static final long serialVersionUID = 1L;


}
