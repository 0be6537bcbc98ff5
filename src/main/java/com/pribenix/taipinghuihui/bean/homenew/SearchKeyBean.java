/*
 * Holds a search keyword and its describing text. Both getters return "" for null, and
 * Serializable lets instances be passed wherever Java serialization is used.
 */
package com.pribenix.taipinghuihui.bean.homenew;

import java.io.Serializable;

public class SearchKeyBean implements Serializable {

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String keyWord;

    public String getDescribeText() {
        return describeText == null ? "" : describeText;
    }

    public void setDescribeText(String describeText) {
        this.describeText = describeText;
    }

    public String describeText;

}
