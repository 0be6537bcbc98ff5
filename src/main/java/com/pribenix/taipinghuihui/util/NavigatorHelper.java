/*
 * initIndicator fills a MagicIndicator with a CommonNavigator. The navigator's adapter makes a
 * 14sp title per string, grey when idle and red when selected, and a rounded 20dp red line.
 * ViewPagerHelper.bind forwards the pager's scrolling and selection to the indicator. Each title's
 * click sets the pager's page, so strip and pager follow each other both ways.
 */
package com.pribenix.taipinghuihui.util;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import java.util.List;

/**
 * Builds the tab strip over a pager: one title per page, spread across the width, a short red
 * line under the selected one; a tap on a title shows its page.
 */
public class NavigatorHelper {

    public static void initIndicator(final List<String> titles, MagicIndicator indicator, final ViewPager viewPager) {
        Context context = indicator.getContext();
        // Both colours are resolved once from the indicator's context and captured by the adapter,
        // so every title and the line use the same values.
        final int colorRed = ContextCompat.getColor(context, R.color.title_red);
        final int colorNormal = ContextCompat.getColor(context, R.color.descriptionV3);
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero titles instead of an exception when the count is read.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView titleView = new BoldPagerTitleView(context);
                titleView.setNormalColor(colorNormal);
                titleView.setSelectedColor(colorRed);
                // index runs from 0 to getCount()-1, and getCount gives 0 for a null list, so
                // titles is not null here.
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                // Tapping a title only moves the pager; the bind below then moves the selection
                // and the line.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed 20dp width set next instead of the title's width.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                lineIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                lineIndicator.setColors(colorRed);
                return lineIndicator;
            }
        });
        indicator.setNavigator(navigator);
        // Without this bind, swipes of the pager would not move the selection or the line.
        ViewPagerHelper.bind(indicator, viewPager);
    }
}
