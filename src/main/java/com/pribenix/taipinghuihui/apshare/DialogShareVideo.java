/*
 * Requests a share link for the item named by the type, id and image arguments, then steers the
 * dialog to one of three endings. initView reads the arguments and calls requestLink, which builds
 * both the create and the find observables but subscribes only the create one. The create response
 * either ends the flow at once, with another dialog or a toast, or calls startPolling.
 * startPolling repeats the find request at an interval worked out from the create response kept in
 * linkBean. Both subscriptions are held as disposables and released in onDismiss, so closing the
 * dialog by any route stops the requests.
 */
package com.pribenix.taipinghuihui.apshare;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.VideoLinkBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.MakeVideoLinkView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.concurrent.TimeUnit;

public class DialogShareVideo extends BaseDialogFragment implements DialogInterface.OnDismissListener {

    /**
     * shareType, shareId and imageUrl come from the "type", "sid" and "img" arguments and are sent
     * to both API calls, so requestLink must run after they are set.
     */
    public String shareType;

    public String shareId;

    public String imageUrl;

    public MakeVideoLinkView linkView;

    public TextView statusText;

    public TextView timeText;

    public TextView loadingText;

    public ImageView makeImageView;

    /**
     * Both are built together in requestLink; pollRequest stays unsubscribed until startPolling
     * and is then resubscribed on every repeat.
     */
    public Observable<ResponseBean<VideoLinkBean>> linkRequest;
    public Observable<ResponseBean<VideoLinkBean>> pollRequest;

    public Disposable linkDis = null;

    public Disposable pollDisposable = null;

    /**
     * Holds data from the create response only; poll results never replace it, so the poll
     * interval and the generating-state estimate both come from it.
     */
    public VideoLinkBean linkBean;

    public StringBuilder queueBuilder;

