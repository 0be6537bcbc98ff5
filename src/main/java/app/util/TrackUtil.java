/*
 * Sends page-position properties and account events to the analytics SDK through its shared
 * instance. View properties attach a code and name pair to a view so that later auto-tracked
 * events on it carry them. Sign-in identifies the user by sid; sign-up records an event with the
 * sid as a property.
 */
package app.util;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAPI;
import com.galretix.analytics.android.sdk.PropertyBuilder;

/**
 * 埋点工具类
 */

public class TrackUtil {

    /**
     * 设置埋点参数 spm_c_code/spm_c_name
     */
    public static void trackSpmC(View view, String spmCCode, String spmCName) {
        BeidouAPI.sharedInstance().setViewProperties(view, PropertyBuilder.newInstance().append("spm_c_code", spmCCode).append("spm_c_name", spmCName).toJSONObject());
    }

    /**
     * 设置埋点参数 spm_d_code/spm_d_name
     */
    public static void trackSpmD(View view, String spmDCode, String spmDName) {
        BeidouAPI.sharedInstance().setViewProperties(view, PropertyBuilder.newInstance().append("spm_d_code", spmDCode).append("spm_d_name", spmDName).toJSONObject());
    }

    /**
     * signIn
     *
     * @param userSid 用户sid
     */
    public static void trackSignIn(String userSid) {
        BeidouAPI.sharedInstance().signIn(userSid);
    }

    /**
     * signUp
     *
     * @param userSid 用户sid
     */
    public static void trackSignUp(String userSid) {
        // The event name is fixed; the sid travels only in the "userSid" property.
        BeidouAPI.sharedInstance().signUp("用户ID", PropertyBuilder.newInstance().append("userSid", userSid).toJSONObject());
    }
}
