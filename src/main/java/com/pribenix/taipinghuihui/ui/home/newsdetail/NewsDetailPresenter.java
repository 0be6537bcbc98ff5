/*
 * Loads one article's detail page and feeds its sections into NewsDetailActivity's adapter through
 * a chain of network calls. loadArticle fetches the article, stores it in articleData and appends
 * the header and web-content items. From there a head ad is added at the top, while the
 * content-info call stores articleInfo, appends the reward section and starts loadAuthorInfo. That
 * step adds the author card, the author's articles and the tail ad, then calls
 * loadRelatedArticles. Each later step reads articleData, and loadAuthorInfo also reads
 * articleInfo, so each must run after those fields are set. newsItems is one shared list that each
 * batch fills before it is handed to the activity.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.AddArticleBean;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.ad.AdBeanRoot;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleDetail;
import com.pribenix.taipinghuihui.bean.cms.article_detail.ArticleInfo;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsDetailBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorInfoBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;

import app.network.api.ContentApi;
import j.m0.b.config.UrlConfig;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.GsonUtils;
import app.ui.toast.ToastHelper;
import app.util.LogUtils2;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻公告的网络处理相关
 *
 */
@Deprecated
public class NewsDetailPresenter {
    /**
     * Fields are filled in call order: articleData once findContent succeeds, articleInfo once
     * getContentInfo succeeds, and shopSid once the author info arrives; until then they stay
     * null.
     */
    public NewsDetailActivity activity;
    public ContentApi api;
    public int contentId;
    public RecyclerView recyclerView;
    public ArticleInfo articleInfo;
    public ArticleDetail.DataBean articleData;
    /**
     * Reused buffer for batches passed to the activity; the author-article and related-article
     * steps clear it first, while loadArticle only appends to it.
     */
    public List<NewsDetailBean> newsItems = new ArrayList<>();
    public String shopSid;

    public NewsDetailPresenter(NewsDetailActivity activity, int contentId, RecyclerView recyclerView) {
        this.activity = activity;
        api = HttpUtil.getInstance().getSecondApi();
        this.contentId = contentId;
        this.recyclerView = recyclerView;
    }


    /**
     * Builds the share link from the article id, the current user's sid (used for both usid and
     * shareUserId) and articleData.isShow, so it needs a successful loadArticle first.
     */
    public String getShareUrl() {
        return UrlConfig.articleShareUrl + contentId
                + "&channel=ooo_PJ"
                + "&usid=" + TaipingApplication.instance.getUserSid()
                + "&isShow=" + articleData.isShow
                + "&shareUserId=" + TaipingApplication.instance.getUserSid()
                + "&cardSourceEnum=ARTICLE_SHARE"
                + "&cardTypeEnum=ANNUAL_CARD";
    }

