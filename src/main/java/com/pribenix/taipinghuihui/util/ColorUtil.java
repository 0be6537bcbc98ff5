/*
 * Classifies a color as dark when its weighted brightness (0.299 red plus 0.587 green plus 0.114
 * blue, over 255) is at most one half; alpha is ignored.
 */
package com.pribenix.taipinghuihui.util;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtil {
    public static boolean isColorDark(int color){
        boolean flag =false;
        // Pure red gives 1 - 76.245/255 = 0.701, so it counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5){
            flag =false;
        }else {
            flag =true;
        }
        return flag;
    }
    public static boolean isColorDark(String color){

        boolean flag =false;
        // Null, empty and exactly "#00000000" return false before parsing; other malformed strings
        // make Color.parseColor throw.
        if(color==null||TextUtils.isEmpty(color)||color.equals("#00000000")){
            return flag;
        }
        int parseColor = Color.parseColor(color);
        double darkness = 1 - (0.299 *Color.red(parseColor) + 0.587 * Color.green(parseColor) + 0.114 * Color.blue(parseColor)) / 255;
        if (darkness < 0.5){
            flag = false;;// It's a light color
        }else {
            flag = true; // It's a dark color
        }
        return flag;
    }
}
