/*
 * Static helpers that check, read, delete and write certificate-authority files in a given
 * directory by handing each request to RFileUtil. The read, remove and write calls pass the fixed
 * category tag "CAFILE" with the name and directory kept separate.
 */
package com.evletix.intserv.basic.runtime.casign;

import com.evletix.intserv.basic.runtime.file.RFileUtil;

import java.io.InputStream;
import java.io.OutputStream;

public class CAFile {

	public static boolean existCAFile(String filename, String directory) {
		// The existence check passes no category tag; it joins directory and filename with "/"
		// into one path string.
		return RFileUtil.existFile(directory + "/" + filename);
	}

	public static void readCAFile(OutputStream output, String filename, String directory) throws Exception {
		RFileUtil.readFile(output, filename, "CAFILE", directory);
	}

	public static void removeCAFile(String filename, String directory) {
		RFileUtil.removeFile(filename, "CAFILE", directory);
	}

	public static void writeCAFile(InputStream input, String filename, String directory) {
		RFileUtil.writeFile(input, filename, "CAFILE", directory);
	}

}
