// Stand-in for material-calendarview's MaterialCalendarView (served version drags in the old support library): draws a
// title with previous/next arrows, the weekday names and a grid of days (a whole month, or one week in WEEKS mode) with
// the selected day circled; tapping an arrow pages, tapping a day selects it and tells the OnDateSelectedListener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

public class MaterialCalendarView extends View {
    /**
     * Weekday labels are fixed Chinese characters and the grid always starts on Sunday; the
     * library takes weekday names and the first day of the week from the locale by default.
     */
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cellHeight;
    private final Calendar shown = Calendar.getInstance();
    private CalendarMode mode = CalendarMode.MONTHS;
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        cellHeight = 44 * density;
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        selectionPaint.setColor(0xFFE40000);
        show(CalendarDay.today());
    }

    public class State {
        private final CalendarMode calendarMode;

        State(CalendarMode calendarMode) {
            this.calendarMode = calendarMode;
        }

        public StateBuilder edit() {
            return new StateBuilder(calendarMode);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode;

        StateBuilder(CalendarMode calendarMode) {
            this.calendarMode = calendarMode;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public void commit() {
            mode = calendarMode;
            show(selected != null ? selected : CalendarDay.today());
            requestLayout();
            invalidate();
        }
    }

    public State state() {
        return new State(mode);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateSelected(CalendarDay day, boolean isSelected) {
        if (day == null) {
            return;
        }
        if (isSelected) {
            selected = day;
            show(day);
        } else if (day.equals(selected)) {
            selected = null;
        }
        invalidate();
    }

    /** Moves the shown page to the month (or week) containing the day. */
    private void show(CalendarDay day) {
        shown.clear();
        shown.set(day.getYear(), day.getMonth() - 1, mode == CalendarMode.MONTHS ? 1 : day.getDay());
        if (mode == CalendarMode.WEEKS) {
            shown.add(Calendar.DAY_OF_MONTH, -(shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        }
    }

    private int rows() {
        return mode == CalendarMode.MONTHS ? 6 : 1;
    }

    /** The first cell of the grid: the Sunday on or before the first shown day. */
    private Calendar firstCell() {
        Calendar c = (Calendar) shown.clone();
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (cellHeight * (2 + rows())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(Color.DKGRAY);
        // The title here is always year, 年, month, 月; the library formats it from the locale by
        // default.
        String title = shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月";
        canvas.drawText(title, getWidth() / 2f, cellHeight / 2 + textOffset, textPaint);
        canvas.drawText("<", cellWidth / 2, cellHeight / 2 + textOffset, textPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2, cellHeight / 2 + textOffset, textPaint);
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS[i], cellWidth * (i + 0.5f), cellHeight * 1.5f + textOffset, textPaint);
        }
        Calendar c = firstCell();
        int month = shown.get(Calendar.MONTH);
        for (int row = 0; row < rows(); row++) {
            for (int col = 0; col < 7; col++) {
                float cx = cellWidth * (col + 0.5f);
                float cy = cellHeight * (2.5f + row);
                CalendarDay day = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                        c.get(Calendar.DAY_OF_MONTH));
                boolean inPage = mode == CalendarMode.WEEKS || c.get(Calendar.MONTH) == month;
                if (day.equals(selected)) {
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, selectionPaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    textPaint.setColor(inPage ? Color.BLACK : Color.LTGRAY);
                }
                canvas.drawText(String.valueOf(day.getDay()), cx, cy + textOffset, textPaint);
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float cellWidth = getWidth() / 7f;
        int col = Math.min(6, (int) (event.getX() / cellWidth));
        int row = (int) (event.getY() / cellHeight);
        if (row == 0 && (col == 0 || col == 6)) {
            int step = col == 0 ? -1 : 1;
            shown.add(mode == CalendarMode.MONTHS ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, step);
            invalidate();
        } else if (row >= 2 && row < 2 + rows()) {
            Calendar c = firstCell();
            c.add(Calendar.DAY_OF_MONTH, (row - 2) * 7 + col);
            selected = CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            if (mode == CalendarMode.MONTHS && c.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) {
                show(selected);
            }
            invalidate();
            if (listener != null) {
                listener.onDateSelected(this, selected, true);
            }
        }
        performClick();
        return true;
    }
}
