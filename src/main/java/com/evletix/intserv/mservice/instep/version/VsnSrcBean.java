/*
 * Static data-access methods that record and look up mobile app release versions, app types,
 * categories and download counts in Oracle tables, with no state beyond a shared logger. The two
 * insert methods first draw a new id from a sequence through getVersionId(), embed it in a stored
 * download URI, then insert the row on a separate connection. Single-row lookups open a DBUtil
 * connection, bind positional parameters and close everything in finally. List queries build SQL
 * step by step, adding each placeholder and its value together, and hand both to PagedStatement,
 * which returns a ListPage. Most methods log and rethrow, while getCodeArrs, isActive and
 * queryByVersionId log or print the error and return null.
 */
package com.evletix.intserv.mservice.instep.version;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.runtime.db.page.ListPage;
import com.evletix.intserv.basic.runtime.db.page.PagedStatement;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.mservice.model.eismobiversion.EisMobiVersionVO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * 移动服务的版本控制bean
 * 
 * 
 */
public class VsnSrcBean {

	/**
	 * Shared by every method for error and debug output; the class holds no other state.
	 */
	public static Log logger = LogFactory
			.getLog(VsnSrcBean.class);

	/**
	 * 新增app的版本信息 ,根据手机系统类型
	 * 
	 * @param code
	 *            版本标识
	 * @param relNotes
	 *            发布说明
	 * @param type
	 *            应用类型
	 * @param ostype
	 *            系统类型，为"1"时生成itms-services下载地址
	 * @param filesize
	 *            文件大小
	 * @param donwtype
	 *            发布类型
	 * @param server
	 *            下载服务器地址
	 * @param tagert
	 *            未使用
	 * @param extra
	 *            未使用
	 * @param upload
	 *            上传人
	 */
	@SneakyThrows
	public static void addNewVersion(String code, String relNotes, String type, String ostype, String filesize, String donwtype, String server, String tagert, String extra, String upload) {

		StringBuffer buff = new StringBuffer();
		// Fetched first, on its own connection, because the id is both the VERSION_ID key and part
		// of the download URI; each call consumes one sequence value even if the insert later
		// fails.
		String versionid = getVersionId();
		String notes = relNotes;
		// Stores line breaks as the marker |_| so the notes fit on one line; only CR LF pairs are
		// replaced, a bare LF stays, and relNotes must not be null since replaceAll is called on
		// it.
		notes = notes.replaceAll("\r\n", "|_|");
		if ("1".equals(ostype)) {
			buff.append(
					"'itms-services://?action=download-manifest&url='+encodeURIComponent('http://");
			buff.append(server);
			buff.append(
					"/mobile/download?sAction=loadIpa&versionId=");
			buff.append(versionid);
			buff.append("')");
		} else {
			buff.append("'http://");
			buff.append(server);
			buff.append(
					"/mobile/download?sAction=loadApk&versionId=");
			buff.append(versionid);
			buff.append("'");
		}
		Connection conn = DBUtil.getConnection();
		StringBuffer buffer = new StringBuffer();
		PreparedStatement ps = null;
		try {
			// Eight placeholders; RELEASE_TIME and FCD come from the database clock, IS_ACTIVE is
			// fixed at '1' so the new row is live at once, and IS_HTTPS is 0 here but 1 in
			// addNewVersionHttps, a column that getVersionId2 and getVersionId(type, isHttps)
			// filter on.
			buffer.append(" INSERT INTO EIS_MOBI_VERSION (VERSION_ID,APP_TYPE,RELEASE_CODE,")
					.append(" RELEASE_TIME,RELEASE_NOTES ,RELEASE_TYPE ,IS_ACTIVE ,PLIST_URI,")
					.append(" FILE_SIZE,FCD,FCU,IS_HTTPS) VALUES (?,").append(" ?,?,SYSDATE,?,?,'1',?,?,SYSDATE,?,0)");
			ps = conn.prepareStatement(buffer.toString());
			// Bind order follows the placeholders: id, app type, release code, notes, release
			// type, URI, size, uploader; tagert and extra are never bound.
			ps.setString(1, versionid);
			ps.setString(2, type);
			ps.setString(3, code);
			ps.setString(4, notes);
			ps.setString(5, donwtype);
			ps.setString(6, buff.toString());
			ps.setString(7, filesize);
			ps.setString(8, upload);
			ps.executeUpdate();
		} catch (Exception e) {
			logger.error("moblie DAO addNewVersion Error", e);
			// After logging, @SneakyThrows lets the checked exception leave undeclared, so callers
			// still see the database failure.
			throw e;
		} finally {
			// A null ResultSet is passed because an update produces none; the connection is
			// released even when the insert fails.
			DBUtil.close(null, ps, conn);
		}
	}

