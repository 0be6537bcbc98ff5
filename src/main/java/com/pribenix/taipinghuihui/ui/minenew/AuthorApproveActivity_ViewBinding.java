/*
 * Connects the author approval screen's fields to the views of its inflated layout, then releases
 * them again. The constructor looks up each view by resource id under the given source view and
 * writes it into the matching field of the target activity. It fails with an exception that names
 * the field when a view is absent or has another type. unbind reverses this by nulling each field
 * the constructor set. It can run only once per binding, because it clears its own target
 * reference first and treats a null target as already unbound.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so the owner can keep this object and release every bound view through that
 * interface when the screen is torn down.
 */
public class AuthorApproveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it stays set from construction until unbind, and its null
   * value is what marks the binding as cleared.
   */
  public AuthorApproveActivity target;

  /**
   * Runs on the main thread because it reads the view hierarchy; every id below is searched under
   * source, so each one must exist in that hierarchy or construction stops with an exception.
   */
  @UiThread
  public AuthorApproveActivity_ViewBinding(AuthorApproveActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the exception raised for a missing or
    // mismatched view; the class argument is the type the view is cast to, so the layout view must
    // be that type or a subclass of it.
    target.backbtn = Utils.findRequiredViewAsType(source, R.id.backbtn, "field 'backbtn'", YanweiTextView.class);
    target.authorImgAdd = Utils.findRequiredViewAsType(source, R.id.author_img_add, "field 'authorImgAdd'", YanweiTextView.class);
    target.bodyGo = Utils.findRequiredViewAsType(source, R.id.body_go, "field 'bodyGo'", YanweiTextView.class);
    target.authorIdeAdd1 = Utils.findRequiredViewAsType(source, R.id.author_ide_add1, "field 'authorIdeAdd1'", YanweiTextView.class);
    target.authorIdeAdd2 = Utils.findRequiredViewAsType(source, R.id.author_ide_add2, "field 'authorIdeAdd2'", YanweiTextView.class);
    target.areaGo = Utils.findRequiredViewAsType(source, R.id.area_go, "field 'areaGo'", YanweiTextView.class);
    target.columnGo = Utils.findRequiredViewAsType(source, R.id.column_go, "field 'columnGo'", YanweiTextView.class);
    target.sexGo = Utils.findRequiredViewAsType(source, R.id.sex_go, "field 'sexGo'", YanweiTextView.class);
    // Editable inputs are bound as EditText, while display-only labels such as bodyTxt, areaTxt
    // and columnTxt are bound as plain TextView, so only the former should be read as user input.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", EditText.class);
    target.authorImg = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'authorImg'", CircleImageView.class);
    target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.signature_txt, "field 'signatureTxt'", EditText.class);
    target.bodyTxt = Utils.findRequiredViewAsType(source, R.id.body_txt, "field 'bodyTxt'", TextView.class);
    // Rows such as body, area, column and sex are bound as RelativeLayout containers, separate
    // from the text views bound beside them, so a click handler and a text update target different
    // fields.
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.ideName = Utils.findRequiredViewAsType(source, R.id.ide_name, "field 'ideName'", EditText.class);
    target.ideImg1 = Utils.findRequiredViewAsType(source, R.id.ide_img1, "field 'ideImg1'", ImageView.class);
    target.ideAdd1 = Utils.findRequiredViewAsType(source, R.id.ide_add1, "field 'ideAdd1'", LinearLayout.class);
    target.ideImg2 = Utils.findRequiredViewAsType(source, R.id.ide_img2, "field 'ideImg2'", ImageView.class);
    target.ideAdd2 = Utils.findRequiredViewAsType(source, R.id.ide_add2, "field 'ideAdd2'", LinearLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", EditText.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", RelativeLayout.class);
    target.columnTxt = Utils.findRequiredViewAsType(source, R.id.column_txt, "field 'columnTxt'", TextView.class);
    target.column = Utils.findRequiredViewAsType(source, R.id.column, "field 'column'", RelativeLayout.class);
    target.sexTxt = Utils.findRequiredViewAsType(source, R.id.sex_txt, "field 'sexTxt'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RelativeLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.headerAdd = Utils.findRequiredViewAsType(source, R.id.header_add, "field 'headerAdd'", RelativeLayout.class);
    target.ide1 = Utils.findRequiredViewAsType(source, R.id.ide1, "field 'ide1'", RelativeLayout.class);
    target.ide2 = Utils.findRequiredViewAsType(source, R.id.ide2, "field 'ide2'", RelativeLayout.class);
    target.ide1_ = Utils.findRequiredViewAsType(source, R.id.ide1_, "field 'ide1_'", RelativeLayout.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeBtn'", YanweiTextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    target.agreeBtnTxt = Utils.findRequiredViewAsType(source, R.id.agree_btn_txt, "field 'agreeBtnTxt'", TextView.class);
    target.delete1 = Utils.findRequiredViewAsType(source, R.id.delete1, "field 'delete1'", YanweiTextView.class);
    target.delete2 = Utils.findRequiredViewAsType(source, R.id.delete2, "field 'delete2'", YanweiTextView.class);
    // bodyGeren and bodyJigou are both looked up without condition, so the layout must contain
    // both panels or binding fails.
    target.bodyGeren = Utils.findRequiredViewAsType(source, R.id.body_geren, "field 'bodyGeren'", LinearLayout.class);
    target.bodyJigou = Utils.findRequiredViewAsType(source, R.id.body_jigou, "field 'bodyJigou'", LinearLayout.class);
    // Fields ending in an underscore come from ids that also end in an underscore; they are
    // distinct views from their unsuffixed counterparts, so each pair needs two separate ids in
    // the layout.
    target.delete1_ = Utils.findRequiredViewAsType(source, R.id.delete1_, "field 'delete1_'", YanweiTextView.class);
    target.authorIdeAdd1_ = Utils.findRequiredViewAsType(source, R.id.author_ide_add1_, "field 'authorIdeAdd1_'", YanweiTextView.class);
    target.phoneTxt_ = Utils.findRequiredViewAsType(source, R.id.phone_txt_, "field 'phoneTxt_'", EditText.class);
    target.emailTxt_ = Utils.findRequiredViewAsType(source, R.id.email_txt_, "field 'emailTxt_'", EditText.class);
    target.ideImg1_ = Utils.findRequiredViewAsType(source, R.id.ide_img1_, "field 'ideImg1_'", ImageView.class);
    target.ideAdd1_ = Utils.findRequiredViewAsType(source, R.id.ide_add1_, "field 'ideAdd1_'", LinearLayout.class);
    target.personTxt_ = Utils.findRequiredViewAsType(source, R.id.person_txt_, "field 'personTxt_'", EditText.class);
    target.ideName_ = Utils.findRequiredViewAsType(source, R.id.ide_name_, "field 'ideName_'", EditText.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the activity's
   * fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    AuthorApproveActivity target = this.target;
    // A second call finds the null left by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means the binding no longer holds the activity
    // once unbind returns.
    this.target = null;

    // Nulling each view field lets the views be garbage collected while the activity object may
    // live on, and later access fails fast with a NullPointerException instead of touching a
    // detached hierarchy.
    target.backbtn = null;
    target.authorImgAdd = null;
    target.bodyGo = null;
    target.authorIdeAdd1 = null;
    target.authorIdeAdd2 = null;
    target.areaGo = null;
    target.columnGo = null;
    target.sexGo = null;
    target.nameTxt = null;
    target.authorImg = null;
    target.signatureTxt = null;
    target.bodyTxt = null;
    target.body = null;
    target.ideName = null;
    target.ideImg1 = null;
    target.ideAdd1 = null;
    target.ideImg2 = null;
    target.ideAdd2 = null;
    target.phoneTxt = null;
    target.emailTxt = null;
    target.areaTxt = null;
    target.area = null;
    target.columnTxt = null;
    target.column = null;
    target.sexTxt = null;
    target.sex = null;
    target.submitBtn = null;
    target.headerAdd = null;
    target.ide1 = null;
    target.ide2 = null;
    target.ide1_ = null;
    target.agreeBtn = null;
    target.agreement = null;
    target.agreeBtnTxt = null;
    target.delete1 = null;
    target.delete2 = null;
    target.bodyGeren = null;
    target.bodyJigou = null;
    target.delete1_ = null;
    target.authorIdeAdd1_ = null;
    target.phoneTxt_ = null;
    target.emailTxt_ = null;
    target.ideImg1_ = null;
    target.ideAdd1_ = null;
    target.personTxt_ = null;
    target.ideName_ = null;
  }
}
