/*
 * Loads one author's articles page by page and hands them to an INewsListView. getData calls
 * getAuthorArticle with 0 and 4 and replaces the list. getMoreData then passes authorArticleNum
 * with 8, and each non-empty page advances the counter by 8. Both run the request on the io
 * scheduler and deliver results on the main thread. Each NewsBean is wrapped in a NewsMultiItem
 * typed by NewsUtils.isXiaoTuArticle, and its author is overwritten with the name given to the
 * constructor.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import com.pribenix.taipinghuihui.bean.home_bean.NewsBean;
import com.pribenix.taipinghuihui.bean.home_bean.NewsBeanRootAuthor;
import com.pribenix.taipinghuihui.bean.home_bean.NewsMultiItem;
import com.pribenix.taipinghuihui.bean.home_bean.NewsUtils;
import com.pribenix.taipinghuihui.ui.home.base.IBasePresenter;
import com.pribenix.taipinghuihui.ui.home.base.INewsListView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AuthorNewsPresenter implements IBasePresenter {

  private INewsListView mView;
  private int id;
  /**
   * Second argument of the next load-more request. It is 0 until a first page arrives, then 4,
   * then grows by 8 per non-empty extra page: 4, 12, 20.
   */
  private int authorArticleNum = 0;
  /**
   * Defaults to empty, so a null constructor argument never reaches news.author.
   */
  private String authorName = "";


  public AuthorNewsPresenter(INewsListView view, int id,String authorName) {
    this.mView = view;
    this.id = id;
    if (authorName!=null){
      this.authorName = authorName;
    }
    Logl.e("传入的authorName:" + authorName);
  }

  @Override public void getData(final boolean isRefresh) {
    HttpUtil.getInstance().getReadInterface().getAuthorArticle(id,0,4,0)
        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<NewsBeanRootAuthor>() {
          // A failed first load only ends the refresh or loading state; rows already in the list
          // stay.
          @Override public void onError(Throwable e) {
            Logl.e("getAuthorArticle error:" + e);
            if (isRefresh) {
              mView.finishRefresh();
            } else {
              mView.hideLoading();
            }
          }

          @Override public void onCompleted() {
            if (isRefresh) {
              mView.finishRefresh();
            } else {
              mView.hideLoading();
            }
          }

          // Both branches overwrite author with authorName; only the row type, 1 or 2, differs.
          @Override public void onNext(NewsBeanRootAuthor newsBeanRoot) {
            List<NewsMultiItem> xtList = new ArrayList<>();
            for (NewsBean news:newsBeanRoot.auArtics){
              if (NewsUtils.isXiaoTuArticle(news.format)){
                news.author = authorName;
                xtList.add(new NewsMultiItem(1,news));
              }else{
                news.author = authorName;
                xtList.add(new NewsMultiItem(2,news));
              }
            }
            mView.loadData(xtList);
            // Resets paging on every successful first load, so after a refresh the next load-more
            // continues from 4 rather than from an older position.
            authorArticleNum = 4;
          }
        });
  }

  @Override public void getMoreData() {
    HttpUtil.getInstance().getReadInterface().getAuthorArticle(id,authorArticleNum,8,0)
            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<NewsBeanRootAuthor>() {
              // Errors are reported the same way as an empty page, through loadNoData.
              @Override public void onError(Throwable e) {
                mView.loadNoData();
              }

              @Override public void onCompleted() {
              }

              @Override public void onNext(NewsBeanRootAuthor newsBeanRoot) {
                // An empty page marks the end and returns before authorArticleNum moves.
                if (newsBeanRoot.auArtics.size() == 0) {
                  mView.loadNoData();
                  return;
                }
                List<NewsMultiItem> moreList = new ArrayList<>();
                for (NewsBean news:newsBeanRoot.auArtics){
                  if (NewsUtils.isXiaoTuArticle(news.format)){
                    news.author = authorName;
                    moreList.add(new NewsMultiItem(1,news));
                  }else{
                    news.author = authorName;
                    moreList.add(new NewsMultiItem(2,news));
                  }
                }
                mView.loadMoreData(moreList);
                // Advances by the requested 8 even when fewer articles came back; for example, 4
                // becomes 12 after the first extra page.
                authorArticleNum = authorArticleNum + 8;
              }
            });
  }
}
