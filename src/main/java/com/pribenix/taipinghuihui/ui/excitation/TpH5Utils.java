/*
 * Static helpers that open web pages or native screens from an activity. Each web-page helper
 * shows a loading dialog, then posts a one-element int array with a page type to getTpH5Urls. The
 * request runs on the schedulers from RxUtils and is bound to the activity's lifecycle. The dialog
 * is dismissed on both error and result. On code 200 with a non-empty list, only the first entry's
 * URL is used: it goes to WebViewActivity, or to a WebCallback when one is given. Any other code
 * toasts the server's message. The numbered wrappers all funnel into openH5PageOfTypeWithCallback,
 * while openH5PageOptionalFinish is a separate path fixed to type 1 that can also finish the
 * caller.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.bean.index.TpH5UrlBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.GoodSubActivity;
import com.pribenix.taipinghuihui.ui.event.MeetingActivity;
import com.pribenix.taipinghuihui.ui.event.order.TicketsOrderActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.PosterActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;

import j.m0.b.callback.WebCallback;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class TpH5Utils {
    /**
     * @param isFinish 是否继续销毁activity
     */
    public static void openH5PageOptionalFinish(RxAppCompatActivity activity, boolean isFinish) {
        // The API takes an array of page types; this path always asks for type 1 alone, so the
        // JSON body is built from {1}.
        int[] type = {1};
        // Shown before the request starts, which is why both onError and onNext dismiss it before
        // doing anything else.
        LoadDialogUtil.getInstance().showLoadingDialog(activity);
        // bindToLifecycle ends the stream at the matching lifecycle event of the activity, so a
        // late response does not reach these callbacks after the screen has gone.
        HttpUtil.getInstance().getMainApi()
                .getTpH5Urls(HttpUtil.toJsonBody(type))
                .compose(RxUtils.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<List<TpH5UrlBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the stack trace is printed and the dialog removed; this
                        // override adds no toast of its own.
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(ResponseBean<List<TpH5UrlBean>> responseBean) {
                        // Dismissed first so the dialog goes away on every outcome, including a
                        // null body.
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        if (responseBean == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            // Only element 0 is used. A 200 response with a null or empty list
                            // opens nothing and shows nothing.
                            if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                                String url = responseBean.getData().get(0).getUrl();
                                WebViewActivity.startWebView(activity, url, "");
                                // finish() comes after startWebView, so the web page is launched
                                // from a live activity; with isFinish false the caller stays under
                                // it.
                                if (isFinish) {
                                    activity.finish();
                                }
                            }
                        } else {
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {}
                });
    }

    /**
     * Each openH5PageOfTypeN wrapper only fixes the number passed to openH5PageOfTypeNum, e.g.
     * openH5PageOfType9 sends {9}; none of them finishes the activity.
     */
    public static void openH5PageOfType9(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 9);
    }

    public static void openH5PageOfType12(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 12);
    }

    public static void openH5PageOfType10(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 10);
    }

    public static void openH5PageOfType11(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 11);
    }

    public static void openH5PageOfType2(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 2);
    }

    public static void openH5PageOfType5(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 5);
    }

    public static void openH5PageOfType6(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 6);
    }

    public static void openH5PageOfType3(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 3);
    }

    /**
     * 不需要销毁Activity
     */
    public static void openH5PageWithoutFinish(RxAppCompatActivity activity) {
        // Same type-1 page as openH5PageOptionalFinish, but the calling activity stays open.
        openH5PageOptionalFinish(activity, false);
    }

    public static void openH5PageOfType7(RxAppCompatActivity activity) {
        openH5PageOfTypeNum(activity, 7);
    }


    /**
     * A null callback means the URL always opens in WebViewActivity.
     */
    public static void openH5PageOfTypeNum(RxAppCompatActivity activity, int typeNum) {
        openH5PageOfTypeWithCallback(activity, typeNum, null);
    }


    /**
     * Type 8 request whose URL is handed to the callback when it is non-null, instead of opening
     * WebViewActivity.
     */
    public static void openH5PageWithCallback(RxAppCompatActivity activity, WebCallback webCallback) {
        openH5PageOfTypeWithCallback(activity, 8, webCallback);
    }

    /**
     * General path behind all numbered wrappers; unlike openH5PageOptionalFinish it never finishes
     * the activity and lets a callback take the URL.
     */
    public static void openH5PageOfTypeWithCallback(RxAppCompatActivity activity, int type, WebCallback webCallBack) {
        // The single type is wrapped in an array because getTpH5Urls takes a list of types, e.g.
        // type 12 is sent as {12}.
        int[] typesInt = {type};
        LoadDialogUtil.getInstance().showLoadingDialog(activity);
        HttpUtil.getInstance().getMainApi()
                .getTpH5Urls(HttpUtil.toJsonBody(typesInt))
                .compose(RxUtils.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<List<TpH5UrlBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(ResponseBean<List<TpH5UrlBean>> responseBean) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        if (responseBean == null) {
                            return;
                        }
                        if (responseBean.getCode() == 200) {
                            if (responseBean.getData() != null && responseBean.getData().size() > 0) {
                                String url = responseBean.getData().get(0).getUrl();
                                // With a callback, the caller decides what to do with the URL and
                                // no screen is opened here.
                                if (webCallBack != null){
                                    webCallBack.webCall(url);
                                }else {
                                    WebViewActivity.startWebView(activity, url, "");
                                }
                            }
                        } else {
                            // Any code other than 200 shows the server's message; a 200 with no
                            // data is silent.
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }
                    }
                });
    }

    // Shortcuts of the staff workbench (TaipingBannerView1). The native screens are the ones the
    // home page's own shortcuts open (ShowPageAdapter, ActiveAdapter); 太平保宝 is H5 type 12 as in
    // TaipingFragment. The H5 types of the moments assistant, videos and news are not named anywhere
    // in the tree: they take the numbered pages no other screen opens (10, 11, 6).
    public static void openMeetingActivities(RxAppCompatActivity activity) {
        MeetingActivity.launch(activity);
    }

    public static void openSubscription(RxAppCompatActivity activity) {
        GoodSubActivity.launch(activity);
    }

    public static void openIncentivePlan(RxAppCompatActivity activity) {
        ExcitationsActivity.launch(activity);
    }

    public static void openTaipingBaobao(RxAppCompatActivity activity) {
        openH5PageOfType12(activity);
    }

    public static void openTicketOrders(RxAppCompatActivity activity) {
        TicketsOrderActivity.launch(activity);
    }

    public static void openMomentsAssistant(RxAppCompatActivity activity) {
        openH5PageOfType10(activity);
    }

    public static void openVideos(RxAppCompatActivity activity) {
        openH5PageOfType11(activity);
    }

    public static void openNews(RxAppCompatActivity activity) {
        openH5PageOfType6(activity);
    }

    public static void openPosters(RxAppCompatActivity activity) {
        PosterActivity.luanch(activity);
    }
}
