/*
 * Binds SubGoodsFragment's fields to views found in the inflated layout and routes clicks from six
 * views to the fragment's single onClick method. The constructor looks up each view by id, assigns
 * it to the fragment, and for clickable views also keeps the view in a private field. unbind later
 * uses those fields to detach the listeners. The constructor must run after the layout exists.
 * unbind must be called at most once, because a second call throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;

/**
 * The type parameter lets the binding write to the fragment's package-visible fields without a
 * cast; target stays set from construction until unbind.
 */
public class SubGoodsFragment_ViewBinding<T extends SubGoodsFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here as its marker that bindings
     * are already cleared.
     */
    protected T target;

    /**
     * The six view fields keep every view that received a click listener, so unbind can detach
     * each one; the numeric names are used as they stand.
     */
    private View view2131296308;

    private View view2131298252;

    private View view2131298392;

    private View view2131297182;

    private View view2131297183;

    private View view2131299037;

    /**
     * Each required lookup fails with an exception naming the field or method when the id is
     * missing from source or the view has the wrong type, so the layout and the fragment's fields
     * must stay in step.
     */
    @UiThread
    public SubGoodsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
        target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", ConvenientBanner.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.goods_main_web, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'scrollView'", ScrollView.class);
        target.layoutHasComment = Utils.findRequiredViewAsType(source, R.id.ll_has_comment, "field 'layoutHasComment'", LinearLayout.class);
        // This view is both a field and a click target, so it is fetched once as a plain View,
        // then cast for the field and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.rl_no_comment, "field 'layoutNoComment' and method 'onClick'");
        target.layoutNoComment = Utils.castView(view, R.id.rl_no_comment, "field 'layoutNoComment'", RelativeLayout.class);
        view2131298392 = view;
        // Every listener here calls the same target.onClick, so that method has to tell the
        // sources apart by the clicked view's id; the debouncing base class ignores a repeat click
        // that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);
        target.tvProductScore = Utils.findRequiredViewAsType(source, R.id.tv_product_score, "field 'tvProductScore'", TextView.class);
        target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
        target.tvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'tvLogisticsScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.quan_card, "field 'groupQuan' and method 'onClick'");
        // groupQuan is declared as a plain View, so no cast is needed.
        target.groupQuan = view;
        view2131298252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.quanXian = Utils.findRequiredView(source, R.id.quan_xian, "field 'quanXian'");
        target.tvQuan1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_1, "field 'tvQuan1'", TextView.class);
        target.tvQuan2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_2, "field 'tvQuan2'", TextView.class);
        target.tvQuan3 = Utils.findRequiredViewAsType(source, R.id.tv_quan_3, "field 'tvQuan3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.active_card, "field 'groupHuo' and method 'onClick'");
        target.groupHuo = view;
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHuo1 = Utils.findRequiredViewAsType(source, R.id.tv_active_1, "field 'tvHuo1'", TextView.class);
        target.tvHuo2 = Utils.findRequiredViewAsType(source, R.id.tv_active_2, "field 'tvHuo2'", TextView.class);
        target.tvHuo3 = Utils.findRequiredViewAsType(source, R.id.tv_active_3, "field 'tvHuo3'", TextView.class);
        // The three views from here on have a click handler but no fragment field, so these
        // listener fields are the only references to them.
        view = Utils.findRequiredView(source, R.id.goodsdetails_spe, "method 'onClick'");
        view2131297182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goodsdetails_store, "method 'onClick'");
        view2131297183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_comments, "method 'onClick'");
        view2131299037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * All state checks happen before anything is cleared, so a second call throws without touching
     * the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.svSwitch = null;
        target.goodsBanner = null;
        target.webView = null;
        target.scrollView = null;
        target.layoutHasComment = null;
        target.layoutNoComment = null;
        target.rv = null;
        target.tvCommentCount = null;
        target.tvGoodCommentRate = null;
        target.tvProductScore = null;
        target.tvShopScore = null;
        target.tvLogisticsScore = null;
        target.groupQuan = null;
        target.quanXian = null;
        target.tvQuan1 = null;
        target.tvQuan2 = null;
        target.tvQuan3 = null;
        target.groupHuo = null;
        target.tvHuo1 = null;
        target.tvHuo2 = null;
        target.tvHuo3 = null;

        // Each anonymous listener captures target, so the listener must be removed from its view;
        // otherwise a view that outlives the unbind would still reach the fragment.
        view2131298392.setOnClickListener(null);
        view2131298392 = null;
        view2131298252.setOnClickListener(null);
        view2131298252 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131297182.setOnClickListener(null);
        view2131297182 = null;
        view2131297183.setOnClickListener(null);
        view2131297183 = null;
        view2131299037.setOnClickListener(null);
        view2131299037 = null;

        // Clearing target last makes any later unbind call fail the check at the top.
        this.target = null;
    }
}
