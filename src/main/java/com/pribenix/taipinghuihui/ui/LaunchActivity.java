/*
 * Requests the advert on creation. An unusable answer or an error goes straight on to
 * MainActivity. Otherwise it shows the image and runs a 100 ms main-thread tick that fills the
 * skip circle until the countdown ends. Every way out (countdown end, skip, advert tap) sets left
 * and removes the tick, so only the first one opens a screen and finishes this activity.
 */
package com.pribenix.taipinghuihui.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.base_bean.AdCoopenBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.SkipAdCircle;

import app.net.observer.ToastErrorObserver;
import app.util.NavigatorUtils;

import java.util.HashMap;

/**
 * The launcher: shows the open-screen advert (ad/app/appOpen) with the skip circle counting down
 * its showTime, then opens MainActivity, handing on the launch intent's extras and data (the
 * "type"/"token" and "?token=" hand-offs MainActivity reads). Tapping the advert opens its link
 * instead; tapping the circle skips the rest of the countdown. Without an advert MainActivity
 * follows at once.
 */
public class LaunchActivity extends AppCompatActivity {

    public static final String AD_CHANNEL = "ooo_PJ";
    /**
     * Countdown in seconds used when the advert gives no positive showTime.
     */
    public static final int DEFAULT_SHOW_SECONDS = 3;
    /**
     * Tick period in milliseconds; the circle's progress is recomputed once per tick.
     */
    public static final long TICK_MILLIS = 100L;

    public ImageView imStartAd;
    public TextView tvBottom;
    public ImageView imSkipToAd;
    public SkipAdCircle skipAdCircle;

    public Unbinder unbinder;
    /**
     * Bound to the main looper, so ticks run on the UI thread and may touch the views.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public AdCoopenBean.DataBean ad;
    /**
     * showAd sets this to at least 1000 before posting the first tick, so the division in tick
     * never divides by 0.
     */
    public long countdownMillis;
    public long elapsedMillis;
    /** Set once the next screen has been opened, so a late tick or answer does nothing. */
    public boolean left;

    public Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += TICK_MILLIS;
            // Multiplies before dividing to keep integer precision; 1500 ms of 3000 with a max of
            // 100 gives 50.
            skipAdCircle.setProgress((int) (elapsedMillis * skipAdCircle.getMax() / countdownMillis));
            // The >= test ends on the tick that reaches the total, e.g. the 30th tick for 3000 ms.
            if (elapsedMillis >= countdownMillis) {
                goMain();
            } else {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        unbinder = ButterKnife.bind(this);
        loadAd();
    }

    public final void loadAd() {
        HttpUtil.getInstance().getMainApi().getAppOpenAd(new HashMap<>(), AD_CHANNEL)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<AdCoopenBean>() {
                    @Override
                    public void onNext(AdCoopenBean bean) {
                        // An advert counts only with code 200, non-null data and a non-empty image
                        // address; anything else goes on to MainActivity.
                        if (bean.getCode() == 200 && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getAdImage())) {
                            showAd(bean.getData());
                        } else {
                            goMain();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request does not hold the user here; it goes on just as with a
                        // missing advert.
                        e.printStackTrace();
                        goMain();
                    }
                });
    }

    public final void showAd(AdCoopenBean.DataBean data) {
        // Ignores an answer that arrives after the user already left or while the activity is
        // finishing.
        if (left || isFinishing()) {
            return;
        }
        ad = data;
        Glide.with(this).load(data.getAdImage()).into(imStartAd);
        imSkipToAd.setVisibility(View.VISIBLE);
        skipAdCircle.setVisibility(View.VISIBLE);
        skipAdCircle.setProgress(0);
        // showTime is in seconds, so 5 gives 5000 ms. A value of 0 or less falls back to 3, giving
        // 3000 ms.
        countdownMillis = (data.getShowTime() > 0 ? data.getShowTime() : DEFAULT_SHOW_SECONDS) * 1000L;
        elapsedMillis = 0;
        // The first tick comes 100 ms after the image is set, so the circle starts empty.
        handler.postDelayed(tick, TICK_MILLIS);
    }

    public void onClick(View view) {
        // The skip circle goes on at once. The image opens the link only while an advert is loaded
        // and nothing has left yet.
        if (view.getId() == R.id.skipAdCircle) {
            goMain();
        } else if (view.getId() == R.id.im_skip_to_ad && ad != null && !left) {
            openAd();
        }
    }

    /** Opens the advert's link as a page started from the launcher, which leads on to MainActivity. */
    public final void openAd() {
        String address = ad.getLinkAddress();
        // Without a link the tap does nothing and the countdown keeps running.
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // Setting left and removing the tick before opening keeps the countdown from also starting
        // MainActivity.
        left = true;
        handler.removeCallbacks(tick);
        // Link type 1 opens a goods page with the address. Type 2 opens MainActivity and then a
        // shop page. Any other value opens the address in the web view with the advert title.
        switch (ad.getLinkType()) {
            case 1:
                GoodsDetailNewActivity.launchFromStart(this, address, true);
                break;
            case 2:
                // MainActivity starts first, so the shop page opens on top of it.
                MainActivity.start(this);
                NavigatorUtils.openShopDetail(this, address);
                break;
            default:
                WebViewActivity.startWebViewFromLaunch(this, address, ad.getAdTitle(), true);
                break;
        }
        // Finishing in every branch removes the launcher from the back stack.
        finish();
    }

    public final void goMain() {
        if (left || isFinishing()) {
            return;
        }
        left = true;
        handler.removeCallbacks(tick);
        Intent intent = new Intent(this, MainActivity.class);
        // Copies the launch extras so hand-offs given to the launcher reach MainActivity.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // Passes on the launch data URI as well; with none, this sets null.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Removes any pending tick so it cannot run after the activity is destroyed.
        handler.removeCallbacks(tick);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
