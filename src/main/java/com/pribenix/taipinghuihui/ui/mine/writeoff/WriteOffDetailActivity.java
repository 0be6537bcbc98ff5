/*
 * Shows one prize record for the id in the "SID" extra and lets the user mark it as written off.
 * onCreate sets up the title bar and calls fetchWriteOffDetail. A delivered record goes to
 * bindDetail, which fills the views, picks the button state from the verification state, and only
 * then attaches the write-off and list-link click handlers. writeOffPrize posts the write-off. On
 * code 200 it switches the screen to the same written-off state that bindDetail shows; otherwise
 * it shows the server's message in an alert.
 */
package com.pribenix.taipinghuihui.ui.mine.writeoff;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.databinding.ActivityWriteOffDetailBinding;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mine.bean.WriteOffDetailBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;

import com.bumptech.glide.request.RequestOptions;
import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;

public class WriteOffDetailActivity extends AppCompatActivity {

    public ActivityWriteOffDetailBinding binding;
    public String sid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWriteOffDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        // R here is the imported com.tencent.qcloud.tim.uikit.R, so this colour and the error
        // image below come from that class.
        bar.statusBarColor(R.color.white);
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();

        binding.titleContent.setText("核销奖品");
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // start puts the id in this extra; without it sid becomes null and no request is sent.
        sid = getIntent().getStringExtra("SID");
        fetchWriteOffDetail();
    }


    public final void bindDetail(WriteOffDetailBean mWriteOffDetail) {
        // 2131624134: placeholder image resource
        Glide.with(this).load(mWriteOffDetail.getPrizeImagePath())
                .error(R.mipmap.default_image)
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(5)))
                .into(binding.ivWriteOffDetail);
        binding.tvWriteOffName.setText(mWriteOffDetail.getPrizeName());
        binding.tvWriteOffWinningTime.setText("获得时间：" + mWriteOffDetail.getCreatedTime());
        binding.tvWriteOffWinner.setText("获奖用户：" + mWriteOffDetail.getName());
        binding.tvWriteOffWelfare.setText("邀请人(福利官)：" + mWriteOffDetail.getStewardName());
        // States other than these two, including a null state, leave visibility as in the layout.
        switch (String.valueOf(mWriteOffDetail.getVerificationState())) {
            case "NOT_WRITTEN_OFF":
                binding.tvWriteOffSure.setVisibility(View.VISIBLE);
                binding.tvWriteOffCoder.setVisibility(View.GONE);
                binding.titleRight.setVisibility(View.GONE);

                break;
            case "WRITTEN_OFF":
                binding.tvWriteOffSure.setVisibility(View.GONE);
                binding.tvWriteOffCoder.setVisibility(View.VISIBLE);
                binding.titleRight.setVisibility(View.VISIBLE);


                break;
        }

        // Both handlers are attached only here, so before a record arrives this code gives the
        // write-off button and the title link nothing to do.
        binding.tvWriteOffSure.setOnClickListener(v -> {
            writeOffPrize();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleRight.setOnClickListener(v -> {
            // The list screen opens with no extras.
            startActivity(new Intent(this, WriteOffListActivity.class));
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public final void showAlert(String msg) {
        // The dialog is shown first and then given its title, its message and an OK button with a
        // null listener.
        DialogAlert dialog = new DialogAlert(WriteOffDetailActivity.this, 2);
        dialog.show();
        dialog.setTitleText("提示");
        dialog.setMessage(msg);
        dialog.setPositiveButton("确定", null);
    }


    public final void fetchWriteOffDetail() {
        // An empty or null sid sends nothing and leaves the layout's default views in place.
        if (!TextUtils.isEmpty(sid)) {
            HttpUtil.getInstance().createMallApi().getVerificationPage(sid)
                    .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<WriteOffDetailBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(ResponseBean<WriteOffDetailBean> writeOffDetailBeanResponseBean) {
                    // A null response or null data is ignored. The code is not checked, so any
                    // response that carries data is bound.
                    if (writeOffDetailBeanResponseBean != null && writeOffDetailBeanResponseBean.getData() != null) {
                        bindDetail(writeOffDetailBeanResponseBean.getData());
                    }
                }
            });
        }
    }

    public final void writeOffPrize() {
        if (!TextUtils.isEmpty(sid)) {
            HttpUtil.getInstance().createMallApi().clickVerification(sid)
                    .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(ResponseBean writeOffDetailBeanResponseBean) {
                    if (writeOffDetailBeanResponseBean != null) {
                        // On success the views switch locally to the written-off state, without
                        // fetching the record again.
                        if (writeOffDetailBeanResponseBean.getCode() == 200) {
                            binding.tvWriteOffSure.setVisibility(View.GONE);
                            binding.tvWriteOffCoder.setVisibility(View.VISIBLE);
                            binding.titleRight.setVisibility(View.VISIBLE);

                        } else {
                            // Any other code shows the response message in an alert, and the
                            // buttons stay as they were; a null response changes nothing.
                            showAlert(writeOffDetailBeanResponseBean.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the intent for this screen with sid in the "SID" extra and starts it from the given
     * context.
     */
    public static void start(Context mContext, String sid) {
        Intent startIntent = new Intent(mContext, WriteOffDetailActivity.class);
        startIntent.putExtra("SID", sid);
        mContext.startActivity(startIntent);
    }
}
