/*
 * Binds each of the eight @BindView fields of MallOtherFragment to its view in the fragment's
 * layout, and sets them back to null on unbind.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.rfrecyclerview.AnimRFRecyclerView;

public class MallOtherFragment_ViewBinding implements Unbinder {
  public MallOtherFragment fragment;

  @UiThread
  public MallOtherFragment_ViewBinding(MallOtherFragment fragment, View source) {
    this.fragment = fragment;

    fragment.allbtn = Utils.findRequiredViewAsType(source, R.id.allbtn, "field 'allbtn'", TextView.class);
    fragment.newbtn = Utils.findRequiredViewAsType(source, R.id.newbtn, "field 'newbtn'", TextView.class);
    fragment.pricebtn1 = Utils.findRequiredViewAsType(source, R.id.pricebtn1, "field 'pricebtn1'", TextView.class);
    fragment.pricebtn2 = Utils.findRequiredViewAsType(source, R.id.pricebtn2, "field 'pricebtn2'", YanweiTextView.class);
    fragment.pricebtn3 = Utils.findRequiredViewAsType(source, R.id.pricebtn3, "field 'pricebtn3'", YanweiTextView.class);
    fragment.ricebtn = Utils.findRequiredViewAsType(source, R.id.ricebtn, "field 'ricebtn'", LinearLayout.class);
    fragment.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", AnimRFRecyclerView.class);
    fragment.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one cleared the fragment reference. After unbind,
    // all eight fields are null, so the fragment must not touch its views.
    MallOtherFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.allbtn = null;
    fragment.newbtn = null;
    fragment.pricebtn1 = null;
    fragment.pricebtn2 = null;
    fragment.pricebtn3 = null;
    fragment.ricebtn = null;
    fragment.recycler = null;
    fragment.fabTop = null;
  }
}
