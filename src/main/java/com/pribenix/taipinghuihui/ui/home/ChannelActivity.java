/*
 * Lets the user arrange channels in two four-column grids: the top grid holds the chosen channels,
 * which can be dragged and removed, and the bottom grid holds the rest, where tapping a channel
 * moves it up. onCreate binds the views, opens a Realm instance, wires the edit button and both
 * adapters, and asks the presenter to load channels; setChannels fills both grids from two lists.
 * Every add, remove or reorder sets the shared changed flag. saveChannels reads that flag and
 * either posts the top grid's list as JSON before closing, or closes at once.
 */
package com.pribenix.taipinghuihui.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.cms.channel.ChannelBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.ChannelCheckedAdapter;
import com.pribenix.taipinghuihui.ui.home.adapter.ChannelUncheckedAdapter;
import com.pribenix.taipinghuihui.ui.home.presenter.ChannelPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import io.realm.Realm;

import j.m0.b.a.adapter.ItemMoveCallback;
import j.m0.b.a.adapter.OnItemClickListener;
import j.m0.b.a.adapter.OnItemRemoveListener;
import app.home.view.NetworkInfoUtils;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChannelActivity extends BaseActivity {

  /**
   * checkedAdapter backs the top grid (rvMine) and uncheckedAdapter the bottom grid (rvTuijian);
   * beans move between them, so both must hold ChannelBean items.
   */
  public BaseQuickAdapter checkedAdapter;
  public BaseQuickAdapter uncheckedAdapter;
  public ChannelPresenter presenter;
  public Unbinder unbinder;
  public Realm realm;
  @BindDrawable(R.drawable.icon_getlocation) public Drawable mineDrawable;

  @BindView(R.id.toolbar) public RelativeLayout toolbar;
  @BindView(R.id.tv_edit) public TextView tvEdit;
  @BindView(R.id.rv_mine) public RecyclerView rvMine;
  @BindView(R.id.rv_tuijian) public RecyclerView rvTuijian;
  public List<ChannelBean> mineChannels = new ArrayList<>();
  public List<ChannelBean> otherChannels = new ArrayList<>();
  /**
   * Set to true by any move, add or remove and never reset here; saveChannels only sends a request
   * when it is true.
   */
  public boolean changed = false;

  /**
   * Needs the views bound and realm opened first, because both grids are the bound RecyclerViews
   * and the presenter is given realm here; the presenter only exists after this call, so
   * loadChannels must come later.
   */
  public final void setupAdapters() {
    checkedAdapter = new ChannelCheckedAdapter(this);
    uncheckedAdapter = new ChannelUncheckedAdapter(this);
    presenter = new ChannelPresenter(this,realm);

    RecyclerViewHelper.initGrid(this, rvMine, checkedAdapter, 4);
    RecyclerViewHelper.initGrid(this, rvTuijian, uncheckedAdapter, 4);
    rvMine.setItemAnimator(new ScaleInAnimator());
    rvTuijian.setItemAnimator(new FlipInBottomXAnimator());
    checkedAdapter.setDragDrawable(ContextCompat.getDrawable(this,R.drawable.rte_ic_draggable_grid_view_edit_mode));
    // A channel removed from the top grid is appended to the bottom grid, so it stays available to
    // be picked again.
    checkedAdapter.setOnItemRemoveListener(new OnItemRemoveListener() {
      @Override public void onRemove(int position) {
        ChannelBean bean = ((ChannelBean) checkedAdapter.getItem(position));
        uncheckedAdapter.addItem(bean);
        if (!changed) {
          changed = true;
        }
      }
    });

    // After a drag, priorities are renumbered from 0 in the order the adapter's data holds at that
    // moment, and viewSetup is cleared on each bean; if the data reads C, A, B, the result is C=0,
    // A=1, B=2.
    checkedAdapter.setItemMoveCallback(new ItemMoveCallback() {
      @Override public void onItemMove(int fromPosition, int toPosition) {
        LogUtils2.logDebug("fromPosition" + fromPosition + "toPosition" + toPosition);
        // The cast assumes getData returns an ArrayList; any other List type would throw
        // ClassCastException.
        ArrayList<ChannelBean> items = (ArrayList<ChannelBean>) checkedAdapter.getData();
        int priority = 0;
        for (ChannelBean item : items) {
          LogUtils2.logDebug(item.channelName);
          item.viewSetup = null;
          item.priority = priority;
          priority +=1;
        }

        if (!changed) {
          changed = true;
        }
      }
    });

    uncheckedAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        // A negative position means there is no valid item, so the tap is ignored.
        if (position < 0) return;

        // The bean is read before removeItem so that it can still be added to the top grid.
        ChannelBean bean = (ChannelBean) uncheckedAdapter.getItem(position);
        uncheckedAdapter.removeItem(position);
        checkedAdapter.addItem(bean);
        if (!changed) {
          changed = true;
        }
      }
    });

    checkedAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        ChannelBean bean = (ChannelBean) checkedAdapter.getItem(position);
        // A tap on a top-grid channel removes it only when channelFixed equals 2; for any other
        // value the tap does nothing.
        if (bean.channelFixed != 2) {
          return;
        }
        checkedAdapter.removeItem(position);
        if (!changed) {
          changed = true;
        }
      }
    });
  }

  /**
   * The edit button runs saveChannels, which may send a request and always ends by closing the
   * screen; the click is then reported to the tracking helper.
   */
  public final void setupEditListener() {
    tvEdit.setOnClickListener(new View.OnClickListener() {
      @Override @BeidouInstrumented public void onClick(View v) {
        saveChannels();
        BeidouAutoTrackHelper.trackViewOnClick(v);
      }
    });
  }

  public final void saveChannels() {
    LogUtils2.logDebug("isChanged:" + changed);
    if (changed) {
      ArrayList<ChannelBean> channels = (ArrayList<ChannelBean>) checkedAdapter.getData();
      // An empty top grid closes the screen without sending a request, even when changed is true.
      if (channels == null || channels.size() < 1) {
        finish();
        return;
      }
      int priority = 0;
      // The first channel is dropped and the rest are renumbered from 0, so for A, B, C the
      // request holds B=0 and C=1.
      channels.remove(0);
      for (ChannelBean channel : channels) {
        channel.viewSetup = null;
        channel.priority = priority;
        priority +=1;
      }

      // The dialog stays up until the request ends; both onError and onComplete cancel it and
      // finish the screen, but only onComplete sets a result.
      LoadingDialog loadingDialog = new LoadingDialog(this);
      loadingDialog.show();
      HttpUtil.getInstance()
          .getSecondApi()
          .addChannel(NetworkInfoUtils.buildNetworkParams(),
              RequestBody.create(MediaType.parse("application/json"),
                  GsonUtils.toJson(channels)))
          .compose(RxUtils.applySchedulers())
          .subscribe(new ToastErrorObserver<BaseBean>() {
            // The response body is not read; success is handled in onComplete.
            @Override public void onNext(BaseBean baseBean) {
            }

            // On failure a toast is shown and the screen closes without setting a result.
            @Override public void onError(Throwable t) {
              loadingDialog.cancel();
              ToastUtil2.showToastText("网络异常");
              finish();
            }

            @Override public void onComplete() {
              loadingDialog.cancel();
              // Only a saved list asks the home screen to reload its channels.
              setResult(202);
              finish();
            }
          });
    } else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_channel);
    // Views must be bound before the listeners and grids are set up, and Realm must be open before
    // setupAdapters passes it to the presenter.
    unbinder = ButterKnife.bind(this);
    realm = Realm.getDefaultInstance();
    setupEditListener();
    setupAdapters();
    // Runs last because the presenter is created inside setupAdapters.
    presenter.loadChannels();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
    // Closes the Realm instance opened in onCreate.
    realm.close();
    this.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
  }

  @OnClick(R.id.tv_finish)
  public void onChannelFinish(){
    finish();
  }

  /**
   * Clears the old lists, then replaces them with the given ones, and counts the channels whose
   * channelFixed is not 2. That count goes to setupDrag; for example, channelFixed values 1, 2, 1
   * give 2. A null mineList would throw in the loop.
   */
  public void setChannels(List<ChannelBean> mineList, List<ChannelBean> otherList) {
    this.mineChannels.clear();
    this.otherChannels.clear();

    int priority = 0;
    for (ChannelBean bean : mineList) {
      if (bean.channelFixed != 2){
        priority += 1;
      }
    }

    mineChannels = mineList;
    otherChannels = otherList;


    // The count and mineDrawable configure dragging on rvMine before both adapters receive their
    // lists.
    RecyclerViewHelper.setupDrag(rvMine, checkedAdapter, priority, mineDrawable);
    checkedAdapter.setItems(mineChannels);
    uncheckedAdapter.setItems(otherChannels);
  }
}
