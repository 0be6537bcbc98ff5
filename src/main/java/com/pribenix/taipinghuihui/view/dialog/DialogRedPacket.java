/*
 * Shows a cash red packet from a steward with avatar, nickname and amount. The open button's click
 * goes to a listener, while the close button dismisses. Opening does not dismiss the dialog; the
 * listener receives it and decides what happens next.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.bumptech.glide.Glide;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.chat.GetRedPackBean;

import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogRedPacket extends BaseDialog implements
        View.OnClickListener {

    public Context context;
    public TextView openButton;
    public OnSureListener sureListener;
    public GetRedPackBean redPacket;

    public DialogRedPacket(Context context, GetRedPackBean redPacket, OnSureListener sureListener) {
        super(context, R.style.CustomDialogStyle);
        this.sureListener = sureListener;
        this.context = context;
        this.redPacket = redPacket;
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_packet, null);
        setContentView(view);
        ImageView avatar = view.findViewById(R.id.avatar);
        TextView nickname = view.findViewById(R.id.nickname);
        TextView price = view.findViewById(R.id.price);
        openButton = view.findViewById(R.id.open_button);
        ImageView closeButton = view.findViewById(R.id.close_button);
        // Without a response or its data the views keep their layout defaults; a failed avatar
        // load falls back to the default steward image.
        if (redPacket != null && redPacket.getData() != null) {
            Glide.with(context).load(redPacket.getData().getStewardImagePath()).error(R.mipmap.ic_steward_default).into(avatar);
            // Fixed Chinese text is placed before the nickname and around the amount.
            nickname.setText("福利官" + redPacket.getData().getStewardNickName());
            price.setText("给你发了" + redPacket.getData().getPacketAmount() + "元现金红包");
        }
        openButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        // Centered, at the full screenWidth reported by ScreenMetrics.
        setWidth(ScreenMetrics.getInstance().screenWidth * 1 / 1, 0);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.open_button:
            // sureListener is called without a null check, so a listener has to be passed to the
            // constructor.
            sureListener.onClick(this);
            break;
        case R.id.close_button:
            dismiss();
            break;
        default:
            break;
        }
        // Every click on this dialog's listener is tracked, whichever branch ran.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnSureListener {
        void onClick(BaseDialog dialog);
    }

}
