/*
 * Writes mobile access-log rows, one per visited URL, each with a sequence-generated id and the
 * database's sysdate. access inserts a single row through DBUtilExt. batchAccess prepares one
 * statement, binds the session columns once and batches one row per URL. Both run inside a
 * UserTransaction that commits on success; on failure they roll back, log the SQL with the session
 * fields and rethrow the original exception.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.runtime.db.DBUtilExt;
import com.evletix.intserv.basic.runtime.db.Trans;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import javax.transaction.UserTransaction;

public class AccessLogAtom
{
  public static Log log = LogFactory.getLog(AccessLogAtom.class);
  
  public static void access(MobileSession session, String accessUrl)
    throws Exception
  {
    // Declared outside the try so the catch block can roll it back; if getUserTransaction itself
    // fails, the rollback attempt also fails and is swallowed.
    UserTransaction tx = null;
    String sql = null;
    try
    {
      tx = Trans.getUserTransaction();
      tx.begin();
      sql = "insert into eis_mobi_access_log(access_id,user_id,user_name,device_type,device_id,app_type,release_code,access_time,access_url) ";
      
      sql = sql + " values(seis_mobi_access_log__id.nextval,?,?,?,?,?,?,sysdate,?)";
      // Device type and app type are boxed ints, and the seven values fill the placeholders in
      // column order; access_id and access_time come from the database.
      DBUtilExt.update(sql, new Object[] { session.getUserId(), session.getUserName(), Integer.valueOf(session.getDeviceType()), session.getDeviceId(), Integer.valueOf(session.getAppType()), session.getReleaseCode(), accessUrl });
      
      tx.commit();
    }
    catch (Exception e)
    {
      try
      {
        tx.rollback();
      }
      catch (Exception ignored) {}
      // A null session already fails inside the try when its getters are called, so in that case
      // only the SQL is logged.
      if (session != null) {
        log.error(sql + ";" + session.getUserId() + "," + session.getDeviceType() + "," + session.getDeviceId() + "," + session.getAppType() + "," + session.getReleaseCode() + "," + accessUrl, e);
      } else {
        log.error(sql, e);
      }
      throw e;
    }
  }
  
  public static void batchAccess(MobileSession session, List<String> pageAccess)
    throws Exception
  {
    // A null list writes nothing and opens no transaction, while an empty list still begins and
    // commits a transaction around an empty batch.
    if (pageAccess == null) {
      return;
    }
    UserTransaction tx = null;
    Connection conn = null;
    PreparedStatement stmt = null;
    String sql = null;
    try
    {
      tx = Trans.getUserTransaction();
      tx.begin();
      
      conn = DBUtil.getConnection();
      sql = "insert into eis_mobi_access_log(access_id,user_id,user_name,device_type,device_id,app_type,release_code,access_time,access_url) ";
      
      sql = sql + " values(seis_mobi_access_log__id.nextval,?,?,?,?,?,?,sysdate,?)";
      stmt = conn.prepareStatement(sql);
      // Session columns are bound once and only parameter 7 changes per batched row, so a list of
      // three URLs yields three rows sharing the same user and device values.
      stmt.setString(1, session.getUserId());
      stmt.setString(2, session.getUserName());
      stmt.setInt(3, session.getDeviceType());
      stmt.setString(4, session.getDeviceId());
      stmt.setInt(5, session.getAppType());
      stmt.setString(6, session.getReleaseCode());
      for (int i = 0; i < pageAccess.size(); i++)
      {
        stmt.setString(7, pageAccess.get(i));
        stmt.addBatch();
      }
      stmt.executeBatch();
      
      tx.commit();
    }
    catch (Exception e)
    {
      try
      {
        tx.rollback();
      }
      catch (Exception ignored) {}
      if (session != null) {
        log.error(sql + ";" + session.getUserId() + "," + session.getDeviceType() + "," + session.getDeviceId() + "," + session.getAppType() + "," + session.getReleaseCode() + "\n" + pageAccess.toString(), e);
      } else {
        log.error(sql, e);
      }
      throw e;
    }
    finally
    {
      // Statement and connection are closed whether the batch committed or failed; close errors
      // are ignored so they cannot replace the exception being rethrown.
      if (stmt != null) {
        try
        {
          stmt.close();
        }
        catch (Exception ignored) {}
      }
      if (conn != null) {
        try
        {
          conn.close();
        }
        catch (Exception ignored) {}
      }
    }
  }
}
