/*
 * Searches goods by keyword, using a sort field and direction that the activity changes, and
 * prepares each result page for the list. setLoading asks for page 1, handles the empty, error and
 * loading-view cases, appends the goods and sets pageIndex to 2. start asks for pageIndex, hands
 * the goods to showGoods, which calls refreshData, and then advances pageIndex. Both paths tag
 * goods the same way: itemType 0 goes through Util.resetGoodsItemTypes, and any other value is
 * written to every item, with every other item getting isShowRight.
 */
package com.pribenix.taipinghuihui.ui.mall.search;

import app.net.observer.ToastErrorObserver;
import app.base.presenter.ActivityPresenter;
import app.util.BaseObserver;
import app.util.LogUtils2;

import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseListActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchPresenter extends ActivityPresenter {

   /**
    * Starts at 0, so a call to start before setLoading requests page 0. It becomes 2 after a
    * non-empty first page and is incremented after each page start receives.
    */
   public int pageIndex;
   /**
    * Layout code set by the activity and changed by its switcher; only 0 is handled differently
    * here.
    */
   public int itemType;
   public String keyword;
   /**
    * Sent as "order" and "sort". The activity overwrites both before it reloads.
    */
   public String orderBy = "Composite";
   public String sortDirection = "DESC";

   public GoodsSearchPresenter(BaseListActivity activity, int itemType, String keyword) {
      super(activity);
      this.itemType = itemType;
      this.keyword = keyword;
   }

   @Override
   public void setLoading(boolean isPullRefresh) {
      LogUtils2.logDebug("HuiCoinPresenter.getData调用");
      Map<String,Object> map = new HashMap<>();
      map.put("title",keyword);
      map.put("pageIndex",1);
      map.put("order",orderBy);
      map.put("sort",sortDirection);
      HttpUtil.getInstance().getServiceApi().searchGoods(map)
              .compose(RxUtils.applySchedulers())
              .doOnSubscribe(disposable -> {
                 if (!isPullRefresh){
                    activity.showLoading();
                 }
              })
              .subscribe(new ToastErrorObserver<GoodsListBeanRoot>() {
                 @Override
                 public void onError(Throwable e) {
                    // On failure, a pull refresh only stops its header. Otherwise the error view's
                    // retry reruns setLoading(false), which shows the loading view again.
                    LogUtils2.logDebug("商城错误："+e.getMessage());
                    if (isPullRefresh){
                       activity.finishRefresh();
                    }else{
                       activity.showNetError(new EmptyLayout.OnRetryListener() {
                          @Override
                          public void onRetry() {
                             setLoading(false);
                          }
                       });
                    }

                 }

                 @Override
                 public void onNext(GoodsListBeanRoot listBeanRoot) {
                    // An empty result shows the no-data view, stops a pull refresh and returns
                    // before pageIndex is touched.
                    if (listBeanRoot.getData().size()==0){
                       activity.showNoData();
                       if (isPullRefresh){
                          activity.finishRefresh();
                       }
                       return;
                    }
                    if (itemType==0){
                       Util.resetGoodsItemTypes(listBeanRoot.data);
                    }else{
                       // every other item (the left column) shows the right-hand marker
                       boolean bool = true;
                       // With five goods, the first, third and fifth get isShowRight true; the
                       // others keep whatever value they already had.
                       for (GoodsBean bean: listBeanRoot.data){
                          bean.setItemType(itemType);
                          if (bool){
                             bean.isShowRight = true;
                          }
                          bool = !bool;
                       }
                    }
                    activity.appendData(listBeanRoot.getData());
                    pageIndex = 2;
                    if (isPullRefresh){
                       activity.finishRefresh();
                    }else{
                       activity.hideLoading();
                    }
                 }

              });
   }

   @Override
   public void start() {

      Map<String,Object> map = new HashMap<>();
      map.put("title",keyword);
      map.put("pageIndex",pageIndex);
      map.put("order",orderBy);
      map.put("sort",sortDirection);
      HttpUtil.getInstance().getServiceApi().searchGoods(map)
              .compose(RxUtils.applySchedulers())
              .subscribe(new BaseObserver<GoodsListBeanRoot>() {
                 @Override
                 public void onNext(GoodsListBeanRoot db) {
                    // Errors go to BaseObserver and skip this method, so pageIndex is not
                    // advanced.
                    showGoods(db.getData());
                    pageIndex++;
                 }
              });
   }

   /**
    * Tags the goods for the current itemType, the same way as the onNext in setLoading, then
    * passes them to refreshData.
    */
   public final void showGoods(List<GoodsBean> data){
      if (itemType==0){
         Util.resetGoodsItemTypes(data);
      }else{
         // every other item (the left column) shows the right-hand marker
         boolean bool = true;
         for (GoodsBean bean: data){
            bean.setItemType(itemType);
            if (bool){
               bean.isShowRight = true;
            }
            bool = !bool;
         }
      }
      activity.refreshData(data);
   }
}
