package com.pribenix.taipinghuihui.ui.mall.coupon;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.widget.GradientCouponColorText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the views and click handlers of CouponDetailActivity by resource id, and clears them again
 * in unbind.
 */
public class CouponDetailActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  /**
   * Stays non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  public CouponDetailActivity boundActivity;

  /**
   * The sortView and sortCloseView fields keep the clicked views so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  public View sortView1;

  public View sortView2;

  public View sortView3;

  public View sortView4;

  public View sortCloseView1;

  public View sortCloseView2;

  public View sortCloseView3;

  public View sortCloseView4;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    super(target, source);

    boundActivity = target;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so every id here must exist in the inflated layout.
    target.mMStatusView = Utils.findRequiredViewAsType(source, 2131299554, "field 'mMStatusView'", MultipleStatusView.class);
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, 2131299156, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, 2131296415, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, 2131296986, "field 'mCoordinator'", CoordinatorLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, 2131296914, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131299143, "field 'mRecyclerView'", RecyclerView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, 2131299031, "field 'imageArrow'", ImageView.class);
    target.imageArrowClose = Utils.findRequiredViewAsType(source, 2131299032, "field 'imageArrowClose'", ImageView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, 2131298611, "field 'mEditText'", EditText.class);
    target.mAdBannerView = Utils.findRequiredViewAsType(source, 2131296993, "field 'mAdBannerView'", AdBannerViewOne.class);
    target.mIvTopLabel = Utils.findRequiredViewAsType(source, 2131298049, "field 'mIvTopLabel'", ImageView.class);
    target.mCouponTagTv = Utils.findRequiredViewAsType(source, 2131300614, "field 'mCouponTagTv'", TextView.class);
    target.mCouponValueTv = Utils.findRequiredViewAsType(source, 2131300050, "field 'mCouponValueTv'", GradientCouponColorText.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, 2131300508, "field 'mCouponNameTv'", TextView.class);
    target.mCouponDateTv = Utils.findRequiredViewAsType(source, 2131300973, "field 'mCouponDateTv'", TextView.class);
    target.mCouponDescView = Utils.findRequiredViewAsType(source, 2131300096, "field 'mCouponDescView'", TextView.class);
    // These three are bound as plain View, so the activity may declare them as any View subtype.
    target.mBgTopLayout = Utils.findRequiredView(source, 2131296553, "field 'mBgTopLayout'");
    target.mBgBottomLayout = Utils.findRequiredView(source, 2131296549, "field 'mBgBottomLayout'");
    // This id comes from the imported library R class, not from an app resource table, so the
    // toolbar id must match that library's.
    target.mTooleBar = Utils.findRequiredView(source, R.id.toolbar, "field 'mTooleBar'");
    target.mNavTop = Utils.findRequiredView(source, 2131298844, "field 'mNavTop'");
    target.mNavFloor = Utils.findRequiredViewAsType(source, 2131298842, "field 'mNavFloor'", MagicIndicator.class);
    target.mNavGoods = Utils.findRequiredViewAsType(source, 2131298843, "field 'mNavGoods'", MagicIndicator.class);
    target.mLookMoreLayout = Utils.findRequiredViewAsType(source, 2131298382, "field 'mLookMoreLayout'", LinearLayout.class);
    target.mLlFilter = Utils.findRequiredViewAsType(source, 2131298331, "field 'mLlFilter'", LinearLayout.class);
    View view;
    // All eight sort and close views send their clicks to the same onViewClickListener, so the
    // activity has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, 2131296600, "method 'onViewClickListener'");
    sortView1 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296607, "method 'onViewClickListener'");
    sortView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296624, "method 'onViewClickListener'");
    sortView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296631, "method 'onViewClickListener'");
    sortView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296601, "method 'onViewClickListener'");
    sortCloseView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296608, "method 'onViewClickListener'");
    sortCloseView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296625, "method 'onViewClickListener'");
    sortCloseView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296632, "method 'onViewClickListener'");
    sortCloseView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    // The fourth id differs from the fourth clickable sort view, so sortBtns[3] is not the view
    // wired to sortView4. Each entry is required, so the array always holds four views.
    target.sortBtns = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, 2131296600, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131296607, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131296624, "field 'sortBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131300604, "field 'sortBtns'", TextView.class));
    // This mirrors sortBtns: the fourth close entry is a different view from sortCloseView4.
    target.sortBtnsClose = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, 2131296601, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131296608, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131296625, "field 'sortBtnsClose'", TextView.class), 
        Utils.findRequiredViewAsType(source, 2131300605, "field 'sortBtnsClose'", TextView.class));
    Context context = source.getContext();
    // The colors are read once at bind time, so a later theme or configuration change only applies
    // after the next bind.
    target.redColor = ContextCompat.getColor(context, 2131100060);
    target.normalColor = ContextCompat.getColor(context, 2131100052);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = boundActivity;
    // A second unbind fails fast instead of clearing fields of an activity that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.mMStatusView = null;
    target.mPtrClassicFrameLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinator = null;
    target.mCollapsingToolbarLayout = null;
    target.mRecyclerView = null;
    target.imageArrow = null;
    target.imageArrowClose = null;
    target.mEditText = null;
    target.mAdBannerView = null;
    target.mIvTopLabel = null;
    target.mCouponTagTv = null;
    target.mCouponValueTv = null;
    target.mCouponNameTv = null;
    target.mCouponDateTv = null;
    target.mCouponDescView = null;
    target.mBgTopLayout = null;
    target.mBgBottomLayout = null;
    target.mTooleBar = null;
    target.mNavTop = null;
    target.mNavFloor = null;
    target.mNavGoods = null;
    target.mLookMoreLayout = null;
    target.mLlFilter = null;
    target.sortBtns = null;
    target.sortBtnsClose = null;

    // The listeners capture target, so they are removed to keep the views from holding the
    // activity after unbind.
    sortView1.setOnClickListener(null);
    sortView1 = null;
    sortView2.setOnClickListener(null);
    sortView2 = null;
    sortView3.setOnClickListener(null);
    sortView3 = null;
    sortView4.setOnClickListener(null);
    sortView4 = null;
    sortCloseView1.setOnClickListener(null);
    sortCloseView1 = null;
    sortCloseView2.setOnClickListener(null);
    sortCloseView2 = null;
    sortCloseView3.setOnClickListener(null);
    sortCloseView3 = null;
    sortCloseView4.setOnClickListener(null);
    sortCloseView4 = null;

    // The superclass fields are cleared last, after this subclass has released its own views.
    super.unbind();
  }
}
