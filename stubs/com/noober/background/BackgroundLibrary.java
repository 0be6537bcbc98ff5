// Stand-in for noober BackgroundLibrary (library not served): inject(context) installs a layout-inflater factory that
// builds each view (through the activity's AppCompat delegate when there is one) and gives views carrying
// app:bl_solid_color / bl_corners_radius / bl_stroke_width / bl_stroke_color a matching rounded background.
package com.noober.background;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;

public class BackgroundLibrary {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // When the inflater already has a Factory2, for example one set by AppCompat, nothing is
        // installed and bl_ attributes go unread; the noober library sets its factory by
        // reflection in that case.
        if (inflater.getFactory2() == null) {
            LayoutInflaterCompat.setFactory2(inflater, new BackgroundFactory(context));
        }
        return inflater;
    }

    private static final class BackgroundFactory implements LayoutInflater.Factory2 {
        private final Context host;

        BackgroundFactory(Context host) {
            this.host = host;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (host instanceof AppCompatActivity) {
                view = ((AppCompatActivity) host).getDelegate().createView(parent, name, context, attrs);
            }
            if (view == null && attrs.getAttributeValue(APP_NS, "bl_solid_color") == null
                    && attrs.getAttributeValue(APP_NS, "bl_stroke_color") == null) {
                return null;
            }
            if (view == null) {
                view = create(name, context, attrs);
            }
            if (view != null) {
                applyBackground(view, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private static View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater inflater = LayoutInflater.from(context);
            String[] prefixes = name.contains(".") ? new String[]{null} : new String[]{"android.widget.", "android.view."};
            for (String prefix : prefixes) {
                try {
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException | InflateException ignored) {
                    // try the next package
                }
            }
            return null;
        }

        /**
         * Only the solid color, stroke color and width, and one corner radius are read; the noober
         * library also handles many other bl_ attributes, such as per-corner radii, gradients and
         * pressed or other state colors, which are ignored here.
         */
        private static void applyBackground(View view, Context context, AttributeSet attrs) {
            String solid = attrs.getAttributeValue(APP_NS, "bl_solid_color");
            String stroke = attrs.getAttributeValue(APP_NS, "bl_stroke_color");
            if (solid == null && stroke == null) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            if (solid != null) {
                drawable.setColor(color(context, solid));
            }
            if (stroke != null) {
                drawable.setStroke((int) dimension(context, attrs.getAttributeValue(APP_NS, "bl_stroke_width"), 1),
                        color(context, stroke));
            }
            drawable.setCornerRadius(dimension(context, attrs.getAttributeValue(APP_NS, "bl_corners_radius"), 0));
            view.setBackground(drawable);
        }

        private static int color(Context context, String value) {
            if (value.startsWith("@")) {
                return context.getResources().getColor(Integer.parseInt(value.substring(1)), context.getTheme());
            }
            return android.graphics.Color.parseColor(value);
        }

        private static float dimension(Context context, String value, float fallbackDp) {
            Resources res = context.getResources();
            if (value == null) {
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fallbackDp, res.getDisplayMetrics());
            }
            if (value.startsWith("@")) {
                return res.getDimension(Integer.parseInt(value.substring(1)));
            }
            String number = value.replaceAll("[a-z]+$", "");
            int unit = value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                    : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            return TypedValue.applyDimension(unit, Float.parseFloat(number), res.getDisplayMetrics());
        }
    }
}
