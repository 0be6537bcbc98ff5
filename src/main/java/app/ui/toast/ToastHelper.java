package app.ui.toast;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;

import app.util.ScreenMetrics;

public class ToastHelper {
    public static void showError(String message) {
        // Type 2 shows the error icon; every other type shows the success icon.
        showToast(2, message);
    }

    public static void showSuccess(String successMsg) {
        // String concatenation turns a null message into the text "null".
        showToast(1, "" + successMsg);
    }

    public static void showToast(int type, String msg) {
        // Gravity 17 is Gravity.CENTER.
        ToastUtils.getDefaultMaker().setGravity(17, 0, 0);
        View view_layout = ViewUtils.layoutId2View(2131494084);
        ToastUtils.getDefaultMaker().show(view_layout);
        // Stretches the root child to the full screen size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth, ScreenMetrics.getInstance().screenHeight);
        view_layout.findViewById(2131297013).setLayoutParams(params);
        TextView txtV = view_layout.findViewById(2131298084);
        ImageView imgV = view_layout.findViewById(2131298081);
        if (imgV != null) {
            if (type == 2) {
                imgV.setImageResource(2131232624);
            } else {
                imgV.setImageResource(2131232623);
            }
        }
        if (txtV != null) {
            txtV.setText(msg);
        }
    }
}
