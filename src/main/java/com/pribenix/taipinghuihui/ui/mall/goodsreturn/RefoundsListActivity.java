/*
 * Shows the refund/after-sales list as two swipeable pages, in progress and finished, each an
 * OrderFragment, under a tab strip of color-changing titles with a red underline. initViews sets
 * the screen title, converts the underline width to pixels and then builds the tabs. The navigator
 * adapter reads the same titles list and the bound colors, and ViewPagerHelper keeps the indicator
 * and the pager in step.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;

import app.util.DensityUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 *
 * 类描述：退款售后列表
 */
public class RefoundsListActivity extends BaseWithEmptyActivity {

    @BindView(R.id.title_indicator)
    public MagicIndicator titleIndicator;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    /**
     * Holds the two page fragments and their titles; set up in setupTabs.
     */
    public ViewPagerAdapter pagerAdapter;

    @BindColor(R.color.red)
    public int colorRed;
    @BindColor(R.color.black)
    public int colorBlack;
    /**
     * Underline width in pixels, computed in initViews before setupTabs and read by the indicator.
     */
    public int lineWidth;

    /**
     * Starts the screen with no extras; nothing else is needed to show the list.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, RefoundsListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refound_list;
    }

    @Override
    public void initViews() {
        setTitle("退款售后");

        // A width of 60 dp becomes 180 px on a screen with density 3.0.
        lineWidth = DensityUtils.dp2px(this, 60f);

        setupTabs();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    public final void setupTabs() {
        // The spaces around each title widen its text, which makes each tab, and the area that can
        // be tapped, wider.
        final List<String> titles = Arrays.asList(new String[]{"          处理中          ", "          已完成          "});

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Fragment order must match title order, since page i is labeled by titles.get(i).
        pagerAdapter.setFragmentsAndTitles(Arrays.asList(new Fragment[]{OrderFragment.newInstanceForRefund(7, false, true), OrderFragment.newInstanceFinished(8, false, true, true)}), titles);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the same list the pager pages match, so both stay at
                // two.
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the indicator use the exact width set by setLineWidth below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(lineWidth);
                indicator.setColors(colorRed);
                return indicator;
            }

            //设置每个ViewPager的Title
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setNormalColor(colorBlack);
                colorTransitionPagerTitleView.setSelectedColor(colorRed);
                // The title fades between black and red as the pager scrolls toward or away from
                // its page.
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // The captured index moves the pager straight to the tapped tab.
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        titleIndicator.setNavigator(commonNavigator);
        // Links pager scroll and page changes to the indicator, so swipes move the underline and
        // title colors.
        ViewPagerHelper.bind(titleIndicator, viewPager);
    }

}
