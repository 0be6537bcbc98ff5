/*
 * Collects a name, ID number, phone and SMS code so the user can open a wallet, then moves on to
 * bank-card binding. Four text watchers enable the next button only while every field has text.
 * Tapping the count view asks the server for an SMS code; success starts a 60-second resend
 * countdown, and other results open an image-code dialog that calls the same request again.
 * Tapping next checks each field, writes it into requestParmas and passes that map to the
 * presenter. onSuccess then calls checkRealName, which stores flags in SharedPreferences and opens
 * BindBankCardActivity.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.BaseBeanV2;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.OpenWalletPresenter;
import com.pribenix.taipinghuihui.ui.wallet.VerificationCodeDialog;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.SpaceEditText;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.ui.callback.rx.ResultCallback;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:开通钱包
 */
public class OpenWalletActivity extends BaseWithEmptyActivity implements ResultCallback<BaseBean> {

    /**
     * These six fields are set by OpenWalletActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.et_name)
    public EditText etName;
    /**
     * SpaceEditText text can hold spaces, so commit and the SMS request strip them before checking
     * length.
     */
    @BindView(R.id.et_card_no)
    public SpaceEditText etCardNo;
    @BindView(R.id.et_phone)
    public SpaceEditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_countTime)
    public TextView tvCountTime;

    /**
     * Filled once in initForm. Every watcher reads all four entries to decide whether next is
     * enabled.
     */
    public List<EditText> etForms = new ArrayList<>();
    public OpenWalletPresenter presenter;
    /**
     * Shared request map handed to the presenter in loadData. identityType is written in initForm
     * and by the type sheet, and the other four keys are written by commit.
     */
    public Map requestParmas = new HashMap();
    public BottomSheetDialog mIdTypeDialog;
    /**
     * "1" by default. Only the type sheet changes it, to "1" or "2".
     */
    public String idType = "1";
    /**
     * requestVerificationCode calls show() without a null check, so it relies on initViews having
     * created this dialog.
     */
    public LoadingDialog dialog;
    public VerificationCodeDialog verificationCodeDialog;
    /**
     * Holds the latest resend timer so it can be cancelled when a new one starts or when the
     * activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_wallet;
    }

    @Override
    public void initViews() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        // loadData in this class sends the open-wallet request, which needs the filled form, so it
        // is reached through commit.
        loadOnCreate = false;
        setTitle("开通钱包");
        presenter = new OpenWalletPresenter(this);
        initForm();
        addTextChangedListener();
    }

    public final void initForm() {
        // Phone passed in by start(). When one is given, the field is filled and locked (not
        // enabled, not focusable); when it is empty, the user types it.
        String phone = getIntent().getStringExtra("phone");
        etPhone.setEnabled(TextUtils.isEmpty(phone));
        etPhone.setFocusable(TextUtils.isEmpty(phone));
        etPhone.setText(phone);
        // Put up front so a submit carries a type even if the type sheet is never opened.
        requestParmas.put("identityType", idType);

        etForms.add(etCardNo);
        etForms.add(etPhone);
        etForms.add(etName);
        etForms.add(etCode);
    }

    public final void addTextChangedListener() {
        // Each field gets its own watcher, but each watcher checks all four fields, so typing in
        // any field updates the button.
        for (EditText form : etForms) {
            form.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stays true only if every trimmed field is non-empty; a code of only spaces
                    // trims to empty and keeps next disabled.
                    boolean next = true;
                    for (EditText form : etForms) {
                        String text = form.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            next &= false;
                        }
                    }
                    btnNext.setEnabled(next);
                }
            });
        }
    }



    /**
     * Runs only after a 200 open-wallet result. A 200 with data saves openOrBind = 1 and the
     * stripped phone, then opens bank-card binding. A 200 with null data does nothing. Any other
     * code shows the server message.
     */
    public final void checkRealName() {
        HttpUtil.getInstance().getMainApi().getRealNameInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<RealNameBean>>() {
                    @Override
                    public void onNext(ResponseBean<RealNameBean> realNameBeanResponseBean) {
                        if (realNameBeanResponseBean.getCode() == 200) {
                            if (realNameBeanResponseBean.getData() != null) {
                                SharedPreferenceUtil.getInstance().putInt("openOrBind", 1);
                                // Saved without the spaces SpaceEditText shows, like the phone
                                // used in commit().
                                String phone = etPhone.getText().toString().replace(" ", "");
                                SharedPreferenceUtil.getInstance().putString("user_phone", phone);
                                BindBankCardActivity.start(OpenWalletActivity.this);
                            }
                        } else {
                            ToastUtil2.showToastText(realNameBeanResponseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Empty strings mean neither image-code key is added to the SMS request.
     */
    public final void sendCode() {
        requestVerificationCode("", "");
    }

    /**
     * Checks run in order: name, phone, ID, then code. The first failure shows a toast and
     * returns, so nothing is sent and requestParmas keeps its earlier values.
     */
    public final void commit() {
        String name = etName.getText().toString().trim();
        // Spaces are removed, so a phone shown as groups of 3, 4 and 4 digits counts as 11
        // characters and passes.
        String phone = etPhone.getText().toString().replace(" ", "");
        String cardNo = etCardNo.getText().toString().replace(" ", "");
        String code = etCode.getText().toString().trim();

        // After trimming, a one-character name fails here.
        if (name.length() < 2) {
            ToastUtil2.showToastText("请输入正确的姓名");
            return;
        }

        // Only the length is checked here, not whether the characters are digits.
        if (phone.length() != 11) {
            ToastUtil2.showToastText("请输入正确的手机号");
            return;
        }

        if (!isIDCard(cardNo)) {
            ToastUtil2.showToastText("请输入正确的身份证号");
            return;
        }

        // A code passes with exactly 4 or 6 characters of any kind; a 5-character code fails.
        if (code.length() != 4 && code.length() != 6) {
            LogUtils2.logDebug("code:"+code);
            ToastUtil2.showToastText("请输入正确的验证码");
            return;
        }

        // Overwrites any earlier values, so a repeated submit sends the latest input.
        requestParmas.put("name", name);
        requestParmas.put("identityNo", cardNo);
        requestParmas.put("phone", phone);
        requestParmas.put("verificationCode", code);
        loadData(false);
    }

    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X, x, Y, y. For example,
     * 17 digits plus "X" passes, while 16 digits fails, and null fails. The same rule applies
     * whichever identityType is chosen.
     */
    public static boolean isIDCard(String id) {
        if (id != null) {
            return id.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x|Y|y)$)");
        }
        return false;
    }

    /**
     * Shows the loading dialog, gives the presenter the shared map, and calls openWallet(false).
     * The dialog is dismissed in onSuccess.
     */
    @Override
    public void loadData(boolean refresh) {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
        }
        dialog.show();
        presenter.setParams(requestParmas);
        presenter.openWallet(false);
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The dialog is dismissed before the code is checked, so it closes on both branches.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // This response type reads its message through getMsg, while the ResponseBean replies use
        // getMessage.
        if (baseBean.getCode() == 200) {
            checkRealName();
        } else {
            ToastHelper.showError(baseBean.getMsg());
        }
    }

    /**
     * Receives debounced clicks set up by OpenWalletActivity_ViewBinding for these three ids.
     */
    @OnClick({R.id.btn_next, R.id.tv_countTime, R.id.back})
    public void onOpenClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                commit();
                break;
            case R.id.tv_countTime:
                sendCode();
                break;
            case R.id.back:
                showTypeDialog();
                break;
        }
    }

    /**
     * The sheet is built on first use and then reused. Choosing an option updates idType and
     * requestParmas but leaves the sheet open; cancel or a touch outside closes it.
     */
    public final void showTypeDialog() {
        if (mIdTypeDialog == null) {
            mIdTypeDialog = new BottomSheetDialog(this);
            View statusDialogView = LayoutInflater.from(this).inflate(R.layout.layout_open_wallet_status, null);
            statusDialogView.findViewById(R.id.tv_card).setOnClickListener(v -> {
                idType = "1";
                requestParmas.put("identityType", "1");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            statusDialogView.findViewById(R.id.tv_houzhao).setOnClickListener(v -> {
                idType = "2";
                requestParmas.put("identityType", "2");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            statusDialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                mIdTypeDialog.dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            mIdTypeDialog.setContentView(statusDialogView);
            mIdTypeDialog.setCanceledOnTouchOutside(true);
        }
        // Each call toggles the sheet: if it is showing it closes, otherwise it opens.
        if (mIdTypeDialog.isShowing()) {
            mIdTypeDialog.dismiss();
        } else {
            mIdTypeDialog.show();
        }
    }

    /**
     * Counts down 60 s in 1 s steps. Each tick disables the view and shows whole seconds by
     * integer division, so 59400 ms left shows 59. onFinish enables the view again with resend
     * text.
     */
    public final void startCountTime() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountTime.setTextColor(Color.parseColor("#8C8C8C"));
                tvCountTime.setEnabled(false);
                tvCountTime.setBackground(getResources().getDrawable(R.drawable.bg_count_time_disabled));
                tvCountTime.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                tvCountTime.setTextColor(Color.parseColor("#006c87"));
                tvCountTime.setEnabled(true);
                tvCountTime.setBackground(getResources().getDrawable(R.drawable.bg_count_time_enabled));
                tvCountTime.setText("重发验证码");
            }
        };
        // A new timer starts on every success; the previous one is cancelled and the latest is kept
        // so it can be cancelled at destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = timer;
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so the timer no longer updates tvCountTime after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }





    /**
     * The loading dialog is shown before the phone is checked, so each early return dismisses it.
     * imageCode and imgCaptchaHashing are sent only when non-empty, as they are when the
     * image-code dialog calls back.
     */
    public final void requestVerificationCode(String imageCode, String imgCaptchaHashing) {
        dialog.show();
        //生成请求参数
        String phone = etPhone.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(phone)) {
            dialog.dismiss();
            ToastUtil2.showToastText("请输入手机号码");
            return;
        }
        if (phone.length() != 11) {
            dialog.dismiss();
            ToastUtil2.showToastText("请验证手机号码是否正确");
            return;
        }
        // The 1 is only the starting capacity; the map can grow to three keys.
        Map map = new HashMap(1);
        map.put("phone", phone);

        if (!TextUtils.isEmpty(imageCode)) {
            map.put("imageCode", imageCode);
        }

        if (!TextUtils.isEmpty(imgCaptchaHashing)) {
            map.put("imgCaptchaHashing", imgCaptchaHashing);
        }

        HttpUtil.getInstance().getMainApi().sendBindPhoneSmsNew(JsonParse.crateMapJson(map))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<BaseBeanV2>>() {
                    // Overridden without calling super, so this request only prints the error and
                    // closes the dialog.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<BaseBeanV2> bean) {
                        // There are two levels of status: the outer code must be 200 with data
                        // present, then an inner code of 0 means the SMS was sent.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            if (bean.getData().getCode() == 0) {
                                ToastUtil2.showToastText("发送验证码成功");
                                startCountTime();
                            } else {
                                // Created once and reused. The callback passes (hash, code), and
                                // the lambda swaps them to match this method's (imageCode,
                                // imgCaptchaHashing) order.
                                if (verificationCodeDialog == null) {
                                    verificationCodeDialog = new VerificationCodeDialog();
                                    verificationCodeDialog.setImageCodeCallback((imgCaptchaHashing1, imageCode1) -> requestVerificationCode(imageCode1, imgCaptchaHashing1));
                                }
                                if (verificationCodeDialog.isDialogShowing()) {
                                    verificationCodeDialog.dismiss();
                                }
                                verificationCodeDialog.showFromActivity(OpenWalletActivity.this);
                                // Each of these three inner codes loads a new image code. Any
                                // other non-zero code shows the dialog without loading one.
                                if (bean.getData().getCode() == 104001) {
                                    verificationCodeDialog.loadImageCode();
                                } else if (bean.getData().getCode() == 104002) {
                                    verificationCodeDialog.loadImageCode();
                                } else if (bean.getData().getCode() == 104003) {
                                    verificationCodeDialog.loadImageCode();
                                }
                                ToastUtil2.showToastText(bean.getData().getMsg());
                            }
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * The phone extra is read by initForm and decides whether the phone field is locked.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, OpenWalletActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


}
