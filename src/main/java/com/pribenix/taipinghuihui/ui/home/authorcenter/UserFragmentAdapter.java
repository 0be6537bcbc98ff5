/*
 * Renders SubscribeList entries in the same row layout as the fans list, showing name, intro and
 * picture. Only the avatar has a click listener, and tapping it opens AuthorCenterActivity for
 * that entry. item is final so the listener can capture the row's own entry.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.SubscribeList;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

class UserFragmentAdapter extends BaseQuickAdapter<SubscribeList> {

    public UserFragmentAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_authorcenteruser;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SubscribeList item) {
        helper.setText(R.id.follwer_name, item.name);

        ImageView imageView = helper.getView(R.id.head_img);
        helper.setText(R.id.follwer_sign, item.intro);

        GlideHelper.loadPicWithAvator(mContext, item.pic, imageView);

        helper.setOnClickListener(R.id.head_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's object_id, name, pic and intro, so the author screen can show
                // them.
                AuthorCenterActivity.launch(mContext, 0, item.object_id, item.name, item.pic,item.intro);
            }
        });
    }
}
