/*
 * Loads paged order lists for an order-list view and turns each server response into flat display
 * rows. listType and orderTab pick one of four endpoints. refresh and loadPage fetch a first page
 * and pass the whole mapped response to onOrderListResponse. reload fetches a further page and
 * passes only the row list to showOrderList. Every request goes through responseMapper, which
 * expands each order into header, goods and summary rows. The calls share pageIndex, and each
 * callback reaches the view through the inherited ref.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.mall.order.view.OrderListView;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Keeps the paging state and dispatch rules. Each callback checks the inherited ref for null
 * before using it, so a response that arrives while ref is null is ignored.
 */
public class OrderPresenter extends WeakRefHolder<OrderListView> {

   /**
    * Used in three ways: as the orderState parameter for the purchase-order calls, as the first
    * argument to getSubscribeOrders and getOrdersByState, and, with values 7 and 8, to route
    * loading to the refund lookup.
    */
   public int orderTab;


   /**
    * Picks the endpoint family: 3 uses getPurchaseOrders, 2 uses getSubscribeOrders, and any other
    * value falls back to choosing by orderTab. loadPage and refresh check it before orderTab.
    */
   public int listType;
   /**
    * A 1-based page number shared by the first-page and load-more calls. loadPage and refresh
    * overwrite it. The load-more methods send the current value and increment it only after a
    * response arrives, so a load-more call that sends 2 leaves it at 3.
    */
   public int pageIndex = 1;


   public void setListType(int listType) {
      this.listType = listType;
   }

   public void setOrderTab(int orderTab) {
      this.orderTab = orderTab;
   }

