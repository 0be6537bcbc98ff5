/*
 * Shows each tag string as one text item in the horizontal tag strip built by
 * PersonalCommentListAdapter.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

import java.util.List;

public class TabsAdapter extends BaseQuickAdapter<String> {

    /**
     * The list goes straight to the base adapter; PersonalCommentListAdapter builds a new
     * TabsAdapter on each bind.
     */
    public TabsAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_item;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        // Empty tags clear the text, so a recycled view does not keep its earlier text.
        if (!TextUtils.isEmpty(item)) {
            holder.setText(R.id.tvSwitch, item);
        } else {
            holder.setText(R.id.tvSwitch, "");
        }
    }
}
