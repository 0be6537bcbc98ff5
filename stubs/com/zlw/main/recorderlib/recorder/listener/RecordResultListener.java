// Stand-in for zlw RecordManager's RecordResultListener (library not served): the finished recording file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
