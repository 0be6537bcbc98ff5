/*
 * Adds a long-press handler to a web view that offers to save a pressed image through
 * SavePhotoAlbumDialog. Two overloads apply the same logic to the platform WebView and to the
 * com.tencent.smtt.sdk WebView class.
 */
package app.util;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.pribenix.taipinghuihui.view.dialog.SavePhotoAlbumDialog;

import com.blankj.utilcode.util.ActivityUtils;

public class WebViewUtil {
    public static void setImageLongClick(WebView webView) {
        webView.setOnLongClickListener((v) -> {
            WebView.HitTestResult result = webView.getHitTestResult();
            // Returning false leaves the long press to default handling for null results, unknown
            // targets and any non-image type.
            if (result == null) {
                return false;
            }

            int type = result.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }

            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                // 获取图片的路径
                String saveImgUrl = result.getExtra();
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    SavePhotoAlbumDialog dialog = SavePhotoAlbumDialog.newInstance(saveImgUrl);
                    // The dialog opens on the current top activity, which must be a
                    // FragmentActivity for the cast.
                    dialog.showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                }
                // Image presses are consumed even when the URL is empty, so no default menu
                // appears.
                return true;
            }
            return false;
        });
    }

    public static void setImageLongClick(com.tencent.smtt.sdk.WebView webView) {
        webView.setOnLongClickListener((v) -> {
            com.tencent.smtt.sdk.WebView.HitTestResult result = webView.getHitTestResult();
            if (result == null) {
                return false;
            }

            int type = result.getType();
            if (type == com.tencent.smtt.sdk.WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }

            // Same flow as the platform overload, with this class's own hit-test types.
            if (type == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE) {
                // 获取图片的路径
                String saveImgUrl = result.getExtra();
                if (!TextUtils.isEmpty(saveImgUrl)) {
                    SavePhotoAlbumDialog dialog = SavePhotoAlbumDialog.newInstance(saveImgUrl);
                    dialog.showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                }
                return true;
            }
            return false;
        });
    }
}
