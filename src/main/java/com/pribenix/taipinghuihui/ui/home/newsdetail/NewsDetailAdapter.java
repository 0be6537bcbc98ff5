/*
 * Backs a news-detail screen as a RecyclerView whose rows are typed beans: article header, web
 * article body, source label, rewards, related titles, author card, article cards, topic header,
 * ads and goods. registerItemTypes maps each type key to a layout, and convert routes every bound
 * row to its own binder by that key. The article body is one WebView, set up the first time its
 * row binds and kept in a field so font settings and release can reach it later. The shared
 * isPageLoading flag ties together the 20-second reload check posted by the constructor, the
 * page-finished and JavaScript bridge signals, and cancelLoadTimeout. Follow state is kept in step
 * between the header and author rows by updating the other row after each successful request.
 */
package com.pribenix.taipinghuihui.ui.home.newsdetail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.home_bean.news_detail.NewsDetailBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.home.cms.ArticleTopicActivity;
import com.pribenix.taipinghuihui.ui.home.cms.RewardActivity;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.AuthorTopicHeaderAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.bean.ArticleTopicRequestBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorArticleBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;
import com.pribenix.taipinghuihui.ui.home.cms.bean.PromoteRspBean;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.news.NewsAdShowGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.BaseObserver;
import app.util.DateFormatter;
import app.util.DensityUtils;
import app.util.UrlUtils;
import app.util.LogUtils2;
import app.ui.toast.ToastHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The int constants below are both the bean item types and the RecyclerView view types, so a
 * bean's getItemType value picks its layout and its binder.
 */
public class NewsDetailAdapter extends BaseMultiItemQuickAdapter<NewsDetailBean> {

    //广告
    private static final int AD = 0;
    //新闻内容
    private static final int ARTICLE = 1;
    //打赏信息
    private static final int REWARDS = 2;
    //来源
    private static final int HEADER_TEXT = 3;
    //推荐内容
    private static final int RELATED = 4;
    //作者信息
    private static final int AUTHOR = 5;
    /**
     * Host screen, used as the Context for colors, images and views, and as the target of author
     * taps and navigation.
     */
    public NewsDetailActivity activity;
    //专题文章卡片
    private static final int ARTICLE_CARD = 6;
    /**
     * Topic header row, bound by convertTopicHeader with a horizontal list of topic articles.
     */
    private static final int TOPIC_HEADER = 7;
    //头部文章标题和主页位置
    private static final int HEADER = 8;
    //商品
    private static final int AD_GOODS = 9;

    /**
     * Null until configureWebSettings runs on the first bind of the article row; setFontSize and
     * setTextSize do nothing while it is null.
     */
    public WebSettings webSettings;

    /**
     * Handler owned by the activity; this adapter only posts MSG_RELOAD, MSG_START_LOADING and
     * MSG_SELECT_IMG to it.
     */
    public Handler handler;
    /**
     * Sent with every follow and unfollow request; set through setPageId.
     */
    public int pageId;
    /**
     * Color for the followed state of the follow button, also used to mark a related title once it
     * has been tapped.
     */
    public int subscribedColor;
    public int unsubscribedColor;
    /**
     * Stays true until the first finish signal or cancelLoadTimeout; while true, the constructor's
     * timeout may fire and the first finish signal may send MSG_START_LOADING, after which both
     * are shut off.
     */
    public boolean isPageLoading = true;
    /**
     * True until convertWebView has set up the web view; clearing it keeps a rebind of the article
     * row from loading the page again.
     */
    public boolean isWebInitialized = true;
    public WebView webView;

    @Override
    public void registerItemTypes() {
        addItemType(AD, R.layout.item_ad);
        addItemType(ARTICLE, R.layout.item_article_web);
        addItemType(HEADER, R.layout.item_article_header);
        addItemType(REWARDS, R.layout.item_article_rewards);
        addItemType(HEADER_TEXT, R.layout.item_article_jield);
        addItemType(RELATED, R.layout.item_article_related);
        addItemType(AUTHOR, R.layout.item_article_author);
        addItemType(ARTICLE_CARD, R.layout.item_article_card);
        addItemType(TOPIC_HEADER, R.layout.item_author_topic_header);
        addItemType(AD_GOODS, R.layout.item_article_goods_card);
    }

