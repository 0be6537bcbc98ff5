/*
 * Provides a quantity picker (a minus button, a number text and a plus button) that keeps a count,
 * nowNum, between minNum and maxNum. All three controls share one click listener: the buttons step
 * nowNum by one, and tapping the number either calls an onNumberClickListener or opens a
 * ChangeGoodsNumDailog for typing a value. Each change writes nowNum first and the text second,
 * because a text watcher compares nowNum with the bounds to enable or grey out each button.
 * Callers set the bounds through setRange or the setters, and receive each user-driven change
 * through GoodsNumClickListener.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.view.mall.ChangeGoodsNumDailog;

import app.ui.widget.SimpleTextWatcher;

public class GoodsCountView extends LinearLayout {
    public TextView numberText;
    public ImageView increaseView;
    public ImageView decreaseView;
    /**
     * The upper bound starts at Integer.MAX_VALUE, so increments are unbounded until setMaxNum or
     * setRange is called. The nowNum < maxNum check also keeps nowNum++ from overflowing.
     */
    public int maxNum = Integer.MAX_VALUE;
    public int minNum = 1;
    public int nowNum = 1;
    public onNumberClickListener numberClickListener;
    public GoodsNumClickListener numClickListener;
    public ChangeGoodsNumDailog numDialog;
    /**
     * These two flags, and inventoryCount below, are only handed to the dialog when it opens.
     */
    public boolean limitMaxTip;
    public boolean groupLimitMaxTip;
    public int  inventoryCount;

    public Context context;

    public GoodsCountView(Context context) {
        super(context);
    }

    public GoodsCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_goods_count, this, true);
        this.context = context;
        decreaseView = findViewById(R.id.iv_decreate);
        numberText = findViewById(R.id.tv_number);
        increaseView = findViewById(R.id.iv_increate);

        decreaseView.setOnClickListener(clickListener);
        increaseView.setOnClickListener(clickListener);
        numberText.setOnClickListener(clickListener);

        // Recomputes both buttons on every text change from nowNum, not from the text, so nowNum
        // must be updated before setText. For example, with minNum 1 a nowNum of 1 disables and
        // greys the minus button, and a nowNum of 2 enables it.
        numberText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onSimpleTextChanged(CharSequence s, int start, int before, int count) {
                if (nowNum <=minNum) {
                    decreaseView.setEnabled(false);
                    decreaseView.setImageResource(R.mipmap.mall_btn_jiantong_g1);
                } else {
                    decreaseView.setEnabled(true);
                    decreaseView.setImageResource(R.mipmap.mall_btn_jianti_22dp);
                }
                if (nowNum >=maxNum) {
                    increaseView.setEnabled(false);
                    increaseView.setImageResource(R.mipmap.mall_btn_jiahui_22dp);
                } else {
                    increaseView.setEnabled(true);
                    increaseView.setImageResource(R.mipmap.mall_btn_jiayou_22dp);
                }
            }
        });
    }


    public void setGoodsNumClickListener(GoodsNumClickListener mgoodsNumClickListener) {
        this.numClickListener = mgoodsNumClickListener;
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            if (numberText.hasFocus()) {
                numberText.clearFocus();
            }
            int id = v.getId();
            if (id == R.id.tv_number) {
                if (numberClickListener != null) {
                    numberClickListener.clickChangeNum();
                } else {
                    // The dialog starts from the current count and bounds. Its confirm callback
                    // reads the dialog text back with Integer.parseInt, which throws on text that
                    // is not a plain integer. It then sets nowNum before the text so the watcher
                    // sees the new value, passes the callback's num to the listener and dismisses.
                    numDialog = new ChangeGoodsNumDailog(context, nowNum, minNum, maxNum, num -> {
                        if (numberText != null) {
                            nowNum = Integer.parseInt(numDialog.getNumText());
                            numberText.setText(numDialog.getNumText());
                        }
                        if (numClickListener != null) {
                            numClickListener.numDataChanged(num);
                        }

                        if (numDialog != null) {
                            numDialog.dismiss();
                        }
                    });
                    numDialog.setLimitMaxTips(limitMaxTip, groupLimitMaxTip);
                    numDialog.setInventoryCount(inventoryCount);
                    numDialog.show();
                }

            } else if (id == R.id.iv_decreate) {
                // Steps only while above minNum, so with minNum 1 a tap at 1 changes nothing and
                // fires no callback.
                if (nowNum > minNum) {
                    nowNum--;
                    numberText.setText(nowNum + "");
                    if (numClickListener != null) {
                        numClickListener.numDataChanged(nowNum);
                    }
                }
            } else if (id == R.id.iv_increate) {
                if (nowNum < maxNum) {
                    nowNum++;
                    numberText.setText(nowNum + "");
                    if (numClickListener != null) {
                        numClickListener.numDataChanged(nowNum);
                    }
                }
            }
            // Every click is reported to the analytics helper, whichever branch ran.
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };


    public int getMaxNum() {
        return maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    /**
     * A stored 0 is turned into 1 and written back, but the text is left alone, so after
     * setNowNum(0) the view shows 0 while this returns 1.
     */
    public int getNowNum() {
        if (nowNum == 0) {
            nowNum = 1;
        }
        return nowNum;
    }

    public void setLimitMaxTip(boolean limitMaxTip) {
        this.limitMaxTip = limitMaxTip;
    }

    public void setGroupLimitMaxTip(boolean groupLimitMaxTip) {
        this.groupLimitMaxTip = groupLimitMaxTip;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    /**
     * A minimum of 0 is stored as 1; negative values are kept as given.
     */
    public void setMinNum(int minNum) {
        this.minNum = (minNum == 0) ? 1 : minNum;
    }

    /**
     * Neither clamps to the bounds nor calls GoodsNumClickListener; the text change is what makes
     * the watcher refresh both buttons.
     */
    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
        numberText.setText(nowNum + "");
    }

    /**
     * When min exceeds max, both bounds collapse to min: setRange(5, 3, 5) gives minNum = maxNum =
     * 5 with both buttons disabled. Otherwise both buttons are enabled first. setNowNum runs last,
     * and the watcher then rechecks against the new bounds, so setRange(5, 3, 7) ends with the
     * minus button enabled again.
     */
    public void setRange(int minNum, int maxNum, int nowNum) {
        if (minNum > maxNum) {
            setMinNum(minNum);
            setMaxNum(minNum);
            decreaseView.setEnabled(false);
            decreaseView.setImageResource(R.mipmap.mall_btn_jiantong_g1);
            increaseView.setEnabled(false);
            increaseView.setImageResource(R.mipmap.mall_btn_jiahui_22dp);
        } else {
            decreaseView.setEnabled(true);
            decreaseView.setImageResource(R.mipmap.mall_btn_jianti_22dp);
            increaseView.setEnabled(true);
            increaseView.setImageResource(R.mipmap.mall_btn_jiayou_22dp);
            setMinNum(minNum);
            setMaxNum(maxNum);
        }
        setNowNum(nowNum);
    }

    /**
     * Uses only its arguments and stores nothing, so the next text change recomputes the plus
     * button from the fields again.
     */
    public void updateIncreaseButton(int maxNum, int nowNum) {
        if (nowNum >= maxNum) {

            increaseView.setEnabled(false);
            increaseView.setImageResource(R.mipmap.mall_btn_jiahui_22dp);
        } else {
            increaseView.setEnabled(true);
            increaseView.setImageResource(R.mipmap.mall_btn_jiayou_22dp);
        }
    }


    public void setOnNumberClickListener(onNumberClickListener listener) {
        this.numberClickListener = listener;
    }

    public void setTextSize(int size) {
        numberText.setTextSize(size);
    }

    public interface onNumberClickListener {
        void clickChangeNum();
    }

    public interface GoodsNumClickListener {
        void numDataChanged(int nowNum);
    }
}
