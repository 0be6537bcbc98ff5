/*
 * Shows a customer's connections in a vertical list, with a horizontal strip of related users as
 * that list's footer. initViews creates a GuestDetailPresenter, registers the fragment for both
 * callbacks, reads the customer id and type, builds both lists, and then sends two requests that
 * are answered independently. The connection answer moves the status view between content, empty
 * and error. The user answer only adds or removes the footer.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GuestConnectAdapter;
import com.pribenix.taipinghuihui.ui.minenew.adpter.GuestUserAdapter;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestConnectBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.GuestUserBean;
import com.pribenix.taipinghuihui.ui.minenew.presenter.GuestDetailPresenter;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class GuestConnectionFragment extends BaseFragment implements GuestDetailPresenter.OnGuestConnect,GuestDetailPresenter.OnGuestUser {
    @BindView(R.id.connect_list_view)
    public RecyclerView connectListView;
    @BindView(R.id.multi_status_view)
    public MultipleStatusView multiStatusView;


    public String customerId;
    public String customerType;
    public List<GuestConnectBean.DataBean> connectList;
    public List<GuestUserBean.DataBean> userList;

    public GuestConnectAdapter connectAdapter;
    public GuestUserAdapter userAdapter;

    public GuestDetailPresenter presenter;


    public View userFooterView;
    public RecyclerView userListView;


    /**
     * Values go into the Bundle under the same keys that readArguments reads back.
     */
    public static GuestConnectionFragment newInstance(String customerId, String customerType) {
        GuestConnectionFragment fragment = new GuestConnectionFragment();
        Bundle args = new Bundle();
        args.putString("customerId", customerId);
        args.putString("customerType", customerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guest_connection;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View nView) {
        presenter = new GuestDetailPresenter();
        presenter.setConnectListener(this);
        presenter.setUserListener(this);
        multiStatusView.showLoadingDefault();
        setupRetryListener();
        // Must come before loadData, or both requests go out with null id and type.
        readArguments();
        setupConnectList();
        setupUserList();
        // Runs last because the callbacks clear and refill connectList and userList and notify
        // both adapters, which the setup calls have just created.
        loadData();

    }

    public final void setupConnectList(){
        connectList = new ArrayList<>();
        connectAdapter = new GuestConnectAdapter(getActivity(), connectList);
        connectListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        connectListView.setAdapter(connectAdapter);

    }

    public final void setupUserList() {
        //footer中用户相关信息
        userFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_guest_connection_footer, null);
        userListView = userFooterView.findViewById(R.id.user_list_view);
        userList = new ArrayList<>();
        userAdapter = new GuestUserAdapter(getActivity(), userList);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userListView.setLayoutManager(linearLayoutManager);
        userListView.setAdapter(userAdapter);

    }



    public final void readArguments() {
        // With no arguments both fields stay null and reach the presenter as null.
        if (getArguments() != null) {
            customerId = getArguments().getString("customerId");
            customerType = getArguments().getString("customerType");
        }
    }

    public final void setupRetryListener() {
        // Retry shows loading again, repeats both requests, then reports the click to the
        // analytics helper.
        multiStatusView.setOnRetryClickListener(v -> {
            multiStatusView.showLoadingDefault();
            loadData();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void loadData() {
        presenter.loadConnect(customerId,customerType);
        presenter.loadUser(customerType, customerId);
    }

    @Override
    public void callConnect(List<GuestConnectBean.DataBean> datas) {
        // Cleared and refilled in place because the adapter holds this same list instance.
        connectList.clear();
        connectList.addAll(datas);
        // An empty answer shows the empty view, not the error view.
        if(connectList.size() > 0) {
            multiStatusView.showContentView();
        } else {
            multiStatusView.showEmptyDefault();
        }
        // Flags are set before notifying, so the adapter draws the new first and last rows.
        applyHideFlags(connectList);
        connectAdapter.notifyDataSetChanged();

    }

    @Override
    public void onFailed(String error) {
        ToastShow.show(error);
        multiStatusView.showErrorDefault();
    }

    @Override
    public void onUserFailed(String error) {
        // The connections stay on screen without the user strip, and the status view is unchanged.
        connectAdapter.removeFooterView(userFooterView);
    }

    @Override
    public void onUserGuest(List<GuestUserBean.DataBean> datas) {
        userList.clear();
        userList.addAll(datas);
        userAdapter.notifyDataSetChanged();
        connectAdapter.setFooterView(userFooterView);
    }

    /**
     * Clears both flags on every item, then hides the top view of the first item and the bottom
     * view of the last. For three items, item 0 hides its top, item 2 hides its bottom and item 1
     * hides neither. A single item hides both, and an empty list is left untouched.
     */
    public final void applyHideFlags(List<GuestConnectBean.DataBean> datas) {
        if(datas.size() > 0) {
            for(int i = 0; i < datas.size(); i++) {
                datas.get(i).setHideTopView(false);
                datas.get(i).setHideBotView(false);
            }
            datas.get(0).setHideTopView(true);
            datas.get(datas.size() - 1).setHideBotView(true);
        }
    }
}
