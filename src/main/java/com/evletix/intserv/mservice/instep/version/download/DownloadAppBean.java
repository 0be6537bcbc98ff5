/*
 * Records one app download by inserting a row with the source, version, app type and client IP, a
 * sequence id and the database time, then adds one to that app type's download counter, using the
 * same connection for both statements.
 */
package com.evletix.intserv.mservice.instep.version.download;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DownloadAppBean {
	public static Log log = LogFactory.getLog(DownloadAppBean.class);

	public static void insertDownloadRecord(String loadSource,
			String versionId, String appType, String ipAddress) {

		PreparedStatement stmtRecord = null;
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			String sql = "insert into EIS_MOBI_DOWNLOAD_INFO (LOAD_ID,LOAD_SOURCE,VERSION_ID,APP_TYPE,LOAD_TIME,IP_ADDRESS) values(SEIS_MOBI_DOWNLOAD__ID.NEXTVAL, ? , ? ,?, sysdate, ? )";
			stmtRecord = conn.prepareStatement(sql);
			stmtRecord.setString(1, loadSource);
			stmtRecord.setString(2, versionId);
			stmtRecord.setString(3, appType);
			stmtRecord.setString(4, ipAddress);

			stmtRecord.executeUpdate();


			sql=" update EIS_MOBI_APP_TYPE  set load_count=load_count+1 where app_type=?";
			// Closed before the variable is reassigned, because the finally block only closes the
			// statement it holds last.
			stmtRecord.close();
			stmtRecord = conn.prepareStatement(sql);
			stmtRecord.setString(1, appType);

			stmtRecord.executeUpdate();

		} catch (Exception exe) {

			// Failures are logged and swallowed, and an error in the insert also skips the counter
			// update.
			log.info("mobile insertDownloadRecord Error" + exe.getMessage());

		} finally {
			DBUtil.close(null, stmtRecord, conn);
		}

	}
}
