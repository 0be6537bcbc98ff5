/*
 * Callback contract whose single method takes no arguments and returns nothing.
 */
package app.ui.callback;

public interface ActionCallback {

    //具体的action，没有参数，没有返回值
    void onAction();

}
