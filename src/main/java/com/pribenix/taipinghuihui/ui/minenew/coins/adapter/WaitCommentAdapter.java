/*
 * Shows one fixed layout per string item; convert binds nothing, so every row looks the same and
 * the string values are not displayed.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;

public class WaitCommentAdapter extends BaseQuickAdapter<String> {

    public WaitCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_wait_publish_comment;
    }
}
