/*
 * Quantity picker that keeps a count between minNum and maxNum, shown in a text view between minus
 * and plus buttons. Button clicks step num by one and pass the new text through setNumText.
 * setNumText reparses the text, clamps it to the range (or, with limitMaxTip, hands it to
 * checkStock to cap by stock and per-order limit) and reports the result to the
 * GoodsNumClickListener. The range setters raise isSet, so the next setNumText only writes the
 * text, without clamping or notifying. updateButtonState restyles the buttons only at boundary
 * values.
 */
package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.ToastUtil2;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

/**
 * 商品数量加减组件
 */

public class GoodsNumView extends LinearLayout {
    /**
     * num is the shown count and minNum and maxNum bound it. stock is read only by checkStock,
     * when limitMaxTip is set. Because maxNum starts at Integer.MAX_VALUE, plus is effectively
     * unbounded until a range is set.
     */
    public int maxNum = Integer.MAX_VALUE, num = 1, minNum = 1, stock = 1;
    public TextView editText, plusButton, minusButton;
    public int enabledColor, disabledColor;
    /**
     * One-shot flag, raised by setNumWithMinNum and setNumRange and cleared by the next
     * setNumText, which then writes the text without parsing, clamping or notifying the listener.
     */
    public boolean isSet = false;
    /**
     * When true, setNumText hands the upper cap to checkStock, with maxNum as the per-order limit,
     * instead of clamping to maxNum itself.
     */
    public boolean limitMaxTip;
    public GoodsNumClickListener numListener;

    /**
     * Shared by both buttons. Each step goes through setNumText, so the new value is rechecked and
     * reported to the listener before updateButtonState runs. Example: min 1, max 3, num 2, plus
     * gives num 3, text "3" and listener 3, and plus is then greyed and made unclickable.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            if (editText.hasFocus()) {
                editText.clearFocus();
            }
            switch (v.getId()) {
                case R.id.plus:
                    if (num < maxNum) {
                        num++;
                        setNumText(String.valueOf(num));
                    }
                    break;
                case R.id.minus:
                    if (num > minNum) {
                        num--;
                        setNumText(String.valueOf(num));
                    }
                    if (editText.hasFocus()) {
                        editText.clearFocus();
                    }
                    break;
            }
            updateButtonState();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * This constructor inflates nothing, so editText and the buttons stay null; the other methods
     * use them and need the two-argument constructor.
     */
    public GoodsNumView(Context context) {
        super(context);
    }

    public TextView getEditText() {
        return editText;
    }

    public int getNum() {
        return num;
    }


    public void setGoodsNumClickListener(GoodsNumClickListener listener) {
        this.numListener = listener;
    }

    public void setLimitMaxTip(boolean limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    /**
     * The field takes num as given, even 0, while the text shows 1 for 0. isSet is not raised
     * here, so setNumText reparses that text and reassigns num. With num 0 and minNum 1, the field
     * ends at 1 and the listener is told 1.
     */
    public void setNowNum(int num) { //只设置当前数量,没有像setNumRange一样刷新界面
        this.num = num;
        setNumText(String.valueOf(num == 0 ? 1 : num));
    }

    /**
     * Shorthand for setNumWithMinNum with a minimum of 1.
     */
    public void setNum(int num) {
        setNumWithMinNum(num, 1);
    }

    /**
     * 设置当前数量和最小数量
     *
     * @param num
     * @param minNum
     */
    public void setNumWithMinNum(int num, int minNum) {
        isSet = true;
        this.num = num;
        this.minNum = minNum;
        // Only the local num is clamped for display, and the field keeps the passed value:
        // setNumWithMinNum(0, 2) stores num 0 and shows "2".
        if (minNum >= num) {
            num = minNum;
        }
        if (num == 0) {
            num = 1;
        }

        setNumText(String.valueOf(num));

        // This only enables minus. Minus is not greyed here when num equals minNum, and the plus
        // button is left untouched.
        if (num > minNum) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
            minusButton.setTextColor(enabledColor);
        }
    }


    /**
     * 设置库存数量，并设置当前数量、最大数量和最小数量
     *
     * @param num
     * @param maxNum
     * @param minNum
     * @param stockCount
     */
    public void setStockAndCheck(int num, int maxNum, int minNum, int stockCount) {
        this.stock = stockCount;
        setNumRange(num, maxNum, minNum);
    }

