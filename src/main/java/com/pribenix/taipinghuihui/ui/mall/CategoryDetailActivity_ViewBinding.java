/*
 * Binds CategoryDetailActivity's views and tab colours from the inflated layout, and later
 * releases them. The constructor runs the parent binding first. It then resolves each required
 * view by id and casts it to the field's type, and reads the two colour resources through the
 * view's context. unbind clears this screen's view fields before the parent's, and a second call
 * throws because the target has already been set to null.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a repeated call.
     */
    public CategoryDetailActivity target;

    @UiThread
    public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name
        // identifies which field failed.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mMStatusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'mMStatusView'", MultipleStatusView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.pfl_categories_refresh, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");

        Context context = source.getContext();
        // Colours are resolved once here, so the tab colours are plain ints by the time
        // initCategoryTabs reads them.
        target.tabSelectColor = ContextCompat.getColor(context, R.color.c_F94343);
        target.tabNormalColor = ContextCompat.getColor(context, R.color.c_333);
    }

    @Override
    public void unbind() {
        CategoryDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mMStatusView = null;
        target.mPtrClassicFrameLayout = null;
        target.mRecyclerView = null;
        target.tvFilter = null;
        target.viewBlack = null;

        // Parent bindings are released last, mirroring the constructor, which bound them first.
        super.unbind();
    }
}
