/*
 * Shows the outcome of a points exchange. start passes the result code and the points used,
 * initViews reads them, and the screen is filled only after the user's total score has been
 * fetched. A result of 1 is success and shows an HTML message with the points spent and the points
 * left; any other value shows the failure text. The back button then opens the orders screen on
 * success, and in either case it finishes with RESULT_OK and the launching intent.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mine_bean.coin.CoinListBeanRoot;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.util.BaseObserver;

/**
 * 积分兑换结果
 */
public class HuiCoinConvertResultActivity extends BaseWithEmptyActivity {
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.tv_convert_back)
    public TextView tvConvertBack;
    /**
     * 1 means success; a missing extra defaults to 0 and so to the failure view.
     */
    public int result;
    public int usePointCount;
    public int totalScore;

    public static void start(Activity context, int result, int usePointCount) {
        Intent intent = new Intent(context, HuiCoinConvertResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("usePointCount", usePointCount);
        // The launching activity gets the outcome through onActivityResult under request code 69.
        context.startActivityForResult(intent, 69);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hui_coin_convert_result;
    }

    @Override
    public void initViews() {
        setTitle("兑换结果");
        // Hides the title bar's back view, which leaves tvConvertBack as the on-screen way out.
        tvBack.setVisibility(View.GONE);

        result = getIntent().getIntExtra("result", 0);
        usePointCount = getIntent().getIntExtra("usePointCount", -1);
        fetchTotalScore();
    }

    public final void fetchTotalScore() {
        HttpUtil.getInstance()
                .getMainApi()
                .getMyCoinScore(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<CoinListBeanRoot>() {
                    @Override
                    public void onNext(CoinListBeanRoot root) {
                        // showResultView runs only from here, so the image, text and back button
                        // stay unset until the score arrives.
                        totalScore = root.getData().getTotalScore();
                        showResultView();
                    }
                });
    }

    public final void showResultView() {
        if (result == 1) {
            ivResult.setImageResource(R.drawable.ic_convert_success);
            String message = String.format("恭喜您，兑换成功！<br/>消耗积分<font color='#B4282D'>%s</font>个，可用积分还剩<font color='#B4282D'>%s</font>个！<br/>我们会尽快为您发货，请耐心等待，谢谢！", usePointCount, totalScore);
            // The two-argument fromHtml exists only from API 24; older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvResult.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvResult.setText(Html.fromHtml(message));
            }
            tvConvertBack.setText("返回我的订单");

        } else {
            ivResult.setImageResource(R.drawable.ic_result_fail);
            tvResult.setText("呜呜呜~\n因为某种可怕的原因，兑换失败了，\n您本次兑换的积分将不会被消耗，请原谅，\n您也可以重新兑换试试。");
            tvConvertBack.setText("返回商品详情");
        }

        tvConvertBack.setOnClickListener(v -> {
            if (result == 1) {
                OrderActivity.start(this);
            }
            setResultAndFinish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void setResultAndFinish() {
        // Both outcomes report RESULT_OK and return the launching intent, which still carries its
        // result and usePointCount extras.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
