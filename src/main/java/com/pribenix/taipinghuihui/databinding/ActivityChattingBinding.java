/*
 * Binds the activity_chatting layout to a typed object. The inflate methods build the view tree
 * and pass it to bind. bind looks up the ChatLayout by id and wraps it, together with the
 * ConstraintLayout root, in a binding whose fields are final. When that lookup returns null, bind
 * throws a NullPointerException that names the absent view.
 */
package com.pribenix.taipinghuihui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.pribenix.taipinghuihui.R;

public final class ActivityChattingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  public ActivityChattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatLayout chatLayout) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root, so adding it afterwards is what gives
    // attachToParent its effect. When the flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chatting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChattingBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last; it is reported when that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.chatLayout;
      missingId = "chatLayout";
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // bind expects the layout's own ConstraintLayout root; passing any other view type makes
      // this cast throw ClassCastException.
      return new ActivityChattingBinding((ConstraintLayout) rootView, chatLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
