/*
 * Extends the JzvdStd player so that three playback state changes (normal, playing and
 * auto-complete) are also forwarded to an optional VideoPlayStatus listener. Each override lets
 * the base class handle the state first and calls the listener only when one is set.
 */
package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class BannerVideoPlayer extends JzvdStd {
    public BannerVideoPlayer(Context context) {
        super(context);
    }

    public BannerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (playStatus != null) {
            playStatus.onStateNormal();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playStatus != null)playStatus.onStatePlaying();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playStatus != null)playStatus.onStateAutoComplete();
    }

    /**
     * While this is null, no one is told of state changes; set it through setVideoPlayStatus.
     */
    public VideoPlayStatus playStatus;

    public void setVideoPlayStatus(VideoPlayStatus videoPlayStatus) {
        this.playStatus = videoPlayStatus;
    }

    public VideoPlayStatus getVideoPlayStatus() {
        return playStatus;
    }

    public interface VideoPlayStatus {
        void onStateNormal();

        void onStatePlaying();

        void onStateAutoComplete();
    }
}
