/*
 * Fills the BaseListActivity template for ShopCollectionBean items through four overrides: a
 * collection adapter, a presenter, a layout resource and a title set in initViews. The base list
 * class gets the adapter and presenter from these factory methods, and start is the static way to
 * open the screen.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins;

import android.content.Context;
import android.content.Intent;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.adapter.ShopCollectionAdapter;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.ShopCollectionBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.presenter.ShopCollectionPresenter;

import app.base.presenter.ActivityPresenter;

/**
 * My collection: the products the user marked as favourite, ten a page; with none, the empty row
 * is shown.
 */
public class ShopCollectionActivity extends BaseListActivity<ShopCollectionBean> {

    /**
     * Launches the screen with a plain Intent and no extras, so the list depends on no input from
     * the caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShopCollectionActivity.class));
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Builds a new adapter on each call, with this activity as its context.
        return new ShopCollectionAdapter(this);
    }

    @Override
    public ActivityPresenter createPresenter() {
        // The presenter is given this activity as a reference.
        return new ShopCollectionPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_collection_mine;
    }

    @Override
    public void initViews() {
        // The title text comes from the string resources.
        showTitle(getString(R.string.mine_collection_title));
    }
}
