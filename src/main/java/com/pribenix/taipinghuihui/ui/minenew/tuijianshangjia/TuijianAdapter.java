/*
 * Fills one row of the recommended-merchant list from a TuijianShangjiaBean.DataBean: status text
 * and color, creation date, company with its type, contact name and phone.
 */
package com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianShangjiaBean;

import app.util.DateFormatter;
import app.util.LogUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TuijianAdapter extends BaseQuickAdapter<TuijianShangjiaBean.DataBean> {

    public TuijianAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_item_tuijian_merchant;
    }

    @Override
    public void convert(BaseViewHolder holder, TuijianShangjiaBean.DataBean item) {

        LogUtils2.logDebug("item.state:" + item.getState());

        //设置状态文字颜色, Fail 为红色

        TextView textView = holder.getView(R.id.tv_verify_status);
        // Only the exact state "Fail" gets the red color. Every other state, including null, gets
        // the gray one, which also resets the color on recycled rows.
        if (TextUtils.equals("Fail", item.getState())) {
            textView.setTextColor(context.getResources().getColor(R.color.color_text_red));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        //设置时间
        Date createdDate = DateFormatter.parse(item.getCreatedTime());

        // The parsed time is reformatted as yyyy-MM-dd, so only the day is shown and the time of
        // day is dropped.
        holder.setText(R.id.tv_time, DateFormatter.format(createdDate, new SimpleDateFormat("yyyy-MM-dd")));
        holder.setText(R.id.tv_verify_status, item.getStateName());
        // Shows the name followed by the type name in parentheses; string concatenation prints a
        // null type name as "(null)".
        holder.setText(R.id.tv_company, item.getName() + "(" + item.getTypeName() + ")");
        holder.setText(R.id.tv_contact, item.getUserName());
        holder.setText(R.id.tv_phone, item.getMobile());


    }

}
