/*
 * Dialog whose view is built in code: a vertical white panel with rounded corners, holding a text
 * block and a text button below it. The list constructor joins the tips into one newline-separated
 * text and uses a fixed button label. A button tap calls the click listener and then the close
 * listener, each only if set. Nothing here dismisses the dialog.
 */
package com.pribenix.taipinghuihui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Group-buy notice: the tips (one line each, or one text) and a button; the button reports to
 * the click listener, or to the close listener, and the caller dismisses the dialog.
 */
public class WaitSendDialog extends Dialog {

    public interface ClickListenerInterface {
        void doConfirm();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private final TextView contentView;
    private final TextView buttonView;
    private ClickListenerInterface clickListener;
    private OnCloseListener closeListener;

    public WaitSendDialog(Context context, List<?> tips) {
        this(context, join(tips), "我知道了");
    }

    public WaitSendDialog(Context context, String content, String buttonText) {
        super(context);
        // Sizes are given in dp and scaled by density: at density 3 the padding is 60 pixels and
        // the corner radius 24.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(contentView);
        buttonView = new TextView(context);
        buttonView.setText(buttonText);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setTextColor(Color.parseColor("#E53935"));
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Top padding only, to space the button from the text above.
        buttonView.setPadding(0, pad, 0, 0);
        buttonView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.doConfirm();
            }
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
        root.addView(buttonView);
        setContentView(root);
    }

    /**
     * Each tip goes through StringBuilder.append(Object), so it shows as its toString() and a null
     * element shows as "null". A null or empty list gives an empty string.
     */
    private static String join(List<?> tips) {
        StringBuilder sb = new StringBuilder();
        if (tips != null) {
            for (Object tip : tips) {
                // The newline goes before every tip but the first, so the text has no leading or
                // trailing break.
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(tip);
            }
        }
        return sb.toString();
    }

    public void setClickListener(ClickListenerInterface clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }
}
