/*
 * Forwards type, tips and i unchanged to DialogUtil.showTimedTipDialog.
 */
package com.pribenix.taipinghuihui.util.toast;

import com.pribenix.taipinghuihui.util.DialogUtil;

public class ToastUtils {
    public static void showToastInCenter(int type, String tips, int i) {
        DialogUtil.showTimedTipDialog(type, tips, i);

    }
}
