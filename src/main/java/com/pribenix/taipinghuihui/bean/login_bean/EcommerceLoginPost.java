/*
 * Request body for an e-commerce login, holding the employee details listed in the field notes as
 * public fields with matching getters and setters. All fields are strings except status, an int
 * that stays 0 until set, which is not the value 1 the notes give for an employee in service.
 * toString prints every field, captcha and mobile included, in declaration order.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 电商登录请求参数
 */

public class EcommerceLoginPost {

    /**
     * captcha    是     string             验证码
     * realName    是     string             真实姓名
     * workNumber    是     string         工号
     * employeeType    是     string         员工类型code
     * ywtxName    是     string         营销推广标识名称
     * mobile    是     string         手机号
     * enrollDate    是     string         入职时间
     * birthday    是     string         出生日期
     * tellerCate    是     string         岗位类型code
     * tellerGrade    是     string         员工等级-基层员工或专家队伍正式员工必填
     * status    是     int          在职状态：1.在职
     */

    public String captcha;
    /**
     * The string fields start as null, and toString prints such a field as null inside quotes,
     * e.g. realName='null'.
     */
    public String realName;
    public String workNumber;
    public String employeeType;
    public String ywtxName;
    public String mobile;
    public String enrollDate;
    public String birthday;
    /**
     * tellerCate is a string here, while TellerLoginPost and TellerBean hold a field of the same
     * name as an int.
     */
    public String tellerCate;
    public String tellerGrade;
    /**
     * status is an int, so an unset value reads as 0 rather than null.
     */
    public int status;

    /**
     * The getters and setters only read and write the public fields, so both access paths see the
     * same value.
     */
    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public String getYwtxName() {
        return ywtxName;
    }

    public void setYwtxName(String ywtxName) {
        this.ywtxName = ywtxName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getTellerCate() {
        return tellerCate;
    }

    public void setTellerCate(String tellerCate) {
        this.tellerCate = tellerCate;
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
     * Builds a one-line dump by concatenation, quoting the string fields but not status; with only
     * status set to 1 the end reads tellerGrade='null', status=1}.
     */
    @Override
    public String toString() {
        return "EcommerceLoginPost{" +
                "captcha='" + captcha + '\'' +
                ", realName='" + realName + '\'' +
                ", workNumber='" + workNumber + '\'' +
                ", employeeType='" + employeeType + '\'' +
                ", ywtxName='" + ywtxName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", enrollDate='" + enrollDate + '\'' +
                ", birthday='" + birthday + '\'' +
                ", tellerCate='" + tellerCate + '\'' +
                ", tellerGrade='" + tellerGrade + '\'' +
                ", status=" + status +
                '}';
    }
}
