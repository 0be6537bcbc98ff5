package com.pribenix.taipinghuihui.media.audio;

import android.media.MediaPlayer;

/**
 * The one player shared by the voice-message screens, so a new clip stops the one before it.
 */
public class AudioPlayer {

    public static MediaPlayer mediaPlayer;

    /**
     * Plays the file from its start; onCompletion is told when it ends.
     */
    public static void play(String path, MediaPlayer.OnCompletionListener onCompletion,
                            MediaPlayer.OnErrorListener onError) throws java.io.IOException {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        mediaPlayer.setOnErrorListener(onError);
        mediaPlayer.setOnCompletionListener(onCompletion);
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        mediaPlayer.start();
    }

    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
