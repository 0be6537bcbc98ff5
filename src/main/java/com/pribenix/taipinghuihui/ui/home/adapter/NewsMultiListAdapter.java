/*
 * Renders a news feed with two row layouts: type 1 uses a thumbnail beside the text, and type 2
 * uses a full-width picture. Articles whose id is already in the shared readList get a
 * hint-coloured title. When the tap ripple completes on a row, the title is recoloured and the id
 * is added to readList. The tap then opens NewsDetailActivity with the id, adapter position, ad
 * flag, category and prior read state, and bumps the row's read count before the row is rebound.
 */
package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.util.LogUtils2;
import app.util.ScreenMetrics;
import app.util.UrlUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.CircleLinkedList;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;

public class NewsMultiListAdapter extends BaseMultiItemQuickAdapter<NewsMultiItem> {

    /**
     * Both colours are resolved once in the constructor: black for unread titles and text_hint for
     * read ones.
     */
    public int unreadColor;
    public int readColor;

    public Context context;
    /**
     * Supplied by the caller and added to on every tap, so read marks are shared with whoever
     * holds this list.
     */
    public CircleLinkedList readList;
    public int category;
    public LinearLayout.LayoutParams imageLayoutParams;

    public NewsMultiListAdapter(Context context, CircleLinkedList readList, int category) {
        super(context);
        this.context = context;
        unreadColor = ContextCompat.getColor(mContext, R.color.black);
        readColor = ContextCompat.getColor(mContext, R.color.text_hint);
        this.readList = readList;
        this.category = category;
        // The picture height is 5/9 of the screen width in integer math, e.g. 1080 px wide gives
        // 5400 / 9 = 600 px. One params instance is reused for every picture row.
        this.imageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenWidth * 5 / 9);
    }

    @Override
    public void registerItemTypes() {
        addItemType(1, R.layout.news_list_item);
        addItemType(2, R.layout.news_list_image_item);
    }

    @Override
    public void convert(BaseViewHolder holder, NewsMultiItem newsMultiItem) {
        // Item types other than 1 and 2 bind nothing.
        switch (newsMultiItem.getItemType()) {
            case 1:
                bindThumbItem(holder, newsMultiItem.getNewsBean());
                break;
            case 2:
                bindPicItem(holder, newsMultiItem.getNewsBean());
                break;
        }
    }

    public final void bindPicItem(final BaseViewHolder holder, final NewsBean item) {
        ImageView image = holder.getView(R.id.iv_picture);
        image.setLayoutParams(imageLayoutParams);
        // Picture rows prefer article_img and fall back to article_thumb, the reverse of the order
        // used by thumbnail rows with format 101.
        if (item.article_img != null) {
            GlideHelper.loadPicture(mContext, UrlUtils.withBaseUrl(item.article_img), image);
        } else {
            GlideHelper.loadPicture(mContext, UrlUtils.withBaseUrl(item.article_thumb), image);
        }

        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_source, item.source + " | " + item.author);
        holder.setText(R.id.tv_look_count, item.read_num);

        // isFirst is true when readList already holds this id; it is captured at bind time and
        // reused by the click listener below.
        final boolean isFirst = readList.isContain(item.article_id);
        if (isFirst) {
            holder.setTextColor(R.id.tv_title, readColor);
        } else {
            holder.setTextColor(R.id.tv_title, unreadColor);
        }

        RippleViewLinearLayout rippleViewLinearLayout = holder.getView(R.id.news_list_cell);
        rippleViewLinearLayout.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout rippleView) {
                // Only a title that was unread at bind time needs recolouring here; a read title
                // already has readColor.
                if (!isFirst) {
                    holder.setTextColor(R.id.tv_title, readColor);
                }
                readList.add(item.article_id);
                // Position is read at click time, not at bind time, so it reflects any shifts in
                // the list since the row was bound.
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, category, isFirst);
                item.read_num += 1;
                // Rebinding the row shows the incremented read_num and recomputes the title colour
                // from readList, which now contains this id.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    public final void bindThumbItem(final BaseViewHolder holder, final NewsBean item) {
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_source, item.source + " | " + item.author);
        holder.setText(R.id.tv_look_count, item.read_num);

        // Format 101 uses article_thumb, falling back to article_img; every other format loads
        // pic1.
        if (item.format == 101) {
            if (item.article_thumb != null) {
                GlideHelper.loadThumbnail(mContext, UrlUtils.withBaseUrl(item.article_thumb), holder.getView(R.id.iv_thumbnail));
            } else {
                GlideHelper.loadThumbnail(mContext, UrlUtils.withBaseUrl(item.article_img), holder.getView(R.id.iv_thumbnail));
            }
        } else {
            GlideHelper.loadThumbnail(mContext, UrlUtils.withBaseUrl(item.pic1), holder.getView(R.id.iv_thumbnail));
        }

        final boolean isFirst = readList.isContain(item.article_id);
        if (isFirst) {
            holder.setTextColor(R.id.tv_title, readColor);
        } else {
            holder.setTextColor(R.id.tv_title, unreadColor);
        }

        RippleView rippleView = holder.getView(R.id.news_list_cell);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                if (!isFirst) {
                    holder.setTextColor(R.id.tv_title, readColor);
                }
                readList.add(item.article_id);
                // Same click path as picture rows: mark read, open detail with the click-time
                // position, then bump and rebind.
                NewsDetailActivity.startDetailWithSort(context, item.article_id, holder.getAdapterPosition(), item.isad, category, isFirst);
                LogUtils2.logDebug("有点击事件了");
                item.read_num = item.read_num + 1;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

}
