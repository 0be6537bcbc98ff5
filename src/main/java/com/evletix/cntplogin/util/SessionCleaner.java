/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the
 * previous one, and clear both dismisses it and drops the reference.
 */
package com.evletix.cntplogin.util;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

/**
 * 请求进行中的等待框：请求开始时显示，结束、失败或返回时关闭.
 */
public class SessionCleaner {

	private static ProgressDialog progress;

	/**
	 * Accepts an Activity or an AndroidX Fragment. Any other owner, a fragment not attached to an
	 * activity, or a finishing activity returns null and shows nothing.
	 */
	public static ProgressDialog showProgress(Object owner) {
		Activity activity = null;
		if (owner instanceof Activity) {
			activity = (Activity) owner;
		} else if (owner instanceof Fragment) {
			activity = ((Fragment) owner).getActivity();
		}
		if (activity == null || activity.isFinishing()) {
			return null;
		}
		dismissProgress();
		progress = new ProgressDialog(activity);
		progress.setMessage("请稍候...");
		progress.show();
		return progress;
	}

	public static void dismissProgress() {
		if (progress != null && progress.isShowing()) {
			try {
				progress.dismiss();
			} catch (IllegalArgumentException e) {
				Logger2.debug("dismissProgress: " + e.getMessage());
			}
		}
	}

	public static void clear() {
		dismissProgress();
		progress = null;
	}
}
