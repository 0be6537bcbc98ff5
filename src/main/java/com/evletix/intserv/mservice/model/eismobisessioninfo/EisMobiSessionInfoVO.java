package com.evletix.intserv.mservice.model.eismobisessioninfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Bean for one session-info row. Fields are public, so the getters and setters are only one way
 * in, and callers may read or write fields directly. The whole object serializes, password
 * included.
 */
public class EisMobiSessionInfoVO implements Serializable{
    /**
     * Get the userId value
     *
     * @return long
     *
     */
    public long getUserId() {
        return mlngUserId;
    }
    /**
     * Set the userId value
     *
     * @param userId
     *
     */
    public void setUserId(long userId) {
        this.mlngUserId = userId;
    }
    /**
     * Get the userName value
     *
     * @return String
     *
     */
    public String getUserName() {
        return mstrUserName;
    }
    /**
     * Set the userName value
     *
     * @param userName
     *
     */
    public void setUserName( String userName) {
        this.mstrUserName = userName;
    }
    /**
     * Get the realName value
     *
     * @return String
     *
     */
    public String getRealName() {
        return mstrRealName;
    }
    /**
     * Set the realName value
     *
     * @param realName
     *
     */
    public void setRealName( String realName) {
        this.mstrRealName = realName;
    }
    /**
     * Get the certiCode value
     *
     * @return String
     *
     */
    public String getCertiCode() {
        return mstrCertiCode;
    }
    /**
     * Set the certiCode value
     *
     * @param certiCode
     *
     */
    public void setCertiCode( String certiCode) {
        this.mstrCertiCode = certiCode;
    }
    /**
     * Get the userCate value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getUserCate() {
        return mdecUserCate;
    }
    /**
     * Set the userCate value
     *
     * @param userCate
     *
     */
    public void setUserCate( BigDecimal userCate) {
        this.mdecUserCate = userCate;
    }
    /**
     * Get the headId value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getHeadId() {
        return mdecHeadId;
    }
    /**
     * Set the headId value
     *
     * @param headId
     *
     */
    public void setHeadId( BigDecimal headId) {
        this.mdecHeadId = headId;
    }
    /**
     * Get the organId value
     *
     * @return String
     *
     */
    public String getOrganId() {
        return mstrOrganId;
    }
    /**
     * Set the organId value
     *
     * @param organId
     *
     */
    public void setOrganId( String organId) {
        this.mstrOrganId = organId;
    }
    /**
     * Get the deptCode value
     *
     * @return String
     *
     */
    public String getDeptCode() {
        return mstrDeptCode;
    }
    /**
     * Set the deptCode value
     *
     * @param deptCode
     *
     */
    public void setDeptCode( String deptCode) {
        this.mstrDeptCode = deptCode;
    }
    /**
     * Get the password value
     *
     * @return String
     *
     */
    public String getPassword() {
        return mstrPassword;
    }
    /**
     * Set the password value
     *
     * @param password
     *
     */
    public void setPassword( String password) {
        this.mstrPassword = password;
    }
    /**
     * Get the rawStaffId value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getRawStaffId() {
        return mdecRawStaffId;
    }
    /**
     * Set the rawStaffId value
     *
     * @param rawStaffId
     *
     */
    public void setRawStaffId( BigDecimal rawStaffId) {
        this.mdecRawStaffId = rawStaffId;
    }
    /**
     * Get the pwdChange value
     *
     * @return Timestamp
     *
     */
    public Timestamp getPwdChange() {
        return mdatePwdChange;
    }
    /**
     * Set the pwdChange value
     *
     * @param pwdChange
     *
     */
    public void setPwdChange( Timestamp pwdChange) {
        this.mdatePwdChange = pwdChange;
    }
    /**
     * Get the disabled value
     *
     * @return String
     *
     */
    public String getDisabled() {
        return mstrDisabled;
    }
    /**
     * Set the disabled value
     *
     * @param disabled
     *
     */
    public void setDisabled( String disabled) {
        this.mstrDisabled = disabled;
    }
    /**
     * Get the latestActiveTime value
     *
     * @return Timestamp
     *
     */
    public Timestamp getLatestActiveTime() {
        return mdateLatestActiveTime;
    }
    /**
     * Set the latestActiveTime value
     *
     * @param latestActiveTime
     *
     */
    public void setLatestActiveTime( Timestamp latestActiveTime) {
        this.mdateLatestActiveTime = latestActiveTime;
    }
    /**
     * Get the isLocked value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getIsLocked() {
        return mdecIsLocked;
    }
    /**
     * Set the isLocked value
     *
     * @param isLocked
     *
     */
    public void setIsLocked( BigDecimal isLocked) {
        this.mdecIsLocked = isLocked;
    }
    /**
     * Get the encryption value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getEncryption() {
        return mdecEncryption;
    }
    /**
     * Set the encryption value
     *
     * @param encryption
     *
     */
    public void setEncryption( BigDecimal encryption) {
        this.mdecEncryption = encryption;
    }
    /**
     * Get the lockedTime value
     *
     * @return Timestamp
     *
     */
    public Timestamp getLockedTime() {
        return mdateLockedTime;
    }
    /**
     * Set the lockedTime value
     *
     * @param lockedTime
     *
     */
    public void setLockedTime( Timestamp lockedTime) {
        this.mdateLockedTime = lockedTime;
    }
    /**
     * Get the lockedType value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getLockedType() {
        return mdecLockedType;
    }
    /**
     * Set the lockedType value
     *
     * @param lockedType
     *
     */
    public void setLockedType( BigDecimal lockedType) {
        this.mdecLockedType = lockedType;
    }
    /**
     * Get the isFirstLogin value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getIsFirstLogin() {
        return mdecIsFirstLogin;
    }
    /**
     * Set the isFirstLogin value
     *
     * @param isFirstLogin
     *
     */
    public void setIsFirstLogin( BigDecimal isFirstLogin) {
        this.mdecIsFirstLogin = isFirstLogin;
    }
    /**
     * Get the failtimes value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getFailtimes() {
        return mdecFailtimes;
    }
    /**
     * Set the failtimes value
     *
     * @param failtimes
     *
     */
    public void setFailtimes( BigDecimal failtimes) {
        this.mdecFailtimes = failtimes;
    }
    /**
     * Get the isAlive value
     *
     * @return String
     *
     */
    public String getIsAlive() {
        return mstrIsAlive;
    }
    /**
     * Set the isAlive value
     *
     * @param isAlive
     *
     */
    public void setIsAlive( String isAlive) {
        this.mstrIsAlive = isAlive;
    }
    /**
     * Get the plantId value
     *
     * @return BigDecimal
     *
     */
    public BigDecimal getPlantId() {
        return mdecPlantId;
    }
    /**
     * Set the plantId value
     *
     * @param plantId
     *
     */
    public void setPlantId( BigDecimal plantId) {
        this.mdecPlantId = plantId;
    }

