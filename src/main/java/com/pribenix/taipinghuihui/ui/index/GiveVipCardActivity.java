/*
 * Shows a screen for giving away membership cards: a looping banner of four card images, the
 * given, received and remaining card counts, and a horizontal friend list. A share button sets a
 * share type (3 moments, 2 multiple, 1 single). The dialog, or the direct single-card path, calls
 * submitCardShare, which gets a sharedRecordId from the server and then calls postCardShare and
 * shareCardByType. Type 3 fetches an image from the server and posts it to WeChat Moments through
 * shareImage; types 1 and 2 fetch share text and send a mini program card through
 * shareMiniProgram. shareLinkId gets a fresh UUID before each share, so the reported share and the
 * sent link carry the same id, and shareListener reloads the counts after every outcome.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.index.adapter.FriendListAdapter;
import com.pribenix.taipinghuihui.ui.index.bean.CardSceneBean;
import com.pribenix.taipinghuihui.ui.index.bean.FriendListBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardBeanPost;
import com.pribenix.taipinghuihui.ui.index.bean.ShareCardResultBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareNumberBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShareTextBean;
import com.pribenix.taipinghuihui.ui.index.bean.VipCardBean;
import com.pribenix.taipinghuihui.ui.index.bean.VipCardShareBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ShareUtil;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.util.system.DensityUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogGiveVipFragment;

import j.m0.b.config.UrlConfig;
import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import app.util.GsonUtils;
import app.util.ScreenUtil2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class GiveVipCardActivity extends BaseCommActivity implements View.OnClickListener {

    /**
     * Banner images in display order (card1, card2, card4, card3); its size, 4, is the modulus
     * that maps the pager's huge page positions back to an image and an indicator dot.
     */
    public ArrayList<Uri> cardImages = new ArrayList<>();
    /**
     * H5 root read once from the app config when the activity is built; the go-get page and the
     * mini program fallback page are both appended to it.
     */
    public String baseUrl = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl();

    @Override
    public void onCreateExtra() {
        DensityUtil.adaptDensity(this, getApplication());
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_give_vip_card;
    }

    /**
     * Fires two independent requests, card counts and friend list, whose results may arrive in
     * either order. In the shown code it runs only when the banner settles on the first card and
     * after every share outcome, so each share refreshes the counts.
     */
    public final void loadData() {
        HttpUtil.getInstance().getMuchInterface().getVipCardInfo(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<VipCardBean>() {
            @Override
            public void onError(Throwable e) {
                e.getMessage();
                // A failed count request shows zero for all three counts, which also hides the
                // share buttons.
                updateCardCounts(0, 0, 0);
            }

            @Override
            public void onNext(VipCardBean vipCardBean) {
                if (vipCardBean.code == 200) {
                    VipCardBean.CardBean data = vipCardBean.data;
                    if (data != null) {
                        // Arguments map as sharedCount to given, cardCount to received and
                        // overplusCount to remaining; only the remaining count decides whether
                        // sharing is offered.
                        updateCardCounts(data.cardSharedCount, data.cardCount, data.cardOverplusCount);
                    } else {
                        updateCardCounts(0, 0, 0);
                    }
                } else {
                    updateCardCounts(0, 0, 0);
                }
            }
        });

        HttpUtil.getInstance().getMuchInterface().getFriendList(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<FriendListBean>() {
            @Override
            public void onError(Throwable e) {
                e.getMessage();
                tvFriendNumber.setText("0");
                ivEmpty.setVisibility(View.VISIBLE);
                friendList.setVisibility(View.GONE);
            }

            @Override
            public void onNext(FriendListBean friendListBean) {
                if (friendListBean.code == 200) {
                    if (friendListBean.data != null && friendListBean.data.size() > 0) {
                        // A new adapter is built on every successful load, so the list always
                        // reflects the latest response instead of being merged with an earlier
                        // one.
                        friendAdapter = new FriendListAdapter(GiveVipCardActivity.this, friendListBean.data);
                        friendList.setVisibility(View.VISIBLE);
                        // Decorations from earlier loads are removed first, since loadData runs
                        // again after each share result and offsets would otherwise stack up.
                        while (friendList.getItemDecorationCount() > 0) {
                            friendList.removeItemDecorationAt(0);
                        }
                        friendList.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // The decoration captures this response, so the size test uses
                                // this load's friend count. With more than 5 friends, every item
                                // after the first is shifted 10 px left so the avatars overlap (7
                                // friends means 6 shifted items); with 5 or fewer, each item gets
                                // a 15 dp left gap.
                                if (friendListBean.data.size() > 5) {
                                    if (parent.getChildPosition(view) != 0) {
                                        outRect.left = -10;
                                    }
                                } else {
                                    outRect.left = DensityUtils.dp2px(GiveVipCardActivity.this, 15.0F);
                                }
                            }
                        });
                        tvFriendNumber.setText("" + friendListBean.data.size());
                        ivEmpty.setVisibility(View.GONE);
                        friendList.setAdapter(friendAdapter);
                    } else {
                        tvFriendNumber.setText("0");
                        ivEmpty.setVisibility(View.VISIBLE);
                        friendList.setVisibility(View.GONE);
                    }
                } else {
                    tvFriendNumber.setText("0");
                    ivEmpty.setVisibility(View.VISIBLE);
                    friendList.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the share buttons when at least one card is left, and otherwise shows the link to the
     * page for getting cards. tvCanGive is written as a bare integer because showGiveDialog parses
     * it back as the dialog's maximum.
     */
    public final void updateCardCounts(int hasGived, int hasGot, int canGive) {
        if (canGive > 0) {
            llShare.setVisibility(View.VISIBLE);
            tvGoGet.setVisibility(View.GONE);
        } else {
            llShare.setVisibility(View.GONE);
            tvGoGet.setVisibility(View.VISIBLE);
        }
        tvHasGived.setText("已送" + hasGived);
        tvHasGot.setText(" / 抢到" + hasGot);
        tvCanGive.setText("" + canGive);
    }

    /**
     * Used for banner pages other than the first, so only the first card shows real counts and the
     * other three show zeros without a request.
     */
    public final void showZeroCounts() {
        updateCardCounts(0, 0, 0);
    }

    @BindView(R.id.banner)
    public ViewPager banner;
    @BindView(R.id.point1)
    public View point1;
    @BindView(R.id.point2)
    public View point2;
    @BindView(R.id.point3)
    public View point3;
    @BindView(R.id.point4)
    public View point4;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.friend_list)
    public RecyclerView friendList;
    @BindView(R.id.tv_share_circle)
    public TextView tvShareCircle;
    @BindView(R.id.tv_share_many)
    public TextView tvShareMany;
    @BindView(R.id.tv_share_one)
    public TextView tvShareOne;
    @BindView(R.id.tv_has_gived)
    public TextView tvHasGived;
    @BindView(R.id.tv_has_got)
    public TextView tvHasGot;
    @BindView(R.id.tv_can_give)
    public TextView tvCanGive;
    @BindView(R.id.tv_friend_number)
    public TextView tvFriendNumber;
    @BindView(R.id.tv_go_get)
    public TextView tvGoGet;
    @BindView(R.id.iv_empty)
    public ImageView ivEmpty;
    /**
     * Random id of the current share attempt; it goes into the report as linkId and into the link
     * as l, and is replaced before each new attempt.
     */
    public String shareLinkId;

    public final void init() {
        // Gives shareLinkId a value from the start, even though every share path replaces it
        // before use.
        shareLinkId = UUID.randomUUID().toString();
        tvShareCircle.setOnClickListener(this);
        tvShareMany.setOnClickListener(this);
        tvShareOne.setOnClickListener(this);
        tvGoGet.setOnClickListener(this);

        cardImages.add(Util.getResourceUri(this, R.drawable.pic_echange_card1));
        cardImages.add(Util.getResourceUri(this, R.drawable.pic_echange_card2));
        cardImages.add(Util.getResourceUri(this, R.drawable.pic_echange_card4));
        cardImages.add(Util.getResourceUri(this, R.drawable.pic_echange_card3));
        // Sizes the pager to screen width minus 80 dp and 112 dp high, centred with a 29 dp top
        // margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = DensityUtils.dp2px(this, 112.0F);
        layoutParams.topMargin = DensityUtils.dp2px(this, 29.0F);
        layoutParams.width = ScreenUtil2.getScreenWidth() - DensityUtils.dp2px(this, 80.0F);
        banner.setLayoutParams(layoutParams);
        // Keeps two pages on each side alive.
        banner.setOffscreenPageLimit(2);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String msg = "position is:==>" + position;
                // Maps the raw position onto 0..3, for example position 4005 gives 4005 % 4 = 1,
                // which marks the second dot and shows zero counts.
                updatePageIndicator(position % cardImages.size());
                if ((position % cardImages.size()) == 0) {
                    loadData();
                } else {
                    showZeroCounts();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setAdapter(new BannerAdapter());
        // Starts at 4 × 1000 = 4000, deep in the Integer.MAX_VALUE page range so the user can
        // swipe backwards; 4000 % 4 = 0 keeps the first card and the first dot in step.
        banner.setCurrentItem(cardImages.size() * 1000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The friend list scrolls horizontally; its adapter is only attached once loadData gets a
        // non-empty list.
        friendList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initView() {
        setPageTitle("送会员卡");

        // Marks the first dot before init sets the pager to the matching first-card position.
        updatePageIndicator(0);
        init();
    }

    public DialogGiveVipFragment shareDialog;

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // The two share buttons go through the count dialog, while the single-share button skips
        // it and sends exactly one card as type 1.
        switch (v.getId()) {
            case R.id.tv_go_get:
                WebViewActivity.startWebView(this, baseUrl + "rob-member-card/", "");
                break;
            case R.id.tv_share_circle:
                showGiveDialog(3);
                break;
            case R.id.tv_share_many:
                showGiveDialog(2);
                break;
            case R.id.tv_share_one:
                //直接送出
                shareLinkId = UUID.randomUUID().toString();
                submitCardShare("1", 1);
                break;
        }
        // Reports every click to the analytics helper after the switch, including clicks on ids
        // that have no case.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @param type : 3, 朋友圈，2，多选，1，单选
     */
    public final void showGiveDialog(int type) {
        // A fresh link id is taken before the dialog opens, so it is already set when the sure
        // listener later calls submitCardShare.
        shareLinkId = UUID.randomUUID().toString();
        shareDialog = new DialogGiveVipFragment();
        shareDialog.showDialog(getSupportFragmentManager());
        // Parses the displayed remaining count, so this relies on tvCanGive holding the plain
        // integer written by updateCardCounts.
        shareDialog.setMaxCount(Integer.valueOf(tvCanGive.getText().toString()));
        // The dialog returns the chosen count as a string, which is passed on unchanged as the
        // card quantity.
        shareDialog.setSureListener(number -> {
            submitCardShare(number, type);
        });
    }

    /**
     * Step one of every share: asks the server to set aside number cards and return a
     * sharedRecordId. Only after a non-zero id does the flow go on to the report and the actual
     * share; otherwise the dialog is closed and a failure toast is shown.
     */
    public final void submitCardShare(String number, int type) {
        showLoading();
        //先请求上报接口获取sharedRecordId
        String userSid = TaipingApplication.getInstance().getUserSid();
        ShareNumberBean bean = new ShareNumberBean();
        bean.cardQuantity = number;
        // Sends the quantity as a JSON body built from ShareNumberBean.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(bean));
        HttpUtil.getInstance().getMuchInterface().shareVipCard(TaipingApplication.getInstance().getUserSid(), requestBody)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ShareCardBean>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                e.getMessage();
                if (null != shareDialog) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onNext(ShareCardBean shareCardBean) {
                dismissLoading();
                // A response with no data is treated the same as a sharedRecordId of 0.
                if (shareCardBean.data != null && shareCardBean.data.sharedRecordId != 0) {
                    // Both postCardShare and shareCardByType are started here without waiting on
                    // each other; the report's response is ignored unless it fails.
                    MobclickHelper.getInstance().loadDataById(0);
                    postCardShare(type);
                    shareCardByType(type, number, shareCardBean.data.sharedRecordId);
                } else {
                    if (null != shareDialog) {
                        shareDialog.dismiss();
                    }
                    ToastShow.showShort("分享失败");
                }
            }
        });
    }

    //1.先送出卡.即上报给服务器
    public final void postCardShare(int type) {
        ShareCardBeanPost shareCardBean = new ShareCardBeanPost();
        shareCardBean.sharerId = TaipingApplication.instance.getUserSid();
        shareCardBean.wxPlatform = "miniProgram";
        shareCardBean.contentType = "card";
        if (type == 3) {
            shareCardBean.shareTo = "circle";
        } else {
            shareCardBean.shareTo = "friends";
        }

        shareCardBean.shareGroup = 0;
        shareCardBean.sharerType = 1;
        shareCardBean.linkId = shareLinkId;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(shareCardBean));
        HttpUtil.getInstance().getServiceApi().postShareCard(requestBody)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ShareCardResultBean>() {
            @Override
            public void onError(Throwable e) {
                if (null != shareDialog) {
                    shareDialog.dismiss();
                }
            }

            @Override
            public void onNext(ShareCardResultBean shareCardResultBean) {

            }
        });
    }

    /**
     * @param type        : 3, 朋友圈，2，多选，1，单选
     * @param cardCount   卡数量
     * @param sharedTopic 分享记录 sharedRecordId
     */
    public final void shareCardByType(int type, String cardCount, int sharedTopic) {
        VipCardShareBean vipCardShare = new VipCardShareBean();
        CardSceneBean sceneBld = new CardSceneBean();
        sceneBld.l = shareLinkId;
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance();
        String userName = sharedPreferenceUtil.getString("user_name", "");
        // Falls back to the nickname when the stored name is empty or the literal text null;
        // quotes are then stripped so they do not leak into the JSON scene or the query string.
        if (userName.equals("") || userName.equals("null")) {
            userName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        }
        userName = userName.replace("\"", "");
        if (type == 3) {
            vipCardShare.page = "pages/home/index";
            sceneBld.s = TaipingApplication.instance.getUserSid();
            try {
                sceneBld.name = userName;
                sceneBld.img = SharedPreferenceUtil.getInstance().getString("user_avator", "");
                sceneBld.n = cardCount;
                sceneBld.a = "" + sharedTopic;
                sceneBld.cardSourceEnum = "EMPLOYEE_SHARE_ANNUAL_CARD";
                sceneBld.cardTypeEnum = "ANNUAL_CARD";
                sceneBld.shareUserId = TaipingApplication.instance.getUserSid();
                sceneBld.navToPage = UrlConfig.topicPagePath;
                // The whole scene object is serialized and URL-encoded into one string; page stays
                // the bare home path because the data travels in scene.
                vipCardShare.scene = URLEncoder.encode(GsonUtils.toJson(sceneBld), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            //分享普通小程序
            try {
                // Only the avatar URL is encoded into img, so navToPage arrives as its own
                // parameter.
                String nav = "?s=" + TaipingApplication.instance.getUserSid() +
                        "&n=" + cardCount +
                        "&a=" + sharedTopic +
                        "&l=" + sceneBld.l +
                        "&name=" + URLEncoder.encode(userName, "utf-8") +
                        "&img=" + URLEncoder.encode(SharedPreferenceUtil.getInstance().getString("user_avator", ""), "utf-8") +
                                "&navToPage=" + UrlConfig.topicPagePath;
                // For types 1 and 2 the scene field is never set; all data rides on the page path,
                // which is also handed to the share event helper.
                vipCardShare.page = "pages/home/index" + nav;
                ShareUtil.getInstance().onShareEvent(vipCardShare.page);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Set after the page is built and read only by the type 3 image request.
        vipCardShare.hd = true;

        //3, 朋友圈，2，多选，1，单选
        //微信加速版
        if (type == 3) {
            showLoading();
            boolean weChatSpeedVersion = SharedPreferenceUtil.getInstance().getBoolean("we_chat_speed_version", false);
            // The response body is the image to post, passed straight to shareImage; the saved
            // speed-version flag is sent along with the request.
            HttpUtil.getInstance().getServiceApi().getShareYearCard(vipCardShare.hd, vipCardShare.page, vipCardShare.scene,
                    "ooo_PJ", weChatSpeedVersion).compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBody>() {
                        @Override
                        public void onError(Throwable e) {
                            dismissLoading();
                            e.getMessage();
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            dismissLoading();
                            shareImage(body);
                        }
                    });
        } else {

            String getTextType = "";
            if (type == 1) {
                getTextType = "SHARE_PERSONAL";
            } else if (type == 2) {
                getTextType = "SHARE_TEAM";
            }

            // A single card always uses the personal text, so type 2 with a chosen count of 1 asks
            // for SHARE_PERSONAL rather than SHARE_TEAM.
            if (cardCount.equals("1")) {
                //单张
                getTextType = "SHARE_PERSONAL";
            }
            String finalGetTextType = getTextType;
            // The second argument joins the user name and the card count with a comma, for example
            // name plus ",3" for three cards.
            HttpUtil.getInstance().getMuchInterface().getShareText(getTextType, userName + "," + cardCount)
                    .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ShareTextBean>() {
                @Override
                public void onError(Throwable e) {
                    dismissLoading();
                }

                @Override
                public void onNext(ShareTextBean shareTextBean) {
                    if (shareTextBean.getCode() == 200) {
                        if (shareTextBean.getData() != null && shareTextBean.getData().size() > 0) {
                            String getTextStr = "";
                            String getImgPath = "";
                            // Scans every entry: the one whose type matches the chosen text type
                            // gives the title, and IMG_PATH gives the thumbnail. If either type
                            // appears more than once, the last match wins, and a missing one stays
                            // an empty string.
                            for (ShareTextBean.DataBean dataBean : shareTextBean.getData()) {
                                if (dataBean.getType().equals(finalGetTextType)) {
                                    getTextStr = dataBean.getValue();
                                }

                                if (dataBean.getType().equals("IMG_PATH")) {
                                    getImgPath = dataBean.getValue();
                                }
                            }
                            shareMiniProgram(vipCardShare, type, getTextStr, getImgPath);
                        } else {
                            dismissLoading();
                        }
                    } else {
                        dismissLoading();
                        ToastShow.showShort(shareTextBean.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Shares a WeChat mini program card: path is the page string built in shareCardByType, the
     * thumbnail comes from path, and the web URL is the fallback page for clients that cannot open
     * mini programs. The share outcome arrives in shareListener.
     */
    public final void shareMiniProgram(VipCardShareBean bean, int type, String text, String path) {
        UMImage image = new UMImage(this, path);
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        image.isLoadImgByCompress = false;
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        UMMin umin = new UMMin(baseUrl + "receive-membership-card/");
        umin.setThumb(image);
        umin.setPath(bean.page);
        // The mini program is named by the id from the app config, not by a constant.
        umin.setUserName(TaipingApplication.getInstance().getAppConfig().getMiniProgramId());
        umin.setTitle(text);
        new ShareAction(this).withMedia(umin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    /**
     * Reads the whole response body into memory as the image to share to WeChat Moments. If
     * reading fails, image stays null, so the spinner is cleared and nothing is shared.
     */
    public final void shareImage(ResponseBody body) {
        showLoading();
        UMImage image = null;
        try {
            image = new UMImage(this, body.bytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image == null) {
            dismissLoading();
            return;
        }
        image.compressFormat = Bitmap.CompressFormat.JPEG;
        // Unlike shareMiniProgram, this image is loaded with compression on.
        image.isLoadImgByCompress = true;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
    }

    /**
     * Handles all three end states of a share in the same way: it clears the spinner, shows a
     * toast, closes any open dialog and calls loadData so the counts and friend list match the
     * server after the attempt.
     */
    public UMShareListener shareListener = new UMShareListener() {//分享的回调

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissLoading();
            ToastShow.showShort("分享成功");
            if (null != shareDialog) {
                shareDialog.dismiss();
            }
            loadData();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            ToastShow.showShort("分享失败");
            if (null != shareDialog) {
                shareDialog.dismiss();
            }
            loadData();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissLoading();
            ToastShow.showShort("取消分享");
            if (null != shareDialog) {
                shareDialog.dismiss();
            }
            loadData();
        }
    };

    /**
     * Redraws the four dots: each is reset to a grey 8 × 8 dp dot, with an 8 dp left margin on
     * dots 2 to 4, and then the selected one becomes a blue 20 × 8 dp bar. A position outside 0..3
     * leaves all four grey; callers pass position % 4.
     */
    public final void updatePageIndicator(int position) {
        LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(this, 8.0F),
                DensityUtils.dp2px(this, 8.0F));
        point1.setLayoutParams(pointLayoutParams);
        pointLayoutParams.leftMargin = DensityUtils.dp2px(this, 8.0F);
        point2.setLayoutParams(pointLayoutParams);
        point3.setLayoutParams(pointLayoutParams);
        point4.setLayoutParams(pointLayoutParams);

        point1.setBackgroundResource(R.drawable.bg_gray_circle);
        point2.setBackgroundResource(R.drawable.bg_gray_circle);
        point3.setBackgroundResource(R.drawable.bg_gray_circle);
        point4.setBackgroundResource(R.drawable.bg_gray_circle);
        LinearLayout.LayoutParams pointSelectedLayoutParams = new LinearLayout.LayoutParams(
                DensityUtils.dp2px(this, 20.0F),
                DensityUtils.dp2px(this, 8.0F));
        switch (position) {
            case 0:
                point1.setLayoutParams(pointSelectedLayoutParams);
                point1.setBackgroundResource(R.drawable.bg_blue_circle_2);
                break;
            case 1:
                // Cases 1 to 3 restore the 8 dp left margin on the wider selected bar; case 0
                // needs none because the first dot has no left neighbour.
                pointSelectedLayoutParams.leftMargin = DensityUtils.dp2px(this, 8.0F);
                point2.setLayoutParams(pointSelectedLayoutParams);
                point2.setBackgroundResource(R.drawable.bg_blue_circle_2);
                break;
            case 2:
                pointSelectedLayoutParams.leftMargin = DensityUtils.dp2px(this, 8.0F);
                point3.setLayoutParams(pointSelectedLayoutParams);
                point3.setBackgroundResource(R.drawable.bg_blue_circle_2);
                break;
            case 3:
                pointSelectedLayoutParams.leftMargin = DensityUtils.dp2px(this, 8.0F);
                point4.setLayoutParams(pointSelectedLayoutParams);
                point4.setBackgroundResource(R.drawable.bg_blue_circle_2);
                break;
        }
    }


    /**
     * Pages for the looping banner; the pager calls instantiateItem to build pages, and getCount
     * reports Integer.MAX_VALUE so swiping practically never reaches an end.
     */
    public class BannerAdapter extends StaticPagerAdapter {

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // Indexes cardImages directly, so this path expects a position from 0 to 3.
            view.setImageURI(cardImages.get(position));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // Wraps the position onto the four images, for example 4003 % 4 = 3 shows the fourth
            // image (card3).
            view.setImageURI(cardImages.get(position % cardImages.size()));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The view is added to the container before it is returned as the page key.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }
    }

    public FriendListAdapter friendAdapter;


    /**
     * Launches this screen from any context with no extras; everything it shows comes from the
     * app-wide user sid and its own requests.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiveVipCardActivity.class);
        context.startActivity(intent);
    }
}
