/*
 * Builds the show page as a fixed list of six rows, one ShowPageBean per item type 1 to 6, then
 * fills the rows from separate network requests as each one answers. getNewDatas clears the list,
 * rebuilds the placeholder rows, notifies the view once for the whole list and then starts the
 * requests. Each successful reply writes into its row by position and calls onDataSuccess with
 * that position, so the view can refresh just that row. Replies arrive in any order and are
 * observed on the Android main thread. Failed requests are ignored silently, except the card
 * request, which shows a toast.
 */
package com.pribenix.taipinghuihui.ui.index.presenter;

import android.util.Log;

import com.pribenix.taipinghuihui.bean.home_bean.AdGuestBean;
import com.pribenix.taipinghuihui.bean.index.IndexBeanRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.mvp.BasePresenter;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.adapter.bean.GuestSortBean;
import com.pribenix.taipinghuihui.ui.index.bean.CustomerBean;
import com.pribenix.taipinghuihui.ui.index.bean.GuestGroupBean;
import com.pribenix.taipinghuihui.ui.index.bean.ShowPageBean;
import com.pribenix.taipinghuihui.ui.index.bean.SpuViewBean;
import com.pribenix.taipinghuihui.ui.index.view.IShowPageView;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;

/**
 * 描述：秀一秀主页
 */
public class ShowPagePresenter extends BasePresenter<IShowPageView>{
    /**
     * Row list shared with the view through getDatas. Positions 0 to 5 are fixed by
     * initBaseStorey, and every handler writes to a row by index, so that order must be kept.
     */
    private List<ShowPageBean> mDatas = new ArrayList<>();

    public ShowPagePresenter( ) {
    }

    public List<ShowPageBean> getDatas() {
        return mDatas;
    }

    /**
     * The clear and the placeholder rows must come before the requests, because the handlers call
     * mDatas.get(0) to get(4) and would throw IndexOutOfBoundsException on an empty list.
     */
    public void getNewDatas(){
        mDatas.clear();
        initBaseStorey();
        getBannerData();
        getGuestGroupUrl();
        getIndexGuest();
        getGuestMessage();
        getCardInfo();
    }

    /**
     * Adds six empty rows so that position = item type − 1 (type 1 at 0 … type 6 at 5). It then
     * calls the no-argument onDataSuccess so the view can draw the skeleton before data arrives.
     */
    private void initBaseStorey(){
        ShowPageBean bean0=new ShowPageBean();
        bean0.setItemType(1);
        mDatas.add(bean0);
        ShowPageBean bean1=new ShowPageBean();
        bean1.setItemType(2);
        mDatas.add(bean1);
        ShowPageBean bean2=new ShowPageBean();
        bean2.setItemType(3);
        mDatas.add(bean2);
        ShowPageBean bean3=new ShowPageBean();
        bean3.setItemType(4);
        mDatas.add(bean3);
        ShowPageBean bean4=new ShowPageBean();
        bean4.setItemType(5);
        mDatas.add(bean4);
        ShowPageBean bean5=new ShowPageBean();
        bean5.setItemType(6);
        mDatas.add(bean5);
        mViewRef.get().onDataSuccess();
    }

