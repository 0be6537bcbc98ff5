/*
 * Holds two optional callbacks and fills them from two requests. loadArticles reads the article
 * ranking from the index service on RxJava 1 schedulers, and loadGoods reads the goods ranking
 * from the third API through RxUtils. Each checks its callback only when the response arrives, so
 * setArticleCallback or attach has to run first. A 200 code with data goes to the data method;
 * anything else goes to onFailed.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import android.content.Context;

import com.pribenix.taipinghuihui.bean.index.ArticleBean;
import com.pribenix.taipinghuihui.bean.index.ArticleGuestBean;
import com.pribenix.taipinghuihui.bean.index.GoodsGuestBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.List;

import app.net.observer.ToastErrorObserver;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the guest-acquisition rankings by article (most-read shared articles) and by goods
 * (customers brought per goods) for their ranking pages.
 */
public class GuestPresenter {

    /** The article ranking page. */
    public interface CallArticleList {
        void articleData(List<ArticleBean> articles);

        /**
         * CallArticleList and CallGoodsList both declare onFailed(String), so a class implementing
         * both has one method serving both failures.
         */
        void onFailed(String msg);
    }

    /** The goods ranking page. */
    public interface CallGoodsList {
        void goodsData(List<GoodsGuestBean.DataBean> goods);

        void onFailed(String message);
    }

    /** A view showing the customer ranking. */
    public interface CallIndexGuest {
        void guestData(List<GuestSortBean.DataBean> dataBeans);

        /**
         * Spelt OnFailed, so it stays separate from the other interfaces' onFailed(String).
         */
        void OnFailed(String msg);
    }

    public Context context;
    public CallArticleList articleCallback;
    public CallGoodsList goodsCallback;

    public GuestPresenter(Context context) {
        this.context = context;
    }

    public void setArticleCallback(CallArticleList articleCallback) {
        this.articleCallback = articleCallback;
    }

    public void attach(CallGoodsList goodsCallback) {
        this.goodsCallback = goodsCallback;
    }

    public void loadArticles() {
        HttpUtil.getInstance().getIndexService().getArticleGuest()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleGuestBean>() {
                    // Does nothing; results and failures are handled in onNext and onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ArticleGuestBean bean) {
                        // A null callback drops the response.
                        if (articleCallback == null) return;
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            articleCallback.articleData(bean.getData());
                        } else {
                            articleCallback.onFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors report the fixed text 系统异常 rather than the exception's
                        // message.
                        if (articleCallback != null) articleCallback.onFailed("系统异常");
                    }
                });
    }

    public void loadGoods() {
        HttpUtil.getInstance().getThirdApi().getGoodsGuestList().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsGuestBean>() {
                    @Override
                    public void onNext(GoodsGuestBean bean) {
                        if (goodsCallback == null) return;
                        // Goods data is read from the public data field, whereas the article
                        // branch uses getData().
                        if (bean.getCode() == 200 && bean.data != null) {
                            goodsCallback.goodsData(bean.data);
                        } else {
                            goodsCallback.onFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overrides the observer's onError without calling super, so only the
                        // callback reports the failure.
                        if (goodsCallback != null) goodsCallback.onFailed("系统异常");
                    }
                });
    }
}
