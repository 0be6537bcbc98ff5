/*
 * Shows a bottom-anchored dialog containing a RecordButton and relays each finished recording to a
 * RecordListener together with the dialog itself, so the receiver can dismiss it. The content is
 * inflated in the constructor, and show() then positions the window.
 */
package com.pribenix.taipinghuihui.widget.record;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import com.pribenix.taipinghuihui.R;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

public class DialogRecord extends BaseDialog implements View.OnClickListener {
    public RecordListener listener;
    public Context context = null;

    public DialogRecord(Context context, RecordListener listener) {
        super(context, R.style.ActionSheetDialog);
        this.listener = listener;
        this.context = context;
        initView();
    }

    @Override
    public void show() {
        super.show();
        // Gravity and width are applied only after super.show(), and the width is the full screen
        // width.
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth * 1 / 1, 0);
    }

    public final void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_record, null);
        setContentView(rootView);
        RecordButton rbVoice = rootView.findViewById(R.id.record);
        rbVoice.setUseMP3(false);
        rbVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {
                // The listener may be null, and in that case the recording result is dropped.
                if (listener != null) {
                    listener.onFinishedRecord(DialogRecord.this, audioPath, time);
                }
            }
        });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Clicks are only reported to the analytics helper.
        v.getId();
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the hosting dialog, the recorded file path and the duration value that RecordButton
     * reports.
     */
    public interface RecordListener {
        void onFinishedRecord(BaseDialog dialog, String audioPath, int duration);
    }

}
