/*
 * Binds the search screen's mixed list: a clear-history header, history rows, one horizontal strip
 * of authors, a "more articles" header, two article layouts and a no-result row. Each item type is
 * chosen by the presenter, and convert routes it to a bind method. Clicks on history rows re-run a
 * search through the shared presenter, while clicks on article rows open the detail screen once
 * the ripple animation finishes. The keyword field holds the last searched text and is passed on
 * to the "more" screens.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.home_bean.AuthorBean;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBean;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchMultiItem;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleView;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;
import com.pribenix.taipinghuihui.widget.HorizontialListView;

import j.m0.b.callback.VoidCallback;
import app.util.UrlUtils;
import app.util.LogUtils2;
import widget.dialog.MessageDialog;

import java.util.List;

/**
 * 搜索结果列表适配器
 */

public class NewsSearchAdapter extends BaseMultiItemQuickAdapter<SearchMultiItem> {

    public LayoutInflater inflater;
    /**
     * Same context as mContext; it is used to load author avatars in the nested author adapter.
     */
    public Context appContext;
    /**
     * Set by the activity's doSearch and by history clicks; the more-authors and more-articles
     * clicks read it.
     */
    public String keyword;
    public NewsSearchPresenter presenter;
    /**
     * Resolved once from R.color.red in the constructor and applied to a row's title when that row
     * is tapped.
     */
    public int highlightColor;

    public NewsSearchAdapter(Context context, NewsSearchPresenter presenter) {
        super(context);
        this.appContext = context;
        this.presenter = presenter;
        highlightColor = ContextCompat.getColor(mContext, R.color.red);
        inflater = LayoutInflater.from(context);
    }

