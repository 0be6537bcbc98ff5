/*
 * Request body for a teller login, with the fields from the notes as public fields plus getters,
 * setters and a toString. It shares its field names with EcommerceLoginPost but declares
 * workNumber before realName and holds tellerCate as an int rather than a string. status and
 * tellerCate read as 0 until set, and the notes list 0 as a tellerCate code, so an unset value
 * looks the same as that code.
 */
package com.pribenix.taipinghuihui.bean.login_bean;

/**
 * 功能: 柜员登录请求参数
 */

public class TellerLoginPost {

    /**
     * captcha    是     string             验证码
     * workNumber    是     string              柜员号
     * realName    是     string          真实姓名（登录请求将会进行柜员号和姓名的校验）
     * employeeType    是     string           个险员工类型code，可通过stores接口获取
     * ywtxName    否     string         营销推广标识名称
     * mobile    是     string         手机号
     * enrollDate    是     string         入职日期
     * birthday    否     string         出生日期
     * tellerCate    是     int         岗位类型：0-个险管理 2-个险专员 3-个险顾问（后续将会根据后台给的接口增加新的code，也可以通过该接口获取）
     * tellerGrade    是     string         员工等级-基层员工或专家队伍正式员工必填
     * status    是     int         在职状态：1.在职；2.离职
     */

    public String captcha;
    public String workNumber;
    public String realName;
    public String employeeType;
    public String ywtxName;
    public String mobile;
    public String enrollDate;
    /**
     * The notes mark birthday and ywtxName as optional, so they may stay null; the other string
     * fields also start as null until set.
     */
    public String birthday;
    /**
     * tellerCate holds one of the int codes listed above, for example 2, and unlike the string
     * fields it can never be null.
     */
    public int tellerCate;
    public String tellerGrade;
    public int status;

    /**
     * Each getter and setter reads or writes the public field of the same name with no checks, so
     * setting a field directly or through its setter has the same effect.
     */
    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getWorkNumber() {
        return workNumber;
    }

    public void setWorkNumber(String workNumber) {
        this.workNumber = workNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public int getTellerCate() {
        return tellerCate;
    }

    public void setTellerCate(int tellerCate) {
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
     * Prints all eleven fields in declaration order, quoting strings; with only tellerCate set to
     * 2 the dump contains birthday='null', tellerCate=2, tellerGrade='null', status=0}.
     */
    @Override
    public String toString() {
        return "TellerLoginPost{" +
                "captcha='" + captcha + '\'' +
                ", workNumber='" + workNumber + '\'' +
                ", realName='" + realName + '\'' +
                ", employeeType='" + employeeType + '\'' +
                ", ywtxName='" + ywtxName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", enrollDate='" + enrollDate + '\'' +
                ", birthday='" + birthday + '\'' +
                ", tellerCate=" + tellerCate +
                ", tellerGrade='" + tellerGrade + '\'' +
                ", status=" + status +
                '}';
    }
}
