/*
 * Runs the online payment screen for one order. At start it reads the order extras, loads the
 * payable amount, the rebate-point (惠点) status, the channel list and the wallet balance, then
 * ranks the channels and preselects the first. The pay button sends the chosen channel down one of
 * three paths: a WeChat mini program launch, a zero-amount server payment, or a six-digit
 * verification-code flow for wallet and real-name payments. Every path ends in queryOrderStatus,
 * which polls the pay state through the Handler until it gets Success, hits the poll cap, or is
 * told to wait for WeChat; goToResultPage then picks the result screen. The async callbacks share
 * state through mutable fields (needAmount, coinAmount, selectedChannel, applyRechargeBean,
 * isWaitingResult), and EventBus delivers the WeChat result and the bank-binding refresh.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.bean.mall.ordersend.WeixinpayBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.pay.PayResultAcitivity;
import com.pribenix.taipinghuihui.ui.mall.pay.PayTicketResultAcitivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.PayChannelAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.BalanceBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.WalletPay;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.PayChannelPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LongCodeDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.model.IndexHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.RequestObserver;
import app.util.DecimalCalc;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;
import widget.dialog.MessageDialog;
import widget.popup.ArrowPopupWindow;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public class PayChannelActivity extends BaseWithEmptyActivity implements RequestObserver<List<PayChannelBean>>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.switch_compat)
    public SwitchCompat switchCompat;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.iv_coin_des)
    public ImageView ivCoinDes;
    @BindView(R.id.layout_coin_des)
    public LinearLayout layoutCoinDes;
    @BindView(R.id.tv_gold)
    public TextView tvGold;
    @BindView(R.id.tv_all_gold)
    public TextView tvAllGold;
    @BindView(R.id.layout_coin)
    public LinearLayout layoutCoin;
    @BindView(R.id.tv_need_pay)
    public TextView tvNeedPay;
    @BindView(R.id.line_coin)
    public View lineCoin;
    @BindView(R.id.layout_coin_btn)
    public LinearLayout layoutCoinBtn;
    /**
     * Created lazily on the first tap of layoutCoinDes and reused for later taps.
     */
    public ArrowPopupWindow coinDesDialog;
    public String orderId;
    public String from;
    /**
     * Order total as a decimal string, first read from the extras and then replaced by a non-empty
     * loadPayAmount result; BigDecimal and Double parse it, so it must be numeric by the time
     * amounts are computed.
     */
    public String needAmount;
    public String groupSid;
    /**
     * Starts empty and is overwritten only by non-empty values from the pay-state response, so an
     * earlier value survives a later response that lacks one.
     */
    public String sysOrderIdStr = "";
    public String subOrderType;
    public WeixinpayBean weixinPayBean;
    /**
     * Filled by the wallet and real-name pay responses; its paymentId and tradeNo are what
     * submitVerificationCode sends, and that method returns early while this is null.
     */
    public ApplyRechargeBean applyRechargeBean;
    /**
     * Stays 0 until a pay-state or zero-amount response carries an id; it reaches the result page
     * as a string, so it arrives as "0" when none came.
     */
    public long sysOrderId;

    public LongCodeDialog longCodeDialog;
    /**
     * Rebate points applied to this payment, as a decimal string; "0" whenever the switch is off
     * or points are unsupported. updateAmountViews subtracts it from needAmount, and every pay
     * request sends it.
     */
    public String coinAmount = "0";
    public boolean isSubGoods;
    public boolean isTicket;
    /**
     * Set by the pay button; onResume re-queries the order only after this is true.
     */
    public boolean payClicked;
    public boolean isWalletGroup;
    public BalanceBean balanceBean;
    public boolean isGroup;
    public PayChannelPresenter presenter;
    public PayChannelAdapter payChannelAdapter;
    public String miniAppId;
    /**
     * Set either by a tap on a channel or by sortChannels' preselection; submitPay does nothing
     * while it is null.
     */
    public PayChannelBean selectedChannel;
    /**
     * The presenter's list, reordered in place by sortChannels and then handed to the adapter.
     */
    public List<PayChannelBean> payChannels;
    public CoinStatusBean coinStatus;
    /**
     * True after the mini program is launched. While it is true, a Pending status stops polling
     * instead of rescheduling. onResume uses it to re-query when the user comes back, and the
     * WeChat event clears it before querying.
     */
    public boolean isWaitingResult;
    /**
     * Starts at 1 and grows by one for each Handler-driven poll; queryOrderStatus stops
     * rescheduling once it reaches 20.
     */
    public int queryCount = 1;
    public String spuSid;

    /**
     * Delay, in milliseconds, before goToResultPage opens a result screen.
     */
    public static int resultDelayMs = 100;

    public LoadingDialog loadingDialog;
    /**
     * Detached in onDestroy when set; launchMiniProgram creates its own local API instance.
     */
    public IWXAPI wxApi;
    /**
     * Built in bindListeners and handed to each new LongCodeDialog: the entered code goes to
     * submitVerificationCode, and the verify callback runs payByType.
     */
    public ValueCallback2<String> codeCallback;
    public VoidCallback verifyCallback;
    /**
     * 微信支付结果处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatEvent(IndexHolder holder) {
        // Only an IndexHolder with index 1 is handled; clearing isWaitingResult first means a
        // Pending answer keeps polling instead of stopping.
        if (holder != null && holder.getIndex() == 1) {
            isWaitingResult = false;
            showLoadingDialog();
            queryOrderStatus();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event != null && event.equals("bindBankCallback")) {
            presenter.loadPayChannels(true);
            TaipingApplication.getInstance().setBannerCount(0);
        }
    }

    /**
     * Drives polling: queryOrderStatus posts message 2 one second ahead while the order is
     * Pending, and each such message queries again and bumps queryCount. goToResultPage also posts
     * delayed navigation here, and onDestroy clears everything still pending.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    queryOrderStatus();
                    queryCount++;
                    break;
            }
        }
    };
    @Override
    public void loadData(boolean isLoadMore) {
        // The loading dialog shown here is dismissed by the presenter error callback or by
        // loadBalance's completion or error.
        showLoadingDialog();
        // loadPayChannels hands the list to onNext, which loads the balance before sorting.
        presenter.setUseChannel("1");
        presenter.loadPayChannels(false);
    }
    /**
     * Callers put all order data in a nested Bundle under the "bundle" key, which initExtras reads
     * back.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PayChannelActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_channel;
    }
    @Override
    public void initViews() {
        setTitleWithBack("在线支付", v -> {
            showLeaveConfirm();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        initExtras();
        bindListeners();
        EventBus.getDefault().register(this);
    }

    /**
     * 整合所有金额显示：余额/订单金额/最终需支付金额
     */
    public final void updateAmountViews() {
        String lastPay = DecimalCalc.subtractFormatted(needAmount,coinAmount);
        if (new BigDecimal(lastPay).doubleValue() > 0) {
            tvNeedPay.setText(DecimalCalc.subtractFormatted(needAmount,coinAmount));
            tvGold.setText(coinAmount);
        } else {
            tvNeedPay.setText("0.00");
            tvGold.setText(needAmount);
        }
        // sortChannels reads tvNeedPay's text, so that text must already be set above.
        sortChannels();
    }

    /**
     * Tap rules for a channel. A tap is ignored when parentClick is false, or when click is false;
     * in the second case type "4" also shows an insufficient-balance toast. Type "1" opens the
     * wallet or bind-card screen without changing the selection. Any other type becomes the only
     * checked channel.
     */
    public final void bindListeners() {
        payChannelAdapter.setOnItemClickListener((view, position) -> {
            // sortChannels clears parentClick on every item and sets it again only when an amount
            // is due, so taps do nothing on a zero-amount order.
            if(!payChannelAdapter.getData().get(position).isParentClick()){
                return; //判断是否可点击
            }
            if(!payChannelAdapter.getData().get(position).isClick()){
                if(TextUtils.equals("4", payChannelAdapter.getData().get(position).getPayType())){
                    ToastUtil2.showToastText("账户余额不足，请使用其他支付方式");
                }
                return;
            }
            if (TextUtils.equals("1", payChannelAdapter.getData().get(position).getPayType())) {
                openWalletOrBindCard();
            } else {
                uncheckAllChannels();
                PayChannelBean payChannel = payChannelAdapter.getData().get(position);
                selectedChannel = payChannel;
                // isClick() was checked above, so this always marks the tapped channel as checked.
                payChannel.setCheck(payChannel.isClick());
                payChannelAdapter.notifyDataSetChanged();
            }
        });
        codeCallback = vcode -> submitVerificationCode(vcode);
        verifyCallback = () -> payByType();
    }


    public final void initExtras() {
        // A missing bundle leaves every field unset, so the total below shows "0".
        Bundle extra = getIntent().getBundleExtra("bundle");
        if (extra != null) {
            orderId = extra.getString("orderId");
            from = extra.getString("from");
            needAmount = extra.getString("needamount");
            isSubGoods = extra.getBoolean("isSubGoods", false);
            isTicket = extra.getBoolean("is_ticket", false);
            extra.getBoolean("group", false);
            spuSid = extra.getString("spuSid");
        }

        tvTotalPrice.setText(TextUtils.isEmpty(needAmount) ? "0" : needAmount);
        // The presenter and adapter are created here, before anything that uses them.
        presenter = new PayChannelPresenter(this);
        payChannelAdapter = new PayChannelAdapter(this);
        // The listener is attached before checkCoinSupport's setChecked calls, so those
        // programmatic changes also run onCheckedChanged.
        switchCompat.setOnCheckedChangeListener(this);
        sysOrderId = 0;
        tvNeedPay.setText(needAmount);
        RecyclerViewHelper.setupRecyclerView(this, rv, payChannelAdapter);

        //coin description
        layoutCoinDes.setOnClickListener(v -> {
            if (coinDesDialog == null) {
                coinDesDialog = new ArrowPopupWindow(this);
            }
            coinDesDialog.showAtCenter(ivCoinDes);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        //Resolve pay amount
        if (!isSubGoods && !isTicket) {
            presenter.loadPayAmount(from, orderId, new PayChannelPresenter.PayAmountListener() {
                @Override
                public void onPayAmountStart() {
                    multipleStatusView.showLoadingDefault();
                }

                @Override
                public void onPayAmountResult(String orderAmount) {
                    multipleStatusView.showContentView();
                    // An empty result keeps the extras amount; the amounts are refreshed either
                    // way.
                    if (!TextUtils.isEmpty(orderAmount)) {
                        needAmount = orderAmount;
                        tvTotalPrice.setText(needAmount);
                    }
                    updateAmountViews();
                }
            });
        }

        //coin support
        presenter.checkCoinSupport(from, orderId, new PayChannelPresenter.CoinSupportListener() {
            @Override
            public void onCoinFailed() {
                // On failure the switch is disabled and zero points are applied.
                coinAmount = "0";
                switchCompat.setChecked(false);
                switchCompat.setEnabled(false);
                tvGold.setText(coinAmount);
                tvAllGold.setText("共：0惠点");
                updateAmountViews();
            }

            @Override
            public void onCoinSupport(CoinStatusBean coinStatusBean) {

                // Points are used only when the balance is non-empty, enabled and positive; then
                // coinAmount takes the whole balance, e.g. "12.5", and the switch is checked.
                // Every other case applies 0 and disables the switch. updateAmountViews caps the
                // displayed need-pay at zero, and computeCoinAmount caps the points actually sent.
                coinStatus = coinStatusBean;
                if (TextUtils.isEmpty(coinStatus.getBalance())) {
                    coinAmount = "0";
                    switchCompat.setChecked(false);
                    switchCompat.setEnabled(false);
                    tvGold.setText(coinAmount);
                    tvAllGold.setText("共：0惠点");
                } else {
                    BigDecimal coin = new BigDecimal(coinStatus.getBalance());
                    if (coinStatus.isEnableCoin()) {
                        if (coin.doubleValue() > 0) {
                            coinAmount = coinStatus.getBalance();
                            switchCompat.setChecked(true);
                            switchCompat.setEnabled(true);
                        } else {
                            coinAmount = "0";
                            switchCompat.setChecked(false);
                            switchCompat.setEnabled(false);
                        }
                    } else {
                        coinAmount = "0";
                        switchCompat.setChecked(false);
                        switchCompat.setEnabled(false);
                    }
                    tvGold.setText(coinAmount);
                    tvAllGold.setText("共：" + coinStatus.getBalance() + "惠点");
                }
                updateAmountViews();
            }
        });
    }

    /**
     * Recomputes the points through computeCoinAmount so the request carries the capped amount.
     * Types "3" and "4" open the verification-code dialog, which starts the payment. Type "2"
     * stores the channel's mini program id and goes to payByAmount. Type "1" opens the wallet or
     * bind-card screen.
     */
    public final void submitPay() {
        if(selectedChannel == null){
            return;
        }
        String payType = selectedChannel.getPayType();
        if (TextUtils.isEmpty(payType)) {
            ToastUtil2.showToastText("请选择支付方式");
            LogUtils2.logDebug("the pay type is empty!");
            return;
        }
        //如果惠点取消勾选则为0
        String useRebatePoint = computeCoinAmount();
        if (TextUtils.isEmpty(useRebatePoint)) {
            useRebatePoint = "0";
        }
        coinAmount = useRebatePoint;
        if (TextUtils.equals("3", payType)) {
            isWaitingResult = false;
            showLongCodeDialog();
        }else if (TextUtils.equals("4", payType)) {
            isWaitingResult = false;
            showLongCodeDialog();
        } else if (TextUtils.equals("2",payType)) { //微信支付
            miniAppId = selectedChannel.getMiniAppId();
            payByAmount();
        }else if (TextUtils.equals("1", payType)) {
            isWaitingResult = false;
            openWalletOrBindCard();
        } else {
            ToastHelper.showSuccess("支付异常");
        }
    }

    /**
     * 计算惠点数量
     */
    public final String computeCoinAmount(){
        if(switchCompat.isChecked()){
            if(coinStatus != null && !TextUtils.isEmpty(coinStatus.getBalance())){
                String needPayAmount = tvTotalPrice.getText().toString().trim();
                String coinBanlance = coinStatus.getBalance();
                //如果订单金额小于惠点余额，则惠点金额==订单金额,否则==惠点余额
                if (new BigDecimal(needPayAmount).compareTo(new BigDecimal(coinBanlance)) == -1) {
                    coinAmount = needPayAmount;
                } else {
                    //惠点可以全部抵扣
                    coinAmount = coinBanlance;
                }
            } else {
                coinAmount = "0";
            }
        } else {
            coinAmount = "0";
        }
        return coinAmount;
    }
    /**
     * 实名付支付
     */
    public final void payRealName() {
        showLoadingDialog();

        final Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", from);
        params.put("bankCardNo", selectedChannel.getBankNo());
        params.put("bankCode", selectedChannel.getBankCode());

        // Ticket orders post to the main API; other orders post to the service API and pass the
        // points as a coin query parameter.
        if(isTicket){ //门票支付
            HttpUtil.getInstance().getMainApi().submitTicketRealName(JsonParse.crateMapJson(params))
                    .compose(RxUtils.defaultTransformer())
                    .subscribe(new ToastErrorObserver<ResponseBean<ApplyRechargeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBean<ApplyRechargeBean> responseApplyRechargeBean) {
                            if (responseApplyRechargeBean.getCode() == 200) {
                                applyRechargeBean = responseApplyRechargeBean.getData();
                                if (!longCodeDialog.isShowing()) {
                                    longCodeDialog.show();
                                }
                            } else {
                                ToastUtil2.showToastText(responseApplyRechargeBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            ToastUtil2.showToastText("实名付支付失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        }else {
            HttpUtil.getInstance().getServiceApi().postUrlRecharge("pay/real-name?coin=" + coinAmount, JsonParse.crateMapJson(params))
                    .compose(RxUtils.defaultTransformer())
                    .subscribe(new ToastErrorObserver<ResponseBean<ApplyRechargeBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBean<ApplyRechargeBean> responseApplyRechargeBean) {
                            if (responseApplyRechargeBean.getCode() == 200) {
                                applyRechargeBean = responseApplyRechargeBean.getData();
                                if (!longCodeDialog.isShowing()) {
                                    longCodeDialog.show();
                                }
                            } else {
                                ToastUtil2.showToastText(responseApplyRechargeBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            ToastUtil2.showToastText("实名付支付失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * Clears the check flag on the adapter's items only; the caller refreshes the list.
     */
    public final void uncheckAllChannels() {
        for (PayChannelBean payType : payChannelAdapter.getData()) {
            payType.setCheck(false);
        }
    }

    /**
     * 调整支付方式并选择最佳的支付方式
     */
    public final void sortChannels() {
        //根据金额和账户状态调整排序
        if(payChannels == null || payChannels.size()<=0 || balanceBean == null){
            return;
        }

        String balance = balanceBean.getBalance();
        String openStatus = balanceBean.getStatus();
        String phoneNum = balanceBean.getPhone();

        for(PayChannelBean pay : payChannels){
            // Copies the wallet's open status onto types 3 and 4 and marks every other type as
            // opened ("2").
            updateOpenStatus(pay,openStatus);
            if(TextUtils.equals("4",pay.getPayType())){
                pay.setBankPhone(phoneNum);
                pay.setBalance(balance);
            }
            if(TextUtils.equals("1",pay.getPayType())){
                // A type "1" entry is flagged as wallet-opened when the balance status is "2".
                if(TextUtils.equals("2",balanceBean.getStatus())){
                    pay.setOpenWallet(true);
                    payChannelAdapter.notifyDataSetChanged();
                }
            }
        }

        //先全部取消勾选并禁止点击
        for(int i =0;i<payChannels.size();i++){
            payChannels.get(i).setCheck(false);
            payChannels.get(i).setParentClick(false);
        }

        // Uses the need-pay text that updateAmountViews has just set.
        if (new BigDecimal(tvNeedPay.getText().toString()).doubleValue() > 0) {
            //微信支付放第一位
            for(int i = 0;i<payChannels.size();i++){
                PayChannelBean payChannel = payChannels.get(i);
                if(TextUtils.equals("2",payChannel.getPayType())){
                    // A swap, not an insert, so the item that was first moves into WeChat's old
                    // slot.
                    Collections.swap(payChannels,i,0);
                    break;
                }
            }

            for (int i = 0;i<payChannels.size();i++){
                PayChannelBean payChannel = payChannels.get(i);
                if(TextUtils.equals("4",payChannel.getPayType())){

                    if(payChannel.getOpenStatus().equals("2")){  //已开通则可点击
                        // Compares the full order total, not the displayed need-pay, with balance
                        // plus points. Example: need 100, balance 60, points 50 gives 100 ≤ 110,
                        // so the wallet is usable.
                        boolean isEnough = Double.valueOf(needAmount)<=Double.valueOf(balance)+Double.parseDouble(coinAmount);

                        payChannel.setClick(isEnough);
                        payChannel.setBalance(balance);
                        if(!isEnough){ //余额不足放到末位，否则放到首位
                            Collections.swap(payChannels,i,payChannels.size()-1);
                        }else {
                            // Swapping the wallet to index 0 pushes WeChat, placed there above, to
                            // the wallet's former slot.
                            Collections.swap(payChannels,i,0);
                        }
                        break;
                    }else { //未开通放到末位
                        Collections.swap(payChannels,i,payChannels.size()-1);
                        break;
                    }
                }
            }
            // Every channel becomes tappable, and whichever one is now first is preselected.
            for (int i = 0; i < payChannels.size(); i++) {
                PayChannelBean payChannel = payChannels.get(i);
                payChannel.setParentClick(true);
                if(i == 0){
                    payChannel.setCheck(true);
                    selectedChannel = payChannel;
                }
            }

            payChannelAdapter.setNewData(payChannels);

        } else {
            //无需支付时只记录微信支付方式，不勾选
            for (int i = 0; i < payChannels.size(); i++) {
                if (TextUtils.equals("2", payChannels.get(i).getPayType())) {
                    selectedChannel = payChannels.get(i);
                    break;
                }
            }
            payChannelAdapter.setNewData(payChannels);

        }
    }


    /**
     * Sends the order, its type and the points. On code 200, if the response is not flagged as
     * paid fully by points, the code dialog is shown for confirmation; if it is, the code step is
     * skipped and the status is queried directly.
     */
    public final void payWithWallet() {
        showLoadingDialog();
        final Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", from);
        params.put("coin", coinAmount);

        if (isTicket) {
            HttpUtil.getInstance().getMainApi().payOrderByWallet(JsonParse.crateMapJson(params))
                    .compose(RxUtils.defaultTransformer())
                    .subscribe(new ToastErrorObserver<ResponseBean<ApplyRechargeBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBean<ApplyRechargeBean> responseApplyRechargeBean) {
                            if (responseApplyRechargeBean.getCode() == 200) {
                                applyRechargeBean = responseApplyRechargeBean.getData();
                                if (!applyRechargeBean.isAllCoinPay()) {
                                    if (!longCodeDialog.isShowing()) {
                                        longCodeDialog.show();
                                    }
                                } else {
                                    queryWithGroupSid(null,null,false);
                                }
                            } else {
                                ToastUtil2.showToastText(responseApplyRechargeBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoadingDialog();
                            ToastUtil2.showToastText("钱包支付失败");
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            // Same flow for non-ticket orders through the service API, with an additional guard
            // against a null data payload.
            HttpUtil.getInstance().getServiceApi().walletPay(JsonParse.crateMapJson(params))
                    .compose(RxUtils.defaultTransformer())
                    .subscribe(new ToastErrorObserver<ResponseBean<ApplyRechargeBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBean<ApplyRechargeBean> responseApplyRechargeBean) {
                            if (responseApplyRechargeBean.getCode() == 200) {
                                applyRechargeBean = responseApplyRechargeBean.getData();
                                if (applyRechargeBean != null) {
                                    if (!applyRechargeBean.isAllCoinPay()) {
                                        if (!longCodeDialog.isShowing()) {
                                            longCodeDialog.show();
                                        }
                                    } else {
                                        queryWithGroupSid(null,null,false);
                                    }
                                }
                            } else {
                                ToastUtil2.showToastText(responseApplyRechargeBean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtil2.showToastText("钱包支付失败");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    /**
     * A positive need-pay amount launches the mini program. Zero, e.g. "0.00", pays on the server
     * instead: ticket orders through payZeroAmountTicket and other orders through
     * payZeroAmountOrder. launchMiniProgram and the zero-amount callbacks dismiss the loading
     * dialog shown here.
     */
    public final void payByAmount() {
        showLoadingDialog();
        if(TextUtils.isEmpty(tvNeedPay.getText().toString())){
            return;
        }
        //门票支付，金额为0时，调用另外的支付成功接口
        BigDecimal payAmount = new BigDecimal(tvNeedPay.getText().toString());
        if(isTicket){
            if (payAmount.doubleValue() > 0) {
                launchMiniProgram();
            } else {
                isWaitingResult = false;
                payZeroAmountTicket();
            }
        }else {
            if (payAmount.doubleValue() > 0) {
                launchMiniProgram();
            } else {
                isWaitingResult = false;
                payZeroAmountOrder();
            }
        }
    }

    /**
     * Sends the payment ids, the entered code and the points. On code 200 it closes the dialog,
     * records the group id and flag from the response, and starts the status query. Any other code
     * keeps the dialog open and shows the server message, or a fallback text when the message is
     * empty.
     */
    public final void submitVerificationCode(String vcode) {
        if (applyRechargeBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("paymentId", applyRechargeBean.getPaymentId());
        params.put("tradeNo", applyRechargeBean.getTradeNo());
        params.put("verificationCode", vcode);
        params.put("coin", coinAmount);
        showLoadingDialog();
        HttpUtil.getInstance().getMainApi().confirmOrderRefund(JsonParse.crateMapJson(params))
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<WalletPay>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean<WalletPay> response) {
                        if (response.getCode() == 200) {
                            longCodeDialog.dismiss();
                            groupSid = response.getData().getGroupSid();
                            isWalletGroup = response.getData().isGroup();
                            queryOrderStatus();
                        } else {
                            String message = response.getMessage();
                            if(!TextUtils.isEmpty(message)){
                                longCodeDialog.setErrorText(message);
                            }else {
                                longCodeDialog.setErrorText("未知错误");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil2.showToastText("支付失败");
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }


    public final void launchMiniProgram() {
        // Resets the application's tab position to 0 before leaving for WeChat.
        TaipingApplication.getInstance().setTabPosition(0);
        String amount = tvNeedPay.getText().toString();
        String token = TaipingApplication.getInstance().getToken();
        String path;
        if(isTicket){ //门票支付
            // Example: type "mall", order "A1", coin "0" and amount "70.00" produce a path with
            // type=mall&orderId=A1&coin=0&needPayMoney=70.00 after the token; ticket orders add
            // payFrom=ticket.
            path = String.format("pages/paid-app/index?token=%s&type=%s&orderId=%s&coin=%s&needPayMoney=%s&payFrom=%s",token,from,orderId,coinAmount,amount,"ticket");
        }else {
            path = String.format("pages/paid-app/index?token=%s&type=%s&orderId=%s&coin=%s&needPayMoney=%s",token,from,orderId,coinAmount,amount);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The channel's own mini program id takes precedence; the app config's user name is the
        // fallback.
        if(!TextUtils.isEmpty(miniAppId)){
            req.userName = miniAppId;
        }else {
            req.userName = TaipingApplication.getInstance().getAppConfig().getUserName(); // 填小程序原始id
        }
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Per the SDK's mini program types, 2 opens the preview build and 0 the release build.
        if (TaipingApplication.getInstance().getAppConfig().isDevelopVersion()) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
        // Set after sending so that returning to this screen, through onResume, or the WeChat
        // event triggers the status query.
        isWaitingResult = true;
        dismissLoadingDialog();
    }

    /**
     * Status "1" opens the wallet-opening screen. Status "2" sets the banner count to 1 and opens
     * bank-card binding; the bindBankCallback event later reloads channels and resets that count.
     * A null balance or any other status does nothing.
     */
    public final void openWalletOrBindCard() {
        if (balanceBean != null) {
            if (balanceBean.getStatus().equals("1")) {
                OpenWalletActivity.start(this, "");
            } else if (balanceBean.getStatus().equals("2")) {
                TaipingApplication.getInstance().setBannerCount(1);
                BindBankCardActivity.start(this);
            }
        }
    }

    public final void queryOrderStatus() {
        showLoadingDialog();
        // Wrapping the choice in flatMap defers it into the stream: sub-goods and ticket orders
        // query the service API, all others the mall API.
        Observable.just(true).flatMap(result -> {
            if (isSubGoods || isTicket) {
                return HttpUtil.getInstance().getServiceApi().getPayState(from, orderId);
            }
            return HttpUtil.getInstance().createMallApi().getPayState(from, orderId);
        }).compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<WeixinpayBean>() {
                    @Override
                    public void onNext(WeixinpayBean result) {
                        if(result == null){
                            hideLoading(PayChannelActivity.this);
                            ToastUtil2.showToastText("系统繁忙，请稍后再试");
                            return;
                        }
                        if (result.getCode() == 200 && result.getData() != null) {
                            isGroup = result.getData().isGroup();
                            TextUtils.isEmpty(result.getData().getOrderId());

                            // Each id is stored only when present, so values from earlier
                            // responses and pay calls survive a response without them.
                            if (!TextUtils.isEmpty(result.getData().getGroupSid())) {
                                groupSid = result.getData().getGroupSid();
                            }

                            // Skips the literal text "null" as well as empty text before parsing
                            // the id as a long.
                            if (!TextUtils.isEmpty(result.getData().getSysOrderId()) && !"null".equals(result.getData().getSysOrderId())) {
                                sysOrderId = Long.parseLong(result.getData().getSysOrderId());
                            }

                            if (!TextUtils.isEmpty(result.getData().getSysOrderIdStr())) {
                                sysOrderIdStr = result.getData().getSysOrderIdStr();
                            }

                            if (!TextUtils.isEmpty(result.getData().getSubOrderType())) {
                                subOrderType = result.getData().getSubOrderType();
                            }

                            if ("Success".equals(result.getData().getPaymentState())) {
                                hideLoading(PayChannelActivity.this);
                                showPayResult(PayChannelActivity.this, true, orderId, groupSid, sysOrderId + "", sysOrderIdStr, subOrderType);
                            } else if ("Pending".equals(result.getData().getPaymentState())) {
                                // While the user is still expected to return from WeChat, a
                                // Pending result ends polling; the return itself re-queries.
                                if (isWaitingResult) { //如果在微信回调等待中，就取消轮询
                                    hideLoading(PayChannelActivity.this);
                                    return;
                                }
                                // queryCount starts at 1 and grows by one per Handler poll, so
                                // polling gives up after roughly twenty queries spaced one second
                                // apart.
                                if (queryCount < 20) {
                                    handler.sendEmptyMessageDelayed(2, 1000);
                                } else {
                                    hideLoading(PayChannelActivity.this);
                                    ToastUtil2.showToastText("订单查询超时，请联系客服");
                                }
                            } else {
                                hideLoading(PayChannelActivity.this);
                            }
                        } else {
                            hideLoading(PayChannelActivity.this);
                            ToastUtil2.showToastText(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading(PayChannelActivity.this);
                    }

                });
    }

    @OnClick(R.id.btn_pay)
    public void onPayChannel(View view) {
        if(!isTicket){
            TaipingApplication.instance.setStartupTime(0L);
        }
        payClicked = true;  //预设支付按钮点击过
        submitPay();
    }

    @Override
    @BeidouInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if(checked){
            coinAmount = computeCoinAmount();
        } else {
            coinAmount = "0";
        }
        updateAmountViews();
        BeidouAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * 零元订单支付
     */
    public final void payZeroAmountOrder() {
        showLoadingDialog();
        HttpUtil.getInstance().getServiceApi().payWeixin(from, orderId, coinAmount)
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<WeixinpayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(WeixinpayBean response) {
                        dismissLoadingDialog();
                        if(response.getCode() == 200){
                            weixinPayBean  = response;
                            if (!TextUtils.isEmpty(response.getData().getSysOrderId())) {
                                sysOrderId = Long.parseLong(response.getData().getSysOrderId());
                            }
                            queryWithGroupSid(response.getData().getGroupSid(),orderId,response.getData().isGroup());
                        }else if(response.getCode() == 153001){
                            ToastUtil2.showToastText(response.getMessage());
                            finish();
                        }else if(response.getCode() ==152024 || response.getCode() == 152017){
                            ToastUtil2.showToastText(response.getMessage());
                            finish();
                        }else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 零元门票支付
     */
    public final void payZeroAmountTicket() {
        HttpUtil.getInstance().createPayRequest(from, orderId)
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<WeixinpayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(WeixinpayBean response) {
                        if (response.getCode() == 164002 || response.getCode() ==164003||response.getCode() ==164005||response.getCode() ==164007) {
                            BottomDialogHelper dialogHelper = BottomDialogHelper.getInstance();
                            dialogHelper.setContext(PayChannelActivity.this);
                            dialogHelper.showNavigateDialog(response.getMessage());
                            return;
                        }
                        if(response.getCode() == 200){
                            weixinPayBean  = response;
                            if (!TextUtils.isEmpty(response.getData().getSysOrderId())) {
                                sysOrderId = Long.parseLong(response.getData().getSysOrderId());
                            }
                            queryWithGroupSid(response.getData().getGroupSid(),"",response.getData().isGroup());
                        }else if(response.getCode() == 153001){
                            ToastUtil2.showToastText(response.getMessage());
                            finish();
                        }else if(response.getCode() == 152024 || response.getCode() == 152017){
                            ToastUtil2.showToastText(response.getMessage());
                            finish();
                        }else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading(PayChannelActivity.this);
                    }
                });
    }


    /**
     * 进入结果页面
     *
     * @param result 是否支付成功
     */
    public final void goToResultPage(boolean result, String orderId, String groupSid, String sysOrderId, String sysOrderIdStr, String subOrderType) {

        Bundle extras = new Bundle();
        extras.putBoolean("succeed", result);
        if (!TextUtils.isEmpty(orderId)) {
            extras.putString("orderId", orderId);
        }
        extras.putString("type", from);
        if (!TextUtils.isEmpty(groupSid)) {
            extras.putString("groupSid", groupSid);
            extras.putBoolean("group", isGroup);
        }
        if (!TextUtils.isEmpty(subOrderType)) {
            extras.putString("subOrderType", subOrderType);
        }
        extras.putString("sysOrderId",sysOrderId);
        extras.putString("sysOrderIdStr", sysOrderIdStr);
        extras.putString("spuSid", spuSid);
        if(TaipingApplication.instance.getStartupTime() == 0L){
            if(TaipingApplication.getInstance().getPushBadgeCount() == 1){
                if(result){
                    NavigatorUtils.startActivityWithBundle(PayChannelActivity.this, PayCollageSucActivity.class, extras);
                    this.finish();
                }
            }else {
                TaipingApplication appApplication = TaipingApplication.getInstance();
                boolean ok = appApplication.isProtocolAccepted();
                // This local value is the application's user account; it shadows the spuSid field
                // and fills the spuSid parameter of the web result URL.
                String spuSid = appApplication.getUserAccount();
                if(ok){
                    handler.postDelayed(() -> {
                        String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl()+"m-site/?spuSid="+spuSid+"#/result";
                        WebViewActivity.startWebView(PayChannelActivity.this, url, "");
                        try {
                            // Finishes every PayChannelActivity and WebViewActivity in the
                            // application's stack, this one included; exceptions from walking the
                            // stack are only printed.
                            for (int i = 0; i < YanweiApplication.getInstance().activityStack.size(); i++) {
                                Activity ac = YanweiApplication.getInstance().activityStack.get(i);
                                if(ac instanceof PayChannelActivity || ac instanceof WebViewActivity) {
                                    ac.finish();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clears the protocol flag so a later payment takes the standard result
                        // path.
                        appApplication.setProtocolAccepted(false);
                    }, resultDelayMs);
                }else {
                    handler.postDelayed(() -> {
                        NavigatorUtils.startActivityWithBundle(PayChannelActivity.this, PayResultAcitivity.class, extras);
                        this.finish();
                    }, resultDelayMs);
                }
            }
        }else {
            handler.postDelayed(() -> {
                NavigatorUtils.startActivityWithBundle(PayChannelActivity.this, PayTicketResultAcitivity.class, extras);
                this.finish();
            }, resultDelayMs);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        dismissLoadingDialog();
    }

    @Override
    public void onNext(List<PayChannelBean> payChannelBeans) {
        payChannels = payChannelBeans;
        loadBalance();
    }

    /**
     * On code 200 it stores the balance and refreshes the amounts, which also ranks the channels;
     * any other code only shows a toast, leaving balanceBean unchanged. The loading dialog closes
     * on completion or error.
     */
    public final void loadBalance() {
        HttpUtil.getInstance().getMainApi().getBalance().compose(RxUtils.defaultTransformer()).subscribe(new ToastErrorObserver<ResponseBean<BalanceBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<BalanceBean> baseResponse) {
                if(baseResponse.getCode() == 200){
                    balanceBean = baseResponse.getData();
                    updateAmountViews();
                }else{
                    ToastUtil2.showToastText(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                dismissLoadingDialog();
            }
        });
    }
    /**
     * Builds a new dialog on each call, with the selected channel's bank phone and a code length
     * of 6. It then calls verifyCallback right away, which runs payByType to send the pay request;
     * that request's response shows the dialog.
     */
    public final void showLongCodeDialog() {
        longCodeDialog = new LongCodeDialog(this, codeCallback, verifyCallback);
        longCodeDialog.setup(selectedChannel.getBankPhone(), 6);
        verifyCallback.callback();
    }

    /**
     * 按选中的支付方式发起支付
     */
    public final void payByType() {
        if (selectedChannel == null) {
            ToastUtil2.showToastText("请选择支付方式");
            return;
        }
        if (!selectedChannel.isClick()) {
            LogUtils2.logDebug("the pay type cannot be used!");
            return;
        }
        String payType = selectedChannel.getPayType();
        if (TextUtils.isEmpty(payType)) {
            ToastUtil2.showToastText("请选择支付方式");
            LogUtils2.logDebug("the pay type is empty!");
            return;
        }
        if (TextUtils.equals("3", payType)) {
            payRealName();
        } else if (TextUtils.equals("4", payType)) {
            payWithWallet();
        } else if (TextUtils.equals("2", payType)) {
            ToastUtil2.showToastText("暂不支持");
        } else if (TextUtils.equals("1", payType)) {
            ToastUtil2.showToastText("暂不支持");
        } else {
            ToastHelper.showSuccess("支付异常");
        }
    }

    /**
     * The dialog callback first finishes any WebViewActivity in the stack and clears the protocol
     * flag, if that flag was set, and then closes this screen.
     */
    public final void showLeaveConfirm() {
        MessageDialog confirmDialog = new MessageDialog(this, () -> {
            TaipingApplication application = TaipingApplication.getInstance();
            boolean ok = application.isProtocolAccepted();
            if(ok){
                try {
                    for (int i = 0; i < YanweiApplication.getInstance().activityStack.size(); i++) {
                        Activity ac = YanweiApplication.getInstance().activityStack.get(i);
                        if(ac instanceof WebViewActivity) {
                            ac.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                application.setProtocolAccepted(false);
            }
            finish();
        });
        confirmDialog.setTitleText("继续支付订单吗？");
        confirmDialog.setButtonTexts("继续支付", "离开");
        confirmDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != wxApi) {
            wxApi.detach();
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!payClicked) {
            return;
        }
        if (!isWaitingResult) {
            return;
        }
        if (YanweiApplication.getInstance() != null && YanweiApplication.getInstance().activityStack != null) {
            if (PayChannelActivity.class.getSimpleName().equals(YanweiApplication.getInstance().activityStack.peek().getClass().getSimpleName())) {
                queryOrderStatus();
            }
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 支付完成后,根据groupsid来判断
     */
    public final void queryWithGroupSid(String groupSid,String goodsSid,boolean isGroup){
        if(!TextUtils.isEmpty(groupSid)){
            this.groupSid = groupSid;
            queryOrderStatus();
        }else {
            queryOrderStatus();
        }
    }

    /**
     * Only types "4" and "3" take the wallet's real status; every other type is treated as opened
     * ("2").
     */
    public final void updateOpenStatus(PayChannelBean pay,String openStatus){
        if(TextUtils.equals("4",pay.getPayType()) || TextUtils.equals("3",pay.getPayType())){
            pay.setOpenStatus(openStatus);
        }else {
            pay.setOpenStatus("2");
        }
    }
    /**
     * Creates the dialog once, reuses it afterwards, and never shows it twice.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
    /**
     * Static helpers forward to the instance methods; the async callbacks call showPayResult and
     * hideLoading with the activity reference.
     */
    public static void showPayResult(PayChannelActivity payChannelActivity, boolean result, String orderId, String groupSid, String sysOrderId, String sysOrderIdStr, String subOrderType) {
        payChannelActivity.goToResultPage(result, orderId, groupSid, sysOrderId, sysOrderIdStr, subOrderType);
    }

    public static void hideLoading(PayChannelActivity payChannelActivity) {
        payChannelActivity.dismissLoadingDialog();
    }
    public static void refreshAmounts(PayChannelActivity payChannelActivity) {
        payChannelActivity.updateAmountViews();
    }
    public static void requeryOrder(PayChannelActivity payChannelActivity) {
        payChannelActivity.queryOrderStatus();
    }

    public static void updateGroupAndQuery(PayChannelActivity payChannelActivity, String groupSid, String orderId, boolean isGroup) {
        payChannelActivity.queryWithGroupSid(groupSid,orderId, isGroup);
    }
}
