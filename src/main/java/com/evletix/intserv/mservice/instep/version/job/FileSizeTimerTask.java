/*
 * Fills in missing file sizes for app versions. run reads each version row whose file_size is
 * null, joined to its app type for the app name and store path, and builds the expected install
 * file path for that version. It then writes back the size of each file that exists, in one batch.
 * The version-id to path map is the only data passed between the two steps, and each step opens
 * and closes its own connection.
 */
package com.evletix.intserv.mservice.instep.version.job;

import com.evletix.intserv.basic.runtime.Property;
import com.evletix.intserv.basic.runtime.db.DBUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.apache.log4j.Logger;

/**
 * 定时查询数据库里文件大小为空的字段,计算数据文件重新更新文件大小
 */
public class FileSizeTimerTask extends TimerTask {
	public static Logger log = Logger.getLogger(FileSizeTimerTask.class);

	/**
	 * 此处是项目要执行的主要业务逻辑
	 */

	@Override
	public void run() {
		updateFileSize(queryFileSizeNull());

	}
	/**
	 * 更新文件大小Kbyte
	 */
	public void updateFileSize(Map<String,String> map){
		// A null or empty map returns without opening a connection.
		if (map != null && map.size() > 0) {
			log.info("mobile updateFileSize start ...");
			Connection conn = null;
			PreparedStatement pst = null;
			String sql = "update eis_mobi_version set file_size=? where version_id=?";
			try {
				conn = DBUtil.getConnection();
				pst = conn.prepareStatement(sql);
				if (map.size() > 0) {
					for (Map.Entry<String, String> entry : map.entrySet()) {
						String version_id = entry.getKey();
						String filePath = entry.getValue();
						File file = new File(filePath);
						// Size is in units of 1000 bytes, truncated; a 2,500,000 byte file gives
						// 2500, and a missing file is skipped so a later run measures it.
						if (!file.exists()) {
							continue;
						}
						long filesize = file.length() / 1000; // 文件大小 Kbyte
						pst.setLong(1, filesize);
						pst.setString(2, version_id);
						pst.addBatch();
					}
				}
				log.info("mobile updateFileSize sql:" + sql);
				// Runs even when every file was missing, leaving the batch empty.
				pst.executeBatch();
			} catch (Exception e) {
				// The error is only logged, so the affected rows keep a null size and are queried
				// again on the next run.
				log.error("mobile updateFileSize Error!!" + e.getMessage());
			}finally{
				DBUtil.close(null, pst, conn);
			}
		}

	}

	/**
	 * 查询文件大小为空的版本,返回版本ID到安装文件路径的映射
	 */
	public Map<String, String> queryFileSizeNull() {
		Map<String, String> map = new HashMap<String, String>();
		log.info("mobile FileSizeTimerTask start ...");
		Connection conn = null;
		PreparedStatement pst = null;
		ResultSet rs = null;
		String sql = "select t1.app_name,t1.store_path,t.version_id,t.app_type,t.release_code," +
						"t.release_time,t.release_notes,t.release_type,t.is_active,t.plist_uri,t.file_size " +
						"from eis_mobi_version t ,eis_mobi_app_type t1 " +
						"where t.app_type = t1.app_type and t.file_size is null";
		String filePath = "";
		try {
			// Install files are looked up under the FILE_PATH_ROOT property followed by
			// appDownload/.
			String basePath = Property.getProperty(0,
					"FILE_PATH_ROOT")+"appDownload/";
			conn = DBUtil.getConnection();
			log.debug(sql);
			pst = conn.prepareStatement(sql);
			rs = pst.executeQuery();
			while (rs.next()) {
				String version_id = rs.getString("version_id");
				String appName = rs.getString("app_name");
				String store_path = rs.getString("store_path");
				String verCode = rs.getString("release_code");
				// A non-numeric app type is logged and only that row is skipped.
				int appType;
				try {
					appType = Integer.parseInt(rs.getString("app_type"));
				} catch (NumberFormatException nfe) {
					log.error("mobile queryFileSizeIsNull invalid app_type for version " + version_id, nfe);
					continue;
				}
				// App types 7 to 11 get an .apk name and all others get .ipa. For example, with
				// store_path "a/", app_name "Demo" and release_code "3", type 8 gives basePath +
				// "a/Demo.3.apk".
				if(7 <= appType && appType <=11){
				       filePath = basePath+store_path+appName+"."+verCode+".apk";
				}else{
				       filePath = basePath+store_path+appName+"."+verCode+".ipa";
				}
				// A repeated version_id keeps only its last path.
				map.put(version_id, filePath);
			}
		} catch (Exception e) {
			// On failure, the rows collected so far are still returned, so the update may cover
			// only some of them.
			log.error("mobile queryFileSizeIsNull error", e);
		}finally{
			DBUtil.close(rs, pst, conn);
		}
		return map;
	}

}
