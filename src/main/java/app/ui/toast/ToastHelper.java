/*
 * Shows a centered toast from a custom layout, with an icon that marks failure or success and the
 * message text beneath it. showError uses type 2 and showSuccess uses type 1. Any type other than
 * 2 gets the success icon.
 */
package app.ui.toast;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import app.util.ScreenMetrics;
import com.pribenix.taipinghuihui.R;

public class ToastHelper {
    public static void showError(String message) {
        showToast(2, message);
    }

    public static void showSuccess(String successMsg) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        showToast(1, "" + successMsg);
    }

    public static void showToast(int type, String msg) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view_layout = ViewUtils.layoutId2View(R.layout.layout_toast);
        ToastUtils.getDefaultMaker().show(view_layout);
        // The toast root is sized to the full screen width and height taken from ScreenMetrics.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth, ScreenMetrics.getInstance().screenHeight);
        view_layout.findViewById(R.id.toast_root).setLayoutParams(params);
        TextView txtV = view_layout.findViewById(R.id.txt_v);
        ImageView imgV = view_layout.findViewById(R.id.img_v);
        // A missing icon or text view is skipped, so a layout without one of them still shows
        // without crashing.
        if (imgV != null) {
            if (type == 2) {
                imgV.setImageResource(R.drawable.ic_toast_fail);
            } else {
                imgV.setImageResource(R.drawable.ic_toast_success);
            }
        }
        if (txtV != null) {
            txtV.setText(msg);
        }
    }
}
