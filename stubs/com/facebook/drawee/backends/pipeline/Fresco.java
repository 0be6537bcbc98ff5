// Stand-in for Fresco (com.facebook.drawee.backends.pipeline.Fresco): initialize and the image pipeline.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Here initialize ignores the context, which Fresco uses to configure its image pipeline.
 */
public class Fresco {
    private static ImagePipeline imagePipeline;

    public static synchronized void initialize(Context context) {
        if (imagePipeline == null) {
            imagePipeline = new ImagePipeline();
        }
    }

    public static synchronized ImagePipeline getImagePipeline() {
        if (imagePipeline == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized!");
        }
        return imagePipeline;
    }
}
