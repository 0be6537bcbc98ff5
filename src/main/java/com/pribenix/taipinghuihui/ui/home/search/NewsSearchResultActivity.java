package com.pribenix.taipinghuihui.ui.home.search;

/**
 * @Description 搜索结果的页面
 */

public class NewsSearchResultActivity {
}
