package com.pribenix.taipinghuihui.bean.homenew;

/**
 * A hot search keyword with its describing text.
 */
public class HotSearchData {

    public String describeText;
    public String keyWord;

    public HotSearchData() {
    }

    public String getDescribeText() {
        return describeText;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
