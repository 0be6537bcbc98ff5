/*
 * Reports an image upload's result back to WriteArticleActivity: a stream error, or a response
 * whose code is not 200, shows a retry toast. Both paths dismiss the activity's loading indicator.
 * A 200 response only dismisses it.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import com.pribenix.taipinghuihui.bean.mall.refounds.UpImageBean;
import com.pribenix.taipinghuihui.util.ToastShow;

import app.net.observer.ToastErrorObserver;

public class UploadImageObserver extends ToastErrorObserver<UpImageBean> {

    /**
     * Held so both callbacks can dismiss the loading indicator this activity shows.
     */
    public final WriteArticleActivity activity;

    public UploadImageObserver(WriteArticleActivity  activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        ToastShow.show("图片上传失败，请重试");
        activity.dismissLoading();
    }

    @Override
    public void onNext(UpImageBean upImageBean) {
        activity.dismissLoading();
        if (upImageBean.getCode() != 200) {
            ToastShow.show("图片上传失败，请重试");
        }

    }
}
