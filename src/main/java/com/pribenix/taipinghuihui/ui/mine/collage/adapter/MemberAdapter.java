/*
 * Binds one group member into the layout_group_join_user row. The first row is labelled 开团 and
 * every later row 参团. Each row shows the member's avatar, nickname and join time, with a default
 * image when the avatar URL is missing.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.JoinUser;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class MemberAdapter extends BaseQuickAdapter<JoinUser, BaseViewHolder> {

    public MemberAdapter() {
        super(R.layout.layout_group_join_user);
    }

    @Override
    public void convert(BaseViewHolder helper, JoinUser item) {
        ImageView mUserIcon = helper.getView(R.id.iv_member_head);
        // The label depends only on where the row sits in the layout, not on any field of
        // JoinUser, so reordering the data moves the 开团 label to whichever member ends up first.
        if (0 == helper.getLayoutPosition()){
            helper.setText(R.id.group_start,"开团");
        }else {
            helper.setText(R.id.group_start,"参团");
        }
        // Null or empty URLs skip GlideHelper and load the bundled default picture directly.
        // Otherwise GlideHelper gets the URL together with that same default image.
        if (TextUtils.isEmpty(item.getAvatarUrl())){
            Glide.with(mContext)
                    .load(Integer.valueOf(R.mipmap.pic_default))
                    .into(mUserIcon);
        }else {

            GlideHelper.loadIntoTarget(mContext, item.getAvatarUrl(), mUserIcon, R.mipmap.pic_default);
        }

        helper.setText(R.id.tv_member_name, item.getNickname());
        helper.setText(R.id.member_join_time, item.getJoinTime());

    }
}
