/*
 * Fills item_guest_connect rows from GuestConnectBean.DataBean: the connector lines above and
 * below the row, the avatar image and the nickname.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.GuestConnectViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestConnectBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class GuestConnectAdapter extends BaseQuickAdapter<GuestConnectBean.DataBean, GuestConnectViewHolder> {
  public Context context;

  public GuestConnectAdapter(Context context, @Nullable List<GuestConnectBean.DataBean> data) {
    super(R.layout.item_guest_connect, data);
    this.context = context;
  }

  @Override
  public void convert(GuestConnectViewHolder helper, GuestConnectBean.DataBean item) {
    // Each connector line is shown unless the item's own flag asks to hide it. Both flags are
    // applied on every bind, so reused holders take on the new item's setting.
    helper.setVisible(R.id.line_top, !item.isHideTopView());
    helper.setVisible(R.id.line_bot, !item.isHideBotView());
    ImageView ivHead = helper.itemView.findViewById(R.id.iv_mine_head);
    String msg = "context:" + context.getClass().getSimpleName();
    // The avatar is loaded from the item's head image URL into the view found directly on
    // itemView.
    GlideHelper.loadEncodedWithLog(context, item.getHeadImgUrl(), ivHead);
    helper.setText(R.id.tv_nick_name, item.getNickName());
  }
}
