/*
 * Sets this view's text to a caller's content with a chosen set of label badges in front of it.
 * Every show method follows the same steps: clear the label list, add labels in a fixed order
 * chosen by its boolean flags and purchase type, then call applyLabelsToText. The order in which
 * labels are added is the left-to-right order on screen. All labels go through
 * addLabelWithHexColor, so they use the pixel text size read from XML attributes.
 */
package com.pribenix.taipinghuihui.widget

import android.content.Context
import android.util.AttributeSet

import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType

/**
 * 商品标签 - 跨境
 * */
class TextOverseasView : TextLabelView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
    }

    /**
     * The cross-border label here uses the bg_label_red background, while the other show methods
     * use shape_corner_3 for it.
     */
    fun showCrossBorderAndPostageLabels(content: String?, crossBorder: Boolean, postage: Boolean) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.bg_label_red, "#AF001E")
        }
        if (postage) {
            addLabelWithHexColor("包邮", R.drawable.bg_label_red, "#AF001E")
        }
        super.applyLabelsToText(content)
    }

    fun showPurchaseLabels(content: String?, crossBorder: Boolean, purchaseType: String?, trackerBidTxt: String?) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.shape_corner_3, "#AF001E")
        }
        // purchaseType is compared to the enum's desc string; null or any other value adds no
        // purchase label.
        if (EnumPurchaseType.DIRECT.desc == purchaseType) {
            addLabelWithHexColor("直购", R.drawable.shape_corner_beautiful_yellow, "#ffffff")
        }
        if (EnumPurchaseType.TRACKER_BID.desc == purchaseType) {
            // When the tracker-bid text is null or empty, the fixed "跟标" text is shown; otherwise
            // the caller's text is shown on the same blue background.
            if (trackerBidTxt == null || trackerBidTxt.length == 0) {
                addLabelWithHexColor("跟标", R.drawable.shape_corner_beautiful_blue, "#ffffff")
            } else {
                addLabelWithHexColor(trackerBidTxt, R.drawable.shape_corner_beautiful_blue, "#ffffff")
            }
        }
        super.applyLabelsToText(content)
    }

    /**
     * Uses the same order as showPurchaseLabels, then appends the saving label last when savings
     * is true.
     */
    fun showPurchaseLabelsWithSavings(content: String?, crossBorder: Boolean, savings: Boolean, purchaseType: String?, trackerBidTxt: String?) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.shape_corner_3, "#AF001E")
        }
        if (EnumPurchaseType.DIRECT.desc == purchaseType) {
            addLabelWithHexColor("直购", R.drawable.shape_corner_beautiful_yellow, "#ffffff")
        }
        if (EnumPurchaseType.TRACKER_BID.desc == purchaseType) {
            if (trackerBidTxt == null || trackerBidTxt.length == 0) {
                addLabelWithHexColor("跟标", R.drawable.shape_corner_beautiful_blue, "#ffffff")
            } else {
                addLabelWithHexColor(trackerBidTxt, R.drawable.shape_corner_beautiful_blue, "#ffffff")
            }
        }
        if (savings) {
            addLabelWithHexColor("惠省钱", R.drawable.bg_label_saving, "#ffffff")
        }
        super.applyLabelsToText(content)
    }

    /**
     * Uses the same order as showPurchaseLabels, then appends the recommend label last when
     * recommend is true.
     */
    fun showPurchaseLabelsWithRecommend(content: String?, crossBorder: Boolean, purchaseType: String?, trackerBidTxt: String?, recommend: Boolean) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.shape_corner_3, "#AF001E")
        }
        if (EnumPurchaseType.DIRECT.desc == purchaseType) {
            addLabelWithHexColor("直购", R.drawable.shape_corner_beautiful_yellow, "#ffffff")
        }
        if (EnumPurchaseType.TRACKER_BID.desc == purchaseType) {
            if (trackerBidTxt == null || trackerBidTxt.length == 0) {
                addLabelWithHexColor("跟标", R.drawable.shape_corner_beautiful_blue, "#ffffff")
            } else {
                addLabelWithHexColor(trackerBidTxt, R.drawable.shape_corner_beautiful_blue, "#ffffff")
            }
        }
        if (recommend) {
            addLabelWithHexColor("推荐", R.drawable.shape_corner_recommend, "#008FF3")
        }
        super.applyLabelsToText(content)
    }

    /**
     * Combines all the flags in one fixed order: cross-border, purchase type, recommend, then
     * postage. Unlike the other show methods, text here is non-null.
     */
    fun showAllLabels(text: String, crossBorder: Boolean, purchaseType: String?, trackerBidTxt: String?, recommend: Boolean, postage: Boolean) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.shape_corner_3, "#AF001E")
        }
        if (EnumPurchaseType.DIRECT.desc == purchaseType) {
            addLabelWithHexColor("直购", R.drawable.shape_corner_beautiful_yellow, "#ffffff")
        }
        if (EnumPurchaseType.TRACKER_BID.desc == purchaseType) {
            if (trackerBidTxt == null || trackerBidTxt.length == 0) {
                addLabelWithHexColor("跟标", R.drawable.shape_corner_beautiful_blue, "#ffffff")
            } else {
                addLabelWithHexColor(trackerBidTxt, R.drawable.shape_corner_beautiful_blue, "#ffffff")
            }
        }
        if (recommend) {
            addLabelWithHexColor("推荐", R.drawable.shape_corner_recommend, "#008FF3")
        }
        if (postage) {
            addLabelWithHexColor("包邮", R.drawable.bg_label_red, "#AF001E")
        }
        super.applyLabelsToText(text)
    }

    /**
     * With crossBorder false, the list is left empty and the content is set as it is, with no
     * leading spaces.
     */
    fun showCrossBorderLabel(content: String?, crossBorder: Boolean) {
        clearLabels()
        if (crossBorder) {
            addLabelWithHexColor("跨境", R.drawable.shape_corner_3, "#AF001E")
        }
        super.applyLabelsToText(content)
    }
}
