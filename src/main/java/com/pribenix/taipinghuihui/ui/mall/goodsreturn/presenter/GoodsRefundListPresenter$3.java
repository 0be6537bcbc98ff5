package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.List;

/**
 * Handles a loaded further page: it appends the rows to the list, then moves the page counter
 * forward.
 */
public class GoodsRefundListPresenter$3 extends ToastErrorObserver<List<OrderMultiItem>> {
   public final GoodsRefundListPresenter presenter;

   public GoodsRefundListPresenter$3(GoodsRefundListPresenter presenter) {
      this.presenter = presenter;
   }

   public void onComplete() {
      LogUtils2.logDebug("presenter:onCompleted");
   }

   public void onNext(List<OrderMultiItem> list) {
      GoodsRefundListPresenter.getView(presenter).showMore(list);
      // The page counter is advanced only when a page arrives, so a failed page is asked for again
      // next time.
      GoodsRefundListPresenter.nextPage(presenter);
   }
}
