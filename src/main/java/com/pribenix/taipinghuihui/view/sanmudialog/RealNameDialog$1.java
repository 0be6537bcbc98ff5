package com.pribenix.taipinghuihui.view.sanmudialog;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Handles the check result. Any non-200 code shows the server message and stops. A true result
 * asks for confirmation before adding, and false adds straight away.
 */
public class RealNameDialog$1 extends ToastErrorObserver<ResponseBean<Boolean>> {
    public final RealNameDialog this$0;
    public final String val$cardId;
    public final String val$realName;

    public RealNameDialog$1(RealNameDialog realNameDialog, String realName, String cardId) {
        this.this$0 = realNameDialog;
        this.val$realName = realName;
        this.val$cardId = cardId;
    }

    @Override
    public void onError(Throwable e) {
        // Errors replace the observer's default toast with a fixed message.
        ToastUtil2.showToastText("校验出错");
    }

    @Override
    public void onNext(ResponseBean<Boolean> booleanResponseBean) {
        if (booleanResponseBean.getCode() != 200) {
            ToastUtil2.showToastText(booleanResponseBean.getMessage());
            return;
        }
        // getData is auto-unboxed, so a null data value on a 200 response throws here.
        if (booleanResponseBean.getData()) {
            BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
            bottomDialogHelper.setContext(this.this$0.context);
            // The shared helper instance gets a new listener, replacing whatever listener was set
            // before.
            bottomDialogHelper.setClickListener(new RealNameDialog$1$1(this));
            bottomDialogHelper.showCancelConfirmDialog();
        } else {
            this.this$0.addRealName(this.val$realName, this.val$cardId);
        }
    }
}
