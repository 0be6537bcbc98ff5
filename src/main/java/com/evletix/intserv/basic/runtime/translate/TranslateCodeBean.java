/*
 * Looks up codes and their descriptions in a fixed set of code tables and returns them as a small
 * GBK-declared XML document. Each public method first rejects a table outside the allow-list, or a
 * column that is not a plain identifier, by returning null. It then opens a connection, builds the
 * SELECT text with the names concatenated and the values bound as parameters, appends CDATA
 * elements from the result, and closes everything in finally. A query failure also yields null,
 * while no matching row yields an empty TRANSLATE element.
 */
package com.evletix.intserv.basic.runtime.translate;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

@Deprecated
public class TranslateCodeBean {
    public static Log log = LogFactory.getLog(TranslateCodeBean.class);

    // Table and column names are concatenated into the SQL, so only plain identifiers are accepted
    private static boolean isIdentifier(String name) {
        return name != null && name.matches("[A-Za-z0-9_$#.]+");
    }

    // Only the schema's code tables are translated, so no other table can be read through here
    private static final java.util.List<String> CODE_TABLES = java.util.Arrays.asList(
            "EIS_MOBI_APP_CATE", "EIS_MOBI_OS_TYPE", "EIS_MOBI_DEVICE_TYPE");

    /**
     * The match ignores case, but the SQL uses the table name as passed, so eis_mobi_os_type
     * passes this check and is queried in lower case.
     */
    private static boolean isCodeTable(String name) {
        return name != null && CODE_TABLES.contains(name.toUpperCase());
    }