    /**
     * Needs a non-null handler, since the timeout is posted on it right away.
     */
    public NewsDetailAdapter(NewsDetailActivity activity, Handler handler) {
        super(activity);
        this.activity = activity;
        subscribedColor = (ContextCompat.getColor(activity, R.color.cor_fd5401));
        ContextCompat.getColor(activity, R.color.storeDetightSelectedColor);
        ContextCompat.getColor(activity, R.color.content_999);
        unsubscribedColor = ContextCompat.getColor(activity, R.color.colorOrangePrice);
        this.handler = handler;
        // The check runs once, 20000 ms (20 s) after construction; if no finish signal has cleared
        // isPageLoading by then, the activity is asked to reload. It is never re-armed by this
        // class.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isPageLoading) {
                    //文章加载超时
                    handler.sendEmptyMessage(NewsDetailActivity.MSG_RELOAD);
                }
            }
        }, 20000);

    }

    @Override
    public void convert(BaseViewHolder holder, final NewsDetailBean bean) {
        switch (bean.getItemType()) {
            case AD:
                convertAd(holder, bean);
                break;
            case ARTICLE:
                convertWebView(holder, bean);
                break;
            case REWARDS:
                convertRewards(holder, bean);
                break;
            case HEADER_TEXT:
                convertHeader(holder, bean);
                break;
            case RELATED:
                convertRelatedTitle(holder, bean);
                break;
            case AUTHOR:
                convertAuthor(holder, bean);
                break;
            case ARTICLE_CARD:
                convertArticleCard(holder, bean);
                break;
            case TOPIC_HEADER:
                convertTopicHeader(holder, bean);
                break;
            case HEADER:
                convertArticleHeader(holder, bean);
                break;
            case AD_GOODS:
                convertGoods(holder, bean.authorGoodsBean);
                break;
            default:
                break;
        }
    }

    public final void convertHeader(BaseViewHolder holder, NewsDetailBean bean) {
        boolean isYuanChuang = bean.isHeaderText;
        holder.setText(R.id.text_article_jield, isYuanChuang ? "" : "");
    }


    /**
     * Binds the article header: title, author, original badge, publish date, avatar and a follow
     * button whose taps send follow or unfollow requests and then sync the author row.
     */
    public final void convertArticleHeader(final BaseViewHolder holder, final NewsDetailBean bean) {
        holder.setText(R.id.article_title, bean.title);
        holder.setText(R.id.text_article_author_name, bean.author);
        if (bean.isYuanChuang) {
            holder.setVisible(R.id.iv_article_yuanchuan, true);
        } else {
            holder.setVisible(R.id.iv_article_yuanchuan, false);
        }
        holder.setText(R.id.text_article_issue_date, DateFormatter.format(bean.publish_time, "", ""));

        GlideHelper.loadThumbnail240(activity, bean.author_avatar, holder.getView(R.id.image_article_author_icon));
        // Only 0 counts as not followed; any other value is shown as followed.
        if (bean.is_subscrible == 0) {
            TextView mTextView = holder.getView(R.id.text_article_attention);
            mTextView.setText("");
            holder.setTextColor(R.id.text_article_attention, unsubscribedColor);
        } else {
            TextView mTextView = holder.getView(R.id.text_article_attention);
            mTextView.setText("");
            mTextView.setTextColor(subscribedColor);
        }
        holder.setOnClickListener(R.id.text_article_attention, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Read at tap time, so it reflects changes made by earlier successful taps here or
                // by the author row's sync.
                if (bean.is_subscrible == 0) {
                    HttpUtil.getInstance().getSecondApi()
                            .addAttention(bean.cloudUserId, pageId)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // Looks for the first AUTHOR row starting at index 2, so
                                    // positions 0 and 1 are skipped; with rows HEADER, ARTICLE,
                                    // REWARDS, AUTHOR the match is index 3, and only that first
                                    // match is updated.
                                    for (int i = 2; i < getData().size(); i++) {
                                        if (getItemViewType(i) == AUTHOR) {
                                            getItem(i).is_subscrible = 1;
                                            notifyItemChanged(i);
                                            break;
                                        }
                                    }

                                    // This row is updated in place rather than by
                                    // notifyItemChanged; state only changes inside onNext, so a
                                    // request that never delivers a result leaves the button as it
                                    // was.
                                    bean.is_subscrible = 1;
                                    TextView textView = holder.getView(R.id.text_article_attention);
                                    textView.setText("");
                                    textView.setTextColor(subscribedColor);
                                    ToastHelper.showError("");
                                }
                            });

                } else {
                    HttpUtil.getInstance().getSecondApi()
                            .cancelAttention(bean.cloudUserId, pageId)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    for (int i = 2; i < getData().size(); i++) {
                                        if (getItemViewType(i) == AUTHOR) {
                                            getItem(i).is_subscrible = 0;
                                            notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                    bean.is_subscrible = 0;
                                    TextView textView = holder.getView(R.id.text_article_attention);
                                    textView.setText("");
                                    textView.setTextColor(unsubscribedColor);
                                    ToastHelper.showError("");
                                }
                            });
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Avatar taps are handed to the activity.
        holder.setOnClickListener(R.id.image_article_author_icon, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                activity.onAuthorClick();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Does its work only on the first bind while the page is still loading; later binds, or any
     * bind after isPageLoading has been cleared, leave the web view as it is.
     */
    public final void convertWebView(BaseViewHolder holder, NewsDetailBean bean) {
        if (isPageLoading && isWebInitialized) {
            isWebInitialized = false;
            webView = holder.getView(R.id.webView);
            String articleUrl = bean.articleUrl;
            webView.loadUrl(articleUrl);
            // Reports the loaded URL to the analytics helper alongside the real load.
            BeidouAutoTrackHelper.loadUrl2(webView, articleUrl);
            configureWebSettings();
            // The first onPageFinished seen while loading schedules MSG_START_LOADING 400 ms later
            // and clears isPageLoading, so later page finishes send nothing.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (isPageLoading) {
                        //文章加载完成
                        handler.sendEmptyMessageDelayed(NewsDetailActivity.MSG_START_LOADING, 400);
                        isPageLoading = false;
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps the default handling for every URL.
                    return super.shouldOverrideUrlLoading(view, url);

                }
            });

            // Exposes AndroidtoJs to page scripts under the object name "taiping".
            webView.addJavascriptInterface(new AndroidtoJs(), "taiping");
        }
    }

    //页面已加载，不再发送超时消息
    public void cancelLoadTimeout() {
        // If this runs before the article row is first bound, convertWebView sees isPageLoading
        // false and does not load the page.
        isPageLoading = false;
    }

    /**
     * Appends to the end of the list, the same as addNews.
     */
    public void appendNews(List<NewsDetailBean> news) {
        addData(news);
    }

    public void addNews(List<NewsDetailBean> news) {
        addData(news);
    }

    /** Drops the rows of an earlier article list (its title, plain and card rows); the article itself stays. */
    public void clearNews() {
        // Walks backwards so each removal only shifts indices that have already been visited;
        // forwards, two adjacent matches at 4 and 5 would leave the second at 4 unchecked.
        for (int i = getData().size() - 1; i >= 0; i--) {
            int type = getData().get(i).getItemType();
            if (type == HEADER_TEXT || type == RELATED || type == ARTICLE_CARD) {
                getData().remove(i);
            }
        }
        // Several rows may have gone at scattered positions, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Inserting at 0 shifts every row down by one, which moves the positions that the follow-sync
     * loops scan.
     */
    public void addToTop(NewsDetailBean bean) {
        addData(0, bean);
    }

    public void addToBottom(NewsDetailBean bean) {
        addData(bean);
    }

    /**
     * Font size chosen in the font settings: 1 small, 2 standard, 3 large, 4 extra large; the
     * article page is zoomed to match.
     */
    public void setFontSize(int fontSize) {
        if (webSettings != null) {
            // For example, 3 gives a 115% text zoom; 2 and any value outside 1 to 4 give 100%.
            webSettings.setTextZoom(fontSize == 1 ? 85 : fontSize == 3 ? 115 : fontSize == 4 ? 130 : 100);
        }
    }

    /** Frees the article web view when the page closes. */
    public void release() {
        // After this the field is null; isWebInitialized stays false, so later binds do not create
        // a new page load.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAppCacheEnabled(true); // 开启H5(APPCache)缓存功能
        // 1024 * 1024 * 60 = 62,914,560 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 60);//最大缓存60M
        //按需加载插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置渲染优先级为高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //在UA中加入原生客户端标识
        String userAgent = webSettings.getUserAgentString();
        String config_flag = "taipinghuihui_native_android";
        // The result is the existing agent string followed by "; taipinghuihui_native_android".
        webSettings.setUserAgentString(userAgent + "; " + config_flag);
    }


    /**
     * Uses the coarse TextSize steps on the same settings object that setFontSize zooms by
     * percentage; -1 and values outside 1 to 4 leave the size as it is.
     */
    public void setTextSize(int mSize) {
        if (mSize==-1){
            return;
        }
        if (webSettings!=null){
            switch (mSize) {
                case 4:
                    webSettings.setTextSize(WebSettings.TextSize.LARGEST);
                    break;
                case 3:
                    webSettings.setTextSize(WebSettings.TextSize.LARGER);
                    break;
                case 2:
                    webSettings.setTextSize(WebSettings.TextSize.NORMAL);
                    break;
                case 1:
                    webSettings.setTextSize(WebSettings.TextSize.SMALLER);
                    break;
            }
        }
    }


    /**
     * A tap recolors the title and opens another detail screen for that row's article_id.
     */
    public final void convertRelatedTitle(final BaseViewHolder holder, final NewsDetailBean bean) {
        holder.setText(R.id.text_article_recommend_title, bean.title);
        holder.setOnClickListener(R.id.text_article_recommend_title, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                holder.setTextColor(R.id.text_article_recommend_title, subscribedColor);
                NewsDetailActivity.startDetail(activity, bean.article_id);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Binds the author card: name, article and goods counts, avatar, and a follow button that
     * mirrors the header's, syncing the HEADER row after each success.
     */
    public final void convertAuthor(final BaseViewHolder holder, final NewsDetailBean bean) {
        holder.setText(R.id.text_article_author_name, bean.author);
        ImageView view = holder.getView(R.id.image_article_author_icon);
        // With no goods only the content count is shown; otherwise both counts go into one label,
        // for example contentCount 12 and goodsCount 3 show the 12 first and then the 3.
        if (bean.goodsCount == 0) {
            holder.setText(R.id.author_info, bean.contentCount + "");
        } else {
            holder.setText(R.id.author_info, bean.contentCount + "篇文章 推荐了" + bean.goodsCount + "");
        }
        GlideHelper.loadThumbnail240(activity, bean.author_avatar, holder.getView(R.id.image_article_author_icon));
        if (bean.is_subscrible == 0) {
            TextView mTextView = holder.getView(R.id.text_article_attention);
            mTextView.setText("");
            holder.setTextColor(R.id.text_article_attention, unsubscribedColor);
        } else {
            TextView mTextView = holder.getView(R.id.text_article_attention);
            mTextView.setText("");
            mTextView.setTextColor(subscribedColor);
        }
        holder.setOnClickListener(R.id.text_article_attention, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (bean.is_subscrible == 0) {
                    HttpUtil.getInstance().getSecondApi().addAttention(bean.cloudUserId, pageId).compose(RxUtils.applySchedulers()).
                            subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // Scans from index 0 for the first HEADER row and updates only
                                    // that one.
                                    for (int i = 0; i < getData().size(); i++) {
                                        if (getItemViewType(i) == HEADER) {
                                            getItem(i).is_subscrible = 1;
                                            notifyItemChanged(i);
                                            break;
                                        }
                                    }


                                    bean.is_subscrible = 1;
                                    TextView mTextView = holder.getView(R.id.text_article_attention);
                                    mTextView.setText("");
                                    mTextView.setTextColor(subscribedColor);
                                    ToastHelper.showError("");
                                }
                            });

                } else {
                    HttpUtil.getInstance().getSecondApi()
                            .cancelAttention(bean.cloudUserId, pageId)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    for (int i = 0; i < getData().size(); i++) {
                                        if (getItemViewType(i) == HEADER) {
                                            getItem(i).is_subscrible = 0;
                                            notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                    bean.is_subscrible = 0;
                                    TextView mTextView = holder.getView(R.id.text_article_attention);
                                    mTextView.setText("");

                                    mTextView.setTextColor(unsubscribedColor);
                                    ToastHelper.showError("");
                                }
                            });
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });//加上点击事件
        holder.setOnClickListener(R.id.image_article_author_icon, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                activity.onAuthorClick();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Loads the avatar again into the same ImageView, this time through UrlUtils.withBaseUrl.
        GlideHelper.loadThumbnail240(activity, UrlUtils.withBaseUrl(bean.author_avatar), view);
    }

    /**
     * Shows image, title and one info line; the whole card opens the article's detail screen.
     */
    public final void convertArticleCard(BaseViewHolder holder, final NewsDetailBean bean) {
        GlideHelper.loadThumbnail360(activity, bean.article_img, holder.getView(R.id.img_article_icon));
        holder.setText(R.id.tv_article_content, bean.title);
        if (bean.copyright == 0) {
            holder.setText(R.id.tv_article_info, bean.author + "    " + bean.read_num + "" + DateFormatter.format(bean.releaseDate, "", ""));
        } else {
            holder.setText(R.id.tv_article_info, bean.source + "    " + bean.read_num + "" + DateFormatter.format(bean.releaseDate, "", ""));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                NewsDetailActivity.startDetail(activity, bean.article_id);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Binds source, origin link, up to five rewarder avatars with the reward count, and a link to
     * the full reward list.
     */
    public final void convertRewards(BaseViewHolder holder, final NewsDetailBean bean) {
        if (bean.copyright == 0) {
            holder.setVisible(R.id.text_article_origin, false);
        } else {
            holder.setText(R.id.text_article_origin, bean.source + "");
        }
        // The origin link is only clickable when originUrl has text; it opens in WebViewActivity
        // with the article title.
        if (!TextUtils.isEmpty(bean.originUrl)) {
            holder.setOnClickListener(R.id.text_article_origin_url, new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    WebViewActivity.startWebView(activity, bean.originUrl, bean.title);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.setVisible(R.id.text_article_origin_url, false);
        }
        List<String> rewarderImgs = bean.rewarderImgs;
        if (rewarderImgs == null || rewarderImgs.size() == 0) {
            holder.setVisible(R.id.layout_rewards_people, false);
        } else {
            holder.setVisible(R.id.layout_rewards_people, true);
            LinearLayout layout = holder.getView(R.id.layout_rewards_people);
            // The holder's layout is reused on rebind, so old avatars are cleared first or they
            // would pile up.
            layout.removeAllViews();
            LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(DensityUtils.dp2px(activity, 34), DensityUtils.dp2px(activity, 34));
            // Caps the avatars at five: 8 rewarders give 5 avatars, 3 give 3.
            for (int i = 0, pointSize = bean.rewarderImgs.size() > 5 ? 5 : bean.rewarderImgs.size(); i < pointSize; i++) {

                ImageView image = new CircleImageView(activity);
                image.setLayoutParams(image_params);
                // All avatars share this one params object, so every avatar ends up with the 6 dp
                // left margin set here.
                image_params.leftMargin = DensityUtils.dp2px(activity, 6);
                GlideHelper.loadThumbnail240(activity, bean.rewarderImgs.get(i), image);
                layout.addView(image);
            }
            LinearLayout.LayoutParams tv_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv = new TextView(activity);
            // The count text is added after the avatars, at the right end of the row.
            tv.setText(bean.rewardCount + "");
            tv.setTextColor(Color.parseColor(""));
            tv.setLayoutParams(tv_params);
            tv.setTextSize(12);
            layout.addView(tv);
        }
        holder.setOnClickListener(R.id.tv_article_view_more_rewards, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Opens the reward list for this article and author.
                RewardActivity.start(activity, bean.article_id, bean.author_id);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The topic header reuses row fields for the topic request: author becomes desc, source
     * becomes termEnd, and read_num becomes topicId.
     */
    public final void convertTopicHeader(BaseViewHolder holder, final NewsDetailBean item) {
        LogUtils2.logDebug("");
        holder.getView(R.id.image_lay_top_title).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                ArticleTopicRequestBean requestBean = new ArticleTopicRequestBean();
                requestBean.title = item.title;
                requestBean.desc = item.author;
                requestBean.titleImage = item.article_img;
                requestBean.authorId = String.valueOf(item.author_id);
                requestBean.termEnd = item.source;
                requestBean.topicId = String.valueOf(item.read_num);
                ArticleTopicActivity.start(activity, requestBean);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setText(R.id.text_lay_top_topic_title, item.title);

        RecyclerView topicRecyclerView = holder.getView(R.id.recyclerview_lay_top_topic);
        // Keeps the inner horizontal list from taking part in the outer list's nested scrolling.
        topicRecyclerView.setNestedScrollingEnabled(false);
        topicRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on each bind and given the row's topicBeans.
        BaseQuickAdapter<AuthorArticleBean> topicAdapter = new AuthorTopicHeaderAdapter(activity);
        topicRecyclerView.setAdapter(topicAdapter);

        topicAdapter.setNewData(item.topicBeans);

    }

    /**
     * Builds a tracking code and binds the ad view; the row is removed when the ad view reports
     * rejected as false.
     */
    public final void convertAd(BaseViewHolder holder, final NewsDetailBean item) {
        NewsAdShowGroup newsAdShowGroup = holder.getView(R.id.ad_item_view);
        Date currDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("");
        String dateString = formatter.format(currDate);
        // Starts as the formatted current date, then "click-", the ad type and the ad id.
        String channelCode = dateString + "click-" + item.type + "-" + item.ad_id;
        String clickPos = "1";
        int channelId = 0;
        // channelId comes from the first topic bean, or stays 0 when there is none.
        if (item.topicBeans != null && item.topicBeans.size() > 0) {
            channelId = item.topicBeans.get(0).channelId;
        }
        clickPos = channelId + "-" + clickPos;
        // For type 2, ad_id 77 and no topics the code becomes the date followed by
        // "click-2-77-0-1".
        channelCode = channelCode + "-" + clickPos;
        // isAdStart is passed as 1 when true and 2 when false.
        newsAdShowGroup.bindWithCheck(channelCode, item.ad_space, item.ad_id + "", item.adTitle, item.adPic, item.out_addr, item.ad_phone, item.type, item.adSmallName, item.isAdStart ? 1 : 2, rejected -> {
            if (!rejected) {
                removeItem(item);
            }
        });
        // The ad label is shown only when showAdLabel is exactly 1.
        newsAdShowGroup.setLabelVisible(item.showAdLabel == 1);
    }

    /**
     * Binds a goods card: image, name, the price chosen by ShoppingCartBiz.pickDisplayPrice, a
     * struck-through selling price, and up to two promotion badges.
     */
    public final void convertGoods(BaseViewHolder holder, final AuthorGoodsBean item) {
        GlideHelper.loadThumbnail558(activity, item.getMainImagePath(), holder.getView(R.id.image_goods));
        holder.setText(R.id.text_goods_name, item.getTitle());
        holder.setText(R.id.text_store_detail_item_price, ShoppingCartBiz.pickDisplayPrice(item.getSellingPrice(), item.getEmployeePrice()));
        TextView includedPrice = holder.getView(R.id.text_store_detail_item_seasonPrice);
        // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
        includedPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (!TextUtils.isEmpty(item.getSellingPrice())) {
            includedPrice.setText(item.getSellingPrice() + "");
        } else {
            includedPrice.setText("");
        }
        String playName = null;
        String discountName = null;
        PromoteRspBean promoteRsp = item.getPromoteRsp();
        // Only the first campaign and the first coupon are used; a null or empty list, or a null
        // name, keeps that badge hidden.
        if (item.getPromoteRsp() != null) {
            if (promoteRsp.campaignList != null && promoteRsp.campaignList.size() != 0) {
                if (!TextUtils.isEmpty(promoteRsp.campaignList.get(0).promoteTypeName) && promoteRsp.campaignList.get(0).promoteTypeName.equals("")) {
                    promoteRsp.campaignList.get(0).promoteTypeName = "";
                }
                playName = promoteRsp.campaignList.get(0).promoteTypeName;
            }
            if (promoteRsp.couponList != null && promoteRsp.couponList.size() != 0) {
                if (!TextUtils.isEmpty(promoteRsp.couponList.get(0).promoteTypeName) && promoteRsp.couponList.get(0).promoteTypeName.equals("")) {
                    promoteRsp.couponList.get(0).promoteTypeName = "";
                }
                discountName = promoteRsp.couponList.get(0).promoteTypeName;
            }
        }
        if (playName != null) {
            holder.setVisible(R.id.icon_goods_play, true);
            holder.setText(R.id.icon_goods_play, playName);
        } else {
            holder.setVisible(R.id.icon_goods_play, false);
        }
        if (discountName != null) {
            holder.setVisible(R.id.icon_goods_discount, true);
            holder.setText(R.id.icon_goods_discount, discountName);
        } else {
            holder.setVisible(R.id.icon_goods_discount, false);
        }

        // Taps are tracked; when getSid is null the handler returns right after tracking.
        holder.setOnClickListener(R.id.cl_goods_container, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (item.getSid() == null) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Only the first argument is kept, as pageId for follow requests.
     */
    public void setPageId(int mRetailerId, int menuId) {
        this.pageId = mRetailerId;
    }


    /**
     * Page scripts call these methods from the bridge, so they only post handler messages and
     * touch no views.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        public void newsPic(String obg) {
            LogUtils2.logDebug(obg + "");
            Message msg = new Message();
            //文章图片点击
            msg.what = NewsDetailActivity.MSG_SELECT_IMG;
            msg.obj = obg;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void imFinished() {
            LogUtils2.logDebug("JS调用了Android的hello方法");

            if (isPageLoading) {
                //文章加载完成
                handler.sendEmptyMessageDelayed(NewsDetailActivity.MSG_START_LOADING, 100);
                isPageLoading = false;
            }
        }
    }
}
