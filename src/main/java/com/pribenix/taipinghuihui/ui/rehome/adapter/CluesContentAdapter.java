/*
 * Renders the clue rows inside one date group. Type 1 rows bind the avatar, user name, action time
 * and description, and type 0 rows use a placeholder layout with nothing bound. The divider under
 * a row is hidden only for the last row of this adapter's own list.
 */
package com.pribenix.taipinghuihui.ui.rehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.rehome.bean.CluesContentBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

public class CluesContentAdapter extends BaseMultiItemQuickAdapter<CluesContentBean> {

    public CluesContentAdapter(Context context) {
        super(context);
    }

    @Override
    public void initItemTypes() {
        // These codes must match the item type the beans carry; the presenter marks every clue as
        // 1.
        addItemType(1, R.layout.item_clues_content);
        addItemType(0, R.layout.item_clues_content_placeholder);
    }

    @Override
    public void convert(BaseViewHolder holder, CluesContentBean item) {
        if (item.getItemType() == 1) {
            renderContent(holder, item);
        } else {
            renderPlaceholder(holder, item);
        }
    }

    public final void renderContent(BaseViewHolder holder, CluesContentBean item) {
        ImageView imageView = holder.getView(R.id.iv_avatar);
        GlideHelper.loadAvatar(mContext, item.getAvatar(), imageView);
        // A null or empty user name is shown as an empty string.
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        holder.setText(R.id.tv_action_time, item.getActionTime());
        holder.setText(R.id.tv_record, item.getActionDesc());
        // Compares the row's adapter position with the last index of this group's list. With 3
        // clues, the row at position 2 hides its divider and positions 0 and 1 show it.
        holder.getView(R.id.vw_divider).setVisibility(
                holder.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE
        );
    }

    public final void renderPlaceholder(BaseViewHolder holder, CluesContentBean item) {
    }
}
