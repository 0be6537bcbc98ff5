package com.pribenix.taipinghuihui.util;

import com.pribenix.taipinghuihui.ui.guest.DialogMainGuestFragment;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerMainInfoBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import app.net.observer.ToastErrorObserver;
import android.Manifest;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailListBean;
import com.pribenix.taipinghuihui.receiver.MessageReceiver;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.widget.RedPointView;

import com.bumptech.glide.request.target.SimpleTarget;
import app.model.EmptyBeanE;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lazily held singleton that configures the customer-chat SDK and opens chat screens. The screen
 * to open after storage permission is granted is chosen by the request code.
 */
public class CustomerUtil implements PermissionDispose.OnPermissionListener {

    public HashMap<String, String> clientInfo = new HashMap<>();
    public String customizedId;
    public MessageReceiver messageReceiver;
    public IntentFilter intentFilter;
    public FragmentActivity activity;
    public DataBean good;
    public View targetView;
    public CollageDetailEntity.DataBean collageGood;
    public OrderDetailListBean orderBean;

    public static CustomerUtil getInstance() {
        return CustomerHelper.instance;
    }

    public static class CustomerHelper {
        /**
         * Nested holder class, so the instance is built when getInstance first touches
         * CustomerHelper.
         */
        public static CustomerUtil instance = new CustomerUtil();
    }

    public final void startChatActivity(FragmentActivity activity) {
        if (activity != null) {
            activity.startActivity(new MQIntentBuilder(activity)
                    .setClientInfo(clientInfo)
                    .setCustomizedId(customizedId)
                    .build());
        }
    }

    public final MessageReceiver getMessageReceiver() {
        if(messageReceiver == null){
            messageReceiver = new MessageReceiver();
        }
        return messageReceiver;
    }

    public void openMeiqiaService(){
        MQManager.getInstance(TaipingApplication.getInstance()).openMeiqiaService();
    }

    public void registerReceiver(){
        LocalBroadcastManager.getInstance(TaipingApplication.getInstance()).registerReceiver(getMessageReceiver(),buildIntentFilter());
    }

    public void unregisterReceiver(){
        LocalBroadcastManager.getInstance(TaipingApplication.getInstance()).unregisterReceiver(getMessageReceiver());
    }

    @Override
    public void onFinal(int requestCode, Map<String, Integer> permissions) {
        ToastShow.show("请开启SDCard权限");
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> permissions) {
        // 19, 20 and 21 match sendGoodMessage, sendCollageMessage and sendOrderMessage. Any other
        // code, including 18 from requestStoragePermission, opens a plain chat. Each branch reads
        // the activity and payload fields stored by the most recent request.
        switch (requestCode){
            case 19:
                startGoodChat(activity, good, targetView);
                unregisterReceiver();
                break;
            case 20:
                startCollageChat(activity, collageGood, targetView);
                unregisterReceiver();
                break;
            case 21:
                startOrderChat(activity, orderBean);
                unregisterReceiver();
                break;
            default:
                startChatActivity(activity);
                unregisterReceiver();
                break;
        }

    }

    public final void loadUserInfo() {
        // The SID is both the customized id and a client-info field. Call this again after a user
        // change, or the chat keeps the old identity.
        customizedId = TaipingApplication.getInstance().getUserSid();
        clientInfo.put("name", Util.getUserDisplayName());//设置用户昵称
        clientInfo.put("avatar", Util.getUserAvatar());//设置用户头像
        clientInfo.put("tel", Util.getUserPhone());
        clientInfo.put("用户SID", customizedId);
    }

    public void init(FragmentActivity activity) {
        this.activity = activity;
        // SDK initialisation is asynchronous. Success only posts an EmptyBeanE event, and failure
        // is silently ignored.
        MQConfig.init(activity, "920b74c54cc2eb8e9cd6903909000598", new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                EventBus.getDefault().post(new EmptyBeanE());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });

        //设置用户自定义信息
        loadUserInfo();

        //开启显示客户头像
        MQConfig.isShowClientAvatar = true;

