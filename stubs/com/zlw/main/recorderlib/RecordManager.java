// Stand-in for zlw RecordManager (library not served): the recorder facade. Holds the configuration and output folder,
// names each recording by time and passes start/pause/resume/stop and the listeners to RecordHelper (no service is used).
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static volatile RecordManager instance;
    private Application context;
    private RecordConfig currentConfig = new RecordConfig();

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    /**
     * The showLog flag is ignored here; the library's init uses it to switch its logging on or
     * off.
     */
    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void start() {
        String dir = currentConfig.getRecordDir();
        if (dir == null && context != null) {
            dir = context.getCacheDir().getAbsolutePath() + "/Record/";
        }
        File folder = new File(dir);
        folder.mkdirs();
        // Any format other than PCM, MP3 included, gets a .wav name here, whereas the library uses
        // the format's own extension.
        String extension = currentConfig.getFormat() == RecordConfig.RecordFormat.PCM ? ".pcm" : ".wav";
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE).format(new Date());
        RecordHelper.getInstance().start(new File(folder, name + extension).getAbsolutePath(), currentConfig);
    }

    public void stop() {
        RecordHelper.getInstance().stop();
    }

    public void pause() {
        RecordHelper.getInstance().pause();
    }

    public void resume() {
        RecordHelper.getInstance().resume();
    }

    public void changeFormat(RecordConfig.RecordFormat recordFormat) {
        currentConfig.setFormat(recordFormat);
    }

    public boolean changeRecordConfig(RecordConfig recordConfig) {
        currentConfig = recordConfig;
        return true;
    }

    public RecordConfig getRecordConfig() {
        return currentConfig;
    }

    public void changeRecordDir(String recordDir) {
        currentConfig.setRecordDir(recordDir);
    }

    public void setRecordStateListener(RecordStateListener listener) {
        RecordHelper.getInstance().setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        RecordHelper.getInstance().setRecordResultListener(listener);
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        RecordHelper.getInstance().setRecordSoundSizeListener(listener);
    }
}
