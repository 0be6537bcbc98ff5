/*
 * A 3 x 3 touch pad that builds a gesture from finger movement and draws it. Touch points go to
 * hit, which maps a point to a cell, and then to addCell, which appends the cell to pattern, marks
 * it in selected, and also joins a skipped middle dot. On release the listener gets a copy of the
 * pattern. The pattern stays drawn until setPattern(DEFAULT), clearPattern or a pending delayed
 * clear wipes it, and the next touch down always starts afresh. onDraw uses displayMode to pick
 * the selected or the error colour.
 */
package com.pribenix.taipinghuihui.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3 x 3 gesture pad: dragging a finger over the dots joins them in order; on release the
 * joined cells are handed to the listener. The pattern is then shown as DEFAULT (cleared) or
 * ERROR (kept in red until cleared).
 */
public class LockPatternView extends View {

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> pattern);
    }

    public static class Cell {
        private final int row;
        private final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * 0 to 8, row by row from the top left.
         */
        public int getIndex() {
            return row * 3 + column;
        }
    }

    private static final int NORMAL_COLOR = Color.parseColor("#CCCCCC");
    private static final int SELECTED_COLOR = Color.parseColor("#3C8CE7");
    private static final int ERROR_COLOR = Color.parseColor("#E53935");

    private final List<Cell> pattern = new ArrayList<>();
    /**
     * Mirrors pattern as a grid, so addCell can reject a dot that is already used without
     * searching the list.
     */
    private final boolean[][] selected = new boolean[3][3];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    private OnPatternListener listener;
    private boolean inProgress;
    private float fingerX;
    private float fingerY;
    /**
     * A single Runnable instance, so removeCallbacks can find and cancel a clear posted earlier.
     */
    private final Runnable clearRunnable = this::clearPattern;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * DEFAULT clears what is drawn; ERROR shows the drawn pattern in red.
     */
    public void setPattern(DisplayMode mode) {
        displayMode = mode;
        if (mode == DisplayMode.DEFAULT) {
            clearPattern();
        } else {
            invalidate();
        }
    }

    public List<Cell> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPatternDelayed(long delayMillis) {
        // Any clear already pending is dropped, so only the latest delay counts.
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    public void cancelClearPattern() {
        removeCallbacks(clearRunnable);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
        displayMode = DisplayMode.DEFAULT;
        inProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        // The view is a square with the shorter side; when height is unbounded, the width alone
        // decides.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = width;
        }
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int column) {
        return cellSize() * column + cellSize() / 2;
    }

    private float centerY(int row) {
        return cellSize() * row + cellSize() / 2;
    }

    private Cell hit(float x, float y) {
        float size = cellSize();
        if (size <= 0) {
            return null;
        }
        // The cast truncates toward zero, so a point just left of or above the pad still maps to
        // column or row 0. The distance test below then rejects it, because it lies far from the
        // dot.
        int column = (int) (x / size);
        int row = (int) (y / size);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        // A touch counts if it lands within a third of a cell from the dot's centre, twice the
        // drawn dot radius. With 100-pixel cells, (130, 40) is about 22 pixels from (150, 50), so
        // it hits row 0, column 1.
        float radius = size / 3;
        if (Math.hypot(x - centerX(column), y - centerY(row)) > radius) {
            return null;
        }
        return new Cell(row, column);
    }

    private void addCell(Cell cell) {
        if (cell == null || selected[cell.getRow()][cell.getColumn()]) {
            return;
        }
        if (!pattern.isEmpty()) {
            // a dot lying straight between the last one and this one is joined on the way
            Cell last = pattern.get(pattern.size() - 1);
            // Summing the rows and the columns gives twice the midpoint, and both sums are even
            // only when a dot lies exactly midway. From (0, 0) to (2, 2) the sums are 2 and 2, so
            // (1, 1) is added first. From (0, 0) to (2, 1) the column sum 1 is odd, so nothing is
            // added.
            int midRow = last.getRow() + cell.getRow();
            int midColumn = last.getColumn() + cell.getColumn();
            if (midRow % 2 == 0 && midColumn % 2 == 0 && !selected[midRow / 2][midColumn / 2]) {
                selected[midRow / 2][midColumn / 2] = true;
                pattern.add(new Cell(midRow / 2, midColumn / 2));
            }
        }
        selected[cell.getRow()][cell.getColumn()] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled pad returns false and takes no gesture.
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture cancels any pending clear and wipes the previous pattern and error
                // mode.
                cancelClearPattern();
                clearPattern();
                inProgress = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                addCell(hit(fingerX, fingerY));
                invalidate();
                // Returning true on down is what keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    // Batched intermediate points are checked too, so a fast swipe does not jump
                    // over a dot between samples.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addCell(hit(event.getHistoricalX(i), event.getHistoricalY(i)));
                    }
                    addCell(hit(fingerX, fingerY));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    invalidate();
                    // A gesture that touched no dot is not reported. The pattern stays drawn after
                    // release.
                    if (listener != null && !pattern.isEmpty()) {
                        listener.onPatternComplete(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is wiped without notifying the listener.
                clearPattern();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int activeColor = displayMode == DisplayMode.ERROR ? ERROR_COLOR : SELECTED_COLOR;
        linePaint.setColor(activeColor);
        // Lines are drawn before dots, so the dots cover the line ends.
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), linePaint);
        }
        // While the finger is down, a trailing line runs from the last dot to the finger.
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), fingerX, fingerY, linePaint);
        }
        float radius = cellSize() / 6;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                dotPaint.setColor(selected[row][column] ? activeColor : NORMAL_COLOR);
                canvas.drawCircle(centerX(column), centerY(row), radius, dotPaint);
            }
        }
    }
}
