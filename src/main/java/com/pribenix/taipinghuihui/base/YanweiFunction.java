/*
 * Startup steps for HTTP, Realm, image loading and other setup.
 */
package com.pribenix.taipinghuihui.base;

/**
 * @desc: 类描述：集合公共化的方法
 */
public interface YanweiFunction {
    /**
     * 服务端接口统一管理
     */
    void initHttp();
    void initRealm();
    void initImageLoader();

    /**
     * 其他初始化
     */
    void initYanweiOther();

}
