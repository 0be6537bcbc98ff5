package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.util.DisplayUtil;

public class LoadingDialog extends Dialog {

    private MProgressWheel wheelView;


    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingDialog);
        // The transparent window background removes the default dialog frame around the loading
        // view.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View  view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        wheelView = view.findViewById(R.id.progress_wheel);
        if (wheelView!=null){
            // The wheel is kept stopped until show(), so it does not spin while hidden.
            wheelView.stopSpinning();
        }

        // The content is a quarter of screen width by a sixth of it. Example: at 1080px wide this
        // is 270×180.
        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthNew() / 4, DisplayUtil.getScreenWidthNew() / 6));
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Only the width is applied, using the full screen width, and the height argument is
        // ignored. This runs after super.show() so the window exists.
        setSize(DisplayUtil.getScreenWidthNew(), 0);
        if (wheelView!=null){
            wheelView.setVisibility(View.VISIBLE);
            wheelView.spin();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (wheelView!=null){
            // The wheel is stopped on both dismiss and cancel so it does not keep animating after
            // the dialog closes.
            wheelView.stopSpinning();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (wheelView!=null){
            wheelView.stopSpinning();
        }
    }
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public  void setSize(int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }
}
