/*
 * Loads mall categories for a CategoryView through two chained requests. loadCategories fetches a
 * first list from the service API and passes it to mergeCategories. It passes null instead on any
 * error or non-200 code. mergeCategories then fetches a second list from the mall API and shows
 * the two combined. searchCategories runs a separate keyword query whose results go to the view as
 * more categories.
 */
package com.pribenix.taipinghuihui.ui.mallpage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CategoriesBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mall.page.channel.CategoryView;
import app.net.observer.ToastErrorObserver;

import java.util.List;

public class CategoryPresenter extends WeakRefHolder<CategoryView> {
	public void loadCategories() {
		HttpUtil.getInstance().getServiceApi().getCategories("mall", 1, 1).compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
					@Override
					public void onError(Throwable e) {
						// A failed first request still runs the second one, with null standing for
						// no first list; unlike the other handlers this does not call
						// super.onError.
						mergeCategories(null);
					}

					@Override
					public void onNext(ResponseBean<List<CategoriesBean>> bean) {
						if (bean.getCode() == 200)
							mergeCategories(bean.getData());
						else
							mergeCategories(null);
					}
				});
	}

	public final void mergeCategories(List<CategoriesBean> categories) {
		// The view is told to refresh before the second request is sent, so this happens even when
		// that request later fails.
		if (ref != null && ref.get() != null)
			ref.get().onRefresh();
		HttpUtil.getInstance().createMallApi().getCategories(1, "ooo_PJ").compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// Both ref and ref.get() are checked here, so a collected view is
						// skipped.
						if (ref != null && ref.get() != null) {
							ref.get().showEmpty();
						}
					}

					@Override
					public void onNext(ResponseBean<List<CategoriesBean>> bean) {
						if (ref == null || ref.get() == null) return;
						if (bean.getCode() == 200) {
							List<CategoriesBean> data = bean.getData();
							if (data != null && data.size() > 0) {
								// When both lists have items, the second is appended onto the
								// first, so the caller's list is modified and its items come
								// first; 3 first-list items plus 2 second-list items show 5.
								if (categories != null && categories.size() > 0) {
									categories.addAll(data);
									ref.get().showCategories(categories);
								} else ref.get().showCategories(data);
							} else {
								// With no second-list items the first list is shown alone; with
								// neither list holding items, loading is hidden instead of showing
								// the empty state.
								if (categories != null && categories.size() > 0) {
									ref.get().showCategories(categories);
								} else ref.get().hideLoading();
							}
						} else ref.get().showEmpty();
					}
				});
	}

	public void searchCategories(String keyword) {
		HttpUtil.getInstance().createMallApi().getBestCategories(1, "ooo_PJ", keyword, 2, false).compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<List<CategoriesBean>>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onNext(ResponseBean<List<CategoriesBean>> bean) {
						if (ref == null || ref.get() == null) return;
						if (bean.getCode() == 200) {
							List<CategoriesBean> data = bean.getData();
							// An empty result or a non-200 code leaves the view unchanged.
							if (data != null && data.size() > 0)
								ref.get().showMoreCategories(data);
						}
					}
				});
	}
}
