/*
 * Drives the refund consultation history screen by calling the mall API and pushing the results
 * back into the ConsultHistoryActivity it holds. loadHistory fetches the history for a refund id
 * and, depending on whether it is a pull-to-refresh, chooses which activity state calls to make.
 * showDeleteDialog asks for confirmation and then calls deleteConsult. On success, deleteConsult
 * only calls the activity's stopRefresh.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.ConsultHistoryActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.ToastUtil2;

import java.util.List;

public class ConsultHistoryPresenter {
    public ConsultHistoryActivity activity;

    public ConsultHistoryPresenter(ConsultHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * isRefresh selects between the pull-to-refresh path, which ends by calling stopRefresh, and
     * the initial load path, which calls showEmptyView at subscribe time and showLoadingState
     * after data arrives.
     */
    public void loadHistory(String refundId, boolean isRefresh) {
        HttpUtil.getInstance().createMallApi().getRefundConsultHistory(refundId).compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> {
                    // This runs when the request is subscribed, before any response, so a
                    // non-refresh load switches the activity's view first.
                    if (!isRefresh) {
                        activity.showEmptyView();
                    }
                }).subscribe(new ToastErrorObserver<ResponseBean<List<ConsultHistory>>>() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    activity.stopRefresh();
                }
                // The retry passes false, so a failed refresh is retried through the initial load
                // path and calls showEmptyView again.
                activity.showNetError(() -> loadHistory(refundId, false));
            }

            @Override
            public void onNext(ResponseBean<List<ConsultHistory>> listResponseBean) {
                List<ConsultHistory> consultHistoryList = listResponseBean.getData();
                // A response with no data list takes the empty branch.
                if (consultHistoryList == null || consultHistoryList.size() == 0) {
                    // This branch returns before the stopRefresh or showLoadingState step below,
                    // so neither call is made for an empty result.
                    activity.hideEmptyAndBottom();
                    return;
                }
                // getData is read a second time here and passes the same list that was checked
                // above.
                activity.showRefundList(listResponseBean.getData());
                if (isRefresh) {
                    activity.stopRefresh();
                } else {
                    activity.showLoadingState();
                }
            }
        });
    }




    /**
     * Builds a confirmation dialog from an inflated layout. Because setCancelable(false) is used,
     * only the cancel and submit views close it.
     */
    public void showDeleteDialog(String refundId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog2_select_casino, null);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        // A transparent window background lets the inflated layout supply its own background and
        // shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        tvSubmit.setOnClickListener(v -> {
            // The dialog is dismissed as soon as the request starts, without waiting for the
            // server's reply.
            deleteConsult(refundId);
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        // The width is applied after show(), once the dialog window is on screen.
        setDialogWidth(activity, dialog);
    }

    /**
     * 获取屏幕宽度 为 对话框宽度做准备
     */
    public final void setDialogWidth(Context context, AlertDialog dialog) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width, truncated to an int; for example, 1080 pixels
        // gives 864.
        params.width = (int) (width * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    public final void deleteConsult(String refundId) {
        HttpUtil.getInstance().createMallApi().cancelSingleRefund(refundId).compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A code of 200 counts as success. Any other code shows the server's
                        // message as a toast and leaves the screen unchanged.
                        if (baseBean.getCode() == 200) {
                            activity.stopRefresh();
                        } else {
                            ToastUtil2.showToastText(baseBean.message);
                        }
                    }
                });
    }
}
