/*
 * Two no-argument callbacks; nothing here enforces that start precedes end.
 */
package j.m0.b.a.drag;

public interface DragStateListener {
    void onDragEnd();

    void onDragStart();
}
