package com.pribenix.taipinghuihui.other;

import static com.pribenix.taipinghuihui.AppLauncher.await;

import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Util;


/** Shared steps of the "other screens" tests: wait for the app's background calls, log in. */
final class OtherTestSupport {

    private OtherTestSupport() {
    }

    /** Logs in by password through the app's own call and keeps the session as LoginActivity does. */
    static void login(String mobile, String password) {
        NewMallLoginBean bean = HttpUtil.getInstance().getServiceApi()
                .loginWithMobile(HttpUtil.jsonRequestBody("{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}"))
                .blockingFirst();
        Util.saveLoginData(bean);
    }
}
