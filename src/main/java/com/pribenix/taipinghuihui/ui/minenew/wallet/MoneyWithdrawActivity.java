/*
 * Lets the user withdraw wallet balance to a bank card. loadData asks MoneyWithdrawPresenter for
 * the card list, fee rate and withdrawable amount, which come back in onSuccess and fill the card
 * pager and the balance hint. Each edit of the amount enables the button and shows either the
 * balance or a fee worked out from rate. Pressing withdraw checks the balance and the selected
 * card, opens a CodeDialog and requests an SMS code. The dialog is handed reqWithdraw, which calls
 * submitWithdraw with the entered code. The fields mSelectCard, mWithdrawAmount, rate and dialog
 * carry state between these steps.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.BankCardPagerAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.CashierInputFilter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WithdrawCardBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.MoneyWithdrawPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.CodeDialog;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.ui.callback.rx.ResultCallback;
import app.util.SignUtils;
import app.util.ToastUtil2;
import app.util.LogUtils2;
import com.pribenix.taipinghuihui.util.BigDeUtil;
import app.ui.toast.ToastHelper;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 提现
 */
@SuppressLint("Registered")
public class MoneyWithdrawActivity extends BaseWithEmptyActivity implements ResultCallback<WithdrawCardBean> {

    /**
     * These view fields are assigned by MoneyWithdrawActivity_ViewBinding and set back to null by
     * its unbind, so they must not be used outside that window.
     */
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_withdraw_all)
    public TextView tvWithdrawAll;
    @BindView(R.id.et_withdraw_money)
    public EditText etWithdrawMoney;
    @BindView(R.id.btn_withdraw)
    public Button btnWithdraw;

    /**
     * mSelectCard is the card that submitWithdraw sends. It is set to the first card in onSuccess
     * and to the shown card on each page change. It stays null while no cards have loaded, and
     * showCodeDialog rejects that case.
     */
    public BankCardPagerAdapter mPagerAdapter;
    public BankCardBean mSelectCard;

    //提现是否可提现，默认false
    public boolean isCanWithdraw = false;
    //提现手续费,默认0.5%
    public double rate = 0.5;
    //可提现金额，默认0元
    public String mWithdrawAmount = "0";
    public MoneyWithdrawPresenter mPresenter;
    //验证码输入dialog
    public CodeDialog dialog;
    /**
     * Read from the "user_phone" preference with an empty default. An empty value makes
     * sendVerificationCode stop with a toast.
     */
    public String userMobile;
    /**
     * Both callbacks are created in setListeners and passed to CodeDialog, so they are null until
     * initViews has run.
     */
    public ValueCallback2<String> reqWithdraw;
    public VoidCallback reqValidCode;

    public static void start(Context context) {
        Intent in = new Intent(context, MoneyWithdrawActivity.class);
        context.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_activity_money_withdraw;
    }

    /**
     * initPager runs first because it creates the adapter, which the page listener reads, and the
     * presenter, which loadData uses.
     */
    @Override
    public void initViews() {
        setTitle("");
        initPager();
        setListeners();
    }

    public final void initPager() {
        mPagerAdapter = new BankCardPagerAdapter(this);
        mPresenter = new MoneyWithdrawPresenter(this);
        viewPager.setAdapter(mPagerAdapter);
        // ViewPager keeps up to five pages on each side of the current one alive instead of
        // recreating them.
        viewPager.setOffscreenPageLimit(5);
        // The mobile number is read once here, so a later change to the stored phone is not seen
        // by this screen.
        userMobile = SharedPreferenceUtil.getInstance().getString("user_phone", "");
    }

    public final void setListeners() {
        InputFilter[] filters = {new CashierInputFilter()};
        etWithdrawMoney.setFilters(filters);
        // Every change to the text runs onAmountChanged, including the setText calls made by
        // onAmountChanged itself and by fillAllAmount.
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onAmountChanged(editable.toString());
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils2.logDebug("position:" + position);
                // The position indexes the list that onSuccess gave the adapter.
                mSelectCard = mPagerAdapter.getItems().get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        reqWithdraw = new ValueCallback2<String>() {
            @Override
            public void callback(String validCode) {
                LogUtils2.logDebug("withdraw...");
                // Runs when the dialog hands back the entered code and sends the withdrawal
                // request with it.
                submitWithdraw(validCode);
            }
        };

        reqValidCode = new VoidCallback() {
            @Override
            public void callback() {
                // Requests a code of type 16 for userMobile. The same callback is also given to
                // CodeDialog.
                sendVerificationCode(16);
            }
        };
    }

    /**
     * 显示验证码输入框
     */
    public final void showCodeDialog() {

        // The balance is checked before the card. For example, with a balance of "200" and an
        // entry of 250, the "insufficient" error shows and no dialog opens.
        final double amount = Double.valueOf(etWithdrawMoney.getText().toString());
        if (Double.valueOf(mWithdrawAmount) < amount) {
            ToastHelper.showError("可提现金额不足");
            return;
        }
        if (mSelectCard == null) {
            ToastHelper.showError("请选择提现银行卡");
            return;
        }

        //弹出验证码输入框
        dialog = new CodeDialog(this, reqWithdraw, reqValidCode);
        // A new dialog is built on each press. The SMS request below shows it once the server
        // answers with code 200.
        dialog.showCodeInput(userMobile, 4);

        reqValidCode.callback();
    }

    @Override
    public void loadData(boolean refresh) {
        // The presenter was given this activity, so its result arrives in onSuccess.
        mPresenter.loadWithdrawCard(refresh);
    }

    /**
     * 金额变化处理
     *
     * @param amount 金额
     */
    public final void onAmountChanged(String amount) {
        // Only a positive number enables the button: "0.00" and an empty field both disable it.
        if (!TextUtils.isEmpty(amount)) {
            isCanWithdraw = Double.valueOf(amount) > 0;
        } else {
            isCanWithdraw = false;
        }
        btnWithdraw.setEnabled(isCanWithdraw);

        if (TextUtils.isEmpty(amount)) {
            tvWithdrawAll.setText(Html.fromHtml("可提现余额¥" + mWithdrawAmount + "，<font color='#B4282D'>全部提现</font>"));
            return;
        }

        // rate is a percentage, so it is divided by 100 first. For example, 1000 at rate 0.5 gives
        // 1000 × 0.005 = 5.0 as the fee.
        double n = Double.valueOf(amount);
        double temp = Double.valueOf(rate) / 100;
        // Below 100 the hint shows the balance again instead of a fee.
        if (n < 100) {//小于100时显示可提现余额
            tvWithdrawAll.setText(Html.fromHtml("可提现余额¥" + mWithdrawAmount + "，<font color='#B4282D'>全部提现</font>"));
        } else if (n >= 100 && n <= 50000) {
            double amt = BigDeUtil.mul(n, temp, 2);
            tvWithdrawAll.setText("提现手续费¥" + amt + "" + rate + "");
        } else {
            //大于限额，去掉最后输入的字符
            String result = amount.substring(0, amount.length() - 1);
            etWithdrawMoney.setText(result);
            etWithdrawMoney.setSelection(etWithdrawMoney.getText().length());
            ToastUtil2.showToastText("最大提现金额5万元");
        }
    }

    /**
     * 全部提现
     */
    public final void fillAllAmount() {
        // Setting the text first runs onAmountChanged. The hint is then overwritten with the fee
        // on the whole balance, even when that balance is below 100.
        String amount = mWithdrawAmount;
        etWithdrawMoney.setText(amount);
        etWithdrawMoney.setSelection(etWithdrawMoney.getText().length());
        double temp = Double.valueOf(rate) / 100;
        // The fee is worked out from the field's text, not mWithdrawAmount. If the watcher
        // shortened a balance above 50000, the fee follows the shortened amount.
        double amt = BigDeUtil.mul(Double.valueOf(etWithdrawMoney.getText().toString()), temp, 2);
        tvWithdrawAll.setText("提现手续费¥" + amt + "" + rate + "");
    }

    @Override
    public void onSuccess(WithdrawCardBean cardListBean) {
        // rate and the balance are always replaced. The cards are replaced only when the list is
        // non-empty, so an empty list keeps the earlier cards and selection.
        rate = cardListBean.getFeeRate();
        mWithdrawAmount = cardListBean.getCanWithdrawalAmt();
        if (cardListBean.getList() != null && cardListBean.getList().size() > 0) {
            mPagerAdapter.setItems(cardListBean.getList());
            mSelectCard = cardListBean.getList().get(0);
        }
        tvWithdrawAll.setText(Html.fromHtml("可提现余额¥" + mWithdrawAmount + "，<font color='#B4282D'>全部提现</font>"));
    }

    /**
     * 提交提现
     *
     * @param code 验证码
     */
    public final void submitWithdraw(final String code) {
        // The amount is sent as the raw field text. mSelectCard was checked to be non-null in
        // showCodeDialog before the dialog could call this.
        Map<String, Object> maps = new HashMap<>();
        maps.put("userBankId", mSelectCard.getUserBankId());
        maps.put("amount", etWithdrawMoney.getText().toString());
        maps.put("verificationCode", code);
        HttpUtil.getInstance().getMainApi()
                .applyWithdrawal(JsonParse.crateMapJson(maps))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On 200 the dialog closes and the screen finishes. Any other code shows
                        // the server message and leaves the dialog open for another try.
                        if (baseBean.getCode() == 200) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ToastHelper.showSuccess("");
                            finish();
                        } else {
                            ToastHelper.showError(baseBean.getMessage());
                        }
                    }
                });
    }

    //发送验证码
    public final void sendVerificationCode(final int who) {
        if (TextUtils.isEmpty(userMobile)) {
            ToastUtil2.showToastText("请确认手机号码是否正确");
            return;
        }

        // A fresh nonce (a UUID without hyphens) and the current millisecond time are signed
        // together with the type and mobile number. The same values are sent with the request so
        // that the sign matches them.
        String nonce = UUID.randomUUID().toString().replaceAll("-", "");
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = SignUtils.signForMobile(String.valueOf(who), userMobile, nonce, timestamp);

        HttpUtil.getInstance().getServiceApi()
                .getSmsVerify(who, userMobile, sign, nonce, timestamp)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 200) {
                            // The dialog is shown only when it is not already open. Repeat
                            // requests therefore do not stack dialogs.
                            if (!dialog.isShowing()) {
                                //显示输入框
                                dialog.show();
                            }
                        } else {
                            ToastUtil2.showToastText(baseBean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_withdraw_all, R.id.btn_withdraw})
    public void onWithdrawClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_all://全部提现
                fillAllAmount();
                break;
            case R.id.btn_withdraw://提现
                showCodeDialog();
                break;
        }
    }
}
