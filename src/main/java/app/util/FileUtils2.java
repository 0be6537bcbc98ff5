/*
 * Checks for files in the application's files and cache directories, reads a file's bytes either
 * raw or as Base64 text, hashes a file with MD5 and deletes files. The two read methods share one
 * pattern: they size a buffer from available(), fill it with one read, and close the stream in
 * finally, printing rather than rethrowing errors. The MD5 method instead streams the file in 8 KB
 * chunks and rethrows errors as RuntimeException.
 */
package app.util;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public class FileUtils2 {
	/**
	 * 判断文件是否存在于 getFilesPath() 所指的目录中
	 */
	public static boolean fileExistsInCacheDir(String filename) {
		try {
			// Despite the method name, this looks in the getFilesPath() directory; any exception,
			// such as a missing application instance, is swallowed and reported as false.
			File file = new File(TaipingApplication.instance.getFilesPath() + "/"
					+ filename);
			return file.exists();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 判断文件是否存在于 getCachePath() 所指的目录中
	 */
	public static boolean fileExistsInFilesDir(String filename) {
		try {
			// Looks in the getCachePath() directory and follows the same rule: false on any
			// exception.
			File file = new File(TaipingApplication.instance.getCachePath() + "/" + filename);
			return file.exists();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 读取文件内容 （以 base64的形式读取）
	 */
	public static String readFileString(File file) {
		// Stays null if the file cannot be opened or reading fails, because the Base64 step runs
		// only after a successful read.
		String str = null;
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);

			byte[] bytes = new byte[inputStream.available()];

			inputStream.read(bytes);

			str = Base64Util.encodeBase64(bytes);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return str;
	}

	/**
	 * 读取文件内容字节数组
	 */
	public static byte[] readFileBytes(File file) {
		// Stays null when the file cannot be opened; callers must check for null before using the
		// array.
		byte[] bytes = null;
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);

			bytes = new byte[inputStream.available()];

			inputStream.read(bytes);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bytes;
	}

	/**
	 * Reads the whole file through an MD5 digest stream and returns the hex digits (Hex.encode) of the 16-byte digest as
	 * a UTF-8 string; I/O and algorithm errors are rethrown unchecked.
	 */
	public static String fileMd5(File file) {
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				DigestInputStream digestInputStream = new DigestInputStream(in,
						MessageDigest.getInstance("MD5"));
				// The loop keeps reading until read returns -1, so the digest covers every byte of
				// the file.
				byte[] buffer = new byte[8192];
				// 读完整个文件，摘要随读取更新
				while (digestInputStream.read(buffer) > 0) {
				}
				// Hex doubles the 16 digest bytes into 32 lowercase ASCII hex characters, so
				// decoding them as UTF-8 copies them unchanged.
				return new String(new Hex().encode(digestInputStream
						.getMessageDigest().digest()), "UTF-8");
			} finally {
				in.close();
			}
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// 删除指定文件
	public static void deleteFile(File f) {
		// The boolean result of delete is ignored, so a missing or undeletable file passes
		// silently; a null file throws NullPointerException.
		f.delete();
	}
}
