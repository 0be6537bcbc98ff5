package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns each order into exactly three rows: a shop header (type 0), one goods row (type 1) and a
 * footer (type 2). The order id is set on all three so that a tap on any row can find its order.
 */
public class GoodsRefundListPresenter$4 implements ObservableTransformer<OrderBeanRoot, List<OrderMultiItem>> {
   public final GoodsRefundListPresenter presenter;

   public GoodsRefundListPresenter$4(GoodsRefundListPresenter presenter) {
      this.presenter = presenter;
   }

   public ObservableSource<List<OrderMultiItem>> apply(Observable<OrderBeanRoot> upstream) {
      return upstream.map(new Function<OrderBeanRoot, List<OrderMultiItem>>() {
         public List<OrderMultiItem> apply(OrderBeanRoot root) throws Throwable {
            List items = (List)(new ArrayList());
            Iterator iterator = root.getData().iterator();

            while(iterator.hasNext()) {
               OrderBeanRoot.DataBean data = (OrderBeanRoot.DataBean)iterator.next();
               OrderListBean item = new OrderListBean();
               item.setListType(0);
               String value;
               // Shop name and shop id fall back to the merchant values when the shop values are
               // null.
               if(data.shopName == null) {
                  value = data.getMerchantName();
               } else {
                  value = data.shopName;
               }

               item.setShopName(value);
               if(data.shopSid == null) {
                  value = data.getMerchantSid();
               } else {
                  value = data.shopSid;
               }

               item.setShopId(value);
               item.setOrderState(data.getOrderState());
               item.setRefundState(data.getRefundState());
               item.setOrderId(data.getOrderId());
               item.setRefundStateDesc(data.getRefundStateDesc());
               items.add(new OrderMultiItem(0, item));
               // Only the first spu of an order is shown. An order whose spu list is empty throws
               // here and fails the whole page.
               SpusBean spu = data.getSpus().get(0);
               item = new OrderListBean();
               item.setGoodsPic(spu.getImagePath());
               item.setGoodsName(spu.getTitle());
               item.setType(spu.getType());
               item.setGoodsNum(spu.getNumber());
               item.setGoodsId(spu.getSpuSid());
               item.setGoodsGuiGe(spu.getName());
               item.setOrderId(data.getOrderId());
               item.setBenefit(spu.getBenefit());
               item.setBenefitNumber(spu.getBenefitNumber());
               item.setBenefitScore(spu.getBenefitScore());
               item.setRegularPrice(spu.getRegularPrice());
               item.setEmployeePrice(spu.getEmployeePrice());
               item.setSellingPrice(spu.getSellingPrice());
               item.refundStateDesc = spu.refundStateDesc;
               item.refundStateCode = spu.refundStateCode;
               item.refundNumber = spu.refundNumber;
               item.drawbackEnable = spu.drawbackEnable;
               // The footer's goods count is the first spu's number, not the total across every
               // spu in the order.
               int goodsNum = spu.getNumber();
               // The displayed price is picked from the selling price and the employee price.
               item.price = ShoppingCartBiz.pickDisplayPrice(spu.getSellingPrice(), spu.getEmployeePrice());
               item.skuSid = spu.skuSid;
               items.add(new OrderMultiItem(1, item));
               item = new OrderListBean();
               item.setOrderState(data.getOrderState());
               item.setRefundState(data.getRefundState());
               item.setYunfei(data.getShippingFee());
               item.setShopGoodsNum(goodsNum);
               item.setOrderId(data.getOrderId());
               item.setTotalPrice(data.getRealAmount());
               item.setType(data.getSpus().get(0).getType());
               item.refundAmount = data.refundAmount;
               item.drawbackEnable = data.isDrawbackEnable();
               item.transportCompany = data.getTransportCompany();
               item.transportId = data.getTransportId();
               item.setBenefit(data.getBenefit());
               // The after sale entry is always enabled on the footer row. The row also takes its
               // refund id from the spu, not from the order.
               item.isShowShouhou = true;
               item.refundId = spu.refundId;
               item.name = data.getName();
               item.phone = data.getPhone();
               items.add(new OrderMultiItem(2, item));
            }

            return items;
         }
      });
   }
}
