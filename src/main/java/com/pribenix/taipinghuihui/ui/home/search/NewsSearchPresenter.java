/*
 * Fetches search results from the network and keeps a local history of search terms in Realm,
 * turning both into SearchMultiItem lists for the activity's showData. searchArticles shows a
 * loading dialog, calls the API and maps the response to typed items: no-result, authors, a "more"
 * header and articles. loadHistory queries and sorts the stored terms and keeps the result in
 * historyResults. saveHistory reads historyResults, so loadHistory must have run first. The Realm
 * instance belongs to the activity.
 */
package com.pribenix.taipinghuihui.ui.home.search;

import com.pribenix.taipinghuihui.bean.home_bean.AuthorBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsUtils;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBean;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchBeanRoot;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchHistoryHome;
import com.pribenix.taipinghuihui.bean.home_bean.search.SearchMultiItem;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import io.realm.Realm;
import io.realm.RealmResults;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.realm.ImportFlag;
import io.realm.Sort;

public class NewsSearchPresenter {
    /**
     * Null until loadHistory runs; saveHistory both scans it and uses its size to pick new ids.
     */
    public RealmResults<SearchHistoryHome> historyResults;
    public NewsSearchActivity activity;
    public Realm realm;
    /**
     * Replaced by a new dialog on every search; the observer's callbacks dismiss the current one.
     */
    public LoadingDialog loadingDialog;
    public NewsSearchPresenter(NewsSearchActivity activity, Realm realm) {
        this.activity = activity;
        this.realm = realm;
    }

