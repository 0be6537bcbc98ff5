/*
 * Screen that lists the fans of an author, whose id arrives in the "author_id_key" extra that
 * launch sets. initViews sets up the RecyclerView and adapter, reads the id and creates a
 * FollowersListPresenter. The adapter's load-more callback and loadData(boolean) both forward to
 * that presenter. The presenter answers through loadData, loadMoreData and loadNoData, which fill
 * the adapter and the title.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;
import com.pribenix.taipinghuihui.bean.mine_bean.fanlist.FanList;
import com.pribenix.taipinghuihui.ui.home.base.ILoadDataView;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;

import java.util.ArrayList;
import java.util.List;

public class FollowersListActivity extends BaseWithEmptyActivity implements ILoadDataView<FanList> {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    TextView tvBack;
    @BindView(R.id.title_content)
    TextView tvTitle;

    FollowersListAdapter adapter;
    List lists = new ArrayList();

    FollowersListPresenter presenter;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_followerslist;
    }

    @Override
    public void initViews() {
        adapter = new FollowersListAdapter(this);
        RecyclerViewHelper.initRecyclerViewV(this, recyclerView, false, adapter);
        // presenter is assigned only at the end of initViews. The listener reads it when the list
        // asks for more, not when the listener is registered.
        adapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                presenter.getMoreData();
            }
        });

        // Falls back to 0 when the extra is missing, and that 0 is then used as the author id in
        // every request.
        id = getIntent().getIntExtra("author_id_key", 0);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        presenter = new FollowersListPresenter(this, id);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is passed through, and the presenter uses it to end either the refresh
        // animation or the loading indicator.
        presenter.getData(isRefresh);
    }

    @Override
    public void loadData(FanList data) {
        // The first page replaces the adapter's items rather than appending to them, so a refresh
        // does not duplicate rows.
        adapter.updateItems(data.fanList);

        // The title shows the total from the response, not the number of rows loaded. For example,
        // a fansSum of 25 gives "25粉丝".
        String num = data.fansSum + "粉丝";
        tvTitle.setText(num);
    }

    @Override
    public void loadMoreData(FanList data) {
        adapter.loadComplete();
        adapter.addItems(data.fanList);
    }

    @Override
    public void loadNoData() {
        // Called for an empty page and for any request error, so the list stops at that point.
        adapter.noMoreData();
    }

    /**
     * Requires an Activity context. The cast for the transition runs after startActivity and
     * throws ClassCastException for any other Context.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, FollowersListActivity.class);
        intent.putExtra("author_id_key", id);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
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
        // Guarded because refreshableView can be null.
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    @Override
    public void showNetError(EmptyLayout.OnRetryListener onRetryListener) {
        // Only stores the retry listener. It does not switch the screen to an error layout here.
        setOnRetryListener(onRetryListener);
    }
}
