/*
 * Renders meeting rows of three kinds, chosen by each item's type code: a shop-name header, a
 * meeting card and a placeholder for empty results. A meeting card loads its image and text fields
 * and colours the reservation state by whether the status is "OnSale". Tapping a card opens its
 * ticket web page in WebViewActivity once the ripple finishes.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.RippleViewLinearLayout;

import j.m0.b.config.UrlConfig;

public class MeetingAdapter extends BaseMultiItemQuickAdapter<MeetingMultiBean> {

  /**
   * These codes match the types the presenter assigns, and each one is mapped to a row layout in
   * addItemTypes.
   */
  static final int ITEM_SHOP = 0x001;
  static final int ITEM_MEETING = 0x002;
  static final int ITEM_NONE = 0x003;

  public int offSaleColor;
  public int onSaleColor;

  public MeetingAdapter(Context context) {
    super(context);
    ContextCompat.getColor(context,R.color.color_primary); //主题色
    offSaleColor = ContextCompat.getColor(context, R.color.color_999999);
    onSaleColor = ContextCompat.getColor(context, R.color.color_red);
  }

  @Override public void addItemTypes() {
    addItemType(ITEM_SHOP,R.layout.item_meeting_shop);
    addItemType(ITEM_MEETING,R.layout.item_meet_until);
    addItemType(ITEM_NONE,R.layout.item_activity_none);
  }

  /**
   * ITEM_NONE rows need no data, so their layout is shown as inflated.
   */
  @Override public void convert(BaseViewHolder helper, MeetingMultiBean item) {
    switch (item.getItemType()){
      case ITEM_SHOP:
        bindShopName(helper, item.getNewsBean());
        break;
      case ITEM_MEETING:
        bindMeeting(helper, item.getNewsBean());
        break;
    }
  }

  public final void bindShopName (BaseViewHolder helper,MeetingBean bean){
    helper.setText(R.id.tv_shop_name,"\ue693  "+bean.getShopName());
  }

  public final void bindMeeting(BaseViewHolder holder,final MeetingBean bean){
    GlideHelper.logAndLoadListImage(mContext,bean.getImagePath(),holder.getView(R.id.iv_meeting_icon));
    holder.setText(R.id.tv_title,bean.getName());
    holder.setText(R.id.tv_address,bean.getDateStr()+"|"+bean.getAddress());
    holder.setText(R.id.tv_price,"¥"+bean.getPrice());
    holder.setText(R.id.tv_reserve_state,bean.getStatusName());
    // A null or empty meeting code shows "暂无" in place of the code.
    holder.setText(R.id.tv_meeting_state,String.format("会议编码：%s",TextUtils.isEmpty(bean.getMeetingCode())?"暂无":bean.getMeetingCode()));

    RippleViewLinearLayout rippleView = holder.getView(R.id.rippleView);
    // Comparing from the constant side means a null status simply falls through to the grey
    // off-sale style.
    if ("OnSale".equals(bean.getStatus())) {
      holder.setBackgroundRes(R.id.tv_reserve_state, R.drawable.reserve_background_solid_red);
      holder.setTextColor(R.id.tv_reserve_state, onSaleColor);
    } else {
      holder.setBackgroundRes(R.id.tv_reserve_state, R.drawable.reserve_background_solid_grey);
      holder.setTextColor(R.id.tv_reserve_state, offSaleColor);
    }
    // The listener is replaced on every bind, so a recycled row opens the meeting it currently
    // shows rather than an earlier one.
    rippleView.setOnRippleCompleteListener(new RippleViewLinearLayout.OnRippleCompleteListener() {
      @Override
      public void onComplete(RippleViewLinearLayout rippleView) {
        Bundle bundle = new Bundle();
        // The detail page is a web page under UrlConfig.h5BaseUrl, chosen by the meeting's sid.
        bundle.putString("path",UrlConfig.h5BaseUrl+"ticket-detail-v2/index.html?sid="+bean.getSid());
        bundle.putString("title", "门票预订");
        Intent defaultIntent = new Intent(mContext, WebViewActivity.class);
        defaultIntent.putExtra("bundle",bundle);
        mContext.startActivity(defaultIntent);
      }
    });
  }
}
