/*
 * Loads the user's comment list page by page from listMyCommentDetails and feeds it to a
 * BaseListActivity. Both requests send the shared params map, whose pageIndex entry is rewritten
 * from the pageIndex field just before each call. setLoading pins the page to 1 and appends the
 * results, and shows a placeholder row when nothing comes back. start sends whatever pageIndex
 * currently holds and passes the results to refreshData. A reply with a code other than 200 shows
 * the server message and then continues as an empty list.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.base.BaseListActivitySubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBodyBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public class MyCommentPresenter extends ActivityPresenter {

    /**
     * Starts at 0, so a start() before any setLoading requests page 0; setLoading raises it only
     * after a non-empty page, while start raises it after every successful response.
     */
    public int pageIndex = 0;
    /**
     * Raw map reused across calls; only the pageIndex key is written here, so any key put into it
     * stays in every later request.
     */
    public Map params = new HashMap();

    public MyCommentPresenter(BaseListActivity activity) {
        super(activity);
    }

    @Override
    public void setLoading(boolean isPullRefresh) {
        // Resetting to 1 before the put means this request always asks for page 1, and after a
        // non-empty reply pageIndex becomes 2.
        pageIndex = 1;
        params.put("pageIndex", pageIndex);

        HttpUtil.getInstance().getMainApi().listMyCommentDetails(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // A pull-to-refresh load has its own indicator, so the full loading view
                    // appears only for loads that are not pull refreshes.
                    if (!isPullRefresh)
                        activity.showLoading();
                })
                .map(new Function<ResponseBean<List<CommentBodyBean>>, List<CommentBodyBean>>() {
                    @Override
                    public List<CommentBodyBean> apply(ResponseBean<List<CommentBodyBean>> bean) {
                        if (bean.getCode() == 200)
                            return bean.getData();
                        else ToastUtil2.showToastText(bean.getMessage());
                        // A non-200 reply becomes an empty list so that onNext still runs and the
                        // placeholder branch below handles it.
                        return new ArrayList<>();
                    }
                })
                .subscribe(new BaseListActivitySubscriber<List<CommentBodyBean>>(isPullRefresh,activity) {
                    @Override
                    public void onNext(List<CommentBodyBean> data) {
                        if (data.size() == 0) {
                            // an empty page shows a single placeholder item
                            data.add(new CommentBodyBean(0));
                            MyCommentPresenter.this.activity.appendData(data);
                        } else {
                            // Item type 1 marks real comments, as opposed to the type-0
                            // placeholder added for an empty page.
                            for (CommentBodyBean bean : data)
                                bean.setItemType(1);
                            MyCommentPresenter.this.activity.appendData(data);
                            // Only a non-empty page advances the counter, for example from 1 to 2.
                            pageIndex++;
                        }
                    }
                });
    }

    @Override
    public void start() {
        // Uses the current pageIndex without resetting it, so this request continues from whatever
        // earlier calls left behind.
        params.put("pageIndex", pageIndex);
        HttpUtil.getInstance().getMainApi().listMyCommentDetails(JsonParse.crateMapJson(params))
                .compose(RxUtils.applySchedulers())
                .map(new Function<ResponseBean<List<CommentBodyBean>>, List<CommentBodyBean>>() {
                    @Override
                    public List<CommentBodyBean> apply(ResponseBean<List<CommentBodyBean>> bean) {
                        if (bean.getCode() == 200)
                            return bean.getData();
                        else ToastUtil2.showToastText(bean.getMessage());
                        return new ArrayList<>();
                    }
                })
                .subscribe(new ToastErrorObserver<List<CommentBodyBean>>() {
                    @Override
                    public void onNext(List<CommentBodyBean> list) {
                        for (CommentBodyBean bean : list)
                            bean.setItemType(1);
                        // Hands the list to refreshData rather than appendData, and adds no
                        // placeholder when the list is empty.
                        activity.refreshData(list);
                        // Advances even when the list came back empty, including after a non-200
                        // reply.
                        pageIndex++;
                    }
                });
    }
}
