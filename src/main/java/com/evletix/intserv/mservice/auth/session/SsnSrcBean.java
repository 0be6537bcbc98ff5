/*
 * Reads a user's session record joined with each of its device rows and turns each joined row into
 * an ISUserExt, adding module rows and module URLs loaded by the user's id. It also moves the
 * latest active time of a live user. getUserExt runs one outer query and, for each row, two more
 * queries on the same connection. It returns the object built from the last row, or null when
 * nothing matches. Both public methods rethrow failures through sneakyThrow, so callers can
 * receive checked exceptions that are not declared.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.auth.user.ISUserExt;
import com.evletix.intserv.mservice.instep.version.VsnSrcBean;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SsnSrcBean {
	
	public static Log logger = LogFactory.getLog(VsnSrcBean.class);
	
	/**
	 * 根据用户名查询出用户信息并封装成扩展的用户信息
	 */
	public static ISUserExt getUserExt(String userName) {
		// These buffers and collections are made once, before the loop. Each row of the user and
		// device join empties the SQL buffers and the module list before reusing them.
		StringBuffer userSb = new StringBuffer();
		StringBuffer moduleSb = new StringBuffer();
		List moduleList = new ArrayList();		
		StringBuffer urlSb = new StringBuffer();
		// This set is never cleared. When a user has several device rows, each pass adds the URLs
		// again, and the set drops the repeats because every pass queries the same user id.
		Set moduleUrlSet = new HashSet();
		// Stays null when the join finds no row, and the caller receives that null.
		ISUserExt mo = null;
		ResultSet rs = null;
		PreparedStatement pstmt = null;
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			
			userSb.append("SELECT SO.USER_ID AID,SO.USER_NAME,SO.REAL_NAME, ")
			      .append("SO.CERTI_CODE,SO.USER_CATE,SO.HEAD_ID,SO.ORGAN_ID, ")
			      .append("SO.DEPT_CODE,SO.PASSWORD,SO.RAW_STAFF_ID,SO.PWD_CHANGE, ")
			      .append("SO.DISABLED,SO.LATEST_ACTIVE_TIME,SO.IS_LOCKED,SO.ENCRYPTION, ")
			      .append("SO.LOCKED_TIME,SO.LOCKED_TYPE,SO.IS_FIRST_LOGIN,SO.FAILTIMES, ")
			      .append("SO.IS_ALIVE,SO.RAW_STAFF_CODE,NE.DEVICE_CODE,NE.DEVICE_TYPE,NE.AUTH_TOKEN ")
			      .append("FROM EIS_MOBI_SESSION_INFO SO, EIS_MOBI_SESSION_DEVICE NE ")
			      .append("WHERE SO.USER_ID = NE.USER_ID AND SO.USER_NAME = ? ");

			pstmt = conn.prepareStatement(userSb.toString());

			pstmt.setString(1, userName);
			rs = pstmt.executeQuery();
			// A user with several device rows makes several passes. Each pass builds a new
			// ISUserExt and replaces mo, so only the device fields of the last row the database
			// returns reach the caller.
			while (rs.next()) {

				mo = new ISUserExt();
				//AID  用户编号
				String userId = rs.getString("AID");
				mo.setUserId(userId);
				//USER_NAME 用户登录名
				mo.setUserName(rs.getString("USER_NAME"));
				//REAL_NAME 用户真实姓名
				mo.setRealName(rs.getString("REAL_NAME"));
				//CERTI_CODE 证号
				mo.setCertiCode(rs.getString("CERTI_CODE"));
				//USER_CATE  用户类型   00-员工  AA-管理员
				mo.setUserCate(rs.getString("USER_CATE"));
				//HEAD_ID  主体编号
				mo.setHeadId(rs.getString("HEAD_ID"));
				//ORGAN_ID 机构编号
				mo.setOrganId(rs.getString("ORGAN_ID"));
				//DEPT_CODE 部门编号
				mo.setDeptCode(rs.getString("DEPT_CODE"));
				// 用户密码
				mo.setPassword(rs.getString("PASSWORD"));
				//RAW_STAFF_ID 业务系统员工编码
				mo.setRawStaffId(rs.getString("RAW_STAFF_ID"));
				//业务系统员工代码
				mo.setRawStaffCode(rs.getString("RAW_STAFF_CODE"));
				//PWD_CHANGE 最近一次密码修改时间
				mo.setPwdChange(rs.getTimestamp("PWD_CHANGE"));
				//DISABLED 是否失效
				mo.setDisabled(rs.getString("DISABLED"));
				//LATEST_ACTIVE_TIME 最有一次登录时间
				mo.setLatestLoginTime(rs.getTimestamp("LATEST_ACTIVE_TIME"));
				//IS_LOCKED 是否锁定
				mo.setIsLocked(rs.getString("IS_LOCKED"));
				//ENCRYPTION 加密类型 
				mo.setEncryption(rs.getString("ENCRYPTION"));
				//LOCKED_TIME 锁定时间
				mo.setLockedTime(rs.getTimestamp("LOCKED_TIME"));
				//LOCKED_TYPE 锁定类型 
				mo.setLockedType(rs.getString("LOCKED_TYPE"));
				//IS_FIRST_LOGIN 是否第一次登录
				mo.setIsFirstLogin(rs.getString("IS_FIRST_LOGIN"));
				//FAILTIMES 登录失败次数
				mo.setFailTimes(rs.getString("FAILTIMES"));
				//是否会话活跃
				mo.setIsActive(rs.getString("IS_ALIVE"));
				//设备代码
				mo.setDeviceCode(rs.getString("DEVICE_CODE"));
				//设备类型
				mo.setDeviceType(rs.getString("DEVICE_TYPE"));
				//交互过程中认证令牌
				mo.setAuthToken(rs.getString("AUTH_TOKEN"));

				// 查询用户员工的模块权限信息
				moduleSb.setLength(0);
				moduleList.clear();
				moduleSb.append("SELECT T.USER_ID,T.MODULE_ID,T.PARENT_ID,T.PLANT_ID, ")
				        .append("T.MODULE_NAME, T.VIEW_ORDER,T.IS_LEAF,T.URL, T.LEVEL_NUM ")
				        .append("FROM EIS_MOBI_SESSION_MODULE T WHERE USER_ID = ? ");

				// Opened on the same connection while the outer result set is still being read.
				PreparedStatement pstmt2 = conn.prepareStatement(moduleSb.toString());
				pstmt2.setString(1, userId);
				ResultSet rs2 = pstmt2.executeQuery();

				while (rs2.next()) {
					Map rowMap = new HashMap();
					rowMap.put("moduleId", rs2.getString("MODULE_ID"));
					rowMap.put("parentId", rs2.getString("PARENT_ID"));
					rowMap.put("moduleName", rs2.getString("MODULE_NAME"));
					// VIEW_ORDER and LEVEL_NUM are read as text and parsed, so "3" becomes
					// BigDecimal 3. A null or non-numeric value throws here, and the catch below
					// then ends the whole lookup.
					rowMap.put("listOrder", new BigDecimal(rs2.getString("VIEW_ORDER")));
					rowMap.put("leaf", rs2.getString("IS_LEAF"));
					rowMap.put("url", rs2.getString("URL"));
					rowMap.put("level", new BigDecimal(rs2.getString("LEVEL_NUM")));

					moduleList.add(rowMap);
				}

				// Every device row gets the same list object, which is emptied at the start of each row.
				mo.setModuleList(moduleList);

				// 关闭
				if (rs2 != null) {
					rs2.close();
				}
				if (pstmt2 != null) {
					pstmt2.close();
				}
				
				// 查询用户员工的模块URL信息
				urlSb.setLength(0);
				urlSb.append("SELECT T.URL ")
				        .append("FROM EIS_MOBI_SESSION_MODULE_URL T WHERE USER_ID = ? ");

				PreparedStatement pstmt3 = conn.prepareStatement(urlSb.toString());
				pstmt3.setString(1, userId);
				ResultSet rs3= pstmt3.executeQuery();

				while (rs3.next()) {
					
					moduleUrlSet.add(rs3.getString("URL"));
				}

				// The same set instance is given to every ISUserExt built in the loop.
				mo.setModuleUrlSet(moduleUrlSet);

				// 关闭
				if (rs3 != null) {
					rs3.close();
				}
				if (pstmt3 != null) {
					pstmt3.close();
				}
			}

		} catch (Exception e) {
			logger.error(e);
			e.printStackTrace();
			// The new Exception keeps only the original message after the prefix and does not
			// attach the cause, so the original stack trace is seen only through printStackTrace.
			throw sneakyThrow(new Exception("查询用户会话信息：" + e.getMessage()));
		} finally {
			// Closes the outer result set, statement and connection on every path. The inner
			// statements are closed inside the loop.
			DBUtil.close(rs, pstmt, conn);
		}
		return mo;
	}
	
	
	/**
	 * 更新扩展用户信息中的最近激活时间
	 */
	public static void updateUserExtActiveTime(String userName, String actimDate,String timeLimit) {

		// Has no initial value because the second try is reached only after getConnection
		// succeeds.
		Connection conn;
		PreparedStatement pstmt = null;

		// 获取连接失败时直接抛出，不记录日志
		try {
			conn = DBUtil.getConnection();
		} catch (Exception e) {
			throw sneakyThrow(e);
		}

		try {
			// In Oracle, SYSDATE minus a date gives a number of days, and adding that number to
			// the second date gives a date. The result is timeLimit moved forward by the time
			// since actimDate: if now is two hours after actimDate, the column becomes timeLimit
			// plus two hours. Only rows whose IS_ALIVE is 'Y' change.
			pstmt = conn.prepareStatement("UPDATE EIS_MOBI_SESSION_INFO SET LATEST_ACTIVE_TIME = SYSDATE-TO_DATE(?,'YYYY-MM-DD HH24:MI:SS')+TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS')  WHERE USER_NAME = ? AND IS_ALIVE='Y' ");
			pstmt.setString(1, actimDate);
			pstmt.setString(2, timeLimit);
			pstmt.setString(3, userName);
			// The update count is not read, so a name with no live row passes without any error.
			pstmt.executeUpdate();

		} catch (Exception e) {
			logger.error("DAO update Error", e);
			throw sneakyThrow(e);
		} finally {
			DBUtil.close(null, pstmt, conn);
		}
	}

	/**
	 * 在不声明受检异常的情况下抛出异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At call sites without a throws clause, T is inferred as RuntimeException, so the
		// compiler does not ask for a declaration. The cast is erased at runtime, so the original
		// exception, checked or not, is what propagates. The RuntimeException return type only
		// lets callers write throw, which marks the path as ended; the method never returns.
		throw (T) thrown;
	}
	
}
