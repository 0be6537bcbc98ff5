/*
 * Binds group-buy list entries to hot-goods cards, showing title, group price, group size, an
 * optional discount, original price and main image. Tapping a card opens the group-buy detail page
 * for the entry's sid.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class SubCollageAdapter extends BaseQuickAdapter<CollageListEntity, BaseViewHolder> {
    public SubCollageAdapter() {
        super(R.layout.item_hot_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, CollageListEntity item) {
        // Overseas items show the border image and prefix the title with two ideographic spaces,
        // leaving room at the start of the name; other items hide the image and show the plain
        // title.
        if (item.isOverseas()) {
            helper.setVisible(R.id.item_img_border, true);
            helper.setText(R.id.item_tv_name, "　　" + item.getTitle());
        }else {
            helper.setVisible(R.id.item_img_border, false);
            helper.setText(R.id.item_tv_name, item.getTitle());
        }

        helper.setText(R.id.collage_tv_price, item.getGroupPrice());
        // Sizes of 10000 or more are shown as a count of 万, the result of dividing by 10000.
        if (item.getGroupPeopleNumber() >= 10000) {
            helper.setText(R.id.item_tv_people, item.getGroupPeopleNumber() / 10000 + "万人团 ");
        } else {
            helper.setText(R.id.item_tv_people, item.getGroupPeopleNumber() + "人团 ");
        }
        // The discount view is hidden with GONE when there is no discount text, so it takes up no
        // space in the card.
        if (!TextUtils.isEmpty(item.getGroupDiscount())) {
            helper.setText(R.id.item_tv_discount, item.getGroupDiscount() + "折");
            helper.getView(R.id.item_tv_discount).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_tv_discount).setVisibility(View.GONE);
        }
        helper.setText(R.id.collage_tv_price_origin, Util.getAppName() + item.getSellPrice());
        GlideHelper.loadIfNotNull(mContext, item.getMainImagePath(), helper.getView(R.id.collage_iv_image));
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                CollageDetailActivity.start(mContext, item.getSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
