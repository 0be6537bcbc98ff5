/*
 * Loads a product's comments ten per page and hands them to a list fragment. getData restarts at
 * page 1, and getMoreData requests whatever page the previous batch left. Both send the same
 * shared map, refilled by getRequestParams with page, productId and type, so setProductId (and
 * setType when needed) must come before getData. A response code other than 200 shows its message
 * as a toast and becomes an empty list.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.functions.Func1;

public class GoodsCommentPresenter extends BaseListFragmentPresenter {

    /**
     * Next page to request; 1 for a fresh load, then 2 after a non-empty first page, and one
     * higher after each getMoreData batch.
     */
    int page = 0;
    private String productId;
    private int type = 0;
    /**
     * One map is reused for every request; getRequestParams overwrites the same four keys each
     * time, so it never grows past them.
     */
    private Map map = new HashMap();

    public GoodsCommentPresenter(BaseListFragment baseListFragment) {
        super(baseListFragment);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public void getData(final boolean isPullRefresh) {


        // Reset happens before the productId check, so an early return still leaves page at 1.
        page = 1;

        // No request is made and the loading view is never shown, so the fragment's current
        // content stays as it was.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.showToast("the product id is null");
            return;
        }

        HttpUtil.getInstance().getApiService().commentBodys(productId, getRequestParams(map))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    if (!isPullRefresh)
                        mView.showLoading();
                })
                .map(new Func1<ResponseBean<List<CommentBodyBean>>, List<CommentBodyBean>>() {
                    @Override
                    public List<CommentBodyBean> call(ResponseBean<List<CommentBodyBean>> listResponseBean) {
                        // observeOn comes before map, so this check and its toast run on the main
                        // thread; an error code turns into an empty list that onNext treats like
                        // no comments.
                        if (listResponseBean.getCode() == 200)
                            return listResponseBean.getData();
                        else {
                            ToastUtil.showToast(listResponseBean.getMessage());
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribe(new BaseListFragmentSubscriber<List<CommentBodyBean>>(isPullRefresh, mView) {
                    @Override
                    public void onNext(List<CommentBodyBean> list) {

                        // An empty result becomes one CommentBodyBean built with 0, while real
                        // comments get item type 1, so the list shows a single entry of its own
                        // type. page stays 1 in this case, so a following getMoreData asks for
                        // page 1 again.
                        if (list.size() == 0) {
                            list.add(new CommentBodyBean(0));
                            mView.loadData(list);
                        } else {
                            //设置类型
                            for (CommentBodyBean data : list) {
                                data.setItemType(1);
                            }

                            mView.loadData(list);
                            page++;
                        }
                    }

                });

    }

    @Override
    public void getMoreData() {
        // Unlike getData there is no loading view and no empty-list placeholder; an empty batch is
        // passed straight to loadMoreData.
        HttpUtil.getInstance().getApiService().commentBodys(productId, getRequestParams(map))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<ResponseBean<List<CommentBodyBean>>, List<CommentBodyBean>>() {
                    @Override
                    public List<CommentBodyBean> call(ResponseBean<List<CommentBodyBean>> listResponseBean) {
                        if (listResponseBean.getCode() == 200)
                            return listResponseBean.getData();
                        else {
                            ToastUtil.showToast(listResponseBean.getMessage());
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribe(new BaseSubscriber<List<CommentBodyBean>>() {
                    @Override
                    public void onNext(List<CommentBodyBean> list) {
                        //设置类型
                        for (CommentBodyBean data : list) {
                            data.setItemType(1);
                        }

                        mView.loadMoreData(list);
                        // Advances even when the batch is empty.
                        page++;
                    }
                });
    }

    /**
     * First load for product "p" with type 0 sends pageIndex 1, pageSize 10, productId "p", type 0
     * as a JSON body.
     */
    private RequestBody getRequestParams(Map map) {
        map.put("pageIndex", page);
        map.put("pageSize", 10);
        map.put("productId", productId);
        map.put("type", type);
        return JsonParse.crateMapJson(map);
    }
}
