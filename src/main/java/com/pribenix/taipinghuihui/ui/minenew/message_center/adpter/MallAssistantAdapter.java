/*
 * Binds message-center rows in two layouts and, on tap, routes each message by its event string to
 * a screen, web page, dialog or server request. convert calls bindImageItem for item type 0 and
 * bindPlainItem for type 1. Each binder parses the message's customParam JSON into a CustomParam
 * once per bind, and the row's click listener captures it and passes it to dispatchEvent.
 * dispatchEvent first reports an unread message through markAsRead, then switches on the event.
 * Coupon events go through fetchCouponAndOpen, which asks the server for the coupon's state before
 * it picks a screen.
 */
package com.pribenix.taipinghuihui.ui.minenew.message_center.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.CustomParam;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalActivity;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.cash.CashTicketActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.AfterSalesActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.ResponseCoupon;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatioImageView;

import app.network.api.TaipingApi;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.NavigatorUtils;
import app.util.ToastUtil2;

public class MallAssistantAdapter extends BaseMultiItemQuickAdapter<MessageBean> {

  public MallAssistantAdapter(Context context) {
    super(context);
  }

  @Override
  public void addItemTypes() {
    // These ints must match the values MessageBean.getItemType returns, because convert checks the
    // same 0 and 1.
    addItemType(0, R.layout.item_message_image);
    addItemType(1, R.layout.item_message);
  }

  @Override
  public int getLayoutId() {
    // Returns the same layout that item type 0 uses.
    return R.layout.item_message_image;
  }

  @Override
  public void convert(BaseViewHolder holder, MessageBean bean) {
    // An item type other than 0 or 1 binds nothing here, so the row gets no new text or click
    // listener.
    if (bean.getItemType() == 1) {
      bindPlainItem(holder, bean);
    } else if (bean.getItemType() == 0) {
      bindImageItem(holder, bean);
    }
  }

  public final void bindImageItem(BaseViewHolder holder, MessageBean bean) {
    holder.setText(R.id.mes_time, bean.getTimeStr());
    holder.setText(R.id.mes_title, bean.getTitle());
    holder.setText(R.id.mes_text, bean.getText());

    // The parse happens at bind time and the click listener below captures the result, so a tap
    // uses this parse and does not read the bean's JSON again.
    CustomParam param = GsonUtils.fromJson(bean.getCustomParam(), CustomParam.class);

    // For this layout, bean.getUrl() is the banner image; the "System" event also opens the same
    // URL as a web page.
    if (!TextUtils.isEmpty(bean.getUrl())) {
      RatioImageView img = holder.getConvertView().findViewById(R.id.mes_img);
      img.setRatio(2.7f);

      holder.setVisible(R.id.mes_img, true);
      GlideHelper.loadImage(mContext, bean.getUrl(), img,
          R.drawable.color_cdd6e2);
    } else {
      // Hiding the image for an empty URL keeps a recycled row from showing the banner of a
      // message it held before.
      holder.setVisible(R.id.mes_img, false);
    }

    View dot = holder.getView(R.id.mes_red_dot);
    // A read value of 0 means unread. Any other value hides the dot with GONE, which gives up its
    // space in the layout.
    if (bean.getRead() == 0) {
      dot.setVisibility(View.VISIBLE);
    } else {
      dot.setVisibility(View.GONE);
    }

    // The listener is replaced on every bind, so the captured bean and param always belong to the
    // message the row now shows.
    holder.itemView.setOnClickListener(v -> {
      dispatchEvent(bean, param);
      // Tracking runs after dispatchEvent, so it still fires when dispatch returns early.
      BeidouAutoTrackHelper.trackViewOnClick(v);
    });
  }

  public final void bindPlainItem(BaseViewHolder holder, MessageBean bean) {
    holder.setText(R.id.tv_time, bean.getTimeStr());
    holder.setText(R.id.tv_title, bean.getTitle());
    holder.setText(R.id.tv_text, bean.getText());

    CustomParam param = GsonUtils.fromJson(bean.getCustomParam(), CustomParam.class);

    ImageView img = holder.getView(R.id.iv_avatar);

    // A null param or an empty URL skips the load and leaves the ImageView showing whatever it
    // last held.
    if (param != null && !TextUtils.isEmpty(param.getUrl())) {
      GlideHelper
          .loadWithPlaceholder(mContext, param.getUrl(), img,
              R.drawable.mall_ic_placeholder_circle);
    }

    View v = holder.getView(R.id.v_dot);
    if (bean.getRead() == 0) {
      v.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the dot's space, unlike GONE in the image layout, so the row's text does
      // not shift between read and unread.
      v.setVisibility(View.INVISIBLE);
    }

    holder.itemView.setOnClickListener(view -> {
      dispatchEvent(bean, param);
      BeidouAutoTrackHelper.trackViewOnClick(view);
    });
  }

