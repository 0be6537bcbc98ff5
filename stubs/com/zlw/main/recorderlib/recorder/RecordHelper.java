// Stand-in for zlw RecordManager's RecordHelper (library not served): records from the microphone with AudioRecord on a
// worker thread, reports the loudness of each buffer, keeps each stretch between pause/resume as a PCM part and, on
// stop, joins the parts into the result file (a WAV file, or raw PCM for the PCM format; MP3 is not encoded here and
// is written as WAV).
package com.zlw.main.recorderlib.recorder;

import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RecordHelper {
    private static final RecordHelper instance = new RecordHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<File> pcmParts = new ArrayList<>();
    private volatile RecordState state = RecordState.IDLE;
    private RecordStateListener recordStateListener;
    private RecordResultListener recordResultListener;
    private RecordSoundSizeListener recordSoundSizeListener;
    private RecordConfig currentConfig;
    private File resultFile;

    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }

    public static RecordHelper getInstance() {
        return instance;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        recordSoundSizeListener = listener;
    }

    public void start(String filePath, RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.STOP) {
            notifyError("state is " + state + ", cannot start");
            return;
        }
        currentConfig = config;
        resultFile = new File(filePath);
        synchronized (pcmParts) {
            pcmParts.clear();
        }
        startPart();
    }

    public void pause() {
        if (state == RecordState.RECORDING) {
            setState(RecordState.PAUSE);
        }
    }

    public void resume() {
        if (state == RecordState.PAUSE) {
            startPart();
        }
    }

    public void stop() {
        if (state == RecordState.IDLE) {
            return;
        }
        boolean wasPaused = state == RecordState.PAUSE;
        setState(RecordState.STOP);
        if (wasPaused) {
            new Thread(this::finish).start();
        }
    }

    private void startPart() {
        final File part = new File(resultFile.getParentFile(), resultFile.getName() + "." + pcmPartsSize() + ".pcm");
        setState(RecordState.RECORDING);
        new Thread(() -> record(part)).start();
    }

    private int pcmPartsSize() {
        synchronized (pcmParts) {
            return pcmParts.size();
        }
    }

    private void record(File part) {
        RecordConfig config = currentConfig;
        int bufferSize = AudioRecord.getMinBufferSize(config.getSampleRate(), config.getChannelConfig(),
                config.getEncodingConfig());
        AudioRecord audioRecord = null;
        try (OutputStream out = new FileOutputStream(part)) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.getSampleRate(),
                    config.getChannelConfig(), config.getEncodingConfig(), Math.max(bufferSize, 2048));
            audioRecord.startRecording();
            byte[] buffer = new byte[Math.max(bufferSize, 2048)];
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                final int db = soundSize(buffer, read, config.getSampleBits());
                mainHandler.post(() -> {
                    if (recordSoundSizeListener != null) {
                        recordSoundSizeListener.onSoundSize(db);
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            notifyError("record failed: " + e.getMessage());
            setState(RecordState.IDLE);
            return;
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                audioRecord.release();
            }
        }
        synchronized (pcmParts) {
            pcmParts.add(part);
        }
        if (state == RecordState.STOP) {
            finish();
        }
    }

    private static int soundSize(byte[] buffer, int length, int sampleBits) {
        double sum = 0;
        int samples = 0;
        if (sampleBits == 16) {
            for (int i = 0; i + 1 < length; i += 2) {
                short sample = (short) ((buffer[i] & 0xFF) | (buffer[i + 1] << 8));
                sum += sample * (double) sample;
                samples++;
            }
        } else {
            for (int i = 0; i < length; i++) {
                int sample = (buffer[i] & 0xFF) - 128;
                sum += sample * (double) sample * 65536;
                samples++;
            }
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return (int) Math.max(0, 20 * Math.log10(Math.sqrt(sum / samples)));
    }

    private void finish() {
        List<File> parts;
        synchronized (pcmParts) {
            parts = new ArrayList<>(pcmParts);
            pcmParts.clear();
        }
        long dataLength = 0;
        for (File part : parts) {
            dataLength += part.length();
        }
        RecordConfig config = currentConfig;
        try (OutputStream out = new FileOutputStream(resultFile)) {
            if (config.getFormat() != RecordConfig.RecordFormat.PCM) {
                out.write(wavHeader(dataLength, config));
            }
            byte[] buffer = new byte[8192];
            for (File part : parts) {
                try (InputStream in = new FileInputStream(part)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                part.delete();
            }
        } catch (IOException e) {
            notifyError("write failed: " + e.getMessage());
            setState(RecordState.IDLE);
            return;
        }
        setState(RecordState.FINISH);
        final File result = resultFile;
        mainHandler.post(() -> {
            if (recordResultListener != null) {
                recordResultListener.onResult(result);
            }
        });
        setState(RecordState.IDLE);
    }

    private static byte[] wavHeader(long dataLength, RecordConfig config) {
        int channels = config.getChannelCount();
        int bits = config.getSampleBits();
        int rate = config.getSampleRate();
        long byteRate = (long) rate * channels * bits / 8;
        byte[] h = new byte[44];
        writeString(h, 0, "RIFF");
        writeInt(h, 4, dataLength + 36);
        writeString(h, 8, "WAVE");
        writeString(h, 12, "fmt ");
        writeInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        writeInt(h, 24, rate);
        writeInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        writeString(h, 36, "data");
        writeInt(h, 40, dataLength);
        return h;
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private void setState(final RecordState newState) {
        state = newState;
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onStateChange(newState);
            }
        });
    }

    private void notifyError(final String error) {
        mainHandler.post(() -> {
            if (recordStateListener != null) {
                recordStateListener.onError(error);
            }
        });
    }
}
