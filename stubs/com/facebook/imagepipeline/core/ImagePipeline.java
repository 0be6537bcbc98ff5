// Stand-in for Fresco (com.facebook.imagepipeline.core.ImagePipeline), whose real pipeline needs native code: no
// image is loaded through it here; it keeps the paused state the app sets while a list scrolls.
package com.facebook.imagepipeline.core;

public class ImagePipeline {
    private volatile boolean paused;

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
