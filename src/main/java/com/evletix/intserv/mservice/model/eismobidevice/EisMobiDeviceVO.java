/*
 * Holds one EIS_MOBI_DEVICE row as public fields with getter and setter pairs.
 * EisMobiDeviceDAO.fetch fills it from a result set, and the DAO's insert and update methods read
 * it to bind statement parameters. The FCD and LCD stamps default to the moment the object is
 * constructed, the id defaults to 0 and every other field starts as null. An object handed to
 * create or store without setter calls supplies those defaults to the statement. Because the
 * fields are public, other code can read or change them without going through the accessors.
 */
package com.evletix.intserv.mservice.model.eismobidevice;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

/**
 * EIS_MOBI_DEVICE与EisMobiDeviceVO的映射
 */public class EisMobiDeviceVO implements Serializable {
    // Fields
    // 设备主键
    public long mlngDeviceId = 0;

    // 设备类型
    public BigDecimal mdecDeviceType = null;

    // 设备号
    public String mstrDeviceCode = null;

    // 设备说明
    public String mstrDeviceDesc = null;

    // 生效时间
    public Timestamp mdateEffectiveTime = null;

    // 失效时间
    public Timestamp mdateInvalidTime = null;

    // 状态
    public BigDecimal mdecStatus = null;

    // Create date
    public Timestamp mdateFcd = new Timestamp(new Date().getTime());


    // Create user
    public BigDecimal mdecFcu = null;

    // Last update date
    public Timestamp mdateLcd = new Timestamp(new Date().getTime());

    // Last update user
    public BigDecimal mdecLcu = null;;


    /**
     * get字段DEVICE_CODE的值
     */
    public java.lang.String getDeviceCode() {
        return mstrDeviceCode;
    }

    /**
     * get字段DEVICE_DESC的值
     */
    public java.lang.String getDeviceDesc() {
        return mstrDeviceDesc;
    }

    /**
     * get字段DEVICE_ID的值
     */
    public long getDeviceId() {
        // Stays 0 until set; the DAO binds it as the inserted key and as the where value for
        // updates and deletes.
        return mlngDeviceId;
    }

    /**
     * get字段DEVICE_TYPE的值
     */
    public java.math.BigDecimal getDeviceType() {
        // Paired with the device code, this is one of the two values findByDeviceTypeAndDeviceCode
        // matches on.
        return mdecDeviceType;
    }

    /**
     * get字段EFFECTIVE_TIME的值
     */
    public java.sql.Timestamp getEffectiveTime() {
        return mdateEffectiveTime;
    }

    /**
     * get字段FCD的值
     */
    public java.sql.Timestamp getFcd() {
        // Holds the construction time unless replaced. store and batchStore write this value into
        // FCD as well, so on update it replaces the stored creation date.
        return mdateFcd;
    }

    /**
     * get字段FCU的值
     */
    public java.math.BigDecimal getFcu() {
        return mdecFcu;
    }

    /**
     * get字段INVALID_TIME的值
     */
    public java.sql.Timestamp getInvalidTime() {
        return mdateInvalidTime;
    }

    /**
     * get字段LCD的值
     */
    public java.sql.Timestamp getLcd() {
        // Defaults to the time the object was built; the DAO writes whatever is here and never
        // sets it itself.
        return mdateLcd;
    }

    /**
     * get字段LCU的值
     */
    public java.math.BigDecimal getLcu() {
        return mdecLcu;
    }

    /**
     * get字段STATUS的值
     */
    public java.math.BigDecimal getStatus() {
        return mdecStatus;
    }

    /**
     * set字段DEVICE_CODE的值
     */
    public void setDeviceCode(java.lang.String pstrDeviceCode) {
        mstrDeviceCode = pstrDeviceCode;
    }

    /**
     * set字段DEVICE_DESC的值
     */
    public void setDeviceDesc(java.lang.String pstrDeviceDesc) {
        mstrDeviceDesc = pstrDeviceDesc;
    }

    /**
     * set字段DEVICE_ID的值
     */
    public void setDeviceId(long plngDeviceId) {
        // fetch calls this with getLong, so a NULL DEVICE_ID column arrives as 0.
        mlngDeviceId = plngDeviceId;
    }

    /**
     * set字段DEVICE_TYPE的值
     */
    public void setDeviceType(java.math.BigDecimal pdecDeviceType) {
        mdecDeviceType = pdecDeviceType;
    }

    /**
     * set字段EFFECTIVE_TIME的值
     */
    public void setEffectiveTime(java.sql.Timestamp pdateEffectiveTime) {
        mdateEffectiveTime = pdateEffectiveTime;
    }

    /**
     * set字段FCD的值
     */
    public void setFcd(java.sql.Timestamp pdateFcd) {
        // Accepts null with no check, replacing the construction-time default.
        mdateFcd = pdateFcd;
    }

    /**
     * set字段FCU的值
     */
    public void setFcu(java.math.BigDecimal pdecFcu) {
        mdecFcu = pdecFcu;
    }

    /**
     * set字段INVALID_TIME的值
     */
    public void setInvalidTime(java.sql.Timestamp pdateInvalidTime) {
        mdateInvalidTime = pdateInvalidTime;
    }

    /**
     * set字段LCD的值
     */
    public void setLcd(java.sql.Timestamp pdateLcd) {
        // Accepts null with no check, replacing the construction-time default that create and
        // store would otherwise write.
        mdateLcd = pdateLcd;
    }

    /**
     * set字段LCU的值
     */
    public void setLcu(java.math.BigDecimal pdecLcu) {
        mdecLcu = pdecLcu;
    }

    /**
     * set字段STATUS的值
     */
    public void setStatus(java.math.BigDecimal pdecStatus) {
        mdecStatus = pdecStatus;
    }



}
