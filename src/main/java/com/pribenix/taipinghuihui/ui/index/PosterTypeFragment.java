/*
 * Shows one type of poster as a two-column grid, with pull-to-refresh at the top and page-by-page
 * loading at the bottom. loadPosters asks a lazily created PosterPresenter for (type, page), and
 * the presenter answers through onPoster or onPosterError. Those callbacks update the shared
 * posters list, the adapter and the refresh header. page holds the next page to request and
 * advances only on success. A refresh rewinds page to 1 and sets refreshing, so the answer
 * replaces the list instead of extending it.
 */
package com.pribenix.taipinghuihui.ui.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.index.PosterBean;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.index.presenter.PosterPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class PosterTypeFragment extends BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, PosterPresenter.PosterDataListener {

    @BindView(R.id.refreshView)
    public PtrClassicFrameLayout refreshView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Read from the "type" argument in onCreate; stays null when the fragment has no arguments.
     */
    public String type;

    public PosterAdapter adapter;
    /**
     * The adapter is built on this same list, so onPoster edits it in place and then notifies the
     * adapter.
     */
    public List<PosterBean> posters = new ArrayList<>();
    /**
     * Next page to request, starting at 1; onPoster advances it only after a page arrives.
     */
    public int page = 1;

    public PosterPresenter presenter;

    /**
     * True from onRefreshBegin until that refresh's answer or error is handled; it decides whether
     * a result replaces or extends posters and how an error is handled.
     */
    public boolean refreshing = false;

    /**
     * The page that was next before a refresh began, restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;

    /**
     * Passes type through the arguments bundle so onCreate can read it back.
     */
    public static PosterTypeFragment newInstance(String type) {
        PosterTypeFragment fragment = new PosterTypeFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public final void initAdapter() {
        adapter = new PosterAdapter(getActivity(), posters);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // A blank 50-pixel footer leaves space below the last row of the grid.
        TextView footerView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = 50;
        footerView.setLayoutParams(layoutParams);

        adapter.addFooterView(footerView);

        // Load-more is tied to recyclerView, and the adapter calls onLoadMoreRequested when the
        // user reaches the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_comm_skill_error, null));
    }

    public final void initRefreshView() {
        refreshView.setLoadingMinTime(500);
        refreshView.setDurationToCloseHeader(800);

        LoadingView loadingView = new LoadingView(getActivity());
        refreshView.setHeaderView(loadingView);
        refreshView.addPtrUIHandler(loadingView);

        refreshView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Example: after two loaded pages, page is 3; it is saved here and set to 1, then
                // success makes it 2, while failure restores 3.
                pageBeforeRefresh = page;
                page = 1;
                refreshing = true;
                loadPosters();
            }
        });
    }

    public final void loadPosters() {
        // Created on first load and reused, so the listener is set only once.
        if (presenter == null) {
            presenter = new PosterPresenter();
            presenter.setDataListener(this);
        }
        presenter.loadPosters(type, page);
    }

    @Override
    public void initViews(View view) {
        // The loading state shows until the first answer, whether content or error, calls
        // showContent.
        multipleStatusView.showLoading();
        initRefreshView();
        initAdapter();
        loadPosters();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        loadPosters();
    }

    @Override
    public void onPoster(List<PosterBean> list) {
        // page grows first, so the next load-more asks for the page after this one.
        page++;
        refreshView.refreshComplete();
        if (refreshing) {
            posters.clear();
        }
        posters.addAll(list);
        if (refreshing) {
            adapter.setNewData(posters);
            refreshing = false;
        } else {
            adapter.notifyDataSetChanged();
        }
        // A full page of 10 lets load-more run again, while a shorter page, e.g. 7 or 0, ends
        // loading, and true hides the end-of-list view.
        if (list.size() == 10) {
            adapter.loadMoreComplete();
        } else if (list.size() < 10) {
            adapter.loadMoreEnd(true);
        }
        multipleStatusView.showContent();
    }

    @Override
    public void onPosterError(String error) {
        ToastShow.show(error);
        // A failed load-more is marked failed so it can be retried; a failed refresh keeps the old
        // list and restores the page saved in onRefreshBegin.
        if (!refreshing) {
            adapter.loadMoreFail();
        } else {
            page = pageBeforeRefresh;
            refreshing = false;
        }
        // On either path the header closes and the content view replaces the loading state.
        refreshView.refreshComplete();
        multipleStatusView.showContent();
    }
}
