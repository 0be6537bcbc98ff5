/*
 * Shows two entry points. The goods entry opens a web page on a fixed path under the app's
 * configured web base URL. The VIP card entry opens the guest dialog, which appears only after the
 * host has passed a FragmentActivity through setUpActivity. Construction and refresh also fetch a
 * guest-group link into the link field.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.guest.DialogSendGuestFragment;
import com.pribenix.taipinghuihui.ui.index.bean.GuestGroupBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.EventTracker;
import app.util.TrackUtil;

public class TaipingPosterView extends FrameLayout {

    public Context context;
    public LinearLayout vipCardLayout;
    /**
     * Set only by setUpActivity; while it is null, a VIP tap does nothing beyond tracking.
     */
    public FragmentActivity activity;
    /**
     * Holds the link from the last guest-group response with code 200 and non-null data; a failed
     * or non-200 response leaves the previous value in place.
     */
    public String link;

    public TaipingPosterView(@NonNull Context context) {
        this(context, null);
    }

    public TaipingPosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingPosterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_taiping_link, this);
        loadPosterLink(false);
        TrackUtil.trackSpmC(findViewById(R.id.shopLayout),"tphh_app_business_recommend","好货");
        TrackUtil.trackSpmC(findViewById(R.id.vipLayout),"tphh_app_business_vipCard","VIP卡");
        findViewById(R.id.shopLayout).setOnClickListener(v -> {
            // Opens a fixed page path appended to the configured web base URL, titled 太平好货.
            WebViewActivity.startWebView(context,TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "mall-channel/?specialId=101007565&channel=ooo6we","太平好货");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        vipCardLayout = findViewById(R.id.vipLayout);
        vipCardLayout.setOnClickListener(v -> {
            openGuestDialog();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showGuestDialog() {
        // The source type is set even when the dialog is not shown because activity is null.
        EventTracker.sourceType = "1";
        if (activity != null) {
            DialogSendGuestFragment.newInstance().showFromActivity(activity);
        }
    }

    public void refresh() {
        loadPosterLink(false);
    }

    /**
     * With isNeedClick true, a web view opens once the response arrives. It uses the new link on
     * success or the previously stored one otherwise, and errors open nothing.
     */
    public final void loadPosterLink(boolean isNeedClick) {
        HttpUtil.getInstance().getThirdApi().getGuestGroup()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<GuestGroupBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<GuestGroupBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            link = response.getData().getLink();
                        }
                        if (isNeedClick) {
                            WebViewActivity.startWebView(context, link, "");
                        }
                    }
                });
    }

    public void setUpActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * showVipDialog and openGuestDialog both lead to showGuestDialog.
     */
    public void showVipDialog() {
        openGuestDialog();
    }

    public final void openGuestDialog() {
        showGuestDialog();
    }
}
