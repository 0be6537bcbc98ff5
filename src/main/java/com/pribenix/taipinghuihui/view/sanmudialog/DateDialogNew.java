/*
 * Dialog holding a list adapter that shows either years, months or days, chosen by two flags:
 * dayMode wins over monthMode, and with neither set the years list is shown. In day mode the day
 * list is picked from four prepared lists by the selected month index and by the year at the
 * selected year index. The entry at the selected index of the current mode is drawn in a highlight
 * color. Nothing in this class fills the lists, flags or indices, so they must be set before the
 * adapter is queried.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import app.util.DensityUtils;
import widget.dialog.BaseDialog;

import java.util.List;

public class DateDialogNew extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    protected DateDialogNew() {
        super(null);
    }


    public class MyAdapter extends BaseAdapter {

        public Context context;

        @Override
        public int getCount() {
            int count = 0;
            try {
                // Month indices are zero-based: index 1 is February, which uses the leap list when
                // the selected year value is divisible by 4. Indices 3, 5, 8 and 10 (April, June,
                // September, November) use the thirty-day list, and every other index uses the
                // thirty-one-day list.
                if (dayMode) {
                    if (selectedMonthIndex == 1) {//如果是二月
                        if (years.get(selectedYearIndex) % 4 == 0) {//是闰年
                            return leapFebruaryDays.size();
                        } else { //不是闰年
                            return februaryDays.size();
                        }
                    } else if (selectedMonthIndex == 3 || selectedMonthIndex == 5
                            || selectedMonthIndex == 8 || selectedMonthIndex == 10) {
                        return thirtyDayMonthDays.size();
                    } else {//大月
                        return thirtyOneDayMonthDays.size();
                    }
                } else if (monthMode) {
                    return months.size();
                } else {
                    return years.size();
                }
            } catch (Exception e) {
            }
            // Reached only when a lookup above throws, for example on a null list or an
            // out-of-range selectedYearIndex, so the list then shows no rows.
            return count;
        }

        @Override
        public Object getItem(int position) {
            Object result;
            // Same branching as getCount, so a position maps to the same list that sized the view;
            // there is no catch here, so a bad index throws.
            if (dayMode) {//日模式
                if (selectedMonthIndex == 1) {//如果是二月
                    if (years.get(selectedYearIndex) % 4 == 0) {//是闰年
                        result = leapFebruaryDays.get(position);
                    } else { //不是闰年
                        result = februaryDays.get(position);
                    }
                } else if (selectedMonthIndex == 3 || selectedMonthIndex == 5
                        || selectedMonthIndex == 8 || selectedMonthIndex == 10) {
                    result = thirtyDayMonthDays.get(position);
                } else {//大月
                    result = thirtyOneDayMonthDays.get(position);
                }
            } else if (monthMode) {//月模式
                result = months.get(position);
            } else {
                //年模式
                result = years.get(position);
            }
            return result;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            TextView textView;
            // A new row stores itself as its tag, so a recycled row is recovered from the tag.
            if (view == null) {
                textView = new TextView(context);
                //设置垂直显示的间距
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 38)));
                //内间距
                textView.setPadding(DensityUtils.dp2px(context, 18), 0, DensityUtils.dp2px(context, 18), 0);
                //垂直居中
                textView.setGravity(Gravity.CENTER_VERTICAL);
                //设置字体大小
                textView.setTextSize(15);
                textView.setTag(textView);
                view = textView;
            } else {
                textView = (TextView) view.getTag();
            }
            // The default color is set on every bind because a recycled row may still carry the
            // highlight color from another position.
            textView.setTextColor(context.getResources().getColor(R.color.a333333));
            if (dayMode) { // 天文本
                if (selectedDayIndex == position) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_order_state_blue_hight));
                }
                if (selectedMonthIndex == 1) {//如果是二月
                    if (years.get(selectedYearIndex) % 4 == 0) {//是闰年
                        // Day rows show the stored day value followed by the 日 suffix, taken from
                        // the same list getCount used.
                        textView.setText(leapFebruaryDays.get(position) + "日");
                    } else { //不是闰年
                        textView.setText(februaryDays.get(position) + "日");
                    }
                } else if (selectedMonthIndex == 3 || selectedMonthIndex == 5
                        || selectedMonthIndex == 8 || selectedMonthIndex == 10) {
                    textView.setText(thirtyDayMonthDays.get(position) + "日");
                } else {//大月
                    textView.setText(thirtyOneDayMonthDays.get(position) + "日");
                }
            } else if (monthMode) { // 月文本
                if (selectedMonthIndex == position) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_order_state_blue_hight));
                }
                textView.setText(months.get(position) + "月");
                months.get(position);
            } else { //年文本
                if (selectedYearIndex == position) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_order_state_blue_hight));
                }
                textView.setText(years.get(position) + "年");
            }
            return view;
        }
    }

    public boolean dayMode;
    public boolean monthMode;
    public List<Integer> years;
    public List<Integer> months;
    public List<Integer> februaryDays;
    public List<Integer> leapFebruaryDays;
    public List<Integer> thirtyDayMonthDays;
    public List<Integer> thirtyOneDayMonthDays;
    public int selectedYearIndex;  // 选中的年的索引
    public int selectedMonthIndex; // 选中的月的索引
    public int selectedDayIndex; // 选中的天的索引

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {

    }
}
