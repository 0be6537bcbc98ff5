/*
 * Every start variant builds its intent through intent(), which packs token, user_id and
 * login_post; the variants differ only in the one extra they add. onCreate reads the token, user
 * id and any WeChat binding back into fields before wiring the two buttons. sendCode and bind each
 * re-read the number from the input, so whatever is typed at the moment of binding is what gets
 * sent. bind must install the passed token on the application before changeMobile, so that request
 * runs under the new session.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindPhonePost;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinPost;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.SignUtils;
import app.util.ToastUtil2;

import java.util.UUID;

/**
 * Binds a mobile number to an account that logged in without one (agent, SSO or assistant
 * token login): a code (type 11) goes to the number, number + code are put to user/change/mobile
 * with the new session, then the pending WeChat binding (if any) is sent and the main screen opens.
 */
public class BindPhoneActivity extends BaseActivity {

    public EditText etPhone;
    public EditText etCaptcha;
    public String token;
    public String userId;
    public BindWeixinPost bindWeixinPost;

    public static void start(Context context, String token, String userId) {
        // The short form passes an empty login_post.
        start(context, token, userId, "");
    }

    public static void start(Context context, String token, String userId, String loginPost) {
        context.startActivity(intent(context, token, userId, loginPost));
    }

    public static void startWithWeixin(Context context, String token, String userId, String loginPost,
                                       BindWeixinPost bindWeixinPost) {
        Intent intent = intent(context, token, userId, loginPost);
        intent.putExtra("weixin_post", bindWeixinPost);
        context.startActivity(intent);
    }

    public static void startWithBenci(Context context, String token, String userId, String loginPost, boolean benci) {
        Intent intent = intent(context, token, userId, loginPost);
        intent.putExtra("benci", benci);
        context.startActivity(intent);
    }

    private static Intent intent(Context context, String token, String userId, String loginPost) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("user_id", userId);
        intent.putExtra("login_post", loginPost);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_other);
        token = getIntent().getStringExtra("token");
        userId = getIntent().getStringExtra("user_id");
        // Null unless the screen was started through startWithWeixin; bind then skips the WeChat
        // follow-up.
        bindWeixinPost = getIntent().getParcelableExtra("weixin_post");
        etPhone = findViewById(R.id.et_bind_phone);
        etCaptcha = findViewById(R.id.et_bind_captcha);
        TextView send = findViewById(R.id.tv_bind_send_code);
        TextView submit = findViewById(R.id.tv_bind_submit);
        send.setOnClickListener(v -> sendCode());
        submit.setOnClickListener(v -> bind());
    }

    public final void sendCode() {
        // Spaces are stripped before the length check, so a number typed in 3-4-4 groups with
        // spaces still counts as 11 characters.
        String mobile = etPhone.getText().toString().replaceAll(" ", "");
        if (mobile.length() != 11) {
            ToastUtil2.showToastText("手机号码不正确");
            return;
        }
        // The nonce is a random UUID with its hyphens removed, 32 hex characters, and the
        // timestamp is the current millisecond time; both are signed and also sent with the
        // signature.
        String nonce = UUID.randomUUID().toString().replaceAll("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The code type is signed as the text "11" and sent to getSmsVerify as the number 11.
        String sign = SignUtils.signForMobile("11", mobile, nonce, timestamp);
        HttpUtil.getInstance().getServiceApi().getSmsVerify(11, mobile, sign, nonce, timestamp)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        // Code 200 confirms the send; any other code shows the server's message.
                        ToastUtil2.showToastText(data.getCode() == 200 ? "验证码已发送" : data.getMessage());
                    }
                });
    }

    public final void bind() {
        String mobile = etPhone.getText().toString().replaceAll(" ", "");
        String captcha = etCaptcha.getText().toString().trim();
        // The same 11-character rule as sendCode, so a number that passed there also passes here.
        if (mobile.length() != 11) {
            ToastUtil2.showToastText("手机号码不正确");
            return;
        }
        if (captcha.isEmpty()) {
            ToastUtil2.showToastText("请输入验证码");
            return;
        }
        // Only a non-empty token replaces the application's token; with null or empty,
        // changeMobile runs under whatever token is already set.
        if (token != null && !token.isEmpty()) {
            TaipingApplication.getInstance().setToken(token);
        }
        // The number and captcha are serialised to JSON with GsonUtils and sent as a JSON request
        // body.
        HttpUtil.getInstance().getMainApi().changeMobile(HttpUtil.jsonRequestBody(GsonUtils.toJson(new BindPhonePost(mobile, captcha))))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        // On failure the screen stays open so the user can correct the number or
                        // code.
                        if (data.getCode() != 200) {
                            ToastUtil2.showToastText(data.getMessage());
                            return;
                        }
                        // The bound number is saved with an asynchronous apply before any
                        // navigation.
                        SharedPreferenceUtil.getInstance().putStringApply("user_phone", mobile);
                        // The WeChat binding runs without waiting: its result is ignored, and
                        // MainActivity opens whether or not it succeeds.
                        if (bindWeixinPost != null) {
                            HttpUtil.getInstance().getMainApi().bindWeixinMobile(HttpUtil.jsonRequestBody(GsonUtils.toJson(bindWeixinPost)))
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(new ToastErrorObserver<BaseBean>() {
                                        @Override
                                        public void onNext(BaseBean bean) {
                                        }
                                    });
                        }
                        // finish removes this screen, so pressing back from the main screen does
                        // not return to the binding form.
                        startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }
}
