/*
 * Carries one EIS_MOBI_APP_TYPE row as plain fields, one per column, with a getter and a setter
 * for each. EisMobiAppTypeDAO fills it through fetch and reads it when binding insert and update
 * parameters. The fields are public and the accessors add no checks, so values can be set either
 * way and any non-key field may be null.
 */
package com.evletix.intserv.mservice.model.eismobiapptype;

import java.io.Serializable;
import java.math.BigDecimal;

public class EisMobiAppTypeVO implements Serializable{
	 
/**
 * Key column. It starts at 0, and create binds that 0 if it is never set.
 */
public long mlngAppType = 0;
/**
 * Every non-key field starts null until set, and the DAO passes it to its statements as it is.
 */
public BigDecimal mdecAppCate = null;
public String mstrAppName = null;
public String mstrAppAbbr = null;
public String mstrAppSchema = null;
public String mstrStorePath = null;
public String mstrIconFile = null;
public BigDecimal mdecIsProduct = null;
public BigDecimal mdecOsType = null;
public BigDecimal mdecDeviceType = null;
public BigDecimal mdecAppStatus = null;
public BigDecimal mdecLoadCount = null;
public BigDecimal mdecPlantId = null;

public EisMobiAppTypeVO() {
}

public String getAppAbbr() {
	return mstrAppAbbr;
}

public BigDecimal getAppCate() {
	return mdecAppCate;
}

public String getAppName() {
	return mstrAppName;
}

public String getAppSchema() {
	return mstrAppSchema;
}

public BigDecimal getAppStatus() {
	return mdecAppStatus;
}

public long getAppType() {
	return mlngAppType;
}

public BigDecimal getDeviceType() {
	return mdecDeviceType;
}

public String getIconFile() {
	return mstrIconFile;
}

public BigDecimal getIsProduct() {
	return mdecIsProduct;
}

public BigDecimal getLoadCount() {
	return mdecLoadCount;
}

public BigDecimal getOsType() {
	return mdecOsType;
}

public BigDecimal getPlantId() {
	return mdecPlantId;
}

public String getStorePath() {
	return mstrStorePath;
}

public void setAppAbbr(String strAppAbbr) {
	mstrAppAbbr = strAppAbbr;
}

public void setAppCate(BigDecimal decAppCate) {
	mdecAppCate = decAppCate;
}

public void setAppName(String strAppName) {
	mstrAppName = strAppName;
}

public void setAppSchema(String strAppSchema) {
	mstrAppSchema = strAppSchema;
}

public void setAppStatus(BigDecimal decAppStatus) {
	mdecAppStatus = decAppStatus;
}

public void setAppType(long lngAppType) {
	mlngAppType = lngAppType;
}

public void setDeviceType(BigDecimal decDeviceType) {
	mdecDeviceType = decDeviceType;
}

public void setIconFile(String strIconFile) {
	mstrIconFile = strIconFile;
}

public void setIsProduct(BigDecimal decIsProduct) {
	mdecIsProduct = decIsProduct;
}

public void setLoadCount(BigDecimal decLoadCount) {
	mdecLoadCount = decLoadCount;
}

public void setOsType(BigDecimal decOsType) {
	mdecOsType = decOsType;
}

public void setPlantId(BigDecimal decPlantId) {
	mdecPlantId = decPlantId;
}

public void setStorePath(String strStorePath) {
	mstrStorePath = strStorePath;
}

}
