/*
 * Binds recommended products: logo, name, description, reference price and sold count, read
 * directly from the bean's fields. Tapping the row opens the product's detail page in
 * WebViewActivity. Tapping the shop button opens its shop page there, and both pass an empty
 * title.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.TuiJianBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class TuiJianAdapter extends BaseQuickAdapter<TuiJianBean.Data, BaseViewHolder> {

    public Context context;


    /**
     * Arguments come as layout id, list, then Context, the reverse of PersonalCommentListAdapter's
     * order.
     */
    public TuiJianAdapter(int layoutResId, @Nullable List<TuiJianBean.Data> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, final TuiJianBean.Data item) {
        GlideHelper.loadImage(context, item.logo, holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_item_ShareArticleCLue_title, item.name);
        holder.setText(R.id.tv_topTitle, item.description);
        holder.setText(R.id.prodect_priceOld, item.referencePrice);
        // Concatenating with an empty string turns soldCount into text before it is set.
        holder.setText(R.id.number, "" + item.soldCount);
        holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // detailsUrl is passed as it is, and the empty string fills the title argument;
                // the shop button below does the same with shopUrl.
                WebViewActivity.startWebView(context, item.detailsUrl, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.getView(R.id.go_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                WebViewActivity.startWebView(context, item.shopUrl, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
