/*
 * Shows short toasts: plain text, a bottom-positioned custom view, or a claim-success card. The
 * plain variants go through ToastUtils or the platform Toast with the application context. The
 * custom ones inflate a layout and show it as the toast view.
 */
package app.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;


public class ToastUtil2 {

    public static void showToast(int msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }

    public static void showToastText(String msg) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(TaipingApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showBottomToast(CharSequence msg) {
        // Inflates the layout as the toast view and shows it with its own maker, so the bottom
        // gravity does not affect other toasts.
        View view = ViewUtils.layoutId2View(R.layout.view_bottom_toast);
        TextView messageTv = view.findViewById(R.id.message);
        messageTv.setText(msg);
        // Offsets the toast 75 dp up from the bottom edge.
        ToastUtils.make().setGravity(Gravity.BOTTOM, 0, DensityUtils.dpToPx(TaipingApplication.getAppContext(), 75)).show(view);
    }

    public static void showClaimSuccessToast(String msg) {
        // Sets centre gravity on the shared default maker, which then shows the view. The icon,
        // text and size are filled in afterwards on the same view object.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        View view = ViewUtils.layoutId2View(R.layout.view_claim_success_toast);
        ToastUtils.getDefaultMaker().show(view);
        ImageView icon = view.findViewById(R.id.icon);
        TextView message = view.findViewById(R.id.message);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = view.findViewById(R.id.coupon_layout);

        params.height = DensityUtils.dpToPx(102);
        // The card keeps a 2.5:1 ratio, so at density 3 it is 306 px tall and 765 px wide.
        params.width = (int) (params.height * 2.5);
        linearLayout.setLayoutParams(params);
        // Empty text selects the success icon and the fixed success message; otherwise the other
        // icon shows the given text.
        if (!TextUtils.isEmpty(msg)) {
            icon.setImageResource(R.drawable.icon_toast_know);
            message.setText(msg);
        } else {
            icon.setImageResource(R.drawable.icon_toast_success);
            message.setText("领取成功！");
        }
    }
}
