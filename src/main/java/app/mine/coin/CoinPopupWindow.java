/*
 * PopupWindow subclass with a no-argument constructor and no added behaviour.
 */
package app.mine.coin;

import android.widget.PopupWindow;

public class CoinPopupWindow extends PopupWindow {

    public CoinPopupWindow(){

    }
}
