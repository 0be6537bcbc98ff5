/*
 * Fills item_guest_dynamic rows from GuestDynamicBean.DataBean: the connector lines, the creation
 * date as yyyy.MM.dd, the title, and buy and share counters. The item's type chooses how those two
 * counters are set for the row.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.minenew.adpter.viewHolder.GuestDynamicViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestDynamicBean;

import app.util.DateFormatter;

import java.util.List;

public class GuestDynamicAdapter extends BaseQuickAdapter<GuestDynamicBean.DataBean, GuestDynamicViewHolder> {
  /**
   * Values compared with DataBean.getType in convert; these four cases are told apart.
   */
  public static final int GOOD = 1;//分享商品
  public static final int ARTICLE = 2;//分享文章
  public static final int GROUP_GOOD = 3;//分享拼团商品
  public static final int VIP_CARD = 4;//分享vip卡


  public GuestDynamicAdapter(@Nullable List<GuestDynamicBean.DataBean> data) {
    super(R.layout.item_guest_dynamic, data);
  }

  @Override
  public void convert(GuestDynamicViewHolder helper, GuestDynamicBean.DataBean item) {
    helper.setVisible(R.id.line_top, !item.isHideTopView());
    helper.setVisible(R.id.line_bot, !item.isHideBotView());
    // The item body follows the same hide-bottom flag as the bottom line.
    helper.setVisible(R.id.ll_item, !item.isHideBotView());
    helper.setText(R.id.tv_time, DateFormatter.formatString(item.getCreatedTime(), "yyyy.MM.dd"));
    helper.setText(R.id.tv_content, item.getShowTitle());
    helper.setText(R.id.tv_b_2, "共购买了" + item.getBuyCount() + "次");
    helper.setText(R.id.tv_bottom_2_2, "共分享了" + item.getShareCount() + "次");
    int type = item.getType();
    // Every branch sets both counter labels, so a reused holder never keeps the previous item's
    // setting. GOOD and GROUP_GOOD pass the same pair. ARTICLE passes true for the share label and
    // false for the buy label. VIP_CARD and any unrecognised type fall through to default, which
    // passes false for both.
    switch (type) {
      case GOOD: //分享商品
        helper.setGone(R.id.tv_b_2, true);
        helper.setGone(R.id.tv_bottom_2_2, true);
        break;
      case ARTICLE://分享文章
        helper.setGone(R.id.tv_bottom_2_2, true);
        helper.setGone(R.id.tv_b_2, false);
        break;
      case GROUP_GOOD://分享拼团商品
        helper.setGone(R.id.tv_b_2, true);
        helper.setGone(R.id.tv_bottom_2_2, true);
        break;
      case VIP_CARD://分享vip卡
      default://缺省状态
        helper.setGone(R.id.tv_b_2, false);
        helper.setGone(R.id.tv_bottom_2_2, false);

    }

  }
}
