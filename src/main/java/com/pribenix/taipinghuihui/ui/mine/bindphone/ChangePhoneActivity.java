/*
 * Shows the phone number stored under "user_phone" split into 3-4-4 digit groups, and a tap on the
 * change control asks the server to send an SMS code of type 14 to that number. When the send call
 * returns, a CodeDialog is set up with the number and 4. The code entered in it goes to
 * captchaCallback, which posts it; a 200 response with true data opens InputPhoneActivity and
 * closes this screen. The phone field is read in initViews and reused by both requests, so
 * initViews must run before onChange.
 */
package com.pribenix.taipinghuihui.ui.mine.bindphone;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.login_bean.CaptchaPost;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.CodeDialog;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.SignUtils;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;

import java.util.UUID;

public class ChangePhoneActivity extends BaseWithEmptyActivity {

    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    /**
     * Read once in initViews and an empty string when the preference is absent. Both requests send
     * this value, not the displayed text.
     */
    public String phone;

    public CodeDialog codeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.phone_change_activity;
    }

    @Override
    public void initViews() {
        setTitle("更换手机号");
        phone = SharedPreferenceUtil.getInstance().getString("user_phone", "");
        LogUtils2.logDebug("当前手机号：" + phone);
        // Only an 11-character value is grouped; for example 13812345678 is shown as "138 1234
        // 5678". Any other length, including empty, shows the fallback text instead.
        if (phone == null || phone.length() != 11) {
            tvPhone.setText("无法获取当前手机号码");
        } else {
            tvPhone.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, 11));
        }
    }

    /**
     * Nothing to load here: the number comes from preferences in initViews, and requests start
     * only from the click handler.
     */
    @Override
    public void loadData(boolean isFresh) {

    }

    @OnClick(R.id.change)
    public void onChange() {
        // An empty number cannot be verified, so the user is asked to log in again. A non-empty
        // number of any length still gets a code request.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showError("账号异常，请重新登录后再进行更换");
            return;
        }
        // 发送验证码
        String nonce = UUID.randomUUID().toString().replaceAll("-", "");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.signForMobile(String.valueOf(14), phone, nonce, timeStamp);
        HttpUtil.getInstance().getServiceApi().getSmsVerify(14, phone, sign, nonce, timeStamp)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null body ends handling without any dialog or message.
                        if (baseBean == null) return;
                        // A new dialog is built on each response and only the latest one is kept
                        // in codeDialog, which captchaCallback later uses for its error text. The
                        // resend callback given here does nothing.
                        codeDialog = new CodeDialog(ChangePhoneActivity.this, captchaCallback, new VoidCallback() {
                            @Override
                            public void callback() {
                            }
                        });
                        codeDialog.showCodeInput(phone, 4);
                        // The dialog is shown only for code 200 while it does not report showing.
                        // Otherwise the server message is toasted, or a fixed text when the
                        // message is null or empty.
                        if (baseBean.code == 200 && !codeDialog.isShowing()) {
                            codeDialog.show();
                        } else if (baseBean.message == null || baseBean.message.length() == 0) {
                            ToastUtil2.showToastText("当前用户不存在");
                        } else {
                            ToastUtil2.showToastText(baseBean.message);
                        }
                    }
                });
    }

    /**
     * Receives the code entered in codeDialog and posts it as JSON together with type 14 and the
     * stored number; the response carries a Boolean result.
     */
    public ValueCallback2<String> captchaCallback = new ValueCallback2<String>() {
        @Override
        public void callback(String captcha) {
            HttpUtil.getInstance().postTypedRequest(14, phone, GsonUtils.toJson(new CaptchaPost(captcha)))
                    .compose(RxUtils.<ResponseBean<Boolean>>applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                        @Override
                        public void onNext(ResponseBean<Boolean> result) {
                            // Proceeding needs both a 200 code and true data. Any other result
                            // keeps the user in the dialog with an error text.
                            if (result.getCode() == 200 && result.getData()) {
                                // 跳转到输入手机号页面
                                InputPhoneActivity.start(ChangePhoneActivity.this);
                                // Finishing here means back from the entry screen does not return
                                // to this verification step.
                                finish();
                            } else {
                                codeDialog.setErrorText("验证码错误");
                            }
                        }
                    });
        }
    };
}
