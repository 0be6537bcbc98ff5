/*
 * Loads the wallet's account-detail list page by page for a list activity. setLoading restarts at
 * page 1 and appends the result. It inserts a single type-0 item when that page is empty. start
 * requests the page held in pageIndex and hands it to refreshData. Both calls share params and
 * pageIndex, so each non-empty first page and each start result moves pageIndex on by one. A
 * response whose code is not 200 shows its message as a toast and then counts as an empty list.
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

public class WalletDetailPresenter extends ActivityPresenter{
    /**
     * The whole map is serialized with JsonParse.crateMapJson on every request; this class writes
     * only "pageIndex", and writes it again before each call.
     */
    public Map params = new HashMap();
    /**
     * Next page to request. Example: setLoading sets it to 1, and a non-empty first page raises it
     * to 2. The following start then sends pageIndex 2 and raises it to 3.
     */
    public int pageIndex;
    public WalletDetailPresenter(BaseListActivity activity) {
        super(activity);
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // Both the counter and the map entry are reset, because the request body is built from
        // params, not from pageIndex.
        pageIndex =1;
        params.put("pageIndex",1);
        HttpUtil.getInstance().getMainApi().getAccountDetails(JsonParse.crateMapJson(params))
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        // The loading dialog appears only for a non-pull load, and only once the
                        // request is subscribed.
                        if (!isPullRefresh){
                            activity.showLoading();
                        }
                    }
                })
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<FundingBean>>, List<FundingBean>>() {
                    @Override
                    public List<FundingBean> apply(ResponseBean<List<FundingBean>> t) throws Throwable {
                        // After the toast, a non-200 code becomes an empty list, so onNext still
                        // runs and takes the empty-page branch.
                        if(t.getCode() == 200) {
                            return t.getData();
                        }else{
                            ToastUtil2.showToastText(t.getMessage());
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new BaseListActivitySubscriber<List<FundingBean>>(isPullRefresh,activity) {
                    @Override
                    public void onNext(List<FundingBean> t) {
                        // An empty first page appends one FundingBean(0) and leaves pageIndex at
                        // 1. Real rows are tagged item type 1, which sets them apart from that
                        // type-0 item.
                        if (t.size() ==0){
                            t.add(new FundingBean(0));
                            activity.appendData(t);
                        }else{
                            for (FundingBean fundingBean : t){
                                fundingBean.setItemType(1);
                            }
                            activity.appendData(t);
                            pageIndex++;
                        }
                    }
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void start() {
        params.put("pageIndex",pageIndex);
        HttpUtil.getInstance().getMainApi().getAccountDetails(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<FundingBean>>, List<FundingBean>>() {
                    @Override
                    public List<FundingBean> apply(ResponseBean<List<FundingBean>> t) throws Throwable {
                        if(t.getCode() == 200) {
                            // Pages past the server's page count give an empty list. Example: with
                            // pageCount 3, a request for page 4 returns nothing, but onNext still
                            // runs.
                            if (pageIndex<=t.getPagination().getPageCount()){
                                return t.getData();
                            }else{
                                return new ArrayList<>();
                            }
                        }else{
                            ToastUtil2.showToastText(t.getMessage());
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<List<FundingBean>>() {
                    @Override
                    public void onNext(List<FundingBean> t) {
                        for (FundingBean fundingBean : t){
                            fundingBean.setItemType(1);
                        }
                        // refreshData gets the page even when it is empty, and pageIndex advances
                        // either way, so each start after the last page asks for a higher index.
                        activity.refreshData(t);
                        pageIndex++;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });

    }
}
