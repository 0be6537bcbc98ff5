/*
 * Binds the viewPager and etSearch fields of the result activity to views found in the layout. It
 * also routes clicks on rl_back and iv_back to onSelected through debouncing listeners. unbind
 * clears those fields and listeners, then hands over to the BaseWithEmptyActivity binding.
 */
package com.pribenix.taipinghuihui.ui.home.cms;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

public class NewsArticleResultActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
    public NewsArticleResultActivity target;
    public View backView;
    public View ivBackView;

    @UiThread
    public NewsArticleResultActivity_ViewBinding(NewsArticleResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails with the quoted description if the layout lacks the view or it is not a ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        // This view only gets a listener and no activity field, so it is held in backView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onSelected'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelected(p0);
            }
        });
        // Same pattern for the second back view, which reaches the same onSelected handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onSelected'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelected(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the activity fields be cleared after this.target is nulled.
        NewsArticleResultActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.etSearch = null;

        // Detaching the listeners stops these views from calling into the activity after it is
        // unbound.
        backView.setOnClickListener(null);
        backView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        super.unbind();
    }
}
