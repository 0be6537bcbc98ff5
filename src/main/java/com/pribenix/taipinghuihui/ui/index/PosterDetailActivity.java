/*
 * Shows a poster passed in by intent together with the user's business card and a QR code, and
 * lets the user share a server-rendered poster image to WEIXIN friends or circle. On open it reads
 * the poster, reports the view, generates fresh link ids, fetches the card (loadCardInfo, then
 * bindCard) and, by poster type, requests a QR code or a share link (shareByType). Tapping the
 * share button fetches the card again, checks that the profile is complete and opens a share
 * dialog whose choice sets shareMode and sharePlatform. shareQrPoster then requests the rendered
 * image, and shareImage passes its bytes to the share library. The link ids, the cached card and
 * the mode and platform fields are shared state that these steps read in that order.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment3;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.index.PosterBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.bean.share_bean.WeiXinPosterShareBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.index.bean.CardSceneBean;
import com.pribenix.taipinghuihui.ui.index.bean.QRCodeBean;
import com.pribenix.taipinghuihui.ui.index.bean.QrRequestBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBeanPost;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareHelper;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import io.reactivex.rxjava3.core.Observable;

import j.m0.b.config.UrlConfig;
import app.model.EmptyBeanI;
import app.net.observer.ToastErrorObserver;
import app.util.Base64Util;
import app.util.BitmapUtils;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * One screen that loads data asynchronously. The share button (titleRight) starts disabled and is
 * enabled by bindCard or by qrCodeObserver once enough data has arrived for the poster's type.
 */
public class PosterDetailActivity extends BaseCommActivity {

