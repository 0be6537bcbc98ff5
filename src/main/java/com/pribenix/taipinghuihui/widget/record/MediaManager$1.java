package com.pribenix.taipinghuihui.widget.record;

import android.media.MediaPlayer;

import com.pribenix.taipinghuihui.media.audio.AudioPlayer;

public class MediaManager$1 implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Resets the shared AudioPlayer player after a playback error; returning false lets
        // MediaPlayer also report completion.
        AudioPlayer.mediaPlayer.reset();
        return false;
    }
}
