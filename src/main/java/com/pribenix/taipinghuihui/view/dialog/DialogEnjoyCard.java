/*
 * Shows a full-width card dialog whose tip and action label depend on cardType 0, 1 or 2. initView
 * reveals the matching tip and sets the action text; any other cardType leaves the tips and label
 * as the layout has them. Tapping the action text hands the dialog to OnSureListener without
 * dismissing it, so the listener decides whether to close it. Closing shows a toast first when
 * cardType is 1.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import app.util.ScreenMetrics;
import app.util.ToastUtil2;
import widget.dialog.BaseDialog;

public class DialogEnjoyCard extends BaseDialog implements View.OnClickListener {
    public Context context;
    public OnSureListener sureListener;
    public TextView actionText;
    /**
     * Set once by the constructor before initView runs, then read again in onClick.
     */
    public int cardType = 0;



    public DialogEnjoyCard(Context context,int cardType, OnSureListener onSureListener) {
        super(context, R.style.UsbTipDialog);
        this.sureListener = onSureListener;
        this.context = context;
        this.cardType = cardType;
        initView();
    }

    public final void initView() {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_enjoy_card, null);
        setContentView(content);

        // Tip 0 is a LinearLayout while tips 1 and 2 are TextViews; only their visibility is
        // changed, so the type difference has no effect here.
        LinearLayout tip0Text = content.findViewById(R.id.tip_0_text);
        TextView tip1Text = content.findViewById(R.id.tip_1_text);
        TextView tip2Text = content.findViewById(R.id.tip_2_text);
        actionText = content.findViewById(R.id.action_text);
        ImageView closeButton = content.findViewById(R.id.enjoy_card_close_button);

        switch (cardType) {
            case 0:
                tip0Text.setVisibility(View.VISIBLE);
                actionText.setText(R.string.hit_open_vip);
                break;
            case 1:
                tip1Text.setVisibility(View.VISIBLE);
                actionText.setText(R.string.hit_open_vip_pay);
                break;
            case 2:
                tip2Text.setVisibility(View.VISIBLE);
                actionText.setText(R.string.hint_give_friend);
                break;
        }

        actionText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_text:
                // Unlike the close branch, this branch does not dismiss.
                sureListener.onClick(this);
                break;
            case R.id.enjoy_card_close_button:
                // Only type 1 shows a toast on close, pointing the user to the personal center;
                // types 0 and 2 close silently.
                if(cardType == 1) {
                    ToastUtil2.showToastText("您可以在个人中心查看");
                }
                dismiss();
                break;

        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSureListener{
        void onClick(BaseDialog dialog);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        setWidth(ScreenMetrics.getInstance().screenWidth * 1 / 1, 0);
    }
}
