/*
 * Keeps mobile login sessions in eis_mobi_session, one row per user id and token. createToken
 * hashes the user, device, app, release, current time and random bits into a new token, removes
 * the user's rows older than thirty days, and inserts the session with a fresh numeric seed.
 * rejoinToken lets a client return to an existing token only if its device and app details match
 * the row and it proves the seed by sending encryptSeed of the stored value or of the next value.
 * beatToken, reloadToken, isAlive and destroyToken touch, read, test and delete a single row.
 * Every database failure is logged with the query inputs and rethrown through sneakyThrow.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.runtime.db.DBUtilExt;
import com.evletix.intserv.basic.runtime.db.Sysdate;
import com.evletix.intserv.basic.util.DateTools;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.evletix.intserv.basic.util.security.MsgDigest;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

public class TokenAtom {
  public static Log log = LogFactory.getLog(TokenAtom.class);

  /**
   * One shared generator supplies the random part of each token, so equal inputs at the same
   * instant still give different source strings.
   */
  private static final SecureRandom TOKEN_RANDOM = new SecureRandom();

  public static void beatToken(String user_id, String mobile_token) {
    String sql = "update eis_mobi_session set beat_time=sysdate where user_id=? and mobile_token=?";
    try {
      int rc = DBUtilExt.update(sql, new Object[]{user_id, mobile_token});
      // A zero update count becomes an exception, so beating an unknown user and token pair fails
      // instead of passing quietly. Only beat_time changes, so a heartbeat does not keep isAlive
      // true.
      if (rc <= 0) throw new Exception("cannot find token.");
    } catch (Exception e) {
      log.error(sql + ";" + user_id + "," + mobile_token);
      throw sneakyThrow(e);
    }
  }


    /**
     * 生成随机种子
     * @return long
     */
    public static long newRandSeed(){
        // nextDouble lies in [0, 1), so the seed lies in 0 to 999999; for example 0.4321987
        // becomes 432198. rejoinToken treats a stored seed of 0 as empty.
        return (long) (new SecureRandom().nextDouble() * 1000000L);
    }

    /**
     * 新建令牌
     * @param userName
     * @param deviceType int
     * @param deviceId String
     * @param app_type int
     * @param releaseCode String
     * @return String
     */
    public static String newToken(String userName, int deviceType, String deviceId,
                                  int app_type, String releaseCode) {
        // The source string is the six inputs and the database time, joined with commas, followed
        // by 160 random bits written in hex.
        String msgSource = userName + "," + deviceType + ","
                + deviceId + "," + app_type + "," + releaseCode + ","
                + Sysdate.now() + "," + new BigInteger(160, TOKEN_RANDOM).toString(16);
        return MsgDigest.MD5encrypt(msgSource);
    }

  public static boolean checkAppDevice(MobileSession sn, int deviceType,
                                       String deviceId, int app_type, String releaseCode) {
      if (sn == null) {
          return false;
      }
      // Zero counts as a missing device type or app type, and it fails even if the session holds
      // zero too.
      if (deviceType == 0 || deviceType != sn.getDeviceType()) {
          return false;
      }
      if (deviceId == null || !deviceId.equals(sn.getDeviceId())) {
          return false;
      }
      if (app_type == 0 || app_type != sn.getAppType()) {
          return false;
      }
      if (releaseCode == null || !releaseCode.equals(sn.getReleaseCode())) {
          return false;
      }
      return true;
  }

  /**
   * Unlike rejoinToken, this method throws when no row exists instead of returning null. Only the
   * first matching row is read, and access_time is not loaded.
   */
  public static MobileSession reloadToken(String userId, String mobileToken){
    String sql = null;
    ResultSet rs = null;
    PreparedStatement ppst = null;
    Connection conn = null;
    MobileSession sn = null;
    try {
      conn = DBUtil.getConnection();
      sql = "select * from eis_mobi_session where user_id=? and mobile_token=?";
      ppst = conn.prepareStatement(sql);
      ppst.setString(1,userId);
      ppst.setString(2,mobileToken);
      rs = ppst.executeQuery();
      if (!rs.next()) throw new Exception("cannot find token.");
        sn = new MobileSession();
        sn.setToken(mobileToken);
        sn.setUserId(userId);
        sn.setUserName(rs.getString("user_name"));
        sn.setDeviceType(rs.getInt("device_type"));
        sn.setDeviceId(rs.getString("device_id"));
        sn.setAppType(rs.getInt("app_type"));
        sn.setReleaseCode(rs.getString("release_code"));
        sn.setAuthToken(rs.getString("auth_token"));
        sn.setLatestSid(rs.getString("latest_sid"));
        sn.setLatestIp(rs.getString("latest_ip"));
        // A null latest_time or beat_time makes getTime throw, and the catch logs and rethrows
        // that error.
        sn.setLatestTime(new Date(rs.getTimestamp("latest_time").getTime()));
        sn.setBeatTime(new Date(rs.getTimestamp("beat_time").getTime()));
        sn.setRandSeed(rs.getLong("rand_seed"));
    } catch (Exception e) {
        log.error(sql + ";" + userId + "," + mobileToken);
        throw sneakyThrow(e);
    } finally {
      DBUtil.close(rs,ppst,conn);
    }
    return sn;
}

    /**
     * 保存或替换令牌
     * @param userId String
     * @param userName String
     * @param auth_token String
     * @param lastSession_id String
     * @param app_type int
     * @param releaseCode String
     * @param op
     * @return MobileSession
     */
  public static MobileSession createToken(String userId,String userName,String auth_token,
	        String lastSession_id,int app_type,String releaseCode,Operator op) {
    String sql = null;
    MobileSession sn =new MobileSession();


    try {
        // op must not be null, because its device type, device id and address feed the token, the
        // session and the insert.
        String token = newToken(userName, op.getDeviceType(), op.getDeviceId(), app_type, releaseCode);
        sn.setToken(token);
        sn.setUserId(userId);
        sn.setUserName(userName);
        sn.setDeviceType(op.getDeviceType());
        sn.setDeviceId(op.getDeviceId());
        sn.setAppType(app_type);
        sn.setReleaseCode(releaseCode);
        sn.setAuthToken(auth_token);
        sn.setLatestSid(lastSession_id);
        sn.setLatestIp(op.getIpAddr());
        // The returned session uses the JVM clock, while the inserted row uses the database
        // sysdate. The insert does not list beat_time even though the object sets it.
        Date now = new Date();
        sn.setLatestTime(now);
        sn.setAccessTime(now);
        sn.setBeatTime(now);
        sn.setRandSeed(newRandSeed());
        // The SQL reads the date text with the 'yyyy-mm-dd' mask and removes this user's rows
        // created more than thirty days before that day.
        DBUtilExt.update("delete from eis_mobi_session where user_id=? and create_time<to_date(?,'yyyy-mm-dd')-30",
                         new Object[]{userId, DateTools.toString(now)});
        // Removes any existing row with the same user and new token before the insert.
        destroyToken(userId, token);
        sql = "insert into eis_mobi_session(session_id,user_id,user_name,device_type,device_id,app_type,release_code,\n" +
                  "                             create_time,mobile_token,auth_token,rand_seed,\n" +
                  "                             latest_sid,latest_ip,latest_time,access_time)\n" +
                  "  values(seis_mobi_session__id.nextval,?,?,?,?,?,?, sysdate,?,?,?, ?,?,sysdate,sysdate)";
        // The eleven values fill the eleven placeholders in column order. session_id comes from
        // the sequence, and create_time, latest_time and access_time come from sysdate.
        DBUtilExt.update(sql, new Object[]{userId, userName, op.getDeviceType(), op.getDeviceId(), app_type,
                         releaseCode, token, auth_token, sn.getRandSeed(),
                         lastSession_id, op.getIpAddr()});
    } catch (Exception e) {
        log.error(userId + "," + userName + "," + auth_token + "," +
                  lastSession_id + "," + app_type + "," + releaseCode);
        throw sneakyThrow(e);
    }
    return sn;
}
 
  /**
   * 销毁令牌
   */
  public static void destroyToken(String userId, String mobileToken) {
    // Deleting a pair that does not exist is not an error, because the update count is ignored.
    String sql = "delete from eis_mobi_session where user_id=? and mobile_token=?";
    try {
      DBUtilExt.update(sql, new Object[]{userId, mobileToken});
   } catch (Exception e) {
      log.error(sql + ";" + userId + "," + mobileToken);
      throw sneakyThrow(e);
   }
 }

    /**
     * 计算seed的加密串
     * @param sn
     * @param seed long
     * @return String
     */
    public static String encryptSeed(MobileSession sn, long seed){
        // Built from the same device and app fields that checkAppDevice compares, plus the seed.
        // For example user u1, device type 2, device d, app 3, release r and seed 41 give
        // "u1,2,d,3,r,41" before hashing, and the client must build the same string.
        String seedClear = sn.getUserName()+","+sn.getDeviceType()+","+sn.getDeviceId()
                          +","+sn.getAppType()+","+sn.getReleaseCode()+","+seed;
        return MsgDigest.MD5encrypt(seedClear);
    }


      /**
       * 校验设备与令牌的有效性
       * @param userId
       * @param mobileToken
       * @return boolean
       */
        public static boolean isAlive(String userId,String mobileToken){
            String sql = null;
            ResultSet rs = null;
            PreparedStatement ppst = null;
            Connection conn = null;
            int alive = 0;
            try {
                conn = DBUtil.getConnection();
                // sysdate-1 is one day back, so a session counts as alive only if access_time was
                // set in the last 24 hours. In this class only createToken and rejoinToken set
                // access_time.
                sql = "select count(session_id) cnt\n" +
                        "  from eis_mobi_session\n" +
                        "  where access_time>=sysdate-1\n" +
                        "    and user_id=?\n" +
                        "    and mobile_token=?";
                ppst = conn.prepareStatement(sql);
                ppst.setString(1,userId);
                ppst.setString(2,mobileToken);
                rs = ppst.executeQuery();
                if (!rs.next()) return false;
                alive = rs.getInt("cnt");
                if (alive<=0){
                    return false;
                }
                return true;
            } catch (Exception e) {
                log.error(sql + ";" + userId + "," + mobileToken,e);
                throw sneakyThrow(e);
            } finally {
                DBUtil.close(rs,ppst,conn);
            }
        }

      /**
       * 校验种子后重新接入已有令牌
       * @param userId
       * @param mobileToken
       * @param seed
       * @param lastSession_id
       * @param app_type
       * @param releaseCode
       * @param op
       * @return MobileSession，令牌不存在时为null
       */
      public static MobileSession rejoinToken(String userId, String mobileToken, String seed,
          String lastSession_id, int app_type, String releaseCode, Operator op) {
        MobileSession sn = null;
        String sql = null;
        ResultSet rs = null;
        PreparedStatement ppst = null;
        Connection conn = null;
        try {
            conn = DBUtil.getConnection();
            sql = "select * from eis_mobi_session where user_id=? and mobile_token=?";
            ppst = conn.prepareStatement(sql);
            ppst.setString(1, userId);
            ppst.setString(2, mobileToken);
            rs = ppst.executeQuery();
            if (!rs.next()) {
                // A missing token gives null here, not an exception as in reloadToken.
                return null;
            }
            sn = new MobileSession();
            sn.setToken(mobileToken);
            sn.setUserId(userId);
            sn.setUserName(rs.getString("user_name"));
            sn.setDeviceType(rs.getInt("device_type"));

            sn.setDeviceId(rs.getString("device_id"));
            sn.setAppType(rs.getInt("app_type"));
            sn.setReleaseCode(rs.getString("release_code"));
            sn.setAuthToken(rs.getString("auth_token"));
             // The request's device type and id come from op, while the app type and release come
             // from the arguments. Every one of them must equal the stored row.
             if (!checkAppDevice(sn,op.getDeviceType(),op.getDeviceId(),
                                app_type, releaseCode)) {
                throw new Exception("app device difference.");
            }
            long randSeed = rs.getLong("rand_seed");
            // A seed of zero counts as having no seed and is refused.
            if (randSeed==0) throw new Exception("seed empty.");
            // With a stored seed of 41, a hash of 42 moves the row and the result to 42, and a
            // hash of 41 is accepted with the seed left at 41, which covers repeating the last
            // accepted request. Any other value fails with "seed lost."
            if (encryptSeed(sn,randSeed+1).equals(seed)) {
                sql = "update eis_mobi_session set latest_sid=?,latest_ip=?,latest_time=sysdate,\n" +
                      "                            access_time=sysdate,rand_seed=rand_seed+1\n" +
                      "  where user_id=? and mobile_token=?";
                sn.setRandSeed(randSeed+1);
            } else {
                if (encryptSeed(sn,randSeed).equals(seed)) {
                    sql = "update eis_mobi_session set latest_sid=?,latest_ip=?,latest_time=sysdate,\n" +
                          "                            access_time=sysdate\n" +
                          "  where user_id=? and mobile_token=?";
                    sn.setRandSeed(randSeed);
                } else {
                    throw new Exception("seed lost.");
                }
            }
            // The update count is not checked. Only the row's latest_sid, latest_ip, latest_time,
            // access_time and possibly rand_seed change.
            DBUtilExt.update(sql, new Object[]{lastSession_id, op.getIpAddr(), userId, mobileToken});
            sn.setLatestSid(lastSession_id);
            sn.setLatestIp(op.getIpAddr());

            // beatTime is set only on the returned object; the update above leaves the row's
            // beat_time as it was.
            Date now = new Date();
            sn.setLatestTime(now);
            sn.setBeatTime(now);
        } catch (Exception e) {
            log.error(sql + ";" + userId + "," + mobileToken + "," + seed + "," +
                      lastSession_id + "," + app_type + "," + releaseCode);
            throw sneakyThrow(e);
        } finally {
            DBUtil.close(rs, ppst, conn);
        }
        return sn;
    }

    /**
     * 在不声明受检异常的情况下抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Works the same way as in SsnSrcBean: the erased cast lets checked exceptions leave
        // methods that do not declare them.
        throw (T) thrown;
    }

}
