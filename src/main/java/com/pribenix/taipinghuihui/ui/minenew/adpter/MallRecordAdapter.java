/*
 * Binds goods browsing records to rows, with one adapter serving two lists chosen by listType.
 * Type 0 uses the sales row layout and any other value uses the purchase layout. Type 1 also fills
 * in the number of pieces bought. Tapping the left part of a row opens the goods detail screen by
 * the record's spu sid.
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

public class MallRecordAdapter extends BaseQuickAdapter<GoodsRecordBean> {

    /**
     * Set once in the constructor and read by both getLayoutResId and convert; 0 is the sales list
     * and 1 is the purchase list.
     */
    public int listType =0;
    public MallRecordAdapter(Context base,int listType){
        super(base);
        this.listType = listType;
    }

    @Override
    public int getLayoutResId() {
        return listType==0?R.layout.item_mall_record_sal:R.layout.item_mall_record_pur;
    }

    @Override
    public void convert(BaseViewHolder helper, GoodsRecordBean item) {


        GlideHelper.loadWithNullPlaceholder(mContext, item.getMainimage(), helper.getView(R.id.img_pic));

        helper.setText(R.id.tv_goods_title, item.getGoodsTitle());

        // The created time is parsed with the pattern yyyy-MM-dd HH:mm and shown with yyyy.MM.dd
        // HH:mm, so only the dashes turn into dots. What an unparsable or missing time shows
        // depends on DateFormatter.
        String time = DateFormatter.format(DateFormatter.parse(item.getCreatedTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm")), new SimpleDateFormat("yyyy.MM.dd HH:mm"));
        helper.setText(R.id.tvtime, time );

        helper.setText(R.id.tv_buy_num,"购买"+item.getCountBuy()+"次");
        helper.setText(R.id.tv_share_num,"分享"+item.getCountShare()+"次");
        // The view duration is shown as a whole count of seconds after a stay label.
        helper.setText(R.id.tv_detain_time,"停留"+item.getViewDuration()+"秒");
        // Only type 1 fills the pieces count, a view that belongs to the purchase row.
        if(listType ==1){
            helper.setText(R.id.tv_deal_num,"购买"+item.getCountCases()+"件");
        }

        helper.getView(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                GoodsDetailNewActivity.launchWithSid(MallRecordAdapter.this.mContext,item.getSpuSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
