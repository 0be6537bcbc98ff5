/*
 * Turns views grayscale through one shared instance that holds a zero-saturation color filter
 * Paint. getInstance creates the instance lazily using double-checked locking on the class.
 * applyGrayscale builds the Paint on first use and sets it as the view's hardware layer paint.
 */
package app.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

public class GrayscaleHelper {
    public static GrayscaleHelper instance = null;
    public Paint paint;
    public ColorMatrix colorMatrix;

    public static GrayscaleHelper getInstance() {
        if (instance == null) {
            synchronized (GrayscaleHelper.class) {
                if (instance == null) {
                    instance = new GrayscaleHelper();
                }
            }
        }
        return instance;
    }

    public void initGrayscale() {
        // Create a paint object with 0 saturation (black and white)
        colorMatrix = new ColorMatrix();
        paint = new Paint();
        // Saturation 0 maps each color to a shade of gray of similar brightness.
        colorMatrix.setSaturation(0f);
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixFilter);
    }

    public void applyGrayscale(View view) {
        if (colorMatrix == null || paint == null) {
            // Create a paint object with 0 saturation (black and white)
            initGrayscale();
        }
        // The layer paint's filter is applied when the layer is composited, so the view and all of
        // its children render gray.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

    }
}