    /**
     * Needs articleData for the channel id; in this class it is called only at the end of the
     * tail-ad step in loadAuthorInfo.
     */
    public final void loadRelatedArticles() {
        api.getRelatedContent(
                contentId,articleData.channelId

        ).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ArticleListRoot>() {


            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so a missing related section produces no message for
                // the user.
                LogUtils2.logDebug("相关文章出错：" + e.getMessage());
            }

            @Override
            public void onNext(ArticleListRoot articleListRoot) {

                if (articleListRoot.data == null || articleListRoot.data.size() == 0) {
                    //没有相关文章
                    return;
                }
                // Only the first three related articles are shown. With five returned, subList(0,
                // 3) keeps indices 0 to 2, and the batch becomes a type 3 heading plus three type
                // 6 rows, four items in all.
                if (articleListRoot.data.size() > 3) {
                    articleListRoot.data = articleListRoot.data.subList(0, 3);
                }
                newsItems.clear();
                newsItems.add(new NewsDetailBean(3, false));

                for (ArticleBean news : articleListRoot.data) {

                    // Each row carries the current article's author id alongside the related
                    // article's own fields.
                    newsItems.add(new NewsDetailBean(6, news.contentId, news.title, news.titleImg, news.userName, news.readCount, news.copyright, news.origin, articleData.userId, news.releaseDate));

                }
                activity.replaceNews(newsItems);

            }
        });
    }

    /**
     * Re-fetches the content info and copies the new rewarder images and reward count into the
     * first adapter item of type 2, refreshing only that row. If no such item exists, nothing
     * changes. Requires articleData to be set.
     */
    public void refreshRewardInfo() {
        LogUtils2.logDebug("refreshZan 在调用");
        api.getContentInfo(articleData.contentId, articleData.userId).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ArticleInfo>() {

                    @Override
                    public void onNext(ArticleInfo articleInfo) {
                        for (int i = 0; i < activity.adapter.getData().size(); i++) {
                            if (activity.adapter.getData().get(i).getItemType() == 2) {
                                activity.adapter.getData().get(i).rewarderImgs = articleInfo.getData().getRewarderImgs();
                                activity.adapter.getData().get(i).rewardCount = articleInfo.getData().rewardCount;
                                activity.adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                });
    }

    /***
     * 加载文章信息
     */
    public void loadArticle(boolean refresh) {


        // showLoading runs when the request is subscribed; a failure shows a toast and calls
        // activity.startLoading without adding any items.
        api.findContent(NetworkInfoUtils.buildNetworkParams(),contentId).compose(RxUtils.applySchedulers()).doOnSubscribe(c -> activity.showLoading()).subscribe(new ToastErrorObserver<ArticleDetail>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastHelper.showSuccess("文章不存在");
                activity.startLoading();
            }

            @Override
            public void onNext(ArticleDetail articleDetail) {
                // A response without data is handled like a failure, showing the server's message
                // instead.
                if (articleDetail.data == null) {
                    ToastHelper.showSuccess(articleDetail.message);
                    activity.startLoading();
                    return;
                }
                // articleData must be set before the nested calls below, which read its channel
                // id, user id and other fields.
                articleData = articleDetail.getData();
                newsItems.add(new NewsDetailBean(8, articleDetail.data.copyright == 0,
                        articleDetail.data.title, articleDetail.data.userName, articleDetail.data.userImg, articleDetail.data.copyright
                        , articleDetail.data.releaseDate, 0, articleDetail.data.cloudUserId));
                newsItems.add(new NewsDetailBean(1, UrlConfig.articleUrl + contentId + "&usid=" + TaipingApplication.instance.getUserSid()));
                activity.appendNews(newsItems);
                activity.refreshHomeIcon();
                // The head-ad and content-info requests run side by side, so either may finish
                // first. The ad is inserted at the top and the list scrolls back to it.
                api.getHeadAd(NetworkInfoUtils.buildNetworkParams(), "ooo_PJ", articleData.channelId,articleData.userId).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<AdBeanRoot>() {
                    @Override
                    public void onNext(AdBeanRoot adBean) {
                        // An ad is used only with code 200 and non-null data. Stats are sent
                        // before the ad item, built with type 0 and a true flag, is added.
                        if (adBean.code == 200 && adBean.data != null) {
                            sendAdStats(adBean, articleDetail.data.channelId);
                            NewsDetailBean newsDetailBean = new NewsDetailBean(0
                                    ,adBean.data.adSpace, adBean.data.id, adBean.data.adImage
                                    , adBean.data.adTitle, adBean.data.linkAddress, adBean.data.linkType
                                    , adBean.data.advName, adBean.data.phoneNumber, true, adBean.data.showAdLabel);
                            activity.adapter.addToTop(newsDetailBean);
                            // recyclerView comes from the constructor and may be null, in which
                            // case the ad is added without scrolling.
                            if (recyclerView != null) {
                                recyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                });
                api.getContentInfo(contentId, articleDetail.data.userId).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ArticleInfo>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ArticleInfo articleInfo) {
                        // Stored before loadAuthorInfo runs below, since that method reads
                        // articleInfo.data.subscripted; bindArticleInfo is called right after.
                        NewsDetailPresenter.this.articleInfo=articleInfo;
                        activity.bindArticleInfo();
                        NewsDetailBean newsDetailBean = new NewsDetailBean(2
                                , articleDetail.data.title, articleDetail.data.userId
                                , articleDetail.data.originUrl, NewsDetailPresenter.this.articleInfo.getData().getRewarderImgs(),
                                NewsDetailPresenter.this.articleInfo.getData().getRewardCount(), articleData.origin,
                                articleData.contentId, articleData.cloudUserId, articleData.copyright, true);
                        activity.adapter.addToBottom(newsDetailBean);
                        // Marks the article header (ITEM_TITLE) as subscribed, wherever a head ad that
                        // came first has moved it.
                        if (articleInfo.data.isSubscripted()) {
                            for (int i = 0; i < activity.adapter.getData().size(); i++) {
                                if (activity.adapter.getData().get(i).getItemType() == NewsDetailBean.ITEM_TITLE) {
                                    activity.adapter.getData().get(i).is_subscrible = 1;
                                    activity.adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }

                        // The author section starts only after this call succeeds; if content info
                        // fails, no author, tail-ad or related sections are loaded.
                        loadAuthorInfo();
                    }

                });

            }
        });

    }

    /**
     * Posts two counter keys, pv and uv, for one shown ad. The type flag is 1 unless advType is
     * "7", which gives 2. For example, ad id 12 in channel 5 with advType "7" yields the yyyyMMdd
     * date followed by pv-2-12-5-1- and the device's network address, and the same with uv.
     */
    public final void sendAdStats(AdBeanRoot adBeanRoot, int channelId) {
        String advTypeFlag = "1";
        if (!TextUtils.isEmpty(adBeanRoot.data.advType)) {
            if (adBeanRoot.data.advType.equals("7")) {
                advTypeFlag = "2";
            }
        }
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String dateString = formatter.format(now);
        String pv = dateString + "pv-" + advTypeFlag + "-" + adBeanRoot.data.id + "-" + channelId + "-1" + "-" + Util.getNetworkAddress(activity);
        String uv = dateString + "uv-" + advTypeFlag + "-" + adBeanRoot.data.id + "-" + channelId + "-1" + "-" + Util.getNetworkAddress(activity);

        // The pv post overrides every callback with an empty or unused body, so its result and
        // errors have no effect.
        HttpUtil.getInstance().getSecondApi().setAdCount(pv).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                int code = baseBean.code;
            }
        });
        HttpUtil.getInstance().getSecondApi().setAdCount(uv).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
            }

        });
    }

    /**
     * Shows the add confirmation only when the article is not already marked isHomeUser == 1; a
     * null bean or an already added article does nothing.
     */
    public void confirmAddArticle(Context context, ArticleDetail.DataBean dataBean, ImageView ivAddDel) {
        if (dataBean == null) {
            return;
        }
        if (dataBean.isHomeUser != 1) {
            showConfirmDialog(context, dataBean, ivAddDel);
        }

    }

    public final void showConfirmDialog(Context context, final ArticleDetail.DataBean articleDetailDataBean, final ImageView ivAddDel) {
        // The article is added only from the dialog's right button, which also dismisses the
        // dialog.
        DialogUtil.showCollectSuccessDialog(context, new SimpleDialog.DialogRightBtnClick() {
            @Override
            public void onRightClick(Dialog dialog) {
                addArticle(articleDetailDataBean, ivAddDel);
                dialog.dismiss();

            }
        });
    }

    /**
     * Sends the content id as a JSON body such as {"contentId":"42"}. On code 200 the icon
     * switches to the added state and isHomeUser becomes 1, so later confirmAddArticle calls skip
     * the dialog. Any other code only shows the server's message.
     */
    public final void addArticle(final ArticleDetail.DataBean dataBean, ImageView ivAddDel) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("contentId", dataBean.contentId + "");
        HttpUtil.getInstance().getSecondApi().addPerHome(HttpUtil.jsonRequestBody(GsonUtils.toJson(hashMap))).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<AddArticleBean>() {
            @Override
            public void onNext(AddArticleBean addArticleBean) {
                if (addArticleBean.code == 200) {
                    ToastShow.show(addArticleBean.data);
                    ivAddDel.setImageResource(R.drawable.icon_add_del_header_added);
                    dataBean.isHomeUser = 1;
                } else {
                    ToastShow.show(addArticleBean.message);
                }
            }
        });
    }

    /***
     * 加载作者信息
     */
    public void loadAuthorInfo() {

            // Reads both articleData and articleInfo, so it must follow a successful loadArticle
            // and content-info call, as it does when started from loadArticle.
            api.getAuthorInfo(NetworkInfoUtils.buildNetworkParams(), String.valueOf(articleData.userId)).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<AuthorInfoBean>>() {
            @Override
            public void onNext(ResponseBean<AuthorInfoBean> authorInfoBeanResponseBean) {
                // shopSid is stored on the presenter and also passed into the author card, whose
                // subscribe flag is 1 when articleInfo reports a subscription.
                shopSid = authorInfoBeanResponseBean.getData().getShopSid();
                activity.adapter.addToBottom(new NewsDetailBean(5, articleData.userName, articleData.userImg, articleData.userId
                        , articleInfo.data.subscripted ? 1 : 0, authorInfoBeanResponseBean.getData().getContentCount(),
                        authorInfoBeanResponseBean.getData().getShopSid(), 0, articleData.cloudUserId));
                api.listAuthorArticles(NetworkInfoUtils.buildNetworkParams(),String.valueOf(articleData.userId), 1, 3).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<List<AuthorArticleBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<AuthorArticleBean>> authorArticleBeans) {

                        // With no author articles the chain stops here, so neither the tail ad nor
                        // the related articles are loaded.
                        if (authorArticleBeans.getData() == null || authorArticleBeans.getData().size() == 0) {
                            return;
                        }
                        newsItems.clear();
                        newsItems.add(new NewsDetailBean(3, true));

                        for (AuthorArticleBean news : authorArticleBeans.getData()) {
                            // Entries with an empty title are skipped; the rest become type 4 rows
                            // after a type 3 heading built with true.
                            if (TextUtils.isEmpty(news.contentId + "") || TextUtils.isEmpty(news.title)) {
                                continue;
                            }
                            newsItems.add(new NewsDetailBean(4, news.contentId, news.title));
                        }

                        activity.replaceNews(newsItems);

                        // The tail ad is requested only after the author-article batch has been
                        // handed to the activity.
                        api.getTailAd(NetworkInfoUtils.buildNetworkParams(), "ooo_PJ",articleData.channelId, articleData.userId).compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<AdBeanRoot>() {
                            @Override
                            public void onNext(AdBeanRoot adBean) {
                                if (adBean.code == 200 && adBean.data != null) {
                                    // Stats use the channel id of the author's first article; that
                                    // element exists because an empty list returned above.
                                    sendAdStats(adBean, authorArticleBeans.getData().get(0).channelId);
                                    NewsDetailBean newsDetailBean = new NewsDetailBean(0,
                                            adBean.data.adSpace, adBean.data.id, adBean.data.adImage,
                                            adBean.data.adTitle, adBean.data.linkAddress, adBean.data.linkType,
                                            adBean.data.advName, adBean.data.phoneNumber, false,adBean.data.showAdLabel);
                                    // loadRelatedArticles is called in both branches: after the ad
                                    // item is added when there is one, and directly otherwise.
                                    activity.adapter.addToBottom(newsDetailBean);
                                    loadRelatedArticles();
                                }else{
                                      loadRelatedArticles();
                                }
                            }
                        });
                    }
                });

            }
        });
    }
}
