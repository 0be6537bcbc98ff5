package com.pribenix.taipinghuihui.bean.login_bean;

import java.util.List;

/**
 * Login request with public fields only. organs may be left null or empty. Nothing here fills it.
 */
public class TpLoginPost {

    /**
     * captcha    是     string             验证码
     * realName    是     string             真实姓名
     * userName    是     string              登录用户名
     * employeeType    是     string         个险员工类型code，可通过stores接口获取
     * ywtxName    否     string         营销推广标识名称
     * userId    是     string         用户工号
     * departCode    是     string         部门编码
     * workNumber    是     string           相当于是wechatAccount
     * workLevel    是     string         工作级别
     */

    public String captcha;
    public String realName;
    public String userName;
    public String employeeType;
    public String ywtxName;
    public String userId;
    public String departCode;
    public String workNumber;
    public String workLevel;
    /**
     * Each entry is one TpUserOrgan, serialized with its public fields.
     */
    public List<TpUserOrgan> organs;
}
