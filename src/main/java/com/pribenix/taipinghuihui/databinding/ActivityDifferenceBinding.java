/*
 * Binds the activity_difference layout, a LinearLayout root with title views and price text views.
 * inflate creates the tree from R.layout.activity_difference and hands it to bind. bind looks up
 * seven views by id in a fixed order and passes them to the constructor. The first view that
 * cannot be found ends the lookup and is named in a NullPointerException.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pribenix.taipinghuihui.R;

public final class ActivityDifferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityDifferenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleBack, @NonNull TextView titleContent, @NonNull TextView titleRight,
      @NonNull TextView tvApplyDifference, @NonNull TextView tvNormalPriceDecimal,
      @NonNull TextView tvNormalPriceInteger, @NonNull TextView tvNormalPricePoint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling inflate without a parent yields a detached root whose layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding to it happens after
    // inflation. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_difference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDifferenceBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported when that view is absent.
    int id;
    String missingId;
    missingId: {
      // Lookup order is title_back, title_content and title_right, then the four tv views. This
      // order decides which name is reported when several views are absent.
      id = R.id.title_back;
      missingId = "titleBack";
      ImageView titleBack = rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_content;
      missingId = "titleContent";
      TextView titleContent = rootView.findViewById(id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_right;
      missingId = "titleRight";
      TextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tvApplyDifference;
      missingId = "tvApplyDifference";
      TextView tvApplyDifference = rootView.findViewById(id);
      if (tvApplyDifference == null) {
        break missingId;
      }

      // These ids match their reported names exactly, unlike the title ids, whose snake_case forms
      // are reported in camel case.
      id = R.id.tvNormalPriceDecimal;
      missingId = "tvNormalPriceDecimal";
      TextView tvNormalPriceDecimal = rootView.findViewById(id);
      if (tvNormalPriceDecimal == null) {
        break missingId;
      }

      id = R.id.tvNormalPriceInteger;
      missingId = "tvNormalPriceInteger";
      TextView tvNormalPriceInteger = rootView.findViewById(id);
      if (tvNormalPriceInteger == null) {
        break missingId;
      }

      id = R.id.tvNormalPricePoint;
      missingId = "tvNormalPricePoint";
      TextView tvNormalPricePoint = rootView.findViewById(id);
      if (tvNormalPricePoint == null) {
        break missingId;
      }

      // Runs only after all seven views are found. The cast requires rootView to be the layout's
      // LinearLayout root.
      return new ActivityDifferenceBinding((LinearLayout) rootView, titleBack, titleContent,
          titleRight, tvApplyDifference, tvNormalPriceDecimal, tvNormalPriceInteger,
          tvNormalPricePoint);
    }
    // For example, with tvNormalPriceInteger absent, the five earlier lookups pass and the message
    // ends in tvNormalPriceInteger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
