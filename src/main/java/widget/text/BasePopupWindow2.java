/*
 * Empty PopupWindow subclass whose only constructor takes no arguments and sets nothing.
 */
package widget.text;

import android.widget.PopupWindow;

public class BasePopupWindow2 extends PopupWindow {

    public BasePopupWindow2() {
    }

}
