/*
 * Collects a recharge amount and moves on to OnlineRechargeCommitActivity once it is at least 100.
 * The text watcher recomputes canRecharge on every edit and enables the next button from it.
 * onNextStep reads the same flag and either passes the trimmed text on or shows a toast about the
 * minimum amount. loadData is empty.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.CashierInputFilter;

import app.util.ToastUtil2;

/**
 * @基本功能 在线充值
 */

public class OnlineRechargeActivity extends BaseWithEmptyActivity {

    @BindView(R.id.et_recharge_money)
    public EditText etRechargeMoney;
    @BindView(R.id.btn_next_step)
    public Button btnNextStep;

    /**
     * Stays false until the field holds a value of 100 or more, and it is reset on every edit.
     */
    public boolean canRecharge = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, OnlineRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yt_activity_online_recharge;
    }

    @Override
    public void initViews() {
        setTitle("");
        initAmountInput();
    }

    public final void initAmountInput() {
        // The same CashierInputFilter as the withdraw screen limits what can be typed.
        InputFilter[] filters = {new CashierInputFilter()};
        etRechargeMoney.setFilters(filters);
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //金额判断
                if (!TextUtils.isEmpty(s.toString())) {
                    double sVal = Double.valueOf(s.toString());
                    canRecharge = sVal >= 100;
                } else {
                    canRecharge = false;
                }
                btnNextStep.setEnabled(canRecharge);
            }
        });
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @OnClick({R.id.btn_next_step})
    public void onNextStep() {
        // The flag is checked again here, so a click with less than 100 entered only shows a
        // toast.
        if (canRecharge) {
            //金额满100，跳转下一步
            OnlineRechargeCommitActivity.start(this, etRechargeMoney.getText().toString().trim());
        } else {
            //金额小于100，Toast提示
            ToastUtil2.showToastText("充值金额100元起");
        }
    }
}