    public StringBuilder timeBuilder;

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_dialog_share_video;
    }

    @Override
    public void initView(View view) {
        // Without arguments no request is made, and the dialog stays in the generating state with
        // a blank time line until it is closed.
        if (getArguments() != null) {
            shareId = getArguments().getString("sid");
            imageUrl = getArguments().getString("img");
            shareType = getArguments().getString("type");

            //进行请求
            requestLink();
        }

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "";
        }

        // Outside touches are ignored. Every dismiss route reaches onDismiss through this
        // listener.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnDismissListener(this);

        linkView = view.findViewById(R.id.make_link_status);
        statusText = view.findViewById(R.id.make_link_text_top);
        timeText = view.findViewById(R.id.make_link_text_bottom);
        makeImageView = view.findViewById(R.id.make_link_status_icon);
        loadingText = view.findViewById(R.id.make_link_text_loading);

        // The hide and cancel buttons behave the same way: they dismiss even after state is saved,
        // then record the click.
        view.findViewById(R.id.hide_dialog).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        view.findViewById(R.id.make_link_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        showGeneratingState();
    }

    /**
     * Must run before startPolling, which returns early while pollRequest is null.
     */
    public final void requestLink() {
        linkRequest = HttpUtil.getInstance().createMallApi().createLiveStreamUrl(shareType, shareId, imageUrl).compose(RxUtils.<ResponseBean<VideoLinkBean>>transformer());
        pollRequest = HttpUtil.getInstance().createMallApi().findLiveStreamUrl(shareType, shareId).compose(RxUtils.<ResponseBean<VideoLinkBean>>transformer());
        linkRequest.subscribe(new ToastErrorObserver<ResponseBean<VideoLinkBean>>() {
            @Override
            public void onError(Throwable e) {
                // After the parent observer's error handling, the dialog stays open in the
                // generating state; nothing retries and no polling starts.
                super.onError(e);
                showGeneratingState();
            }

            @Override
            public void onSubscribe(Disposable d) {
                linkDis = d;
            }

            @Override
            public void onNext(@NonNull ResponseBean<VideoLinkBean> responseBean) {
                // Stored before the code checks so that showGeneratingState, called next, can show
                // an estimate from this response.
                linkBean = responseBean.getData();
                //显示状态
                showGeneratingState();

                // Code 201002 is tested before the general non-200 case and replaces this dialog
                // with DialogShareVideo2.
                if (responseBean.getCode() == 201002) {
                    new DialogShareVideo2().showFromActivity(requireActivity());
                    dismiss();
                    return;
                }

                if (responseBean.getCode() != 200) {
                    ToastUtil2.showToastText(responseBean.getMessage());
                    dismiss();
                    return;
                }

                if (responseBean.getData() != null && responseBean.getData().getState() != null) {
                    // INIT, CREATING and SEND_SUCCESS mean the link is not ready yet and start
                    // polling. SUCCESS opens DialogShareVideo3 with the link. FAIL, any other
                    // state, or missing data or state show the generic failure toast and close the
                    // dialog.
                    switch (responseBean.getData().getState()) {
                        case INIT:
                        case CREATING:
                        case SEND_SUCCESS:
                            //轮询获取链接状态
                            startPolling();
                            break;
                        case SUCCESS:
                            //显示链接
                            DialogShareVideo3.newInstance(responseBean.getData().getLink()).showFromActivity(requireActivity());
                            dismiss();
                            break;
                        case FAIL:
                        default:
                            ToastUtil2.showToastText("生成失败，请稍后再试！");
                            dismiss();
                            break;
                    }
                } else {
                    ToastUtil2.showToastText("生成失败，请稍后再试！");
                    dismiss();
                }
            }
        });
    }

    /**
     * The interval is remainTime / queueNum / 3 seconds in integer division, with a queueNum of 0
     * treated as 1 and a result of 0 raised to 1. For example, 90 s with 3 queued gives 10 s,
     * while 5 s with 2 queued gives 5/2=2, then 2/3=0, so 1 s. The interval is fixed from linkBean
     * when polling starts and is not recomputed from later responses.
     */
    public final void startPolling() {
        if (pollRequest == null) {
            return;
        }
        //发起后得到最新的轮询间隔时间
        if (linkBean == null) {
            return;
        }
        int queueNum = linkBean.getQueueNum();
        if (queueNum == 0) {
            queueNum = 1;
        }
        int remainTime = linkBean.getRemainTime();//单位为秒
        //轮询间隔，单位为秒
        int time = remainTime / queueNum / 3;

        if (time == 0) {
            time = 1;
        }

        int finalTime = time;

        // repeatWhen resubscribes to pollRequest only after each completion, waiting finalTime
        // seconds, and the first poll runs at once. An error is not repeated: it reaches the
        // observer and polling ends.
        pollRequest.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Observable<Object> objectObservable) throws Throwable {
                return objectObservable.delay(finalTime, TimeUnit.SECONDS);
            }
        }).subscribe(new ToastErrorObserver<ResponseBean<VideoLinkBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // This one disposable covers the whole repeating chain, so disposing it stops all
                // later polls.
                pollDisposable = d;
            }

            @Override
            public void onNext(@NonNull ResponseBean<VideoLinkBean> linkBeanResponseBean) {
                // A null response, data or state each stops polling and closes the dialog with the
                // server-busy toast. Because data is checked before the code, a 201002 response
                // without data gets this toast rather than DialogShareVideo2.
                if (linkBeanResponseBean == null) {
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    ToastUtil2.showToastText("服务器繁忙，请稍后再试！");
                    dismiss();
                    return;
                }
                if (linkBeanResponseBean.getData() == null) {
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    ToastUtil2.showToastText("服务器繁忙，请稍后再试！");
                    dismiss();
                    return;
                }
                if (linkBeanResponseBean.getData().getState() == null) {
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    ToastUtil2.showToastText("服务器繁忙，请稍后再试！");
                    dismiss();
                    return;
                }

                if (linkBeanResponseBean.getCode() == 201002) {
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    new DialogShareVideo2().showFromActivity(requireActivity());
                    dismiss();
                    return;
                }

                if (VideoLinkBean.VideoLinkBeanState.SUCCESS == linkBeanResponseBean.getData().getState()) {
                    //获取成功
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    DialogShareVideo3.newInstance(linkBeanResponseBean.getData().getLink()).showFromActivity(requireActivity());
                    dismiss();
                    return;
                }

                // FAIL ends with the failure toast. Any state other than SUCCESS or FAIL falls
                // through to showQueueState and waits for the next repeat.
                if (VideoLinkBean.VideoLinkBeanState.FAIL == linkBeanResponseBean.getData().getState()) {
                    if (pollDisposable != null && !pollDisposable.isDisposed()) {
                        pollDisposable.dispose();
                    }
                    ToastUtil2.showToastText("生成失败，请稍后再试！");
                    dismiss();
                    return;
                }
                //显示状态
                showQueueState(linkBeanResponseBean.getData());
            }
        });
    }

    /**
     * Shows an estimate range from remainTime / queueNum seconds to that value plus 10, with a
     * queueNum of 0 treated as 1 and a zero result replaced by 10. For example, 45 s with 2 queued
     * gives 22 to 32 seconds, and 5 s with 10 queued gives 0, so 10 to 20. It always reads
     * linkBean, never a poll response.
     */
    public final void showGeneratingState() {
        statusText.setText("正在为您生成链接，请耐心等待");

        if (linkBean != null) {
            int queueNum = linkBean.getQueueNum();
            if (queueNum == 0) {
                queueNum = 1;
            }
            int remainTime = linkBean.getRemainTime();//单位为秒
            int time = remainTime / queueNum;

            if (time == 0) {
                time = 10;
            }
            timeText.setText(new StringBuilder("预计").append(time).append("秒~").append(time + 10).append("秒"));
        } else {
            timeText.setText("");
        }

        makeImageView.setImageResource(R.drawable.material_halo);
        loadingText.setText("生成中\n...");
    }

    /**
     * A queue position of 0 falls back to the generating layout, whose estimate comes from
     * linkBean rather than from this bean.
     */
    public final void showQueueState(VideoLinkBean bean) {
        if (bean.getQueueNum() == 0) {
            showGeneratingState();
            return;
        }

        if (queueBuilder == null) {
            queueBuilder = new StringBuilder();
        } else {
            queueBuilder.delete(0, queueBuilder.length());
        }
        statusText.setText(queueBuilder.append("排队中，前面还有").append(bean.getQueueNum()).append("人正在生成链接"));
        if (timeBuilder == null) {
            timeBuilder = new StringBuilder();
        } else {
            timeBuilder.delete(0, timeBuilder.length());
        }
        // Times of 60 seconds or more are split into minutes and seconds, so 125 shows as 2 min 5
        // s; shorter times show seconds alone.
        if (bean.getRemainTime() >= 60) {
            int minute = bean.getRemainTime() / 60;
            int second = bean.getRemainTime() % 60;
            timeText.setText(timeBuilder.append("预计").append(minute).append("分").append(second).append("秒").append("后为您生成链接"));
        } else {
            timeText.setText(timeBuilder.append("预计").append(bean.getRemainTime()).append("秒").append("后为您生成链接"));
        }

        makeImageView.setImageResource(R.drawable.material_halo_pink);
        loadingText.setText("排队中\n...");
    }

    public static DialogShareVideo newInstance(String type, String id, String url) {
        DialogShareVideo dialog = new DialogShareVideo();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("sid", id);
        bundle.putString("img", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (linkView != null) {
            linkView.stopAnimation();
        }
        if (linkDis != null && !linkDis.isDisposed()) {
            linkDis.dispose();
        }
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

}
