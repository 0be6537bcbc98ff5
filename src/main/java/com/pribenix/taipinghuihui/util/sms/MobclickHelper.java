/*
 * Reports user actions to Umeng analytics through MobclickAgent and sends share, browse and trip
 * records to the mall API. Most tracking methods fix an event name and a label of the form
 * "material_name:<name>|current_page:<page>", then pass them through trackEvent or one of the
 * material helpers. Goods-detail methods send a per-source event followed by an aggregate one. The
 * network methods build a parameter map, add the user's sid from TaipingApplication, and subscribe
 * on the io and main schedulers without returning a result. A shared instance comes from
 * getInstance, and a stored preference flag drives a red dot's visibility.
 */
package com.pribenix.taipinghuihui.util.sms;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;

import app.mall.spu.track.SpuEventType;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MobclickHelper {
    /**
     * Returns the instance created when the nested Mobclick class is first initialized; the JVM
     * runs that initialization once.
     */
    public static MobclickHelper getInstance() {
        return Mobclick.instance;
    }

    public static class Mobclick {
        public static MobclickHelper instance = new MobclickHelper();
    }

    public void trackPersonalHomepage(Context context) {
        // The personal homepage is recorded as a business-material click, the same event the other
        // open_business entries use.
        trackBusinessMaterialClick(context, "personal_homepage");
    }

    /**
     * Example: name "my_poster" gives the label
     * "material_name:my_poster|current_page:open_business" under the event "click_material".
     * getApplicationContext is called on c, so c must not be null.
     */
    public final void trackBusinessMaterialClick(Context c, String name) {
        MobclickAgent.onEvent(c.getApplicationContext(), "click_material", "material_name:" + name + "|current_page:open_business");
    }

    // 用户行为-展业首页：个人中心、我的海报、智能年卡、抢年卡、邀请入群
    public void onEventShowPagePersonPage(Context context) {
        trackPersonalHomepage(context);
    }

    public void onEventShowPagePost(Context context) {
        trackBusinessMaterialClick(context, "my_poster");
    }

    public void onEventShowPageGuestCard(Context context) {
        trackBusinessMaterialClick(context, "guest_card");
    }

    public void onRobYearCardShowPage(Context context) {
        trackBusinessMaterialClick(context, "rob_year_card");
    }

    public void onEventShowPageInviteGroup(Context context) {
        trackBusinessMaterialClick(context, "invite_group");
    }

    // 展业首页：获客管理、分享线索、获客排行、商品获客、文章获客
    public static void onEventClickZhanYeHuoKe(Context context) {
        // Static shortcuts reach the instance method through getInstance, so callers need no
        // instance.
        getInstance().trackBusinessMaterialClick(context, "guest_manager");
    }

    public static void onEventClickZhanYeXianSuo(Context context) {
        getInstance().trackBusinessMaterialClick(context, "share_clue");
    }

    public static void onEventClicZhanYeHuoKe(Context context) {
        getInstance().trackBusinessMaterialClick(context, "guest_sort");
    }

    public static void onEventGoodsHuoKe(Context context) {
        getInstance().trackBusinessMaterialClick(context, "guest_goods");
    }

    public static void onEventWenZhangHuoKe(Context context) {
        getInstance().trackBusinessMaterialClick(context, "guest_article");
    }

    /**
     * 展业首页个人中心的红点：点过一次后记下并隐藏，之后不再显示
     */
    public static void setViewRedDismiss(View redPoint) {
        // The flag is stored before the view is hidden; onViewRedShowHide reads the same key, so
        // both must change together.
        SharedPreferenceUtil.getInstance().putBooleanApply("show_page_red_point_clicked", true);
        redPoint.setVisibility(View.GONE);
    }

    public static void onViewRedShowHide(View redPoint) {
        // With no stored value the default false keeps the dot visible, so it shows until the
        // first dismissal.
        boolean clicked = SharedPreferenceUtil.getInstance().getBoolean("show_page_red_point_clicked", false);
        redPoint.setVisibility(clicked ? View.GONE : View.VISIBLE);
    }

    // 线索页商品标签
    public static void trackShareClueGoodsTab(Context context) {
        // The event name repeats as the material name in the label.
        trackEvent(context, "click_shang_pin_xian_suo", "material_name:click_shang_pin_xian_suo|current_page:xian_suo");
    }

    public void trackHomeDialog(Context context) {
        trackHomeMaterialView(context, "home_dialog");
    }

    public void trackHomeMaterialView(Context c, String name) {
        // Same label shape as trackBusinessMaterialClick, but under "view_material" and with the
        // page fixed to home_main.
        MobclickAgent.onEvent(c.getApplicationContext(), "view_material", "material_name:" + name + "|current_page:home_main");
    }


    public void trackAvailableHuidianClick(Context context) {
        // Available and to-be-closed clicks share the event "view_my_huidian" and differ only in
        // material_name, so only the label tells them apart.
        trackEvent(context, "view_my_huidian", "material_name:click_available_huidian|current_page:my_center");
    }

    public void trackCloseHuidianClick(Context context) {
        trackEvent(context, "view_my_huidian", "material_name:click_to_be_close_huidian|current_page:my_center");
    }

    // 点击回点详情
    public void trackHuidianDetailFromFans(Context context) {
        // The same event name is reused across pages; current_page in the label tells the my_fans
        // and my_huidian sources apart.
        trackEvent(context, "view_my_huidian_detail", "material_name:click_huidian_detail|current_page:my_fans");
    }

    public void trackHuidianDetailFromHuidian(Context context) {
        trackEvent(context, "view_my_huidian_detail", "material_name:click_huidian_detail|current_page:my_huidian");
    }

    public void trackFansSkillsFromCenter(Context context) {
        trackEvent(context, "view_fans_skills", "material_name:view_fans_skills|current_page:my_center");
    }

    public void trackFansSkillsFromFans(Context context) {
        trackEvent(context, "view_fans_skills", "material_name:view_fans_skills|current_page:my_fans");
    }

    public void trackMyFansClick(Context context) {
        trackEvent(context, "view_my_fans", "material_name:click_my_fans|current_page:my_center");
    }

    public void trackServiceTagMgbcProduct(Context context) {
        // Tag clicks and views go through the material helpers, giving
        // "material_name:service_tag_mgbc|current_page:product_detail" under click_material or
        // view_material.
        trackMaterialClick(context, "service_tag_mgbc", "product_detail");
    }

    public void trackServiceTagMgbcView(Context context) {
        trackMaterialView(context, "service_tag_mgbc", "product_detail");
    }

    public void trackMyMgbcClick(Context context) {
        trackMaterialClick(context, "my_mgbc", "my_center");
    }

    // 年卡点击
    public void trackYearCardInvite(Context context) {
        trackEvent(context, "click_yearcard", "material_name:invite_fans|current_page:my_fans");
    }

    public void trackYearCardInviteFans(Context context) {
        trackEvent(context, "click_yearcard", "material_name:invite_fans|current_page:my_fans");
    }

    public void shareToCircleFromPoster(Context context) {
        // Example: the label becomes "method:circle|current_page:poster_detail" under
        // "share_method".
        trackShareToCircle(context, posterDetailEvent);
    }

    public void trackShareGoodsToFriendsCircle(Context context) {
        // Goods share events use fixed labels whose current_page is my_fans.
        trackEvent(context, "share_goods_to_friendscircle", "material_name:share_goods_2friendscircle|current_page:my_fans");
    }

    public void shareToFriendsFromPoster(Context context) {
        trackShareToFriends(context, posterDetailEvent);
    }

    public void trackShareGoodsClick(Context context) {
        trackEvent(context, "share_goods", "material_name:click_goods_share|current_page:my_fans");
    }

    public void trackShareGoodsToDialogue(Context context) {
        trackEvent(context, "share_goods_to_dialougue", "material_name:share_goods_2dialougue|current_page:my_fans");
    }

    public void shareStartFromPoster(Context context) {
        trackShareStart(context, posterDetailEvent);
    }

    public void trackMaterialView(Context c, String name, String pageName) {
        // The event goes through TaipingApplication's app context, so c is never read and may even
        // be null.
        MobclickAgent.onEvent(TaipingApplication.getAppContext(), "view_material", "material_name:" + name + "|current_page:" + pageName);
    }

    public static void trackEvent(Context context, String eventName, String params) {
        // Shared sender for the label-style events; the caller supplies the whole label, and
        // context must not be null.
        MobclickAgent.onEvent(context.getApplicationContext(), eventName, params);
    }

    public void trackMaterialClick(Context c, String name, String pageName) {
        // Like trackMaterialView but under "click_material"; c is likewise not read.
        MobclickAgent.onEvent(TaipingApplication.getAppContext(), "click_material", "material_name:" + name + "|current_page:" + pageName);
    }

    // 专题浏览
    public void trackHuidianTopicFromCenter(Context context) {
        // Topic views share one event across three pages, told apart by current_page.
        trackEvent(context, "huidian_special_topic", "material_name:view_huidian_special_topic|current_page:my_center");
    }

    public void trackHuidianTopicFromHuidian(Context context) {
        trackEvent(context, "huidian_special_topic", "material_name:view_huidian_special_topic|current_page:my_huidian");
    }

    public void trackHuidianTopicFromFans(Context context) {
        trackEvent(context, "huidian_special_topic", "material_name:view_huidian_special_topic|current_page:my_fans");
    }

    // 专题商品点击
    public void trackHuidianGoodsFromCenter(Context context) {
        trackEvent(context, "huidian_special_goods", "material_name:click_huidian_special_goods|current_page:my_center");
    }

    public void trackHuidianGoodsFromFans(Context context) {
        trackEvent(context, "huidian_special_goods", "material_name:click_huidian_special_goods|current_page:my_fans");
    }

    public final void trackShareToCircle(Context context, String page) {
        // trackShareToCircle and trackShareToFriends differ only in the method value, so both fall
        // under one "share_method" event split by method.
        MobclickAgent.onEvent(context.getApplicationContext(), "share_method", "method:circle|current_page:" + page);
    }

    public final void trackShareStart(Context context, String page) {
        // The start label carries only the page, with no method.
        MobclickAgent.onEvent(context.getApplicationContext(), "share_start", "current_page:" + page);
    }

    public final void trackShareToFriends(Context context, String page) {
        MobclickAgent.onEvent(context.getApplicationContext(), "share_method", "method:friends|current_page:" + page);
    }

    /**
     * Page and event names shared with callers; the static track methods below pass them as the
     * event name while spelling the same text again in the label.
     */
    public static String posterDetailEvent = "poster_detail";

    public static String specialDetailEvent = "special_detail";

    public static String viewCardEvent = "view_ming_pian";

    public static String viewVisitorEvent = "view_fang_ke";

    public static String viewUseCardEvent = "view_yong_ming_pian";

    public static String clickMyCardEvent = "click_wo_de_ming_pian";

    public static String clickShareLeadsEvent = "click_fen_xiang_xian_suo";

    public static String clickArticleLeadsEvent = "click_wen_zhang_xian_suo";

    public static String clickMineEvent = "click_wo_de";

    public static String clickMarketingCardEvent = "click_ying_xiao_ming_pian";

    public static void trackMarketingCardClick(Context context) {
        trackEvent(context, clickMarketingCardEvent, "material_name:click_ying_xiao_ming_pian|current_page:my_center");
    }

    public static void trackCardView(Context context) {
        trackEvent(context, viewCardEvent, "material_name:view_ming_pian|current_page:ming_pian");
    }

    public static void trackMineClick(Context context) {
        trackEvent(context, clickMineEvent, "material_name:click_wo_de|current_page:my_center");
    }

    public static void trackMyCardClick(Context context) {
        trackEvent(context, clickMyCardEvent, "material_name:click_wo_de_ming_pian|current_page:my_center");
    }

    public static void trackShareLeadsClick(Context context) {
        trackEvent(context, clickShareLeadsEvent, "material_name:click_fen_xiang_xian_suo|current_page:my_center");
    }

    public static void trackArticleLeadsClick(Context context) {
        trackEvent(context, clickArticleLeadsEvent, "material_name:click_wen_zhang_xian_suo|current_page:xian_suo");
    }

    public static void trackVisitorView(Context context) {
        trackEvent(context, viewVisitorEvent, "material_name:view_fang_ke|current_page:ming_pian");
    }

    public static void trackUseCardView(Context context) {
        trackEvent(context, viewUseCardEvent, "material_name:view_yong_ming_pian|current_page:ming_pian");
    }

    public void loadDataById(int linkId) {
        // Requests the commission share image for linkId; the body and any error end inside the
        // observer, so the caller gets nothing back.
        HttpUtil.getInstance().createMallApi().getCommissionShareImage(linkId)
                .compose(RxUtils.ioMainScheduler())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                    }
                });
    }

    public void trackMallHomeCart(Context context) {
        // Events without a label string are counted by name only.
        MobclickAgent.onEvent(context.getApplicationContext(), "MallHome_cart");
    }

    public void trackMallHomeSearch(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "MallHome_search");
    }

    public final void trackGoodsDetailLike(Context context, String page) {
        // Here page is sent as the whole label, e.g. "comment" from trackLikeFromComment, not as a
        // material_name string.
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_like_all", page);
    }

    public final void trackGoodsDetailService(Context context, String page) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_kefu_all", page);
    }

    public final void trackGoodsDetailCartAll(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_cart_all");
    }

    public final void trackGoodsDetailBuyNowAll(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_buynow_all");
    }

    public void trackBuyNowFromComment(Context context) {
        // Each buy-now click is sent twice, once under its source event and once under
        // GoodsDetail_buynow_all, so the aggregate counts clicks from all three sources.
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_buynow_comment");
        trackGoodsDetailBuyNowAll(context);
    }

    public void trackBuyNowFromDetail(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_buynow_detail");
        trackGoodsDetailBuyNowAll(context);
    }

    public void trackBuyNowFromOverview(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_buynow_overview");
        trackGoodsDetailBuyNowAll(context);
    }

    public final void trackGoodsDetailAddCartAll(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_addcart_all");
    }

    public void trackCartBuyNow(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "Cart_buynow");
    }

    public void trackCartFromComment(Context context) {
        // Same two-event pattern as buy-now, with GoodsDetail_cart_all as the aggregate.
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_cart_comment");
        trackGoodsDetailCartAll(context);
    }

    public void trackCartFromDetail(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_cart_detail");
        trackGoodsDetailCartAll(context);
    }

    public void trackAddCartFromComment(Context context) {
        // Same pattern again, with GoodsDetail_addcart_all as the aggregate.
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_addcart_comment");
        trackGoodsDetailAddCartAll(context);
    }

    public void trackAddCartFromDetail(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_addcart_detail");
        trackGoodsDetailAddCartAll(context);
    }

    public void trackAddCartFromOverview(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_addcart_overview");
        trackGoodsDetailAddCartAll(context);
    }

    public void trackCartFromOverview(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_cart_overview");
        trackGoodsDetailCartAll(context);
    }

    public void trackGoodsDetailHotAll(Context context) {
        // These two goods-detail events have no aggregate partner and no label.
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_24hhot_all");
    }

    public void trackGoodsDetailDjdzkAll(Context context) {
        MobclickAgent.onEvent(context.getApplicationContext(), "GoodsDetail_djdzk_all");
    }

    public void trackLikeFromComment(Context context) {
        trackGoodsDetailLike(context, "comment");
    }

    public void trackLikeFromDetail(Context context) {
        trackGoodsDetailLike(context, "detail");
    }

    public void trackLikeFromOverview(Context context) {
        trackGoodsDetailLike(context, "overview");
    }

    public void trackServiceFromDetail(Context context) {
        // Customer-service clicks follow the like pattern: one event, with the source page as the
        // label.
        trackGoodsDetailService(context, "detail");
    }

    public void trackServiceFromOverview(Context context) {
        trackGoodsDetailService(context, "overview");
    }

    public void trackServiceFromComment(Context context) {
        trackGoodsDetailService(context, "comment");
    }

    public void submitTripSpu(@NonNull String spuSid, @NonNull String spuTitle, @Nullable String skuSid, @NonNull SpuEventType type) {
        // Capacity 6 fits the six entries put below.
        Map<String, Object> params = new HashMap<>(6);
        params.put("channelSid", "ooo_PJ");
        // skuSid is @Nullable and is put even when null; HashMap accepts a null value.
        params.put("skuSid", skuSid);
        params.put("spuSid", spuSid);
        params.put("spuTitle", spuTitle);
        params.put("tripType", type.getDes());
        params.put("userSid", TaipingApplication.getInstance().getUserSid());
        // Unlike shareItemTo, the map is sent as a JSON body built by HttpUtil.toJsonBody.
        HttpUtil.getInstance().createMallApi().postTrip(HttpUtil.toJsonBody(params))
                .compose(RxUtils.ioMainScheduler())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        String message = baseBean.message;
                    }
                });
    }

    public void shareSpuItem(String itemSid, String shareTitle) {
        Map<String, Object> params = new HashMap<>();
        params.put("itemSid", itemSid);
        params.put("shareTitle", shareTitle);
        params.put("shareType", "SPU");
        // Example: itemSid "A1" gives shareUrl "mc/ca/v1/items/A1", the same path shareItemTo
        // builds for shareType 1.
        params.put("shareUrl", "mc/ca/v1/items/" + itemSid);
        params.put("userSid", TaipingApplication.getInstance().getUserSid());

        // The record goes to postBrowseRecord as JSON, and the result is received by a
        // BaseObserver rather than a ToastErrorObserver.
        HttpUtil.getInstance().createMallApi().postBrowseRecord(HttpUtil.toJsonBody(params))
                .compose(RxUtils.ioMainScheduler())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        String message = baseBean.message;
                    }
                });
    }

    /**
     * @param type        0-微信好友 1-微信朋友圈
     * @param shareType   1-spu 2-文章 3-专题 4-名片
     * @param itemSid     图文,spu,专题Sid
     * @param shareTitle  图文,spu标题
     * @param url         图文url
     * @param documentUrl 作为 linkId 上报，可为空
     */
    public void shareItemTo(int type, int shareType, String itemSid, String shareTitle, String url, String documentUrl) {
        Map<String, String> params = new HashMap<>();
        // Empty or null itemSid, shareTitle and url become "", so the map never holds null for
        // them and the SPU path below never contains "null".
        if (TextUtils.isEmpty(itemSid)) itemSid = "";
        if (TextUtils.isEmpty(shareTitle)) shareTitle = "";
        if (TextUtils.isEmpty(url)) url = "";
        params.put("itemSid", itemSid);
        params.put("shareTitle", shareTitle);
        params.put("userSid", TaipingApplication.getInstance().getUserSid());
        // linkId is left out entirely when documentUrl is null or empty.
        if (!TextUtils.isEmpty(documentUrl)) {
            params.put("linkId", documentUrl);
        }
        // Only types 0, 1, 3 and 4 set shareTo; any other value, including 2, sends no shareTo
        // key.
        if (type == 0) {
            params.put("shareTo", "WECHAT_FRIEND");
        } else if (type == 1) {
            params.put("shareTo", "WECHAT_FRIEND_CIRCLE");
        } else if (type == 3) {
            params.put("shareTo", "SHARE_VIDEO");
        } else if (type == 4) {
            params.put("shareTo", "SAVE_IMAGE");
        }

        // Each known shareType sets both shareType and shareUrl; only SPU builds its url from
        // itemSid, the others send url as given, and an unknown value leaves both keys out.
        switch (shareType) {
            case 1:
                params.put("shareType", "SPU");
                params.put("shareUrl", "mc/ca/v1/items/" + itemSid);
                break;
            case 2:
                params.put("shareType", "ARTICLE");
                params.put("shareUrl", url);
                break;
            case 3:
                params.put("shareType", "TOPIC");
                params.put("shareUrl", url);
                break;
            case 4:
                params.put("shareType", "USR_CARD");
                params.put("shareUrl", url);
                break;
            case 5:
                params.put("shareType", "SHARE_CARD");
                params.put("shareUrl", url);
                break;
        }

        // Example: type 1, shareType 1 and itemSid "A1" send shareTo WECHAT_FRIEND_CIRCLE,
        // shareType SPU and shareUrl "mc/ca/v1/items/A1"; the map goes to shareAll as is, not as a
        // JSON body.
        HttpUtil.getInstance().createMallApi().shareAll(params)
                .compose(RxUtils.ioMainScheduler())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        String message = baseBean.message;
                    }
                });
    }
}
