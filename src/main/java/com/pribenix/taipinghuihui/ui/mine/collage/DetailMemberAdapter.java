/*
 * Renders each MineOrderDetail.User as one cell of the header's horizontal member strip, with
 * BaseQuickAdapter inflating item_order_detail_member and calling convert for each row. The first
 * position gets the leader badge. Entries marked as needed show the product placeholder image, the
 * see-all entry hides the avatar and shows the avatar placeholder, and real users get their avatar
 * URL with a default avatar as fallback.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class DetailMemberAdapter extends BaseQuickAdapter<MineOrderDetail.User> {

    public DetailMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_order_detail_member;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MineOrderDetail.User item) {
        ImageView imageView = viewHolder.getView(R.id.avatar);
        // The badge depends only on position, so whichever user setupMemberList puts first is
        // shown as leader.
        if (viewHolder.getPosition() == 0){
            viewHolder.setVisible(R.id.leader, true);
        } else {
            viewHolder.setVisible(R.id.leader, false);
        }
        if (item.isNeed()) {
            viewHolder.setVisible(R.id.avatar, true);
            viewHolder.setVisible(R.id.avatar_placeholder, false);
            Glide.with(context).load(R.drawable.placeholder_product).into(imageView);
        } else if (item.isSeeAll()) {
            viewHolder.setVisible(R.id.avatar, false);
            viewHolder.setVisible(R.id.avatar_placeholder, true);
            Glide.with(context).load(R.drawable.ic_order_detail_see_all).into(imageView);
        } else {
            viewHolder.setVisible(R.id.avatar, true);
            viewHolder.setVisible(R.id.avatar_placeholder, false);
            GlideHelper.loadWithPlaceholder(context, item.getAvatarUrl(), imageView, R.drawable.ic_default_avatar);
        }
    }

}
