/*
 * Reads the ticket from the "card" extra and finishes at once when it is missing. Otherwise one
 * text view shows the meeting, its address, its time span and the code, plus the holder and phone
 * when a holder name exists. The submit button shows loading and asks the presenter to use the
 * card. showData then closes the screen on code 200 and otherwise shows the server's message as a
 * toast.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.presenter.CardCodeUsePresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.mvp.view.ListDataView;
import app.util.ToastUtil2;

/**
 * Use (check in) a meeting ticket that a scan or a typed code found: shows the ticket with its
 * meeting and holder, and "确认使用" checks it in at its meeting.
 */
public class CardCodeUseActivity extends BaseActivity implements ListDataView<BaseBean> {

    public ActivateCardBean card;
    public CardCodeUsePresenter presenter;

    public static void startActivity(Context context, ActivateCardBean card) {
        Intent intent = new Intent(context, CardCodeUseActivity.class);
        // The same "card" key is read back in onCreate.
        intent.putExtra("card", card);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_code_use_other);
        ((TextView) findViewById(R.id.tv_title)).setText("门票使用");
        card = (ActivateCardBean) getIntent().getSerializableExtra("card");
        // Without a ticket there is nothing to show or submit, so the screen closes before any
        // view is filled.
        if (card == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_card_use_info)).setText(card.getMeetingName()
                + "\n" + card.getMeetingAddress()
                + "\n" + card.getMeetingStartTime() + " - " + card.getMeetingEndTime()
                + "\n券码：" + card.getCode()
                + (card.getName() == null ? "" : "\n持有人：" + card.getName() + "  " + card.getMobile()));
        presenter = new CardCodeUsePresenter(this);
        // The presenter gets the meeting sid and the code once here, before any click, so every
        // submit sends this ticket.
        presenter.setSignAndCode(card.getMeetingSid(), card.getCode());
        findViewById(R.id.tv_card_use_submit).setOnClickListener(v -> {
            showLoading();
            presenter.useCard(false);
        });
    }

    @Override
    public void showData(BaseBean data) {
        // Loading is dismissed in both branches, so a failed check-in leaves the screen usable for
        // another try.
        dismissLoading();
        if (data.getCode() == 200) {
            ToastUtil2.showToastText("使用成功");
            finish();
        } else {
            ToastUtil2.showToastText(data.getMessage());
        }
    }

    /**
     * This screen has no empty or retry view, so both callbacks do nothing.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
