/*
 * Binds the search screen's views to NewsArticleSearchActivity. The constructor looks up the edit
 * field, the keyword flow layout and the result list, stores them in the activity's fields, and
 * wires the back, cancel and search buttons to one handler. unbind reverses each step and may run
 * only once per binding.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;

public class NewsArticleSearchActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public NewsArticleSearchActivity target;
    public View backView;
    public View cancelView;
    public View searchView;

    @UiThread
    public NewsArticleSearchActivity_ViewBinding(NewsArticleSearchActivity target, View source) {
        // The base class binds its own views first, and unbind mirrors that order by calling super
        // last.
        super(target, source);

        this.target = target;

        target.etEmoji = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etEmoji'", ContainsEmojiEditText.class);
        target.fluid = Utils.findRequiredViewAsType(source, R.id.fluid, "field 'fluid'", FluidLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // All three buttons call the same onNewsArticle, which receives the clicked view and must
        // tell the buttons apart by it.
        backView = bindClick(source, R.id.iv_search_back);
        cancelView = bindClick(source, R.id.btn_cancel);
        searchView = bindClick(source, R.id.btn_search);
    }

    private View bindClick(View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onNewsArticle'");
        // Debounced, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewsArticle(p0);
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the field be nulled first, and that null field is what
        // the check rejects on a second unbind.
        NewsArticleSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmoji = null;
        target.fluid = null;
        target.rv = null;

        backView.setOnClickListener(null);
        backView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        super.unbind();
    }
}
