/*
 * Handles the two responses of adding a real name and card id. CheckNameObserver handles the check
 * response: a non-200 code shows the server message, a true result asks for confirmation through
 * the shared BottomDialogHelper before calling addRealName, and false calls addRealName at once.
 * AddNameObserver handles the add response. It hides progressLayout in every case and shows the
 * message on failure. On success it reports the pair to submitListener and then cancels the
 * dialog.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealName;

import widget.dialog.BaseDialog;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * 实名信息
 */
public class RealNameDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Used as the context for the confirmation dialog that CheckNameObserver shows.
     */
    public Context context;
    /**
     * Optional listener. AddNameObserver calls it only when it is set, and only after a successful
     * add.
     */
    public OnSubmitClickListener submitListener;

    public interface OnSubmitClickListener {
        void onSubmit(String realName, String cardNum);
    }

    /**
     * AddNameObserver hides this on both the error path and the response path.
     */
    public RelativeLayout progressLayout;
    public final void addRealName(String realName, String cardId) {
        throw null;
    }
    @Override
    public void onClick(View v) {

    }

    protected RealNameDialog() {
        super(null);
    }

    /**
     * Carries realName and cardId so that addRealName can be called with the same pair, either
     * directly or after the confirmation.
     */
    public static class CheckNameObserver extends ToastErrorObserver<ResponseBean<Boolean>> {
        public final RealNameDialog dialog;
        public final String cardId;
        public final String realName;

        public CheckNameObserver(RealNameDialog realNameDialog, String realName, String cardId) {
            this.dialog = realNameDialog;
            this.realName = realName;
            this.cardId = cardId;
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil2.showToastText("校验出错");
        }

        @Override
        public void onNext(ResponseBean<Boolean> booleanResponseBean) {
            if (booleanResponseBean.getCode() != 200) {
                ToastUtil2.showToastText(booleanResponseBean.getMessage());
                return;
            }
            // A true result goes through a cancel/confirm dialog first, while false goes straight
            // to adding.
            if (booleanResponseBean.getData()) {
                BottomDialogHelper bottomDialogHelper = BottomDialogHelper.getInstance();
                bottomDialogHelper.setContext(this.dialog.context);
                // BottomDialogHelper comes from getInstance, so its context and listener are set
                // again on each use before it is shown.
                bottomDialogHelper.setClickListener(new ConfirmAddListener(this));
                bottomDialogHelper.showCancelConfirmDialog();
            } else {
                this.dialog.addRealName(this.realName, this.cardId);
            }
        }

        public static class ConfirmAddListener
        implements BottomDialogHelper.OnclickListener {
            public final CheckNameObserver observer;

            public ConfirmAddListener(CheckNameObserver observer) {
                this.observer = observer;
            }

            @Override
            public void onLeftBtnClick() {
            }

            @Override
            public void onRightBtnClick() {
                this.observer.dialog.addRealName(this.observer.realName, this.observer.cardId);
            }
        }
    }

    public static class AddNameObserver
    extends ToastErrorObserver<ResponseBean<RealName>> {
        public final RealNameDialog dialog;
        public final String cardId;
        public final String realName;

        public AddNameObserver(RealNameDialog realNameDialog, String realName, String cardId) {
            this.dialog = realNameDialog;
            this.realName = realName;
            this.cardId = cardId;
        }

        @Override
        public void onError(Throwable e) {
            this.dialog.progressLayout.setVisibility(View.GONE);
            ToastUtil2.showToastText("添加失败");
        }

        @Override
        public void onNext(ResponseBean<RealName> baseResponse) {
            // Progress is hidden before the code check, so it also goes away on a failed response.
            this.dialog.progressLayout.setVisibility(View.GONE);
            if (baseResponse.getCode() != 200) {
                ToastUtil2.showToastText(baseResponse.getMessage());
                return;
            }
            if (this.dialog.submitListener != null) {
                this.dialog.submitListener.onSubmit(this.realName, this.cardId);
            }
            // cancel runs after submitListener, so the listener is called while the dialog is
            // still showing.
            this.dialog.cancel();
        }
    }
}
