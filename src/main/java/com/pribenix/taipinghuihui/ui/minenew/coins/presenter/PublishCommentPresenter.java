/*
 * Sends a comment, uploading its pictures first when there are any. setComment must run before
 * submit; submit then either calls uploadPictures, whose onNext swaps the picture list for the
 * uploaded paths and calls postComment, or calls postComment directly. postComment serializes the
 * comment with GsonUtils at call time, so it sends whatever picture list the comment holds then.
 * Upload and post errors go to the same RequestObserver.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.presenter;

import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.PublishCommentBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.callback.rx.RequestObserver;
import app.util.GsonUtils;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class PublishCommentPresenter
{
    public RequestObserver view;
    public PublishCommentBean comment;
    
    public PublishCommentPresenter(RequestObserver view)
    {
        this.view = view;
    }
    
    public void setComment(PublishCommentBean comment)
    {
        this.comment = comment;
    }
    
    public final void uploadPictures()
    {
        HttpUtil.getInstance().uploadImages("CommentMerchandise", comment.getCommentPic()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<UpImageBean>()
        {
            // Marks that onNext started a post; the upload's onComplete then stays silent so the
            // view gets one onCompleted, not two.
            private boolean posted;
            
            @Override
            public void onComplete()
            {
                // When the upload response code is not 200 no post starts, so this is the only
                // onCompleted the view sees.
                if (!posted)
                    view.onCompleted();
            }
            
            @Override
            public void onError(Throwable e)
            {
                // An upload error ends the flow here; the comment is never posted.
                view.onError(e);
            }
            
            @Override
            public void onNext(UpImageBean upImageBean)
            {
                if (upImageBean.getCode() == 200)
                {
                    final List<UpImageBean.DataBean> data = upImageBean.getData();
                    final ArrayList<String> paths = new ArrayList<>();
                    // Example: two local pictures return two DataBean entries, and their two paths
                    // replace the local entries in the order of the response.
                    for (UpImageBean.DataBean dataBean : data)
                        paths.add(dataBean.getPath());
                    // 保存paths的地址
                    comment.setCommentPic(paths);
                    
                    // The comment is posted from inside onNext; the view then receives
                    // onCompleted from the post only.
                    posted = true;
                    postComment();
                }
                else
                {
                    ToastHelper.showError("\u8bc4\u8bba\u672a\u5b8c\u6210,\u8bf7\u91cd\u8bd5");
                }
            }
        });
    }
    
    public void submit(boolean isFilesUpded)
    {
        // Without setComment the call only logs and returns, and the view gets no callback.
        if (comment == null)
        {
            LogUtils2.logDebug("the publish comment entity is null");
            return;
        }
        
        if (comment.getCommentPic() != null && comment.getCommentPic().size() != 0)
            uploadPictures();
        else
            postComment();
    }
    
    public final void postComment()
    {
        HttpUtil.getInstance().postJsonToMallOrder(GsonUtils.toJson(comment))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<String>>()
        {
            @Override
            public void onComplete()
            {
                view.onCompleted();
            }
            
            @Override
            public void onError(Throwable e)
            {
                view.onError(e);
            }
            
            @Override
            public void onNext(ResponseBean<String> stringResponseBean)
            {
                // Every response is passed on unchanged; its code is not checked here.
                view.onNext(stringResponseBean);
            }
        });
    }
}
