/*
 * Binds the views and colours that the fragment reads from its inflated layout, using
 * ButterKnife's Unbinder contract. The constructor walks a fixed list of layout ids, looks each
 * one up under the given root view and writes the result into a field of the target fragment. It
 * then resolves three colour ints from that root's context. Calling unbind() later clears every
 * view field and drops the target reference, so the binding works once: bind, then unbind exactly
 * once.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.mine.MineTabView;
import com.pribenix.taipinghuihui.widget.CustomScrollView;
import com.pribenix.taipinghuihui.widget.PointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets a subclass of MineFragment be bound with the same field assignments,
 * since only fields declared on MineFragment are touched.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The target is held from construction until unbind(). A null value marks the bindings as
   * already cleared, and unbind() checks for it.
   */
  protected T target;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. Each lookup
   * searches source's view tree by id, and a missing id or a view of the wrong class throws at
   * once. If that happens, fields assigned by earlier lines stay set.
   */
  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message, so it should match the
    // field name if the field is renamed.
    target.homeIc = Utils.findRequiredViewAsType(source, R.id.mine_home_ic, "field 'homeIc'", YanweiTextView.class);
    target.tab1Ic = Utils.findRequiredViewAsType(source, R.id.mine_tab1_ic, "field 'tab1Ic'", YanweiTextView.class);
    target.tab2Ic = Utils.findRequiredViewAsType(source, R.id.mine_tab2_ic, "field 'tab2Ic'", YanweiTextView.class);
    target.tab3Ic = Utils.findRequiredViewAsType(source, R.id.mine_tab3_ic, "field 'tab3Ic'", YanweiTextView.class);
    target.tab4Ic = Utils.findRequiredViewAsType(source, R.id.mine_tab4_ic, "field 'tab4Ic'", YanweiTextView.class);
    target.tab5Ic = Utils.findRequiredViewAsType(source, R.id.mine_tab5_ic, "field 'tab5Ic'", YanweiTextView.class);
    // Tabs 6 to 12 are bound as MineTabView. Tabs 1 to 5 are LinearLayout containers, with their
    // icons and PointView markers held in separate fields.
    target.tab6 = Utils.findRequiredViewAsType(source, R.id.mine_tab6, "field 'tab6'", MineTabView.class);
    target.tab7 = Utils.findRequiredViewAsType(source, R.id.mine_tab7, "field 'tab7'", MineTabView.class);
    target.tab8 = Utils.findRequiredViewAsType(source, R.id.mine_tab8, "field 'tab8'", MineTabView.class);
    target.tab9 = Utils.findRequiredViewAsType(source, R.id.mine_tab9, "field 'tab9'", MineTabView.class);
    target.tab10 = Utils.findRequiredViewAsType(source, R.id.mine_tab10, "field 'tab10'", MineTabView.class);
    target.tab11 = Utils.findRequiredViewAsType(source, R.id.mine_tab11, "field 'tab11'", MineTabView.class);
    target.tab12 = Utils.findRequiredViewAsType(source, R.id.mine_tab12, "field 'tab12'", MineTabView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.mine_tab1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.mine_tab2, "field 'tab2'", LinearLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.mine_tab3, "field 'tab3'", LinearLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.mine_tab4, "field 'tab4'", LinearLayout.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.mine_tab5, "field 'tab5'", LinearLayout.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.mine_apply_btn, "field 'applyBtn'", TextView.class);
    target.mineUserImg = Utils.findRequiredViewAsType(source, R.id.mine_user_img, "field 'mineUserImg'", RelativeLayout.class);
    target.mine_order = Utils.findRequiredViewAsType(source, R.id.mine_order, "field 'mine_order'", RelativeLayout.class);
    target.mineUserImge = Utils.findRequiredViewAsType(source, R.id.mine_user_imge, "field 'mineUserImge'", CircleImageView.class);
    target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mineUserName'", TextView.class);
    target.mineFollwersNum = Utils.findRequiredViewAsType(source, R.id.mine_follwers_num, "field 'mineFollwersNum'", TextView.class);
    target.mineArticleNum = Utils.findRequiredViewAsType(source, R.id.mine_article_num, "field 'mineArticleNum'", TextView.class);
    target.mineTab1Point = Utils.findRequiredViewAsType(source, R.id.mine_tab1_point, "field 'mineTab1Point'", PointView.class);
    target.mineTab2Point = Utils.findRequiredViewAsType(source, R.id.mine_tab2_point, "field 'mineTab2Point'", PointView.class);
    target.mineTab3Point = Utils.findRequiredViewAsType(source, R.id.mine_tab3_point, "field 'mineTab3Point'", PointView.class);
    target.mineTab4Point = Utils.findRequiredViewAsType(source, R.id.mine_tab4_point, "field 'mineTab4Point'", PointView.class);
    target.mineTab5Point = Utils.findRequiredViewAsType(source, R.id.mine_tab5_point, "field 'mineTab5Point'", PointView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
    target.integralBtn = Utils.findRequiredViewAsType(source, R.id.integral_btn, "field 'integralBtn'", LinearLayout.class);
    target.walletTxt = Utils.findRequiredViewAsType(source, R.id.wallet_txt, "field 'walletTxt'", TextView.class);
    target.walletBtn = Utils.findRequiredViewAsType(source, R.id.wallet_btn, "field 'walletBtn'", LinearLayout.class);
    target.noCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_card, "field 'noCardLayout'", LinearLayout.class);
    target.haveCardLayout = Utils.findRequiredViewAsType(source, R.id.rl_have_card, "field 'haveCardLayout'", RelativeLayout.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'ivCard'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'tvCardName'", TextView.class);
    target.tvCardShangHuName = Utils.findRequiredViewAsType(source, R.id.card_shanghu_name, "field 'tvCardShangHuName'", TextView.class);
    target.tvCardLabels = Utils.findRequiredViewAsType(source, R.id.card_pionst, "field 'tvCardLabels'", TextView.class);
    target.tvCardPhone = Utils.findRequiredViewAsType(source, R.id.card_phone, "field 'tvCardPhone'", TextView.class);
    target.userLabel_1 = Utils.findRequiredViewAsType(source, R.id.mine_tag_1, "field 'userLabel_1'", TextView.class);
    target.userLabel_2 = Utils.findRequiredViewAsType(source, R.id.mine_tag_2, "field 'userLabel_2'", TextView.class);
    target.userLabel_3 = Utils.findRequiredViewAsType(source, R.id.mine_tag_3, "field 'userLabel_3'", TextView.class);
    // This is the only lookup without a type argument, so any View subclass at this id is accepted
    // and no cast check is made.
    target.cardXian = Utils.findRequiredView(source, R.id.card_xian, "field 'cardXian'");
    target.jifen_tag = Utils.findRequiredViewAsType(source, R.id.mine_tag_jifen, "field 'jifen_tag'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_mine_main, "field 'mScrollView'", CustomScrollView.class);
    target.rlMine = Utils.findRequiredViewAsType(source, R.id.mine_title, "field 'rlMine'", FrameLayout.class);
    target.mineTitle = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mineTitle'", TextView.class);
    target.mineRight = Utils.findRequiredViewAsType(source, R.id.mine_right, "field 'mineRight'", TextView.class);
    // Colours are resolved once, from the context of the bound view, so they reflect that
    // context's configuration at bind time and are not refreshed afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // ContextCompat.getColor returns a packed ARGB int, so these fields hold plain colour values
    // rather than resource ids.
    target.colorWhite = ContextCompat.getColor(context, android.R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.mall_black);
    target.colorTransparent = ContextCompat.getColor(context, android.R.color.transparent);
  }

  /**
   * Subclasses that override this must call super, because this body is what releases the view
   * fields and the target reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a subclass has already cleared the target, fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field stops the fragment from keeping the old view hierarchy reachable
    // after its view is gone. The three colour ints are primitives and are left unchanged.
    target.homeIc = null;
    target.tab1Ic = null;
    target.tab2Ic = null;
    target.tab3Ic = null;
    target.tab4Ic = null;
    target.tab5Ic = null;
    target.tab6 = null;
    target.tab7 = null;
    target.tab8 = null;
    target.tab9 = null;
    target.tab10 = null;
    target.tab11 = null;
    target.tab12 = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.applyBtn = null;
    target.mineUserImg = null;
    target.mine_order = null;
    target.mineUserImge = null;
    target.mineUserName = null;
    target.mineFollwersNum = null;
    target.mineArticleNum = null;
    target.mineTab1Point = null;
    target.mineTab2Point = null;
    target.mineTab3Point = null;
    target.mineTab4Point = null;
    target.mineTab5Point = null;
    target.scoreTxt = null;
    target.integralBtn = null;
    target.walletTxt = null;
    target.walletBtn = null;
    target.noCardLayout = null;
    target.haveCardLayout = null;
    target.ivCard = null;
    target.tvCardName = null;
    target.tvCardShangHuName = null;
    target.tvCardLabels = null;
    target.tvCardPhone = null;
    target.userLabel_1 = null;
    target.userLabel_2 = null;
    target.userLabel_3 = null;
    target.cardXian = null;
    target.jifen_tag = null;
    target.mScrollView = null;
    target.rlMine = null;
    target.mineTitle = null;
    target.mineRight = null;

    // The target is cleared last, so any repeated unbind() is caught by the null check above.
    this.target = null;
  }
}
