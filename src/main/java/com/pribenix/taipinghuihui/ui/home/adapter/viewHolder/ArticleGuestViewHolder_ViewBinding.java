/*
 * Looks up each view of an ArticleGuestViewHolder row in a source view and stores it on the
 * holder, then nulls those fields again on unbind. The binding keeps the holder in target between
 * the two calls. unbind works only once: a second call finds target null and throws. Construction
 * and unbinding are marked for the UI thread, where views must be touched.
 */
package com.pribenix.taipinghuihui.ui.home.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class ArticleGuestViewHolder_ViewBinding implements Unbinder {
    public ArticleGuestViewHolder target;

    @UiThread
    public ArticleGuestViewHolder_ViewBinding(ArticleGuestViewHolder target, View source) {
        this.target = target;
        // Each lookup needs the id to exist under source and the view to be of the given class;
        // otherwise it throws an IllegalStateException quoting the field text passed here.
        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", RelativeLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.ivArticle = Utils.findRequiredViewAsType(source, R.id.ivArticle, "field 'ivArticle'", ImageView.class);
        target.tvArticleName = Utils.findRequiredViewAsType(source, R.id.tvArticleName, "field 'tvArticleName'", TextView.class);
        target.tvArticleTime = Utils.findRequiredViewAsType(source, R.id.tvArticleTime, "field 'tvArticleTime'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tvShareCount, "field 'tvShareCount'", TextView.class);
        target.tvGuestCount = Utils.findRequiredViewAsType(source, R.id.tvGuestCount, "field 'tvGuestCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleGuestViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the holder is released and a repeated call hits the check
        // above.
        this.target = null;

        target.layoutParent = null;
        target.tvSort = null;
        target.ivArticle = null;
        target.tvArticleName = null;
        target.tvArticleTime = null;
        target.ivShare = null;
        target.tvShareCount = null;
        target.tvGuestCount = null;
    }
}
