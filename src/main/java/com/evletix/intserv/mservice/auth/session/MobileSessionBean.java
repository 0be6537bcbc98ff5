/*
 * Manages mobile login sessions, creating, loading, rejoining and releasing them through TokenAtom
 * inside UserTransactions and caching them in ehcache. The shared session cache holds two kinds of
 * entries: a user name mapped to its current token string, and a token mapped to its
 * MobileSession. Readers must cast according to the kind of key they used. A second cache maps an
 * app type to its plant id, which every UserAccessClient.getUserModel call here needs.
 */
package com.evletix.intserv.mservice.auth.session;

import com.evletix.intserv.basic.auth.secure.Operator;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.basic.auth.user.UserAccessClient;
import com.evletix.intserv.basic.runtime.db.DBUtil;
import com.evletix.intserv.basic.runtime.db.Trans;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.transaction.UserTransaction;
import lombok.SneakyThrows;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;

public class MobileSessionBean
{
  public static Log log = LogFactory.getLog(MobileSessionBean.class);
  public static Cache sessionCache = null;
  public static Cache apptypeCache = null;
  
  /**
   * Runs once on class load, dropping and recreating any caches with these names so they start
   * empty. The session cache holds up to 10000 entries, each expiring after 300 seconds unused or
   * 7200 seconds in total; app-type entries live 3600 seconds.
   */
  static
  {
    net.sf.ehcache.CacheManager cm = net.sf.ehcache.CacheManager.getInstance();
    cm.removeCache("emall.mobile.SessionCache");
    cm.removeCache("emall.mobile.ApptypeCache");
    
    CacheConfiguration config = new CacheConfiguration("emall.mobile.SessionCache", 10000);
    config.setEternal(false);
    config.setTimeToIdleSeconds(300L);
    config.setTimeToLiveSeconds(7200L);
    cm.addCache(new Cache(config));
    
    config = new CacheConfiguration("emall.mobile.ApptypeCache", 1000);
    config.setEternal(false);
    config.setTimeToLiveSeconds(3600L);
    cm.addCache(new Cache(config));
    
    sessionCache = cm.getCache("emall.mobile.SessionCache");sessionCache.removeAll();
    apptypeCache = cm.getCache("emall.mobile.ApptypeCache");apptypeCache.removeAll();
  }
  
  public static MobileSession getCacheValue(String token)
  {
    Element element = sessionCache.get(token);
    if (element != null) {
      return (MobileSession)element.getObjectValue();
    }
    return null;
  }
  
  public static String getCacheToken(String userName)
  {
    Element element = sessionCache.get(userName);
    if (element != null) {
      return (String)element.getObjectValue();
    }
    return null;
  }
  
  @SneakyThrows
  public static Integer getPlantId(int appType)
  {
    // On a miss the plant id is read from the database and cached, so later calls for the same app
    // type skip the query until the entry expires.
    Element element = apptypeCache.get(Integer.valueOf(appType));
    if (element != null) {
      return (Integer)element.getObjectValue();
    }
    ResultSet rs = null;
    PreparedStatement pstmt = null;
    Connection conn = null;
    try
    {
      conn = DBUtil.getConnection();
      pstmt = conn.prepareStatement("select plant_id from eis_mobi_app_type where app_type=?");
      pstmt.setInt(1, appType);
      rs = pstmt.executeQuery();
      // An unknown app type is caught by the catch below, logged, and rethrown wrapped in a
      // RuntimeException, like any SQL error.
      if (!rs.next()) {
        throw new Exception("cannot find app type.");
      }
      Integer plantId = Integer.valueOf(rs.getInt("plant_id"));
      apptypeCache.put(new Element(Integer.valueOf(appType), plantId));
      return plantId;
    }
    catch (Exception e)
    {
      log.error(Integer.valueOf(appType), e);
      
      throw new RuntimeException(e);
    }
    finally
    {
      DBUtil.close(rs, pstmt, conn);
    }
  }
  
  public static Operator newOperator(MobileSession session)
  {
    if (session == null) {
      return null;
    }
    Operator ope = new Operator();
    ope.setUserId(session.getUserId());
    ope.setAuthToken(session.getAuthToken());
    // The device type is copied from the session.
    ope.setDeviceType(session.getDeviceType());
    ope.setDeviceId(session.getDeviceId());
    ope.setIpAddr(session.getLatestIp());
    return ope;
  }
  
