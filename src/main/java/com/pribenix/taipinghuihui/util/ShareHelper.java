/*
 * Builds WeChat shares for a mall goods item or a user card. It asks the mall server to render a
 * share picture, wraps the returned bytes as a UMImage and hands it to ShareAction, either as a
 * mini-program card to a chat or as a plain image to moments. Construction starts asynchronous
 * requests that may later fill shareContent.shareTitle, userName and speedVersion, so a share
 * started before they answer uses the values already held. shareContent, linkLocal and userName
 * are mutable state shared by the goods and card share paths. Progress goes to the optional
 * ShareStateListener: shareStart when a request begins, shareDismissDialog when the image response
 * arrives, then shareSucceed, shareFailed or shareCancel.
 */
package com.pribenix.taipinghuihui.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.ArticleLinkBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.ShareTitleBean;
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean;
import com.pribenix.taipinghuihui.bean.home_bean.share.LinkDataBean;
import com.pribenix.taipinghuihui.bean.share_bean.GoodsLinkBeanPost;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.bean.share_bean.WeixinJsonBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;

import j.m0.b.callback.ShareStateListener;
import app.mall.spu.track.SpuEventType;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.DateUtil;
import app.util.GsonUtils;
import app.util.LogUtils2;
import com.blankj.utilcode.util.EncodeUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 分享类
 */
public class ShareHelper {
    /**
     * Optional receiver of share progress; every call on it is guarded by a null check, so a
     * helper built without one reports nothing.
     */
    public ShareStateListener shareListener;

    /**
     * Goods data behind the goods shares, held by reference from the builder. fetchShareTitle may
     * replace its shareTitle and shareGoodsLink overwrites its url, so the caller's bean sees
     * these changes.
     */
    public ShareContentBean shareContent;

    /**
     * Link id appended as linkId in the path built by showShareImage and set on shareMiniProgram's
     * JSON; shareGoodsLink replaces it with its argument.
     */
    public String linkLocal;

    /**
     * Sent with the user sid to getNewShareHomepageLink by requestArticleLink.
     */
    public String articleLinkId;

    /**
     * URL-encoded mini-program pages indexed by shareContent.shareGroup, so that value must stay
     * within 0 to 2. URLEncoder turns each slash into %2F, e.g. entry 0 becomes
     * pages%2Fgoods-details%2Findex, which keeps the page inside the navToPage query value without
     * splitting the outer path. Entries 1 and 2 hold the same page.
     */
    public String[] navPages = new String[]{
            URLEncoder.encode("pages/goods-details/index"),
            URLEncoder.encode("/pages/goods-details/pintuan-join/index"),
            URLEncoder.encode("/pages/goods-details/pintuan-join/index")};

    /**
     * Page path used unchanged by shareMiniProgramCard, which does nothing while this is empty.
     */
    public String minPagePath;

    /**
     * Mini-program user name for UMMin.setUserName; empty until fetchWxAppId or shareWithUserName
     * sets it, and while empty the app config's mini-program user name is used instead.
     */
    public String userName = "";

    /**
     * Passed to both moments image endpoints; false until fetchWxAppId's response sets it.
     */
    public boolean speedVersion;

    /**
     * Copies the builder's values and starts network work at once: fetchShareTitle only when there
     * is content with a non-empty spuId, fetchWxAppId always. Both answer asynchronously, so their
     * results land in the fields some time after build returns.
     */
    public ShareHelper(Builder builder) {
        shareListener = builder.shareListener;
        shareContent = builder.shareContentBean;
        linkLocal = builder.linkLocal;
        String goodsLinkId = builder.goodsLinkId;
        articleLinkId = builder.articleLinkId;
        minPagePath = builder.minPagePath;
        if (shareContent != null) {
            if (!TextUtils.isEmpty(shareContent.spuId)) {
                fetchShareTitle();
            }
        }
        fetchWxAppId();
    }

