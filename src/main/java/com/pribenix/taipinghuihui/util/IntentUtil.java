/*
 * Turns navigation requests into Activity launches. Thin startActivity wrappers pass an optional
 * Bundle under the extra key "bundle". The home-page dispatchers read a type string ("OutLine",
 * "Shop", "Prodcut", "Article", and in two of them "GroupProduct") and pick a web view, store
 * home, goods, article or group-buy screen from it. Store targets first fetch the store's goods
 * classes through HttpUtil's mall interface. They open StoreHomeActivity only from the response
 * callback, passing the merchant sid and the class sids found. The remaining helpers open the
 * dialler, the app's system settings page and an external viewer for a URL.
 */
package com.pribenix.taipinghuihui.util;

import com.blankj.utilcode.util.StringUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.banner.BannersBean;
import com.pribenix.taipinghuihui.bean.mall.store.StoreGoodsClassBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.StoreHomeActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import java.util.List;

import rx.Subscriber;

/**
 * Holds only static methods and no state; each call builds its own Intent, dialog or subscription.
 */
public class IntentUtil {

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, so use
     * startActivityWithNewTask or applicationGoActivity from such contexts.
     */
    public static void startActivity(Context context, Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    public static void startActivity(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // The Bundle travels as one extra named "bundle", so target Activities must read it with
        // getBundleExtra("bundle") rather than from the Intent's own extras.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void startActivityWithNewTask(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // FLAG_ACTIVITY_NEW_TASK lets this launch run from a non-Activity context such as a
        // service or the Application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Context context, Class clazz, Bundle bundle) {
        // Builds the same Intent as the three-argument startActivity and launches it with
        // context.startActivity.
        Intent intent = new Intent(context, clazz);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * 首页跳转
     */
    public static void startActivityFromBanner(Context context, BannersBean bean) {
        // Dispatches on bean.getType(), which must be non-null because equals is called on it; a
        // type matching none of the four branches does nothing. The dialog is created up front but
        // shown only in the "Shop" branch.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        if (bean.getType().equals("OutLine")) {//外链
            // HttpUrl.isUrl gates the web view; when it rejects the URL the click is silently
            // ignored.
            if (!HttpUrl.isUrl(bean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            // WebViewActivity receives the address as "path" and the heading as "title" inside the
            // "bundle" extra.
            bundle.putString("path", bean.getUrl());
            bundle.putString("title", bean.getTitle());
            IntentUtil.startActivity(context, WebViewActivity.class, bundle);
        } else if (bean.getType().equals("Shop")) {//商铺
            // An empty store sid returns before the dialog is shown, so no request is sent.
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            // Shown before subscribing so the dialog covers the network round trip; only
            // onCompleted or onError below close it.
            loadingDialog.show();
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", bean.getBusinessSid()).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<StoreGoodsClassBean>() {
                // Dismisses on completion, including after onNext returned early without opening
                // the store.
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                // Errors are swallowed: the dialog closes and no screen opens.
                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                    // A response is used only when its code is 200 and it lists at least two
                    // classes. For example, a 200 reply with a single class returns here and
                    // nothing opens.
                    if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantSid", bean.getBusinessSid());
                    List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                    // A class whose short name is "最热商品" supplies class1, and one named "最新商品"
                    // supplies class2. A later duplicate overwrites an earlier one, and a missing
                    // name leaves that key out. Example: [("最热商品", "a"), ("其他", "x"), ("最新商品",
                    // "b")] gives class1="a" and class2="b".
                    for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                        if ("最热商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class1", classBean.getSid());
                        } else if ("最新商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class2", classBean.getSid());
                        }
                    }
                    // The launch happens inside onNext, after the response arrives; bean is
                    // captured from the enclosing call.
                    IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                }
            });
        } else if (bean.getType().equals("Prodcut")) {//商品
            // Product ids go to GoodsDetailActivity as strings; empty ids are ignored.
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            GoodsDetailActivity.start(context, bean.getBusinessSid());
        } else if (bean.getType().equals("Article")) {//文章
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            // Integer.valueOf parses the article id, so businessSid must be a decimal integer
            // string or a NumberFormatException is thrown.
            NewsDetailActivity.startDetail(context, Integer.valueOf(bean.getBusinessSid()));
        }
    }

    /**
     * 首页跳转
     */
    public static void startActivityFromBanner(Context context, HomePageBeanRoot.DataBean.BannerBean.BannersBean bean) {
        // Same dispatch as the BannersBean overload, with two differences. A null or empty type
        // shows the "未知数据类型" toast and returns first, and a "GroupProduct" type opens
        // CollageDetailActivity.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        if (TextUtils.isEmpty(bean.getType())) {
            ToastUtil.showToast("未知数据类型");
            return;
        }
        if (bean.getType().equals("OutLine")) {//外链
            // As above, an invalid URL ends the call without feedback.
            if (!HttpUrl.isUrl(bean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bean.getUrl());
            bundle.putString("title", bean.getTitle());
            IntentUtil.startActivity(context, WebViewActivity.class, bundle);
        } else if (bean.getType().equals("Shop")) {//商铺
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            loadingDialog.show();
            // Same store lookup as the BannersBean overload: empty sids are rejected first, and
            // the dialog spans the request.
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", bean.getBusinessSid()).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<StoreGoodsClassBean>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // Failure only closes the dialog.
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                    // Same acceptance rule: code 200 and at least two classes, otherwise no
                    // launch.
                    if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantSid", bean.getBusinessSid());
                    List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                    for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                        if ("最热商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class1", classBean.getSid());
                        } else if ("最新商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class2", classBean.getSid());
                        }
                    }
                    // Extras are "merchantSid" plus whichever of class1 and class2 were found.
                    IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                }
            });
        } else if (bean.getType().equals("Prodcut")) {//商品
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            GoodsDetailActivity.start(context, bean.getBusinessSid());
        } else if (bean.getType().equals("Article")) {//文章
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            NewsDetailActivity.startDetail(context, Integer.valueOf(bean.getBusinessSid()));
        } else if (bean.getType().equals("GroupProduct")) {//拼团商品
            // The sid is handed to CollageDetailActivity.start without the empty check the other
            // branches make.
            CollageDetailActivity.start(context, bean.getBusinessSid());
        }
    }

    /**
     * 首页图片跳转 点击
     */
    public static void startActivityFromBannerPic(Context context, HomePageBeanRoot.DataBean.BannerBean.BannersBean bean) {
        // Matches the home-page banner dispatch above, except that "OutLine" links open
        // WebViewPicActivity instead of WebViewActivity.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        if (TextUtils.isEmpty(bean.getType())) {
            ToastUtil.showToast("未知数据类型");
            return;
        }
        if (bean.getType().equals("OutLine")) {//外链
            if (!HttpUrl.isUrl(bean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bean.getUrl());
            bundle.putString("title", bean.getTitle());
            // WebViewPicActivity gets the same "path" and "title" keys as WebViewActivity.
            IntentUtil.startActivity(context, WebViewPicActivity.class, bundle);
        } else if (bean.getType().equals("Shop")) {//商铺
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            loadingDialog.show();
            // The store branch is unchanged: dialog, class lookup, then StoreHomeActivity from
            // onNext.
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", bean.getBusinessSid()).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<StoreGoodsClassBean>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                    // A response with fewer than two classes or a non-200 code opens nothing.
                    if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantSid", bean.getBusinessSid());
                    List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                    for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                        if ("最热商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class1", classBean.getSid());
                        } else if ("最新商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class2", classBean.getSid());
                        }
                    }
                    IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                }
            });
        } else if (bean.getType().equals("Prodcut")) {//商品
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            GoodsDetailActivity.start(context, bean.getBusinessSid());
        } else if (bean.getType().equals("Article")) {//文章
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            NewsDetailActivity.startDetail(context, Integer.valueOf(bean.getBusinessSid()));
        } else if (bean.getType().equals("GroupProduct")) {//拼团商品
            CollageDetailActivity.start(context, bean.getBusinessSid());
        }
    }

    /**
     * 首页广告位跳转 点击
     */
    public static void startActivityFromAdpic(Context context, HomePageBeanRoot.DataBean.AdvertisingBean bean) {
        // Handles advertising slots with the four base types only. There is no "GroupProduct"
        // branch and no empty-type check, so getType() must not be null.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        if (bean.getType().equals("OutLine")) {//外链
            if (!HttpUrl.isUrl(bean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bean.getUrl());
            bundle.putString("title", bean.getTitle());
            IntentUtil.startActivity(context, WebViewActivity.class, bundle);
        } else if (bean.getType().equals("Shop")) {//商铺
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            loadingDialog.show();
            // Same store lookup and class-sid rules as in startActivityFromBanner.
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", bean.getBusinessSid()).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<StoreGoodsClassBean>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                    if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("merchantSid", bean.getBusinessSid());
                    List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                    for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                        if ("最热商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class1", classBean.getSid());
                        } else if ("最新商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class2", classBean.getSid());
                        }
                    }
                    IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                }
            });
        } else if (bean.getType().equals("Prodcut")) {//商品
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            GoodsDetailActivity.start(context, bean.getBusinessSid());
        } else if (bean.getType().equals("Article")) {//文章
            if (StringUtils.isEmpty(bean.getBusinessSid())) {
                return;
            }
            // The numeric-parse rule for article ids applies here too.
            NewsDetailActivity.startDetail(context, Integer.valueOf(bean.getBusinessSid()));
        }
    }

    /**
     * 首页广告位跳转 点击
     */
    public static void startActivityFromAdpic(Context context, String type, String url, String title, String businessSid) {
        // Variant that takes the fields directly, for callers without an AdvertisingBean. type
        // must be non-null, and an unknown type does nothing.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        if (type.equals("OutLine")) {//外链
            // url alone decides whether the web view opens; title may be anything.
            if (!HttpUrl.isUrl(url)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", url);
            bundle.putString("title", title);
            IntentUtil.startActivity(context, WebViewActivity.class, bundle);
        } else if (type.equals("Shop")) {//商铺
            // businessSid is checked per branch, so "OutLine" calls may pass it empty.
            if (StringUtils.isEmpty(businessSid)) {
                return;
            }
            loadingDialog.show();
            HttpUtil.getInstance().getMallInterface().goodsClass("mall", businessSid).compose(RxUtils.rxSchedulerHelper()).subscribe(new Subscriber<StoreGoodsClassBean>() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                    if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The merchant sid comes from the method argument captured by the anonymous
                    // Subscriber.
                    bundle.putString("merchantSid", businessSid);
                    List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                    for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                        if ("最热商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class1", classBean.getSid());
                        } else if ("最新商品".equals(classBean.getNameAbbr())) {
                            bundle.putString("class2", classBean.getSid());
                        }
                    }
                    IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                }
            });
        } else if (type.equals("Prodcut")) {//商品
            if (StringUtils.isEmpty(businessSid)) {
                return;
            }
            GoodsDetailActivity.start(context, businessSid);
        } else if (type.equals("Article")) {//文章
            if (StringUtils.isEmpty(businessSid)) {
                return;
            }
            // businessSid must parse as an int here.
            NewsDetailActivity.startDetail(context, Integer.valueOf(businessSid));
        }
    }

    /**
     * 首页推荐商品跳转 点击
     */
    public static void startActivityGoodsDetails(Context context, String goodsSid) {
        // Direct goods-detail launch with no checks; goodsSid goes straight to
        // GoodsDetailActivity.start.
        GoodsDetailActivity.start(context, goodsSid);
    }

    /**
     * 跳转到店铺首页
     */
    public static void startActivityGotoStore(Context context, String storeSid) {
        // For callers that already hold a store sid. No empty-sid check happens here; the dialog
        // is shown and the request is sent with whatever storeSid is given.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HttpUtil.getInstance().getMallInterface().goodsClass("mall", storeSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<StoreGoodsClassBean>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                        // Same acceptance rule as the dispatchers: code 200 and at least two
                        // classes.
                        if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantSid", storeSid);
                        List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                        for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                            if ("最热商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class1", classBean.getSid());
                            } else if ("最新商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class2", classBean.getSid());
                            }
                        }
                        // Opens the store with the caller's context and the plain "bundle" extra.
                        IntentUtil.startActivity(context, StoreHomeActivity.class, bundle);
                    }
                });
    }

    /**
     * 商铺
     */
    public static void startActivityGotoStoreFromAdStart(Context context, String storeSid) {
        // Launch used from an ad-start flow. It shows no loading dialog, and its callbacks ignore
        // errors, so a failed request or rejected response leaves the caller on screen with no
        // feedback.
        HttpUtil.getInstance().getMallInterface().goodsClass("mall", storeSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<StoreGoodsClassBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                        if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantSid", storeSid);
                        // Marks this launch with isAdStart=true; the dialog-based store launches
                        // above leave that key unset.
                        bundle.putBoolean("isAdStart", true);
                        List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                        for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                            if ("最热商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class1", classBean.getSid());
                            } else if ("最新商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class2", classBean.getSid());
                            }
                        }
                        Intent intent2 = new Intent(context, StoreHomeActivity.class);
                        intent2.putExtra("bundle", bundle);
                        // NEW_TASK is set because the store screen starts from the callback with
                        // the given context, which may not be an Activity.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        // When the caller is an Activity, it is finished right after the launch,
                        // so Back from the store does not return to it.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                });
    }

    /**
     * 以新任务栈跳转到店铺首页
     */
    public static void startActivityGotoStoreWithNewTask(Context context, String storeSid) {
        // Sends the same extras as startActivityGotoStoreFromAdStart, including isAdStart=true,
        // and launches through startActivityWithNewTask. Unlike that method, it leaves the calling
        // Activity running.
        HttpUtil.getInstance().getMallInterface().goodsClass("mall", storeSid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new Subscriber<StoreGoodsClassBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StoreGoodsClassBean storeGoodsClassBean) {
                        if (storeGoodsClassBean.getCode() != 200 || storeGoodsClassBean.getData().size() < 2) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("merchantSid", storeSid);
                        bundle.putBoolean("isAdStart", true);
                        List<StoreGoodsClassBean.DataBean> classBeans = storeGoodsClassBean.getData();
                        for (StoreGoodsClassBean.DataBean classBean : classBeans) {
                            if ("最热商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class1", classBean.getSid());
                            } else if ("最新商品".equals(classBean.getNameAbbr())) {
                                bundle.putString("class2", classBean.getSid());
                            }
                        }
                        IntentUtil.startActivityWithNewTask(context, StoreHomeActivity.class, bundle);
                    }
                });
    }

    /**
     * Application直接打开Acitvity方法，需要设置startFlag和bundle并且做相应的判断
     *
     * @param cls 要打开的Activity
     */
    public static void applicationGoActivity(Class cls, Bundle bundle) {
        // Uses the Application context from TaipingApplication.tpApp, so callers need no Context
        // of their own; tpApp must already be set.
        Intent intent = new Intent(TaipingApplication.tpApp.getApplicationContext(), cls);
        // A null bundle is skipped, and the target then finds no "bundle" extra.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // Required because the launch comes from the Application context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaipingApplication.tpApp.getApplicationContext().startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String number) {
        // The URI is "tel:" plus the number, e.g. "12345" becomes "tel:12345". ACTION_DIAL opens
        // the dialler with that number filled in without placing the call, and NEW_TASK lets
        // non-Activity contexts use it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面
     */
    public static void dial(Context context, String number) {
        // ACTION_DIAL needs no permission, so the dialler opens whether or not CALL_PHONE is
        // granted.
        call(context, number);
    }

    /**
     * 跳转到应用设置界面
     */
    public static void openSet(Context context) {
        // The package name is written out rather than read from context.getPackageName(), so it
        // must match the app's application id.
        Uri packageURI = Uri.parse("package:com.pribenix.taipinghuihui");
        // Opens the system's application details page for that package, where the user can change
        // the app's permissions.
        context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
    }

    /**
     * 打开浏览器
     *
     * @param url 要跳转的URL
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        // ACTION_VIEW with the parsed URI lets the system choose a handler; if no app can handle
        // it, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(url));//Url 就是你要打开的网址
        intent.setAction(Intent.ACTION_VIEW);
        context.startActivity(intent); //启动浏览器
    }
}
