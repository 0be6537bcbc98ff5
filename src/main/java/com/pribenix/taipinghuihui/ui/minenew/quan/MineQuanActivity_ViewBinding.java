/*
 * Binding class that connects MineQuanActivity's views after the base screen's binding has run.
 * The constructor finds the recycler view, gives each of the three tab views a debouncing click
 * listener that forwards to onStateChange, and gathers the same three views into target.views in
 * tab order. The click views are kept in fields so unbind can detach their listeners. unbind
 * clears the target's fields, detaches the listeners, drops those references and then calls the
 * base unbind.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class MineQuanActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public MineQuanActivity target;

    public View unUsedView;
    public View usedView;
    public View expiredView;

    @UiThread
    public MineQuanActivity_ViewBinding(MineQuanActivity target, View source) {
        // The base binding runs first, so its fields are bound before this class's fields.
        super(target, source);

        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
        View view;
        // findRequiredView throws if the layout lacks the id; the description names the method
        // that needs it.
        view = Utils.findRequiredView(source, R.id.tv_un_used, "method 'onStateChange'");
        unUsedView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding one click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStateChange(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_used, "method 'onStateChange'");
        usedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStateChange(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_expired, "method 'onStateChange'");
        expiredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onStateChange(clicked);
            }
        });
        // The list order here is the order showCounts and updateTabColors rely on. The required
        // lookups throw on a missing id, so no entry is null and the list has three views.
        target.views = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_un_used, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'views'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'views'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        MineQuanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of acting on cleared fields.
        this.target = null;

        target.rv = null;
        target.views = null;

        // Each anonymous listener holds the target, so the listeners are removed before the
        // references are dropped.
        unUsedView.setOnClickListener(null);
        unUsedView = null;
        usedView.setOnClickListener(null);
        usedView = null;
        expiredView.setOnClickListener(null);
        expiredView = null;
        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
