/*
 * Configures one label TextView for a product. Group-buy products (groupType 5) get a group-size
 * badge; other products get a flash-sale badge while a limited-time sale is in its "Advance" or
 * "Process" state. Values arrive through the nested Buider, and init() applies them, returning
 * early when no label view was given. The limited-time state comes from limitBuyInfo when it is
 * set, and from limitBuyingState otherwise.
 */
package com.pribenix.taipinghuihui.price;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;

public class GroupLimitLabelHelper {

    private Integer groupType;
    private Integer groupPeopleNumber;
    private LimitBuyInfo limitBuyInfo;
    private String limitBuyingState;
    /**
     * When true the flash-sale badge stays hidden even in an active state; it has no effect on
     * group-buy products.
     */
    private boolean isLimitConponent;
    private TextView labelView;


    public GroupLimitLabelHelper(Buider buider) {
        groupType = buider.groupType;
        groupPeopleNumber = buider.groupPeopleNumber;
        limitBuyInfo = buider.limitBuyInfo;
        limitBuyingState = buider.limitBuyingState;
        isLimitConponent = buider.isLimitConponent;
        labelView = buider.labelView;
    }

    private boolean check() {
        if (labelView == null) {
            return false;
        }
        return true;
    }

    public void init() {
        if (!check()) {
            return;
        }
        // limitBuyInfo overrides the plain state string; its getState() must be non-null when it
        // is present.
        String state = limitBuyingState;
        if (limitBuyInfo != null) {
            state = limitBuyInfo.getState().getDes();
        }
        boolean limitEnABLE = false;
        boolean preOrderFlag = "Advance".equals(state);
        boolean seckillFlag = "Process".equals(state);
        if (preOrderFlag || seckillFlag) {
            limitEnABLE = true;
        }
        // group type 5 is a group-buying product
        if (groupType != null && groupType == 5) {
            // A group-buy product with no people count hides the label instead of falling back to
            // the flash-sale badge.
            if (groupPeopleNumber != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ContextCompat.getColor(labelView.getContext(), R.color.group_text_color));
                labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.group_shape_radius1));
                // Counts of 10000 or more are shown in units of 10000 using integer division,
                // which drops the remainder: 25000 gives "2万人团", and 9999 gives "9999人团".
                if (Integer.valueOf(groupPeopleNumber) >= 10000) {
                    int groupNumber = Integer.valueOf(groupPeopleNumber) / 10000;
                    labelView.setText(groupNumber + "万人团");
                } else {
                    labelView.setText(groupPeopleNumber + "人团");
                }
            } else {
                labelView.setVisibility(View.GONE);
            }
        } else {
            // Colour and background are applied before the visibility decision, so they are set
            // even when the label ends up hidden.
            labelView.setTextColor(ContextCompat.getColor(labelView.getContext(), R.color.white));
            labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.seckill_shape_radius1));
            // Example: state "Process" with isLimitConponent false shows "秒杀". The same state with
            // isLimitConponent true hides the label, and so does any state other than "Advance" or
            // "Process", including null.
            if (!limitEnABLE || isLimitConponent) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText("秒杀");
            }
        }
    }

        /**
         * Fluent builder whose setters return the same instance; build() copies its current values
         * into a new helper.
         */
        public static class Buider {
            private Integer groupType;
            private Integer groupPeopleNumber;
            private LimitBuyInfo limitBuyInfo;
            private String limitBuyingState;
            private boolean isLimitConponent;
            private TextView labelView;

            public static Buider newInstance() {
                return new Buider();
            }

            public Buider withGroupType(Integer groupType) {
                this.groupType = groupType;
                return this;
            }

            public Buider withGroupPeopleNumber(Integer groupPeopleNumber) {
                this.groupPeopleNumber = groupPeopleNumber;
                return this;
            }

            public Buider withLimitBuyInfo(LimitBuyInfo limitBuyInfo) {
                this.limitBuyInfo = limitBuyInfo;
                return this;
            }

            public Buider withLabelView(TextView labelView) {
                this.labelView = labelView;
                return this;
            }

            public Buider withLimitBuyingState(String limitBuyingState) {
                this.limitBuyingState = limitBuyingState;
                return this;
            }

            public Buider isLimitConponent(boolean isLimitConponent) {
                this.isLimitConponent = isLimitConponent;
                return this;
            }

            public GroupLimitLabelHelper build() {
                return new GroupLimitLabelHelper(this);
            }
        }
}
