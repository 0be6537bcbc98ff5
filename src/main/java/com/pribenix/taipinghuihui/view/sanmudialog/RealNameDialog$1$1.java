package com.pribenix.taipinghuihui.view.sanmudialog;

import com.pribenix.taipinghuihui.ui.mall.collage.BottomDialogHelper;

/**
 * Confirm-dialog buttons: the right button goes ahead with adding the name, and the left one does
 * nothing.
 */
public class RealNameDialog$1$1
implements BottomDialogHelper.OnclickListener {
    public final RealNameDialog$1 this$1;

    public RealNameDialog$1$1(RealNameDialog$1 observer) {
        this.this$1 = observer;
    }

    @Override
    public void onLeftBtnClick() {
    }

    @Override
    public void onRightBtnClick() {
        this.this$1.this$0.addRealName(this.this$1.val$realName, this.this$1.val$cardId);
    }
}
