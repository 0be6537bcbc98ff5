/*
 * Pairs a primary color string with a fallback, and getColor returns the first one that is
 * non-empty.
 */
package app.model;

import android.text.TextUtils;

public class ColorPair {

    public String color;
    public String fallbackColor;

    public ColorPair(String fallbackColor, String color) {
        this.fallbackColor = fallbackColor;
        this.color = color;
    }

    public String getColor() {
        if(!TextUtils.isEmpty(color))return color;
        if(!TextUtils.isEmpty(fallbackColor))return fallbackColor;
        // Reached when both values are null or empty, e.g. new ColorPair(null, "") yields this
        // grey.
        return  "#F4F4F4";
    }
}
