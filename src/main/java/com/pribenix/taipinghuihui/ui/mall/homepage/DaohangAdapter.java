/*
 * Binds homepage navigation menu entries into item_home_daohang cells. An entry flagged more
 * becomes a fixed "更多" cell with the more icon that opens CategoriesActivity. Any other entry
 * shows its title, its optional text color and its logo, and on click is routed by its
 * guidingType.
 */
package com.pribenix.taipinghuihui.ui.mall.homepage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.CategoriesActivity;
import com.pribenix.taipinghuihui.ui.mall.MallColumnActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class DaohangAdapter extends BaseQuickAdapter<HomePageBeanRoot.DataBean.MenusBean> {

    public DaohangAdapter(Context context, List<HomePageBeanRoot.DataBean.MenusBean> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_daohang;
    }

    @Override
    public void convert(BaseViewHolder holder, final HomePageBeanRoot.DataBean.MenusBean item) {
        // The more cell ignores the entry's title, logo, color and guidingType.
        if (item.more) {
            ImageView view = holder.getView(R.id.iv);
            view.setImageResource(R.mipmap.more);
            holder.setText(R.id.tv, "更多");
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    CategoriesActivity.start(mContext);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // The color is applied only when it is non-empty; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(item.color)) {
                holder.setTextColor(R.id.tv, Color.parseColor(item.color));
            }
            holder.setText(R.id.tv, item.title);
            GlideHelper.logAndLoadListImageFallback(mContext, item.logoPath, holder.getView(R.id.iv));
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // "Merchandise" opens MallColumnActivity with the sid and the value 1, and
                    // "Link" opens the url in WebViewActivity. A missing sid or url,
                    // "DiscountsGoldMall", or any other value does nothing.
                    switch (item.guidingType) {
                        case "Merchandise":
                            if (item.sid == null) {
                                break;
                            }
                            MallColumnActivity.start(mContext, item.title, item.sid, 1, null);
                            break;
                        case "Link":
                            if (item.url == null) {
                                break;
                            }
                            WebViewActivity.startWebView(mContext, item.url, item.title);
                            break;
                        case "DiscountsGoldMall":
                            break;
                        default:
                            break;
                    }
                    // The click is tracked in every branch, including the ones that navigate
                    // nowhere.
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
