/*
 * Static fixed-size label lists; Arrays.asList rejects add or remove but allows set.
 */
package com.pribenix.taipinghuihui.constant;

import java.util.Arrays;
import java.util.List;

public class Configure {
    public static List<String> genders = Arrays.asList("不限", "男", "女");

    public static List<String> authSubjects = Arrays.asList("个人", "机构");
}
