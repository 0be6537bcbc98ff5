/*
 * Fetches one ticket order's detail for TicketsOrderDetailsActivity and hands it to
 * showOrderDetail. The request goes through the shared scheduler transform. A response whose code
 * is not 200 shows an error dialog and never reaches the activity. Transport errors are left to
 * ToastErrorObserver.
 */
package com.pribenix.taipinghuihui.ui.event.order;

import com.pribenix.taipinghuihui.bean.event_bean.order.DetailsOrderBeanRoot;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;

public class TicketsOrderDetailPresenter {
    public TicketsOrderDetailsActivity activity;

    public TicketsOrderDetailPresenter(TicketsOrderDetailsActivity activity) {
        this.activity = activity;
    }

    public void loadOrderDetail(String orderId){
       HttpUtil.getInstance().getServiceApi().getTicketOrderDetail(orderId)
               .compose(RxUtils.applySchedulers())
               .subscribe(new ToastErrorObserver<DetailsOrderBeanRoot>() {
                   @Override
                   public void onNext(DetailsOrderBeanRoot root) {
                       // Only code 200 counts as success; any other code stops here and the body
                       // is not read.
                       if (root.getCode() != 200) {
                           DialogHelper.showDialog(2, "\u83b7\u53d6\u8ba2\u5355\u4fe1\u606f\u9519\u8bef", 0);
                           return;
                       }
                       activity.showOrderDetail(root);
                   }
               });
    }
}
