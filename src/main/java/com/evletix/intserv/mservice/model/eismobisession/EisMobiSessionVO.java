/*
 * Holds one EIS_MOBI_SESSION row as sixteen public fields with matching getters and setters. The
 * DAO's fetch fills every field from a result set, and create and store read the fields back in
 * column order. A fresh instance has session id 0, creation and access time set to the moment of
 * construction, and every other field null. Because the fields are public, code can read or change
 * them without going through the accessors.
 */
package com.evletix.intserv.mservice.model.eismobisession;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This VO is for the EIS_MOBI_SESSION table
 * 
 * 
 */

public class EisMobiSessionVO implements Serializable
{
    //Fields
    public long       mlngSessionId  = 0;
    /**
     * As BigDecimal, these numeric columns keep null when fetch reads a NULL, whereas the
     * primitive session id cannot and reads 0.
     */
    public BigDecimal mdecUserId     = null;
    public String     mstrUserName   = null;
    public BigDecimal mdecDeviceType = null;
    public String     mstrDeviceId   = null;
    public BigDecimal mdecAppType    = null;
    public String     mstrReleaseCode =   null;
    /**
     * Defaults to the clock at construction, taken in milliseconds from a new Date; create writes
     * this value unless setCreateTime replaces it, and fetch overwrites it with the stored value,
     * which may be null.
     */
    public Timestamp  mdateCreateTime = new Timestamp ( (new Date()).getTime() );
    public String     mstrMobileToken = null;
    public String     mstrAuthToken  = null;
    public BigDecimal mdecRandSeed   = null;
    public String     mstrLatestSid  = null;
    public String     mstrLatestIp   = null;
    public Timestamp  mdateLatestTime = null;
    /**
     * Gets the same construction-time default, so an insert that never calls setAccessTime stores
     * the moment this object was built rather than null.
     */
    public Timestamp  mdateAccessTime = new Timestamp ( (new Date()).getTime() );
    public Timestamp  mdateBeatTime   = null;
    
   public Timestamp getAccessTime()
    {
        return mdateAccessTime;
    }
    public BigDecimal getAppType()
    {
        return mdecAppType;
    }
    public String getAuthToken()
    {
        return mstrAuthToken;
    }
    public Timestamp getBeatTime()
    {
        return mdateBeatTime;
    }
    public Timestamp getCreateTime()
    {
        return mdateCreateTime;
    }
    public String getDeviceId()
    {
        return mstrDeviceId;
    }
    public BigDecimal getDeviceType()
    {
        return mdecDeviceType;
    }
    public String getLatestIp()
    {
        return mstrLatestIp;
    }
    public String getLatestSid()
    {
        return mstrLatestSid;
    }
    public Timestamp getLatestTime()
    {
        return mdateLatestTime;
    }
    public String getMobileToken()
    {
        return mstrMobileToken;
    }
    public BigDecimal getRandSeed()
    {
        return mdecRandSeed;
    }
    public String getReleaseCode()
    {
        return mstrReleaseCode;
    }
    /**
     * The only key the DAO uses: create builds its returned PK from it, and store and batchStore
     * bind it as the WHERE value.
     */
    public long getSessionId()
    {
        return mlngSessionId;
    }
    public BigDecimal getUserId()
    {
        return mdecUserId;
    }
    public String getUserName()
    {
        return mstrUserName;
    }
    public void setAccessTime(Timestamp pAccessTime)
    {
        mdateAccessTime = pAccessTime;
    }
    public void setAppType(BigDecimal pAppType)
    {
        mdecAppType = pAppType;
    }
    public void setAuthToken(String pAuthToken)
    {
        mstrAuthToken = pAuthToken;
    }
    public void setBeatTime(Timestamp pBeatTime)
    {
        mdateBeatTime = pBeatTime;
    }
    public void setCreateTime(Timestamp pCreateTime)
    {
        mdateCreateTime = pCreateTime;
    }
    public void setDeviceId(String pDeviceId)
    {
        mstrDeviceId = pDeviceId;
    }
    public void setDeviceType(BigDecimal pDeviceType)
    {
        mdecDeviceType = pDeviceType;
    }
    public void setLatestIp(String pLatestIp)
    {
        mstrLatestIp = pLatestIp;
    }
    public void setLatestSid(String pLatestSid)
    {
        mstrLatestSid = pLatestSid;
    }
    public void setLatestTime(Timestamp pLatestTime)
    {
        mdateLatestTime = pLatestTime;
    }
    public void setMobileToken(String pMobileToken)
    {
        mstrMobileToken = pMobileToken;
    }
    public void setRandSeed(BigDecimal pRandSeed)
    {
        mdecRandSeed = pRandSeed;
    }
    public void setReleaseCode(String pReleaseCode)
    {
        mstrReleaseCode = pReleaseCode;
    }
    /**
     * Must be set before create or batchCreate, which bind it as given; left at its default, the
     * row is inserted with SESSION_ID 0.
     */
    public void setSessionId(long pSessionId)
    {
        mlngSessionId = pSessionId;
    }
    public void setUserId(BigDecimal pUserId)
    {
        mdecUserId = pUserId;
    }
    public void setUserName(String pUserName)
    {
        mstrUserName = pUserName;
    }

}
