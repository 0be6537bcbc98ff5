/*
 * Maps rows of the EIS_MOBI_SESSION table to and from EisMobiSessionVO objects with plain JDBC,
 * keyed by the long SESSION_ID carried in EisMobiSessionPK. Each public method takes its own
 * connection from DBUtil, runs one prepared statement or one batch, checks the row count or the
 * cursor, and hands its resources to DBUtil.close in a finally block, so no connection or
 * statement is shared between calls. Failures are logged and rethrown, and @SneakyThrows lets
 * checked exceptions escape without a throws clause. load uses fetch to copy a row's sixteen
 * columns into a VO, while create, store and their batch forms bind the same sixteen columns in
 * the order their SQL text lists them.
 */
package com.evletix.intserv.mservice.model.eismobisession;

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
 * This DAO is for the EIS_MOBI_SESSION table
 *
 *
 */

public class EisMobiSessionDAO {
    /**
     * Shared by every method; each catch block writes the exception here before rethrowing it.
     */
    public static Log log = LogFactory.getLog(EisMobiSessionDAO.class);

    /**
     * Reads the row the cursor already stands on, so the caller must have called next() and got
     * true, as load does; it neither advances nor closes the result set. By JDBC rules a NULL
     * SESSION_ID reads as 0, while NULL in the other columns reads as null.
     */
    @SneakyThrows
    public static EisMobiSessionVO fetch(ResultSet voResultSet)
    {
        EisMobiSessionVO vo = new EisMobiSessionVO();

        vo.setSessionId(voResultSet.getLong("SESSION_ID"));
        vo.setUserId(voResultSet.getBigDecimal("USER_ID"));
        vo.setUserName(voResultSet.getString("USER_NAME"));
        vo.setDeviceType(voResultSet.getBigDecimal("DEVICE_TYPE"));
        vo.setDeviceId(voResultSet.getString("DEVICE_ID"));
        vo.setAppType(voResultSet.getBigDecimal("APP_TYPE"));
        vo.setReleaseCode(voResultSet.getString("RELEASE_CODE"));
        vo.setCreateTime(voResultSet.getTimestamp("CREATE_TIME"));
        vo.setMobileToken(voResultSet.getString("MOBILE_TOKEN"));
        vo.setAuthToken(voResultSet.getString("AUTH_TOKEN"));
        vo.setRandSeed(voResultSet.getBigDecimal("RAND_SEED"));
        vo.setLatestSid(voResultSet.getString("LATEST_SID"));
        vo.setLatestIp(voResultSet.getString("LATEST_IP"));
        vo.setLatestTime(voResultSet.getTimestamp("LATEST_TIME"));
        vo.setAccessTime(voResultSet.getTimestamp("ACCESS_TIME"));
        vo.setBeatTime(voResultSet.getTimestamp("BEAT_TIME"));

        return vo;
    }

    /**
     * Binds all sixteen columns, SESSION_ID included, straight from the VO, so the id must be set
     * before the call; the returned key is built from that same id.
     */
    @SneakyThrows
    public static EisMobiSessionPK create(EisMobiSessionVO vo)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;

