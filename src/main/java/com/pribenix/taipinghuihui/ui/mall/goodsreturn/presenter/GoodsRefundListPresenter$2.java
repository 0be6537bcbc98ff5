package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs on subscribe and shows the loading indicator for every load except the first refresh.
 */
public class GoodsRefundListPresenter$2 implements Consumer<Disposable> {
   public final GoodsRefundListPresenter presenter;
   public final boolean isFirstRefresh;

   public GoodsRefundListPresenter$2(GoodsRefundListPresenter presenter, boolean isFirstRefresh) {
      this.presenter = presenter;
      this.isFirstRefresh = isFirstRefresh;
   }

   public void accept(Disposable disposable) throws Throwable {
      if(!isFirstRefresh) {
         GoodsRefundListPresenter.getView(presenter).showLoading();
      }
   }
}
