package com.pribenix.taipinghuihui.ui.home.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.ui.mall.goodslist.GoodsListAdapter;

/**
 * Goods of one shop on the author page (AuthorStoreFragment): the shop's goods arrive as item type
 * 1 and are drawn by the goods list cards.
 */
public class AuthorGoodsListAdapter extends GoodsListAdapter {

    public String shopSid;

    public AuthorGoodsListAdapter(Context context, String shopSid) {
        super(context);
        this.shopSid = shopSid;
    }
}
