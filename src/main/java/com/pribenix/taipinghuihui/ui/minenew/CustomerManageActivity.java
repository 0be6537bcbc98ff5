/*
 * Hosts two customer list fragments in a swipeable pager under a tab strip whose titles can show
 * per-tab counts. initViews builds the tab strip first and the pager second. The pager's
 * page-change listener forwards scroll events to the strip, and a tab click moves the pager, which
 * keeps the two in step. The fragments report counts through the two listener callbacks, which
 * rewrite the matching tab title with the count appended.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.ColorStyleTransitionPagerTitleView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import app.util.LogUtils2;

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
 * Position 0 of both the pager and the tabs is the purchased list and position 1 the not-purchased
 * list; the two callbacks address titles by these indexes.
 */
public class CustomerManageActivity extends BaseWithEmptyActivity implements PurchasedFragment.OnPurchasedListener, NotPurchasedFragment.OnNotPurchasedListener {
    //magic_indicator
    @BindView(R.id.indicator)
    public MagicIndicator indicator;
    //ViewPager
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Filled from color resources at bind time; blue marks the selected title and the indicator
     * line, and black marks unselected titles.
     */
    @BindColor(R.color.colorBlue)
    public int colorBlue;
    @BindColor(R.color.colorBlack)
    public int colorBlack;
    /**
     * The order of this list fixes page positions and must match the title order in initIndicator.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public void initViews() {
        setTitle("获客管理");
        // The count callbacks cast indicator.getNavigator() to CommonNavigator, so initIndicator
        // must have run before either fragment reports a count.
        initIndicator();
        initViewPager();
    }

    public final void initViewPager() {
        fragments.add(new PurchasedFragment());
        fragments.add(new NotPurchasedFragment());
        // pageChangeListener is set by a field initializer, so it already exists here even though
        // it is declared later in the class.
        viewPager.addOnPageChangeListener(pageChangeListener);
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
                // Using the position as item id makes FragmentPagerAdapter tag each fragment by
                // its index, so the index of each fragment in fragments must not change.
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    public final void initIndicator() {
        final List<String> finalTitles = Arrays.asList(
                "已购买客户",
                "未购买客户");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode together with a title weight of 1.0 splits the strip width equally, so each
        // of the two tabs takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return finalTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorBlue);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorStyleTransitionPagerTitleView titleView = new ColorStyleTransitionPagerTitleView(context);
                // Selection switches the title between bold and normal weight as well as between
                // the two colors.
                titleView.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                titleView.setNormalColor(colorBlack);
                titleView.setTextSize(14f);
                titleView.setSelectedColor(colorBlue);
                titleView.setText(finalTitles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View view) {
                        // Moving the pager sends page events that update the indicator through
                        // pageChangeListener.
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return titleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    /**
     * Forwards every pager event to the indicator; without it the tab strip would not follow
     * swipes.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            indicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.onPageSelected(position);
        }
    };

    @Override
    public void onPurchased(int s) {
        // Index 0 is the purchased tab; for example, s = 12 sets the title to the label followed
        // by "（12）", while s = 0 leaves the current text unchanged.
        IPagerTitleView pagerTitleView = ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(0);
        if (pagerTitleView instanceof ColorTransitionPagerTitleView && s != 0) {
            ((ColorTransitionPagerTitleView) pagerTitleView).setText("已购买客户" + "（" + s + "）");
        }
    }

    @Override
    public void onNotPurchased(int s) {
        // Logs the reported count before the title is updated.
        LogUtils2.logDebug("count :" + s);
        // Index 1 is the not-purchased tab; the same zero check and full-width parentheses apply
        // as in onPurchased.
        IPagerTitleView pagerTitleView = ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(1);
        if (pagerTitleView instanceof ColorTransitionPagerTitleView && s != 0) {
            ((ColorTransitionPagerTitleView) pagerTitleView).setText("未购买客户" + "（" + s + "）");
        }
    }
}
