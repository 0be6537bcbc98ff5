/*
 * Binds the fragment's layout to its fields through ButterKnife. Each required view is looked up
 * in source and cast, nine views get a DebouncingOnClickListener that forwards to onIconsClick,
 * and the two sort colours are read from resources. The view references this object keeps let
 * unbind detach those listeners. unbind clears every fragment field it set and then lets the base
 * binding clear its own.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class GoodsResultFragment_ViewBinding extends BaseListFragment_ViewBinding {
    /**
     * unbind clears this, and a null value there means the bindings were already released.
     */
    public GoodsResultFragment targetFragment;

    /**
     * These four views, like the five tab views below, are kept only so unbind can remove their
     * click listeners.
     */
    public View ivSwitcherView;
    public View etSearchView;
    public View switcherView;
    public View tvCloseView;
    public View tabComposite;
    public View tabSales;
    public View tabNewest;
    public View tabPrice;
    public View tabCommission;

    @UiThread
    public GoodsResultFragment_ViewBinding(final GoodsResultFragment target, View source) {
        // The base binding runs first, so its views are bound before these.
        super(target, source);

        this.targetFragment = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout, so
        // the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
        target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", TextView.class);
        ivSwitcherView = view;
        // DebouncingOnClickListener ignores a tap that comes right after another, so a quick
        // double tap runs onIconsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_search_2, "field 'etSearch' and method 'onIconsClick'");
        target.etSearch = Utils.castView(view, R.id.et_search_2, "field 'etSearch'", TextView.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switcher, "field 'switcher' and method 'onIconsClick'");
        target.switcher = Utils.castView(view, R.id.switcher, "field 'switcher'", ImageView.class);
        switcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onIconsClick'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", YanweiTextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
        // These five views are bound only for clicks. The price tab is clicked through bt_price,
        // while textViews below uses sort_last, so the clicked view and the recoloured price label
        // differ.
        tabComposite = Utils.findRequiredView(source, R.id.bt_comprehensive, "method 'onIconsClick'");
        tabComposite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        tabSales = Utils.findRequiredView(source, R.id.bt_gener, "method 'onIconsClick'");
        tabSales.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        tabNewest = Utils.findRequiredView(source, R.id.bt_new, "method 'onIconsClick'");
        tabNewest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        tabPrice = Utils.findRequiredView(source, R.id.bt_price, "method 'onIconsClick'");
        tabPrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        tabCommission = Utils.findRequiredView(source, R.id.bt_high_coin, "method 'onIconsClick'");
        tabCommission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });
        // This order sets the indexes the fragment relies on: 0 composite, 1 sales, 2 newest, 3
        // price label, 4 commission.
        target.textViews = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.bt_comprehensive, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.bt_gener, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.bt_new, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.sort_last, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.bt_high_coin, "field 'textViews'", TextView.class));

        // Both colours are resolved with the layout's context.
        Context context = source.getContext();
        target.colorGrey = ContextCompat.getColor(context, R.color.color_grey);
        target.colorBlue = ContextCompat.getColor(context, R.color.color_red);
    }

    @Override
    public void unbind() {
        // A second call finds the target already null and throws.
        GoodsResultFragment target = targetFragment;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        targetFragment = null;

        target.ivSwitcher = null;
        target.viewBlack = null;
        target.ivArrow = null;
        target.etSearch = null;
        target.switcher = null;
        target.llRoot = null;
        target.tvClose = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.textViews = null;
        // Each listener is removed before its reference is dropped, so the view stops pointing
        // back to the fragment.
        ivSwitcherView.setOnClickListener(null);
        ivSwitcherView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        switcherView.setOnClickListener(null);
        switcherView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        tabComposite.setOnClickListener(null);
        tabComposite = null;
        tabSales.setOnClickListener(null);
        tabSales = null;
        tabNewest.setOnClickListener(null);
        tabNewest = null;
        tabPrice.setOnClickListener(null);
        tabPrice = null;
        tabCommission.setOnClickListener(null);
        tabCommission = null;

        // Base cleanup runs last, after this class's fields are cleared.
        super.unbind();
    }
}
