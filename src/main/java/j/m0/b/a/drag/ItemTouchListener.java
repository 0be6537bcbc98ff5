/*
 * Move callback returns a boolean, unlike ItemMoveCallback; swipe passes one position.
 */
package j.m0.b.a.drag;

public interface ItemTouchListener {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
