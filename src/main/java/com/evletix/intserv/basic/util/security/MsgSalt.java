/*
 * Computes an MD5 hash over a salt followed by the UTF-8 message and returns it as 32 lowercase
 * hex digits. The salt is read on every call from the SALTS property as comma-separated signed
 * byte values in -128..127. A value that does not parse makes Byte.parseByte throw, and that
 * exception is rethrown unchanged.
 */
package com.evletix.intserv.basic.util.security;

import com.evletix.intserv.basic.runtime.Property;

import java.security.MessageDigest;

/**
 * <p>
 * Title: 数据加密算法工具类
 * </p>
 */

public class MsgSalt
{
	/**
	 * 使用配置的盐值进行MD5加密
	 * @param message
	 * @return
	 */
	public static String encryptWithMD5Salt(String message)
	{
		String result = "";
		byte[] salts = null;
		
		try
		{
			String saltsStr = Property
					.getProperty(0,
							"SALTS", "default");
			String[] saltsStr1 = saltsStr.split(",");
			int i = saltsStr1.length;
			salts = new byte[i];
			for (int j = 0; j < i; j++)
			{
				salts[j] = Byte.parseByte(saltsStr1[j]);
			}
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(salts);
			md.update(message.getBytes("UTF8"));
			byte[] hashCode = md.digest();// 完成哈希计算
			// OR-ing with 0xFFFFFF00 always gives eight hex digits, so substring(6) keeps the last
			// two, including a leading zero. For example, byte 0x0a gives "ffffff0a" and yields
			// "0a".
			for (i = 0; i < hashCode.length; i++)
				result += (Integer.toHexString(0xFFFFFF00 | hashCode[i])
						.substring(6));
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
		return result;

	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}

}
