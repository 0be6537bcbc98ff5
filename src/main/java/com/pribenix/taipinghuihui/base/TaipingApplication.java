/*
 * Acts as the app-wide session and start-up hub. onCreate publishes this object under six static
 * aliases, lets the base class set up MMKV, Realm and image loading, picks the URL config, reloads
 * the saved session and pre-initialises Umeng. Push and the IM kit start there only when the
 * "protocol" preference is already true, and flags stop them from starting twice. Session setters
 * write to the preferences with apply, so sid, token, identity, device id, location and lock time
 * return on the next start. Most screen flags live only in memory and reset with the process.
 */
package com.pribenix.taipinghuihui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.domain.BetaStragety;
import com.pribenix.taipinghuihui.domain.DebugStragety;
import com.pribenix.taipinghuihui.domain.DomainStragety;
import com.pribenix.taipinghuihui.domain.ReleaseStragety;
import com.pribenix.taipinghuihui.domain.SimStragety;
import com.pribenix.taipinghuihui.domain.Sit1Stragety;
import com.pribenix.taipinghuihui.domain.Sit2Stragety;
import com.pribenix.taipinghuihui.domain.Sit3Stragety;
import com.pribenix.taipinghuihui.helper.chat.employee.EmployeeApplyController;
import com.pribenix.taipinghuihui.helper.chat.employee.EmployeeReplyController;
import com.pribenix.taipinghuihui.helper.chat.goods.GoodsInfoController;
import com.pribenix.taipinghuihui.helper.chat.goods.GoodsInfoReplyController;
import com.pribenix.taipinghuihui.helper.chat.lucky.LuckyUseNowController;
import com.pribenix.taipinghuihui.helper.chat.lucky.LuckyZeroController;
import com.pribenix.taipinghuihui.helper.chat.redpacket.RedPacketController;
import com.pribenix.taipinghuihui.helper.chat.scratch.ScratchInfoController;
import com.pribenix.taipinghuihui.helper.chat.system.SystemReplyController;
import com.pribenix.taipinghuihui.helper.chat.vote.VoteSuccessController;
import com.pribenix.taipinghuihui.ui.minenew.db.DaoSession;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import app.config.AppUrlConfig;
import app.config.DomainStrategy;

/**
 * The application named in the manifest. It holds the session (user sid, token, identity; kept in
 * the "setting" preferences so they outlive the process), the URL config, the location and the
 * app-wide flags the screens share. The SDKs that need the user's consent (push, IM) start only
 * once the privacy dialog has been accepted (PrivacyManager), or at start when it was accepted
 * before.
 */
public class TaipingApplication extends YanweiApplication implements TaipingFunction {

    /**
     * All six aliases point at the same object, assigned at the start of onCreate. Until then they
     * are null, so static use from code that runs earlier fails with a NullPointerException.
     */
    public static TaipingApplication instance;
    public static TaipingApplication tpApp;
    public static TaipingApplication app;
    public static TaipingApplication sInstance;
    public static TaipingApplication application;
    public static TaipingApplication timeRecorder;

    /** Sort order of the organisation activity list: "DESC" or "ASCE". */
    public static String sortOrder = "DESC";

    /**
     * The same key and CHANNEL go to UMConfigure.preInit at every start and to UMConfigure.init
     * after consent, so both stages report under one app and channel.
     */
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";
    public static final String CHANNEL = "ooo_PJ";
    public static final int IM_SDK_APP_ID = 0;

    /**
     * Created once in onCreate. getAppConfig, getConfig and getMiniProgramConfig all return this
     * one object.
     */
    public DomainStrategy domainStragety;

    public String userSid = "";
    public String latitudeStr;
    public String longitudeStr;

    /**
     * Starts as "" and is replaced from the "token" preference in onCreate. setToken keeps it
     * non-null.
     */
    public String token = "";
    public int userIdentity;
    public String deviceId;
    /**
     * Held in memory only, because setChannelCode does not persist it. Every start resets it to
     * CHANNEL.
     */
    public String channelCode = CHANNEL;
    public String userAccount;
    public String spuSid;
    public String voucherUrl = "";
    public String thirdImageUrl = "";
    public String thirdH5Url = "";
    /**
     * Set from the token at start and by setLoggedIn. hasLogin does not read it and logout does
     * not clear it, so the two can disagree.
     */
    public boolean loggedIn;
    public boolean ssoLogin;
    public boolean verified;
    public boolean agent;
    public boolean protocolAccepted;
    public boolean gestureLocked;
    public boolean inspireDialogShown;
    public boolean userInspired;
    public boolean inspire;
    public boolean hasUnreadMessage;
    public boolean notificationMuted;
    public boolean notificationFlag;
    public boolean windowPoping;
    public boolean shareEnabled = true;
    public int pushBadgeCount;
    public int bannerCount;
    public int tabPosition;
    public int payFlag;
    public int miniProgramJumpFlag;
    public long startupTime;
    /**
     * Guards for initPushAgent and initTUIKit. They live in memory, so each new process starts
     * from false.
     */
    public boolean pushStarted;
    public boolean imStarted;
    public DaoSession daoSession;

