/*
 * Writes and deletes a session user's permitted addresses in EIS_MOBI_SESSION_MODULE_URL, on one
 * fresh connection per call. batchCreate inserts every user id and address pair in one JDBC batch,
 * and remove deletes all pairs for a user. Errors are logged and rethrown unchecked, and the
 * statement and connection are closed in finally.
 */
package com.evletix.intserv.mservice.model.eismobisessionmoduleurl;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import lombok.SneakyThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

public class EisMobiSessionModuleUrlDAO {
    public static Log log = LogFactory.getLog(EisMobiSessionModuleUrlDAO.class);

    /**
     * 批量新增会话用户可访问的地址.
     */
    @SneakyThrows
    public static void batchCreate(List list) {
		String SQL = "insert into EIS_MOBI_SESSION_MODULE_URL (USER_ID,URL) values(?,?)";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			for (int i = 0; i < list.size(); i++) {
				// Elements must be EisMobiSessionModuleUrlVO, or the cast throws
				// ClassCastException.
				EisMobiSessionModuleUrlVO vo = (EisMobiSessionModuleUrlVO) list.get(i);
				ps.setLong(1, vo.getUserId());
				ps.setString(2, vo.getUrl());
				ps.addBatch();
			}
			// An empty list sends an empty batch, and the returned row counts are ignored.
			ps.executeBatch();
		} catch (Exception e) {
	        log.error("DAO BatchCreate Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }

    /**
     * 删除用户的全部地址.
     */
    @SneakyThrows
    public static void remove(EisMobiSessionModuleUrlPK key) {
		String SQL = "delete from EIS_MOBI_SESSION_MODULE_URL where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			ps.setLong(1, key.getUserId());
			// Deleting zero rows is not an error.
			ps.executeUpdate();
		} catch (Exception e) {
	        log.error("DAO Remove Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }
}
