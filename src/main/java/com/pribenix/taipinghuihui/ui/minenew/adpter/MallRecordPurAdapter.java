/*
 * Binds goods records for the purchase list, always with the purchase row layout. Every bind fills
 * the image, title, reformatted time, buy, share and browse counts and the pieces bought. Tapping
 * the left part opens the goods detail screen by the record's spu sid.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsRecordBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

public class MallRecordPurAdapter extends BaseQuickAdapter<GoodsRecordBean> {

    public MallRecordPurAdapter(Context base,int listType){
        super(base);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_mall_record_pur;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsRecordBean item) {


        GlideHelper.loadWithNullPlaceholder(mContext, item.getMainimage(), helper.getView(R.id.img_pic));

        helper.setText(R.id.tv_goods_title, item.getGoodsTitle());

        // The time is parsed as yyyy-MM-dd HH:mm and shown as yyyy.MM.dd HH:mm, with dots in place
        // of dashes.
        String time = DateFormatter.format(DateFormatter.parse(item.getCreatedTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")), new SimpleDateFormat("yyyy.MM.dd HH:mm"));
        helper.setText(R.id.tvtime, time );

        helper.setText(R.id.tv_buy_num,"购买"+item.getCountBuy()+"次");
        helper.setText(R.id.tv_share_num,"分享"+item.getCountShare()+"次");
        // This row shows the same duration value as the sales row, but after a browse label.
        helper.setText(R.id.tv_detain_time,"浏览"+item.getViewDuration()+"秒");

        // It is set on every bind, so a recycled row always shows the current record's pieces
        // count.
        helper.setText(R.id.tv_deal_num,"购买"+item.getCountCases()+"件");

        helper.getView(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                GoodsDetailNewActivity.launchWithSid(MallRecordPurAdapter.this.mContext,item.getSpuSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
