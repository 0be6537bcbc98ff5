/*
 * Shows the detail screen for one customer passed in through the launch intent. The header holds
 * the avatar, name, sex icon, phone, address and shared goods/article counts. Below it is a
 * two-tab pager with a dynamics fragment and a connections fragment. initViews creates the
 * presenter and registers this activity as its count listener, then reads the customer, binds the
 * header, builds the tab indicator and pager, and asks the presenter for counts, which come back
 * through onGoodsArticleCount. The indicator and pager are linked both ways: title clicks set the
 * pager item, and pageChangeListener forwards pager scroll events to the indicator. For customer
 * type 1, an address request decides whether the address row is shown.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.ui.base.ColorStyleTransitionPagerTitleView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.GuestDetailPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.net.observer.ToastErrorObserver;
import app.util.StringUtils;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Receives share counts from GuestDetailPresenter through OnGuestGoodsArticleCount; loadData is
 * empty, so all loading starts in initViews.
 */
public class GuestManagerDetailActivity extends BaseWithEmptyActivity implements GuestDetailPresenter.OnGuestGoodsArticleCount {

    /**
     * Filled by the binding class; black is the unselected tab title color, blue the underline and
     * selected title color.
     */
    @BindColor(R.color.color_black)
    public int colorBlack;
    @BindColor(R.color.color_blue)
    public int colorBlue;

    public GuestDetailPresenter presenter;

