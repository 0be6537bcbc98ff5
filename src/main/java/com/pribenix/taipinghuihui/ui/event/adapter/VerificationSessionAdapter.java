/*
 * Binds meeting-review rows, each showing the meeting name, a readable start time and an address
 * joined from location parts. formatStartTime parses the start-time string into milliseconds once
 * through DateFormatter and builds the date, weekday and clock parts from that value.
 * formatAddress joins the non-empty location fields.
 */
package com.pribenix.taipinghuihui.ui.event.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.event.bean.MeetingCheckBean;

import app.util.DateFormatter;

import java.text.SimpleDateFormat;

/**
 * 会议审核
 */
public class VerificationSessionAdapter extends BaseQuickAdapter<MeetingCheckBean> {

    public VerificationSessionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_verification_session;
    }

    @Override
    public void convert(BaseViewHolder holder, MeetingCheckBean data) {
        holder.setText(R.id.tv_title, data.getName());
        holder.setText(R.id.tv_time, formatStartTime(data.getStartTime()));
        holder.setText(R.id.tv_address, formatAddress(data));
    }

    /**
     * 格式化为 yyyy.MM.dd(当天为"今天") 星期x HH:mm:ss
     */
    public final String formatStartTime(String startTime) {
        // This one parsed value feeds all three parts, so the date, weekday and time describe the
        // same instant.
        long m = DateFormatter.parseTime(startTime);
        String format = "";
        // Today is shown as the word 今天 instead of a date, and other days use the yyyy.MM.dd
        // pattern.
        if (DateFormatter.isToday(m)) {
            format += "今天";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            format += DateFormatter.formatTime(m, simpleDateFormat);
        }
        format += " ";
        // Maps 0 to 星期日 through 6 to 星期六. Any other result appends nothing, which leaves two
        // spaces between the date and the time. For example, a value that is not today, with
        // dayOfWeek 3 and clock 09:05:00, becomes the dotted date, then 星期三, then 09:05:00.
        switch (DateFormatter.dayOfWeek(m)) {
            case 0:
                format += "星期日";
                break;
            case 1:
                format += "星期一";
                break;
            case 2:
                format += "星期二";
                break;
            case 3:
                format += "星期三";
                break;
            case 4:
                format += "星期四";
                break;
            case 5:
                format += "星期五";
                break;
            case 6:
                format += "星期六";
                break;
            default:
                break;
        }
        format += " ";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        format += DateFormatter.formatTime(m, simpleDateFormat);

        return format;
    }


    /**
     * Appends province, city, county, street address and meeting room in that order with no
     * separators, skipping null or empty parts. If all are empty the result is an empty string.
     */
    public final String formatAddress(MeetingCheckBean bean) {
        String address = "";
        if (!TextUtils.isEmpty(bean.getProvince())) address += bean.getProvince();
        if (!TextUtils.isEmpty(bean.getCity())) address += bean.getCity();
        if (!TextUtils.isEmpty(bean.getCounty())) address += bean.getCounty();
        if (!TextUtils.isEmpty(bean.getAddress())) address += bean.getAddress();
        if (!TextUtils.isEmpty(bean.getMeetingRoom())) address += bean.getMeetingRoom();
        return address;
    }
}
