/*
 * Holds one orientation value, either HORIZONTAL (0) or VERTICAL (1).
 */
package com.pribenix.taipinghuihui.bean;

/**
 * @Description: 接收视频的方向, 常量和类型
 */

public class VideoOrientation {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /**
     * The only constructor overwrites the VERTICAL default. Neither the constructor nor the setter
     * checks the value against the two constants.
     */
    public int videoOrientation = VERTICAL;

    public VideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    public int getVideoOrientation() {
        return videoOrientation;
    }

    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }
}
