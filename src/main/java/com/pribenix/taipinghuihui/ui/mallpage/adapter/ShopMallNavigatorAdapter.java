/*
 * Supplies tab titles to a MagicIndicator common navigator from a list of MallChannel names.
 * Selection is shown by the text's selected state and by showing or hiding each title's bottom
 * view. A click on tab 1 toggles the application-wide TaipingApplication.sortOrder between "DESC"
 * and "ASCE" and reports it, other tabs report "DESC", and the indicator is then moved to the
 * tapped tab. Each title is also tagged with a tracking code.
 */
package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.R;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.mallpage.entity.MallChannel;

import app.util.TrackUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ShopMallNavigatorAdapter extends CommonNavigatorAdapter {
    public List<MallChannel> channels = new ArrayList<>();
    public OnIndicatorChangeListener indicatorChangeListener;
    public MagicIndicator indicator;

    public ShopMallNavigatorAdapter(List<MallChannel> channels, MagicIndicator indicator, String textColor) {
        this.channels = channels;
        this.indicator = indicator;
    }

    @Override
    public int getCount() {
        // The constructor keeps the caller's list reference, so channels must not be null and the
        // count follows any later changes to that list.
        return channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(com.pribenix.taipinghuihui.R.layout.view_shop_mall_navigator);
        final TextView textView = commonPagerTitleView.findViewById(R.id.text);
        final View bottom = commonPagerTitleView.findViewById(com.tencent.imsdk.R.id.bottom);

        textView.setText(channels.get(i).getName());
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onSelected(int index, int totalCount) {
                textView.setSelected(true);
                bottom.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                textView.setSelected(false);
                // INVISIBLE keeps the bottom view's space, so a title keeps the same height
                // whether or not it is selected.
                bottom.setVisibility(View.INVISIBLE);
            }
        });
        // Nothing here resets sortOrder when tab 1 is left, so the order carries over between
        // visits. Example: from "DESC", tapping tab 1 reports (1, "ASCE"), tapping tab 3 reports
        // (3, "DESC") with the order still "ASCE", and tapping tab 1 again reports (1, "DESC").
        commonPagerTitleView.setOnClickListener(view -> {
            if(i==1){
                // TaipingApplication.sortOrder must not be null, because equals is called on it.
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
            indicator.onPageSelected(i);
            indicator.onPageScrolled(i,0.0F,0);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        // The code is "1_" followed by the 1-based tab number, so tab index 2 gives "1_3".
        TrackUtil.trackSpmD (commonPagerTitleView ,"1_"+ (i+1)  ,"每个频道的位置");

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returns no indicator; the bottom view inside each title marks the selected tab.
        return null;
    }

    public void setOnIndicatorChangeListener(OnIndicatorChangeListener indicatorChangeListener) {
        this.indicatorChangeListener = indicatorChangeListener;
    }

    public interface OnIndicatorChangeListener {
        void onIndicatorChange(int index, String sortOrder);
    }
}
