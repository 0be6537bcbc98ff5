/*
 * Chooses white or black text for a background color string by estimating how dark that color is
 * from its weighted RGB brightness.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.tencent.qcloud.tim.uikit.R;

/**
 *
 * TextView 文字颜色根据背景颜色自适应
 */

public class TextColorUtils {

    public static boolean isDarkColor(String colorStr) {

        boolean resut = false;

        // Empty strings and fully transparent black count as light, and alpha is otherwise
        // ignored. An unparsable string makes parseColor throw IllegalArgumentException.
        if(TextUtils.isEmpty(colorStr) || colorStr.equals("#00000000")){

            return resut;
        }

        int color = Color.parseColor(colorStr);

        // The weights sum to 1, so darkness runs from 0 to 1. E.g. "#808080" gives 1 - 128/255 ≈
        // 0.498, which counts as light and gets black text.
        double darkness = 1-(0.299*Color.red(color) + 0.587*Color.green(color) + 0.114*Color.blue(color))/255;
        if(darkness < 0.5){
            resut = false;
            return resut; // It's a light color
        }else{
            return true; // It's a dark color
        }
    }

    public static void setAutoTextColor(String color,TextView textView) {

        // An empty color or a null view leaves the text color unchanged.
        if(TextUtils.isEmpty(color)){

            return;
        }

        if(textView == null){

            return;
        }

        int whiteColor = ContextCompat.getColor(Utils.getApp(),R.color.white);
        int blackColor = ContextCompat.getColor(Utils.getApp(),R.color.color_black);

        if(isDarkColor(color)){
            //textview 文字白色
            textView.setTextColor(whiteColor);
        }else{

            textView.setTextColor(blackColor);
        }
    }
}
