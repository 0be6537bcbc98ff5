/*
 * Shows a simple alert dialog with a title, a message and one confirm button.
 */
package com.evletix.cntplogin.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示对话框.
 */
public class DialogUtils {

	public static void showDialog(Activity activity, String title, String message) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		show(activity, title, message);
	}

	/**
	 * A null listener makes the confirm button just close the dialog; the shown dialog is returned
	 * so the caller can dismiss it.
	 */
	public static AlertDialog show(Context context, String title, String message) {
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("确定", null)
				.show();
	}
}
