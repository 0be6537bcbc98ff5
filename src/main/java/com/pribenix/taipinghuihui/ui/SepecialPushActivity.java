/*
 * Opens when a push notification is tapped through Umeng. onMessage takes the "body" string from
 * the intent and posts it as message 18 to a handler on the main thread. For a JSON body, the
 * handler copies the fields of the bean's extra part into a map and posts it as a sticky EventBus
 * event, so a subscriber that registers later still receives it. If the app has no activities
 * open, it starts MainActivity. Every message ends with the activity finishing.
 */
package com.pribenix.taipinghuihui.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.umeng.message.UmengNotifyClickActivity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.UmengMessageBean;

import app.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 需要特殊处理的push点击事件处理入口
 */
public class SepecialPushActivity extends UmengNotifyClickActivity {

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so
     * handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what value skips parsing and launching but still finishes the activity.
            if (msg.what == 18) {
                // 解析推送内容并通过EventBus分发
                if (GsonUtils.isJson(msg.obj.toString())) {
                    UmengMessageBean messageBean = GsonUtils.fromJson(msg.obj.toString(), UmengMessageBean.class);
                    Map<String, Object> map = new HashMap<>();
                    // When parsing yields no bean or no extra part, an empty map is still posted
                    // sticky.
                    if (messageBean != null && messageBean.getExtra() != null) {
                        map.put("id", messageBean.getExtra().getId());
                        map.put("type", messageBean.getExtra().getType());
                        map.put("url", messageBean.getExtra().getUrl());
                        map.put("title", messageBean.getExtra().getTitle());
                        map.put("orderId", messageBean.getExtra().getOrderId());
                        map.put("imgPopupUrl", messageBean.getExtra().getImgPopupUrl());
                        map.put("imgUrl", messageBean.getExtra().getImgUrl());
                        map.put("textPopupTitle", messageBean.getExtra().getTextPopupTitle());
                        map.put("textPopupText", messageBean.getExtra().getTextPopupText());
                        map.put("inspireUserSid", messageBean.getExtra().getInspireUserSid());
                        map.put("couponCode", messageBean.getExtra().getCouponCode());
                        map.put("jumpUrl", messageBean.getExtra().getJumpUrl());
                        map.put("company", messageBean.getExtra().getCompany());
                        map.put("transportId", messageBean.getExtra().getTransportId());
                        map.put("mobile", messageBean.getExtra().getMobile());
                    }
                    // postSticky keeps this map as the latest event of its type, and it replaces
                    // any map posted earlier.
                    EventBus.getDefault().postSticky(map);

                }
                // activity栈为空时打开主页
                if (TaipingApplication.getInstance().activityStack.size() == 0) {
                    Intent intent = new Intent(SepecialPushActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
            // Drops any other message 18 still queued, so only this one is handled before finish.
            messageHandler.removeMessages(18);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {

        PushAutoTrackHelper.onUMengActivityMessage(intent);
        super.onMessage(intent);
        // The body string is the raw push payload that the handler parses as JSON.
        String source = intent.getStringExtra("body");
        Message message = Message.obtain();
        message.obj = source;
        // This what value must match the 18 that handleMessage checks.
        message.what = 18;
        messageHandler.sendMessage(message);
    }
}
