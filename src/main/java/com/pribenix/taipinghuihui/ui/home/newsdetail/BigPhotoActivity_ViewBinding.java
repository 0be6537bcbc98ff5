/*
 * Binds BigPhotoActivity's pager, indicator and download button after the base activity's own
 * views, and clears them again on unbind.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.PhotoViewPager;

public class BigPhotoActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public BigPhotoActivity target;

    @UiThread
    public BigPhotoActivity_ViewBinding(BigPhotoActivity target, View view) {
        // The base binding runs first, so the views of BaseWithEmptyActivity are bound before this
        // subclass's fields.
        super(target, view);
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", PhotoViewPager.class);
        target.tvIndicator = Utils.findRequiredViewAsType(view, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.btDowland = Utils.findRequiredViewAsType(view, R.id.bt_download, "field 'btDowland'", TextView.class);
    }

    /**
     * Clears this class's fields before calling super.unbind, which clears the base class's views;
     * a second call throws, since the first has already cleared the target reference.
     */
    @Override
    public void unbind() {
        BigPhotoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.viewPager = null;
        target.tvIndicator = null;
        target.btDowland = null;
        super.unbind();
    }
}
