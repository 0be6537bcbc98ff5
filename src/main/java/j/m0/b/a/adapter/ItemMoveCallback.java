/*
 * Single-method callback taking the source and target positions; returns nothing.
 */
package j.m0.b.a.adapter;

public interface ItemMoveCallback {
    //当Item发生移动交互时回调此方法

    void onItemMove(int fromPosition, int toPosition);
}
