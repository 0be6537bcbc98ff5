/*
 * Lists collected news articles as three item types and adds an edit mode for selecting articles.
 * Types 1 and 2 bind the same article fields and click handling, differing only in how the
 * thumbnail is loaded; type 3 is an entry button. In edit mode, a tap toggles the item's isCheck
 * flag, rebinds that row and reports getCheckedCount to the OnActionListener. Outside edit mode, a
 * tap opens NewsDetailActivity.
 */
package com.pribenix.taipinghuihui.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsCollectMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.DateFormatter;

public class MyCollectAdapter extends BaseMultiItemQuickAdapter<NewsCollectMultiItem> {
    /**
     * Read on every bind and click. Change it through setEditMode so that all rows are rebound.
     */
    public boolean editMode;

    public Context cachedContext;

    public MyCollectAdapter(Context context) {
        super(context);
        cachedContext = context;
        ContextCompat.getColor(mContext, R.color.color_999999);
    }

    @Override
    public void initItemTypes() {
        // These numbers are the values NewsCollectMultiItem.getItemType returns, and convert
        // dispatches on the same three.
        addItemType(1, R.layout.item_news);
        addItemType(2, R.layout.item_collect_news);
        addItemType(3, R.layout.item_news_article_home_entry);
    }

    public final void bindNewsItem(BaseViewHolder holder, NewsCollectMultiItem bean) {
        final ArticleBean item = bean.getNewsBean();
        holder.setText(R.id.news_item_title, item.title);

        if (item.copyright == 0){
            holder.setText(R.id.news_item_tag,item.userName + " "+item.readCount + "\u9605\u8bfb " + DateFormatter.format(item.releaseDate,"MM\u6708dd\u65e5", "yyyy\u5e74MM\u6708dd\u65e5") );
        }else {
            holder.setText(R.id.news_item_tag, item.origin + " " +item.readCount + "\u9605\u8bfb " + DateFormatter.format(item.releaseDate,"MM\u6708dd\u65e5", "yyyy\u5e74MM\u6708dd\u65e5"));
        }
        // Uses the 360 thumbnail loader; bindNewsItemWithGlide differs only in using loadNullSafe
        // here.
        GlideHelper.loadThumbnail360(mContext, item.titleImg, holder.getView(R.id.news_item_thumbnail));
        // The whole row view always opens the article, while the listener on cl_news_container
        // below branches on editMode.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                NewsDetailActivity.startDetailWithShare(mContext, item.contentId, item.isShare);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout checkUp = holder.getView(R.id.ll_checkup);
        // The checkbox area shows only in edit mode, and its icon follows the item's isCheck flag.
        checkUp.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            holder.setImageResource(R.id.newChecked, bean.isCheck ? R.mipmap.account_manager_selected_icon : R.mipmap.account_manager_go_icon);
        }
        holder.setOnClickListener(R.id.cl_news_container, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (editMode) {
                    // Toggling the flag and notifying the row rebinds it so the icon updates. The
                    // listener then gets the count recomputed over all data, e.g. 2 after a second
                    // item is checked.
                    bean.isCheck = !bean.isCheck;
                    notifyItemChanged(holder.getAdapterPosition());
                    if (null != actionListener) {
                        actionListener.wholeChecked(getCheckedCount());
                    }
                } else {
                    // Opens the article with the constructor's cachedContext, whereas the row-wide
                    // listener above uses mContext.
                    NewsDetailActivity.startDetailWithShare(cachedContext, item.contentId, item.isShare);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void bindNewsItemWithGlide(BaseViewHolder holder, NewsCollectMultiItem bean) {
        final ArticleBean item = bean.getNewsBean();
        holder.setText(R.id.news_item_title, item.title);
        if (item.copyright == 0){
            holder.setText(R.id.news_item_tag,item.userName + " "+item.readCount + "\u9605\u8bfb " + DateFormatter.format(item.releaseDate,"MM\u6708dd\u65e5", "yyyy\u5e74MM\u6708dd\u65e5") );
        }else {
            holder.setText(R.id.news_item_tag, item.origin + " " +item.readCount + "\u9605\u8bfb " + DateFormatter.format(item.releaseDate,"MM\u6708dd\u65e5", "yyyy\u5e74MM\u6708dd\u65e5"));
        }
        GlideHelper.loadNullSafe(mContext, item.titleImg, holder.getView(R.id.news_item_thumbnail));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                NewsDetailActivity.startDetailWithShare(mContext, item.contentId, item.isShare);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        LinearLayout checkUp = holder.getView(R.id.ll_checkup);
        checkUp.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (editMode) {
            holder.setImageResource(R.id.newChecked, bean.isCheck ? R.mipmap.account_manager_selected_icon : R.mipmap.account_manager_go_icon);
        }
        holder.setOnClickListener(R.id.cl_news_container, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (editMode) {
                    bean.isCheck = !bean.isCheck;
                    notifyItemChanged(holder.getAdapterPosition());
                    if (null != actionListener) {
                        actionListener.wholeChecked(getCheckedCount());
                    }
                } else {
                    NewsDetailActivity.startDetailWithShare(cachedContext, item.contentId, item.isShare);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, NewsCollectMultiItem bean) {
        // Items whose type is not 1, 2 or 3 are left unbound.
        switch (bean.getItemType()) {
            case 1:
                bindNewsItem(holder, bean);
                break;
            case 2:
                bindNewsItemWithGlide(holder, bean);
                break;
            case 3:
                bindArticleHomeEntry(holder);
                break;
        }
    }

    public interface OnActionListener {

        /**
         * 全选
         *
         * @param count 在编辑模式下，选中数
         */
        void wholeChecked(int count);

        /**
         * 进入文章主页
         */
        void goArticleHome();

    }

    public OnActionListener actionListener;

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public final void bindArticleHomeEntry(BaseViewHolder holder) {
        // Only the entry button gets a listener. It forwards to goArticleHome when a listener is
        // set, and the tap is tracked either way.
        holder.setOnClickListener(R.id.tv_article_home_entry, v -> {
            if (null != actionListener) {
                actionListener.goArticleHome();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Scans all data on each call, so the cost grows with list size. An empty list gives 0.
     */
    public final int getCheckedCount() {
        int count = 0;
        for (NewsCollectMultiItem itemBean : getData()) {
            if (itemBean.isCheck()) {
                count += 1;
            }
        }
        return count;
    }

    public void setEditMode(boolean editMode) {
        // Existing isCheck flags are kept. notifyDataSetChanged rebinds every row so that
        // ll_checkup visibility follows the new mode.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
