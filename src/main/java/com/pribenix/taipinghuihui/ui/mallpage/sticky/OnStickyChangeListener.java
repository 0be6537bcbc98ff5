package com.pribenix.taipinghuihui.ui.mallpage.sticky;

/**
 * @描述 粘性头部View 状态改变的监听器
 */
public interface OnStickyChangeListener {
    /**
     * translationY is the current offset that scrolls the banner out of sight.
     */
    void onScrollable(int translationY);//动态的轮播图高度，使其不见

    void onInVisible();//直接缩放部分不可见到，这时候tablayout的底部是1的地方，因此缩放后，根据设计，
                       // 头部内容区域也要向上移动，直到不见
}
