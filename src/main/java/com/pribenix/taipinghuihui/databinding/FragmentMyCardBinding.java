/*
 * Exposes the imported SDK WebView as the ViewBinding root; getRoot returns the public,
 * reassignable rootView field as it stands.
 */
package com.pribenix.taipinghuihui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;

public final class FragmentMyCardBinding implements ViewBinding {
  @NonNull
  public WebView rootView;

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }
}
