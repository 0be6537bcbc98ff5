/*
 * Shows a shop's goods in a two-column grid and reports the number of goods loaded to its host
 * activity. The host must implement AuthorCallback, which is checked in onAttach. onCreateView
 * inflates and wires the list only on its first call and keeps the root view for later calls,
 * detaching it from any old parent before returning it. Each loadData call installs a span rule
 * for the new list, hands the list to the base class, then calls back with the goods count.
 */
package com.pribenix.taipinghuihui.ui.home.cms.author;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.base.BaseListFragment;
import com.pribenix.taipinghuihui.ui.base.BaseListFragmentPresenter;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.AuthorGoodsAdapter;
import com.pribenix.taipinghuihui.ui.home.cms.adapter.SpaceItemDecoration;
import com.pribenix.taipinghuihui.ui.home.cms.bean.AuthorGoodsBean;
import com.pribenix.taipinghuihui.ui.home.cms.presenter.AuthorGoodsPresenter;
import com.pribenix.taipinghuihui.util.Logl;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class AuthorGoodsFragment extends BaseListFragment<AuthorGoodsBean> {

    private String shopSid;
    /**
     * Taken from the host activity in onAttach and called after every loadData.
     */
    AuthorCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            callback = (AuthorCallback) activity;
        } catch (ClassCastException e) {
            // Rethrows with the host's name in the message, so a host that lacks the interface
            // fails at attach time.
            throw new ClassCastException(activity.toString() + " must implement AuthorCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logl.e("BaseListFragment onCreateView");
        // The adapter, presenter, grid and pull-to-refresh handler are built only on the first
        // call; later calls reuse rootView as built.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId() != 0 ? getLayoutId() : R.layout.fragment_news_list_grey, null);
            ButterKnife.bind(this, rootView);

            // The order matters: onViewBound sets shopSid before the adapter and presenter are
            // built with it.
            onViewBound();
            adapter = createAdapter();
            presenter = createPresenter();
            recyclerView.addItemDecoration(new SpaceItemDecoration(10, 2));
            RecyclerViewHelper.initRecyclerViewG(getActivity(), recyclerView, adapter, 2);

            // loadOnCreate is a base-class flag; when it is true, the first load starts during the
            // build, before initViews runs.
            if (loadOnCreate) {
                loadData(false);
            }
            if (refreshableView != null) {
                // The refresh header stays visible for at least 500 ms and closes over 800 ms.
                refreshableView.setLoadingMinTime(500);
                refreshableView.setDurationToCloseHeader(800);

                LoadingView loadingView = new LoadingView(getActivity());
                refreshableView.setHeaderView(loadingView);
                refreshableView.addPtrUIHandler(loadingView);
                refreshableView.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // Pull-to-refresh starts only when the content is already scrolled to its
                        // top, per the library's default check; a refresh that starts reloads with
                        // true.
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                        loadData(true);
                    }
                });
            }
        }
        // A reused rootView may still belong to the previous container, and adding a view that
        // already has a parent throws, so it is removed first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initViews();
        return rootView;
    }

    public static AuthorGoodsFragment newInstance(String shopSid) {
        AuthorGoodsFragment goodsFragment = new AuthorGoodsFragment();
        Bundle args = new Bundle();
        args.putString("shopSid", shopSid);
        goodsFragment.setArguments(args);

        return goodsFragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onViewBound() {
        shopSid = getArguments().getString("shopSid");
    }

    @Override
    public void loadData(final List<AuthorGoodsBean> data) {
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // The rule reads the list captured by this call, and the next loadData replaces it.
            @Override
            public int getSpanSize(int i) {
                // a single empty-state item spans the full width
                if (data.size() == 1 && data.get(0).getItemType() == 0) {
                    return 2 ;
                }

                // Positions inside the list take one column and any position past its end takes
                // both; with 3 goods, positions 0 to 2 span 1 and position 3 spans 2.
                if (i < data.size()) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        super.loadData(data);
        // The placeholder item is not counted: the host receives 0 for it, and the list size
        // otherwise, for example 5 for five goods.
        if (data.size() == 1 && data.get(0).getItemType() == 0) {
            callback.callback(0);
        } else {
            callback.callback(data.size());
        }

    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new AuthorGoodsAdapter(getActivity(), shopSid);
    }

    @Override
    public BaseListFragmentPresenter createPresenter() {
        return new AuthorGoodsPresenter(this, shopSid);
    }

    /**
     * Implemented by the host activity to receive the number of goods loaded.
     */
    interface AuthorCallback {
        void callback(int count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_author_goods;
    }

}
