/*
 * Starts app screens and system screens by building an Intent and calling startActivity. The
 * banner, home-banner, advertising and link handlers route on a type string. OutLine opens
 * WebViewActivity with path and title, but only for URLs accepted by UrlUtils.isHttpUrl. Shop,
 * Prodcut and Article need a non-blank business sid and open the shop, goods detail or news detail
 * screen. Any other type does nothing. Extras travel inside a nested Bundle stored under the key
 * bundle.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.banner.BannersBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.home.newsdetail.NewsDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.store.ShopOverActivity;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

/**
 * @desc 一些常用的界面跳转目的地
 */
public class NavigatorUtils {


    /**
     * @param context
     * @param clazz
     */
    public static void startActivity(Context context, Class clazz) {
        // No task flag is set here, so the context should be an Activity; startAppActivity is the
        // variant that adds FLAG_ACTIVITY_NEW_TASK for the application context.
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    /**
     * 直接拨号
     */
    public static void callPhone(Context  mContext,String phone) {

            // ACTION_DIAL needs no permission, so the dialler opens whether or not CALL_PHONE
            // is granted.
            dialPhone(mContext, phone);
    }

    /**
     * 商品详情
     *
     * @param context
     * @param sid
     */
    public static void openGoodsDetail(Context context, String sid) {
        // Hands the sid, unchanged, to GoodsDetailNewActivity's own launcher.
        GoodsDetailNewActivity.launchWithSid(context, sid);
    }

    /**
     * 店铺详情
     *
     * @param context
     * @param sid
     */
    public static void openShopPage(Context context, String sid) {
        // openShopPage, openShopDetail and openShopList all call ShopOverActivity.launch with the
        // sid, so they open the same screen.
        ShopOverActivity.launch(context, sid);
    }


    /**
     * 店铺详情
     *
     * @param context
     * @param sid
     */
    public static void openShopDetail(Context context, String sid) {
        ShopOverActivity.launch(context, sid);
    }

    /**
     * 店铺列表
     *
     * @param context
     * @param sid
     */
    public static void openShopList(Context context, String sid) {
        ShopOverActivity.launch(context, sid);
    }


    /**
     * @param context
     * @param clazz
     * @param bundle
     */
    public static void startActivityWithBundle(Context context, Class clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // The caller's Bundle is nested under the extra key bundle rather than merged, so the
        // target reads getBundleExtra("bundle") and then inner keys such as path and title.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    /**
     * 广告轮播
     *
     * @param context
     * @param bannersBean
     */
    public static void handleBanner(Context context, BannersBean bannersBean) {
        new LoadingDialog(context);
        // The type is compared with equals on the returned value, so a null type throws
        // NullPointerException; handleHomeBanner is the variant that checks for an empty type
        // first.
        if (bannersBean.getType().equals("OutLine")) {
            // The web page opens only for text starting with http, which includes https; anything
            // else, including null, returns without a message.
            if (!UrlUtils.isHttpUrl(bannersBean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bannersBean.getUrl());
            bundle.putString("title", bannersBean.getTitle());
            NavigatorUtils.startActivityWithBundle(context, WebViewActivity.class, bundle);
        } else if (bannersBean.getType().equals("Shop")) {
            // Blank sids stop here, so ShopOverActivity never receives an empty id from this path.
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openShopDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Prodcut")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openGoodsDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Article")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            // isBlank rules out only blank text: a sid of 42 opens article 42, while 12a makes
            // Integer.valueOf throw NumberFormatException.
            NewsDetailActivity.startDetail(context, Integer.valueOf(bannersBean.getBusinessSid()));
        }
    }

    public static void handleHomeBanner(Context context, HomePageBeanRoot.DataBean.BannerBean.BannersBean bannersBean) {
        new LoadingDialog(context);
        // TextUtils.isEmpty covers both null and the empty string, so the equals checks below
        // never run on a null type.
        if (TextUtils.isEmpty(bannersBean.getType())) {
            ToastUtil2.showToastText("未知数据类型");
            return;
        }
        if (bannersBean.getType().equals("OutLine")) {
            if (!UrlUtils.isHttpUrl(bannersBean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bannersBean.getUrl());
            bundle.putString("title", bannersBean.getTitle());
            NavigatorUtils.startActivityWithBundle(context, WebViewActivity.class, bundle);
        } else if (bannersBean.getType().equals("Shop")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openShopDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Prodcut")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openGoodsDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Article")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NewsDetailActivity.startDetail(context, Integer.valueOf(bannersBean.getBusinessSid()));
        } else if (bannersBean.getType().equals("GroupProduct")) {
            // Unlike the Shop, Prodcut and Article branches, GroupProduct passes the sid on
            // without a blank check.
            NavigatorUtils.openGoodsDetail(context, bannersBean.getBusinessSid());
        }
    }

    /**
     * Routes the home-page advertising bean the same way handleBanner does, with no GroupProduct
     * case and no empty-type check.
     */
    public static void handleAdvertising(Context context, HomePageBeanRoot.DataBean.AdvertisingBean bannersBean) {
        new LoadingDialog(context);
        if (bannersBean.getType().equals("OutLine")) {
            if (!UrlUtils.isHttpUrl(bannersBean.getUrl())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", bannersBean.getUrl());
            bundle.putString("title", bannersBean.getTitle());
            NavigatorUtils.startActivityWithBundle(context, WebViewActivity.class, bundle);
        } else if (bannersBean.getType().equals("Shop")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openShopDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Prodcut")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NavigatorUtils.openGoodsDetail(context, bannersBean.getBusinessSid());
        } else if (bannersBean.getType().equals("Article")) {
            if (StringUtils.isBlank(bannersBean.getBusinessSid())) {
                return;
            }
            NewsDetailActivity.startDetail(context, Integer.valueOf(bannersBean.getBusinessSid()));
        }
    }

    /**
     * 广告轮播
     *
     * @param context
     */
    public static void handleLink(Context context, String type, String url, String title, String businessSid) {
        // Routes the same four types from separate values for callers without a bean; it creates
        // no LoadingDialog, and a null type throws NullPointerException.
        if (type.equals("OutLine")) {
            if (!UrlUtils.isHttpUrl(url)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("path", url);
            bundle.putString("title", title);
            NavigatorUtils.startActivityWithBundle(context, WebViewActivity.class, bundle);
        } else if (type.equals("Shop")) {
            if (StringUtils.isBlank(businessSid)) {
                return;
            }
            NavigatorUtils.openShopDetail(context, businessSid);
        } else if (type.equals("Prodcut")) {
            if (StringUtils.isBlank(businessSid)) {
                return;
            }
            NavigatorUtils.openGoodsDetail(context, businessSid);
        } else if (type.equals("Article")) {
            if (StringUtils.isBlank(businessSid)) {
                return;
            }
            NewsDetailActivity.startDetail(context, Integer.valueOf(businessSid));
        }
    }


    public static void startAppActivity(Class clazz, Bundle bundle) {
        // Uses the application context so that any caller can use this method; starting an
        // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is set
        // below.
        Intent intent = new Intent(TaipingApplication.instance.getApplicationContext(), clazz);
        // A null bundle leaves the extra out, so the target's getBundleExtra("bundle") returns
        // null.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaipingApplication.instance.getApplicationContext().startActivity(intent);
    }


    public static void dialPhone(final Context context, final String telephoneNo) {
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in but places no
        // call; for example, 123456 becomes tel:123456.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephoneNo));
        // The new-task flag lets callers pass a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static void openAppSettings(Context  mContext) {
        // The package name is fixed text rather than the context's own package, so the details
        // page shown is always that package's; no new-task flag is set, so an Activity context is
        // expected.
        Uri packageURI = Uri.parse("package:" + "com.pribenix.taipinghuihui");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        mContext.startActivity(intent);
    }
}
