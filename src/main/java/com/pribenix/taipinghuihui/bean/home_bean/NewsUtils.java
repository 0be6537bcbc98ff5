/*
 * Classifies article types: every value except 104 counts as XiaoTu.
 */
package com.pribenix.taipinghuihui.bean.home_bean;

/**
 * 新闻重用代码
 */

public class NewsUtils {

    public static boolean isXiaoTuArticle(int articleType) {
        return !(articleType == 104);
    }
}
