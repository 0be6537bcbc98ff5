/*
 * Feeds the home screen of IndexFragment by starting several independent network requests each
 * time getData runs: the guest message, the guest sort list, the home layout, the activity block,
 * hot articles and, when logged in, the user's base info. Each request runs on the io scheduler
 * and delivers on the Android main thread, so every callback can touch the fragment directly. The
 * home-layout response rebuilds the shared list of IndexMultiBean rows and hands it to the view,
 * and show-window goods are patched into their rows as they arrive later. Guest sort results go to
 * an optional CallIndexGuest listener set from outside.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;

import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.cms.channel.ArticleBean;
import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.index.IndexMultiBean;
import com.pribenix.taipinghuihui.bean.index.active.ActiveBeanRoot;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.SimpleUserInfoBean;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.home.base.ReadHelper;
import com.pribenix.taipinghuihui.ui.mall.GoodsDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.GuestManagerListActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SimpleSubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

@Deprecated
public class IndexPresenter extends BaseListFragmentPresenter {
    /**
     * Kept as IndexFragment so that fragment-specific methods such as initBanner, initActive and
     * hideActivity can be called, while the base class's mView handles finishRefresh and loadData.
     */
    public IndexFragment indexFragment;
    /**
     * One list instance is reused across refreshes: it is cleared and refilled in the home
     * callback, and the same instance is passed to mView.loadData each time.
     */
    private List<IndexMultiBean> list = new ArrayList<>();
    /**
     * Null until setCallGuest is called; while null, getIndexGuest results and errors are dropped
     * without notice.
     */
    private CallIndexGuest callGuest;

    public IndexPresenter(IndexFragment indexFragment) {
        super(indexFragment);
        this.indexFragment = indexFragment;
    }

    /**
     * isRefresh is ignored, so every call starts all requests again. No subscription is kept, so
     * callbacks from overlapping calls can arrive in any order.
     */
    @Override
    public void getData(boolean isRefresh) {
        getGuestMessage();
        getIndexGuest();
        HttpUtil.getInstance().getIndexService()
                .getHome()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IndexBeanRoot>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the home request ends the pull-to-refresh indicator, on both error
                        // and success; the other requests never touch it.
                        mView.finishRefresh();
                    }

                    @Override
                    public void onNext(IndexBeanRoot indexBeanRoot) {
                        mView.finishRefresh();
                        // Clearing first drops the rows of the previous refresh before the new
                        // ones are appended.
                        list.clear();
                        indexFragment.initBanner(indexBeanRoot.data.banner);
                        if (indexBeanRoot.data.showWindows != null) {
                            for (int i = 0; i < indexBeanRoot.data.showWindows.size(); i++) {
                                // A type 1 row is added before its goods are known. It is final so
                                // the goods callback below can fill it in place.
                                final IndexMultiBean multiBean = new IndexMultiBean(1,indexBeanRoot.data.showWindows.get(i));
                                list.add(multiBean);
                                // One goods request is made per show window, with 0 passed as is.
                                // For example, three windows start three requests, and each reply
                                // sets goodsList on its own row and then redraws the whole
                                // adapter, in whatever order the replies arrive.
                                HttpUtil.getInstance().getMallInterface()
                                        .getHuixuan(indexBeanRoot.data.showWindows.get(i).sid,0)
                                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new SimpleSubscriber<GoodsListBeanRoot>() {
                                            @Override
                                            public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                                                multiBean.goodsList = goodsListBeanRoot.data;
                                                indexFragment.adapter.notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                        // Type 2 banner rows are appended after all show-window rows, so the list
                        // order is always windows first, then banners.
                        if (indexBeanRoot.data.singleBanners != null)
                            for (HomePageBeanRoot.DataBean.AdvertisingBean bannersBean : indexBeanRoot.data.singleBanners) {
                                list.add(new IndexMultiBean(2,bannersBean));
                            }
                        // Runs even when both sections are null, in which case the view receives
                        // an empty list.
                        mView.loadData(list);
                    }
                });
        HttpUtil.getInstance().getIndexService()
                .getActive()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActiveBeanRoot>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logl.e(e.getMessage()+"");
                        // On failure the fragment still gets a call, with null, so it can handle
                        // the missing activity data.
                        indexFragment.initActive(null);
                    }

                    @Override
                    public void onNext(ActiveBeanRoot activeBeanRoot) {
                        indexFragment.initActive(activeBeanRoot);
                    }
                });
        //获取热门资讯
        HttpUtil.getInstance().getIndexService()
                .hotInquiryHome(ReadHelper.getHeaders())
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ResponseBean<List<ArticleBean.ContentListVoBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<ArticleBean.ContentListVoBean>> listResponseBean) {
                        // A reply without data leaves whatever articles the fragment already
                        // shows.
                        if (listResponseBean.getData() == null){
                            return;
                        }
                        indexFragment.initZixun(listResponseBean.getData());
                    }
                });

        // User base info is requested only for a logged-in user; otherwise the activity block is
        // never hidden by this path.
        if (TaipingApplication.getInstanse().getIsLogin()){
            HttpUtil.getInstance()
                    .getMallInterface()
                    .getUserBaseInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SimpleUserInfoBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logl.e("设置用户基本信息报错:"+e.getMessage());
                        }

                        @Override
                        public void onNext(SimpleUserInfoBean bean) {
                            // Any code other than 200 is ignored, leaving the activity block as it
                            // is.
                            if (bean.getCode() != 200){
                                return;
                            }
                            Logl.d("接口成功："+ new Date().toLocaleString());
                            String ywtxName = bean.getData().getExtension().ywtxName;
                            // The activity block is hidden only when the business-line name equals
                            // one of the three listed strings; a null name skips the check.
                            if (ywtxName != null && (ywtxName.equals("银保") || ywtxName.equals("续收") || ywtxName.equals("电商"))){
                                indexFragment.hideActivity();
                            }
                        }
                    });
        }
    }

    /**
     * No paging for this screen: loading more does nothing.
     */
    @Override
    public void getMoreData() {

    }

    public void getGuestMessage() {
        HttpUtil.getInstance().getIndexService().getGuestMessage()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdGuestBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AdGuestBean adGuestBean) {
                        // Code 200 passes the data; any other code passes null, so the fragment is
                        // updated either way. A network error calls nothing and leaves the view
                        // unchanged.
                        if (adGuestBean.getCode() == 200) {
                            indexFragment.initGuestView(adGuestBean.getData());
                        } else {
                            indexFragment.initGuestView(null);
                        }
                    }
                });
    }

    public void getIndexGuest() {
        HttpUtil.getInstance().getIndexService().getIndexGuest(3)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuestSortBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callGuest != null) {
                            // Errors reach the listener as a fixed message rather than the
                            // exception text.
                            callGuest.OnFailed("系统异常");
                        }
                    }

                    @Override
                    public void onNext(GuestSortBean guestSortBean) {
                        if (callGuest != null) {
                            if (guestSortBean.getCode() == 200) {
                                callGuest.guestData(guestSortBean.getData());
                            } else {
                                callGuest.OnFailed(guestSortBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Chooses a screen by the guest message type: 1 opens the guest manager list, and 2 and 3 both
     * open goods detail for the item's spuSid. Null data or any other type does nothing.
     */
    public void launchActivity(Context context, AdGuestBean.DataBean data) {
        if (data == null)
            return;
        switch (data.getType()) {
            case 1:
                GuestManagerListActivity.launch(context);
                break;
            case 2:

                GoodsDetailActivity.start(context, data.getSpuSid());
                break;
            case 3:

                GoodsDetailActivity.start(context, data.getSpuSid());
                break;
        }
    }

    public CallIndexGuest getCallGuest() {
        return callGuest;
    }

    public void setCallGuest(CallIndexGuest callGuest) {
        this.callGuest = callGuest;
    }

    /**
     * Receives the outcome of getIndexGuest: guestData on code 200, OnFailed with the server
     * message or a fixed text otherwise.
     */
    public interface CallIndexGuest {
        void OnFailed(String text);

        void guestData(List<GuestSortBean.DataBean> list);
    }


}
