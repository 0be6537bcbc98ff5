/*
 * Shows the customer attention ranking as a single, unpaged list of RecommendationBean items.
 * onCreate sets up the title bar, the list with its edge spacing, and pull-to-refresh through
 * RefreshHelper, then calls loadData. Each loadData shows the loading dialog and fetches the whole
 * ranking; a successful response replaces the contents of recommendations, which the adapter reads
 * from.
 */
package com.pribenix.taipinghuihui.ui.newhome;

import android.graphics.Rect;
import app.net.observer.ToastErrorObserver;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.bean.homenew.RecommendationBean;
import com.pribenix.taipinghuihui.databinding.ActivitySharedRecommendationBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.newhome.adapter.SharedRecommendationAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RefreshHelper;
import com.pribenix.taipinghuihui.util.RxUtils;


import java.util.ArrayList;
import java.util.List;

public class SharedRecommendationActivity extends BaseActivity  {
    public ActivitySharedRecommendationBinding binding;
    public List<RecommendationBean> recommendations;
    public SharedRecommendationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySharedRecommendationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //状态栏设置
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();

        //返回按钮监听
        binding.titleBack.setOnClickListener(v -> {
            //返回上一个页面
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });


        binding.titleContent.setText("客户关注榜");


        // The adapter gets this same list instance, so loadData changes it in place and then
        // notifies the adapter.
        recommendations = new ArrayList<>();
        adapter = new SharedRecommendationAdapter(recommendations, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(mLayoutManager);
        // The count check stops a second decoration from being added, which would double the edge
        // spacing.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // Adds 12 px above the first row and 20 px below the last. With a single item
                    // only the top spacing applies, because position 0 is matched first.
                    if (childAdapterPosition == 0) {
                        outRect.top = 12;
                    }else if (childAdapterPosition == recommendations.size() - 1){
                        outRect.bottom = 20;
                    }
                }
            });
        }

        binding.recyclerView.setAdapter(adapter);

        // Each pull-to-refresh calls loadData again, which reloads the whole list.
        RefreshHelper.setupRefresh(this, binding.refreshLayout, new RefreshHelper.OnRefinish() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        loadData();
    }

    public final void loadData() {
        // Unlike the paged detail screen, the dialog is shown on every load, including refreshes.
        showLoading();
        HttpUtil.getInstance().createMallApi().getMaxBrowseRecommendations().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<RecommendationBean>>>() {

                    // The dialog and refresh indicator are closed before the observer's own error
                    // handling runs, and the current list is kept.
                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog closes and refreshLayout.refreshComplete() is called, as in
                        // onNext.
                        dismissLoading();
                        binding.refreshLayout.refreshComplete();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBean<List<RecommendationBean>> customerList) {
                        dismissLoading();
                        binding.refreshLayout.refreshComplete();
                        String message = "onNext: getCustomerList = " + customerList.toString();
                        if (customerList != null && customerList.getData() != null) {
                            // Clearing and then adding all returned items replaces the list, so
                            // repeated refreshes do not pile up duplicates; a response without
                            // data keeps the old list.
                            if (recommendations.size() > 0) {
                                recommendations.clear();
                            }

                            recommendations.addAll(customerList.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
