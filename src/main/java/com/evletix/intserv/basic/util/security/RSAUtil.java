/*
 * Wraps RSA key generation and encryption around the JCE Cipher, cutting data into segments that
 * each fit one RSA block. Key pairs are 1024-bit. The public key is handed out as the modulus text
 * taken from the key's toString. The private key is either returned in a map or stored in the HTTP
 * session under RSA_PRIKEY. The String-based decrypt overloads take hex ciphertext, decrypt it,
 * reverse the characters and URL-decode them, and return an empty string when decryption or
 * decoding fails.
 */
package com.evletix.intserv.basic.util.security;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.servlet.http.HttpServletRequest;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSAUtil
{
	public static Log log = LogFactory.getLog(RSAUtil.class);

	/**
	 * 密钥长度，目前支持1024
	 * */
	public static final int KEY_SIZE = 1024;
	
	/**
	 * Session attribute name under which generateKeyPair(HttpServletRequest) stores the private
	 * key and decrypt(HttpServletRequest, String) reads it back.
	 */
	public static final String RSA_PRIKEY="RSA_PRIKEY";

	/**
	 * 随机生成密钥对
	 */
	public static final KeyPair createKeyPair()
	{
		// A new BouncyCastle provider object is built on each call and passed directly, without
		// being registered.
		return createKeyPair(new BouncyCastleProvider());
	}

	/**
	 * 随机生成密钥对(支持长度1024)
	 */
	public static final KeyPair createKeyPair(Provider provider)
	{
		try
		{
            KeyPairGenerator keyPairGen = null;
			// 初始化密钥对生成器
			if (provider == null)
              keyPairGen = KeyPairGenerator.getInstance("RSA");
            else
              keyPairGen = KeyPairGenerator.getInstance("RSA", provider);

			// Uses KEY_SIZE bits with a fresh SecureRandom; a null provider above means the
			// installed providers are searched.
			keyPairGen.initialize(KEY_SIZE, new SecureRandom());
			KeyPair keyPair = keyPairGen.generateKeyPair();
			return keyPair;
		} catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * RSA公钥加密，支持分段加密
	 */
	public static final byte[] encrypt(PublicKey pubKey, byte[] data)
	{
		// Passing 0 as the padding length leaves the segment size at the cipher's block size.
		return encrypt(pubKey, data, new BouncyCastleProvider(), 0);
	}

	/**
	 * 公钥加密，可指定每段的填充长度
	 */
	public static final byte[] encrypt(PublicKey pubKey, byte[] data,
			Provider provider, int decryptLength)
	{
		try
		{
            Cipher cipher=null;
			try
			{
				if (provider == null)
					cipher = Cipher.getInstance("RSA");
				else
					cipher = Cipher.getInstance("RSA", provider);
				cipher.init(Cipher.ENCRYPT_MODE, pubKey);
			} catch (Exception e)
			{
				throw e;
			}

			// One encrypted block's size, for example 128 bytes for a 1024-bit key; with
			// decryptLength 11, each input segment is 128 - 11 = 117 bytes.
			int segOutByte = cipher.getOutputSize(data.length);
			int segInByte = cipher.getBlockSize();
			if (decryptLength > 0)
			{
				segInByte = segOutByte - decryptLength;
			}
			// Ceiling division: 300 bytes in 117-byte segments give 2 full segments plus 1
			// partial, so 3 segments and 3*128 = 384 output bytes.
			int segments = data.length / segInByte
					+ ((data.length % segInByte == 0) ? 0 : 1);
			byte[] outByte = new byte[segOutByte * segments];

			int i = 0;
			for (i = 0; i < segments - 1; i++)
			{
				cipher.doFinal(data, i * segInByte, segInByte, outByte, i
						* segOutByte);
			}
			// The last segment takes the remaining bytes, and each segment's output starts at a
			// multiple of segOutByte.
			cipher.doFinal(data, i * segInByte, data.length - i * segInByte,
					outByte, i * segOutByte);
			return outByte;
		} catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * RSA私钥解密，支持分段解密
	 */
	public static final byte[] decrypt(PrivateKey priKey, byte[] decrypt)
	{
		// Passing 0 as the length keeps the segment size at the cipher's block size.
		return decrypt(priKey, decrypt, new BouncyCastleProvider(), 0);
	}

	/**
	 * 私钥解密，可指定解密长度
	 */
	public static final byte[] decrypt(PrivateKey priKey, byte[] decrypt,
			Provider provider, int encryptLength)
	{
		try
		{

          Cipher cipher = null;
			try
			{
				if (provider == null)
					cipher = Cipher.getInstance("RSA");
				else
					cipher = Cipher.getInstance("RSA", provider);

				cipher.init(Cipher.DECRYPT_MODE, priKey);
			} catch (Exception e)
			{
				throw e;
			}

			int segInByte = cipher.getBlockSize();
			if (encryptLength > 0)
			{
				// Any positive encryptLength, whatever its value, switches the segment size to one
				// encrypted block.
				segInByte = cipher.getOutputSize(1); // 获得加密块加密后的字节数
			}
			ByteArrayOutputStream outTmp = new ByteArrayOutputStream(64); // 用于输出解密返回的明文
			int i = 0; // 记录编号，指定编号游标

			// Ciphertext is consumed in fixed segInByte slices until none is left. Each slice is
			// decrypted on its own, and the plaintexts are appended in order.
			while (decrypt.length - i * segInByte > 0) // decrypt为密文字节数组
			{
				outTmp.write(cipher.doFinal(decrypt, i * segInByte, segInByte)); // 每次仅解密1个密文块的字节
				i++;
			}
			byte[] outByte = outTmp.toByteArray();
			return outByte;
		} catch (Throwable e)
		{
			throw rethrow(e);
		}
	}
	
	/*
	 * 生成密钥对，公钥字符串和私钥放入Map
	 */
  public static Map<String, Object> generateKeyPair() {
      // The map holds the modulus text under "pubkey" and the PrivateKey object under "prikey".
      Map<String, Object> keyMap = new HashMap<String, Object>();
      String publicKey;
      try {
    	  KeyPair keyPair = RSAUtil.createKeyPair();
          publicKey = RSAUtil.getPubKey(keyPair.getPublic());
          keyMap.put("pubkey", publicKey);
          keyMap.put("prikey", keyPair.getPrivate());
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
      return keyMap;
  }

  /*
   * 生成公钥并将私钥放入session
   */
  public static String generateKeyPair(HttpServletRequest request) {
      String publicKey;
      try {
    	  KeyPair keyPair = RSAUtil.createKeyPair();
          publicKey = RSAUtil.getPubKey(keyPair.getPublic());
          // Each call replaces the key stored earlier in the same session, so only ciphertext made
          // with the latest public key can be decrypted.
          request.getSession().setAttribute(RSA_PRIKEY, keyPair.getPrivate());
      } catch (Exception e) {
          throw new RuntimeException(e);
      }
      return publicKey;
  }
	
  /**
   * 获得公钥
   */
  public static final String getPubKey(PublicKey publicKey){
    String Pubkey = null;

    try
    {
    
      // Relies on the key's toString containing "modulus: " and then "public exponent"; the
      // trimmed text between them is returned. If that cut throws, the exception is logged and
      // null is returned.
      Pubkey = publicKey + "";
      Pubkey = Pubkey.substring(Pubkey.lastIndexOf("modulus: ") + 9, Pubkey.indexOf("public exponent"));
      Pubkey = Pubkey.trim();

    }
    catch (Exception e)
    {
      log.error(e);
    }
    return Pubkey;
  }
  
  public static String decrypt(PrivateKey priKey,String sourceData){
	      return decryptDeal(priKey, sourceData);

      }
	
  public static String decrypt(HttpServletRequest request,String sourceData){
	  // Reads the key stored by generateKeyPair(HttpServletRequest). With no key in the session,
	  // priKey is null, cipher initialization fails in the step below, and the result is an empty
	  // string.
	  PrivateKey priKey=(PrivateKey)request.getSession().getAttribute(RSA_PRIKEY);

      return decryptDeal(priKey, sourceData);

  	}
	
	public static String decryptDeal(PrivateKey priKey,String sourceData){
	  try{
      //将16进制字符串转换为字节数组
      byte[] encrypted=Converter.hexStringToByte(sourceData);
      byte[] key_private=null;
      String data=null;
      // Only failures in this decryption step are logged and turned into an empty string.
      try{
    	  key_private=decrypt(priKey, encrypted);
      }catch(Exception e){
    	  log.error("session过期,私钥失效!",e);
    	  return "";
      }
      //解码
      try{
    	// The decrypted text is reversed, then URL-decoded as UTF-8. For example, "bF2%a" reverses
    	// to "a%2Fb" and decodes to "a/b". A malformed escape throws IllegalArgumentException and
    	// yields "".
    	data=URLDecoder.decode(new StringBuffer(new String(key_private)).reverse().toString(),"UTF-8" );
      } catch (IllegalArgumentException e){
    	  log.error("页面无刷新,私钥失效!",e);
    	  return "";
      }
      return(data);
	  }catch(Throwable e){
		  throw rethrow(e);
	  }
	}

	/**
	 * Throws the given Throwable unwrapped, since the generic cast is unchecked after erasure.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
	    throw (T) t;
	  }
	
}
