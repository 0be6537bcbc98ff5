/*
 * Keeps one channel's article list in memory and fills it page by page from the read interface.
 * Each request passes the channel's id, rules, permissions and view setup. loadArticles restarts
 * at page 1 and loadMore asks for pageNo + 1. Both go through load, which updates the list and
 * pageNo on the main thread and gives NewsFragment either the articles or the empty view.
 */
package com.pribenix.taipinghuihui.ui.home.presenter;

import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleListRoot;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.ui.home.NewsFragment;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.util.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil2;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one news channel's articles page by page (search/query/channelContents) for the old news
 * tab: a refresh starts again at page 1, loadMore appends the next page.
 */
public class ArticlePresenter {

    public final NewsFragment fragment;
    public final ChannelBean channel;
    public final List<ArticleBean> articles = new ArrayList<>();
    public int pageNo = 1;

    public ArticlePresenter(NewsFragment fragment, ChannelBean channel) {
        this.fragment = fragment;
        this.channel = channel;
    }

    public void loadArticles(boolean isRefresh) {
        // Only a non-refresh load shows the loading state; both kinds reach dismissLoading in
        // onNext, but only a failed request reaches it in onError.
        if (!isRefresh) {
            fragment.showLoading();
        }
        load(1);
    }

    public void loadMore() {
        load(pageNo + 1);
    }

    public final void load(int page) {
        HttpUtil.getInstance().getReadInterface().getArticleList(ReadHelper.getHeaders(), channel.channelId, channel.channelFixed,
                        channel.channelRules, channel.channelPerms, page, channel.viewSetup)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArticleListRoot>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ArticleListRoot root) {
                        fragment.dismissLoading();
                        // A code other than 200, or null data, counts as an empty page.
                        List<ArticleBean> list = root.code == 200 && root.data != null ? root.data : new ArrayList<>();
                        // Page 1 replaces the list even when it failed, so a failed refresh ends
                        // in showEmpty.
                        if (page == 1) {
                            articles.clear();
                        }
                        articles.addAll(list);
                        // A later page advances pageNo only when it succeeded. For example, with
                        // pageNo at 2, a failed page 3 leaves pageNo at 2, so the next loadMore
                        // asks for page 3 again.
                        if (page == 1 || (root.code == 200 && root.data != null)) {
                            pageNo = page;
                        }
                        if (articles.isEmpty()) {
                            fragment.showEmpty();
                        } else {
                            // A copy is passed, so the fragment never holds the list this
                            // presenter keeps appending to.
                            fragment.showArticles(new ArrayList<>(articles));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors leave articles and pageNo untouched.
                        ToastUtil2.showToastText("网络异常");
                        fragment.dismissLoading();
                    }
                });
    }
}
