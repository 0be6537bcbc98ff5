/*
 * Shared Dialog base for the dialog widgets. It stores an optional IntCallback for subclasses and
 * applies the CustomDialog theme with a transparent window background. It also offers helpers that
 * set the window's gravity and pixel size through its layout attributes.
 */
package widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.app.base.R;
import j.m0.b.callback.IntCallback;

public class BaseDialog extends Dialog {
    public IntCallback listener;

    public BaseDialog(Context context, IntCallback callback) {
        super(context, R.style.CustomDialog);
        listener = callback;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public BaseDialog(Context context) {
        super(context, R.style.CustomDialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Unlike the other two constructors, this one does not touch the window background and does
     * not set listener, so listener stays null.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    /**
     * Only lp.width changes; the height argument is ignored, so the window keeps its current
     * height. Writing the params back with setAttributes is what applies the new width.
     */
    public void setWidth(int widthPixel, int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = widthPixel;//像素px
        getWindow().setAttributes(lp);
    }

    public void setSize(int width, int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;//像素px
        lp.height = height;
        getWindow().setAttributes(lp);
    }

}