  public final void dispatchEvent(MessageBean bean, CustomParam param) {
    // The read report goes out before the null check, so a message that then does nothing is still
    // marked read on the server. The local bean's flag is not changed here, so its dot stays until
    // a popup case sets it.
    if (bean.getRead() == 0) {
      markAsRead(bean.getSid());
    }
    // A null param ends the dispatch for every event that reads it.
    if (param == null && !Arrays.asList("System", "ReturnMerchandise", "ReturnTickets",
        "ShareCustomer", "BiddingOrder", "BiddingAudit", "MyCouponList", "MyFansList")
        .contains(bean.getEvent())) {
      return;
    }

    // An event that matches no case does nothing beyond the read report above.
    switch (bean.getEvent()) {
      case "Article":  //资讯消息
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        // A digit-only id goes in as an Integer extra and anything else as a String under the same
        // key. For example, "123" becomes Integer 123 and "a12" stays the String "a12", so the
        // reader must accept both types.
        if (isNumeric(param.getId())) {
          intent.putExtra("article_id_need", Integer.valueOf(param.getId()));
        } else {
          intent.putExtra("article_id_need", param.getId());
        }
        mContext.startActivity(intent);
        break;
      case "Merchandise": // 商品消息
        openGoodsDetail(param.getId());
        break;
      case "Merchant":  //商家消息
        NavigatorUtils.openShopList(mContext, param.getId());
        break;
      case "Activity": // 活动H5
        if (param == null) {
          return;
        }
        // An empty activity URL ends in openWebPage's toast, and no page opens.
        String url = param.getActivityUrl();
        openWebPage(url, bean.getTitle(), "活动页面");
        break;
      case "ActivitySku": // 活动专区
        // This uses param.getId() as the goods sid, as MessageAdapter does for this same event.
        openGoodsDetail(param.getId());
        break;
      case "OrderInfo":  //电商
        Intent orderIntent = new Intent(mContext,
            OrderDetailActivity.class);
        orderIntent.putExtra("order_id", param.getOrderId());
        mContext.startActivity(orderIntent);
        break;
      case "Tickets":
          Intent ticketIntent = new Intent(mContext,WebViewActivity.class);
          Bundle ticketBundle = new Bundle();
          // The page address is the API base URL plus a fixed path, with the message id as the sid
          // query. For example, id 88 gives baseUrl + "ticket-detail/index.html?sid=88".
          ticketBundle.putString("path", TaipingApi.baseUrl+"ticket-detail/index.html?sid="+param.getId());
          ticketBundle.putString("title","门票预订");
          ticketIntent.putExtra("bundle", ticketBundle);
          mContext.startActivity(ticketIntent);
          break;
      case "TicketsOrder":
          Bundle bundle = new Bundle();
          bundle.putString("order_id",param.getOrderId());
          NavigatorUtils.startAppActivity(TicketsOrderDetailsActivity.class,bundle) ;
          break;
      case "ReturnMerchandise":
          NavigatorUtils.startAppActivity(AfterSalesActivity.class,null);
          break;
      // This event is allowed through without a param but only gets the read report.
      case "ReturnTickets":
          break;
      case "System":
        // System reads only bean fields, not param, which is why it is in the list of events that
        // may have a null param.
        openWebPage(bean.getUrl(), bean.getTitle(), "系统消息页面");
        break;
      case "SpuCoupon":  //优惠券消息
      // Both coupon events pass type 1 and cash coupons pass 2. The type is forwarded as
      // CashActivity's "type" extra only when the coupon was already received.
      case "AppointCoupon":
        fetchCouponAndOpen(param.getInspireUserSid(), 1);
        break;
      case "CashCoupon":  //代金券
        fetchCouponAndOpen(param.getInspireUserSid(), 2);
        break;
      case "GetAppointCoupon":
      case "GetSpuCoupon":  //赠送的优惠券 领取跳转到优惠券领取页面
        String batchCode = param.getCouponCode();
        // An empty coupon code opens nothing.
        if (!TextUtils.isEmpty(batchCode)) {
          Intent couponIntent = new Intent(mContext, CashActivity.class);
          // subType 1 here, against 0 in fetchCouponAndOpen's received branch, tells CashActivity
          // which path opened it.
          couponIntent.putExtra("type", 1);
          couponIntent.putExtra("subType", 1);
          couponIntent.putExtra("id", batchCode);
          mContext.startActivity(couponIntent);
        }
        break;
      case "GetCashCoupon":  //赠送的代金券 领取跳转到代金券领取页面
        String batchCode_dj = param.getCouponCode();
        if (!TextUtils.isEmpty(batchCode_dj)) {
          Intent cashCouponIntent = new Intent(mContext, CashActivity.class);
          cashCouponIntent.putExtra("type", 2);
          cashCouponIntent.putExtra("subType", 1);
          cashCouponIntent.putExtra("id", batchCode_dj);
          mContext.startActivity(cashCouponIntent);
        }
        break;
      case "JumpUrl":
        if (param != null) {
          WebViewActivity.startWebView(mContext, param.getJumpUrl(), "");
        }
        break;
      case "TextPopup":
        String textPopupTitle = param.getTextPopupTitle();
        String textPopupText = param.getTextPopupText();
        // The helper is shared through getInstance, so its context is set again before each show.
        BottomDialogHelper textPopupHelper = BottomDialogHelper.getInstance();
        textPopupHelper.setContext(mContext);
        textPopupHelper.showTwoTextDialog(textPopupTitle, textPopupText);
        // The two popup events are the only ones that set the local read flag.
        // notifyDataSetChanged rebinds the rows so the dot disappears at once.
        bean.setRead(1);
        notifyDataSetChanged();
        break;
      case "ImgPopup":
        BottomDialogHelper imgPopupHelper = BottomDialogHelper.getInstance();
        imgPopupHelper.setContext(mContext);
        imgPopupHelper.showAdDialog(param.getImgUrl(), param.getImgPopupUrl());
        bean.setRead(1);
        notifyDataSetChanged();
        break;
      case "ShareCustomer": //添加企业客户
        GuestManagerListActivity.launch(mContext);
        break;
        // This case and the three below are in the list that may have a null param, so they open
        // without it.
        case "BiddingOrder":
            OrderActivity.startForApproval(mContext,true);
            break;
        case "BiddingAudit":
            ApprovalActivity.launch(mContext);
            break;
        case "MyCouponList"://优惠卷
            MineDiscountActivity.launch(mContext);
            break;
        case "MyFansList"://我的粉丝
            MineFansActivity.launch(mContext);
            break;
    }
  }

