/*
 * Lists the tickets of one ticket order. startActivity packs the order sid, a type and the tapped
 * position into the Intent. onCreate reads them back, attaches TextRowAdapter to the list, shows
 * the loading indicator and starts CardRollPresenter. The answer arrives in showData, which writes
 * the meeting header, rebuilds the rows and scrolls to the tapped ticket. A failed answer only
 * shows the server message.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.audit.TextRowAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.CardRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardVoucherBean;
import com.pribenix.taipinghuihui.ui.event.bean.TicketListBean;
import com.pribenix.taipinghuihui.ui.event.presenter.CardRollPresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.mvp.view.ItemDataView;
import app.util.ToastUtil2;

/**
 * The tickets (卡券) of one ticket order, each with its code, validity and whether it is active;
 * opened on the ticket the user tapped.
 */
public class CardRollActivity extends BaseActivity implements ItemDataView<CardRootBean> {

    /**
     * Created with the field, so onCreate can attach it before any data arrives; showData refills
     * this same instance on every answer.
     */
    public TextRowAdapter adapter = new TextRowAdapter();
    public RecyclerView recyclerView;
    public int position;

    public static void startActivity(Context context, String orderSid, int type, int position) {
        Intent intent = new Intent(context, CardRollActivity.class);
        intent.putExtra("order_sid", orderSid);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_roll_other);
        ((TextView) findViewById(R.id.tv_title)).setText("我的卡券");
        // A missing extra gives 0, and a negative value is raised to 0, so the scroll in showData
        // never sees a negative index.
        position = Math.max(0, getIntent().getIntExtra("position", 0));
        recyclerView = findViewById(R.id.rv_card_roll);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showLoading();
        // If the Intent has no "type" extra, 2 is used; the loading indicator shown just above is
        // dismissed at the top of showData.
        new CardRollPresenter(this, getIntent().getStringExtra("order_sid"), getIntent().getIntExtra("type", 2)).loadRollData(false);
    }

    @Override
    public void showData(CardRootBean data) {
        dismissLoading();
        CardVoucherBean voucher = data.getData();
        // A non-200 code or a missing body leaves the header and any earlier rows as they were and
        // only toasts the message.
        if (data.getCode() != 200 || voucher == null) {
            ToastUtil2.showToastText(data.getMessage());
            return;
        }
        ((TextView) findViewById(R.id.tv_card_roll_meeting)).setText(voucher.getName() + "\n" + voucher.getAddress()
                + "\n" + voucher.getStartTime() + " - " + voucher.getEndTime());
        // Clearing first means a repeated answer replaces the rows instead of appending a second
        // copy of each ticket.
        adapter.clear();
        if (voucher.getTicketList() != null) {
            for (TicketListBean t : voucher.getTicketList()) {
                // Each ticket becomes one three-line text row, for example "券码：A001", its name,
                // then "已激活" or "未激活"; a null ticket list gives no rows.
                adapter.add("券码：" + t.getCode() + "\n" + t.getName() + "\n" + (t.isActive() ? "已激活" : "未激活"), null);
            }
        }
        adapter.notifyDataSetChanged();
        // Keeps the index inside the list: position 5 with 3 rows gives min(5, 2) = 2, and with no
        // rows gives min(5, max(0, -1)) = 0.
        recyclerView.scrollToPosition(Math.min(position, Math.max(0, adapter.getItemCount() - 1)));
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
