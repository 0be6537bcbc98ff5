/*
 * A quantity field with minus and plus buttons keeps num within minNum and maxNum and reports
 * changes to a GoodsNumClickListener. Button clicks change num and write it into the field, and
 * the text watcher then parses the field, clamps it and calls numDataChanged. setNumAndMin raises
 * the ignoringText flag so that its own text update is not reported. Tapping the field calls
 * clickChangeNum on the listener without a null check, so set the listener before the field can be
 * tapped.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

/**
 * Quantity stepper kept between minNum and maxNum.
 */
public class VipsNumView extends LinearLayout {
    public TextView minusButton, addButton;
    public EditText editText;
    /**
     * With the default of Integer.MAX_VALUE, the plus button keeps counting up unless maxNum is
     * changed.
     */
    public int maxNum = Integer.MAX_VALUE;
    public int num = 1;
    public int minNum = 1;
    public GoodsNumClickListener clickListener;

    public int normalColor;
    public int limitColor;

    /**
     * One-shot flag: the next afterTextChanged clears it and returns without parsing or reporting.
     */
    public boolean ignoringText;

    public VipsNumView(Context context) {
        super(context);
    }

    public VipsNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_vipsnum, this, true);
        minusButton = findViewById(R.id.tv_num_minus);
        editText = findViewById(R.id.tv_num);
        addButton = findViewById(R.id.tv_num_add);

        normalColor = ContextCompat.getColor(context, R.color.midfontblack);
        limitColor = ContextCompat.getColor(context, R.color.lightfontblack);

        minusButton.setOnClickListener(stepClickListener);
        addButton.setOnClickListener(stepClickListener);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ignoringText) {
                    ignoringText = false;
                    return;
                }
                if (!"".equals(editText.getText().toString())) {
                    // A "0" is replaced by minNum, or by "1" when minNum is 0. That setText runs
                    // this watcher again on the new text before this call goes on to parse it, so
                    // with minNum 2 the value 2 is reported twice.
                    if (editText.getText().toString().equals("0")) {
                        String ms = minNum + "";
                        if (minNum != 0){
                            editText.setText(ms);
                        }else{
                            editText.setText("1");
                        }
                    }
                    // parseInt throws NumberFormatException on text that is not a whole number
                    // within int range.
                    num = Integer.parseInt(editText.getText().toString());
                    // A value below minNum is written back as minNum, and the value reported here
                    // is clamped too. With minNum 2 and typed "1", the field shows 2 and 2 is
                    // reported.
                    if (num < minNum) {
                        editText.setText(minNum + "");
                    }
                    if (clickListener != null) {
                        if (num < minNum) {
                            num = minNum;
                        }
                        clickListener.numDataChanged(num);
                    }
                } else {
                    // An empty field reports minNum but leaves num at its previous value.
                    if (clickListener != null) {
                        clickListener.numDataChanged(minNum);
                    }
                }

            }
        });
        editText.setOnClickListener(new OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View view) {
                clickListener.clickChangeNum();
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public OnClickListener stepClickListener = new OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            if (editText.hasFocus()) {
                editText.clearFocus();
            }
            switch (v.getId()) {
                case R.id.tv_num_minus:
                    // num changes before setText, and the watcher then parses the same value and
                    // reports it.
                    if (num > minNum) {
                        num--;
                        editText.setText(num + "");
                    }
                    if (editText.hasFocus()) {
                        editText.clearFocus();
                    }
                    break;

                case R.id.tv_num_add:
                    if (num < maxNum) {
                        num++;
                        editText.setText(num + "");
                    }
                    break;
                default:
                    break;
            }
            updateButtonColors();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * At the limit a button gets normalColor, and one step away from it the button gets
     * limitColor; other values leave the colours as they are. With minNum 1, num 1 sets minus to
     * normal, num 2 sets it to limit, and num 3 changes nothing.
     */
    public final void updateButtonColors() {
        if (num == minNum) {
            minusButton.setTextColor(normalColor);
        } else {
            if (num == minNum + 1) {
                minusButton.setTextColor(limitColor);
            }
        }
        if (num == maxNum) {
            addButton.setTextColor(normalColor);
        } else {
            if (num == maxNum - 1) {
                addButton.setTextColor(limitColor);
            }
        }
    }

    public TextView getEditText() {
        return editText;
    }

    public int getNum() {
        return num;
    }

    public void setGoodsNumClickListener(GoodsNumClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public void setNum(int num) {
        // Also resets the minimum to 1.
        setNumAndMin(num, 1);
    }

    public void setNumAndMin(int num, int min) {
        ignoringText = true;
        // The raw argument is stored before clamping, and the watcher skips this update, so
        // setNumAndMin(0, 1) shows "1" while getNum returns 0.
        this.num = num;
        this.minNum = min;
        if (num < min) {
            num = min;
        }
        editText.setText(String.valueOf(num));
        // Only a value above the minimum recolours the minus button here; at the minimum its
        // colour is left unchanged.
        if (num > min) {
            minusButton.setTextColor(limitColor);
        }
    }

    public interface GoodsNumClickListener {
        public void clickChangeNum();

        public void numDataChanged(int num);
    }
}
