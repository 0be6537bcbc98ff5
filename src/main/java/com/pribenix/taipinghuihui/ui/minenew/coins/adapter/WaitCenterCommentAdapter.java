/*
 * Lists goods awaiting a review. Type 0 rows are an empty-state header with an icon glyph and a
 * prompt text; other types are goods rows showing the product image and title. In a goods row, the
 * review button opens the publish screen with the bound bean, and tapping elsewhere opens the
 * goods detail by the bean's product id. Both context helpers return the adapter's own context.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.PublishCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.LogUtils2;

public class WaitCenterCommentAdapter extends BaseMultiItemQuickAdapter<CommentBean> {

    public WaitCenterCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void addItemTypes() {
        addItemType(0, R.layout.item_wait_center_comment_0);
        addItemType(1, R.layout.item_wait_center_comment_1);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentBean item) {
        LogUtils2.logDebug("type:" + item.getItemType());
        if (item.getItemType() == 0) {
            bindHeader(holder);
        } else {
            bindComment(holder, item);
        }
    }

    public final void bindHeader(BaseViewHolder holder) {
        // The icon is a single character built from this code point and shown as text, so its look
        // comes from the view's font.
        holder.setText(R.id.tv_empty_icon, Character.toString((char) 0xE6C8));
        holder.setText(R.id.tv_empty_hint, "去下个单吧~");
    }

    public final void bindComment(BaseViewHolder holder, CommentBean item) {
        GlideHelper.loadNullSafe(mContext, item.getMainImagePath(),
                holder.getView(R.id.iv_product_image));
        holder.setText(R.id.tv_product_name, item.getTitle());
        // Listeners are set again on each bind, so a recycled row always acts on the bean it was
        // last bound to.
        holder.getView(R.id.tv_go_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                PublishCommentActivity.start(getHostContext(WaitCenterCommentAdapter.this), item);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                // The detail screen is opened by product id here, not by a sid field.
                GoodsDetailNewActivity.launchWithSid(getParentContext(WaitCenterCommentAdapter.this), item.getProductId());
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public static Context getHostContext(WaitCenterCommentAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getParentContext(WaitCenterCommentAdapter adapter) {
        return adapter.mContext;
    }
}
