/*
 * Receives WeChat SDK callbacks through the WXCallbackActivity base class and, for mini-program
 * launch responses, turns the returned extMsg into a payment result screen. onResp parses the
 * payload and checks the error code, and on success dispatchResult builds a Bundle and picks a
 * message code from application state (tab position, startup time, push badge count). MyHandler
 * receives that code after resultDelayMillis and starts the matching screen. The activity finishes
 * right after onResp, so the navigation happens only through the delayed message. On API 26 with a
 * translucent theme, the stored screen orientation is cleared and later orientation requests are
 * dropped.
 */
package com.pribenix.taipinghuihui.wxapi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.LoadingDialogActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayTicketResultAcitivity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.RechargeResultActivity;

import com.blankj.utilcode.util.ActivityUtils;
import app.model.EmptyBeanP;
import app.util.ToastUtil2;
import app.util.GsonUtils;
import app.util.NavigatorUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Delay in milliseconds before each result message is sent. It is static and public, so a
     * change applies to every later dispatch from any instance.
     */
    public static int resultDelayMillis = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies only on API 26 exactly and only for a translucent theme. It runs before
        // super.onCreate so the orientation in the activity info is already cleared when the base
        // creation runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            boolean result = resetScreenOrientation();
            String msg = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 在 Android 8.0 (API level 26) 上，透明主题的 Activity 忽略设置屏幕方向的请求
     *
     * @param requestedOrientation 请求的方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent theme the request is dropped without any signal. Every
        // other case passes through unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 通过 Java 反射来判断 Activity 是否为透明主题
     *
     * <item name="android:windowIsTranslucent">true</item>
     *
     * @return true 透明主题； false 非透明主题
     */
    public final boolean isActivityTranslucent() {
        // Stays false if any reflective step throws, so a failed lookup means the API 26
        // workaround paths are not taken.
        boolean result = false;
        try {
            // Reads the Window attribute array from the platform's internal R$styleable class. A
            // missing class or field, or blocked access, throws and is caught below.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // isTranslucentOrFloating is static, which is why the receiver passed to invoke is
            // null.
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过 Java 反射重置屏幕方向
     *
     * @return 是否重置成功
     */
    public final boolean resetScreenOrientation() {
        try {
            // mActivityInfo is a private field of Activity. The orientation is changed on the
            // object stored in that field rather than through setRequestedOrientation.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // 设置为不固定屏幕方向
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns false when the field is missing or cannot be read. The caller only builds a
            // log string from this result.
            return false;
        }
        return true;
    }

    @Override
    public void onReq(BaseReq request) {
        request.getType();
    }

    @Override
    public void onResp(BaseResp resp) {
        String msg = "小程序支付=" + GsonUtils.toJson(resp);
        // The base class processes the response first. The mini-program handling below then runs
        // on top of it.
        super.onResp(resp);
        // Only mini-program launch responses get routing. Every other type goes straight to
        // finish.
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // When the tab position is not 1, no result screen is shown. The loading dialog
            // activity is closed and an empty event is posted to EventBus subscribers instead.
            if (TaipingApplication.getInstance().getTabPosition() != 1) {
                ActivityUtils.finishActivity(LoadingDialogActivity.class);
                EventBus.getDefault().post(new EmptyBeanP());
            } else {
                String payState = "";
                String orderId = "";
                String groupSid = "";
                String sysOrderId = "";
                String sysOrderIdStr = "";
                try {
                    // The response is serialized to JSON with Gson, and its extMsg field, itself a
                    // JSON string, is parsed again. A missing key throws at that key: keys read
                    // earlier keep their values and later ones stay "". For example, without
                    // groupSid, payState and orderId are set while groupSid, sysOrderId and
                    // sysOrderIdStr stay empty.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(resp));
                    String extMsg = jsonObject.getString("extMsg");
                    JSONObject extMsgObj = new JSONObject(extMsg);
                    payState = extMsgObj.getString("payState");
                    orderId = extMsgObj.getString("orderId");
                    groupSid = extMsgObj.getString("groupSid");
                    sysOrderId = extMsgObj.getString("sysOrderId");
                    sysOrderIdStr = extMsgObj.getString("sysOrderIdStr");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only ERR_OK leads to navigation. Cancel, denied and unsupported show a toast,
                // and any other code just finishes.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        dispatchResult(payState, orderId, groupSid, sysOrderId, sysOrderIdStr);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtil2.showToastText("操作取消");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtil2.showToastText("未授权");
                        break;
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        ToastUtil2.showToastText("不支持该操作");
                        break;
                }
            }
        }
        // Runs for every response, including after delayed messages have been posted. Those
        // messages then reach the activity only through MyHandler's weak reference.
        finish();
    }

    /**
     * 根据支付状态跳转到对应的页面
     */
    public final void dispatchResult(String payState, String orderId, String groupSid, String sysOrderId, String sysOrderIdStr) {
        // A new handler per call, bound to the looper of the calling thread. Each call therefore
        // schedules its own delivery.
        MyHandler mHandler = new MyHandler(this);
        Bundle mBundle = new Bundle();
        // True only for the exact string "success". An empty payState left by a parse failure
        // counts as failure.
        boolean succeed = TextUtils.equals("success", payState);
        mBundle.putBoolean("succeed", succeed);
        // orderId and groupSid are added only when non-empty, so receivers see a missing key
        // rather than "". Both sysOrderId keys are always present, possibly empty.
        if (!TextUtils.isEmpty(orderId)) {
            mBundle.putString("orderId", orderId);
        }
        if (!TextUtils.isEmpty(groupSid)) {
            mBundle.putString("groupSid", groupSid);
        }
        mBundle.putString("sysOrderId", sysOrderId);
        mBundle.putString("sysOrderIdStr", sysOrderIdStr);
        // Message codes: 3 for the recharge result, carrying only the boolean; 1 for the group-buy
        // success screen; 0 for the payment result or web result page; 2 for the ticket result.
        // When reached from onResp the tab position was already 1, so this branch is taken unless
        // that value changed in between.
        if (TaipingApplication.getInstance().getTabPosition() == 1) {
            final Message payResultMsg = new Message();
            payResultMsg.what = 3;
            payResultMsg.obj = succeed;
            // The lambda holds the handler strongly, while the handler holds the activity only
            // weakly. The message is sent only after resultDelayMillis has passed.
            mHandler.postDelayed(() -> {
                mHandler.sendMessage(payResultMsg);
            }, resultDelayMillis);
        } else {
            // With startup time 0 and a push badge count of 1, the code is 1 on success and 0
            // otherwise. With startup time 0 and any other badge count, the code is always 0. With
            // a non-zero startup time, the code is 2.
            if (TaipingApplication.instance.getStartupTime() == 0L) {
                if (TaipingApplication.getInstance().getPushBadgeCount() == 1) {
                    // The group flag is set only in this branch, so bundles sent with codes 0 and
                    // 2 from other branches lack it.
                    mBundle.putBoolean("group", true);
                    if (succeed) {
                        final Message payResultMsg = new Message();
                        payResultMsg.what = 1;
                        payResultMsg.obj = mBundle;
                        mHandler.postDelayed(() -> {
                            mHandler.sendMessage(payResultMsg);
                        }, resultDelayMillis);
                    } else {
                        final Message payResultMsg = new Message();
                        payResultMsg.what = 0;
                        payResultMsg.obj = mBundle;
                        mHandler.postDelayed(() -> {
                            mHandler.sendMessage(payResultMsg);
                        }, resultDelayMillis);
                    }
                } else {
                    final Message payResultMsg = new Message();
                    payResultMsg.what = 0;
                    payResultMsg.obj = mBundle;
                    mHandler.postDelayed(() -> {
                        mHandler.sendMessage(payResultMsg);
                    }, resultDelayMillis);
                }
            } else {
                final Message payResultMsg = new Message();
                payResultMsg.what = 2;
                payResultMsg.obj = mBundle;
                mHandler.postDelayed(() -> {
                    mHandler.sendMessage(payResultMsg);
                }, resultDelayMillis);
            }
        }

        // The transition is applied at once, before the delayed navigation message is delivered.
        overridePendingTransition(R.anim.fade_out, R.anim.hold);
    }

    /**
     * Static, with a weak reference, so pending messages do not keep the activity strongly
     * reachable. If the activity has been collected when a message arrives, the message is
     * dropped.
     */
    public static class MyHandler extends Handler {

        public WeakReference<WXEntryActivity> activityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WXEntryActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // When the protocol-accepted flag is set and the payment succeeded, a web
                    // result page is opened with the user account as the spuSid query value, and
                    // open PayChannelActivity and WebViewActivity instances are finished.
                    // Otherwise PayResultAcitivity gets the bundle.
                    case 0:
                        Bundle mBundle = (Bundle) msg.obj;
                        String spuSid;
                        TaipingApplication mApplication = TaipingApplication.getInstance();
                        boolean isProtocolAccepted = mApplication.isProtocolAccepted();
                        mApplication.getChannelCode();
                        spuSid = mApplication.getUserAccount();
                        if (isProtocolAccepted) {
                            boolean succeed = mBundle.getBoolean("succeed");
                            if (succeed) {
                                WebViewActivity.startWebView(activity, TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "m-site/?spuSid=" + spuSid + "#/result", "");
                                try {
                                    // Any exception while walking the shared activity list is
                                    // caught, so the navigation that has already started stands.
                                    for (int i = 0; i < YanweiApplication.getInstance().activities.size(); i++) {
                                        Activity activity1 = YanweiApplication.getInstance().activities.get(i);
                                        if (activity1 instanceof PayChannelActivity || activity1 instanceof WebViewActivity) {
                                            activity1.finish();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                NavigatorUtils.startActivityWithBundle(activity, PayResultAcitivity.class, mBundle);
                            }
                            // The flag is cleared after one use. A later result with the flag
                            // unset takes the PayResultAcitivity branch.
                            mApplication.setProtocolAccepted(false);
                        } else {
                            NavigatorUtils.startActivityWithBundle(activity, PayResultAcitivity.class, mBundle);
                        }
                        break;
                    case 1:
                        Bundle collageBundle = (Bundle) msg.obj;
                        NavigatorUtils.startActivityWithBundle(activity, PayCollageSucActivity.class, collageBundle);
                        break;
                    case 2:
                        NavigatorUtils.startActivityWithBundle(activity, PayTicketResultAcitivity.class, (Bundle) msg.obj);
                        break;
                    case 3:
                        // obj is a Boolean only for code 3. For every other code it is a Bundle.
                        RechargeResultActivity.start(activity, (boolean) msg.obj);
                        break;
                }
            }
        }
    }
}
