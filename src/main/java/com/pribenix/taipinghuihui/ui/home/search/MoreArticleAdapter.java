/*
 * Binds article search results to two row layouts, chosen by the item type the presenter stored in
 * each NewsMultiItem. convert sends type 1 to bindNewsItem and type 2 to bindArticleItem. Both
 * fill in the title, the "source | author" line, the read count and one image. Both attach a
 * ripple listener that greys the title and opens NewsDetailActivity for the article. The grey
 * colour and the sourceType sent to the detail screen are fields shared by every row.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;

import app.util.UrlUtils;
import app.util.LogUtils2;

public class MoreArticleAdapter extends BaseMultiItemQuickAdapter<NewsMultiItem> {
    public Context context;
    /**
     * Passed unchanged to NewsDetailActivity.startDetailWithSort on every row click.
     */
    public int sourceType = 2;
    public int textColor;

    public MoreArticleAdapter(Context context) {
        super(context);
        this.context = context;
        int titleColor = ContextCompat.getColor(mContext, R.color.color_black);
        // Read after super(context) because mContext comes from the base adapter; this is the
        // colour given to a clicked row's title.
        textColor = ContextCompat.getColor(mContext, R.color.color_grey_read);
    }

    @Override
    public void initItemTypes() {
        // These type numbers must match the ones that newsTransformer in MoreArticlePresenter
        // assigns.
        addItemType(1, R.layout.item_news_type1);
        addItemType(2, R.layout.item_news_type2);
    }

    @Override
    public void convert(final BaseViewHolder holder, final NewsMultiItem item) {
        // Item types other than 1 and 2 bind nothing.
        switch (item.getItemType()) {
            case 1:
                bindNewsItem(holder, item.getNewsBean());
                break;
            case 2:
                bindArticleItem(holder, item.getNewsBean());
                break;
        }
    }

    public final void bindArticleItem(final BaseViewHolder holder, final NewsBean item) {
        // article_img is preferred, and article_thumb is used only when article_img is null.
        if (item.article_img != null) {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.iv_icon));
        } else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.iv_icon));
        }
        holder.setText(R.id.tv_news_title, item.title);
        holder.setText(R.id.tv_email, item.source + " | " + item.author);
        holder.setText(R.id.tv_large_num, item.read_num);
        // The type 2 layout must hold a RippleViewLinearLayout under rippleView, while type 1 uses
        // a RippleView under the same id, so each layout must match its cast.
        RippleViewLinearLayout rippleViewLinearLayout = holder.getView(R.id.rippleView);
        rippleViewLinearLayout.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout rippleView) {
                holder.setTextColor(R.id.tv_news_title, textColor);
                // getAdapterPosition is read at click time, so it gives the row's current position
                // rather than its position when bound.
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, sourceType, false);
            }
        });
    }

    public final void bindNewsItem(final BaseViewHolder holder, final NewsBean item) {
        holder.setText(R.id.tv_news_title, item.title);
        holder.setText(R.id.tv_email, item.source + " | " + item.author);
        holder.setText(R.id.tv_large_num, item.read_num);
        // Format 101 rows prefer article_thumb over article_img, the reverse of bindArticleItem;
        // rows of any other format load pic1.
        if (item.format == 101) {
            if (item.article_thumb != null) {
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.iv_icon));
            } else {
                GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.iv_icon));
            }
        } else {
            GlideHelper.loadImage(mContext, UrlUtils.withBaseUrl(item.pic1), holder.getView(R.id.iv_icon));
        }
        RippleView rippleView = holder.getView(R.id.rippleView);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                holder.setTextColor(R.id.tv_news_title, textColor);
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, sourceType, false);
                LogUtils2.logDebug("有点击事件了");
            }
        });
    }
}
