/*
 * Requests the comment counts from the main API on the RxUtils schedulers and hands the data to
 * the DataCallback given at construction.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.CommentCountBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.DataCallback;
import app.util.ToastUtil2;

public class CommentCenterPresenter
{
    public DataCallback view;
    
    public CommentCenterPresenter(DataCallback view)
    {
        this.view = view;
    }
    
    public void loadCommentCount(boolean isLoading)
    {
        HttpUtil.getInstance().getMainApi().getMyCommentCount().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<CommentCountBean>>()
        {
            @Override
            public void onNext(final ResponseBean<CommentCountBean> bean)
            {
                // Only code 200 reaches the view; any other code shows the server message as a
                // toast, so onData is never called for a failed response.
                if (bean.getCode() == 200) {
                    view.onData(bean.getData());
                } else {
                    ToastUtil2.showToastText(bean.getMessage());
                }
            }
        });
    }
}