    /**
     * 请求微信分享标题
     */
    public final void fetchShareTitle() {
        // Asks the mall API for a ready-made title for this spuId. A 200 response with text uses
        // it directly, a 200 response with empty data builds a fallback title from shareContent,
        // and any other code leaves shareTitle unchanged.
        HttpUtil.getInstance().createMallApi().getShareArticle(shareContent.spuId)
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ShareTitleBean>() {
            @Override
            public void onNext(ShareTitleBean t) {
                if (t.getCode() == 200) {
                    if (!TextUtils.isEmpty(t.getData())) {
                        if (shareContent != null) {
                            shareContent.shareTitle = t.getData();
                        }
                    } else {
                        if (shareContent != null) {
                            // Group type 5 gets a places-left title. Example: lessPeople empty,
                            // groupPeopleNumber "3", group price 9.9 and goods title T make spell
                            // "2" and the title 【仅剩2个名额】我9.9元拼到了 T. A group size of 0 or less
                            // leaves spell empty.
                            if (shareContent.groupType == 5) {
                                String spell = "";
                                // A non-empty lessPeople other than "0" is used as the remaining
                                // count as it is. Otherwise the count is the group size less one,
                                // when a group size is given.
                                if (TextUtils.isEmpty(shareContent.lessPeople)
                                        || shareContent.lessPeople.equals("0")) {
                                    if (!TextUtils.isEmpty(shareContent.groupPeopleNumber)) {
                                        // groupPeopleNumber must be integer text here, since
                                        // Integer.valueOf throws NumberFormatException otherwise.
                                        int remainAmountInt = Integer.valueOf(shareContent.groupPeopleNumber);
                                        if (remainAmountInt > 0) {
                                            spell = remainAmountInt - 1 + "";
                                        }
                                    }
                                } else {
                                    spell = shareContent.lessPeople;
                                }
                                shareContent.shareTitle = "【仅剩" + spell + "个名额】我" + shareContent.getGroupPrice() + "元拼到了 " + shareContent.goodsTitle;
                            } else {
                                // Other goods get a flash-sale countdown only when limit-buy info
                                // exists; without it, or with a state that is neither Advance nor
                                // Process, the title stays as it was.
                                if (shareContent.getLimitBuyInfo() != null) {
                                    // The State enum is checked first; when it is null,
                                    // getStateOne's text is compared with each state's getDes(),
                                    // so both forms give the same titles.
                                    if (shareContent.getLimitBuyInfo().getState() != null) {
                                        if (shareContent.getLimitBuyInfo().getState().equals(LimitBuyInfo.State.Advance)) {
                                            // Advance means the sale has not started, so the gap
                                            // runs from server time to start time; Process uses
                                            // server time to end time, the time left before the
                                            // original price returns.
                                            String time = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getStartTime());
                                            shareContent.shareTitle = "惠汇秒杀！还有" + time + "开始抢购";
                                        } else if (shareContent.getLimitBuyInfo().getState().equals(LimitBuyInfo.State.Process)) {
                                            String time = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getEndTime());
                                            shareContent.shareTitle = "惠汇秒杀！还剩" + time + "恢复原价";
                                        }
                                    } else {
                                        if (shareContent.getLimitBuyInfo().getStateOne().equals(LimitBuyInfo.State.Advance.getDes())) {
                                            String time = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getStartTime());
                                            shareContent.shareTitle = "惠汇秒杀！还有" + time + "开始抢购";
                                        } else if (shareContent.getLimitBuyInfo().getStateOne().equals(LimitBuyInfo.State.Process.getDes())) {
                                            String time = DateUtil.hoursBetween(shareContent.getLimitBuyInfo().getServerTime(), shareContent.getLimitBuyInfo().getEndTime());
                                            shareContent.shareTitle = "惠汇秒杀！还剩" + time + "恢复原价";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /***
     * 弹出微信分享弹框
     */
    public void shareGoods() {
        // Without content there is nothing to render, and no listener call is made.
        if (shareContent == null) return;
        boolean isShowPrice = false;//是否显示原价
        String discount = "";
        //自己计算的优惠价
        String priceDiff = getPriceDiff();
        // getPriceDiff gives "-1" when no saving can be shown; that becomes retrenchPrice -1,
        // which is still sent but with showRegularPrice false. ROUND_DOWN leaves a whole saving
        // like "41" as 41, and turns the regular price "99.9", returned when sharePrice is empty,
        // into 99.
        long retrenchPrice = new BigDecimal(priceDiff).setScale(0, BigDecimal.ROUND_DOWN).longValue();
        if (!priceDiff.equals("-1")) {
            isShowPrice = true;
            // Discount text is taken only when a saving exists; otherwise discount stays empty and
            // the map gets no discount key.
            discount = shareContent.discount;
        }
        if (shareListener != null) {
            shareListener.shareStart();
        }
        boolean isGroup = false;
        // Any non-zero shareGroup counts as a group share; showShareImage then adds groupBuyingSid
        // to the path.
        if (shareContent.shareGroup != 0) {
            isGroup = true;
        }
        // Keys are the parameter names the image endpoints read. Values come straight from
        // shareContent, except showRegularPrice and retrenchPrice computed above, and hd is always
        // false.
        HashMap<String, Object> images = new HashMap<>();
        images.put("title", shareContent.goodsTitle);//商品标题
        images.put("regularPrice", shareContent.regularPrice);//原价格
        images.put("sharePrice", shareContent.sharePrice);//分享价格
        images.put("productImageUrl", shareContent.shareImage);//商品主图地址
        images.put("showRegularPrice", isShowPrice);//是否显示原价
        images.put("retrenchPrice", String.valueOf(retrenchPrice));//优惠金额
        if (!TextUtils.isEmpty(discount)) {
            images.put("discount", discount);//折扣
        }
        images.put("wxPriceState", shareContent.wxPriceState);
        images.put("baoyou", shareContent.baoyou);//是否包邮
        images.put("spuSid", shareContent.spuId);// spuSid
        images.put("hd", false);
        // userType is read from preferences under user_type, empty text when absent.
        images.put("userType", SharedPreferenceUtil.getInstance().getString("user_type", ""));
        images.put("spuVisibleType", shareContent.visibleCode);//商品可见类型

        // goodsType picks the render endpoint: 2 adds the group avatar list and uses the group
        // image endpoint, 1 uses the seckill endpoint with isGroup forced false, anything else the
        // friend image endpoint. All three pass their response to showShareImage.
        if (shareContent.goodsType == 2) {
            images.put("avatarImageUrlList", shareContent.getGroupAvatarUrlList());
            requestWxShare(images, isGroup);
        } else if (shareContent.getGoodsType() == 1) {
            requestLinkImage(images, false);
        } else {
            requestShareImage(images, isGroup);
        }

    }

    /***
     * 转发图片
     * @param images
     */
    public final void requestShareImage(HashMap<String, Object> images, boolean isGroup) {
        // On success the body goes to showShareImage; on failure shareFailed is reported, and
        // because super.onError is not called, ToastErrorObserver's own error handling does not
        // run.
        HttpUtil.getInstance().createMallApi().getFriendShareImage(images)
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                showShareImage(responseBody, isGroup);
            }

            @Override
            public void onError(Throwable e) {
                if (shareListener != null) {
                    shareListener.shareFailed();
                }
            }
        });
    }

    /***
     * 微信直接分享图片
     * @param images
     */
    public final void requestWxShare(HashMap<String, Object> images, boolean isGroup) {
        // Same flow as requestShareImage, but this endpoint also receives avatarImageUrlList.
        HttpUtil.getInstance().createMallApi().getGroupFriendShareImage(images)
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                showShareImage(responseBody, isGroup);
            }

            @Override
            public void onError(Throwable e) {
                if (shareListener != null) {
                    shareListener.shareFailed();
                }
            }
        });
    }

    /***
     * 请求分享图片
     * @param images
     */
    public final void requestLinkImage(HashMap<String, Object> images, boolean isGroup) {
        // Only a non-null body reaches showShareImage; errors are printed and reported as
        // shareFailed.
        HttpUtil.getInstance().createMallApi().getSeckillShareImage(images)
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                if (responseBody != null) {
                    showShareImage(responseBody, isGroup);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (shareListener != null) {
                    shareListener.shareFailed();
                }
            }
        });
    }

    /**
     * fetch share wx app msg
     */
    public final void fetchWxAppId() {
        // Loads the share configuration once per helper. Only a 200 response with data changes
        // anything; errors are only printed, leaving userName empty and speedVersion false.
        HttpUtil.getInstance().getServiceApi().getWechatShareInfo()
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
            @Override
            public void onNext(ResponseBean<ShareWxAppIdBean> data) {
                if (data.getCode() == 200 && data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getOriginalId())) {
                        // The original id is decoded by EncodeUtils.base64Decode both for this instance and for the
                        // stored preference. Later instances and other screens can read the same
                        // value back.
                        userName = new String(EncodeUtils.base64Decode(data.getData().getOriginalId()));
                        SharedPreferenceUtil.getInstance().putStringApply("we_chat_app_id", new String(EncodeUtils.base64Decode(data.getData().getOriginalId())));
                    }
                    // speedVersion is taken even when originalId is empty, and is stored under
                    // we_chat_speed_version for other readers.
                    speedVersion = data.getData().isSpeedVersio();
                    SharedPreferenceUtil.getInstance().putBooleanApply("we_chat_speed_version", data.getData().isSpeedVersio());
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /***
     * 显示分享图片
     * @param responseBody
     * @param isGroup
     */
    public final void showShareImage(ResponseBody responseBody, boolean isGroup) {
        // Turns the rendered picture into a chat mini-program card whose thumbnail is the picture
        // and whose path opens the goods page with sharing parameters.
        if (shareListener != null) {
            shareListener.shareDismissDialog();
        }
        byte[] bytes = null;
        try {
            // ResponseBody.bytes reads the whole body into memory and consumes it, so it can be
            // read only once.
            bytes = responseBody.bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty or unreadable body ends the flow with shareFailed. The dialog has already been
        // dismissed.
        if (bytes == null || bytes.length == 0) {
            if (shareListener != null) {
                shareListener.shareFailed();
            }
        } else {
            // The top activity of the app's stack hosts the share, so this must run while an
            // activity is on that stack.
            UMImage image = new UMImage(TaipingApplication.getInstance().activityStack.peek(), bytes);
            image.compressFormat = Bitmap.CompressFormat.JPEG;
            image.isLoadImgByCompress = false;
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            UMMin mMin = new UMMin("https://m.mall-share.example/mini-older-version.html");

            // Example with spuId S1, user U1, linkLocal L1, shareGroup 0:
            // pages/home/index?spuSid=S1&isShare=1&userId=U1&linkId=L1&navToPage=pages%2Fgoods-details%2Findex&agentOrganCode=...,
            // ending &cardTypeEnum=ANNUAL_CARD&cardSourceEnum=SPU_ACTIVITY_GROUP. StringBuilder
            // appends a null value as the text null.
            StringBuilder sb = new StringBuilder();
            sb.append("pages/home/index?spuSid=");
            sb.append(shareContent.spuId);
            sb.append("&isShare=1");
            sb.append("&userId=");
            sb.append(TaipingApplication.instance.getUserSid());
            sb.append("&linkId=");
            sb.append(linkLocal);
            sb.append("&navToPage=" + navPages[shareContent.shareGroup]);
            // groupBuyingSid is added only for a non-zero shareGroup, as decided in shareGoods.
            if (isGroup)
                sb.append("&groupBuyingSid=" + shareContent.groupId);
            sb.append("&agentOrganCode=" + shareContent.getAgentOrganCode());
            sb.append("&agentOrganName=" + shareContent.getAgentOrganName());
            sb.append("&shareUserId=" + TaipingApplication.instance.getUserSid());
            sb.append("&cardTypeEnum=ANNUAL_CARD");
            sb.append("&cardSourceEnum=SPU_ACTIVITY_GROUP");


            mMin.setThumb(image);
            mMin.setTitle(shareContent.shareTitle);
            mMin.setDescription(shareContent.goodsSubTitle);
            mMin.setPath(sb.toString());
            // The finished path goes to ShareUtil.onShareEvent before sharing, so the recorded
            // event matches what the card opens.
            ShareUtil.getInstance().onShareEvent(sb.toString());
            // A user name from fetchWxAppId or shareWithUserName wins; the app config value is
            // only the fallback while none is set.
            if (!TextUtils.isEmpty(userName)) {
                mMin.setUserName(userName);
            } else {
                mMin.setUserName(TaipingApplication.getInstance().getAppConfig().getMiniProgramUserName());
            }
            // Chat shares go to SHARE_MEDIA.WEIXIN and report back through shareCallback.
            new ShareAction(TaipingApplication.getInstance().activityStack.peek())
                    .withMedia(mMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareCallback).share();
        }
    }

    /***
     * 分享商品卡片图片到朋友圈
     */
    public void shareMiniProgram() {
        // Builds the data whose JSON is sent with the moments image request; without content
        // nothing happens.
        if (shareContent != null) {
            WeixinJsonBean weixinJson = new WeixinJsonBean();
            weixinJson.setGroupBuyingSid(shareContent.groupId);
            weixinJson.setIsShare(1);
            weixinJson.setSpuSid(shareContent.spuId);
            weixinJson.setLinkId(linkLocal);
            weixinJson.setUserId(TaipingApplication.instance.getUserSid());
            weixinJson.setShareUserId(TaipingApplication.instance.getUserSid());
            weixinJson.setMainimage(shareContent.shareImage);
            weixinJson.setCardTypeEnum("ANNUAL_CARD");
            if (shareContent.shareGroup == 0) {
                if (shareContent.isActivityGoods) {
                    weixinJson.setCardSourceEnum("SPU_ACTIVITY_LIMIT");
                } else {
                    weixinJson.setCardSourceEnum("SPU_COMMON");
                }
            } else {
                weixinJson.setCardSourceEnum("SPU_ACTIVITY_GROUP");
            }

            if (!TextUtils.isEmpty(shareContent.getAgentOrganCode()))
                weixinJson.setAgentOrganCode(shareContent.getAgentOrganCode());
            if (!TextUtils.isEmpty(shareContent.getAgentOrganName()))
                weixinJson.setAgentOrganName(shareContent.getAgentOrganName());

            // shareGroup 0 uses the plain card. 1 uses the plain card when a group header price is
            // set or the user is an app customer, and the group card otherwise. 2 always uses the
            // group card, and any other value shares nothing.
            if (shareContent.shareGroup == 0) {
                shareWeixinCard(weixinJson);
            } else if (shareContent.shareGroup == 1) {
                if (!TextUtils.isEmpty(shareContent.groupHeaderPrice)) {
                    shareWeixinCard(weixinJson);
                } else if (shareContent.isAppCustomer()) {
                    shareWeixinCard(weixinJson);
                } else {
                    shareWeixinCardByType(weixinJson, shareContent.shareGroup);
                }
            } else if (shareContent.shareGroup == 2) {
                shareWeixinCardByType(weixinJson, shareContent.shareGroup);
            }
        }
    }


    /***
     * 小程序卡片分享
     */
    public void shareMiniProgramCard() {
        // Needs both a page path and content; otherwise it returns with no listener call. The
        // share link is reported first without waiting for its result, then uploadUserCard returns
        // the card picture from avatar, nickname, company and service level, which is shared to a
        // chat as a card opening minPagePath.
        if (!TextUtils.isEmpty(minPagePath)) {
            if (shareContent != null) {
                reportShareLink(shareContent.getShareId(), shareContent.getLinkId());
                if (shareListener != null) {
                    shareListener.shareStart();
                }
                HttpUtil.getInstance().getMainApi()
                        .uploadUserCard(shareContent.avatarUrl,
                                shareContent.nickName,
                                shareContent.getCompany(),
                                shareContent.getServiceLevel())
                        .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The dialog is dismissed before the body is read, so it closes whether or
                        // not bytes arrive.
                        if (shareListener != null) {
                            shareListener.shareDismissDialog();
                        }
                        byte[] bytes = null;
                        try {
                            bytes = responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // An empty or unreadable body ends the flow with shareFailed.
                        if (bytes == null || bytes.length == 0) {
                            if (shareListener != null) {
                                shareListener.shareFailed();
                            }
                            return;
                        }
                        UMImage image = new UMImage(TaipingApplication.getInstance().activityStack.peek(), bytes);
                        image.compressFormat = Bitmap.CompressFormat.JPEG;
                        image.isLoadImgByCompress = false;
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        UMMin mMin = new UMMin("https://m.mall-share.example/mini-older-version.html");
                        mMin.setThumb(image);
                        mMin.setTitle(shareContent.shareTitle);
                        mMin.setDescription(shareContent.goodsSubTitle);
                        // Unlike showShareImage, the path is the caller's minPagePath unchanged,
                        // and no share event is recorded.
                        mMin.setPath(minPagePath);
                        if (!TextUtils.isEmpty(userName)) {
                            mMin.setUserName(userName);
                        } else {
                            mMin.setUserName(TaipingApplication.getInstance().getAppConfig().getMiniProgramUserName());
                        }
                        new ShareAction(TaipingApplication.getInstance().activityStack.peek())
                                .withMedia(mMin)
                                .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareCallback).share();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (shareListener != null) {
                            shareListener.shareFailed();
                        }
                    }
                });
            }
        }
    }

    /***
     * 软链接分享
     */
    public void requestArticleLink() {
        // retry(3) resubscribes after an error up to three times, so the request runs at most four
        // times before BaseObserver sees the error. The result is only logged.
        HttpUtil.getInstance().getMainApi()
                .getNewShareHomepageLink(TaipingApplication.getInstance().getUserSid(), articleLinkId)
                .retry(3)
                .compose(RxUtils.commonTransformer())
                .subscribe(new BaseObserver<ArticleLinkBean>() {
                    @Override
                    public void onNext(ArticleLinkBean linkBean) {
                        LogUtils2.logInfo(linkBean.message);
                    }
                });
    }

    /***
     * 首页分享
     * @param linkId(软链接id)
     * @param shareTo(微信分享面)
     */
    public void shareHomepage(String linkId, String shareTo) {
        // Reports a homepage share for the current user; linkId and shareTo reach the report body
        // unchanged.
        reportHomepageShare(TaipingApplication.getInstance().getUserSid(), linkId, "1", "4", shareTo, "homepage");
    }

    /***
     * 设置小程序原始id后分享小程序卡片
     */
    public void shareWithUserName(String userName) {
        // Replaces the user name from fetchWxAppId, then shares the card; a fetchWxAppId response
        // arriving later with a non-empty id replaces it again.
        this.userName = userName;
        shareMiniProgramCard();
    }

    /***
     * 分享链接上报
     */
    public final void reportShareLink(String shareId, String linkId) {
        // JSONObject.put throws only for a null name or a non-finite number, and none of these
        // calls pass either.
        JSONObject params = new JSONObject();
        try {
            // Only sharerId and linkId vary; sharerType, topicType, contentType and
            // activityContentType are fixed, and shareTo is always friends.
            params.put("sharerId", shareId);
            params.put("linkId", linkId);
            params.put("sharerType", 1);
            params.put("topicType", 4);
            params.put("wxPlatform", "miniProgram");
            params.put("shareTo", "friends");
            params.put("contentType", "homepage");
            params.put("activityContentType", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = params.toString();
        // onNext, onError and onComplete are empty, so neither success nor failure reaches the
        // listener or ToastErrorObserver's own handling.
        HttpUtil.getInstance().getMainApi().createMiniShareLink(HttpUtil.jsonRequestBody(params.toString())).compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LinkDataBean linkDataBean) {

            }
        });
    }

    /***
     * 商品分享
     * @param shareTo 0:微信好友;1：朋友圈
     */
    public void shareGoodsLink(int shareTo, String linkLocal) {
        // shareContent must be non-null here. The link id is kept for later showShareImage paths;
        // shareTo 0 means friends and any other value circle.
        this.linkLocal = linkLocal;
        String groupTypes = shareContent.groupId;

        GoodsLinkBeanPost bodyParams = new GoodsLinkBeanPost();
        bodyParams.sharerId = TaipingApplication.instance.getUserSid();
        bodyParams.wxPlatform = "miniProgram";
        bodyParams.contentType = "goods";

        if (shareTo == 0) {
            bodyParams.shareTo = "friends";
        } else {
            bodyParams.shareTo = "circle";
        }
        bodyParams.sharerType = 1;

        // A non-empty groupId marks a group share: shareGroup 1 and navPages[1], otherwise
        // shareGroup 0 and navPages[0]. url first holds this encoded page so it can go into
        // navToPage below.
        if (!TextUtils.isEmpty(groupTypes)) {
            bodyParams.shareGroup = 1;//拼团
            bodyParams.groupId = groupTypes;
            shareContent.url = navPages[1];
        } else {
            bodyParams.shareGroup = 0;//单件
            shareContent.url = navPages[0];
        }
        bodyParams.linkId = linkLocal;

        // bodyParams holds the same ShareContentBean, so setting url below changes the helper's
        // shareContent too, and the whole bean is serialised into the request.
        bodyParams.shareContent = shareContent;

        // Example with spuId S1, user U1 and empty groupId:
        // pages/home/index?spuSid=S1&isShare=1&agentOrganCode=...&agentOrganName=...&userSid=U1&navToPage=pages%2Fgoods-details%2Findex.
        // This path names the user userSid, while showShareImage uses userId and shareUserId.
        StringBuilder sb = new StringBuilder();
        sb.append("pages/home/index?spuSid=");
        sb.append(shareContent.spuId);
        sb.append("&isShare=1");

        sb.append("&agentOrganCode=" + shareContent.getAgentOrganCode());
        sb.append("&agentOrganName=" + shareContent.getAgentOrganName());
        sb.append("&userSid=" + TaipingApplication.instance.getUserSid());
        sb.append("&navToPage=" + shareContent.url);
        if (!TextUtils.isEmpty(groupTypes)) {
            sb.append("&groupBuyingSid=").append(groupTypes);
        }

        bodyParams.shareContent.url = sb.toString();
        ShareUtil.getInstance().onShareEvent(sb.toString());

        // The body is the Gson JSON of bodyParams sent as application/json; the response is
        // ignored and errors are only printed.
        HttpUtil.getInstance().getMainApi().createMiniShareLink(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(bodyParams))).compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onNext(LinkDataBean linkDataBean) {

            }
        });
    }

    /***
     * 拆分小程序分享
     * @param weixinJson
     */
    public final void shareWeixinCard(WeixinJsonBean weixinJson) {
        // navToPage is always navPages[0] here, whatever shareGroup is, and the bean's JSON is
        // sent with the page pages/home/index.
        weixinJson.setNavToPage(navPages[0]);
        String jsonStr = GsonUtils.toJson(weixinJson);
        boolean isShowPrice = false;//是否显示原价
        String discount = "";
        //自己计算的优惠价
        String priceDiff = getPriceDiff();
        // Same saving rule as shareGoods: "-1" gives retrenchPrice -1 with isShowPrice false.
        long retrenchPrice = new BigDecimal(priceDiff).setScale(0, BigDecimal.ROUND_DOWN).longValue();
        if (!priceDiff.equals("-1")) {
            isShowPrice = true;
            discount = shareContent.discount;
        }
        if (shareListener != null) {
            shareListener.shareStart();
        }
        // StringUtils.equals is null-safe: a null sendType gives delivery 0, and only the exact
        // text SelfPick gives 1.
        String delivery = org.apache.commons.lang3.StringUtils.equals("SelfPick", shareContent.sendType) ? "1" : "0";

        // Arguments are positional, so their order must match getAllFriendShareImage's parameter
        // list, including the literal true and the fixed string argument.
        HttpUtil.getInstance().createMallApi().getAllFriendShareImage(
                shareContent.sharePrice,
                shareContent.shareImage,
                shareContent.goodsTitle,
                "pages/home/index",
                jsonStr,
                shareContent.regularPrice,
                shareContent.wxPriceState,
                retrenchPrice + "",
                discount,
                shareContent.baoyou,
                true,
                isShowPrice,
                shareContent.spuId,
                delivery,
                SharedPreferenceUtil.getInstance().getString("user_type", ""),
                speedVersion, "ooo_PJ", shareContent.visibleCode
        )
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody mResponse) {
                if (shareListener != null) {
                    shareListener.shareDismissDialog();
                }
                byte[] bytes = null;
                try {
                    bytes = mResponse.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only a non-empty body is shared, as a plain image to WeChat moments; an empty
                // one ends after shareDismissDialog with no further listener call.
                if (bytes != null && bytes.length != 0) {
                    // The image is built on the application context, while ShareAction still takes
                    // the top activity.
                    UMImage image = new UMImage(TaipingApplication.getAppContext(), bytes);
                    image.compressFormat = Bitmap.CompressFormat.JPEG;
                    image.isLoadImgByCompress = false;
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(TaipingApplication.getInstance().activityStack.peek())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareCallback).share();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (shareListener != null) {
                    shareListener.shareFailed();
                }
            }
        });
    }

    /***
     * 拆分小程序分享
     * @param weixinJson
     * @param shareGroup
     */
    public final void shareWeixinCardByType(WeixinJsonBean weixinJson, int shareGroup) {
        // shareGroup picks the encoded navToPage, so it must be a valid navPages index.
        weixinJson.setNavToPage(navPages[shareGroup]);
        String jsonStr = GsonUtils.toJson(weixinJson);
        boolean isShowPrice = false;//是否显示原价
        String discount = "";
        //自己计算的优惠价
        String priceDiff = getPriceDiff();
        long retrenchPrice = new BigDecimal(priceDiff).setScale(0, BigDecimal.ROUND_DOWN).longValue();
        if (!priceDiff.equals("-1")) {
            isShowPrice = true;
            discount = shareContent.discount;
        }
        if (shareListener != null) {
            shareListener.shareStart();
        }
        // App customers not paying as group members get shareTitle, everyone else the goods title;
        // the same text fills both title arguments.
        String shareTitile = "";
        if (shareContent.isAppCustomer() && !shareContent.groupMemberPay) {
            shareTitile += shareContent.shareTitle;
        } else {
            shareTitile += shareContent.goodsTitle;
        }
        String delivery = org.apache.commons.lang3.StringUtils.equals("SelfPick", shareContent.sendType) ? "1" : "0";

        // Besides the common fields, this endpoint gets the avatar list, the sharer's avatar and
        // nickname and lessPeople; arguments are positional and must follow getGroupShareImage's
        // order.
        HttpUtil.getInstance().createMallApi().getGroupShareImage(
                shareContent.sharePrice,
                shareContent.shareImage,
                shareTitile,
                shareTitile,
                shareContent.getGroupAvatarUrlList(),
                "pages/home/index",
                jsonStr,
                shareContent.regularPrice,
                shareContent.wxPriceState,
                retrenchPrice + "",
                discount,
                shareContent.baoyou,
                true,
                isShowPrice,
                shareContent.spuId,
                shareContent.avatarUrl,
                shareContent.lessPeople,
                shareContent.nickName,
                delivery,
                SharedPreferenceUtil.getInstance().getString("user_type", ""),
                speedVersion
        )
                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody mResponse) {
                if (shareListener != null) {
                    shareListener.shareDismissDialog();
                }
                byte[] bytes = null;
                try {
                    bytes = mResponse.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bytes != null && bytes.length != 0) {
                    UMImage image = new UMImage(TaipingApplication.getAppContext(), bytes);
                    image.compressFormat = Bitmap.CompressFormat.JPEG;
                    image.isLoadImgByCompress = false;
                    // The image title is shareTitle even when the picture was rendered with the
                    // goods title.
                    image.setTitle(shareContent.shareTitle);
                    image.compressStyle = UMImage.CompressStyle.QUALITY;
                    new ShareAction(TaipingApplication.getInstance().activityStack.peek())
                            .withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareCallback).share();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (shareListener != null) {
                    shareListener.shareFailed();
                }
            }
        });
    }


    /**
     * 首页分享链接上报
     *
     * @param userSid
     * @param linkId
     * @param sharerType
     * @param topicType
     * @param shareTo
     * @param contentType
     */
    public final void reportHomepageShare(String userSid, String linkId, String sharerType,
                                          String topicType, String shareTo, String contentType) {
        JSONObject params = new JSONObject();
        try {
            params.put("sharerId", userSid);
            params.put("linkId", linkId);
            params.put("sharerType", 1);
            params.put("topicType", 4);
            params.put("wxPlatform", "miniProgram");
            params.put("shareTo", shareTo);
            params.put("contentType", "homepage");
            params.put("activityContentType", 7);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = params.toString();
        HttpUtil.getInstance().getMainApi().createMiniShareLink(HttpUtil.jsonRequestBody(params.toString())).compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<LinkDataBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(LinkDataBean linkDataBean) {

            }
        });
    }

    /***
     * 计算优惠金额
     * @return
     */
    public final String getPriceDiff() {
        // Returns the saving as whole-number text, or "-1" when none can be shown. An empty or "0"
        // regular price gives -1, an empty or "0" share price returns the regular price as is, and
        // a share price at or above the regular one gives -1. Example: 99.9 and 59 give 40.9,
        // rounded to 41; 10 and 9.5 give 0.5, which ROUND_HALF_DOWN makes 0.
        String regularPrice = shareContent.regularPrice;
        String sharePrice = shareContent.sharePrice;//优惠后价格
        if (TextUtils.isEmpty(regularPrice) || regularPrice.equals("0"))
            return "-1";
        if (TextUtils.isEmpty(sharePrice) || sharePrice.equals("0")) {
            return regularPrice;
        }
        // Both prices must be numeric text here, since Double.valueOf throws NumberFormatException
        // otherwise.
        double regularValue = Double.valueOf(regularPrice);
        double shareValue = Double.valueOf(sharePrice);
        if (shareValue >= regularValue) {
            return "-1";
        }
        BigDecimal saving = new BigDecimal(regularValue - shareValue).setScale(0, BigDecimal.ROUND_HALF_DOWN);
        return saving.toString();
    }

    /**
     * Maps the share SDK's callbacks to the listener: cancel to shareCancel, error to shareFailed,
     * result to shareSucceed.
     */
    public UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            if (shareListener != null) {
                shareListener.shareCancel();
            }
        }

        @Override
        public void onError(SHARE_MEDIA arg0, Throwable arg1) {
            if (shareListener != null) {
                shareListener.shareFailed();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA arg0) {
            if (shareListener != null) {
                shareListener.shareSucceed();
            }
            // After a successful share of a goods item, its spuId is added to the user's personal
            // page with an empty comment; the response is ignored and errors only printed.
            if (shareContent != null && !TextUtils.isEmpty(shareContent.getSpuId())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("sid", shareContent.getSpuId());
                map.put("comment", "");
                HttpUtil.getInstance().getMainApi().addPersonalPageSpu(HttpUtil.jsonRequestBody(GsonUtils.toJson(map))).compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean mResp) {
                    }
                });
            }
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
            // Records a SpuSharing event with spuId and goods title, only for content with a
            // non-empty spuId.
            if (shareContent != null && !TextUtils.isEmpty(shareContent.getSpuId()))
                MobclickHelper.getInstance().submitTripSpu(shareContent.getSpuId(), shareContent.getGoodsTitle(), "", SpuEventType.SpuSharing);
        }
    };

    /**
     * Fluent setters each return the builder, and unset fields stay null. build() passes it to the
     * constructor, which starts its network requests at once, so everything must be set before
     * build.
     */
    public static class Builder {
        public ShareStateListener shareListener;

        public ShareContentBean shareContentBean;

        public String linkLocal;

        public String goodsLinkId;

        public String minPagePath;

        public String articleLinkId;

        public Builder setArticleLinkId(String linkId) {
            this.articleLinkId = linkId;
            return this;
        }

        public Builder setGoodsLinkId(String linkId) {
            this.goodsLinkId = linkId;
            return this;
        }

        public Builder setMinPagePath(String path) {
            this.minPagePath = path;
            return this;
        }

        /**
         * The bean is stored by reference and later changed by the helper.
         */
        public Builder setShareBeanWrapper(ShareContentBean shareBeanWrapper) {
            this.shareContentBean = shareBeanWrapper;
            return this;
        }

        public Builder setLinkLocal(String linkLocal) {
            this.linkLocal = linkLocal;
            return this;
        }

        public Builder setShareListener(ShareStateListener listener) {
            this.shareListener = listener;
            return this;
        }

        /**
         * Each call makes a new helper, which starts fetchWxAppId and, when the content has a
         * spuId, fetchShareTitle.
         */
        public ShareHelper build() {
            return new ShareHelper(this);
        }
    }
}
