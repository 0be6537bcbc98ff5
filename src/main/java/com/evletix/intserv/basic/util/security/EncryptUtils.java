/*
 * Reversibly encrypts strings with Triple DES under the shared static key and carries the result
 * as Base64 text. encrypt pads the UTF-8 bytes to at least 21 and puts a random byte after each
 * one. It then encrypts with the provider's default mode and padding and Base64-encodes the
 * result. decrypt reverses these steps, dropping every second byte and any trailing zero bytes.
 * Checked exceptions pass out unchanged through rethrow.
 */
package com.evletix.intserv.basic.util.security;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密解密
 */
public class EncryptUtils {

  /**
   * Used by both encrypt and decrypt; changing it makes earlier ciphertext undecryptable.
   */
  public static byte[] key = new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08,
      0x09, 0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x10, 0x11, 0x12, 0x13, 0x14,
      0x15, 0x16, 0x17, 0x18};

  public static byte[] removeDecorate(byte[] buf) {
    // Keeps only the even-index bytes, undoing decorate, then trims trailing zeros. If every kept
    // byte is zero, nothing is trimmed and the whole zero array is returned.
    int count = buf.length / 2;
    byte[] rel = new byte[count];
    int relCnt = 0;
    for (int i = 0; i < count; i++) {
      rel[i] = buf[i * 2];
      // 记录最后一个非0数据的位置
      if (rel[i] != 0) {
        relCnt = i + 1;
      }
    }
    if (relCnt > 0) {
      byte[] nrel = new byte[relCnt];
      System.arraycopy(rel, 0, nrel, 0, relCnt);
      rel = nrel;
    }
    return rel;
  }

  /** 不足21字节时补0，并在每个字节后插入一个随机字节 */
  public static byte[] decorate(byte[] buf) {
    // Example: a 5-byte input gets 16 zeros appended to reach 21 bytes, then becomes 42 bytes
    // after interleaving. Inputs of 21 bytes or more are not padded.
    if (buf.length < 21) {
      byte[] n = new byte[21];
      System.arraycopy(buf, 0, n, 0, buf.length);
      buf = n;
    }
    byte[] tmp = new byte[buf.length * 2];
    for (int i = 0; i < buf.length; i++) {
      tmp[2 * i] = buf[i];
      // Math.random()*0x100 truncates to 0..255, so each filler byte falls in -128..127.
      tmp[2 * i + 1] = (byte) (((int) (Math.random() * 0x100)) - 0x80);
    }
    return tmp;
  }

  /**
   * 加密
   * 
   * @param src 字符串
   * @return 加密后的密文
   */
  public static String encrypt(String src){
	    try{
	        SecretKeySpec deskey = new SecretKeySpec(key, "DESede");
	        Cipher c1 = Cipher.getInstance("DESede");
	        c1.init(Cipher.ENCRYPT_MODE, deskey);
	        byte[] dbyte = decorate(src.getBytes("UTF-8"));
	        byte[] eByte = c1.doFinal(dbyte);
	        byte[] tmpByte = Base64.encodeBase64(eByte);
	        return new String(tmpByte,"UTF-8");
	    }catch(Throwable e){
	    	throw rethrow(e);
	    }
  }

  /**
   * 解密
   * 
   * @param thedesStr : 密文
   * @return 解密后的字符串
   */
  public static String decrypt(String thedesStr){
	  try{
	      SecretKeySpec deskey = new SecretKeySpec(key,"DESede");
	
	      Cipher c1 = Cipher.getInstance("DESede");
	      c1.init(Cipher.DECRYPT_MODE,deskey);
	      byte[] tmpByte = Base64.decodeBase64(thedesStr.getBytes("UTF-8"));
	      byte[] newByte = c1.doFinal(tmpByte);
	      // Only trailing zero bytes are cut; zeros inside the text survive.
	      newByte = removeDecorate(newByte);
	      String rel = new String(newByte,"UTF-8");
	      return rel;
	  }catch(Throwable e){
	    	throw rethrow(e);
	   }  
  }

  /**
   * Type erasure makes the cast unchecked, so the original Throwable propagates as it is, checked
   * or not. The return type only lets callers write "throw".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T) t;
  }
}
