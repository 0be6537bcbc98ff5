/*
 * No-argument refresh callback, with the same shape as MallPageListener.onRefresh.
 */
package j.m0.b.callback;

public interface RefreshListener {
    void onRefresh();
}
