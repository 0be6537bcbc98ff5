/*
 * Supplies the stored user name and password to JavaMail whenever the mail session asks for
 * authentication, building a new PasswordAuthentication on each request.
 */
package com.evletix.intserv.basic.runtime.avenue;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * SMTP 认证：发件地址与密码.
 */
public class SmtpAuthenticator extends Authenticator {

	public String userName;
	public String password;

	public SmtpAuthenticator(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(userName, password);
	}
}
