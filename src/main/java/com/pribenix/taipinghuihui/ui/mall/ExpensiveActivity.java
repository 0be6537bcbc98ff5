/*
 * Shows a two-tab screen where a MagicIndicator tab strip and a ViewPager of two fragments stay in
 * sync. initView fills the fragment list and then builds the navigator and pager adapter. titles
 * drives the tab count, the tab texts and the pager titles, so it must stay in the same order and
 * length as fragments. A tap on a tab moves the pager, and ViewPagerHelper feeds pager movement
 * back to the strip.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * <p class="note">功能描述：买贵补差模块MainActivity</p>
 */

public class ExpensiveActivity extends BaseCommActivity {
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    @BindColor(R.color.colorRedbill)
    public int colorRed;
    @BindColor(android.R.color.black)
    public int colorBlack;

    /**
     * Entry i labels both tab i and page i, so its order must match the order of the adds in
     * initFragments.
     */
    public String[] titles = {
            "买贵补差申请",
            "申请记录"
    };

    /**
     * Filled once per initView; calling initFragments again would append duplicates and break the
     * one-title-per-page match.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Adds no extras and no FLAG_ACTIVITY_NEW_TASK, so the caller's context is expected to be an
     * Activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ExpensiveActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_mall_expensive;
    }

    @Override
    public void initView() {
        setPageTitle("买贵补差");

        // Fragments are added first because initViewPager hands this list to the adapter and uses
        // its size as the offscreen limit.
        initFragments();
        initViewPager();
    }

    //初始化要显示的界面
    public final void initFragments() {
        fragments.add(new ApplayExpFragment()); //买贵补差申请页面
        fragments.add(new ExpHistoryFragment());    //买贵补差申请记录页面
    }

    public final void initViewPager() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode splits the strip width evenly, so each of the two tabs takes half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so the two must be kept the same
                // length.
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline match the width of the title text rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(colorBlack);
                colorTransitionPagerTitleView.setSelectedColor(colorRed);
                // The navigator asks for indexes 0 to getCount()-1, so titles[index] stays in
                // range.
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so the listener keeps its own tab number; tapping tab 1
                        // moves the pager to page 1 before the click is reported for tracking.
                        mViewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swipes
        // also move the underline and colours.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Marking page 0 selected on both objects colours the first tab before any page event
        // arrives.
        magicIndicator.onPageSelected(0);
        commonNavigator.onPageSelected(0);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setFragmentsAndTitleArray(fragments, titles);
        mViewPager.setAdapter(viewPagerAdapter);
        // With two fragments the limit is 2, so the page not shown is never destroyed when the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
    }
}
