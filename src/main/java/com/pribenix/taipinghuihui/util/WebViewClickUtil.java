/*
 * Installs a long-press handler on a platform WebView or on a Tencent X5 WebView, with the same
 * logic in both overloads. The handler reads the hit-test result, and for an image press with a
 * non-empty URL it opens SavePhotoAlbumDialog on the current top activity. Returning true consumes
 * the press, while false lets the web view handle other targets as usual.
 */
package com.pribenix.taipinghuihui.util;

import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pribenix.taipinghuihui.view.dialog.SavePhotoAlbumDialog;

public class WebViewClickUtil {
    /**
     * webview长按
     *
     * @param mWebView WebView
     */
    public static void webViewLongClick(WebView mWebView) {
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            // UNKNOWN_TYPE means no recognised element was pressed, so the default handling goes
            // on.
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }

            // 如果是图片类型
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                // 获取图片的路径
                String saveImgUrl = result.getExtra();
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    // 弹出保存图片的对话框
                    SavePhotoAlbumDialog.newInstance(saveImgUrl).showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                }
                // Image hits return true even when the URL is empty, so the default long-press
                // handling is suppressed for them.
                return true;
            }
            return false;
        });
    }

    /**
     * x5 webview长按
     *
     * @param mWebView com.tencent.smtt.sdk.WebView
     */
    public static void webViewLongClick(com.tencent.smtt.sdk.WebView mWebView) {
        // Same flow as the platform overload, using the X5 SDK's own result class and type
        // constants.
        mWebView.setOnLongClickListener(v -> {
            com.tencent.smtt.sdk.WebView.HitTestResult result = mWebView.getHitTestResult();
            if (null == result) {
                return false;
            }
            int type = result.getType();
            if (type == com.tencent.smtt.sdk.WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }

            // 如果是图片类型
            if (type == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE) {
                // 获取图片的路径
                String saveImgUrl = result.getExtra();
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    // 弹出保存图片的对话框
                    SavePhotoAlbumDialog.newInstance(saveImgUrl).showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                }
                return true;
            }
            return false;
        });
    }
}
