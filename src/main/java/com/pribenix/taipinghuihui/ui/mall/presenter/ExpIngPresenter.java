/*
 * Pages through goods from getExpIngGoods, ten per page, for a view reached through ref.
 * loadFirstPage resets pageNum to 1, then sends either the first results or the empty state to the
 * view. loadNextPage advances the same pageNum before asking for that page, then reports more
 * results or showNoMore. Failures on either path go to the view's onLoadMore.
 */
package com.pribenix.taipinghuihui.ui.mall.presenter;

import com.pribenix.taipinghuihui.ui.mall.bean.ExpIngGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.mall.ExpIngGoodsView;

public class ExpIngPresenter extends WeakRefHolder<ExpIngGoodsView> {

	/**
	 * This is the page asked for last. loadFirstPage sets it to 1 and loadNextPage increments it
	 * before each request. For example, a first load followed by two next loads leaves it at 3.
	 */
	public int pageNum = 1;

	public void loadFirstPage(final boolean isFrefreshing){
		pageNum = 1;
		// When isFrefreshing is true the loading state is not shown, but the reply still calls
		// hideLoading.
		if (!isFrefreshing)
			ref.get().showLoading();
		HttpUtil.getInstance().createMallApi()
				.getExpIngGoods(pageNum, 10)
				.compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ExpIngGoodsBean>() {
					@Override
					public void onError(Throwable e) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();
						ref.get().onLoadMore();
					}

					@Override
					public void onNext(final ExpIngGoodsBean responseBean) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();

						// A 200 reply with a null or empty list counts as an empty first page. Any
						// other code is handled like a failure, through onLoadMore.
						if (responseBean.getCode() == 200) {
							if (responseBean.getData() != null && responseBean.getData().size() > 0) {
								ref.get().appendExpIng(responseBean);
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
				.getExpIngGoods(pageNum, 10)
				.compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ExpIngGoodsBean>() {
					@Override
					public void onComplete() {

					}

					@Override
					public void onError(Throwable e) {
						if (ref == null) {
							return;
						}
						ref.get().hideLoading();
						ref.get().onLoadMore();

					}

					@Override
					public void onNext(ExpIngGoodsBean responseBean) {
						// Like the first page, this handler checks ref before use.
						if (ref == null || ref.get() == null) {
							return;
						}
						// On later pages, an empty 200 reply and a non-200 code both end in
						// showNoMore.
						if (responseBean.getCode() == 200) {
							if (responseBean.getData() != null && responseBean.getData().size() > 0) {
								ref.get().showExpIng(responseBean);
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