  /**
   * An empty id sends no request. On code 200, a coupon in state "UnReceive" opens
   * CashTicketActivity; any other state opens CashActivity with the given type, subType 0 and the
   * batch code. Any other code toasts the server's message.
   */
  public final void fetchCouponAndOpen(String id, int type) {

    if (TextUtils.isEmpty(id)) {
      return;
    }
    HttpUtil.getInstance().getMainApi()
        .getInspireCoupon(id)
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<ResponseBean<ResponseCoupon>>() {
          @Override
          public void onNext(ResponseBean<ResponseCoupon> data) {
            if (data.getCode() == 200) {
              ResponseCoupon coupon = data.getData();
              // The sid passed on comes from the response, not from the id that was sent.
              String sid = coupon.getInspireUserSid();
              if ("UnReceive".equals(coupon.getState())) {
                Intent intent = new Intent(mContext, CashTicketActivity.class);
                intent.putExtra("key_cash_user_sid", sid);
                mContext.startActivity(intent);
              } else {  //已领取
                Intent intent = new Intent(mContext, CashActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("subType", 0);
                intent.putExtra("id", coupon.getBatchCode());
                mContext.startActivity(intent);
              }
            } else {
              ToastUtil2.showToastText(data.getMessage());
            }
          }
        });
  }

  /**
   * Callers pass param.getId(), which is forwarded to launchWithSid as it is.
   */
  public final void openGoodsDetail(String skuId) {
    GoodsDetailNewActivity.launchWithSid(mContext, skuId);
  }

  /**
   * The request is fire-and-forget. onNext ignores the body, and an empty sid sends nothing.
   */
  public final void markAsRead(String sid) {
    if (TextUtils.isEmpty(sid)) {
      return;
    }
    HttpUtil.getInstance().createMallApi()
        .markMessageRead(sid)
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<BaseBean>() {
          @Override
          public void onNext(BaseBean data) {

          }
        });
  }

  /**
   * Null or blank gives false; otherwise the whole string must be ASCII digits. For example, "007"
   * gives true, while " 7" and "-7" give false, since matches tests the untrimmed string.
   */
  public static boolean isNumeric(String str) {
    if (str == null || "".equals(str.trim())) {
      return false;
    }
    return str.matches("^[0-9]*$");
  }

  /**
   * An empty URL toasts and opens nothing. Otherwise the path and title go in a Bundle under the
   * "bundle" extra, and an empty title is replaced by defaultName.
   */
  public void openWebPage(String url, String title, String defaultName) {
    if (TextUtils.isEmpty(url)) {
      ToastUtil2.showToastText("the url is not exist");
      return;
    }
    Bundle bundle = new Bundle();
    bundle.putString("path", url);
    bundle.putString("title", TextUtils.isEmpty(title) ? defaultName : title);
    Intent intent = new Intent(mContext, WebViewActivity.class);
    intent.putExtra("bundle", bundle);
    mContext.startActivity(intent);
  }
}
