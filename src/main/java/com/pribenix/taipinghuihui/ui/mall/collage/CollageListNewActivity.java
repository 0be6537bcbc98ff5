/*
 * Hosts the group-buying list screen: a banner on top and a two-page ViewPager, switched by
 * tapping the tab headers or by swiping. onCreate sets up the status bar, views and pager.
 * loadHomePage then fetches banner data and passes a successful response to the handler, which
 * fills and starts the banner or hides it. The activity stays registered with EventBus from
 * onCreate to onDestroy, reloading the banner on an EmptyBeanT event and showing or hiding it on a
 * PageHolder event. A reflection workaround for API 26 stops translucent or floating windows from
 * requesting a fixed orientation.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.mall.collage.adapter.CollageBannerImageAdapter;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.AdvanceFragment;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.NowFragment;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.model.EmptyBeanT;
import app.model.PageHolder;
import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

public class CollageListNewActivity extends FragmentActivity implements View.OnClickListener {
    public YanweiTextView backButton;
    public LinearLayout nowTab, advanceTab;
    public TextView nowTitle, advanceTitle;
    public View nowIndicator, advanceIndicator;
    public ViewPager viewPager;
    public NowFragment nowFragment;
    public AdvanceFragment advanceFragment;
    public FragmentPagerAdapter pagerAdapter;

    /**
     * The order of this list sets the indices used by the tab clicks and onPageSelected: 0 is the
     * now page and 1 is the advance page.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Set only when a response with at least one banner has been shown. onHideBannerEvent treats
     * null as having no banner to show.
     */
    public HomePageBeanRoot homePage;
    public Banner banner;
    public ImageView myCollageButton;
    public RelativeLayout bannerContainer;

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity, where the banner views can be touched. Only messages with what 0
     * are handled, and their obj must be a HomePageBeanRoot.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                HomePageBeanRoot homePageBean = (HomePageBeanRoot) msg.obj;
                // A missing level of the response, or an empty banner list, hides both the banner
                // and its container instead of leaving earlier content on screen.
                if (homePageBean != null && homePageBean.data != null && homePageBean.data.banner != null) {
                    HomePageBeanRoot.DataBean.BannerBean bannerBean = homePageBean.data.banner;
                    if (bannerBean.getBanners() != null && homePageBean.data.banner.getBanners().size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.VISIBLE);
                        homePage = homePageBean;
                        HomePageBeanRoot.DataBean.BannerBean banners = homePageBean.data.banner;
                        List<String> list_path = new ArrayList<>();
                        //设置图片网址或地址的集合
                        for (HomePageBeanRoot.DataBean.BannerBean.BannersBean bannerBeen : banners.getBanners()) {
                            list_path.add(bannerBeen.imagePath);
                        }
                        banner.setAdapter(new CollageBannerImageAdapter(banners.getBanners()));
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(banner.getLayoutParams());
                        layoutParams.setMargins(DensityUtils.dp2px(CollageListNewActivity.this, 0),
                                DensityUtils.dp2px(CollageListNewActivity.this, 0),
                                DensityUtils.dp2px(CollageListNewActivity.this, 0),
                                DensityUtils.dp2px(CollageListNewActivity.this, 0));
                        // The indicator is sized in dp converted to pixels: 5 wide and 5 tall when
                        // idle, 10 wide for the selected page, with a corner radius of 2.5.
                        RectangleIndicator indicator = new RectangleIndicator(CollageListNewActivity.this);
                        banner.setIndicator(indicator);
                        banner.setIndicatorHeight(ScreenUtil.dip2px(5));
                        banner.setIndicatorNormalWidth(ScreenUtil.dip2px(5));
                        banner.setIndicatorSelectedWidth(ScreenUtil.dip2px(10));
                        banner.setIndicatorNormalColorRes(R.color.white);
                        banner.setIndicatorSelectedColorRes(R.color.colorPrimary);
                        banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
                        banner.setLayoutParams(layoutParams);
                        banner.start();

                    } else {
                        banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.GONE);
                    }
                } else {
                    banner.setVisibility(View.GONE);
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Requests the group-buy home data. A failure, or any code other than 200, hides the banner
     * and container directly behind null checks. A 200 response is forwarded to the handler as
     * message 0.
     */
    public final void loadHomePage() {
        HttpUtil.getInstance().getServiceApi().getGroupBuyHome()
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<HomePageBeanRoot>() {
            @Override
            public void onError(Throwable e) {
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(HomePageBeanRoot homePageBeanRoot) {
                if (homePageBeanRoot.code == 200) {
                    Message m = new Message();
                    m.what = 0;
                    m.obj = homePageBeanRoot;
                    handler.sendMessage(m);
                } else {
                    if (banner != null) {
                        banner.setVisibility(View.GONE);
                    }
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 a translucent or floating activity may not request a fixed orientation. The
        // orientation held in the activity info is therefore reset to unspecified before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            String tag = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fullScreen(false);
        immersionBar.statusBarColor(android.R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        setContentView(R.layout.activity_collage_list_new);
        // Registration here is paired with the unregister in onDestroy; the subscriber methods
        // receive events only between those two calls.
        EventBus.getDefault().register(this);
        // Views must be found first, because initPager and loadHomePage both use the fields set in
        // initView.
        initView();
        initPager();
        loadHomePage();
    }

    public final void initPager() {
        nowFragment = new NowFragment();
        advanceFragment = new AdvanceFragment();
        fragments.add(nowFragment);
        fragments.add(advanceFragment);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // getItemId returns the position, which FragmentPagerAdapter uses to tag the fragments it
        // adds, so the order of the fragments list must stay fixed.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Position 0 highlights the now tab and shows its indicator; any other position
            // highlights the advance tab instead. The hidden indicator is made INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            if (position == 0) {
                nowTitle.setTextColor(Color.parseColor("#E40000"));
                advanceTitle.setTextColor(Color.parseColor("#222222"));
                nowIndicator.setVisibility(View.VISIBLE);
                advanceIndicator.setVisibility(View.INVISIBLE);
            } else {
                nowTitle.setTextColor(Color.parseColor("#222222"));
                advanceTitle.setTextColor(Color.parseColor("#E40000"));
                nowIndicator.setVisibility(View.INVISIBLE);
                advanceIndicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public final void initView() {
        backButton = findViewById(R.id.btn_back);
        nowTab = findViewById(R.id.ll_now);
        advanceTab = findViewById(R.id.ll_later);
        nowTitle = findViewById(R.id.tv_now);
        advanceTitle = findViewById(R.id.tv_later);
        nowIndicator = findViewById(R.id.iv_now_indicator);
        advanceIndicator = findViewById(R.id.iv_advance_indicator);
        viewPager = findViewById(R.id.vp_view_pager);
        banner = findViewById(R.id.banner);
        myCollageButton = findViewById(R.id.my_collage);
        bannerContainer = findViewById(R.id.banner_container);

        myCollageButton.setOnClickListener(this);
        advanceTab.setOnClickListener(this);
        nowTab.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Each tab's container and its title are both wired, and onClick sends either id to the
        // same page.
        advanceTitle.setOnClickListener(this);
        nowTitle.setOnClickListener(this);
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_now:
            case R.id.tv_now:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_later:
            case R.id.tv_later:
                viewPager.setCurrentItem(1);
                break;
            case R.id.my_collage:
                Intent intent = new Intent(this, MyCollageActivity.class);
                intent.putExtra("from", "pt");
                startActivity(intent);
                break;
            default:
                break;
        }

        // Tracking runs after the switch for every click, including ids with no case.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An EmptyBeanT event fetches the banner data again.
     */
    @Subscribe
    public void onRefreshEvent(EmptyBeanT emptyBeanT) {
        loadHomePage();
    }

    /**
     * Page 0 hides the banner and any other page shows it, but only once banner data has loaded.
     * Before that, the banner stays hidden whatever the page. The method does nothing if the views
     * are not yet bound.
     */
    @Subscribe
    public void onHideBannerEvent(PageHolder pageHolder) {
        if (banner == null || bannerContainer == null) {
            return;
        }
        if (homePage != null) {
            if (pageHolder.getPage() == 0) {
                banner.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                bannerContainer.setVisibility(View.VISIBLE);
            }
        } else {
            banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the screen with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CollageListNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads the private mActivityInfo field of Activity by reflection and sets its
     * screenOrientation to unspecified. If the field cannot be reached, it returns false and
     * leaves the orientation unchanged.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gets the internal Window styleable array by reflection, resolves it against this activity's
     * theme and asks ActivityInfo.isTranslucentOrFloating. Any reflection failure is logged and
     * treated as false, so the workaround is skipped.
     */
    @SuppressLint("PrivateApi")
    public final boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On API 26, for translucent or floating windows, orientation requests are dropped, matching
     * the reset done in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
