/*
 * Shows the outcome for a scanned ticket that could not be used: for an "Inactive" state it shows
 * the card code in the not-activated layout, and for an "Invalid" state or a meeting sid that
 * differs from the card's own it shows the no-field layout.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.util.StringUtils;

/**
 * 激活结果
 */
public class ScanCodeResultActivity extends BaseWithEmptyActivity {

    @BindView(R.id.ll_nofield)
    public LinearLayout llNofield;
    @BindView(R.id.ll_no_activation)
    public LinearLayout llNOActivation;
    @BindView(R.id.tv_card_code)
    public TextView tvCardCode;

    public ActivateCardBean card;

    /**
     * The extra keys "meetingSid" and "activate_card" must match the ones read in initViews.
     */
    public static void start(Context context, String meetingSid, ActivateCardBean scanCardCode) {
        Intent intent = new Intent(context, ScanCodeResultActivity.class);
        intent.putExtra("meetingSid", meetingSid);
        intent.putExtra("activate_card", scanCardCode);
        context.startActivity(intent);
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_code_result;
    }

    @Override
    public void initViews() {
        setTitle("");
        // The card extra must be present, since its state is read straight away.
        card = (ActivateCardBean) getIntent().getSerializableExtra("activate_card");
        String meetingSid = getIntent().getStringExtra("meetingSid");
        String state = card.getState();
        // An inactive card shows its code passed through StringUtils.insertSeparator with a group
        // size of 4 and a space as separator.
        if ("Inactive".equals(state)) {
            llNOActivation.setVisibility(View.VISIBLE);
            llNofield.setVisibility(View.GONE);
            tvCardCode.setText("卡券：" + StringUtils.insertSeparator(4, " ", card.getCode()));
        } else if ("Invalid".equals(state) || !TextUtils.equals(meetingSid, card.getMeetingSid())) {
            llNOActivation.setVisibility(View.GONE);
            llNofield.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.commit)
    public void onCommit() {
        finish();
    }
}
