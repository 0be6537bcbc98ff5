/*
 * onCreate reads the pre-order JSON from the intent, leaves at once when it holds no tickets, and
 * otherwise fills in the shop, one block per ticket and the total. submit checks the contact
 * fields and posts the order. On a 200 reply with a non-empty order id it opens
 * TicketsOrderDetailsActivity and closes itself. preOrder is set once in onCreate and read again
 * in submit and in the reply handler, so both depend on onCreate having passed its ticket check.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.event_bean.order.DetailsOrderBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.order.SureTicketOrderBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirm a ticket order (确认订单): shows the pre-order an H5 ticket page made ("make_order" in the
 * "bundle" extra: shop, tickets, amount), takes the contact's name and mobile and creates the
 * order; the new order's detail screen then offers payment.
 */
public class SureTicketsOrderActivity extends BaseActivity {

    /**
     * Set only in onCreate. After the check below it is non-null and has at least one ticket for
     * the rest of the screen's life.
     */
    public DetailsOrderBeanRoot.DataBean preOrder;
    public EditText etName;
    public EditText etMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_teckets_order);
        ((TextView) findViewById(R.id.tv_title)).setText("确认订单");
        etName = findViewById(R.id.et_sure_ticket_name);
        etMobile = findViewById(R.id.et_sure_ticket_mobile);
        // Pre-fills the mobile field with the saved "user_phone" value, or leaves it empty when
        // none is stored.
        etMobile.setText(SharedPreferenceUtil.getInstance().getString("user_phone", ""));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Each step yields null when the one before is missing. No bundle, no "make_order" string,
        // a null parse result or a root without data all leave preOrder null and fall into the
        // check below.
        String json = bundle == null ? null : bundle.getString("make_order");
        DetailsOrderBeanRoot root = json == null ? null : GsonUtils.fromJson(json, DetailsOrderBeanRoot.class);
        preOrder = root == null ? null : root.getData();
        // An empty ticket list is refused as well as null, because the success handler takes
        // tickets.get(0).
        if (preOrder == null || preOrder.getTickets() == null || preOrder.getTickets().isEmpty()) {
            ToastUtil2.showToastText("门票信息有误，请稍后再试");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_sure_ticket_shop)).setText(preOrder.getShopName());
        StringBuilder info = new StringBuilder();
        for (DetailsOrderBeanRoot.DataBean.TicketsBean t : preOrder.getTickets()) {
            // Puts a line break between tickets but not before the first. Each ticket takes two
            // lines: name, date and address, then price and count, for example "¥50 ×2".
            if (info.length() > 0) info.append('\n');
            info.append(t.getName()).append("  ").append(t.getDateStr()).append("|").append(t.getAddress())
                    .append("\n¥").append(t.getUnitPrice()).append(" ×").append(t.getNumber());
        }
        ((TextView) findViewById(R.id.tv_sure_ticket_info)).setText(info);
        ((TextView) findViewById(R.id.tv_sure_ticket_amount)).setText("合计：¥" + preOrder.getAmount());
        findViewById(R.id.tv_sure_ticket_submit).setOnClickListener(v -> submit());
    }

    public final void submit() {
        String name = etName.getText().toString().trim();
        // Only plain spaces are removed, so "138 0013 8000" becomes the eleven characters
        // "13800138000". Other characters stay and count towards the length.
        String mobile = etMobile.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(name)) {
            ToastUtil2.showToastText("请填写联系人姓名");
            return;
        }
        // Length is the only check. Any 11 characters pass, while 10 or 12 are refused.
        if (mobile.length() != 11) {
            ToastUtil2.showToastText("手机号码不正确");
            return;
        }
        // Each ticket is sent as meetingSid and number only. Shop, prices and amount are not part
        // of the body, for example
        // {"tickets":[{"meetingSid":"m1","number":2}],"userName":"…","mobile":"…"}.
        List<Map<String, Object>> tickets = new ArrayList<>();
        for (DetailsOrderBeanRoot.DataBean.TicketsBean t : preOrder.getTickets()) {
            Map<String, Object> ticket = new HashMap<>();
            ticket.put("meetingSid", t.getMeetingSid());
            ticket.put("number", t.getNumber());
            tickets.add(ticket);
        }
        Map<String, Object> order = new HashMap<>();
        order.put("tickets", tickets);
        order.put("userName", name);
        order.put("mobile", mobile);
        // The indicator opened here is dismissed in both onError and onNext, so either reply
        // closes it.
        showLoading();
        HttpUtil.getInstance().postJsonToTicket(GsonUtils.toJson(order))
                .subscribe(new ToastErrorObserver<SureTicketOrderBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // The parent's error handling runs first. The screen stays open, so the
                        // user can submit again.
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onNext(SureTicketOrderBean bean) {
                        dismissLoading();
                        // A non-200 code and an empty order id both count as failure: the server's
                        // message is shown and the form stays open.
                        if (bean.getCode() != 200 || TextUtils.isEmpty(bean.getData())) {
                            ToastUtil2.showToastText(bean.getMessage());
                            return;
                        }
                        Intent intent = new Intent(SureTicketsOrderActivity.this, TicketsOrderDetailsActivity.class);
                        intent.putExtra("order_id", bean.getData());
                        // Only the first ticket's meetingSid is passed, even when the order holds
                        // several. The key is "meetting_id", the same key
                        // TicketsOrderActivity.openDetail writes.
                        intent.putExtra("meetting_id", preOrder.getTickets().get(0).getMeetingSid());
                        startActivity(intent);
                        // Finishing removes the form from the back stack, so going back from the
                        // details does not return to a form whose order already exists.
                        finish();
                    }
                });
    }
}
