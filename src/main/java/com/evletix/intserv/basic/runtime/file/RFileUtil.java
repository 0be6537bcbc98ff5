/*
 * Performs the same file operations against a remote file service over Hessian. Most methods build
 * a FileUtilInterface proxy pointed at a servlet URL formed from HESSIAN_URLBASE_FILE and delegate
 * to it. readFile instead writes the Hessian call by hand over an HttpURLConnection and copies the
 * streamed reply into the caller's stream. writeFile gets its date directory from the local
 * database through FileUtil.newHashPath before sending the upload.
 */
package com.evletix.intserv.basic.runtime.file;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.file.remote.FileUtilInterface;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;
import com.evletix.intserv.basic.remote.RemoteProxyFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RFileUtil {
	public static Log log=LogFactory.getLog(RFileUtil.class);
	/**
	 * Builds a new proxy on every call. The configured base is joined directly to the servlet
	 * class name, so it needs its own trailing separator.
	 */
	public static FileUtilInterface createUtil(){
		String url=Property.getProperty(0,"HESSIAN_URLBASE_FILE");
		RemoteProxyFactory factory=new RemoteProxyFactory();
		factory.setChunkedSize(8*1024); //use streaming
		FileUtilInterface util=(FileUtilInterface)factory.create(FileUtilInterface.class, 
				url+"com.evletix.intserv.basic.runtime.file.remote.FileUtilServlet");
		return util;
	}
	public static boolean existFile(String filename){
		return createUtil().existFile(filename);
	}
	
	public static HttpURLConnection getConnection() throws Exception {
		String url=Property.getProperty(0,"HESSIAN_URLBASE_FILE");
		url=url+"com.evletix.intserv.basic.runtime.file.remote.FileUtilServlet";
		// setDoOutput lets the call be written as the request body, and chunked mode sends it
		// without buffering the whole request.
		HttpURLConnection conn=(HttpURLConnection) new URL(url).openConnection();
		conn.setRequestProperty("content-type", "x-application/hessian");
		conn.setChunkedStreamingMode(8*1024); //use streaming
		conn.setDoOutput(true);
		return conn;
	}
	
	public static String grantFile(String id,String filecate,String rateid,String user_id, String app_name,int filesize,String filename){
		// Delegates to the full grant call with both extra attributes passed as null.
		return createUtil().grantFile(id, filecate, rateid, null, null,user_id, app_name,filesize, filename);
	}
	
	public static void readFile(OutputStream os,String filecate,String hashpath,String filename)
	throws Exception{
		// Uses the hand-written streaming read below rather than the proxy.
		readFile(os,hashpath+"/"+filename+filecate);
	}
	
	public static boolean removeFile(String filecate,String hashpath,String filename)
	{
		return createUtil().removeFile(hashpath+"/"+filename+filecate);
	}
	
	public static String writeFile(InputStream is,String filecate,String filecate_hashpath1)
	throws Exception{
		String hashpath=FileUtil.newHashPath(filecate_hashpath1);
		writeFile(is,filecate,filecate_hashpath1,hashpath);
		return hashpath;
	}
	public static void readFile(OutputStream os,String filename)
	throws Exception{
		log.info("read file:"+filename);
		HttpURLConnection conn=null;
		OutputStream cos=null;
		HessianOutput out=null;
		InputStream is=null;
		HessianInput in=null;
		InputStream in2=null;
		try{
			conn=getConnection();
			cos=conn.getOutputStream();
			out=new HessianOutput(cos);
			// Writes the method name and file-name argument; the flush pushes the chunked body out
			// before the response is requested.
			out.call("readFile",new String[]{filename});
			cos.flush();
			
			is=conn.getInputStream();
			in=new HessianInput(is);
			// startReply can throw any Throwable; wrapping it as an IOException keeps it within
			// the declared Exception.
			try { in.startReply(); } catch (Throwable t) { throw new java.io.IOException(t); }
			// The reply payload is read as a stream and copied to os in 15 KB chunks, so the file
			// is never held whole in memory.
			in2=in.readInputStream();
			
			FileUtil.rw(in2,os);
		}
		finally{
			try{
				// Any failure while closing these is printed rather than thrown, so the streams
				// and connection below are still released.
				in.close();
				out.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			FileUtil.close(in2,null);
			FileUtil.close(is,cos);
			try{
				conn.disconnect();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public static String grantFile(String id,String filecate,String rateid,String attr1,String attr2,String user_id,
			String app_name,int filesize,String filename){
		return createUtil().grantFile(id, filecate, rateid, attr1, attr2, user_id, app_name, filesize, filename);
	}
	
	public static boolean removeFile(String filename)
	{
		return createUtil().removeFile(filename);
	}
	
	public static void writeFile(InputStream is,String filecate,String filecate_hashpath1,
			String filecate_hashpath2){
		log.info("write file:"+filecate_hashpath1+"/"+filecate_hashpath2+filecate);
		// The proxy's chunked streaming sends the input stream; the stream is not closed here.
		createUtil().writeFile(filecate, filecate_hashpath1, filecate_hashpath2, is);
	}
}
