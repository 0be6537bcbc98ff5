package com.evletix.intserv.basic.util.security;

import java.security.MessageDigest;

/**
 * <p>
 * Title: 签名（数据摘要）相关的类
 * </p>
 */

public class Signature
{
	/**
	 * 获取签名（数据摘要）
	 * 
	 * @param algorithm
	 *            摘要算法
	 * @param inBytes
	 *            输入数据
	 * @return 签名信息
	 */
	public static String digest(String algorithm, byte[] inBytes)
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance(algorithm);
			byte[] digestBytes = md.digest(inBytes);
			String result = new String(Base64.encode(digestBytes));
			return result;
		} catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * 获取支持的摘要算法列表。
	 * 
	 * @return 支持摘要算法列表
	 */
	public static String[] getSupportAlgorithms()
	{
		return new String[]
		{ "MD5", "SHA", "SHA-1" };
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	  }
}
