/*
 * Shows guest advertisement entries as a scrolling marquee: the factory inflates one small layout
 * per ad entry and puts the entry's text into that layout's text view.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;

public class AdvertisingAdapter extends MarqueeFactory<RelativeLayout, AdGuestBean.DataBean> {

    private LayoutInflater inflater;
    


    public AdvertisingAdapter(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected RelativeLayout generateMarqueeItemView(AdGuestBean.DataBean data) {
        // Inflating with a null root attaches the view to no parent, so the layout_* attributes on
        // the item's root element are not applied at this point.
        RelativeLayout marqueeLayout = (RelativeLayout) inflater.inflate(R.layout.index_adver_layout, null);

        TextView marqueeTv = marqueeLayout.findViewById(R.id.tv_text);

        marqueeTv.setText(data.getText());
        return marqueeLayout;
    }
}
