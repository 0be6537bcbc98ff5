/*
 * Configures a RecyclerView in one call: a layout manager, a DefaultItemAnimator and the adapter,
 * either as a vertical list (with an optional divider) or as a vertical grid with a set number of
 * columns. Every alias method forwards to initRecyclerViewV or initRecyclerViewG. setupDrag is
 * separate: it attaches an ItemTouchHelper whose callback maps adapter positions to data indexes
 * by subtracting the adapter's header count, and it leaves the actual reordering to the adapter's
 * onItemMove.
 */
package com.pribenix.taipinghuihui.adapter.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;

/**
 * Sets a RecyclerView up with its layout manager and adapter: a vertical list (optionally with
 * dividers) or a grid of a number of columns. The several names of each set-up are the ones the
 * screens use.
 */
public class RecyclerViewHelper {

    /**
     * The class only holds static methods. The throwing private constructor stops instances from
     * being made, even through reflection.
     */
    private RecyclerViewHelper() {
        throw new AssertionError();
    }

    /** Vertical list; isDivided adds a divider line between rows. */
    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter<?> adapter) {
        // reverseLayout is false, so item 0 sits at the top and the list scrolls downward.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        view.setLayoutManager(manager);
        view.setItemAnimator(new DefaultItemAnimator());
        if (isDivided) {
            // addItemDecoration appends to the view's list of decorations. Calling this twice on
            // the same view with isDivided true draws two dividers per row.
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        view.setAdapter(adapter);
    }

    /**
     * The overloads down to setupRecyclerView all forward to initRecyclerViewV. Those without an
     * isDivided argument pass false, so they add no divider.
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void initRecyclerView(Context context, RecyclerView view, boolean isDivided,
                                        RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, isDivided, adapter);
    }

    public static void initRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void initVertical(Context context, RecyclerView view, boolean isDivided,
                                    RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, isDivided, adapter);
    }

    public static void setupVerticalList(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, isDivided, adapter);
    }

    public static void init(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void initLinear(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void initList(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void initContentList(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void setup(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    public static void setupRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter) {
        initRecyclerViewV(context, view, false, adapter);
    }

    /** Grid of column columns, filled row by row. */
    public static void initRecyclerViewG(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter,
                                         int column) {
        // GridLayoutManager rejects a column count below 1. With 3 columns and 7 items the rows
        // hold 3, 3 and 1 items.
        GridLayoutManager manager = new GridLayoutManager(context, column, RecyclerView.VERTICAL, false);
        view.setLayoutManager(manager);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }

    /**
     * These grid aliases all forward unchanged to initRecyclerViewG. None of them adds a
     * decoration, setupGridListNoDivider included.
     */
    public static void initRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter, int column) {
        initRecyclerViewG(context, view, adapter, column);
    }

    public static void initGrid(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter, int column) {
        initRecyclerViewG(context, view, adapter, column);
    }

    public static void initGridRecyclerView(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter,
                                            int column) {
        initRecyclerViewG(context, view, adapter, column);
    }

    public static void setupGrid(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter, int column) {
        initRecyclerViewG(context, view, adapter, column);
    }

    public static void setupGridListNoDivider(Context context, RecyclerView view, RecyclerView.Adapter<?> adapter,
                                              int column) {
        initRecyclerViewG(context, view, adapter, column);
    }

    /**
     * Lets the user reorder the items by long-press dragging. The first fixedCount items stay in
     * place and no item can be dropped among them; the dragged row shows dragBackground (or the
     * adapter's drag drawable) while it moves.
     */
    public static ItemTouchHelper setupDrag(RecyclerView view, final BaseQuickAdapter<?> adapter, final int fixedCount,
                                            final Drawable dragBackground) {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Holds the dragged row's own background from the start of the drag until clearView
            // puts it back. It is one field per helper, so it covers one dragged row at a time.
            private Drawable savedBackground;

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Turns the adapter position into a data index. For example, with 1 header and
                // fixedCount 2, adapter position 2 gives index 1 and returns 0 flags, so the row
                // can't be dragged, while position 3 gives index 2 and can be dragged. Rows past
                // the data, such as footers, also get 0.
                int position = viewHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
                if (position < fixedCount || position >= adapter.getData().size()) {
                    return 0;
                }
                // Grid cells have neighbours to the side, so they may move in four directions;
                // list rows only move up or down. The swipe flags are 0.
                int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                        ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                        : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                                  @NonNull RecyclerView.ViewHolder target) {
                int from = source.getAdapterPosition() - adapter.getHeaderLayoutCount();
                int to = target.getAdapterPosition() - adapter.getHeaderLayoutCount();
                // A target index inside the fixed block is refused. Returning false tells
                // ItemTouchHelper that no move happened, so the fixed items keep their places.
                if (to < fixedCount) {
                    return false;
                }
                // The adapter performs the move, and its result tells ItemTouchHelper whether the
                // rows were swapped.
                return adapter.onItemMove(from, to);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is shifted by the header count, as in the other callbacks, so the
                // adapter gets a data index.
                adapter.onItemDismiss(viewHolder.getAdapterPosition() - adapter.getHeaderLayoutCount());
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    // A dragBackground passed by the caller takes precedence over the adapter's
                    // drag drawable.
                    Drawable background = dragBackground != null ? dragBackground : adapter.getDragDrawable();
                    if (background != null) {
                        // Keeps the row's original background, which may be null, so that
                        // clearView can restore it when the drag ends.
                        savedBackground = viewHolder.itemView.getBackground();
                        viewHolder.itemView.setBackground(background);
                    }
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Uses the same test as onSelectedChanged, so a row whose background was never
                // replaced keeps its own background.
                if (dragBackground != null || adapter.getDragDrawable() != null) {
                    viewHolder.itemView.setBackground(savedBackground);
                    savedBackground = null;
                }
            }
        });
        // Attaching installs the touch listeners. The helper is returned so the caller can, for
        // example, start a drag by hand or detach it with attachToRecyclerView(null).
        helper.attachToRecyclerView(view);
        return helper;
    }
}
