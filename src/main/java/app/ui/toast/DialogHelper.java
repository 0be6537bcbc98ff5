/*
 * Passes the type, message and error code to DialogUtil's timed tip dialog.
 */
package app.ui.toast;

import com.pribenix.taipinghuihui.util.DialogUtil;

public class DialogHelper {
    public static void showDialog(int type, String msg, int errorCode) {
        DialogUtil.showTimedTipDialog(type, msg, errorCode);
    }
}
