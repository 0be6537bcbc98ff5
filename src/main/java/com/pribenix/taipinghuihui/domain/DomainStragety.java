/*
 * Fixes what one server environment must supply: base hosts for API, partner, news, H5, topic and
 * login SDK calls plus mini-program settings, so changing environment means swapping which
 * implementation is used.
 */
package com.pribenix.taipinghuihui.domain;

public interface DomainStragety {
    /**
     * api基础链接
     */
    public String getApiHost();
    /**
     * much基础链接
     */
    public String getMuchApiHost();
    /**
     * 新闻接口链接
     */
    public String getNewsHeader();

    /**
     * H5界面基础链接
     */
    public String getHtmlHost();

    /**
     * much的H5界面基础链接
     */
    public String getMuchHtmlHost();

    /**
     * 登陆sdk
     */
    public String getLoginSdkHost();

    /**
     * 是否是测试环境
     */
    public boolean isMinTest();

    /**
     * 获取小程序旧版本连接
     */
    public String getMinOlderUrl();

    /**
     * 小程序原始ID
     */
    public String getMinNameCode();

    /**
     * 获取专题H5链接host
     */
    public String getTopicHtmlHost();

}
