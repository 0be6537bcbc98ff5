/*
 * Loads poster data in two separate requests through the API returned by getThirdApi:
 * loadPosterClasses fetches the category list and loadPosters fetches the posters for a member and
 * source id. Each result goes to its own listener, which must be set through setListListener or
 * setDataListener before the matching load starts, since neither callback checks for null. A reply
 * code of 200 delivers the data, any other code delivers the server message as an error string,
 * and a failed request delivers a prefixed exception message.
 */
package com.pribenix.taipinghuihui.ui.index.presenter;

import com.pribenix.taipinghuihui.bean.index.PosterBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.bean.PosterClassBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;

import java.util.List;

/**
 * 首页Presenter
 */

public class PosterPresenter {
    //拆分两个网络请求--分类和海报内容
    public PosterListListener listListener;
    /**
     * Receives loadPosters results, while listListener receives loadPosterClasses results.
     */
    public PosterDataListener dataListener;

    public PosterPresenter() {
    }

    public void setListListener(PosterListListener mListListener) {
        listListener = mListListener;
    }

    public void setDataListener(PosterDataListener mDataListener) {
        dataListener = mDataListener;
    }

    /**
     * poster第一步，加载分类列表
     */
    public void loadPosterClasses() {
        HttpUtil.getInstance().getThirdApi().getPosterClassList()
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<PosterClassBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer logs the error, then the error text is passed to the
                        // list error callback.
                        super.onError(e);
                        // The classErr: prefix differs from the err: prefix in loadPosters; string
                        // concatenation turns a null exception message into classErr:null.
                        String err = "classErr:" + e.getMessage();
                        listListener.onPosterListError(err);
                    }

                    @Override
                    public void onNext(ResponseBean<List<PosterClassBean>> listResponseBean) {
                        if (listResponseBean.getCode() == 200) {
                            listListener.onPosterList(listResponseBean.getData());
                        } else {
                            // Non-200 replies pass the server message as is, with no prefix, and
                            // may pass null if the reply has no message.
                            listListener.onPosterListError(listResponseBean.getMessage());
                        }

                    }
                });
    }

    /**
     * poster第二步，加载具体海报列表
     */
    public void loadPosters(String memberId, int sourceId) {
        // memberId and sourceId are passed to getPosterList unchanged; nothing here ties them to
        // the category step.
        HttpUtil.getInstance().getThirdApi().getPosterList(memberId, sourceId)
                .compose(RxUtils.transformer())
                .subscribe(new ToastErrorObserver<ResponseBean<List<PosterBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Concatenation yields err:null when the exception has no message.
                        String err = "err:" + e.getMessage();
                        dataListener.onPosterError(err);
                    }

                    @Override
                    public void onNext(ResponseBean<List<PosterBean>> listResponseBean) {
                        if (listResponseBean.getCode() == 200) {
                            dataListener.onPoster(listResponseBean.getData());
                        } else {
                            dataListener.onPosterError(listResponseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Callbacks for the category step; onPosterListError receives either a server message or a
     * classErr: text.
     */
    public interface PosterListListener {
        void onPosterList(List<PosterClassBean> body);

        void onPosterListError(String e);
    }


    /**
     * Callbacks for the poster step; onPosterError receives either a server message or an err:
     * text.
     */
    public interface PosterDataListener {
        void onPoster(List<PosterBean> body);

        void onPosterError(String e);
    }
}
