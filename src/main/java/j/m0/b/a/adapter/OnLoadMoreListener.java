/*
 * No-argument signal; any paging state must be kept by the implementer.
 */
package j.m0.b.a.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
