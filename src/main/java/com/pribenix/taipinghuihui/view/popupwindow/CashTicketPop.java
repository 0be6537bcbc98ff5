/*
 * Bottom sheet dialog with a close button and two share buttons. The constructor inflates the
 * share layout and wires all three buttons. The share buttons forward to an optional
 * ShareOnclickListener, and every click is reported to the analytics helper.
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pribenix.taipinghuihui.R;

/**
 * 分享好友弹出层
 */
public class CashTicketPop extends BottomSheetDialog {

    public View contentView;

    public TextView wechatButton;
    public TextView zoomButton;
    public ShareOnclickListener listener;

    public CashTicketPop(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated without a parent, then installed as the whole sheet by setContentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.share_friend_cash_ticket, null);

        contentView.findViewById(R.id.close).setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        wechatButton = contentView.findViewById(R.id.wechat);
        zoomButton = contentView.findViewById(R.id.zoom);

        // The listener is read at click time, so setShareListener can be called after
        // construction; with no listener the click is only tracked.
        wechatButton.setOnClickListener(v -> {
            if (listener != null)
                        listener.onShareWeChat();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
            });

        zoomButton.setOnClickListener(v -> {
                    if (listener != null)
                    listener.onShareZoom();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });

        setContentView(contentView);
    }

    public void setShareListener(ShareOnclickListener listener) {
        this.listener = listener;
    }

    /**
     * onShareWeChat runs for the wechat button and onShareZoom for the zoom button.
     */
    public interface ShareOnclickListener {

        void onShareWeChat();

        void onShareZoom();
    }
}
