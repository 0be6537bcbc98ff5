/*
 * Implements a press-and-hold voice recorder button: pressing starts recording into a WAV file and
 * shows a full-screen dialog with a volume icon and hints, releasing finishes it, and sliding up
 * before release cancels it. The constructor loads the volume icons and configures the
 * RecordManager instance, registering listeners that drive the icon, a countdown near the maximum
 * length and the result callback. The recording and paused flags and the start time are shared
 * between touch handling and these listeners. A finished file reaches OnFinishedRecordListener
 * only when the press was not cancelled.
 */
package com.pribenix.taipinghuihui.widget.record;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;
import com.zlw.main.recorderlib.utils.Logger;

import com.pribenix.taipinghuihui.media.audio.AudioPlayer;

import java.io.File;
import java.util.Locale;

public class RecordButton extends AppCompatButton {

    /**
     * Y of the last ACTION_DOWN; onTouchEvent subtracts it to measure the vertical slide.
     */
    public float touchStartY;
    /**
     * Set on ACTION_DOWN and read by the minimum-length check and by the countdown in onSoundSize.
     */
    public long startTime;
    public TextView countdownView;
    /**
     * Both limits are in milliseconds.
     */
    public int minDuration = 1000;
    public int maxDuration = 60000;
    public Dialog recordDialog;
    public ImageView voiceImage;
    public TextView tipView;
    public final RecordManager recordManager = RecordManager.getInstance();
    public Drawable[] volumeDrawables;
    public boolean recording = false;
    public boolean paused = false;
    /**
     * Reset to true on each press, so the countdown vibration fires once per recording.
     */
    public volatile boolean vibrateEnabled = true;
    /**
     * Set by cancelRecord and cleared on ACTION_DOWN; checked when the result file arrives.
     */
    private volatile boolean cancelled = false;
    public int moveOffset = 0;
    public OnFinishedRecordListener finishedRecordListener;

    /**
     * Maps a sound size to one of the 14 icons: values up to 20 give index 0, and above that each
     * 4 units moves up one level, capped at 13. For example, 40 gives (40-20)/4 = 5, and 90 gives
     * 17, which is capped to 13.
     */
    private void setVoiceImg(int db) {
        int level = 0;
        if (db > 20) {
            level = Math.min(13, (db - 20) / 4);
        }

        voiceImage.setImageDrawable(volumeDrawables[level]);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener finishedRecordListener) {
        this.finishedRecordListener = finishedRecordListener;
    }

