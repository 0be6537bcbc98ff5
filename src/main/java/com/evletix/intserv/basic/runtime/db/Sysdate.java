/*
 * Reads the current database time with select sysdate from dual and formats it as text.
 * now(Connection) runs the query on a caller-owned connection and leaves it open, while now()
 * opens and closes its own connection around that call. The sDay, sNow and format(String) helpers
 * pass the timestamp to format(Timestamp, String), so each call made without a connection costs
 * one new connection and one query.
 */
package com.evletix.intserv.basic.runtime.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import lombok.SneakyThrows;

/**
 * 取得系统日期时间类。
 */
public class Sysdate {
    public static Log log = LogFactory.getLog(Sysdate.class);

    /**
     * 获取时间并按指定模式显示
     * 
     * @param date
     * @param pattern
     * @return
     */
    public static String format(java.sql.Timestamp date, String pattern) {
        // A null timestamp, as from a query with no row, formats to null instead of throwing.
        if (date == null) {
            return null;
        }
        SimpleDateFormat dateFormat;
        try {
            // SimpleDateFormat rejects an invalid pattern with IllegalArgumentException, and the
            // catch then falls back to the full date-time pattern, so a bad pattern gives
            // yyyy-MM-dd HH:mm:ss output rather than an error.
            dateFormat = new SimpleDateFormat(pattern);
        } catch (IllegalArgumentException e) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
        }
        return dateFormat.format(date);
    }

    /**
     * 从Oracle数据库或其它支持标准sql语句select sysdate from dual中获取系统时间。
     * 
     * @param connection
     *            数据库连接
     * @return
     */
    @SneakyThrows
    public static java.sql.Timestamp now(Connection connection) {
        ResultSet rs = null;
        PreparedStatement prepareStatement = null;
        String sql = "select sysdate from dual";

        try {
            prepareStatement = connection.prepareStatement(sql);
            rs = prepareStatement.executeQuery();
            while (rs.next()) {
                return rs.getTimestamp(1);
            }
        } catch (SQLException e) {
            log.error(sql);
            throw e;
        } finally {
            // Null is passed for the connection so the caller's connection stays open.
            DBUtil.close(rs, prepareStatement, null);
        }
        // Null means the query returned no row.
        return null;
    }

    /**
     * 以yyyy-MM-dd格式显示数据库时间
     * 
     * @return
     */
    public static String sDay() {
        // Each call fetches a fresh timestamp, so sDay and sNow called one after the other can
        // show different moments.
        return format(now(), "yyyy-MM-dd"); //$NON-NLS-1$
    }

    /**
     * 以yyyy-MM-dd格式显示数据库时间
     * 
     * @param connection
     *            数据库连接
     * 
     * @return
     */
    public static String sDay(Connection connection) {
        return format(now(connection), "yyyy-MM-dd"); //$NON-NLS-1$
    }

    /**
     * 以yyyy-MM-dd HH:mm:ss格式显示数据库时间
     * 
     * @return
     */
    public static String sNow() {
        return format(now(), "yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
    }

    /**
     * 以yyyy-MM-dd HH:mm:ss格式显示数据库时间
     * 
     * @param connection
     *            数据库连接
     * 
     * @return
     */
    public static String sNow(Connection connection) {
        return format(now(connection), "yyyy-MM-dd HH:mm:ss"); //$NON-NLS-1$
    }

    /**
     * 以指定模式显示数据库时间
     * 
     * @param pattern
     * @return
     */
    public static String format(String pattern) {
        return format(now(), pattern);
    }

    /**
     * 用新取得的数据库连接获取系统时间
     * 
     * @return
     */
    public static java.sql.Timestamp now() {
        Connection connection = DBUtil.getConnection();
        try {
            return now(connection);
        } finally {
            // The connection opened above is closed here even if the query throws.
            DBUtil.close(null, null, connection);
        }
    }
}
