/*
 * Loads product comments for a CommentView2 held through a weak reference. loadCommentCounts fills
 * the filter tabs with per-category totals, loadComments fetches page 1 of a filtered list, and
 * loadMoreComments fetches later pages. The two list loaders share the page field, and
 * buildRequestBody reads it, so page must be set before the body is built. Inside map, non-200
 * replies are toasted and turned into empty lists, so the observers only ever receive lists.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.presenter;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentInnerTopBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentTopBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.weakref.WeakRefHolder;
import app.net.observer.ToastErrorObserver;
import app.ui.coins.CommentView2;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommentPresenter extends WeakRefHolder<CommentView2> {
    /**
     * Current comment page; loadComments sets it to 1, loadMoreComments raises it, and it is
     * lowered again when that request fails.
     */
    public int page = 1;

    public void loadCommentCounts(String collageId) {
        HttpUtil.getInstance().getMainApi().getProductCommentStatic(collageId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CommentTopBean>>() {
                    @Override
                    public void onNext(ResponseBean<CommentTopBean> bean) {
                        // Only a 200 reply updates the view; other codes are dropped without any
                        // message.
                        if (bean.getCode() == 200) {
                            CommentTopBean data = bean.getData();
                            List<CommentInnerTopBean> mComment = new ArrayList<>();
                            // Five tabs with ids 0 to 4, each carrying its count from the summary;
                            // only tab 0 starts selected.
                            mComment.add(new CommentInnerTopBean(0, "全部", data.getProductCommentCount(), true));
                            mComment.add(new CommentInnerTopBean(1, "好评", data.getGoodCommentCount(), false));
                            mComment.add(new CommentInnerTopBean(2, "中评", data.getMiddleCommentCount(), false));
                            mComment.add(new CommentInnerTopBean(3, "差评", data.getBadCommentCount(), false));
                            mComment.add(new CommentInnerTopBean(4, "有图", data.getPicCommentCount(), false));

                            // Checks that ref is set and that the referenced view is still alive.
                            if (ref != null && ref.get() != null) {
                                ref.get().showTopComments(mComment);
                            }
                        }

                    }
                });
    }

    /**
     * Builds a JSON body holding page, a page size of 10, the product id and the filter type. page
     * is read from the field at call time, which is why callers change page first.
     */
    public final RequestBody buildRequestBody(int type, String collageId) {
        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("pageIndex", page);
        paramMap.put("pageSize", 10);
        paramMap.put("productId", collageId);
        paramMap.put("type", type);
        return JsonParse.crateMapJson(paramMap);
    }

    public void loadComments(int type, String collageId, boolean isShowLoading) {
        // page is reset before the empty-id check, so even a call with no id leaves page at 1.
        page = 1;
        if (TextUtils.isEmpty(collageId)) {
            return;
        }
        // The loading dialog appears only when isShowLoading is false.
        if (!isShowLoading) {
            ref.get().showLoadingDialog();
        }
        HttpUtil.getInstance().getMainApi().listProductCommentsByProduct(collageId, buildRequestBody(type, collageId))
                .compose(RxUtils.applySchedulers())
                .map(bean -> {
                    if (bean.getCode() == 200)
                        return bean.getData();
                    else {
                        ToastUtil2.showToastText(bean.getMessage());
                        // A non-200 reply becomes an empty list, which onNext then turns into a
                        // single placeholder item.
                        return new ArrayList<CommentBodyBean>();
                    }
                })
                .subscribe(new ToastErrorObserver<List<CommentBodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (ref != null) {
                            ref.get().hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onNext(List<CommentBodyBean> list) {
                        if (ref != null) {
                            ref.get().hideLoadingDialog();
                            // An empty result is replaced by one CommentBodyBean built with 0, so
                            // the view receives one entry. Real comments are all marked with item
                            // type 1.
                            if (list.size() == 0) {
                                list.add(new CommentBodyBean(0));
                            } else {
                                for (CommentBodyBean bean : list) {
                                    bean.setItemType(1);
                                }
                            }
                            ref.get().appendComments(list);

                        }
                    }
                });

    }

    public void loadMoreComments(int type, String collageId) {
        // Page grows before the request and goes back when it fails.
        page++;
        // Captured so that a rollback undoes only this call's increment. For example, if page goes
        // from 2 to 3 here and loadComments resets it to 1 before the failure arrives, page no
        // longer equals 3 and stays at 1.
        final int requestedPage = page;
        HttpUtil.getInstance().getMainApi().listProductCommentsByProduct(collageId, buildRequestBody(type, collageId))
                .compose(RxUtils.applySchedulers())
                .map(bean -> {
                    if (bean.getCode() == 200)
                        return bean.getData();
                    else {
                        // Besides the toast, a non-200 reply rolls page back and yields an empty
                        // list, so showComments gets nothing to add.
                        ToastUtil2.showToastText(bean.getMessage());
                        if (page == requestedPage) {
                            page--;
                        }
                        return new ArrayList<CommentBodyBean>();
                    }
                })
                .subscribe(new ToastErrorObserver<List<CommentBodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == requestedPage) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(List<CommentBodyBean> list) {
                        // Each loaded comment is marked with item type 1 before it is shown; an
                        // empty list is passed on without a placeholder.
                        for (CommentBodyBean bean : list) {
                            bean.setItemType(1);
                        }
                        if (ref != null) {
                            ref.get().showComments(list);
                        }

                    }
                });
    }
}
