/*
 * Loads pages of account funding records for a list screen. The request map and the current page
 * number are state shared between two entry points. setLoading restarts from page 1 and appends
 * results to the activity, showing the loading view unless the load came from the footer. start
 * requests whatever page pageIndex holds and passes the results to refreshData. Records from the
 * server are tagged with item type 1, while an empty first page gets a single placeholder of item
 * type 0.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.FundingBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class FundingDetailPresenter extends ActivityPresenter {
    /**
     * Sent as JSON on every request. Once set, tradeType stays in the map, and pageIndex is
     * overwritten before each call.
     */
    public Map params= new HashMap();
    /**
     * Next page to request. setLoading resets it to 1. setLoading raises it only after real
     * records arrive, whereas start raises it on every result.
     */
    public int pageIndex;
    public FundingDetailPresenter(BaseListActivity baseListActivity) {
        super(baseListActivity);
    }
    /**
     * The trade type is kept for all later loads until it is set again.
     */
    public void setTradeType(int tradeType){
        params.put("tradeType",tradeType);

    }
    @Override
    public void setLoading(boolean isFooterView) {
        // Reset to the first page so a fresh load never continues from an earlier page number.
        pageIndex=1;
        params.put("pageIndex",pageIndex);
        HttpUtil.getInstance().getMainApi().getAccountDetails(JsonParse.crateMapJson(params))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // Loads triggered from the footer skip the full-screen loading view.
                        if (!isFooterView){
                            activity.showLoading();
                        }
                    }
                })
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<FundingBean>>, List<FundingBean>>() {
                    @Override
                    public List<FundingBean> apply(ResponseBean<List<FundingBean>> listResponseBean) {
                        // A non-200 code becomes an empty list after the message is toasted, so
                        // the subscriber takes the placeholder path instead of an error path.
                        if (listResponseBean.getCode()==200) {
                            return listResponseBean.getData();
                        }else {
                            ToastUtil2.showToastText(listResponseBean.getMessage());
                            return new ArrayList<FundingBean>();
                        }
                    }
                })
                .subscribe(new BaseListActivitySubscriber<List<FundingBean>>(isFooterView,activity) {

                    // The body is empty and does not call super, so the base subscriber's own
                    // subscription handling does not run.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<FundingBean> fundingBeans) {
                        // An empty page, for example from a non-200 response, becomes a one-item
                        // list holding a FundingBean of type 0, and pageIndex is not advanced.
                        if (fundingBeans.size()==0){
                           // placeholder entry shown when there are no records
                           fundingBeans.add(new FundingBean(0));
                           activity.appendData(fundingBeans);
                        }else {
                            for (FundingBean fundingBean:fundingBeans) {
                                fundingBean.setItemType(1);
                            }
                            activity.appendData(fundingBeans);
                            // Advance only after real records, so a start call right after a first
                            // page of data asks for page 2.
                            pageIndex++;
                        }
                    }
                });
    }

    @Override
    public void start() {
        // pageIndex is used as earlier calls left it rather than reset, for example page 2 right
        // after setLoading delivered page 1.
        params.put("pageIndex",pageIndex);
        HttpUtil.getInstance().getMainApi().getAccountDetails(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<FundingBean>>, List<FundingBean>>() {
                    @Override
                    public List<FundingBean> apply(ResponseBean<List<FundingBean>> listResponseBean) {
                        if (listResponseBean.getCode()==200) {
                            // A page past the server's page count yields an empty list. For
                            // example, pageIndex 4 with pageCount 3 returns nothing to show.
                            if (pageIndex<=listResponseBean.getPagination().getPageCount()) {
                                return listResponseBean.getData();
                            }else {
                                return new ArrayList<FundingBean>();
                            }
                        }else {
                            ToastUtil2.showToastText(listResponseBean.getMessage());
                            return new ArrayList<FundingBean>();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<List<FundingBean>>() {

                    @Override
                    public void onNext(List<FundingBean> fundingBeans) {
                        for (FundingBean fundingBean:fundingBeans){
                            fundingBean.setItemType(1);
                        }
                        activity.refreshData(fundingBeans);
                        // Raised even when the list is empty, so repeated calls past the last page
                        // keep increasing it.
                        pageIndex++;
                    }
                });
    }
}
