/*
 * ButterKnife binding for CommentView. The constructor looks up each annotated view in source,
 * casts it to the field's type and stores it on the target. It also attaches a debounced click
 * listener on the comment-right layout that calls seeAllComment. findRequired lookups make a
 * layout that lacks any of these ids fail at bind time, with a message naming the field. unbind
 * clears the fields and the listener, and it can succeed only once.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;

public class CommentView_ViewBinding implements Unbinder {
    public CommentView target;

    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * nulled.
     */
    public View commentRightView;

    @UiThread
    public CommentView_ViewBinding(final CommentView target, View source) {
        this.target = target;

        target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.comment_right_layout, "field 'commentRightLayout' and method 'seeAllComment'");
        target.commentRightLayout = Utils.castView(view, R.id.comment_right_layout, "field 'commentRightLayout'", LinearLayout.class);
        commentRightView = view;
        // DebouncingOnClickListener ignores a quick repeat click, so one double tap does not call
        // seeAllComment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.seeAllComment();
            }
        });
        target.noCommentHintTv = Utils.findRequiredViewAsType(source, R.id.no_comment_hint_tv, "field 'noCommentHintTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.seeAllBtn = Utils.findRequiredViewAsType(source, R.id.see_all_btn, "field 'seeAllBtn'", TextView.class);
        target.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
        target.tvCommentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tvCommentsNumber'", TextView.class);
        target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
        target.ryHead = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'ryHead'", RecyclerView.class);
        target.tvGoArrow = Utils.findRequiredViewAsType(source, R.id.tv_go_arrow, "field 'tvGoArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentView target = this.target;
        // A second unbind throws IllegalStateException, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentCountTv = null;
        target.commentRightLayout = null;
        target.noCommentHintTv = null;
        target.mRecyclerView = null;
        target.seeAllBtn = null;
        target.tvGoodCommentRate = null;
        target.tvPercent = null;
        target.tvFirstName = null;
        target.tvCommentsNumber = null;
        target.layoutHead = null;
        target.ryHead = null;
        target.tvGoArrow = null;

        // Removing the listener drops the anonymous class's reference to the target.
        commentRightView.setOnClickListener(null);
        commentRightView = null;
    }
}
