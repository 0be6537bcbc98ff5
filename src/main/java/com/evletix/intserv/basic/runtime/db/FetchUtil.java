/*
 * Runs SQL queries on connections from DBUtil and reduces the result to a code-to-description map,
 * a list of rows, the first row, or the first column of the first row as a string. Each query
 * method gets a connection, prepares the statement, binds any String parameters to the
 * placeholders in order, reads the result, and passes result set, statement and connection to
 * DBUtil.close in a finally block, so this happens on return and on failure alike. SQL errors are
 * logged with the statement (plus the comma-joined parameters where there are any) and rethrown
 * unchecked through Lombok's SneakyThrows. The overloads taking no parameter or a single String
 * wrap it in an array and delegate to the array version.
 */
package com.evletix.intserv.basic.runtime.db;

import com.evletix.intserv.basic.util.Tools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

/**
 * 取得查询结果工具类。
 */
public class FetchUtil {
    public static Log log = LogFactory.getLog(FetchUtil.class);

    /**
     * 从数据库查询记录，以第一列为键、第二列为值组成映射。
     */
    @SneakyThrows
    public static HashMap getCodeDescHashMap(String sql) {
        HashMap hm = new HashMap();
        ResultSet rs = null;
        Connection connection = null;
        PreparedStatement prepareStatement = null;

        try {
            connection = DBUtil.getConnection();
            prepareStatement = connection.prepareStatement(sql);
            rs = prepareStatement.executeQuery();
            while (rs.next()) {
                // Column 1 becomes the key and column 2 the value, both read as strings. A
                // repeated key keeps the last row's value: rows (A,x) then (A,y) leave A mapped to
                // y. No rows gives an empty map, not null.
                hm.put(rs.getString(1), rs.getString(2));
            }
        } catch (SQLException e) {
            log.error(sql, e);
            throw e;
        } finally {
            DBUtil.close(rs, prepareStatement, connection);
        }
        return hm;
    }

    public static List getIdxCollection(String sql) {
        String[] arr = {};
        // An empty array binds nothing, so sql must contain no ? placeholder.
        return getIdxCollection(sql, arr);
    }

    public static List getIdxCollection(String sql, String param) {
        String[] arr = { param };
        return getIdxCollection(sql, arr);
    }

    @SneakyThrows
    public static List getIdxCollection(String sql, String[] keys) {
        ResultSet rs = null;
        Connection connection = null;
        PreparedStatement prepareStatement = null;

        try {
            connection = DBUtil.getConnection();
            prepareStatement = connection.prepareStatement(sql);
            for (int i = 0; i < keys.length; i++) {
                // JDBC parameter indexes start at 1, so keys[0] fills the first ? and keys[1] the
                // second.
                prepareStatement.setString(i + 1, keys[i]);
            }
            rs = prepareStatement.executeQuery();
            // The conversion runs before the finally block closes rs, so the caller gets the built
            // list rather than a live result set.
            return DBUtil.resultSetToList(rs);
        } catch (SQLException e) {
            // The log message is the SQL, then ';', then the parameters joined by commas, e.g.
            // sql;A01,7.
            log.error(sql + ";"
                    + ((keys == null) ? "" : Tools.jointStrings(keys, ",")), e);
            throw e;
        } finally {
            DBUtil.close(rs, prepareStatement, connection);
        }
    }

    /**
     * 从数据库查询记录，返回查询结果的第一条记录,查询语句中可以有多个占位符“?”。
     */
    @SneakyThrows
    public static HashMap getIdxHashMap(String sql, String[] param) {
        ResultSet rs = null;
        Connection connection = null;
        PreparedStatement prepareStatement = null;

        try {
            connection = DBUtil.getConnection();
            prepareStatement = connection.prepareStatement(sql);
            // A null param array is treated like an empty one and binds nothing.
            for (int i = 0; param != null && i < param.length; i++) {
                prepareStatement.setString(i + 1, param[i]);
            }
            rs = prepareStatement.executeQuery();
            Iterator iter = DBUtil.resultSetToList(rs).iterator();
            while (iter.hasNext()) {
                // Only the first element of the converted list is returned, cast to HashMap; any
                // further rows are ignored.
                return (HashMap) iter.next();
            }
        } catch (SQLException e) {
            log.error(sql + ";"
                    + ((param == null) ? "" : Tools.jointStrings(param, ",")),
                    e);
            throw e;
        } finally {
            DBUtil.close(rs, prepareStatement, connection);
        }
        // Reached only when the query returned no rows, so callers must handle null.
        return null;
    }

