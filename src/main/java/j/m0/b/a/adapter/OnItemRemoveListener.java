/*
 * Callback that receives only the position of the item being removed.
 */
package j.m0.b.a.adapter;

public interface OnItemRemoveListener {
    void onRemove(int position);
}
