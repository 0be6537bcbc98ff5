/*
 * Writes and deletes a session user's module rows in EIS_MOBI_SESSION_MODULE on a fresh connection
 * per call. batchCreate sends all rows as one JDBC batch, and remove deletes them by user id.
 * Errors are logged and rethrown unchecked through SneakyThrows, and the statement and connection
 * are closed in finally.
 */
package com.evletix.intserv.mservice.model.eismobisessionmodule;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import lombok.SneakyThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

public class EisMobiSessionModuleDAO {
    public static Log log = LogFactory.getLog(EisMobiSessionModuleDAO.class);

    /**
     * 批量新增会话用户的模块.
     */
    @SneakyThrows
    public static void batchCreate(List list) {
		String SQL = "insert into EIS_MOBI_SESSION_MODULE (USER_ID,MODULE_ID,PARENT_ID,PLANT_ID,MODULE_NAME,VIEW_ORDER,IS_LEAF,URL,LEVEL_NUM) values(?,?,?,?,?,?,?,?,?)";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			for (int i = 0; i < list.size(); i++) {
				// Every element must be an EisMobiSessionModuleVO, or the cast throws
				// ClassCastException.
				EisMobiSessionModuleVO vo = (EisMobiSessionModuleVO) list.get(i);
				// getUserId returns a Long that setLong unboxes, so a VO with a null user id
				// throws NullPointerException here.
				ps.setLong(1, vo.getUserId());
				ps.setString(2, vo.getModuleId());
				ps.setString(3, vo.getParentId());
				ps.setBigDecimal(4, vo.getPlantId());
				ps.setString(5, vo.getModuleName());
				ps.setBigDecimal(6, vo.getViewOrder());
				ps.setString(7, vo.getIsLeaf());
				ps.setString(8, vo.getUrl());
				ps.setBigDecimal(9, vo.getLevelNum());
				ps.addBatch();
			}
			// An empty list sends an empty batch, and the per-row counts that executeBatch returns
			// are not checked.
			ps.executeBatch();
		} catch (Exception e) {
	        log.error("DAO BatchCreate Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }

    /**
     * 删除用户的全部模块.
     */
    @SneakyThrows
    public static void remove(EisMobiSessionModulePK key) {
		String SQL = "delete from EIS_MOBI_SESSION_MODULE where USER_ID = ? ";
		Connection con = DBUtil.getConnection();
		PreparedStatement ps = null;
		try {
			ps = con.prepareStatement(SQL);
			ps.setLong(1, key.getUserId());
			// Zero matching rows is not an error here, unlike in the device DAO's store.
			ps.executeUpdate();
		} catch (Exception e) {
	        log.error("DAO Remove Error", e);
	        throw e;
		} finally {
			DBUtil.close(null, ps, con);
		}
    }
}
