package com.pribenix.taipinghuihui.ui.home.newsdetail;

/**
 * @Description 提供文章详情页业务的callback
 */

public interface NewsDetailCallback {
    /**
     * 字体大小改变
     */
    void onTextFontChang();
}
