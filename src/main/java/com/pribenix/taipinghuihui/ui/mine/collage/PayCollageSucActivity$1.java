package com.pribenix.taipinghuihui.ui.mine.collage;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PayResultDataBean;
import com.pribenix.taipinghuihui.view.dialog.DialogInvitation;

import app.net.observer.ToastErrorObserver;

/**
 * Observer for the invitation-popup request; it shows DialogInvitation only when the server asks
 * for it.
 */
public class PayCollageSucActivity$1 extends ToastErrorObserver<ResponseBean<PayResultDataBean>> {
    public final PayCollageSucActivity this$0;

    public PayCollageSucActivity$1(PayCollageSucActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(ResponseBean<PayResultDataBean> payResultBean) {
        String beanLog = "获取邀请函弹框" + new Gson().toJson(payResultBean);
        // Only code 200 with a non-null data body can show the dialog.
        if (payResultBean.getCode() == 200) {
            PayResultDataBean dataBean = payResultBean.getData();
            if (dataBean != null) {
                boolean viewInvitation = dataBean.isViewInvitation();
                boolean viewPhoneReserve = dataBean.isViewPhoneReserve();
                if (viewInvitation) {
                    // The activity is both context and close listener, so button states arrive in
                    // its onClick.
                    DialogInvitation invitation = new DialogInvitation(this.this$0, this.this$0);
                    // The cancel button appears only when phone reservation is also offered.
                    if (viewPhoneReserve) {
                        invitation.showCancelButton();
                    }

                    invitation.show();
                }
            }
        }

    }
}
