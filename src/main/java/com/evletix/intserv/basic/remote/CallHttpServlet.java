/*
 * Sends HTTP POST requests to a per-plant remote base URL and collects the response text. Each
 * constructor resolves UrlBase first from the Property key "REMOTE_URLBASE_" plus the plant ID,
 * then, if that is null or empty, from PlantAccessClient or RemoteFactory, depending on whether a
 * remote name is given. Lookup failures are only logged, so UrlBase can stay null. The String
 * overload of sendStrOfPost does the request and passes log4j MDC request and session IDs on as
 * headers; the HashMap overload builds a form body and delegates to it.
 */
package com.evletix.intserv.basic.remote;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.plant.PlantAccessClient;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.MsgDigest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.MDC;

public class CallHttpServlet
{

	public static Log log = LogFactory.getLog(CallHttpServlet.class);

	/**
	 * 声明Http连接的Base路径
	 */
	public String UrlBase = null;
	/**
	 * Used to write the request body, to read the response, and to URL-encode map values.
	 */
	public String Charset = "UTF-8";

	public CallHttpServlet(int plantId)
	{


        try {
            // Errors here are caught separately, so a failed Property lookup still reaches the
            // fallback below.
            UrlBase  = Property.getProperty(0,
                    "REMOTE_URLBASE_" + plantId);

        } catch (Exception e) {
            log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
        }
        try {
            // 如果Property中没有找到REMOTE_URLBASE的配置，则改为从平台配置中获取
            if(UrlBase == null || "".equals(UrlBase))
                UrlBase= PlantAccessClient.getPlantUrlBase(plantId);

        } catch (Exception e) {
            log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
        }

	}

    public CallHttpServlet( int plantId,String charset)
    {

        try {
            // A null or empty charset keeps UTF-8.
            if (charset != null && !"".equals(charset)) Charset = charset;
            UrlBase  = Property.getProperty(0,
                    "REMOTE_URLBASE_" + plantId);

        } catch (Exception e) {
            log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
        }

        try {
            // 如果Property中没有找到REMOTE_URLBASE的配置，则改为从平台配置中获取
            if(UrlBase == null || "".equals(UrlBase))
                UrlBase= PlantAccessClient.getPlantUrlBase(plantId);

        } catch (Exception e) {
            log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
        }

    }
	
	public CallHttpServlet(String remoteName, int plantId)
	{


		try {
			UrlBase  = Property.getProperty(remoteName,
					"REMOTE_URLBASE_" + plantId);

		} catch (Exception e) {
			log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
		}

		try {
			// 如果Property中没有找到REMOTE_URLBASE的配置，则改为从RemoteFactory中获取
			if(UrlBase == null || "".equals(UrlBase))
				UrlBase= RemoteFactory.getPlantUrlBase(remoteName, plantId);

		} catch (Exception e) {
			log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
		}

	}

	public CallHttpServlet(String remoteName, int plantId,String charset)
	{

		try {
			if (charset != null && !"".equals(charset)) Charset = charset;
			UrlBase  = Property.getProperty(remoteName,
					"REMOTE_URLBASE_" + plantId);

		} catch (Exception e) {
			log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
		}

		try {
			// 如果Property中没有找到REMOTE_URLBASE的配置，则改为从RemoteFactory中获取
			if(UrlBase == null || "".equals(UrlBase))
				UrlBase= RemoteFactory.getPlantUrlBase(remoteName, plantId);

		} catch (Exception e) {
			log.error("plantId:"+plantId+"\n"+e.getMessage(),e);
		}

	}

