/*
 * Shows a five-tab purchase order screen: a MagicIndicator title bar above a ViewPager whose pages
 * are OrderFragment lists. Tab titles and fragments are matched by index, so both lists must keep
 * the same order and length. initView builds the indicator, creates the fragments, gives both
 * lists to the pager adapter and selects initialTab, while ViewPagerHelper keeps the indicator and
 * the pager in step.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseFragment;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.base.weakref.WeakRefHolder;

public class PurchaseOrderFragment extends MvpBaseFragment {

    public static PurchaseOrderFragment newInstance() {
        PurchaseOrderFragment fragment = new PurchaseOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    public ViewPagerAdapter pagerAdapter;
    @BindColor(R.color.color_red_accent)
    public int colorRed;
    @BindColor(R.color.black333)
    public int colorBlack;
    /**
     * Index i titles the fragment at index i in initFragments, and the size of this list also sets
     * how many titles the indicator shows.
     */
    public List<String> tabTitles = Arrays.asList("全部", "待审批", "待发货", "待收货", "已完成");

    public List<Fragment> fragments;

    /**
     * The tab selected when the view is built; 0 is the first tab.
     */
    public int initialTab = 0;

    @Override
    public WeakRefHolder createPresenter() {
        // No presenter is used; this screen only hosts the tab pages.
        return null;
    }

    public final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title's content rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                // Returns the indicator built above, so a line is drawn under the selected
                // title.
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BoldPagerTitleView simplePagerTitleView = new BoldPagerTitleView(context);
                simplePagerTitleView.setNormalColor(colorBlack);
                simplePagerTitleView.setSelectedColor(colorRed);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(14f);
                // Tapping a title switches the pager to that page; the captured index is the
                // title's position.
                simplePagerTitleView.setOnClickListener((v) -> {
                    mViewPager.setCurrentItem(index);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the indicator so the selected title follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    public final void initFragments() {
        fragments = new ArrayList<>();
        // Each page uses list type 3. The second argument is the order_type_key filter for that
        // tab, in the same order as tabTitles.
        fragments.add(OrderFragment.newInstance(3, 0));
        fragments.add(OrderFragment.newInstance(3, 20));
        fragments.add(OrderFragment.newInstance(3, 3));
        fragments.add(OrderFragment.newInstance(3, 4));
        fragments.add(OrderFragment.newInstance(3, 9));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_order;
    }

    @Override
    public void initView(View v) {
        initIndicator();
        // Must run before the adapter below is given the fragment list, or the list would still be
        // null.
        initFragments();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragmentsAndTitles(fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(initialTab);
    }
}
