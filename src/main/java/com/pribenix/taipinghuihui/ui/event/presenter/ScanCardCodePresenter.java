/*
 * Turns a scanned short link into activation card data in two chained requests: the first resolves
 * the short URL, and the second fetches the card using the long URL it returns. setShortUrl must
 * be called before resolveShortUrl, which reads the shortUrl field. The final enveloped response
 * goes to a PagedDataView unchanged, whatever its code.
 */
package com.pribenix.taipinghuihui.ui.event.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ShortUrlBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;

import app.mvp.view.PagedDataView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import io.reactivex.rxjava3.functions.Function;

public class ScanCardCodePresenter {
    public PagedDataView view;
    public String shortUrl;

    public ScanCardCodePresenter(PagedDataView view, String shortUrl) {
        this.view = view;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    /** 解析短链 后 扫描还原后的结果 */
    public void resolveShortUrl(boolean refresh) {
        LogUtils2.logDebug("short_url:" + shortUrl);

        HttpUtil.getInstance().getMainApi().resolveShortUrl(shortUrl)
                .concatMap(new Function<ResponseBean<ShortUrlBean>, Observable<ResponseBean<ActivateCardBean>>>() {
                    @Override
                    public Observable<ResponseBean<ActivateCardBean>> apply(ResponseBean<ShortUrlBean> ShortUrlBean) throws Throwable {
                        LogUtils2.logDebug("long_url:" + ShortUrlBean.getData());
                        String url = ShortUrlBean.getData().getUrl();
                        String longUrl;
                        // Drops exactly one leading slash: "/card/abc" becomes "card/abc" and
                        // "//x" becomes "/x", while a URL without a leading slash is used as is.
                        if (url.startsWith("/")) {
                            int start = 1;
                            int end = url.length();
                            longUrl = url.substring(start, end);
                        } else {
                            longUrl = url;
                        }
                        /**** 请求长链 **/
                        return HttpUtil.getInstance().getMainApi().fetchActivateCard(longUrl);
                    }
                })
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ActivateCardBean>>() {
                    @Override
                    public void onNext(ResponseBean<ActivateCardBean> bean) {
                        view.showData(bean);
                    }
                });
    }
}
