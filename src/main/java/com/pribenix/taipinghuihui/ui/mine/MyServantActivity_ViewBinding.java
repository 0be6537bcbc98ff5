/*
 * Attaches the points activity's indicator, title-bar text, pager and three total views from the
 * layout, and binds the detail and rules rows to onViewClicked. It also reads the two tab colors
 * from resources through the source view's context. The constructor runs on the UI thread after
 * the parent binding. unbind clears the view fields, removes both listeners and then calls the
 * parent.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 我的惠点
 */
public class MyServantActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
    public MyServantActivity target;
    public View coinDetailView;
    public View rebateView;

    @UiThread
    public MyServantActivity_ViewBinding(MyServantActivity target, View source) {
        super(target, source);
        this.target = target;
        // The inflated view's context is used for the color lookups at the end of the constructor.
        Context context = source.getContext();
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mMagicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightText'", YanweiTextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvRebateIn = Utils.findRequiredViewAsType(source, R.id.tv_rebate_in, "field 'tvRebateIn'", TextView.class);
        target.tvRebateOut = Utils.findRequiredViewAsType(source, R.id.tv_rebate_out, "field 'tvRebateOut'", TextView.class);
        View view;
        // The detail and rules rows have no activity field; the views are kept only so unbind can
        // remove their listeners.
        view = Utils.findRequiredView(source, R.id.rel_detail, "method 'onViewClicked'");
        coinDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rebate_rules, "method 'onViewClicked'");
        rebateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The colors are plain ints copied into the activity, so unbind has nothing to clear for
        // them.
        target.tabSelectColor=  ContextCompat.getColor(context, R.color.color_EB3A50);
        target.tabNormalColor = ContextCompat.getColor(context, R.color.color_333333);
    }

    @Override
    public void unbind() {
        MyServantActivity target = this.target;
        // target is nulled first, so a second unbind throws instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.rightText = null;
        target.mViewPager = null;
        target.tvRebate = null;
        target.tvRebateIn = null;
        target.tvRebateOut = null;

        coinDetailView.setOnClickListener(null);
        coinDetailView = null;
        rebateView.setOnClickListener(null);
        rebateView = null;

        super.unbind();
    }
}
