/*
 * Reads the plant ID stored for a URL from EIS_MOBI_TRANSFER with a parameterized query, and
 * closes the result set, statement and connection whether the lookup succeeds or fails.
 */
package com.evletix.intserv.mservice.proxy.forward;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * 数据库取转发的转发地址
 *
 */
public class FrdSrcBean {

	public static Log logger = LogFactory.getLog(FrdSrcBean.class);

	public static String getPlantId(String url)  {		
		
		StringBuffer sql = new StringBuffer();
		
		ResultSet rs = null;
		
		Connection conn = null;
		
		PreparedStatement pstm = null;
		try
		{
			String sReturnPlant = "";
			
			sql.append("SELECT PLANT_ID FROM EIS_MOBI_TRANSFER WHERE URL=?");
			
			conn = DBUtil.getConnection();
			
			pstm = conn.prepareStatement(sql.toString());
			
			pstm.setString(1, url);
			
			rs = pstm.executeQuery();	
			
			// If several rows match, the last one read is returned; with no match the empty string
			// stays.
			while(rs.next()){
				
				sReturnPlant = rs.getString("PLANT_ID");
				
			}
			return sReturnPlant;
			
		}catch(Exception e)
		{
			logger.error(e);
			
			e.printStackTrace();
			
			// Any failure is logged and rethrown as a new Exception carrying the cause's message,
			// undeclared through sneakyThrow.
			throw sneakyThrow(new Exception("查询转发平台ID"+e.getMessage()));
		}finally{
			
			DBUtil.close(rs, pstm, conn);		
		}
	}

	/**
	 * 不声明受检异常而直接抛出
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// Generic casts are erased, so the JVM throws t unchanged while the compiler sees an
		// unchecked T; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) t;
	}
}
