/*
 * Maps a numeric user category to a password-hashing routine and returns the resulting string,
 * falling back to plain MD5 for any category not listed.
 */
package com.evletix.cntplogin.security;

import com.evletix.intserv.basic.util.security.ConvertPassword;
import com.evletix.intserv.basic.util.security.DoubleMsgDigest;
import com.evletix.intserv.basic.util.security.EncryptUtils;
import com.evletix.intserv.basic.util.security.MsgDigest;
import com.evletix.intserv.basic.util.security.Signature;

/**
 * 登录密码加密：按服务端返回的用户 cate 选择算法，与服务端 ConvertPassword.firstEncrypt 一致.
 * cate 107 的盐和 120 的公钥是服务端的设置，这两种交给 ConvertPassword.
 */
public class PasswordEncryptor {

	public static String encrypt(int cate, String pwd) throws Exception {
		switch (cate) {
		case 101:
			return DoubleMsgDigest.DoubleMD5encrypt(pwd);
		case 104:
		case 110:
			return Signature.digest("SHA", pwd.getBytes());
		case 108:
			// Hashes twice: the first MD5 result is cut to its first 24 characters, and that
			// prefix is hashed again.
			return MsgDigest.MD5encrypt(MsgDigest.MD5encrypt(pwd).substring(0, 24));
		case 109:
			return EncryptUtils.encrypt(pwd);
		case 107:
		case 120:
			return ConvertPassword.firstEncrypt(cate, pwd);
		default:
			return MsgDigest.MD5encrypt(pwd);
		}
	}
}
