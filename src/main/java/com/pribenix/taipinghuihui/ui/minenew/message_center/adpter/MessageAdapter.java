/*
 * Binds each message-center message to a single image layout and, on tap, routes it by its event
 * string to a screen, web page, dialog or server request. convert fills in the text, banner and
 * unread dot, and installs a click listener that passes the bean to dispatchEvent. dispatchEvent
 * parses the customParam JSON at that moment, reports an unread message through markAsRead, then
 * switches on the event. The "Compensate" event loads an after-sales record through
 * fetchExpDetailAndOpen and copies it into the bean type that AplyExpIngActivity.start takes.
 * Compared with MallAssistantAdapter, it has no coupon events and adds routes to the order list
 * and to logistics.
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
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.CustomParam;
import com.pribenix.taipinghuihui.bean.mine_bean.message_center.MessageBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderDetailsActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.AplyExpIngActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpDetailBean;
import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.AfterSalesActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.network.api.TaipingApi;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.GsonUtils;
import app.util.NavigatorUtils;
import app.util.ToastUtil2;

public class MessageAdapter extends BaseQuickAdapter<MessageBean> {

  public MessageAdapter(Context context) {
    super(context);
  }


  @Override
  public int getLayoutId() {
    return R.layout.item_message_image;
  }

  @Override
  public void convert(BaseViewHolder holder, MessageBean bean) {
    holder.setText(R.id.mes_time, bean.getTimeStr());
    holder.setText(R.id.mes_title, bean.getTitle());
    holder.setText(R.id.mes_text, bean.getText());

    // The banner shows only for a non-empty URL and is hidden with GONE otherwise, so a recycled
    // row drops a previous image. No ratio is set here, unlike MallAssistantAdapter.
    if (!TextUtils.isEmpty(bean.getUrl())) {
      holder.setVisible(R.id.mes_img, true);
     ImageView img = holder.getView(R.id.mes_img);
      GlideHelper.loadWithPlaceholder(mContext, bean.getUrl(), img,
          R.drawable.color_cdd6e2);
    } else {
      holder.getView(R.id.mes_img).setVisibility(View.GONE);
    }

    View dot = holder.getView(R.id.mes_red_dot);
    // A read value of 0 shows the dot; any other value collapses it with GONE.
    if (bean.getRead() == 0) {
      dot.setVisibility(View.VISIBLE);
    } else {
      dot.setVisibility(View.GONE);
    }

    // Only the bean is captured, because dispatchEvent does the param parse itself.
    holder.itemView.setOnClickListener(v -> {
      dispatchEvent(bean);
      BeidouAutoTrackHelper.trackViewOnClick(v);
    });
  }

  public final void dispatchEvent(MessageBean bean) {
    // Parsed on each click rather than at bind time. A null result ends the dispatch for every
    // event that reads it.
    CustomParam param = GsonUtils.fromJson(bean.getCustomParam(), CustomParam.class);
    // Only the server is told here. The local flag stays 0 unless a popup case sets it, so the dot
    // stays until the list is reloaded.
    if (bean.getRead() == 0) {  //未读改为已读
      markAsRead(bean.getSid());
    }
    // The events in this list read no param. Order_Receive_List is listed here because it only
    // opens a page.
    if (param == null && !Arrays.asList("System", "ReturnMerchandise", "ReturnTickets",
        "ShareCustomer", "Order_Receive_List").contains(bean.getEvent())) {
      return;
    }

    switch (bean.getEvent()) {
      case "Article":
        Intent intent = new Intent(mContext, NewsDetailActivity.class);
        // A digit-only id becomes an Integer extra, and anything else a String under the same key.
        // For example, "42" becomes 42 and "x42" stays "x42".
        if (isNumeric(param.getId())) {
          intent.putExtra("article_id_need", Integer.valueOf(param.getId()));
        } else {
          intent.putExtra("article_id_need", param.getId());
        }
        mContext.startActivity(intent);
        break;
      case "Merchandise":
        openGoodsDetail(param.getId());
        break;
      case "Merchant":
        NavigatorUtils.openShopList(mContext, param.getId());
        break;
      case "Activity":
        if (param == null) {
          return;
        }
        String url = param.getActivityUrl();
        openWebPage(url, bean.getTitle(), "活动页面");
        break;
      case "ActivitySku":
        // Uses param.getId() as the goods sid, as MallAssistantAdapter does for this event.
        openGoodsDetail(param.getId());
        break;
      case "OrderInfo":
        Intent orderIntent = new Intent(mContext,
            OrderDetailActivity.class);
        orderIntent.putExtra("order_id", param.getOrderId());
        mContext.startActivity(orderIntent);
        break;
      case "Tickets":
        Intent ticketIntent = new Intent(mContext,WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The page address is the API base URL plus a fixed path, with the message id as the sid
        // query. For example, id 7 gives baseUrl + "ticket-detail/index.html?sid=7".
        bundle.putString("path", TaipingApi.baseUrl+"ticket-detail/index.html?sid="+param.getId());
        bundle.putString("title","门票预订");
        ticketIntent.putExtra("bundle", bundle);
        mContext.startActivity(ticketIntent);
        break;
      case "TicketsOrder":
        Bundle orderBundle = new Bundle();
        orderBundle.putString("order_id",param.getOrderId());
        NavigatorUtils.startAppActivity(TicketsOrderDetailsActivity.class,orderBundle) ;
        break;
      case "ReturnMerchandise":
        NavigatorUtils.startAppActivity(AfterSalesActivity.class,null);
        break;
      case "ReturnTickets":
        break;
      case "System":
        openWebPage(bean.getUrl(), bean.getTitle(), "系统消息页面");
        break;
      case "JumpUrl":
        // JumpUrl is not in the list of events that may have a null param, so param is non-null
        // here.
        WebViewActivity.startWebView(mContext, param.getJumpUrl(), "");
        break;
      case "TextPopup":
        String textPopupTitle = param.getTextPopupTitle();
        String textPopupText = param.getTextPopupText();
        BottomDialogHelper textPopupHelper = BottomDialogHelper.getInstance();
        textPopupHelper.setContext(mContext);
        textPopupHelper.showTwoTextDialog(textPopupTitle, textPopupText);
        // The two popup events are the only ones that set the local read flag.
        // notifyDataSetChanged rebinds the rows so the dot clears.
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
      case "Compensate": //售后主动售后完成
        // An empty apply sid ends in fetchExpDetailAndOpen without a request.
        fetchExpDetailAndOpen(param.getApplySid());
        break;
      case "Order_Receive_List":  //电商订单列表
        // Opens OrderActivity with page 3; this event needs no param.
        OrderActivity.startAtPage(mContext, 3);
        break;
      case "Order_Logistics":  //物流信息
        // AppConfig builds the address from the courier company, transport id and phone, and the
        // page title is fixed.
        String logisticsUrl = AppConfig
            .buildShippingUrl(param.getCompany(), param.getTransportId(), param.getPhone());
        WebViewActivity.startWebView(mContext, logisticsUrl, "物流信息");
        break;
    }
  }

  /**
   * An empty sid sends no request. On code 200 with data, the record is copied into the bean
   * AplyExpIngActivity takes and that screen opens. A non-200 code shows the server message, and a
   * failure shows the network toast.
   */
  public final void fetchExpDetailAndOpen(String sid) {

    if (TextUtils.isEmpty(sid)) {
      return;
    }
    HttpUtil.getInstance().createMallApi()
        .getExpDetail(sid)
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<ExpDetailBean>() {
          @Override
          public void onNext(ExpDetailBean data) {
            // A null body, or a 200 response with null data, does nothing.
            if (data != null) {
              if (data.getCode() == 200) {
                if (data.getData() != null) {
                  // The copy goes field by field, so a field added to both beans arrives unset
                  // unless it is copied here too.
                  ExpIngGoodsBean.DataBean bean = new ExpIngGoodsBean.DataBean();
                  ExpDetailBean.DataBean dataBean = data.getData();
                  bean.setAmount(dataBean.getAmount());
                  bean.setApplyContent(dataBean.getApplyContent());
                  bean.setApplyTime(dataBean.getApplyTime());
                  bean.setAttrName(dataBean.getAttrName());
                  bean.setAuditAmount(dataBean.getAuditAmount());
                  bean.setAuditContent(dataBean.getAuditContent());
                  bean.setImagePath(dataBean.getImagePath());
                  bean.setImageUrlOne(dataBean.getImageUrlOne());
                  bean.setImageUrlThree(dataBean.getImageUrlThree());
                  bean.setImageUrlTwo(dataBean.getImageUrlTwo());
                  bean.setNumber(dataBean.getNumber());
                  bean.setOrderId(dataBean.getOrderId());
                  bean.setPayTime(dataBean.getPayTime());
                  bean.setSid(dataBean.getSid());
                  bean.setSkuSid(dataBean.getSkuSid());
                  bean.setSpuSid(dataBean.getSpuSid());
                  bean.setState(dataBean.getState());
                  bean.setTitle(dataBean.getTitle());
                  bean.setThirdUrl(dataBean.getThirdUrl());
                  bean.setApplyImageUrlOne(dataBean.getApplyImageUrlOne());
                  bean.setApplyImageUrlTwo(dataBean.getApplyImageUrlTwo());
                  bean.setApplyImageUrlThree(dataBean.getApplyImageUrlThree());
                  AplyExpIngActivity.start(mContext,bean);
                }
              } else {
                ToastShow.show(data.getMessage());
              }
            }

          }

          // ToastErrorObserver only logs, so a failed request is toasted here.
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            ToastUtil2.showToastText("网络异常，请稍后重试");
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
   * An empty sid sends nothing. BaseObserver is used here, not ToastErrorObserver, and the
   * response body is ignored.
   */
  public final void markAsRead(String sid) {
    if (TextUtils.isEmpty(sid)) {
      return;
    }
    HttpUtil.getInstance().createMallApi()
        .markMessageRead(sid)
        .compose(RxUtils.applySchedulers())
        .subscribe(new BaseObserver<BaseBean>() {
          @Override
          public void onNext(BaseBean data) {
          }
        });
  }

  /**
   * Null or blank gives false; otherwise the whole untrimmed string must be ASCII digits. For
   * example, "12" gives true, while "1 2" and "+1" give false.
   */
  public static boolean isNumeric(String str) {
    if (str == null || "".equals(str.trim())) {
      return false;
    }
    return str.matches("^[0-9]*$");
  }

  /**
   * An empty URL toasts and opens nothing. Otherwise the path and title go in a Bundle under the
   * "bundle" extra, and an empty title falls back to defaultName.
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
