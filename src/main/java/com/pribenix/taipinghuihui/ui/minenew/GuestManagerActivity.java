/*
 * Shows one customer's profile header and two record tabs for a customer passed in the
 * "boughtCustomer" intent extra. initViews reads that extra, fills the header, builds a two-title
 * tab strip and a two-page pager (mall records at position 0, article records at 1), then wires
 * listeners so pager scroll events drive the tab strip. The two record fragments report their
 * totals through onMallRecord and onArticleRecord. Each callback stores its count and may relabel
 * its tab by position, and the share summary line is written once both counts have arrived. The
 * address row shows only for fragment type 1, and only when a server lookup returns a non-empty
 * address list.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.HuoKeAddrBean;
import com.pribenix.taipinghuihui.ui.base.ColorStyleTransitionPagerTitleView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.AppBarStateChangeListener;
import com.pribenix.taipinghuihui.widget.RoundImageView;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements both fragment listener interfaces so the record pages can push their counts here;
 * position 0 must stay the mall page and 1 the article page, because the callbacks look up tab
 * titles by those indices.
 */
public class GuestManagerActivity extends BaseWithEmptyActivity implements MallRecordFragment.OnMallRecordListener,
        ArticleRecordFragment.OnArticleRecordListener {

    /**
     * Views are injected by GuestManagerActivity_ViewBinding after the layout is inflated, so they
     * are null before binding and again after unbind.
     */
    @BindView(R.id.appBar)
    public AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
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

    /**
     * Resolved once at bind time and used for the tab title colours and the indicator line.
     */
    @BindColor(R.color.color_black)
    public int colorBlack;
    @BindColor(R.color.color_blue)
    public int colorBlue;

    /**
     * Set in loadCustomer from the intent extra; every later setup step dereferences it, so an
     * intent without the extra throws a NullPointerException at the first getter call.
     */
    public BoughtCustomerBean customer;
    public List<Fragment> fragments;
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Latest collapse state reported by appBarListener.
     */
    public AppBarStateChangeListener.State appBarState;
    // Record counts stay -1 until the matching fragment has reported them
    public int articleCount = -1;
    public int mallCount = -1;
    public int fragmentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_manager;
    }

    @Override
    public void initViews() {
        setTitle("获客管理");
        loadCustomer();
        bindListeners();
    }

    /**
     * setupIndicator runs before setupViewPager so the navigator already exists when a fragment
     * calls back, since both count callbacks cast indicator.getNavigator().
     */
    public final void loadCustomer() {
        customer = (BoughtCustomerBean) getIntent().getSerializableExtra("boughtCustomer");
        bindCustomerInfo();
        setupIndicator();
        setupViewPager();
    }

    public final void setupViewPager() {
        // List order fixes the page positions: 0 is mall records and 1 is article records,
        // matching the titles list and the indices used in the count callbacks.
        fragments = new ArrayList<>();
        fragments.add(MallRecordFragment.newInstance(customer.getOpenId(), customer.getLinkId(), customer.getFragmentType(), customer.getUserSid()));
        fragments.add(ArticleRecordFragment.newInstance(customer.getUnionId()));

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Returning the position makes each page's id its index; with this fixed two-item list
            // the ids never change.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    public final void setupIndicator() {
        final List<String> finalTitles = Arrays.asList("商品记录", "文章记录");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with a weight of 1.0 for each title splits the strip evenly between
        // the two tabs.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorBlue);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorStyleTransitionPagerTitleView simplePagerTitleView = new ColorStyleTransitionPagerTitleView(context);
                simplePagerTitleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                simplePagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                simplePagerTitleView.setNormalColor(colorBlack);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(colorBlue);
                simplePagerTitleView.setText(finalTitles.get(index));
                // A click only moves the pager; the indicator then follows through
                // pageChangeListener.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    public final void bindCustomerInfo() {
        fragmentType = customer.getFragmentType();
        // The type-1 address request is asynchronous, so the row keeps its layout state until a
        // reply arrives. It becomes VISIBLE only for code 200 with a non-null, non-empty data
        // array. Any other code, an empty array or an error makes it INVISIBLE, which keeps its
        // space, while other types use GONE.
        if (fragmentType == 1) {
            HttpUtil.getInstance().getServiceApi().getHuoKeAddress(customer.getOpenId(), TaipingApplication.instance.getUserSid()).compose(RxUtils.defaultTransformer()).subscribe(new ToastErrorObserver<HuoKeAddrBean>() {
                @Override
                public void onError(Throwable e) {
                    llAddress.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onNext(HuoKeAddrBean huoKeAddrBean) {
                    if (huoKeAddrBean.code == 200) {
                        if (huoKeAddrBean.data != null && huoKeAddrBean.data.length != 0) {
                            llAddress.setVisibility(View.VISIBLE);
                        } else {
                            llAddress.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        llAddress.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            llAddress.setVisibility(View.GONE);
        }

        GlideHelper.loadWithFallbackPlain(this, customer.getHeadImgUrl(), ivAvator);
        tvName.setText(customer.getNickName());
        // Any sex value other than exactly "male", including null, gets the female icon.
        ivSex.setImageResource("male".equals(customer.getSex()) ? R.drawable.ic_sex_male : R.drawable.ic_sex_female);
        tvCallPhone.setText(StringUtils.formatPhone(" ", customer.getMobile()));
        // The dialer receives the raw mobile number, not the formatted text shown in the view.
        tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                dialPhone(customer.getMobile());
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // TextUtils.isEmpty is true for null too, so a missing address hides both the text and its
        // icon.
        boolean hidden = TextUtils.isEmpty(customer.getAddress());
        tvLocation.setVisibility(hidden ? View.GONE : View.VISIBLE);
        ivAddress.setVisibility(hidden ? View.GONE : View.VISIBLE);
        tvLocation.setText(customer.getAddress());
    }

    public final void bindListeners() {
        // Listeners are added rather than set; initViews calls this method once.
        appBar.addOnOffsetChangedListener(appBarListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Passes the customer's openId, the same id used for the address lookup.
                ShareAddressActivity.launch(GuestManagerActivity.this, customer.getOpenId());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The MagicIndicator holds no pager reference of its own, so every pager callback is forwarded
     * to keep the tab highlight and underline in step with swipes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            indicator.onPageSelected(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);
        }
    };
    /**
     * Stores the new collapse state and paints the toolbar opaque white for each of the three
     * states.
     */
    public AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state) {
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

    @Override
    public void loadData(boolean isFirst) {

    }

    /**
     * Example: mall reports 3 while articleCount is still -1, so tab 0 gets the count appended and
     * the summary is untouched. When the article fragment later reports 5, the summary shows 3 and
     * 5.
     */
    @Override
    public void onMallRecord(int count) {
        LogUtils2.logDebug("onMallRecord");
        mallCount = count;
        CommonNavigator cn = (CommonNavigator) indicator.getNavigator();
        IPagerTitleView pagerTitleView = cn.getPagerTitleView(0);
        // instanceof is false for null, so nothing is relabelled if the navigator has no title
        // view at index 0.
        if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
            // A zero count leaves the plain title without a bracketed number.
            if (count != 0) {
                ((ColorTransitionPagerTitleView) pagerTitleView).setText("商品记录（" + count + "）");
            }
        }
        // -1 means the other fragment has not reported yet, so whichever callback arrives second
        // writes the summary, and any later callback rewrites it.
        if (articleCount != -1) {
            updateShareInfo(mallCount, articleCount);
        }
    }

    /**
     * Mirrors onMallRecord for tab 1 and the article count, with the same zero and -1 handling.
     */
    @Override
    public void onArticleRecord(int count) {
        LogUtils2.logDebug("onArticleRecord");
        articleCount = count;
        CommonNavigator cn = (CommonNavigator) indicator.getNavigator();
        IPagerTitleView pagerTitleView = cn.getPagerTitleView(1);
        if (pagerTitleView instanceof ColorTransitionPagerTitleView) {
            if (count != 0) {
                ((ColorTransitionPagerTitleView) pagerTitleView).setText("文章记录（" + count + "）");
            }
        }
        if (mallCount != -1) {
            updateShareInfo(mallCount, articleCount);
        }
    }

    public void dialPhone(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Stores the customer as a Serializable extra under the key that loadCustomer reads, so both
     * places must use the same key.
     */
    public static void open(Context context, BoughtCustomerBean customer) {
        Intent intent = new Intent(context, GuestManagerActivity.class);
        intent.putExtra("boughtCustomer", customer);
        context.startActivity(intent);
    }

    public void updateShareInfo(int mallCount, int articleCount) {
        // Html.fromHtml renders the two counts inside blue font tags. For example, (3, 5) shows 3
        // goods and 5 articles, with both numbers in blue.
        tvShareInfo.setText(Html.fromHtml("共分享商品 <font color ='#008FF3'>" + mallCount + "</font> 种 、文章 <font color ='#008FF3'>" + articleCount + "</font> 篇 "));
    }
}
