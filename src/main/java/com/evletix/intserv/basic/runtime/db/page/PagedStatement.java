/*
 * Runs a query twice on one connection. The first run wraps it in a count(*) subquery to get the
 * total. The second runs the query itself, skipping rows before the requested page and stopping
 * after it. Parameters are kept in a TreeMap by index and bound the same way to both statements.
 * Each row becomes a map from camel-cased column label to the column's string value.
 */
package com.evletix.intserv.basic.runtime.db.page;

import com.evletix.intserv.basic.runtime.db.DBUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lombok.SneakyThrows;

/**
 * 分页查询：先查总数，再取第 pageIndex 页（每页 pageCount 行）；不给页参数时取全部.
 * 行的键是列名的驼峰形式，如 APP_TYPE → appType.
 */
public class PagedStatement {

	public String sql;
	public int pageIndex;
	public int pageCount;
	public Map<Integer, Object> params = new TreeMap<Integer, Object>();

	public PagedStatement(String sql) {
		this(sql, 1, 0);
	}

	public PagedStatement(String sql, int pageIndex, int pageCount) {
		this.sql = sql;
		// Page numbers below 1 become 1; a pageCount of 0 or less means no paging.
		this.pageIndex = pageIndex < 1 ? 1 : pageIndex;
		this.pageCount = pageCount;
	}

	public void setObject(int index, Object value) {
		params.put(index, value);
	}

	@SneakyThrows
	public ListPage executeQuery() {
		Connection conn = DBUtil.getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = prepare(conn, "select count(*) from (" + sql + ") t_count");
			rs = ps.executeQuery();
			rs.next();
			int total = rs.getInt(1);
			DBUtil.close(rs, ps, null);

			// With a total of 23 and pageCount 10, pages is (23+9)/10 = 3. Page 3 skips 20 rows
			// with max rows 30, leaving 3 rows. Without paging there is one page when any row
			// exists, otherwise none.
			int pages = pageCount > 0 ? (total + pageCount - 1) / pageCount : (total > 0 ? 1 : 0);
			int skip = pageCount > 0 ? (pageIndex - 1) * pageCount : 0;
			ps = prepare(conn, sql);
			if (pageCount > 0) {
				ps.setMaxRows(skip + pageCount);
			}
			rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			List list = new ArrayList();
			int row = 0;
			while (rs.next()) {
				if (row++ < skip) {
					continue;
				}
				Map map = new HashMap();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					map.put(toCamel(md.getColumnLabel(i)), rs.getString(i));
				}
				list.add(map);
			}
			return new ListPage(list, pageIndex, pages, total);
		} finally {
			DBUtil.close(rs, ps, conn);
		}
	}

	private PreparedStatement prepare(Connection conn, String text) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(text);
		for (Map.Entry<Integer, Object> e : params.entrySet()) {
			ps.setObject(e.getKey(), e.getValue());
		}
		return ps;
	}

	public static String toCamel(String column) {
		StringBuilder sb = new StringBuilder();
		boolean upper = false;
		for (char c : column.toLowerCase().toCharArray()) {
			if (c == '_') {
				// Underscores are dropped and capitalize the next letter, except at the start:
				// _APP_TYPE gives appType.
				upper = sb.length() > 0;
			} else {
				sb.append(upper ? Character.toUpperCase(c) : c);
				upper = false;
			}
		}
		return sb.toString();
	}
}
