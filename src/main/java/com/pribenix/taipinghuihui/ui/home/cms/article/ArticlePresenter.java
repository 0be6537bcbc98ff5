/*
 * Loads the article pages for one channel and hands them to a BaseListFragment. setLoading(false)
 * clears the ad-id list, fetches page 1 and sets pageNo to 2; each later start() fetches page
 * pageNo and increments it on success. A channelId of -1 uses the headlines search with a page
 * size of 10, any other id the channel contents call with the channel's fields and its encoded
 * view setup. Each accepted page has repeated ad ids removed against shownAdIds, gets the
 * channel's fixed and perms values and an item type, and may trigger reportVisit for its ads.
 */
package com.pribenix.taipinghuihui.ui.home.cms.article;

import android.text.TextUtils;

import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import app.model.EmptyBeanN;
import app.base.presenter.FragmentPresenter;
import app.net.observer.ToastErrorObserver;
import app.home.view.NetworkInfoUtils;
import app.util.ResultCodeResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章列表的Presenter
 */
public class ArticlePresenter extends FragmentPresenter {

    /**
     * Next page to fetch: 1 while a reload runs, 2 after it succeeds, and one higher after each
     * successful start().
     */
    public int pageNo = 1;
    public ChannelBean channel;

    /**
     * URL-encoded (UTF-8) viewSetup of the channel, sent with channel contents requests; stays
     * empty when the channel has none or encoding fails.
     */
    public String encodedViewSetup = "";
    /**
     * Ad ids already delivered since the last full reload; a later item carrying an id in this
     * list is dropped.
     */
    public List<String> shownAdIds = new ArrayList<>();    //本次会话中请求过的广告id列表


