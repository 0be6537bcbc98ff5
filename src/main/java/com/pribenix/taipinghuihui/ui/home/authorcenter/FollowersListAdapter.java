/*
 * Renders each FanListBean as one item_authorcenteruser row with nickname, signature and avatar.
 * It uses the same row layout as UserFragmentAdapter, but these rows register no click listener.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.content.Context;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.fanlist.FanListBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

class FollowersListAdapter extends BaseQuickAdapter<FanListBean> {

    public FollowersListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_authorcenteruser;
    }

    @Override
    protected void convert(BaseViewHolder helper, FanListBean item) {
        helper.setText(R.id.follwer_name, item.nick_name);
        helper.setText(R.id.follwer_sign, item.signature);

        ImageView imageView = helper.getView(R.id.head_img);
        // mContext comes from the base adapter and is set from the constructor argument.
        GlideHelper.loadPicWithAvator(mContext, item.avatar, imageView);
    }
}
