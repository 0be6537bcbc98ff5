package com.pribenix.taipinghuihui.view.sanmudialog;

import android.view.View;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Handles the add-name response. The progress layout is hidden on every outcome.
 */
public class RealNameDialog$2
extends ToastErrorObserver<ResponseBean<RealName>> {
    public final RealNameDialog this$0;
    public final String val$cardId;
    public final String val$realName;

    public RealNameDialog$2(RealNameDialog realNameDialog, String realName, String cardId) {
        this.this$0 = realNameDialog;
        this.val$realName = realName;
        this.val$cardId = cardId;
    }

    @Override
    public void onError(Throwable e) {
        this.this$0.progressLayout.setVisibility(View.GONE);
        ToastUtil2.showToastText("添加失败");
    }

    @Override
    public void onNext(ResponseBean<RealName> baseResponse) {
        this.this$0.progressLayout.setVisibility(View.GONE);
        // A failed code keeps the dialog open and shows the server message.
        if (baseResponse.getCode() != 200) {
            ToastUtil2.showToastText(baseResponse.getMessage());
            return;
        }
        // The listener is optional. The dialog is cancelled whether or not a listener is set.
        if (this.this$0.submitListener != null) {
            this.this$0.submitListener.onSubmit(this.val$realName, this.val$cardId);
        }
        this.this$0.cancel();
    }
}
