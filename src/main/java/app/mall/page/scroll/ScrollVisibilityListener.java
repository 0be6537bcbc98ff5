/*
 * Scroll listener that is told when content is hidden and is given the scroll delta dy.
 */
package app.mall.page.scroll;

/**
 * 滚动监听
 */
public interface ScrollVisibilityListener {

    void onInVisible();

    void onScrollable(int dy);
}
