/*
 * Larger quantity picker whose count lives in an editable field. A TextWatcher on that field
 * parses text typed by the user or written by the buttons and setters, clamps it to minNum and
 * maxNum, optionally checks it against inventoryCount through checkStock, and reports it to the
 * GoodsNumClickListener. Buttons and setters only write text, so each write re-enters the watcher,
 * and corrections written inside the watcher re-enter it once more. setEnabledAndTip can turn both
 * buttons into a tip toast. setClickable disables buttons and field together, and minus's
 * clickable flag is later read back as the view's enabled state.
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

import app.util.ToastUtil2;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

public class GoodsNumViewBig extends LinearLayout{
    /**
     * maxNum starts unbounded and minNum at 1, until setNumRange or setNum changes them.
     */
    public int maxNum = Integer.MAX_VALUE;
    public int minNum =1;
    public boolean limitMaxTip;//限购
    public boolean groupLimitMaxTip;//团购
    /**
     * Stock handed to checkStock; consulted only when limitMaxTip or groupLimitMaxTip is set.
     */
    public int inventoryCount;
    public int num = 1;
    /**
     * Replacement text for the over-maximum toast in the watcher's plain path; null or empty falls
     * back to the default stock message.
     */
    public String tip;
    /**
     * When false, both buttons only show tipMessage and return before any count change or
     * restyling.
     */
    public boolean numEnabled = true;
    public EditText editText;
    public TextView plusButton, minusButton;
    public int enabledColor, disabledColor;
    public GoodsNumClickListener numChangeListener;
    public String tipMessage;

    /**
     * Clicks write the new count straight to the field; the watcher then revalidates it and
     * notifies the listener.
     */
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            if(editText.hasFocus()){
                editText.clearFocus();
            }

            switch(v.getId()) {
                case R.id.plus:

                    // Returning early skips updateButtonState, so the styles stay as they were;
                    // the click is still tracked.
                    if(!numEnabled) {
                        ToastUtil2.showToastText(tipMessage);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // At or above the maximum of a non-empty range, plus only shows a toast: the
                    // limit text with limitMaxTip, otherwise the stock text. Example: min 1, max
                    // 3, num 3 gives a toast and num stays 3. When minNum >= maxNum there is no
                    // toast, and num rises only while below maxNum.
                    if(minNum < maxNum && num >= maxNum){
                        if(limitMaxTip){
                            ToastUtil2.showToastText("次秒杀商品单次限购" + maxNum + "件");
                        }
                        else {
                            ToastUtil2.showToastText("商品库存不足");
                        }
                    } else{
                        if(num < maxNum){
                            num++;
                            editText.setText(String.valueOf(num));
                        }
                    }
                    // Minus is restyled right after each plus click, because updateButtonState
                    // below touches it only at minNum and minNum + 1.
                    if(num > minNum){
                        minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
                        minusButton.setTextColor(enabledColor);
                    } else {
                        minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
                        minusButton.setTextColor(disabledColor);
                    }
                    break;

                case R.id.minus:
                    if(!numEnabled) {
                        ToastUtil2.showToastText(tipMessage);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Minus is styled enabled before the decrement, so a step from 2 to minNum 1
                    // first enables it. updateButtonState then greys it because num equals minNum.
                    if(num > minNum){
                        minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
                        minusButton.setTextColor(enabledColor);
                        num--;
                        editText.setText(String.valueOf(num));
                    } else{
                        minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
                        minusButton.setTextColor(disabledColor);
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
    public GoodsNumViewBig(Context context) {
        super(context);
    }

    public EditText getEdit() {
        return editText;
    }
    public int getNum(){
        return num;
    }

    public String getTip() {
        return tip;
    }
    /**
     * The field gets num as passed, but setText fires the watcher, which reparses the shown
     * tempNum. So num ends at the displayed value: setNum(0, 2) shows and stores 2.
     */
    public void setNum(int num, int minNum){
        this.num = num;
        this.minNum = minNum;
        int tempNum = num;
        if(minNum > num){
            tempNum = minNum;
        }
        editText.setText(String.valueOf(tempNum));

        if(tempNum > minNum){
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
            minusButton.setTextColor(enabledColor);
        } else {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
            minusButton.setTextColor(disabledColor);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        minusButton.setClickable(clickable);
        plusButton.setClickable(clickable);
        editText.setEnabled(clickable);
    }

    public void setGoodsNumClickListener(GoodsNumClickListener listener) {
        numChangeListener = listener;
    }

    public void setGroupLimitMaxTip(boolean groupLimitMaxTip) {
        this.groupLimitMaxTip = groupLimitMaxTip;
    }

    public void setInventoryCount(int inventoryCount){
        this.inventoryCount = inventoryCount;
    }
    /*
    * 开启限购校验
    * */
    public void setLimitMaxTip(boolean limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    /**
     * isEnabled 为 false 时，点击 + 和 - 按钮只提示 tipMessage
     *
     * @param isEnabled
     * @param tipMessage
     */
    public void setEnabledAndTip(boolean isEnabled, String tipMessage) {
        this.numEnabled = isEnabled;
        this.tipMessage = tipMessage;
    }

    /*
     * 设置输入数量超出最大数量时的提示内容
     * */
    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Writes raw text, which the watcher parses, so it must be empty or a decimal integer.
     */
    public void setTvNum(String obj){
        editText.setText(obj);
    }

    /**
     * Binds the children and installs the watcher; nothing is parsed until the first setText.
     */
    public GoodsNumViewBig(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.goods_num_layout_big, this, true);
        minusButton = findViewById(R.id.minus);
        editText = findViewById(R.id.edit);
        plusButton = findViewById(R.id.plus);
        disabledColor = ContextCompat.getColor(context, R.color.fontcolor_disable);
        enabledColor = ContextCompat.getColor(context, R.color.fontcolor_white);
        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editTextStr = editText.getText().toString();
                if(!TextUtils.isEmpty(editTextStr)) {
                    // The field text must be a decimal integer for parseInt.
                    num = Integer.parseInt(editTextStr);

                    //如果最大数量大于等于最小数量
                    if(maxNum >= minNum) {
                        // Keeps the field editable only while the view is clickable, reading
                        // minus's flag as that state.
                        editText.setEnabled(minusButton.isClickable());

                        // Raising to minNum rewrites the text, which re-enters this watcher. The
                        // nested pass notifies the listener, and this pass then continues and
                        // notifies it again.
                        if(num < minNum) {
                            num = minNum;
                            editText.setText(String.valueOf(num));
                        }
                        // With either limit flag, maxNum acts as the per-order limit and
                        // inventoryCount as the stock; otherwise maxNum is a plain cap. Example:
                        // max 5, tip unset, typed 8 gives num 5, text "5" and the default stock
                        // toast.
                        if(limitMaxTip || groupLimitMaxTip){
                            checkStock(inventoryCount,num, maxNum);
                        }
                        else{
                            if(num > maxNum){
                                num = maxNum;
                                editText.setText(String.valueOf(num));
                                ToastUtil2.showToastText(tip == null || tip.isEmpty() ? "库存不足" : tip);
                            }
                        }

                    } else {//如果最大数量小于最小数量
                        // An empty range, such as max 0 and min 1 from setNumRange, locks the
                        // field. num keeps the parsed value and is still reported.
                        editText.setEnabled(false);
                    }

                    if(numChangeListener != null) {
                        numChangeListener.numDataChanged(num);
                    }
                } else {
                    // An empty field leaves num unchanged but reports minNum.
                    if(numChangeListener != null) {
                        numChangeListener.numDataChanged(minNum);
                    }
                }
            }
        });
    }


    /**
     * 设置当前数量、最大数量和最小数量
     * @param number
     * @param maxNumber
     * @param minNumber*/
    public void setNumRange(int number, int maxNumber, int minNumber) {
        // The fields are set before any setText, because each setText runs the watcher against
        // these bounds.
        this.num = number;
        this.maxNum = maxNumber;
        this.minNum = minNumber;
        //如果最大数量小于最小数量
        if(maxNumber < minNumber) {
            // Example: max 0, min 1 shows "0" and greys both buttons, and the watcher then
            // disables the field.
            editText.setText(String.valueOf(maxNumber));

            minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
            minusButton.setTextColor(disabledColor);

            plusButton.setBackgroundResource(R.drawable.selector_add_disable_button);
            plusButton.setTextColor(disabledColor);
        }
        else {
            editText.setText(String.valueOf(number));

            if(number > minNum){
                minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
                minusButton.setTextColor(enabledColor);
            } else {
                minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
                minusButton.setTextColor(disabledColor);
            }

            // Plus is greyed at the maximum; below it, it is restyled and made clickable again
            // unless the whole view was disabled through setClickable.
            if(number >= maxNum){
                plusButton.setBackgroundResource(R.drawable.selector_add_disable_button);
                plusButton.setTextColor(disabledColor);
            } else {
                plusButton.setBackgroundResource(R.drawable.selector_add_button);
                plusButton.setTextColor(enabledColor);
                plusButton.setClickable(minusButton.isClickable());
            }
        }
    }
    /*
     * 校验库存和限购数量
     * */
    public final void checkStock(Integer stock, Integer cCount, Integer pLimit){
        // Same branch rules as the smaller view's checkStock, except that a zero result is not
        // lifted to 1 and the limit message differs when groupLimitMaxTip is set. Each setText
        // here re-enters the watcher, whose nested pass calls checkStock again on the capped
        // value.
        if(pLimit != null && pLimit > 0 && stock != null && stock > 0){
            // Example: stock 10, limit 3, count 5 gives num 3 and the group or per-order limit
            // toast.
            if(stock >= cCount && cCount > pLimit){
                num = pLimit;
                editText.setText(String.valueOf(num));
                if (groupLimitMaxTip) {
                    ToastUtil2.showToastText("最多只能买" + pLimit + "件哦！");
                } else {
                    ToastUtil2.showToastText("此秒杀商品单次限购" + pLimit + "件");
                }
            }else if(cCount > pLimit && pLimit > stock){
                num = stock > minNum?stock:minNum;
                if(num != cCount){
                    editText.setText(String.valueOf(num));
                }
                setNumRange(num, stock, minNum);
                ToastUtil2.showToastText("库存不足");
            }else if(pLimit >= cCount && cCount > stock){
                num = stock > minNum?stock:minNum;
                if(num != cCount){
                    editText.setText(String.valueOf(num));
                }
                setNumRange(num, stock, minNum);
                ToastUtil2.showToastText("库存不足");
            }else if(cCount > stock && stock > pLimit){
                num = pLimit;
                editText.setText(String.valueOf(num));
                ToastUtil2.showToastText("此秒杀商品单次限购" + pLimit + "件");
            }else if(cCount > stock && stock.equals(pLimit)){
                num = stock;
                editText.setText(String.valueOf(num));
                ToastUtil2.showToastText("库存不足");
            }
        } else if(stock != null && stock > 0 && cCount > stock) {
            num = stock;
            editText.setText(String.valueOf(num));
            ToastUtil2.showToastText("库存不足");
        }
    }

    /**
     * Restyles only at boundaries, as in the smaller view. It runs after each click, so a one-step
     * move onto minNum, minNum + 1, maxNum or maxNum - 1 updates the styles.
     */
    public final void updateButtonState() {

        if(num == minNum) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_disable_button);
            minusButton.setTextColor(disabledColor);
        }
        else if(num == minNum + 1) {
            minusButton.setBackgroundResource(R.drawable.selector_add_dec_button);
            minusButton.setTextColor(enabledColor);
        }

        if(num == maxNum) {
            plusButton.setBackgroundResource(R.drawable.selector_add_disable_button);
            plusButton.setTextColor(disabledColor);
            plusButton.setClickable(false);
        } else if(num == maxNum - 1) {
            plusButton.setBackgroundResource(R.drawable.selector_add_button);
            plusButton.setTextColor(enabledColor);
            plusButton.setClickable(true);
        }
    }

    public interface GoodsNumClickListener {

        void numDataChanged(int num);

    }

}