    /**
     * Returns the first row whose col1 equals col_v and whose col3 equals col3_v, as CODE and DESC
     * elements.
     */
    public static String getIdxTranslateXML(String tableName, String col1,
            String col2, String col_v, String col3, String col3_v) {
        if (!isCodeTable(tableName) || !isIdentifier(col1)
                || !isIdentifier(col2) || !isIdentifier(col3)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Connection conn = DBUtil.getConnection();

        // The caught exception is kept so the result can be chosen after finally has released the
        // connection.
        Exception e = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String s = null;

        try {
            // Columns are aliased code and code_desc so the reads below can use fixed labels,
            // which JDBC matches without regard to case. With col1 CODE, col2 NAME, table
            // EIS_MOBI_OS_TYPE and col3 TYPE, the text reads select CODE code,NAME code_desc from
            // EIS_MOBI_OS_TYPE where CODE=? and TYPE=?.
            s = "select " + col1 + " code," + col2 + " code_desc\n"
                    + "   from " + tableName + "\n" + "   where " + col1
                    + "=?\n" + "     and " + col3 + "=?\n";
            log.info(s);
            ps = conn.prepareStatement(s);
            ps.setString(1, col_v);
            ps.setString(2, col3_v);
            rs = ps.executeQuery();

            // This is if, not while, so a second matching row is dropped.
            if (rs.next()) {
                sb.append("  <CODE><![CDATA[").append(rs.getString("CODE"))
                        .append("]]></CODE>\n");
                sb.append("  <DESC><![CDATA[").append(
                        rs.getString("CODE_DESC")).append("]]></DESC>\n");
            }

        } catch (Exception ee) {
            e = ee;
            log.error(s);
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, so the connection taken from DBUtil is
            // released either way.
            DBUtil.close(rs, ps, conn);
        }

        // On a hit the body is two lines, CODE and DESC, each wrapping its value in CDATA so that
        // characters such as < and & need no escaping.
        if (e == null) {
            return "<?xml version=\"1.0\" encoding=\"GBK\"?>\n"
                    + "<TRANSLATE>\n" + sb.toString() + "</TRANSLATE>\n";
        } else {
            return null;
        }
    }

    /**
     * Returns only the description, as a single DESC element, for the first row whose col1 equals
     * id_v.
     */
    public static String getTranslateMoreXML(String tableName, String col1,
            String col2, String id_v) {
        if (!isCodeTable(tableName) || !isIdentifier(col1)
                || !isIdentifier(col2)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Connection conn = DBUtil.getConnection();

        Exception e = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String s = null;

        try {
            s = "select " + col2 + " code_desc\n" + "   from " + tableName
                    + "\n" + "   where " + col1 + "=?\n";
            log.info(s);
            ps = conn.prepareStatement(s);
            ps.setString(1, id_v);
            rs = ps.executeQuery();

            if (rs.next()) {
                sb.append("  <DESC><![CDATA[").append(
                        rs.getString("CODE_DESC")).append("]]></DESC>\n");
            }

        } catch (Exception ee) {
            e = ee;
            log.error(s);
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            DBUtil.close(rs, ps, conn);
        }

        if (e == null) {
            return "<?xml version=\"1.0\" encoding=\"GBK\"?>\n"
                    + "<TRANSLATE>\n" + sb.toString() + "</TRANSLATE>\n";
        } else {
            return null;
        }
    }

    /**
     * The same lookup as the indexed form without the second condition: the first row where col1
     * equals col_v gives CODE and DESC.
     */
    public static String getTranslateXML(String tableName, String col1,
            String col2, String col_v) {
        if (!isCodeTable(tableName) || !isIdentifier(col1)
                || !isIdentifier(col2)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Connection conn = DBUtil.getConnection();

        Exception e = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String s = null;

        try {
            s = "select " + col1 + " code," + col2 + " code_desc\n"
                    + "   from " + tableName + "\n" + "   where " + col1
                    + "=?\n";
            log.info(s);
            ps = conn.prepareStatement(s);
            ps.setString(1, col_v);
            rs = ps.executeQuery();

            if (rs.next()) {
                sb.append("  <CODE><![CDATA[").append(rs.getString("CODE"))
                        .append("]]></CODE>\n");
                sb.append("  <DESC><![CDATA[").append(
                        rs.getString("CODE_DESC")).append("]]></DESC>\n");
            }

        } catch (Exception ee) {
            e = ee;
            log.error(s);
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            DBUtil.close(rs, ps, conn);
        }

        if (e == null) {
            return "<?xml version=\"1.0\" encoding=\"GBK\"?>\n"
                    + "<TRANSLATE>\n" + sb.toString() + "</TRANSLATE>\n";
        } else {
            return null;
        }
    }

    /**
     * Unlike the other lookups, this one reads every matching row. Each row adds a CODE, DESC and
     * ID triple in sequence directly under TRANSLATE, so two rows give six sibling elements.
     */
    public static String getTranslateXML(String tableName, String col1,
            String col2, String col3, String col_v) {
        if (!isCodeTable(tableName) || !isIdentifier(col1)
                || !isIdentifier(col2) || !isIdentifier(col3)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Connection conn = DBUtil.getConnection();

        Exception e = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String s = null;

        try {
            // col3 is only selected, under the alias id, and is never filtered on.
            s = "select " + col1 + " code," + col2 + " code_desc," + col3
                    + " id\n" + "   from " + tableName + "\n" + "   where "
                    + col1 + "=?\n";
            log.info(s);
            ps = conn.prepareStatement(s);
            ps.setString(1, col_v);
            rs = ps.executeQuery();

            while (rs.next()) {
                sb.append("  <CODE><![CDATA[").append(rs.getString("CODE"))
                        .append("]]></CODE>\n");
                sb.append("  <DESC><![CDATA[").append(
                        rs.getString("CODE_DESC")).append("]]></DESC>\n");
                sb.append("  <ID><![CDATA[").append(rs.getString("ID")).append(
                        "]]></ID>\n");
            }

        } catch (Exception ee) {
            e = ee;
            log.error(s);
            log.error(e.getMessage());
            e.printStackTrace();
        } finally {
            DBUtil.close(rs, ps, conn);
        }

        if (e == null) {
            return "<?xml version=\"1.0\" encoding=\"GBK\"?>\n"
                    + "<TRANSLATE>\n" + sb.toString() + "</TRANSLATE>\n";
        } else {
            return null;
        }
    }


}
