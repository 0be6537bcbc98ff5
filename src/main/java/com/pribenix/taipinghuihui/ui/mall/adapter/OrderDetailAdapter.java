/*
 * Binds the rows of an order-detail screen shown as a multi-type RecyclerView list. initItemTypes
 * registers one row layout per item type, and convert sends each OrderDetailMultiItem, by its
 * type, to a bind method that fills that layout from the item's OrderDetailListBean. The bind
 * methods read the bean, the row's views and the user identity held by TaipingApplication. They
 * attach click handlers that copy text to the clipboard or open goods detail, a shipping web page,
 * a phone call or the customer chat.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailMultiItem;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.SpuSendCardInfo;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.adapter.CommAdapter;
import app.util.DecimalCalc;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;
import com.pribenix.taipinghuihui.widget.TextLabelView;

import j.m0.b.callback.VoidCallback;
import app.util.SignUtils;
import app.util.UrlUtils;
import app.util.NavigatorUtils;
import app.util.LogUtils2;

import kr.co.namee.permissiongen.PermissionGen;

public class OrderDetailAdapter extends BaseMultiItemQuickAdapter<OrderDetailMultiItem> {
  /**
   * Used for image loading, the call-permission check and the dial intent, and starting the
   * shipping web page; the other handlers use the base class's mContext instead. The call handler
   * casts it to Activity, so it must be one for that path.
   */
  public Context context;

  /**
   * Stores the given context both in the base adapter and in the public context field.
   */
  public OrderDetailAdapter(Context context, String orderNum, VoidCallback callback) {
    super(context);
    this.context = context;
  }

  @Override
  public void initItemTypes() {
    // Each item type maps to its row layout. Types 4 and 6 share one layout, and types 4, 6, 9 and
    // 11 have no case in convert, so those rows show their layout exactly as inflated.
    addItemType(OrderDetailMultiItem.ITEM_TOP, R.layout.item_order_detail_0);
    addItemType(OrderDetailMultiItem.ITEM_MIDDLE_GOODS, R.layout.item_order_detail_1);
    addItemType(OrderDetailMultiItem.ITEM_CARD_GOODS, R.layout.item_order_detail_2);
    addItemType(OrderDetailMultiItem.ITEM_MIDDLE_CONTENT, R.layout.item_order_detail_3);
    //订单客服电话、联系客服
    addItemType(OrderDetailMultiItem.ITEM_BOTTOM, R.layout.item_order_detail_5);
    addItemType(OrderDetailMultiItem.ITEM_VIEW, R.layout.item_order_detail_4);
    addItemType(OrderDetailMultiItem.ITEM_VIEW_NEW, R.layout.item_order_detail_4);
    addItemType(OrderDetailMultiItem.ITEM_WULIU, R.layout.item_order_detail_7);
    addItemType(OrderDetailMultiItem.ITEM_EXTRA, R.layout.item_order_detail_8);
    addItemType(OrderDetailMultiItem.ITEM_LINE_WHITE, R.layout.item_order_detail_9);
    addItemType(OrderDetailMultiItem.ITEM_SELF_PICK, R.layout.item_order_detail_10);
    addItemType(OrderDetailMultiItem.ITEM_COUP_HEADER, R.layout.item_order_detail_11);
    addItemType(OrderDetailMultiItem.ITEM_COUP_USED, R.layout.item_order_detail_12);
  }

  /**
   * Fills a card-goods row: the usage explanation in accounts1 and a nested vertical list of card
   * numbers and codes built from SpuSendCardInfo.getList(). When the bean has no SpuSendCardInfo,
   * nothing in the row is touched, so its views keep their previous state.
   */
  public final void bindCardSection(BaseViewHolder helper, OrderDetailListBean bean) {
    SpuSendCardInfo sendCardInfo = bean.getSpuSendCardInfo();

    RecyclerView recyclerView = helper.getView(R.id.list_card);

    if (sendCardInfo != null) {
      // accounts is only ever made visible here, never hidden, so its starting visibility comes
      // from the layout or from an earlier bind of the same holder.
      if (!TextUtils.isEmpty(sendCardInfo.getUseExplain())) {
        helper.setVisible(R.id.accounts, true);
      }
      helper.setText(R.id.accounts1, sendCardInfo.getUseExplain());
      // A new nested adapter is created on every bind; each card entry has two optional rows, one
      // for the card number and one for the code.
      CommAdapter<SpuSendCardInfo.ListBean> adapterCard =
          new CommAdapter<SpuSendCardInfo.ListBean>(R.layout.item_order_detail_card) {
            @Override
            public void convert(com.pribenix.taipinghuihui.adapter.base.BaseViewHolder helper, SpuSendCardInfo.ListBean itemBean) {
              LinearLayout cardPrivateNumberField1 = helper.getView(R.id.cardPrivateNumberField1);
              TextView cardPrivateNumberName1 = helper.getView(R.id.cardPrivateNumberName1);
              TextView cardPrivateNumber1 = helper.getView(R.id.cardPrivateNumber1);
              TextView cardPrivateNumberCopy = helper.getView(R.id.cardPrivateNumberCopy);

              LinearLayout cardPrivateNumberField2 = helper.getView(R.id.cardPrivateNumberField2);
              TextView cardPrivateNumberName2 = helper.getView(R.id.cardPrivateNumberName2);
              TextView cardPrivateNumber2 = helper.getView(R.id.cardPrivateNumber2);
              TextView cardPrivateNumberCopy2 = helper.getView(R.id.cardPrivateNumberCopy2);


              // Each field is hidden when its value is null or empty, so an entry with only a card
              // number shows a single row.
              if (TextUtils.isEmpty(itemBean.getCardNumberValue())) {
                cardPrivateNumberField1.setVisibility(View.GONE);
              } else {
                cardPrivateNumberField1.setVisibility(View.VISIBLE);
              }

              if (TextUtils.isEmpty(itemBean.getCardCodeValue())) {
                cardPrivateNumberField2.setVisibility(View.GONE);
              } else {
                cardPrivateNumberField2.setVisibility(View.VISIBLE);
              }

              //私有卡号
              cardPrivateNumberName1.setText(itemBean.getCardNumberAlias() + "：");
              cardPrivateNumber1.setText(itemBean.getCardNumberValue());
              //验证码
              cardPrivateNumberName2.setText(itemBean.getCardCodeAlias() + "：");
              cardPrivateNumber2.setText(itemBean.getCardCodeValue());

              // The copy buttons copy the raw value, not the label text with its alias prefix.
              cardPrivateNumberCopy.setOnClickListener(v -> {
                SignUtils.copyText(itemBean.getCardNumberValue());
                ToastShow.show("已复制");
                BeidouAutoTrackHelper.trackViewOnClick(v);
              });

              cardPrivateNumberCopy2.setOnClickListener(v -> {
                SignUtils.copyText(itemBean.getCardCodeValue());
                ToastShow.show("已复制");
                BeidouAutoTrackHelper.trackViewOnClick(v);
              });
            }
          };

      // The layout manager is set before the adapter and its data so that the nested list can lay
      // out its entries.
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
      recyclerView.setAdapter(adapterCard);
      adapterCard.setNewData(sendCardInfo.getList());

      // Tapping the card row opens goods detail only when a goods id is present; the tap is
      // tracked either way.
      helper.getView(R.id.re_card).setOnClickListener(new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
          if (bean.getGoodsId() != null)
            GoodsDetailNewActivity.launchWithSid(mContext, bean.getGoodsId());
          BeidouAutoTrackHelper.trackViewOnClick(v);
        }
      });
    }
  }

  public final void bindOptionInfo(BaseViewHolder helper, OrderDetailListBean bean) {
    helper.setText(R.id.description, bean.getOptionName());
    helper.setText(R.id.description1, bean.getOptionValue());
  }


  /**
   * Fills the order header: the order number with tap-to-copy, a status text chosen from the
   * orderState string, and the consignee name, phone and address. Their visibility depends on
   * whether the order is a virtual card, a self-pickup order or shipped goods.
   */
  public final void bindOrderHeader(BaseViewHolder helper, OrderDetailListBean bean) {
    helper.setText(R.id.order_details_money, "订单号：" + bean.getOrderNum());
    // The number text and re_card_copy both copy the same order number through the system
    // clipboard.
    helper.getView(R.id.order_details_money).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        TextView orderNumberView = helper.getView(R.id.order_details_money);
        cmb.setText(bean.getOrderNum());
        ToastShow.show("已复制");
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
    helper.getView(R.id.re_card_copy).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        TextView orderNumberView = helper.getView(R.id.order_details_money);
        cmb.setText(bean.getOrderNum());
        ToastShow.show("已复制");
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });

    // getOrderState() is dereferenced directly, so a null state throws NullPointerException, and a
    // state not in this chain leaves order_details_more unchanged. For example, "ReceivePending"
    // shows 待消费 for a self-pickup order and 待收货 otherwise.
    if (bean.getOrderState().equals("PayPending")) {
      helper.setText(R.id.order_details_more, "待付款");
    } else if (bean.getOrderState().equals("Processing")) {
      helper.setText(R.id.order_details_more, "待付款");
    } else if (bean.getOrderState().equals("DeliveryPending")) {
      helper.setText(R.id.order_details_more, "待发货");
    } else if (bean.getOrderState().equals("ReceivePending")) {
      if (bean.isSelfPick()) {
        helper.setText(R.id.order_details_more, "待消费");
      } else {
        helper.setText(R.id.order_details_more, "待收货");
      }
    } else if (bean.getOrderState().equals("RefundPending")) {
      helper.setText(R.id.order_details_more, "待退款/退货");
    } else if (bean.getOrderState().equals("RefundDenied")) {
      helper.setText(R.id.order_details_more, "拒绝退货/退款");
    } else if (bean.getOrderState().equals("RefundSuccess")) {
      helper.setText(R.id.order_details_more, "成功退款/退货");
    } else if (bean.getOrderState().equals("Closed")) {
      helper.setText(R.id.order_details_more, "关闭");
    } else if (bean.getOrderState().equals("Success")) {
      helper.setText(R.id.order_details_more, "已完成");
    } else if (bean.getOrderState().equals("Invalid")) {
      helper.setText(R.id.order_details_more, "已失效");
    } else if (bean.getOrderState().equals("PurchaseAuditPending")) {
      helper.setText(R.id.order_details_more, "待审批");
    } else if (bean.getOrderState().equals("PurchaseAuditFail")) {
      helper.setText(R.id.order_details_more, "审批被拒");
    }


    // Name and phone are joined with two spaces; by Java string concatenation, a null value
    // appears as the text "null".
    helper.setText(R.id.address_details, bean.getConsumerName() + "  " + bean.getConsumerPhone());
    helper.setText(R.id.case_history, bean.getConsumerAddress());

    // The location icon follows whether an address is present.
    if (TextUtils.isEmpty(bean.getConsumerAddress())) {
      helper.setVisible(R.id.location, false);
    } else {
      helper.setVisible(R.id.location, true);
    }

    //如果是会卡(或者虚拟SPU)  需要显示手机号码
    if (bean.isVirtualSpu() && bean.getOrderExtends() != null) {
      // For a virtual SPU with order extends, the phone row shows only when the card mobile is
      // non-empty. Its text is set regardless, so a null mobile would read 手机号码：null.
      if (!TextUtils.isEmpty(bean.getOrderExtends().getAirVipCardMobile())) {
        helper.setVisible(R.id.re_vip_number, true);
      } else {
        helper.setVisible(R.id.re_vip_number, false);
      }
      helper.setText(R.id.tv_vip_number, "手机号码：" + bean.getOrderExtends().getAirVipCardMobile());
    } else {

      //自提信息展示
      if (bean.isSelfPick()) {
        helper.setVisible(R.id.re_vip_number, false);
      } else if (bean.isShowPickUpDetail()) {
        helper.setVisible(R.id.re_vip_number, false);
      } else if (TextUtils.equals(bean.getOrderType(), "GroupVirtual")) {
        helper.setVisible(R.id.re_vip_number, false);
      } else {
        // Only ordinary shipped goods get the name/phone and address lines shown or hidden one by
        // one; the other branches leave them as the layout or an earlier bind set them.
        helper.setVisible(R.id.re_vip_number, false);
        //物流地址相关的信息
        if (TextUtils.isEmpty(bean.getConsumerName()) && TextUtils.isEmpty(bean.getConsumerPhone())) {
          helper.setVisible(R.id.address_details, false);
        } else {
          helper.setVisible(R.id.address_details, true);
        }

        if (!TextUtils.isEmpty(bean.getConsumerAddress())) {
          helper.setVisible(R.id.case_history, true);
        } else {
          helper.setVisible(R.id.case_history, false);
        }
      }
    }
  }

  /**
   * Fills a goods row: spec, quantity, title labels, price lines and thumbnail. Points items show
   * the points count and a struck-out regular price. Subscribe items show the selling price with
   * the 原厂直供 tag. Other items choose the paid price by falling back from unit price to employee or
   * selling price, and show the regular price only when it is higher.
   */
  public final void bindGoodsItem(BaseViewHolder helper, OrderDetailListBean bean) {

    TextLabelView textLabelView = helper.getView(R.id.spuTitle);
    // Labels are cleared first because the label view is reused by recycled holders; the branches
    // below add their own labels before applyLabelsToText.
    textLabelView.clearLabels();
    LinearLayout layoutBenefit = helper.getView(R.id.order_level);


    //商品规格
    helper.setText(R.id.result1, bean.getGoodsGuiGe());

    //商品数量
    helper.setText(R.id.order_state, "×" + bean.getGoodsNum());

    // Only the exact state "Offline" marks the goods as 已失效; the empty text clears a mark left by
    // an earlier bind.
    if ("Offline".equals(bean.getSpuState())) {
      helper.setText(R.id.address_title, "已失效");
    } else {
      helper.setText(R.id.address_title, "");
    }

    if (bean.isLimitBuying()) {
      textLabelView.addFlashSaleLabel();
      helper.setText(R.id.linkman, "京猫价");
    } else {
      helper.setText(R.id.linkman, "京猫价");
    }

    if (bean.isStepPriceTag()) {
      textLabelView.addSavingLabel();
    }

    //可兑积分
    if ("1".equals(bean.getBenefit())) {
      // A benefit of "1" selects the points-redemption layout: the points row is shown and both
      // price tags are hidden.
      layoutBenefit.setVisibility(View.VISIBLE);
      helper.setText(R.id.integral, bean.getBenefitNumber());
      textLabelView.addPointsMallLabel();
      helper.setVisible(R.id.discounted_price, false);
      helper.setVisible(R.id.employee_price_text, false);
      // INVISIBLE rather than GONE keeps the space of the spec text in the layout.
      helper.getView(R.id.result1).setVisibility(View.INVISIBLE);
      helper.setText(R.id.goods_details_text, Util.getAppName() + bean.getRegularPrice());
      helper.setVisible(R.id.linkman, true);
      TextView textviewoldprice = helper.getView(R.id.goods_details_text);
      // Sets the paint flags to strike-through plus anti-aliasing, replacing any flags the view
      // had.
      textviewoldprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    } else {
      layoutBenefit.setVisibility(View.GONE);
      helper.setVisible(R.id.discounted_price, true);
      helper.getView(R.id.result1).setVisibility(View.VISIBLE);

      // The order type is read from the public field bean.type, while the other values come
      // through getters.
      if ("Subscribe".equals(bean.type)) {
        textLabelView.addPreorderLabel();
        helper.setVisible(R.id.employee_price_text, true);
        helper.setText(R.id.goods_details_text, "");
        helper.setVisible(R.id.linkman, false);
        helper.setText(R.id.employee_price_text, "原厂直供");
        helper.setText(R.id.discounted_price, "¥" + bean.getSellingPrice());
      } else {
        if (bean.isGroupBuying()) {
          helper.setVisible(R.id.employee_price_text, false);
          textLabelView.addGroupBuyLabel();
        } else {
          // Identity value 1 shows the employee-price tag here and below selects the employee
          // price as the fallback when no unit price is set.
          if (TaipingApplication.instance.getUserIdentity() == 1) {
            helper.setVisible(R.id.employee_price_text, true);
          } else {
            helper.setVisible(R.id.employee_price_text, false);
          }
        }
        // A non-empty unit price wins; otherwise identity 1 takes the employee price and any other
        // identity takes the selling price. For example, unit price "" with identity 1 and
        // employee price "80.00" gives price "80.00".
        String price = bean.getUnitPrice();
        if (TextUtils.isEmpty(price)) {
          if (TaipingApplication.instance.getUserIdentity() == 1) {
            price = bean.getEmployeePrice();
          } else {
            price = bean.getSellingPrice();
          }
        }
        // Util.getAppName() is used as the prefix for both the paid price here and the regular
        // price.
        helper.setText(R.id.discounted_price, Util.getAppName() + price);


        if (TextUtils.isEmpty(bean.getRegularPrice())) {
          helper.setVisible(R.id.goods_details_text, false);
          helper.setVisible(R.id.linkman, false);
        } else {
          // Both strings are parsed as numbers; a missing or non-numeric value hides the
          // struck-out regular price. The struck-out regular price shows only when the paid
          // price is strictly lower: price "89.00" against regular "99.00" shows it, while "99.00"
          // against "99.00" hides it.
          boolean showRegular = DecimalCalc.isLess(price, bean.getRegularPrice());
          if (!showRegular) {
            helper.setVisible(R.id.goods_details_text, false);
            helper.setVisible(R.id.linkman, false);
          } else {
            helper.setVisible(R.id.goods_details_text, true);
            helper.setVisible(R.id.linkman, true);
            helper.setText(R.id.goods_details_text, Util.getAppName() + bean.getRegularPrice());
          }
        }

        // The cross-border label is added only on this ordinary-goods path.
        if (bean.isOverseas()) textLabelView.addCrossBorderLabel();
      }
    }
    // The title with its labels is applied after every branch, so points and preorder items get
    // it too.
    textLabelView.applyLabelsToText(bean.getGoodsName());

    // The picture path goes through UrlUtils.withBaseUrl before it is loaded into the thumbnail.
    GlideHelper.loadThumbnail360(context, UrlUtils.withBaseUrl(bean.getGoodsPic()), helper.getView(R.id.trade_goods_img));

    helper.getView(R.id.product).setOnClickListener(new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        // Points items never open goods detail. Subscribe items open it only when they are also
        // group-buying, because the group-buying check comes first.
        if (!"1".equals(bean.getBenefit())) {
          if (bean.isGroupBuying()) {
            GoodsDetailNewActivity.launchWithSid(mContext, bean.getGoodsId());
          } else if (!"Subscribe".equals(bean.type)) {
            GoodsDetailNewActivity.launchWithSid(mContext, bean.getGoodsId());
          }
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });

  }

  /**
   * Shows the latest tracking text and time. transportIds is a comma-separated list, and more than
   * one id switches click_status1 to the multiple-packages text; for example, "111,222" splits
   * into two ids. Tapping click_status opens WebViewActivity with a shipping URL built from the
   * companies, ids and phone.
   */
  public final void bindLogistics(BaseViewHolder helper, OrderDetailListBean bean) {
    if (bean == null) return;
    helper.setText(R.id.order_identification, bean.wuliuNew);
    helper.setText(R.id.order_identification_time, bean.wuliuTime);
    final String ids = bean.transportIds;
    // With one id or none, click_status1 is not set here, so it keeps the layout's text or the
    // text from an earlier bind.
    if (ids != null && ids.split(",").length > 1) {
      //有多个包裹
      helper.setText(R.id.click_status1, "更多包裹  \ue637");
    }
    helper.setOnClickListener(R.id.click_status, new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "物流信息");
        bundle.putString("path", AppConfig.buildShippingUrl(bean.transportCompanys, bean.transportIds, bean.phone));
        NavigatorUtils.startActivityWithBundle(context, WebViewActivity.class, bundle);
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  public final void bindListTitle(BaseViewHolder helper, OrderDetailListBean bean) {
    helper.setText(R.id.sevent_shortcuts_text_1, bean.getListTitle());
    helper.setText(R.id.order_value, bean.getListContent());
  }

  /**
   * Wires the two bottom buttons: a direct call to the service phone, and opening the customer
   * chat.
   */
  public final void bindCallButtons(BaseViewHolder helper, OrderDetailListBean bean) {

    //拨打客服电话
    helper.setOnClickListener(R.id.customer_phone, new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        // Without CALL_PHONE granted, a tap only requests the permission with request code 115 and
        // does not dial, so the user taps again after granting it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          PermissionGen request = PermissionGen.with((Activity) context);
          request.addRequestCode(115);
          request.permissions(new String[]{Manifest.permission.CALL_PHONE});
          request.request();
        } else {
          // ACTION_CALL places the call at once rather than opening the dialer; a null phone makes
          // the URI tel:null.
          context.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + bean.getCustomerServicePhone())));
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });

    //联系客服
    helper.setOnClickListener(R.id.order_customer_services, new View.OnClickListener() {
      @Override
      @BeidouInstrumented
      public void onClick(View v) {
        LogUtils2.logDebug("bean.getOrderNum():" + bean.getOrderNum());
        openCustomerChat(bean);
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  /**
   * Fills a used-coupon row from the bean's CouponBean; with no coupon, the row is left untouched.
   */
  public final void bindCouponInfo(BaseViewHolder holder, OrderDetailListBean bean) {
    //优惠券信息
    CouponBean couponBean = bean.getCouponBean();
    if (couponBean != null) {

      TextView couponType = holder.itemView.findViewById(R.id.with_no_dis3);
      couponType.setText("");
      // A useLimit outside -1, 0 and 1 matches no case, so the type text stays cleared while
      // divide and couponType keep their previous visibility.
      switch (couponBean.getUseLimit()) {
        //-1 可与任意券叠加，1 可与满减券叠加，0 不可叠加
        case 1:
          holder.setVisible(R.id.divide, false);
          couponType.setVisibility(View.VISIBLE);
          couponType.setText("可与满减券叠加");
          break;
        case -1:
          holder.setVisible(R.id.divide, true);
          couponType.setVisibility(View.VISIBLE);
          couponType.setText("可与任意券叠加");
          break;
        case 0:
          holder.setVisible(R.id.divide, false);
          couponType.setVisibility(View.GONE);
          break;
      }

      // The coupon number is set only when non-empty, so an empty one leaves txtcardnumure with
      // whatever it held before.
      if (!TextUtils.isEmpty(couponBean.getSubNum()))
        //券号
        holder.setText(R.id.txtcardnumure, couponBean.getSubNum());

      //主要标题
      holder.setText(R.id.coupon_name, couponBean.getCouName());

      //说明
      holder.setText(R.id.instruction, couponBean.getCoupContent());

      //有效期
      holder.setText(R.id.validity, "有效期：" + couponBean.getStartTime().replace("-", ".") + " - " + couponBean.getEndTime().replace("-", "."));

      //优惠券说明
      if (!TextUtils.isEmpty(couponBean.getUseExplain())) {
        // The collapsible body receives the whole CouponBean; it and sl_top show only when there
        // is usage text.
        TextCollapsibleView textCollapsibleView = holder.itemView.findViewById(R.id.text_body);
        textCollapsibleView.setTextInList(couponBean);
        holder.setVisible(R.id.text_body, true);
        holder.setVisible(R.id.sl_top, true);
      } else {
        holder.setVisible(R.id.text_body, false);
        holder.setVisible(R.id.sl_top, false);
      }
    }
  }


  @Override
  public void convert(BaseViewHolder helper, OrderDetailMultiItem item) {
    int type = item.getItemType();
    // Each case passes the item's bean to the matching bind method; a type without a case leaves
    // the row as inflated.
    switch (type) {
      case OrderDetailMultiItem.ITEM_TOP:
        bindOrderHeader(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_MIDDLE_GOODS:
        bindGoodsItem(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_CARD_GOODS:
        bindCardSection(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_MIDDLE_CONTENT:
        bindListTitle(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_BOTTOM:
        bindCallButtons(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_WULIU:
        bindLogistics(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_EXTRA:
        bindOptionInfo(helper, item.getNewsBean());
        break;
      case OrderDetailMultiItem.ITEM_SELF_PICK:
        OrderDetailListBean orderDetailListBeanx = item.getNewsBean();
        // Self-pickup rows are bound inline; prefixing "" turns a null title or content into the
        // text "null" instead of passing null.
        helper.setText(R.id.sevent_shortcuts_text_1, "" + orderDetailListBeanx.getListTitle());
        helper.setText(R.id.order_value, "" + orderDetailListBeanx.getListContent());
        break;
      case OrderDetailMultiItem.ITEM_COUP_USED:
        bindCouponInfo(helper, item.getNewsBean());
        break;
    }
  }

  /**
   * mContext must be a FragmentActivity for the cast that starts the chat.
   */
  public final void openCustomerChat(OrderDetailListBean itemBean) {
    CustomerUtil.getInstance().startChatActivity((FragmentActivity) mContext);
  }

}
