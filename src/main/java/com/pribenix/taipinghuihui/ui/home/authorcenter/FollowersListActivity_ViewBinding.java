/*
 * Binds the activity's three views by id from the source view and clears them again on unbind.
 * findRequiredViewAsType throws if a view is absent or has another type, so the layout must
 * contain recyclerview, title_back and title_content as those classes.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class FollowersListActivity_ViewBinding<T extends FollowersListActivity>
        extends BaseWithEmptyActivity_ViewBinding {
    @UiThread
    public FollowersListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvBack = Utils.findRequiredViewAsType(source,
                R.id.title_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source,
                R.id.title_content, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind runs, so the three fields can still be set to null
        // after the base binding has unbound.
        T target = (T) this.target;
        super.unbind();

        target.recyclerView = null;
        target.tvBack = null;
        target.tvTitle = null;
    }
}
