/*
 * Shows one ticket order's details and lets the user pay, open its voucher screen or start a
 * cancellation. initViews reads the order id from the intent, creates the presenter and asks it to
 * load. The presenter calls back into showOrderDetail, which fills the bound views, stores
 * meetingId and needAmount for the click handlers and restarts the payment countdown. The payment
 * and cancellation screens are opened for result with codes 1005 and 1004; returning from either,
 * or the activity restarting, reloads the detail. needResultUpdate, set by those two buttons,
 * makes closing this screen report result 256 instead of 200.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.event_bean.order.DetailsOrderBeanRoot;
import com.pribenix.taipinghuihui.ui.event.CardVoucherActivity;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.ToastUtil2;

public class TicketsOrderDetailsActivity extends BaseWithEmptyActivity implements View.OnClickListener {

    public TicketsOrderDetailPresenter presenter;
    /**
     * Server rest time in seconds times 1000; a value of 0 or less means no countdown is started.
     */
    public int restTimeMillis;//剩余支付时间毫秒数

    public String orderId;
    public String meetingId;
    /**
     * At most one timer is kept: showOrderDetail cancels the old one before creating a new one,
     * and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Order amount from the last detail that had tickets; it stays null until then, and while null
     * the pay button only records the click.
     */
    public String needAmount;
    /**
     * Set when the pay or cancel button is pressed; from then on every way of closing reports
     * result 256 so the caller can refresh.
     */
    public boolean needResultUpdate;
    @BindView(R.id.iv_order_detail_back)
    public TextView titleBack;
    @BindView(R.id.iv_orderdetails_fanhui)
    public TextView titleContent;
    @BindView(R.id.tv_order_details_orderid)//订单编号
    public TextView tvOrderId;
    @BindView(R.id.tv_orderdetail_state)//订单状态
    public TextView tvOrderState;
    @BindView(R.id.tv_order_detail_address)//联系人信息
    public TextView tvOrderAddress;
    @BindView(R.id.tv_order_details_quannumber)//门票个数
    public TextView tvQuanNum;
    @BindView(R.id.tv_order_details_quanname)//商家名字
    public TextView tvShopName;
    @BindView(R.id.image_order_details_icon)//商品图片
    public ImageView ivIcon;
    @BindView(R.id.tv_order_details_tickettitle)//商品名字
    public TextView tvTicketTitle;
    @BindView(R.id.tv_order_details_tickettime)//商品时间
    public TextView tvTicketTime;
    @BindView(R.id.tv_order_details_tickprice)//商品价格
    public TextView tvTicketPrice;
    @BindView(R.id.tv_order_details_tickettongji)//商品数量
    public TextView tvTicketNum;
    @BindView(R.id.tv_order_details_method)//支付方式
    public TextView tvPayWay;
    @BindView(R.id.tv_order_details_amount)//实际付款
    public TextView tvAmout;
    @BindView(R.id.tv_order_details_create_time)//下单时间
    public TextView tvXianDanTime;
    @BindView(R.id.tv_order_details_paytime)//付款时间
    public TextView tvPayTime;
    @BindView(R.id.tv_order_liushui_code)//流水号
    public TextView tvLiuShuiCode;
    @BindView(R.id.tv_order_shipay)//实际付款
    public TextView tvOrderShiPay;
    @BindView(R.id.tv_ticket_time)
    public TextView tvTime;//剩余支付时间
    /**
     * Voucher row; it opens CardVoucherActivity just like btn_go_quan and is hidden while the
     * order is unpaid.
     */
    @BindView(R.id.rl_goquan)
    public View goQuan;
    @BindView(R.id.tv_meetingCode)//会议编码
    public TextView tvMeetingCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tickets_order_details;
    }

    /**
     * Loading is started from initViews and onRestart instead of here.
     */
    @Override
    public void loadData(boolean isFirstRefresh) {

    }

    @Override
    public void initViews() {
        // Must run before the presenter loads, because the request uses the orderId read here.
        readIntentExtras();
        presenter = new TicketsOrderDetailPresenter(this);
        presenter.loadOrderDetail(orderId);

        titleContent.setText("订单详情");
        // Shows the id from the intent straight away; the detail response does not overwrite it.
        tvOrderId.setText(orderId);

        titleBack.setOnClickListener(this);
        // The pay, voucher and cancel buttons get their listeners only in showOrderDetail, so they
        // do nothing until a detail with tickets has loaded.
        goQuan.setOnClickListener(this);
    }

    /**
     * 取消倒计时器
     */
    public final void cancelCountdown() {
        // Nulling the field lets showOrderDetail and onFinish call this more than once with no
        // further effect.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void readIntentExtras() {
        // The direct "order_id" extra wins; the bundle is only read when that extra is absent.
        orderId = getIntent().getStringExtra("order_id");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (orderId == null && bundle != null) {
            // push 51 and the message centre pass the order id in a "bundle" extra (NavigatorUtils.startAppActivity)
            orderId = bundle.getString("order_id");
        }
        // Read under the key "meetting_id"; showOrderDetail later replaces it with the order's
        // meeting id from the server.
        meetingId = getIntent().getStringExtra("meetting_id");
    }


    @Override
    public void finish() {
        // Result 256 tells the caller the order may have changed and 200 that it was only viewed;
        // every finish path passes through here, so this is the result the caller receives.
        setResult(needResultUpdate ? 256 : 200);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004 returns from cancellation and 1005 from payment; both reload whatever the
        // resultCode, and other request codes are ignored.
        switch (requestCode) {
            case 1004:
            case 1005:
                presenter.loadOrderDetail(orderId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (needResultUpdate) {
            setResult(256);
        }

        super.onBackPressed();
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_detail_back:
                if (needResultUpdate) {
                    setResult(256);
                }

                finish();
                break;
            case R.id.btn_order_pay://立即支付/再次支付
                // Set before the amount check, so even a click with no amount makes closing report
                // 256.
                needResultUpdate = true;
                Intent intent = new Intent(this, PayChannelActivity.class);
                Bundle bundle = new Bundle();
                if (needAmount == null) {
                    // Early returns record the click themselves, because they skip the shared
                    // tracking call at the end.
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                bundle.putString("orderId", orderId);
                bundle.putString("needamount", needAmount);
                bundle.putString("from", "2");
                bundle.putBoolean("is_ticket", true);
                intent.putExtra("bundle", bundle);

                startActivityForResult(intent, 1005);
                break;
            case R.id.btn_go_quan:
                // meetingId is the server value once a detail has loaded, otherwise the intent
                // extra.
                CardVoucherActivity.start(this, meetingId, 2, orderId);
                break;
            case R.id.btn_order_detail_delete_order://取消 取消门票订单
                needResultUpdate = true;
                // A null or empty id stops before the return screen opens, but needResultUpdate
                // stays set.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil2.showToastText("orderId is not exist");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                intent = new Intent(this, GoodsReturnActivity.class);
                bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putBoolean("is_ticket", true);
                intent.putExtra("bundle", bundle);

                startActivityForResult(intent, 1004);
                break;
            case R.id.rl_goquan:
                CardVoucherActivity.start(this, meetingId, 2, orderId);
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer updates tvTime after the activity is destroyed.
        cancelCountdown();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches the order each time the activity returns to the foreground after being
        // stopped.
        presenter.loadOrderDetail(orderId);
    }

    public void showOrderDetail(DetailsOrderBeanRoot root) {
        // meetingId, state and contact are set before the ticket check, so they update even when
        // the order has no tickets.
        meetingId = root.getData().getMeetingSid();
        tvOrderState.setText(root.getData().getOrderStateName());

        String userName = root.getData().getUserName();
        String mobile = root.getData().getMobile();
        tvOrderAddress.setText("\ue625  " + userName + "  " + mobile);

        // With no tickets the method stops here, leaving needAmount, the listeners, the countdown
        // and the button visibility as they were.
        if (root.getData().getTickets() == null || root.getData().getTickets().size() == 0) {
            ToastUtil2.showToastText("暂时没有门票信息");
            return;
        }
        needAmount = root.getData().getAmount();
        // Only the first ticket is shown; its count and unit price fill the ticket rows.
        DetailsOrderBeanRoot.DataBean.TicketsBean ticketsBean = root.getData().getTickets().get(0);
        tvQuanNum.setText(ticketsBean.getNumber() + "张");
        tvShopName.setText("\ue693  " + root.getData().getShopName());
        GlideHelper.logAndLoadListImage(this, ticketsBean.getImagePath(), ivIcon);
        tvTicketTitle.setText(ticketsBean.getName());
        String meetingCode = ticketsBean.getMeetingCode();
        // A null or empty meeting code shows the placeholder text instead.
        meetingCode = TextUtils.isEmpty(meetingCode) ? "暂无" : meetingCode;
        tvMeetingCode.setText(String.format("会议编码：%s", meetingCode));
        tvTicketTime.setText(ticketsBean.getDateStr() + "|" + ticketsBean.getAddress());
        tvTicketPrice.setText("\u00A5" + ticketsBean.getUnitPrice());
        tvTicketNum.setText("×" + String.valueOf(ticketsBean.getNumber()));
        tvPayWay.setText(root.getData().getPayChannelName());

        tvAmout.setText("¥" + root.getData().getAmount());

        tvXianDanTime.setText(root.getData().getCreatedTime());
        tvPayTime.setText(root.getData().getPayTime());
        tvLiuShuiCode.setText(root.getData().getPaymentId());
        tvOrderShiPay.setText("¥" + root.getData().getAmount());
        // Listeners are attached only once data exists; the PayPending case attaches the pay
        // listener again below.
        findViewById(R.id.btn_order_pay).setOnClickListener(this);
        findViewById(R.id.btn_go_quan).setOnClickListener(this);
        findViewById(R.id.btn_order_detail_delete_order).setOnClickListener(this);

        //计算待支付剩余时间，并开始倒计时
        cancelCountdown();
        // The cancelCountdown call above keeps a reload from leaving two timers running; e.g. a
        // rest time of 125 seconds becomes 125000 ms.
        restTimeMillis = root.getData().getRestTime() * 1000;

        if (restTimeMillis > 0) {
            tvTime.setVisibility(View.VISIBLE);
            SpannableString string = new SpannableString(getString(R.string.canliye_shijian));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
            // Colours the text from index 10 to the end red for the display shown before the first
            // tick.
            string.setSpan(colorSpan, 10, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTime.setText(string);

            // Ticks every second; each tick rebuilds the label from the string resource plus the
            // remaining time in a font tag.
            countDownTimer = new CountDownTimer(restTimeMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    Spanned countdownText = Html.fromHtml(getString(R.string.canliye_shijian) + "<font color='#B4282D'>" + formatTime((int) millisUntilFinished) + "</font>");
                    tvTime.setText(countdownText);
                }

                @Override
                public void onFinish() {
                    Spanned countdownText = Html.fromHtml(getString(R.string.canliye_shijian) + "<font color='#B4282D'>" + "00:00" + "</font>");
                    tvTime.setText(countdownText);

                    cancelCountdown();
                    // When time runs out the pay button is hidden; the order itself is not
                    // reloaded.
                    TicketsOrderDetailsActivity.this.findViewById(R.id.btn_order_pay).setVisibility(View.GONE);
                }
            };

            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }
        // Default: pay hidden and voucher button shown, even while the countdown runs; only the
        // two unpaid states below reverse this, and they also hide the voucher row.
        findViewById(R.id.btn_order_pay).setVisibility(View.GONE);
        findViewById(R.id.btn_go_quan).setVisibility(View.VISIBLE);

        // Any other state keeps the default buttons.
        switch (root.getData().getOrderState()) {
            case "Processing":

                findViewById(R.id.btn_order_pay).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_go_quan).setVisibility(View.GONE);
                goQuan.setVisibility(View.GONE);
                break;
            case "PayPending":
                findViewById(R.id.btn_order_pay).setOnClickListener(this);
                findViewById(R.id.btn_order_pay).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_go_quan).setVisibility(View.GONE);
                goQuan.setVisibility(View.GONE);
                break;
        }

        //可退款
        if (root.getData().drawbackEnable) {
            if ("Closed".equals(root.getData().getOrderState())) {

            }
        }
        //           退款状态
        if (root.getData().refundStateDesc != null && !"".equals(root.getData().refundStateDesc)) {
            TextView tv_state = findViewById(R.id.tv_tuikuan_status);
            tv_state.setText(root.getData().refundStateDesc);

            if ("同意退款".equals(root.getData().refundStateDesc)) {
                findViewById(R.id.btn_order_detail_delete_order).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 格式化时间显示
     *
     * @param millisecond 毫秒
     */
    public final String formatTime(long millisecond) {
        // The cast applies before the division; e.g. 125000 ms gives time 125, minute 2, second 5,
        // shown as "2:05". Minutes are not padded and can exceed 59.
        int time = (int) millisecond / 1000;
        int minute = time / 60;
        int second = time % 60;

        return minute + ":" + (second < 10 ? "0" + second : second);
    }
}
