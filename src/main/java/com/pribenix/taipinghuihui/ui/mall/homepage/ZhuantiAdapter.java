/*
 * Shows home-page topic entries in a list with two layouts, item types 0 and 1, and bindItem fills
 * both. For each entry it loads the logo into the image, sets the title and subtitle, and draws a
 * remote image as the background of the ll_layout container. Tapping that container opens a goods
 * list or a web page, depending on guidingType. Each tap is then reported through
 * BeidouAutoTrackHelper.
 */
package com.pribenix.taipinghuihui.ui.mall.homepage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ZhuantiAdapter extends BaseMultiItemQuickAdapter<HomePageBeanRoot.DataBean.TopicsBean> {

    public ZhuantiAdapter(Context context) {
        super(context);
    }

    @Override
    public void initItemTypes() {
        // Both layouts must contain the image, title, descrition and ll_layout ids, because
        // bindItem looks them up whatever the type.
        addItemType(0, R.layout.item_zhuanti_goods);
        addItemType(1, R.layout.item_zhuanti_url);
    }

    @Override
    public void convert(BaseViewHolder helper, HomePageBeanRoot.DataBean.TopicsBean item) {
        bindItem(helper, item);
    }

    public final void bindItem(BaseViewHolder helper, HomePageBeanRoot.DataBean.TopicsBean item) {
        GlideHelper.logAndLoadListImage(context, item.logoPath, helper.getView(R.id.image));
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.descrition, item.subTitle);
        // A custom ViewTarget sets the drawable as the container's background instead of an image
        // source. getCurrent() takes the drawable's current state.
        Glide.with(context)
            .load(item.backImgPath)
            .into(new ViewTarget<View, Drawable>(helper.getView(R.id.ll_layout)) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    this.view.setBackground(resource.getCurrent());
                }
            });
        // The listener is set again on every bind, so a recycled holder acts on the item it now
        // shows.
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                String guidingType = item.guidingType;
                // Each path tracks the tap exactly once. The null guards track and then return,
                // and the other paths reach the final call after the switch.
                if (guidingType == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (guidingType) {
                    case "Merchandise":
                        // Merchandise needs a sid and Link needs a url. If either is null, the tap
                        // is tracked but nothing opens.
                        if (item.getSid() == null) {
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        ZhuantiGoodsListActivity.start(context, item.getTitle(), item.getSid());
                        break;
                    case "Link":
                        if (item.getUrl() == null) {
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        WebViewActivity.startWebView(context, item.getUrl(), item.getTitle());
                        break;
                    // DiscountsGoldMall, and any value not listed, opens nothing.
                    case "DiscountsGoldMall":
                        break;
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
