package com.pribenix.taipinghuihui.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.analysys.AnalysysAgent;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.galretix.analytics.android.sdk.ScreenAutoTracker;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.pribenix.taipinghuihui.base.PrivacyManager;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.bean.IndexPopBean;
import com.pribenix.taipinghuihui.bean.PushDataBean;
import com.pribenix.taipinghuihui.bean.VideoOrientation;
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean;
import com.pribenix.taipinghuihui.bean.event_bean.main_event.UserEvent;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseType;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.event.PersonEvent;
import com.pribenix.taipinghuihui.event.UnReadMsgEvent;
import com.pribenix.taipinghuihui.event.UpgradeEvent;
import com.pribenix.taipinghuihui.event.UserToMainUnReadMsgEvent;
import com.pribenix.taipinghuihui.event.UserUnReadMsgEvent;
import com.pribenix.taipinghuihui.service.MainServiceManager;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.base.MenuTabAdapter;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.chat.ConversationFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;
import com.pribenix.taipinghuihui.ui.excitation.ExcitationPopupActivity;
import com.pribenix.taipinghuihui.ui.guest.customers.CustomerMainInfoBean;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.index.TaipingFragment;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.fragment.ShopPushDialog;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.AfterSalesActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.mallpage.CategoryFragment;
import com.pribenix.taipinghuihui.ui.mallpage.ShopMallFragment;
import com.pribenix.taipinghuihui.ui.mallpage.entity.EnjoyCardBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.EnjoyCardPermissionBean;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;
import com.pribenix.taipinghuihui.ui.newhome.HomeNewFragment;
import com.pribenix.taipinghuihui.util.Baseutils;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.LocationUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.util.system.UpgradeUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogEnjoyCard;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.zlw.main.recorderlib.R;

import io.reactivex.rxjava3.core.Observable;
import io.realm.Realm;

