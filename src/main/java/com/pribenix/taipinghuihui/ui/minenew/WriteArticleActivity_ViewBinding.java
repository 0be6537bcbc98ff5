/*
 * Binds WriteArticleActivity's four view fields from the inflated layout after the base class has
 * done its own binding. unbind clears them and then hands off to the base unbind.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sendtion.xrichtext.RichTextEditor;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity_ViewBinding;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

public class WriteArticleActivity_ViewBinding extends BaseCommActivity_ViewBinding {
  public WriteArticleActivity target;

  @UiThread
  public WriteArticleActivity_ViewBinding(WriteArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type, so each of these ids must exist in activity_write_article.
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.richTextEditor, "field 'richTextEditor'", RichTextEditor.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", YanweiTextView.class);
  }

  @Override
  public void unbind() {
    WriteArticleActivity target = this.target;
    // A second unbind throws. target is cleared first, then the activity's fields, and the base
    // class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddPic = null;
    target.richTextEditor = null;
    target.editText = null;
    target.tvRight = null;

    super.unbind();
  }
}
