/*
 * Lets the user pick an invitation date on a month calendar and a time on an hour wheel and a
 * ten-minute wheel, then hands back a "yyyy-MM-dd HH:mm:00" string. The constructor parses the
 * passed time and keeps it only if it lies more than ten minutes ahead. Otherwise it uses today
 * with the next ten-minute slot. refreshTimeLists and the calendar listener set startHour,
 * startMinute and the preselected wheel indexes. populateHours and populateMinutes then rebuild
 * the wheels from those fields. The wheel listeners keep hourText and minuteText current, and the
 * confirm button joins them with selectedDate into the result.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.contrarywind.view.WheelView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.order.bean.DateBean;

import app.mall.order.date.DateListAdapter;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class DialogInvitationTime extends BaseDialog {

    public TimeSureListener listener;

    /**
     * Day marked on the calendar and used for the result; months are handled 1-based throughout,
     * matching the +1 applied to Calendar.MONTH.
     */
    public CalendarDay selectedDate;
    /**
     * 0 while the calendar tab is showing, 1 while the time picker is showing.
     */
    public int tabIndex = 0;
    public MaterialCalendarView calendarView;
    public Context context;
    public WheelView hourWheel, minuteWheel;
    public String initialTime;

    public ArrayList<DateBean> hourList, minuteList;
    public DateBean selectedBean;
    /**
     * First hour and first minute offered on the wheels; both are 0 except on today, where they
     * start at the next ten-minute slot.
     */
    public int startHour = 0;
    public int startMinute = 0;
    /**
     * Wheel indexes, not values: selectedHour equals the hour only while the hour list starts at
     * 0, and selectedMinuteIndex counts ten-minute steps from startMinute.
     */
    public int selectedHour = 0;
    public int selectedMinuteIndex = 0;
    /**
     * Start minute of the first hour on the wheel, used again when that hour is picked.
     */
    private int firstHourStartMinute = 0;
    /**
     * Two-digit strings joined into the result on confirm; after construction both are set, either
     * from the passed time or from today's next slot, because a null hourText on today makes
     * refreshTimeLists fill them.
     */
    public String hourText, minuteText;

    public DialogInvitationTime(Context context, String time, TimeSureListener listener) {
        super(context, R.style.CustomDialogStyle);
        this.listener = listener;
        this.context = context;
        initialTime = time;
        // Views and listeners are built in the constructor, so every field the listeners read is
        // set before the dialog is shown.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        // Gravity and width are applied after super.show(); the width is the full screenWidth
        // reported by ScreenMetrics.
        setWidth(ScreenMetrics.getInstance().screenWidth * 1 / 1, 0);
    }

    public final void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invitation_time, null);
        setContentView(view);

        ImageView closeView = findViewById(R.id.ic_close);
        TextView timeSureView = findViewById(R.id.tv_sure);

        LinearLayout dateLayout = findViewById(R.id.ll_date);
        TextView dateText = findViewById(R.id.tv_date);
        View dateLine = findViewById(R.id.line_date);

        calendarView = findViewById(R.id.calendar);
        hourWheel = findViewById(R.id.wheel_hour);
        minuteWheel = findViewById(R.id.wheel_minute);

        LinearLayout timeLayout = findViewById(R.id.ll_time);
        TextView timeText = findViewById(R.id.tv_time);
        View timeLine = findViewById(R.id.line_time);

        LinearLayoutCompat timePker = findViewById(R.id.ll_time_piker);

        closeView.setOnClickListener(v->{
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The month is made 1-based, e.g. Calendar.MONTH 2 gives currentMonth 3, to match the
        // CalendarDay values it is compared against later.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        // Defaults to today; replaced below only by a passed time that parses and lies far enough
        // ahead.
        selectedDate = CalendarDay.from(currentYear, currentMonth, currentDay);

        dateLayout.setOnClickListener(
            v->{
                // Clicking the tab already shown only records the click; otherwise the calendar is
                // shown and the time picker hidden.
                if(tabIndex == 0){
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                tabIndex = 0;
                dateText.setTextColor(context.getResources().getColor(R.color.color_tab_unselected));
                dateLine.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.VISIBLE);
                timeText.setTextColor(context.getResources().getColor(R.color.color_tab_selected));
                timeLine.setVisibility(View.GONE);
                timePker.setVisibility(View.GONE);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        );
        timeLayout.setOnClickListener(v->{
            // Same as the date tab in reverse: the time picker is shown and the calendar hidden.
            if(tabIndex == 1){
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            tabIndex = 1;
            dateText.setTextColor(context.getResources().getColor(R.color.color_tab_selected));
            dateLine.setVisibility(View.GONE);
            calendarView.setVisibility(View.GONE);
            timeText.setTextColor(context.getResources().getColor(R.color.color_tab_unselected));
            timeLine.setVisibility(View.VISIBLE);
            timePker.setVisibility(View.VISIBLE);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // The passed time must match this pattern; on a ParseException nothing is taken over and
        // today's next slot is used instead.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(simpleDateFormat.parse(initialTime));

            // the given time is only taken over when it lies more than ten minutes ahead
            Calendar calendar2 = Calendar.getInstance();
            // Now plus ten minutes; a minute past 59 is rolled into the next hour by the lenient
            // Calendar, e.g. 14:55 becomes 15:05, and the seconds keep their current value.
            calendar2.set(currentYear,
                calendar.get(Calendar.MONTH),
                currentDay,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE) + 10);
            long timeStamp = calendar2.getTimeInMillis();
            long pastTimeStamp = calendar1.getTimeInMillis();
            // Strictly later only: a time exactly ten minutes ahead is dropped.
            if (pastTimeStamp > timeStamp) {
                int y = calendar1.get(Calendar.YEAR);
                int m = calendar1.get(Calendar.MONTH) + 1;
                int d = calendar1.get(Calendar.DATE);
                int hr = calendar1.get(Calendar.HOUR_OF_DAY);
                int mi = calendar1.get(Calendar.MINUTE);
                selectedDate = CalendarDay.from(y, m, d);
                // Hours and minutes are zero-padded, e.g. 9:05 gives "09" and "05".
                if (hr < 10) {
                    hourText = "0" + hr;
                } else {
                    hourText = hr + "";
                }
                if (mi < 10) {
                    minuteText = "0" + mi;
                } else {
                    minuteText = mi + "";
                }
                selectedHour = hr;
                // Rounded down to a ten-minute index: minute 37 gives index 3, which is :30 on a
                // wheel starting at :00.
                selectedMinuteIndex = mi / 10;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both receive today's values and the Calendar captured above, so later calendar clicks
        // compare against the day the dialog was built, not the clock at click time.
        setupCalendar(currentYear, currentMonth, currentDay, calendar);
        refreshTimeLists(currentYear, currentMonth, currentDay, calendar);

        timeSureView.setOnClickListener(
            v->{
                // With no listener the dialog stays open and only the click is tracked.
                if(listener != null){
                    // Month and day are padded to two digits, so month 3, day 7 with hourText "09"
                    // and minuteText "40" ends in "-03-07 09:40:00".
                    String cMonth =
                        selectedDate.getMonth() < 10
                            ? "0" + selectedDate.getMonth()
                            : selectedDate.getMonth() + "";
                    String cDay =
                        selectedDate.getDay() < 10
                            ? "0" + selectedDate.getDay()
                            : selectedDate.getDay() + "";
                    String result = selectedDate.getYear()
                        + "-" + cMonth + "-" + cDay + " " + hourText + ":" + minuteText + ":00";
                    listener.choseTime(result);
                    dismiss();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        );
    }

    /**
     * Rebuilds both wheels. On today, with no time set yet or a selected hour before the current
     * hour, they start at the next ten-minute slot.
     */
    public final void refreshTimeLists(int currentYear, int currentMonth, int currentDay,
        Calendar calendar) {
        // on today the wheels start at the next ten-minute slot
        if (selectedDate.getYear() == currentYear && selectedDate.getMonth() == currentMonth
            && selectedDate.getDay() == currentDay && (hourText == null || selectedHour < calendar
            .get(Calendar.HOUR_OF_DAY))) {
            // Example: at 14:37 the first slot is 14:40, from 37 / 10 * 10 + 10.
            startHour = calendar.get(Calendar.HOUR_OF_DAY);
            startMinute = (calendar.get(Calendar.MINUTE) / 10) * 10 + 10;

            // From minute 50 on, the slot rounds to 60 and moves to the next full hour, e.g. 14:52
            // gives 15:00.
            if (startMinute == 60) {
                startHour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
                startMinute = 0;
                // Past 23:50 the next slot is 00:00 on the following day.
                if (startHour == 24) {
                    startHour = 0;
                    Calendar next = (Calendar) calendar.clone();
                    next.add(Calendar.DATE, 1);
                    // Today is unmarked before tomorrow is marked, keeping the calendar in step
                    // with selectedDate.
                    calendarView.setDateSelected(selectedDate, false);
                    selectedDate = CalendarDay.from(next.get(Calendar.YEAR),
                        next.get(Calendar.MONTH) + 1, next.get(Calendar.DATE));
                    calendarView.setDateSelected(selectedDate, true);
                }
            }

            // Index 0 on both wheels is the computed start slot, so the slot itself is
            // preselected.
            selectedHour = 0;
            selectedMinuteIndex = 0;

            if (startHour < 10) {
                hourText = "0" + startHour;
            } else {
                hourText = startHour + "";
            }
            if (startMinute < 10) {
                minuteText = "0" + startMinute;
            } else {
                minuteText = startMinute + "";
            }
        }

        // New lists are created here before filling; populateHours and populateMinutes only clear
        // and add to the existing lists.
        hourList = new ArrayList<>();
        populateHours();
        minuteList = new ArrayList<>();
        populateMinutes();
    }

    /**
     * Marks selectedDate and shows month pages. Picking today reruns refreshTimeLists with the
     * values captured at construction. Picking any other day opens both wheels at 00:00 with their
     * first items preselected.
     */
    public final void setupCalendar(int currentYear, int currentMonth, int currentDay,
        Calendar calendar) {
        calendarView.setDateSelected(selectedDate, true);
        calendarView.state().edit().setCalendarDisplayMode(com.prolificinteractive.materialcalendarview.CalendarMode.MONTHS).commit();
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget,
                @NonNull CalendarDay date,
                boolean selected) {
                // The selected flag is not checked; every callback replaces selectedDate.
                selectedDate = date;
                if (selectedDate.getYear() == currentYear
                    && selectedDate.getMonth() == currentMonth
                    && selectedDate.getDay() == currentDay) {
                    refreshTimeLists(currentYear, currentMonth, currentDay, calendar);
                } else {
                    startHour = 0;
                    startMinute = 0;
                    selectedHour = 0;
                    selectedMinuteIndex = 0;
                    hourText = "00";
                    minuteText = "00";
                    populateHours();
                    populateMinutes();
                }
            }
        });
    }

    /**
     * Fills hourList with startHour through 23 and rebuilds the hour wheel on it with index
     * selectedHour preselected, e.g. startHour 14 gives ten items, 14 to 23.
     */
    public final void populateHours() {

        if (hourList != null && hourList.size() > 0) {
            hourList.clear();
        }

        // For example, a first hour starting at :40 keeps 40 here even after a later hour has set
        // startMinute to 0.
        firstHourStartMinute = startMinute;
        for (int i = startHour; i < 24; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            selectedBean = new DateBean(i, 0, true);
            hourList.add(selectedBean);
        }
        hourWheel.setAdapter(new DateListAdapter(hourList, 7));
        hourWheel.setItemsVisibleCount(7);
        hourWheel.setCyclic(true);
        hourWheel.setTextSize(15);
        hourWheel.setTextXOffset(1);
        hourWheel.setCurrentItem(selectedHour);

        hourWheel.setOnItemSelectedListener(
            index -> {
                // hourText becomes the label text before the "  时" marker; a label without the
                // marker leaves hourText unchanged.
                if (hourList.get(index).getListItem().contains("  时")) {
                    hourText = hourList.get(index).getListItem()
                        .substring(0, hourList.get(index).getListItem()
                            .indexOf("  时"));
                }
                // Any hour after the first one offers the full minute range; going back to index 0
                // restores the first hour's start minute.
                if (index > 0) {
                    startMinute = 0;
                } else {
                    startMinute = firstHourStartMinute;
                }
                populateMinutes();
                // The minute wheel is rebuilt at the same index, so minuteText is recomputed from
                // the new start: index 1 gives 50 when the first hour starts at :40, and 10 on any
                // later hour.
                int minute = startMinute + selectedMinuteIndex * 10;
                minuteText = minute < 10 ? "0" + minute : minute + "";
            }
        );
    }

    /**
     * Fills minuteList with startMinute through 50 in steps of ten, e.g. startMinute 40 gives 40
     * and 50, and rebuilds the minute wheel with index selectedMinuteIndex preselected.
     */
    public final void populateMinutes() {
        if (minuteList != null && minuteList.size() > 0) {
            minuteList.clear();
        }

        for (int i = startMinute; i < 60; i += 10) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, i);
            selectedBean = new DateBean(0, i, false);
            minuteList.add(selectedBean);
        }
        minuteWheel.setAdapter(new DateListAdapter(minuteList, 7));
        minuteWheel.setItemsVisibleCount(6);
        minuteWheel.setCyclic(true);
        minuteWheel.setTextSize(15);
        minuteWheel.setTextXOffset(1);
        minuteWheel.setCurrentItem(selectedMinuteIndex);
        minuteWheel.setOnItemSelectedListener(
            index -> {
                // minuteText becomes the label text before the "  分" marker; other labels leave it
                // unchanged.
                if (minuteList.get(index).getListItem().contains("  分")) {
                    minuteText = minuteList.get(index).getListItem()
                        .substring(0, minuteList.get(index).getListItem()
                            .indexOf("  分"));
                }
            }
        );
    }

    /**
     * Receives the confirmed time string, which is delivered before the dialog dismisses itself.
     */
    public interface TimeSureListener {
        void choseTime(String time);
    }
}
