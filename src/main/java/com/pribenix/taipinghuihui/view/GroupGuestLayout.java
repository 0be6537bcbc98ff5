/*
 * A panel, hidden when built, where the user picks one of two pay options and one of two join
 * options for a group purchase. Each click records a code of 1 or 2, selects that option and
 * deselects its partner, then recomputes the amount with updatePrice. No amount appears until the
 * container and price view are supplied through setLyLayout and setTvPrice and a price through
 * setGroupInfo. showConfirmDialog passes the current choices on to a ConfirmOpenGroupDialog.
 */
package com.pribenix.taipinghuihui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.ConfirmOpenGroupDialog;
import com.pribenix.taipinghuihui.util.Util;

import app.util.DecimalCalc;

public class GroupGuestLayout extends FrameLayout {
    public String price;
    public int count;
    public int unitPrice;
    public LinearLayout layout;
    public TextView priceView;
    /**
     * 支付方式，-1 未选择
     */
    public int payType = -1;
    /**
     * 参与方式，-1 未选择
     */
    public int joinType = -1;
    public CheckedTextView payOptionA;
    public CheckedTextView payOptionB;
    public CheckedTextView joinSingle;
    public CheckedTextView joinGroup;

    public GroupGuestLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns 1 or 2 after a click on a pay option, and -1 before any.
     */
    public int getChoosePay() {
        return payType;
    }

    public int getChooseJoin() {
        return joinType;
    }

    /**
     * 绑定参与方式按钮点击事件
     */
    public final void bindJoinOptions() {
        joinSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting one option and clearing the other makes each pair behave like radio
                // buttons.
                joinType = 1;
                joinSingle.setSelected(true);
                joinGroup.setSelected(false);
                updatePrice();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        joinGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                joinType = 2;
                joinGroup.setSelected(true);
                joinSingle.setSelected(false);
                updatePrice();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 绑定支付方式按钮点击事件
     */
    public final void bindPayOptions() {
        payOptionA.setOnClickListener( v -> {
            payType = 1;
            payOptionA.setSelected(true);
            payOptionB.setSelected(false);
            updatePrice();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        payOptionB.setOnClickListener( v -> {
            payType = 2;
            payOptionB.setSelected(true);
            payOptionA.setSelected(false);
            updatePrice();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setLyLayout(LinearLayout mLayout) {
        layout = mLayout;
        // Stays hidden until updatePrice finds a positive amount.
        layout.setVisibility(View.GONE);
    }

    public void setTvPrice(TextView textView) {
        priceView = textView;
    }

    public GroupGuestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupGuestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        // The option views must be looked up before their listeners are bound below.
        LayoutInflater.from(context).inflate(R.layout.view_group_guest_layout,this);
        payOptionA = findViewById(R.id.cktv_guest_a);
        payOptionB = findViewById(R.id.cktv_guest_b);
        bindPayOptions();
        joinSingle = findViewById(R.id.cktv_pay_single);
        joinGroup = findViewById(R.id.cktv_pay_guest);
        bindJoinOptions();
    }

    public final void updatePrice() {
        // This local multiplier stays 0 unless both choices are made. With count 3 and unitPrice
        // 2: pay 1 with join 1 gives 6, pay 1 with join 2 gives 4, pay 2 with join 1 gives 2, and
        // pay 2 with join 2 gives 0.
        int count = 0;
        if (payType == 1 && joinType == 1) {
            count = this.count * this.unitPrice;
        }
        if (payType == 2 && joinType == 2) {
            count = 0;
        }
        if (payType == 1 && joinType == 2) {
            count = (this.count - 1) * this.unitPrice;
        }
        if (payType == 2 && joinType == 1) {
            count = this.unitPrice;
        }
        // Without both views, the multiplier is computed but nothing is shown.
        if (layout == null) {
            return;
        }
        if (priceView == null) {
            return;
        }
        // Skipped for a null or empty price; a non-numeric price makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(price)) {
            String result = DecimalCalc.multiplyFormatted(Double.parseDouble(price), count);
            // The container is only made visible here and is never hidden again, so a later zero
            // result leaves it showing that zero amount.
            if (DecimalCalc.isPositive(result)) {
                layout.setVisibility(View.VISIBLE);
            }
            priceView.setText(Util.getAppName() + result);
        }
    }

    public void showConfirmDialog(FragmentActivity activity, String price, int count, int unitPrice, ConfirmOpenGroupDialog.OnButtonClickListener onButtonClickListener) {
        // Stores the values and refreshes the amount even when there is no listener; the dialog
        // opens only if a listener is given.
        setGroupInfo(price, count, unitPrice);
        if (onButtonClickListener != null) {
            ConfirmOpenGroupDialog dialog = ConfirmOpenGroupDialog.newInstance(price, count, unitPrice, payType, joinType);
            dialog.showFromActivity(activity);
            dialog.setOnButtonClickListener(onButtonClickListener);
        }
    }

    public void setGroupInfo(String price, int count, int unitPrice) {
        this.price = price;
        this.count = count;
        this.unitPrice = unitPrice;
        updatePrice();
    }
}
