/*
 * Maps rows of the EIS_MOBI_APP_TYPE table, keyed by APP_TYPE, to EisMobiAppTypeVO objects and
 * back through JDBC. It supports single and batched insert and update, a key lookup, a full load
 * and a delete. Every method except fetch takes its own connection from DBUtil, prepares one
 * statement and hands the statement, any result set and the connection to DBUtil.close in a
 * finally block, so no state is kept between calls. Each of those methods checks the row count it
 * gets back and throws an Exception ending in "not found" when the count is wrong, logging
 * Exceptions before rethrowing them.
 */
package com.evletix.intserv.mservice.model.eismobiapptype;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

public class EisMobiAppTypeDAO {

	/**
	 * Shared logger; each catch block writes the failure here before rethrowing it.
	 */
	public static Log log = LogFactory
			.getLog(com.evletix.intserv.mservice.model.eismobiapptype.EisMobiAppTypeDAO.class);


	/**
	 * Inserts every VO in one JDBC batch; a null or empty list returns before any connection is
	 * taken. Each element must be an EisMobiAppTypeVO or the cast throws ClassCastException, which
	 * is logged and rethrown.
	 */
	public static void batchCreate(List lstVOs) throws Throwable {

		if (lstVOs == null || lstVOs.size() == 0)
			return;
		// Taken outside the try, so a failure here propagates without the log call or the close in
		// finally.
		Connection objConn = DBUtil.getConnection();
		PreparedStatement objStmt = null;
		// The 13 placeholders follow the column list, and the setters below use the same
		// positions, so a column added here needs a setter at the matching index.
		String Q = "insert into EIS_MOBI_APP_TYPE (APP_TYPE,APP_CATE,APP_NAME,APP_ABBR,APP_SCHEMA,STORE_PATH,ICON_FILE,IS_PRODUCT," +
"OS_TYPE,DEVICE_TYPE,APP_STATUS,LOAD_COUNT,PLANT_ID) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try {
			objStmt = objConn.prepareStatement(Q);
			for (int i = 0; i < lstVOs.size(); i++) {
				EisMobiAppTypeVO eismobiapptypevo = (EisMobiAppTypeVO) lstVOs
						.get(i);

				objStmt.setLong(1, eismobiapptypevo.getAppType());
				objStmt.setBigDecimal(2,eismobiapptypevo.getAppCate());
				objStmt.setString(3,eismobiapptypevo.getAppName());
				objStmt.setString(4,eismobiapptypevo.getAppAbbr());
				objStmt.setString(5,eismobiapptypevo.getAppSchema());
				objStmt.setString(6,eismobiapptypevo.getStorePath());
				objStmt.setString(7,eismobiapptypevo.getIconFile());
				objStmt.setBigDecimal(8,eismobiapptypevo.getIsProduct());
				objStmt.setBigDecimal(9,eismobiapptypevo.getOsType());
				objStmt.setBigDecimal(10,eismobiapptypevo.getDeviceType());
				objStmt.setBigDecimal(11,eismobiapptypevo.getAppStatus());
				objStmt.setBigDecimal(12,eismobiapptypevo.getLoadCount());
				objStmt.setBigDecimal(13,eismobiapptypevo.getPlantId());

				objStmt.addBatch();
			}
			// One count per queued row in list order, which lets index i below name the VO whose
			// row failed.
			int[] resultArray = objStmt.executeBatch();
			for (int i = 0; i < resultArray.length; i++) {
				// A row passes with a count of 1 or SUCCESS_NO_INFO, which means the driver ran it
				// but gave no count. For example, a count of 0 at index 2 throws with the third
				// VO's toString. The check runs after the whole batch has executed and stops at
				// the first bad count.
				if (resultArray[i] != 1
						&& resultArray[i] != Statement.SUCCESS_NO_INFO) {
					throw new Exception("DAOBatchCreate: EisMobiAppTypeDAO("
							+ ((EisMobiAppTypeVO) lstVOs.get(i)).toString()
							+ ") not found");
				}
			}

		} catch (Exception e) {
			log.error("DAO Batch Create Error", e);
			throw e;
		} finally {
			// No result set is opened, so null goes in its place.
			DBUtil.close(null, objStmt, objConn);
		}
	}


	/**
	 * Updates each VO's row by APP_TYPE in one batch, with the same empty-list, cast and count
	 * rules as batchCreate. A VO whose APP_TYPE matches no row yields a count of 0 and makes the
	 * method throw.
	 */
	public static void batchStore(List lstVOs) throws Throwable {

		if (lstVOs == null || lstVOs.size() == 0)
			return;
		Connection objConn = DBUtil.getConnection();
		PreparedStatement objStmt = null;
		// APP_TYPE is the WHERE key and not a SET column, so it is bound last at position 13 while
		// the other twelve fields take positions 1 to 12 in SET order.
		String Q = "update EIS_MOBI_APP_TYPE set APP_CATE = ? ,APP_NAME = ? ,APP_ABBR = ? ,APP_SCHEMA = ? " +
",STORE_PATH = ? ,ICON_FILE = ? ,IS_PRODUCT = ? ,OS_TYPE = ? ,DEVICE_TYPE = ? ,APP_STATUS = ? " +
",LOAD_COUNT = ? ,PLANT_ID = ?  where APP_TYPE = ? ";
		try {
			objStmt = objConn.prepareStatement(Q);
			for (int i = 0; i < lstVOs.size(); i++) {
				EisMobiAppTypeVO eismobiapptypevo = (EisMobiAppTypeVO) lstVOs
						.get(i);

				objStmt.setBigDecimal(1,eismobiapptypevo.getAppCate());
				objStmt.setString(2,eismobiapptypevo.getAppName());
				objStmt.setString(3,eismobiapptypevo.getAppAbbr());
				objStmt.setString(4,eismobiapptypevo.getAppSchema());
				objStmt.setString(5,eismobiapptypevo.getStorePath());
				objStmt.setString(6,eismobiapptypevo.getIconFile());
				objStmt.setBigDecimal(7,eismobiapptypevo.getIsProduct());
				objStmt.setBigDecimal(8,eismobiapptypevo.getOsType());
				objStmt.setBigDecimal(9,eismobiapptypevo.getDeviceType());
				objStmt.setBigDecimal(10,eismobiapptypevo.getAppStatus());
				objStmt.setBigDecimal(11,eismobiapptypevo.getLoadCount());
				objStmt.setBigDecimal(12,eismobiapptypevo.getPlantId());

				objStmt.setLong(13, eismobiapptypevo.getAppType());
				objStmt.addBatch();
			}
			int[] resultArray = objStmt.executeBatch();
			for (int i = 0; i < resultArray.length; i++) {
				if (resultArray[i] != 1
						&& resultArray[i] != Statement.SUCCESS_NO_INFO) {
					throw new Exception("DAOBatchStore: EisMobiAppTypeDAO("
							+ ((EisMobiAppTypeVO) lstVOs.get(i)).toString()
							+ ") not found");
				}
			}

		} catch (Exception e) {
			log.error("DAO Batch Store Error", e);
			throw e;
		} finally {
			DBUtil.close(null, objStmt, objConn);
		}
	}
	/**
	 * Inserts one VO and returns a key built from its APP_TYPE; any count other than one inserted
	 * row throws. The key comes from the VO and is not read back from the database.
	 */
	public static EisMobiAppTypePK create(EisMobiAppTypeVO vos) throws Throwable {
		Connection objConn = DBUtil.getConnection();
		PreparedStatement objStmt = null;
		String Q = "insert into EIS_MOBI_APP_TYPE (APP_TYPE,APP_CATE,APP_NAME,APP_ABBR,APP_SCHEMA,STORE_PATH,ICON_FILE,IS_PRODUCT," +
"OS_TYPE,DEVICE_TYPE,APP_STATUS,LOAD_COUNT,PLANT_ID) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try {
			objStmt = objConn.prepareStatement(Q);

			objStmt.setLong(1, vos.getAppType());
			objStmt.setBigDecimal(2,vos.getAppCate());
			objStmt.setString(3,vos.getAppName());
			objStmt.setString(4,vos.getAppAbbr());
			objStmt.setString(5,vos.getAppSchema());
			objStmt.setString(6,vos.getStorePath());
			objStmt.setString(7,vos.getIconFile());
			objStmt.setBigDecimal(8,vos.getIsProduct());
			objStmt.setBigDecimal(9,vos.getOsType());
			objStmt.setBigDecimal(10,vos.getDeviceType());
			objStmt.setBigDecimal(11,vos.getAppStatus());
			objStmt.setBigDecimal(12,vos.getLoadCount());
			objStmt.setBigDecimal(13,vos.getPlantId());

			if (objStmt.executeUpdate() != 1)
				throw new Exception("DAOCreate: EisMobiAppTypeDAO("
						+ vos.toString() + ") not found");
			EisMobiAppTypePK pk = new EisMobiAppTypePK(vos.getAppType());

			return pk;
		} catch (Exception e) {
			log.error("DAO Create Error", e);
			throw e;
		} finally {
			DBUtil.close(null, objStmt, objConn);
		}
	}
	/**
	 * Copies the current row of rs into a new VO. The caller must already have moved rs onto a
	 * row, and the caller still owns rs. A NULL APP_TYPE reads as 0 through getLong, while NULL in
	 * the other columns gives null fields. Columns are read by name, so the select list may be in
	 * any order.
	 */
	public static EisMobiAppTypeVO fetch(ResultSet rs) throws Throwable {

		EisMobiAppTypeVO eismobiapptypevo = new EisMobiAppTypeVO();

		eismobiapptypevo.setAppType(rs.getLong("APP_TYPE"));
		eismobiapptypevo.setAppCate(rs.getBigDecimal("APP_CATE"));
		eismobiapptypevo.setAppName(rs.getString("APP_NAME"));
		eismobiapptypevo.setAppAbbr(rs.getString("APP_ABBR"));
		eismobiapptypevo.setAppSchema(rs.getString("APP_SCHEMA"));
		eismobiapptypevo.setStorePath(rs.getString("STORE_PATH"));
		eismobiapptypevo.setIconFile(rs.getString("ICON_FILE"));
		eismobiapptypevo.setIsProduct(rs.getBigDecimal("IS_PRODUCT"));
		eismobiapptypevo.setOsType(rs.getBigDecimal("OS_TYPE"));
		eismobiapptypevo.setDeviceType(rs.getBigDecimal("DEVICE_TYPE"));
		eismobiapptypevo.setAppStatus(rs.getBigDecimal("APP_STATUS"));
		eismobiapptypevo.setLoadCount(rs.getBigDecimal("LOAD_COUNT"));
		eismobiapptypevo.setPlantId(rs.getBigDecimal("PLANT_ID"));

		return eismobiapptypevo;
	}

	/**
	 * Checks that a row with pk's APP_TYPE exists and returns the same pk object; a missing row
	 * throws. Only the key column is selected.
	 */
	public static EisMobiAppTypePK findByPrimaryKey(EisMobiAppTypePK pk)
			throws Throwable {
		Connection objConn = DBUtil.getConnection();
		ResultSet objRset = null;
		PreparedStatement objStmt = null;
		String Q = "select APP_TYPE from EIS_MOBI_APP_TYPE where APP_TYPE = ? ";
		try {
			objStmt = objConn.prepareStatement(Q);
			objStmt.setLong(1, pk.getAppType());
			objRset = objStmt.executeQuery();
			if (objRset.next() == false) {
				throw new Exception("DAOFindByPrimaryKey: EisMobiAppTypeDAO("
						+ pk.toString() + ") not found");
			}

		} catch (Exception e) {
			log.error("DAO findByPrimaryKey Error", e);
			throw e;
		} finally {
			DBUtil.close(objRset, objStmt, objConn);
		}
		return pk;
	}
	/**
	 * Reads the full row for pk through fetch, or throws when no row matches.
	 */
	public static EisMobiAppTypeVO load(EisMobiAppTypePK pk) throws Throwable {
		Connection objConn = DBUtil.getConnection();
		ResultSet objRset = null;
		PreparedStatement objStmt = null;
		String Q = "select * from EIS_MOBI_APP_TYPE where APP_TYPE = ? ";
		try {
			objStmt = objConn.prepareStatement(Q);
			objStmt.setLong(1, pk.getAppType());
			objRset = objStmt.executeQuery();
			if (objRset.next() == false) {
				throw new Exception("DAOLoad: EisMobiAppTypeDAO("
						+ pk.toString() + ") not found");
			}
			// fetch runs before finally, so the result set is still open while it is read.
			return fetch(objRset);
		} catch (Exception e) {
			log.error("DAO Load Error", e);
			throw e;
		} finally {
			DBUtil.close(objRset, objStmt, objConn);
		}
	}
	/**
	 * Deletes the row for pk; a count other than 1, such as 0 for an unknown key, throws.
	 */
	public static void remove(EisMobiAppTypePK pk) throws Throwable {
		Connection objConn = DBUtil.getConnection();
		PreparedStatement objStmt = null;
		String Q = "delete from EIS_MOBI_APP_TYPE where APP_TYPE = ? ";
		try {
			objStmt = objConn.prepareStatement(Q);
			objStmt.setLong(1, pk.getAppType());
			if (objStmt.executeUpdate() != 1) {
				throw new Exception("DAORemove: EisMobiAppTypeDAO("
						+ pk.toString() + ") not found");
			}
		} catch (Exception e) {
			log.error("DAO Remove Error", e);
			throw e;
		} finally {
			DBUtil.close(null, objStmt, objConn);
		}
	}
	/**
	 * Updates all non-key columns of the row with vos's APP_TYPE. A count other than 1 throws, so
	 * an unknown key is reported and not silently ignored.
	 */
	public static void store(EisMobiAppTypeVO vos) throws Throwable {
		Connection objConn = DBUtil.getConnection();
		PreparedStatement objStmt = null;
		String Q = "update EIS_MOBI_APP_TYPE set APP_CATE = ? ,APP_NAME = ? ,APP_ABBR = ? ,APP_SCHEMA = ? " +
",STORE_PATH = ? ,ICON_FILE = ? ,IS_PRODUCT = ? ,OS_TYPE = ? ,DEVICE_TYPE = ? ,APP_STATUS = ? " +
",LOAD_COUNT = ? ,PLANT_ID = ?  where APP_TYPE = ? ";
		try {
			objStmt = objConn.prepareStatement(Q);

			objStmt.setBigDecimal(1,vos.getAppCate());
			objStmt.setString(2,vos.getAppName());
			objStmt.setString(3,vos.getAppAbbr());
			objStmt.setString(4,vos.getAppSchema());
			objStmt.setString(5,vos.getStorePath());
			objStmt.setString(6,vos.getIconFile());
			objStmt.setBigDecimal(7,vos.getIsProduct());
			objStmt.setBigDecimal(8,vos.getOsType());
			objStmt.setBigDecimal(9,vos.getDeviceType());
			objStmt.setBigDecimal(10,vos.getAppStatus());
			objStmt.setBigDecimal(11,vos.getLoadCount());
			objStmt.setBigDecimal(12,vos.getPlantId());

			objStmt.setLong(13, vos.getAppType());
			if (objStmt.executeUpdate() != 1)
				throw new Exception("DAOStore: EisMobiAppTypeDAO("
						+ vos.toString() + ") not found");

		} catch (Exception e) {
			log.error("DAO Store Error", e);
			throw e;
		} finally {
			DBUtil.close(null, objStmt, objConn);
		}
	}
}
