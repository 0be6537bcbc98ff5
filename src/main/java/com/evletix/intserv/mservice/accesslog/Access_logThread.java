/*
 * Writes one batch of buffered access records to the access-log table on its own thread, binding
 * username, url path and timestamp for each record and sending them in a single batch execution.
 */
package com.evletix.intserv.mservice.accesslog;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

/**
 * 移动服务接口 访问记录业务对象
 */
public class Access_logThread extends Thread {
	
	/* 日志对象。 */
	public static Log log = LogFactory.getLog(Access_logThread.class);
	
	public List templist;
	public Access_logThread(List templist){
		this.templist = templist;
	}
	
	@Override
	public void run() {
		log.info("mobile Access_logThread run:");
	    Connection conn = null;
	    PreparedStatement ps = null;
		try{ 
			conn = DBUtil.getConnection();
			// The id column takes the next sequence value, and the three placeholders follow the
			// table's column order, so the table layout must match this order.
			ps = conn.prepareStatement("INSERT INTO EIS_MOBI_SESSION_ACCESS_LOG "
					+ "VALUES "+
					"(" +
					"EIS_MOBI_SESSION_ACCESS__ID.NEXTVAL," +
					"?," +
					"?,?)");
	          for (int i = 0; i < templist.size(); i++) {
	        	  Access_Log  access_Log = (Access_Log)templist.get(i);
			      ps.setString(1, access_Log.getUsername());
			      ps.setString(2, access_Log.getUrlpath());
			      ps.setTimestamp(3, access_Log.getDates());
			      
			      ps.addBatch();
			  }
			  // All rows go in one executeBatch call; if it fails, the exception is logged and
			  // that batch is not retried.
			  ps.executeBatch();
		}catch(Exception e){
			// Errors are caught here because nothing joins this thread, so an exception would
			// otherwise go unseen by the request that started it.
			e.printStackTrace();	
			log.info("mobile run Exception:"+e.getStackTrace());
		}
		finally {
			// 关闭连接
			DBUtil.close(null,ps, conn);
		}
	}
}
