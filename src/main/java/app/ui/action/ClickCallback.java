/*
 * Callback contract with a single method that takes no arguments and returns nothing.
 */
package app.ui.action;

public interface ClickCallback {

    //click，没有参数
    void onClick();

}
