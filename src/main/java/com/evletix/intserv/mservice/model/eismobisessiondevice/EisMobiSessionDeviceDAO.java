/*
 * Inserts and updates a user's login device row in EIS_MOBI_SESSION_DEVICE, each call on its own
 * connection from DBUtil. Both methods treat any affected-row count other than one as failure, log
 * the error and rethrow it unchecked through SneakyThrows. Once a connection is obtained, the
 * statement and connection are closed in finally.
 */
package com.evletix.intserv.mservice.model.eismobisessiondevice;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import lombok.SneakyThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class EisMobiSessionDeviceDAO {
    public static Log log = LogFactory.getLog(EisMobiSessionDeviceDAO.class);

    /**
     * 新增用户的登录设备.
     */
    @SneakyThrows
    public static void create(EisMobiSessionDeviceVO vo) {
		String SQL = "insert into EIS_MOBI_SESSION_DEVICE (USER_ID,DEVICE_CODE,DEVICE_TYPE,AUTH_TOKEN) values(?,?,?,?)";
		// The connection is taken before the try, so a failure to get one is neither logged here
		// nor followed by close.
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			ps.setLong(1, vo.getUserId());
			ps.setString(2, vo.getDeviceCode());
			ps.setString(3, vo.getDeviceType());
			ps.setString(4, vo.getAuthToken());
			if (ps.executeUpdate() != 1) {
				throw new Exception("DAOCreate: EisMobiSessionDeviceDAO(" + vo + ") not created");
			}
		} catch (Exception e) {
	        log.error("DAO Create Error", e);
	        // SneakyThrows lets this checked exception leave without a throws clause.
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }

    /**
     * 更新用户的登录设备与令牌.
     */
    @SneakyThrows
    public static void store(EisMobiSessionDeviceVO vo) {
		String SQL = "update EIS_MOBI_SESSION_DEVICE set DEVICE_CODE = ? ,DEVICE_TYPE = ? ,AUTH_TOKEN = ?  where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			ps.setString(1, vo.getDeviceCode());
			ps.setString(2, vo.getDeviceType());
			ps.setString(3, vo.getAuthToken());
			ps.setLong(4, vo.getUserId());
			// Zero rows means there is no device row for that user, and more than one means the
			// user id matched several rows; both cases throw after the update has run.
			if (ps.executeUpdate() != 1) {
				throw new Exception("DAOStore: EisMobiSessionDeviceDAO(" + vo + ") not found");
			}
		} catch (Exception e) {
	        log.error("DAO Store Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }
}
