/*
 * Fetches meetings ten at a time from the service API, groups them by shop, and hands the view a
 * flat list of shop-header and meeting rows. refresh clears the grouping and requests page 1;
 * loadMore requests the current page and then moves it on. shopList is shared across calls and
 * keeps every meeting loaded so far, so each response becomes the whole list to date. That is why
 * the view's showMore compares sizes to detect the end. Responses are observed on the main thread.
 */
package com.pribenix.taipinghuihui.ui.event;

import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingBeanRoot;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingListBean;
import com.pribenix.taipinghuihui.bean.event_bean.meeting.MeetingMultiBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 *会议活动，Presenter
 */

public class MeetingPresenter{
  /**
   * Next page for loadMore; set to 2 after a non-empty first page and raised after each loadMore
   * response.
   */
  public int page = 1;

  public PagedListView<List<MeetingMultiBean>> view;
  /**
   * Shops in first-seen order, each with its meetings; it persists between requests and is emptied
   * only by refresh.
   */
  public List<MeetingListBean> shopList = new ArrayList<>();

  public MeetingPresenter(PagedListView<List<MeetingMultiBean>> view) {
    this.view = view;
  }

  /**
   * isFirstRefresh true is used for pulls: no overlay, and showEmpty closes the header. false
   * shows the overlay, hides it on success and offers a retry on failure.
   */
  public void refresh(final boolean isFirstRefresh){
    LogUtils2.logDebug("isFirstRefresh: " + isFirstRefresh);
    // Cleared before the request so the transformer regroups from page 1 only, not on top of the
    // old list.
    shopList.clear();
    HttpUtil.getInstance().getServiceApi().getMeetings(1,10)
        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
      @Override public void accept(Disposable disposable) throws Throwable {
          if (!isFirstRefresh){
            view.showLoading();
          }
      }
    })
        .compose(transformer)
        .subscribe(new ToastErrorObserver<List<MeetingMultiBean>>() {
          @Override public void onComplete() {
            if (isFirstRefresh) {
              view.showEmpty();
            } else {
              view.dismissLoading();
            }
            LogUtils2.logDebug("presenter:onCompleted");
          }

          @Override public void onError(Throwable e) {
            LogUtils2.logDebug("Order Error:"+e.getMessage());
            if (isFirstRefresh) {
              view.showEmpty();
            } else {
              view.setOnRetryListener(new EmptyLayout.OnRetryListener() {
                @Override public void onRetry() {
                  refresh(false);
                }
              });
            }
          }
          @Override public void onNext(List<MeetingMultiBean> bean) {
            if (bean.size() == 0) {
              bean.add(new MeetingMultiBean(MeetingAdapter.ITEM_NONE,new MeetingBean()));
            }else {
              // Placeholder-only results leave page unchanged; any non-empty first page makes
              // loadMore start at page 2.
              page = 2;
            }
            view.showData(bean);
          }
        });
  }

  public void loadMore(){
    HttpUtil.getInstance().getServiceApi().getMeetings(page,10)
        .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(transformer)
        .subscribe(new ToastErrorObserver<List<MeetingMultiBean>>() {
          // page is raised after every response, even one that added no rows.
          @Override public void onNext(List<MeetingMultiBean> bean) {
            view.showMore(bean);
            page++;
          }
        });
  }

  /**
   * Turns one response into display rows and adds its meetings into shopList as a side effect, so
   * responses must be applied in request order.
   */
  public ObservableTransformer<MeetingBeanRoot, List<MeetingMultiBean>> transformer = new ObservableTransformer<MeetingBeanRoot, List<MeetingMultiBean>>() {
    @Override public ObservableSource<List<MeetingMultiBean>> apply(Observable<MeetingBeanRoot> upstream) {
      return upstream.map(new Function<MeetingBeanRoot, List<MeetingMultiBean>>() {
        @Override public List<MeetingMultiBean> apply(MeetingBeanRoot root) throws Throwable {
          List<MeetingMultiBean> mList = new ArrayList<>();
          // A non-200 code yields a single placeholder row and leaves shopList untouched.
          if (root.getCode() != 200) {//返回空数据
            mList.add(new MeetingMultiBean(MeetingAdapter.ITEM_NONE,new MeetingBean()));
            return mList;
          }

          // Meetings A1, B1, A2 (shops A and B) group into A:[A1, A2] and B:[B1], which become the
          // rows: header A, A1, A2, header B, B1.
          for (MeetingBean item : root.getData()) {
            boolean isFirstShop = true;//是否第一次添加这个商户
            for (MeetingListBean shopBean : shopList){
              if (shopBean.shopSid.equals(item.getShopSid())) {
                shopBean.listB.add(item);
                isFirstShop = false;
              }
            }
            if (isFirstShop) {
              MeetingListBean newShop = new MeetingListBean(item.getShopSid(),item.getShopName(),new ArrayList<MeetingBean>());
              newShop.listB.add(item);
              shopList.add(newShop);
            }
          }

          for (MeetingListBean listBean : shopList) {
            // Header rows carry a MeetingBean built from the shop name alone, which is all the
            // shop-header binding reads.
            mList.add(new MeetingMultiBean(MeetingAdapter.ITEM_SHOP,new MeetingBean(listBean.shopName)));
            for (MeetingBean bean: listBean.listB) {
              mList.add(new MeetingMultiBean(MeetingAdapter.ITEM_MEETING,bean));
            }
          }
          return mList;
        }
      });

    }
  };

}
