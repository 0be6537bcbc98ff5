package com.pribenix.taipinghuihui.view.news;

import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.ui.home.newsdetail.AdvertActivity;

//类型为104时打开外部广告地址
public class NewsAdShowGroupEnd$1 implements View.OnClickListener {
    public final NewsAdShowGroupEnd groupEnd;
    public final int type;
    public final String outAddress;

    /**
     * Holds the type and address taken at bind time, so a click acts on the values of that
     * binding.
     */
    public NewsAdShowGroupEnd$1(NewsAdShowGroupEnd groupEnd, int type, String outAddress) {
        this.groupEnd = groupEnd;
        this.type = type;
        this.outAddress = outAddress;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only type 104 opens the address; any other type still records the click.
        if (type == 104) {
            AdvertActivity.start(NewsAdShowGroupEnd.contextOf(groupEnd), outAddress);
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
}
