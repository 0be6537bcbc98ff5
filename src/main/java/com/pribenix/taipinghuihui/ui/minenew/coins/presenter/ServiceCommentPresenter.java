/*
 * Pages through the offline service comments for a BaseListFragment, ten per page. setLoading
 * restarts at page 1 and appends the result, while start loads the page held in page and passes it
 * to setData. Both mark real entries with item type 1; setLoading instead appends one
 * CommentServiceBean(0) when the first page is empty.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentSubscriber;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentServiceBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class ServiceCommentPresenter extends FragmentPresenter
{
    /**
     * Stays 0 until setLoading runs, so a start call before it requests page 0.
     */
    public int page = 0;
    
    public ServiceCommentPresenter(BaseListFragment fragment)
    {
        super(fragment);
    }
    
    @Override
    public void setLoading(final boolean isStartRefresh)
    {
        page = 1;
        HttpUtil.getInstance().getCommentOffLine(page, 10).compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (!isStartRefresh)
                        fragment.showLoading();
                })
                .map(this::map)
                .subscribe(new BaseListFragmentSubscriber<List<CommentServiceBean>>(isStartRefresh, fragment)
                {
                    @Override
                    public void onNext(List<CommentServiceBean> list)
                    {
                        // Example: an empty first page leaves page at 1 and appends one
                        // CommentServiceBean(0); ten entries move page from 1 to 2, so start asks
                        // for page 2.
                        if (list.size() == 0)
                        {
                            list.add(new CommentServiceBean(0));
                            fragment.appendData(list);
                        }
                        else
                        {
                            for (CommentServiceBean bean : list)
                                bean.setItemType(1);
                            fragment.appendData(list);
                            page++;
                        }
                    }
                });
    }
    
    @Override
    public void start()
    {
        HttpUtil.getInstance().getCommentOffLine(page, 10)
                .map(bean -> {
                    // Unlike map, a non-200 code here yields an empty list without a toast, and
                    // onNext still advances page.
                    if (bean.getCode() == 200)
                        return bean.getData();
                    else
                        return new ArrayList<CommentServiceBean>();
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<List<CommentServiceBean>>()
        {
            @Override
            public void onNext(List<CommentServiceBean> list)
            {
                for (CommentServiceBean bean : list)
                    bean.setItemType(1);
                fragment.setData(list);
                // Incremented even for an empty list, so after an empty page the next call moves
                // on to the following page number.
                page++;
            }
        });
    }
    
    private List<CommentServiceBean> map(ResponseBean<List<CommentServiceBean>> bean)
    {
        // Non-200 codes show the server message and become an empty list, which setLoading's
        // onNext turns into the type-0 entry.
        if (bean.getCode() == 200)
            return bean.getData();
        else
            ToastUtil2.showToastText(bean.getMessage());
        return new ArrayList<>();
    }
}