    @BindView(R.id.iv_avator)
    public RoundImageView ivAvator;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    @BindView(R.id.tv_share_info)
    public TextView tvShareInfo;
    @BindView(R.id.tv_call_phone)
    public TextView tvCallPhone;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.ll_address)
    public LinearLayout llAddress;
    @BindView(R.id.iv_address)
    public ImageView ivAddress;

    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    public FragmentPagerAdapter pagerAdapter;
    public List<Fragment> fragments;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;


    /**
     * Last app bar state reported to appBarStateListener.
     */
    public AppBarStateChangeListener.State appBarState;

    /**
     * Read from the intent extra "boughtCustomer"; if the extra is missing it stays null and no
     * header, tabs or pager are set up.
     */
    public BoughtCustomerBean customer;

    /**
     * Share counts reported by the presenter; both stay 0 until onGoodsArticleCount runs.
     */
    public int goodsCount;
    public int articleCount;

    /**
     * Copied from the customer in bindCustomerInfo; the value 1 triggers the address lookup.
     */
    public int fragmentType;

    /**
     * 启动入口
     */
    public static void launch(Context context, BoughtCustomerBean customer) {
        // Stored as a Serializable extra under the same key loadCustomerData reads back.
        Intent starter = new Intent(context, GuestManagerDetailActivity.class);
        starter.putExtra("boughtCustomer", customer);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_manager;
    }

    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void initViews() {

        // The presenter is created and given this listener before loadCustomerData asks it for
        // counts, so the callback has a target when results arrive.
        presenter = new GuestDetailPresenter();
        presenter.setGoodsArticleCountListener(this);
        // Fills the share line at once with the current counts (0 and 0 at first) so it is not
        // blank before the presenter answers.
        showShareInfo(goodsCount, articleCount);


        setTitle("获客详情");


        loadCustomerData();


        bindListeners();

    }

    /**
     * bindCustomerInfo, setupIndicator and setupViewPager all dereference customer, so they run
     * only inside the null check, and the count request goes out last with the same customer id.
     */
    public final void loadCustomerData() {

        customer = (BoughtCustomerBean) getIntent().getSerializableExtra("boughtCustomer");

        if (customer != null) {


            bindCustomerInfo();

            setupIndicator();

            setupViewPager();

            presenter.loadGoodsArticleCount(customer.getCustomerId());
        }
    }

    public final void setupViewPager() {


        // Fragment order must match the title order in setupIndicator, since both are addressed by
        // the same index: 0 is dynamics, 1 is connections.
        fragments = new ArrayList<>();

        //客户动态
        fragments.add(GuestDynamicFragment.newInstance(customer.getCustomerId(), customer.getId() ));

        fragments.add(GuestConnectionFragment.newInstance(customer.getCustomerId(),customer.getCustomerType()));


        // Hands out the prebuilt fragments rather than creating new ones; getCount and getItem
        // read the same list, so it must not change after setAdapter.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // Using the position as item id gives each slot one stable fragment identity
                // across re-attaches.
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 初始化标签指示器
     */
    public final void setupIndicator() {

        // Two titles, matched by index to the two fragments built in setupViewPager.
        final List<String> finalTitles = Arrays.asList("客户动态", "人脉关系");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with a weight of 1 per title in getTitleWeight splits the bar width
        // equally, so each of the two tabs gets half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorBlue);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorStyleTransitionPagerTitleView titleView = new ColorStyleTransitionPagerTitleView(context);
                titleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                titleView.setNormalColor(colorBlack);
                titleView.setTextSize(14);
                titleView.setSelectedColor(colorBlue);
                titleView.setText(finalTitles.get(index));
                // Clicking a title moves the pager; the pager then reports the change back to the
                // indicator through pageChangeListener.
                titleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
                return titleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    /**
     * 绑定信息
     */
    public final void bindCustomerInfo() {

        // Only type 1 queries the address service; any other value hides the address row with GONE
        // so it takes no space.
        fragmentType = customer.getFragmentType();

        if(fragmentType == 1 ){

            //根据用户密文，查询对应客户的收货地址信息，如果查不到收货地址，不展示快递信息
            HttpUtil.getInstance().getServiceApi().getHuoKeAddress(customer.getOpenId(),TaipingApplication.instance.getUserSid())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<HuoKeAddrBean>() {
                        @Override
                        public void onNext(HuoKeAddrBean bean) {
                            // The row is shown only on code 200 with a non-null, non-empty data
                            // array; a non-200 code or an empty array hides it with INVISIBLE,
                            // which keeps its space in the layout.
                            if (bean.code == 200) {
                                if (bean.data == null || bean.data.length == 0) {
                                    //不展示快递信息
                                    llAddress.setVisibility(View.INVISIBLE);
                                } else {
                                    llAddress.setVisibility(View.VISIBLE);
                                }
                            }else{
                                //不展示快递信息
                                llAddress.setVisibility(View.INVISIBLE);
                            }
                        }


                        @Override
                        public void onError(Throwable tr) {
                            // A failed request hides the row the same way as an empty result.
                            llAddress.setVisibility(View.INVISIBLE);
                        }

                    })

            ;

        }else{
            llAddress.setVisibility(View.GONE);
        }

        GlideHelper.loadWithFallbackPlain(this, customer.getHeadImgUrl(), ivAvator);
        tvName.setText(customer.getNickName());
        // Only the exact string "male" picks the male icon; any other value, including null, gets
        // the female icon.
        ivSex.setImageResource("male".equals(customer.getSex()) ? R.drawable.ic_sex_male : R.drawable.ic_sex_female);

        // An empty or null number shows placeholder text instead of a formatted number; the click
        // handler below is attached in both cases and passes the raw mobile value.
        if (!TextUtils.isEmpty(customer.getMobile())) {
            tvCallPhone.setText(StringUtils.formatPhone(" ", customer.getMobile()));
        } else {
            tvCallPhone.setText(" 暂无");
        }
        tvCallPhone.setOnClickListener(view -> {
            NavigatorUtils.callPhone(this, customer.getMobile());
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });


        // A missing address hides both the text and its icon; the else branch below then writes
        // placeholder text into the hidden view.
        boolean hidLocation = TextUtils.isEmpty(customer.getAddress());
        tvLocation.setVisibility(hidLocation ? View.GONE : View.VISIBLE);
        ivAddress.setVisibility(hidLocation ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(customer.getAddress())) {
            tvLocation.setText(customer.getAddress());
        } else {
            tvLocation.setText(" 暂无");
        }
    }

    /**
     * 绑定控件抑或是监听器
     */
    public final void bindListeners() {
        // The page-change listener is what drives the indicator, so the indicator does not follow
        // swipes until this runs.
        appBar.addOnOffsetChangedListener(appBarStateListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        llAddress.setOnClickListener(view -> {
            // Opens the address screen keyed by the customer's open id, the same value used for
            // the address lookup.
            ShareAddressActivity.launch(this, customer.getOpenId() );
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onGoodsArticleCount(int goodsnum, int articlenum) {
        this.goodsCount = goodsnum;
        this.articleCount = articlenum;
        showShareInfo(goodsnum, articlenum);
    }

    /**
     * Forwards every pager callback unchanged to the indicator so its highlight and underline
     * follow swipes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);
        }
    };
    public AppBarStateChangeListener appBarStateListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
            // Each state is recorded in appBarState and sets the same opaque white toolbar
            // background (alpha 255, RGB 255, 255, 255).
            if (state == State.EXPANDED) {
                appBarState = State.EXPANDED;
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else if (state == State.COLLAPSED) {
                appBarState = State.COLLAPSED;
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            } else if (state == State.IDLE) {
                appBarState = State.IDLE;
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    };

    public void showShareInfo(int goodsnum, int articlenum) {
        // Html.fromHtml renders the font tags so only the two numbers are colored; with 3 goods
        // and 5 articles, 3 and 5 sit inside the colored spans.
        tvShareInfo.setText(Html.fromHtml("共分享商品 <font color ='#008FF3'>" + goodsnum + "</font> 种 、文章 <font color ='#008FF3'>" + articlenum + "</font> 篇 "));
    }


}
