/*
 * Wraps the long DEVICE_ID as the key that EisMobiDeviceDAO returns from create and its lookups
 * and takes in load, remove and findByPrimaryKey.
 */
package com.evletix.intserv.mservice.model.eismobidevice;

/**
 * 移动设备信息Table:EIS_MOBI_DEVICE主键PK类
 */public class EisMobiDevicePK implements java.io.Serializable {
    public long mlngDeviceId;


    /**
     * 带参数初始化
     */
    public EisMobiDevicePK(long lngDeviceId) {
        mlngDeviceId = lngDeviceId;
    }

    /**
     * 相等性判断
     */
    public boolean equals(Object object) {
        // Only an object of exactly this class can be equal, so subclasses always compare unequal.
        if (object == null || !EisMobiDevicePK.class.equals(object.getClass())) {
            return false;
        }
        return (mlngDeviceId == ((EisMobiDevicePK) object).mlngDeviceId);
    }

    /**
     * get字段DEVICE_ID的值
     */
    public long getDeviceId() {
        return mlngDeviceId;
    }

    /**
     * 取哈希值
     */
    public int hashCode() {
        // Hashes the decimal text of the id, so equal ids always give equal hashes.
        return String.valueOf(mlngDeviceId).hashCode();
    }

    /**
     * 变为字符串
     */
    public String toString() {
        return String.valueOf(mlngDeviceId);
    }


}
