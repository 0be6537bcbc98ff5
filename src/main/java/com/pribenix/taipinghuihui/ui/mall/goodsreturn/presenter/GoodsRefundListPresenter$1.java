package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

public class GoodsRefundListPresenter$1 extends ToastErrorObserver<List<OrderMultiItem>> {
   public final GoodsRefundListPresenter presenter;
   public final boolean isFirstRefresh;

   public GoodsRefundListPresenter$1(GoodsRefundListPresenter presenter, boolean isFirstRefresh) {
      this.presenter = presenter;
      this.isFirstRefresh = isFirstRefresh;
   }

   /**
    * A first refresh ends by showing the empty layout; any other load ends by closing the loading
    * indicator.
    */
   public void onComplete() {
      if(isFirstRefresh) {
         GoodsRefundListPresenter.getView(presenter).showEmpty();
      } else {
         GoodsRefundListPresenter.getView(presenter).dismissLoading();
      }
   }

   public void onError(Throwable e) {
      LogUtils2.logDebug(new StringBuilder().append("Order Error:").append(e.getMessage()).toString());
      if(isFirstRefresh) {
         GoodsRefundListPresenter.getView(presenter).showEmpty();
      } else {
         // Outside the first refresh, a failure arms a retry that reloads as a non-first load.
         GoodsRefundListPresenter.getView(presenter).setOnRetryListener(new EmptyLayout.OnRetryListener() {
            public void onRetry() {
               presenter.loadOrders(false);
            }
         });
      }
   }

   public void onNext(List<OrderMultiItem> list) {
      // An empty result gets one placeholder row of type 3, so the list shows a row instead of
      // nothing.
      if(list.size() == 0) {
         list.add(new OrderMultiItem(3, new OrderListBean()));
         GoodsRefundListPresenter.getView(presenter).showData(list);
      } else {
         GoodsRefundListPresenter.getView(presenter).showData(list);
         // After a filled first page, the next page to fetch is page 2.
         GoodsRefundListPresenter.setPage(presenter, 2);
      }
   }
}
