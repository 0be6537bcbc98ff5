/*
 * Binds a multi-layout order list in which one order appears as a shop header row, one or more
 * goods rows and an action footer row, alongside empty-state and recommendation rows; convert
 * picks the bind method by row type. The owner sets the mode fields showRefundState, isAfterSale,
 * listType and commentBenefit, and these decide which texts and buttons each row shows. Button
 * handlers either start other screens through mActivity or call the network through HttpUtil, and
 * several of them then invoke refreshCallback so the owner reloads the list. Some paths cast
 * mActivity to FragmentActivity or RxAppCompatActivity, so the host must be one of these for them
 * to work.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderIdBean;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.HaiDaiSpuBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.bean.purchase.AuditFlowDTO;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.audit.AuditFlowTaraceActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.GoodsReturnActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentCoupon;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentReturn;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfTake;
import com.pribenix.taipinghuihui.ui.mall.order.DialogFragmentSelfTake3;
import com.pribenix.taipinghuihui.ui.mall.order.InvitationActivity;
import com.pribenix.taipinghuihui.ui.mall.order.RefundActivity;
import com.pribenix.taipinghuihui.ui.mall.order.bean.OrderCouponBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.GroupTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.WriteCommentActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import app.util.DecimalCalc;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.DialogCheckSpuShop;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.widget.GuessLikeView;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import com.pribenix.taipinghuihui.widget.WaitSendDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import j.m0.b.callback.VoidCallback;
import app.mall.order.action.OrderActionListener;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.NavigatorUtils;
import app.util.PurchaseTypeUtils;
import app.util.ToastUtil2;
import app.util.UrlUtils;
import widget.dialog.MessageDialog;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多布局的订单列表适配器
 */
