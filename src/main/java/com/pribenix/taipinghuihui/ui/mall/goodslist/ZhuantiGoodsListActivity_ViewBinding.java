/*
 * Binds ZhuantiGoodsListActivity's views and colors from the inflated layout. Each required view
 * is found by ID and cast into the activity's field, and the clickable ones get debounced
 * listeners that forward to onIconsClick or gotoPageTop. The two colors are resolved from the
 * source view's context. The binding keeps each clicked view so that unbind can detach the
 * listeners, clear the activity's fields and then let the base binding clear its own. The
 * constructor must run before unbind, and unbind may run only once.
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

/**
 * @see ZhuantiGoodsListActivity
 */
public class ZhuantiGoodsListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind detects this and throws.
     */
    public ZhuantiGoodsListActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these views.
     */
    public View switcherView;
    public View gotoTopView;
    public View compositeTabView;
    public View saleTabView;
    public View newestTabView;
    public View priceTabView;
    public View backView;
    public View searchView;

    @UiThread
    public ZhuantiGoodsListActivity_ViewBinding(ZhuantiGoodsListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws with this description if the ID is missing from the layout, so
        // every field assigned here is non-null after construction.
        view = Utils.findRequiredView(source, R.id.iv_switcher, "field 'ivSwitcher' and method 'onIconsClick'");
        target.ivSwitcher = Utils.castView(view, R.id.iv_switcher, "field 'ivSwitcher'", ImageView.class);
        switcherView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not run the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        target.popupParent = Utils.findRequiredViewAsType(source, R.id.popup_parent, "field 'popupParent'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);

        view = Utils.findRequiredView(source, R.id.goto_top_btn, "field 'mGotoTopBtn' and method 'gotoPageTop'");
        target.mGotoTopBtn = Utils.castView(view, R.id.goto_top_btn, "field 'mGotoTopBtn'", ImageView.class);
        gotoTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPageTop();
            }
        });

        // The sort tabs and the back and search buttons have no field of their own. They only
        // forward to onIconsClick, which tells them apart by view ID.
        compositeTabView = Utils.findRequiredView(source, R.id.tv_zonghe, "method 'onIconsClick'");
        compositeTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        saleTabView = Utils.findRequiredView(source, R.id.tv_xiaoliang, "method 'onIconsClick'");
        saleTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        newestTabView = Utils.findRequiredView(source, R.id.tv_zuixin, "method 'onIconsClick'");
        newestTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        priceTabView = Utils.findRequiredView(source, R.id.btn_jiage, "method 'onIconsClick'");
        priceTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        backView = Utils.findRequiredView(source, R.id.back, "method 'onIconsClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        searchView = Utils.findRequiredView(source, R.id.btn_search, "method 'onIconsClick'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconsClick(v);
            }
        });

        // The order here fixes the indexes 0 to 5 used by updateTabColors. Each lookup is required
        // and throws rather than returning null, so the filtered list always holds six views.
        target.textViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_jiage, "field 'textViews'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.iv_jiage2, "field 'textViews'", TextView.class));

        Context context = source.getContext();
        // Fills colorGrey and colorBlue through ContextCompat, using the layout's context.
        target.colorGrey = ContextCompat.getColor(context, R.color.color_4a4a4a);
        target.colorBlue = ContextCompat.getColor(context, R.color.color_eb2953);
    }

    @Override
    public void unbind() {
        ZhuantiGoodsListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSwitcher = null;
        target.popupParent = null;
        target.mainLayout = null;
        target.tvSearch = null;
        target.mGotoTopBtn = null;
        target.textViews = null;

        // The listeners are removed before the view references are dropped, so these views stop
        // calling into the activity.
        switcherView.setOnClickListener(null);
        gotoTopView.setOnClickListener(null);
        compositeTabView.setOnClickListener(null);
        saleTabView.setOnClickListener(null);
        newestTabView.setOnClickListener(null);
        priceTabView.setOnClickListener(null);
        backView.setOnClickListener(null);
        searchView.setOnClickListener(null);

        this.switcherView = null;
        this.gotoTopView = null;
        this.compositeTabView = null;
        this.saleTabView = null;
        this.newestTabView = null;
        this.priceTabView = null;
        this.backView = null;
        this.searchView = null;

        // The base binding is released last, after this subclass's own fields.
        super.unbind();
    }
}
