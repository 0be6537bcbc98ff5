/*
 * Shows the success screen after opening a wallet (type 1, also the default) or binding a bank
 * card (any other type), with a confirm button that counts down from 60 seconds. A tap or the end
 * of the countdown runs finishFlow. finishFlow closes the bank card, wallet, card binding and web
 * picture screens, reopens the bank card list when the application's banner count is 0, and posts
 * the sticky "bindBankCallback" string that OnlineRechargeCommitActivity consumes. The timer is
 * cancelled in onResult, finishFlow and onDestroy, and nulled in the last two.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class OpenResultActivity extends BaseWithEmptyActivity {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private int type;
    private CountDownTimer countDownTimer;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OpenResultActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_wallet_success;
    }

    @Override
    public void initViews() {
        // A missing extra counts as type 1, which selects the wallet-opening texts.
        type = getIntent().getIntExtra("type", 1);
        setupViews(type);
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    private void finishFlow() {
        ActivityUtils.finishActivity(BankCardsActivity.class);
        ActivityUtils.finishActivity(OpenWalletActivity.class);
        ActivityUtils.finishActivity(BindBankCardActivity.class);
        ActivityUtils.finishActivity(WebViewPicActivity.class);

        // The bank card list is reopened only when the count is 0. OnlineRechargeCommitActivity
        // resets it to 0 when it receives the event posted next.
        if(TaipingApplication.getInstance().getBannerCount()==0){
            BankCardsActivity.start(this,false);
        }
        // Posted sticky so that a subscriber registering later still receives it.
        EventBus.getDefault().postSticky("bindBankCallback");

        // Nulling the timer lets onDestroy, and a later onResult, skip cancelling it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        finish();
    }

    private void setupViews(int type) {
        // The stored "openOrBind" value is reset to 0 every time this screen is set up.
        SharedPreferenceUtil.getInstance().putInt("openOrBind", 0);
        String title = type == 1 ? "开通钱包" : "绑定银行卡";
        setTitle(title);

        String tip = type == 1 ? "恭喜您已开通钱包功能，快去体验吧！" : "恭喜您，您银行卡已绑定成功！";
        tvTip.setText(tip);
        // Ticks every second for 60 seconds, and the label shows whole seconds left. For example,
        // 45300 ms remaining gives "确定 (45s)". When the countdown ends, the flow finishes as if
        // the button were tapped.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCommit.setText("确定 ("+(millisUntilFinished / 1000)+"s)");
            }

            @Override
            public void onFinish() {
                finishFlow();
            }
        }.start();
    }

    @OnClick(R.id.btn_commit)
    public void onResult() {
        // The timer can be null here if finishFlow has already run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finishFlow();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the countdown from running finishFlow after the screen has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
