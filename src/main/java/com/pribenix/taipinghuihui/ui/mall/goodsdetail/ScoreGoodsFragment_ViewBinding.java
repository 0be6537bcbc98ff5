/*
 * Connects the score-goods fragment to its inflated layout: the constructor finds each required
 * child of source, stores it in a field of target, and gives seven of those views click listeners
 * that all call target.onClick. unbind undoes this by clearing every view field on target,
 * detaching the seven listeners and dropping its own references. The constructor runs once per
 * binding and unbind may then run once; a second unbind throws. The seven view fields exist only
 * so unbind can reach the views whose listeners it must remove.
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

public class ScoreGoodsFragment_ViewBinding<T extends ScoreGoodsFragment> implements Unbinder {
    /**
     * Holds the fragment being bound; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * Each of these seven fields keeps one clickable view so its listener can be removed in
     * unbind, including views that have no field on target.
     */
    private View view2131493113;
    private View view2131493177;
    private View view2131493186;
    private View view2131493958;
    private View view2131494349;
    private View view2131494350;
    private View view2131492932;

    @UiThread
    public ScoreGoodsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has a different type, so a
        // layout change fails here at bind time; the quoted text only names the field in that
        // error message.
        target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
        target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", ConvenientBanner.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.goods_main_web, "field 'webView'", WebView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'scrollView'", ScrollView.class);

        target.layoutHasComment = Utils.findRequiredViewAsType(source, R.id.ll_has_comment, "field 'layoutHasComment'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once as a plain View, kept
        // for unbind, and then cast separately; the description text names both uses for the error
        // message.
        view2131493958 = Utils.findRequiredView(source, R.id.rl_no_comment, "field 'layoutNoComment' and method 'onClick'");
        target.layoutNoComment = Utils.castView(view2131493958, R.id.rl_no_comment, "field 'layoutNoComment'", RelativeLayout.class);
        // Every listener in this constructor forwards to the same target.onClick, so the fragment
        // must tell clicks apart by the view it is passed; the debouncing listener drops rapid
        // repeat clicks.
        view2131493958.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvComment'", RecyclerView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);

        target.tvProductScore = Utils.findRequiredViewAsType(source, R.id.tv_product_score, "field 'tvProductScore'", TextView.class);
        target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
        target.tvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'tvLogisticsScore'", TextView.class);

        view2131494349 = Utils.findRequiredView(source, R.id.quan_card, "field 'groupQuan' and method 'onClick'");
        // groupQuan is declared as a plain View, so no cast is needed.
        target.groupQuan = view2131494349;
        view2131494349.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // quanXian is bound but gets no listener, so unbind only clears its field.
        target.quanXian = Utils.findRequiredView(source, R.id.quan_xian, "field 'quanXian'");
        target.tvQuan1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_1, "field 'tvQuan1'", TextView.class);
        target.tvQuan2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_2, "field 'tvQuan2'", TextView.class);
        target.tvQuan3 = Utils.findRequiredViewAsType(source, R.id.tv_quan_3, "field 'tvQuan3'", TextView.class);
        view2131494350 = Utils.findRequiredView(source, R.id.active_card, "field 'groupHuo' and method 'onClick'");
        target.groupHuo = view2131494350;
        view2131494350.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHuo1 = Utils.findRequiredViewAsType(source, R.id.tv_active_1, "field 'tvHuo1'", TextView.class);
        target.tvHuo2 = Utils.findRequiredViewAsType(source, R.id.tv_active_2, "field 'tvHuo2'", TextView.class);
        target.tvHuo3 = Utils.findRequiredViewAsType(source, R.id.tv_active_3, "field 'tvHuo3'", TextView.class);
        // This view has no field on target; the saved reference is the only way unbind can reach
        // it to detach the listener.
        view2131492932 = Utils.findRequiredView(source, R.id.goodsdetails_spe, "method 'onClick'");
        view2131492932.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131493113 = Utils.findRequiredView(source, R.id.goodsdetails_store, "method 'onClick'");
        view2131493113.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131493177 = Utils.findRequiredView(source, R.id.ll_go_comment, "method 'onClick'");
        view2131493177.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131493186 = Utils.findRequiredView(source, R.id.tv_go_comments, "method 'onClick'");
        view2131493186.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here because the first call ended by nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fields stops the fragment from holding the old view tree after its view is
        // gone.
        target.svSwitch = null;
        target.goodsBanner = null;
        target.webView = null;
        target.scrollView = null;
        target.layoutHasComment = null;
        target.layoutNoComment = null;
        target.rvComment = null;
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

        // Each listener captures target, so leaving it set would keep the fragment reachable from
        // a view; the listener is detached before the reference is dropped.
        view2131493958.setOnClickListener(null);
        view2131493958 = null;
        view2131494349.setOnClickListener(null);
        view2131494349 = null;
        view2131494350.setOnClickListener(null);
        view2131494350 = null;
        view2131492932.setOnClickListener(null);
        view2131492932 = null;
        view2131493113.setOnClickListener(null);
        view2131493113 = null;
        view2131493177.setOnClickListener(null);
        view2131493177 = null;
        view2131493186.setOnClickListener(null);
        view2131493186 = null;

        // Cleared last, after all other cleanup, so that it marks the binding as fully released.
        this.target = null;
    }
}
