package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.widget.BoldTextView;

import app.image.transform.RoundedCornerTransform;

/**
 * 迷你推荐活动
 */
public class HomeNewAdapter$20 extends CommAdapter<MiniRecommendAcBean> {
    public final HomeNewAdapter homeNewAdapter;
    public final Typeface font;

    /**
     * Keeps the outer adapter so item binding can read its recommend list and pass clicks back to
     * it.
     */
    public HomeNewAdapter$20(HomeNewAdapter homeNewAdapter, int layoutResId, Typeface font) {
        super(layoutResId);
        this.homeNewAdapter = homeNewAdapter;
        this.font = font;
    }

    /**
     * Binds one mini recommended campaign. An item with getInFreeCampaign() equal to 1 gets the
     * white-text free badge; any other value gets the VIP badge.
     */
    @Override
    public void convert(BaseViewHolder helper, MiniRecommendAcBean item) {

        // Sets the item view's current layout params back on it, which makes the view request a
        // new layout.
        helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());
        View line = helper.getView(2131298209);
        ImageView logo = helper.getView(2131297934);
        BoldTextView name = helper.getView(2131300369);
        BoldTextView sign = helper.getView(2131300367);
        TextView desc = helper.getView(2131300366);
        Glide.with(mContext).load(item.getLogoPath())
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2))))
                .placeholder(2131232410)
                .into(logo);
        name.setText(item.getName());
        sign.setTypeface(font);
        if(item.getInFreeCampaign() == 1){
            sign.setText("\u9650\u65f6\u514d\u8d39");
            sign.setTextColor(mContext.getResources().getColor(R.color.white));
            sign.setBackgroundResource(2131231446);
        }else{
            sign.setText("VIP");
            sign.setTextColor(mContext.getResources().getColor(2131099853));
            sign.setBackgroundResource(2131231415);
        }

        desc.setText(item.getCampaignCopywrite());
        // The divider shows under every row but the last in the outer adapter's recommend list.
        // With three entries, positions 0 and 1 show it and position 2 hides it.
        if(helper.getLayoutPosition()<HomeNewAdapter.getRecommendAcList(homeNewAdapter).size()-1){
            line.setVisibility(View.VISIBLE);
        }else{
            line.setVisibility(View.GONE);
        }

        // A tap hands the item to the outer adapter to refresh the mini recommendation.
        helper.itemView.setOnClickListener(v -> {
            HomeNewAdapter.refreshMiniRecommend(homeNewAdapter, item);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
