/*
 * Drives the group-buy list and order header of MyCollageDetailActivity. setLoadingState and
 * loadData both call getCollageList with pageSize 10 and groupTypeEnum "GROUPING", and they share
 * pageIndex. The first replaces the list through setItems and handles the refresh, content and
 * network-error states. The second advances the page and hands the result to showDataOrEmpty. Each
 * entry gets an item type before it reaches the activity, and loadOrderDetail fills the header
 * separately through detailActivity.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import app.mine.collage.base.CollageDetailBasePresenter;
import app.net.observer.ToastErrorObserver;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageDetailActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class MineDetailPresenter extends CollageDetailBasePresenter {

    /**
     * Page sent as "pageIndex"; setLoadingState resets it only on pull-to-refresh, and loadData
     * raises it before each request.
     */
    public int pageIndex = 1;
    /**
     * Keeps the concrete activity type so updateHeader can be called; list calls go through the
     * base class's activity.
     */
    public MyCollageDetailActivity detailActivity;
    public MineDetailPresenter(MyCollageDetailActivity activity) {
        super(activity);
        this.detailActivity = activity;
    }
    @Override
    public void setLoadingState(final boolean isPullRefresh) {
        // Outside pull-to-refresh the current pageIndex is reused, so a retry requests the same
        // page as before.
        if (isPullRefresh) {
            pageIndex = 1;
        }
        // Capacity of three matches the three entries put into the map.
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageIndex", pageIndex);
        params.put("pageSize",10);
        params.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance()
                .createMallApi()
                .getCollageList(params)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // For a non-pull load, showEmpty is called as soon as the request is
                        // subscribed, before any response arrives.
                        if (!isPullRefresh) {
                            activity.showEmpty();
                        }
                    }
                })
                .subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // A pull-to-refresh failure only stops the refresh indicator; any other
                        // failure shows the network-error layout.
                        if (isPullRefresh) {
                            activity.finishRefresh();
                        } else {
                            activity.showNetError(new EmptyLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry listener calls setLoadingState(false), which sends
                                    // the same request again with the current pageIndex.
                                    setLoadingState(false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> response) {
                        // A non-empty result replaces the items with typed entries, then ends
                        // whichever indicator started the load.
                        if (response.getData().size() > 0) {
                            activity.setItems(assignItemTypes(response.getData()));
                            if (isPullRefresh) {
                                activity.finishRefresh();
                            } else {
                                activity.showContent();
                            }
                        } else {
                            // On an empty result both showContent and finishRefresh are called,
                            // because either kind of load may be running.
                            activity.showContent();
                            activity.finishRefresh();
                        }
                    }
                });
    }
    /**
     * Changes the list in place and returns the same list. For three entries the types become 0,
     * 1, 1; a null or empty list is returned untouched.
     */
    public final List<CollageListEntity> assignItemTypes(List<CollageListEntity> collageListEntities) {
        if (collageListEntities != null && collageListEntities.size() > 0) {
            for (int i = 0; i < collageListEntities.size(); i++) {
                if (i == 0) {
                    collageListEntities.get(i).setItemType(0);
                } else {
                    collageListEntities.get(i).setItemType(1);
                }
            }
        }
        return collageListEntities;
    }
    @Override
    public void loadData() {
        // Moves to the next page before the request; a failure rolls it back.
        pageIndex++;
        // Captures the page this call requested so the error handler can tell whether pageIndex
        // has moved since.
        final int requestedPage = pageIndex;
        Map<String, Object> params = new HashMap<>(3);
        params.put("pageIndex", pageIndex);
        params.put("pageSize",10);
        params.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance()
                .createMallApi()
                .getCollageList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if nothing else changed the counter. If pageIndex goes
                        // from 2 to 3 here and a pull-to-refresh sets it to 1 before this request
                        // fails, 1 is not equal to 3 and the reset value stays.
                        if (pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // The base observer's error handling runs after the rollback decision.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> response) {
                        // Only a null response is skipped; its data is passed on even if null,
                        // together with the empty-state text.
                        if (response != null) {
                            activity.showDataOrEmpty(assignPlainItemTypes(response.getData()), "--明天再看看 每天有新货--");
                        }
                    }
                });
    }

    /**
     * Sets item type 1 on every entry in place; a null or empty list is returned as it came.
     */
    public final List<CollageListEntity> assignPlainItemTypes(List<CollageListEntity> collageListEntities) {
        if (collageListEntities != null && collageListEntities.size() > 0) {
            for (int i = 0; i < collageListEntities.size(); i++) {
                collageListEntities.get(i).setItemType(1);
            }
        }
        return collageListEntities;
    }
    /**
     * Independent of paging: fetches one order's detail by groupNo and buyerId for the activity
     * header.
     */
    public void loadOrderDetail(String groupNo, String buyerId) {
        HttpUtil.getInstance().createMallApi().getGroupUserSpuDetail(groupNo,buyerId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MineOrderDetail>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed here, since this override replaces the base
                        // onError.
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(ResponseBean<MineOrderDetail> result) {
                        // A non-200 code, null data or a null detailActivity leaves the header
                        // unchanged.
                        if (result.getCode() != 200)return;
                        if (result.getData()!=null) {
                            if(detailActivity!=null){
                                detailActivity.updateHeader(result.getData());
                            }

                        }

                    }
                });
    }
}
