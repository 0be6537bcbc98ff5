/*
 * Binds the poster detail screen's views onto the activity's fields and sends clicks on the
 * title's right and share views to target.onViewClicked. It builds on the base activity binding,
 * which super sets up first. The constructor looks up every view from source by id. unbind
 * reverses this: it nulls those fields, detaches both click listeners and then lets the base
 * binding clean up, and it may run only once per binding.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class PosterDetailActivity_ViewBinding extends BaseCommActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public PosterDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners the constructor attached to these two views.
     */
    public View titleRightView;
    public View titleShareView;

    @UiThread
    public PosterDetailActivity_ViewBinding(final PosterDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws an exception naming the described field when source lacks
        // that id or the view has another type, so a layout that drops one of these ids breaks
        // binding at construction.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
        View view;
        // The right title view is both a field and a click target, so it is looked up once, cast
        // to ImageView for the field and stored for unbind; the share view gets only a click
        // handler and no field.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
        titleRightView = view;
        // Both listeners call the same onViewClicked, so that method has to tell the two views
        // apart by the view passed in; the debouncing base ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvQrDes = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_des, "field 'tvQrDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_share, "method 'onViewClicked'");
        titleShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PosterDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means a repeated unbind hits the check above.
        this.target = null;

        target.multipleStatusView = null;
        target.ivMain = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.viewSpace = null;
        target.tvPost = null;
        target.tvDes = null;
        target.tvCompany = null;
        target.ivQrCode = null;
        target.titleRight = null;
        target.tvQrDes = null;

        // Removing the listeners drops the anonymous instances that hold target, and super.unbind
        // runs last so the base binding clears its own fields after this one.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        titleShareView.setOnClickListener(null);
        titleShareView = null;

        super.unbind();
    }
}
