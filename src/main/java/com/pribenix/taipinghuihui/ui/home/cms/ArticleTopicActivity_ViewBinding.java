/*
 * Looks up every view that the topic activity marks with BindView in the inflated layout and
 * stores it in the activity's fields. btn_back and btn_right are also wired to onThemeClick
 * through debouncing listeners. unbind undoes this: it nulls each field set here, removes both
 * listeners and then lets the list base binding clear its own part. Each lookup fails on a missing
 * view or a view of the wrong type, so the layout and the fields must stay in step.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class ArticleTopicActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public ArticleTopicActivity target;
    public View btnBackView;
    public View btnRightView;

    @UiThread
    public ArticleTopicActivity_ViewBinding(ArticleTopicActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for the two clickable views, each of which needs both a field and a listener.
        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Found as a plain View first, so the same object can be cast for the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onThemeClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", YanweiTextView.class);
        // The raw views are held here so unbind can still detach their listeners after the
        // activity's fields are nulled.
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThemeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onThemeClick'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onThemeClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        ArticleTopicActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.appBar = null;
        target.toolbar = null;
        target.btnBack = null;
        target.btnRight = null;
        target.title = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.iv = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;

        // The base binding clears its own views after this class has cleared its fields and
        // listeners.
        super.unbind();
    }
}
