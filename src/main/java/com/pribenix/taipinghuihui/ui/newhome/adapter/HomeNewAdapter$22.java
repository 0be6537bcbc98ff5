package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.widget.BoldTextView;

import app.image.transform.RoundedCornerTransform;

/**
 * 推荐的机构活动
 */
public class HomeNewAdapter$22 extends CommAdapter<MiniRecommendAcBean> {
    public final HomeNewAdapter homeNewAdapter;

    /**
     * Keeps the outer adapter so rows can read its organisation campaign list and route clicks
     * through it.
     */
    public HomeNewAdapter$22(HomeNewAdapter homeNewAdapter, int layoutResId) {
        super(layoutResId);
        this.homeNewAdapter = homeNewAdapter;
    }

    /**
     * Binds one recommended organisation campaign: logo, institution, campaign name and copy text.
     */
    @Override
    public void convert(BaseViewHolder helper, MiniRecommendAcBean item) {

        helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());

        View line = helper.getView(2131298208);
        ImageView logo = helper.getView(2131297937);
        BoldTextView organName = helper.getView(2131300365);
        TextView name = helper.getView(2131300364);
        BoldTextView price = helper.getView(2131300363);
        TextView date = helper.getView(2131300362);
        Glide.with(mContext).load(item.getLogoPath())
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2))))
                .placeholder(2131232410)
                .into(logo);
        name.setText(item.getName());
        organName.setText(item.getInstitutionName());
        date.setText(item.getCampaignCopywrite());
        // Only the last row of the outer adapter's organisation campaign list hides its divider;
        // with one entry, no divider shows.
        if(helper.getLayoutPosition()<HomeNewAdapter.getRecommendOrganAcList(homeNewAdapter).size()-1){
            line.setVisibility(View.VISIBLE);
        }else{
            line.setVisibility(View.GONE);
        }
        // A tap passes the item's associated content to the outer adapter's special-code handler.
        helper.itemView.setOnClickListener(v -> {
            HomeNewAdapter.handleSpecialCode(homeNewAdapter, item.getAssociateContent());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
