/*
 * Shows a horizontal list of coupons inside a status view that switches between an empty layout
 * and the content. showCouponList relies on onCreateView having run: it returns early until
 * statusView is set. Each call with a non-empty list creates a new CashMineUsedAdapter over that
 * list. The adapter takes CashGiveAdapter's scroll listener type and forwards scroll state to the
 * host CashActivity to toggle pull-to-refresh. Each lifecycle override passes the event to the
 * superclass, then to the analytics tracker.
 */
package com.pribenix.taipinghuihui.ui.cash.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.cash.adapter.CashGiveAdapter;
import com.pribenix.taipinghuihui.ui.cash.adapter.CashMineUsedAdapter;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponBean;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.List;

public class MineUsedFragment extends Fragment {


  public RecyclerView recyclerView;
  public MultipleStatusView statusView;
  public CashMineUsedAdapter adapter;

  public MineUsedFragment() {
  }

  /**
   * A null or empty list shows the empty layout and keeps the previous adapter. Otherwise the
   * content state is shown even if recyclerView is null.
   */
  public void showCouponList(List<CouponBean> list, String scrollCouponId) {
    if (statusView == null)return;
    if (list == null || list.size() <= 0) {
      statusView.showEmptyLayout(R.layout.layout_coupon_not_data);
    } else {
      if (recyclerView != null) {
        adapter = new CashMineUsedAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // With the cache as large as the list, every row scrolled off stays bound and returns
        // without rebinding.
        recyclerView.setItemViewCacheSize(list.size());
        adapter.setOnScrollListener(new CashGiveAdapter.OnScrollListener() {
          @Override
          public void onScrollDex(int state) {
            CashActivity activity = (CashActivity) getActivity();
            // Clamping makes every state of 0 or below enable refresh. For example, -3 enables it
            // and 1 disables it. The cast assumes a CashActivity host.
            if (state<0)state = 0;
            activity.setRefreshEnabled(state == 0);
          }
        });
      }
      // Only the first coupon whose couponCode matches is scrolled to. With no match, the position
      // is unchanged.
      if (!TextUtils.isEmpty(scrollCouponId) && list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).couponCode.equals(scrollCouponId)) {
            recyclerView.scrollToPosition(i);
            break;
          }
        }
      }
      statusView.showContent();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine_used,null,false);
    statusView = view.findViewById(R.id.cash_mine_status_view);
    recyclerView = view.findViewById(R.id.recyclerview);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    // Coupons are laid out side by side, so horizontal scroll state, not vertical, decides whether
    // refresh is allowed.
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    return view;
  }

  @Override
  @BeidouInstrumented
  public void onViewCreated(View view, Bundle savable){
    super.onViewCreated(view,savable);
    BeidouAutoTrackHelper.onFragmentViewCreated(this,view,savable);
  }

  @Override
  @BeidouInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser){
    super.setUserVisibleHint(isVisibleToUser);
    BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
  }

  @Override
  @BeidouInstrumented
  public void onHiddenChanged(boolean hidden){
    super.onHiddenChanged(hidden);
    BeidouAutoTrackHelper.trackOnHiddenChanged(this,hidden);
  }

  @Override
  @BeidouInstrumented
  public void onResume(){
    super.onResume();
    BeidouAutoTrackHelper.trackFragmentResume(this);
  }

  @Override
  @BeidouInstrumented
  public void onPause(){
    super.onPause();
    BeidouAutoTrackHelper.trackFragmentPause(this);
  }

}
