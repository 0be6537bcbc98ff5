/*
 * Holds the home page's two recommended-campaign lists and the context, and gives them to two row
 * adapters that each draw one campaign per row. Each row adapter keeps the HomeNewAdapter it was
 * built with and reads the matching list through the static getters to decide whether a row's
 * divider shows, so that list must hold the same items the row adapter displays. Taps go back
 * through the static helpers, which use the stored context to open either a mini-program page
 * built from the campaign's sid and type, or the campaign's associated content as a special link.
 * LastTimeListType gives Gson the generic type of a LastTimeBean list.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.image.transform.RoundedCornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.gson.reflect.TypeToken;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.homenew.LastTimeBean;
import com.pribenix.taipinghuihui.bean.homenew.MiniRecommendAcBean;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import com.pribenix.taipinghuihui.util.SkipToMiniUtils;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * The staff home page's recommended campaigns: the mini-program campaigns and the organisations'
 * campaigns, with their row adapters. A tap on a mini campaign opens it, a tap on an organisation
 * campaign opens its special link.
 */
public class HomeNewAdapter {

    public Context mContext;
    /**
     * Starts empty rather than null, so the divider check can call size() before any campaigns are
     * set.
     */
    public List<MiniRecommendAcBean> recommendAcList = new ArrayList<>();
    public List<MiniRecommendAcBean> recommendOrganAcList = new ArrayList<>();

    public HomeNewAdapter(Context context) {
        this.mContext = context;
    }

    public static List<MiniRecommendAcBean> getRecommendAcList(HomeNewAdapter adapter) {
        return adapter.recommendAcList;
    }

    public static List<MiniRecommendAcBean> getRecommendOrganAcList(HomeNewAdapter adapter) {
        return adapter.recommendOrganAcList;
    }

    /** Opens the tapped mini campaign in the mini program. */
    public static void refreshMiniRecommend(HomeNewAdapter adapter, MiniRecommendAcBean item) {
        // The sid and type are appended as they are; for example, an item with sid "12" and type 2
        // opens "pages/home/index?toStewardActivityByType=3&campaignSid=12&campaignType=2".
        SkipToMiniUtils.launchMiniProgram(adapter.mContext, "pages/home/index?toStewardActivityByType=3&campaignSid="
                + item.getItemSid() + "&campaignType=" + item.getCampaignInfoType());
    }

    /** Opens the page a special code (an associated content link) names. */
    public static void handleSpecialCode(HomeNewAdapter adapter, String code) {
        SkipToMiniUtils.openSpecialLink(adapter.mContext, code);
    }

    /**
     * 迷你推荐活动
     */
    public static class MiniRecommendAdapter extends CommAdapter<MiniRecommendAcBean> {
        public final HomeNewAdapter homeNewAdapter;
        public final Typeface font;

        public MiniRecommendAdapter(HomeNewAdapter homeNewAdapter, int layoutResId, Typeface font) {
            super(layoutResId);
            this.homeNewAdapter = homeNewAdapter;
            this.font = font;
        }

        @Override
        public void convert(BaseViewHolder helper, MiniRecommendAcBean item) {

            helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());
            View line = helper.getView(R.id.organ_line_two);
            ImageView logo = helper.getView(R.id.logo);
            BoldTextView name = helper.getView(R.id.organ_name_two);
            BoldTextView sign = helper.getView(R.id.sign);
            TextView desc = helper.getView(R.id.desc);
            Glide.with(mContext).load(item.getLogoPath())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2))))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(logo);
            name.setText(item.getName());
            // The typeface is set on every bind. The tag style comes from inFreeCampaign: only 1
            // gives the free style, and any other value gives the VIP style. Both branches set the
            // text, colour and background, so a recycled row never keeps the previous item's tag.
            sign.setTypeface(font);
            if(item.getInFreeCampaign() == 1){
                sign.setText("\u9650\u65f6\u514d\u8d39");
                sign.setTextColor(mContext.getResources().getColor(R.color.white));
                sign.setBackgroundResource(R.drawable.bg_sign_free);
            }else{
                sign.setText("VIP");
                sign.setTextColor(mContext.getResources().getColor(R.color.color_vip_tag));
                sign.setBackgroundResource(R.drawable.bg_sign_vip);
            }

            desc.setText(item.getCampaignCopywrite());
            // The divider shows under every row but the last. With 3 campaigns, positions 0 and 1
            // show it and position 2 hides it, because 2 is not below 3 - 1.
            if(helper.getLayoutPosition()<HomeNewAdapter.getRecommendAcList(homeNewAdapter).size()-1){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }

            // The campaign opens first, then the click goes to the analytics tracker. The listener
            // is set again on each bind, so a recycled row opens its current item.
            helper.itemView.setOnClickListener(v -> {
                HomeNewAdapter.refreshMiniRecommend(homeNewAdapter, item);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * 推荐的机构活动
     */
    public static class OrganAcRecommendAdapter extends CommAdapter<MiniRecommendAcBean> {
        public final HomeNewAdapter homeNewAdapter;

        public OrganAcRecommendAdapter(HomeNewAdapter homeNewAdapter, int layoutResId) {
            super(layoutResId);
            this.homeNewAdapter = homeNewAdapter;
        }

        @Override
        public void convert(BaseViewHolder helper, MiniRecommendAcBean item) {

            helper.itemView.setLayoutParams(helper.itemView.getLayoutParams());

            View line = helper.getView(R.id.organ_line);
            ImageView logo = helper.getView(R.id.organ_logo_two);
            BoldTextView organName = helper.getView(R.id.organ_name);
            TextView name = helper.getView(R.id.name);
            BoldTextView price = helper.getView(R.id.price);
            TextView date = helper.getView(R.id.date);
            Glide.with(mContext).load(item.getLogoPath())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtil.dip2px(2))))
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(logo);
            name.setText(item.getName());
            organName.setText(item.getInstitutionName());
            date.setText(item.getCampaignCopywrite());
            // Follows the same last-row rule as the mini rows, counted against
            // recommendOrganAcList instead.
            if(helper.getLayoutPosition()<HomeNewAdapter.getRecommendOrganAcList(homeNewAdapter).size()-1){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener(v -> {
                // The associated content is the special code. These rows set no tag and no custom
                // typeface.
                HomeNewAdapter.handleSpecialCode(homeNewAdapter, item.getAssociateContent());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

        }
    }

    /**
     * A Gson type token. Subclassing TypeToken captures List<LastTimeBean>, so Gson can parse a
     * JSON array into that list type.
     */
    public static class LastTimeListType extends TypeToken<List<LastTimeBean>> {
        public final HomeNewAdapter homeNewAdapter;

        public LastTimeListType(HomeNewAdapter homeNewAdapter) {
            super();
            this.homeNewAdapter = homeNewAdapter;
        }
    }
}
