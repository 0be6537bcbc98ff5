/*
 * Stores, reads and removes files on local disk, resolving every relative path under the
 * configured root PATH_ROOT. writeFile(is,filecate,hashpath1) asks the database for a date
 * directory (YYYY/MM/DD/), creates hashpath1 plus that directory, then streams the input to disk
 * through rw. The three-part read and remove overloads rebuild the relative path as hashpath + "/"
 * + filename + filecate.
 */
package com.evletix.intserv.basic.runtime.file;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class FileUtil {
	public static Log log=LogFactory.getLog(FileUtil.class);
	/**
	 * Becomes "none" when the property is absent, and stays null if the property lookup throws.
	 */
	public static String PATH_ROOT=null;
	static{
		try{
			PATH_ROOT=Property.getProperty(0,"FILE_PATH_ROOT","none");
		}
		catch(Exception e)
		{
			log.error(e);
		}
	}
	/**
	 * Either stream may be null. A close failure is logged, not thrown, so the second stream is
	 * still closed.
	 */
	public static void close(InputStream is,OutputStream os){
		if(is!=null){
			try{
				is.close();
			}
			catch(Exception e)
			{
				log.error(e);
			}
		}
		if(os!=null){
			try{
				os.close();
			}
			catch(Exception e)
			{
				log.error(e);
			}
		}
	}
	
	public static boolean existFile(String filename){
		File dest=new File(PATH_ROOT,filename);
		log.info("check file:"+filename);
		// An existing directory at this path gives false.
		return dest.exists()&&dest.isFile();
	}
	
	public static void mkdirs(String filenam)
	throws Exception{
		File dest=new File(PATH_ROOT,filenam);
		// An existing directory counts as success; an exception is thrown only when mkdirs fails
		// and no directory is present.
		if(dest.exists()&&dest.isDirectory()) return;
		if(dest.mkdirs()) return;
		throw new Exception("cannot make dirs:"+filenam);
	}
	
	public static String newHashPath(String filecate)
	throws Exception{
		Connection conn=null;
		ResultSet rs=null;
		PreparedStatement stmt=null;
		try{
			conn=DBUtil.getConnection();
			// The filecate argument is not used; the result comes from the database clock in the
			// form YYYY/MM/DD/, with a trailing slash.
			stmt=conn.prepareStatement("select to_char(sysdate,'YYYY/MM/DD/') from dual");
			rs=stmt.executeQuery();
			if(rs.next()){
				return rs.getString(1);
			}
			return "";
		}finally{
			DBUtil.close(rs,stmt,conn);
		}
	}
	
	public static void readFile(OutputStream os,String filecate,String hashpath,String filename)
	throws Exception{
		// filecate is appended directly after filename as a suffix, with no separator between
		// them.
		readFile(os,hashpath+"/"+filename+filecate);
	}
	
	public static boolean removeFile(String filecate,String hashpath,String filename)
	{
		return removeFile(hashpath+"/"+filename+filecate);
	}
	public static void rw(InputStream is,OutputStream os)
	throws Exception{
		int BUFFER_SIZE=15*1024;
		// The threshold equals one buffer of 15360 bytes. For example, reads of 10240 and then
		// 6000 bytes bring sum to 16240, which triggers a flush and resets sum to 0.
		int ROWER_THRESHOLD=1*BUFFER_SIZE;
		byte[] buf=new byte[BUFFER_SIZE];
		int len;
		int sum=0;
		// The loop stops when read returns 0 or -1. Neither stream is closed here; the caller owns
		// both.
		while((len=is.read(buf))>0){
			os.write(buf,0,len);
			sum+=len;
			if(sum>=ROWER_THRESHOLD){
				sum=0;
				os.flush();
			}
		}
		// Flushes the remainder that stayed below the threshold.
		if(sum>0) os.flush();
	}
	public static String writeFile(InputStream is,String filecate,String filecate_hashpath1)
	throws Exception{
		String hashpath=newHashPath(filecate_hashpath1);
		writeFile(is,filecate,filecate_hashpath1,hashpath);
		// The date directory is returned so the caller can later rebuild the file's path.
		return hashpath;
	}
	public static void readFile(OutputStream os,String filename)
	throws Exception{
		File src=new File(PATH_ROOT,filename);
		
		// If the file is missing, the exception is thrown before the try, so nothing needs
		// closing.
		FileInputStream fis=new FileInputStream(src);
		log.info("read file:"+filename);
		try{
			rw(fis,os);
		}finally{
			// Only the stream opened here is closed; os stays open for the caller.
			close(fis,null);
		}
	}
	
	public static boolean removeFile(String filename)
	{
		File src=new File(PATH_ROOT,filename);
		log.info("remove file:"+filename);
		// A missing file or a directory returns true, so false only means that delete failed.
		if(src.exists()&&src.isFile()){
			return src.delete();
		}
		return true;
	}
	
	public static void writeFile(InputStream is,String filecate,String filecate_hashpath1,
			String filecate_hashpath2)
	throws Exception{
		// When hashpath2 comes from newHashPath it ends with "/", so filecate becomes the file
		// name inside hashpath1/hashpath2.
		mkdirs(filecate_hashpath1+"/"+filecate_hashpath2);
		File dest=new File(PATH_ROOT,filecate_hashpath1+"/"+filecate_hashpath2+filecate);
		// Overwrites any existing file. The input stream is left open for the caller.
		FileOutputStream fos=new FileOutputStream(dest);
		log.info("write file:"+filecate_hashpath1+"/"+filecate_hashpath2+filecate);
		try{
			rw(is,fos);
		}finally{
			close(null,fos);
		}
	}
	
	public static InputStream readFile(String filename)
	throws Exception{
		File src=new File(PATH_ROOT,filename);
		
		FileInputStream fis=new FileInputStream(src);
		log.info("read file:"+filename);
		// The caller must close the returned stream.
		return fis;
	}
}
