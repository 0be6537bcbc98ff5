package com.pribenix.taipinghuihui.ui.loginnew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class QuickLoginFragment_ViewBinding implements Unbinder {
  public QuickLoginFragment target;

  @UiThread
  public QuickLoginFragment_ViewBinding(QuickLoginFragment target, View source) {
    this.target = target;

    // Each findRequired lookup throws when the view is absent or of another type, so a layout
    // change fails here at bind time.
    target.editPhone = Utils.findRequiredViewAsType(source, 2131297160, "field 'editPhone'", EditText.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, 2131298865, "field 'nextBtn'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, 2131296885, "field 'clearBtn'", YanweiTextView.class);
    target.rlAllHint = Utils.findRequiredView(source, 2131299237, "field 'rlAllHint'");
    target.nextGrey = ContextCompat.getColor(source.getContext(), 2131100239);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // nextGrey is a primitive and is left as it was.
    target.editPhone = null;
    target.nextBtn = null;
    target.clearBtn = null;
    target.rlAllHint = null;
  }
}