  @SneakyThrows
  public static MobileSession create(String userId, String userName, String deviceId, int appType, String releaseCode, Operator operator)
  {
    // The operator must act for the user the session is being created for; a mismatch fails before
    // any lookup or transaction.
    if (!userId.equals(operator.getUserId())) {
      throw new Exception("user difference.");
    }
    // The user model is fetched before the transaction begins, so a lost user session fails
    // without touching the token store.
    ISUser userModel = UserAccessClient.getUserModel(getPlantId(appType), operator);
    if (userModel == null) {
      throw new Exception("user session lost.");
    }
    UserTransaction tx = null;
    MobileSession session;
    try
    {
      tx = Trans.getUserTransaction();
      tx.begin();
      // A null userName falls back to the model's user name, and the same fallback is used for the
      // cache key below.
      session = TokenAtom.createToken(userId, userName == null ? userModel.getUserName() : userName, operator.getAuthToken(), deviceId, appType, releaseCode, operator);
      
      session.setUser(userModel);
      tx.commit();
    }
    catch (Exception e)
    {
      try
      {
        tx.rollback();
      }
      catch (Exception ignored) {}
      log.error(userId + "," + userName + "," + appType + "," + releaseCode, e);
      throw e;
    }
    // the user name maps to its current token, the token to the session
    String cacheUserName = userName == null ? userModel.getUserName() : userName;
    // Cache entries are written only after commit; each old entry is removed before its
    // replacement is put.
    sessionCache.remove(cacheUserName);
    // Keyed by the same user name that the token row used.
    sessionCache.put(new Element(cacheUserName, session.getToken()));
    
    sessionCache.remove(session.getToken());
    sessionCache.put(new Element(session.getToken(), session));
    
    return session;
  }
  
  @SneakyThrows
  public static MobileSession load(String userId, String token, boolean refreshUser)
  {
    // A cached session is returned as is, with no token reload or user refresh even when
    // refreshUser is true.
    MobileSession session = getCacheValue(token);
    if (session != null) {
      return session;
    }
    session = TokenAtom.reloadToken(userId, token);
    // Only a refreshed session is put back into the cache; without refreshUser the reloaded
    // session is returned uncached, so the next load reloads it again.
    if (refreshUser)
    {
      Operator operator = newOperator(session);
      ISUser userModel = UserAccessClient.getUserModel(getPlantId(session.getAppType()), operator);
      if (userModel == null) {
        throw new Exception("user session lost.");
      }
      session.setUser(userModel);
      sessionCache.put(new Element(token, session));
    }
    return session;
  }
  
  public static void release(String userId, String token)
    throws Exception
  {
    UserTransaction tx = null;
    try
    {
      tx = Trans.getUserTransaction();
      tx.begin();
      TokenAtom.destroyToken(userId, token);
      // The cached session is evicted before commit, and a rollback does not put it back.
      sessionCache.remove(token);
      tx.commit();
    }
    catch (Exception e)
    {
      try
      {
        tx.rollback();
      }
      catch (Exception ignored) {}
      log.error(userId + "," + token, e);
      throw e;
    }
  }
  
  public static boolean checkAccess(String userId, String token)
  {
    String ntoken = getCacheToken(userId);
    // A missing cache entry yields null, which a non-null token never equals, so the check fails.
    if (token.equals(ntoken)) {
      return true;
    }
    return false;
  }
  
  @SneakyThrows
  public static MobileSession rejoin(String userId, String token, String authToken, String deviceId, int appType, String releaseCode, Operator operator)
  {
    // Any cached session for this token is evicted first, so the session cached at the end is the
    // one rejoinToken returns.
    if (getCacheValue(token) != null) {
      sessionCache.remove(token);
    }
    UserTransaction tx = null;
    MobileSession session;
    try
    {
      tx = Trans.getUserTransaction();
      tx.begin();
      session = TokenAtom.rejoinToken(userId, token, authToken, deviceId, appType, releaseCode, operator);
      // A null result means there is nothing to rejoin; the transaction is rolled back and null is
      // returned instead of throwing.
      if (session == null)
      {
        tx.rollback();
        return null;
      }
      // The operator takes the session's auth token before commit, so the user-model lookup after
      // the transaction uses that token.
      operator.setAuthToken(session.getAuthToken());
      tx.commit();
    }
    catch (Exception e)
    {
      try
      {
        tx.rollback();
      }
      catch (Exception ignored) {}
      log.error(userId + "," + token + "," + authToken + "," + deviceId + "," + appType + "," + releaseCode, e);
      throw e;
    }
    ISUser userModel = UserAccessClient.getUserModel(getPlantId(session.getAppType()), operator);
    if (userModel == null) {
      throw new Exception("user session lost.");
    }
    session.setUser(userModel);
    // Only the token-to-session entry is refreshed here; the user-name-to-token entry stays as it
    // was.
    sessionCache.put(new Element(token, session));
    return session;
  }
  
  public static void beatToken(String userId, String token)
  {
    TokenAtom.beatToken(userId, token);
  }
}
