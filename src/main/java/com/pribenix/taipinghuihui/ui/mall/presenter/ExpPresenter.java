/*
 * Pages through exchangeable goods from getExpAllowedGoods, ten per page, for a view reached
 * through ref. loadFirstPage restarts at page 1 and shows either the results or the empty state.
 * loadNextPage increments the shared pageNum and then asks for that page. Failed requests on both
 * paths call onLoadMore.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.ui.mall.bean.CanExpGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.mall.CanExpGoodsView;

/**
 * 可兑换商品页面的presenter
 */
public class ExpPresenter extends WeakRefHolder<CanExpGoodsView> {

	/**
	 * Shared page counter. It starts at 1, loadFirstPage resets it, and loadNextPage raises it by
	 * one before each request, so the third page is asked for on the second loadNextPage.
	 */
	public int pageNum = 1;

	public void loadFirstPage(final boolean isFrefreshing){
		pageNum = 1;
		// A refresh skips showLoading, and onNext or onError still calls hideLoading.
		if (!isFrefreshing)
			ref.get().showLoading();
		HttpUtil.getInstance().createMallApi()
				.getExpAllowedGoods(pageNum, 10)
				.compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<CanExpGoodsBean>() {
					@Override
					public void onError(Throwable e) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();
						ref.get().onLoadMore();
					}

					@Override
					public void onNext(final CanExpGoodsBean responseBean) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();

						// A 200 reply with items goes to appendCanExp, and one without items shows
						// the empty state. Other codes call onLoadMore.
						if (responseBean.getCode() == 200) {
							if (responseBean.getData() != null && responseBean.getData().size() > 0) {
								ref.get().appendCanExp(responseBean);
							} else {
								ref.get().showEmpty();
							}
						} else {
							ref.get().onLoadMore();
						}
					}
				});
	}

	public void loadNextPage() {
		pageNum++;
		HttpUtil.getInstance().createMallApi()
				.getExpAllowedGoods(pageNum, 10)
				.compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<CanExpGoodsBean>() {

					@Override
					public void onError(Throwable e) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();
						ref.get().onLoadMore();

					}

					@Override
					public void onNext(CanExpGoodsBean responseBean) {
						if (ref == null) {
							return;
						}
						// Any page after the first that is empty or not 200 ends with showNoMore.
						if (responseBean.getCode() == 200) {
							if (responseBean.getData() != null && responseBean.getData().size() > 0) {
								ref.get().showCanExp(responseBean);
							} else {
								ref.get().showNoMore();
							}
						} else{
							ref.get().showNoMore();
						}
					}
				});
	}
}
