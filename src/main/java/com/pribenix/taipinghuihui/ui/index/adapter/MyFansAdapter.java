/*
 * Fills each fan row with user name, registration time, order count, commission type name and
 * avatar. A copy button puts the user name on the clipboard and confirms with a toast. The
 * constructor only sets item_fans as the row layout, and rows come from whatever data the base
 * adapter is given.
 */
package com.pribenix.taipinghuihui.ui.index.adapter;

import android.content.ClipboardManager;
import android.content.Context;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.util.ToastUtil2;

public class MyFansAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    public void convert(BaseViewHolder helper, FansBean item) {
        helper.setText(R.id.tv_userName, item.getUserName());
        // The server values are shown as they come, with a suffix added for registration time and
        // order count; a missing value is shown as empty text before its suffix.
        helper.setText(R.id.tv_time, (item.getRegisterTime() == null ? "" : item.getRegisterTime()) + "注册");
        helper.setText(R.id.tv_order_num, (item.getOrderTotal() == null ? "" : item.getOrderTotal()) + "单");
        // The commission type name is set as it comes, with no suffix and no null handling.
        helper.setText(R.id.tv_level, item.getCommissionTypeName() );
        // The avatar goes into riv_head through GlideHelper.loadWithFallback, using the user head
        // path from the bean.
        GlideHelper.loadWithFallback(mContext,item.getUserHead(), helper.getView(R.id.riv_head));
        // On tap, the clipboard service is fetched from mContext and the user name is copied. The
        // toast says the WeChat nickname was copied, and the click is then recorded for tracking.
        helper.setOnClickListener(R.id.tv_copy, v -> {
            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(item.getUserName());
            ToastUtil2.showToastText("微信昵称已复制，快去找ta聊聊吧！");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
