/*
 * Checks whether a device is blacklisted by looking for an eis_mobi_device row with the given
 * type, the given code and status 2. Any database error is logged with the inputs and rethrown
 * without wrapping.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DeviceAtom
{
  public static Log log = LogFactory.getLog(DeviceAtom.class);
  
  public static boolean isBlacklist(int deviceType, String deviceCode)
  {
    String sql = "select device_id from eis_mobi_device ";
    sql = sql + "where device_type=? and device_code=? and status=2";
    
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    Connection conn = null;
    try
    {
      conn = DBUtil.getConnection();
      pstmt = conn.prepareStatement(sql);
      pstmt.setInt(1, deviceType);
      pstmt.setString(2, deviceCode);
      rs = pstmt.executeQuery();
      // One matching row is enough for true; further matches change nothing.
      if (rs.next()) {
        return true;
      }
      return false;
    }
    catch (Exception e)
    {
      log.error(deviceType + "," + deviceCode);
      // The original exception, checked or not, propagates as is although the method declares no
      // throws clause; the return type only satisfies the compiler.
      throw sneakyThrow(e);
    }
    finally
    {
      DBUtil.close(rs, pstmt, conn);
    }
  }
  
  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
