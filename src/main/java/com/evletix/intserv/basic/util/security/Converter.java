/*
 * Converts between byte arrays and uppercase hexadecimal text, and between Java-serialized objects
 * and that text; hexStringToObject and objectToHexString chain the byte and object steps, and any
 * failure escapes unwrapped through rethrow.
 */
package com.evletix.intserv.basic.util.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 字节、十六进制串与序列化对象之间的转换.
 */
public class Converter {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	public static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking with 0x0F after the shift keeps sign extension of negative bytes out of the
			// index: byte -1 gives indexes 15 and 15, so "FF".
			sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
		}
		return sb.toString();
	}

	public static byte[] hexStringToByte(String hex) {
		// Two characters make one byte; an odd-length string's last character is ignored.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Lowercase digits parse too; a pair that is not hexadecimal throws
			// NumberFormatException.
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public static Object bytesToObject(byte[] bytes) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	public static String objectToHexString(Object obj) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
			out.writeObject(obj);
		} catch (IOException e) {
			throw rethrow(e);
		}
		// The bytes are read only after the try has closed the object stream, so its buffered
		// output is already flushed into bos.
		return bytesToHexString(bos.toByteArray());
	}

	public static Object hexStringToObject(String hex) {
		return bytesToObject(hexStringToByte(hex));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
