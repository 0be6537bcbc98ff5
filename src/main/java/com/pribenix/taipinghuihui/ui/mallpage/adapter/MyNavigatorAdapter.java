/*
 * Supplies tab title views to a MagicIndicator common navigator from a list of strings, with tab 1
 * working as a sort toggle. Each title view reads and writes the application-wide
 * TaipingApplication.sortOrder. Clicking tab 1 flips it between "DESC" and "ASCE", selecting tab 1
 * shows an arrow that matches it, and leaving tab 1 resets it to "DESC". A click reports the index
 * and order to the optional listener, then moves the indicator itself through onPageSelected and
 * onPageScrolled. bottomVisible must be set before the titles are built, because getTitleView
 * reads it once per view.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.R;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;

import app.util.ScreenUtil2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MyNavigatorAdapter extends CommonNavigatorAdapter {
    public List<String> titles = new ArrayList<>();
    public OnIndicatorChangeListener indicatorChangeListener;
    public MagicIndicator indicator;
    /**
     * True shows the bottom bar under every title; false hides it and pushes the titles right with
     * start margins.
     */
    public boolean bottomVisible = true;

    public MyNavigatorAdapter(List<String> titles, MagicIndicator indicator) {
        this.titles = titles;
        this.indicator = indicator;
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so the count follows any later
        // changes to that list; titles must not be null.
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context,  int i) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(com.pribenix.taipinghuihui.R.layout.common_navigator_item_layout2);
        final TextView text = commonPagerTitleView.findViewById(R.id.text);
        final ImageView mArrow=commonPagerTitleView.findViewById(com.pribenix.taipinghuihui.R.id.iv_arrow);
        final View bottom = commonPagerTitleView.findViewById(com.tencent.imsdk.R.id.bottom);
        text.setText(titles.get(i));
        // Only tab 1 shows the arrow, because only that tab toggles the sort order on click.
        if(i==1){
            mArrow.setVisibility(View.VISIBLE);
        }else{
            mArrow.setVisibility(View.GONE);
        }
        if (bottomVisible) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            // With the bottom bar hidden, the text's layout params are replaced by WRAP_CONTENT
            // ones: tab 0 gets a 30dp start margin and every other tab gets 65dp, so tab 2, for
            // example, is pushed right by ScreenUtil2.dpToPx(65).
            if (i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(ScreenUtil2.dpToPx(30.0F));
                text.setLayoutParams(params);
            } else if (i == 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(ScreenUtil2.dpToPx(65.0F));
                text.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginStart(ScreenUtil2.dpToPx(65.0F));
                text.setLayoutParams(params);
            }
            bottom.setVisibility(View.GONE);
        }
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                // The click handler updates sortOrder before it calls indicator.onPageSelected, so
                // the arrow picked here matches the order just reported to the listener.
                text.setSelected(true);
                //底部指示器颜色
                bottom.setBackgroundColor(ContextCompat.getColor(context, com.pribenix.taipinghuihui.R.color.color_main));
                if(index==1){
                    // TaipingApplication.sortOrder must not be null here, because equals is called
                    // on it.
                    if(TaipingApplication.sortOrder.equals("DESC")){
                        mArrow.setImageResource(com.pribenix.taipinghuihui.R.drawable.arrow_up);
                    }else{
                        mArrow.setImageResource(com.pribenix.taipinghuihui.R.drawable.home_jtb_xj);
                    }
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                text.setSelected(false);
                //底部指示器颜色
                bottom.setBackgroundColor(ContextCompat.getColor(context, com.pribenix.taipinghuihui.R.color.color_white));
                // Leaving tab 1 resets the shared order to "DESC" and the arrow to its down icon,
                // so the first click after coming back flips the order to "ASCE" and reports that.
                if(index==1){
                    mArrow.setImageResource(com.pribenix.taipinghuihui.R.drawable.arrow_down);
                    TaipingApplication.sortOrder="DESC";
                }
            }
        });
        // Example: with the order at "DESC", tapping tab 1 sets "ASCE" and reports (1, "ASCE"),
        // and tapping it again reports (1, "DESC"). Any other tab reports "DESC" and leaves
        // sortOrder unchanged.
        commonPagerTitleView.setOnClickListener(view -> {
            if(i==1){
                if(TaipingApplication.sortOrder.equals("DESC")){
                    TaipingApplication.sortOrder="ASCE";
                }else{
                    TaipingApplication.sortOrder ="DESC";
                }

                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onIndicatorChange(i,TaipingApplication.sortOrder);
                }
            }else{
                if (indicatorChangeListener != null) {
                    indicatorChangeListener.onIndicatorChange(i,"DESC");
                }
            }
            // Moves the indicator straight to tab i with no partial scroll offset, after the
            // listener has been told.
            indicator.onPageSelected(i);
            indicator.onPageScrolled(i,0.0F,0);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No sliding indicator is returned; each title's own bottom view shows selection through
        // its colour.
        return null;
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    public interface OnIndicatorChangeListener {
        void onIndicatorChange(int index, String sortOrder);
    }
}
