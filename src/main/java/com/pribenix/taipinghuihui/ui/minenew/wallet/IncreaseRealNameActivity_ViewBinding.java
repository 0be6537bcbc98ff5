/*
 * Binds IncreaseRealNameActivity's views by id and wires its click targets. Two EditTexts, two
 * ImageViews for the card sides, two RelativeLayouts, one more ImageView and a title TextView are
 * assigned straight to activity fields. Six views (card select row, both upload areas, both delete
 * icons and the next button) send clicks to onSubmitClick with the tapped view, so that method
 * must tell them apart by id; the real-name item calls onRealNameClick with no argument. Every
 * clickable view is also kept here so unbind can detach its listener after clearing the activity
 * fields.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;

public class IncreaseRealNameActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public IncreaseRealNameActivity target;

  /**
   * The following seven fields are kept only to remove their click listeners in unbind.
   */
  public View viewSelectLayout;

  public View viewMainFaceUpload;

  public View viewBackFaceUpload;

  public View viewMainFaceDel;

  public View viewBackFaceDel;

  public View viewNext;

  public View viewRealName;

  @UiThread
  public IncreaseRealNameActivity_ViewBinding(final IncreaseRealNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Field names are used as they stand: mRealNameTv and mCardTv are EditTexts bound to
    // login_name_et and card_et.
    target.mRealNameTv = Utils.findRequiredViewAsType(source, R.id.login_name_et, "field 'mRealNameTv'", EditText.class);
    target.mCardTv = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'mCardTv'", EditText.class);
    // This view is stored on the activity as selectLayout and also sends its clicks to
    // onSubmitClick.
    view = Utils.findRequiredView(source, R.id.layout_select_card, "field 'selectLayout' and method 'onSubmitClick'");
    target.selectLayout = Utils.castView(view, R.id.layout_select_card, "field 'selectLayout'", LinearLayout.class);
    viewSelectLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    // The upload areas for both card sides share the onSubmitClick handler with the delete icons
    // below.
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'mainFaceUpload' and method 'onSubmitClick'");
    target.mainFaceUpload = Utils.castView(view, R.id.layout_main, "field 'mainFaceUpload'", LinearLayout.class);
    viewMainFaceUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contrary, "field 'backFaceUpload' and method 'onSubmitClick'");
    target.backFaceUpload = Utils.castView(view, R.id.layout_contrary, "field 'backFaceUpload'", LinearLayout.class);
    viewBackFaceUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.mainFaceImg = Utils.findRequiredViewAsType(source, R.id.front_img, "field 'mainFaceImg'", ImageView.class);
    // Tapping the front delete icon also goes to onSubmitClick, told apart from the upload area
    // only by view id.
    view = Utils.findRequiredView(source, R.id.front_del, "field 'mainFaceDel' and method 'onSubmitClick'");
    target.mainFaceDel = Utils.castView(view, R.id.front_del, "field 'mainFaceDel'", ImageView.class);
    viewMainFaceDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.backFaceImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backFaceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_del, "field 'backFaceDel' and method 'onSubmitClick'");
    target.backFaceDel = Utils.castView(view, R.id.back_del, "field 'backFaceDel'", ImageView.class);
    viewBackFaceDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    target.mCardLayout = Utils.findRequiredViewAsType(source, R.id.front_layout, "field 'mCardLayout'", RelativeLayout.class);
    target.mCardLayout2 = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'mCardLayout2'", RelativeLayout.class);
    // mCardLayout3 is bound as an ImageView, not as a layout; a view of another type under
    // card_img would make the lookup throw.
    target.mCardLayout3 = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'mCardLayout3'", ImageView.class);
    target.mIdCardTitle = Utils.findRequiredViewAsType(source, R.id.id_card_title, "field 'mIdCardTitle'", TextView.class);
    // The next button is not stored on the activity; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onSubmitClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_real_name, "method 'onRealNameClick'");
    viewRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onRealNameClick receives no view.
        target.onRealNameClick();
      }
    });
  }

  @Override
  public void unbind() {
    IncreaseRealNameActivity target = this.target;
    // A second unbind call throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealNameTv = null;
    target.mCardTv = null;
    target.selectLayout = null;
    target.mainFaceUpload = null;
    target.backFaceUpload = null;
    target.mainFaceImg = null;
    target.mainFaceDel = null;
    target.backFaceImg = null;
    target.backFaceDel = null;
    target.mCardLayout = null;
    target.mCardLayout2 = null;
    target.mCardLayout3 = null;
    target.mIdCardTitle = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    viewSelectLayout.setOnClickListener(null);
    viewSelectLayout = null;
    viewMainFaceUpload.setOnClickListener(null);
    viewMainFaceUpload = null;
    viewBackFaceUpload.setOnClickListener(null);
    viewBackFaceUpload = null;
    viewMainFaceDel.setOnClickListener(null);
    viewMainFaceDel = null;
    viewBackFaceDel.setOnClickListener(null);
    viewBackFaceDel = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRealName.setOnClickListener(null);
    viewRealName = null;

    // The parent's unbind runs last, after this class has released its own bindings.
    super.unbind();
  }
}