        try
        {
            // Placeholder positions follow the column list, so a new column needs a change here,
            // in batchCreate, in both update statements and in fetch.
            st = connection.prepareStatement("insert into EIS_MOBI_SESSION (SESSION_ID,USER_ID,USER_NAME,DEVICE_TYPE,DEVICE_ID,APP_TYPE,RELEASE_CODE,CREATE_TIME,MOBILE_TOKEN,AUTH_TOKEN,RAND_SEED,LATEST_SID,LATEST_IP,LATEST_TIME,ACCESS_TIME,BEAT_TIME) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

            st.setLong(1, vo.getSessionId());
            st.setBigDecimal(2, vo.getUserId());
            st.setString(3, vo.getUserName());
            st.setBigDecimal(4, vo.getDeviceType());
            st.setString(5, vo.getDeviceId());
            st.setBigDecimal(6, vo.getAppType());
            st.setString(7, vo.getReleaseCode());
            st.setTimestamp(8, vo.getCreateTime());
            st.setString(9, vo.getMobileToken());
            st.setString(10, vo.getAuthToken());
            st.setBigDecimal(11, vo.getRandSeed());
            st.setString(12, vo.getLatestSid());
            st.setString(13, vo.getLatestIp());
            st.setTimestamp(14, vo.getLatestTime());
            st.setTimestamp(15, vo.getAccessTime());
            st.setTimestamp(16, vo.getBeatTime());

            // Any count other than one raises an exception, which the catch below logs and
            // rethrows.
            if(st.executeUpdate() != 1)
            {
                String strErrorMsg = "DAOCreate: EisMobiSessionDAO(" + vo.toString()
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
        }
        catch(Exception sqlex)
        {
            // The catch takes Exception, so it also logs the exception raised inside the try;
            // rethrowing a checked Exception compiles only because of @SneakyThrows.
            log.error("DAO Create Error", sqlex);
            throw sqlex;
        }
        finally
        {
            // Runs on both the success and the failure path; null takes the place of the result
            // set because an insert produces none.
            DBUtil.close(null, st, connection);
        }

        return new EisMobiSessionPK(vo.getSessionId());
    }

    /**
     * Only an existence check: it selects SESSION_ID alone and returns the same pk instance
     * unchanged, or throws when no row matches.
     */
    @SneakyThrows
    public static EisMobiSessionPK findByPrimaryKey(EisMobiSessionPK pk)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;

        try
        {
            st = connection.prepareStatement("select SESSION_ID from EIS_MOBI_SESSION where SESSION_ID = ? ");
            st.setLong(1, pk.getSessionId());
            rs = st.executeQuery();

            if(!rs.next())
            {
                String strErrorMsg = "DAOFindByPrimaryKey: EisMobiSessionDAO(" + pk.toString()
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
        }
        catch(Exception sqlex)
        {
            log.error("DAO findByPrimaryKey Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(rs, st, connection);
        }
        return pk;
    }

    /**
     * fetch reads the row inside the try, before the finally block closes rs, so the VO is
     * complete by the time the resources go back to DBUtil.
     */
    @SneakyThrows
    public static EisMobiSessionVO load(EisMobiSessionPK pk)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;

        try
        {
            // select * works here because fetch reads columns by name, not by position.
            st = connection.prepareStatement("select * from EIS_MOBI_SESSION where SESSION_ID = ? ");
            st.setLong(1, pk.getSessionId());
            rs = st.executeQuery();

            if(!rs.next())
            {
                String strErrorMsg = "DAOLoad: EisMobiSessionDAO(" + pk.toString()
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
            return fetch(rs);
        }
        catch(Exception sqlex)
        {
            log.error("DAO Load Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(rs, st, connection);
        }
    }

    /**
     * Rewrites every non-key column from the VO, so a field left null becomes NULL in the row;
     * loading, editing and then storing keeps the other values intact.
     */
    @SneakyThrows
    public static void store(EisMobiSessionVO vo)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;

        try
        {
            st = connection
                    .prepareStatement("update EIS_MOBI_SESSION set USER_ID = ? ,USER_NAME = ? ,DEVICE_TYPE = ? ,DEVICE_ID = ? ,APP_TYPE = ? ,RELEASE_CODE = ? ,CREATE_TIME = ? ,MOBILE_TOKEN = ? ,AUTH_TOKEN = ? ,RAND_SEED = ? ,LATEST_SID = ? ,LATEST_IP = ? ,LATEST_TIME = ? ,ACCESS_TIME = ? ,BEAT_TIME = ?  where SESSION_ID = ? ");

            st.setBigDecimal(1, vo.getUserId());
            st.setString(2, vo.getUserName());
            st.setBigDecimal(3, vo.getDeviceType());
            st.setString(4, vo.getDeviceId());
            st.setBigDecimal(5, vo.getAppType());
            st.setString(6, vo.getReleaseCode());
            st.setTimestamp(7, vo.getCreateTime());
            st.setString(8, vo.getMobileToken());
            st.setString(9, vo.getAuthToken());
            st.setBigDecimal(10, vo.getRandSeed());
            st.setString(11, vo.getLatestSid());
            st.setString(12, vo.getLatestIp());
            st.setTimestamp(13, vo.getLatestTime());
            st.setTimestamp(14, vo.getAccessTime());
            st.setTimestamp(15, vo.getBeatTime());

            // The key is bound last, as parameter 16, because the WHERE placeholder follows the
            // fifteen SET placeholders.
            st.setLong(16, vo.getSessionId());
            // Throws both when no row has this id and when more than one row matched.
            if(st.executeUpdate() != 1)
            {
                String strErrorMsg = "DAOStore: EisMobiSessionDAO(" + vo.toString()
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
        }
        catch(Exception sqlex)
        {
            log.error("DAO Store Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(null, st, connection);
        }
    }

    /**
     * A null or empty list returns before any connection is taken. Every element is cast to
     * EisMobiSessionVO, and an element of any other type raises a ClassCastException that is
     * logged and rethrown.
     */
    @SneakyThrows
    public static void batchStore(List voList)
    {
        if(voList == null || voList.size() == 0)
            return;

        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;

        try
        {
            st = connection
                    .prepareStatement("update EIS_MOBI_SESSION set USER_ID = ? ,USER_NAME = ? ,DEVICE_TYPE = ? ,DEVICE_ID = ? ,APP_TYPE = ? ,RELEASE_CODE = ? ,CREATE_TIME = ? ,MOBILE_TOKEN = ? ,AUTH_TOKEN = ? ,RAND_SEED = ? ,LATEST_SID = ? ,LATEST_IP = ? ,LATEST_TIME = ? ,ACCESS_TIME = ? ,BEAT_TIME = ?  where SESSION_ID = ? ");

            for(int i = 0; i < voList.size(); i++)
            {
                EisMobiSessionVO vo = (EisMobiSessionVO) voList.get(i);

                st.setBigDecimal(1, vo.getUserId());
                st.setString(2, vo.getUserName());
                st.setBigDecimal(3, vo.getDeviceType());
                st.setString(4, vo.getDeviceId());
                st.setBigDecimal(5, vo.getAppType());
                st.setString(6, vo.getReleaseCode());
                st.setTimestamp(7, vo.getCreateTime());
                st.setString(8, vo.getMobileToken());
                st.setString(9, vo.getAuthToken());
                st.setBigDecimal(10, vo.getRandSeed());
                st.setString(11, vo.getLatestSid());
                st.setString(12, vo.getLatestIp());
                st.setTimestamp(13, vo.getLatestTime());
                st.setTimestamp(14, vo.getAccessTime());
                st.setTimestamp(15, vo.getBeatTime());

                st.setLong(16, vo.getSessionId());
                // Queues a copy of the current bindings; the next pass of the loop then overwrites
                // the parameters for the next element.
                st.addBatch();
            }
            // The driver returns one count per queued update in list order, so index i matches
            // voList.get(i). A count of 1 or SUCCESS_NO_INFO passes; with counts [1, 0, -2],
            // element 1 raises the exception and the check stops there.
            int rowStores[] = st.executeBatch();
            for(int i = 0; i < rowStores.length; i++)
                if(rowStores[i] != 1 && rowStores[i] != Statement.SUCCESS_NO_INFO)
                {
                    String strErrorMsg = "DAOBatchStore: EisMobiSessionDAO("
                                        + ((EisMobiSessionVO) voList.get(i)).toString()
                                        + ") not found";
                    throw new Exception(strErrorMsg);
                }

        }
        catch(Exception sqlex)
        {
            log.error("DAO Batch Store Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(null, st, connection);
        }
    }

    /**
     * Throws unless exactly one row was deleted, so removing an id that is already gone fails
     * rather than passing silently.
     */
    @SneakyThrows
    public static void remove(EisMobiSessionPK pk)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;

        try
        {
            st = connection.prepareStatement("delete from EIS_MOBI_SESSION where SESSION_ID = ? ");
            st.setLong(1, pk.getSessionId());
            if(st.executeUpdate() != 1)
            {
                String strErrorMsg = "DAORemove: EisMobiSessionDAO(" + pk.toString()
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
        }
        catch(Exception sqlex)
        {
            log.error("DAO Remove Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(null, st, connection);
        }
    }

    /**
     * Follows the same flow as batchStore, but inserts; each SESSION_ID comes from its own VO, and
     * the same null or empty list check applies.
     */
    @SneakyThrows
    public static void batchCreate(List voList)
    {
        if(voList == null || voList.size() == 0)
            return;
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;

        try
        {
            st = connection.prepareStatement("insert into EIS_MOBI_SESSION (SESSION_ID,USER_ID,USER_NAME,DEVICE_TYPE,DEVICE_ID,APP_TYPE,RELEASE_CODE,CREATE_TIME,MOBILE_TOKEN,AUTH_TOKEN,RAND_SEED,LATEST_SID,LATEST_IP,LATEST_TIME,ACCESS_TIME,BEAT_TIME) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            for(int i = 0; i < voList.size(); i++)
            {
                EisMobiSessionVO vo = (EisMobiSessionVO) voList.get(i);

                st.setLong(1, vo.getSessionId());
                st.setBigDecimal(2, vo.getUserId());
                st.setString(3, vo.getUserName());
                st.setBigDecimal(4, vo.getDeviceType());
                st.setString(5, vo.getDeviceId());
                st.setBigDecimal(6, vo.getAppType());
                st.setString(7, vo.getReleaseCode());
                st.setTimestamp(8, vo.getCreateTime());
                st.setString(9, vo.getMobileToken());
                st.setString(10, vo.getAuthToken());
                st.setBigDecimal(11, vo.getRandSeed());
                st.setString(12, vo.getLatestSid());
                st.setString(13, vo.getLatestIp());
                st.setTimestamp(14, vo.getLatestTime());
                st.setTimestamp(15, vo.getAccessTime());
                st.setTimestamp(16, vo.getBeatTime());

                st.addBatch();
            }
            // Same per-element check as in batchStore: the first count that is neither 1 nor
            // SUCCESS_NO_INFO names its VO in the exception.
            int rowStores[] = st.executeBatch();
            for(int i = 0; i < rowStores.length; i++)
                if(rowStores[i] != 1 && rowStores[i] != Statement.SUCCESS_NO_INFO)
                {
                    String strErrorMsg = "DAOBatchCreate: EisMobiSessionDAO("
                                        + ((EisMobiSessionVO) voList.get(i)).toString()
                                        + ") not found";
                    throw new Exception(strErrorMsg);
                }

        }
        catch(Exception sqlex)
        {
            log.error("DAO Batch Create Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(null, st, connection);
        }
    }

    /**
     * Returns the key of the first row whose MOBILE_TOKEN equals the argument. With no ORDER BY,
     * the database decides which of several matches comes first. A null token matches no row under
     * SQL comparison rules, so it throws.
     */
    @SneakyThrows
    public static EisMobiSessionPK findByMobileToken(String strHandSetDeviceToken)
    {
        Connection connection = DBUtil.getConnection();
        PreparedStatement st = null;
        ResultSet rs = null;

        try
        {

            st = connection.prepareStatement("select SESSION_ID from EIS_MOBI_SESSION where MOBILE_TOKEN=? ");
            st.setString(1, strHandSetDeviceToken);
            rs = st.executeQuery();

            if(!rs.next())
            {
                String strErrorMsg = "DAOFindByMobileToken: EisMobiSessionVO(" + strHandSetDeviceToken
                                    + ") not found";
                throw new Exception(strErrorMsg);
            }
            EisMobiSessionPK returnVO = new EisMobiSessionPK(rs.getLong("SESSION_ID"));

            return returnVO;
        }
        catch(Exception sqlex)
        {
            log.error("DAO findByPrimaryKey Error", sqlex);
            throw sqlex;
        }
        finally
        {
            DBUtil.close(rs, st, connection);
        }
    }
}
