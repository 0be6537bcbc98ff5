/*
 * Builds, shows and returns a loading dialog whose only content is one icon-font text view,
 * centered and sized to wrap its content. A separate method closes such a dialog only if it is
 * still showing. Callers keep the returned Dialog and later pass it to dismissLoading.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.util.LogUtils2;

public class LoadingDialog2 {
    /**
     * 得到自定义的progressDialog
     */

    public static Dialog createLoadingDialog(Context context) {
        // 实例化iconfont
        YanweiTextView textView = new YanweiTextView(context);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setText("\ue6a6");
        SpinKitView spinkitView = new SpinKitView(context);
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        // Touches outside the dialog do not close it, so only the back key can cancel it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度

        window.setGravity(Gravity.CENTER);
        // The wrap-content width and height take effect only once the modified attributes are
        // written back to the window here.
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.LoadingDialogAnim);
        // The dialog is already showing when returned, so callers only need to keep the handle for
        // dismissal.
        loadingDialog.show();

        return loadingDialog;
    }

    /**
     * 关闭dialog
     */
    public static void dismissLoading(Dialog loadingDialog) {
        // A null dialog, or one that is no longer showing, is skipped, so repeated calls do
        // nothing extra.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                LogUtils2.logDebug("这里调用了几次");
                loadingDialog.dismiss();
            }
        }
    }
}
