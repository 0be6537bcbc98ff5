/*
 * Reads and writes rows of the EIS_MOBI_SESSION_INFO table, mapping its 22 columns to
 * EisMobiSessionInfoVO fields, with USER_ID as the key carried by EisMobiSessionInfoPK. Each
 * method except fetch takes its own connection from DBUtil and closes it with its statement in a
 * finally block, so the methods share no state and may be called in any order. Single-row writes
 * and deletes demand exactly one affected row, and batch writes check each row's result. Any
 * failure is logged and rethrown. load reads a row through fetch, which can also map rows from a
 * caller's own ResultSet.
 */
package com.evletix.intserv.mservice.model.eismobisessioninfo;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import lombok.SneakyThrows;

/**
 * 
 * @description P客户端登录表 ORM代码
 * 
 */
public class EisMobiSessionInfoDAO {
	public static Log log = LogFactory.getLog(EisMobiSessionInfoDAO.class);

	@SneakyThrows
	public static void batchCreate(List vlistParticipant) {
		// A null or empty list returns before any connection is taken, so nothing is opened or
		// logged.
		if (vlistParticipant == null || vlistParticipant.size() == 0) {
			return;
		}
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = conn
					.prepareStatement("insert into EIS_MOBI_SESSION_INFO (USER_ID,USER_NAME,REAL_NAME,CERTI_CODE,USER_CATE,HEAD_ID,ORGAN_ID,DEPT_CODE,PASSWORD,RAW_STAFF_ID,PWD_CHANGE,DISABLED,LATEST_ACTIVE_TIME,IS_LOCKED,ENCRYPTION,LOCKED_TIME,LOCKED_TYPE,IS_FIRST_LOGIN,FAILTIMES,IS_ALIVE,PLANT_ID,RAW_STAFF_CODE) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			for (int i = 0; i < vlistParticipant.size(); i++) {
				// The list is raw, so every element must be an EisMobiSessionInfoVO. Any other
				// type throws ClassCastException, which is logged and rethrown like a database
				// error.
				EisMobiSessionInfoVO vo = (EisMobiSessionInfoVO) vlistParticipant
						.get(i);
				// temp restarts at 0 for each row, and the pre-increment yields parameter indexes
				// 1 to 22 in the order of the column list. A new column needs its setter at the
				// matching position.
				int temp = 0;
				ps.setLong(++temp, vo.getUserId());
				ps.setString(++temp, vo.getUserName());
				ps.setString(++temp, vo.getRealName());
				ps.setString(++temp, vo.getCertiCode());
				ps.setBigDecimal(++temp, vo.getUserCate());
				ps.setBigDecimal(++temp, vo.getHeadId());
				ps.setString(++temp, vo.getOrganId());
				ps.setString(++temp, vo.getDeptCode());
				ps.setString(++temp, vo.getPassword());
				ps.setBigDecimal(++temp, vo.getRawStaffId());
				ps.setTimestamp(++temp, vo.getPwdChange());
				ps.setString(++temp, vo.getDisabled());
				ps.setTimestamp(++temp, vo.getLatestActiveTime());
				ps.setBigDecimal(++temp, vo.getIsLocked());
				ps.setBigDecimal(++temp, vo.getEncryption());
				ps.setTimestamp(++temp, vo.getLockedTime());
				ps.setBigDecimal(++temp, vo.getLockedType());
				ps.setBigDecimal(++temp, vo.getIsFirstLogin());
				ps.setBigDecimal(++temp, vo.getFailtimes());
				ps.setString(++temp, vo.getIsAlive());
				ps.setBigDecimal(++temp, vo.getPlantId());
				ps.setString(++temp, vo.getRawStaffCode());
				ps.addBatch();
			}
			// executeBatch returns one count per addBatch call in the same order, so res[i]
			// belongs to list element i.
			int res[] = ps.executeBatch();
			for (int i = 0; i < res.length; i++) {
				// A row passes when the driver reports exactly one affected row or
				// SUCCESS_NO_INFO, which some drivers return for batched statements. For example,
				// a count of 0 at index 3 throws with the fourth VO's toString in the message.
				if (res[i] != 1 && res[i] != Statement.SUCCESS_NO_INFO) {
					throw new Exception(
							"DAOBatchCreate: EisMobiSessionInfoDAO("
									+ ((EisMobiSessionInfoVO) vlistParticipant
											.get(i)).toString()
									+ ") not found");
				}
			}
		} catch (Exception e) {
			log.error("DAO Batch Create Error", e);
			// The exception is rethrown unchanged after logging, so callers still see the JDBC or
			// validation error itself.
			throw e;
		} finally {
			// Runs on success and failure alike; null is passed because no ResultSet is opened
			// here.
			DBUtil.close(null, ps, conn);
		}
	}

	/**
	 * Updates every VO in the list by USER_ID as one batch; it never inserts a missing row.
	 */
	@SneakyThrows
	public static void batchStore(List vlistParticipant) {
		if (vlistParticipant == null || vlistParticipant.size() == 0) {
			return;
		}
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;

		try {
			ps = conn
					.prepareStatement("update EIS_MOBI_SESSION_INFO set USER_NAME = ? ,REAL_NAME = ? ,CERTI_CODE = ? ,USER_CATE = ? ,HEAD_ID = ? ,ORGAN_ID = ? ,DEPT_CODE = ? ,PASSWORD = ? ,RAW_STAFF_ID = ? ,PWD_CHANGE = ? ,DISABLED = ? ,LATEST_ACTIVE_TIME = ? ,IS_LOCKED = ? ,ENCRYPTION = ? ,LOCKED_TIME = ? ,LOCKED_TYPE = ? ,IS_FIRST_LOGIN = ? ,FAILTIMES = ? ,IS_ALIVE = ? ,PLANT_ID = ? ,RAW_STAFF_CODE = ?  where USER_ID = ? ");

			for (int i = 0; i < vlistParticipant.size(); i++) {
				EisMobiSessionInfoVO vo = (EisMobiSessionInfoVO) vlistParticipant
						.get(i);
				// USER_ID is bound last, at index 22, because its placeholder sits in the where
				// clause after the 21 set columns.
				int temp = 0;
				ps.setString(++temp, vo.getUserName());
				ps.setString(++temp, vo.getRealName());
				ps.setString(++temp, vo.getCertiCode());
				ps.setBigDecimal(++temp, vo.getUserCate());
				ps.setBigDecimal(++temp, vo.getHeadId());
				ps.setString(++temp, vo.getOrganId());
				ps.setString(++temp, vo.getDeptCode());
				ps.setString(++temp, vo.getPassword());
				ps.setBigDecimal(++temp, vo.getRawStaffId());
				ps.setTimestamp(++temp, vo.getPwdChange());
				ps.setString(++temp, vo.getDisabled());
				ps.setTimestamp(++temp, vo.getLatestActiveTime());
				ps.setBigDecimal(++temp, vo.getIsLocked());
				ps.setBigDecimal(++temp, vo.getEncryption());
				ps.setTimestamp(++temp, vo.getLockedTime());
				ps.setBigDecimal(++temp, vo.getLockedType());
				ps.setBigDecimal(++temp, vo.getIsFirstLogin());
				ps.setBigDecimal(++temp, vo.getFailtimes());
				ps.setString(++temp, vo.getIsAlive());
				ps.setBigDecimal(++temp, vo.getPlantId());
				ps.setString(++temp, vo.getRawStaffCode());
				ps.setLong(++temp, vo.getUserId());
				ps.addBatch();
			}
			int res[] = ps.executeBatch();
			for (int i = 0; i < res.length; i++) {
				// For an update, a count of 0 means no row had that USER_ID, and the message names
				// that list element.
				if (res[i] != 1 && res[i] != Statement.SUCCESS_NO_INFO) {
					throw new Exception(
							"DAOBatchStore: EisMobiSessionInfoDAO("
									+ ((EisMobiSessionInfoVO) vlistParticipant
											.get(i)).toString()
									+ ") not found");
				}
			}
		} catch (Exception e) {
			log.error("DAO Batch Store Error", e);
			throw e;
		} finally {
			DBUtil.close(null, ps, conn);
		}
	}

	/**
	 * Inserts a single row and returns a key built from the VO's USER_ID, reached only when the
	 * insert reported one row.
	 */
	@SneakyThrows
	public static EisMobiSessionInfoPK create(EisMobiSessionInfoVO vo) {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = conn
					.prepareStatement("insert into EIS_MOBI_SESSION_INFO (USER_ID,USER_NAME,REAL_NAME,CERTI_CODE,USER_CATE,HEAD_ID,ORGAN_ID,DEPT_CODE,PASSWORD,RAW_STAFF_ID,PWD_CHANGE,DISABLED,LATEST_ACTIVE_TIME,IS_LOCKED,ENCRYPTION,LOCKED_TIME,LOCKED_TYPE,IS_FIRST_LOGIN,FAILTIMES,IS_ALIVE,PLANT_ID,RAW_STAFF_CODE) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			int temp = 0;
			ps.setLong(++temp, vo.getUserId());
			ps.setString(++temp, vo.getUserName());
			ps.setString(++temp, vo.getRealName());
			ps.setString(++temp, vo.getCertiCode());
			ps.setBigDecimal(++temp, vo.getUserCate());
			ps.setBigDecimal(++temp, vo.getHeadId());
			ps.setString(++temp, vo.getOrganId());
			ps.setString(++temp, vo.getDeptCode());
			ps.setString(++temp, vo.getPassword());
			ps.setBigDecimal(++temp, vo.getRawStaffId());
			ps.setTimestamp(++temp, vo.getPwdChange());
			ps.setString(++temp, vo.getDisabled());
			ps.setTimestamp(++temp, vo.getLatestActiveTime());
			ps.setBigDecimal(++temp, vo.getIsLocked());
			ps.setBigDecimal(++temp, vo.getEncryption());
			ps.setTimestamp(++temp, vo.getLockedTime());
			ps.setBigDecimal(++temp, vo.getLockedType());
			ps.setBigDecimal(++temp, vo.getIsFirstLogin());
			ps.setBigDecimal(++temp, vo.getFailtimes());
			ps.setString(++temp, vo.getIsAlive());
			ps.setBigDecimal(++temp, vo.getPlantId());
			ps.setString(++temp, vo.getRawStaffCode());

			// Any count other than exactly one is treated as failure and goes through the same
			// log-and-rethrow path.
			if (ps.executeUpdate() != 1) {
				throw new Exception("DAOCreate: EisMobiSessionInfoDAO("
						+ vo.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO Create Error", e);
			throw e;
		} finally {
			DBUtil.close(null, ps, conn);
		}

		return new EisMobiSessionInfoPK(vo.getUserId());
	}

	/**
	 * Maps the current row of a ResultSet the caller has already positioned with next(). Columns
	 * are read by name, so select * works. The ResultSet is neither advanced nor closed. getLong
	 * yields 0 for a SQL NULL USER_ID, while the object getters yield null.
	 */
	@SneakyThrows
	public static EisMobiSessionInfoVO fetch(ResultSet rs) {
		EisMobiSessionInfoVO vo = new EisMobiSessionInfoVO();
		vo.setUserId(rs.getLong("USER_ID"));
		vo.setUserName(rs.getString("USER_NAME"));
		vo.setRealName(rs.getString("REAL_NAME"));
		vo.setCertiCode(rs.getString("CERTI_CODE"));
		vo.setUserCate(rs.getBigDecimal("USER_CATE"));
		vo.setHeadId(rs.getBigDecimal("HEAD_ID"));
		vo.setOrganId(rs.getString("ORGAN_ID"));
		vo.setDeptCode(rs.getString("DEPT_CODE"));
		vo.setPassword(rs.getString("PASSWORD"));
		vo.setRawStaffId(rs.getBigDecimal("RAW_STAFF_ID"));
		vo.setPwdChange(rs.getTimestamp("PWD_CHANGE"));
		vo.setDisabled(rs.getString("DISABLED"));
		vo.setLatestActiveTime(rs.getTimestamp("LATEST_ACTIVE_TIME"));
		vo.setIsLocked(rs.getBigDecimal("IS_LOCKED"));
		vo.setEncryption(rs.getBigDecimal("ENCRYPTION"));
		vo.setLockedTime(rs.getTimestamp("LOCKED_TIME"));
		vo.setLockedType(rs.getBigDecimal("LOCKED_TYPE"));
		vo.setIsFirstLogin(rs.getBigDecimal("IS_FIRST_LOGIN"));
		vo.setFailtimes(rs.getBigDecimal("FAILTIMES"));
		vo.setIsAlive(rs.getString("IS_ALIVE"));
		vo.setPlantId(rs.getBigDecimal("PLANT_ID"));
		vo.setRawStaffCode(rs.getString("RAW_STAFF_CODE"));
		return vo;
	}

	/**
	 * Only checks that a row with the key exists. It returns the same key object passed in, not
	 * one read from the table, and a missing row raises an exception instead of returning null.
	 */
	@SneakyThrows
	public static EisMobiSessionInfoPK findByPrimaryKey(
			EisMobiSessionInfoPK voPK) {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = conn
					.prepareStatement("select USER_ID from EIS_MOBI_SESSION_INFO where USER_ID = ? ");
			// A null voPK fails here after the connection is taken. The NullPointerException is
			// logged and rethrown, and finally still closes the connection.
			ps.setLong(1, voPK.getUserId());
			rs = ps.executeQuery();

			if (!rs.next()) {
				throw new Exception(
						"DAOFindByPrimaryKey: EisMobiSessionInfoDAO("
								+ voPK.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO findByPrimaryKey Error", e);
			throw e;
		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return voPK;
	}

	/**
	 * Loads the full row for the key, or throws when no row matches, so the result is never null.
	 */
	@SneakyThrows
	public static EisMobiSessionInfoVO load(EisMobiSessionInfoPK voPK) {
		EisMobiSessionInfoVO vo = null;
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			ps = conn
					.prepareStatement("select * from EIS_MOBI_SESSION_INFO where USER_ID = ? ");
			ps.setLong(1, voPK.getUserId());
			rs = ps.executeQuery();

			// Only the first matching row is read. Any further rows for the same USER_ID are
			// ignored.
			if (rs.next()) {
				vo = fetch(rs);
			} else {
				throw new Exception("DAOLoad: EisMobiSessionInfoDAO("
						+ voPK.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO Load Error", e);
			throw e;
		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return vo;
	}

	/**
	 * Deletes the row with the key's USER_ID and throws when the delete affects anything other
	 * than exactly one row, including zero.
	 */
	@SneakyThrows
	public static void remove(EisMobiSessionInfoPK voPK) {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;

		try {
			ps = conn
					.prepareStatement("delete from EIS_MOBI_SESSION_INFO where USER_ID = ? ");
			ps.setLong(1, voPK.getUserId());
			if (ps.executeUpdate() != 1) {
				throw new Exception("DAORemove: EisMobiSessionInfoDAO("
						+ voPK.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO Remove Error", e);
			throw e;
		} finally {
			DBUtil.close(null, ps, conn);
		}
	}

	/**
	 * Single-row form of batchStore. Every column except USER_ID is overwritten from the VO, so
	 * null fields write NULL, and a missing row throws instead of being inserted.
	 */
	@SneakyThrows
	public static void store(EisMobiSessionInfoVO vo) {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = conn
					.prepareStatement("update EIS_MOBI_SESSION_INFO set USER_NAME = ? ,REAL_NAME = ? ,CERTI_CODE = ? ,USER_CATE = ? ,HEAD_ID = ? ,ORGAN_ID = ? ,DEPT_CODE = ? ,PASSWORD = ? ,RAW_STAFF_ID = ? ,PWD_CHANGE = ? ,DISABLED = ? ,LATEST_ACTIVE_TIME = ? ,IS_LOCKED = ? ,ENCRYPTION = ? ,LOCKED_TIME = ? ,LOCKED_TYPE = ? ,IS_FIRST_LOGIN = ? ,FAILTIMES = ? ,IS_ALIVE = ? ,PLANT_ID = ? ,RAW_STAFF_CODE = ?  where USER_ID = ? ");
			int temp = 0;
			ps.setString(++temp, vo.getUserName());
			ps.setString(++temp, vo.getRealName());
			ps.setString(++temp, vo.getCertiCode());
			ps.setBigDecimal(++temp, vo.getUserCate());
			ps.setBigDecimal(++temp, vo.getHeadId());
			ps.setString(++temp, vo.getOrganId());
			ps.setString(++temp, vo.getDeptCode());
			ps.setString(++temp, vo.getPassword());
			ps.setBigDecimal(++temp, vo.getRawStaffId());
			ps.setTimestamp(++temp, vo.getPwdChange());
			ps.setString(++temp, vo.getDisabled());
			ps.setTimestamp(++temp, vo.getLatestActiveTime());
			ps.setBigDecimal(++temp, vo.getIsLocked());
			ps.setBigDecimal(++temp, vo.getEncryption());
			ps.setTimestamp(++temp, vo.getLockedTime());
			ps.setBigDecimal(++temp, vo.getLockedType());
			ps.setBigDecimal(++temp, vo.getIsFirstLogin());
			ps.setBigDecimal(++temp, vo.getFailtimes());
			ps.setString(++temp, vo.getIsAlive());
			ps.setBigDecimal(++temp, vo.getPlantId());
			ps.setString(++temp, vo.getRawStaffCode());
			ps.setLong(++temp, vo.getUserId());

			if (ps.executeUpdate() != 1) {
				throw new Exception("DAOStore: EisMobiSessionInfoDAO("
						+ vo.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO Store Error", e);
			throw e;
		} finally {
			DBUtil.close(null, ps, conn);
		}
	}
}
