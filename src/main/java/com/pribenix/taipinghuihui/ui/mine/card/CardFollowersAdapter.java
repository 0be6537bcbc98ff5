/*
 * Fills one follower_item row for each CardFansBean. convert writes the name, share count,
 * exposure count and bind time as text and loads the avatar path into the icon view through
 * GlideHelper. The base adapter inflates each row from getLayoutId.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardFansBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class CardFollowersAdapter extends BaseQuickAdapter<CardFansBean
        > {

    public CardFollowersAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder helper, CardFansBean item) {
        helper.setText(R.id.card_return_item_name, item.name);
        GlideHelper.loadWithFallbackPlain(mContext, item.avatarPath, helper.getView(R.id.card_return_item_icon));
        helper.setText(R.id.follower_item_forward, item.shareCount);
        helper.setText(R.id.follower_item_pv, item.exposureCount);
        helper.setText(R.id.follower_item_date, item.bindTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.follower_item;
    }
}
