/*
 * Shows incentive plans in a vertical RecyclerView, passing requests to ExcitationsPresenter and
 * taking results back through the IExcitationsView callbacks. initViews must run first, as it
 * creates the adapter and presenter that onResume and every callback use. Each resume reloads page
 * 1; later pages are appended through the adapter's load-more listener.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.excitation.adapter.ExcitationsAdapter;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.ExcitationsPresenter;
import com.pribenix.taipinghuihui.ui.excitation.vu.IExcitationsView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import java.util.List;

/**
 * @description 激励方案
 * <p>
 * <br/>
 */

public class ExcitationsActivity extends BaseWithEmptyActivity implements IExcitationsView<List<InspireBean>> {
    /**
     * Lets the load-more listener be attached at most once, after the first list longer than nine
     * items.
     */
    private boolean isYiceSetMore = true;
    private ExcitationsAdapter adapter;
    private ExcitationsPresenter presenter;
    @BindView(R.id.rv)         RecyclerView   rv;
    @BindView(R.id.ll_no_field)         LinearLayout llNofield;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ExcitationsActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_excitations;
    }

    @Override
    public void initViews() {
        setTitle("激励方案");
        adapter = new ExcitationsAdapter(null);

        RecyclerViewHelper.initRecyclerViewV(this, rv, false, adapter);

        presenter = new ExcitationsPresenter(this);
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Turns off the base class's load on creation; onResume makes the first request instead.
        loadOnCreate = false;
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.getData(isRefresh);
    }


    /**
     * A null list changes nothing; an empty one shows the no-data layout but keeps the old rows.
     * Paging starts only past nine entries: a first page of 10 rows attaches the listener, while 9
     * rows never do, so no further pages are asked for.
     */
    @Override
    public void loadData(List<InspireBean> entity) {
        isOnResume = true;
        if(entity!=null){

            showNoView(entity.size());

            if (entity.size() > 0) {
                adapter.setNewData(entity);

                if (entity.size() > 9&&isYiceSetMore) {
                    adapter.setOnLoadMoreListener(() -> presenter.getMoreData(), rv);
                    isYiceSetMore = false;
                }
            }
        }
    }

    /**
     * An empty page ends the footer so it stops asking; otherwise the footer is reset before the
     * rows are appended.
     */
    @Override
    public void loadMoreData(List<InspireBean> entity) {
        if(entity.size()==0){
            adapter.loadMoreEnd();
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreComplete();
            adapter.addData(entity);
        }
    }

    @Override
    public void loadNoData() {
        adapter.loadMoreEnd();
    }

    private void showNoView(int dataSize) {
        llNofield.setVisibility(dataSize > 0 ? View.GONE : View.VISIBLE);
    }



    @Override
    public void onError() {

    }

    boolean isOnResume = false;
    /**
     * Runs on every resume, the first included, since the flag is set just before it is tested;
     * true keeps the loading dialog hidden and resets the presenter to page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isOnResume) {
            isOnResume = true;
        }

        if (presenter != null && adapter != null) {
            if (isOnResume) {
                presenter.getData(true);
            }
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void finishRefresh() {
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    /**
     * Only registers the retry action with the base layout.
     */
    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        setOnRetryListener(onRetryListener);
    }
}
