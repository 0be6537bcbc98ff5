/*
 * Turns each MarqueeBean into one marquee row. The adapter inflates a RelativeLayout for the item,
 * writes the bean's text into its TextView and tags that TextView with the item's 1-based position
 * for tracking. Taps on the text go to the listener set by setItemClickListener, when one is set.
 */
package com.pribenix.taipinghuihui.view.marquee;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;

import app.util.TrackUtil;
import com.pribenix.taipinghuihui.widget.marquee.BaseMarqueeAdapter;

public class MarqueeViewAdapter extends BaseMarqueeAdapter<RelativeLayout, MarqueeBean> {

    public LayoutInflater inflater;
    public MarqueeItemClickNew itemClickListener;

    public MarqueeViewAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(final MarqueeBean data, final int position) {
        // A new row is inflated on every call and has no parent, so each item gets its own view
        // instance.
        RelativeLayout relativeLayout = (RelativeLayout)inflater.inflate(R.layout.marquee_view_adapter,null);
        TextView tv = relativeLayout.findViewById(R.id.tv_marquee);
        tv.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onMarqueeItemClickNew(data,position);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // The tracking tag uses a 1-based slot, so position 0 gives "1_1" and position 2 gives
        // "1_3".
        TrackUtil.trackSpmD(tv,"1_"+(position+1),"每个资讯的位置");
        tv.setText(data.getMarText());
        return relativeLayout;
    }

    public void setItemClickListener(MarqueeItemClickNew itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    public interface MarqueeItemClickNew{
        void onMarqueeItemClickNew(MarqueeBean bean, int position);
    }

}