    /**
     * 搜索文章
     *
     * @param query 关键词
     */
    public void searchArticles(String query) {
        // A dialog is created and shown for each call, before the request is subscribed.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        // RxUtils.applySchedulers is composed in before subscribing, so the observer below is the
        // one that updates the views.
        HttpUtil.getInstance().getSecondApi().searchArticles(0, 4, 0, 4, query)
        .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<SearchBeanRoot>() {
                    @Override
                    public void onComplete() {
                        // The dialog is dismissed on success here and on failure in onError, so it
                        // closes either way.
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (loadingDialog!=null){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(SearchBeanRoot bean) {
                        String TAG = "TAG";
                        List<SearchMultiItem> searchMultiItems = new ArrayList<>();
                        LogUtils2.logDebug(TAG);
                        if (bean.article==null&&bean.author==null){
                            searchMultiItems.add(new SearchMultiItem(6, null));
                            activity.showData(searchMultiItems);
                            return;
                        }
                        // A response whose lists are both null or both empty is shown as a single
                        // no-result row of type 6.
                        if ((bean.article==null||bean.article.size()==0)&&(bean.author==null||bean.author.size()==0)){
                            //无结果
                            searchMultiItems.add(new SearchMultiItem(6, null));
                            activity.showData(searchMultiItems);

                            return;
                        }
                        // All authors go into one SearchBean and so one type 2 row. For example, 2
                        // authors and 3 articles give [2, 3, article, article, article], five
                        // items in all.
                        if (bean.author!=null&&bean.author.size()!=0){
                            List<AuthorBean> authorBeans = new ArrayList<>();
                            for (SearchBeanRoot.AuthorBean authorBean : bean.author) {
                                authorBeans.add(new AuthorBean(authorBean.consumer_id,authorBean.nick_name,authorBean.avatar,0));
                            }
                            SearchBean mBean = new SearchBean(authorBeans);
                            searchMultiItems.add(new SearchMultiItem(2, mBean));
                        }
                        if (bean.article!=null&&bean.article.size()!=0){
                            //更多文章
                            searchMultiItems.add(new SearchMultiItem(3, null));
                            // Each article becomes type 5 when NewsUtils.isXiaoTuArticle accepts
                            // its format, otherwise type 4; both SearchBeans are built the same
                            // way.
                            for (NewsBean article : bean.article) {
                                if (NewsUtils.isXiaoTuArticle(article.format)){
                                    //小图组图
                                    SearchBean mBean = new SearchBean(article.article_id, article.title,
                                            article.author, article.author_avatar, article.source_name,
                                            article.read_num, article.comment_num, article.format,
                                            article.article_thumb, article.pic1, article.pic2,article.pic3,article.isad);
                                    searchMultiItems.add(new SearchMultiItem(5, mBean));
                                }else {
                                    SearchBean mBean = new SearchBean(article.article_id, article.title,
                                            article.author, article.author_avatar, article.source_name,
                                            article.read_num, article.comment_num, article.format,
                                            article.article_thumb, article.pic1, article.pic2,article.pic3,article.isad);
                                    searchMultiItems.add(new SearchMultiItem(4, mBean));
                                }
                            }

                        }
                        activity.showData(searchMultiItems);
                    }
                });
    }


    /**
     * 保存本次搜索记录
     */
    public void saveHistory(String query) {
        // flag stays true only if no stored record matches the query.
        boolean flag = true;// true为执行新增；false为只更新时间
        Iterator<SearchHistoryHome> iterator = historyResults.iterator();
        while (iterator.hasNext()) {
            SearchHistoryHome history = iterator.next();
            // The match is exact and case-sensitive, so "News" and "news" are kept as separate
            // records. The loop does not stop at a match.
            if (query.equals(history.getContent())) {
                flag = false;
                try {
                    // 已有相同搜索记录，修改时间
                    realm.beginTransaction();
                    // A repeated term only gets a new updateTime, which moves it to the top the
                    // next time loadHistory sorts.
                    history.setUpdateTime(new Date().getTime());
                    realm.commitTransaction();
                } catch (Exception e) {
                    String text = "Exception1:" + e.toString();
                }
            }
        }

        // Any exception in the update above or in the insert below is caught and dropped.
        if (flag) {
            // 没有相同搜索记录，新增
            try {
                SearchHistoryHome hElement = new SearchHistoryHome();
                hElement.setContent(query);
                long time = new Date().getTime();
                hElement.setCreateTime(time);
                hElement.setUpdateTime(time);
                // The id is one more than the current count, so with 3 stored records the new one
                // gets id 4.
                hElement.setId(historyResults.size() + 1);
                final SearchHistoryHome searchHistory = hElement;
                realm.executeTransaction(new Realm.Transaction() {
                    public void execute(Realm realm) {
                        realm.copyToRealm(searchHistory, new ImportFlag[0]);
                    }
                });
            } catch (Exception e) {
                String text = "Exception2:" + e.toString();
            }
        }
    }


    /**
     * 读数据库，更新搜索历史列表
     */
    public void loadHistory() {
        //添加历史和搜索标题
        List<SearchMultiItem> list = new ArrayList<>();
        list.add(new SearchMultiItem(0, null));

        try {
            // If the query fails, historyResults keeps its previous value.
            historyResults = realm.where(SearchHistoryHome.class).findAll();
            // Most recently used first: terms updated at t=9 and t=5 give [header, t=9 term, t=5
            // term].
            historyResults = historyResults.sort("updateTime", Sort.DESCENDING);
        } catch (Exception e) {
        }
        LogUtils2.logDebug("数据库data.size: " + historyResults.size());
        for (SearchHistoryHome history : historyResults) {
            SearchBean searchBean = new SearchBean(history.getContent());
            // The list starts with the type 0 clear header added above, so it is shown even when
            // there is no history.
            list.add(new SearchMultiItem(1, searchBean));
        }

        activity.showData(list);

    }

    /**
     * 清除搜索历史
     */
    public void clearHistory() {
        try {
            realm.beginTransaction();
            // Every SearchHistoryHome row is deleted inside one transaction.
            realm.delete(SearchHistoryHome.class);
            realm.commitTransaction();
            // An empty list is shown, so the clear-history header also disappears until
            // loadHistory runs again.
            activity.showData(new ArrayList<SearchMultiItem>());
        } catch (Exception e) {
        }
    }

}