    //隐藏软键盘
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Casts mContext to Activity and needs a focused view. Unlike hideKeyboardQuietly in the
        // activity, nothing here catches a failure.
        imm.hideSoftInputFromWindow(((Activity) mContext).getCurrentFocus()
                .getWindowToken(), 0);
    }

    /**
     * A new SearchListAdapter is built over this item's authorList each time the row is bound, so
     * the strip reflects the current bean.
     */
    public final void bindAuthors(BaseViewHolder holder, final SearchBean searchBean) {
        HorizontialListView gridview = holder.getView(R.id.horizontal_list_view);
        SearchListAdapter searchListAdapter = new SearchListAdapter(searchBean.authorList);
        gridview.setAdapter(searchListAdapter);
        holder.setOnClickListener(R.id.layout_more_authors_part, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                LogUtils2.logDebug("更多作者点击事件");
                // It passes the last searched keyword, not anything taken from the author list.
                MoreAuthorActivity.start(mContext, keyword);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public final void bindArticle(BaseViewHolder holder, final SearchBean searchBean) {
        // article_img is used when it is non-null, otherwise article_thumb; either one is prefixed
        // by UrlUtils.withBaseUrl before loading.
        if (searchBean.article_img!=null){
            GlideHelper.logAndLoadListImageFallback(mContext, UrlUtils.withBaseUrl(searchBean.article_img), holder.getView(R.id.pic_1));
        }else {
            GlideHelper.logAndLoadListImageFallback(mContext, UrlUtils.withBaseUrl(searchBean.article_thumb), holder.getView(R.id.pic_1));
        }

        holder.setText(R.id.title, searchBean.title);
        holder.setText(R.id.tv_author, searchBean.source + " | " + searchBean.author);
        holder.setText(R.id.tv_read_count, searchBean.read_num + "");
        // A final copy of the holder is kept so the listener below can recolour this row's title
        // later.
        final BaseViewHolder viewHolder = holder;
        RippleViewLinearLayout rippleView = holder.getView(R.id.layout_article_item);
        // Navigation waits until the ripple completes; the title is switched to highlightColor
        // before the detail screen opens for article_id.
        rippleView.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleViewLinearLayout rippleView) {
                viewHolder.setTextColor(R.id.title, highlightColor);
                NewsDetailActivity.startDetail(NewsSearchAdapter.this.mContext, searchBean.article_id);
                LogUtils2.logDebug("有点击事件了,三图模式");
            }
        });
    }

    public final void bindHistory(BaseViewHolder holder, final SearchBean searchBean) {
        holder.setText(R.id.tv_history_search, searchBean.historyContent);
        holder.setOnClickListener(R.id.layout_search_history, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Unlike the search key on the keyboard, this path does not call saveHistory, so
                // the record's updateTime and its place in the list stay the same.
                NewsSearchAdapter.this.setKeyword(searchBean.historyContent);
                presenter.searchArticles(searchBean.historyContent);
                // Unlike hideKeyboardQuietly in the activity, this call is not wrapped in a try
                // block.
                hideKeyboard();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The clear-history header and the more-articles header share itemClickListener, which tells
     * them apart by view id; the bean is unused for both.
     */
    public final void bindClearHistory(BaseViewHolder holder, final SearchBean searchBean) {
        holder.setOnClickListener(R.id.history_clear_button_part, itemClickListener);

    }

    public final void bindMoreArticles(BaseViewHolder holder, final SearchBean searchBean) {
        holder.setOnClickListener(R.id.layout_more_article_part, itemClickListener);

    }

    public final void bindThumbnailArticle(BaseViewHolder holder, final SearchBean searchBean) {
        holder.setText(R.id.title, searchBean.title);
        holder.setText(R.id.tv_author, searchBean.source + " | " + searchBean.author);
        holder.setText(R.id.tv_read_count, searchBean.read_num + "");

        // Format 101 uses the same article_img-then-article_thumb choice as bindArticle; any other
        // format shows pic1. For example, format 101 with a null article_img loads article_thumb.
        if (searchBean.format==101){
            if (searchBean.article_img!=null){
                GlideHelper.logAndLoadListImageFallback(mContext, UrlUtils.withBaseUrl(searchBean.article_img), holder.getView(R.id.pic_1));
            }else {
                GlideHelper.logAndLoadListImageFallback(mContext, UrlUtils.withBaseUrl(searchBean.article_thumb), holder.getView(R.id.pic_1));
            }
        }else {
            GlideHelper.logAndLoadListImageFallback(mContext, UrlUtils.withBaseUrl(searchBean.pic1), holder.getView(R.id.pic_1));
        }

        final BaseViewHolder viewHolder = holder;
        RippleView rippleView = holder.getView(R.id.layout_article_item);
        rippleView.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                viewHolder.setTextColor(R.id.title, highlightColor);
                NewsDetailActivity.startDetail(mContext, searchBean.article_id);
            }
        });

    }

    /**
     * These numbers must match the ones NewsSearchPresenter puts into SearchMultiItem: 0 and 1
     * come from loadHistory, 2 through 6 come from search results.
     */
    @Override
    public void registerItemTypes() {
        //清空历史记录（标题部分）
        addItemType(0, R.layout.item_clear_search_history_btn);
        //搜索记录列表
        addItemType(1, R.layout.item_search_history);
        //相关作者列表
        addItemType(2, R.layout.item_search_authors);
        //搜索结果标题
        addItemType(3, R.layout.item_search_more_articles);
        //文章
        addItemType(4, R.layout.layout_article_3_picture_item);
        //文章
        addItemType(5, R.layout.layout_listitem_2);
        //无结果
        addItemType(6, R.layout.blank_item);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchMultiItem item) {
        // Items of type 0, 3 and 6 carry a null bean; the binders for 0 and 3 ignore it, and type
        // 6 binds nothing.
        switch (item.getItemType()) {
            case 0: {
                bindClearHistory(helper, item.getNewsBean());
            }
            break;
            case 2: {
                bindAuthors(helper, item.getNewsBean());
            }
            break;
            case 3: {
                bindMoreArticles(helper, item.getNewsBean());
            }
            break;
            case 4: {
                bindArticle(helper, item.getNewsBean());
            }
            break;
            case 1: {
                bindHistory(helper, item.getNewsBean());
            }
            break;
            case 5: {
                bindThumbnailArticle(helper, item.getNewsBean());
            }
            break;
            case 6: {
                // The blank layout is shown with nothing bound to it; only a debug log is written.
                LogUtils2.logDebug("收到ITEM_NO_SEARCH了，但就是没UI");
            }
            break;
        }
    }

    /**
     * Caches the avatar and name views of one author cell, so a reused cell skips its findViewById
     * lookups.
     */
    public class GridHolder {
        public ImageView imageView;
        public TextView tvName;

        public GridHolder(View view) {
            this.imageView = view.findViewById(R.id.imageView);
            this.tvName = view.findViewById(R.id.tv_name);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Plain BaseAdapter feeding the horizontal author strip from the list given at construction.
     */
    public class SearchListAdapter extends BaseAdapter {
        public List<AuthorBean> authorList;

        public SearchListAdapter(List<AuthorBean> authorList2) {
            this.authorList = authorList2;
        }

        public int getCount() {
            return this.authorList.size();
        }

        public Object getItem(int position) {
            return this.authorList.get(position);
        }

        public long getItemId(int position) {
            return (long) this.authorList.size();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            NewsSearchAdapter.GridHolder holder;
            // A new cell is inflated only when there is no view to recycle; a recycled view gets
            // its GridHolder back from the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.search_list_img, null);
                holder = NewsSearchAdapter.this.new GridHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NewsSearchAdapter.GridHolder) convertView.getTag();
            }

            // Avatar and name are reset on every call, because a recycled cell still shows the
            // previous author.
            GlideHelper.loadEncodedWithLog(appContext, authorList.get(position).author_avatar, holder.imageView);
            holder.tvName.setText(authorList.get(position).author);
            // Tapping an avatar only records the click for tracking.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
            return convertView;
        }
    }
    /**
     * One listener shared by two header rows, dispatched by the id of the clicked view.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_more_article_part:
                    LogUtils2.logDebug("点击更多文章");
                    // The current keyword is sent to the more-articles screen.
                    MoreArticleActivity.start(mContext, keyword);
                    break;
                case R.id.history_clear_button_part:
                    //开启提示对话框
                    MessageDialog messageDialog = new MessageDialog(mContext, new VoidCallback() {
                        @Override
                        public void callback() {
                            presenter.clearHistory();
                        }
                    });
                    messageDialog.setTitleText("确定清空历史记录");
                    messageDialog.show();

                    break;

            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };

}
