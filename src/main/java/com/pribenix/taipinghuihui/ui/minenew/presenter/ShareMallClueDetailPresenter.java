/*
 * Loads the paged clue details of one shared goods item, keyed by shareId, for
 * ShareMallClueDetailActivity, and separately fetches how many times that item was shared.
 * setLoading resets page to 1 and appends the first page. It falls back to the activity's empty
 * view on an error, a non-200 code or missing data. start requests the current page and passes it
 * to refreshData. After any valid reply setLoading leaves page at 2, and start moves it on after
 * each 200 reply, so calls to start continue with page 2, 3 and so on. loadShareCount does not
 * touch the paging.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.GoodsClueDetailBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.ShareCountBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.ShareMallClueDetailActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.base.presenter.ActivityPresenter;
import app.net.observer.ToastErrorObserver;

import java.util.List;

//获取分享出商品信息
public class ShareMallClueDetailPresenter extends ActivityPresenter {
    public String shareId;
    public ShareMallClueDetailActivity clueDetailActivity;
    /**
     * Next page to request; it holds the int default 0 until setLoading sets it to 1.
     */
    public int page;


    public ShareMallClueDetailPresenter(ShareMallClueDetailActivity clueDetailActivity, String shareId) {
        super(clueDetailActivity);
        this.clueDetailActivity = clueDetailActivity;
        this.shareId = shareId;
    }

    @Override
    public void setLoading(boolean isRefresh) {
        page=1;
        HttpUtil.getInstance().getServiceApi().getClueDetails(shareId,page).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<GoodsClueDetailBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        clueDetailActivity.showEmpty();
                    }

                    @Override
                    public void onNext(ResponseBean<List<GoodsClueDetailBean>> responseBean) {
                        if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                            // A valid reply with zero items shows the empty view and appends
                            // nothing.
                            if (responseBean.getData().size() > 0){
                                activity.appendData(responseBean.getData());
                            }else {
                                clueDetailActivity.showEmpty();
                            }
                            // page moves on even when the first page came back empty, so a
                            // following start asks for page 2.
                            page++;
                        } else {
                            clueDetailActivity.showEmpty();
                        }
                    }
                });

    }

    @Override
    public void start() {
        HttpUtil.getInstance().getServiceApi().getClueDetails(shareId,page).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<GoodsClueDetailBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<GoodsClueDetailBean>> responseBean) {
                        // Only the code is checked here, so the data goes to refreshData as
                        // received.
                        if (responseBean.getCode() == 200) {
                            activity.refreshData(responseBean.getData());
                            page++;
                        }
                    }
                });
    }

    //获取分享出去的次数等信息
    public void loadShareCount() {
        // Runs apart from the paged requests and changes neither page nor the list; only a 200
        // reply reaches showShareCount.
        HttpUtil.getInstance().getServiceApi().getMyShareCount(shareId).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ShareCountBean>>() {
                    @Override
                    public void onNext(ResponseBean<ShareCountBean> responseBean) {
                        if (responseBean.getCode() == 200) {
                            clueDetailActivity.showShareCount(responseBean.getData());
                        }
                    }
                });
    }
}
