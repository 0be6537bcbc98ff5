/*
 * Pages through the product comment list for a BaseListFragment, ten per page. setLoading restarts
 * at page 1, appends the result and shows one CommentBean(0) for an empty first page; start loads
 * the page held in page, hands it to setData and marks the adapter's load-more as failed on error.
 * Non-200 responses are handled differently: setLoading toasts and maps to an empty list, while
 * start turns them into an error.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class WaitCommentPresenter extends FragmentPresenter
{
    /**
     * Stays 0 until setLoading runs, so a start call before it requests page 0.
     */
    public int page = 0;
    
    public WaitCommentPresenter(BaseListFragment fragment)
    {
        super(fragment);
    }
    
    @Override
    public void setLoading(final boolean isStartRefresh)
    {
        page = 1;
        HttpUtil.getInstance().getProductCommentList(page, 10).compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // With isStartRefresh true no loading view is shown here; the flag is also
                    // handed to BaseListFragmentSubscriber.
                    if (!isStartRefresh)
                        fragment.showLoading();
                })
                .map(this::map)
                .subscribe(new BaseListFragmentSubscriber<List<CommentBean>>(isStartRefresh, fragment)
                {
                    @Override
                    public void onNext(List<CommentBean> commentBeans)
                    {
                        LogUtils2.logDebug("commentBeans.size:" + commentBeans.size());
                        // Example: an empty first page appends one CommentBean(0) and keeps page
                        // at 1; a page of ten gets type 1 on each entry, is appended and moves
                        // page to 2.
                        if (commentBeans.size() == 0)
                        {
                            commentBeans.add(new CommentBean(0));
                            fragment.appendData(commentBeans);
                        }
                        else
                        {
                            LogUtils2.logDebug("commentBeans.size:" + commentBeans.size());
                            for (CommentBean bean : commentBeans)
                                bean.setItemType(1);
                            fragment.appendData(commentBeans);
                            page++;
                        }
                    }
                });
    }
    
    @Override
    public void start()
    {
        // Here the mapping runs before the scheduler switch, unlike setLoading; failures are passed
        // on as an error, so the page does not advance and the load-more row is marked failed.
        HttpUtil.getInstance().getProductCommentList(page, 10)
                .map(new Function<ResponseBean<List<CommentBean>>, List<CommentBean>>()
                {
                    @Override
                    public List<CommentBean> apply(ResponseBean<List<CommentBean>> responseBean)
                    {
                        if (responseBean.getCode() == 200)
                            return responseBean.getData();
                        // The server message becomes the exception message, which reaches onError
                        // below.
                        throw new IllegalStateException(responseBean.getMessage());
                    }
                }).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<List<CommentBean>>()
        {
            @Override
            public void onNext(List<CommentBean> commentBeanList)
            {
                for (CommentBean bean : commentBeanList)
                    bean.setItemType(1);
                fragment.setData(commentBeanList);
                // The page advances after every successful response, including an empty one.
                page++;
            }

            @Override
            public void onError(Throwable e)
            {
                // super.onError runs first, then the adapter's load-more state is set to failed;
                // page is unchanged, so the next start requests the same page.
                super.onError(e);
                fragment.adapter.loadMoreFail();
            }
        });
    }
    
    private List<CommentBean> map(ResponseBean<List<CommentBean>> bean)
    {
        // The toast and empty list here feed setLoading's type-0 entry; start does not use this
        // method.
        if (bean.getCode() == 200)
            return bean.getData();
        else
            ToastUtil2.showToastText(bean.getMessage());
        return new ArrayList<>();
    }
}
