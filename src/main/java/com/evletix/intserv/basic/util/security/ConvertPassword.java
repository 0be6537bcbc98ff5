/*
 * Turns a plaintext password into the hashed or encrypted form chosen by a client type code. The
 * RSA public key is loaded once at class load from the RSA_PUBLIC_KEY_120 property, which holds
 * Base64 text of a serialized key object. Only firstEncrypt uses that key, for type 120; if
 * loading fails, the stack trace is printed and the field stays null. digestPassword takes the
 * type as a string and has no RSA branch, while firstEncrypt takes it as an int.
 */
package com.evletix.intserv.basic.util.security;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.util.Tools;

import org.apache.commons.codec.binary.Base64;

import java.security.interfaces.RSAPublicKey;

public class ConvertPassword
{
	public static RSAPublicKey publicKey120;
	static {
		try{
			String pub2=Property.getProperty(0, "RSA_PUBLIC_KEY_120");
			byte[] pub=Base64.decodeBase64(pub2);
			publicKey120 = (RSAPublicKey)Converter.bytesToObject(pub);
		}
		catch(Exception  e1) {
			e1.printStackTrace();
		}
	}
	
    public static String digestPassword(String pwd, String client_type, String client_version)
    {
        String str;

        // Type 101 gets the double MD5 only when a version is given that is neither empty nor the
        // text "null". Otherwise it matches none of the later checks and ends in plain MD5.
        if (("101".equals(client_type)) && (!"".equals(Tools.toString(client_version))) && (!"null".equals(client_version)))
        {
            str = DoubleMsgDigest.DoubleMD5encrypt(pwd);
        }
        else if (("104".equals(client_type)) || ("110".equals(client_type)))
        {
			str = Signature.digest( "SHA", pwd.getBytes() );
		}
		else if ("107".equals(client_type))
        {
			str= MsgSalt.encryptWithMD5Salt(pwd);
        }
		else if ("108".equals(client_type))
        {
			// Takes the MD5 hex of the password, cuts it to its first 24 hex digits and hashes
			// that again, the same steps as DoubleMsgDigest.DoubleMD5encrypt.
			str=MsgDigest.MD5encrypt(MsgDigest.MD5encrypt(pwd).substring(0, 24));
        }
		else if ("109".equals(client_type))
        {
			str=EncryptUtils.encrypt(pwd);
        }
        else
        {
            str = MsgDigest.MD5encrypt(pwd);
        }

		return str;
    }
    public static String firstEncrypt(int client_type, String pwd)
    {
        String str;

        // Unlike digestPassword, type 101 here needs no version check.
        if (client_type == 101)
        {
            str = DoubleMsgDigest.DoubleMD5encrypt(pwd);
        }
        else if (client_type == 104 || client_type == 110)
        {
			str = Signature.digest( "SHA", pwd.getBytes() );
		}
		else if (client_type==107)
        {
			str= MsgSalt.encryptWithMD5Salt(pwd);
        }
		else if (client_type==108)
        {
			str=MsgDigest.MD5encrypt(MsgDigest.MD5encrypt(pwd).substring(0, 24));
        }
		else if (client_type==109)
        {
			str=EncryptUtils.encrypt(pwd);
        }
		else if (client_type==120)
        {
			// The RSA output is hex-encoded. Passing 11 makes each input segment 11 bytes shorter
			// than one encrypted block.
			str=Converter.bytesToHexString(RSAUtil.encrypt(publicKey120, pwd.getBytes(), null, 11));
        }
		else
		{
		    str = MsgDigest.MD5encrypt(pwd);
        }

		return str;
    }
}
