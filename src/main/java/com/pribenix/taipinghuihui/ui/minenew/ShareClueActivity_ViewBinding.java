/*
 * Looks up ShareClueActivity's pager and indicator by id, and reads its two colors from the
 * resources of the source view's context, after the base binding has bound its own part. unbind
 * nulls only the two views, leaving the int color fields as they are, and then lets the base
 * binding finish.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShareClueActivity_ViewBinding extends BaseWithEmptyActivity_ViewBinding {
  public ShareClueActivity target;

  @UiThread
  public ShareClueActivity_ViewBinding(ShareClueActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    // ContextCompat.getColor returns a resolved ARGB int. The color fields therefore hold plain
    // values rather than references, which is why unbind does not clear them.
    Context context = source.getContext();
    target.colorBlack = ContextCompat.getColor(context, R.color.colorBlack);
    target.colorBlue = ContextCompat.getColor(context, R.color.colorBlue);
  }

  @Override
  public void unbind() {
    ShareClueActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;

    // Called after the subclass fields are nulled, so the base binding releases its fields last.
    super.unbind();
  }
}