	/**
	 * 新增版本信息，下载地址使用https的itms-services地址
	 * 
	 * @param code
	 *            版本标识
	 * @param relNotes
	 *            发布说明
	 * @param type
	 *            应用类型
	 * @param filesize
	 *            文件大小
	 * @param donwtype
	 *            发布类型
	 * @param server
	 *            下载服务器地址
	 * @param tagert
	 *            未使用
	 * @param extra
	 *            未使用
	 * @param upload
	 *            上传人
	 */
	@SneakyThrows
	public static void addNewVersionHttps(String code, String relNotes, String type, String filesize, String donwtype, String server, String tagert, String extra, String upload) {

		StringBuffer buff = new StringBuffer();
		// Same flow as addNewVersion, but the URI always takes the itms-services form over https,
		// whatever the platform, and the row is marked IS_HTTPS 1.
		String versionid = getVersionId();
		String notes = relNotes;
		notes = notes.replaceAll("\r\n", "|_|");
		buff.append("'itms-services://?action=download-manifest&url='+encodeURIComponent('https://");
		buff.append(server);
		buff.append("/mobile/download?sAction=loadIpa&versionId=");
		buff.append(versionid);
		buff.append("')");
		Connection conn = DBUtil.getConnection();
		StringBuffer buffer = new StringBuffer();
		PreparedStatement ps = null;
		try {
			buffer.append(" INSERT INTO EIS_MOBI_VERSION (VERSION_ID,APP_TYPE,RELEASE_CODE,")
					.append(" RELEASE_TIME,RELEASE_NOTES ,RELEASE_TYPE ,IS_ACTIVE ,PLIST_URI,")
					.append(" FILE_SIZE,FCD,FCU,IS_HTTPS) VALUES (?,").append(" ?,?,SYSDATE,?,?,'1',?,?,SYSDATE,?,1)");
			ps = conn.prepareStatement(buffer.toString());
			ps.setString(1, versionid);
			ps.setString(2, type);
			ps.setString(3, code);
			ps.setString(4, notes);
			ps.setString(5, donwtype);
			ps.setString(6, buff.toString());
			ps.setString(7, filesize);
			ps.setString(8, upload);
			ps.executeUpdate();
		} catch (Exception e) {
			logger.error("moblie DAO addNewVersionHttps Error", e);
			throw e;
		} finally {
			DBUtil.close(null, ps, conn);
		}
	}

