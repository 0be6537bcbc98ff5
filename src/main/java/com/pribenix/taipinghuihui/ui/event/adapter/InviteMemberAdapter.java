/*
 * Uses the library BaseQuickAdapter, which takes the layout in its constructor, to list invitable
 * members by name with a choice icon.
 */
package com.pribenix.taipinghuihui.ui.event.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.TicketListBean;

public class InviteMemberAdapter extends BaseQuickAdapter<TicketListBean, BaseViewHolder> {
    /**
     * 邀请一人的条目adapter
     */
    public InviteMemberAdapter() {
        super(R.layout.item_invite_member_info);
    }

    @Override
    public void convert(BaseViewHolder helper, TicketListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The image follows the bean's isChoice flag on every bind, so toggling the flag and
        // refreshing the row updates the icon.
        if (item.isChoice()) {
            helper.setImageResource(R.id.img_choice, R.drawable.iconfont_06b);
        } else {
            helper.setImageResource(R.id.img_choice, R.drawable.iconfont_05a);
        }
    }
}
