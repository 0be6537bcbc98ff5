/*
 * Runs positional-parameter SQL updates and queries over JDBC through three layers of overloads.
 * The core methods take a Connection, bind parameters by position, and close the statement and
 * result set but leave the connection open. The Object overloads spread an Object[] into
 * parameters, or else wrap the value as one parameter, and the SQL-only overloads pass no
 * parameters. The overloads without a Connection borrow one from DBUtil.getConnection and close it
 * in finally. An SQLException is logged with the SQL and parameters and rethrown unchanged without
 * a throws clause.
 */
package com.evletix.intserv.basic.runtime.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class DBUtilExt {

	public static Log log = LogFactory.getLog(DBUtilExt.class);

	/**
	 * The caller owns conn: only the statement is closed here, so several calls can share one
	 * connection.
	 */
	public static int update(String sql, Object[] parms, Connection conn) {
		PreparedStatement stmt = null;
		try {
			stmt = conn.prepareStatement(sql);

			if (parms != null) {
				// JDBC placeholders are 1-based, so element i binds to placeholder i+1. A null
				// array binds nothing, which suits SQL without placeholders.
				for (int i = 0; i < parms.length; i++)
					stmt.setObject(i + 1, parms[i]);
			}
			// Returns the affected row count reported by the driver.
			return stmt.executeUpdate();
		} catch (SQLException e) {
			// Logs the SQL, a colon and the parameters joined by ";". For example, "delete from t
			// where id=?" with {42} logs "delete from t where id=?:42".
			log.error(sql + ":" + toString(parms));
			throw sneakyThrow(e);
		} finally {
			DBUtil.close(null, stmt, null);
		}
	}

	public static int update(String sql, Object parms, Connection conn) {
		// An Object[] passed as Object is spread into separate parameters. Any other value,
		// including null, becomes exactly one parameter, so update(sql, (Object) null, conn) binds
		// a single SQL null.
		if (parms instanceof Object[])
			return update(sql, (Object[]) parms, conn);

		return update(sql, new Object[] { parms }, conn);
	}

	public static List query(String sql, Object[] parms, Connection conn) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql);

			if (parms != null) {
				for (int i = 0; i < parms.length; i++)
					stmt.setObject(i + 1, parms[i]);
			}

			rs = stmt.executeQuery();

			// The rows are converted while rs is still open; finally then closes rs and stmt
			// whether conversion succeeds or throws.
			return DBUtil.resultSetToList(rs);
		} catch (SQLException e) {
			log.error(sql + ":" + toString(parms));
			throw sneakyThrow(e);
		} finally {
			DBUtil.close(rs, stmt, null);
		}
	}

	public static Map querySingle(String sql, Object[] parms, Connection conn) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(sql);

			if (parms != null) {
				for (int i = 0; i < parms.length; i++)
					stmt.setObject(i + 1, parms[i]);
			}

			rs = stmt.executeQuery();

			// Same flow as query, except the open result set goes to DBUtil.resultSetToMap.
			return DBUtil.resultSetToMap(rs);
		} catch (SQLException e) {
			log.error(sql + ":" + toString(parms));
			throw sneakyThrow(e);
		} finally {
			DBUtil.close(rs, stmt, null);
		}
	}

	public static List query(String sql, Object parms, Connection conn) {
		if (parms instanceof Object[])
			return query(sql, (Object[]) parms, conn);

		return query(sql, new Object[] { parms }, conn);
	}

	public static Map querySingle(String sql, Object parms, Connection conn) {
		if (parms instanceof Object[])
			return querySingle(sql, (Object[]) parms, conn);

		return querySingle(sql, new Object[] { parms }, conn);
	}

	public static int update(String sql, Connection conn) {
		// The cast selects the array overload, so zero parameters are bound rather than one null.
		return update(sql, (Object[]) null, conn);
	}

	public static List query(String sql, Connection conn) {
		return query(sql, (Object[]) null, conn);
	}

	public static Map querySingle(String sql, Connection conn) {
		return querySingle(sql, (Object[]) null, conn);
	}

	public static int update(String sql, Object[] parms) {
		Connection conn = null;
		try {
			// The borrowed connection is closed in finally even when the inner call throws. The
			// rethrown SQLException still reaches the caller after the close.
			conn = DBUtil.getConnection();
			return update(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static List query(String sql, Object[] parms) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return query(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static Map querySingle(String sql, Object[] parms) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return querySingle(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static int update(String sql, Object parms) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			// Goes through the Object overload, so the same spreading or wrapping rule applies
			// before the connection-taking core runs.
			return update(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static List query(String sql, Object parms) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return query(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static Map querySingle(String sql, Object parms) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return querySingle(sql, parms, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static int update(String sql) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return update(sql, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static List query(String sql) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return query(sql, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static Map querySingle(String sql) {
		Connection conn = null;
		try {
			conn = DBUtil.getConnection();
			return querySingle(sql, conn);
		} finally {
			DBUtil.close(null, null, conn);
		}
	}

	public static String toString(Object[] parms) {
		if (parms == null)
			return "";
		// Joins parameters with ";" for log messages; a null element prints as "null", so {1,
		// null, "a"} gives "1;null;a" and an empty array gives "".
		StringBuffer sb = new StringBuffer();
		if (parms.length > 0) {
			sb.append(parms[0]);
		}
		for (int i = 1; i < parms.length; ++i) {
			sb.append(";");
			sb.append(parms[i]);
		}
		return sb.toString();
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The erased cast throws the SQLException itself, undeclared, so callers see the original
		// exception and stack trace.
		throw (T) t;
	}
}
