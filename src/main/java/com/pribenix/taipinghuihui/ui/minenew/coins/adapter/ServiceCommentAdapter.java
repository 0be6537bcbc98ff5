/*
 * Lists orders that can receive a service comment and ends the list with a hint row.
 * registerItemTypes maps item type 0 to the end-hint layout and type 1 to the order layout.
 * convert dispatches on each bean's type: anything other than 0 is bound as an order. An order row
 * shows a horizontal strip of pictures when there is more than one, or a single picture with a
 * description otherwise. Tapping the assess view opens PublishServiceCommentActivity for the item.
 * Tapping anywhere else in the row opens the order detail screen, and both taps are reported to
 * the analytics helper after the screen is started.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.PublishServiceCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DensityUtils;

import java.util.List;

public class ServiceCommentAdapter extends BaseMultiItemQuickAdapter<CommentServiceBean> {
    public ServiceCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // Type 0 is the end hint and type 1 an order row. These ids must match the values returned
        // by CommentServiceBean.getItemType.
        addItemType(0, R.layout.item_order_end_hint);
        addItemType(1, R.layout.item_comment_service);
    }

    public final void bindEndHint(BaseViewHolder helper) {
        // Sets the icon text to a fixed glyph string and the hint line to fixed text. No item data
        // is used.
        helper.setText(R.id.group_end_icon, "\ue6c8");
        helper.setText(R.id.tv_hint_1, "去下个单吧~");
    }

    /**
     * Sets the shop name, picks the image layout and attaches both click handlers. The handlers
     * capture this item, so a rebind replaces them with ones for the new item.
     */
    public final void bindOrderItem(BaseViewHolder helper, final CommentServiceBean item) {
        helper.setText(R.id.order_title, item.getShopName());

        List<String> productPics = item.getProductPics();
        // Two or more pictures take the strip layout. One, none or a null list takes the
        // single-image layout.
        if (productPics != null && productPics.size() > 1) {
            showProductImages(helper, item);
        } else {
            showSingleImage(helper, item);
        }

        helper.getView(R.id.tv_assess).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Opens the comment screen for the exact bean bound to this row.
                PublishServiceCommentActivity.start(mContext, item);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(final View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The detail screen receives the order number under the "order_id" key.
                intent.putExtra("order_id", item.getOrderNum());
                mContext.startActivity(intent);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Callers must pass an item with a non-null picture list, because its size is read without a
     * null check.
     */
    public final void showProductImages(BaseViewHolder helper, CommentServiceBean item) {
        helper.getView(R.id.iv_pic).setVisibility(View.GONE);
        LinearLayout layoutImages = helper.getView(R.id.ll_layout_image);
        layoutImages.setVisibility(View.VISIBLE);

        List<String> strings = item.getProductPics();
        // The strip is cleared first because rows are reused. Without this a rebound row would
        // keep the previous item's images and add the new ones after them.
        layoutImages.removeAllViews();

        for (int i = 0; i < strings.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // Each picture gets a 92dp square with a 16dp gap on its right, converted to pixels
            // for the current screen density.
            int size = DensityUtils.dp2px(mContext, 92.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 16.0F), 0);
            imageView.setLayoutParams(lp);
            GlideHelper.loadNullSafe(mContext, strings.get(i), imageView);
            layoutImages.addView(imageView);
        }
    }

    public final void showSingleImage(BaseViewHolder helper, final CommentServiceBean item) {
        helper.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_layout_image).setVisibility(View.GONE);
        // With no pictures the image view is cleared so a previous row's image does not remain.
        if (item.getProductPics() != null && item.getProductPics().size() > 0) {
            GlideHelper.loadNullSafe(mContext, item.getProductPics().get(0),
                    helper.getView(R.id.order_img_goods));
        } else {
            ((ImageView) helper.getView(R.id.order_img_goods)).setImageDrawable(null);
        }

        // The description appears only in the single-image layout. The strip layout leaves
        // order_tv_desc as it was.
        helper.setText(R.id.order_tv_desc, item.getTitle());
    }

    @Override
    public void convert(BaseViewHolder helper, CommentServiceBean item) {
        // Type 0 binds the end hint, and every other type is bound as an order.
        if (item.getItemType() == 0) {
            bindEndHint(helper);
        } else {
            bindOrderItem(helper, item);
        }
    }
}
