/*
 * Binds PayChannelActivity's twelve view fields to views under source: the status view, list,
 * price and gold texts, coin switch, coin layouts, divider and coin-description icon. pay_channel
 * gets a debouncing listener that forwards to onPayChannel and is kept in viewPayChannel so unbind
 * can remove it. unbind runs once: it sets target to null, nulls every bound field, removes the
 * listener, then calls the parent binding's unbind.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public class PayChannelActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public PayChannelActivity target;

  public View viewPayChannel;

  @UiThread
  public PayChannelActivity_ViewBinding(final PayChannelActivity target, View source) {
    // The parent binding runs first for the base activity's views.
    super(target, source);

    this.target = target;

    View view;
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvAllGold = Utils.findRequiredViewAsType(source, R.id.tv_allGold, "field 'tvAllGold'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_needPay, "field 'tvNeedPay'", TextView.class);
    target.layoutCoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutCoin'", LinearLayout.class);
    target.layoutCoinBtn = Utils.findRequiredViewAsType(source, R.id.layout_coin_btn, "field 'layoutCoinBtn'", LinearLayout.class);
    // lineCoin is looked up without a type, so any view with this id is accepted.
    target.lineCoin = Utils.findRequiredView(source, R.id.line_coin, "field 'lineCoin'");
    target.layoutCoinDes = Utils.findRequiredViewAsType(source, R.id.layout_coin_des, "field 'layoutCoinDes'", LinearLayout.class);
    target.ivCoinDes = Utils.findRequiredViewAsType(source, R.id.iv_coin_des, "field 'ivCoinDes'", ImageView.class);
    // pay_channel has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.pay_channel, "method 'onPayChannel'");
    viewPayChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayChannel(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayChannelActivity target = this.target;
    // A repeated unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multipleStatusView = null;
    target.rv = null;
    target.tvTotalPrice = null;
    target.tvGold = null;
    target.tvAllGold = null;
    target.switchCompat = null;
    target.tvNeedPay = null;
    target.layoutCoin = null;
    target.layoutCoinBtn = null;
    target.lineCoin = null;
    target.layoutCoinDes = null;
    target.ivCoinDes = null;

    // Removing the listener means the kept view no longer holds the target through this binding.
    viewPayChannel.setOnClickListener(null);
    viewPayChannel = null;

    super.unbind();
  }
}
