/*
 * Startup steps for analytics, maps, other third-party libraries and shared preferences.
 */
package com.pribenix.taipinghuihui.base;

public interface TaipingFunction {
    /**
     * 第三方统计
     */
    void initUmeng();

    /**
     * 百度地图
     */
    void initBaidu();

    /**
     * 其他第三方初始化
     */
    void initOther();

    /**
     * 公共参数的设置
     */
    void initAppSharedPreference();

}
