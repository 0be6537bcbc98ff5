/*
 * Fills MainActivity's fields with views from the source view: the root layout, two unread-count
 * texts, two bottom navigation containers, and six lists of four views each. Each list is one of
 * two navigation bars: tabs, images and texts for the main bar, and the same with a Normal suffix
 * for the second bar. The id for rootView comes from the imported recorder library's R class.
 * Every other id is written out in full against the app's own R. No click listeners are set here,
 * so unbind only has to clear fields.
 */
package com.pribenix.taipinghuihui.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zlw.main.recorderlib.R;

/**
 * Binds MainActivity's views, under the ids its @BindView/@BindViews name (its tab clicks switch on
 * R.id.tab_1 … tab_4_normal). Every four-item list is in home, mall, msg, user order, so index 0
 * is home and index 3 is user in all six lists.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    // R.id.content resolves through the com.zlw.main.recorderlib.R import, not the app's R, so
    // renaming that id in the app's layouts alone would not change this lookup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.content, "field 'rootView'", RelativeLayout.class);
    target.mMsgUnRead = Utils.findRequiredViewAsType(source, com.pribenix.taipinghuihui.R.id.me_msg_unread, "field 'mMsgUnRead'", TextView.class);
    target.mUserMsgUnRead = Utils.findRequiredViewAsType(source, com.pribenix.taipinghuihui.R.id.user_unread_count, "field 'mUserMsgUnRead'", TextView.class);
    // Kept as a plain View with no cast, so any view type in the layout is accepted for either
    // navigation container.
    target.mMainNavView = Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.main_nav_view, "field 'mMainNavView'");
    target.mMainNormalNavView = Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.main_nav_view_normal, "field 'mMainNormalNavView'");
    // Each findRequiredView throws if its id is missing, so nothing null ever reaches
    // listFilteringNull and every list holds exactly four views. The argument order sets the
    // index: tab_1 is index 0 and tab_4 is index 3.
    target.menus = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_1, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_2, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_3, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_4, "field 'menus'"));
    // Same order as menus, so menusNormal.get(i) and menus.get(i) are the same tab position in the
    // two bars; for example index 2 is tab_3 and tab_3_normal.
    target.menusNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_1_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_2_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_3_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.tab_4_normal, "field 'menusNormal'"));
    // images, texts and their Normal lists line up by index with menus, so position i in any of
    // the six lists belongs to the same tab.
    target.images = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_1, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_2, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_3, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_4, "field 'images'"));
    target.texts = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_1, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_2, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_3, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_4, "field 'texts'"));
    target.imagesNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_1_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_2_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_3_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.image_4_normal, "field 'imagesNormal'"));
    target.textsNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_1_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_2_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_3_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.text_4_normal, "field 'textsNormal'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.activity;
    // Calling unbind twice throws, because the first call nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rootView = null;
    target.mMsgUnRead = null;
    target.mUserMsgUnRead = null;
    target.mMainNavView = null;
    target.mMainNormalNavView = null;
    target.menus = null;
    target.menusNormal = null;
    target.images = null;
    target.texts = null;
    target.imagesNormal = null;
    target.textsNormal = null;
  }
}
