/*
 * Shows the privacy consent dialog when the stored protocol flag is false or missing. checkAndShow
 * keeps the caller's callback in a static field and shows a non-cancelable dialog. Confirming the
 * dialog runs the application's initPushAgent and initTUIKit, then the stored callback.
 * openPrivacyProtocol opens the protocol page, either remote or bundled.
 */
package com.pribenix.taipinghuihui.base;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.ProvacyRedDialog;

import widget.dialog.BaseDialog;

public class PrivacyManager {
    /**
     * Static, so only the latest caller's callback is kept, and it outlives the activity that
     * passed it.
     */
    public static PrivacyCallBack callBack;

    public interface PrivacyCallBack {
        void callBack();
    }

    public static PrivacyCallBack getCallBack() {
        return callBack;
    }

    public static void checkAndShow(FragmentActivity activity, PrivacyCallBack call) {
        // A missing flag reads as false, so the dialog shows whenever nothing has stored the flag
        // as true.
        if (!SharedPreferenceUtil.getInstance().getBoolean("protocol", false)) {
            callBack = call;
            showDialog(activity);
        }
    }

    public static void openPrivacyProtocol(Context context) {
        // When connected, the remote protocol page opens; offline, the copy bundled in assets
        // loads instead.
        if (NetworkUtils.isConnected()) {
            WebViewActivity.startWebView(context, "https://privacy.example/security/?channel=ooo_PJ", "");
        } else {
            WebViewActivity.startWebView(context, "file:///android_asset/privacy-protocol.html", "");
        }
    }

    public static void showDialog(FragmentActivity activity) {
        ProvacyRedDialog provacyRedDialog = new ProvacyRedDialog(activity, new ProvacyRedDialog.OnSureListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                TaipingApplication.getInstance().initPushAgent();
                TaipingApplication.getInstance().initTUIKit();
                // Read through the static field at click time, so a later checkAndShow call
                // replaces the callback that runs here.
                if (PrivacyManager.getCallBack() != null) {
                    PrivacyManager.getCallBack().callBack();
                }
            }
        });
        // Made non-cancelable before it is shown.
        provacyRedDialog.setCancelable(false);
        provacyRedDialog.show();
    }
}