   /**
    * Requests one page of purchase orders filtered by orderTab, 8 per page, and hands the mapped
    * response to onOrderListResponse without changing pageIndex. When isRefresh is false,
    * showLoading runs first; a refresh skips it.
    */
   public final void loadOrdersByState(final boolean isRefresh) {
      Map<String, Object> params = new HashMap<>(3);
      params.put("orderState", orderTab);
      params.put("pageIndex", pageIndex);
      params.put("pageSize", 8);
      if (!isRefresh && ref != null) {
         ref.get().showLoading();
      }

      // The io subscribeOn is nearest the source, so the request subscribes there. observeOn sits
      // before compose, so responseMapper's mapping and the view calls both run on the main
      // thread.
      HttpUtil
          .getInstance()
          .getServiceApi()
          .getPurchaseOrders(params)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             // A failed request and an exception thrown inside responseMapper both end up here and
             // are reported through onLoadFailed.
             @Override
             public void onError(Throwable e) {
                if (ref != null) {
                   ref.get().onLoadFailed();
                }
             }

             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (ref == null) {
                   return;
                }
                if (orderBeanRoot != null) {
                   ref.get().onOrderListResponse(orderBeanRoot);
                }
             }
          });
   }

   /**
    * Pages like loadOrdersByState but calls getSubscribeOrders, which takes orderTab as its first
    * argument rather than a map entry. The map therefore holds only pageIndex and pageSize.
    */
   public final void loadOrdersByTab(final boolean isRefresh) {
      Map<String, Object> params = new HashMap<>(2);
      params.put("pageIndex", pageIndex);
      params.put("pageSize", 8);
      if (!isRefresh && ref != null) {
         ref.get().showLoading();
      }

      HttpUtil
          .getInstance()
          .getServiceApi()
          .getSubscribeOrders(orderTab, params)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             @Override
             public void onError(Throwable e) {
                if (ref != null) {
                   ref.get().onLoadFailed();
                }
             }

             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (ref == null) {
                   return;
                }
                if (orderBeanRoot != null) {
                   List<OrderMultiItem> data = orderBeanRoot.getData();
                   // Rows whose getNewsBean() is non-null are marked with setSubGoods(true) before
                   // the view sees them. Rows without one pass through unchanged.
                   if (data != null&&data.size()>0) {
                      for (OrderMultiItem item: data
                           ) {
                         if (item.getNewsBean()!=null) {
                            item.getNewsBean().setSubGoods(true);
                         }
                      }


                   }


                   ref.get().onOrderListResponse(orderBeanRoot);
                }
             }
          });
   }

   /**
    * Appends the next subscribe-order page. It sends the current pageIndex, increments it once a
    * response arrives with ref set, and gives showOrderList only the row list. There is no onError
    * override, so failures go to ToastErrorObserver's own handling and pageIndex stays put.
    */
   public final void loadMoreByTab() {
      Map<String, Object> params = new HashMap<>(2);
      params.put("pageIndex", pageIndex);
      params.put("pageSize", 8);

      HttpUtil
          .getInstance()
          .getServiceApi()
          .getSubscribeOrders(orderTab, params)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (ref == null) {
                   return;
                }
                // Incremented before the response is null-checked, so even a null body moves the
                // page forward.
                pageIndex++;
                if (orderBeanRoot != null) {
                   List<OrderMultiItem> data = orderBeanRoot.getData();
                   if (data != null&&data.size()>0) {
                      for (OrderMultiItem item: data
                           ) {
                         if (item.getNewsBean()!=null) {
                            item.getNewsBean().setSubGoods(true);
                         }
                      }

                   }
                   // data can be null at this point and is passed to the view as is.
                   ref.get().showOrderList(data);
                }
             }
          });
   }

   /**
    * Loads a chosen page as a first load. It sets pageIndex to page, then uses the same branch
    * order as refresh: orderTab 7 sends "0" to the refund lookup and 8 sends "1". Those tabs only
    * apply when listType is neither 3 nor 2.
    */
   public void loadPage(boolean isRefresh, int page) {
      this.pageIndex = page;
      if (listType == 3) {
         loadOrdersByState(isRefresh);
      } else if (listType == 2) {
         loadOrdersByTab(isRefresh);
      } else if (orderTab == 7) {
         this.pageIndex = page;
         loadOrdersByCode("0", isRefresh);
      } else if (orderTab == 8) {
         this.pageIndex = page;
         loadOrdersByCode("1", isRefresh);
      } else {
         loadOrders(isRefresh);
      }
   }

   /**
    * Restarts at page 1 and dispatches exactly as loadPage does. isRefresh only decides whether
    * showLoading is called.
    */
   public void refresh(boolean isRefresh) {
      pageIndex = 1;
      if (listType == 3) {
         loadOrdersByState(isRefresh);
      } else if (listType == 2) {
         loadOrdersByTab(isRefresh);
      } else if (orderTab == 7) {
         loadOrdersByCode("0", isRefresh);
      } else if (orderTab == 8) {
         loadOrdersByCode("1", isRefresh);
      } else {
         loadOrders(isRefresh);
      }
   }

   /**
    * The load-more counterpart of loadOrders: the same getOrdersByState request, then pageIndex is
    * incremented and the row list goes to showOrderList. Unlike loadMoreByTab, it does not mark
    * rows with setSubGoods.
    */
   public final void loadMoreOrders() {
      Map<String, Object> params = new HashMap<>();
      params.put("pageIndex", pageIndex);
      params.put("pageSize", 8);

      HttpUtil
          .getInstance()
          .createMallApi()
          .getOrdersByState(orderTab, params)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (ref == null) {
                   return;
                }
                pageIndex++;
                if (orderBeanRoot != null) {
                   List<OrderMultiItem> data = orderBeanRoot.getData();
                   ref.get().showOrderList(data);
                }
             }
          });
   }

   // Turns each order into a title row, one row per goods item and a summary row
   public ObservableTransformer<OrderBeanRoot, ResponseBean<List<OrderMultiItem>>> responseMapper = upstream -> upstream
       .map(orderBeanRoot -> {

          // Builds a new response that carries over the state and, when present, the pagination.
          // If pagination is null, the new bean keeps its default.
          ResponseBean<List<OrderMultiItem>> listResponseBean = new ResponseBean<>();
          listResponseBean.setState(orderBeanRoot.getState());
          if (orderBeanRoot.getPagination()!=null) {
             listResponseBean.setPagination(orderBeanRoot.getPagination());
          }

          List<OrderMultiItem> orderMultiItems = new ArrayList<>();
          // getData() is iterated directly, so the response must contain a data list. An order
          // with n goods items yields 2 + n rows. For example, items with quantities 1 and 3
          // become ITEM_TOP, two ITEM_MIDDLE rows and ITEM_BOTTOM, four rows in all, with
          // shopGoodsNum 4 on the bottom row.
          for (OrderBeanRoot.DataBean b : orderBeanRoot.getData()) {
             OrderListBean oo = new OrderListBean();
             oo.setListType(0);
             // Falls back to the merchant name and id only when shopName or shopSid is null.
             oo.setShopName(b.shopName==null?b.getMerchantName():b.shopName);
             oo.setShopId(b.shopSid==null?b.getMerchantSid():b.shopSid);
             oo.setOrderState(b.getOrderState());
             oo.setRefundState(b.getRefundState()); // 售后
             oo.setOrderId(b.getOrderId());
             oo.refundStateDesc = b.getRefundStateDesc();
             oo.setPurchaseType(b.getPurchaseType());
             oo.setCouponType(b.getCouponType());
             oo.setCouponAmount(b.getCouponAmount());
             oo.setRefundTypeDesc(b.getRefundTypeDesc());
             oo.setCouponShippingFee(b.getCouponShippingFee());
             oo.setGroupHead(b.isGroupHead());
             oo.setOrderStateDesc(b.getOrderStateDesc());
             oo.setSpus(b.getSpus());
             oo.setViewInvitation(b.isViewInvitation());
             oo.setViewPhoneReserve(b.isViewPhoneReserve());
             oo.setInvitePeopleNum(b.getInvitePeopleNum());
             oo.setOrderType(b.getOrderType());
             // The header takes its type from the first goods item; with no goods the type is left
             // unset.
             if (b.getSpus()!=null&&b.getSpus().size()>0) {
                oo.setType(b.getSpus().get(0).getType());
             }

             orderMultiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_TOP, oo));

             // refundId is overwritten for each goods item, so the summary row gets the last
             // item's refundId, or the initial value when there are no items.
             String refundId = "";
             int sum = 0;
             // A null goods list is treated as empty, which leaves only the header and summary
             // rows for that order.
             for (SpusBean s : b.getSpus() == null ? new ArrayList<SpusBean>() : b.getSpus()) {
                OrderListBean o = new OrderListBean();

                o.setGoodsPic(s.getImagePath());
                o.setGoodsName(s.getTitle()); // 商品名称
                o.setType(s.getType());

                o.setGoodsNum(s.getNumber());
                o.setGoodsId(s.getSpuSid()); // id
                o.setGoodsGuiGe(s.getName());
                o.setOrderId(b.getOrderId());
                o.setBenefit(s.getBenefit());
                o.setGroupBuying(b.isGroupBuying());
                o.setLimitBuying(s.isLimitBuying());
                o.setLimitActivityId(s.getLimitActivityId());
                o.setLimitAdvanceTime(s.getLimitAdvanceTime());
                o.setLimitEndTime(s.getLimitEndTime());
                o.setLimitMax(s.getLimitMax());
                o.setLimitStartTime(s.getLimitStartTime());
                o.setLimitSellingPrice(s.getLimitSellingPrice());
                o.setUnitPrice(s.getUnitPrice());
                o.setBenefitNumber(s.getBenefitNumber());
                o.setPurchaseType(b.getPurchaseType());
                o.setBenefitScore(s.getBenefitScore());
                // Each goods row carries the whole order's real amount as its total price, not a
                // per-item total.
                o.setTotalPrice(b.getRealAmount());
                o.setRegularPrice(s.getRegularPrice());
                o.setEmployeePrice(s.getEmployeePrice());
                o.setSellingPrice(s.getSellingPrice());
                o.refundStateDesc = s.refundStateDesc;
                o.refundStateCode = s.refundStateCode;
                o.refundNumber = s.refundNumber;
                o.drawbackEnable = s.drawbackEnable;
                o.afterSalesdrawbackEnable = s.afterSalesdrawbackEnable;
                o.refundId = s.refundId; // 退款单id ，售后
                o.setGoodsAmout(s.getAmount());
                o.setEnableRefundNumber(s.getEnableRefundNumber());

                refundId = s.refundId;
                o.setOverseas(s.isOverseas());

                o.setStepPriceTag(s.isStepPriceTag());

                o.setOrderState(b.getOrderState());
                o.setOrderType(b.getOrderType());
                sum += s.getNumber();
                // pickDisplayPrice chooses between the selling and employee prices; the rule for
                // which one wins lives there.
                o.price = ShoppingCartBiz.pickDisplayPrice(s.getSellingPrice(), s.getEmployeePrice());
                o.skuSid = s.skuSid;

                o.setCouponType(b.getCouponType());
                o.setCustomerServicePhone(b.getCustomerServicePhone());
                o.setCouponAmount(b.getCouponAmount());
                o.setCouponShippingFee(b.getCouponShippingFee());
                o.setOrderId(b.getOrderId());
                o.setIsComment(b.getIsComment());
                o.setSpus(b.getSpus());
                o.setSpuSid(s.getSpuSid());
                o.setSubOrderType(b.getSubOrderType());
                o.setShopName(b.shopName==null?b.getMerchantName():b.shopName);
                orderMultiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_MIDDLE, o));
             }

             OrderListBean order = new OrderListBean();

             // With exactly one goods item, the summary row also copies that item's name, spec,
             // picture, unit price, ids and quantity, so it can act for the single item. With zero
             // or several items it takes the order-level enableRefundNumber instead.
             if (b.getSpus() != null && b.getSpus().size() == 1) {
                SpusBean spusBean = b.getSpus().get(0);
                order.setGoodsName(spusBean.getTitle());
                order.setGoodsGuiGe(spusBean.getName());
                order.setGoodsPic(spusBean.getImagePath());
                order.setOverseas(spusBean.isOverseas());
                order.setEnableRefundNumber(spusBean.getEnableRefundNumber());
                order.setUnitPrice(spusBean.getUnitPrice());
                order.skuSid = spusBean.skuSid;
                order.setSpuSid(spusBean.getSpuSid());
                order.setGoodsNum(spusBean.getNumber());
             } else {
                order.setEnableRefundNumber(b.getEnableRefundNumber());
             }
             order.setOrderId(b.getOrderId());
             order.setOrderState(b.getOrderState());
             order.setRefundState(b.getRefundState()); // 售后
             order.setYunfei(b.getShippingFee()); // 运费
             // The sum of getNumber() over every goods row of this order.
             order.setShopGoodsNum(sum); // 总数
             order.setGroupBuying(b.isGroupBuying());
             order.setTotalPrice(b.getRealAmount());
             if (b.getSpus()!=null&&b.getSpus().size()>0) {
                order.setType(b.getSpus().get(0).getType());
             }
             order.setPurchaseType(b.getPurchaseType());
             order.refundAmount = b.refundAmount;
             order.drawbackEnable = b.isDrawbackEnable();
             order.transportCompany = b.getTransportCompany(); // 物流
             order.transportId = b.getTransportId(); // 物流
             order.setBenefit(b.getBenefit());

             order.transportCompanys = b.getTransportCompanys(); // 多物流
             order.transportIds = b.getTransportIds(); // 多物流

             order.refundId = refundId;
             order.name = b.getName();
             order.phone = b.getPhone();

             order.refundStateDesc = b.getRefundStateDesc();
             // Converted to its string form by concatenation.
             order.refundNumber = b.getRefundNumber() + "";
             order.refundIng = b.isRefundIng();
             order.setGroupHead(b.isGroupHead());
             order.setOrder(b.isOrder());

             order.setCouponType(b.getCouponType());
             order.setCouponAmount(b.getCouponAmount());
             order.setCouponShippingFee(b.getCouponShippingFee());
             order.setCustomerServicePhone(b.getCustomerServicePhone());
             order.setSpus(b.getSpus());
             order.setIsComment(b.getIsComment());
             order.setOrderExtends(b.getOrderExtends());
             order.setSureReceiveEnable(b.isSureReceiveEnable());
             order.setPickUpSerialNumber(b.getPickUpSerialNumber());
             order.setPickUpTime(b.getPickUpTime());
             order.setShowPickUpDetail(b.isShowPickUpDetail());
             order.setShowPickUpStore(b.isShowPickUpStore());
             order.setShowUseAtStore(b.isShowUseAtStore());

             order.setSubOrderType(b.getSubOrderType());
             order.setShowOrderCouponRefund(b.isShowOrderCouponRefund());
             order.setShopName(b.shopName==null?b.getMerchantName():b.shopName);
             order.setShopId(b.shopSid==null?b.getMerchantSid():b.shopSid);
             order.setViewInvitation(b.isViewInvitation());
             order.setViewPhoneReserve(b.isViewPhoneReserve());
             order.setInvitePeopleNum(b.getInvitePeopleNum());
             // The summary row closes the order; the next order's header follows it directly in
             // the flat list.
             orderMultiItems.add(new OrderMultiItem(OrderMultiItem.ITEM_BOTTOM, order));
          }

          listResponseBean.setData(orderMultiItems);
          return listResponseBean;
       });

   /**
    * The first-page load for the default case: getOrdersByState with orderTab, 8 per page.
    * Threading comes from RxUtils.applySchedulers() rather than the explicit scheduler chain the
    * other methods use.
    */
   public final void loadOrders(final boolean isRefresh) {
      Map<String, Object> params = new HashMap<>(2);
      params.put("pageIndex", pageIndex);
      params.put("pageSize", 8);
      if (!isRefresh && ref != null) {
         ref.get().showLoading();
      }

      HttpUtil
          .getInstance()
          .createMallApi()
          .getOrdersByState(orderTab, params)
          .compose(RxUtils.applySchedulers())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             // Prints the stack trace, then reports onLoadFailed to the view.
             @Override
             public void onError(Throwable e) {
                e.printStackTrace();
                if (ref != null) {
                   ref.get().onLoadFailed();
                }
             }

             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                StringUtils.wrap(orderBeanRoot).toString();
                if (ref == null) {
                   return;
                }
                if (orderBeanRoot != null) {
                   ref.get().onOrderListResponse(orderBeanRoot);
                }
             }
          });
   }

   /**
    * The load-more counterpart of loadOrdersByState, sending orderTab again as orderState with the
    * current pageIndex. pageIndex advances only when the response is non-null and ref is set,
    * whereas loadMoreByTab advances before its null check.
    */
   public final void loadMoreByState() {
      Map<String, Object> parmas = new HashMap<>(3);
      parmas.put("orderState", orderTab);
      parmas.put("pageIndex", pageIndex);
      parmas.put("pageSize", 8);

      HttpUtil
          .getInstance()
          .getServiceApi()
          .getPurchaseOrders(parmas)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (orderBeanRoot != null) {
                   List<OrderMultiItem> data = orderBeanRoot.getData();
                   StringUtils.wrap(data).toString();
                   if (ref == null) {
                      return;
                   }
                   pageIndex++;
                   ref.get().showOrderList(data);
                }
             }
          });
   }

   /**
    * Fetches a further page using the load-more method that matches each first-page call. orderTab
    * 7 or 8 is checked before listType here, so those tabs stop paging even when listType is 3 or
    * 2.
    */
   public void reload() {
      if (orderTab == 7 || orderTab == 8) {
         if (ref != null) {
            // Shows a null list without making a request, so the refund lookup never loads beyond
            // the page fetched by loadPage or refresh.
            ref.get().showOrderList((List) null);
         }
         return;
      }

      if (listType == 3) {
         loadMoreByState();
      } else if (listType == 2) {
         loadMoreByTab();
      } else {
         loadMoreOrders();
      }
   }

   /**
    * The refund lookup for orderTab 7 and 8. The callers pass find as "0" or "1", and pageIndex is
    * sent with a page size of 10 rather than 8. Results still go through responseMapper and
    * replace the view's list, and pageIndex is not advanced.
    */
   public final void loadOrdersByCode(String find, final boolean isRefresh) {
      if (!isRefresh && ref != null) {
         ref.get().showLoading();
      }

      HttpUtil
          .getInstance()
          .createMallApi()
          .getSingleRefunds(find, pageIndex, 10)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(responseMapper)
          .subscribe(new ToastErrorObserver<ResponseBean<List<OrderMultiItem>>>() {
             @Override
             public void onError(Throwable e) {
                if (ref != null) {
                   ref.get().onLoadFailed();
                }
             }

             @Override
             public void onNext(ResponseBean<List<OrderMultiItem>> orderBeanRoot) {
                if (ref == null) {
                   return;
                }
                if (orderBeanRoot != null) {
                   ref.get().onOrderListResponse(orderBeanRoot);
                }
             }
          });
   }

}