    /**
     * Sets the current, max and min num.
     *
     * @param num    the current num
     * @param maxNum the max num
     * @param minNum the min num
     */
    public void setNumRange(int num, int maxNum, int minNum) {
        isSet = true;
        this.num = num;
        this.maxNum = maxNum;
        this.minNum = minNum;

        // The fields are stored before this check, so num 0 stays in the field while the text
        // shows 1.
        if (num == 0) {
            num = 1;
        }
        setNumText(String.valueOf(num));

        if (num > minNum) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
            minusButton.setTextColor(enabledColor);
        }
        // At the maximum, plus is greyed but its clickable flag is left as it was; only
        // updateButtonState turns it off.
        if (num == maxNum) {
            plusButton.setBackgroundResource(R.drawable.selector_add_disable_button);
            plusButton.setTextColor(disabledColor);
        } else {
            plusButton.setBackgroundResource(R.drawable.selector_add_button);
            plusButton.setTextColor(enabledColor);
            plusButton.setClickable(true);
        }
    }

    /**
     * Restyles only at boundaries and relies on the buttons moving num by one. Minus greys at
     * minNum and re-enables at minNum + 1. Plus greys and stops at maxNum and returns at maxNum -
     * 1. Values further inside leave the styles as they were.
     */
    public final void updateButtonState() {
        if (num == minNum) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
            minusButton.setTextColor(disabledColor);
        } else if (num == (minNum + 1)) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
            minusButton.setTextColor(enabledColor);
        }

        if (num == maxNum) {
            plusButton.setBackgroundResource(R.drawable.selector_add_disable_button);
            plusButton.setTextColor(disabledColor);
            plusButton.setClickable(false);
        } else if (num == (maxNum - 1)) {
            plusButton.setBackgroundResource(R.drawable.selector_add_button);
            plusButton.setTextColor(enabledColor);
            plusButton.setClickable(true);
        }
    }

    public void requestEditFocus() {
        editText.requestFocus();
    }

    public interface GoodsNumClickListener {

        void numDataChanged(int num);

        void clickChangeNum();

    }

    /**
     * Reconciles num with the given text, which must be empty or a decimal integer for
     * Integer.parseInt. Example without limitMaxTip: min 1, max 3 and "5" give num 3, text "3",
     * the stock toast and listener 3. Empty text leaves num as it is and reports minNum.
     */
    public final void setNumText(String nowNum) {
        if (isSet) {
            isSet = false;
            editText.setText(nowNum);
            return;
        }
        if (!TextUtils.isEmpty(nowNum)) {
            // A literal "0" first shows minNum, or 1 when minNum is 0. num is still parsed as 0
            // below and then raised to minNum.
            if (nowNum.equals("0")) {
                String minNumText = minNum + "";
                if (minNum != 0) {

                    editText.setText(minNumText);
                } else {
                    editText.setText("1");
                }
            }

            num = Integer.parseInt(nowNum);
            if (num < minNum) {
                num = minNum;
                editText.setText(String.valueOf(minNum));
            }
            if (limitMaxTip) {
                editText.setText(String.valueOf(num));
                // checkStock may lower num and rewrite the text, so the listener call below sees
                // the capped value.
                checkStock(stock, num, maxNum);
            } else {
                if (num > maxNum) {
                    num = maxNum;
                    editText.setText(String.valueOf(maxNum));
                    ToastUtil2.showToastText("库存不足");
                } else {
                    editText.setText(nowNum);
                }
            }

            if (numListener != null) {
                numListener.numDataChanged(num);
            }
        } else {
            if (numListener != null) {
                numListener.numDataChanged(minNum);
            }
        }
    }


    /**
     * Inflates the layout into this view and binds the three children. Each click handler ends by
     * reporting the click to the analytics helper.
     */
    public GoodsNumView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.goods_num_layout, this, true);
        minusButton = findViewById(R.id.minus);
        editText = findViewById(R.id.edit);
        plusButton = findViewById(R.id.plus);
        disabledColor = ContextCompat.getColor(context, R.color.fontcolor_disable);
        enabledColor = ContextCompat.getColor(context, R.color.fontcolor_white);
        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);
        editText.setOnClickListener(v -> {
            if (numListener != null) {
                numListener.clickChangeNum();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Arguments are stock, current count and per-order limit. The checks run only when the limit
     * and stock are both positive; otherwise only stock caps the count. Ties not covered by a
     * branch (e.g. cCount equal to pLimit) change nothing. Example: stock
     * 10, limit 3, count 5 gives num 3 with the limit toast.
     */
    public final void checkStock(Integer stock, Integer cCount, Integer pLimit) {
        if (pLimit != null && pLimit > 0 && stock != null && stock > 0) {
            if (stock >= cCount && cCount > pLimit) {
                num = pLimit;
                if (num == 0) {
                    num = 1;
                }
                editText.setText(String.valueOf(num));
                ToastUtil2.showToastText("此秒杀商品单次限购" + pLimit + "件");
            } else if (cCount > pLimit && pLimit > stock) {
                // The minNum floor wins when stock is below it: stock 1 and minNum 2 give num 2.
                num = stock > minNum ? stock : minNum;
                if (num != cCount) {
                    if (num == 0) {
                        num = 1;
                    }

                    editText.setText(String.valueOf(num));
                }
                setNumRange(num, stock, minNum);
                ToastUtil2.showToastText("库存不足");

            } else if (pLimit >= cCount && cCount > stock) {
                num = stock > minNum ? stock : minNum;
                if (num != cCount) {
                    if (num == 0) {
                        num = 1;
                    }

                    editText.setText(String.valueOf(num));
                }
                setNumRange(num, stock, minNum);
                ToastUtil2.showToastText("库存不足");

            } else if (cCount > stock && stock > pLimit) {
                num = pLimit;
                if (num == 0) {
                    num = 1;
                }
                editText.setText(String.valueOf(num));
                ToastUtil2.showToastText("此秒杀商品单次限购" + pLimit + "件");
            } else if (cCount > stock && stock.equals(pLimit)) {
                num = stock;
                if (num == 0) {
                    num = 1;
                }
                editText.setText(String.valueOf(num));
                ToastUtil2.showToastText("库存不足");
            }
        } else if (stock != null && stock > 0 && cCount > stock) {
            num = stock;
            if (num == 0) {
                num = 1;
            }
            editText.setText(String.valueOf(num));
            ToastUtil2.showToastText("库存不足");

        }
    }
}
