/*
 * Pages through the gift goods list from the service API for a StoreyGoodsView, twenty items per
 * request. loadFirstPage resets pageIndex to 1 and loadNextPage then requests whatever pageIndex
 * holds; after a successful page that is not the last, pageIndex is advanced so it names the next
 * page to fetch. The pagination page count decides between the view's showGoods, showGoodsMore and
 * showGoodsAt calls, and callbacks return early when ref or the view it holds is null.
 */
package com.pribenix.taipinghuihui.ui.index.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.index.StoreyGoodsView;

import java.util.ArrayList;
import java.util.List;

public class TaipingPresenter extends WeakRefHolder<StoreyGoodsView> {

    /**
     * Next page to request; stays 1 until a first page reports more than one page.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    /**
     * 获取数据列表
     */
    public void loadFirstPage() {
        // Reset first so a reload always asks for page 1, regardless of earlier paging.
        pageIndex = 1;
        //获取数据列表
        HttpUtil.getInstance().getServiceApi().getSendGiftGoods(pageIndex, pageSize)
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyGoodsBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // A failure is passed as an empty list at the current pageIndex rather
                        // than through clearGoods.
                        if (null != ref && null != ref.get())
                            ref.get().showGoodsAt(new ArrayList<>(), pageIndex);
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyGoodsBean>> listResponseBean) {
                        if (null == ref || null == ref.get())
                            return;

                        if (listResponseBean.getCode() == 200 && null != listResponseBean.getData()) {
                            // When the reply has no pagination object, nothing is sent to the
                            // view.
                            if (null != listResponseBean.getPagination()) {
                                // Several pages: pageIndex moves to 2 before showGoods, so the
                                // next loadNextPage fetches page 2; a single page goes to
                                // showGoodsAt with index 1 instead.
                                if (listResponseBean.getPagination().getPageCount() > 1) {
                                    pageIndex++;
                                    ref.get().showGoods(listResponseBean.getData());

                                } else {
                                    ref.get().showGoodsAt(listResponseBean.getData(), pageIndex);
                                }
                            }
                        } else {
                            // A non-200 code or null data clears the list.
                            ref.get().clearGoods();
                        }
                    }
                });
    }

    /**
     * 继续获取数据列表
     */
    public void loadNextPage() {

        // Uses pageIndex as left by the previous success; without a prior loadFirstPage it is
        // still 1.
        HttpUtil.getInstance().getServiceApi().getSendGiftGoods(pageIndex, pageSize)
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyGoodsBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (null == ref || null == ref.get())
                            return;

                        ref.get().showGoodsAt(new ArrayList<>(), pageIndex);
                    }

                    @Override
                    public void onNext(ResponseBean<List<StoreyGoodsBean>> listResponseBean) {
                        if (null == ref || null == ref.get())
                            return;

                        if (listResponseBean.getCode() == 200 && null != listResponseBean.getData()) {
                            if (null != listResponseBean.getPagination()) {
                                // Trace with pageCount 3: the request for page 2 passes 2 < 3, so
                                // pageIndex becomes 3 and showGoodsMore runs; the request for page
                                // 3 fails 3 < 3 and goes to showGoodsAt with index 3, leaving
                                // pageIndex at 3.
                                if (pageIndex < listResponseBean.getPagination().getPageCount()) {
                                    pageIndex++;
                                    ref.get().showGoodsMore(listResponseBean.getData());
                                } else {
                                    ref.get().showGoodsAt(listResponseBean.getData(), pageIndex);
                                }
                            }
                        } else {
                            // A non-200 code or null data is passed as an empty list at the
                            // current index, unlike loadFirstPage, which calls clearGoods.
                            ref.get().showGoodsAt(new ArrayList<>(), pageIndex);
                        }
                    }
                });
    }

}
