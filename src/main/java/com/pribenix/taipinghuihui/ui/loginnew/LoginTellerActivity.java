/*
 * sendCode is a chain of two requests: checkEcommerceUser must return 200 before a signed
 * sendEcommerceCaptcha goes out, and the first response's data is reused in the success toast.
 * login sends the teller number, type 11 and the code to checkEcommerceLogin, wraps the returned
 * user for Util.saveLoginData, then submits any WeChat binding and opens the main screen. One
 * loading indicator covers each chain, and every way out, whether error, non-200 or success,
 * dismisses it exactly once.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinPost;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.MallLoginBeanUer;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.SignUtils;
import app.util.ToastUtil2;

import java.util.UUID;

/**
 * Teller login (柜员登录), opened from LoginActivity: the teller number is checked, a login code
 * (type 11) is sent to the teller's phone, and teller number + code log in. A pending WeChat
 * binding (extra "weixin_post") is submitted after the login.
 */
public class LoginTellerActivity extends BaseActivity {

    public EditText etTellerCode;
    public EditText etCaptcha;
    public TextView tvSendCode;
    public TextView tvLogin;
    public BindWeixinPost bindWeixinPost;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_teller);
        // Null when the launcher added no "weixin_post" extra; login then skips the binding step.
        bindWeixinPost = getIntent().getParcelableExtra("weixin_post");
        etTellerCode = findViewById(R.id.et_teller_code);
        etCaptcha = findViewById(R.id.et_teller_captcha);
        tvSendCode = findViewById(R.id.tv_teller_send_code);
        tvLogin = findViewById(R.id.tv_teller_login);
        tvSendCode.setOnClickListener(v -> sendCode());
        tvLogin.setOnClickListener(v -> login());
    }

    public final void sendCode() {
        // Final so the nested observers can reuse it for the signed second request.
        final String tellerCode = etTellerCode.getText().toString().trim();
        if (TextUtils.isEmpty(tellerCode)) {
            ToastUtil2.showToastText("请输入柜员号");
            return;
        }
        // Shown once for both requests; each branch below is responsible for dismissing it.
        showLoading();
        HttpUtil.getInstance().getMainApi().checkEcommerceUser(tellerCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The observer's default error handling runs before the loading is
                        // dismissed.
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<String> data) {
                        // A failed teller check ends the chain here, and no code is requested.
                        if (data.getCode() != 200) {
                            dismissLoading();
                            ToastUtil2.showToastText(data.getMessage());
                            return;
                        }
                        // A fresh nonce and timestamp are made for each request and sent together
                        // with the signature.
                        String nonce = UUID.randomUUID().toString().replaceAll("-", "");
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        // Signed with the teller number where the mobile screen signs a phone
                        // number, with the type as the text "11".
                        String sign = SignUtils.signForTeller("11", tellerCode, nonce, timestamp);
                        HttpUtil.getInstance().getMainApi().sendEcommerceCaptcha(tellerCode, 11, nonce, timestamp, sign)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new ToastErrorObserver<BaseBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onNext(BaseBean bean) {
                                        // Dismissed before the result check, so both the success
                                        // and the failure toast appear with the loading already
                                        // gone.
                                        dismissLoading();
                                        if (bean.getCode() == 200) {
                                            // The data of the first response names the destination
                                            // shown in the toast.
                                            ToastUtil2.showToastText("验证码已发送至 " + data.getData());
                                        } else {
                                            ToastUtil2.showToastText(bean.getMessage());
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Unlike sendCode, login does not check the teller first and sends no signature; empty inputs
     * stop it before any request.
     */
    public final void login() {
        String tellerCode = etTellerCode.getText().toString().trim();
        String captcha = etCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(tellerCode)) {
            ToastUtil2.showToastText("请输入柜员号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil2.showToastText("请输入验证码");
            return;
        }
        // Dismissed by onError or as the first step of onNext, whatever the answer.
        showLoading();
        HttpUtil.getInstance().getMainApi().checkEcommerceLogin(tellerCode, 11, captcha)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MallLoginBeanUer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<MallLoginBeanUer> data) {
                        dismissLoading();
                        // A 200 code with no user data counts as a failed login and shows the
                        // server's message.
                        if (data.getCode() != 200 || data.getData() == null) {
                            ToastUtil2.showToastText(data.getMessage());
                            return;
                        }
                        // The response is repackaged because Util.saveLoginData takes a
                        // NewMallLoginBean; only the code and the user data are copied across.
                        NewMallLoginBean loginBean = new NewMallLoginBean();
                        loginBean.setCode(data.getCode());
                        loginBean.setData(data.getData());
                        Util.saveLoginData(loginBean);
                        // The WeChat binding is sent after the login data is saved, and its result
                        // is ignored.
                        if (bindWeixinPost != null) {
                            HttpUtil.getInstance().getMainApi().bindWeixinMobile(HttpUtil.jsonRequestBody(GsonUtils.toJson(bindWeixinPost)))
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(new ToastErrorObserver<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean bean) {
                                        }
                                    });
                        }
                        // finish removes the login form, so pressing back from the main screen
                        // does not return to it.
                        startActivity(new Intent(LoginTellerActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }
}
