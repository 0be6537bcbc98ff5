/*
 * Exposes the app's MultipleStatusView from util.system as the ViewBinding root; getRoot returns
 * whatever the public, non-final rootView field currently holds.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.util.system.MultipleStatusView;

public final class FragmentOrderApprovalChildBinding implements ViewBinding {
  @NonNull
  public MultipleStatusView rootView;

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }
}
