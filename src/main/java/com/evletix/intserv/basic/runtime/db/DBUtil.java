/*
 * Hands out JDBC connections from a source set up on first use, and helps close resources and turn
 * result sets into maps. The first openConnection looks up the JNDI data source when one is named
 * and then runs the init script; without a data source, each connection comes from DriverManager.
 * getConnection checks Trans first. Inside a transaction it returns a proxy over the transaction's
 * connection whose close does nothing, so code that always closes its connection works either way.
 */
package com.evletix.intserv.basic.runtime.db;

import com.evletix.intserv.basic.runtime.Property;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * 数据库连接工具：连接来自 is_sys.properties 的 DB_JNDI（数据源）或 DB_URL/DB_USER/DB_PASSWORD；
 * DB_INIT_SCRIPT 指定的脚本（类路径）在第一次取连接时执行一次。事务中（Trans）取得的是事务的连接。
 */
public class DBUtil {

	public static Log log = LogFactory.getLog(DBUtil.class);

	public static DataSource dataSource = null;
	public static boolean initialized = false;

	public static synchronized Connection openConnection() throws SQLException {
		if (!initialized) {
			// Set before the work. A failed JNDI lookup resets it, so the next call tries again. A
			// failing init script leaves it set, so the script is not run again.
			initialized = true;
			String jndi = Property.getProperty(0, "DB_JNDI");
			if (jndi != null && !"".equals(jndi)) {
				try {
					dataSource = (DataSource) new InitialContext().lookup(jndi);
				} catch (Exception e) {
					log.error(jndi, e);
					initialized = false;
					throw new SQLException("cannot look up " + jndi, e);
				}
			}
			String script = Property.getProperty(0, "DB_INIT_SCRIPT");
			if (script != null && !"".equals(script)) {
				Connection conn = newConnection();
				try {
					runScript(conn, script);
				} finally {
					conn.close();
				}
			}
		}
		return newConnection();
	}

	private static Connection newConnection() throws SQLException {
		if (dataSource != null) {
			return dataSource.getConnection();
		}
		return DriverManager.getConnection(Property.getProperty(0, "DB_URL"),
				Property.getProperty(0, "DB_USER"), Property.getProperty(0, "DB_PASSWORD"));
	}

	/**
	 * 执行类路径上的SQL脚本，语句以行尾的分号结束，"--" 开头的行为注释.
	 */
	public static void runScript(Connection conn, String resource) throws SQLException {
		StringBuilder text = new StringBuilder();
		try (Reader in = new InputStreamReader(DBUtil.class.getClassLoader().getResourceAsStream(resource),
				StandardCharsets.UTF_8)) {
			char[] buf = new char[8192];
			// read returns -1 at end of stream, which ends the loop. A missing resource gives a
			// null stream, and the resulting exception is reported as cannot read.
			for (int n; (n = in.read(buf)) > 0;) {
				text.append(buf, 0, n);
			}
		} catch (Exception e) {
			throw new SQLException("cannot read " + resource, e);
		}
		StringBuilder sql = new StringBuilder();
		Statement st = conn.createStatement();
		try {
			for (String line : text.toString().split("\r?\n")) {
				if (line.trim().startsWith("--")) {
					continue;
				}
				sql.append(line).append('\n');
				// A statement ends at a line whose trimmed text ends in a semicolon, and that
				// semicolon is dropped before execution. For example, the lines 'create table t ('
				// and 'id int);' run as one statement. Text after the last such line is not run.
				if (line.trim().endsWith(";")) {
					String one = sql.toString().trim();
					st.execute(one.substring(0, one.length() - 1));
					sql.setLength(0);
				}
			}
		} finally {
			st.close();
		}
		log.info("script " + resource + " done");
	}

	/**
	 * 取连接；在事务中返回事务的连接（其 close 不关闭连接，由事务结束时关闭）.
	 */
	public static Connection getConnection() {
		try {
			final Connection tx = Trans.current.get();
			if (tx == null) {
				return openConnection();
			}
			return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
					new Class[] { Connection.class }, new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
							// Only close is swallowed; every other call goes to the transaction's
							// connection. The cause is unwrapped from InvocationTargetException,
							// so callers see the original SQLException.
							if ("close".equals(method.getName())) {
								return null;
							}
							try {
								return method.invoke(tx, args);
							} catch (InvocationTargetException e) {
								throw e.getCause();
							}
						}
					});
		} catch (SQLException e) {
			log.error("getConnection", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Closes in reverse order of creation. Each failure is logged so the rest still close, and any
	 * argument may be null.
	 */
	public static void close(ResultSet rs, Statement st, Connection conn) {
		try {
			if (rs != null) rs.close();
		} catch (SQLException e) {
			log.error("close", e);
		}
		try {
			if (st != null) st.close();
		} catch (SQLException e) {
			log.error("close", e);
		}
		try {
			if (conn != null) conn.close();
		} catch (SQLException e) {
			log.error("close", e);
		}
	}

	/**
	 * 结果集转为列表，每行一个以大写列名为键的 HashMap.
	 */
	public static List resultSetToList(ResultSet rs) throws SQLException {
		List list = new ArrayList();
		ResultSetMetaData md = rs.getMetaData();
		int count = md.getColumnCount();
		while (rs.next()) {
			HashMap row = new HashMap();
			for (int i = 1; i <= count; i++) {
				// Uses labels, so aliases count. Two labels that differ only in case share one
				// key, and the later column wins.
				row.put(md.getColumnLabel(i).toUpperCase(), rs.getObject(i));
			}
			list.add(row);
		}
		return list;
	}

	/**
	 * 结果集第一行转为以大写列名为键的 HashMap，无记录时为 null.
	 */
	public static HashMap resultSetToMap(ResultSet rs) throws SQLException {
		List list = resultSetToList(rs);
		return list.isEmpty() ? null : (HashMap) list.get(0);
	}

	public static String readClob(Clob clob) throws SQLException {
		if (clob == null) {
			return null;
		}
		// Clob positions start at 1, so this reads the whole value.
		return clob.getSubString(1, (int) clob.length());
	}
}
