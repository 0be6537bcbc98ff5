/*
 * Holds a staff member's record as listed in the field notes, as public fields with plain getters
 * and setters and a toString that prints them all. Identifiers, names and dates are strings, while
 * certiType, tellerCate, gender and status are ints that read as 0 until set. Nothing here checks
 * the values, so a gender or status outside the listed codes is kept as given.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 登录用户履历信息实体类
 */

public class TellerBean {

    /**
     * tellerCode    string        柜员号
     * realName    string        真实姓名
     * mp    string        手机号
     * certiType    int        证件类型
     * certiCode    string        证件号码
     * enrollDate    string        入职日期
     * tellerCate    int        岗位类型
     * gender    int        性别：1.男；2.女
     * birthday    string    出生日期
     * hallName    string        网点名称
     * tellerGrade    string        员工等级
     * status    int        在职状态:1.在职；2.离职
     */

    public String tellerCode;
    public String realName;
    /**
     * mp is the field the notes list as the phone number; the login request types call theirs
     * mobile.
     */
    public String mp;
    public int certiType;
    public String certiCode;
    public String enrollDate;
    /**
     * tellerCate is an int here, while EcommerceLoginPost holds it as a string, so moving a value
     * between them needs a conversion, e.g. between 2 and "2".
     */
    public int tellerCate;
    public int gender;
    public String birthday;
    public String hallName;
    public String tellerGrade;
    public int status;

    /**
     * Each getter and setter only reads or writes the public field of the same name.
     */
    public String getTellerCode() {
        return tellerCode;
    }

    public void setTellerCode(String tellerCode) {
        this.tellerCode = tellerCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
    }

    public int getCertiType() {
        return certiType;
    }

    public void setCertiType(int certiType) {
        this.certiType = certiType;
    }

    public String getCertiCode() {
        return certiCode;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public int getTellerCate() {
        return tellerCate;
    }

    public void setTellerCate(int tellerCate) {
        this.tellerCate = tellerCate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHallName() {
        return hallName;
    }

    public void setHallName(String hallName) {
        this.hallName = hallName;
    }

    public String getTellerGrade() {
        return tellerGrade;
    }

    public void setTellerGrade(String tellerGrade) {
        this.tellerGrade = tellerGrade;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Concatenates every field in declaration order, quoting strings but not ints; for a fresh
     * object the output starts TellerBean{tellerCode='null', realName='null', mp='null',
     * certiType=0.
     */
    @Override
    public String toString() {
        return "TellerBean{" +
                "tellerCode='" + tellerCode + '\'' +
                ", realName='" + realName + '\'' +
                ", mp='" + mp + '\'' +
                ", certiType=" + certiType +
                ", certiCode='" + certiCode + '\'' +
                ", enrollDate='" + enrollDate + '\'' +
                ", tellerCate=" + tellerCate +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", hallName='" + hallName + '\'' +
                ", tellerGrade='" + tellerGrade + '\'' +
                ", status=" + status +
                '}';
    }
}
