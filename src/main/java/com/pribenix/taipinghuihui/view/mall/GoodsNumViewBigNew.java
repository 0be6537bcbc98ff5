/*
 * Quantity stepper for a goods page: a minus button, an editable count and a plus button inflated
 * from one layout. The text field is the single path by which num changes. Clicks, setNum and the
 * range setters all write text, and the TextWatcher then parses it, clamps it against maxNum or
 * against stock, restyles the buttons and reports the value to the listener. Because setText
 * re-fires the watcher, each clamp runs a second pass on the clamped value, which then stays put.
 * Range, stock and flag fields are plain state read on every text change, so set them before
 * writing a count.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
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

import app.util.ToastUtil2;

public class GoodsNumViewBigNew extends LinearLayout {
    public EditText numEdit;
    /**
     * Integer.MAX_VALUE leaves the count unbounded above until a range setter narrows it; minNum 1
     * and num 1 start the stepper at one item.
     */
    public int maxNum = Integer.MAX_VALUE;
    public int minNum = 1;
    public int num = 1;
    /**
     * Toast text used when a typed count above maxNum is clamped without stock limits; null or
     * empty falls back to a default stock message.
     */
    public String tip;
    /**
     * Either flag sends typed counts through adjustNumForStock instead of the plain maxNum clamp;
     * limitMaxTip also picks the per-order limit toast on plus.
     */
    public boolean limitMaxTip;
    public boolean groupLimitMaxTip;
    /**
     * Stock count passed to adjustNumForStock; at zero or below no stock clamp happens there.
     */
    public int inventoryCount;

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public EditText getEdit() {
        return numEdit;
    }

    public int getNum() {
        return num;
    }

    /**
     * Writing the text re-runs the watcher, so the value may be clamped and the listener is told
     * the final count.
     */
    public void setNum(int num) {
        this.num = num;
        numEdit.setText(String.valueOf(num));
    }

    /**
     * When false, both buttons only show disabledMessage; typing is not gated by this flag.
     */
    public boolean enabled = true;

    public TextView minusView;
    public TextView plusView;

    public GoodsNumClickListener goodsNumClickListener;
    public String disabledMessage;
    public int normalTextColor;
    public int selectedTextColor;

    public GoodsNumViewBigNew(Context context) {
        super(context);
    }

    public GoodsNumViewBigNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this view; the three children looked up next are used by the
        // click, watcher and range code.
        LayoutInflater.from(context).inflate(R.layout.layout_mall_goods_number_big_new, this, true);

        minusView = findViewById(R.id.tv_num_minus);
        numEdit = findViewById(R.id.num_edit);
        plusView = findViewById(R.id.tv_num_plus);

        normalTextColor = ContextCompat.getColor(context, R.color.t_assisted);
        selectedTextColor = ContextCompat.getColor(context, R.color.them_yellow_red);

        minusView.setOnClickListener(countClickListener);
        plusView.setOnClickListener(countClickListener);

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; both hold the same text here.
                String text = numEdit.getText().toString();
                // Empty text leaves num unchanged but still reports minNum, so listeners see a
                // count of minNum while the field is cleared.
                if (!TextUtils.isEmpty(text)) {
                    num = Integer.parseInt(text);
                    if (maxNum >= minNum) {
                        // Typing is allowed only while minus is clickable, so setClickable(false)
                        // also locks the field.
                        numEdit.setEnabled(minusView.isClickable());
                        if (limitMaxTip || groupLimitMaxTip) {
                            adjustNumForStock(inventoryCount, num, maxNum);
                        } else if (num > maxNum) {
                            num = maxNum;
                            numEdit.setText(String.valueOf(num));
                            ToastUtil2.showToastText(tip != null && !tip.isEmpty() ? tip : "库存不足");
                        }
                    } else {
                        // An empty range, with maxNum below minNum, makes the field read-only.
                        numEdit.setEnabled(false);
                    }
                    updateButtonStates();
                    if (goodsNumClickListener != null) {
                        goodsNumClickListener.numDataChanged(num);
                    }
                } else if (goodsNumClickListener != null) {
                    goodsNumClickListener.numDataChanged(minNum);
                }
            }
        });
    }

    public View.OnClickListener countClickListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // Clearing focus takes the caret out of the field before the click rewrites its text.
            if (numEdit.hasFocus()) {
                numEdit.clearFocus();
            }
            switch (v.getId()) {
                case R.id.tv_num_minus:
                    if (!enabled) {
                        ToastUtil2.showToastText(disabledMessage);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Decrement stops at minNum; at the floor the button only switches to its
                    // normal style.
                    if (num > minNum) {
                        minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
                        minusView.setTextColor(selectedTextColor);
                        num--;
                        numEdit.setText(String.valueOf(num));
                    } else {
                        minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
                        minusView.setTextColor(normalTextColor);
                    }
                    break;
                case R.id.tv_num_plus:
                    if (!enabled) {
                        ToastUtil2.showToastText(disabledMessage);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // At the cap with a non-empty range, the click only toasts: the per-order
                    // limit text when limitMaxTip is set, the stock text otherwise. With minNum at
                    // or above maxNum and num at the cap, nothing happens.
                    if (num >= maxNum && minNum < maxNum) {
                        if (limitMaxTip) {
                            ToastUtil2.showToastText("次秒杀商品单次限购" + maxNum + "件");
                        } else {
                            ToastUtil2.showToastText("商品库存不足");
                        }
                    } else if (num < maxNum) {
                        num++;
                        numEdit.setText(String.valueOf(num));
                    }
                    if (num > minNum) {
                        minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
                        minusView.setTextColor(selectedTextColor);
                    } else {
                        minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
                        minusView.setTextColor(normalTextColor);
                    }
                    break;
                default:
                    break;
            }
            // updateButtonStates only changes minus styles at the exact edges (min, min+1), so it
            // is run after each step.
            updateButtonStates();
            // The click is recorded for analytics on every path, including the early returns
            // above.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Parameters run count, max, min. With Max below Min the field shows Max and both buttons take
     * their normal style; otherwise minus is highlighted only above Min and plus is dimmed at or
     * over Max. The setText re-fires the watcher, which re-parses num and, for an empty range,
     * disables the field.
     */
    public void setNumAndRange(final int num, final int Max, final int Min) {
        this.maxNum = Max;
        this.minNum = Min;
        this.num = num;
        if (maxNum < minNum) {
            numEdit.setText(String.valueOf(maxNum));

            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
            minusView.setTextColor(normalTextColor);

            plusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_plus_normal);
            plusView.setTextColor(normalTextColor);
        } else {
            numEdit.setText(String.valueOf(num));
            if (num > minNum) {
                minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
                minusView.setTextColor(selectedTextColor);
            } else {
                minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
                minusView.setTextColor(normalTextColor);
            }
            // Plus is not re-highlighted here when below Max; the watcher's updateButtonStates run
            // does that.
            if (num >= maxNum) {
                plusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_plus_normal);
                plusView.setTextColor(normalTextColor);
            }
        }
    }

    /**
     * Like setNumAndRange but with no empty-range branch, and the shown value is raised to Min:
     * num 0 with Min 1 shows 1, and the watcher then sets the field num to 1 too. needFocus
     * focuses the field and selects its text so the next typing replaces it.
     */
    public void setNumRangeAndFocus(int num, final int Max, final int Min, boolean needFocus) {
        this.maxNum = Max;
        this.minNum = Min;
        this.num = num;
        // 显示值不小于最小值
        if (Min > num) {
            num = Min;
        }
        numEdit.setText(String.valueOf(num));
        if (num > minNum) {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
            minusView.setTextColor(selectedTextColor);
        } else {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
            minusView.setTextColor(normalTextColor);
        }
        if (num == maxNum) {
            plusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_plus_normal);
            plusView.setTextColor(normalTextColor);
        }
        if (needFocus) {
            numEdit.requestFocus();
            numEdit.selectAll();
        }
    }

    /**
     * Changes only the floor and keeps maxNum; the shown value is the larger of num and Min, as in
     * setNumRangeAndFocus.
     */
    public void setNumAndMin(final int num, final int Min, boolean needFocus) {
        this.minNum = Min;
        this.num = num;
        numEdit.setText(String.valueOf(Min > num ? Min : num));
        if (num > minNum) {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
            minusView.setTextColor(selectedTextColor);
        } else {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
            minusView.setTextColor(normalTextColor);
        }
        if (needFocus) {
            numEdit.requestFocus();
            numEdit.selectAll();
        }
    }

    /**
     * Disabling also blocks both buttons and the field; updateButtonStates copies minus
     * clickability to plus, so this setting survives its updates.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        minusView.setClickable(clickable);
        plusView.setClickable(clickable);
        numEdit.setEnabled(clickable);
    }

    /**
     * Minus styles are set only when num sits at or next to minNum, and plus is restored for any
     * num below maxNum. Other minus values keep their last style, so callers must update step by
     * step.
     */
    public final void updateButtonStates() {
        if (num == minNum) {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus_normal);
            minusView.setTextColor(normalTextColor);
        } else if (num == minNum + 1) {
            minusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_minus);
            minusView.setTextColor(selectedTextColor);
        }
        if (num == maxNum) {
            plusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_plus_normal);
            plusView.setTextColor(normalTextColor);
            // Plus stops taking clicks at max and is re-enabled once num is below max, unless the
            // whole view was disabled through setClickable.
            plusView.setClickable(false);
        } else if (num < maxNum) {
            plusView.setBackgroundResource(R.drawable.shape_goods_bottom_bar_plus);
            plusView.setTextColor(selectedTextColor);
            plusView.setClickable(minusView.isClickable());
        }
    }

    /**
     * The watcher passes values boxed from int fields, so the null checks only matter for other
     * callers; the maxNum parameter shadows the field. Branches are tried in order and the first
     * match wins.
     */
    public final void adjustNumForStock(Integer stockNum, Integer numInput, Integer maxNum) {
        if (maxNum != null && maxNum > 0 && stockNum != null && stockNum > 0) { //后台限购数量有值且大于零 且 库存数量有值且大于零
            // Stock covers the input but the limit does not: stock 10, input 8, limit 5 gives 5.
            // groupLimitMaxTip picks the generic limit toast, otherwise the per-order limit toast
            // is shown.
            if (stockNum >= numInput && numInput > maxNum) { //库存 >= 输入
                this.num = maxNum;
                numEdit.setText(String.valueOf(this.num));
                if (groupLimitMaxTip) {
                    ToastUtil2.showToastText("最多只能买" + maxNum + "件哦！");
                } else {
                    ToastUtil2.showToastText("此秒杀商品单次限购" + maxNum + "件");
                }
            } else if (numInput > maxNum && maxNum > stockNum) { //输入 > 最大限购
                this.num = stockNum;
                if (this.num != numInput) {
                    numEdit.setText(String.valueOf(this.num));
                }
                setNumAndRange(this.num, stockNum, minNum);
                ToastUtil2.showToastText("库存不足");
            } else if (maxNum >= numInput && numInput > stockNum) { //最大限购 >= 输入
                this.num = stockNum;
                if (this.num != numInput) {
                    numEdit.setText(String.valueOf(this.num));
                }
                setNumAndRange(this.num, stockNum, minNum);
                ToastUtil2.showToastText("库存不足");
            } else if (numInput > stockNum && stockNum > maxNum) { //输入 > 库存
                this.num = maxNum;
                numEdit.setText(String.valueOf(this.num));
                ToastUtil2.showToastText("此秒杀商品单次限购" + maxNum + "件");
            } else if (numInput > stockNum && stockNum.equals(maxNum)) { //输入 > 库存 ==最大限购
                this.num = stockNum;
                numEdit.setText(String.valueOf(this.num));
                ToastUtil2.showToastText("库存不足");
            }
        } else if (stockNum != null && stockNum > 0) {
            if(numInput > stockNum) {  //输入 > 库存
                this.num = stockNum;
                numEdit.setText(String.valueOf(this.num));
                ToastUtil2.showToastText("库存不足");
            }
        }
    }

    public interface GoodsNumClickListener {
        void numDataChanged(int num);
    }

    public void setGoodsNumClickListener(GoodsNumClickListener goodsNumClickListener) {
        this.goodsNumClickListener = goodsNumClickListener;
    }

    public void setTvNum(String num) {
        numEdit.setText(num);
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setLimitMaxTip(boolean limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public void setGroupLimitMaxTip(boolean groupLimitMaxTip) {
        this.groupLimitMaxTip = groupLimitMaxTip;
    }
}
