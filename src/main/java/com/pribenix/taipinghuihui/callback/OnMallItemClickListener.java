package com.pribenix.taipinghuihui.callback;

/**
 * Click events from the mall screen; the host implements them to switch tabs, scroll floors and
 * refresh.
 */
public interface OnMallItemClickListener {
    /**
     * 绑定渠道关联项目
     * @param channel
     */
    void onBindChannelClick(String channel);

    /**
     * 点击title导航栏
     * @param index
     */
    void onNavigationChange(int index, String text);
    /**
     * 点击电梯
     * @param floor
     */
    void onElevatorChange(int floor, int position);

    /**
     * Asks the host to show the navigation price dialog; it takes no arguments, so the host
     * supplies any data.
     */
    void showNaviPriceDialog();

    /**
     * 属性选择变化后，刷新当前页面
     */
    void onRefresh();
}
