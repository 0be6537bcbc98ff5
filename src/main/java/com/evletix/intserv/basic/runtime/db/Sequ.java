/*
 * Fetches the next value of a named database sequence by selecting it from dual and returns it as
 * a long or a string. Callers either pass their own connection, which stays open for them, or use
 * the forms without one, which open and close a connection per call.
 */
package com.evletix.intserv.basic.runtime.db;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.SneakyThrows;

public class Sequ {
    public static Log log = LogFactory.getLog(Sequ.class);

    public static long nextVal(String sequ) {
        Connection connection = DBUtil.getConnection();
        try {
            return nextVal(sequ, connection);
        } finally {
            // Only this overload owns the connection, so it closes it even when nextVal throws.
            DBUtil.close(null, null, connection);
        }
    }

    /**
     * 取序列的下一个值；无结果时返回0。
     */
    @SneakyThrows
    public static long nextVal(String sequ, Connection connection) {
        ResultSet rs = null;
        PreparedStatement prepareStatement = null;
        try {
            // The name is inserted into Oracle sequence syntax, e.g. ORDER_SEQ gives select
            // ORDER_SEQ.nextval from dual.
            String sql = "select " + sequ + ".nextval from dual";
            prepareStatement = connection.prepareStatement(sql);
            rs = prepareStatement.executeQuery();
            if (rs.next()) {
                return rs.getLong(1);
            }
        } catch (SQLException e) {
            log.error(sequ);
            throw e;
        } finally {
            // Null is passed for the connection so the caller's connection stays open.
            DBUtil.close(rs, prepareStatement, null);
        }
        // 0 comes back only when the query returns no row.
        return 0;
    }

    public static String sNextVal(String sequ, Connection connection) {
        return "" + nextVal(sequ, connection);
    }

    public static String sNextVal(String sequ) {
        return "" + nextVal(sequ);
    }
}
