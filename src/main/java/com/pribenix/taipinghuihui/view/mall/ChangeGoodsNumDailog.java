package com.pribenix.taipinghuihui.view.mall;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pribenix.taipinghuihui.R;

import app.util.ToastUtil2;
import widget.dialog.BaseDialog;

/**
 * Dialog for typing a quantity: "-" and "+" step it, confirm hands it to the callback and closes.
 * The quantity is held between the minimum and the smaller of the maximum and the stock; a
 * number outside is set back to the bound with a tip (the purchase limit when the limit is
 * strict or a limit tip is asked for, otherwise "库存不足", or the tip set with setTip).
 */
public class ChangeGoodsNumDailog extends BaseDialog implements View.OnClickListener {

    public interface GoosdsNumCallback {
        void numCall(int num);
    }

    private final EditText numEdit;
    private final int minNum;
    private final int maxNum;
    private final GoosdsNumCallback callback;
    private final boolean strictLimit;
    private int inventory = Integer.MAX_VALUE;
    private boolean limitMaxTip;
    private boolean groupLimitMaxTip;
    private String tip;

    public ChangeGoodsNumDailog(Context context, int num, int minNum, int maxNum, GoosdsNumCallback callback) {
        this(context, num, minNum, maxNum, Integer.MAX_VALUE, callback, false);
    }

    public ChangeGoodsNumDailog(Context context, int num, int minNum, int maxNum, int inventory,
                                GoosdsNumCallback callback, boolean strictLimit) {
        super(context);
        this.minNum = minNum;
        this.maxNum = maxNum;
        this.inventory = inventory;
        this.callback = callback;
        this.strictLimit = strictLimit;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_dialog_goods_num, null);
        numEdit = view.findViewById(R.id.et_goods_num);
        numEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        numEdit.setText(String.valueOf(num));
        numEdit.setSelection(numEdit.getText().length());
        view.findViewById(R.id.tv_num_decrease).setOnClickListener(this);
        view.findViewById(R.id.tv_num_increase).setOnClickListener(this);
        view.findViewById(R.id.tv_num_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_num_sure).setOnClickListener(this);
        setContentView(view);
    }

    public String getNumText() {
        return numEdit.getText().toString();
    }

    public void setLimitMaxTips(boolean limitMaxTip, boolean groupLimitMaxTip) {
        this.limitMaxTip = limitMaxTip;
        this.groupLimitMaxTip = groupLimitMaxTip;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventory = inventoryCount;
    }

    /**
     * The tip shown instead of the default when the quantity is over the upper bound.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    private int upperBound() {
        return inventory > 0 ? Math.min(maxNum, inventory) : maxNum;
    }

    private int current() {
        String text = getNumText().trim();
        try {
            return TextUtils.isEmpty(text) ? minNum : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return upperBound() + 1;
        }
    }

    /**
     * Sets num back within the bounds with a tip; true when it already was within them.
     */
    private boolean fitted(int num) {
        if (num < minNum) {
            setNum(minNum);
            ToastUtil2.showToastText("最少购买" + minNum + "件");
            return false;
        }
        if (num > upperBound()) {
            setNum(upperBound());
            ToastUtil2.showToastText(overTip());
            return false;
        }
        return true;
    }

    private String overTip() {
        if (!TextUtils.isEmpty(tip)) {
            return tip;
        }
        if (groupLimitMaxTip) {
            return "此拼团商品限购" + maxNum + "件";
        }
        if ((limitMaxTip || strictLimit) && maxNum <= inventory) {
            return "此商品限购" + maxNum + "件";
        }
        return "库存不足";
    }

    private void setNum(int num) {
        numEdit.setText(String.valueOf(num));
        numEdit.setSelection(numEdit.getText().length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_num_decrease) {
            int num = current() - 1;
            if (fitted(num)) {
                setNum(num);
            }
        } else if (id == R.id.tv_num_increase) {
            int num = current() + 1;
            if (fitted(num)) {
                setNum(num);
            }
        } else if (id == R.id.tv_num_cancel) {
            dismiss();
        } else if (id == R.id.tv_num_sure) {
            int num = current();
            if (fitted(num)) {
                if (callback != null) {
                    callback.numCall(num);
                }
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.CENTER);
        setWidth(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, 0);
    }
}
