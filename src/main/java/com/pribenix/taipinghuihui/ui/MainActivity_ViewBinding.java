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
 * Binds MainActivity's views. Every four-item list is in home, mall, msg, user order, so index 0
 * is home and index 3 is user in all six lists.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity activity;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.activity = target;

    // R.id.content is read from the imported com.zlw.main.recorderlib.R. Every other id here is
    // qualified with the app's own R, so changing that import changes which id this line resolves.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.content, "field 'rootView'", RelativeLayout.class);
    target.mMsgUnRead = Utils.findRequiredViewAsType(source, com.pribenix.taipinghuihui.R.id.mMsgUnRead, "field 'mMsgUnRead'", TextView.class);
    target.mUserMsgUnRead = Utils.findRequiredViewAsType(source, com.pribenix.taipinghuihui.R.id.mUserMsgUnRead, "field 'mUserMsgUnRead'", TextView.class);
    target.mMainNavView = Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.mMainNavView, "field 'mMainNavView'");
    target.mMainNormalNavView = Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.mMainNormalNavView, "field 'mMainNormalNavView'");
    // findRequiredView throws when an id is missing, so the null filter never removes an entry.
    // Each list always holds exactly four views.
    target.menus = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg, "field 'menus'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user, "field 'menus'"));
    // Mirrors menus with the *_normal ids, in the same tab order. Index i still refers to the same
    // tab as in menus.
    target.menusNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg_normal, "field 'menusNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user_normal, "field 'menusNormal'"));
    target.images = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home_image, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall_image, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg_image, "field 'images'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user_image, "field 'images'"));
    target.texts = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home_text, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall_text, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg_text, "field 'texts'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user_text, "field 'texts'"));
    // imagesNormal and textsNormal line up index by index with images and texts above.
    target.imagesNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home_image_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall_image_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg_image_normal, "field 'imagesNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user_image_normal, "field 'imagesNormal'"));
    target.textsNormal = Utils.listFilteringNull(
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_home_text_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_mall_text_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_msg_text_normal, "field 'textsNormal'"),
        Utils.findRequiredView(source, com.pribenix.taipinghuihui.R.id.menu_user_text_normal, "field 'textsNormal'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.activity;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.rootView = null;
    target.mMsgUnRead = null;
    target.mUserMsgUnRead = null;
    target.mMainNavView = null;
    target.mMainNormalNavView = null;
    // The lists are dropped whole, and the views inside them are left unchanged.
    target.menus = null;
    target.menusNormal = null;
    target.images = null;
    target.texts = null;
    target.imagesNormal = null;
    target.textsNormal = null;
  }
}
