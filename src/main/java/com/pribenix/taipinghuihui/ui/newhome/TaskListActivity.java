/*
 * Shows the daily task screen: an account summary, the task list and the points-exchange list,
 * merged into one multi-type list for TaskListAdapter. loadAllData zips three requests and
 * rebuilds the shared items list only when all three succeed; pull-to-refresh, a claimed reward
 * and a successful exchange each call it again. The adapter calls back into exchangePoints and
 * getReward through TaskListItemClickListener. Most subscriptions made here join disposables,
 * which onDestroy clears, and a separate request stores share app settings in preferences.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.ShareWxAppIdBean;
import com.pribenix.taipinghuihui.bean.homenew.ExchangeResponseBean;
import com.pribenix.taipinghuihui.bean.homenew.TaskBean;
import com.pribenix.taipinghuihui.bean.homenew.TaskExchangeBean;
import com.pribenix.taipinghuihui.databinding.ActivityTaskListBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.newhome.adapter.TaskListAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RefreshHelper;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogPointsExchange;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.util.Base64Util;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function3;

public class TaskListActivity extends BaseActivity implements TaskListAdapter.TaskListItemClickListener{

    /**
     * A single list shared with taskAdapter; it is only cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    public List<MultiItemEntity> items;
    public TaskListAdapter taskAdapter;
    public ActivityTaskListBinding binding;
    /**
     * Holds the zip, exchange and reward subscriptions so onDestroy can cancel them; loadWxAppId's
     * subscription is not added.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shows the floating title bar once the list has scrolled more than 195 from its top, and
     * hides it again on the way back; only onScrolled does any work.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int currentPosition = binding.rlTaskList.computeVerticalScrollOffset();
            if(currentPosition > 195) binding.flTaskTitle.setVisibility(View.VISIBLE);
            else binding.flTaskTitle.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true, (float) 0.2);
        mImmersionBar.init();
        // Makes room above vTaskTitle for the transparent status bar set just before.
        ImmersionBar.setTitleBar(this, binding.vTaskTitle);
        // Both back buttons, one per title bar, just finish the screen.
        binding.titleBack.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleBackOne.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        items = new ArrayList<>();
        taskAdapter = new TaskListAdapter(items,this);
        taskAdapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rlTaskList.setLayoutManager(layoutManager);
        binding.rlTaskList.addOnScrollListener(scrollListener);
        binding.rlTaskList.setAdapter(taskAdapter);
        binding.rlTaskList.smoothScrollBy(0, 0);

        // A refresh empties the list at once and then reloads; if the reload fails, the list stays
        // empty because it was cleared here.
        RefreshHelper.setupRefresh(TaskListActivity.this, binding.refreshView, new RefreshHelper.OnRefinish() {
            @Override
            public void onRefresh() {
                if(items.size() > 0) items.clear();
                taskAdapter.notifyDataSetChanged();
                loadAllData();
            }
        });

        loadAllData();
        loadWxAppId();
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Calling this shows the loading indicator even though the request itself starts later. Only
     * the zip success and error paths in loadAllData dismiss the indicator.
     */
    public Observable<ResponseBean<CoinStatusBean>> loadCoinStatus(){
        showLoading();
        return HttpUtil.getInstance().createMallApi().getUserAccount(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Returns the request without subscribing; it only runs when loadAllData's zip subscribes, and
     * loadTasks works the same way.
     */
    public final Observable<ResponseBean<List<TaskExchangeBean>>> loadExchangeList(){
        return HttpUtil.getInstance().createMallApi().getTaskExchangeList()
                .compose(RxUtils.applySchedulers());
    }

    /**
     * Fetches the share app settings and keeps them in preferences for later sharing.
     */
    public final void loadWxAppId() {
        HttpUtil.getInstance().getServiceApi().getWechatShareInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ShareWxAppIdBean>>() {
                    @Override
                    public void onNext(ResponseBean<ShareWxAppIdBean> shareWxAppIdBeanResponseBean) {
                        // Needs code 200 and non-null data. The id is Base64-decoded before it is
                        // stored and is skipped when empty, while the speed-version flag is stored
                        // in either case.
                        if (shareWxAppIdBeanResponseBean.getCode() == 200 && shareWxAppIdBeanResponseBean.getData() != null) {
                            if (!TextUtils.isEmpty(shareWxAppIdBeanResponseBean.getData().getOriginalId())) {
                                SharedPreferenceUtil.getInstance().putStringApply("we_chat_app_id", new String(Base64Util.decodeBase64(shareWxAppIdBeanResponseBean.getData().getOriginalId())));
                            }
                            SharedPreferenceUtil.getInstance().putBooleanApply("we_chat_speed_version", shareWxAppIdBeanResponseBean.getData().isSpeedVersio());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public final Observable<ResponseBean<List<TaskBean>>> loadTasks(){
        return HttpUtil.getInstance().createMallApi().getDailyTaskList()
                .compose(RxUtils.applySchedulers());
    }

    public final void loadAllData(){
        // zip emits only after all three requests succeed. If any one fails, the error handler
        // below ends the loading indicator and the pull-to-refresh state, and the list is left as
        // it was.
        Observable.zip(loadCoinStatus(),loadTasks(),loadExchangeList(),
                new Function3<ResponseBean<CoinStatusBean>, ResponseBean<List<TaskBean>>, ResponseBean<List<TaskExchangeBean>>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(ResponseBean<CoinStatusBean> coinStatusBeanResponseBean, ResponseBean<List<TaskBean>> taskBeanResponseBean, ResponseBean<List<TaskExchangeBean>> taskExchangeBeanResponseBean) throws Throwable {
                        // Builds the list in display order with item types 1 to 5: the optional
                        // account summary, the task header, the tasks, the exchange header and the
                        // exchanges. With account data, 2 tasks and 3 exchanges, that gives 1 + 1
                        // + 2 + 1 + 3 = 8 items.
                        List<MultiItemEntity> data = new ArrayList<>();

                        CoinStatusBean coinStatusBean = coinStatusBeanResponseBean.getData();
                        if(coinStatusBean != null){
                            coinStatusBean.setItemType(1);
                            data.add(0,coinStatusBean);
                        }

                        data.add(new TaskBean(2));
                        // A null task or exchange list makes the loop throw, and that error goes
                        // to the error handler.
                        List<TaskBean> tasks = taskBeanResponseBean.getData();
                        for (TaskBean task:tasks) {
                            task.setItemType(3);
                        }
                        data.addAll(tasks);

                        data.add(new TaskExchangeBean(4));
                        List<TaskExchangeBean> exchangeData = taskExchangeBeanResponseBean.getData();
                        for (TaskExchangeBean exchangeBean: exchangeData) {
                            exchangeBean.setItemType(5);
                        }
                        data.addAll(exchangeData);

                        return data;
                    }

                }).subscribeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new Consumer<List<MultiItemEntity>>() {
                    @Override
                    public void accept(List<MultiItemEntity> multiItemEntities) throws Throwable {
                        // Runs only once all three responses have arrived; it ends the refresh and
                        // loading states, then swaps in the whole new list with a single notify.
                        binding.refreshView.refreshComplete();
                        dismissLoading();
                        items.clear();
                        items.addAll(multiItemEntities);
                        taskAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        binding.refreshView.refreshComplete();
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onItemClickListener(int pos) {

    }

    @Override
    public void exchangePoints(String sid) {
        showLoading();
        HttpUtil.getInstance().createMallApi().exchangePoints(sid)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ToastErrorObserver<ResponseBean<ExchangeResponseBean>>() {
                    @Override
                    public void onNext(ResponseBean<ExchangeResponseBean> responseBean) {
                        dismissLoading();
                        String s1 = "onNext: exchangePoint = "+ responseBean.toString();
                        if(responseBean != null && responseBean.getCode() == 200){
                            if(responseBean.getData() != null){
                                new DialogPointsExchange(TaskListActivity.this, 0, responseBean.getData(), new DialogPointsExchange.OnConfirmListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                        // Confirming opens the coupon list only when the prize
                                        // type is "Coupon"; other types do nothing here.
                                        if(responseBean.getData().getPrizeType().equals("Coupon")){
                                            MineDiscountActivity.launch(TaskListActivity.this);
                                        }
                                    }
                                }).show();
                                loadAllData();
                            }
                        } else {
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is dismissed before the observer's own error handling
                        // runs; getReward does the same.
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getReward(String ruleType,int score) {
        showLoading();
        HttpUtil.getInstance().createMallApi().receivePoints(ruleType)
                .compose(RxUtils.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        dismissLoading();
                        String s1 = "onNext: getReward = "+ responseBean.toString();
                        if(responseBean != null && responseBean.getCode() == 200){
                            ToastUtil2.showToastText("领取成功,积分+"+score);
                            loadAllData();
                        } else {
                            ToastUtil2.showToastText("领取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels pending loads, exchanges and reward claims before teardown, so their callbacks
        // do not reach the binding afterwards.
        disposables.clear();
        super.onDestroy();
    }
}
