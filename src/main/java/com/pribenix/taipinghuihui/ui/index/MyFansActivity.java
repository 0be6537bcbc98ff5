/*
 * Shows the signed-in user's fans in a paged list, with the count passed to launch shown in the
 * header and a FansViewFragment placed in fl_fans_view. initView sets up the adapter and
 * requetData loads page 1. The adapter then triggers loadMore, which fetches the following pages
 * and appends them. Both requests send the same map of pageIndex, pageSize and userSid through
 * RxUtils.rxSchedulerHelper. The empty layout replaces the list when the first page fails, returns
 * a non-200 code or is empty.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.index.adapter.MyFansAdapter;
import com.pribenix.taipinghuihui.ui.index.bean.FansBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.IntentUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.BaseObserver;

/**
 * 我的粉丝
 */
public class MyFansActivity extends BaseCommActivity implements View.OnClickListener{

    @BindView(R.id.tv_my_fans)
    TextView tvMyFans;
    @BindView(R.id.tv_out_fans)
    TextView tvOutFans;
    @BindView(R.id.rv_fans_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_field)
    LinearLayout llEmpty;

    private MyFansAdapter mAdapter;
    /**
     * Page numbers start at 1; only loadMore moves this value after the first request.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every request; for example, page 3 asks for items 21 to 30.
     */
    private int padeSize = 10;

    /**
     * Fan count text taken from the "number" extra. If the extra is absent the header reads "null"
     * through string concatenation.
     */
    private String number;

    /**
     * Tag passed to FansViewFragment.newInstance so the embedded fragment is created for this
     * screen.
     */
    public static final String FANS_ACTIVITY = "fans_activity";

    /**
     * Stores the count under "number", the key that init reads back.
     */
    public static void launch(Context context,String numberStr){
        Intent intent = new Intent(context,MyFansActivity.class);
        intent.putExtra("number",numberStr);
        context.startActivity(intent);
    }

    @Override
    protected Object setLayout() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected void initView() {
        setPageTitle("我的粉丝");
        init();
        mAdapter = new MyFansAdapter();
        // The adapter calls loadMore when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The first page uses pageIndex as set at construction, normally 1.
        requetData();
    }

    private void requetData(){
        String userSid = TaipingApplication.getInstanse().getUserSid();

        userSid.toCharArray();

        Map<String,Object> resquestMap = new HashMap<>(3);
        resquestMap.put("pageIndex",pageIndex);
        resquestMap.put("pageSize",padeSize);
        resquestMap.put("userSid",userSid);

        HttpUtil.getInstance()
                .getMuchInterface()
                .getFansList(resquestMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver<ResponseBean<List<FansBean>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page shows the empty layout, the same as an empty result.
                        recyclerView.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ResponseBean<List<FansBean>> responseBean) {
                        if (responseBean.getCode() == 200){
                            if (responseBean.getData() != null && responseBean.getData().size() > 0){
                                mAdapter.setNewData(responseBean.getData());
                                // Turns off load-more when the first page does not fill the
                                // screen, so a short list never asks for page 2.
                                mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                                recyclerView.setVisibility(View.VISIBLE);
                                llEmpty.setVisibility(View.GONE);
                            }else {
                                recyclerView.setVisibility(View.GONE);
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        }else {
                            recyclerView.setVisibility(View.GONE);
                            llEmpty.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    private void init() {
        Intent intent = getIntent();
        number = intent.getStringExtra("number");
        // Header text with the count inside full-width brackets, e.g. "我的粉丝（12人）" for "12".
        tvMyFans.setText("我的粉丝（"+number+"人）");
        tvOutFans.setOnClickListener(this);

        tvOutFans.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        FansViewFragment fragment = FansViewFragment.newInstance(FANS_ACTIVITY,"");
        transaction.replace(R.id.fl_fans_view,fragment);
        // Commits even if the activity state has already been saved, accepting that the fragment
        // may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    private void loadMore(){
        // pageIndex is incremented before the request and rolled back on error, so a retry asks
        // for the same page; it is not rolled back on empty results.
        pageIndex++;
        Map<String,Object> resquestMap = new HashMap<>(3);
        resquestMap.put("pageIndex",pageIndex);
        resquestMap.put("pageSize",padeSize);
        resquestMap.put("userSid",TaipingApplication.getInstanse().getUserSid());
        HttpUtil.getInstance()
                .getMuchInterface()
                .getFansList(resquestMap)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver<ResponseBean<List<FansBean>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex--;
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(ResponseBean<List<FansBean>> responseBean) {
                        if (responseBean.getCode() == 200){
                            if (responseBean.getData() != null && responseBean.getData().size() > 0){
                                // Appends the page and reopens load-more. For example, a full page
                                // 2 of 10 items lets the next scroll request page 3.
                                mAdapter.addData(responseBean.getData());
                                mAdapter.loadMoreComplete();

                            }else {
                                // An empty page or a non-200 code ends loading, so the adapter
                                // stops calling loadMore.
                                mAdapter.loadMoreEnd();
                            }
                        }else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                });
    }

    @Override
    public void initDensity() {
        DensityUtil.adaptDensity(this,getApplication());
    }

    @Override
    public void onClick(View v) {
        // Only tv_out_fans has this listener registered, and it opens MyOutFansActivity.
        switch (v.getId()){
            case R.id.tv_out_fans:
                IntentUtil.startActivity(this,MyOutFansActivity.class);
                break;
        }
    }
}
