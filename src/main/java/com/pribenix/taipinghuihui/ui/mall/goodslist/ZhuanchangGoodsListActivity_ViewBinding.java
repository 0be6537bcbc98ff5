/*
 * Wires the activity's annotated fields and click handler to views in its layout. The constructor
 * finds each required view, casts it, and stores the four clickable views so unbind can detach
 * their listeners. Every click goes through a DebouncingOnClickListener into onIconsClick, which
 * tells the sources apart by view id. The textViews list is built in the fixed order that
 * highlightTab indexes into, and the two colours are resolved from the source view's context.
 * unbind clears all of this once and then defers to the base binding.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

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
import com.pribenix.taipinghuihui.ui.base.BaseListActivity_ViewBinding;

public class ZhuanchangGoodsListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public ZhuanchangGoodsListActivity target;
    public View switcherView;
    public View comprehensiveView;
    public View newestView;
    public View priceView;

    @UiThread
    public ZhuanchangGoodsListActivity_ViewBinding(ZhuanchangGoodsListActivity target, View source) {
        // The base binding sets up the shared list views before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // The switcher is both a field and a click target, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
        target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
        switcherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconsClick(clicked);
            }
        });
        target.popupParent = Utils.findRequiredViewAsType(source, R.id.pop_parent, "field 'popupParent'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        // The 综合, 新品 and price views are bound only for clicks here; the first two also join
        // textViews below.
        view = Utils.findRequiredView(source, R.id.tv_comprehensive, "method 'onIconsClick'");
        comprehensiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconsClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newest, "method 'onIconsClick'");
        newestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconsClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_price, "method 'onIconsClick'");
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onIconsClick(clicked);
            }
        });
        // The order here fixes the indexes highlightTab uses: 0 comprehensive, 1 newest, 2 price,
        // 3 up, 4 down.
        target.textViews = Utils.listFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_newest, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'textViews'", TextView.class)});

        // Colours are resolved from the layout's context, matching what @BindColor declares on the
        // activity.
        Context context = source.getContext();
        target.colorGrey = ContextCompat.getColor(context, R.color.text_grey);
        target.colorRed = ContextCompat.getColor(context, R.color.red_common);
    }

    @Override
    public void unbind() {
        ZhuanchangGoodsListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.ivSwitcher = null;
        target.popupParent = null;
        target.mainLayout = null;
        target.textViews = null;

        // Listeners are removed so these views stop calling onIconsClick after unbinding.
        switcherView.setOnClickListener(null);
        switcherView = null;
        comprehensiveView.setOnClickListener(null);
        comprehensiveView = null;
        newestView.setOnClickListener(null);
        newestView = null;
        priceView.setOnClickListener(null);
        priceView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