    /**
     * bean must be non-null: its getViewSetup is read here and its channelId on every load.
     */
    public ArticlePresenter(BaseListFragment f, ChannelBean bean) {
        super(f);
        this.channel = bean;
        if (bean.getViewSetup() != null) {
            try {
                encodedViewSetup = URLEncoder.encode(bean.getViewSetup(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends two counter keys for an item, one with "pv" and one with "uv", each built as the date
     * in yyyyMMdd, then pv or uv, then "-type-id-channelId-1-" and the device network address.
     * type is "1" unless advType is "7", which gives "2"; for example an item with advType "7", id
     * 5 and channelId 3 yields a pv key ending in "pv-2-5-3-1-" plus the address.
     */
    public final void reportVisit(ArticleBean articleBean) {
        String type = "1";
        if (!TextUtils.isEmpty(articleBean.advType)) {
            if (articleBean.advType.equals("7")) type = "2";
        }
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String pvKey = sdf.format(date) + "pv" + "-" + type + "-" + articleBean.id + "-" + articleBean.channelId + "-" + "1-" + Util.getNetworkAddress(fragment.getActivity());
        String uvKey = sdf.format(date) + "uv" + "-" + type + "-" + articleBean.id + "-" + articleBean.channelId + "-" + "1-" + Util.getNetworkAddress(fragment.getActivity());
        // Errors on the pv request go to the empty onError here and end silently; the uv request
        // below is sent without waiting for this one.
        HttpUtil.getInstance().getSecondApi().setAdCount(pvKey).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                int i = baseBean.code;
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }
        });

        HttpUtil.getInstance().getSecondApi().setAdCount(uvKey).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
            }
        });
    }

    @Override
    public void start() {
        // channelId -1 means the headlines feed, which pages by pageNo with 10 items per page
        // instead of using the channel's fields.
        if (channel.channelId == -1) {
            Map<String, Object> map = new HashMap<>(2);
            map.put("pageNo", pageNo);
            map.put("pageSize", 10);
            HttpUtil.getInstance().getSecondApi().searchHeadlines(NetworkInfoUtils.buildNetworkParams(), map)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ArticleListRoot>() {
                        @Override
                        public void onNext(ArticleListRoot articleListRoot) {
                            // A null or empty page shows the no-data state and leaves pageNo where
                            // it was.
                            if (articleListRoot.data != null && articleListRoot.data.size() > 0) {
                                //去除重复的广告。
                                for (int i = 0; i < articleListRoot.data.size(); i++) {
                                    ArticleBean data = articleListRoot.data.get(i);
                                    if (!TextUtils.isEmpty(data.adId)) {
                                        // remove(i--) steps back so the element shifted into slot
                                        // i is checked next: with ads [x, x, y], the second x is
                                        // removed at i=1, i returns to 0, and the loop goes on
                                        // with y now at index 1.
                                        if (shownAdIds.contains(data.adId)) articleListRoot.data.remove(i--);
                                        else shownAdIds.add(data.adId);
                                    }
                                }
                                for (ArticleBean ab : articleListRoot.data) {
                                    ab.channelFixed = channel.channelFixed;
                                    ab.channelPerms = channel.channelPerms;
                                    // 根据ArticleBean的数据确定显示的类型。
                                    int type = ResultCodeResolver.resolveStatusWithName(ab.topicId, ab.picSize, ab.adImage);
                                    ab.setItemType(type);
                                    // In this feed an item is reported when it has an ad image.
                                    if (!TextUtils.isEmpty(ab.adImage)) trackArticle(ArticlePresenter.this, ab);
                                }
                                // The page goes to the fragment before pageNo moves on, so the
                                // next start() asks for the page after this one.
                                fragment.setData(articleListRoot.data);
                                pageNo++;
                            } else {
                                fragment.showNoData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure here, unlike the channel branch, shows the no-data
                            // state.
                            fragment.showNoData();
                        }
                    });
        } else {
            HttpUtil.getInstance().getSecondApi().getChannelContents(NetworkInfoUtils.buildNetworkParams(), channel.getChannelId(), channel.getChannelFixed(), channel.getChannelRules(), channel.getChannelPerms(), pageNo, encodedViewSetup)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ArticleListRoot>() {
                        @Override
                        public void onNext(ArticleListRoot articleListRoot) {
                            // A missing list becomes empty, so setData still runs and pageNo still
                            // advances for a page without items.
                            if (articleListRoot.data == null) {
                                //没数据
                                articleListRoot.data = new ArrayList<>();
                            }

                            if (articleListRoot.data != null) {
                                //去除重复的广告。
                                for (int i = 0; i < articleListRoot.data.size(); i++) {
                                    ArticleBean data = articleListRoot.data.get(i);
                                    if (!TextUtils.isEmpty(data.adId)) {
                                        if (shownAdIds.contains(data.adId)) articleListRoot.data.remove(i--);
                                        else shownAdIds.add(data.adId);
                                    }
                                }
                            }

                            for (ArticleBean ab : articleListRoot.data) {
                                ab.channelFixed = channel.channelFixed;
                                ab.channelPerms = channel.channelPerms;
                                // 根据ArticleBean的数据确定显示的类型。
                                int type = ResultCodeResolver.resolveStatusWithName(ab.topicId, ab.picSize, ab.adImage);
                                ab.setItemType(type);
                                // Here an item is reported when it has an ad id, not an ad image
                                // as in the headlines branch.
                                if (!TextUtils.isEmpty(ab.adId)) trackArticle(ArticlePresenter.this, ab);
                            }
                            fragment.setData(articleListRoot.data);
                            // pageNo moves on even for an empty list, so repeated empty pages keep
                            // raising it.
                            pageNo++;
                        }

                        // A failed request marks the load-more row failed, so a tap on it asks
                        // again; pageNo stays where it was.
                        @Override
                        public void onError(Throwable e) {
                            fragment.adapter.loadMoreFail();
                        }
                    });
        }
    }


    /**
     * Static entry point that forwards one item to the presenter's reportVisit.
     */
    public static void trackArticle(ArticlePresenter presenter, ArticleBean articleBean) {
        presenter.reportVisit(articleBean);
    }

    @Override
    public void setLoading( boolean isPullRefresh) {

        // A pull refresh only posts an EmptyBeanN on the EventBus and returns; no request is made
        // and the list is left as it is.
        if( isPullRefresh ){
            EventBus.getDefault().post( new EmptyBeanN());
            return;
        }

        // A full reload forgets earlier ad ids, so ads seen before can come back on page 1.
        if (null!=shownAdIds) shownAdIds.clear();   //刷新时，清除一次shownAdIds
        pageNo = 1;///刷新回第一页

        if (channel.channelId == -1) {
            Map<String, Object> map = new HashMap<>(2);
            map.put("pageNo", pageNo);
            map.put("pageSize", 10);
            HttpUtil.getInstance().getSecondApi().searchHeadlines(NetworkInfoUtils.buildNetworkParams(), map)
                    .compose(RxUtils.applySchedulers())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept( Disposable disposable) throws Throwable {
                            if(isPullRefresh) return;
                            // The loading state is shown as soon as the request is subscribed,
                            // before any reply.
                            fragment.showLoading();
                        }
                    })
                    .subscribe(new ToastErrorObserver<ArticleListRoot>() {
                        @Override
                        public void onError( Throwable e) {
                            // A failure shows a network error whose retry calls setLoading(false)
                            // again, repeating the whole reload.
                            if( isPullRefresh ) fragment.finishRefresh();
                            else fragment.showNetError(() -> setLoading( false));
                        }

                        @Override
                        public void onNext(ArticleListRoot articleListRoot) {

                            // Only a reply with code 200 counts; any other code is handled like a
                            // network error, and pageNo stays 1.
                            if(articleListRoot.code==200){
                                if (articleListRoot.data != null) {
                                    //去除重复的广告。
                                    for (int i = 0; i < articleListRoot.data.size(); i++) {
                                        ArticleBean data = articleListRoot.data.get(i);
                                        if (!TextUtils.isEmpty(data.adId)) {
                                            // Same index step-back as in start(), so no shifted
                                            // item is skipped.
                                            if (shownAdIds.contains(data.adId)) articleListRoot.data.remove(i--);
                                            else shownAdIds.add(data.adId);
                                        }
                                    }
                                    for (ArticleBean ab : articleListRoot.data) {
                                        ab.channelFixed = channel.channelFixed;
                                        ab.channelPerms = channel.channelPerms;
                                        // 根据ArticleBean的数据确定显示的类型。
                                        int type = ResultCodeResolver.resolveStatusWithName(ab.topicId, ab.picSize, ab.adImage);
                                        ab.setItemType(type);
                                        // The counters are sent while the page is being prepared,
                                        // before the fragment shows it.
                                        if (!TextUtils.isEmpty(ab.adImage)) trackArticle(ArticlePresenter.this, ab);
                                    }
                                }
                                if( isPullRefresh) fragment.finishRefresh();
                                else fragment.hideLoading();
                                if(articleListRoot.data!=null) fragment.appendData(articleListRoot.data);
                                // After page 1 succeeds, the next start() fetches page 2.
                                pageNo=2;   //pageNo的分页逻辑
                            }else{

                                if( isPullRefresh ) fragment.finishRefresh();
                                else fragment.showNetError(() -> setLoading( false));
                            }
                        }
                    });
        } else {
            // Always asks for page 1 of the channel, matching pageNo after the reset above.
            HttpUtil.getInstance().getSecondApi().getChannelContents(NetworkInfoUtils.buildNetworkParams(), channel.getChannelId(), channel.getChannelFixed(), channel.getChannelRules(), channel.getChannelPerms(), 1, encodedViewSetup)
                    .compose(RxUtils.applySchedulers())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept( Disposable disposable) throws Throwable {
                            if( isPullRefresh ) return;
                            fragment.showLoading();
                        }
                    })
                    .subscribe(new ToastErrorObserver<ArticleListRoot>() {
                        @Override
                        public void onError( Throwable e) {
                            if( isPullRefresh ) fragment.finishRefresh();
                            else fragment.showNetError(() -> setLoading( false));
                        }

                        @Override
                        public void onNext(ArticleListRoot articleListRoot) {

                            // Unlike the headlines branch, no response code is checked; a null
                            // list skips the processing and appendData.
                            if (articleListRoot.data != null) {
                                //去除重复的广告。
                                for (int i = 0; i < articleListRoot.data.size(); i++) {
                                    ArticleBean data = articleListRoot.data.get(i);
                                    if (!TextUtils.isEmpty(data.adId)) {
                                        if (shownAdIds.contains(data.adId)) articleListRoot.data.remove(i--);
                                        else shownAdIds.add(data.adId);
                                    }
                                }

                                for (ArticleBean ab : articleListRoot.data) {
                                    ab.channelFixed = channel.channelFixed;
                                    ab.channelPerms = channel.channelPerms;
                                    // 根据ArticleBean的数据确定显示的类型。
                                    int type = ResultCodeResolver.resolveStatusWithName(ab.topicId, ab.picSize, ab.adImage);
                                    ab.setItemType(type);
                                    if (!TextUtils.isEmpty(ab.adImage)) trackArticle(ArticlePresenter.this, ab);
                                }
                            }
                            if( isPullRefresh ) fragment.finishRefresh();
                            else fragment.hideLoading();
                            if(articleListRoot.data!=null) fragment.appendData(articleListRoot.data);
                            pageNo=2;   //pageNo的分页逻辑
                        }
                    });
        }
    }




}
