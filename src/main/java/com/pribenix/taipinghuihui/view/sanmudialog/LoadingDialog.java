/*
 * Loading spinner dialog. The constructor inflates the layout with a transparent window and keeps
 * the progress wheel stopped. show() starts the wheel and makes the window screen-wide and
 * centered; cancel and dismiss stop it, and dismiss also notifies dismissListener. Each of these
 * steps catches and logs any exception instead of throwing.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.MProgressWheel;

import app.util.ScreenMetrics;

public class LoadingDialog extends Dialog {

    public MProgressWheel progressWheel;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_loading);
        try {
            // A ColorDrawable of color 0 is fully transparent, so only the inflated view is
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.layout_loading_dialog, null);
            progressWheel = view.findViewById(R.id.progressWheel);
            if (progressWheel != null) {
                // The wheel stays stopped until show() starts it.
                progressWheel.stopSpinning();
            }
            // The content view is a quarter of the screen width wide and a sixth high, for example
            // 270 by 180px on a 1080px-wide screen.
            view.setLayoutParams(new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth/4,
                    ScreenMetrics.getInstance().screenWidth/6));
            setContentView(view);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void stopWheel() {
        if (progressWheel != null) {
            progressWheel.stopSpinning();
        }
    }

    @Override
    public void cancel() {
        try {
            stopWheel();
            // In Android, Dialog.cancel() also calls dismiss(), so the override below runs and
            // dismissListener is notified on cancel too.
            super.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            stopWheel();
            super.dismiss();
            // The listener is called only after super.dismiss() returns without throwing.
            if (dismissListener!=null){
                dismissListener.onDismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            setGravity(Gravity.CENTER);
            // The window spans the full screen width, while the content view keeps the size set in
            // the constructor.
            setWindowWidth(ScreenMetrics.getInstance().screenWidth, 0);
            if (progressWheel != null) {
                progressWheel.setVisibility(View.VISIBLE);
                progressWheel.spin();
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }


    public LoadingDialog.OnDismissListener dismissListener;


    public void setWindowWidth(int width, int height) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        getWindow().setAttributes(lp);
    }
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