	/*
	 * 按给定SQL和参数查询，返回结果中前三列的值，出错时返回null
	 */
	public static String[] getCodeArrs(String sql, String code) {
		// The three slots stay null when the query returns no rows.
		String[] str = new String[3];
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// The caller's SQL must have exactly one placeholder and at least three columns.
			ps = conn.prepareStatement(sql);
			ps.setString(1, code);
			rs = ps.executeQuery();
			// Every row overwrites the array, so with several matches the last row's values win.
			while (rs.next()) {
				str[0] = rs.getString(1);
				str[1] = rs.getString(2);
				str[2] = rs.getString(3);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// A failure returns null instead of the array, so callers must tell null (error) apart
			// from an array of nulls (no row).
			return null;
		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return str;
	}

	/**
	 * 查询指定版本号的启用状态
	 * 
	 * @param id
	 *            版本号
	 * @return
	 */

	public static String isActive(String id) {
		Connection conn = DBUtil.getConnection();
		StringBuffer buff = new StringBuffer();
		PreparedStatement ps = null;
		ResultSet rs = null;
		String status = null;
		try {
			// Matches on RELEASE_CODE, not VERSION_ID; with several rows of the same code only the
			// first one returned is read, in no set order.
			buff.append("SELECT T.IS_ACTIVE FROM EIS_MOBI_VERSION T ")
			    .append(" WHERE T.RELEASE_CODE=?");

			ps = conn.prepareStatement(buff.toString());
			ps.setString(1, id);
			rs = ps.executeQuery();
			if (rs.next()) {
				status = rs.getString("IS_ACTIVE");
			}
		} catch (Exception e) {
			// Errors are logged and swallowed, so null means either no such code or a failure.
			logger.error("isActive Error", e);

		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return status;

	}

	/**
	 * 取得分页对象<br>
	 * 
	 * @param pageIndex
	 * @param pageCount
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryAll(String appCate, String appType, String isProduct, int pageIndex,
			int pageCount) {
		ListPage page = null;
		// Holds bind values in the order their placeholders are appended, which keeps the
		// positional binding below correct.
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {

			sb.append("SELECT t1.APP_TYPE, t1.APP_CATE, t1.APP_NAME, t1.APP_STATUS,");
			sb.append("t1.APP_ABBR, t1.APP_SCHEMA, t1.STORE_PATH, t1.ICON_FILE, t1.IS_PRODUCT, t1.OS_TYPE, t1.DEVICE_TYPE,");
			sb.append("t2.VERSION_ID,t2.RELEASE_CODE, t2.RELEASE_TIME, t2.RELEASE_NOTES, t2.RELEASE_TYPE, t2.IS_ACTIVE, ");
			sb.append("t2.PLIST_URI, t2.FILE_SIZE, t2.FCD, t2.FCU ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1, EIS_MOBI_VERSION t2");
			// Only active versions of enabled app types; each version is its own row, so an app
			// with three active versions appears three times.
			sb.append(" WHERE t1.APP_TYPE = t2.APP_TYPE AND t2.IS_ACTIVE='1'");
			sb.append(" AND t1.APP_STATUS=1");
			// Each filter is skipped when null, empty or the literal text "undefined". Example:
			// appCate "3", appType null, isProduct "1" add two clauses and bind "3" at 1 and "1"
			// at 2.
			if (appCate != null && !"".equals(appCate) && !"undefined".equals(appCate)) {
				sb.append(" AND t1.APP_CATE = ? ");
				sqlParam.add(appCate);
			}

			if (appType != null && !"".equals(appType) && !"undefined".equals(appType)) {
				sb.append(" AND t1.APP_TYPE = ? ");
				sqlParam.add(appType);
			}

			if (isProduct != null && !"".equals(isProduct) && !"undefined".equals(isProduct)) {
				sb.append(" AND t1.IS_PRODUCT = ? ");
				sqlParam.add(isProduct);
			}
			sb.append(" ORDER BY t2.RELEASE_TIME DESC");
			// Paging and execution are left to PagedStatement with the page index and size given.
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			page = qsp.executeQuery();
			// The SQL is logged only after a successful run.
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("DAO queryAll Error", e);
			throw e;
		}

	}

	/**
	 * 从序列中取得新的版本ID
	 * 
	 * @return
	 */
	@SneakyThrows
	public static String getVersionId() {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		String version = null;
		try {
			// Each call advances the sequence, so ids are unique but may have gaps; the value is
			// read as a string.
			ps = conn.prepareStatement("SELECT SEIS_MOBI_VERSION__ID.NEXTVAL AS VID FROM DUAL ");
			rs = ps.executeQuery();
			if (rs.next()) {
				version = rs.getString("VID");
			}

		} catch (Exception e) {
			logger.error("getVersionId Error", e);
			throw e;

		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return version;
	}

	@SneakyThrows
	public static Map<String, String> getVersionId2(String code, String ostype, String type, String isHttps) {
		// Returned empty rather than null when no row matches.
		Map<String, String> map = new HashMap<String, String>();
		Connection conn = DBUtil.getConnection();
		StringBuffer buff = new StringBuffer();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			// DECODE yields 'Y' only when the row with the highest VERSION_ID for the given code,
			// release type and app type is active, otherwise 'N', including when no such row
			// exists. The outer rows are those released at the latest RELEASE_TIME among active
			// rows of that release type and app type, further limited by IS_HTTPS, so the map
			// stays empty if that latest release used the other scheme.
			buff.append(" SELECT T.RELEASE_CODE AS VCODE,T.PLIST_URI AS VPATH,DECODE((SELECT N.IS_ACTIVE")
			    .append(" FROM EIS_MOBI_VERSION N WHERE N.VERSION_ID = (SELECT MAX(V.VERSION_ID) FROM EIS_MOBI_VERSION V ")
			    .append(" WHERE V.RELEASE_CODE = ? AND V.RELEASE_TYPE = ? AND V.APP_TYPE = ? )), ")
			    .append(" '1','Y','N') AS VERSIONSTATUS FROM EIS_MOBI_VERSION T ")
			    .append(" WHERE T.RELEASE_TIME = (SELECT MAX(E.RELEASE_TIME) MXTIME")
			    .append(" FROM EIS_MOBI_VERSION E WHERE E.RELEASE_TYPE = ?")
			    .append(" AND E.APP_TYPE = ? AND E.IS_ACTIVE = '1') ")
			    .append(" AND T.RELEASE_TYPE =? AND T.APP_TYPE =? AND T.IS_HTTPS=?");
			ps = conn.prepareStatement(buff.toString());
			// ostype is bound to every RELEASE_TYPE placeholder (2, 4, 6) and type to every
			// APP_TYPE one (3, 5, 7); code goes only to 1 and isHttps only to 8.
			ps.setString(1, code);
			ps.setString(2, ostype);
			ps.setString(3, type);
			ps.setString(4, ostype);
			ps.setString(5, type);
			ps.setString(6, ostype);
			ps.setString(7, type);
			ps.setString(8, isHttps);

			rs = ps.executeQuery();

			// Only the first row is read; rows sharing the latest release time come back in no set
			// order.
			if (rs.next()) {
				map.put("RELEASE_CODE", rs.getString("VCODE"));
				map.put("PLIST_PATH", rs.getString("VPATH"));
				map.put("VERSIONSTATUS", rs.getString("VERSIONSTATUS"));
			}

		} catch (Exception e) {
			logger.error("getVersionId Error", e);
			throw e;

		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return map;

	}

	/**
	 * 取得应用最新发布版本的路径
	 * 
	 * @param type
	 *            应用类型
	 * @return
	 */
	@SneakyThrows
	public static String getVersionURL(String type) {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		String url = null;
		try {
			// Takes the PLIST_URI of the row with the latest RELEASE_TIME for the app type,
			// ignoring IS_ACTIVE and IS_HTTPS; the app type is bound twice, once for each query
			// level.
			ps = conn.prepareStatement(" SELECT T.PLIST_URI as URL FROM EIS_MOBI_VERSION T WHERE T.APP_TYPE=?"
					+ " AND T.RELEASE_TIME =(  SELECT MAX (RELEASE_TIME) FROM EIS_MOBI_VERSION N WHERE N.APP_TYPE=?)");
			ps.setString(1, type);
			ps.setString(2, type);
			rs = ps.executeQuery();
			// url stays null when the app type has no rows.
			if (rs.next()) {
				url = rs.getString("URL");
			}
		} catch (Exception e) {
			logger.error("getVersionId Error", e);
			throw e;

		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return url;
	}

	/**
	 * 通过版本序号，应用类型查询plist等信息
	 * 
	 * @param code
	 *            应用版本序号
	 * @param ostype
	 *            发布类型
	 * @param type
	 *            应用类型
	 * @return
	 */
	@SneakyThrows
	public static EisMobiVersionVO getVersionVO(String code, String ostype, String type) {
		EisMobiVersionVO sd = null;
		StringBuffer buff = new StringBuffer();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			// Obtained inside the try, so a connection failure is also wrapped by the catch below.
			conn = DBUtil.getConnection();
			// Same query as getVersionId2 without the IS_HTTPS filter; the status comes back as
			// '1' or '0' so it can be parsed into a BigDecimal.
			buff.append(" SELECT T.RELEASE_CODE AS VCODE,T.PLIST_URI AS PLIST_PATH,DECODE((SELECT N.IS_ACTIVE")
			    .append(" FROM EIS_MOBI_VERSION N WHERE N.VERSION_ID = (SELECT MAX(V.VERSION_ID) FROM EIS_MOBI_VERSION V ")
			    .append(" WHERE V.RELEASE_CODE = ? AND V.RELEASE_TYPE = ? AND V.APP_TYPE = ? )), ")
			    .append(" '1','1','0') AS VERSIONSTATUS FROM EIS_MOBI_VERSION T ")
			    .append(" WHERE T.RELEASE_TIME = (SELECT MAX(E.RELEASE_TIME) MXTIME")
			    .append(" FROM EIS_MOBI_VERSION E WHERE E.RELEASE_TYPE = ?")
			    .append(" AND E.APP_TYPE = ? AND E.IS_ACTIVE = '1') ")
			    .append(" AND T.RELEASE_TYPE =? AND T.APP_TYPE =?");
			ps = conn.prepareStatement(buff.toString());

			ps.setString(1, code);
			// ostype and type must be numeric strings: a value such as "ios" throws
			// NumberFormatException, which surfaces as the wrapped exception below.
			ps.setBigDecimal(2, new BigDecimal(ostype));
			ps.setBigDecimal(3, new BigDecimal(type));
			ps.setBigDecimal(4, new BigDecimal(ostype));
			ps.setBigDecimal(5, new BigDecimal(type));
			ps.setBigDecimal(6, new BigDecimal(ostype));
			ps.setBigDecimal(7, new BigDecimal(type));
			rs = ps.executeQuery();
			// Each row replaces the previous VO, so the last row wins; null is returned when
			// nothing matches.
			while (rs.next()) {
				sd = new EisMobiVersionVO();
				sd.setReleaseCode(rs.getString("VCODE"));
				sd.setIsActive(new BigDecimal(rs.getString("VERSIONSTATUS")));
				sd.setPlistUri(rs.getString("PLIST_PATH"));
			}

		} catch (Exception e) {
			logger.error(e);
			e.printStackTrace();
			// The cause survives only as message text behind a fixed prefix, and @SneakyThrows
			// lets this checked Exception escape.
			throw new Exception("查询版本信息：" + e.getMessage());
		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return sd;
	}

	/**
	 * 按版本ID分页查询启用版本的ID和路径
	 * 
	 * @param versionId
	 *            版本ID，为空时查询全部
	 * @param pageIndex
	 * @param pageCount
	 * @return 出错时返回null
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryByVersionId(String versionId, int pageIndex, int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		ListPage page = null;
		try {
			sb.append("SELECT t2.VERSION_ID");
			sb.append(", t2.PLIST_URI ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1, EIS_MOBI_VERSION t2");
			// Unlike queryAll there is no APP_STATUS filter; the join only keeps versions whose
			// app type has a row in EIS_MOBI_APP_TYPE.
			sb.append(" WHERE t1.APP_TYPE = t2.APP_TYPE AND t2.IS_ACTIVE='1' ");
			if (versionId != null && !"".equals(versionId) && !"undefined".equals(versionId)) {
				sb.append(" AND t2.VERSION_ID = ?");
				sqlParam.add(versionId);
			}
			sb.append(" ORDER BY t2.RELEASE_TIME DESC");
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}
			page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;
		} catch (Exception e) {
			// Errors are logged and swallowed, leaving page null.
			logger.error("DAO queryByVersionId Error", e);
		}
		return page;
	}

	/**
	 * 获取应用最新的版本ID和版本号
	 * 
	 * @param type
	 *            应用类型
	 * @param isHttps
	 *            是否https，为空时不限制
	 * @return
	 */
	@SneakyThrows
	public static Map<String, String> getVersionId(String type, String isHttps) {
		Map<String, String> map = new HashMap<String, String>();
		Connection conn = DBUtil.getConnection();
		StringBuffer buff = new StringBuffer();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			buff.append("SELECT T.VERSION_ID,T.RELEASE_CODE FROM EIS_MOBI_VERSION T ");
			// Picks the highest VERSION_ID for the app type regardless of IS_ACTIVE, so an
			// inactive newest version is still returned.
			buff.append(" WHERE T.VERSION_ID=(SELECT MAX(E.VERSION_ID) ");
			buff.append(" FROM EIS_MOBI_VERSION E WHERE E.APP_TYPE = ?");

			// Only null and empty disable the filter; the text "undefined" would be bound as a
			// real IS_HTTPS value.
			boolean hasHttps = isHttps != null && !"".equals(isHttps);
			if (hasHttps) {
				buff.append(" AND E.IS_HTTPS = ?");

			}

			buff.append(" )");
			ps = conn.prepareStatement(buff.toString());
			ps.setString(1, type);
			// Placeholder 2 exists only when the clause was appended, so binding must test the
			// same flag.
			if (hasHttps) {
				ps.setString(2, isHttps);
			}

			rs = ps.executeQuery();
			// The map stays empty when the app type has no versions.
			if (rs.next()) {
				map.put("VERSION_ID", rs.getString("VERSION_ID"));
				map.put("RELEASE_CODE", rs.getString("RELEASE_CODE"));
			}

		} catch (Exception e) {
			logger.error("getVersionId Error", e);
			throw e;

		} finally {
			DBUtil.close(rs, ps, conn);
		}
		return map;

	}

	/**
	 * 查询应用分类（APP_CATE不大于50）
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryAppCate(String appCate) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("SELECT APP_CATE,CATE_NAME ");
			sb.append(" FROM EIS_MOBI_APP_CATE");
			// Categories above 50 are left out; 51 is the value queryAppType adds back for
			// categories 1 and 2.
			sb.append(" WHERE APP_CATE<=50 ");
			// Unlike most filters here, the text "undefined" is not skipped and would be bound as
			// a category.
			if (appCate != null && !"".equals(appCate)) {
				sb.append(" AND APP_CATE = ?");
				sqlParam.add(appCate);
			}
			// Built from the SQL alone, with no page index or size; there is no ORDER BY, so rows
			// come in whatever order the database returns.
			PagedStatement qsp = new PagedStatement(sb.toString());
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}
			ListPage page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("DAO queryAppCate Error", e);
			throw e;
		}

	}

	/**
	 * 分页查询应用分类（APP_CATE不大于50）
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryAppCate(String appCate, int pageIndex, int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("SELECT APP_CATE,CATE_NAME ");
			sb.append(" FROM EIS_MOBI_APP_CATE");
			sb.append(" WHERE APP_CATE<=50 ");
			if (appCate != null && !"".equals(appCate)) {
				sb.append(" AND APP_CATE = ?");
				sqlParam.add(appCate);
			}
			// Same query as the one-argument overload, with the page index and size passed on.
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}
			ListPage page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("DAO queryAppCate Error", e);
			throw e;
		}

	}

	/**
	 * 取得所有应用类型的列表<br>
	 * 
	 * @param type
	 *            设备类型
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryAppType(String type, String appCate, String isProduct) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {

			sb.append(" SELECT t1.APP_TYPE,t1.APP_CATE,t1.APP_NAME,t1.APP_ABBR,t1.APP_SCHEMA, ");
			sb.append(" t1.STORE_PATH,t1.ICON_FILE,t1.IS_PRODUCT,t1.OS_TYPE,t1.DEVICE_TYPE, t1.APP_STATUS ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1 ");
			// Keeps only enabled app types that have at least one version row of any status.
			sb.append(" WHERE EXISTS(SELECT DISTINCT t2.APP_TYPE " + "FROM EIS_MOBI_VERSION t2 "
					+ "where t1.APP_TYPE=t2.APP_TYPE) AND t1.APP_STATUS=1 ");
			// Placeholders are appended in the order isProduct, appCate, type, matching the order
			// of the bind list.
			if (isProduct != null && !"".equals(isProduct) && !"undefined".equals(isProduct)) {
				sb.append(" AND t1.IS_PRODUCT = ?");
				sqlParam.add(isProduct);
			}

			// Categories 1 and 2 also take in APP_CATE 51. Example: appCate "2" gives (APP_CATE =
			// 2 OR APP_CATE = 51) with one bound value.
			if ("1".equals(appCate) || "2".equals(appCate)) {
				sb.append(" AND (t1.APP_CATE = ? OR t1.APP_CATE = 51)");
				sqlParam.add(appCate);
			} else if (appCate != null && !"".equals(appCate) && !"undefined".equals(appCate)) {
				sb.append(" AND t1.APP_CATE = ?");
				sqlParam.add(appCate);
			}

			if (type != null && !"".equals(type) && !"undefined".equals(type)) {
				// type is compared with DEVICE_TYPE, not with APP_TYPE.
				sb.append(" AND t1.device_type = ?");
				sqlParam.add(type);
			}
			PagedStatement qsp = new PagedStatement(sb.toString());
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			ListPage page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("DAO getProductAndTools Error", e);
			throw e;
		}

	}

	/**
	 * 分页取得应用类型的列表<br>
	 * 
	 * @param appCate
	 *            应用分类
	 * @param isProduct
	 *            是否产品
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage queryAppType(String appCate, String isProduct, int pageIndex, int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {

			sb.append(" SELECT t1.APP_TYPE,t1.APP_CATE,t1.APP_NAME,t1.APP_ABBR,t1.APP_SCHEMA, ");
			sb.append(" t1.STORE_PATH,t1.ICON_FILE,t1.IS_PRODUCT,t1.OS_TYPE,t1.DEVICE_TYPE, t1.APP_STATUS ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1 ");
			sb.append(" WHERE EXISTS(SELECT DISTINCT t2.APP_TYPE " + "FROM EIS_MOBI_VERSION t2 "
					+ "where t1.APP_TYPE=t2.APP_TYPE) AND t1.APP_STATUS=1 ");
			if (isProduct != null && !"".equals(isProduct) && !"undefined".equals(isProduct)) {
				sb.append(" AND t1.IS_PRODUCT = ?");
				sqlParam.add(isProduct);
			}

			if ("1".equals(appCate) || "2".equals(appCate)) {
				sb.append(" AND (t1.APP_CATE = ? OR t1.APP_CATE = 51)");
				sqlParam.add(appCate);
			} else if (appCate != null && !"".equals(appCate) && !"undefined".equals(appCate)) {
				sb.append(" AND t1.APP_CATE = ?");
				sqlParam.add(appCate);
			}

			// Same filters as the three-argument overload, minus the device type, with paging
			// added.
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			ListPage page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("DAO getProductAndTools Error", e);
			throw e;
		}

	}

	/**
	 * Pages active versions of enabled apps newest first, like queryAll with only the app type
	 * filter, and adds the app type's load_count as TIMES on each row.
	 */
	@SuppressWarnings("unchecked")
	public static ListPage getMoreVersionMobile(String appType, int pageIndex, int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {

			sb.append("SELECT t1.APP_TYPE, t1.APP_CATE, t1.APP_NAME, t1.APP_STATUS,");
			sb.append("t1.APP_ABBR, t1.APP_SCHEMA, t1.STORE_PATH, t1.ICON_FILE, t1.IS_PRODUCT, t1.OS_TYPE, t1.DEVICE_TYPE,");
			sb.append("t2.VERSION_ID,t2.RELEASE_CODE, t2.RELEASE_TIME, t2.RELEASE_NOTES, t2.RELEASE_TYPE, t2.IS_ACTIVE, ");
			sb.append("t2.PLIST_URI, t2.FILE_SIZE, t2.FCD, t2.FCU, ");
			sb.append(" t1.load_count as times ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1, EIS_MOBI_VERSION t2");
			sb.append(" WHERE t1.APP_TYPE = t2.APP_TYPE AND t2.IS_ACTIVE='1'");
			sb.append(" AND t1.APP_STATUS=1");
			if (appType != null && !"".equals(appType) && !"undefined".equals(appType)) {
				sb.append(" AND t1.APP_TYPE = ?");
				sqlParam.add(appType);
			}
			sb.append(" ORDER BY t2.RELEASE_TIME DESC");
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			ListPage page = qsp.executeQuery();

			logger.debug(sb.toString());

			return page;
		} catch (Exception e) {
			logger.error("DAO queryAll Error", e);
			throw e;
		}
	}

	/**
	 * Pages active versions of enabled apps newest first with load_count as TIMES, filtered by
	 * category, app type, product flag and a device code derived from type.
	 */
	@SuppressWarnings("unchecked")
	public static ListPage getDownloadTimes(String type, String appCate, String appType, String isProduct, int pageIndex,
			int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			String deviceType = null;
			// Maps the platform word to a device code: android 3, iphone 2, ipad 1; any other
			// value, including null, adds no device filter.
			if ("android".equals(type) || "android" == type) {
				deviceType = "3";
			} else if ("iphone".equals(type) || "iphone" == type) {
				deviceType = "2";
			} else if ("ipad".equals(type) || "ipad" == type) {
				deviceType = "1";
			}
			sb.append("SELECT t1.APP_TYPE, t1.APP_CATE, t1.APP_NAME, t1.APP_STATUS,");
			sb.append("t1.APP_ABBR, t1.APP_SCHEMA, t1.STORE_PATH, t1.ICON_FILE, t1.IS_PRODUCT, t1.OS_TYPE, t1.DEVICE_TYPE,");
			sb.append("t2.VERSION_ID,t2.RELEASE_CODE, t2.RELEASE_TIME, t2.RELEASE_NOTES, t2.RELEASE_TYPE, t2.IS_ACTIVE, ");
			sb.append("t2.PLIST_URI, t2.FILE_SIZE, t2.FCD, t2.FCU, ");
			sb.append(" t1.load_count as times ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1, EIS_MOBI_VERSION t2");
			sb.append(" WHERE t1.APP_TYPE = t2.APP_TYPE AND t2.IS_ACTIVE='1'");
			sb.append(" AND t1.APP_STATUS=1");

			if (appCate != null && !"".equals(appCate) && !"undefined".equals(appCate)) {
				sb.append(" AND t1.APP_CATE = ?");
				sqlParam.add(appCate);
			}

			if (appType != null && !"".equals(appType) && !"undefined".equals(appType)) {
				sb.append(" AND t1.APP_TYPE = ?");
				sqlParam.add(appType);
			}

			if (isProduct != null && !"".equals(isProduct) && !"undefined".equals(isProduct)) {
				sb.append(" AND t1.IS_PRODUCT = ?");
				sqlParam.add(isProduct);
			}

			if (deviceType != null && !"".equals(deviceType) && !"undefined".equals(deviceType)) {
				// For android and iphone only, keeps just the highest version_id per app type and
				// https flag across all versions, active or not; ipad lists every active version.
				if ("3".equals(deviceType) || "2".equals(deviceType)) {
					sb.append("AND t2.version_id IN (SELECT  MAX(t2.version_id) FROM EIS_MOBI_VERSION t2 GROUP BY t2.app_type,t2.is_https)");
				}

				// android filters on OS_TYPE '2' with no bound value; iphone and ipad bind their
				// device code to DEVICE_TYPE. Example: "iphone" adds DEVICE_TYPE = ? bound to "2"
				// as the last parameter.
				if ("3".equals(deviceType)) {
					sb.append(" AND  t1.OS_TYPE = '2'");
				} else {
					sb.append(" AND t1.DEVICE_TYPE = ?");
					sqlParam.add(deviceType);
				}
			}

			sb.append(" ORDER BY t2.RELEASE_TIME DESC");
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			ListPage page = qsp.executeQuery();

			logger.debug(sb.toString());

			return page;

		} catch (Exception e) {
			logger.error("DAO queryAll Error", e);
			throw e;

		}
	}

	/**
	 * Pages active versions of enabled apps newest first; each of the four filters applies only
	 * when set, and values are bound in the order app type, OS type, device type, release type,
	 * matching the appended clauses.
	 */
	@SuppressWarnings("unchecked")
	public static ListPage getDownloadInfoPages(String appType, String osType, String releaseType, String deviceType, int pageIndex,
			int pageCount) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			sb.append("SELECT t1.APP_TYPE, t1.APP_CATE, t1.APP_NAME, t1.APP_STATUS,");
			sb.append("t1.APP_ABBR, t1.APP_SCHEMA, t1.STORE_PATH, t1.ICON_FILE, t1.IS_PRODUCT, t1.OS_TYPE, t1.DEVICE_TYPE, ");
			sb.append("t2.VERSION_ID,t2.RELEASE_CODE, t2.RELEASE_TIME, t2.RELEASE_NOTES, t2.RELEASE_TYPE, t2.IS_ACTIVE, ");
			sb.append("t2.PLIST_URI, t2.FILE_SIZE, t2.FCD, t2.FCU ");
			sb.append(" FROM EIS_MOBI_APP_TYPE t1, EIS_MOBI_VERSION t2");
			sb.append(" WHERE t1.APP_TYPE = t2.APP_TYPE AND t2.IS_ACTIVE='1' AND t1.APP_STATUS=1 ");

			if (appType != null && !"".equals(appType) && !"undefined".equals(appType)) {
				sb.append(" AND t1.APP_TYPE = ?");
				sqlParam.add(appType);
			}
			if (osType != null && !"".equals(osType) && !"undefined".equals(osType)) {
				sb.append(" AND t1.OS_TYPE = ?");
				sqlParam.add(osType);
			}

			if (deviceType != null && !"".equals(deviceType) && !"undefined".equals(deviceType)) {
				sb.append(" AND t1.DEVICE_TYPE = ?");
				sqlParam.add(deviceType);
			}
			if (releaseType != null && !"".equals(releaseType) && !"undefined".equals(releaseType)) {
				sb.append(" AND t2.RELEASE_TYPE = ?");
				sqlParam.add(releaseType);
			}
			sb.append(" ORDER BY t2.RELEASE_TIME DESC");
			PagedStatement qsp = new PagedStatement(sb.toString(), pageIndex, pageCount);
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}

			ListPage page = qsp.executeQuery();

			logger.debug(sb.toString());

			return page;

		} catch (Exception e) {
			logger.error("mobile queryAll Error", e);
			throw e;

		}
	}

	/**
	 * 统计下载次数
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ListPage getDownloadTimes(String appType, String versionId) {
		List sqlParam = new ArrayList();
		StringBuffer sb = new StringBuffer();
		try {
			// COUNT(*) always yields one row, so the page holds a single TIMES value, 0 when
			// nothing matches and the whole table's count when no filter is set.
			sb.append(" SELECT COUNT(*) AS TIMES FROM EIS_MOBI_DOWNLOAD_INFO t3 ");
			// 1=1 lets every optional filter begin with AND whether or not one came before it.
			sb.append(" WHERE 1=1 ");
			if (appType != null && !"".equals(appType) && !"undefined".equals(appType)) {
				sb.append(" AND t3.APP_TYPE = ?");
				sqlParam.add(appType);
			}
			if (versionId != null && !"".equals(versionId) && !"undefined".equals(versionId)) {
				sb.append(" AND t3.VERSION_ID = ?");
				sqlParam.add(versionId);
			}
			PagedStatement qsp = new PagedStatement(sb.toString());
			Iterator it = sqlParam.iterator();
			int i = 1;
			while (it.hasNext()) {
				qsp.setObject(i++, it.next());
			}
			ListPage page = qsp.executeQuery();
			logger.debug(sb.toString());
			return page;

		} catch (Exception e) {
			logger.error("mobile getDownloadTimes Error", e);
			throw e;
		}

	}

}
