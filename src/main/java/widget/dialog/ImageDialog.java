/*
 * Centered confirm dialog built around an image. The constructor inflates a layout with confirm
 * and cancel buttons and an image, and routes clicks on all three to onClick. Confirm calls the
 * VoidCallback and then cancels the dialog; tapping the image or the cancel button only cancels.
 * show centers the window at four fifths of the screen width.
 */
package widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.base.R;
import j.m0.b.callback.VoidCallback;
import app.util.ScreenMetrics;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

//展示图片的confirmDialog

public class ImageDialog extends BaseDialog implements View.OnClickListener {

    public VoidCallback confirmListener;

    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView imageView;

    public ImageDialog(Context context, VoidCallback voidCallback) {
        // The theme-only base constructor is used, so listener stays null and the window
        // background comes from the TransparentDialog theme alone.
        super(context, R.style.TransparentDialog);
        confirmListener = voidCallback;
        initViews();
        setCancelable(true);
    }


    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cst_kefu_chongzhi_tishi_image, null);
        confirmButton = view.findViewById(R.id.selected_sure);
        cancelButton = view.findViewById(R.id.selected_cancel);
        imageView = view.findViewById(R.id.chongzhi_tishi_imageView);
        TextView tv_title = view.findViewById(R.id.chongzhi_tishi_titletxt);
        TextView tv_ext = view.findViewById(R.id.chongzhi_tishi_exttxt);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        imageView.setOnClickListener(this);

        super.setContentView(view);
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_sure:
                // The callback runs before cancel(), so it executes while the dialog is still
                // showing.
                confirmListener.callback();
                //no break
            case R.id.chongzhi_tishi_imageView:
            case R.id.selected_cancel:
                cancel();
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Integer arithmetic, for example a 1080 px screen gives 1080 * 4 / 5 = 864 px; the window
        // height is left as it is.
        int width = ScreenMetrics.getInstance().screenWidth * 4 / 5;
        setWidth(width, 0);
    }
}