    @BindView(R.id.iv_main)
    public ImageView ivMain;
    @BindView(R.id.multiple_view)
    public MultipleStatusView multipleStatusView;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.title_right)
    public ImageView titleRight;
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;
    @BindView(R.id.view_space)
    public View viewSpace;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_post)
    public TextView tvPost;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_qr_des)
    public TextView tvQrDes;

    /**
     * Read from the intent in initView. It stays null if the extra is missing, and then title,
     * image, QR scene poster id and shareQrPoster are all skipped.
     */
    public PosterBean poster;
    public String userSid;
    public String userName;
    /**
     * Both ids start empty and are replaced by new random UUIDs on every refreshIdsAndShare or
     * refreshIdsAndShareTo call, so each load or share attempt carries its own link id.
     */
    public String linkId = "";
    public String articleLinkId = "";
    /**
     * Copied from poster.getType(). Only 0, 1 and 2 change behaviour in bindCard and shareByType;
     * any other value leaves the share button disabled unless a QR code arrives.
     */
    public int shareType = 0;
    /**
     * Stays -1 until a dialog choice sets it to PLATFORM_WEIXIN or PLATFORM_WEIXIN_CIRCLE.
     * shareImage sets no target platform for any other value.
     */
    public int sharePlatform = -1;
    /**
     * Decoded bytes of the last QR code image received by qrCodeObserver. They are kept after
     * being shown.
     */
    public byte[] qrCodeBytes;//二维码图片
    /**
     * The card from the last successful loadCardInfo. shareQrPoster reads names, phone, level and
     * images from it and does nothing while it or its data is null.
     */
    public CardBeanRoot cardRoot;
    public static int PLATFORM_WEIXIN = 1;
    /**
     * Set from the dialog's "from" argument. shareQrPoster handles 0 and 1 with one request flow
     * and 2 with a card-consuming flow. Other values do nothing.
     */
    public int shareMode = 0;
    public static int PLATFORM_WEIXIN_CIRCLE = 2;

    /**
     * Created lazily on the first share and reused afterwards, so the shareType it was built with
     * stays fixed for this activity.
     */
    public DialogShareFragment3 shareDialog;

    /**
     * Passed to every ShareAction in shareImage. All four callbacks ignore the share outcome.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this,getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_poster_detail;
    }

    /**
     * The poster goes in as a Parcelable under the key "poster", which initView reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, PosterBean bean) {
        Intent intent = new Intent(context, PosterDetailActivity.class);
        intent.putExtra("poster", bean);
        context.startActivity(intent);
    }

    /**
     * Registers for EventBus refresh events; onDestroy unregisters. The view report is sent only
     * once, here, not on later refreshes. refreshIdsAndShare shows the loading state and
     * loadCardInfo later switches back to content, so both run together on first load, on retry
     * and on refresh events.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            poster = getIntent().getParcelableExtra("poster");
            reportPoster();
        }
        if (poster != null) {
            shareType = poster.getType();
            setPageTitle(poster.getTitle());
            GlideHelper.loadFullSize(this, poster.getPath(), ivMain);
        }
        titleRight.setEnabled(false);
        // Falls back to the stored nickname when the user name is empty. If both are empty,
        // userName is the empty string sent in every scene.
        userName = SharedPreferenceUtil.getInstance().getString("user_name", "");
        if (TextUtils.isEmpty(userName)) {
            userName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        }
        userSid = TaipingApplication.getInstance().getUserSid();
        multipleStatusView.setOnRetryClickListener(v -> {
            refreshIdsAndShare();
            loadCardInfo();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        refreshIdsAndShare();
        loadCardInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views. Any non-null event reloads ids, share
     * data and the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(EmptyBeanI eventBean) {
        if (eventBean != null) {
            refreshIdsAndShare();
            loadCardInfo();
        }
    }

    /**
     * Sends the poster id as a string in a one-entry JSON body. Only the response message is
     * logged; errors go to ToastErrorObserver.
     */
    public final void reportPoster() {
        if (poster != null) {
            Map<String, Object> param = new HashMap<>(1);
            param.put("posterId", "" + poster.getId());
            HttpUtil.getInstance().getThirdApi().readPoster(HttpUtil.toJsonBody(param))
                    .compose(RxUtils.baseTransformer()).subscribe(new ToastErrorObserver<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    LogUtils2.logInfo(baseBean.getMsg());
                }
            });
        }
    }

    /**
     * 加载名片信息
     */
    public final void loadCardInfo() {
        // The card is fetched with the sid read at call time rather than the cached userSid field.
        HttpUtil.getInstance()
                .getServiceApi().getUserPage(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        // Content is also shown on failure, so the loading state started by
                        // refreshIdsAndShare does not stay on screen.
                        e.printStackTrace();
                        multipleStatusView.showContent();
                    }

                    @Override
                    public void onNext(CardBeanRoot bean) {
                        // The card is bound only on a successful response. Content is revealed
                        // in either case.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            bindCard(bean);
                        }
                        multipleStatusView.showContent();
                    }
                });
    }

    /**
     * viewSpace starts visible and is hidden as soon as either the work level or the entry date is
     * not shown. Example: showWorkLevel true with a non-empty level other than the excluded
     * literal, and showEntryDate false: tvPost is visible, tvDes is gone and viewSpace ends up
     * gone.
     */
    public final void bindCard(CardBeanRoot bean) {
        cardRoot = bean;
        viewSpace.setVisibility(View.VISIBLE);
        tvName.setText(bean.getData().getTitle());
        tvPhone.setText(bean.getData().getPhone());
        // The level is shown only when the flag is set, the text is non-empty and it differs from
        // the excluded literal. shareQrPoster applies the same rule before putting the level in
        // the image request.
        if (bean.getData().showWorkLevel) {
            if (!TextUtils.isEmpty(bean.getData().getWorkLevel())
                    && !"员工".equals(bean.getData().getWorkLevel())) {
                tvPost.setVisibility(View.VISIBLE);
                tvPost.setText(bean.getData().getWorkLevel());
            } else {
                tvPost.setVisibility(View.GONE);
                viewSpace.setVisibility(View.GONE);
            }
        } else {
            tvPost.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
        }
        if (bean.getData().showEntryDate) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(bean.getData().getServiceYearTime());
        } else {
            viewSpace.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
        }
        tvCompany.setText(bean.getData().getMerchantName());

        // Type 0 gets its share text from the card and waits for qrCodeObserver to enable sharing.
        // Type 1 enables sharing at once and shows the card's own image in the QR slot. Type 2
        // enables sharing at once and uses the poster's share text. In each case an empty text
        // keeps the layout's default.
        if (shareType == 0) {
            if (!TextUtils.isEmpty(bean.getData().getShareDesc())) {
                tvQrDes.setText(bean.getData().getShareDesc());
            }
        } else if (shareType == 1) {
            titleRight.setEnabled(true);
            if (!TextUtils.isEmpty(bean.getData().getShareDesc1())) {
                tvQrDes.setText(bean.getData().getShareDesc1());
            }
            GlideHelper.loadSimple(this, bean.getData().getWxImagePath(), ivQrCode);
        } else if (shareType == 2) {
            titleRight.setEnabled(true);
            if (poster != null && !TextUtils.isEmpty(poster.getShareDesc())) {
                tvQrDes.setText(poster.getShareDesc());
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.title_right:
                // The analytics event is recorded on every tap, whether or not the profile check
                // that follows lets the share dialog open.
                checkCardAndShare();
                //umeng 统计 分享海报
                MobclickHelper.getInstance().shareStartFromPoster(PosterDetailActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the card again at tap time instead of trusting cardRoot, so profile edits made since
     * the page loaded count. The loading dialog stays up until onComplete or onError.
     */
    public final void checkCardAndShare() {
        showLoadingDialog();
        HttpUtil.getInstance()
                .getServiceApi()
                .getUserPage(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        ToastShow.show("获取名片信息出错");
                    }

                    @Override
                    public void onNext(CardBeanRoot bean) {
                        // A card without data is treated like an incomplete profile.
                        if (bean.getCode() == 200) {
                            // The checks run in order: avatar, phone, WEIXIN id, WEIXIN image. The
                            // first empty one opens the personal homepage dialog. Example: avatar
                            // and phone set but WEIXIN id empty gives the homepage dialog. Only
                            // when all four are present does the share dialog open.
                            if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getUserImagePath())) {
                                DialogUtil.showPersonalHomepageDialog(PosterDetailActivity.this,
                                        getSupportFragmentManager());
                            } else if (TextUtils.isEmpty(bean.getData().getPhone())) {
                                DialogUtil.showPersonalHomepageDialog(PosterDetailActivity.this,
                                        getSupportFragmentManager());
                            } else if (TextUtils.isEmpty(bean.getData().getWxNumber())) {
                                DialogUtil.showPersonalHomepageDialog(PosterDetailActivity.this,
                                        getSupportFragmentManager());
                            } else if (TextUtils.isEmpty(bean.getData().getWxImagePath())) {
                                DialogUtil.showPersonalHomepageDialog(PosterDetailActivity.this,
                                        getSupportFragmentManager());
                            } else {
                                showShareDialog();
                            }
                        } else {
                            // A non-200 code shows the server message, and no dialog opens.
                            ToastShow.show(bean.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onError dismisses the loading dialog itself, since onComplete does not follow it.
                        dismissLoading();
                    }
                });
    }

    /**
     * The listener is attached once, when the dialog is created. Each choice records the mode and
     * platform before refreshIdsAndShareTo reads them.
     */
    public final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = DialogShareFragment3.newInstance(shareType);
            shareDialog.setShareClickListener(new DialogShareFragment3.ShareClick() {
                @Override
                public void onShareFriend(int from) {
                    shareMode = from;
                    sharePlatform = PLATFORM_WEIXIN;
                    // refreshIdsAndShareTo assigns the new linkId synchronously, so the report on
                    // the next line carries the same id as the share that was just started.
                    refreshIdsAndShareTo("friends");
                    reportShareLink(linkId);
                }

                @Override
                public void onShareCircle(int from) {
                    shareMode = from;
                    sharePlatform = PLATFORM_WEIXIN_CIRCLE;
                    refreshIdsAndShareTo("circle");
                    reportShareLink(linkId);
                }

                @Override
                public void onDismiss(int from) {
                    shareMode = from;
                }
            });
        }
        // Guards against stacking a second copy when the button is tapped again while the dialog
        // is open.
        if (!shareDialog.isDialogShowing()) {
            shareDialog.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Reports the poster id and link id in a two-entry JSON body. poster is read without a null
     * check.
     */
    public final void reportShareLink(String link) {
        Map<String, Object> param = new HashMap<>(2);
        param.put("posterId", "" + poster.getId());
        param.put("linkId", link);
        HttpUtil.getInstance().getThirdApi().sharePoster(HttpUtil.toJsonBody(param))
                .compose(RxUtils.baseTransformer()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                LogUtils2.logInfo(baseBean.getMsg());
            }
        });
    }

    /**
     * New ids come first because shareByType builds its scenes and share links from linkId and
     * articleLinkId.
     */
    public final void refreshIdsAndShare() {
        this.linkId = UUID.randomUUID().toString();
        this.articleLinkId = UUID.randomUUID().toString();
        multipleStatusView.showLoading();
        shareByType();
    }

    /**
     * Regenerates both ids, without the page loading state, so the rendered image and the recorded
     * share use ids distinct from those made on page load.
     */
    public final void refreshIdsAndShareTo(String platform) {
        this.linkId = UUID.randomUUID().toString();
        this.articleLinkId = UUID.randomUUID().toString();
        shareQrPoster(platform);
    }

    /**
     * Type 1 only registers a share link. Type 0 also requests a QR code whose scene points to the
     * personal page. Type 2 first takes one card quantity and only then requests a QR code, and it
     * records a "friends" share in parallel.
     */
    public final void shareByType() {
        if (shareType == 1) {
            shareToPlatform("friends");
        } else if (shareType == 0) {
            WeiXinPosterShareBean weiXinPosterShareBean = new WeiXinPosterShareBean();
            weiXinPosterShareBean.setUserName(userName);
            weiXinPosterShareBean.setUserSid(userSid);
            weiXinPosterShareBean.setUserId(userSid);
            weiXinPosterShareBean.setUserCardSid(userSid);
            weiXinPosterShareBean.setIsShare("1");
            weiXinPosterShareBean.setLinkId(linkId);
            weiXinPosterShareBean.setArticleLinkId(articleLinkId);
            weiXinPosterShareBean.setCardTypeEnum("ANNUAL_CARD");
            weiXinPosterShareBean.setCardSourceEnum("EXHIBITION_INDUSTRY");
            weiXinPosterShareBean.setShareUserId(userSid);
            weiXinPosterShareBean.setNavToPage(UrlConfig.personalPagePath);
            if (poster != null) {
                weiXinPosterShareBean.setPosterId("" + poster.getId());
            }
            // The scene is the JSON of the share bean. qrCodeObserver decodes the result and
            // enables sharing.
            requestQrCode(GsonUtils.toJson(weiXinPosterShareBean), "pages/home/index")
                    .compose(RxUtils.ioMainTransformer()).subscribe(qrCodeObserver);
            shareToPlatform("friends");
        } else if (shareType == 2) {
            // The card quantity is sent as the string "1" in a one-entry body.
            Map<String, Object> param = new HashMap<>(1);
            param.put("cardQuantity", "1");
            HttpUtil.getInstance().createMallApi().updateUserCard(userSid, HttpUtil.toJsonBody(param)).compose(RxUtils.ioMainTransformer())
                    .filter(new Predicate<ShareCardBean>() {
                        @Override
                        public boolean test(ShareCardBean responseBody) throws Throwable {
                            if (responseBody.code != 200) {
                                ToastUtil2.showToastText(responseBody.message);
                                return false;
                            }
                            if (responseBody.data == null) {
                                return false;
                            }
                            return responseBody.data.sharedRecordId != 0;
                        }
                    })
                    .flatMap(new Function<ShareCardBean, Observable<QRCodeBean>>() {
                        @Override
                        public Observable<QRCodeBean> apply(ShareCardBean responseBody) {
                            MobclickHelper.getInstance().loadDataById(0);
                            CardSceneBean cardSceneBean = new CardSceneBean();
                            cardSceneBean.l = linkId;
                            cardSceneBean.name = userName;
                            cardSceneBean.s = userSid;
                            cardSceneBean.n = "1";
                            // The shared record id from the card update becomes part of the QR
                            // scene, which is why this request has to wait for that response.
                            cardSceneBean.a = "" + responseBody.data.sharedRecordId;
                            cardSceneBean.img = SharedPreferenceUtil.getInstance().getString("user_avator", "");
                            cardSceneBean.cardSourceEnum = "EMPLOYEE_SHARE_ANNUAL_CARD";
                            cardSceneBean.cardTypeEnum = "ANNUAL_CARD";
                            cardSceneBean.shareUserId = userSid;
                            cardSceneBean.navToPage = UrlConfig.topicPagePath;
                            String scene = GsonUtils.toJson(cardSceneBean);
                            return requestQrCode(scene, "pages/home/index").compose(RxUtils.ioMainTransformer());
                        }
                    })
                    .subscribe(qrCodeObserver);
            // The share record is posted straight away, not after the card update, and its result
            // is ignored. It always says "friends" because no platform has been chosen yet on this
            // path.
            ShareCardBeanPost shareCardBean = new ShareCardBeanPost();
            shareCardBean.sharerId = userSid;
            shareCardBean.wxPlatform = "miniProgram";
            shareCardBean.contentType = "card";
            shareCardBean.shareTo = "friends";
            shareCardBean.shareGroup = 0;
            shareCardBean.sharerType = 1;
            shareCardBean.linkId = linkId;
            HttpUtil.getInstance().getServiceApi().postShareCard(HttpUtil.toJsonBody(shareCardBean))
                    .compose(RxUtils.ioMainTransformer())
                    .subscribe(new ToastErrorObserver<ShareCardResultBean>() {
                        @Override
                        public void onNext(ShareCardResultBean bean) {

                        }
                    });
        }
    }

    /**
     * Builds a helper bound to the current link ids, registers the homepage link for the given
     * platform and then requests the article link. Callers must refresh the ids first to get new
     * ones.
     */
    public final void shareToPlatform(String platform) {
        ShareHelper helper = new ShareHelper.Builder()
                .setLinkLocal(linkId)
                .setArticleLinkId(articleLinkId)
                .build();
        helper.shareHomepage(linkId, platform);
        helper.requestArticleLink();
    }

    /**
     * Returns without feedback until both the card and its data are loaded and a poster exists, so
     * a share tapped before loadCardInfo finishes does nothing.
     */
    public final void shareQrPoster(String shareTo) {
        if (cardRoot == null) {
            return;
        }
        if (cardRoot.getData() == null) {
            return;
        }
        if (poster == null) {
            return;
        }
        // The request carries the poster URL and the card fields printed on the rendered image.
        // setType passes shareMode so the server can choose the layout.
        QrRequestBean qrRequestBean = new QrRequestBean();
        qrRequestBean.setPosterImageUrl(poster.getPath());
        qrRequestBean.setPhone(cardRoot.getData().getPhone());
        qrRequestBean.setName(cardRoot.getData().getTitle());
        if (cardRoot.getData().showWorkLevel && !TextUtils.isEmpty(cardRoot.getData().getWorkLevel())
                && !"员工".equals(cardRoot.getData().getWorkLevel())) {
            qrRequestBean.setLevel(cardRoot.getData().getWorkLevel());
        }
        if (cardRoot.getData().showEntryDate) {
            qrRequestBean.setYear(cardRoot.getData().getServiceYearTime());
        }
        qrRequestBean.setCompany(cardRoot.getData().getMerchantName());
        qrRequestBean.setHd(true);
        qrRequestBean.setType(shareMode);
        qrRequestBean.setWxImagePath(cardRoot.getData().getWxImagePath());
        // Modes 0 and 1 need only the scene and can request the image at once. Mode 2 must take a
        // card quantity first to get the shared record id for its scene. Any other mode does
        // nothing.
        if (shareMode == 0 || shareMode == 1) {
            WeiXinPosterShareBean weiXinPosterShareBean = new WeiXinPosterShareBean();
            weiXinPosterShareBean.setUserSid(userSid);
            weiXinPosterShareBean.setUserId(userSid);
            weiXinPosterShareBean.setUserCardSid(userSid);
            weiXinPosterShareBean.setShareUserId(userSid);
            weiXinPosterShareBean.setSharerId(userSid);
            weiXinPosterShareBean.setIsShare("1");
            weiXinPosterShareBean.setUserName(userName);
            weiXinPosterShareBean.setLinkId(linkId);
            weiXinPosterShareBean.setArticleLinkId(articleLinkId);
            weiXinPosterShareBean.setCardTypeEnum("ANNUAL_CARD");
            weiXinPosterShareBean.setCardSourceEnum("EXHIBITION_INDUSTRY");
            if (poster != null) {
                weiXinPosterShareBean.setPosterId("" + poster.getId());
            }
            weiXinPosterShareBean.setNavToPage(UrlConfig.personalPagePath);
            qrRequestBean.setScene(weiXinPosterShareBean);
            qrRequestBean.setPage("pages/home/index");
            // The loading dialog is closed by onComplete, by onError or by shareImage.
            showLoadingDialog();
            shareToPlatform(shareTo);
            HttpUtil.getInstance().getThirdApi().getSharePosterImage(HttpUtil.jsonRequestBody(GsonUtils.toJson(qrRequestBean)))
                    .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
                @Override
                public void onComplete() {
                    dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    dismissLoading();
                    ToastShow.show("海报加载失败");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // The image is shared as soon as the body arrives. onComplete then calls
                    // dismissLoading again.
                    shareImage(responseBody);
                }
            });
        } else if (shareMode == 2) {
            showLoadingDialog();
            Map<String, Object> param = new HashMap<>(1);
            param.put("cardQuantity", "1");
            HttpUtil.getInstance().createMallApi().updateUserCard(userSid, HttpUtil.toJsonBody(param))
                    .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ShareCardBean>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // The loading dialog is dismissed here on error, on a failed creation below,
                    // or later by the image request.
                    dismissLoading();
                }

                @Override
                public void onNext(ShareCardBean bean) {
                    // The rendered image and the share record are requested only after a 200
                    // response with data. Otherwise the message is shown and the flow ends here.
                    if (bean.code == 200 && bean.data != null) {
                        WeiXinPosterShareBean sceneBean = new WeiXinPosterShareBean();
                        sceneBean.setL(linkId);
                        sceneBean.setName(userName);
                        sceneBean.setN("1");
                        sceneBean.setS(userSid);
                        // Same short-keyed scene as the type 2 QR code in shareByType, but built
                        // into the request's scene object instead of a JSON string.
                        sceneBean.setA("" + bean.data.sharedRecordId);
                        sceneBean.setImg(SharedPreferenceUtil.getInstance().getString("user_avator", ""));
                        sceneBean.setCardSourceEnum("EMPLOYEE_SHARE_ANNUAL_CARD");
                        sceneBean.setCardTypeEnum("ANNUAL_CARD");
                        sceneBean.setShareUserId(userSid);
                        sceneBean.setNavToPage(UrlConfig.topicPagePath);
                        qrRequestBean.setScene(sceneBean);
                        qrRequestBean.setPage("pages/home/index");
                        HttpUtil.getInstance().getThirdApi().getSharePosterImage(HttpUtil.jsonRequestBody(GsonUtils.toJson(qrRequestBean)))
                                .compose(RxUtils.ioMainTransformer()).subscribe(new ToastErrorObserver<ResponseBody>() {
                            @Override
                            public void onComplete() {
                                dismissLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                dismissLoading();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                shareImage(responseBody);
                            }
                        });
                        // Unlike shareByType, this record uses the platform the user actually
                        // chose.
                        ShareCardBeanPost shareCardBean = new ShareCardBeanPost();
                        shareCardBean.sharerId = userSid;
                        shareCardBean.wxPlatform = "miniProgram";
                        shareCardBean.contentType = "card";
                        shareCardBean.shareTo = shareTo;
                        shareCardBean.shareGroup = 0;
                        shareCardBean.sharerType = 1;
                        shareCardBean.linkId = linkId;
                        HttpUtil.getInstance().getServiceApi().postShareCard(HttpUtil.toJsonBody(shareCardBean))
                                .compose(RxUtils.ioMainTransformer())
                                .subscribe(new ToastErrorObserver<ShareCardResultBean>() {
                                    @Override
                                    public void onNext(ShareCardResultBean bean) {

                                    }
                                });
                    } else {
                        dismissLoading();
                        ToastUtil2.showToastText(bean.message);
                    }
                }
            });
        }
    }

    /**
     * Only builds the request. Callers add the io-to-main transformer before subscribing.
     */
    public final Observable<QRCodeBean> requestQrCode(String scene, String page) {
        return HttpUtil.getInstance().getThirdApi().getMiniAppQrCode(scene, page);
    }

    /**
     * Shared by the type 0 and type 2 paths of shareByType. It shows the QR code only on a 200
     * code with a non-empty base64 string, and only then enables sharing. Errors are just logged,
     * leaving the button as bindCard set it.
     */
    public ToastErrorObserver<QRCodeBean> qrCodeObserver = new ToastErrorObserver<QRCodeBean>() {
        @Override
        public void onNext(QRCodeBean bean) {
            if (bean.getCode() == 200 && !TextUtils.isEmpty(bean.getData().getQrCode())) {
                qrCodeBytes = Base64Util.decodeBase64(bean.getData().getQrCode());
                Bitmap bitmap = BitmapUtils.decodeBitmap(qrCodeBytes);
                ivQrCode.setImageBitmap(bitmap);
                titleRight.setEnabled(true);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    };

    /**
     * Closes the loading and share dialogs before handing over, because the share library brings
     * up its own UI.
     */
    public final void shareImage(ResponseBody responseBody) {
        try {
            dismissLoading();
            if (shareDialog != null && shareDialog.isDialogShowing()) {
                shareDialog.dismiss();
            }
            MobclickHelper.getInstance().loadDataById(0);
            // responseBody.bytes() reads the whole body into memory and can throw IOException,
            // which the catch handles by closing the dialog without sharing.
            UMImage image = new UMImage(this, responseBody.bytes());
            image.compressFormat = Bitmap.CompressFormat.JPEG;
            image.isLoadImgByCompress = false;
            image.compressStyle = UMImage.CompressStyle.SCALE;
            // The image is its own thumbnail, compressed as JPEG by scaling.
            image.setThumb(image);
            ShareAction shareAction = new ShareAction(this)
                    .withMedia(image);
            // The target follows the platform recorded by the dialog choice. With any other value,
            // no platform is set before share() is called.
            if (sharePlatform == PLATFORM_WEIXIN) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            } else if (sharePlatform == PLATFORM_WEIXIN_CIRCLE) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            shareAction.setCallback(shareListener).share();
        } catch (IOException e) {
            e.printStackTrace();
            if (shareDialog != null && shareDialog.isDialogShowing()) {
                shareDialog.dismiss();
            }
        }
    }

}
