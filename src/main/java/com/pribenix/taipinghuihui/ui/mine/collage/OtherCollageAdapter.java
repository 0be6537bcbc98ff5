/*
 * Binds group-buy product rows for a list adapter: it registers two item-type layouts, then fills
 * each row from a CollageListEntity and wires a row click. The row gets the group price, an
 * optional sold count, a title with an optional overseas badge, a group-size label, the sell
 * price, the main image and an optional activity tag image. Tapping a row opens the product detail
 * screen by the entity's sid and reports the click to the tracking helper.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class OtherCollageAdapter extends BaseMultiItemQuickAdapter<CollageListEntity> {

    public OtherCollageAdapter(Context mContext) {
        super(mContext);

    }

    /**
     * Maps item-type key 0 to the group row layout and key 1 to the ad layout; convert below fills
     * the group row's view ids whatever the type.
     */
    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.item_other_collage_groups);
        addItemType(1, R.layout.item_ad_layout);
    }

    @Override
    public void convert(BaseViewHolder helper,  final CollageListEntity item) {
        helper.setText(R.id.tv_price, item.getGroupPrice());
        // A sold count of zero hides the label rather than showing zero. Any other value shows it
        // with the count embedded.
        if (item.getGroupSalesNumber() == 0) {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_sale, "已拼" + item.getGroupSalesNumber() + "件");
        }

        // The title gets leading blank padding only in the branch that makes tv_shenhaiTop
        // visible. Each branch sets both the text and the badge, so a reused row never keeps the
        // previous item's state.
        if (item.isOverseas()) {
            helper.setText(R.id.tv_title, "　　 " + item.getTitle());
            helper.setVisible(R.id.tv_shenhaiTop, true);
        } else {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setVisible(R.id.tv_shenhaiTop, false);
        }

        // Sizes from 10000 up are shown in units of ten thousand using integer division. For
        // example, 25000 gives 2 with the ten-thousand suffix, and 9999 is shown as 9999 with the
        // plain people suffix.
        if (item.getGroupPeopleNumber() >= 10000) {
            helper.setText(R.id.tv_group, (item.getGroupPeopleNumber() / 10000) + "万人团");
        } else {
            helper.setText(R.id.tv_group, item.getGroupPeopleNumber() + "人团");
        }
        helper.setText(R.id.tv_originalPrice, Util.getAppName() + item.getSellPrice());

        GlideHelper.loadIfNotNull(context, item.getMainImagePath(), helper.getView(R.id.iv_purchase_main));
        // The tag image view is shown and loaded only for a non-empty path; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(item.getActivityTagImage())){
            helper.setVisible(R.id.iv_cat_active,true);
            GlideHelper.loadIfNotNull(context, item.getActivityTagImage(), helper.getView(R.id.iv_cat_active));
        }else{
            helper.setVisible(R.id.iv_cat_active,false);

        }

        // A new listener is set on every bind and captures this call's final item, so a click
        // always opens the entity currently bound to the row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                GoodsDetailNewActivity.launchWithSid(context, item.getSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
