/*
 * Drives the refund detail screen through the RefundDetailActivity it holds. Each load method
 * calls the mall or service API through HttpUtil and applies RxUtils schedulers. Only responses
 * with code 200 and non-null data are passed to the activity's show methods. showConfirmDialog
 * opens a non-cancelable dialog whose confirm button calls submitRefund. On success, submitRefund
 * asks the activity to reload the refund detail; on failure it toasts the server message.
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
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefundDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundDetail;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundProcess;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.TrackBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.Tracks;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.util.BaseObserver;
import app.util.ToastUtil2;

import java.util.List;

/**
 * 退货详情 Presenter
 */

public class RefundDetailPresenter {

    /**
     * Target of every callback; it is set once in the constructor and held for the presenter's
     * lifetime.
     */
    public RefundDetailActivity activity;

    public RefundDetailPresenter(RefundDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading indicator appears on subscribe and is dismissed on both error and response, so a
     * non-200 or empty response only hides the loader and shows nothing.
     */
    public void loadRefundDetail(String refundId) {
        HttpUtil.getInstance().createMallApi()
                .getRefundDetail(refundId)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposable -> activity.showLoading())
                .subscribe(new BaseObserver<ResponseBean<RefundDetail>>() {
                    @Override
                    public void onError(Throwable t) {
                        activity.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<RefundDetail> data) {
                        activity.dismissLoading();
                        if (data.getCode() == 200 && data.getData() != null) {
                            activity.showRefundDetail(data.getData());
                        }
                    }
                });
    }

    /**
     * No loading indicator here, and only the first Tracks entry is displayed: a list of three
     * shows tracks.get(0), while a null or empty list shows nothing.
     */
    public void loadLogisticsTracks(String carrierCode, String number) {
        HttpUtil.getInstance().getServiceApi()
                .getTrackInfo(carrierCode, number)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<ResponseBean<TrackBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<TrackBean>data) {
                        if (data.getCode() == 200 && data.getData() != null) {
                            TrackBean trackBean = data.getData();
                            List<Tracks> tracks = trackBean.getTracks();
                            if (tracks != null && tracks.size() > 0) {
                                activity.showTransportTracks(tracks.get(0));
                            }
                        }
                    }
                });
    }

    /**
     * The confirm listener captures verifyCode and passes it unchanged to submitRefund.
     */
    public void showConfirmDialog(String verifyCode) {
        View payView = LayoutInflater.from(activity).inflate(R.layout.dialog_return_confirm, null);
        TextView tvConfirm = payView.findViewById(R.id.tv_confirm);
        TextView tvCancel = payView.findViewById(R.id.tv_cancel);
        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(payView)
                .setCancelable(false)
                .create();
        // A transparent window background lets the inflated layout's own background be the visible
        // shape of the dialog.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvCancel.setOnClickListener(v -> {
            alertDialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            // The request is started before the dialog is dismissed, and its result is reported to
            // the activity, not to the dialog.
            submitRefund(verifyCode);
            alertDialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        alertDialog.show();

        // Sizing runs after show(), so the new width applies to the window as displayed.
        resizeDialog(activity, alertDialog);
    }

    /**
     * Sets the dialog width to 80% of the screen width in pixels, truncated to int (1080 gives
     * 864). The height attribute is left at its current value.
     */
    public final void resizeDialog(Context context, AlertDialog alertDialog) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * This method has no onError override, so network failures go to BaseObserver's own handling.
     * A 200 response triggers the activity's reload so the screen shows the new refund state.
     */
    public final void submitRefund(String verifyCode) {
        HttpUtil.getInstance().createMallApi()
                .cancelSingleRefund( verifyCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getCode() == 200) {
                            activity.loadRefundDetail();
                        } else {
                            ToastUtil2.showToastText(data.message);
                        }
                    }
                });
    }

    /**
     * Fetches the refund progress steps for id and passes them to showProcess only on a 200
     * response with data; errors only print a stack trace.
     */
    public void loadRefundProcess(String id) {
        HttpUtil.getInstance().createMallApi()
                .getRefundProcess(id)
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<ResponseBean<RefundProcess>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<RefundProcess> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            activity.showProcess(response.getData());
                        }
                    }
                });
    }
}
