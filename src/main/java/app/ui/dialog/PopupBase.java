/*
 * Base popup exposing a LinearLayout container plus setup and view-animation entry points.
 */
package app.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class PopupBase {
    public LinearLayout container;

    public void setup() {
        throw null;
    }

    public final void startAnimation(View view, Animation animation) {
        throw null;
    }
}
