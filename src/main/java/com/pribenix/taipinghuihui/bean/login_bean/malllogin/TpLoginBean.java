/*
 * Holds a check-result flag and a principal object, exposing the principal through setLoginInfo
 * and getLoginInfo.
 */
package com.pribenix.taipinghuihui.bean.login_bean.malllogin;

public class TpLoginBean {

    public boolean checkResult;
    public MallLoginBeanUer principal; //用户登录
    /**设置登录信息*/
    public void setLoginInfo(MallLoginBeanUer uerbean){
        principal = uerbean;
    }

    /**
     * Returns the principal field as it stands, which is null until it has been set.
     */
    public MallLoginBeanUer getLoginInfo(){
        return principal;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }
}
