/*
 * Fixed option lists; Arrays.asList returns fixed-size lists, so add or remove throws.
 */
package j.m0.b.config;

import java.util.Arrays;
import java.util.List;

public class SelectOptions {
    public static List<String> genderOptions = Arrays.asList("不限", "男", "女");
    public static List<String> accountTypeOptions = Arrays.asList("个人", "机构");
}
