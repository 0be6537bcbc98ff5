/*
 * Inflates a layout of ten tappable icons and an image banner. The constructor tags the icon area
 * and each icon position for tracking and wires every icon. All ten icons act only when the top
 * activity is an RxAppCompatActivity: nine open their pages through TpH5Utils and the tenth opens
 * a web view. Banner content is not requested at construction. reloadBanners fetches the home
 * navigation data, and setBannerData turns its banner list into a slider; setBannerData can also
 * be fed data directly.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;
import app.util.EventTracker;
import app.util.NavigatorUtils;
import app.util.TrackUtil;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class TaipingBannerView1 extends FrameLayout {

    /**
     * Constructor context kept for setBannerData, whose adapter loads images and handles taps with
     * it.
     */
    public Context appContext;

    /**
     * The shorter constructors chain to the three-argument one with null attributes and style 0,
     * so all setup lives there.
     */
    public TaipingBannerView1(@NonNull Context context) {
        this(context, null);
    }

    public TaipingBannerView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaipingBannerView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context;
        // Inflating into this attaches the layout as a child, so the findViewById calls below
        // search it.
        LayoutInflater.from(context).inflate(R.layout.view_banner_two, this);
        // Tags the icon container as one tracked area; the calls below then tag positions "1_1" to
        // "1_10" in the same numeric order as the item ids.
        TrackUtil.trackSpmC(findViewById(R.id.ll_tp_icon),"tphh_app_business_icons","icon区");

        TrackUtil.trackSpmD(findViewById(R.id.fl_item1),"1_1","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.ll_item2),"1_2","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.fl_item3),"1_3","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.fl_item4),"1_4","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.fl_item5),"1_5","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.ll_item6),"1_6","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.ll_item7),"1_7","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.ll_item8),"1_8","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.ll_item9),"1_9","每个icon的位置");
        TrackUtil.trackSpmD(findViewById(R.id.fl_item10),"1_10","每个icon的位置");
        // Every icon follows one pattern: when the top activity is an RxAppCompatActivity, it
        // opens its page and records a named event with the constructor's context; otherwise only
        // the click-tracking call runs, and that call runs on every tap.
        findViewById(R.id.fl_item1).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openMeetingActivities(((RxAppCompatActivity) ActivityUtils.getTopActivity()));
                EventTracker.trackStaffHome(context,"会议活动");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.ll_item2).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openSubscription((RxAppCompatActivity) (ActivityUtils.getTopActivity()));
                EventTracker.trackStaffHome(context,"行辅征订");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.fl_item3).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openIncentivePlan(((RxAppCompatActivity) ActivityUtils.getTopActivity()));
                EventTracker.trackStaffHome(context,"激励方案");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.fl_item4).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openTaipingBaobao(((RxAppCompatActivity) ActivityUtils.getTopActivity()));
                EventTracker.trackStaffHome(context,"太平保宝");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.fl_item5).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openTicketOrders((RxAppCompatActivity) ActivityUtils.getTopActivity());
                EventTracker.trackStaffHome(context,"门票订单");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.ll_item6).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openMomentsAssistant((RxAppCompatActivity) ActivityUtils.getTopActivity());
                EventTracker.trackStaffHome(context,"朋友圈助手");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.ll_item7).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openVideos((RxAppCompatActivity) ActivityUtils.getTopActivity());
                EventTracker.trackStaffHome(context,"视频");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.ll_item9).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openNews(((RxAppCompatActivity) ActivityUtils.getTopActivity()));
                EventTracker.trackStaffHome(context,"资讯");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        findViewById(R.id.ll_item8).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                TpH5Utils.openPosters((RxAppCompatActivity) ActivityUtils.getTopActivity());
                EventTracker.trackStaffHome(context,"海报");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        // This icon checks the top activity like the others but opens the web view from the
        // constructor's context, with a URL made by appending a fixed mall path and query to the
        // configured base URL.
        findViewById(R.id.fl_item10).setOnClickListener(view -> {
            if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                WebViewActivity.startWebView(context, TaipingApplication.getInstance().getAppConfig().getBaseUrl() + "mall-channel/?specialId=101007565&channel=ooo6we",
                        "太平好货");
            }
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Each call issues a new request, and the banner is rebuilt only if the answer passes the
     * checks in setBannerData.
     */
    public void reloadBanners() {
        getBannerData();
    }

    private void getBannerData() {
        // Runs the request through the project's scheduler transform and hands each result to
        // setBannerData in onNext.
        HttpUtil.getInstance().getThirdApi().getHomeNavigation()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<IndexBeanRoot>() {
                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }

                    @Override
                    public void onNext(IndexBeanRoot bannerData) {
                        setBannerData(bannerData);
                    }
                });
    }

    public void setBannerData(IndexBeanRoot bannerData) {
        // Only code 200 with data is used; a null banner or empty list leaves the banner unchanged.
        if (bannerData.code == 200 && bannerData.data != null) {
            HomePageBeanRoot.DataBean.BannerBean banner = bannerData.data.banner;
            if (banner != null) {
                final List<HomePageBeanRoot.DataBean.BannerBean.BannersBean> banners = banner.getBanners();
                // Returning here, before the slider is touched, keeps any banner shown earlier.
                if (banners == null || banners.size() == 0) return;
                Banner bannerView = findViewById(R.id.imageSlider);
                TrackUtil.trackSpmC(findViewById(R.id.imageSlider),"tphh_app_business_banners","banner区");
                // Several banners loop automatically, with the server interval treated as seconds:
                // 3 gives 3000 ms, while values below 2, such as 0 or 1, fall back to 4000 ms; a
                // single banner does not loop.
                if (banners.size() > 1) {
                    bannerView.isAutoLoop(true);
                    if (banner.getIntervalTime() >= 2) {
                        bannerView.setLoopTime(banner.getIntervalTime() * 1000);
                    } else {
                        bannerView.setLoopTime(4000);
                    }
                } else {
                    bannerView.isAutoLoop(false);
                }
                // A new adapter over the received list is built on every call and replaces any
                // earlier one on the slider.
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<HomePageBeanRoot.DataBean.BannerBean.BannersBean>(banners) {
                    @Override
                    public void onBindView(BannerImageHolder holder, HomePageBeanRoot.DataBean.BannerBean.BannersBean bannerBean, int position, int size) {
                        // Tracking positions count from 1, e.g. layout position 2 is tagged "1_3".
                        TrackUtil.trackSpmD(holder.imageView,"1_" + (holder.getLayoutPosition()+1) , "每个banner的位置");
                        // Every "w220" in the image path becomes "w1080" before loading, e.g.
                        // ".../w220/a.jpg" becomes ".../w1080/a.jpg".
                        GlideHelper.loadFullSize(appContext, bannerBean.getImagePath().replace("w220", "w1080"), holder.imageView);
                        holder.itemView.setOnClickListener(v -> {
                            // A tap fetches the item at the bound position from the captured list
                            // and hands it to the banner navigation helper.
                            NavigatorUtils.handleHomeBanner(appContext, banners.get(position));
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                };
                bannerView.setAdapter(bannerImageAdapter);
                // The same loop rule as above is applied again after setAdapter.
                if (banners.size() > 1) {
                    bannerView.isAutoLoop(true);
                    if (banner.getIntervalTime() >= 2) {
                        bannerView.setLoopTime(banner.getIntervalTime() * 1000);
                    } else {
                        bannerView.setLoopTime(4000);
                    }
                } else {
                    bannerView.isAutoLoop(false);
                }
                bannerView.setIndicator(new RectangleIndicator(appContext));

                // Dots are 5 dp tall and 5 dp wide, widening to 10 dp when selected; the 2.5 dp
                // radius is half the height, so unselected dots are round.
                bannerView.setIndicatorHeight(ScreenUtil.dip2px(5));
                bannerView.setIndicatorNormalWidth(ScreenUtil.dip2px(5));
                bannerView.setIndicatorSelectedWidth(ScreenUtil.dip2px(10));
                bannerView.setIndicatorNormalColorRes(R.color.grey);
                bannerView.setIndicatorSelectedColorRes(R.color.red);
                bannerView.setIndicatorRadius(ScreenUtil.dip2px(2.5f));

                // Corners are rounded by 5 dp, and start begins playback with everything set
                // above.
                bannerView.setBannerRound(ScreenUtil.dip2px(5));
                bannerView.start();
            }
        }

    }
}
