package com.pribenix.taipinghuihui.bean.login_bean.malllogin;

import com.pribenix.taipinghuihui.bean.BaseBean;

/**
 * Answer of the login calls (phone + code, password, agent, SSO token): code and message plus the
 * logged-in user with its session token.
 */
public class NewMallLoginBean extends BaseBean {

    public MallLoginBeanUer data;

    public MallLoginBeanUer getData() {
        return data;
    }

    public void setData(MallLoginBeanUer data) {
        this.data = data;
    }
}
