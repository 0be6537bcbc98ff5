/*
 * Pages through a special-agency goods listing for a SpecialAgencyView, using public filter fields
 * that every request turns into query parameters. refresh starts again from page 1 and hands the
 * whole first page to showSpecialAgency. loadNextPage advances pageIndex and passes later pages'
 * goods to showStoreyGoods. Setters and resets only change fields, and new values take effect on
 * the next refresh or loadNextPage call.
 */
package com.pribenix.taipinghuihui.ui.mallpage.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgencyList;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.mall.page.channel.SpecialAgencyView;
import app.net.observer.ToastErrorObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialAgencyPresenter extends WeakRefHolder<SpecialAgencyView> {
	/**
	 * Page last requested; refresh sets it back to 1 and loadNextPage moves it forward.
	 */
	public int pageIndex = 1;
	public String lowPrice = "";
	public String highPrice = "";
	/**
	 * Defaults to DESC, the same value resetFilters restores.
	 */
	public String sort = "DESC";
	public String order = "";
	public String specialOrganCode = "";

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setSpecialOrganCode(String specialOrganCode) {
		// Choosing another organ code also clears the price range, while order and sort are kept.
		this.specialOrganCode = specialOrganCode;
		lowPrice = "";
		highPrice = "";
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void resetPrices() {
		lowPrice = "";
		highPrice = "";
	}

	public void resetFilters() {
		order = "";
		sort = "DESC";
		lowPrice = "";
		highPrice = "";
	}

	public void refresh(boolean isFirst) {
		pageIndex = 1;
		if (!isFirst) ref.get().showLoading();
		// Filters holding empty strings are left out of the map instead of being sent blank, while
		// sort and pageIndex are always sent. With only specialOrganCode set and the other filters
		// at their defaults, the map holds specialOrganCode, sort DESC and pageIndex 1.
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(specialOrganCode)) map.put("specialOrganCode", specialOrganCode);
		if (!TextUtils.isEmpty(order)) map.put("order", order);
		if (!TextUtils.isEmpty(lowPrice)) map.put("lowPrice", lowPrice);
		if (!TextUtils.isEmpty(highPrice)) map.put("highPrice", highPrice);
		map.put("sort", sort);
		map.put("pageIndex", pageIndex);
		HttpUtil.getInstance().getServiceApi().getSpecialAgencyList(map).compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<SpecialAgencyList>>() {
					@Override
					public void onError(Throwable e) {
						// On failure the view gets both onLoadMoreStart and onRefresh, the same
						// pair a non-200 reply ends with.
						if (ref != null) {
							ref.get().onLoadMoreStart();
							ref.get().onRefresh();
						}
					}

					@Override
					public void onNext(ResponseBean<SpecialAgencyList> bean) {
						if (ref == null) return;
						ref.get().onLoadMoreStart();
						if (bean.getCode() == 200) {
							List<StoreyGoodsBean> spus = bean.getData().getSpus();
							// A 200 reply with no goods shows the empty state; otherwise the whole
							// SpecialAgencyList is passed on, not just its goods.
							if (spus == null || spus.size() == 0)
								ref.get().showEmpty();
							else ref.get().showSpecialAgency(bean.getData());
						} else ref.get().onRefresh();
					}
				});
	}

	/**
	 * pageIndex is increased before the request and rolled back on failure, so a failed page is
	 * asked for again on the next call. With pageIndex at 3, a failed request for page 4 leaves it
	 * at 3 and the following call asks for page 4 again.
	 */
	public void loadNextPage() {
		pageIndex++;
		Map<String, Object> map = new HashMap<>();
		if (!TextUtils.isEmpty(specialOrganCode)) map.put("specialOrganCode", specialOrganCode);
		if (!TextUtils.isEmpty(order)) map.put("order", order);
		if (!TextUtils.isEmpty(lowPrice)) map.put("lowPrice", lowPrice);
		if (!TextUtils.isEmpty(highPrice)) map.put("highPrice", highPrice);
		map.put("sort", sort);
		map.put("pageIndex", pageIndex);
		HttpUtil.getInstance().getServiceApi().getSpecialAgencyList(map).compose(RxUtils.applySchedulers())
				.subscribe(new ToastErrorObserver<ResponseBean<SpecialAgencyList>>() {
					@Override
					public void onError(Throwable e) {
						pageIndex--;
						super.onError(e);
					}

					@Override
					public void onNext(ResponseBean<SpecialAgencyList> bean) {
						if (ref == null) return;
						// A non-200 reply ends loading more just as an empty page does, and unlike
						// onError it keeps the advanced pageIndex.
						if (bean.getCode() == 200) {
							List<StoreyGoodsBean> spus = bean.getData().getSpus();
							if (spus == null || spus.size() == 0)
								ref.get().onLoadMoreEnd();
							else
								ref.get().showStoreyGoods(spus);
						} else ref.get().onLoadMoreEnd();
					}
				});
	}
}