import app.popup.ObservableValue;
import app.network.api.TaipingApi;
import app.model.LoginEvent;
import app.model.ShareInfo;
import app.model.SwitchState;
import app.model.HomeTabSelectedEvent;
import app.model.MeChatEvent;
import app.model.EventPoster;
import app.model.ColorPair;
import app.model.CountHolder;
import app.model.LoginTokenEvent;
import app.model.WktEvent;
import app.net.observer.ToastErrorObserver;
import app.net.observer.SwitchStateLoader;
import app.core.lib.mvp.presenter.BackPressHandler;
import app.util.DateFormatter;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import app.util.NavigatorUtils;
import app.util.LogUtils2;
import app.util.EventTracker;
import widget.dialog.BaseDialog;
import com.blankj.utilcode.util.ActivityUtils;
import kr.co.namee.permissiongen.PermissionGen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher, ScreenAutoTracker {

    public static String homeAction = "home_new";
    public static String mallAction = "mall";
    public static String conversationAction = "conversation";
    public static String mallCodeExtra = "mall_code";


    public static String position1Action = "position_1";
    public static String position2Action = "position_2";
    public static String shopCartAction = "shop_cart";
    public static String articleAction = "article";
    public static String collageAction = "collage";

    @BindViews({R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4})
    public List<View> images;

    @BindViews({R.id.image_1_normal, R.id.image_2_normal, R.id.image_3_normal, R.id.image_4_normal})
    public List<View> imagesNormal;

    @BindViews({R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4})
    public List<View> menus;

    @BindViews({R.id.tab_1_normal, R.id.tab_2_normal, R.id.tab_3_normal, R.id.tab_4_normal})
    public List<View> menusNormal;

    @BindView(R.id.main_nav_view)
    public View mMainNavView;

    @BindView(R.id.main_nav_view_normal)
    public View mMainNormalNavView;

    @BindView(R.id.content)
    public RelativeLayout rootView;

    @BindViews({R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4})
    public List<View> texts;

    @BindViews({R.id.text_1_normal, R.id.text_2_normal, R.id.text_3_normal, R.id.text_4_normal})
    public List<View> textsNormal;

    @BindView(R.id.me_msg_unread)
    public TextView mMsgUnRead;

    @BindView(R.id.user_unread_count)
    public TextView mUserMsgUnRead;

    public static boolean conversationFlag;

    public Realm realm;

    public String fragmentsStateKey = "android:support:fragments";

    public Realm getRealm() {
        return realm;
    }

    public Intent launchIntent;

    public Handler handler;

    public ShopMallFragment shopMallFragment;

    public HomeNewFragment homeFragment;

    public UserFragment userFragment;

    public ConversationFragment conversationFragment;


    public FragmentManager fragmentManager;

    public MenuTabAdapter menuTabAdapter;

    public ImmersionBar immersionBar;

    public List<Fragment> fragments;


    public static void updateSelfInfo() {
        String userCardTitle = SharedPreferenceUtil.getInstance().getString("user_card_title", "");
        String userName = SharedPreferenceUtil.getInstance().getString("user_name", "");
        String userNickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        String cardTitle = TextUtils.isEmpty(userCardTitle) ? TextUtils.isEmpty(userName) ? userNickName : userName : userCardTitle;
        String headUrl = SharedPreferenceUtil.getInstance().getString("user_avator", "");
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(cardTitle)) {
            info.setNickname(cardTitle);
        }
        if (!TextUtils.isEmpty(headUrl)) {
            info.setFaceUrl(headUrl);
        }
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    public static void refreshSelfInfo() {
        updateSelfInfo();
    }

    public int identifyType = 0;

    public String userIdentify = "";

    public final void initView() {
        userIdentify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (TextUtils.isEmpty(userIdentify)) {
            fetchUserSimpleInfo();
        } else {
            if (userIdentify.equals("0")) {
                identifyType = 0;
                initHomeLayout();
            } else {
                identifyType = 1;
                initNormalLayout();
            }
        }
    }

    public final void initHomeLayout() {
        mMainNavView.setVisibility(View.VISIBLE);
        mMainNormalNavView.setVisibility(View.GONE);
        initHomeTabs();
        checkLocationAndClear(true);
        registerMainLifecycle();
        setupPushAlias();
    }

    public final void registerMainLifecycle() {
        MainLifecycle.getInstance().bindActivity(this);
    }

    public final void unregisterService() {
        MainServiceManager.getInstance().unbind(this);
    }

    public final void initNormalLayout() {
        mMainNormalNavView.setVisibility(View.VISIBLE);
        mMainNavView.setVisibility(View.GONE);
        initNormalTabs();
        registerMainLifecycle();
        setupPushAlias();
    }


    public final void setupPushAlias() {
        userSid = SharedPreferenceUtil.getInstance().getString("user_sid", "");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        String alias = "TaiPingHuiHui";
        mPushAgent.deleteAlias(userSid, alias, (isSuccess, message) -> mPushAgent.setAlias(userSid, alias, (isSuccess1, message1) -> {
            String resultMessage = "lunch isSuccess=" + isSuccess1;
            String aliasMessage = "设置别名成功" + userSid;
        }));
        setPushTags(mPushAgent);
    }

    // 先清除员工与非员工两类标签，再按当前身份重新打标签
    public final void setPushTags(PushAgent mPushAgent) {
        String finalTags = identifyType == 0 ? "OnlyEmp" : "NotEmp";
        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                    @Override
                    public void onMessage(boolean isSuccess1, ITagManager.Result result1) {
                        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                            @Override
                            public void onMessage(boolean isSuccess2, ITagManager.Result result2) {
                                String addMessage = "设置标签成功" + finalTags;
                                mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess3, List<String> list) {
                                        String tagsMessage = "获取标签成功" + list.toString();
                                    }
                                });
                            }
                        }, finalTags);
                    }
                }, "NotEmp");
            }
        }, "OnlyEmp");
    }

    public final void registerImListeners() {
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();
        //IM 全局的监听器
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                initSoundPool();
                vibrateDevice();
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);
            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                //已读回执通知
                C2CChatManagerKit.getInstance().onReadReport(receiptList);
            }
        });
    }

    /***
     * 播放铃声
     */
    public SoundPool soundPool;

    public final void initSoundPool() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(2);
            //AudioAttributes 是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * 第一个参数：int maxStreams：SoundPool对象的最大并发流数
             * 第二个参数：int streamType：AudioManager中描述的音频流类型
             *第三个参数：int srcQuality：采样率转换器的质量。 目前没有效果。 使用 0 作为默认值。
             */
            soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        }
        //第一个参数是Context
        //第二个参数是资源Id
        //第三个参数是优先级
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(sampleId, 1.0F, 1.0F, 0, 0, 1.0F));
        soundPool.load(this, R.raw.ding, 1);
    }

    public final void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build();
            vibrator.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE), audioAttributes);
        } else {
            // 震动模式（等待 开 等待 ...）的时长，单位ms
            long[] pattern = {1000L, 100L, 1000L};
            vibrator.vibrate(pattern, -1);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void startWithMallCode(Context context, String code) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(mallCodeExtra, code);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(homeAction);
        context.startActivity(intent);
    }

    public static void startMall(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(mallAction);
        context.startActivity(intent);
    }

    public static void startCollage(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(collageAction);
        context.startActivity(intent);
    }

    public static void startConversation(Context context, boolean needDeleteMaxValue) {
        Intent intent = new Intent(context, MainActivity.class);
        conversationFlag = needDeleteMaxValue;
        intent.setAction(conversationAction);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        String user_identify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (user_identify.equals("0")) {
            switch (tab) {
                case 0:
                    intent.setAction(homeAction);
                    break;
                case 1:
                    intent.setAction(mallAction);
                    break;
                case 2:
                    intent.setAction(position2Action);
                    break;
                case 3:
                    intent.setAction(articleAction);
                    break;
                case 4:
                    intent.setAction(collageAction);
                    break;
                default:
                    intent.setAction(mallAction);
                    break;
            }
        } else {
            switch (tab) {
                case 0:
                    intent.setAction(mallAction);
                    break;
                case 1:
                    intent.setAction(position1Action);
                    break;
                case 2:
                    intent.setAction(shopCartAction);
                    break;
                case 3:
                    intent.setAction(collageAction);
                    break;
                default:
                    intent.setAction(mallAction);
                    break;
            }
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        clearSavedFragments(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        realm = Realm.getDefaultInstance();
        launchIntent = getIntent();
        fragmentManager = getSupportFragmentManager();
        handler = new Handler(getMainLooper());
        setContentView(R.layout.activity_main_1);
        Baseutils.intance().getHeightAndWidth(this);
        UpgradeUtil.getInstance().registerDownloadReceiver(this);
        PrivacyManager.checkAndShow(this, null);
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        initView();
        String user_identify = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (user_identify.equals("0")) {
            String userSid = SharedPreferenceUtil.getInstance().getString("user_sid", "");
            String chat_sig = SharedPreferenceUtil.getInstance().getString("user_chat_sig", "");
            if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                if (TextUtils.isEmpty(chat_sig)) {
                    fetchChatSig();
                } else {
                    ChatLoginBean bean = new ChatLoginBean();
                    bean.setUserSid(userSid);
                    bean.setUserSig(chat_sig);
                    loginChat(bean);
                }
            }
            fetchUnreadTotal();
            registerImListeners();
            startMeChatTimer();
        }
    }

    public final void loginChat(ChatLoginBean sigBean) {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().login(sigBean.getUserSid(), sigBean.getUserSig(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", false);
                    SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", "");
                }

                @Override
                public void onSuccess() {
                    SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", true);
                    refreshSelfInfo();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2439) {
            finish();
        }
        if (requestCode == 546 && resultCode == 566) {
            if (fragmentManager.findFragmentByTag("frag_tag_3") == null)
                return;
            Fragment fragment = fragmentManager.findFragmentByTag("frag_tag_3");
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 801 && resultCode == 531) {
            selectTab(3);
        }
        if (requestCode == 837 && resultCode == 1332) {
            selectTab(2);
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils2.logDebug("onBackPressed>>>>>>>");
        if (BackPressHandler.handle(this)) {
            return;
        }
        exitApp();
    }

    public long lastBackPressTime = 0L;

    public final void exitApp() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppUtils.exitApp();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        UpgradeUtil.getInstance().unregisterDownloadReceiver(this);
        unregisterService();
        super.onDestroy();
        realm.close();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        LocationUtils.unbindLocationService(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shopMallFragment == null) {
            initView();
        } else {
            String className = YanweiApplication.getInstance().activityStack.peek().getClass().getSimpleName();
            if (null != YanweiApplication.getInstance().activityStack.peek() && "MainActivity".equals(className)) {
                TaipingApplication.getInstance().setProtocolAccepted(false);
                handleLaunchIntent();
            }
            checkNotificationEnabled();
        }
    }

    public boolean initialized = false;

    public final void handleLaunchIntent() {
        if (launchIntent != null) {
            int type = launchIntent.getIntExtra("type", 0);
            String wktToken = launchIntent.getStringExtra("token");

            String benzToken = "";
            Uri data = launchIntent.getData();
            if (data != null)
                benzToken = data.getQueryParameter("token");

            if (type == 1) {
                if (!TextUtils.isEmpty(wktToken)) {
                    EventBus.getDefault().postSticky(new LoginTokenEvent(wktToken, "wkt"));
                    ActivityUtils.startActivity(LoginActivity.class);
                    finish();
                } else {
                    initOnceData();
                }
            } else {
                if (!TextUtils.isEmpty(benzToken)) {
                    EventBus.getDefault().postSticky(new LoginTokenEvent(benzToken, "benz"));
                    ActivityUtils.startActivity(LoginActivity.class);
                    finish();
                } else {
                    initOnceData();
                }
            }
        } else {
            initOnceData();
        }
    }

    public final void initOnceData() {
        if (TaipingApplication.getInstance().hasLogin() && !initialized) {
            initialized = true;
            fetchUserSimpleInfo();
            checkEnjoyCardPermission();
            fetchPurchaseType();
            fetchPushDialog();
            checkUpgrade(false);
            checkDailyGrowth();
            initPushAndAnalytics();
        }
    }

    public String userSid;

    public final void initPushAndAnalytics() {
        MainServiceManager.getInstance().bind(this);
        AnalysysAgent.alias(MainActivity.this, TaipingApplication.getInstance().getUserSid());

        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(this);
        if (notificationManager.areNotificationsEnabled()) {
            EventTracker.setNotificationOn(this);
        } else {
            EventTracker.setNotificationOff(this);
        }
    }

    public void openNotificationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApplicationInfo info = getApplicationInfo();
            String name = getApplicationContext().getPackageName();
            int uid = info.uid;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, name);
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            AppUtils.launchAppDetailsSettings();
        }
    }

    public ObservableValue<Boolean> openNotificationObserver = new ObservableValue<>();

    public NotificationManagerCompat notificationManager;

    public boolean isNotificationsEnabled = false;

    public void checkNotificationEnabled() {
        if (notificationManager == null)
            notificationManager = NotificationManagerCompat.from(this);
        boolean enabled = notificationManager.areNotificationsEnabled();
        openNotificationObserver.setValue(enabled);
        isNotificationsEnabled = enabled;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UpgradeEvent event) {
        if (event != null) {
            checkUpgrade(true);
        }
    }

    public void checkUpgrade(boolean isForce) {
        UpgradeUtil.getInstance().checkUpdate(this, isForce);
    }

    // 丢弃系统保存的 Fragment 状态，重建时不恢复旧的 Fragment
    public final void clearSavedFragments(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null)
            savedInstanceState.putParcelable(this.fragmentsStateKey, null);
    }

    // 每 30 秒在主线程刷新一次客服未读消息
    public final void startMeChatTimer() {
        Handler longHandler = new Handler(Looper.getMainLooper(), msg -> {
            fetchUnreadMessages();
            return true;
        });
        Observable.interval(30L, TimeUnit.SECONDS)
                .doOnNext(aLong -> {
                    Message longMsg = new Message();
                    longMsg.what = 0;
                    longHandler.sendMessage(longMsg);
                })
                .compose(bindToLifecycle())
                .subscribe();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNotification(Map<String, String> content) {
        if (content != null) {
            if (!TaipingApplication.getInstance().hasLogin())
                return;
            notificationParams = content;
            String logMessage = "onEventNotification:" + content.toString();
            int type = Integer.parseInt(content.get("type"));
            switch (type) {
                case 107://推送优惠券列表
                    MineDiscountActivity.launch(this);
                    break;

                case 30://推送h5链接
                    Bundle webBundle = new Bundle();
                    webBundle.putString("path", content.get("url"));
                    webBundle.putString("title", content.get("title") == null ? "活动页面" : content.get("title"));
                    Intent webIntent = new Intent(this, WebViewActivity.class);
                    webIntent.putExtra("bundle", webBundle);
                    startActivity(webIntent);
                    break;
                case 102:
                case 103:
                case 104:
                case 105:
                case 116:
                    if (handler == null) {
                        handler = new Handler(getMainLooper());
                    }
                    handler.postDelayed(popupRunnable, 700L);
                    break;
                case 70://门票预订推送
                    Intent ticketIntent = new Intent(this, WebViewActivity.class);
                    ticketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle ticketBundle = new Bundle();
                    ticketBundle.putString("path", TaipingApi.baseUrl + "ticket-detail/index.html?sid=" + content.get("id"));
                    ticketBundle.putString("title", "门票预订");
                    ticketIntent.putExtra("bundle", ticketBundle);
                    startActivity(ticketIntent);
                    break;
                case 20://普通商品详情
                    String commonGoodsId = content.get("id");
                    GoodsDetailNewActivity.launchFromStart(getApplicationContext(), commonGoodsId, true);
                    break;
                case 21:
                    String shopId = content.get("id");
                    NavigatorUtils.openShopList(this, shopId);
                    break;
                case 31:
                    String goodsId = content.get("id");
                    GoodsDetailNewActivity.launchFromStart(this, goodsId, true);
                    break;
                case 50://订单详情
                    Intent orderIntent = new Intent(this, OrderDetailActivity.class);
                    orderIntent.putExtra("order_id", content.get("orderId"));
                    orderIntent.putExtra("is_from_message", true);
                    orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(orderIntent);
                    break;
                case 80:
                    TaipingApplication.getInstance().openCashPage(content.get("inspireUserSid"), 2);
                    break;
                case 81:
                case 82:
                    TaipingApplication.getInstance().openCashPage(content.get("inspireUserSid"), 1);
                    break;
                case 91:
                case 93:
                    String couponId = content.get("couponCode");
                    if (!TextUtils.isEmpty(couponId)) {
                        Intent intent = new Intent(this, CashActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("subType", 1);
                        intent.putExtra("id", couponId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                case 90:
                    String couponId2 = content.get("couponCode");
                    if (!TextUtils.isEmpty(couponId2)) {
                        Intent intent = new Intent(this, CashActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("subType", 1);
                        intent.putExtra("id", couponId2);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                case 60: //售后单管理跳转
                    NavigatorUtils.startAppActivity(AfterSalesActivity.class, null);
                    break;
                case 51://门票订单详情
                    Bundle ticketOrderBundle = new Bundle();
                    ticketOrderBundle.putString("order_id", content.get("orderId"));
                    NavigatorUtils.startAppActivity(TicketsOrderDetailsActivity.class, ticketOrderBundle);
                    break;
                case 101:
                    Intent jumpIntent = new Intent(this, WebViewActivity.class);
                    Bundle jumpBundle = new Bundle();
                    jumpBundle.putString("path", content.get("jumpUrl"));
                    jumpBundle.putString("title", "");
                    jumpIntent.putExtra("bundle", jumpBundle);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(jumpIntent);
                    break;
                case 110:
                    OrderActivity.startForApproval(this, true);
                    break;
                case 111:
                    ApprovalActivity.launch(this);
                    break;
                case 112:
                    MineFansActivity.launch(this);
                    break;
                case 113:
                    MyServantActivity.start(this);
                    break;
                case 114:
                    OrderActivity.startAtPage(this, 3);
                    break;
                case 115:
                    String company = content.get("company");
                    String transportId = content.get("transportId");
                    String mobile = content.get("mobile");
                    String webUrl = AppConfig.buildShippingUrl(company, transportId, mobile);
                    WebViewActivity.startWebView(this, webUrl, "物流信息");
                    break;
                default:
                    break;
            }
            EventBus.getDefault().removeStickyEvent(content);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPosterEvent(LoginEvent event) {
        selectTab(2);
        EventBus.getDefault().removeStickyEvent(event);
        TaipingFragment fragment = (TaipingFragment) fragments.get(2);
        if (fragment != null) {
            fragment.showPosterWhenReady();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWktEvent(WktEvent entity) {
        if (entity != null) {
            EventBus.getDefault().removeStickyEvent(entity);

            HttpUtil.getInstance().getServiceApi().getMicroPointsActivityUrl()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                        @Override
                        public void onNext(ResponseBean<String> bean) {
                            if (bean.getCode() == 200 && !TextUtils.isEmpty(bean.getData())) {
                                WebViewActivity.startWebView(ActivityUtils.getTopActivity(), bean.getData(), "");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUser(UserEvent event) {
        if (event != null) {
            fetchUserSimpleInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVideo(VideoOrientation event) {
        if (event.getVideoOrientation() == 0) {
            immersionBar.fitsSystemWindows(false);
            immersionBar.transparentStatusBar();
            immersionBar.init();
        } else if (event.getVideoOrientation() == 1) {
            immersionBar.fitsSystemWindows(true);
            immersionBar.statusBarColor(com.tencent.qcloud.tim.uikit.R.color.white);
            immersionBar.statusBarDarkFont(true, 0.2f);
            immersionBar.init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(SwitchState event) {
        if (event != null) {
            checkLocationAndClear(event.isEnabled());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLaunch(ShareInfo event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            if (!TextUtils.isEmpty(event.getShareTitle())) {
                switch (event.getShareTitle()) {
                    case "20":
                        //商品详情
                        GoodsDetailNewActivity.launchFromStart(this, event.getImageUrl(), true);
                        break;
                    case "21":
                        NavigatorUtils.openShopDetail(this, event.getImageUrl());
                        break;
                    case "30":
                        String url = event.getShareContent();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.startWebView(this, url, "");
                        }
                        break;
                    case "107":
                        MineDiscountActivity.launch(this);
                        break;
                    default:
                        break;
                }
            } else if (!TextUtils.isEmpty(event.getShareLink())) {
                try {
                    int parsedTab = Integer.parseInt(event.getShareLink());
                    int tab = 0;
                    if (parsedTab >= 0) {
                        if (userIdentify.equals("0")) {
                            tab = parsedTab > 4 ? 4 : parsedTab;
                        } else {
                            tab = parsedTab > 3 ? 3 : parsedTab;
                        }
                    }
                    if (!userIdentify.equals("0") && tab == 2) {
                        ShoppingCartMuchActivity.start(this);
                    } else {
                        int finalTab = tab;
                        ThreadUtils.runOnUiThreadDelayed(() -> selectTab(finalTab), 2000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        launchIntent = intent;
        if (intent != null) {
            if (userIdentify.equals("0")) {
                if (homeAction.equals(intent.getAction())) {
                    selectTab(0);
                } else if (mallAction.equals(intent.getAction())) {
                    selectTab(1);
                } else if (conversationAction.equals(intent.getAction())) {
                    selectTab(2);
                } else if (collageAction.equals(intent.getAction())) {
                    selectTab(3);
                }
                if (intent.getExtras() != null) {
                    PersonEvent event = new PersonEvent();
                    event.setMessage(intent.getExtras().getString(mallCodeExtra));
                    selectTab(1);
                    EventBus.getDefault().postSticky(event);
                }
            } else {
                if (mallAction.equals(intent.getAction())) {
                    selectTab(0);
                } else if (position1Action.equals(intent.getAction())) {
                    selectTab(1);
                } else if (collageAction.equals(intent.getAction())) {
                    selectTab(3);
                }
                if (intent.getExtras() != null) {
                    PersonEvent event = new PersonEvent();
                    event.setMessage(intent.getExtras().getString(mallCodeExtra));
                    selectTab(0);
                    EventBus.getDefault().postSticky(event);
                }
            }
        }
    }

    public final void initHomeTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        shopMallFragment = new ShopMallFragment();
        conversationFragment = ConversationFragment.newInstance();
        homeFragment = new HomeNewFragment();
        new TaipingFragment();
        userFragment = new UserFragment();

        if (!homeFragment.isAdded()) {
            fragments.add(homeFragment);
        }
        if (!shopMallFragment.isAdded()) {
            fragments.add(shopMallFragment);
        }
        if (!conversationFragment.isAdded()) {
            fragments.add(conversationFragment);
        }
        if (!userFragment.isAdded()) {
            fragments.add(userFragment);
        }

        menuTabAdapter = new MenuTabAdapter(this, menus, fragments, R.id.main_content);
        menuTabAdapter.setOnMenuClickListener(new MenuTabAdapter.OnMenuClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tab_1:
                        if (MainActivity.this.currentTab == 0) {
                            postCurrentTabEvent();
                        }
                        selectTab(0);
                        break;
                    case R.id.tab_2:
                        if (MainActivity.this.currentTab == 1) {
                            postCurrentTabEvent();
                        }
                        selectTab(1);
                        break;
                    case R.id.tab_3:
                        if (MainActivity.this.currentTab == 2) {
                            postCurrentTabEvent();
                        }
                        selectTab(2);
                        break;
                    case R.id.tab_4:
                        if (MainActivity.this.currentTab == 3) {
                            postCurrentTabEvent();
                        }
                        selectTab(3);
                        MobclickHelper.trackMineClick(MainActivity.this);
                        break;
                    default:
                        break;
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void onDoubleClick(View v) {

            }
        });
        selectTab(1);
    }

    public final void initNormalTabs() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        shopMallFragment = new ShopMallFragment();
        Fragment quanqiushop = CategoryFragment.newInstance(0, 0);
        Fragment yeshi = new UserFragment();

        if (!shopMallFragment.isAdded()) {
            fragments.add(shopMallFragment);
        }
        if (!quanqiushop.isAdded()) {
            fragments.add(quanqiushop);
        }
        if (!yeshi.isAdded()) {
            fragments.add(yeshi);
        }
        menuTabAdapter = new MenuTabAdapter(this, menusNormal, fragments, R.id.main_content);
        menuTabAdapter.setOnMenuClickListener(new MenuTabAdapter.OnMenuClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tab_1_normal:
                        if (MainActivity.this.currentTab == 0) {
                            postCurrentTabEvent();
                        }
                        selectTab(0);
                        break;
                    case R.id.tab_2_normal:
                        if (MainActivity.this.currentTab == 1) {
                            postCurrentTabEvent();
                        }
                        selectTab(1);
                        break;
                    case R.id.tab_4_normal:
                        if (MainActivity.this.currentTab == 3) {
                            postCurrentTabEvent();
                        }
                        selectTab(3);
                        MobclickHelper.trackMineClick(MainActivity.this);
                        break;
                    case R.id.tab_3_normal:
                        ShoppingCartMuchActivity.start(MainActivity.this);
                        break;
                    default:
                        break;
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void onDoubleClick(View v) {

            }
        });
        selectTab(0);
    }

    public int unreadCount;

    @Override
    public void updateUnread(int count) {
        if (count > 0) {
            mMsgUnRead.setVisibility(View.VISIBLE);
        } else {
            mMsgUnRead.setVisibility(View.GONE);
        }
        String countStr = "" + count;
        countStr = count >= 100 ? "99+" : countStr;
        mMsgUnRead.setText(countStr);
        EventBus.getDefault().postSticky(new UnReadMsgEvent(count, false));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(UserToMainUnReadMsgEvent event) {
        if (event != null && event.getCount() > 0) {
            mUserMsgUnRead.setVisibility(View.VISIBLE);
            TaipingApplication.instance.setHasUnreadMessage(true);
        } else {
            mUserMsgUnRead.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusColor(ColorPair colorPair) {
        colorPair.getColor();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMeChatEvent(MeChatEvent entity) {
        fetchUnreadMessages();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Jzvd.CURRENT_JZVD != null) {
            Jzvd.goOnPlayOnPause();
        }
    }

    public Map<String, String> notificationParams;

    public Runnable popupRunnable = new Runnable() {
        @Override
        public void run() {
            FragmentActivity activity = (FragmentActivity) TaipingApplication.getInstance().activityStack.peek();
            int type = Integer.parseInt(notificationParams.get("type"));
            if (type != 116) {
                switch (type) {
                    case 102:
                        String textTitle = notificationParams.get("textPopupTitle");
                        String textContent = notificationParams.get("textPopupText");
                        BottomDialogHelper dialogHelper = BottomDialogHelper.getInstance();
                        if (activity != null) {
                            dialogHelper.setContext(activity);
                        } else {
                            dialogHelper.setContext(MainActivity.this);
                        }
                        dialogHelper.showTwoTextDialog(textTitle, textContent);
                        return;
                    case 103://广告弹窗
                        String imgUrl = notificationParams.get("imgUrl");//底图
                        String actionUrl = notificationParams.get("imgPopupUrl");//点击跳转的url
                        BottomDialogHelper dialogHelper2 = BottomDialogHelper.getInstance();
                        if (activity != null) {
                            dialogHelper2.setContext(activity);
                        } else {
                            dialogHelper2.setContext(MainActivity.this);
                        }
                        dialogHelper2.showAdDialog(imgUrl, actionUrl);
                        return;
                    case 104:
                        break;
                    case 105:
                        if (activity != null) {
                            startActivity(new Intent(activity, GuestManagerListActivity.class));
                        } else {
                            startActivity(new Intent(MainActivity.this, GuestManagerListActivity.class));
                        }
                        return;
                    default:
                        return;
                }
            }
            // 104 与 116 都弹出客户弹窗
            if (activity != null) {
                CustomerUtil.getInstance().showCustomerPopup(activity);
            } else {
                CustomerUtil.getInstance().showCustomerPopup(MainActivity.this);
            }
        }
    };

    public final void checkDailyGrowth() {
        String pusherType = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        if (!TextUtils.isEmpty(pusherType) && !"CUSTOMER".equals(pusherType)) {
            if (new Date().getTime() <= SharedPreferenceUtil.getInstance().getLong("dailyGrowthValue", 0L)) {
                return;
            }
            HttpUtil.getInstance().createMallApi().postDailyLogin()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<Object>>() {
                        @Override
                        public void onNext(ResponseBean<Object> bean) {
                            if (bean.getCode() == 200) {
                                setDailyGrowthTime();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    public final void setDailyGrowthTime() {
        Calendar current = Calendar.getInstance();
        current.setTime(new Date());
        current.add(Calendar.DATE, 1);
        current.set(Calendar.AM_PM, 0);
        current.set(Calendar.HOUR, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        Date date = current.getTime();
        SharedPreferenceUtil.getInstance().putLongApply("dailyGrowthValue", date.getTime());
    }

    public final void fetchCustomerInfo() {
        HttpUtil.getInstance().createMallApi().getPersonalCustomerCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CustomerMainInfoBean>>() {
                    @Override
                    public void onNext(ResponseBean<CustomerMainInfoBean> bean) {
                        if (bean.getData() != null) {
                            shopMallFragment.showGuestInfo(bean.getData(), true);
                            shopMallFragment.setGuestClickListener(view -> {
                                //关闭广告并且缓存到当天结束
                                shopMallFragment.showGuestInfo(null, false);
                                MainActivity.startWithTab(MainActivity.this, 1);
                                cacheGuestTime();
                                BeidouAutoTrackHelper.trackViewOnClick(view);
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        shopMallFragment.showGuestInfo(null, false);
                    }
                });
    }

    public void cacheGuestTime() {
        try {
            String endDate = DateFormatter.format(DateFormatter.now(), DateFormatter.DATE_PATTERN);
            String endTime = endDate + " " + "23:59";
            int time = (int) DateFormatter.parseSeconds(endTime, 1000);
            ACache.get(this).put("show_main_guest_time", "temporary_key", time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchChatSig() {
        HttpUtil.getInstance().createMallApi().getChatUserSig()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ChatLoginBean>>() {
                    @Override
                    public void onNext(ResponseBean<ChatLoginBean> bean) {
                        String sigMessage = "onNext: getChatSig = " + bean.toString();
                        if (bean != null && bean.getData() != null) {
                            SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", bean.getData().getUserSig());
                            loginChat(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void fetchPrivilegeCard() {
        HttpUtil.getInstance().createMallApi().getEnjoyCardReceiveState("TP_CLIENT_PRIVILEGE_CARD")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<EnjoyCardBean>() {
                    @Override
                    public void onNext(EnjoyCardBean bean) {
                        String cardMessage = "onNext: cardGetType = " + bean.toString();
                        if (bean.getData() == null || !bean.getData().isReceived()) {
                            showEnjoyCardDialog(0);
                        } else {
                            checkExcitationPopup();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void showEnjoyCardDialog(int state) {
        DialogEnjoyCard dialog = new DialogEnjoyCard(MainActivity.this, state, new DialogEnjoyCard.OnSureListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                if (state == 0) {
                    showLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("cardGetType", "TP_CLIENT_PRIVILEGE_CARD");
                    HttpUtil.getInstance().createMallApi().getEnjoyCardRecord(map).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<EnjoyCardBean>() {
                        @Override
                        public void onNext(EnjoyCardBean bean) {
                            dismissLoading();
                            String cardMessage = "onNext: getEnjoyCard = " + bean.toString();
                            if (bean.getCode() == 200) {
                                dialog.dismiss();
                                showEnjoyCardDialog(1);
                            } else {
                                ToastUtil2.showToastText(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoading();
                        }
                    });
                } else if (state == 1) {
                    WebViewActivity.startWebView(MainActivity.this, "https://mall.example/mall-channel/?specialId=101008134&channel=ooo6we", "");
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    public final void checkExcitationPopup() {
        if (!TaipingApplication.getInstance().hasLogin()) {
            if (homeFragment != null) {
                homeFragment.enableGuide();
            }
            return;
        }
        if (!AppConfig.enabled) {
            showMainPopup();
            return;
        }
        int currentUserType = SharedPreferenceUtil.getInstance().getInt("employee_type", -1);
        if (currentUserType != 1) {
            showMainPopup();
            return;
        }
        SwitchStateLoader.loadSwitchState(new ToastErrorObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSwitchOn) {
                if (isSwitchOn) {
                    ExcitationPopupActivity.start(MainActivity.this);
                } else {
                    showMainPopup();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showMainPopup();
            }
        });
    }

    public final void fetchIndexPop() {
        String employee_type = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (employee_type.equals("0")) {
            employee_type = "EMPLOYEE";
        } else {
            employee_type = SharedPreferenceUtil.getInstance().getString("user_type", "");
        }
        HttpUtil.getInstance().getServiceApi().getHomeEjectAd("ooo_PJ", employee_type)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<IndexPopBean>() {
                    @Override
                    public void onNext(IndexPopBean bean) {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showIndexPop(bean, bean.getData().getActivityInterval());
                        } else {
                            showGuestPopup();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showGuestPopup();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void fetchPurchaseType() {
        HttpUtil.getInstance().getServiceApi().getPurchaseType()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<PurchaseType>>() {
                    @Override
                    public void onNext(ResponseBean<PurchaseType> bean) {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            PurchaseType purchaseType = bean.getData();
                            boolean buyer = purchaseType.isBuyer();
                            boolean auditor = purchaseType.isAuditor();
                            TaipingApplication.instance.setGestureLocked(buyer);
                            TaipingApplication.instance.setInspireDialogShown(auditor);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void showGuestPopup() {
        if (homeFragment != null) {
            homeFragment.enableGuide();
        }
        String guestTime = ACache.get(this).getAsString("show_main_guest_time");
        //是否展示过拉新弹窗
        if (!TextUtils.isEmpty(guestTime)) {
            return;
        }
        fetchCustomerInfo();
    }

    public final void showMainPopup() {
        if (notificationParams != null) {
            if (homeFragment != null) {
                homeFragment.enableGuide();
            }
            return;
        }
        String showTime = ACache.get(this).getAsString("show_main_ad_time");
        if (TextUtils.isEmpty(showTime)) {
            fetchIndexPop();
        } else {
            showGuestPopup();
        }
    }

    public final void fetchUserSimpleInfo() {
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {
                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> bean) {
                        if (bean == null)
                            return;
                        if (bean.getCode() != 200)
                            return;
                        if (bean.getData() == null)
                            return;
                        TrackUtil.trackSignUp(bean.getData().getUserSid());
                        TrackUtil.trackSignIn(bean.getData().getUserSid());
                        SharedPreferenceUtil.getInstance().putStringApply("user_avator", bean.getData().getAvatar());
                        if (!TextUtils.isEmpty(bean.getData().getEmployeeType())) {
                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "0");
                            uploadLocation();
                        } else {
                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "1");
                        }
                        SharedPreferenceUtil.getInstance().putStringApply("user_type", bean.getData().getUserType());
                        applyUserInfo(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void applyUserInfo(UserSimpleBean data) {
        Util.saveUserInfo(data);
        EventPoster.postUserInfo(data);
    }

    public final void fetchUnreadMessages() {
        MQManager mqManager = MQManager.getInstance(this);
        mqManager.getUnreadMessages(TaipingApplication.getInstance().getUserSid(), new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> mqMessageList) {
                if (mqMessageList != null) {
                    if (mqMessageList.size() > 0) {
                        mUserMsgUnRead.setVisibility(View.VISIBLE);
                    } else {
                        mUserMsgUnRead.setVisibility(View.GONE);
                    }
                    if (mqMessageList.size() > 0) {
                        EventBus.getDefault().postSticky(new UserUnReadMsgEvent(mqMessageList.size()));
                    } else {
                        EventBus.getDefault().postSticky(new UserUnReadMsgEvent(0));
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    public final void fetchUnreadTotal() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long imCount) {
                unreadCount = imCount.intValue();
                if (imCount.intValue() > 0) {
                    mMsgUnRead.setVisibility(View.VISIBLE);
                } else {
                    mMsgUnRead.setVisibility(View.GONE);
                }
                String countStr = "" + imCount.intValue();
                countStr = imCount.intValue() >= 100 ? "99+" : countStr;
                mMsgUnRead.setText(countStr);
                EventBus.getDefault().postSticky(new UnReadMsgEvent(imCount.intValue(), false));
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    public final void fetchPushDialog() {
        HttpUtil.getInstance().createMallApi().getPushData()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<PushDataBean>>() {
                    @Override
                    public void onNext(ResponseBean<PushDataBean> bean) {
                        if (bean.getData() != null) {
                            ShopPushDialog pushDialog = ShopPushDialog.create(bean.getData());
                            pushDialog.showFromActivity(MainActivity.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final void checkEnjoyCardPermission() {
        HttpUtil.getInstance().createMallApi().checkEnjoyCardPermission("TP_CLIENT_PRIVILEGE_CARD")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<EnjoyCardPermissionBean>() {
                    @Override
                    public void onNext(EnjoyCardPermissionBean bean) {
                        String cardMessage = "onNext: cardGetType = " + bean.toString();
                        if (bean.getData() == null || !bean.getData().isHasPermission()) {
                            checkExcitationPopup();
                        } else {
                            fetchPrivilegeCard();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dismissLoading() {
        Dialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    public LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public final void uploadLocation() {
        LocationUtils.requestLocation(this, new LocationUtils.LocationSuccessListener() {
            @Override
            public void success(Location location) {
                if (location != null) {
                    HttpUtil.getInstance().createMallApi().saveStewardLocation(TaipingApplication.getInstance().getLongitude(), TaipingApplication.getInstance().getLatitude())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<ResponseBean>() {
                                @Override
                                public void onNext(ResponseBean bean) {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            }

            @Override
            public void onRefused() {

            }

            @Override
            public void onRefusedForever() {

            }
        });
    }

    public final void checkLocationAndClear(boolean isEnabled) {
        LocationUtils.requestLocationFor(this, false, new LocationUtils.LocationSuccessListener() {
            @Override
            public void success(Location location) {
                if (location != null) {
                    String latitude = SharedPreferenceUtil.getInstance().getString("latitudeStr", "");
                    String longitude = SharedPreferenceUtil.getInstance().getString("longitudeStr", "");
                    if (TextUtils.isEmpty(latitude) || latitude.equals("4.9E-324")) {
                        if (TextUtils.isEmpty(longitude) || longitude.equals("4.9E-324")) {
                            TaipingApplication.getInstance().logout();
                        }
                    }
                } else {
                    TaipingApplication.getInstance().logout();
                }
            }

            @Override
            public void onRefused() {
                if (isEnabled) {
                    TaipingApplication.getInstance().logout();
                }
            }

            @Override
            public void onRefusedForever() {

            }
        });
    }

    public final void showIndexPop(IndexPopBean bean, int totalTime) {
        ACache.get(this).put("show_main_ad_time", "temporary_key", totalTime);
        String sid = bean.getData().getLinkAddress();
        MobclickHelper.getInstance().trackHomeDialog(this);
        DialogUtil.showImagePopDialog(this, bean.getData().getAdImage(), bean.getData().getLinkType(), new DialogUtil.PopOnClick() {
            @Override
            public void onClose(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onImgClick(Dialog dialog, String url, int linkType) {
                if (TextUtils.isEmpty(sid)) {
                    return;
                }
                if (linkType == 1) {
                    GoodsDetailNewActivity.launchFromStart(TaipingApplication.instance.getApplicationContext(), sid, true);
                } else if (linkType == 2) {
                    NavigatorUtils.openShopDetail(MainActivity.this, sid);
                } else if (linkType == 3) {
                    MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    WebViewActivity.startWebViewForPopup(MainActivity.this, sid, "", true);
                }
                dialog.dismiss();
            }
        });
    }

    // 状态栏白色文字（页面顶部为深色背景时）
    public void setStateBarBlack() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    // 状态栏深色文字（页面顶部为白色标题栏时）
    public void setStateBarWhite() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    public final void applyTabStatusBarLight(int tab) {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        switch (tab) {
            case 0:
                immersionBar.fitsSystemWindows(false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 1:
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(com.tencent.qcloud.tim.uikit.R.color.white);
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 2:
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(com.tencent.qcloud.tim.uikit.R.color.white);
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 3:
                immersionBar.fitsSystemWindows(false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                ImmersionBar.setTitleBar(this, LayoutInflater.from(this).inflate(R.layout.layout_profile_collapsing, null).findViewById(R.id.status_bar_view));
                break;
            default:
                break;
        }
    }

    public final void applyTabStatusBar(int tab) {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        switch (tab) {
            case 0:
                immersionBar.fitsSystemWindows(false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 1:
                immersionBar.fitsSystemWindows(false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 2:
                immersionBar.fitsSystemWindows(true);
                immersionBar.statusBarColor(R.color.black_font_2);
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                break;
            case 3:
                immersionBar.fitsSystemWindows(false);
                immersionBar.transparentStatusBar();
                immersionBar.statusBarDarkFont(true, 0.2f);
                immersionBar.init();
                ImmersionBar.setTitleBar(this, LayoutInflater.from(this).inflate(R.layout.layout_profile_collapsing, null).findViewById(R.id.status_bar_view));
                break;
            default:
                break;
        }
    }

    public final void selectTab(int mTabIndex) {
        // 非员工底栏没有第 2 个 Fragment 页，回落到第 1 页
        if (identifyType == 1 && mTabIndex == 2) {
            mTabIndex = 1;
        }
        currentTab = mTabIndex;
        MenuTabAdapter menuTabAdapter = this.menuTabAdapter;
        if (menuTabAdapter != null) {
            if (identifyType == 0) {
                menuTabAdapter.switchFragment(mTabIndex);
                updateHomeTabs(mTabIndex);
            } else {
                if (mTabIndex == 3) {
                    menuTabAdapter.switchFragment(2);
                } else {
                    menuTabAdapter.switchFragment(mTabIndex);
                }
                updateNormalTabs(mTabIndex);
            }
            if (mTabIndex != 0 && Jzvd.CURRENT_JZVD != null) {
                Jzvd.goOnPlayOnPause();
            }
            if (mTabIndex == 0) {
                EventBus.getDefault().post(new HomeTabSelectedEvent());
            }
        }
    }

    public int currentTab = 0;

    public void updateNormalTabs(int mTabIndex) {
        if (identifyType == 1 && mTabIndex == 2) {
            mTabIndex = 3;
        }
        applyTabStatusBarLight(mTabIndex);
        int size = imagesNormal.size();
        for (int index = 0; index < size; index++) {
            if (index == mTabIndex) {
                AnimatorSet scaleUp = new AnimatorSet();
                scaleUp.playTogether(ObjectAnimator.ofFloat(imagesNormal.get(index), View.SCALE_X, 1.0F, 1.2F, 1.0F),
                        ObjectAnimator.ofFloat(imagesNormal.get(index), View.SCALE_Y, 1.0F, 1.2F, 1.0F));
                scaleUp.setDuration(200L);
                AnimatorSet bounce = new AnimatorSet();
                bounce.playTogether(ObjectAnimator.ofFloat(imagesNormal.get(index), View.SCALE_X, 1.0F, 1.1F, 1.0F),
                        ObjectAnimator.ofFloat(imagesNormal.get(index), View.SCALE_Y, 1.0F, 1.1F, 1.0F));
                bounce.setDuration(200L);
                AnimatorSet sequence = new AnimatorSet();
                sequence.playSequentially(scaleUp, bounce);
                sequence.start();
                imagesNormal.get(index).setSelected(true);
                textsNormal.get(index).setSelected(true);
            } else {
                imagesNormal.get(index).setSelected(false);
                textsNormal.get(index).setSelected(false);
            }
        }
    }

    public void updateHomeTabs(int mTabIndex) {
        applyTabStatusBar(mTabIndex);
        int size = images.size();
        for (int index = 0; index < size; index++) {
            if (index == mTabIndex) {
                AnimatorSet scaleUp = new AnimatorSet();
                scaleUp.playTogether(ObjectAnimator.ofFloat(images.get(index), View.SCALE_X, 1.0F, 1.2F, 1.0F),
                        ObjectAnimator.ofFloat(images.get(index), View.SCALE_Y, 1.0F, 1.2F, 1.0F));
                scaleUp.setDuration(200L);
                AnimatorSet bounce = new AnimatorSet();
                bounce.playTogether(ObjectAnimator.ofFloat(images.get(index), View.SCALE_X, 1.0F, 1.1F, 1.0F),
                        ObjectAnimator.ofFloat(images.get(index), View.SCALE_Y, 1.0F, 1.1F, 1.0F));
                bounce.setDuration(200L);
                AnimatorSet sequence = new AnimatorSet();
                sequence.playSequentially(scaleUp, bounce);
                sequence.start();
                images.get(index).setSelected(true);
                texts.get(index).setSelected(true);
            } else {
                images.get(index).setSelected(false);
                texts.get(index).setSelected(false);
            }
        }
        if (mTabIndex == 2) {
            ConversationFragment conversationFragment = this.conversationFragment;
            if (conversationFragment != null) {
                if (conversationFlag) {
                    conversationFragment.selectPage(1);
                } else {
                    conversationFragment.selectPage(0);
                }
            }
        }
    }

    public final void postCurrentTabEvent() {
        EventBus.getDefault().post(new CountHolder(currentTab));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public String getPageUrl() {
        return null;
    }

    @Override
    public JSONObject getProperties() throws JSONException {
        if (userIdentify.equals("0")) {
            switch (currentTab) {
                case 0://首页
                    return homeFragment.getProperties();
                case 1:
                    return shopMallFragment.getProperties();
                case 2://会话
                    return conversationFragment.getProperties();
                case 3://我的
                    return userFragment.getProperties();
                default:
                    return null;
            }
        }
        return null;
    }
}
