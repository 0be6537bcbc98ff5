/*
 * Binds each user into a member cell. Position 0 alone shows the tv_launch label. Users whose
 * isNeed is true get a fixed placeholder image, and the rest load their avatar through GlideHelper
 * with a default fallback image.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class ConfirmMemberAdapter extends BaseQuickAdapter<CollageMemberEntity.Member.User> {

    public ConfirmMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_collage_member_p_item_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, CollageMemberEntity.Member.User item) {
        ImageView header = holder.getView(R.id.iv_header);
        // Visibility is set in both branches, so every position other than 0 has the label hidden
        // explicitly.
        if (holder.getPosition() == 0){
            holder.setVisible(R.id.tv_launch, true);
        } else {
            holder.setVisible(R.id.tv_launch, false);
        }
        if (item.isNeed()) {
            Glide.with(context).load(R.mipmap.icon_collage_default).into(header);
        } else {
            String avatarLog = "getAvatarUrl=" + item.getAvatarUrl();
            GlideHelper.loadIntoTarget(context, item.getAvatarUrl(), header, R.mipmap.ic_header_blank_default);
        }
    }

}
