/*
 * Binds DoubleItemEntity rows: item type 1 gets a fixed HTML-styled line with a blue label and a
 * read count, and every other type gets the no-results placeholder.
 */
package com.pribenix.taipinghuihui.ui.home.cms.adapter;

import android.text.Html;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DoubleItemEntity;

public class ArticleResultAdapter extends BaseMultiItemQuickAdapter<DoubleItemEntity> {

    protected ArticleResultAdapter() {
        // The base class receives null as its context.
        super(null);
    }

    /**
     * Four layouts are registered, but convert separates only type 1 from the rest.
     */
    @Override
    public void registerItemTypes() {
        addItemType(4, R.layout.item_empty_view);
        addItemType(0, R.layout.item_home_article);
        addItemType(1, R.layout.item_article);
        addItemType(2, R.layout.item_list_topic);

    }

    @Override
    public void convert(BaseViewHolder holder, DoubleItemEntity bean) {
        if (bean.getItemType() == 1) {
            bindResultItem(holder, bean);
        } else {
            showEmptyView(holder);
        }
    }

    /**
     * 绑定搜索item
     */
    public final void bindResultItem(BaseViewHolder holder, DoubleItemEntity bean) {
        // Html.fromHtml turns the font color and the non-breaking spaces into styled text. The
        // line does not depend on bean.
        holder.setText(R.id.textView8, Html.fromHtml(
                "<font color='#0067bc'>原创</font>"
                + "&nbsp;&nbsp;李小明&nbsp;6792阅读"));
    }

    public final void showEmptyView(BaseViewHolder holder) {
        holder.setText(R.id.empty_icon, "\ue6c6");
        holder.setText(R.id.empty_tip, "没有搜索到相关文章\n您可以试试换下搜索词");
    }

}
