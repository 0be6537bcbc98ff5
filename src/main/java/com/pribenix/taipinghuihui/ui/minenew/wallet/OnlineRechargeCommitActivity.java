/*
 * Lets a user pay a wallet top-up of the amount given in the intent through a chosen pay channel.
 * loadData asks the presenter for channels. They come back through onSuccess and fill a
 * single-select list with one channel pre-selected. The commit button runs submitPay, which does
 * one of three things: for type "3" it shows the code dialog and requests a recharge, for type "4"
 * it shows a notice, and for other types it calls requestRecharge directly. requestRecharge sends
 * type "2" straight to a WeChat mini program, and posts applyRecharge for every other type,
 * handing the reply to startPayByType. selectedChannel, applyRechargeBean, payType and
 * waitingResult carry state between these steps, the code dialog's callbacks, onResume and the
 * sticky bind event.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import okhttp3.RequestBody;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.event_bean.order.OrderStateBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.OnlineRechargeCommitAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.PayChannelBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.OnlineRechargeCommitPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LongCodeDialog;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.ResultCallback;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class OnlineRechargeCommitActivity extends BaseWithEmptyActivity implements ResultCallback<List<PayChannelBean>> {

    /**
     * Used only until initPage replaces it with the "amount" extra. The value is shown, sent to
     * the server and put in the mini program path as text, never parsed.
     */
    private String amount = "0";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;

    /**
     * Set from the selected channel in submitPay just before requestRecharge, and read by
     * launchMiniProgram. If it is empty, a fixed fallback id is used.
     */
    private String miniAppId;
    private PayChannelBean selectedChannel;
    private OnlineRechargeCommitAdapter adapter;
    private OnlineRechargeCommitPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Reply of the last applyRecharge that answered 200. Its order number drives
     * queryRechargeState and its payment and trade ids drive submitVerificationCode, so both do
     * nothing until one request has succeeded.
     */
    private ApplyRechargeBean applyRechargeBean;

    /**
     * Pay type of the flow in progress. onSuccess sets it to the pre-selected channel and
     * startPayByType to the requested type. onResume polls only when it is "1".
     */
    private String payType;
    private IWXAPI wxApi;

    /**
     * False while a type "1" payment page is open. The first state reply sets it true, so later
     * resumes don't query again.
     */
    private boolean waitingResult = false;
    private LongCodeDialog longCodeDialog;

    /**
     * Built in setListeners and handed to each new LongCodeDialog. The code callback submits the
     * entered code, and the retry callback re-runs requestRecharge for the selected channel.
     */
    private ValueCallback2<String> verificationCodeCallback;
    private VoidCallback retryCallback;
    private String wxAppId = "YOUR_WECHAT_APP_ID";
    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, OnlineRechargeCommitActivity.class);
        intent.putExtra("amount",amount);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_recharge;
    }
    @Override
    public void initViews() {
        setTitle("在线充值");
        // initPage must run first, because it creates the presenter and adapter that the listeners
        // and the sticky event handler use. Registering delivers any pending sticky
        // "bindBankCallback" at once, and that handler calls the presenter.
        initPage();
        EventBus.getDefault().register(this);
        setListeners();
    }

    /**
     * Unchecks every channel, so the next selection leaves exactly one item checked.
     */
    private void clearChecks() {
        Collection<PayChannelBean> data = adapter.getData();
        Iterator<PayChannelBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            iterator.next().setCheck(false);
        }
    }

    /**
     * 跳转到绑定银行卡界面
     */
    private void goBindBankCard() {
        BindBankCardActivity.start(OnlineRechargeCommitActivity.this);
    }

    private void initPage() {
        amount = getIntent().getStringExtra("amount");
        tvRechargeMoney.setText(amount);

        presenter = new OnlineRechargeCommitPresenter(this);
        adapter = new OnlineRechargeCommitAdapter(this);
        RecyclerViewHelper.init(OnlineRechargeCommitActivity.this, rv, adapter);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Dismissed in onSuccess once the channels arrive.
        loadingDialog.show();
        presenter.setUseChannel("3");
        presenter.commitOnlineRecharge(isLoadMore);
    }

    private void setListeners() {
        // Tapping a type "1" item never selects it. The tap opens card binding instead, and the
        // list reloads when the sticky event from that flow arrives.
        adapter.setOnItemClickListener((view, position) -> {
            String payType = adapter.getData().get(position).getPayType();
            if (TextUtils.equals("1", payType)) {
                goBindBankCard();
            } else {
                clearChecks();
                selectedChannel = adapter.getData().get(position);
                selectedChannel.setCheck(true);
                //换成单选
                adapter.notifyDataSetChanged();
            }
        });

        verificationCodeCallback = s -> submitVerificationCode(s);
        retryCallback = this::requestRecharge;
    }

    private void requestRecharge() {
        // The body always holds amt and payType. userBankId is added only for type "3", and only
        // when the channel's bank id is non-empty. For example, type "3" with a bank id sends all
        // three keys, while type "1" sends only the first two.
        String payType = selectedChannel.getPayType();
        String bankId = "";
        if (TextUtils.equals("3", payType)) {
            bankId = selectedChannel.getUserBankId();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("amt", amount);
        params.put("payType", payType);
        if (!TextUtils.isEmpty(bankId)) {
            params.put("userBankId", bankId);
        }
        // Type "2" skips the server call and the loading dialog. The mini program receives the
        // type and the amount in its page path instead.
        if ("2".equals(payType)) {
            launchMiniProgram(payType,amount);
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();

        RequestBody json = JsonParse.crateMapJson(params);
        HttpUtil.getInstance().getMainApi().applyRecharge(json)
                .compose(RxUtils.ioToMain())
                .subscribe(new ToastErrorObserver<ResponseBean<ApplyRechargeBean>>() {
                    @Override
                    public void onComplete() {
                        // Both onComplete and onError dismiss the dialog, because either one ends
                        // the stream.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<ApplyRechargeBean> value) {
                        // Only code 200 stores the reply and starts payment. Other codes just
                        // toast the server message and leave any earlier applyRechargeBean in
                        // place. startPayByType gets the local payType read at the start of this
                        // method.
                        int code = value.getCode();
                        if (code == 200) {
                            applyRechargeBean = value.getData();
                            startPayByType(payType);
                        } else {
                            ToastUtil2.showToastText(value.getMessage());
                        }
                    }
                });
    }

    private void submitPay() {
        // A missing selection does nothing. onSuccess pre-selects a channel whenever the list is
        // non-empty.
        if (selectedChannel == null) {
            return;
        }

        String payType = selectedChannel.getPayType();

        // Type "3" goes through showLongCodeDialog, which starts requestRecharge itself through
        // retryCallback.
        if (TextUtils.equals("3", payType)) {
            showLongCodeDialog();
        } else if (TextUtils.equals("4", payType)) {
            ToastUtil2.showToastText("暂不支持该功能");
        } else {
            miniAppId = selectedChannel.getMiniAppId();
            requestRecharge();
        }
    }

    private void queryRechargeState() {
        // With no apply reply there is no order number to query. This happens when onResume runs
        // with payType "1" before any type "1" request has succeeded.
        if (applyRechargeBean == null) {
            LogUtils2.logDebug("the apply recharge entity is empty");
            return;
        }

        String rechargeOrderNo = applyRechargeBean.getRechargeOrderNo();
        HttpUtil.getInstance().getServiceApi().getTicketOrderState(rechargeOrderNo, 7)
                .compose(RxUtils.ioToMain())
                .subscribe(new ToastErrorObserver<OrderStateBean>() {
                    @Override
                    public void onNext(OrderStateBean value) {
                        // Any reply, whatever its code, stops later resumes from querying again.
                        waitingResult = true;
                        if (value.code == 200) {
                            // Only the state "Success" opens a success result. "Fail" and any
                            // other state open the failure result, and a non-200 code opens
                            // nothing.
                            boolean isSuccess = false;
                            if (value.getData().getState().equals("Success")) {
                                isSuccess = true;
                            } else if (value.getData().getState().equals("Fail")) {
                                //充值失败
                                isSuccess = false;
                            }
                            RechargeResultActivity.start(OnlineRechargeCommitActivity.this, isSuccess);
                        }
                    }
                });
    }

    private void showLongCodeDialog() {
        // The dialog is built each time, with the phone from the channel selected at that moment,
        // as setup on a built dialog would add a second row of code boxes. The 6 is passed to init.
        longCodeDialog = new LongCodeDialog(this, verificationCodeCallback, retryCallback);
        String phoneNum = selectedChannel.getBankPhone();
        longCodeDialog.setup(phoneNum, 6);

        // This runs requestRecharge. The dialog is shown only later, by startPayByType, once
        // applyRecharge answers 200, and that reply supplies the ids submitVerificationCode sends.
        retryCallback.callback();
    }

    @Override
    public void onSuccess(List<PayChannelBean> result) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // A null or empty list leaves the adapter and the selection unchanged.
        if (result == null) {
            return;
        }

        int size = result.size();
        if (size == 0) {
            return;
        }

        // Moves the first channel that is not type "4" to the top. The next loop pre-selects
        // position 0, so that channel becomes the default whenever it exists.
        for (int i = 0; i < result.size(); i++) {
            PayChannelBean payChannelBean = result.get(i);
            if(!TextUtils.equals(payChannelBean.getPayType(), "4")){
                Collections.swap(result, i, 0);
                break;
            }
        }

        // Only index 0 is checked, and selectedChannel and payType follow it; other items keep the
        // check state they arrived with. Example: types ["4","4","2"] become ["2","4","4"] and "2"
        // is selected. If every type is "4", no swap happens and a type "4" channel is selected.
        for (int i = 0; i < result.size(); i++) {
            PayChannelBean payChannelBean = result.get(i);
            if (i == 0) {
                payChannelBean.setCheck(true);
                selectedChannel = payChannelBean;
                payType = payChannelBean.getPayType();
            }
        }
        adapter.setNewData(result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews. Detaching releases the WeChat API created by
        // sendWechatPay.
        EventBus.getDefault().unregister(this);
        if (wxApi != null) {
            wxApi.detach();
        }
    }

    //从绑定银行卡界面退出成功后
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(String value) {
        // Strings other than "bindBankCallback" are ignored.
        if (value == null) {
            return;
        }

        if (value.equals("bindBankCallback")) {
            // Removing the sticky event stops it from being delivered again on a later register.
            // The reload passes true as isLoadMore. The banner count reset is read by
            // OpenResultActivity.finishFlow, which opens BankCardsActivity only when the count is
            // 0.
            EventBus.getDefault().removeStickyEvent(value);
            presenter.commitOnlineRecharge(true);
            TaipingApplication.getInstance().setBannerCount(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polls once on return from a type "1" payment page opened through openPayUrl.
        if (TextUtils.equals("1", payType) && !waitingResult) {
            queryRechargeState();
        }
    }

    @OnClick(R.id.btn_commit)
    public void onlineRechargeCommit(View view) {
        TaipingApplication.timeRecorder.setStartupTime(0L);
        switch (view.getId()) {
            case R.id.btn_commit:
                // An empty channel list means nothing can be paid, so a maintenance notice is
                // shown instead.
                if (adapter.getData().size() > 0){
                    submitPay();
                }else {
                    ToastUtil2.showToastText("系统维护中，暂不可充值哦");
                }
                break;
                default:
                    break;
        }
    }

    private void startPayByType(String payType) {
        this.payType = payType;
        // For type "3", the dialog built in showLongCodeDialog is reused. A retry that succeeds
        // again does not show it a second time while it is already visible.
        if (TextUtils.equals("3", payType)) {
            if (!longCodeDialog.isShowing()) {
                longCodeDialog.show();
            }
        } else if (TextUtils.equals("4", payType)) {
            ToastUtil2.showToastText("暂不支持该功能");
        } else if (TextUtils.equals("2", payType)) {
            sendWechatPay(applyRechargeBean);
        }else if (TextUtils.equals("1", payType)) {
            // Cleared before leaving for the browser, so the next onResume queries the order
            // state.
            waitingResult = false;
            openPayUrl(applyRechargeBean.getUrl());
        } else {
            // Unknown types show their message through the success-styled toast.
            ToastHelper.showSuccess("支付异常");
        }
    }

    private void openUrlInBrowser(String url) {
        // Only https links are opened. Others are ignored silently. The explicit component needs
        // the stock browser package. If it is missing, the link opens without that component.
        if (url.startsWith("https")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setComponent(null);
                startActivity(intent);
            }
        }
    }

    public void openPayUrl(String uri) {
        // A null URL from the server shows a notice. A URL that doesn't start with "https" is
        // ignored.
        if (uri == null) {
            ToastUtil2.showToastText("服务器开小差了，请稍后再试");
            return;
        }

        if (uri.startsWith("https")) {
            openUrlInBrowser(uri);
        }
    }

    private void submitVerificationCode(String code) {
        // Needs the ids from a successful applyRecharge. Without them, the entered code is
        // dropped.
        if (applyRechargeBean == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("paymentId", applyRechargeBean.getPaymentId());
        params.put("tradeNo", applyRechargeBean.getTradeNo());
        params.put("verificationCode", code);

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(OnlineRechargeCommitActivity.this);
        }
        loadingDialog.show();

        RequestBody json = JsonParse.crateMapJson(params);
        HttpUtil.getInstance().getMainApi()
                .confirmRechargePayBack(json)
                .compose(RxUtils.ioToMain())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        LogUtils2.logDebug("applyRechargeBeanResponseBean:"+value.getCode());
                        int code = value.getCode();
                        // On 200 the payment counts as done and the success result opens. Any
                        // other code keeps the dialog open with the server message, or a fallback
                        // text when that message is empty, so the user can re-enter the code or
                        // retry.
                        if (code == 200) {
                            longCodeDialog.dismiss();
                            RechargeResultActivity.start(OnlineRechargeCommitActivity.this, true);
                        } else {
                            String errMsg = value.getMsg();
                            if (!TextUtils.isEmpty(errMsg)) {
                                longCodeDialog.setErrorText(errMsg);
                            } else {
                                longCodeDialog.setErrorText("未知错误");
                            }
                        }
                    }
                });
    }

    private void launchMiniProgram(String type,String mt) {
        TaipingApplication.getInstance().setTabPosition(1);
        // The page receives the login token, the pay type, the amount and a "recharge" origin as
        // query values. For example, type "2" and amount "50" end in
        // payType=2&amt=50&payFrom=recharge. The values are inserted without escaping.
        String path = String.format("pages/paid-app/index?token=%s&payType=%s&amt=%s&payFrom=%s",
                TaipingApplication.getInstance().getToken(), type, mt,"recharge");
        // Uses AppConfig.wechatAppId and a new API object on each launch, unlike sendWechatPay,
        // which reuses wxApi built from wxAppId.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (!TextUtils.isEmpty(miniAppId)) {
            req.userName = miniAppId; // 微信小程序原始ID
        } else {
            req.userName = "YOUR_MINI_PROGRAM_ID";
        }
        req.path = path;                            // 拉起小程序页面的可带参路径,配置的path
        // Test environments request mini program type 1, and all others type 0.
        if (TaipingApplication.getInstance().getAppConfig().isTestEnvironment()) {
            req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }
        wxapi.sendReq(req);
    }

    public void sendWechatPay(ApplyRechargeBean bean) {
        // Created and registered once per activity and reused by later payments. onDestroy
        // detaches it.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
            wxApi.registerApp(wxAppId);
        }

        if (!wxApi.isWXAppInstalled()) {
            ToastUtil2.showToastText("请先下载安装最新版微信");
            return;
        }

        if (!wxApi.isWXAppInstalled()) {
            ToastUtil2.showToastText("当前微信版本不支持支付功能");
            return;
        }

        if (wxApi != null) {
            // Every payment field except appId comes from the applyRecharge reply.
            PayReq req = new PayReq();
            req.appId = wxAppId;
            req.partnerId = bean.getPartnerId();
            req.prepayId = bean.getPrePayId();
            req.nonceStr = bean.getNonceStr();
            req.timeStamp = bean.getTimeStamp();
            req.packageValue = bean.getPackageName();
            req.sign = bean.getSign();
            wxApi.sendReq(req);
        }
    }
}
