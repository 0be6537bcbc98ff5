/*
 * Runs the app's login screen, which offers SMS-code login, password login, WeChat authorization
 * with an account-binding step, an SDK login screen that returns a User, a teller login screen,
 * and token logins delivered as sticky EventBus events. Each successful server login is saved with
 * Util.saveLoginData and then goes through fetchUserInfo. Staff accounts (non-empty employee type)
 * then upload location and fetch a chat signature before goToMain; other accounts go straight to
 * goToMain. The fields weixinBindingMode and bindWeixinPost decide whether a later login also
 * submits a WeChat binding. The fields user and tpLoginPost carry the SDK login across the two
 * asynchronous results handled in onResponsSuccessfull.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.bo.Agent;
import com.evletix.cntplogin.bo.InjectInfo;
import com.evletix.cntplogin.bo.User;
import com.evletix.cntplogin.ui.TPBaseHttpActivity;
import com.evletix.cntplogin.ui.TPLoginActivity;
import com.evletix.intserv.basic.auth.user.ISUserOrganBO;
import com.gyf.immersionbar.ImmersionBar;
import com.heytap.msp.push.HeytapPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.core.R;
import com.pribenix.taipinghuihui.base.PrivacyManager;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinCheck;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinPost;
import com.pribenix.taipinghuihui.bean.login_bean.RootUserLoginInfo;
import com.pribenix.taipinghuihui.bean.login_bean.TpLoginPost;
import com.pribenix.taipinghuihui.bean.login_bean.TpUserOrgan;
import com.pribenix.taipinghuihui.bean.login_bean.WeixinLoginPost;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.LoginMallPost;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.LocationUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.CodeDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import io.realm.Realm;

import http.async.ResponseListener;
import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.util.codec.Base64Encoder;
import app.model.LoginTokenEvent;
import app.net.observer.ToastErrorObserver;
import shared.module.app.im.config.ConversationConfig;
import app.popup.ActivityLifecycleHelper;
import app.util.ClickUtil;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ScreenMetrics;
import app.util.SignUtils;
import app.util.StringUtils;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import app.util.device.DeviceIdUtil;
import widget.text.TextChangeListener;
import com.blankj.utilcode.util.ActivityUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three interfaces. Clicks on the bound buttons go to onClick, permission outcomes to
 * onSuccess and onFinal, and the SDK lookup results to onResponsSuccessfull under tags 1001 and
 * 1002. Nothing beyond the privacy check is wired until initViews runs, so every listener and
 * field below depends on that call.
 */
public class LoginActivity extends TPBaseHttpActivity implements
        View.OnClickListener,
        ResponseListener,
        PermissionDispose.OnPermissionListener {

    // 即时通信 SDK 的应用 ID
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Root layout that slides in from the right in enterWeixinBindingMode and from the left when
     * onBackPressed leaves binding mode.
     */
    @BindView(R.id.root)
    public LinearLayout linearLayout;
    /**
     * Container looked up in initViews rather than bound by ButterKnife. After layout it gets a
     * TouchDelegate that enlarges the tap area of agreementRow.
     */
    public LinearLayout touchDelegateArea;

    /**
     * Stays an empty string unless generateDeviceId finds READ_PHONE_STATE granted. It is then the
     * first part of the string that is hashed into the device id.
     */
    public String imei = "";
    /**
     * Created in bindListeners with this activity as both host and listener, so its results arrive
     * in onSuccess or onFinal. onRequestPermissionsResult must keep forwarding to it.
     */
    public PermissionDispose permissionDispose;
    /**
     * Request code used for the phone-state and storage request in startTaipingLogin. Neither
     * onSuccess nor onFinal checks it.
     */
    public int permissionRequestCode = 52;

    public TextView tvPrivacyPolicy;
    public TextView tvServiceAgreement;

    /**
     * Default Realm instance opened in initViews, used to clear RootUserLoginInfo at startup, and
     * closed in onDestroy.
     */
    public Realm realm;
    /**
     * User returned by TPLoginActivity in onActivityResult. Both branches of onResponsSuccessfull
     * read it, so it must be set before either lookup result arrives.
     */
    public User user;
    /**
     * Shared progress dialog created in initViews. showLoadingDialog and dismissLoadingDialog
     * check it for null and for its showing state, so repeated calls do nothing.
     */
    public LoadingDialog loadingDialog;

    @BindView(R.id.bt_taiping_login)
    public TextView btTaipingLogin;
    @BindView(R.id.bt_teller_login)
    public TextView btTellerLogin;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_title)
    public ImageView ivTitle;
    @BindView(R.id.edit_phone)
    public EditText etPhone;
    @BindView(R.id.et_paw_phone)
    public EditText etPawPhone;
    @BindView(R.id.et_paw)
    public EditText etPaw;
    @BindView(R.id.clear_btn)
    public YanweiTextView clearBtn;
    @BindView(R.id.clear_btn1)
    public YanweiTextView clearBtn1;
    @BindView(R.id.clear_btn2)
    public YanweiTextView clearBtn2;
    @BindView(R.id.tv_login_hint)
    public TextView tvLoginHint;
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;
    @BindView(R.id.tv_login_paw)
    public TextView tvLoginPaw;
    @BindView(R.id.next_btn)
    public TextView btNext;
    @BindView(R.id.bt_weixin)
    public TextView btWeixin;
    @BindView(R.id.bt_other_login)
    public TextView btOtherLogin;
    @BindView(R.id.tv_weixin_hint)
    public TextView tvWeixinHint;
    @BindView(R.id.tv_hint_login)
    public TextView tvHintLogin;
    @BindView(R.id.ll_login_verification)
    public LinearLayout llLoginVerification;
    @BindView(R.id.ll_login_paw)
    public LinearLayout llLoginPaw;
    /**
     * The agreement checkbox. Every login entry point (Next, password login, SDK, teller and
     * WeChat buttons) refuses to proceed with a toast while it is unchecked.
     */
    public CheckBox agreeCheckBox;
    public TextView tvAgreementText;
    /**
     * Request body for the SDK-based login. It is created when the tag 1001 result arrives, may be
     * completed by tag 1002, and is then posted by loginWithTpPost.
     */
    public TpLoginPost tpLoginPost;

    // 微信绑定模式
    public boolean weixinBindingMode = false;
    // 绑定微信需要提交的post信息
    public BindWeixinPost bindWeixinPost;
    // 微信登录需要提交的post信息
    public WeixinLoginPost weixinLoginPost;

    /**
     * 0 shows the verification-code panel and 1 shows the password panel. Only the tvLoginType
     * click handler flips it, and it also swaps the title image and hint texts.
     */
    public int loginMode = 0;
    /**
     * Created anew on each valid Next click. Both sendCodeCallback and captchaCallback dereference
     * it, so they may only run after that click.
     */
    public CodeDialog codeDialog;
    /**
     * Keeps the most recent successful SMS-code login response from captchaCallback.
     */
    public NewMallLoginBean mallLoginBean;
    /**
     * Agreement row. Tapping it toggles the checkbox, and the TouchDelegate set up in initViews
     * widens its hit area.
     */
    public LinearLayout agreementRow;

    /**
     * On API 26 only, a translucent or floating window theme gets its orientation reset before
     * super.onCreate, which is where the platform checks the requested orientation for such
     * windows.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ActivityLifecycleHelper.register(this);
        // When the "protocol" preference is not yet true, the privacy dialog is shown and
        // initViews runs only from its callback. Until the user consents, no views are bound and
        // no listeners exist.
        if (!SharedPreferenceUtil.getInstance().getBoolean("protocol", false)) {
            PrivacyManager.checkAndShow(this, new PrivacyManager.PrivacyCallBack() {
                @Override
                public void callBack() {
                    initViews();
                }
            });
        } else {
            initViews();
        }
    }

    /**
     * Performs the whole screen setup in one pass: device id, IM SDK, singleton state, EventBus,
     * view binding, Realm cleanup, SDK inject info and every listener. It runs once, either
     * directly from onCreate or after privacy consent.
     */
    public final void initViews() {
        // The device id is generated only when the application does not have one yet, so the hash
        // is computed once per process state rather than on every visit.
        if (TaipingApplication.instance.getDeviceID().length() == 0) {
            generateDeviceId();
        }
        initImSdk();
        // Closes every other activity, leaving this login screen as the only one in the stack.
        // onNewIntent does the same when the screen is brought back.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
        TaipingApplication.getInstance().setSsoLogin(false);
        TaipingApplication.getInstance().setNotificationMuted(false);
        // Registering delivers any pending sticky LoginTokenEvent to onLoginEvent right away, so a
        // token posted before this screen existed is still handled.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);

        touchDelegateArea = findViewById(R.id.ll_protocol_container);
        agreeCheckBox = findViewById(R.id.agree_check_box);
        tvServiceAgreement = findViewById(R.id.tv_service_agreement);
        tvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);

        YanweiApplication.getInstance().addActivity(this);
        // Resets employee_type to -1. onResponsSuccessfull overwrites it for most SDK user kinds
        // once an SDK login result arrives.
        SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
        ScreenMetrics.getInstance().updateScreenMetrics(this);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(false);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();
        // ButterKnife must bind after setContentView and before bindListeners and the listener
        // code below, because those use the @BindView fields.
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        bindListeners();
        // Runs synchronously on the Realm instance and removes every stored RootUserLoginInfo, so
        // no user data from a previous login survives onto this screen.
        realm.executeTransaction((Realm realm) -> {
            // 清理上次登录留下的用户数据
            realm.delete(RootUserLoginInfo.class);
        });

