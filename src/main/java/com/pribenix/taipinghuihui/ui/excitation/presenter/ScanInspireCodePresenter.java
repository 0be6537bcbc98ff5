/*
 * Resolves a scanned short link to its long form and then fetches the incentive data behind it,
 * handing every outcome to an IScanInspireCodeView as a ResponseBean. The two requests run one
 * after the other through concatMap, and an error from either becomes a bean carrying only the
 * message "数据异常".
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ShortUrlBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.ui.excitation.vu.IScanInspireCodeView;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class ScanInspireCodePresenter implements IBasePresenter {
    private String shortUrl;
    private IScanInspireCodeView view;
    /**
     * The middle string argument is not stored; only the view and the short link are kept.
     */
    public ScanInspireCodePresenter(IScanInspireCodeView view, String str, String shortUrl) {
        this.view = view;
        this.shortUrl = shortUrl;
    }

    /**
     * With this constructor, setShortUrl must be called before getData, or the request is made
     * with a null link.
     */
    public ScanInspireCodePresenter(IScanInspireCodeView view) {
        this.view = view;
    }


    public void setShortUrl(String url){
        shortUrl = url;
    }
    @Override
    public void getData(boolean isRefresh) {
        HttpUtil.getInstance().getApiService().shortToLongUrl(shortUrl).concatMap(new Func1<ResponseBean<ShortUrlBean>, Observable<ResponseBean<InspireScanRootBean>>>() {
            @Override
            public Observable<ResponseBean<InspireScanRootBean>> call(ResponseBean<ShortUrlBean> bean) {
                // A null data or url here throws inside the chain, and onError hands the view a
                // failed response.
                String url = bean.getData().getUrl();
                Logl.e("long_url:"+url);
                // Drops one leading slash, so "/a/b" is passed on as "a/b".
                if(url.startsWith("/")){
                    url = url.substring(1,url.length());
                }
                return HttpUtil.getInstance().getApiService().inspireLongUrl(url);
            }
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<ResponseBean<InspireScanRootBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ResponseBean<InspireScanRootBean> bean = new ResponseBean<>();
                bean.setMessage("数据异常");
                view.loadData(bean);
            }

            @Override
            public void onNext(ResponseBean<InspireScanRootBean> bean) {
                // The response is passed on unchecked, so the view must inspect its code and data
                // itself.
                view.loadData(bean);
            }
        });
    }

    @Override
    public void getMoreData() {

    }
}
