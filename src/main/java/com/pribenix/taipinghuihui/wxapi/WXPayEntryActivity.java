/*
 * Handles WeChat payment results. onCreate builds the SDK API object with the app id and hands the
 * launching intent to it, and onNewIntent does the same for later intents, so the SDK calls back
 * onResp. Only pay responses are routed: success means errCode 0, and a message code is chosen
 * from tab position, startup time and push badge count. The code is delivered through a weakly
 * bound MyHandler after resultDelayMillis, and the activity finishes at once. On API 26 with a
 * translucent theme, the stored orientation is cleared and orientation requests are dropped.
 */
package com.pribenix.taipinghuihui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayTicketResultAcitivity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.RechargeResultActivity;

import app.model.IndexHolder;
import app.util.NavigatorUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * Weixin payment
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate. onNewIntent uses it, so it depends on onCreate having already run.
     */
    public IWXAPI wxApi;
    /**
     * Static and public, so a change affects every later payment result from any instance.
     */
    public static int resultDelayMillis = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies only on API 26 with a translucent theme. It runs before super.onCreate so the
        // cleared orientation is in place when base creation runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            boolean result = resetScreenOrientation();
            String msg = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        // The SDK parses the intent and calls onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns the latest one, not the launching intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Created for every response, but used only in the pay branch.
        MyHandler mHandler = new MyHandler(this);

        // Only payment responses are handled. Other types leave the activity open, since finish is
        // called only inside this branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            Bundle mBundle = new Bundle();
            // Any non-zero code, including a user cancel, counts as failure. All failures follow
            // the same route.
            boolean succeed = resp.errCode == 0;
            mBundle.putBoolean("succeed", succeed);

            // Tab position 1 sends code 3 with only the boolean. Otherwise, startup time 0 with a
            // badge count of 1 posts an event on success or sends code 0 on failure. Startup time
            // 0 with any other badge count sends code 0, and a non-zero startup time sends code 2.
            if (TaipingApplication.getInstance().getTabPosition() == 1) {
                final Message payResultMsg = new Message();
                payResultMsg.what = 3;
                payResultMsg.obj = succeed;
                mHandler.postDelayed(() -> {
                    mHandler.sendMessage(payResultMsg);
                }, resultDelayMillis);
            } else {

                if (TaipingApplication.instance.getStartupTime() == 0L) {
                    if (TaipingApplication.getInstance().getPushBadgeCount() == 1) {
                        if (succeed) {
                            // No screen is started here. Success is only announced through an
                            // IndexHolder event with index 1, and no handler message is posted.
                            EventBus.getDefault().post(new IndexHolder(1));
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

            // The transition and finish happen at once. The result screen appears later, when the
            // delayed message reaches MyHandler.
            overridePendingTransition(R.anim.fade_out, R.anim.hold);
            finish();
        }
    }

    /**
     * 在 Android 8.0 (API level 26) 上，透明主题的 Activity 忽略设置屏幕方向的请求
     *
     * @param requestedOrientation 请求的方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent theme the request is silently ignored. Other cases pass
        // through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isActivityTranslucent()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 通过 Java 反射重置屏幕方向
     *
     * @return 是否重置成功
     */
    public final boolean resetScreenOrientation() {
        try {
            // Reads Activity's private mActivityInfo and changes its orientation in place.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // 设置为不固定屏幕方向
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns false when the field is missing or cannot be accessed.
            return false;
        }
        return true;
    }


    /**
     * 通过 Java 反射来判断 Activity 是否为透明主题
     *
     * <item name="android:windowIsTranslucent">true</item>
     *
     * @return true 透明主题； false 非透明主题
     */
    public final boolean isActivityTranslucent() {
        // Stays false if any reflective step fails, which skips the API 26 workaround.
        boolean result = false;
        try {
            // Reads the Window attribute array from the platform's internal R$styleable class. Any
            // failure is caught below.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The method is static, hence the null receiver.
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A static class with a weak reference, so pending messages do not hold the activity. Messages
     * arriving after collection are dropped. Code 1 is handled, but onResp here never sends it.
     */
    public static class MyHandler extends Handler {

        public WeakReference<WXPayEntryActivity> activityWeakReference;

        public MyHandler(WXPayEntryActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WXPayEntryActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        Bundle mBundle = (Bundle) msg.obj;
                        String spuSid;
                        TaipingApplication mApplication = TaipingApplication.getInstance();
                        boolean isProtocolAccepted = mApplication.isProtocolAccepted();
                        mApplication.getChannelCode();
                        spuSid = mApplication.getUserAccount();
                        // spuSid goes into the bundle before the branch, so PayResultAcitivity
                        // receives it in both of its paths here.
                        mBundle.putString("spuSid", spuSid);
                        if (isProtocolAccepted) {
                            boolean succeed = mBundle.getBoolean("succeed");
                            if (succeed) {
                                // On success with the protocol flag set, the web result page opens
                                // with the user account as the spuSid query value.
                                WebViewActivity.startWebView(activity, TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "m-site/?spuSid=" + spuSid + "#/result", "");
                                try {
                                    // Finishes open PayChannelActivity and WebViewActivity
                                    // instances in the shared list. Exceptions are caught so the
                                    // started web page stands.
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
                            // Clears the one-shot flag so the next result goes to
                            // PayResultAcitivity unless the flag is set again.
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
                        Bundle ticketBundle = (Bundle) msg.obj;
                        NavigatorUtils.startActivityWithBundle(activity, PayTicketResultAcitivity.class, ticketBundle);
                        break;
                    case 3:
                        // For code 3, obj is a Boolean. For every other code it is a Bundle.
                        RechargeResultActivity.start(activity, (boolean) msg.obj);
                        break;
                }
            }

        }
    }
}
