/*
 * Static helpers for the mall pages: splitStr turns a spec string into a "已选择：" label, and the two
 * currentPos overloads find the index of a value in a list.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import androidx.annotation.NonNull;

import java.util.List;

public class MallHelper {
    /**
     * Splits str into entries by regex, then splits each entry by downRegex and appends its second
     * part plus a space. For example, "color:red;size:L" with ";" and ":" gives "已选择：red L ". Both
     * arguments are regular expressions as in String.split. An entry without downRegex is skipped.
     * If str holds only separators (";;"), split yields no entries and str comes back unchanged.
     */
    public static String splitStr(String str, String regex, String downRegex) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("已选择：");
        String strs[] = str.split(regex);
        if (strs.length > 0) {
            for (String powerStr : strs) {
                String powerStrs[] = powerStr.split(downRegex);
                if (powerStrs.length > 1)
                    strBuilder.append(powerStrs[1]).append(" ");
            }
            return strBuilder.toString();
        }
        return str;
    }

    /**
     * The loop does not stop at a match, so it returns the last matching index: ["a","b","a"] with
     * "a" gives 2. An empty list or no match gives -1.
     */
    public static int currentPos(@NonNull List<String> imagesList, @NonNull String source) {
        int selectPosition = -1;
        if (imagesList != null && imagesList.size() > 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                String urls = imagesList.get(i);
                if (urls.equals(source)) {
                    selectPosition = i;
                }
            }
        }
        return selectPosition;
    }

    public static int currentPos(@NonNull List<Integer> imagesList, @NonNull int source) {
        int selectPosition = -1;
        if (imagesList != null && imagesList.size() > 0) {
            for (int i = 0; i < imagesList.size(); i++) {
                Integer urls = imagesList.get(i);
                // The Integer is unboxed to int, so values are compared, not object identity; a
                // null element would throw NullPointerException during unboxing.
                if (urls == source) {
                    selectPosition = i;
                }
            }
        }
        return selectPosition;
    }
}
