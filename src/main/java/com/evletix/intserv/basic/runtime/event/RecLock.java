/*
 * Locks and unlocks records through stored database procedures. lock2 and unlock2 each pass the
 * table abbreviation, record ID and user to a procedure, read back an integer result code, and
 * turn any nonzero code into a fixed message. lock and unlock turn that message into an exception.
 * lockStatus joins the record's row to the user table to describe who holds the lock. Each method
 * takes its own connection from DBUtil and closes it before returning.
 */
package com.evletix.intserv.basic.runtime.event;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

@Deprecated
public class RecLock {
	
	public static Log log = LogFactory.getLog(RecLock.class);

	/** 按表名和记录ID条件进行加锁
	 * @param tab 要加锁的表的英文缩写
	 * @param id 要加锁的记录ID
	 * @param user 加锁的用户名
	 * @return 加锁成功返回1
	 * @throws Exception 加锁失败时抛出，消息为错误信息
	 */
	public static long lock(String tab,String id,String user) throws Exception
	{
		// lock2 returns null only when the procedure reported code 0, so 1 means success; any
		// message becomes the exception text.
		String msg=lock2(tab,id,user);
		if(msg==null) return 1;
		else throw new Exception(msg);
	}
	
	/** 按表名和记录ID条件进行加锁
	 * @param tab 要加锁的表的英文缩写
	 * @param id 要加锁的记录ID
	 * @param user 加锁的用户名
	 * @return 返回加锁的结果信息，如果加锁成功，返回null;加锁失败返回错误信息
	 */
	public static String lock2(String tab,String id,String user) throws Exception
	{
		Connection conn=DBUtil.getConnection();
		CallableStatement stmt=null;
		try
		{
			// Parameters 4 and 5 are output parameters; only the integer code in slot 4 is read,
			// and the text in slot 5 is ignored.
			stmt=conn.prepareCall("{call pkg_sys.rec_lock(?,?,?,?,?)}");
			stmt.setString(1,tab);
			stmt.setString(2,id);
			stmt.setString(3,user);
			stmt.registerOutParameter(4,oracle.jdbc.OracleTypes.INTEGER);
			stmt.registerOutParameter(5,oracle.jdbc.OracleTypes.VARCHAR);
			stmt.executeUpdate();
			int code=stmt.getInt(4);
			// Every nonzero code, whatever its value, yields this same message.
			if(code!=0) return "该记录已被其他用户锁定，您不可以操作。";
			return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			 // Runs on both the success and exception paths; no result set is open here, hence the
			 // null.
			 DBUtil.close(null,stmt,conn);
		}
	}
	
	/** 获取表记录的加锁状态
	 * @param tab 表的英文缩写
	 * @param id 记录ID条件
	 * @return 返回加锁状态的文字描述
	 */
	public static String lockStatus(String tab,String id)
	{
		String status="";
		Connection conn=DBUtil.getConnection();
		ResultSet rs=null;
		PreparedStatement stmt=null;
		String sql=null;
		try
		{
			// tab is used as the table name and id as the whole where clause, so id must be a full
			// condition rather than a bare value. lock_status is null when sys_dealing is not 'Y'.
			sql="with v_clerk as\n"+
					"( select sys_dealing,sys_event_clerk from "+tab+" where "+id+")\n"+
					"select case when a.sys_dealing='Y' then '加锁人:'||real_name||'('||user_name||')'\n"+
					"            end lock_status\n"+
					"  from v_clerk a,fs_user b\n"+
					"  where a.sys_event_clerk=b.user_id\n";
			stmt=conn.prepareStatement(sql);
			rs=stmt.executeQuery();
			// Only the first matching row is read; with no row the status stays the empty string.
			if(rs.next())
			{
				status=rs.getString("lock_status");
			}
		}
		catch(Exception e)
		{
			// Errors are logged and swallowed, so callers get the empty string instead of an
			// exception.
			log.error(sql);
			log.error(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			DBUtil.close(rs,stmt,conn);
		}
		return status;
	}
	
	/** 按表名和记录ID条件进行解锁
	 * @param tab 要解锁的表的英文缩写
	 * @param id 要解锁的记录ID
	 * @param user 解锁的用户名
	 * @return 解锁成功返回1
	 * @throws Exception 解锁失败时抛出，消息为错误信息
	 */
	public static long unlock(String tab,String id,String user) throws Exception
	{
		// Same contract as lock: 1 on success, otherwise an exception carrying unlock2's message.
		String msg=unlock2(tab,id,user);
		if(msg==null) return 1;
		else throw new Exception(msg);
	}
	
	/** 按表名和记录ID条件进行解锁
	 * @param tab 要解锁的表的英文缩写
	 * @param id 要解锁的记录ID
	 * @param user 解锁的用户名
	 * @return 返回解锁的结果信息，如果解锁成功，返回null;解锁失败返回错误信息
	 */
	public static String unlock2(String tab,String id,String user) throws Exception
	{
		Connection conn=DBUtil.getConnection();
		CallableStatement stmt=null;
		try
		{
			stmt=conn.prepareCall("{call pkg_sys.rec_unlock(?,?,?,?,?)}");
			stmt.setString(1,tab);
			stmt.setString(2,id);
			stmt.setString(3,user);
			stmt.registerOutParameter(4,oracle.jdbc.OracleTypes.INTEGER);
			stmt.registerOutParameter(5,oracle.jdbc.OracleTypes.VARCHAR);
			stmt.executeUpdate();
			int code=stmt.getInt(4);
			// A failed unlock reports the same message text as a failed lock.
			if(code!=0) return "该记录已被其他用户锁定，您不可以操作。";
			return null;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			 DBUtil.close(null,stmt,conn);
		}
	}
}
