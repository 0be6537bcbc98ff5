/*
 * Finds the rl_buy view in the inflated layout and routes its clicks to onArticleComment through a
 * debouncing listener. The list base binding handles the other views, and unbind removes this
 * listener before handing over to it.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class ArticleCommentsActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public ArticleCommentsActivity target;
    public View commentView;

    @UiThread
    public ArticleCommentsActivity_ViewBinding(ArticleCommentsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails with the given description if the layout has no rl_buy view.
        view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onArticleComment'");
        // Kept so unbind can detach the listener after target has been cleared.
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArticleComment(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops its reference back to the activity.
        commentView.setOnClickListener(null);
        commentView = null;

        super.unbind();
    }
}
