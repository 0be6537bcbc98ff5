/*
 * Implements ViewBinding with a RelativeLayout root type; getRoot returns the public rootView
 * field as it currently stands, without any checks.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
