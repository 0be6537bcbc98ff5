/*
 * Binds the four views that MoreArticleActivity declares, by id, when constructed, after the base
 * binding has handled its own views, and clears them again on unbind.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class MoreArticleActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public MoreArticleActivity target;

    @UiThread
    public MoreArticleActivity_ViewBinding(MoreArticleActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing from the inflated layout or the view has another
        // type, so the layout must declare all four views.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", YanweiTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreArticleActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvBack = null;
        target.tvContent = null;
        target.tvRight = null;
        target.recyclerView = null;
        super.unbind();
    }
}
