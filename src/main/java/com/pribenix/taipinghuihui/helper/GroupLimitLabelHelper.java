/*
 * Decides whether one TextView shows a group-buy, flash-sale or direct-price-cut label, and styles
 * it to match. A caller fills a Buider with the activity data and the label view, calls build(),
 * which copies every builder field into the helper, and then calls refreshLabel() to apply the
 * result to the view. Group type 5 takes precedence over every other setting. Otherwise a
 * flash-sale state beats a direct price cut, and the label is hidden when neither applies.
 */
package com.pribenix.taipinghuihui.helper;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.PriceCutInfo;

public class GroupLimitLabelHelper {
    /**
     * Value 5 selects the group-buy label. Null or any other value falls through to the flash-sale
     * and price-cut checks.
     */
    public Integer groupType;
    public Integer groupPeopleNumber;
    public LimitBuyInfo limitBuyInfo;
    /**
     * Plain state string, used only when limitBuyInfo is null. "Advance" and "Process" both switch
     * the flash-sale label on.
     */
    public String limitBuyingState;
    /**
     * When true, the flash-sale label is suppressed even in an Advance or Process state, so only
     * the price-cut check can still show the label.
     */
    public boolean isLimitComponent;
    //是否是直降活动组件
    public boolean isDirectlyDrop;
    //直降活动信息
    public PriceCutInfo directlyDropInfo;

    /**
     * Target view. When it is null, refreshLabel does nothing.
     */
    public TextView labelView;

    public GroupLimitLabelHelper(Buider buider) {
        groupType = buider.groupType;
        groupPeopleNumber = buider.groupPeopleNumber;
        limitBuyInfo = buider.limitBuyInfo;
        limitBuyingState = buider.limitBuyingState;
        isLimitComponent = buider.isLimitConponent;
        directlyDropInfo = buider.directlyDropInfo;
        isDirectlyDrop = buider.isDirectlyDrop;
        labelView = buider.labelView;
    }

    public final boolean hasLabelView() {
        if (labelView == null) {
            return false;
        }
        return true;
    }

    /**
     * Recomputes the label from the current public field values on every call, so fields may be
     * changed and the method called again.
     */
    public void refreshLabel() {
        if (!hasLabelView()) {
            return;
        }
        boolean isAdvance = false;
        boolean isProcess = false;
        boolean hasSeckill = false;
        // limitBuyInfo, when present, replaces the plain state string. If its state description is
        // anything other than Advance or Process, the flash-sale label is off even when
        // limitBuyingState was "Process".
        String state = limitBuyingState;
        if (limitBuyInfo != null) {
            state = limitBuyInfo.getState().getDes();
        }
        if ("Advance".equals(state)) {
            isAdvance = true;
            hasSeckill = true;
        }
        if ("Process".equals(state)) {
            isProcess = true;
            hasSeckill = true;
        }
        // The null check must come first, because comparing a null Integer with 5 would unbox it
        // and throw NullPointerException.
        if (groupType != null && groupType == 5) {
            if (groupPeopleNumber != null) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ContextCompat.getColor(labelView.getContext(), R.color.groupPurchaseTextColor));
                labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.bg_groupbuying));
                // Counts of ten thousand or more are shown in units of 万 using integer division.
                // So 25000 becomes "2万人团" and 19999 becomes "1万人团", while 9999 stays "9999人团".
                if (Integer.valueOf(groupPeopleNumber) >= 10000) {
                    int tenThousandPersonGroup = Integer.valueOf(groupPeopleNumber) / 10000;
                    labelView.setText(tenThousandPersonGroup + "万人团");
                } else {
                    labelView.setText(groupPeopleNumber + "人团");
                }
            } else {
                // A group-buy item without a member count hides the label rather than falling back
                // to the flash-sale or price-cut labels.
                labelView.setVisibility(View.GONE);
            }
        } else {
            // Colour and background are applied before the visibility decision, so they are set
            // even when the label ends up hidden.
            labelView.setTextColor(ContextCompat.getColor(labelView.getContext(), R.color.white));
            labelView.setBackground(ContextCompat.getDrawable(labelView.getContext(), R.drawable.bg_flash_sale));
            // The flash-sale label wins over the price-cut label. The price cut needs both its
            // flag and a non-null info object to show.
            if (hasSeckill && !isLimitComponent) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText("秒杀");
            } else {
                if (isDirectlyDrop && directlyDropInfo != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setText("直降");
                } else {
                    labelView.setVisibility(View.GONE);
                }
            }
        }
    }

    //------------builder---------------------
    public static class Buider {
        public Integer groupType;
        public Integer groupPeopleNumber;
        public LimitBuyInfo limitBuyInfo;
        public String limitBuyingState;
        /**
         * Copied into the helper's isLimitComponent field by the constructor.
         */
        public boolean isLimitConponent;
        //直降活动信息
        public PriceCutInfo directlyDropInfo;
        //是否是直降活动组件
        public boolean isDirectlyDrop;
        public TextView labelView;

        /**
         * Starting point for chained with... calls that end in build().
         */
        public static Buider newInstance() {
            return new Buider();
        }

        public GroupLimitLabelHelper build() {
            GroupLimitLabelHelper groupLimitLabelHelper = new GroupLimitLabelHelper(this);
            return groupLimitLabelHelper;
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

        public Buider withDirectlyDropInfo(PriceCutInfo directlyDropInfo) {
            this.directlyDropInfo = directlyDropInfo;
            return this;
        }

        public Buider withDirectlyDropState(boolean isDirectlyDrop) {
            this.isDirectlyDrop = isDirectlyDrop;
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
    }


}
