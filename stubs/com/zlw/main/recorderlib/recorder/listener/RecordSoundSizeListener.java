// Stand-in for zlw RecordManager's RecordSoundSizeListener (library not served): the loudness of the latest audio in dB.
package com.zlw.main.recorderlib.recorder.listener;

public interface RecordSoundSizeListener {
    void onSoundSize(int soundSize);
}
