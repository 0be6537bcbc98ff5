/*
 * Shows an auto-scrolling ad image carousel whose height follows its width and that stays hidden
 * until a request returns at least one ad. Each of the two loaders sets a height ratio, asks for a
 * new layout, fetches ads through HttpUtil, refills imageUrls and gives the Banner a fresh
 * adapter. On a non-empty result the Banner loops every 3000 ms and the view becomes VISIBLE; on
 * an empty result or an error it goes GONE. onMeasure reads ratio, so each loader sets it before
 * the response arrives.
 */
package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.base_bean.AdBannerBean;
import com.pribenix.taipinghuihui.bean.base_bean.AdBasicInfo;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdBannerViewOne extends FrameLayout {

    public Context context;
    public Banner banner;
    /**
     * Holds the ad image addresses of the last non-empty response, in response order; it is
     * cleared and refilled by each loader and left as it was on empty or failed results.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Height-to-width factor read by onMeasure; loadAdBanner sets it to 0.3 and loadBanner to 0.2.
     */
    public double ratio = 0.3;


    public AdBannerViewOne(@NonNull Context context) {
        this(context, null);
    }

    public AdBannerViewOne(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so inflation happens for
     * code-created and XML-inflated instances alike.
     */
    public AdBannerViewOne(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Attaches the layout to this FrameLayout, so its root becomes child 0, the one onMeasure
        // sizes.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_ad_banner_one, this, true);
        banner = rootView.findViewById(R.id.banner);
        ButterKnife.bind(this);
        // Starts hidden so no empty space shows before a loader has data.
        setVisibility(GONE);
    }

    /**
     * Only the first AdBannerBean's basic infos are shown; onCall, if non-null, gets true once the
     * banner is shown and false on empty data or error.
     */
    public void loadAdBanner(RxAppCompatActivity activity, OnVisibility onCall, String adType) {
        this.ratio = 0.3;
        // Makes onMeasure run again with the new ratio.
        requestLayout();
        ArrayList adTypes = new ArrayList();
        adTypes.add(adType);
        HashMap<String, Object> params = new HashMap<>();
        // Sends the single given adType as a one-item list under adTypes.
        params.put("adChannel", "ooo_PJ");
        params.put("adTypes", adTypes);
        HttpUtil.getInstance().getServiceApi().getAdList(params)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<AdBannerBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (onCall != null) {
                            onCall.onCall(false);
                        }
                        setVisibility(GONE);
                    }

                    @Override
                    public void onNext(ResponseBean<List<AdBannerBean>> responseBean) {
                        // Each step guards the next: data non-null, a first element, its basic
                        // info list non-null and non-empty; failing any one hides the view.
                        if (responseBean.getData() != null
                                && responseBean.getData().size() > 0 && responseBean.getData().get(0).getBasicInfos() != null
                                && responseBean.getData().get(0).getBasicInfos().size() > 0) {
                            imageUrls.clear();
                            for (AdBasicInfo adBasicInfo : responseBean.getData().get(0).getBasicInfos()) {
                                imageUrls.add(adBasicInfo.getAdImage());
                            }
                            banner.setAdapter(new BannerImageAdapter<AdBasicInfo>(responseBean.getData().get(0).getBasicInfos()) {
                                @Override
                                public void onBindView(BannerImageHolder holder, AdBasicInfo data, int position, int size) {
                                    // Items bound here get no click listener, unlike those in
                                    // loadBanner.
                                    GlideHelper.showImage(context, data.getAdImage(), holder.imageView);
                                }
                            });
                            // Loops every 3000 ms; start() comes after the adapter is set so the
                            // new items are the ones shown.
                            banner.setLoopTime(3000);
                            banner.isAutoLoop(true);
                            banner.start();
                            setVisibility(VISIBLE);
                            if (onCall != null) {
                                onCall.onCall(true);
                            }
                        } else {
                            setVisibility(GONE);
                            if (onCall != null) {
                                onCall.onCall(false);
                            }
                        }

                    }
                });
    }

    /**
     * Lower banner (ratio 0.2) whose items open a target screen on tap; the activity is passed to
     * lifecycleTransformer and used to launch those screens.
     */
    public void loadBanner(RxAppCompatActivity activity) {
        this.ratio = 0.2;
        requestLayout();
        HttpUtil.getInstance().getServiceApi().getWinCustomerAds("ooo_PJ").compose(RxUtils.lifecycleTransformer(activity))
                .subscribe(new ToastErrorObserver<ResponseBean<List<AdBasicInfo>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling, then hides the view.
                        super.onError(e);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onNext(ResponseBean<List<AdBasicInfo>> bean) {
                        // Here the whole data list is the item list, not the first element's basic
                        // infos.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            imageUrls.clear();
                            for (AdBasicInfo adBasicInfo : bean.getData()) {
                                imageUrls.add(adBasicInfo.getAdImage());
                            }

                            banner.setAdapter(new BannerImageAdapter<AdBasicInfo>(bean.getData()) {
                                @Override
                                public void onBindView(BannerImageHolder holder, AdBasicInfo data, int position, int size) {
                                    GlideHelper.loadImage(context, data.getAdImage(), holder.imageView);
                                    holder.itemView.setOnClickListener(v -> {
                                        // An empty link address skips navigation, but the click is
                                        // still tracked.
                                        if (!TextUtils.isEmpty(data.getLinkAddress())) {
                                            // linkType 1 opens the goods detail screen, 2 the shop
                                            // screen, 3 a web view, each with the link address;
                                            // any other value does nothing.
                                            switch (data.getLinkType()) {
                                                case 1:
                                                    GoodsDetailNewActivity.launchWithSid(activity, data.getLinkAddress());
                                                    break;
                                                case 2:
                                                    ShopOverActivity.launch(activity, data.getLinkAddress());
                                                    break;
                                                case 3:
                                                    WebViewActivity.startWebView(activity, data.getLinkAddress(), "");
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        // Runs after the switch on every tap, so clicks are
                                        // tracked whatever the link type.
                                        BeidouAutoTrackHelper.trackViewOnClick(v);
                                    });
                                }
                            });
                            banner.setLoopTime(3000);
                            banner.isAutoLoop(true);
                            banner.start();
                            setVisibility(VISIBLE);
                        } else {
                            setVisibility(GONE);
                        }
                    }
                });
    }

    /**
     * Height is derived from the width instead of the layout params.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The cast truncates: a 1080 px width gives 324 px at ratio 0.3 and 216 px at 0.2.
        int height = (int) (width * ratio);
        View child = getChildAt(0);
        if (child != null) {
            // Child 0 is measured with the full width and an EXACTLY spec of the derived height,
            // so the banner fills that band.
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Callback through which loadAdBanner reports whether the banner ended up shown.
     */
    public interface OnVisibility {
        void onCall(Boolean show);
    }
}
