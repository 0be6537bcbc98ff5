/*
 * Wires ShareDetailActivity's views and header click on top of the base list binding, and undoes
 * that wiring in unbind. The constructor looks up each required view by id and assigns it to the
 * activity's public fields, failing when a view is absent. unbind clears them and can run only
 * once.
 */
package com.pribenix.taipinghuihui.ui.minenew.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class ShareDetailActivity_ViewBinding extends BaseListActivity_ViewBinding {

    public ShareDetailActivity target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    public View newsDetailView;

    @UiThread
    public ShareDetailActivity_ViewBinding(ShareDetailActivity target, View root) {
        super(target, root);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(root, R.id.tv_title_2, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(root, R.id.tv_time_2, "field 'tvTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(root, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.noRead = Utils.findRequiredViewAsType(root, R.id.no_readed, "field 'noRead'", FrameLayout.class);
        View view = Utils.findRequiredView(root, R.id.rl_text_title, "method 'gotoNewsDetail'");
        newsDetailView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before forwarding the
        // click to gotoNewsDetail.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNewsDetail();
            }
        });
    }

    @Override
    public void unbind() {
        ShareDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.ivIcon = null;
        target.noRead = null;
        newsDetailView.setOnClickListener(null);
        newsDetailView = null;
        // The base binding is released last, after this class has cleared its own fields and
        // listener.
        super.unbind();
    }
}
