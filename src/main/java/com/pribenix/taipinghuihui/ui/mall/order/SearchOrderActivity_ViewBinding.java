/*
 * Binds SearchOrderActivity to its layout after the base binding. It fills five view fields and
 * two color ints, and wires the cancel, clear-history and clear-input views to
 * onViewClickListener. The three clickable views are kept in fields so unbind can remove their
 * listeners as well as null the activity's fields, before the base unbind runs.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpBaseActivity_ViewBinding;
import com.pribenix.taipinghuihui.view.mall.FluidLayout;
import com.pribenix.taipinghuihui.widget.ContainsEmojiEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchOrderActivity_ViewBinding extends MvpBaseActivity_ViewBinding {
  public SearchOrderActivity target;

  public View cancelView;

  public View clearHistoryView;

  public View clearInputView;

  @UiThread
  public SearchOrderActivity_ViewBinding(SearchOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mContainsEmojiEditText = Utils.findRequiredViewAsType(source, R.id.et_contains_emoji, "field 'mContainsEmojiEditText'", ContainsEmojiEditText.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelBtn' and method 'onViewClickListener'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel, "field 'mCancelBtn'", TextView.class);
    cancelView = view;
    // Each listener forwards to the same onViewClickListener, which tells the views apart by id;
    // the debouncing wrapper drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'mClearHistoryBtn' and method 'onViewClickListener'");
    target.mClearHistoryBtn = Utils.castView(view, R.id.clear_history, "field 'mClearHistoryBtn'", TextView.class);
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });
    target.mFluidLayout = Utils.findRequiredViewAsType(source, R.id.fluid_layout, "field 'mFluidLayout'", FluidLayout.class);
    // The clear-input icon has no field in the activity, only the click binding, so it is looked
    // up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "method 'onViewClickListener'");
    clearInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickListener(v);
      }
    });

    // Colors are resolved through the view's context at bind time.
    Context context = source.getContext();
    target.colorRed = ContextCompat.getColor(context, R.color.title_red);
    target.colorBlack = ContextCompat.getColor(context, R.color.descriptionV3);
  }

  @Override
  public void unbind() {
    SearchOrderActivity target = this.target;
    // Throws on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainsEmojiEditText = null;
    target.mMagicIndicator = null;
    target.mCancelBtn = null;
    target.mClearHistoryBtn = null;
    target.mFluidLayout = null;

    // Clearing the listeners stops the retained views from calling into the released activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    clearInputView.setOnClickListener(null);
    clearInputView = null;

    super.unbind();
  }
}
