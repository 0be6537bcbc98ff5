/*
 * Hashes a string twice: the hex digest of the message is cut to its first 24 characters, and that
 * prefix is hashed again with the same algorithm.
 */
package com.evletix.intserv.basic.util.security;

public class DoubleMsgDigest
{
    
    public static String DoubleMD5encrypt(String message)
    {
        return doubleEncrypt(message, "MD5");
    }
    
    /**
     * @param message
     *        :需要加密的字符串
     * @param algorithm
     *        :MD5或者SHA-1
     */
    public static String doubleEncrypt(String message, String algorithm)
    {
        String encryMessage = MsgDigest.encrypt(message, algorithm);
        encryMessage = MsgDigest.encrypt(encryMessage.substring(0, 24), algorithm);
        return encryMessage;
    }
}