    /**
     * Get the rawStaffCode value
     *
     * @return String
     *
     */
    public String getRawStaffCode() {
        // Returns a String, although its field carries the "mdec" prefix used elsewhere in this
        // class for BigDecimal fields.
        return mdecRawStaffCode;
    }
    /**
     * Set the rawStaffCode value
     *
     * @param rawStaffCode
     *
     */
    public void setRawStaffCode( String rawStaffCode ) {
        this.mdecRawStaffCode = rawStaffCode;
    }


    // Variable Fields
    // @key
    public long mlngUserId   = 0L;
    public String mstrUserName  = null;
    public String mstrRealName  = null;
    public String mstrCertiCode  = null;
    public BigDecimal mdecUserCate   = null;
    public BigDecimal mdecHeadId   = null;
    public String mstrOrganId  = null;
    public String mstrDeptCode  = null;
    public String mstrPassword  = null;
    public BigDecimal mdecRawStaffId   = null;
    /**
     * Stamped with the clock time at which the object is built, not the time a password changed. A
     * copy left without a set pwdChange takes its creation time.
     */
    public Timestamp mdatePwdChange = new Timestamp((new Date()).getTime());
    /**
     * Defaults to "N". Any flag value other than "N" depends on callers, as no check here limits
     * it.
     */
    public String mstrDisabled  = "N";
    public Timestamp mdateLatestActiveTime   = null;
    public BigDecimal mdecIsLocked  = null;
    /**
     * Starts at 1, while isLocked starts at null. Code that reads both has to handle an unset lock
     * state.
     */
    public BigDecimal mdecEncryption  = BigDecimal.valueOf(1);
    public Timestamp mdateLockedTime   = null;
    public BigDecimal mdecLockedType  = null;
    /**
     * Starts at 1, so a new object counts as a first login until something sets it otherwise.
     */
    public BigDecimal mdecIsFirstLogin  = BigDecimal.valueOf(1);
    /**
     * The failure count starts at zero. It is a BigDecimal, so incrementing it makes a new object
     * instead of changing this one.
     */
    public BigDecimal mdecFailtimes  = BigDecimal.valueOf(0);
    /**
     * Defaults to "N", the same default as the disabled flag.
     */
    public String mstrIsAlive = "N";
    public BigDecimal mdecPlantId   = null;
    public  String mdecRawStaffCode=null;
}