    /*
     * 从数据库读取记录
     */
    public static HashMap getIdxHashMap(String sql) {
        String[] arr = {};
        return getIdxHashMap(sql, arr);
    }

    /*
     * 从数据库读取记录
     */
    public static HashMap getIdxHashMap(String sql, String param) {
        String[] arr = { param };
        return getIdxHashMap(sql, arr);
    }

    /**
     * 从数据库查询返回字符串类型
     */
    @SneakyThrows
    public static String getIdxValue(String sql, String[] keys) {
        ResultSet rs = null;
        Connection connection = null;
        PreparedStatement prepareStatement = null;

        try {
            connection = DBUtil.getConnection();
            prepareStatement = connection.prepareStatement(sql);
            for (int i = 0; i < keys.length; i++) {
                prepareStatement.setString(i + 1, keys[i]);
            }
            rs = prepareStatement.executeQuery();
            while (rs.next()) {
                Object obj = rs.getObject(1);
                // Only the first row is used. A CLOB first column is read through DBUtil.readClob,
                // and any other type comes back through getString, so numbers and dates arrive in
                // the driver's string form.
                if (Clob.class.isInstance(obj)) {
                    return DBUtil.readClob(rs.getClob(1));
                } else {
                    return rs.getString(1);
                }
            }
        } catch (SQLException e) {
            log.error(sql + ";"
                    + ((keys == null) ? "" : Tools.jointStrings(keys, ",")), e);
            throw e;
        } finally {
            DBUtil.close(rs, prepareStatement, connection);
        }
        // Null means the query returned no rows.
        return null;
    }

    /**
     * 从数据库读取记录，返回查询结果的第一条记录的第一个字段值。
     */
    public static String getIdxValue(String sql) {
        String[] arr = {};
        return getIdxValue(sql, arr);
    }

    /**
     * 从数据库读取记录，返回查询结果的第一条记录的第一个字段值。
     */
    public static String getIdxValue(String sql, String param) {
        String[] arr = { param };
        return getIdxValue(sql, arr);
    }

    public static long getPK(String tableName, String dateFld, String condition) {
        // Long.parseLong throws NumberFormatException when the value is null or not an integer.
        // "1024" gives 1024, but an empty result fails instead of giving 0.
        return Long.parseLong(getSingleValue(tableName, dateFld, condition));
    }

    /**
     * 按表名、字段和条件拼出查询语句，返回第一条记录的该字段值。
     */
    @SneakyThrows
    public static String getSingleValue(String tableName, String dataFld,
            String condition) {
        ResultSet rs = null;
        Connection connection = null;
        PreparedStatement prepareStatement = null;
        String sql = null;
        try {
            connection = DBUtil.getConnection();
            // The statement is built by concatenation with no placeholders, so condition must be a
            // complete SQL predicate. For example, tableName T, dataFld MAX(ID) and condition 1=1
            // give select MAX(ID) from T where 1=1.
            sql = "select " + dataFld + " from " + tableName + " where "
                    + condition;
            prepareStatement = connection.prepareStatement(sql);
            rs = prepareStatement.executeQuery();
            while (rs.next()) {
                Object obj = rs.getObject(1);
                if (Clob.class.isInstance(obj)) {
                    return DBUtil.readClob(rs.getClob(1));
                } else {
                    return rs.getString(1);
                }
            }
        } catch (SQLException e) {
            log.error(sql, e);
            throw e;
        } finally {
            DBUtil.close(rs, prepareStatement, connection);
        }
        return null;
    }
}
