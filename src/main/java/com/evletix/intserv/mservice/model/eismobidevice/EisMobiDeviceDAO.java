/*
 * Maps the EIS_MOBI_DEVICE table to EisMobiDeviceVO and EisMobiDevicePK through static JDBC
 * methods. These cover single and batched insert and update, delete, an existence check, a
 * full-row load and a lookup by device type plus code. Every method except fetch takes its own
 * connection from DBUtil.getConnection, prepares one statement and checks the affected or returned
 * row count. On any failure it logs through the shared static log and rethrows, and finally blocks
 * pass the result set, statement and connection to DBUtil.close. load reads a row with select *
 * and turns it into a value object through fetch, which needs a result set already positioned on a
 * row.
 */
package com.evletix.intserv.mservice.model.eismobidevice;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import lombok.SneakyThrows;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

/**
 * 移动设备信息Table:EIS_MOBI_DEVICE对应的DAO类
 */
public class EisMobiDeviceDAO {
    /**
     * Shared by every method that has a catch block; each logs the failure here and then rethrows
     * the same exception unchanged.
     */
    public static Log log = LogFactory.getLog(EisMobiDeviceDAO.class);

    /**
     * 批量保存
     */
    @SneakyThrows
    public static void batchCreate(List pesmddata) {
        // A null or empty list returns before any connection is taken, so no statement is sent.
        if (pesmddata == null || pesmddata.size() == 0) {
            return;
        }
        // Obtained before the try, so if this call fails nothing is logged and the finally block
        // does not run.
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("insert into EIS_MOBI_DEVICE (DEVICE_ID,DEVICE_TYPE,DEVICE_CODE,DEVICE_DESC,EFFECTIVE_TIME,INVALID_TIME,STATUS,FCD,FCU,LCD,LCU) values(?,?,?,?,?,?,?,?,?,?,?)");
            for (int i = 0; i < pesmddata.size(); i++) {
                // Each element must be an EisMobiDeviceVO; anything else raises ClassCastException
                // before the batch runs, which is logged and rethrown.
                EisMobiDeviceVO vo = (EisMobiDeviceVO) pesmddata.get(i);
                // Placeholders 1 to 11 follow the column list order, and DEVICE_ID comes from the
                // value object, so the caller supplies the key.
                ps.setLong(1, vo.getDeviceId());
                ps.setBigDecimal(2, vo.getDeviceType());
                ps.setString(3, vo.getDeviceCode());
                ps.setString(4, vo.getDeviceDesc());
                ps.setTimestamp(5, vo.getEffectiveTime());
                ps.setTimestamp(6, vo.getInvalidTime());
                ps.setBigDecimal(7, vo.getStatus());
                ps.setTimestamp(8, vo.getFcd());
                ps.setBigDecimal(9, vo.getFcu());
                ps.setTimestamp(10, vo.getLcd());
                ps.setBigDecimal(11, vo.getLcu());
                // Queues this row's parameters; nothing reaches the database until executeBatch.
                ps.addBatch();
            }
            // One count comes back per queued statement, in list order, so index i of the counts
            // matches element i of the list.
            int[] is = ps.executeBatch();
            for (int i = 0; i < is.length; i++) {
                // A count of 1 means the row was written, and SUCCESS_NO_INFO means the driver ran
                // it without reporting a count. Any other value stops the loop at the first such
                // index and names that element: counts {1, 1, 0} put the third element's toString
                // into the message.
                if (is[i] == 1 || is[i] == Statement.SUCCESS_NO_INFO) {
                    continue;
                }
                throw new Exception("DAOBatchCreate: EisMobiDeviceDAO("
                        + pesmddata.get(i).toString() + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO Batch Create Error",e);
            // Rethrown as is; @SneakyThrows lets checked exceptions leave without a throws clause.
            throw e;
        } finally {
            // Runs on success and on every failure inside the try; no result set exists here,
            // hence null.
            DBUtil.close(null, ps, con);
        }
    }

    /**
     * 批量保存
     */
    @SneakyThrows
    public static void batchStore(List pesmddata) {
        if (pesmddata == null || pesmddata.size() == 0) {
            return;
        }
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("update EIS_MOBI_DEVICE set DEVICE_TYPE = ? ,DEVICE_CODE = ? ,DEVICE_DESC = ? ,EFFECTIVE_TIME = ? ,INVALID_TIME = ? ,STATUS = ? ,FCD = ? ,FCU = ? ,LCD = ? ,LCU = ?  where DEVICE_ID = ? ");
            // Parameters 1 to 10 overwrite every non-key column, FCD and FCU included, with the
            // value object's values, and DEVICE_ID is bound last as parameter 11 for the where
            // clause.
            for (int i = 0; i < pesmddata.size(); i++) {
                EisMobiDeviceVO vo = (EisMobiDeviceVO) pesmddata.get(i);
                ps.setBigDecimal(1, vo.getDeviceType());
                ps.setString(2, vo.getDeviceCode());
                ps.setString(3, vo.getDeviceDesc());
                ps.setTimestamp(4, vo.getEffectiveTime());
                ps.setTimestamp(5, vo.getInvalidTime());
                ps.setBigDecimal(6, vo.getStatus());
                ps.setTimestamp(7, vo.getFcd());
                ps.setBigDecimal(8, vo.getFcu());
                ps.setTimestamp(9, vo.getLcd());
                ps.setBigDecimal(10, vo.getLcu());
                ps.setLong(11, vo.getDeviceId());
                ps.addBatch();
            }
            int[] is = ps.executeBatch();
            for (int i = 0; i < is.length; i++) {
                // A count of 0 here means no row had that DEVICE_ID, so the element at that index
                // is named in the exception.
                if (is[i] == 1 || is[i] == Statement.SUCCESS_NO_INFO) {
                    continue;
                }
                throw new Exception("DAOBatchStore: EisMobiDeviceDAO("
                        + pesmddata.get(i).toString() + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO Batch Store Error",e);
            throw e;
        } finally {
            DBUtil.close(null, ps, con);
        }
    }

    /**
     * 插入
     */
    @SneakyThrows
    public static EisMobiDevicePK create(EisMobiDeviceVO esmdvo) {
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("insert into EIS_MOBI_DEVICE (DEVICE_ID,DEVICE_TYPE,DEVICE_CODE,DEVICE_DESC,EFFECTIVE_TIME,INVALID_TIME,STATUS,FCD,FCU,LCD,LCU) values(?,?,?,?,?,?,?,?,?,?,?)");
            ps.setLong(1, esmdvo.getDeviceId());
            ps.setBigDecimal(2, esmdvo.getDeviceType());
            ps.setString(3, esmdvo.getDeviceCode());
            ps.setString(4, esmdvo.getDeviceDesc());
            ps.setTimestamp(5, esmdvo.getEffectiveTime());
            ps.setTimestamp(6, esmdvo.getInvalidTime());
            ps.setBigDecimal(7, esmdvo.getStatus());
            ps.setTimestamp(8, esmdvo.getFcd());
            ps.setBigDecimal(9, esmdvo.getFcu());
            ps.setTimestamp(10, esmdvo.getLcd());
            ps.setBigDecimal(11, esmdvo.getLcu());
            // Exactly one inserted row is expected; any other count throws, and the exception is
            // logged and rethrown by the catch below.
            if (ps.executeUpdate() != 1) {
                throw new Exception("DAOCreate: EisMobiDeviceDAO("
                        + esmdvo.toString() + ") not found");
            }
            // The key is built from the value object's id, not read back from the database.
            return (new EisMobiDevicePK(esmdvo.getDeviceId()));
        } catch (Exception e) {
            log.error("DAO Create Error",e);
            throw e;
        } finally {
            DBUtil.close(null, ps, con);
        }
    }

    /**
     * 提取VO
     */
    @SneakyThrows
    public static EisMobiDeviceVO fetch(java.sql.ResultSet rs) {
        // Reads the current row by column name, so the caller must already have moved rs onto a
        // row with next(); this method neither advances nor closes it. A NULL DEVICE_ID reads as 0
        // through getLong, while NULL BigDecimal and Timestamp columns read as null.
        EisMobiDeviceVO esmdvo = new EisMobiDeviceVO();
        esmdvo.setDeviceId(rs.getLong("DEVICE_ID"));
        esmdvo.setDeviceType(rs.getBigDecimal("DEVICE_TYPE"));
        esmdvo.setDeviceCode(rs.getString("DEVICE_CODE"));
        esmdvo.setDeviceDesc(rs.getString("DEVICE_DESC"));
        esmdvo.setEffectiveTime(rs.getTimestamp("EFFECTIVE_TIME"));
        esmdvo.setInvalidTime(rs.getTimestamp("INVALID_TIME"));
        esmdvo.setStatus(rs.getBigDecimal("STATUS"));
        esmdvo.setFcd(rs.getTimestamp("FCD"));
        esmdvo.setFcu(rs.getBigDecimal("FCU"));
        esmdvo.setLcd(rs.getTimestamp("LCD"));
        esmdvo.setLcu(rs.getBigDecimal("LCU"));
        return esmdvo;
    }

    /**
     * Returns the key of a row whose type and code both match; if several rows match, only the
     * first one returned is used, and no match throws rather than returning null.
     */
    @SneakyThrows
    public static EisMobiDevicePK findByDeviceTypeAndDeviceCode(
        java.math.BigDecimal DEVICE_TYPE, java.lang.String DEVICE_CODE) {
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = con
                    .prepareStatement("select DEVICE_ID from EIS_MOBI_DEVICE where DEVICE_TYPE=?  and DEVICE_CODE=? ");
            ps.setBigDecimal(1, DEVICE_TYPE);
            ps.setString(2, DEVICE_CODE);
            rs = ps.executeQuery();
            if (rs.next()) {
                return new EisMobiDevicePK(rs.getLong("DEVICE_ID"));
            } else {
                throw new Exception(
                    "DAOFindByDeviceTypeAndDeviceCode: EisMobiDeviceVO("
                            + DEVICE_TYPE + "," + DEVICE_CODE + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO findByPrimaryKey Error",e);
            throw e;
        } finally {
            DBUtil.close(rs, ps, con);
        }
    }

    /**
     * 根据主键查找记录
     */
    @SneakyThrows
    public static EisMobiDevicePK findByPrimaryKey(EisMobiDevicePK pk) {
        Connection con = DBUtil.getConnection();
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("select DEVICE_ID from EIS_MOBI_DEVICE where DEVICE_ID = ? ");
            // A null pk raises NullPointerException here, inside the try, so it is logged and
            // rethrown like a database error.
            ps.setLong(1, pk.getDeviceId());
            rs = ps.executeQuery();
            if (rs.next()) {
                // Only existence is checked: the same pk object passed in comes back, and a
                // missing row throws.
                return pk;
            } else {
                throw new Exception("DAOFindByPrimaryKey: EisMobiDeviceDAO("
                        + pk.toString() + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO findByPrimaryKey Error",e);
            throw e;
        } finally {
            DBUtil.close(rs, ps, con);
        }
    }

    /**
     * 加载指定的VO
     */
    @SneakyThrows
    public static EisMobiDeviceVO load(EisMobiDevicePK pk) {
        Connection con = DBUtil.getConnection();
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("select * from EIS_MOBI_DEVICE where DEVICE_ID = ? ");
            ps.setLong(1, pk.getDeviceId());
            rs = ps.executeQuery();
            if (rs.next()) {
                return (fetch(rs));
            } else {
                throw new Exception(
                    "DAOLoad: EisMobiDeviceDAO(" + pk.toString()
                            + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO Load Error",e);
            throw e;
        } finally {
            DBUtil.close(rs, ps, con);
        }
    }

    /**
     * 删除
     */
    @SneakyThrows
    public static void remove(EisMobiDevicePK pk) {
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("delete from EIS_MOBI_DEVICE where DEVICE_ID = ? ");
            ps.setLong(1, pk.getDeviceId());
            // Exactly one row must be deleted; 0 means no row had this DEVICE_ID and raises an
            // exception, which is logged and rethrown.
            if (ps.executeUpdate() != 1) {
                throw new Exception("DAORemove: EisMobiDeviceDAO("
                        + pk.toString() + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO Remove Error",e);
            throw e;
        } finally {
            DBUtil.close(null, ps, con);
        }
    }

    /**
     * 保存
     */
    @SneakyThrows
    public static void store(EisMobiDeviceVO esmdvo) {
        Connection con = DBUtil.getConnection();
        PreparedStatement ps = null;
        try {
            ps = con
                    .prepareStatement("update EIS_MOBI_DEVICE set DEVICE_TYPE = ? ,DEVICE_CODE = ? ,DEVICE_DESC = ? ,EFFECTIVE_TIME = ? ,INVALID_TIME = ? ,STATUS = ? ,FCD = ? ,FCU = ? ,LCD = ? ,LCU = ?  where DEVICE_ID = ? ");
            ps.setBigDecimal(1, esmdvo.getDeviceType());
            ps.setString(2, esmdvo.getDeviceCode());
            ps.setString(3, esmdvo.getDeviceDesc());
            ps.setTimestamp(4, esmdvo.getEffectiveTime());
            ps.setTimestamp(5, esmdvo.getInvalidTime());
            ps.setBigDecimal(6, esmdvo.getStatus());
            ps.setTimestamp(7, esmdvo.getFcd());
            ps.setBigDecimal(8, esmdvo.getFcu());
            ps.setTimestamp(9, esmdvo.getLcd());
            ps.setBigDecimal(10, esmdvo.getLcu());
            // DEVICE_ID is bound last, as parameter 11, to fill the where clause.
            ps.setLong(11, esmdvo.getDeviceId());
            // An update that matches no row throws; the method does not fall back to an insert.
            if (ps.executeUpdate() != 1) {
                throw new Exception("DAOStore: EisMobiDeviceDAO("
                        + esmdvo.toString() + ") not found");
            }
        } catch (Exception e) {
            log.error("DAO Store Error",e);
            throw e;
        } finally {
            DBUtil.close(null, ps, con);
        }
    }
}