    /**
     * 获取banner
     */
    private void getBannerData(){
        // One home reply fills two rows: banner goes to row 0 and singleBanners to row 3. Each is
        // written only when non-null and gets its own notification, so a reply with only
        // singleBanners refreshes row 3 alone.
        HttpUtil.getInstance().getIndexService().getHome()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IndexBeanRoot>() {
                    @Override
                    public void onNext(IndexBeanRoot bannerBeanRoot) {
                        if (mViewRef == null)
                            return;
                        if (bannerBeanRoot.code==200){
                            if (bannerBeanRoot.data.banner!=null){
                                mDatas.get(0).setData(bannerBeanRoot.data.banner);
                                mViewRef.get().onDataSuccess(0);
                            }
                            if (bannerBeanRoot.data.singleBanners!=null){
                                mDatas.get(3).setData(bannerBeanRoot.data.singleBanners);
                                mViewRef.get().onDataSuccess(3);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // On failure, rows 0 and 3 keep their empty placeholders.
                    @Override
                    public void onError(Throwable e) {
                   
                    }
                });
    }


    /**
     * 获取访客信息
     */
    private void getGuestMessage(){
        // Row 1 is shared by three requests. This one sets its data, while the two count requests
        // write through different setters on the same bean, and each reply refreshes row 1 on its
        // own.
        HttpUtil.getInstance().getIndexService().getGuestMessage()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdGuestBean>() {
                    @Override
                    public void onNext(AdGuestBean adGuestBean) {
                        if (mViewRef == null)
                            return;
                        if (adGuestBean.getCode() == 200) {
                            mDatas.get(1).setData(adGuestBean.getData());
                            mViewRef.get().onDataSuccess(1);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
        // The count requests start right after the subscribe above returns, not after its reply,
        // so all three run concurrently.
        getCustomerCount();
        getClueSpuCount();
    }

    private void getCustomerCount(){
        HttpUtil.getInstance().getIndexService().getCustomerCount()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean<CustomerBean>>() {
                    @Override
                    public void onNext(ResponseBean<CustomerBean> bean) {
                        if (mViewRef == null)
                            return;
                        if (bean.getCode()==200){
                            if (bean.getData()!=null){
                                String customerCount = bean.getData().customerCount;
                                if (customerCount != null) {
                                    // parseInt turns "12" into 12 but throws NumberFormatException
                                    // for text such as "abc". A null count is skipped by the check
                                    // above.
                                    mDatas.get(1).setCustomerCount(Integer.parseInt(customerCount));
                                    mViewRef.get().onDataSuccess(1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void getClueSpuCount(){
        HttpUtil.getInstance().getIndexService().getClueSpuCount()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean<SpuViewBean>>() {
                    @Override
                    public void onNext(ResponseBean<SpuViewBean> bean) {
                        if (mViewRef == null)
                            return;
                        if (bean.getCode()==200){
                            if (bean.getData()!=null){
                                Log.i("tag", "cluesCount=" + bean.getData().cluesCount);
                                // cluesCount is already an int, so unlike the customer count it
                                // needs no parsing.
                                mDatas.get(1).setSpuViewCount(bean.getData().cluesCount);
                                mViewRef.get().onDataSuccess(1);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 获取每周上新链接
     */
    private void getGuestGroupUrl(){
        HttpUtil.getInstance().getIndexService().getGuestGroup()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBean<GuestGroupBean>>() {
                    @Override
                    public void onNext(ResponseBean<GuestGroupBean> groupBeanResponseBean) {

                        if (mViewRef==null){
                            return;
                        }
                        if (groupBeanResponseBean.getCode()==200){
                            // Only the link string from the group payload is kept, stored as row
                            // 2's data.
                            String url = groupBeanResponseBean.getData().getLink();
                            mDatas.get(2).setData(url);
                            mViewRef.get().onDataSuccess(2);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 获取商品列表
     */
    public void getIndexGuest(){
        // Row 4 is filled only for a non-empty list, so a null or empty list leaves the
        // placeholder and sends no notification. This method is public but still needs the
        // placeholder rows to exist.
        HttpUtil.getInstance().getIndexService().getIndexGuest(3)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<GuestSortBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GuestSortBean guestSortBean) {
                if (mViewRef == null)
                    return;
                if (guestSortBean.getCode() == 200) {
                    List<GuestSortBean.DataBean> data = guestSortBean.getData();
                    if (data!=null&&data.size()>0){
                        mDatas.get(4).setData(data);
                        mViewRef.get().onDataSuccess(4);
                    }
                }
            }
        });
    }


    private void getCardInfo(){
        // Card info goes to the view through onCardInfo instead of into the row list. Failures
        // reach the user as a toast, both on a transport error and on a non-200 code using the
        // server's message.
        HttpUtil.getInstance().getMallInterface().getNewUserCardInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CardBeanRoot>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastShow.showShort("获取名片信息出错");
                    }

                    @Override
                    public void onNext(CardBeanRoot cardBeanRoot) {
                        if (cardBeanRoot.getCode() == 200) {
                            mViewRef.get().onCardInfo(cardBeanRoot);
                        } else {
                            ToastShow.showShort(cardBeanRoot.getMessage());
                        }
                    }
                });

    }


}
