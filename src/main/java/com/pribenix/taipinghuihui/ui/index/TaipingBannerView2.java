/*
 * Inflates a single-image banner layout and fills it from the home navigation data. The data is
 * requested once at construction and again on each loadBanners call. Only a code 200 response with
 * a singleBanners list reaches showBanners. showBanners gives the slider an ImageAdapter over that
 * list and uses the indicator already in the layout.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.DrawableIndicator;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.index.adapter.ImageAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

public class TaipingBannerView2 extends FrameLayout {

    public TaipingBannerView2(@NonNull Context context) {
        this(context, null);
    }

    public TaipingBannerView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingBannerView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_banner_one, this);
        // Fetching starts in the constructor, so each new instance issues one request.
        getBannerData();
    }

    public void loadBanners() {
        getBannerData();
    }

    private void getBannerData() {
        HttpUtil.getInstance().getThirdApi().getHomeNavigation()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<IndexBeanRoot>() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(IndexBeanRoot bannerData) {
                        if (bannerData.code == 200 && bannerData.data != null && bannerData.data.singleBanners != null){
                            showBanners(bannerData);
                        }
                    }
                });
    }

    public final void showBanners(IndexBeanRoot bannerBeanRoot) {
        List<HomePageBeanRoot.DataBean.AdvertisingBean> advertisings = bannerBeanRoot.data.singleBanners;
        // An empty list returns without touching the slider.
        if (advertisings != null && advertisings.size() > 0) {
            List<String> imageUrlList = new ArrayList<>();
            for(HomePageBeanRoot.DataBean.AdvertisingBean advertisingBean : advertisings){
                imageUrlList.add(advertisingBean.getImagePath().replace("w220","w1080"));
            }
            final Banner bannerView = findViewById(R.id.imageSlider);
            TrackUtil.trackSpmC(bannerView,"tphh_app_business_banners","banner区");
            DrawableIndicator drawableIndicator = findViewById(R.id.indi);
            // The indicator's gravity is set to the right before the adapter is attached.
            bannerView.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
            // With more than one image the slider loops every 1500 ms; a single image stays still.
            if (advertisings.size() > 1) {
                bannerView.isAutoLoop(true);
                bannerView.setLoopTime(1500);
            } else {
                bannerView.isAutoLoop(false);
            }
            bannerView.setAdapter(new ImageAdapter(advertisings));
            // The false flag keeps the indicator where the layout places it rather than adding it
            // inside the banner.
            bannerView.setIndicator(drawableIndicator, false);
            bannerView.start();
        }
    }

}