        //开启用户满意度评价
        MQConfig.isEvaluateSwitchOpen = true;

        MQConfig.setOnLinkClickCallback((context, intent, url) -> WebViewActivity.startWebView(context,url,""));

        messageReceiver = getMessageReceiver();

        intentFilter = buildIntentFilter();

    }
    public final IntentFilter buildIntentFilter() {
        // Built once and cached. Both registerReceiver and init reuse this same filter object.
        if(intentFilter == null){
            intentFilter = new IntentFilter();
            intentFilter.addAction("agent_inputting_action");
            intentFilter.addAction("new_msg_received_action");
            intentFilter.addAction("agent_change_action");
            intentFilter.addAction("invite_evaluation");
            intentFilter.addAction("action_agent_status_update_event");
            intentFilter.addAction("action_black_add");
            intentFilter.addAction("action_black_del");
            intentFilter.addAction("action_queueing_remove");
            intentFilter.addAction("action_queueing_init_conv");
            intentFilter.addAction("end_conv_agent");
            intentFilter.addAction("end_conv_timeout");
            intentFilter.addAction("socket_open");
        }
        return intentFilter;
    }
    public static String [] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public void requestStoragePermission(FragmentActivity activity){
        this.activity = activity;
        // Stores the activity before requesting so onSuccess can open the chat on it.
        PermissionDispose.with(activity,this).request(18,storagePermissions);
    }


    public final void startGoodChat(FragmentActivity activity, DataBean good, View view) {
        if (activity != null && good != null && view != null) {
            // A product with an image waits for Glide to fetch it as a File and pre-sends it with
            // the title. If loading fails, or there is no image, only the title is pre-sent.
            if (!TextUtils.isEmpty(good.getMainImagePath())) {
                Glide.with(activity)
                        .asFile()
                        .load(good.getMainImagePath())
                        .into(new SimpleTarget<File>(400, 400) {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                MQIntentBuilder builder = new MQIntentBuilder(activity)
                                        .setClientInfo(clientInfo)
                                        .setCustomizedId(customizedId);
                                builder.setPreSendTextMessage(good.getTitle())
                                        .setPreSendImageMessage(resource);
                                activity.startActivity(builder.build());
                            }


                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                MQIntentBuilder builder = new MQIntentBuilder(activity)
                                        .setClientInfo(clientInfo)
                                        .setCustomizedId(customizedId);
                                builder.setPreSendTextMessage(good.getTitle());
                                activity.startActivity(builder.build());
                            }
                        });
            } else {
                MQIntentBuilder builder = new MQIntentBuilder(activity)
                        .setClientInfo(clientInfo)
                        .setCustomizedId(customizedId);
                builder.setPreSendTextMessage(good.getTitle());
                activity.startActivity(builder.build());
            }
        }
    }

    /**
     * 发送商品信息
     */
    public void sendGoodMessage(FragmentActivity activity, DataBean good, View targetView) {
        this.activity = activity;
        // Kept in fields because the chat opens later from onSuccess with request code 19.
        this.good = good;
        this.targetView = targetView;
        PermissionDispose.with(activity,this).request(19,storagePermissions);

    }

    /**
     * 发送商品信息
     */
    public void sendCollageMessage(FragmentActivity activity, CollageDetailEntity.DataBean collageGood, View targetView) {
        this.activity = activity;
        this.collageGood = collageGood;
        this.targetView = targetView;
        PermissionDispose.with(activity,this).request(20,storagePermissions);
    }

    public final void startCollageChat(FragmentActivity activity, CollageDetailEntity.DataBean good, View view) {
        if (activity != null && good != null && view != null) {
            if (!TextUtils.isEmpty(good.getMainImagePath())) {
                Glide.with(activity)
                        .asFile()
                        .load(good.getMainImagePath())
                        .into(new SimpleTarget<File>(500, 500) {
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                MQIntentBuilder builder = new MQIntentBuilder(activity)
                                        .setClientInfo(clientInfo)
                                        .setCustomizedId(customizedId);
                                builder.setPreSendTextMessage(good.getTitle())
                                        .setPreSendImageMessage(resource);
                                activity.startActivity(builder.build());
                            }


                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                MQIntentBuilder builder = new MQIntentBuilder(activity)
                                        .setClientInfo(clientInfo)
                                        .setCustomizedId(customizedId);
                                builder.setPreSendTextMessage(good.getTitle());
                                activity.startActivity(builder.build());
                            }
                        });
            } else {
                MQIntentBuilder builder = new MQIntentBuilder(activity)
                        .setClientInfo(clientInfo)
                        .setCustomizedId(customizedId);
                builder.setPreSendTextMessage(good.getTitle());
                activity.startActivity(builder.build());
            }
        }
    }

    /**
     * 发送订单消息
     */
    public void sendOrderMessage(FragmentActivity activity, OrderDetailListBean orderBean) {
        this.activity = activity;
        this.orderBean = orderBean;
        PermissionDispose.with(activity,this).request(21,storagePermissions);
    }

    /**
     * 获取未读消息
     */
    public void getUnreadCount(FragmentActivity activity,OnUnRedMessage onUnRedMessage) {
        MQManager.getInstance(activity).getUnreadMessages(customizedId, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messages) {
                // Reports the count of unread messages; a failed query is reported as 0, which
                // matches having no unread messages.
                onUnRedMessage.onUnRed(messages.size());
            }

            @Override
            public void onFailure(int code, String message) {
                onUnRedMessage.onUnRed(0);
            }
        });
    }

    public interface OnUnRedMessage{
        void onUnRed(int count);
    }

    /**
     * 消息气泡
     */
    public void updateUnreadView(FragmentActivity activity, View view) {
        MQManager.getInstance(activity).getUnreadMessages(customizedId, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messages) {
                setBadgeVisibility(messages.size(), view);
            }

            @Override
            public void onFailure(int code, String message) {
                setBadgeVisibility(0, view);
            }
        });
    }

    public final void startOrderChat(FragmentActivity activity, OrderDetailListBean orderBean) {
        if (activity != null && orderBean != null) {
            // Pre-fills only the order number as text; no image is attached to order chats.
            activity.startActivity(new MQIntentBuilder(activity)
                    .setClientInfo(clientInfo)
                    .setCustomizedId(customizedId)
                    .setPreSendTextMessage("订单号：" + orderBean.getOrderNum())
                    .build());
        }
    }

    public final void setBadgeVisibility(int unreadCount, View view) {
        // A count of 0 or less hides the view with GONE, so it takes no layout space.
        if (unreadCount > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void updateUnreadRedPoint(FragmentActivity activity, RedPointView redPointView) {
        MQManager.getInstance(activity).getUnreadMessages(customizedId, new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messages) {
                setRedPointCount(messages.size(), redPointView);
            }

            @Override
            public void onFailure(int code, String message) {
                setRedPointCount(0, redPointView);
            }
        });
    }

    public final void setRedPointCount(int unreadCount, RedPointView redPointView) {
        // The number is set only while the point is visible; when hidden, the old count is left as
        // it was.
        if (unreadCount > 0) {
            redPointView.setVisibility(View.VISIBLE);
            redPointView.setCount(unreadCount);
        } else {
            redPointView.setVisibility(View.GONE);
        }
    }

    public void closeService() {
        MQManager.getInstance(TaipingApplication.getInstance()).closeMeiqiaService();
    }


    /**
     * The guest summary popup a push of type 104/116 asks for: this user's consultations and new
     * clues (explosion/statis/explosion/personal/count) in DialogMainGuestFragment.
     */
    public void showCustomerPopup(FragmentActivity activity) {
        HttpUtil.getInstance().createMallApi().getPersonalCustomerCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CustomerMainInfoBean>>() {
                    @Override
                    public void onNext(ResponseBean<CustomerMainInfoBean> bean) {
                        if (bean.getCode() == 200 && bean.getData() != null && !activity.isFinishing()) {
                            DialogMainGuestFragment.Companion.newInstance(bean.getData()).showFromActivity(activity);
                        }
                    }
                });
    }

}
