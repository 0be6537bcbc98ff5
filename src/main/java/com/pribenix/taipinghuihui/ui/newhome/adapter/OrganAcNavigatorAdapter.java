/*
 * Builds the tab titles for a MagicIndicator from a list of strings and reports tab taps to an
 * optional listener. Each title highlights its text and shows its bottom bar when selected, and
 * hides them when deselected. Tapping the tab at index 1 flips a sort order kept in the static
 * TaipingApplication.sortOrder and reports it. Tapping any other tab reports "DESC" and leaves the
 * stored order unchanged. After a tap the adapter drives the indicator's selection itself.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.R;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;

import app.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class OrganAcNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * One tab per entry; getCount and getTitleView read it, and the constructor replaces the
     * initial empty list.
     */
    public List<String> titles = new ArrayList<>();
    public MagicIndicator magicIndicator;
    /**
     * Optional; taps are reported only when it has been set through setIndicatorChangeListener.
     */
    public OnIndicatorChangeListener indicatorChangeListener;

    public interface OnIndicatorChangeListener {
        void onIndicatorChange(int position, String orderType);
    }

    public OrganAcNavigatorAdapter(List<String> titles, MagicIndicator magicIndicator) {
        this.titles = titles;
        this.magicIndicator = magicIndicator;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // The layout must contain views with ids text and bottom, found by id just below.
        commonPagerTitleView.setContentView(R.layout.item_organ_ac_navigator);
        final TextView text = commonPagerTitleView.findViewById(R.id.text);
        final View bottom = commonPagerTitleView.findViewById(R.id.bottom);
        text.setText(titles.get(index));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            // Selection shows the bottom bar; deselection makes it INVISIBLE rather than GONE, so
            // the title keeps its height.
            @Override
            public void onSelected(int index, int totalCount) {
                text.setSelected(true);
                text.setTextColor(context.getResources().getColor(R.color.color_navigator_selected));
                bottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                text.setSelected(false);
                text.setTextColor(context.getResources().getColor(R.color.color_navigator_normal));
                bottom.setVisibility(View.INVISIBLE);
            }
        });

        commonPagerTitleView.setOnClickListener(v -> {
            // TaipingApplication.sortOrder must not be null here. "DESC" becomes "ASCE", and any
            // other value, including "ASCE", becomes "DESC", so repeated taps alternate.
            if (index == 1) {//再次点击时升序、降序切换
                if (TaipingApplication.sortOrder.equals("DESC")) {
                    TaipingApplication.sortOrder = "ASCE";
                } else {
                    TaipingApplication.sortOrder = "DESC";
                }
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onIndicatorChange(index, TaipingApplication.sortOrder);
                }
            } else {//其他点击按降序排序
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onIndicatorChange(index, "DESC");
                }
            }
            // Tells the indicator the tab at index is selected and fully scrolled to, which
            // triggers the onSelected and onDeselected handlers above on the titles.
            magicIndicator.onPageSelected(index);
            magicIndicator.onPageScrolled(index, 0.0F, 0);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Tags each title with an analytics position of "1_" plus its 1-based index, so the first
        // tab is tagged "1_1".
        TrackUtil.trackSpmD(commonPagerTitleView, "1_" + (index + 1), "每个频道的位置");

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator is drawn; the per-title bottom view marks the selected tab instead.
        return null;
    }


    public void setIndicatorChangeListener(OnIndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

}
