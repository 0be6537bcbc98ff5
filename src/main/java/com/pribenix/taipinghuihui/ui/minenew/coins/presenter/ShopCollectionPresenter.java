/*
 * Pages through the favourite products for a BaseListActivity, ten per page, through the shared
 * favorites request. setLoading resets page to 1, appends the result and shows a single
 * ShopCollectionBean(0) when nothing comes back; start loads the page held in page and passes it
 * to refreshData. Both map a non-200 response to an empty list after toasting its message, and
 * both advance page only when entries arrived.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.ShopCollectionBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

public class ShopCollectionPresenter extends ActivityPresenter
{
    /**
     * Next page for start; it is 0 until setLoading runs and is moved to 2 by a non-empty first
     * page.
     */
    public int page;
    
    public ShopCollectionPresenter(BaseListActivity activity)
    {
        super(activity);
    }
    
    @Override
    public void setLoading(final boolean isStartRefresh)
    {
        page = 1;
        favorites(page, 10).compose(RxUtils.applySchedulers()).
                doOnSubscribe(disposable -> {
                    // With isStartRefresh true no loading view is shown here; the flag is also
                    // passed to BaseListActivitySubscriber.
                    if (!isStartRefresh)
                        activity.showLoading();
                })
                .map(new Function<ResponseBean<List<ShopCollectionBean>>, List<ShopCollectionBean>>()
        {
            @Override
            public List<ShopCollectionBean> apply(ResponseBean<List<ShopCollectionBean>> listResponseBean)
            {
                if (listResponseBean.getCode() == 200)
                {
                    return listResponseBean.getData();
                }
                else
                {
                    ToastUtil2.showToastText(listResponseBean.getMessage());
                    // A new ArrayList, to which onNext may add the type-0 entry.
                    return new ArrayList<>();
                }
            }
        }).subscribe(new BaseListActivitySubscriber<List<ShopCollectionBean>>(isStartRefresh, activity)
        {
            @Override
            public void onNext(List<ShopCollectionBean> shopCollectionBeans)
            {
                // Example: a failed first request toasts, maps to an empty list, and appends one
                // ShopCollectionBean(0) with page left at 1; ten favourites get type 1 each, are
                // appended and move page to 2.
                if (shopCollectionBeans.size() == 0)
                {
                    shopCollectionBeans.add(new ShopCollectionBean(0));
                    activity.appendData(shopCollectionBeans);
                }
                else
                {
                    for (ShopCollectionBean shopCollectionBean : shopCollectionBeans)
                    {
                        // 设置ShopCollectionBean的类型
                        shopCollectionBean.setItemType(1);
                    }
                    activity.appendData(shopCollectionBeans);
                    page++;
                }
            }
        });
    }
    
    @Override
    public void start()
    {
        
        LogUtils2.logDebug("page:" + page);
        // Here a failed response toasts its message and yields an empty list, as in setLoading.
        favorites(page, 10).compose(RxUtils.applySchedulers()).map(new Function<ResponseBean<List<ShopCollectionBean>>, List<ShopCollectionBean>>()
        {
            @Override
            public List<ShopCollectionBean> apply(ResponseBean<List<ShopCollectionBean>> listResponseBean)
            {
                if (listResponseBean.getCode() == 200)
                {
                    final List<ShopCollectionBean> beans = listResponseBean.getData();
                    return beans;
                }
                else
                {
                    ToastUtil2.showToastText(listResponseBean.getMessage());
                    return new ArrayList<>();
                }
            }
        }).subscribe(new ToastErrorObserver<List<ShopCollectionBean>>()
        {
            @Override
            public void onNext(List<ShopCollectionBean> beans)
            {
                for (ShopCollectionBean shopCollectionBean : beans)
                {
                    shopCollectionBean.setItemType(1);
                }
                // refreshData receives the list even when empty, with no type-0 entry added,
                // unlike setLoading.
                activity.refreshData(beans);
                // The page advances only when the page had data, so an empty or failed page is
                // requested again on the next call.
                if (!beans.isEmpty())
                    page++;
            }
        });
    }
    

    /** One page of the favourite products (member/favorite/product/mylist). */
    static Observable<ResponseBean<List<ShopCollectionBean>>> favorites(int pageIndex, int pageSize) {
        // Builds the request body from the two paging values and converts it with
        // JsonParse.crateMapJson before calling listFavoriteProducts; both loading paths go
        // through here with a page size of 10.
        Map<String, Object> body = new HashMap<>();
        body.put("pageIndex", pageIndex);
        body.put("pageSize", pageSize);
        return HttpUtil.getInstance().getMainApi().listFavoriteProducts(JsonParse.crateMapJson(body));
    }
}