	/**
	 * 将String中的strTemp作为参数，发送到path路径的Servlet, result存放结果内容 <br>
	 * 采用的是Http Post方式
	 */
	public boolean sendStrOfPost(String path, String strTemp, StringBuffer result)
	{

		boolean successFlag = true;
		HttpURLConnection conn = null;
		BufferedReader in = null;
		InputStream is = null;
		String reid = null;
		try
		{
			// With UrlBase null, the string begins with "null" and has no protocol, so URL throws
			// MalformedURLException, an IOException, and the call returns false.
			URL url = new URL(UrlBase + path);

			conn = (HttpURLConnection)url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Length", String.valueOf(strTemp.getBytes().length));
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			String logRequestId = (String) MDC.get("RequestID");
			String logSessionId = (String) MDC.get("SessionID");

			if (logRequestId != null)
			{
				try
				{
					// A per-call ID built by digesting the request ID, the current time and a
					// random number; it is logged at the start and end of the call so both log
					// lines can be matched.
					reid = MsgDigest.MD5encrypt(logRequestId + "," + System.currentTimeMillis() + ","
							+ Math.random());
					log.info("RemoteID=" + reid + " , Remote-Invoke-URL=" + url.toString());
					conn.setRequestProperty("Log4j-Request-ID", reid);
				}
				catch (Exception e)
				{
				}
			}
			if (logSessionId != null)
			{
				conn.setRequestProperty("Log4j-Session-ID", logSessionId);
			}

			//发送服务
			PrintWriter pw = new PrintWriter(new OutputStreamWriter(conn
					.getOutputStream(), Charset));
			pw.print(strTemp);
			pw.flush();
			// The body must be fully written and closed before getResponseCode, which completes
			// the request.
			pw.close();
			
			//读取回传
			int code = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes, returns false without reading
			// the body and leaves result untouched; the finally block still runs.
			if (code != 200){
				log.error("[URL][response][failure][code : " + code + " ]" );
				successFlag = false;
				return successFlag;
			}
			
			is = conn.getInputStream();
			in = new BufferedReader(new InputStreamReader(is, Charset));
			String resultTemp = null;
			while ((resultTemp = in.readLine()) != null)
			{
				// Lines are joined with "\n" and the final line break is dropped; example: lines
				// "a" and "b" into an empty buffer give "a\nb". A buffer that already holds text
				// gets a "\n" before the first line.
				if (result.length() > 0) result.append("\n");
				result.append(resultTemp);
			}
		}
		catch (IOException e)
		{
			// Only IOException is caught here, so a null strTemp throws a NullPointerException to
			// the caller.
			log.error(path+"\n"+strTemp+"\n"+"[CallHttpServlet]sendStrOfPost error",e);
			successFlag = false;
		}
		finally
		{

			try
			{
				// Closed reader first, then stream, then the connection; one failing close skips
				// the ones after it.
				if (in != null) in.close();
				if (is != null) is.close();
				if (conn != null) conn.disconnect();
			}
			catch (IOException ioe)
			{
				log.error("[CallHttpServlet]finally error",ioe);
			}

			if (reid != null)
			{
				log.info("RemoteID=" + reid + " , Remote-Invoke-End.");
			}
		}

		return successFlag;
	}

	/**
	 *
	 * 利用HttpServlet从远程服务器获得结果
	 *
	 * @param path
	 *            远程服务器上的路径
	 * @param datas
	 *            包含在网络请求中的参数
	 * @param result
	 *            远程服务器返回的结果,均以StringBuffer的格式返回,如果要解释成Xml请继续调用其他方法
	 */
	public boolean sendStrOfPost(String path, HashMap datas, StringBuffer result){

        // Each entry becomes "name=encodedValue&", with the trailing "&" kept and names not
        // encoded; example: {"a": "x y"} gives "a=x+y&". Order follows the HashMap's iteration.
        StringBuffer parmntmp = new StringBuffer();
        try {
            Set entries = datas.entrySet();

            Map.Entry entry;
            String n, v;
            Iterator ite = entries.iterator();
            while (ite.hasNext()) {
                entry = (Map.Entry) ite.next();
                n = (String) entry.getKey();
                v = (String) entry.getValue();

                parmntmp.append(n);
                parmntmp.append("=");
                parmntmp.append(URLEncoder.encode(v, Charset));
                parmntmp.append("&");
            }
            return sendStrOfPost(path, parmntmp.toString(), result);
        } catch (Exception e) {
            // A non-String key or value, or a null value, throws inside the loop and ends here, so
            // the method returns false without sending anything.
            log.error(UrlBase + path + "\n" + datas + "\n" + e.getMessage(), e);
        }
        return false;
    }

}
