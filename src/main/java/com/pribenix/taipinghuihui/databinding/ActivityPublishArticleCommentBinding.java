/*
 * Holds a LinearLayout root in a public non-final field, and getRoot returns whatever reference
 * has been assigned to it.
 */
package com.pribenix.taipinghuihui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPublishArticleCommentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
