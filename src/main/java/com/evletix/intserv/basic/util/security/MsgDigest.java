/*
 * Computes MD5 or SHA-1 digests and HMAC values of strings and returns them as hex text from
 * Converter.bytesToHexString. Messages become bytes in the platform default charset, so the same
 * text can hash differently where defaults differ. A null message or an unsupported algorithm name
 * raises an Exception, which rethrow passes on unwrapped.
 */
package com.evletix.intserv.basic.util.security;

import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>
 * Title: 数据加密算法工具类
 * </p>
 */

public class MsgDigest
{

    /**
     * 采用 MD5 信息摘要算法对字符串进行加密.
     */
    public static String MD5encrypt(String message)
	{
		return encrypt(message, "MD5");
	}

    public static String encrypt(String message, String algorithm)
	{
        String result = null;

		try
		{
            if (message == null)
                throw new Exception ("message is null.");

            // Only the exact names "MD5" and "SHA-1" pass; for example, "SHA" is refused here.
            if ( !( "MD5".equals(algorithm) || "SHA-1".equals(algorithm) ) )
                throw new Exception ("algorithm must be MD5 or SHA-1.");

            byte[] input_bytes = message.getBytes();
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.reset();
            md.update( input_bytes );

            result = Converter.bytesToHexString( md.digest() );
        }
		catch ( Throwable e )
        {
			throw rethrow(e);
		}
		return result;

	}
	
	public static String hmacEncrypt(String key, String message, String algorithm )
	{
		String result = null;
		
		try
		{
			if (message == null)
				throw new Exception ("message is null.");
			
			// Only the names "hmacSHA256" and "hmacSHA1" are accepted.
			if (!(   "hmacSHA256".equals(algorithm) || "hmacSHA1".equals(algorithm)))
				throw new Exception ("algorithm must be hmacSHA256 or hmacSHA1.");
			
			byte[] input_bytes = message.getBytes();
			Mac mac = Mac.getInstance(algorithm);
			// The key bytes come from the key string in the default charset.
			SecretKeySpec key1 = new SecretKeySpec((key.getBytes()),"hmacSHA256");
			mac.init(key1);
			mac.update( input_bytes );	
			result = Converter.bytesToHexString( mac.doFinal() );	
		}
		catch ( Throwable e )
		{
			throw rethrow(e);
		}
		return result;
	}
	
	public static String hmacSHA256encrypt(String key, String message)
	{
		return hmacEncrypt(key, message, "hmacSHA256");
	}

	/**
	 * Throws the given Throwable unwrapped, since the generic cast is unchecked after erasure.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	}

}
