/*
 * Reads and writes rows of EIS_MOBI_SESSION_LOG keyed by USER_ID using plain JDBC statements. Each
 * static method opens its own connection from DBUtil, binds values from an EisMobiSessionLogVO or
 * EisMobiSessionLogPK, checks the affected-row count, and closes everything in a finally block, so
 * calls share no state but the logger. load is the only caller of fetch shown, which turns the
 * current result-set row into a VO. Failures are logged and then rethrown unchanged, and Lombok's
 * @SneakyThrows lets checked SQL exceptions escape without a throws clause.
 */
package com.evletix.intserv.mservice.model.eismobisessionlog;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import lombok.SneakyThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

/**
 * Holds no instance state; each method acquires and releases its own connection, so methods can be
 * called in any order.
 */
public class EisMobiSessionLogDAO {
    // Static Variable
    // Log interface
    public static Log log = LogFactory.getLog(EisMobiSessionLogDAO.class);


		/**
	 *
	 * create(EisMobiSessionLogVO vo)
	 *
	 * @param  vo the vo
	 *
	 * @return EisMobiSessionLogPK
	 */
    @SneakyThrows
    public static EisMobiSessionLogPK create(EisMobiSessionLogVO vo) {
		// LOGIN_TIME comes from the database clock via SYSDATE, so any loginTime set on the VO is
		// ignored here; the twelve placeholders map to the twelve setters below in order.
		String SQL = "insert into EIS_MOBI_SESSION_LOG (USER_ID,USER_NAME,REAL_NAME,CERTI_CODE,USER_CATE,HEAD_ID,ORGAN_ID,DEPT_CODE,DEVICE_TYPE,DEVICE_CODE,LOGIN_IP,PLANT_ID,LOGIN_TIME) values(?,?,?,?,?,?,?,?,?,?,?,?,SYSDATE)";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			ps.setLong(1,vo.getUserId());
			ps.setString(2,vo.getUserName());
			ps.setString(3,vo.getRealName());
			ps.setString(4,vo.getCertiCode());
			ps.setBigDecimal(5,vo.getUserCate());
			ps.setBigDecimal(6,vo.getHeadId());
			ps.setString(7,vo.getOrganId());
			ps.setString(8,vo.getDeptCode());
			ps.setString(9,vo.getDeviceType());
			ps.setString(10,vo.getDeviceCode());
			ps.setString(11,vo.getLoginIp());
			// PLANT_ID is bound from the VO's plantId as a string.
			ps.setString(12,vo.getPlantId());
			int si = ps.executeUpdate();
			// Exactly one inserted row is required; any other count throws, reusing the "not
			// found" wording shared by every method in this class.
			if (si != 1) {
	            throw new Exception(new StringBuilder().append("DAOCreate: EisMobiSessionLogDAO(").append(vo.toString()).append(") not found")
                        .toString());
			}
			// The returned key is built from the VO's own user id, not read back from the
			// database.
			return new EisMobiSessionLogPK(vo.getUserId());
		} catch (Exception e) {
	        // The same exception is logged and rethrown, so callers see the original cause and the
	        // log gets a trace as well.
	        log.error("DAO Create Error", e);
	        throw e;
		} finally {
			// Passing null for the result set is allowed because inserts open none; this runs on
			// both success and failure.
			DBUtil.close(null, ps, con);
		}
    }


		/**
	 *
	 * load(EisMobiSessionLogPK key)
	 *
	 * @param  key the key
	 *
	 * @return EisMobiSessionLogVO
	 */
    @SneakyThrows
    public static EisMobiSessionLogVO load(EisMobiSessionLogPK key) {
		String SQL = "select * from EIS_MOBI_SESSION_LOG where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		EisMobiSessionLogVO vo = null;
		try {
			ps = con.prepareStatement(SQL);
	        ps.setLong(1,key.getUserId());
			rs = ps.executeQuery();
			// Only the first matching row is mapped; further rows with the same USER_ID are
			// ignored, and no row at all raises an exception instead of returning null.
			if (rs.next()) {
				vo = fetch(rs);
			} else {
	            throw new Exception(new StringBuilder().append("DAOLoad: EisMobiSessionLogDAO(").append(key.toString()).append(") not found")
                        .toString());
			}
			return vo;
		} catch (Exception e) {
	        log.error("DAO Load Error", e);
	        throw e;
		} finally {
			DBUtil.close(rs, ps, con);
		}
    }


		/**
	 *
	 * store(EisMobiSessionLogVO vo)
	 *
	 * @param  vo the vo
	 *
	 * @return void
	 */
    @SneakyThrows
    public static void store(EisMobiSessionLogVO vo) {
		// Updates every column except USER_ID and PLANT_ID; unlike create, LOGIN_TIME is taken
		// from the VO.
		String SQL = "update EIS_MOBI_SESSION_LOG set USER_NAME = ? ,REAL_NAME = ? ,CERTI_CODE = ? ,USER_CATE = ? ,HEAD_ID = ? ,ORGAN_ID = ? ,DEPT_CODE = ? ,DEVICE_TYPE = ? ,DEVICE_CODE = ? ,LOGIN_IP = ? ,LOGIN_TIME = ?  where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
				ps.setString(1,vo.getUserName());
				ps.setString(2,vo.getRealName());
				ps.setString(3,vo.getCertiCode());
				ps.setBigDecimal(4,vo.getUserCate());
				ps.setBigDecimal(5,vo.getHeadId());
				ps.setString(6,vo.getOrganId());
				ps.setString(7,vo.getDeptCode());
				ps.setString(8,vo.getDeviceType());
				ps.setString(9,vo.getDeviceCode());
				ps.setString(10,vo.getLoginIp());
				ps.setTimestamp(11,vo.getLoginTime());
			// The key goes in last because the WHERE placeholder follows the eleven SET
			// placeholders.
			ps.setLong(12,vo.getUserId());
			int si = ps.executeUpdate();
			// An update matching no row throws, so store cannot be used to insert a missing log
			// entry.
			if (si != 1) {
	            throw new Exception(new StringBuilder().append("DAOStore: EisMobiSessionLogDAO(").append(vo.toString()).append(") not found")
                        .toString());
			}
		} catch (Exception e) {
	        log.error("DAO Store Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }


		/**
	 *
	 * remove(EisMobiSessionLogPK key)
	 *
	 * @param  key the key
	 *
	 * @return void
	 */
    @SneakyThrows
    public static void remove(EisMobiSessionLogPK key) {
		String SQL = "delete from EIS_MOBI_SESSION_LOG where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
	        ps.setLong(1,key.getUserId());
			int si = ps.executeUpdate();
			// Zero or several deleted rows both throw; the check runs after the delete has already
			// executed.
			if (si != 1) {
	            throw new Exception(new StringBuilder().append("DAORemove: EisMobiSessionLogDAO(").append(key.toString()).append(") not found")
                        .toString());
			}
		} catch (Exception e) {
	        log.error("DAO Remove Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }


		/**
	 *
	 * batchCreate(List list)
	 *
	 * @param  list the list
	 *
	 * @return void
	 */
    @SneakyThrows
    public static void batchCreate(List list) {
		// A null or empty list returns at once, before any connection is taken.
		if(list == null || list.size() == 0) return ;
		// Unlike create, this insert omits PLANT_ID and binds LOGIN_TIME from each VO rather than
		// using SYSDATE.
		String SQL = "insert into EIS_MOBI_SESSION_LOG (USER_ID,USER_NAME,REAL_NAME,CERTI_CODE,USER_CATE,HEAD_ID,ORGAN_ID,DEPT_CODE,DEVICE_TYPE,DEVICE_CODE,LOGIN_IP,LOGIN_TIME) values(?,?,?,?,?,?,?,?,?,?,?,?)";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;

		try {
			ps = con.prepareStatement(SQL);

			for (int i = 0; i < list.size(); i++) {
				// The raw list is cast element by element; a non-VO element throws
				// ClassCastException inside the try, which is logged and rethrown like any other
				// failure.
				EisMobiSessionLogVO vo = (EisMobiSessionLogVO) list.get(i);
				ps.setLong(1,vo.getUserId());
				ps.setString(2,vo.getUserName());
				ps.setString(3,vo.getRealName());
				ps.setString(4,vo.getCertiCode());
				ps.setBigDecimal(5,vo.getUserCate());
				ps.setBigDecimal(6,vo.getHeadId());
				ps.setString(7,vo.getOrganId());
				ps.setString(8,vo.getDeptCode());
				ps.setString(9,vo.getDeviceType());
				ps.setString(10,vo.getDeviceCode());
				ps.setString(11,vo.getLoginIp());
				ps.setTimestamp(12,vo.getLoginTime());

				ps.addBatch();
			}
			// All rows go to the database in one executeBatch call on one statement.
			int si[] = ps.executeBatch();
			for (int i = 0; i < si.length; i++) {
				// A count of 1 or SUCCESS_NO_INFO passes; for counts {1, SUCCESS_NO_INFO, 0}
				// indices 0 and 1 pass and index 2 throws naming list.get(2), which assumes counts
				// come back in list order.
				if (si[i] == 1 || si[i] == Statement.SUCCESS_NO_INFO) {
				} else {
	                throw new Exception(new StringBuilder().append("DAOBatchCreate: EisMobiSessionLogDAO(")
                            .append(((EisMobiSessionLogVO) list.get(i)).toString()).append(") not found").toString());
				}
			}
		} catch (Exception e) {
	        log.error("DAO Batch Create Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }


		/**
	 *
	 * batchStore(List list)
	 *
	 * @param  list the list
	 *
	 * @return void
	 */
    @SneakyThrows
    public static void batchStore(List list) {
		// Same early return as batchCreate for a null or empty list.
		if(list == null || list.size() == 0) return ;
		String SQL = "update EIS_MOBI_SESSION_LOG set USER_NAME = ? ,REAL_NAME = ? ,CERTI_CODE = ? ,USER_CATE = ? ,HEAD_ID = ? ,ORGAN_ID = ? ,DEPT_CODE = ? ,DEVICE_TYPE = ? ,DEVICE_CODE = ? ,LOGIN_IP = ? ,LOGIN_TIME = ?  where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;

		try {
			ps = con.prepareStatement(SQL);

			for (int i = 0; i < list.size(); i++) {
				EisMobiSessionLogVO vo = (EisMobiSessionLogVO) list.get(i);
				ps.setString(1,vo.getUserName());
				ps.setString(2,vo.getRealName());
				ps.setString(3,vo.getCertiCode());
				ps.setBigDecimal(4,vo.getUserCate());
				ps.setBigDecimal(5,vo.getHeadId());
				ps.setString(6,vo.getOrganId());
				ps.setString(7,vo.getDeptCode());
				ps.setString(8,vo.getDeviceType());
				ps.setString(9,vo.getDeviceCode());
				ps.setString(10,vo.getLoginIp());
				ps.setTimestamp(11,vo.getLoginTime());
				// USER_ID binds last to match the WHERE clause, as in store.
				ps.setLong(12,vo.getUserId());

				ps.addBatch();
			}
			int si[] = ps.executeBatch();
			for (int i = 0; i < si.length; i++) {
				// Any element whose update touched no row, or more than one, stops the check at
				// that index.
				if (si[i] == 1 || si[i] == Statement.SUCCESS_NO_INFO) {
				} else {
	                throw new Exception(new StringBuilder().append("DAOBatchStore: EisMobiSessionLogDAO(")
                            .append(((EisMobiSessionLogVO) list.get(i)).toString()).append(") not found").toString());
				}
			}
		} catch (Exception e) {
	        log.error("DAO Batch Store Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }


		/**
	 *
	 * findByPrimaryKey(EisMobiSessionLogPK key)
	 *
	 * @param  key the key
	 *
	 * @return EisMobiSessionLogPK
	 */
    @SneakyThrows
    public static EisMobiSessionLogPK findByPrimaryKey(EisMobiSessionLogPK key) {
    	// Fetching only USER_ID makes this a pure existence check.
    	String SQL = "select USER_ID from EIS_MOBI_SESSION_LOG where USER_ID = ? ";
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            ps = con.prepareStatement(SQL);

            ps.setLong(1,key.getUserId());

            rs = ps.executeQuery();
            if (rs.next()) {
            } else {
                throw new Exception(new StringBuilder().append("DAOFindByPrimaryKey: EisMobiSessionLogDAO(")
                        .append(key.toString()).append(") not found").toString());
            }
            // Returns the caller's own key object rather than one built from the row.
            return key;
        } catch (Exception e) {
        	log.error("DAO findByPrimaryKey Error", e);
            throw e;
		} finally {
			DBUtil.close(rs, ps, con);
        }
    }


    /**
     * Extract the fetched data
     *
     * @param rs
     * @return
     */

    @SneakyThrows
    public static EisMobiSessionLogVO fetch(ResultSet rs) {
        // Columns are read by name from the row the caller already positioned with next(); the
        // result set is neither advanced nor closed here, and PLANT_ID is not read.
        EisMobiSessionLogVO vo = new EisMobiSessionLogVO();
            vo.setUserId(rs.getLong("USER_ID"));
            vo.setUserName(rs.getString("USER_NAME"));
            vo.setRealName(rs.getString("REAL_NAME"));
            vo.setCertiCode(rs.getString("CERTI_CODE"));
            vo.setUserCate(rs.getBigDecimal("USER_CATE"));
            vo.setHeadId(rs.getBigDecimal("HEAD_ID"));
            vo.setOrganId(rs.getString("ORGAN_ID"));
            vo.setDeptCode(rs.getString("DEPT_CODE"));
            vo.setDeviceType(rs.getString("DEVICE_TYPE"));
            vo.setDeviceCode(rs.getString("DEVICE_CODE"));
            vo.setLoginIp(rs.getString("LOGIN_IP"));
            vo.setLoginTime(rs.getTimestamp("LOGIN_TIME"));

        return vo;
    }
}
