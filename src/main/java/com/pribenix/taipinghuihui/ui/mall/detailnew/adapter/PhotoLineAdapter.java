/*
 * Shows a row of Boolean cells that split the screen width equally, e.g. four items on a 1080 px
 * screen give 270 px each. A true item gets the gradient_frame background and a false one gets
 * white.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class PhotoLineAdapter extends BaseQuickAdapter<Boolean,BaseViewHolder> {
    public Context mContext;
    public List<Boolean> mList;
    public PhotoLineAdapter(Context context,List<Boolean> list) {
        // The same list is the adapter's data and the divisor for the cell width.
        super(com.pribenix.taipinghuihui.R.layout.item_photo_line_layout,list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public void convert(BaseViewHolder helper, Boolean isEnter) {
        ViewGroup.LayoutParams layoutParams = helper.getView(com.pribenix.taipinghuihui.R.id.item).getLayoutParams();
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext)) / mList.size();
        helper.getView(com.pribenix.taipinghuihui.R.id.item).setLayoutParams(layoutParams);
        if (isEnter) {
            helper.getView(com.pribenix.taipinghuihui.R.id.item).setBackgroundResource(com.pribenix.taipinghuihui.R.drawable.gradient_frame);
        } else {
            // White is taken from the imported UI kit R class, not the app's own.
            helper.getView(com.pribenix.taipinghuihui.R.id.item).setBackgroundResource(R.color.white);
        }
    }
}
