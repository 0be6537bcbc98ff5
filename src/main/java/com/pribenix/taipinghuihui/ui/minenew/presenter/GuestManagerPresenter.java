/*
 * Loads a page of customers who have bought, through getBoughtCustomers, and reports success or
 * failure to a GuestDataListener, also switching a MultipleStatusView to its error state on
 * failure. The constructor builds a TitleBarView with a page-background colour and a no-customers
 * hint and exposes it as emptyView for the caller. setDataListener must be called before
 * loadCustomers, because both callbacks call dataListener without a null check.
 */
package com.pribenix.taipinghuihui.ui.minenew.presenter;

import android.content.Context;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.Pagination;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.share.BoughtCustomerBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import app.net.observer.ToastErrorObserver;
import widget.text.TitleBarView;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class GuestManagerPresenter {

    public MultipleStatusView statusView;
    public TitleBarView emptyView ;
    public GuestDataListener dataListener;

    /**
     * The status view is only switched to its error state here; other states are left to the
     * caller.
     */
    public GuestManagerPresenter(Context context, MultipleStatusView statusView) {
        this.statusView = statusView;
        emptyView = new TitleBarView(context);
        emptyView.setTitleText("\ue6b9");
        emptyView.setBgColorRes(R.color.color_page_background);
        emptyView.setSubtitle("暂无客户，赶快将好商品分享出去，\n客户线索一手掌握");
    }

    public void setDataListener(GuestDataListener listener) {
        dataListener = listener;
    }

    /**
     * page is passed straight to the request; this class keeps no page counter of its own.
     */
    public void loadCustomers(final int page){
        HttpUtil.getInstance().getServiceApi().getBoughtCustomers(page)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<BoughtCustomerBean>>>() {

                    // 覆盖父类的订阅处理，不做任何事
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error and a non-200 response both end in loadFailed followed
                        // by showError; only the message differs.
                        dataListener.loadFailed("加载失败");
                        statusView.showError();
                    }

                    @Override
                    public void onNext(ResponseBean<List<BoughtCustomerBean>> ttBaseEntity) {
                        // Success needs both code 200 and non-null data; an empty list still
                        // counts as success and goes to loadSuc.
                        if(ttBaseEntity.getCode() == 200 && ttBaseEntity.getData()!=null){
                            dataListener.loadSuc(ttBaseEntity.getData());
                        }else {
                            dataListener.loadFailed(ttBaseEntity.getMessage());
                            statusView.showError();
                        }
                    }
                });
    }

    public interface GuestDataListener {
        void loadFailed(String msg);
        void callPage(Pagination pagination);
        void loadSuc(List<BoughtCustomerBean> data);
    }
}
