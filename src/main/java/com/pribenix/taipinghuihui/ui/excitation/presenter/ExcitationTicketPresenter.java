/*
 * Drives a ticket page that shows an inspire detail and lets the user receive or give up a good.
 * loadDetail fills the InspireDetailView, or shows a title instead on any failure. receiveGood and
 * abandonGood each build an ExcitationCommitBean holding a single cart item, send it as JSON to
 * affirmInspire, and report the result through showEmpty, showTip or failed. formatDateRange is a
 * separate helper that turns two date strings into one display range.
 */
package com.pribenix.taipinghuihui.ui.excitation.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.ExcitationCommitBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireDetailRootBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.excitation.view.InspireDetailView;
import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExcitationTicketPresenter {
    public InspireDetailView view;

    public ExcitationTicketPresenter(Context context, InspireDetailView view) {
        this.view = view;
    }

    public void loadDetail(String sid) {

        HttpUtil.getInstance().getMainApi()
                .getInspireDetail(sid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InspireDetailRootBean>>() {
                    @Override
                    public void onNext(ResponseBean<InspireDetailRootBean> inspireDetailRootBeanResponseBean) {

                        // A non-200 code shows the server message as the title, and onError below
                        // shows an empty title, so the view gets a showTitle call whenever no
                        // detail arrives.
                        if(inspireDetailRootBeanResponseBean.getCode() == 200){
                            view.showDetail(inspireDetailRootBeanResponseBean.getData());
                        }else{
                            view.showTitle(inspireDetailRootBeanResponseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ToastErrorObserver's own error handling
                        // still happens before the view is updated.
                        super.onError(e);
                        view.showTitle("");
                    }
                });
    }

    /**
     * 格式化日期范围
     * @param startDate 开始日
     * @param endDate 结束日
     * @return 格式化后的日期范围格式 yyyy.MM.dd-yyyy.MM.dd
     */
    public String formatDateRange(String startDate, String endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // Each end is parsed and then re-formatted with the dot pattern. The range is built only
        // if both sides come out non-empty; otherwise the whole result is an empty string rather
        // than half a range.
        String start = DateFormatter.format(DateFormatter.parse(startDate), dateFormat);
        String end = DateFormatter.format(DateFormatter.parse(endDate), dateFormat);
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            return start + "-" + end;
        }

        return "";
    }

    /**
     * 领取礼品服务
     */
    public void receiveGood(String sidInspire,String inspireUserGoodSid,String getAmount,String abandonAmount) {

        ExcitationCommitBean rb = new ExcitationCommitBean();
        // receiveGood sends waive false and abandonGood sends true. Apart from that, the two
        // requests differ only in the amounts set on the cart item.
        rb.setWaive(false);

        List<ExcitationCommitBean.CartBean> beans = new ArrayList<>();

        ExcitationCommitBean.CartBean cart = new ExcitationCommitBean.CartBean();
        cart.setInspireUserGoodSid(inspireUserGoodSid);
        cart.setGetAmount(getAmount);
        cart.setAbandonAmount(abandonAmount);
        beans.add(cart);

        rb.setCart(beans);

        // The bean is serialized with GsonUtils and sent with an application/json media type,
        // while sidInspire goes as the separate first argument.
        HttpUtil.getInstance().getMainApi()
                .affirmInspire(sidInspire,  RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(rb)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onNext(ResponseBean<Integer> responseBean) {

                        // Success needs both the state string "SUCCESS" and code 200. Anything
                        // else calls failed with the server message, or with a fixed failure text
                        // when the message is null.
                        if("SUCCESS".equals(responseBean.getState()) && responseBean.getCode() == 200){
                            view.showEmpty();
                        }else{
                            view.failed(responseBean.getMessage()!=null?responseBean.getMessage():"领取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.failed("领取失败");
                    }
                });
    }

    /**
     * 放弃服务
     */
    public void abandonGood(String sid,String inspireUserGoodSid) {
        ExcitationCommitBean rb = new ExcitationCommitBean();
        rb.setWaive(true);

        List<ExcitationCommitBean.CartBean> beans = new ArrayList<>();

        ExcitationCommitBean.CartBean cart = new ExcitationCommitBean.CartBean();
        // Only the good sid is set, so the get and abandon amounts keep whatever defaults the bean
        // has.
        cart.setInspireUserGoodSid(inspireUserGoodSid);
        beans.add(cart);

        rb.setCart(beans);

        HttpUtil.getInstance().getMainApi()
                .affirmInspire(sid, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(rb)))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                    @Override
                    public void onNext(ResponseBean<Integer> responseBean) {

                        if("SUCCESS".equals(responseBean.getState()) && responseBean.getCode() == 200){
                            view.showTip("已放弃");
                        }else{
                            view.failed(responseBean.getMessage()!=null?responseBean.getMessage():"放弃失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.failed("放弃失败");
                    }
                });
    }
}