    public static TaipingApplication getInstance() {
        return instance;
    }

    public static TaipingApplication getInstanse() {
        return instance;
    }

    public static TaipingApplication getApp() {
        return instance;
    }

    /**
     * Throws a NullPointerException when called before onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate, so the statics are already set while YanweiApplication
        // runs its own set-up.
        instance = tpApp = app = sInstance = application = timeRecorder = this;
        super.onCreate();
        domainStragety = new AppUrlConfig();
        // Runs before initHttp and any request, because HttpUtil builds its clients from
        // getAppConfig on first use.
        domainStragety.initEnvironment();
        // Loads the saved session before any SDK starts.
        initAppSharedPreference();
        initUmeng();
        initBaidu();
        initOther();
        initHttp();
        // consent given in an earlier run: start what PrivacyManager defers
        if (SharedPreferenceUtil.getInstance().getBoolean("protocol", false)) {
            initPushAgent();
            initTUIKit();
        }
    }

    // ---- start-up ----

    @Override
    public void initUmeng() {
        // preInit takes no push secret. The full UMConfigure.init with the secret waits for
        // consent in initPushAgent.
        UMConfigure.preInit(this, UMENG_APP_KEY, CHANNEL);
    }

    @Override
    public void initBaidu() {
        // The location SDK needs no set-up here: NativeLocationService starts it when a screen asks for a fix.
    }

    @Override
    public void initOther() {
        AnalysysAgentManager.getInstance().init(this);
    }

    @Override
    public void initAppSharedPreference() {
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance();
        // Missing keys give "" or 0, so a fresh install starts with an empty session and identity
        // 0.
        userSid = sp.getString("user_sid", "");
        token = sp.getString("token", "");
        userIdentity = sp.getInt("user_identity", 0);
        latitudeStr = sp.getString("latitudeStr", "");
        longitudeStr = sp.getString("longitudeStr", "");
        deviceId = sp.getString("device_id", "");
        // Restores the lock time saved by setStartupTime, so it survives a restart.
        startupTime = sp.getLong("startup_time", 0L);
        // TextUtils.isEmpty also treats null as empty. For example, a stored token "" gives
        // loggedIn false, while "abc" gives true.
        loggedIn = !TextUtils.isEmpty(token);
    }

    /** Umeng analytics and push; after the privacy consent only. */
    public void initPushAgent() {
        // The flag is set before the SDK calls, so the call from onCreate and a later one after
        // consent run the set-up only once per process.
        if (pushStarted) {
            return;
        }
        pushStarted = true;
        UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Keeps the latest device token across starts. apply writes it asynchronously.
                SharedPreferenceUtil.getInstance().putStringApply("push_device_token", deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
        pushAgent.onAppStart();
    }

    /** The IM UI kit; after the privacy consent only. */
    public void initTUIKit() {
        if (imStarted) {
            return;
        }
        imStarted = true;
        TUIKit.init(this, IM_SDK_APP_ID, TUIKitConfigs.getConfigs());
        // Called right after init, so the custom cards are registered as soon as the kit exists.
        registerChatCards();
    }

    /**
     * The chat's custom cards (red packet, goods, coupon, vote, scratch, ...): registered after
     * TUIKit.init, by the login screen and by a start with a kept session; once, until
     * TUIKit.unInit drops them.
     */
    public static void registerChatCards() {
        TUIKitListenerManager manager = TUIKitListenerManager.getInstance();
        // Any chat listener already present, including one registered elsewhere, makes this return
        // without adding anything. For example, the first call adds ten chat and ten conversation
        // listeners, and a second call sees a non-empty list and leaves them alone.
        if (!manager.getTUIChatListeners().isEmpty()) {
            return;
        }
        // Each card comes as a pair: its chat listener, then its nested conversation listener.
        manager.addChatListener(new RedPacketController());
        manager.addConversationListener(new RedPacketController.RedPacketConversationController());
        manager.addChatListener(new EmployeeApplyController());
        manager.addConversationListener(new EmployeeApplyController.EmployeeApplyConversationController());
        manager.addChatListener(new SystemReplyController());
        manager.addConversationListener(new SystemReplyController.SystemReplyConversationController());
        manager.addChatListener(new EmployeeReplyController());
        manager.addConversationListener(new EmployeeReplyController.EmployeeReplyConversationController());
        manager.addChatListener(new GoodsInfoController());
        manager.addConversationListener(new GoodsInfoController.GoodsInfoConversationController());
        manager.addChatListener(new GoodsInfoReplyController());
        manager.addConversationListener(new GoodsInfoReplyController.GoodsInfoReplyConversationController());
        manager.addChatListener(new LuckyUseNowController());
        manager.addConversationListener(new LuckyUseNowController.LuckyUseNowConversationController());
        manager.addChatListener(new LuckyZeroController());
        manager.addConversationListener(new LuckyZeroController.LuckyZeroConversationController());
        manager.addChatListener(new VoteSuccessController());
        manager.addConversationListener(new VoteSuccessController.VoteSuccessConversationController());
        manager.addChatListener(new ScratchInfoController());
        manager.addConversationListener(new ScratchInfoController.ScratchInfoConversationController());
    }

    /** The local store of article drafts, opened on first use. */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession(this);
        }
        return daoSession;
    }

    // ---- URL config ----

    public DomainStrategy getAppConfig() {
        return domainStragety;
    }

    public DomainStrategy getConfig() {
        return domainStragety;
    }

    public DomainStrategy getMiniProgramConfig() {
        return domainStragety;
    }

    /** The older per-environment host set, chosen by the same MMKV "domain" key. */
    public DomainStragety getDomainStragety() {
        // Reads MMKV on every call and returns a new object each time. A missing key yields
        // "prod", and that or any unlisted value falls to ReleaseStragety: "sit2" gives
        // Sit2Stragety, while "uat" gives ReleaseStragety. MMKV is initialised in
        // YanweiApplication.onCreate.
        switch (MMKV.defaultMMKV().decodeString("domain", "prod")) {
            case "sim":
                return new SimStragety();
            case "test":
                return new BetaStragety();
            case "develop":
                return new DebugStragety();
            case "sit1":
                return new Sit1Stragety();
            case "sit2":
                return new Sit2Stragety();
            case "sit3":
                return new Sit3Stragety();
            default:
                return new ReleaseStragety();
        }
    }

    // ---- session ----

    public boolean hasLogin() {
        // Goes by the current token, not by loggedIn, so it turns false as soon as logout clears
        // the token.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean getIsLogin() {
        return hasLogin();
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /** Ends the session kept here (Util.logout also unbinds push and IM). */
    public void logout() {
        // Sid and token are cleared in the preferences too, so the next start is logged out as
        // well. Identity, account and device id are left unchanged, and the three flags after
        // these change in memory only.
        setUserSid("");
        setToken("");
        setGestureLocked(false);
        setInspireDialogShown(false);
        onNotificationFlagChanged(false);
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        // A null token is stored as "", so after a restart loggedIn comes out false.
        this.token = token == null ? "" : token;
        SharedPreferenceUtil.getInstance().putStringApply("token", this.token);
    }

    public String getUserToken() {
        return getToken();
    }

    public String getUserSid() {
        return userSid == null ? "" : userSid;
    }

    public void setUserSid(String userSid) {
        this.userSid = userSid == null ? "" : userSid;
        SharedPreferenceUtil.getInstance().putStringApply("user_sid", this.userSid);
    }

    /** 1 = employee (the login's labels hold "Employee"), 0 = not. */
    public int getUserIdentity() {
        return userIdentity;
    }

    public void setUserIdentity(int userIdentity) {
        this.userIdentity = userIdentity;
        // Persisted, so initAppSharedPreference reads it back on the next start.
        SharedPreferenceUtil.getInstance().putIntApply("user_identity", userIdentity);
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setSsoLogin(boolean ssoLogin) {
        this.ssoLogin = ssoLogin;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void markAgent(boolean agent) {
        this.agent = agent;
    }

    /**
     * The device id sent in the request headers ("" until LoginActivity stores one). Named getDeviceID
     * because Context.getDeviceId() (an int) takes the other spelling.
     */
    public String getDeviceID() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        // Unlike setToken, this keeps the value as given and does not turn null into "".
        this.deviceId = deviceId;
        SharedPreferenceUtil.getInstance().putStringApply("device_id", deviceId);
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    // ---- app and files ----

    public String getVersionName() {
        PackageInfo info = packageInfo();
        // Returns "" when the package info cannot be read or carries no versionName.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getVersionCode() {
        PackageInfo info = packageInfo();
        // Returns "0" when the package info cannot be read. Otherwise it gives the decimal
        // versionCode, so 120 gives "120".
        return String.valueOf(info == null ? 0 : info.versionCode);
    }

    public final PackageInfo packageInfo() {
        try {
            // Any failure is swallowed and null is returned. Both version getters turn that into
            // "" or "0".
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isDebugMode() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getCachePath() {
        // Prefers the external cache dir and falls back to the internal one when
        // getExternalCacheDir returns null, as it does when shared storage is unavailable.
        return (getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir()).getAbsolutePath();
    }

    public String getFilesPath() {
        return getFilesDir().getAbsolutePath();
    }

    public String getAppCacheDir() {
        // Context.getDir creates the folder if needed and prefixes its name with "app_", so this
        // is the private "app_appcache" folder.
        return getDir("appcache", MODE_PRIVATE).getAbsolutePath();
    }

    // ---- location ----

    public String getLatitude() {
        return latitudeStr;
    }

    public String getLongitude() {
        return longitudeStr;
    }

    public String getLatitudeOrEmpty() {
        return latitudeStr == null ? "" : latitudeStr;
    }

    public String getLongitudeOrEmpty() {
        return longitudeStr == null ? "" : longitudeStr;
    }

    public void setLocation(String latitude, String longitude) {
        // Kept in memory and in the preferences, so initAppSharedPreference restores the last fix
        // on the next start.
        latitudeStr = latitude;
        longitudeStr = longitude;
        SharedPreferenceUtil.getInstance().putStringApply("latitudeStr", latitude);
        SharedPreferenceUtil.getInstance().putStringApply("longitudeStr", longitude);
    }

    // ---- flags shared by the screens ----

    public void setHasUnreadMessage(boolean hasUnreadMessage) {
        this.hasUnreadMessage = hasUnreadMessage;
    }

    public int getPushBadgeCount() {
        return pushBadgeCount;
    }

    public void setPushBadgeCount(int pushBadgeCount) {
        this.pushBadgeCount = pushBadgeCount;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public boolean isNotificationMuted() {
        return notificationMuted;
    }

    public void setNotificationMuted(boolean notificationMuted) {
        this.notificationMuted = notificationMuted;
    }

    public void onNotificationFlagChanged(boolean flag) {
        notificationFlag = flag;
    }

    public boolean isProtocolAccepted() {
        return protocolAccepted;
    }

    public void setProtocolAccepted(boolean protocolAccepted) {
        this.protocolAccepted = protocolAccepted;
    }

    /** True for an enterprise buyer (product/purchase/ispurchase). */
    public boolean isGestureLocked() {
        return gestureLocked;
    }

    public void setGestureLocked(boolean gestureLocked) {
        this.gestureLocked = gestureLocked;
    }

    /** True for an enterprise auditor (product/purchase/ispurchase). */
    public boolean isInspireDialogShown() {
        return inspireDialogShown;
    }

    public void setInspireDialogShown(boolean inspireDialogShown) {
        this.inspireDialogShown = inspireDialogShown;
    }

    /** Article font size index, -1 until chosen. */
    public int getFontSize() {
        // Read from the preferences on each call, with no backing field. -1 means no size has been
        // saved yet.
        return SharedPreferenceUtil.getInstance().getInt("font_size", -1);
    }

    public void setFontSize(int fontSize) {
        SharedPreferenceUtil.getInstance().putIntApply("font_size", fontSize);
    }

    public boolean isUserInspired() {
        return userInspired;
    }

    public void setUserInspired(boolean userInspired) {
        this.userInspired = userInspired;
    }

    public boolean isInspire() {
        return inspire;
    }

    public void setInspire(boolean inspire) {
        this.inspire = inspire;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public void setSpuSid(String spuSid) {
        this.spuSid = spuSid;
    }

    public boolean isWindowPoping() {
        return windowPoping;
    }

    public void setMiniProgramJumpFlag(int flag) {
        miniProgramJumpFlag = flag;
    }

    public String getVoucherUrl() {
        return voucherUrl;
    }

    public String getThirdImageUrl() {
        return thirdImageUrl;
    }

    public String getThirdH5Url() {
        return thirdH5Url;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    /** End of the gesture-lock wait (millis), 0 when none. */
    public long getStartupTime() {
        return startupTime;
    }

    public void setStartupTime(long startupTime) {
        this.startupTime = startupTime;
        // Persisted with apply and read back by initAppSharedPreference.
        SharedPreferenceUtil.getInstance().putLongApply("startup_time", startupTime);
    }

    /** Opens the incentive cash page of a user (push types 80-82). */
    public void openCashPage(String userId, int type) {
        // named, not referenced: the application compiles before the screens
        Intent intent = new Intent().setClassName(this, "com.pribenix.taipinghuihui.ui.cash.CashActivity");
        intent.putExtra("type", type);
        intent.putExtra("id", userId);
        // Required because this starts the activity from the application context, not from an
        // activity. Android refuses such a start without FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