    public void setUseMP3(boolean useMP3) {
    }


    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }


    @SuppressLint("HandlerLeak")
    public final void initDrawables() {
        volumeDrawables = new Drawable[]{getResources().getDrawable(R.drawable.chat_icon_v1),
                getResources().getDrawable(R.drawable.chat_icon_v2),
                getResources().getDrawable(R.drawable.chat_icon_v3),
                getResources().getDrawable(R.drawable.chat_icon_v4),
                getResources().getDrawable(R.drawable.chat_icon_v5),
                getResources().getDrawable(R.drawable.chat_icon_v6),
                getResources().getDrawable(R.drawable.chat_icon_v7),
                getResources().getDrawable(R.drawable.chat_icon_v8),
                getResources().getDrawable(R.drawable.chat_icon_v9),
                getResources().getDrawable(R.drawable.chat_icon_v10),
                getResources().getDrawable(R.drawable.chat_icon_v11),
                getResources().getDrawable(R.drawable.chat_icon_v12),
                getResources().getDrawable(R.drawable.chat_icon_v13),
                getResources().getDrawable(R.drawable.chat_icon_v14),};

        initRecorder();
    }

    /**
     * Builds a new dialog on every call, filling the whole window with a transparent background,
     * and shows it only if toggleRecord left the recorder running.
     */
    public final void showRecordDialog() {
        recordDialog = new Dialog(getContext(), R.style.DialogRecodeBackgroundStyle);
        View recordDialogView = View.inflate(getContext(), R.layout.dialog_recording, null);
        voiceImage = recordDialogView.findViewById(R.id.iv_audio);
        countdownView = recordDialogView.findViewById(R.id.tv_audio_time);
        tipView = recordDialogView.findViewById(R.id.recording_hint);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText("正在录音,松开完成");
        recordDialog.setContentView(recordDialogView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window recordDialogWindow = recordDialog.getWindow();
        if (recordDialogWindow != null) {
            recordDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = recordDialogWindow.getAttributes();
            recordDialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            recordDialogWindow.setAttributes(lp);

        }

        if (toggleRecord()) {
            recordDialog.show();
        }
    }

    /**
     * Flips the recorder between running and paused: pausing sets paused, while starting resumes
     * if paused and otherwise starts fresh. Returns true when recording after the call. Because
     * stopRecording clears both flags, each new press starts a fresh recording.
     */
    public final boolean toggleRecord() {
        if (recording) {
            recordManager.pause();
            paused = true;
            recording = false;
        } else {
            if (paused) {
                recordManager.resume();
            } else {
                recordManager.start();
            }
            recording = true;
        }
        return recording;
    }

    public final void initRecordListeners() {
        recordManager.setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                switch (state) {
                    case IDLE:
                        break;
                    case RECORDING:
                        break;
                    case PAUSE:
                        break;
                    case STOP:
                        break;
                    case FINISH:
                        break;
                }

            }

            @Override
            public void onError(String error) {
                Logger.i("RecordButton", "onError %s", error);
            }
        });
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // A cancelled press drops the file, and the duration passed on here is 0.
                if (!cancelled) {
                    finishedRecordListener.onFinishedRecord(result.getAbsolutePath(), 0);
                }
            }
        });
        recordManager.setRecordSoundSizeListener(new RecordSoundSizeListener() {
            @Override
            public void onSoundSize(int soundSize) {
                // Each sound-size report updates the icon and checks elapsed time against
                // maxDuration; once past it, the recording is finished.
                setVoiceImg(soundSize);
                long currentTime = System.currentTimeMillis();
                long passedTime = currentTime - startTime;
                if (passedTime > maxDuration) {
                    finishRecord();
                }
                // Whole seconds left: with 52,500 ms elapsed, (60000-52500)/1000 = 7, so the
                // countdown shows. It appears once fewer than 10 seconds remain.
                long leftTime = (maxDuration - passedTime) / 1000;
                if (leftTime < 10) {
                    // The view update is posted so that it runs on the view's UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            countdownView.setVisibility(VISIBLE);
                            countdownView.setText(leftTime + "秒后将结束录音");
                        }
                    });
                    // vibrate only once when the countdown starts
                    if (vibrateEnabled) {
                        vibrateEnabled = false;
                        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(500);
                    }
                }
            }
        });
    }

    /**
     * Configures WAV output at 16 kHz and 16-bit PCM, initialises the manager with the application
     * instance, chooses the output directory and then registers the listeners.
     */
    public final void initRecorder() {
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.init(YanweiApplication.getInstance(), false);
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        // The default directory sits under the external storage root. On Android 11 and later,
        // when a context is available, it is replaced by a path built from the first entry of
        // ContextCompat.getExternalFilesDirs.
        String pathDir = String.format(Locale.getDefault(), "%s/Record/com.pribenix.taipinghuihui/", Environment.getExternalStorageDirectory().getAbsolutePath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getContext() != null) {
                pathDir = String.format(Locale.getDefault(), "%s/Record/com.pribenix.taipinghuihui/", ContextCompat.getExternalFilesDirs(getContext(), Environment.getExternalStorageDirectory().getAbsolutePath())[0]);
            }
        }
        recordManager.changeRecordDir(pathDir);
        initRecordListeners();
    }

    public final void finishRecord() {
        stopRecording();
    }

    public void cancelRecord() {
        cancelled = true;
        stopRecording();
    }

    /**
     * Recordings shorter than minDuration show a warning in a toast and in the hint, but the
     * recorder is still stopped.
     */
    public final void stopRecording() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime < minDuration) {
            Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            tipView.setText("录音时间太短");
        }
        recordManager.stop();
        // Clearing both flags makes the next toggleRecord call start rather than resume.
        paused = false;
        recording = false;

        if (recordDialog != null) {
            recordDialog.dismiss();
            // Dropping the reference makes a repeated stop skip the dismiss, and the next press
            // builds a new dialog.
            recordDialog = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Computed before the switch, so on ACTION_DOWN it uses the previous press's start Y; only
        // the UP/CANCEL branch reads it.
        moveOffset = (int) (event.getY() - touchStartY);
        if (tipView != null && voiceImage != null) {
            tipView.setText("正在录音,松开完成");
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                setText("松开 发送");
                // Per-press state is reset here before the recorder starts.
                startTime = System.currentTimeMillis();
                vibrateEnabled = true;
                cancelled = false;
                AudioPlayer.release();
                showRecordDialog();
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is treated like a release, so it finishes rather than cancels
            // unless the finger moved up.
            case MotionEvent.ACTION_CANCEL:
                setText("按住录音");
                // sliding up more than 20px cancels the recording
                if (moveOffset < 0 && moveOffset < -20) {
                    cancelRecord();
                } else {
                    finishRecord();
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the following move and release events coming to
        // this view.
        return true;
    }

    /**
     * Receives the recorded file path and a time value, which this class passes as 0.
     */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int recordTime);
    }
}
