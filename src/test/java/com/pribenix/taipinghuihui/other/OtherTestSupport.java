package com.pribenix.taipinghuihui.other;

import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Util;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Shared steps of the "other screens" tests: wait for the app's background calls, log in. */
final class OtherTestSupport {

    private OtherTestSupport() {
    }

    /** Runs the main looper until done holds (at most ~5 s), for the app's Rx calls to land. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in by password through the app's own call and keeps the session as LoginActivity does. */
    static void login(String mobile, String password) {
        NewMallLoginBean bean = HttpUtil.getInstance().getServiceApi()
                .loginWithMobile(HttpUtil.jsonRequestBody("{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}"))
                .blockingFirst();
        Util.saveLoginData(bean);
    }
}
