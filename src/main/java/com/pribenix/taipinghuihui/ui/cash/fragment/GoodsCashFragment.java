/*
 * Builds the goods-coupon list lazily and refills it from data held by the host SelectCashActivity
 * whenever the fragment becomes visible. If the host has not loaded coupons yet, the fragment asks
 * it to load them. If it has, the fragment looks for a checked general coupon. When it finds one,
 * it clears the host's selection map and every goods check before showing the list. Without a
 * general selection, the list is only filled on the first pass, tracked by wasVisible. showCoupons
 * rebuilds each goods item's check state and count from the host's selection map, then passes the
 * list to the adapter.
 */
package com.pribenix.taipinghuihui.ui.cash.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.base.LazyFragment;
import com.pribenix.taipinghuihui.ui.cash.SelectCashActivity;
import com.pribenix.taipinghuihui.ui.cash.adapter.GoodsCashAdapter;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GoodsCashFragment extends LazyFragment {

  @BindView(R.id.cash_recyclerview) public RecyclerView mRecyclerView;
  @BindView(R.id.status_view) public MultipleStatusView mStatusView;

  public GoodsCashAdapter adapter;


  /**
   * initView uses mRecyclerView, so the content layout must be set first.
   */
  @Override
  public void onLazyLoad(Bundle savedInstanceState) {
    setContentLayout(R.layout.fragment_good_cash);
    initView();
  }

  public final void initView() {
    adapter = new GoodsCashAdapter();
    int space = 16;
    int top = 10;
    SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(space,top);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addItemDecoration(spacesItemDecoration);

  }

  @Override
  public void onVisible(){
    // The cast assumes the host is a SelectCashActivity.
    SelectCashActivity activity = (SelectCashActivity) getActivity();
    if (activity.isDataLoaded()){
      CouponList couponList = activity.getCouponList();
      // With loaded data but a null coupon list, the current screen is left untouched.
      if (couponList==null)return;
      List<CouponList.GeneralCoupon> moneyList = couponList.getGeneralCouponDTOList();
      List<CouponList.GoodsCoupon> goodsList = couponList.getGoodsCouponDTOList();
      boolean isMoneyCash = false;
      if (moneyList != null && moneyList.size() > 0) {
        //如果是现金券被选中，那就把商品券都去掉
        for (CouponList.GeneralCoupon moneyCoupon : moneyList) {
          if (!isMoneyCash&&moneyCoupon.isCheck()) {
            isMoneyCash = true;
            break;
          }
        }
      }
      // General and goods coupons exclude each other: a checked general coupon clears every goods
      // selection and the shared selection map. goodsList may be null here.
      if (isMoneyCash){
        activity.getSpuCodeMap().clear();
        if (goodsList != null) {
          for (CouponList.GoodsCoupon goodsCoupon : goodsList) {
            goodsCoupon.setCheck(false);
          }
        }
        showCoupons(goodsList);
      }else {
        // Later visits without a general selection keep the adapter's current data and the checks
        // made on it.
        if (!wasVisible){
          showCoupons(goodsList);
        }
      }
    }else {
      // Nothing is shown here; the list appears only once showCoupons is called.
      activity.loadCoupons();
    }

  }

  @Override
  public void onInvisible(){

  }

  /**
   * wasVisible is set first, so even an empty list counts as shown and blocks the refill in
   * onVisible.
   */
  public final void showCoupons(List<CouponList.GoodsCoupon> goodsList) {
    wasVisible = true;
    SelectCashActivity activity = (SelectCashActivity) getActivity();
    // Copies the host's appoint flag into the adapter before any rows are bound from this list.
    adapter.setAppointCoupon(activity.hasAppointCoupons());
    // A null or empty list shows the empty state and leaves the adapter's previous data in place.
    if (goodsList == null || goodsList.size() <= 0) {
      mStatusView.showEmptyDetail("\ue6e6", "还没有可用代金券", R.color.textColorfour);
    } else {
      //设置选中值
      HashMap<String, Integer> map = activity.getSpuCodeMap();
      // The map's keys are copied so each item can be looked up with a contains check.
      List<String> toUserCodes = new ArrayList<>();
      Iterator<String> iterator = map.keySet().iterator();
      while (iterator.hasNext()){
        String userCode = iterator.next();
        toUserCodes.add(userCode);
      }

      for (CouponList.GoodsCoupon goodsCoupon : goodsList) {
        // Type-1 items are keyed by code and all others by batch code. Any item missing from the
        // map is unchecked, so the map alone decides the selection on each show. For example, with
        // the map {"B1"→2}, a type-0 item with batch code B1 becomes checked with action count 2.
        if (goodsCoupon.getItemType()==1){
          if (toUserCodes.contains(goodsCoupon.getCode())){
            goodsCoupon.setCheck(true);
            goodsCoupon.setActionNum(map.get(goodsCoupon.getCode()));
          }else {
            goodsCoupon.setCheck(false);
          }
        }else {
          if (toUserCodes.contains(goodsCoupon.getBatchCode())){
            goodsCoupon.setCheck(true);
            goodsCoupon.setActionNum(map.get(goodsCoupon.getBatchCode()));
          }else {
            goodsCoupon.setCheck(false);
          }
        }
      }
      adapter.setNewData(goodsList);
    }
  }
}