public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem> {


    /**
     * Host activity passed to the constructor. Screens and dialogs are started from it, and the
     * dialog-fragment, loading-dialog and lifecycle-bound paths cast it, so a plain Activity fails
     * there.
     */
    public Activity mActivity;
    /**
     * Owner hook that reloads the list after cancelling an order, confirming receipt or cancelling
     * a refund. It is called without a null check, so it must be set.
     */
    public VoidCallback refreshCallback;
    /**
     * When true, the header shows the refund state text instead of the order state, and the footer
     * hides its action row and returns before binding any listener.
     */
    public boolean showRefundState;
    /**
     * Maps server order-state codes to display labels; both constructors fill it with the same
     * entries, and PayPending and Processing share one label.
     */
    public Map<String, String> orderStateNames = new HashMap();
    /**
     * After-sale list mode: goods rows lose their refund and exchange buttons, the header shows
     * the refund type in bold black, and the footer shows refund progress plus refund-detail and
     * revoke buttons.
     */
    public boolean isAfterSale = false;
    public boolean extraFlag;
    /**
     * List selector tested against 0, 2 and 10: 10 hides the after-sale and most action buttons, 0
     * and 10 offer the comment button on Success orders, and 0 or 2 allow the group-head label.
     */
    public int listType;
    /**
     * Reward text for writing a review; when non-empty the comment button turns red and reads as a
     * reward, and the value is passed on to WriteCommentActivity.
     */
    public String commentBenefit;
    /**
     * Optional callback for self-pick refunds and the pickup QR dialog; every use checks it for
     * null first.
     */
    public OrderActionListener actionListener;


    /**
     * Binds one goods row: labels, prices, thumbnail, and the after-sale, exchange and coupon
     * buttons, whose visibility comes from the refund flags and the adapter's list mode.
     */
    public final void bindGoodsItem(BaseViewHolder helper, final OrderListBean item) {
        boolean isSub = "Subscribe".equals(item.getType());
        boolean isSelfPickUp = "SelfPick".equals(item.getType());
        boolean isVirtualSpuType = "VirtualSpu".equals(item.getType());
        // Decides, inside startRefund, whether refundable goods are fetched and shown in a dialog
        // first or the goods-return screen opens directly.
        boolean isPlaneTicketType = "HD_ORDER".equals(item.getSubOrderType());
        bindTags(helper, item);
        // Rows are recycled, so these three buttons are reset to hidden before the flags below
        // decide which ones come back.
        helper.setVisible(R.id.tv_exchange, false);
        helper.setVisible(R.id.tv_shouhou, false);
        helper.setVisible(R.id.tv_coupon, false);
        helper.setText(R.id.tv_unit_price, "¥" + item.getUnitPrice());
        helper.setText(R.id.tv_attr, item.getGoodsGuiGe());
        helper.setText(R.id.tv_goods_num, "×" + item.getGoodsNum());
        //价格
        String finalPrice = ShoppingCartBiz.pickDisplayPrice(item.getSellingPrice(), item.getEmployeePrice());
        // No regular price means nothing to compare against, so that view stays hidden.
        if (TextUtils.isEmpty(item.getRegularPrice())) {
            helper.setVisible(R.id.tv_price, false);
        } else {
            //比对值 (a missing or non-numeric price hides the regular price)
            boolean showRegular = DecimalCalc.isLess(finalPrice, item.getRegularPrice());
            if (!showRegular) {
                helper.setVisible(R.id.tv_price, false);
            } else {
                helper.setVisible(R.id.tv_price, true);
                helper.setText(R.id.tv_price, Util.getPriceSymbol() + item.getRegularPrice());
            }
        }
        TextView tvShouhou = helper.getView(R.id.tv_shouhou);
        // Runs before the refund-flag block below, and that block then sets this button's
        // visibility in every case, so its settings take precedence.
        bindAfterSaleButton(item, tvShouhou, item.getCustomerServicePhone());
        if (isSelfPickUp) {
            helper.setText(R.id.tv_shouhou, "申请退款");
        } else {
            helper.setText(R.id.tv_shouhou, "申请售后");
        }
        //是否可以退货
        if (item.drawbackEnable) {
            if (!item.afterSalesdrawbackEnable) {
                helper.setBackgroundRes(R.id.tv_shouhou, R.drawable.bg_order_button_grey);
                helper.setTextColor(R.id.tv_shouhou, Color.parseColor("#222222"));
                helper.getView(R.id.tv_shouhou).setEnabled(true);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_exchange).setVisibility(View.GONE);
            } else {
                helper.setBackgroundRes(R.id.tv_shouhou, R.drawable.bg_order_button_grey);
                helper.setTextColor(R.id.tv_shouhou, Color.parseColor("#222222"));
                helper.getView(R.id.tv_shouhou).setEnabled(true);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_exchange).setVisibility(View.VISIBLE);
            }

        } else {
            if (!item.afterSalesdrawbackEnable) {
                helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
                helper.getView(R.id.tv_exchange).setVisibility(View.GONE);
            } else {
                helper.setBackgroundRes(R.id.tv_shouhou, R.drawable.bg_order_button_disabled);
                helper.setTextColor(R.id.tv_shouhou, Color.parseColor("#C4C4C4"));
                helper.getView(R.id.tv_shouhou).setEnabled(false);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_exchange).setVisibility(View.VISIBLE);
            }

        }

        // In the after-sale list the goods row carries no actions, and the quantity moves from
        // tv_goods_num into tv_1 with the same multiplication-sign format.
        if (isAfterSale) {
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            //退款退货信息列表
            helper.getView(R.id.tv_exchange).setVisibility(View.GONE);
            helper.getView(R.id.tv_goods_num).setVisibility(View.GONE);
            helper.getView(R.id.tv_1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_1, "×" + item.getGoodsNum());
        }
        // The exchange button opens RefundActivity for the whole order, not for this goods line.
        helper.getView(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                RefundActivity.start(mActivity, item.getOrderId());
            }
        });
        //加载图片
        GlideHelper.loadThumbnail360(mActivity, UrlUtils.withBaseUrl(item.getGoodsPic()), helper.getView(R.id.iv_image));
        //售后点击
        helper.setOnClickListener(R.id.tv_shouhou, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelfPickUp) {
                    if (actionListener != null) {
                        actionListener.onSelfPickBack(item);
                    }
                    return;
                }
                startRefund(item, isPlaneTicketType);
            }
        });
        //已评价列表不显示TextView
        if (listType == 10) {
            helper.getView(R.id.tv_shouhou).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_exchange).setVisibility(View.INVISIBLE);
        }

        //coupon
        if (item.isShowCouponButton()) {
            helper.setVisible(R.id.tv_coupon, true);
        } else {
            helper.setVisible(R.id.tv_coupon, false);
        }
        // Opens the user's coupon page through mContext, whichever order this row belongs to.
        helper.getView(R.id.tv_coupon).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MineDiscountActivity.launch(mContext);
            }
        });
    }

    /**
     * Binds an order's header row: shop name, state text and the group-head label whose click
     * loads group tips from the server.
     */
    public final void bindShopHeader(BaseViewHolder helper, final OrderListBean item) {
        boolean isSub = "Subscribe".equals(item.getType());
        boolean isSelfPickUp = "SelfPick".equals(item.getType());
        boolean isVirtualSpuType = "VirtualSpu".equals(item.getType());
        boolean maybeRefund = !TextUtils.isEmpty(item.getRefundState());
        helper.setText(R.id.tv_name_shop, item.getShopName());
        helper.setText(R.id.iv_store, "\ue693");
        //展示订单和退款状态
        if (showRefundState) {
            helper.setText(R.id.tv_state, item.getRefundStateDesc());
        } else {
            helper.setText(R.id.tv_state, item.getOrderStateDesc());
        }
        if (isAfterSale) {
            TextView stateText = helper.getView(R.id.tv_state);
            stateText.setTextColor(Color.parseColor("#000000"));
            stateText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setText(R.id.tv_state, item.getRefundTypeDesc());
        }
        //团长标识
        if (listType == 0 || listType == 2 || item.getOrderState().equals("Closed")) {
            if (item.isGroupHead()) {
                helper.setVisible(R.id.tv_tuan_title, true);
            } else {
                helper.setVisible(R.id.tv_tuan_title, false);
            }
        } else {
            helper.setVisible(R.id.tv_tuan_title, false);
        }
        //点击查看团购提示
        helper.setOnClickListener(R.id.tv_tuan_title, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Fetches tips for this order on click; a WaitSendDialog opens only when the code
                // is 200 and the message is non-empty, otherwise nothing is shown. Failures go to
                // ToastErrorObserver's default handling.
                HttpUtil.getInstance().createMallApi().getGroupTips(item.getOrderId()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<GroupTipsBean>() {
                    @Override
                    public void onNext(GroupTipsBean data) {
                        if (data.getCode() == 200 && !TextUtils.isEmpty(data.getMessage())) {
                            WaitSendDialog dialog = new WaitSendDialog(mActivity, data.getData());
                            dialog.setOnCloseListener(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }


                    }
                });
            }
        });
    }

    /**
     * The empty-state row only logs a debug line when its image is tapped.
     */
    public final void bindNoData(final BaseViewHolder holder) {
        holder.setOnClickListener(R.id.iv_no_data, new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                LogUtils2.logDebug("handleNoData onclick");
            }
        });
    }

    /**
     * Binds an order's footer: totals, freight text, recipient or refund line, and every action
     * button. Later blocks overwrite the visibility set by earlier ones, so the order of the
     * blocks decides the final state, and two branches return early and leave the rest unbound.
     */
    public final void bindOrderActions(final BaseViewHolder holder, final OrderListBean item) {
        boolean isSub = "Subscribe".equals(item.getType());
        boolean isSelfPickUp = "SelfPick".equals(item.getType());
        boolean onlyViewBack = item.isShowUseAtStore();
        boolean isVirtualSpuType = "VirtualSpu".equals(item.getType());
        boolean maybeRefund = !TextUtils.isEmpty(item.getRefundState());
        boolean viewThePickUpDetail = item.isShowPickUpDetail();
        boolean isPlaneTicketOrder = " HD_ORDER".equals(item.getSubOrderType());
        //优惠券退款
        holder.setVisible(R.id.tv_coupon_refund, item.isShowOrderCouponRefund());
        holder.getView(R.id.tv_coupon_refund).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showCoupons(item);
            }
        });
        holder.setText(R.id.tv_shop_num, "共" + item.getShopGoodsNum() + "件商品，实付：");
        holder.setText(R.id.tv_total, "¥" + item.getTotalPrice());

        // Freight text: a non-empty value above zero reads, for example, "12.5" as "含运费：¥12.5";
        // zero or empty reads "包邮", blanked for Subscribe, SelfPick and VirtualSpu orders.
        // Double.valueOf throws on non-numeric text.
        if (!TextUtils.isEmpty(item.getYunfei())) {
            if (Double.valueOf(item.getYunfei()) > 0) {
                holder.setText(R.id.tv_yunfei, "含运费：" + "¥" + item.getYunfei());
            } else {
                holder.setText(R.id.tv_yunfei, "包邮");
                if (isSub) {
                    holder.setText(R.id.tv_yunfei, "");
                }
                if (isSelfPickUp) {
                    holder.setText(R.id.tv_yunfei, "");
                }
                if (isVirtualSpuType) {
                    holder.setText(R.id.tv_yunfei, "");
                }
            }
        } else {
            holder.setText(R.id.tv_yunfei, "包邮");
            if (isSub) {
                holder.setText(R.id.tv_yunfei, "");
            }
            if (isSelfPickUp) {
                holder.setText(R.id.tv_yunfei, "");
            }
            if (isVirtualSpuType) {
                holder.setText(R.id.tv_yunfei, "");
            }
        }

        // In refund-state mode the action row is hidden and the method returns, so no button
        // listeners are bound for that row.
        if (showRefundState) {
            holder.setVisible(R.id.ll_order, false);
            return;
        } else {
            if (isAfterSale) holder.setVisible(R.id.ll_order, true);
        }
        //评价
        if (listType == 10 && item.getOrderState().equals("Success")
                || listType == 0 && item.getOrderState().equals("Success")) {
            if (!TextUtils.isEmpty(commentBenefit)) {
                TextView sendCommit = holder.getView(R.id.tv_comment);
                //评价字体变红
                sendCommit.setTextColor(Color.parseColor("#E40000"));
                sendCommit.setText("评价得惠点");
                sendCommit.setBackgroundResource(R.drawable.bg_order_button_red);
            }
            //展示评论
            holder.setVisible(R.id.tv_comment, true);
            holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {//打开评论页面

                @Override
                public void onClick(View v) {
                    // Each spu gets the order id before the comment screen opens, so every
                    // reviewed item knows its order; an empty or null list is passed on unchanged.
                    if (item.getSpus() != null && item.getSpus().size() > 0)
                        for (SpusBean spus : item.getSpus()) {
                            spus.setOrderId(item.getOrderId());
                        }
                    WriteCommentActivity.start(mActivity, item.getSpus(), commentBenefit);
                }
            });
        } else {
            holder.getView(R.id.tv_comment).setVisibility(View.GONE);
        }
        // The recipient line is written several times below: VirtualSpu orders replace it with a
        // phone number, SelfPick clears and hides it, the pickup-detail flag replaces it with the
        // pickup text, and after-sale mode replaces it with refund progress. The last write wins.
        if (TextUtils.isEmpty(item.name)) {
            holder.setText(R.id.tv_consignee, "");
        } else {
            holder.setText(R.id.tv_consignee, "收货人：" + item.name);
            holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
        }
        //VirtualSpu手机号展示
        if (isVirtualSpuType && item.getOrderExtends() != null) {
            holder.setText(R.id.tv_consignee, "手机号：" + item.getOrderExtends().getAirVipCardMobile());
            holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
        }

        if (isSelfPickUp) {
            holder.setText(R.id.tv_consignee, "");
            holder.getView(R.id.tv_consignee).setVisibility(View.GONE);
        }

        if (viewThePickUpDetail) {
            holder.setText(R.id.tv_consignee, "收货方式：线下自提");
            holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
        }
        /*****************退款状态****************************************/
        if (isAfterSale) {
            if (!TextUtils.isEmpty(item.refundStateDesc)) {
                if (item.refundStateDesc.equals("退款成功")) {
                    holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_consignee, item.refundStateDesc);
                } else {
                    if (!"0".equals(item.refundNumber)) {
                        holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_consignee, item.refundStateDesc + "(" + "数量:" + item.refundNumber + ")");
                    } else {
                        holder.getView(R.id.tv_consignee).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_consignee, item.refundStateDesc);
                    }
                }
            } else {
                holder.getView(R.id.tv_consignee).setVisibility(View.GONE);
                holder.setText(R.id.tv_consignee, "");
            }
            //设置字体颜色
            ((TextView) holder.getView(R.id.tv_consignee)).setTextColor(Color.parseColor("#F5A623"));
            //显示取消退款按钮
            if (item.isOrder()) {
                holder.getView(R.id.tv_refund_cancel).setVisibility(View.GONE);
            } else {
                if (item.refundIng) {
                    holder.getView(R.id.tv_refund_cancel).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_refund_cancel).setVisibility(View.GONE);
                }
            }
            // The refund id is passed on as the argument the dialog hands to cancelRefund.
            holder.getView(R.id.tv_refund_cancel).setOnClickListener(view -> showRefundDialog(item.refundId));
        }
        //售后
        holder.setVisible(R.id.ll_pay_follow, item.isShowShouhou);
        holder.setVisible(R.id.tv_del, true);
        if (isAfterSale) {
            holder.setVisible(R.id.tv_del, false);
            //设置按钮点击样式
            TextView tvShouhou = holder.getView(R.id.ll_pay_follow);
            tvShouhou.setTextColor(Color.parseColor("#222222"));
            tvShouhou.setBackgroundResource(R.drawable.bg_order_button_grey);
            holder.setVisible(R.id.ll_pay_follow, true);
            holder.setOnClickListener(R.id.ll_pay_follow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefundDetailActivity.start(mContext, item.refundId);
                }
            });
        }
        //正常数据展示
        if (maybeRefund) {
            if (isSelfPickUp) {
                if (item.isViewInvitation() || item.isViewPhoneReserve()) {
                    holder.setVisible(R.id.ll_order, true);
                } else {
                    holder.setVisible(R.id.ll_order, false);
                    return;
                }
            }

        }
        // Resets the pickup-QR button, which is shown again further down only when onlyViewBack
        // holds, and reshows the action row.
        holder.getView(R.id.tv_show_pick_up_back).setVisibility(View.GONE);
        holder.getView(R.id.ll_order).setVisibility(View.VISIBLE);
        // The confirm-receipt button starts from the order flag; the ReceivePending branch below
        // may override it.
        if (item.isSureReceiveEnable()) {
            holder.getView(R.id.tv_comfirm_receipt).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_comfirm_receipt).setVisibility(View.GONE);
        }
        //返回审核流
        if (PurchaseTypeUtils.isDirectOrTrackerBid(item.getPurchaseType())) {
            holder.getView(R.id.tv_audit).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_audit).setVisibility(View.GONE);
        }
        /*************************订单状态***************************************/
        //订单状态，2131298938 为物流信息按钮
        if (item.getOrderState().equals("PayPending")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Processing")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("DeliveryPending")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("ReceivePending")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.VISIBLE);
            // Subscribe orders and direct or tracker-bid purchases show confirm receipt instead of
            // logistics; self-pick hides both; other orders keep the logistics button.
            if (isSub || PurchaseTypeUtils.isDirectOrTrackerBid(item.getPurchaseType())) {
                //兑换的不再显示物流视图
                holder.getView(R.id.tv_comfirm_receipt).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
            } else {
                if (isSelfPickUp) {
                    holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
                    holder.getView(R.id.tv_comfirm_receipt).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_logistics).setVisibility(View.VISIBLE);
                }
            }
        } else if (item.getOrderState().equals("RefundPending")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.ll_order).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("RefundDenied")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.ll_order).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("RefundSuccess")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.ll_order).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Closed")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("Success")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            // A finished order offers logistics only when both the carrier and the tracking ids
            // are present.
            if (TextUtils.isEmpty(item.getTransportCompanys()) || TextUtils.isEmpty(item.getTransportIds())) {
                holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_logistics).setVisibility(View.VISIBLE);
            }

        } else if (item.getOrderState().equals("Invalid")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("PurchaseAuditPending")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        } else if (item.getOrderState().equals("PurchaseAuditFail")) {
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        }

        //兑换的不再显示物流视图
        // The refund states keep the action row hidden, except in the after-sale list, whose
        // follow-up and revoke buttons sit in it.
        if (isSub && "Success".equals(item.getOrderState())) {
            holder.getView(R.id.ll_order).setVisibility(View.GONE);
        } else if (isAfterSale || !"RefundPending".equals(item.getOrderState()) && !"RefundDenied".equals(item.getOrderState()) && !"RefundSuccess".equals(item.getOrderState())) {
            holder.getView(R.id.ll_order).setVisibility(View.VISIBLE);
        }
        //取消订单
        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//展示dialog
                MessageDialog dialog2 = new MessageDialog(mContext, new VoidCallback() {
                    @Override
                    public void callback() {
                        removeOrder(item.getOrderId());
                    }
                });
                dialog2.setTitleText("确定取消订单！");
                dialog2.show();
            }
        });

        final TextView tvInvite = holder.getView(R.id.tv_invite);
        final TextView tvName = holder.getView(R.id.tv_name);
        final TextView tvPhone = holder.getView(R.id.tv_yuyue);
        String title = StringUtils.describe(item).toString();
        // The invitation block shows a count only when at least one person has been invited; its
        // button opens InvitationActivity for the order.
        if (item.isViewInvitation()) {
            holder.getView(R.id.ll_invite).setVisibility(View.VISIBLE);
            if (item.getInvitePeopleNum() > 0) {
                tvName.setVisibility(View.VISIBLE);
                tvName.setText("已邀请" + item.getInvitePeopleNum() + "人");
            } else {
                tvName.setVisibility(View.GONE);
            }

            tvInvite.setOnClickListener(view -> openInvitation(item.getOrderId()));
        } else {
            holder.getView(R.id.ll_invite).setVisibility(View.GONE);
        }

        // Phone booking opens a shop-check dialog keyed by the order's spu sid.
        if (item.isViewPhoneReserve()) {
            tvPhone.setVisibility(View.VISIBLE);
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DialogCheckSpuShop(mActivity, item.getSpuSid()).show();
                }
            });
        } else {
            tvPhone.setVisibility(View.GONE);
        }


        //立即支付
        holder.getView(R.id.tv_pay_immedite).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before the pay screen opens, the first spu's sid goes to setUserAccount and the
                // badge count is set to 1 for group buying and 0 otherwise. getSpus must be
                // non-empty here, since get(0) is called without a check.
                TaipingApplication.getInstance().setUserAccount(item.getSpus().get(0).getSpuSid());
                if (item.isGroupBuying()) {
                    TaipingApplication.getInstance().setPushBadgeCount(1);
                } else {
                    TaipingApplication.getInstance().setPushBadgeCount(0);
                }
                openPayChannel(item.getOrderId(), item.getTotalPrice(), item.isSubGoods());
            }
        });

        // After-sale mode hides logistics again after the state branches, which may have shown it.
        if (isAfterSale) {
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
        }
        //确认收货
        holder.getView(R.id.tv_comfirm_receipt).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The right button dismisses the dialog and then posts the confirmation; the left
                // one only closes it.
                DialogUtil.showTitleHiddenDialogAlt(mActivity, "", "您是否已收到该订单商品?", "未收货", "已收货", new DialogUtil.DialogOnClick() {

                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        confirmReceipt(item, item.getOrderId(), isSub);
                    }
                });
            }
        });

        //物流信息
        holder.setOnClickListener(R.id.tv_logistics, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "物流信息");
                // The logistics page is a web view whose address is built from the carrier,
                // tracking ids and phone fields of the order.
                bundle.putString("path", AppConfig.buildShippingUrl(item.transportCompanys, item.transportIds, item.phone));
                NavigatorUtils.startActivityWithBundle(mActivity, WebViewActivity.class, bundle);
            }
        });

        //审核流程
        holder.getView(R.id.tv_audit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openAuditFlow(item.getOrderId());
            }
        });


        // List type 10 hides these buttons after all earlier branches have run, so the earlier
        // choices for them do not show.
        if (listType == 10) {
            holder.getView(R.id.tv_refund_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_audit).setVisibility(View.GONE);
            holder.getView(R.id.tv_logistics).setVisibility(View.GONE);
            holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
            holder.getView(R.id.tv_pay_immedite).setVisibility(View.GONE);
            holder.getView(R.id.ll_pay_follow).setVisibility(View.GONE);
        }
        //显示自提和自提详情
        if (item.isShowPickUpStore()) {
            holder.getView(R.id.tv_show_pick_up_store).setVisibility(View.VISIBLE);
            // The pickup dialogs open only if mActivity is a FragmentActivity; otherwise the tap
            // does nothing.
            holder.getView(R.id.tv_show_pick_up_store).setOnClickListener(view -> {
                if (mActivity instanceof FragmentActivity) {
                    DialogFragmentSelfTake.newInstance(item.getOrderId()).showFromActivity((FragmentActivity) mActivity);
                }
            });
        } else {
            holder.getView(R.id.tv_show_pick_up_store).setVisibility(View.GONE);
        }

        if (item.isShowPickUpDetail()) {
            holder.getView(R.id.tv_show_pick_up_detail).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_show_pick_up_detail).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_show_pick_up_detail).setOnClickListener(view -> {
            if (mActivity instanceof FragmentActivity) {
                DialogFragmentSelfTake3.newInstance(item.getOrderId()).showFromActivity((FragmentActivity) mActivity);
            }
        });

        if (onlyViewBack) {
            holder.getView(R.id.tv_show_pick_up_back).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_show_pick_up_back).setVisibility(View.GONE);
        }

        // The pickup-QR click is forwarded to actionListener, and does nothing when no listener is
        // set.
        holder.getView(R.id.tv_show_pick_up_back).setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onShowQrDialog(item);
            }
        });
        //已评价列表未评价状态展示
        if (listType == 0) {
            if (item.getOrderState().equals("Success")) {
                if (item.getIsComment() == 1) {
                    if (!TextUtils.isEmpty(commentBenefit)) {
                        TextView sendCommit = holder.getView(R.id.tv_comment);
                        //评价字体变红
                        sendCommit.setTextColor(Color.parseColor("#E40000"));
                        sendCommit.setBackgroundResource(R.drawable.bg_order_button_red);
                        sendCommit.setText("评价得惠点");
                    }
                    holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_comment).setVisibility(View.GONE);
                }
            }
        }

        holder.getView(R.id.tv_audit).setVisibility(View.GONE);
    }

    //设置订单操作监听
    public void setListener(OrderActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Stores the host activity and refresh hook and fills the state label map; the other
     * constructor repeats the same entries, so both must change together.
     */
    public OrderListAdapter(Activity context, VoidCallback mOnClickListener) {
        super(context);
        this.mActivity = context;
        this.refreshCallback = mOnClickListener;
        orderStateNames.put("PayPending", "待付款");
        orderStateNames.put("Processing", "待付款");
        orderStateNames.put("DeliveryPending", "待发货");
        orderStateNames.put("ReceivePending", "待收货");
        orderStateNames.put("RefundPending", "待退款/退货");
        orderStateNames.put("RefundDenied", "拒绝退货/退款");
        orderStateNames.put("RefundSuccess", "成功退款/退货");
        orderStateNames.put("Closed", "关闭");
        orderStateNames.put("Success", "已完成");
        orderStateNames.put("Invalid", "已失效");
        orderStateNames.put("PurchaseAuditPending", "待审批");
        orderStateNames.put("PurchaseAuditFail", "审批被拒");
    }

    /**
     * Same as the other constructor, but starts with the given row list.
     */
    public OrderListAdapter(Activity context, List<OrderMultiItem> datas, VoidCallback mOnClickListener) {
        super(context, datas);
        this.mActivity = context;
        this.refreshCallback = mOnClickListener;
        orderStateNames.put("PayPending", "待付款");
        orderStateNames.put("Processing", "待付款");
        orderStateNames.put("DeliveryPending", "待发货");
        orderStateNames.put("ReceivePending", "待收货");
        orderStateNames.put("RefundPending", "待退款/退货");
        orderStateNames.put("RefundDenied", "拒绝退货/退款");
        orderStateNames.put("RefundSuccess", "成功退款/退货");
        orderStateNames.put("Closed", "关闭");
        orderStateNames.put("Success", "已完成");
        orderStateNames.put("Invalid", "已失效");
        orderStateNames.put("PurchaseAuditPending", "待审批");
        orderStateNames.put("PurchaseAuditFail", "审批被拒");
    }

    @Override
    public void registerItemTypes() {
        addItemType(OrderMultiItem.ITEM_TOP, R.layout.item_order_list_0);
        addItemType(OrderMultiItem.ITEM_MIDDLE, R.layout.item_order_list_1);
        addItemType(OrderMultiItem.ITEM_BOTTOM, R.layout.item_order_list_2);
        addItemType(OrderMultiItem.ITEM_NO_DATA, R.layout.item_order_list_3);

        addItemType(OrderMultiItem.ITEM_LIKE_VIEW, R.layout.layout_guess_like);
        addItemType(OrderMultiItem.ITEM_NO_DATA_SHOW_LIKE, R.layout.item_order_list_5);
    }

    @Override
    public void convert(BaseViewHolder helper, final OrderMultiItem item) {
        switch (item.getItemType()) {
            case OrderMultiItem.ITEM_TOP:  //展示店铺以及头部图标
                bindShopHeader(helper, item.getNewsBean());
                break;
            case OrderMultiItem.ITEM_MIDDLE: //展示商品
                bindGoodsItem(helper, item.getNewsBean());
                break;
            case OrderMultiItem.ITEM_BOTTOM: //展示订单操作
                bindOrderActions(helper, item.getNewsBean());
                break;
            case OrderMultiItem.ITEM_NO_DATA://没有数据
                bindNoData(helper);
                break;
            case OrderMultiItem.ITEM_LIKE_VIEW://猜你喜欢
                bindLikeView(helper, item);
                break;
        }
    }

    /**
     * The recommendation view gets the next-order hint only when it is the sole row in the list,
     * that is, when getData has size 1.
     */
    public final void bindLikeView(BaseViewHolder helper, OrderMultiItem item) {
        GuessLikeView recommendDisplayView = helper.getConvertView().findViewById(R.id.guessLike);
        recommendDisplayView.setNextOrderHint(getData().size() == 1);
    }


    /**
     * Rebuilds the goods-name labels: clears the recycled ones, adds a label for each flag that
     * holds in a fixed order, then applies them to the goods name.
     */
    public final void bindTags(BaseViewHolder helper, OrderListBean item) {
        boolean isBenefit = "1".equals(item.getBenefit());
        boolean isSub = "Subscribe".equals(item.getType());
        boolean isGroupBuy = item.isGroupBuying();
        boolean isLimitBuy = item.isLimitBuying();
        boolean isOverSea = item.isOverseas();
        boolean stepPriceTag = item.isStepPriceTag();
        TextLabelView labelView = helper.getView(R.id.labels);
        labelView.clearLabels();
        if (isSub) {
            labelView.addPreorderLabel();
        }
        if (isOverSea) {
            labelView.addCrossBorderLabel();
        }
        if (isLimitBuy) {
            labelView.addFlashSaleLabel();
        }
        if (isGroupBuy) {
            labelView.addGroupBuyLabel();
        }
        if (stepPriceTag) {
            labelView.addSavingLabel();
        }
        labelView.applyLabelsToText(item.getGoodsName());
    }

    //打开审核轨迹界面
    public final void openAuditFlow(String orderId) {
        List<OrderMultiItem> items = getItemsByOrderId(orderId);
        AuditFlowDTO flowDTO = new AuditFlowDTO();
        flowDTO.setOrderMultiItems(items);
        flowDTO.setOrderId(orderId);
        AuditFlowTaraceActivity.start(mContext, flowDTO);
    }

    /**
     * Collects the header, goods and footer rows whose bean carries the given order id, in list
     * order; it returns an empty list when nothing matches or the data is empty. orderId must not
     * be null, since equals is called on it.
     */
    public final List<OrderMultiItem> getItemsByOrderId(String orderId) {
        final List<OrderMultiItem> orders = getData();
        List<OrderMultiItem> items = new ArrayList<>();
        if (orders != null && orders.size() > 0) {
            for (OrderMultiItem item : orders) {
                if ((item != null && item.getNewsBean() != null && orderId.equals(item.getNewsBean().getOrderId()))) {
                    if (item.getItemType() == OrderMultiItem.ITEM_BOTTOM
                            || item.getItemType() == OrderMultiItem.ITEM_MIDDLE
                            || item.getItemType() == OrderMultiItem.ITEM_TOP
                    ) {
                        items.add(item);
                    }
                }
            }
        }
        return items;
    }

    //退单
    public final void removeOrder(String orderId) {
        // The list is refreshed after any response, even when the code is not 200, where the
        // server message is shown first. A network error shows a message and refreshes it too.
        HttpUtil.getInstance().getServiceApi().cancelOrder(orderId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                // A non-200 code only shows the server message; the refresh below still runs.
                if (data.code != 200) {
                    ToastShow.show(data.message);
                }
                refreshCallback.callback();
            }

            @Override
            public void onError(Throwable e) {
                ToastShow.show("取消订单失败，请稍后重试");
                refreshCallback.callback();
            }
        });
    }

    //查看订单优惠券
    public final void showCoupons(final OrderListBean item) {
        // The loading dialog is cleared in both onError and onNext; a response without data or
        // with another code shows its message instead of the dialog.
        LoadDialogUtil.getInstance().showLoadingDialog((FragmentActivity) mActivity);
        HttpUtil.getInstance().createMallApi().getOrderCouponRefundDetail(item.getOrderId()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<OrderCouponBean>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
            }

            @Override
            public void onNext(ResponseBean<List<OrderCouponBean>> response) {
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                if (response.getCode() == 200 && response.getData() != null) {
                    // The coupon list is cast to ArrayList for the dialog fragment, which relies
                    // on the response list being one.
                    DialogFragmentCoupon.newInstance((ArrayList) response.getData()).showFromActivity((FragmentActivity) mActivity);
                } else {
                    ToastUtil2.showToastText(response.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //申請退款，退貨
    public final void startRefund(OrderListBean item, boolean isChongzhi) {
        RefoundsNeedBean refoundsNeedBean = new RefoundsNeedBean();
        refoundsNeedBean.title = item.getGoodsName();
        refoundsNeedBean.orderId = item.getOrderId();
        refoundsNeedBean.sku = item.getGoodsGuiGe();
        refoundsNeedBean.image = item.getGoodsPic();
        refoundsNeedBean.overseas = item.isOverseas();
        refoundsNeedBean.enableRefundNumber = item.getEnableRefundNumber();
        refoundsNeedBean.price = item.getUnitPrice();
        refoundsNeedBean.skuSid = item.skuSid;
        refoundsNeedBean.spuSid = item.getSpuSid();
        refoundsNeedBean.num = item.getGoodsNum();
        refoundsNeedBean.orderType = item.getOrderType();
        if (item.getSpus() != null && item.getSpus().size() > 0) {
            refoundsNeedBean.airportOrder = item.getSpus().get(0).isAirportOrder();
        }
        if ("DeliveryPending".equals(item.getOrderState())) {
            refoundsNeedBean.isOnlyTuiKuan = true;
        }
        if (isChongzhi) {
            showReturnDialog(item, refoundsNeedBean);
        } else {
            goToGoodsReturn(refoundsNeedBean);
        }
    }

    /**
     * 获取可退商品后弹出退货对话框
     *
     * @param item
     */
    public final void showReturnDialog(OrderListBean item, RefoundsNeedBean refoundsNeedBean) {
        LoadDialogUtil.getInstance().showLoadingDialog((FragmentActivity) mActivity);
        final Map<String, String> params = new HashMap<>();
        params.put("orderId", item.getOrderId());
        params.put("skuSid", item.skuSid);
        params.put("spuSid", item.getSpuSid());

        HttpUtil.getInstance().createMallApi().getHaiDaiSpuBySkus(params).compose(RxUtils.bindToLifecycle((RxAppCompatActivity) mActivity)).subscribe(new ToastErrorObserver<ResponseBean<HaiDaiSpuBean>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
            }

            @Override
            public void onNext(ResponseBean<HaiDaiSpuBean> response) {
                LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                // The dialog opens only when data exists and its spu list is non-empty; the
                // optional-refund flag and the spus are copied into the same bean first. Otherwise
                // the server message is shown.
                if (response.getData() != null && response.getData().getSpus().size() > 0) {
                    refoundsNeedBean.optionalRefund = response.getData().isOptionalRefund();
                    refoundsNeedBean.spus = response.getData().getSpus();
                    DialogFragmentReturn.newInstance(refoundsNeedBean).showFromActivity((FragmentActivity) mActivity);
                } else {
                    ToastUtil2.showToastText(response.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Starts the goods-return screen for a result with request code 1004, which reaches the host
     * activity's result handler; mContext must be an Activity.
     */
    public final void goToGoodsReturn(RefoundsNeedBean refoundsNeedBean) {
        Intent intent = new Intent(mContext, GoodsReturnActivity.class);
        intent.putExtra("refoundsNeedBean", refoundsNeedBean);
        ((Activity) mContext).startActivityForResult(intent, 1004);
    }

    //换货提示对话框
    public final void showExchangeDialog(final String serviceTel) {
        DialogUtil.showTwoButtonDialogAlt(mActivity, "申请换货", "申请换货请拨打服务热线：\n" + serviceTel, "暂不换货", "拨打电话", new DialogUtil.DialogOnClick() {

            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                NavigatorUtils.callPhone(mActivity, serviceTel);
            }
        });
    }

    //取消退款
    public void showRefundDialog(String orderId) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_order_refund, null);
        final TextView cancelRefund = view.findViewById(R.id.tv_cancel_refund);
        TextView tvhold = view.findViewById(R.id.tv_hold);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(view).setCancelable(false).create();
        // A transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvhold.setOnClickListener(v -> dialog.dismiss());
        cancelRefund.setOnClickListener(v -> cancelRefund(orderId, dialog));
        dialog.show();
        // Called after show() so the width applies to the window that is actually displayed.
        setDialogWidth(mActivity, dialog);
    }

    /**
     * Both outcomes close the dialog; only a 200 code reloads the list, and other codes show the
     * server message. Network errors use ToastErrorObserver's handling and leave the dialog open.
     */
    public final void cancelRefund(String refundId, final AlertDialog dialog) {
        HttpUtil.getInstance().createMallApi().cancelSingleRefund(refundId).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean data) {
                if (data.getCode() == 200) {
                    refreshCallback.callback();
                    dialog.dismiss();
                } else {
                    ToastShow.show(data.message);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Sets the dialog window to 80 percent of the screen width, truncated to an int; for example,
     * 1080 px gives 864 px. The height is left as it is.
     */
    public final void setDialogWidth(Context context, AlertDialog dialog) {
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        p.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * For the three coupon types, a finished order turns the button into an exchange request that
     * opens the hotline dialog, and an unfinished one hides it; other orders get the after-sale
     * text.
     */
    public final void bindAfterSaleButton(final OrderListBean item, TextView tvShouhou, String serviceTel) {
        if ("Success".equals(item.getOrderState())) {//完成
            //优惠券处理两个按钮有一个隐藏显示申请换货TextView
            if ("goods_coupon".equals(item.getCouponType()) || "cash_coupon".equals(item.getCouponType()) || "appoint_coupon".equals(item.getCouponType())) {
                tvShouhou.setVisibility(View.VISIBLE);
                tvShouhou.setText("申请换货");
                tvShouhou.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showExchangeDialog(serviceTel);
                    }
                });
            } else {
                tvShouhou.setText("申请售后");
            }
        } else {
            //优惠券处理两个按钮有一个隐藏
            if ("goods_coupon".equals(item.getCouponType()) || "cash_coupon".equals(item.getCouponType()) || "appoint_coupon".equals(item.getCouponType())) {
                tvShouhou.setVisibility(View.GONE);
            } else {
                tvShouhou.setText("申请售后");
            }

        }
    }

    //确认收货
    public final void confirmReceipt(final OrderListBean item, String orderId, final boolean isSubGoods) {
        // Posts the order id as JSON. The refresh callback runs in onNext and onError alike.
        HttpUtil.getInstance().postJsonToDetail(GsonUtils.toJson(new OrderIdBean(orderId))).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseBean data) {
                // The list is refreshed before the code is checked, so it also happens on failure
                // codes. Network errors show a message and also refresh the list.
                refreshCallback.callback();
                // Subscribe goods and direct or tracker-bid purchases stop here; other orders get
                // their spus stamped with the order id and a prompt to write a review.
                if (data.code == 200) {
                    //跳转到评论
                    if (isSubGoods || PurchaseTypeUtils.isDirectOrTrackerBid(item.getPurchaseType())) {
                        return;
                    }
                    if (item.getSpus() != null && item.getSpus().size() > 0)
                        for (SpusBean spus : item.getSpus()) {
                            spus.setOrderId(item.getOrderId());
                        }
                    DialogUtil.showTitleHiddenDialogAlt(mActivity, "", "现在就去写评价，有机会得惠点或其他商品奖励哦~", "放弃", "马上写评价", new DialogUtil.DialogOnClick() {

                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            WriteCommentActivity.start(mActivity, item.getSpus(), commentBenefit);
                        }
                    });
                } else {
                    ToastShow.show(data.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastShow.show("确认收货失败，请稍后重试");
                refreshCallback.callback();
            }
        });
    }

    //打开支付渠道
    public final void openPayChannel(String orderId, String needamount, boolean isSubGoods) {
        Intent intent = new Intent(mActivity, PayChannelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("from", "2");
        bundle.putString("needamount", needamount);
        bundle.putBoolean("isSubGoods", isSubGoods);
        intent.putExtra("bundle", bundle);
        mActivity.startActivityForResult(intent, 1005);
    }

    //打开邀约
    public final void openInvitation(String orderId) {
        Intent intent = new Intent(mActivity, InvitationActivity.class);
        intent.putExtra("orderId", orderId);
        mActivity.startActivity(intent);
    }
}
