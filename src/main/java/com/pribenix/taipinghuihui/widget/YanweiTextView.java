package com.pribenix.taipinghuihui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView drawn with the app's icon font (assets/yanweiapp.ttf), so icon code points such as
 * "\ue637" in its text show as icons. Without the font file the default typeface is kept.
 */
public class YanweiTextView extends AppCompatTextView {

    private static Typeface iconFont;
    private static boolean iconFontLoaded;

    public YanweiTextView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public YanweiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public YanweiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont(context);
    }

    private void applyIconFont(Context context) {
        // The font is loaded once per process and shared by every instance.
        if (!iconFontLoaded) {
            iconFontLoaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "yanweiapp.ttf");
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        if (iconFont != null) {
            setTypeface(iconFont);
        }
    }
}
