/*
 * Binds the rows of an order detail screen, where each row is an OrderDetailMultiItem carrying an
 * OrderDetailListBean. attachItemType maps integer item types to layouts, and convert sends each
 * row by its type to a handler that fills that layout. The handlers cover the order header, goods
 * lines, title/content pairs, customer-service buttons, logistics and extra option rows. Click
 * listeners built here copy the order number, open goods detail pages, place a call, start online
 * customer service or open a logistics web page. Prices and the goods badge depend on the user
 * identity read from application state, and the context field is used for images, permissions and
 * launching screens.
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_detail.OrderDetailMultiItem;
import com.pribenix.taipinghuihui.callback.Callback;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.ScoreGoodslActivity;
import com.pribenix.taipinghuihui.ui.mall.SubGoodDetailsActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import app.util.DecimalCalc;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUrl;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextLabelView;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class OrderDetailMultiListAdapter extends BaseMultiItemQuickAdapter<OrderDetailMultiItem> {
    /**
     * Casts below assume this context is an Activity when the call permission is missing, and a
     * FragmentActivity when online service is started through mContext.
     */
    private Context context;
    private String orderId;
    Callback callback;

    /**
     * Stores the order id and callback and passes the initial rows to the base adapter.
     */
    public OrderDetailMultiListAdapter(Context context, List<OrderDetailMultiItem> data, String orderId, Callback callback) {
        super(context, data);
        this.context = context;
        this.orderId = orderId;
        this.callback = callback;
    }

    /**
     * Same as the other constructor, but no initial rows are passed to the base adapter.
     */
    public OrderDetailMultiListAdapter(Context context, String orderId, Callback callback) {
        super(context);
        this.context = context;
        this.orderId = orderId;
        this.callback = callback;
    }

    @Override
    protected void attachItemType() {
        // Type numbers here must match OrderDetailMultiItem.getItemType values. Types 3, 5 and 8
        // have layouts but no case in convert, so those rows show their layouts with nothing
        // bound.
        addItemType(0, R.layout.adapter_orderdetail_top);
        addItemType(1, R.layout.adapter_orderdetail_goodsmiddle);
        addItemType(2, R.layout.adapter_orderdetail_contentmiddle);
        addItemType(4, R.layout.adapter_orderdetail_bottom);
        addItemType(3, R.layout.adapter_orderdetail_view);
        addItemType(5, R.layout.adapter_orderdetail_view_view);
        addItemType(6, R.layout.adapter_orderdetail_wuliu);
        addItemType(7, R.layout.item_order_detail_extra_layout);
        addItemType(8, R.layout.adapter_orderdetail_view_white);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetailMultiItem item) {
        // Each handler gets only the row's bean. Types without a case fall to default and bind
        // nothing.
        switch (item.getItemType()) {
            case 0:
                handleOrderDetailTop(holder, item.getNewsBean());
                break;
            case 1:
                handleOrderDetailMuddleGoods(holder, item.getNewsBean());
                break;
            case 2:
                handleOrderDetailMuddleContents(holder, item.getNewsBean());
                break;
            case 4:
                handleOrderDetailBottom(holder, item.getNewsBean());
                break;
            case 6:
                handleOrderDetailWuliu(holder, item.getNewsBean());
                break;
            case 7:
                handleOrderExtraMessage(holder, item.getNewsBean());
                break;
            default:
                break;
        }
    }

    /**
     * Fills the order header: the order number with two copy targets, a state label, consumer
     * contact details, and either a phone row or an address row.
     */
    private void handleOrderDetailTop(final BaseViewHolder holder, final OrderDetailListBean bean) {
        holder.setText(R.id.order_num, "订单号：" + bean.getOrderNum());
        // The clipboard gets the bare order number, not the prefixed text shown in the view. The
        // tv_copy listener below does the same, so either tap copies it.
        holder.getView(R.id.order_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                TextView orderNum = holder.getView(R.id.order_num);
                clipboardManager.setText(bean.getOrderNum());
                ToastShow.showShort("已复制");
            }
        });
        holder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                TextView orderNum = holder.getView(R.id.order_num);
                clipboardManager.setText(bean.getOrderNum());
                ToastShow.showShort("已复制");
            }
        });
        // getOrderState must be non-null here, because equals is called on it. Each known state
        // string sets its own label.
        if (bean.getOrderState().equals("PayPending")) {
            holder.setText(R.id.order_state, "待付款");
        } else if (bean.getOrderState().equals("Processing")) {
            holder.setText(R.id.order_state, "待付款");
        } else if (bean.getOrderState().equals("DeliveryPending")) {
            holder.setText(R.id.order_state, "待发货");
        } else if (bean.getOrderState().equals("ReceivePending")) {
            holder.setText(R.id.order_state, "待收货");
        } else if (bean.getOrderState().equals("RefundPending")) {
            holder.setText(R.id.order_state, "待退款/退货");
        } else if (bean.getOrderState().equals("RefundDenied")) {
            holder.setText(R.id.order_state, "拒绝退货/退款");
        } else if (bean.getOrderState().equals("RefundSuccess")) {
            holder.setText(R.id.order_state, "成功退款/退货");
        } else if (bean.getOrderState().equals("Closed")) {
            holder.setText(R.id.order_state, "关闭");
        } else if (bean.getOrderState().equals("Success")) {
            holder.setText(R.id.order_state, "已完成");
        } else if (bean.getOrderState().equals("Invalid")) {
            holder.setText(R.id.order_state, "已失效");
        } else if (bean.getOrderState().equals("PurchaseAuditPending")) {
            holder.setText(R.id.order_state, "待审批");
        } else if (bean.getOrderState().equals("PurchaseAuditFail")) {
            holder.setText(R.id.order_state, "审批被拒");
        }
        holder.setText(R.id.consumer_name_and_phone, bean.getConsumerName() + "  " + bean.getConsumerPhone());
        holder.setText(R.id.consumer_address, bean.getConsumerAddress());
        //虚拟充值
        if ("VirtualSpu".equals(bean.orderType) && bean.getOrderExtends() != null) {
            holder.setVisible(R.id.ly_phone,true);
            holder.setVisible(R.id.rl_address,false);
            holder.setText(R.id.tv_phone,"手机号码："+bean.getOrderExtends().getAirVipCardMobile());
        }else{
            holder.setVisible(R.id.ly_phone,false);
            holder.setVisible(R.id.rl_address,true);
        }
    }

    /**
     * Builds a goods line in three modes: points exchange, preorder (Subscribe) and regular. Name
     * labels accumulate on the TextLabelView and show only when applyLabelsToText is called, so
     * each mode adds its labels before applying the goods name.
     */
    private void handleOrderDetailMuddleGoods(BaseViewHolder holder, final OrderDetailListBean bean) {
        TextLabelView nameTv = holder.getView(R.id.goods_name);
        // Rows are recycled, so labels from a previous goods item must be cleared before new ones
        // are added.
        nameTv.clearLabels();
        LinearLayout isHuiScore = holder.getView(R.id.ll_hui_coin);
        holder.setText(R.id.goods_selected_type, bean.getGoodsGuiGe());
        holder.setText(R.id.goods_num, "×" + bean.getGoodsNum());
        // The empty text in the else branch resets a recycled row that earlier showed an offline
        // goods item.
        if("Offline".equals(bean.getSpuState())){//已失效
            holder.setText(R.id.goods_state, "已失效");
        }else{
            holder.setText(R.id.goods_state, "");
        }
        if(bean.isLimitBuying()){//限时购
            nameTv.addFlashSaleLabel();

            holder.setText(R.id.tv_market_price, "京猫价");
        }else{
            holder.setText(R.id.tv_market_price, "京猫价");
        }
        // Points exchange: the coin amount replaces the price, the badge is hidden, and the
        // regular price is shown struck through as a reference.
        if("1".equals(bean.getBenefit())){//积分兑换专用
            isHuiScore.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_hui_coin,bean.getBenefitNumber());
            nameTv.addPointsMallLabel();
            nameTv.applyLabelsToText(bean.getGoodsName());
            holder.setVisible(R.id.goods_price,false);
            holder.setVisible(R.id.goods_zhuan_xiang,false);
            // INVISIBLE keeps the spec line's space in the layout, while GONE in other places
            // removes the view from it.
            holder.getView(R.id.goods_selected_type).setVisibility(View.INVISIBLE);
            holder.setText(R.id.goods_market_price,Util.getPriceSymbol()+bean.getRegularPrice());
            holder.setVisible(R.id.tv_market_price,true);
            ((TextView) holder.getView(R.id.goods_market_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }else{
            // Not a points item, so the coin row and selling price are set back for recycled rows.
            isHuiScore.setVisibility(View.GONE);
            holder.setVisible(R.id.goods_price,true);
            holder.getView(R.id.goods_selected_type).setVisibility(View.VISIBLE);
            //原厂直供
            if ("Subscribe".equals(bean.type)) {
                // Each branch sets the goods name text after adding its labels.
                nameTv.addPreorderLabel();
                nameTv.applyLabelsToText(bean.getGoodsName());

                // Preorder goods always show the badge with fixed text and the selling price with
                // a literal yuan sign. The market price line is cleared and hidden.
                holder.setVisible(R.id.goods_zhuan_xiang,true);

                holder.setText(R.id.goods_market_price, "");
                holder.setVisible(R.id.tv_market_price,false);
                holder.setText(R.id.goods_zhuan_xiang,"原厂直供");
                holder.setText(R.id.goods_price, "¥" + bean.getSellingPrice());
            } else {
                //团购
                if(bean.isGroupBuying()){
                    // Group-buy goods get a group-buy label and no badge. Otherwise only users
                    // with identity 1 see the badge.
                    holder.setVisible(R.id.goods_zhuan_xiang, false);
                    nameTv.addGroupBuyLabel();
                }else if(TaipingApplication.tpApp.getUserIdentity()==1){
                    holder.setVisible(R.id.goods_zhuan_xiang,true);
                }else{
                    holder.setVisible(R.id.goods_zhuan_xiang,false);
                }

                // When the unit price is empty, identity 1 falls back to the employee price and
                // others to the selling price. For example, an empty unit price with identity 1
                // and employee price "88.00" shows the symbol followed by 88.00.
                String unitPrice = bean.getUnitPrice();
                String original = bean.getRegularPrice();

                if (TextUtils.isEmpty(unitPrice)) {

                    if(TaipingApplication.tpApp.getUserIdentity() == 1){
                        unitPrice = bean.getEmployeePrice();
                    }else{
                        unitPrice = bean.getSellingPrice();
                    }
                }

                holder.setText(R.id.goods_price, Util.getPriceSymbol() + unitPrice);


                // With no regular price, the market price value and its caption are both hidden.
                if (TextUtils.isEmpty(original)) {
                    holder.setVisible(R.id.goods_market_price, false);
                    holder.setVisible(R.id.tv_market_price, false);
                } else {
                    // Both strings are parsed as numbers; a missing or non-numeric value hides
                    // the market price. The struck-through market price is shown only when it is
                    // higher; for example, unit 99.00 and original 129.00 shows it, while 129.00
                    // and 129.00 hides it.
                    boolean showMarket = DecimalCalc.isLess(unitPrice, original);
                    if (!showMarket) {
                        holder.setVisible(R.id.goods_market_price, false);
                        holder.setVisible(R.id.tv_market_price, false);
                    } else {
                        holder.setVisible(R.id.goods_market_price, true);
                        holder.setVisible(R.id.tv_market_price, true);
                        holder.setText(R.id.goods_market_price, Util.getPriceSymbol() + original);
                    }
                }
                // The cross-border label is added after any group-buy label and before the labels
                // are applied to the name.
                if(bean.isOverseas()) {
                    nameTv.addCrossBorderLabel();
                }
                nameTv.applyLabelsToText(bean.getGoodsName());
            }
        }

        // The image URL goes through HttpUrl.checkUrl before it is loaded.
        GlideHelper.load360p(context, HttpUrl.checkUrl(bean.getGoodsPic()), holder.getView(R.id.iv_icon));
        // The first matching kind decides the target page: points, then group buy, then Subscribe,
        // then regular. For example, a goods item that is both group buying and Subscribe opens
        // the group-buy detail page.
        holder.getView(R.id.item_ripple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if("1".equals(bean.getBenefit())){
                    ScoreGoodslActivity.launch(mContext,bean.getGoodsId());
                }else if(bean.isGroupBuying()){
                    CollageDetailActivity.start(mContext, bean.getGoodsId());
                }else if("Subscribe".equals(bean.type)){
                    SubGoodDetailsActivity.launch(mContext,bean.getGoodsId());
                }else{
                    GoodsDetailActivity.start(mContext, bean.getGoodsId());
                }


            }
        });
    }

    /**
     * A plain title/content row.
     */
    private void handleOrderDetailMuddleContents(BaseViewHolder holder, OrderDetailListBean bean) {
        holder.setText(R.id.middle_title, bean.getListTitle());
        holder.setText(R.id.middle_content, bean.getListContent());
    }

    /**
     * Wires the two customer-service buttons. The phone button dials the bean's service number,
     * and the online button hands the order to the customer-service helper.
     */
    private void handleOrderDetailBottom(BaseViewHolder holder, final OrderDetailListBean bean) {
        holder.setOnClickListener(R.id.call_kefu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE permission, the tap only asks for it through PermissionGen
                // with request code 115 on the hosting Activity, and no call is placed in that
                // branch.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionGen.with((Activity) context)
                            .addRequestCode(115)
                            .permissions(Manifest.permission.CALL_PHONE)
                            .request();
                } else {
                    // ACTION_CALL starts dialing at once, so it is reached only after the
                    // permission check passes.
                    context.startActivity(new Intent(
                            Intent.ACTION_CALL, Uri
                            .parse("tel:" + bean.getCustomerServicePhone())));
                }


            }
        });
        //在线客服
        holder.setOnClickListener(R.id.order_detail_online_kefu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logl.e("bean.getOrderNum():" + bean.getOrderNum());
                startCustomerService(bean);
            }
        });
    }

    /**
     * The helper receives the whole bean so it can send the order's details. mContext must be a
     * FragmentActivity or this cast throws.
     */
    private void startCustomerService(OrderDetailListBean bean) {
        CustomerUtil.getInstance().sendOrderMessage((FragmentActivity) mContext, bean);
    }

    /**
     * Binds the latest logistics entry and opens a logistics web page on tap. A null bean leaves
     * the row unbound.
     */
    private void handleOrderDetailWuliu(BaseViewHolder holder, final OrderDetailListBean bean) {
        if (bean == null) {
            return;
        }

        holder.setText(R.id.order_wuliu_content, bean.wuliuNew);
        holder.setText(R.id.order_wuliu_time, bean.wuliuTime);

        // Package ids are comma-separated. For example, "A1,B2" splits into 2 parts, so the
        // right-side text switches to the multiple-packages label with an icon-font glyph.
        if(bean.transportIds!=null &&(bean.transportIds.split(",").length>1)){//多包裹
            holder.setText(R.id.wuliu_right,"更多包裹  "+"\uE637");
        }

        holder.setOnClickListener(R.id.order_detail_wuliu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view gets a fixed title and a path that AppConfig builds from the
                // carrier list and package ids.
                Bundle bundle = new Bundle();
                bundle.putString("title", "物流信息");
                bundle.putString("path", AppConfig.logisticsPath(bean.transportCompanys, bean.transportIds));
                IntentUtil.startActivity(context, WebViewActivity.class, bundle);
            }
        });
    }

    private void handleOrderExtraMessage(BaseViewHolder holder, final OrderDetailListBean bean) {
        // An extra order option shown as a name/value pair.
        holder.setText(R.id.tv_option_name, bean.getOptionName());
        holder.setText(R.id.tv_option_values, bean.getOptionValue());
    }
}
