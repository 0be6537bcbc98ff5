/*
 * Binds sign-in calendar cells. Each cell shows the day number taken from the last two characters
 * of the bean's date string, and a checked state from the bean's flag; an empty date gives a blank
 * cell.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.SignResultBean;
import com.pribenix.taipinghuihui.widget.CalendarItemView;

import app.util.LogUtils2;

public class SignResultAdapter extends BaseQuickAdapter<SignResultBean> {
    public SignResultAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, SignResultBean item) {
        CalendarItemView itemView = holder.getView(R.id.calendar_view);
        if (TextUtils.isEmpty(item.getDateSign())) {
            itemView.setText("");
        } else {
            itemView.setText(getDay(item));
        }
        // The checked state is set for every cell, including blank ones, so a recycled cell never
        // keeps an old state.
        itemView.setChecked(item.isFlag());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_sign_result;
    }

    public final String getDay(SignResultBean signResultBean) {
        String result = "";
        if (signResultBean != null) {
            if (!TextUtils.isEmpty(signResultBean.getDateSign())) {
                String shortSign = signResultBean
                        .getDateSign()
                        .substring(signResultBean.getDateSign().length() - 2, signResultBean.getDateSign().length());
                LogUtils2.logDebug("shortSign: " + shortSign);

                // Drops the leading zero: "07" becomes "7", while "17" and "10" stay as they are
                // because they don't start with 0.
                if (shortSign.startsWith("0")) {
                    result = shortSign.replace("0", "");
                } else {
                    result = shortSign;
                }
            }
        }
        return result;
    }
}
