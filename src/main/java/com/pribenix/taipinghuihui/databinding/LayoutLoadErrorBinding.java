/*
 * Wraps an inflated error and empty-state layout so callers reach its views through fields instead
 * of repeated lookups. The static bind checks the given root for seven child ids in a fixed order
 * and stops at the first one that is absent. When all seven are present, it passes them to the
 * constructor, which maps them onto the public fields. getRoot returns the same root that was
 * passed to bind.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.BoldTextView;

public final class LayoutLoadErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout emptyMessageLayout;

  @NonNull
  public final BoldTextView errorTitle;

  @NonNull
  public final TextView retryView;

  /** The root and the retry button again, under the names the goods-detail screen reads. */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorActionText;

  /**
   * Takes every view that bind looks up, but keeps only the six passed to the fields below (two of
   * them under a second name as well).
   */
  public LayoutLoadErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull BoldTextView titleContent, @NonNull ImageView errorImage,
      @NonNull LinearLayout emptyMessageLayout, @NonNull TextView title,
      @NonNull BoldTextView errorMessage, @NonNull TextView tryAgainButton) {
    this.rootView = rootView;
    // backView is the errorTitleBack image, which arrives under the parameter name backButton.
    this.backView = backButton;
    this.errorImage = errorImage;
    this.emptyMessageLayout = emptyMessageLayout;
    // errorTitle holds the view found under tvErrorMsg, not the one found under errorTitleContent.
    this.errorTitle = errorMessage;
    // retryView and errorActionText end up as the same tvTryAgain TextView, so a listener or text
    // set through one field is seen through the other.
    this.retryView = tryAgainButton;
    this.errorLayout = rootView;
    this.errorActionText = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is named in the exception.
    String missingId;
    // Any failed lookup breaks out of this labelled block to the throw below, so only a complete
    // set of seven views reaches the return inside it.
    missing: {
      missingId = "errorTitleBack";
      ImageView backButton = rootView.findViewById(R.id.errorTitleBack);
      if (backButton == null) {
        break missing;
      }

      missingId = "errorTitleContent";
      BoldTextView titleContent = rootView.findViewById(R.id.errorTitleContent);
      if (titleContent == null) {
        break missing;
      }

      missingId = "ivError";
      ImageView errorImage = rootView.findViewById(R.id.ivError);
      if (errorImage == null) {
        break missing;
      }

      missingId = "llEmptyMessage";
      LinearLayout emptyMessageLayout = rootView.findViewById(R.id.llEmptyMessage);
      if (emptyMessageLayout == null) {
        break missing;
      }

      missingId = "titleRight";
      TextView title = rootView.findViewById(R.id.titleRight);
      if (title == null) {
        break missing;
      }

      missingId = "tvErrorMsg";
      BoldTextView errorMessage = rootView.findViewById(R.id.tvErrorMsg);
      if (errorMessage == null) {
        break missing;
      }

      missingId = "tvTryAgain";
      TextView tryAgainButton = rootView.findViewById(R.id.tvTryAgain);
      if (tryAgainButton == null) {
        break missing;
      }

      // The root itself is cast here, after every child was found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      return new LayoutLoadErrorBinding((LinearLayout) rootView, backButton, titleContent,
          errorImage, emptyMessageLayout, title, errorMessage, tryAgainButton);
    }
    // missingId names the lookup that failed. For example, a layout with the first six ids but no
    // tvTryAgain gives "Missing required view with ID: tvTryAgain". If several ids are absent,
    // only the earliest in order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
