/*
 * Centered confirm dialog with a title, an optional extra message and two buttons. The constructor
 * inflates the layout, and the chainable setters fill in texts. These setters use views found in
 * initViews, so they work any time after construction, before or after show. Confirm invokes the
 * VoidCallback and then cancels, while cancel only cancels. show centers the window at four fifths
 * of the screen width.
 */
package widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.base.R;
import j.m0.b.callback.VoidCallback;
import app.util.ScreenMetrics;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

public class MessageDialog extends BaseDialog implements View.OnClickListener {

    public VoidCallback confirmListener;

    public TextView confirmButton;
    public TextView cancelButton;
    public TextView titleText;
    public TextView extraText;

    public MessageDialog(Context context, VoidCallback voidCallback) {
        // Uses the theme-only constructor, so the inherited listener stays null and the callback
        // is held in confirmListener.
        super(context, R.style.CustomDialog);
        confirmListener = voidCallback;
        initViews();
        setCancelable(true);
    }


    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cst_kefu_chongzhi_tishi, null);
        confirmButton = view.findViewById(R.id.selected_sure);
        cancelButton = view.findViewById(R.id.selected_cancel);
        titleText = view.findViewById(R.id.chongzhi_tishi_titletxt);
        extraText = view.findViewById(R.id.chongzhi_tishi_exttxt);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        super.setContentView(view);
    }

    public MessageDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    /**
     * The first argument labels the cancel button and the second the confirm button, for example
     * setButtonTexts("No", "Yes") puts "Yes" on confirm.
     */
    public MessageDialog setButtonTexts(String text1, String text2) {
        cancelButton.setText(text1);
        confirmButton.setText(text2);
        return this;
    }

    public TextView getTitleView() {
        return titleText;
    }

    /**
     * Setting a message also forces the view to VISIBLE; nothing in this class hides it again.
     */
    public MessageDialog setExtraText(String msg) {
        extraText.setText(msg);
        extraText.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_sure:
                // The callback runs before cancel(), while the dialog is still showing.
                confirmListener.callback();
                //no break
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
        // Width is computed in integer pixels, for example 720 * 4 / 5 = 576; the height passed is
        // ignored by setWidth.
        int width = ScreenMetrics.getInstance().screenWidth * 4 / 5;
        setWidth(width, 0);
    }
}
