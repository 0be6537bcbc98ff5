/*
 * Binds the views of a goods detail fragment's layout to that fragment's fields, and sends their
 * clicks to its onClick method, using ButterKnife's Utils lookups. The constructor finds each view
 * by id in the source view and casts it to the field's type. It keeps each clickable view in a
 * private field so unbind can remove its listener later. unbind must follow the constructor
 * exactly once: it nulls the fragment's view fields, clears each listener and drops the target,
 * and a second call throws IllegalStateException.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.mall.SlideDetailsLayout;
import com.pribenix.taipinghuihui.widget.GoodsDetailShopView;

/**
 * T lets a subclass of the fragment use this binder. The private View fields below are the only
 * references kept to the clickable views, because the spec, store and two comment links have no
 * field on the fragment at all.
 */
public class AuthorGoodsMainFragment_ViewBinding<T extends AuthorGoodsMainFragment> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  private View layoutNoCommentView;

  private View groupQuanView;

  private View groupHuoView;

  private View specView;

  private View storeView;

  private View goCommentView;

  private View goCommentsView;

  @UiThread
  public AuthorGoodsMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    target.goodsBanner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'goodsBanner'", ConvenientBanner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.goods_main_web, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'scrollView'", ScrollView.class);
    target.layoutHasComment = Utils.findRequiredViewAsType(source, R.id.ll_has_comment, "field 'layoutHasComment'", LinearLayout.class);
    View view;
    // Looked up once as a plain View so the same object can be cast for the field and also kept
    // for unbind; the description names both the field and the method so a failure reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.rl_no_comment, "field 'layoutNoComment' and method 'onClick'");
    target.layoutNoComment = Utils.castView(view, R.id.rl_no_comment, "field 'layoutNoComment'", RelativeLayout.class);
    layoutNoCommentView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable step, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvComment'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);
    target.tvProductScore = Utils.findRequiredViewAsType(source, R.id.tv_product_score, "field 'tvProductScore'", TextView.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvLogisticsScore = Utils.findRequiredViewAsType(source, R.id.tv_logistics_score, "field 'tvLogisticsScore'", TextView.class);
    // groupQuan is a plain View on the fragment, so no cast step is needed here.
    view = Utils.findRequiredView(source, R.id.quan_card, "field 'groupQuan' and method 'onClick'");
    target.groupQuan = view;
    groupQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found without a type check because the fragment only needs it as a View.
    target.quanXian = Utils.findRequiredView(source, R.id.quan_xian, "field 'quanXian'");
    target.tvQuan1 = Utils.findRequiredViewAsType(source, R.id.tv_quan_1, "field 'tvQuan1'", TextView.class);
    target.tvQuan2 = Utils.findRequiredViewAsType(source, R.id.tv_quan_2, "field 'tvQuan2'", TextView.class);
    target.tvQuan3 = Utils.findRequiredViewAsType(source, R.id.tv_quan_3, "field 'tvQuan3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.active_card, "field 'groupHuo' and method 'onClick'");
    target.groupHuo = view;
    groupHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHuo1 = Utils.findRequiredViewAsType(source, R.id.tv_active_1, "field 'tvHuo1'", TextView.class);
    target.tvHuo2 = Utils.findRequiredViewAsType(source, R.id.tv_active_2, "field 'tvHuo2'", TextView.class);
    target.tvHuo3 = Utils.findRequiredViewAsType(source, R.id.tv_active_3, "field 'tvHuo3'", TextView.class);
    target.mShopView = Utils.findRequiredViewAsType(source, R.id.goods_detail_shop, "field 'mShopView'", GoodsDetailShopView.class);
    // From here on the views only carry a click handler. Every handler shares target.onClick, so
    // the fragment must tell the views apart by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.goodsdetails_spe, "method 'onClick'");
    specView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsdetails_store, "method 'onClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_comment, "method 'onClick'");
    goCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_comments, "method 'onClick'");
    goCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy plus null check turns a second unbind into a clear IllegalStateException instead
    // of a NullPointerException further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields stops it from holding the old view hierarchy after its view is
    // gone.
    target.svSwitch = null;
    target.goodsBanner = null;
    target.webView = null;
    target.scrollView = null;
    target.layoutHasComment = null;
    target.layoutNoComment = null;
    target.rvComment = null;
    target.tvCommentCount = null;
    target.tvGoodCommentRate = null;
    target.tvProductScore = null;
    target.tvShopScore = null;
    target.tvLogisticsScore = null;
    target.groupQuan = null;
    target.quanXian = null;
    target.tvQuan1 = null;
    target.tvQuan2 = null;
    target.tvQuan3 = null;
    target.groupHuo = null;
    target.tvHuo1 = null;
    target.tvHuo2 = null;
    target.tvHuo3 = null;
    target.mShopView = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // this also stops onClick from firing on an unbound fragment.
    layoutNoCommentView.setOnClickListener(null);
    layoutNoCommentView = null;
    groupQuanView.setOnClickListener(null);
    groupQuanView = null;
    groupHuoView.setOnClickListener(null);
    groupHuoView = null;
    specView.setOnClickListener(null);
    specView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    goCommentView.setOnClickListener(null);
    goCommentView = null;
    goCommentsView.setOnClickListener(null);
    goCommentsView = null;

    // Cleared last so that a repeated call hits the check at the top.
    this.target = null;
  }
}
