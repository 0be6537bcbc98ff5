/*
 * Loads the paged list of collage entries in the GROUPING state, 10 per page, for
 * PayCollageSucActivity, and loads one member's order detail for a group. setLoadingState fetches
 * a page and hands it to setItems, with the first entry typed as a header, while loadData fetches
 * the following page and hands it to showDataOrEmpty, with every entry typed as plain. The two
 * share pageIndex: a pull-refresh resets it to 1, and load-more increments it and undoes the
 * increment when the request fails.
 */
package com.pribenix.taipinghuihui.ui.mine.collage.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mine.collage.PayCollageSucActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.mine.collage.base.CollageDetailBasePresenter;
import app.net.observer.ToastErrorObserver;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayDetailPresenter extends CollageDetailBasePresenter {
    public PayCollageSucActivity activity;
    /**
     * The 1-based page most recently requested, shared by the refresh and load-more paths.
     */
    public int pageIndex = 1;
    public PayDetailPresenter(PayCollageSucActivity activity) {
        super(activity);
        this.activity = activity;
    }

    //头部item处理
    public final List<CollageListEntity> assignHeaderItemType(List<CollageListEntity>
                                                           entityList) {
        // Null or empty lists are returned as they came. For example, a list of three entries gets
        // item types 0, 1 and 1, so only the first entry is marked as the header.
        if (entityList != null && entityList.size() > 0) {
            for (int i = 0; i < entityList.size(); i++) {
                if (i == 0) {
                    entityList.get(i).setItemType(0);
                } else {
                    entityList.get(i).setItemType(1);
                }
            }
        }
        return entityList;
    }

    @Override
    public void setLoadingState(final boolean isPullRefresh) {
        // Only a pull-refresh goes back to page 1. The non-refresh path, used for the first load
        // and for retry, asks for whatever page pageIndex already holds.
        if (isPullRefresh) {
            pageIndex = 1;
        }
        // The parameters are the current page, a fixed page size of 10 and the GROUPING filter;
        // the initial capacity of 3 matches these three entries.
        Map<String,Object> param = new HashMap<>(3);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        param.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getCollageList(param)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        // The empty state is shown at subscription only for non-refresh loads, so
                        // a pull-refresh leaves the screen as it is while its own refresh
                        // indicator runs.
                        if (!isPullRefresh){
                            activity.showEmpty();
                        }
                    }
                }).subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
            @Override
            public void onError(Throwable e) {
                // A failed pull-refresh only ends the refresh indicator. Any other failed load
                // shows a network-error state whose retry repeats a non-refresh load for the same
                // pageIndex.
                if (isPullRefresh){
                    activity.finishRefresh();
                }else{
                    activity.showNetError(new EmptyLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            setLoadingState(false);
                        }
                    });
                }
            }

            @Override
            public void onNext(ResponseBean<List<CollageListEntity>> listResponseBean) {
                // A non-empty page is typed with the header first and passed to setItems. The
                // refresh path then ends the indicator and the other path reveals the content.
                if (listResponseBean.getData().size() > 0){
                    activity.setItems(assignHeaderItemType(listResponseBean.getData()));
                    if (isPullRefresh) {
                        activity.finishRefresh();
                    }else{
                        activity.showContent();
                    }
                }else{
                    // An empty page leaves the items untouched and calls both showContent and
                    // finishRefresh, which covers either way in.
                    activity.showContent();
                    activity.finishRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The page is advanced before the request and rolled back if the request fails, so a
        // retry asks for the same page.
        pageIndex++;
        Map<String,Object> param = new HashMap<>(3);
        param.put("pageIndex", pageIndex);
        param.put("pageSize", 10);
        param.put("groupTypeEnum", "GROUPING");
        HttpUtil.getInstance().createMallApi().getCollageList(param)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CollageListEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        pageIndex--;
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<List<CollageListEntity>> listResponseBean) {
                        // The data is typed as plain items and passed, together with the fixed
                        // empty-state text, to showDataOrEmpty, which decides between showing the
                        // rows and showing the text.
                        if (listResponseBean!=null) {
                            activity
                                    .showDataOrEmpty(assignPlainItemType(listResponseBean.getData()),
                                            "--明天再看看 每天有新货--");
                        }

                    }
                });
    }

    /**
     * Marks every entry with item type 1. Unlike assignHeaderItemType, no entry is kept as type 0.
     * Null or empty lists are returned as they came.
     */
    public final List<CollageListEntity> assignPlainItemType(List<CollageListEntity> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setItemType(1);
            }
        }
        return list;
    }

    /**
     * Errors are only printed, so a failed request leaves the screen as it was.
     */
    public void loadOrderDetail(String memberId, String groupId) {
        HttpUtil.getInstance().createMallApi().getGroupUserSpuDetail(memberId, groupId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<MineOrderDetail>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<MineOrderDetail> mineOrderDetailResponseBean) {
                        // A non-200 code is dropped before the data is read, and the activity is
                        // bound only when both the data and the activity are present.
                        if (mineOrderDetailResponseBean.getCode() != 200) {
                            return;
                        }
                        if (mineOrderDetailResponseBean.getData() != null&&activity!=null) {
                            activity.bindOrderDetail(mineOrderDetailResponseBean.getData());
                        }
                    }
                });
    }
}
