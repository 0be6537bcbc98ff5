package com.pribenix.taipinghuihui.widget.record;

import android.media.MediaPlayer;

import com.pribenix.taipinghuihui.media.audio.AudioPlayer;

import java.io.IOException;

/**
 * Plays a recorded voice clip on the shared AudioPlayer.
 */
public class MediaManager {

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletion) {
        try {
            AudioPlayer.play(path, onCompletion, new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Resets the shared AudioPlayer player after a playback error; returning false lets
                    // MediaPlayer also report completion.
                    AudioPlayer.mediaPlayer.reset();
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        AudioPlayer.pause();
    }

    public static void release() {
        AudioPlayer.release();
    }
}
