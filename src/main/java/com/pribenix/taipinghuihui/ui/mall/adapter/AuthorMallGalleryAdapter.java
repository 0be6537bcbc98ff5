/*
 * Fills grid cells that show a shop logo and shop name from AuthorShopList.Data items. It uses the
 * project's own BaseQuickAdapter, which takes a context and a list and gets the cell layout from
 * getLayoutId. Glide loads either the item's image path or the placeholder avatar into the logo
 * view. A cell whose authorId is 0 is reset to a blank logo, an empty name and no click listener,
 * so a recycled view keeps nothing from an earlier shop.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall.authorshop.AuthorShopList;

import java.util.List;

public class AuthorMallGalleryAdapter extends BaseQuickAdapter<AuthorShopList.Data> {

    public AuthorMallGalleryAdapter(Context context, List<AuthorShopList.Data> dataList) {
        super(context, dataList);
    }

    @Override
    public void convert(final BaseViewHolder holder, AuthorShopList.Data item) {
        // A null item returns at once and leaves the recycled view as it was.
        if (item == null) {
            return;
        }
        ImageView iv = holder.getView(R.id.iv_shop_logo);
        // When authorId is 0 the logo, name and click listener are cleared.
        if (item.authorId != 0) {
            // With an empty image path the placeholder is shown.
            if (!TextUtils.isEmpty(item.imgPath)) {
                // centerCrop fills the logo view, and dontAnimate turns off Glide's transition
                // when the image replaces the placeholder.
                Glide.with(mContext)
                        .load(item.imgPath)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_placeholder_avatar)
                        .dontAnimate()
                        .into(iv);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_placeholder_avatar).into(iv);
            }
            holder.setText(R.id.tv_shop_name, item.shopName);
            // The click handler only reports the view to the tracking helper, on either branch; it
            // opens nothing.
            holder.setOnClickListener(R.id.rv_shop, new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    if (item.authorId == 0) {
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            Glide.with(mContext).load(R.mipmap.ic_placeholder_avatar).into(iv);
            holder.setText(R.id.tv_shop_name, "");
            // The listener is cleared because a recycled cell would otherwise keep the one set for
            // an earlier shop.
            holder.getView(R.id.rv_shop).setOnClickListener(null);
        }

    }

    @Override
    public int getLayoutId() {
        // The cell layout that the base adapter inflates for every item.
        return R.layout.item_mall_gallery;
    }
}
