/*
 * Shows one bound card passed in through the intent and lets the user remove it. start packs the
 * card as a serializable extra under "card", and initView reads it back. initView titles the page
 * with the bank name, picks the type label from bankType ("1" gives the first label, any other
 * value the second) and shows only the stored digits behind a mask. Unbinding posts the card's
 * userBankId; a 200 reply shows a notice and closes the page.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BankCardBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.HashMap;
import java.util.Map;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * One bound bank card: bank, type and last digits, and unbinding it from the wallet.
 */
public class BankCardDetailActivity extends BaseCommActivity {

    /**
     * Set in initView from the intent; unbind reads its id, so initView must have run before any
     * unbind.
     */
    public BankCardBean card;

    public static void start(Activity activity, BankCardBean card) {
        Intent intent = new Intent(activity, BankCardDetailActivity.class);
        intent.putExtra("card", card);
        activity.startActivity(intent);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_bank_card_detail_mine;
    }

    @Override
    protected void initView() {
        // Requires the "card" extra; start always supplies one.
        card = (BankCardBean) getIntent().getSerializableExtra("card");
        setPageTitle(card.getBankName());
        ((TextView) findViewById(R.id.tv_mine_card_type)).setText(TextUtils.equals("1", card.getBankType()) ? "储蓄卡" : "信用卡");
        ((TextView) findViewById(R.id.tv_mine_card_no)).setText(TextUtils.isEmpty(card.getBankNo()) ? "" : "**** **** **** " + card.getBankNo());
        findViewById(R.id.tv_mine_card_unbind).setOnClickListener(v -> unbind());
    }

    public final void unbind() {
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent, wrapped as JSON by crateMapJson.
        params.put("userBankId", card.getUserBankId());
        HttpUtil.getInstance().getMainApi().unbindBankCard(JsonParse.crateMapJson(params))
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>() {
                    @Override
                    public void onNext(ResponseBean<String> response) {
                        // Any other code keeps the page open and shows the server's message;
                        // transport errors go to ToastErrorObserver instead.
                        if (response.getCode() == 200) {
                            ToastUtil2.showToastText(getString(R.string.mine_card_unbound));
                            finish();
                        } else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }
                });
    }
}
