/*
 * A six-cell PIN entry. A zero-size numeric EditText holds the typed characters, while six
 * YanweiTextView cells separated by five grey 1 dp dividers show one masking glyph per character.
 * On each text change the watcher enforces at most six characters, clears the cells and marks one
 * per character. It then calls completeCallback with the text at exactly six, or changeCallback
 * for shorter non-empty text. setEdit only swaps the reference the watcher and clear use; the
 * watcher stays on the EditText built here.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import widget.text.TextChangeListener;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PassEditView extends LinearLayout {

    public List<YanweiTextView> digitViews = new ArrayList();
    public VoidCallback changeCallback;
    public ValueCallback2 completeCallback;
    public EditText editText;

    public PassEditView(Context context) {
        this(context, null);
    }

    public void clear() {
        this.editText.setText("");
    }

    public EditText getEdit() {
        return this.editText;
    }

    public void setCallback(VoidCallback callback) {
        this.changeCallback = callback;
    }

    public void setEdit(EditText editText) {
        this.editText = editText;
    }

    public void setObjcallback(ValueCallback2 callback) {
        this.completeCallback = callback;
    }

    public PassEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.editText = new EditText(context);
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // watcher is a field initializer, which Java runs before this constructor body even though
        // it is declared below, so it is non-null here.
        this.editText.addTextChangedListener(this.watcher);
        // Zero-by-zero params give the input field no visible area.
        this.editText.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pass_edit));
        // Adds 6 cells and 5 dividers, i.e. 11 children, with the EditText added last.
        for (int i = 0; i < 6; i++) {
            YanweiTextView yw = new YanweiTextView(context);
            yw.setGravity(Gravity.CENTER);
            yw.setIncludeFontPadding(false);
            yw.setTextColor(ContextCompat.getColor(context, R.color.cl_3C4A6E));
            yw.setTextSize(30);
            yw.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            yw.setLayoutParams(new LayoutParams(DensityUtils.dpToPx(context, 43), DensityUtils.dpToPx(context, 41)));
            addView(yw);
            if (i != 5) {
                View view = new View(context);
                view.setLayoutParams(new LayoutParams(DensityUtils.dpToPx(context, 1), DensityUtils.dpToPx(context, 41)));
                view.setBackgroundColor(Color.parseColor("#8c8c8c"));
                addView(view);
            }
            digitViews.add(yw);
        }
        addView(editText);
    }

    public TextChangeListener watcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            PassEditView.this.editText.setSelection(afterS.length());
            // Text longer than six is replaced with beforeS, so a seventh character is not kept.
            if (afterS.length() > 6) {
                PassEditView.this.editText.setText(beforeS);
            } else {
                // Shrinking to five or fewer characters clears the whole field, e.g. going from 4
                // to 3 characters empties it.
                if (afterS.length() < beforeS.length() && afterS.length() <= 5)
                    PassEditView.this.editText.setText("");
                Iterator iterator = PassEditView.this.digitViews.iterator();
                while (iterator.hasNext())
                    ((TextView) iterator.next()).setText("");
                // Cells fill from the left, one per character, e.g. 3 characters mark cells 0 to
                // 2. Longer text took the branch above, so the index stays within the six cells.
                for (int j = 0; j < afterS.length(); j++)
                    PassEditView.this.digitViews.get(j).setText("\uE6B3");
                // Empty text triggers neither callback.
                if (afterS.length() == 6) {
                    if (PassEditView.this.completeCallback != null)
                        PassEditView.this.completeCallback.callback(afterS);
                } else if (afterS.length() > 0) {
                    if (PassEditView.this.changeCallback != null)
                        PassEditView.this.changeCallback.callback();
                }
            }
        }
    };
}
