/*
 * Maps counts and an optional URL to a small integer code: 3 when the URL is non-empty, else 2 for
 * a nonzero viewCount, else 0 or 1 depending on whether suppCount is zero.
 */
package com.pribenix.taipinghuihui.util;

import android.text.TextUtils;

public class ArticleUtil {
    public static int justType(int viewCount,int suppCount,String urlStr){
        if (!TextUtils.isEmpty(urlStr)){
            return 3;

        }else {
            if (viewCount!=0){
                return 2;
            }else {
                if (suppCount==0){
                    return 0;
                }else {
                    return 1;
                }
            }
        }
    }
    /**
     * Same ranking without the URL check, so it never returns 3.
     */
    public static int justType(int viewCount,int suppCount){
        if (viewCount!=0){
            return 2;
        }else {
            if (suppCount==0){
                return 0;
            }else {
                return 1;
            }
        }
    }
}
