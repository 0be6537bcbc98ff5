/*
 * Plain public-field holder: two id strings, an int point count and a string list.
 */
package com.pribenix.taipinghuihui.bean.mall_bean.makeorder;

import java.util.List;

public class ChooseYouhuiPost {
    public String sid;
    public String trasactionId;
    public int usePointCount;
    public List<String> matched;
}
