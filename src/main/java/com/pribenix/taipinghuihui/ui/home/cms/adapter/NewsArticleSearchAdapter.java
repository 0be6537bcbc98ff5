/*
 * Shows each search suggestion bean as one row of the hot-search layout, putting only its keyword
 * into the title text view.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.home.cms.bean.NewsArticleSearchBean;

public class NewsArticleSearchAdapter extends BaseQuickAdapter<NewsArticleSearchBean> {

    public NewsArticleSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_hot;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsArticleSearchBean bean) {
        holder.setText(R.id.tv_topic_title, bean.getKeyword());
    }

}