//=============UI的初始化和逻辑处理=================
        try {
            // The inject info is built from fixed values plus the app version. Any exception is
            // only printed, so the rest of the screen still initialises when the SDK setup fails.
            String[] appFeature = new String[]{"", "", "", "", "", ""};
            TPLogin.getInstance(LoginActivity.this).setInjectInfo(
                    new InjectInfo(1, "66", "148", TaipingApplication.getInstance().getAppConfig().getAppVersion(),
                            "4", "1.001", "0", appFeature));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Gives the logo a multi-click listener with the arguments 3 and 500. Its action clicks
        // btOtherLogin, which onClick routes to WeChat authorization once the agreement is
        // checked.
        ClickUtil.setMultiClickListener(ivLogo, 3, 500, () -> {
            btOtherLogin.performClick();
        });
        //用户协议部分勾选状态栏的初始化
        tvAgreementText = findViewById(R.id.tv_agreement_text);
        // Tapping the agreement text clicks the checkbox, which toggles it through the checkbox's
        // own click handling.
        tvAgreementText.setOnClickListener(v -> {
            agreeCheckBox.performClick();
        });
        agreementRow = findViewById(R.id.ll_cb_protocol);
        // Flips the checkbox state directly. This has the same effect as the text's performClick
        // route, but without a click event on the checkbox.
        agreementRow.setOnClickListener(v -> {
            if (agreeCheckBox.isChecked()) {
                agreeCheckBox.setChecked(false);
            } else {
                agreeCheckBox.setChecked(true);
            }
        });

        // 扩大协议勾选区域的点击范围
        touchDelegateArea.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the container so that widths and heights are measured, because they
                // are 0 before layout. Example: a hit rect of left 100, top 500, right 300, bottom
                // 540 (200 by 40) becomes left -100, right 400, top 460, bottom 580.
                Rect rect = new Rect();
                agreementRow.getHitRect(rect);
                rect.left -= agreementRow.getWidth();
                rect.right += agreementRow.getWidth() / 2;
                rect.top -= agreementRow.getHeight();
                rect.bottom += agreementRow.getHeight();
                touchDelegateArea.setTouchDelegate(new TouchDelegate(rect, agreementRow));
            }
        });
        //新版登录窗口
        etPhone.addTextChangedListener(phoneTextWatcher);
        clearBtn.setOnClickListener(view -> {
            etPhone.setText("");
        });
        // Next button. The phone text must have exactly 11 characters once spaces are removed, for
        // example "138 0013 8000" gives 11. A new CodeDialog is then prepared and an SMS code is
        // requested at once. The dialog itself is shown only when the send succeeds, in
        // sendCodeCallback.
        btNext.setOnClickListener(view -> {
            if (agreeCheckBox.isChecked()) {
                if (etPhone.getText().toString().replaceAll(" ", "").length() != 11) {
                    ToastUtil2.showToastText("手机号码不正确");
                } else {
                    // captchaCallback receives the code the user enters. sendCodeCallback is
                    // handed over as well and is invoked directly on the next lines for the first
                    // send.
                    codeDialog = new CodeDialog(this, captchaCallback, sendCodeCallback);
                    codeDialog.showCodeInput(etPhone.getText().toString(), 4);
                    sendCodeCallback.callback();
                }
            } else {
                ToastShow.show("登录前请先阅读并确认接受用户协议");
            }
        });
        // Toggles between the code panel and the password panel. The button text always names the
        // other mode, so in code mode it reads as password login and vice versa.
        tvLoginType.setOnClickListener(view -> {
            if (loginMode == 0) {
                loginMode = 1;
                llLoginVerification.setVisibility(View.GONE);
                llLoginPaw.setVisibility(View.VISIBLE);
                tvLoginType.setText(getResources().getString(R.string.versification_login));
                tvLoginHint.setText(getResources().getString(R.string.paw_login_hint));
                ivTitle.setImageResource(R.mipmap.ic_login_title_password);
            } else {
                loginMode = 0;
                llLoginVerification.setVisibility(View.VISIBLE);
                llLoginPaw.setVisibility(View.GONE);
                tvLoginType.setText(getResources().getString(R.string.paw_login));
                tvLoginHint.setText(getResources().getString(R.string.versification_login_hint));
                ivTitle.setImageResource(R.mipmap.ic_login_title_code);
            }
        });
        // Password login runs the same agreement and 11-digit checks as Next, and also requires a
        // password that is not blank after removing spaces.
        tvLoginPaw.setOnClickListener(view -> {
            if (agreeCheckBox.isChecked()) {
                if (etPawPhone.getText().toString().replaceAll(" ", "").length() != 11) {
                    ToastUtil2.showToastText("手机号码不正确");
                } else if (StringUtils.isBlank(etPaw.getText().toString().replaceAll(
                        " ", ""))) {
                    ToastUtil2.showToastText("密码不能为空");
                } else {
                    // The password is not sent on its own. The payload is mobile, millisecond
                    // timestamp and raw password concatenated and Base64-encoded. For example
                    // "13800138000" + "T" + "pw" becomes Base64("13800138000Tpw"), which
                    // loginWithPassword puts in the Passlogin password field.
                    String mobile = etPawPhone.getText().toString().replaceAll(" ", "");
                    long timeMillter = System.currentTimeMillis();
                    String pas = etPaw.getText().toString();
                    String captcha = mobile + "" + timeMillter + "" + pas;
                    captcha = Base64Encoder.encode(captcha.getBytes());
                    loginWithPassword(etPawPhone.getText().toString().replaceAll(" ", ""), captcha);
                }
            } else {
                ToastShow.show("登录前请先阅读并确认接受用户协议");
            }
        });
        etPawPhone.addTextChangedListener(pawPhoneTextWatcher);
        clearBtn1.setOnClickListener(view -> {
            etPawPhone.setText("");
        });
        // Shows the password clear button only while afterS, the text kept by TextChangeListener,
        // is non-empty.
        etPaw.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onChanged() {
                if (afterS.length() != 0) {
                    clearBtn2.setVisibility(View.VISIBLE);
                } else {
                    clearBtn2.setVisibility(View.GONE);
                }
            }
        });
        clearBtn2.setOnClickListener(view -> {
            etPaw.setText("");
        });

    }

    /**
     * Calls TUIKit.unInit before TUIKit.init so that returning to the login screen starts the IM
     * SDK from a fresh state. It then registers the chat card types, starts the push client and
     * tries the optional scene manager.
     */
    public final void initImSdk() {
        // 登录之前要初始化SDK
        TUIKit.unInit();
        TUIKit.init(TaipingApplication.getAppContext(), IM_SDK_APP_ID, new ConversationConfig().build());
        TaipingApplication.registerChatCards();

        HeytapPushManager.init(this, true);
        initTuiKitLive();

    }
    /**
     * Looks up SceneManager.init(TaipingApplication, String, String) by reflection and calls it
     * statically with two empty strings. When the class or method cannot be found or called, it
     * only logs, and login continues without it.
     */
    public final void initTuiKitLive() {
        try {
            Class sceneManagerClass = Class.forName("com.tencent.qcloud.tim.demo.scenes.SceneManager");
            Method initMethod = sceneManagerClass.getMethod("init", TaipingApplication.class, String.class, String.class);
            initMethod.invoke(null, TaipingApplication.instance, "", "");
        } catch (ClassNotFoundException e) {
            TUIKitLog.e("TAG", "initTUIKitLive error: " + e.getMessage());
        } catch (NoSuchMethodException e) {
            TUIKitLog.e("TAG", "initTUIKitLive error: " + e.getMessage());
        } catch (IllegalAccessException e) {
            TUIKitLog.e("TAG", "initTUIKitLive error: " + e.getMessage());
        } catch (InvocationTargetException e) {
            TUIKitLog.e("TAG", "initTUIKitLive error: " + e.getMessage());
        }
    }


    /**
     * Creates permissionDispose and routes the SDK, teller, WeChat, other-login and both agreement
     * links to onClick. The hint text is built from an empty string, so tvHintLogin ends up with
     * an empty span. The API 24 branch only selects the Html.fromHtml overload that takes a flags
     * argument.
     */
    public final void bindListeners() {
        permissionDispose = PermissionDispose.with(this, this);
        btTaipingLogin.setOnClickListener(this);
        btTellerLogin.setOnClickListener(this);
        btOtherLogin.setOnClickListener(this);
        btWeixin.setOnClickListener(this);
        tvServiceAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        String userName = "";
        Spanned htmlSpan = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlSpan = Html.fromHtml(userName, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlSpan = Html.fromHtml(userName);
        }
        tvHintLogin.setText(htmlSpan);
    }

    @Override
    public void onClick(View v) {
        // Every login button is gated on the agreement checkbox. The two agreement links are not
        // gated, so the user can read them before accepting.
        switch (v.getId()) {
            case R.id.bt_taiping_login:
                if (agreeCheckBox.isChecked()) {
                    startTaipingLogin();
                } else {
                    ToastShow.show("登录前请先阅读并确认接受用户协议");
                }
                break;

            case R.id.bt_teller_login:
                if (agreeCheckBox.isChecked()) {
                    goToTellerLogin();
                } else {
                    ToastShow.show("登录前请先阅读并确认接受用户协议");
                }
                break;

            case R.id.bt_weixin:
            case R.id.bt_other_login:
                if (agreeCheckBox.isChecked()) {
                    requestWeixinAuth();
                } else {
                    ToastShow.show("登录前请先阅读并确认接受用户协议");
                }
                break;

            case R.id.tv_service_agreement:
                // The service agreement page is the configured H5 base URL followed by a fixed
                // path and query, opened in the in-app WebViewActivity.
                WebViewActivity.startWebView(LoginActivity.this,
                        TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() + "service-agreement/?channel=ooo_PJ", "");
                break;
            case R.id.tv_privacy_policy:
                PrivacyManager.openPrivacyProtocol(this);
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and above it asks for phone-state and storage permission first. Both onSuccess and
     * onFinal then open TPLoginActivity, so the SDK login continues either way. Below API 23 it
     * opens the screen directly. Request code 256 ties the result to onActivityResult.
     */
    public void startTaipingLogin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            permissionDispose.request(permissionRequestCode, mPermissionList);
        } else {
            Intent intent = new Intent(LoginActivity.this, TPLoginActivity.class);
            LoginActivity.this.startActivityForResult(intent, 256);
        }
    }

    /**
     * When a WeChat binding is pending, the teller screen receives bindWeixinPost as "weixin_post"
     * so it can finish the binding. This screen then finishes.
     */
    public final void goToTellerLogin() {
        Intent intent = new Intent(this, LoginTellerActivity.class);
        if (weixinBindingMode) {
            intent.putExtra("weixin_post", bindWeixinPost);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Opens TPLoginActivity with request 256 whatever the grant results, which is the same action
     * as onSuccess.
     */
    @Override
    public void onFinal(int requestCode, Map<String, Integer> grantResults) {
        Intent intent = new Intent(this, TPLoginActivity.class);
        startActivityForResult(intent, 256);
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> grantResults) {
        Intent intent = new Intent(this, TPLoginActivity.class);
        startActivityForResult(intent, 256);
    }

    /**
     * The super call runs first, then permissionDispose receives the same arguments. It is the
     * only path by which onSuccess and onFinal are reached.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(reqCode, permissions, grantResults);
        permissionDispose.onRequestPermissionsResult(reqCode, permissions, grantResults);
    }

    /*微信登录*/

    public final void requestWeixinAuth() {
        // Requests the WeChat user profile through the share SDK. The outcome arrives in
        // umAuthListener.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * 微信授权回调
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils2.logDebug("onStart");
        }

        // Shows the loading dialog, builds weixinLoginPost from the access_token, unionid and
        // openid entries, and asks the server whether that unionid is already bound. Every failing
        // branch dismisses the dialog. Only the bound branch leaves it open, for loginWithWeixin.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action,
                               Map<String, String> data) {
            showLoadingDialog();
            String unionid = data.get("unionid");
            weixinLoginPost = new WeixinLoginPost(data.get("access_token"),
                    unionid,
                    data.get("openid"));
            // 到服务器查询该用户是否绑定微信，已绑定则直接微信登录，未绑定则进入绑定界面
            HttpUtil.getInstance().getMainApi().checkWeixinBind(unionid)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<BindWeixinCheck>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(BindWeixinCheck data1) {
                            // bindStatus 1 logs in with WeChat directly. Any other status stores
                            // the profile in bindWeixinPost and switches the screen to binding
                            // mode, where the next phone login also submits the binding.
                            if (data1.code == 200) {
                                if (data1.data.bindStatus == 1) {
                                    weixinBindingMode = false;
                                    loginWithWeixin();
                                } else {
                                    dismissLoadingDialog();
                                    weixinBindingMode = true;
                                    // Gender maps to 0 only for an empty string. Any other value,
                                    // including a missing key (null), maps to 1.
                                    bindWeixinPost = new BindWeixinPost(data.get(
                                            "openid"),
                                            data.get("name"),
                                            "".equals(data.get("gender")) ? 0 : 1,
                                            data.get(
                                                    "language"),
                                            data.get("city"),
                                            data.get(
                                                    "province"),
                                            data.get(
                                                    "country"),
                                            data.get(
                                                    "iconurl"),
                                            unionid);
                                    enterWeixinBindingMode();
                                    // Unchecks the agreement so that the user must accept it again
                                    // before the phone login that completes the binding.
                                    agreeCheckBox.setChecked(false);
                                }
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils2.logDebug("onError: " + t.getMessage());
            // Shows the SDK's error message only when it has one. onCancel only logs, so
            // cancelling the WeChat screen leaves the login screen unchanged.
            if (t.getMessage() != null) {
                ToastUtil2.showToastText(t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils2.logDebug("onCancel");
        }
    };

    /*进入微信绑定模式*/
    public final void enterWeixinBindingMode() {
        weixinBindingMode = true;
        Animation slideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_right);
        linearLayout.startAnimation(slideAnim);
        btWeixin.setVisibility(View.GONE);
        btOtherLogin.setVisibility(View.GONE);
        tvWeixinHint.setVisibility(View.VISIBLE);
    }

    /*绑定页面的返回处理*/
    @Override
    public void onBackPressed() {
        if (weixinBindingMode) {
            weixinBindingMode = false;

            // The listener is attached after startAnimation. Animation callbacks fire on later
            // frames, so onAnimationEnd is still received.
            Animation slideAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
            linearLayout.startAnimation(slideAnim);

            slideAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    btWeixin.setVisibility(View.VISIBLE);
                    btOtherLogin.setVisibility(View.VISIBLE);
                    tvWeixinHint.setVisibility(View.GONE);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /*微信登录，成功后获取用户详情*/
    public final void loginWithWeixin() {
        HttpUtil.getInstance().getMainApi().loginWithWeixinMobile(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(weixinLoginPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                    @Override
                    public void onNext(NewMallLoginBean data) {
                        if (data.getCode() == 200) {
                            Util.saveLoginData(data);
                            fetchUserInfo();
                        } else {
                            dismissLoadingDialog();
                            ToastUtil2.showToastText(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Logs into the IM service only when the SDK reports a logged-out state, so a second call
     * while logged in does nothing. chat_is_login records the outcome either way, and success also
     * pushes the name and avatar to the IM profile.
     */
    public final void loginChat(ChatLoginBean chatLoginBean) {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().login(chatLoginBean.getUserSid(), chatLoginBean.getUserSig(), new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    SharedPreferenceUtil.getInstance().putBoolean("chat_is_login", false);
                }

                @Override
                public void onSuccess() {
                    SharedPreferenceUtil.getInstance().putBoolean("chat_is_login", true);
                    // 同步数据到IM，保持两边一致（名字，头像）
                    syncImProfile();
                }
            });
        }
    }

    /**
     * Builds the IM nickname from stored preferences in the order user_card_title, user_name,
     * user_nick_name. For example an empty card title and user_name "Li" give "Li". Fields that
     * end up empty are left unset, so they do not overwrite the IM profile with blanks. The
     * outcome of setSelfInfo is ignored.
     */
    public static void syncImProfile() {
        String cardTitle = SharedPreferenceUtil.getInstance().getString("user_card_title", "");
        String user_sell = SharedPreferenceUtil.getInstance().getString("user_name", "");
        String user_nickname = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        if (TextUtils.isEmpty(cardTitle)) {
            if (!TextUtils.isEmpty(user_sell)) {
                cardTitle = user_sell;
            } else {
                cardTitle = user_nickname;
            }
        }
        String head = SharedPreferenceUtil.getInstance().getString("user_avator", "");
        final V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(cardTitle)) {
            v2TIMUserFullInfo.setNickname(cardTitle);
        }
        if (!TextUtils.isEmpty(head)) {
            v2TIMUserFullInfo.setFaceUrl(head);
        }
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {

            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Shows the shared dialog only if it exists and is hidden, so overlapping login steps can call
     * it repeatedly.
     */
    public final void showLoadingDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Dismisses only a showing dialog, so dismissing twice, or dismissing before initViews created
     * it, does nothing.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /*用户详情信息获取，并保存，跳转*/
    public final void fetchUserInfo() {
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {
                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> data) {
                        if (data == null)
                            return;
                        if (data.getCode() != 200) {
                            return;
                        }
                        if (data.getData() == null) {
                            return;
                        }
                        TrackUtil.trackSignUp(data.getData().getUserSid());
                        TrackUtil.trackSignIn(data.getData().getUserSid());
                        SharedPreferenceUtil.getInstance().putString("user_avator", data.getData().getAvatar());
                        SharedPreferenceUtil.getInstance().putString("user_type", data.getData().getUserType());
                        // A non-empty employee type marks the user as staff ("0"). Staff then
                        // upload location and log into chat, and fetchChatSignature opens the main
                        // screen. Other users are marked "1" and go to the main screen at once.
                        if (!TextUtils.isEmpty(data.getData().getEmployeeType())) {
                            SharedPreferenceUtil.getInstance().putString("user_identify", "0");
                            uploadLocation();
                            fetchChatSignature();
                        } else {
                            SharedPreferenceUtil.getInstance().putString("user_identify", "1");
                            goToMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /*定位成功后提交地理位置*/
    public final void uploadLocation() {
        LocationUtils.requestLocation(this, new LocationUtils.LocationSuccessListener() {
            @Override
            public void success(Location location) {
                if (location != null) {
                    HttpUtil.getInstance().createMallApi().saveStewardLocation(TaipingApplication.getInstance().getLongitude(),
                            TaipingApplication.getInstance().getLatitude())
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<ResponseBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(ResponseBean data) {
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

    /**
     * Stores the chat signature and logs into chat when data is present, then opens the main
     * screen whether or not data came back. A failed request does not navigate.
     */
    public final void fetchChatSignature() {
        HttpUtil.getInstance().createMallApi().getChatUserSig()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ChatLoginBean>>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBean<ChatLoginBean> data) {
                        if (data != null && data.getData() != null) {
                            SharedPreferenceUtil.getInstance().putString("user_chat_sig", data.getData().getUserSig());
                            loginChat(data.getData());
                        }
                        goToMain();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses its own local dialog, which is dismissed on error or on completion, rather than the
     * shared loadingDialog. On code 200 an account without a mobile number goes to
     * BindPhoneActivity with the original request JSON, plus bindWeixinPost in binding mode, and
     * this screen finishes. An account with a number either submits the WeChat binding or
     * continues to fetchUserInfo.
     */
    public final void loginWithTpPost(TpLoginPost tpLoginPost) {
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String postString = GsonUtils.toJson(tpLoginPost);
        HttpUtil.getInstance().postJsonToLoginMall(postString)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        LogUtils2.logDebug("捕捉的登录错误：" + e.getMessage());
                    }

                    @Override
                    public void onNext(NewMallLoginBean data) {
                        if (data.getCode() == 200) {
                            Util.saveLoginData(data);
                            if (data.getData().getMobile() == null || data.getData().getMobile().length() == 0) {
                                if (weixinBindingMode) {
                                    BindPhoneActivity.startWithWeixin(LoginActivity.this, data.getData().getUserSid(),
                                            data.getData().getUserId(), postString, bindWeixinPost);
                                } else {
                                    BindPhoneActivity.start(LoginActivity.this, data.getData().getUserSid(),
                                            data.getData().getUserId(), postString);
                                }
                                finish();
                            } else {
                                if (weixinBindingMode) {
                                    submitWeixinBinding();
                                } else {
                                    fetchUserInfo();
                                }
                            }
                        } else {
                            ToastShow.show(data.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Handles the two SDK lookup results. Tag 1001 carries the user's organ list and builds
     * tpLoginPost from it and from user. Tag 1002 carries an Agent that completes tpLoginPost for
     * agent user kinds.
     */
    @Override
    public void onResponsSuccessfull(int tag, Object result) {
        if (tag == 1001) {// 查询用户的员工信息和数据权限
            LogUtils2.logDebug("至少收到返回了：" + result.toString());
            List<ISUserOrganBO> res = (ArrayList<ISUserOrganBO>) result;
            List<TpUserOrgan> resultObject = new ArrayList<>();

            for (ISUserOrganBO objBean : res) {
                // classId is converted with Integer.parseInt, so each organ must carry a numeric
                // class id string.
                resultObject.add(new TpUserOrgan(objBean.getParentId(), objBean.getOrganId(),
                        Integer.parseInt(objBean.getClassId()), objBean.getCompanyName(),
                        objBean.getAbbrName()));
            }

            tpLoginPost = new TpLoginPost();
            //继续post请求
            if (user.getUserKind().length() == 0) {
                tpLoginPost.employeeType = "Unknown";
                SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
            } else {
                switch (Integer.parseInt(user.getUserKind())) {
                    case 1:
                        tpLoginPost.employeeType = "Outer";
                        tpLoginPost.ywtxName = "";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 1);
                        break;
                    case 2:
                        tpLoginPost.employeeType = "";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 2);
                        break;
                    case 3:
                        tpLoginPost.employeeType = "Unified";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 4);
                        break;
                    case 18:
                        tpLoginPost.employeeType = "Unified";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 4);
                        break;
                    case 19:
                        tpLoginPost.employeeType = "Outer";
                        tpLoginPost.ywtxName = "";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 19);
                        break;
                    case 20:
                        tpLoginPost.employeeType = "Outer";
                        tpLoginPost.ywtxName = "";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 20);
                        break;
                    case 21:
                        tpLoginPost.employeeType = "ServiceAgent";// 服务代理人
                        break;
                    case 22:
                        tpLoginPost.employeeType = "ServiceNew";// 服务新人
                        break;
                    default:
                        tpLoginPost.employeeType = "Unknown";
                        tpLoginPost.ywtxName = "";
                        SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
                        break;
                }
            }

            // Every null user field becomes an empty string. This keeps the JSON fields present
            // and keeps the word "null" out of the signature string below.
            tpLoginPost.realName = user.getRealName() == null ? "" : user.getRealName();
            tpLoginPost.userName = user.getUserName() == null ? "" : user.getUserName();
            tpLoginPost.userId = user.getUserId() == null ? "" : user.getUserId();
            tpLoginPost.departCode = user.getDeptCode() == null ? "" : user.getDeptCode();
            // 工号
            tpLoginPost.workNumber = user.getRawStaffCode() == null ? "" : user.getRawStaffCode();
            LogUtils2.logDebug("workNumber:" + user.getRawStaffCode());
            // 签名
            String signSource = tpLoginPost.userId + tpLoginPost.userName + tpLoginPost.realName
                    + tpLoginPost.workNumber + tpLoginPost.departCode;
            tpLoginPost.captcha = SignUtils.md5(signSource).toLowerCase();
            tpLoginPost.organs = resultObject;
            // Kinds 1, 19 and 20 need agent data first. getAgent is called and posting waits for
            // the tag 1002 result. All other kinds post immediately.
            if ("1".equals(user.getUserKind()) || "19".equals(user.getUserKind())
                    || "20".equals(user.getUserKind())) {
                getAgent(tpLoginPost.userId);
            } else {
                loginWithTpPost(tpLoginPost);
            }
        } else if (tag == 1002) {
            // workLevel comes from the agent's manage flag. For kind 19 the work number becomes
            // the agent code, and the signature is recomputed because workNumber is part of its
            // input.
            Agent agent = (Agent) result;
            tpLoginPost.workLevel = agent.getManageFlag();
            if ("19".equals(user.getUserKind())) {
                tpLoginPost.workNumber = agent.getAgentCode();
                String signSource = tpLoginPost.userId + tpLoginPost.userName + tpLoginPost.realName
                        + tpLoginPost.workNumber + tpLoginPost.departCode;
                tpLoginPost.captcha = SignUtils.md5(signSource).toLowerCase();
            }
            LogUtils2.logDebug("manageFlag:" + agent.getManageFlag());
            loginWithTpPost(tpLoginPost);
        }
        // Runs after either tag and stores the work number that was sent. For kind 19 after tag
        // 1002 this is the agent code rather than the staff code.
        SharedPreferenceUtil.getInstance().putString("work_number", tpLoginPost.workNumber);
    }

    /**
     * Receives sticky token events on the main thread and removes each one, so it is not delivered
     * again at the next registration. Type "benz" goes to loginBySso, "wkt" goes to loginByHelper,
     * and other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginTokenEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event != null) {
            // 获得token
            String token = event.getToken();
            if ("benz".equals(event.getType())) {
                loginBySso(token);
            } else if ("wkt".equals(event.getType())) {
                loginByHelper(token);
            }
        }
    }

    /**
     * sso登录
     *
     * @param token
     */
    public final void loginBySso(String token) {
        showLoadingDialog();
        HttpUtil.getInstance().getServiceApi().loginBenz(token, "")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(NewMallLoginBean data) {
                        if (data.getCode() == 200) {
                            Util.saveLoginData(data);
                            TaipingApplication.getInstance().setSsoLogin(true);
                            if (data.getData().getMobile() == null || data.getData().getMobile().length() == 0) {
                                BindPhoneActivity.startWithBenci(LoginActivity.this, data.getData().getToken(),
                                        data.getData().getUserId(), "", true);
                                finish();
                            } else {
                                fetchUserInfo();
                            }
                        } else {
                            ToastShow.show(data.getMessage());
                        }
                    }
                });

    }

    // 助手登录
    public final void loginByHelper(String token) {
        // Replaces LoginHelper's listener with one that ties the shared loading dialog to the
        // helper's start, failure and success callbacks, and only then starts the token login, so
        // no callback is missed.
        LoginHelper.getInstance().setLoginListener(new LoginHelper.OnLoginListener() {
            @Override
            public void loginStart() {
                showLoadingDialog();
            }

            @Override
            public void loginFaild(String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuc() {
                dismissLoadingDialog();
            }
        });
        LoginHelper.getInstance().loginWithToken(token);
    }

    @Override
    public void finish() {
        // Hides the keyboard before finishing. When no view has focus the call throws, and the
        // empty catch lets finish continue.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception localException) {
        }
        super.finish();
        // Removes this activity from the application's list. This pairs with addActivity in
        // initViews.
        YanweiApplication.getInstance().removeActivity(this);
    }

    // 解决8.0出现的"Only fullscreen opaque activities can request orientation"问题
    public final boolean isTranslucentOrFloating() {
        // Reads the platform's internal Window styleable array and calls the hidden static
        // ActivityInfo.isTranslucentOrFloating through reflection. Any reflection failure is
        // printed and the answer is false.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[])  Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = LoginActivity.this.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }
    /**
     * Sets the activity's private mActivityInfo.screenOrientation to unspecified through
     * reflection. It returns true on success and false on any exception. onCreate ignores the
     * result.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
    /**
     * On API 26 with a translucent or floating theme, orientation requests are dropped entirely,
     * matching the reset done in onCreate. On all other versions they pass through.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    //调节app字体大小为默认大小
    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 whenever the configuration differs, for example 1.3 becomes
        // 1.0, so the system font size setting does not change this screen's layout. Because the
        // method runs on every resource lookup, the check keeps updateConfiguration from being
        // called when the scale is already 1.0.
        Resources resources = super.getResources();
        if (resources != null) {
            try {
                if (resources.getConfiguration().fontScale != 1.0f) {
                    Configuration configuration = resources.getConfiguration();
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // When the existing login screen is reused, it repeats the resets from initViews: SSO and
        // notification mute flags cleared, and every other activity closed.
        super.onNewIntent(intent);
        TaipingApplication.getInstance().setSsoLogin(false);
        TaipingApplication.getInstance().setNotificationMuted(false);
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in initViews and unbinds the location service that
        // uploadLocation may have started.
        super.onDestroy();
        realm.close();
        //关闭定位服务
        LocationUtils.unbindLocationService(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 256 is the SDK login screen. A null intent returns without doing anything.
        // Otherwise the returned "userInfos" user is stored before the organ list lookup starts,
        // because onResponsSuccessfull reads that field.
        if (requestCode == 256) {
            if (data == null) {
                return;
            }
            user = (User) data.getSerializableExtra("userInfos");
            getUserOrganList(user, "true", "");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the analytics session together with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Does nothing once the activity is destroyed. It posts a Passlogin with the encoded
     * credential and lifecycle "Extended". On code 200 it saves the login and either submits a
     * pending WeChat binding or continues to fetchUserInfo, and it refreshes the unread flag in
     * the background. Completion hides the keyboard.
     */
    public final void loginWithPassword(String mobile, String captch) {
        if (isDestroyed()) {
            return;
        }
        showLoadingDialog();
        Passlogin passlogin = new Passlogin(mobile, captch, "Extended");
        String postString = GsonUtils.toJson(passlogin);
        HttpUtil.getInstance().postJsonToLoginApi(postString)
                .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(NewMallLoginBean data) {
                if (data.getCode() == 200) {
                    Util.saveLoginData(data);
                    // A non-null bindWeixinPost is what sends a password login into the binding
                    // path. weixinBindingMode is not consulted here.
                    if (bindWeixinPost == null) {
                        fetchUserInfo();
                    } else {
                        submitWeixinBinding();
                    }
                    HttpUtil.getInstance().createMallApi().getUnreadMessageCount()
                            .compose(RxUtils.applyBackgroundSchedulers())
                            .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(ResponseBean<Integer> data) {
                                    // Clears the unread flag first and sets it only when the count
                                    // is positive. For example a count of 3 sets true, while 0 or
                                    // a null body leaves false.
                                    TaipingApplication.instance.setHasUnreadMessage(false);
                                    if (data != null && data.getData() != null) {
                                        if (data.getData() > 0) {
                                            TaipingApplication.instance.setHasUnreadMessage(true);
                                        } else {
                                            TaipingApplication.instance.setHasUnreadMessage(false);
                                        }
                                    }
                                }
                            });
                } else {
                    dismissLoadingDialog();
                    ToastUtil2.showToastText(data.getMessage());
                }
            }

            @Override
            public void onComplete() {
                hideSoftInput();
            }

        });
    }

    /**
     * Dismisses the shared dialog, opens MainActivity, updates the application's notification flag
     * and finishes. Through finish the keyboard is hidden and this activity is removed from the
     * application's list.
     */
    public final void goToMain() {
        dismissLoadingDialog();
        startActivity(new Intent(this, MainActivity.class));
        TaipingApplication.instance.onNotificationFlagChanged(true);
        ToastUtil2.showToastText("");
        finish();
    }

    /**
     * Requests an SMS code for the phone field. The nonce is a UUID with its four dashes removed
     * (32 hex characters), the timestamp is in milliseconds, and the signature comes from
     * SignUtils.signForMobile over the fixed type 11, mobile, nonce and timestamp. The same values
     * go in the request.
     */
    public VoidCallback sendCodeCallback = new VoidCallback() {

        @Override
        public void callback() {
            LoginActivity.this.showLoadingDialog();
            final String nonce = UUID.randomUUID().toString().replaceAll("-", "");
            final String mobile = etPhone.getText().toString().replaceAll(" ", "");
            final String timestamp = String.valueOf(System.currentTimeMillis());
            final String _mallSign = SignUtils.signForMobile(String.valueOf(11), mobile, nonce,
                    timestamp);
            HttpUtil.getInstance().getServiceApi().getSmsVerify(11, mobile, _mallSign, nonce, timestamp)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<BaseBean>() {

                        @Override
                        public void onComplete() {
                            LoginActivity.this.dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissLoadingDialog();
                            ToastUtil2.showToastText("网络连接超时!");
                        }

                        @Override
                        public void onNext(BaseBean data) {
                            // Shows the code dialog on the first successful send. Any other
                            // outcome, including a 200 while the dialog is already visible, shows
                            // the server message, or the fallback text when the message is empty.
                            if (data.code == 200 && !codeDialog.isShowing()) {
                                codeDialog.show();
                            } else {
                                if (data.message != null && data.message.length() != 0) {
                                    ToastUtil2.showToastText(data.message);
                                } else {
                                    ToastUtil2.showToastText("当前用户不存在");
                                }
                            }
                        }
                    });
        }
    };

    /**
     * Called with the code entered in the dialog. It logs in with the stripped phone number, the
     * code and lifecycle "Extended". On code 200 it follows the same path as password login. On
     * failure the dialog shows the server message, or an empty error text when there is none.
     */
    public ValueCallback2<String> captchaCallback = new ValueCallback2<String>() {
        @Override
        public void callback(String captcha) {
            showLoadingDialog();
            String newPawPhone = etPhone.getText().toString().replaceAll(" ", "");
            String postString = GsonUtils.toJson(new LoginMallPost(newPawPhone, captcha,
                    "Extended"));
            HttpUtil.getInstance().getServiceApi().loginMobile(newPawPhone, HttpUtil.jsonRequestBody(postString))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                        @Override
                        public void onError(Throwable e) {
                            // Dismisses the shared dialog field directly, which assumes initViews
                            // has created it. That holds here, because this callback exists only
                            // after the Next click.
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNext(NewMallLoginBean data) {
                            LogUtils2.logDebug("" + data.getCode());
                            if (data.getCode() == 200) {
                                Util.saveLoginData(data);
                                mallLoginBean = data;
                                if (bindWeixinPost == null) {
                                    fetchUserInfo();
                                } else {
                                    submitWeixinBinding();
                                }
                                HttpUtil.getInstance().createMallApi().getUnreadMessageCount()
                                        .compose(RxUtils.applyBackgroundSchedulers())
                                        .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                                            @Override
                                            public void onNext(ResponseBean<Integer> data) {
                                                TaipingApplication.instance.setHasUnreadMessage(false);
                                                if (data != null && data.getData() != null) {
                                                    if (data.getData() > 0) {
                                                        TaipingApplication.instance.setHasUnreadMessage(true);
                                                    } else {
                                                        TaipingApplication.instance.setHasUnreadMessage(false);
                                                    }
                                                }
                                            }
                                        });

                            } else {
                                loadingDialog.dismiss();
                                if (!TextUtils.isEmpty(data.getMessage())) {
                                    codeDialog.setErrorText(data.getMessage());
                                } else {
                                    codeDialog.setErrorText("");
                                }
                            }
                        }
                    });
        }
    };


    /*提交微信绑定*/
    public final void submitWeixinBinding() {
        // Posts bindWeixinPost. Success continues to fetchUserInfo. A non-200 code shows a dialog
        // that cannot be cancelled by touch, and its right button also continues to fetchUserInfo,
        // so the login completes even when the binding is rejected.
        HttpUtil.getInstance().getMainApi().bindWeixinMobile(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(bindWeixinPost)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.code == 200) {
                            ToastUtil2.showToastText("");
                            fetchUserInfo();
                        } else {
                            DialogUtil.showNotCanceledOnTouchDialog(LoginActivity.this, "",
                                    data.message, new SimpleDialog.DialogRightBtnClick() {
                                        @Override
                                        public void onRightClick(Dialog dialog) {
                                            dialog.dismiss();
                                            fetchUserInfo();
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * Formats the phone field and toggles its clear button. When afterS has not been set yet, it
     * reads the field text so the button reflects the current content.
     */
    public TextChangeListener phoneTextWatcher = new TextChangeListener() {

        @Override
        public void onChanged() {
            if (afterS == null) {
                afterS = etPhone.getText().toString();
            }
            if (afterS.length() != 0) {
                clearBtn.setVisibility(View.VISIBLE);
            } else {
                clearBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 取得editText中存在的内容
            if (s == null || s.length() == 0) {
                return;
            }
            // Rebuilds the text as 3-4-4 groups. Spaces are dropped except at indexes 3 and 8, and
            // one is inserted before the 4th and 9th kept characters. Traced with "13800138000":
            // "1380" becomes "138 0", then "138 00138" becomes "138 0013 8", and the end result is
            // "138 0013 8000".
            StringBuilder builder = new StringBuilder();
            // 去掉多余的空格，按 3-4-4 的格式插入空格
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    builder.append(s.charAt(i));
                    if (builder.length() == 4 || builder.length() == 9) {
                        if (builder.charAt(builder.length() - 1) == ' ') {
                            continue;
                        } else {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }
            // Only rewrites when the formatting changed. The setText below re-enters this method,
            // finds the text already formatted and stops, so the recursion ends after one extra
            // pass.
            if (!builder.toString().equals(s.toString())) {
                // Places the cursor after the edited character. It moves one further when typing
                // lands on an inserted space and one back when deleting. For example typing into
                // "138" gives start 3, before 0, and a space at index 3, so the cursor goes to 5
                // in "138 0".
                int index = start + 1;

                if (start < builder.length() && builder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }

                etPhone.setText(builder.toString());
                etPhone.setSelection(Math.min(index, builder.length()));
            }

            super.onTextChanged(s, start, before, count);
        }
    };

    /**
     * Same 3-4-4 formatting for the password screen's phone field. Unlike phoneTextWatcher, it
     * returns without touching clearBtn1 while afterS is null.
     */
    public TextChangeListener pawPhoneTextWatcher = new TextChangeListener() {

        @Override
        public void onChanged() {
            if (afterS == null) {
                return;
            }
            if (afterS.length() != 0) {
                clearBtn1.setVisibility(View.VISIBLE);
            } else {
                clearBtn1.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 取得editText中存在的内容
            if (s == null || s.length() == 0) {
                return;
            }
            // Identical rebuild to phoneTextWatcher. The 11-character check in the password click
            // handler relies on these spaces being the only ones left in the field.
            StringBuilder builder = new StringBuilder();
            // 去掉多余的空格，按 3-4-4 的格式插入空格
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    builder.append(s.charAt(i));
                    if (builder.length() == 4 || builder.length() == 9) {
                        if (builder.charAt(builder.length() - 1) == ' ') {
                            continue;
                        } else {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }
            if (!builder.toString().equals(s.toString())) {
                int index = start + 1;

                // Same cursor rule as phoneTextWatcher, applied to etPawPhone. Math.min keeps the
                // cursor inside the rebuilt text.
                if (start < builder.length() && builder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }

                etPawPhone.setText(builder.toString());
                etPawPhone.setSelection(Math.min(index, builder.length()));
            }

            super.onTextChanged(s, start, before, count);
        }
    };

    // 由设备信息拼接后做摘要，生成设备唯一标识
    public String generateDeviceId() {
        TelephonyManager tm = null;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            imei = DeviceIdUtil.getDeviceId(this);
        }

        // "35" followed by 13 digits, each the length modulo 10 of one Build field, giving 15
        // characters. For example a BRAND of "google" (length 6) adds the digit 6.
        String m_szDevIDShort = "35"
                + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10);

        String m_szAndroidID = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String m_szWLANMAC = ((WifiManager) getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getMacAddress();

        String unique = imei + m_szDevIDShort + m_szAndroidID + m_szWLANMAC;
        MessageDigest mdInst = null;
        try {
            mdInst = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        mdInst.update(unique.getBytes(), 0, unique.length());
        byte[] md = mdInst.digest();
        String deviceId = new String();
        // Pads each byte to two hex digits. For example 0x0A is written "0" + "a" and becomes "0A"
        // after upper-casing, so the id always has 2 characters per digest byte.
        for (int i = 0; i < md.length; i++) {
            int temp = md[i] & 0xFF;
            if (temp <= 0XF) {
                deviceId += "0";
            }
            deviceId += Integer.toHexString(temp);
        }
        deviceId = deviceId.toUpperCase();
        LogUtils2.logDebug("手机唯一标志deviceId" + deviceId);
        TaipingApplication.instance.setDeviceId(deviceId);
        return deviceId;
    }

    /**
     * Hides the keyboard for the focused view. When nothing is focused the call throws, and the
     * exception is ignored.
     */
    public final void hideSoftInput() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        } catch (Exception ex) {

        }
    }

    // 密码登录的请求体
    public class Passlogin {
        public String username;
        public String password;
        public String lifecycle;

        /**
         * JSON body for loginWithPassword. password carries the Base64 mobile, timestamp and
         * password string built in the click handler rather than the raw password, and lifecycle
         * is always "Extended" there.
         */
        public Passlogin(String username, String password, String lifecycle) {
            this.username = username;
            this.password = password;
            this.lifecycle = lifecycle;
        }
    }

}
