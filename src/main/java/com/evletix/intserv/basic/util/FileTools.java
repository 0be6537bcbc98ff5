/*
 * Reads the whole character content of a stream, a file or a system-classpath resource into a
 * String. The file and resource variants delegate to the stream reader, which closes the stream it
 * is given. A null or empty encoding selects the platform default charset, and errors are rethrown
 * unwrapped.
 */
package com.evletix.intserv.basic.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileTools {
	public static String toString(InputStream is, String encoding) {
		InputStreamReader in = null;
		StringBuffer buffer = new StringBuffer();
		try {
			if ( encoding==null || "".equals(encoding) )
				in = new InputStreamReader(is);
			else
				in = new InputStreamReader(is,encoding);
			// Reads in 10240-char chunks until read returns -1.
			char[] cbuf = new char[1024*10];
			int len;
			while ((len = in.read(cbuf)) != -1) {
				buffer.append(cbuf, 0, len);
			}
			in.close();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			if (null != in)
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return buffer.toString();
	}
	public static String toString(File file, String encoding) {
		try {
			InputStream is = new FileInputStream(file); 
			return toString(is, encoding);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} 
	}
	/* 资源位置相对于classpath */
	public static String toString(String resource, String encoding) {
		InputStream in = ClassLoader.getSystemResourceAsStream(resource);
		return toString(in, encoding);
	}
	// 不包装直接抛出原异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
		throw (T) e;
	}
}
