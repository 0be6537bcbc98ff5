package com.pribenix.taipinghuihui.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenix.taipinghuihui.adapter.helper.ItemTouchHelperAdapter;
import com.pribenix.taipinghuihui.adapter.listener.OnRequestDataListener;

import java.util.Collections;
import java.util.List;

import j.m0.b.a.adapter.ItemMoveCallback;
import j.m0.b.a.adapter.OnItemClickListener;
import j.m0.b.a.adapter.OnItemLongClickListener;
import j.m0.b.a.adapter.OnItemRemoveListener;
import j.m0.b.a.adapter.OnLoadMoreListener;

/**
 * The app's list adapter: made with a Context, rows bound in convert(BaseViewHolder, item). The row
 * layout comes from {@link #attachLayoutRes()}, which subclasses override under that name or as
 * getLayoutId, getLayoutResId or getItemLayoutId. Paging: set a listener with
 * {@link #setRequestDataListener(OnRequestDataListener)}, then report each page with
 * {@link #loadComplete()} or {@link #noMoreData()}. Items can be reordered by dragging when the
 * list is set up with RecyclerViewHelper.setupDrag.
 */
public abstract class BaseQuickAdapter<T> extends QuickAdapter<T, BaseViewHolder> implements ItemTouchHelperAdapter {

    /** The Context given to the constructor (or, if none was, the list's), as is mContext. */
    protected Context context;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemRemoveListener onItemRemoveListener;
    private ItemMoveCallback itemMoveCallback;
    private Drawable dragDrawable;

    private static final String EMPTY_TEXT_TAG = "emptyText";

    public BaseQuickAdapter(Context context) {
        this(context, null);
    }

    public BaseQuickAdapter(Context context, List<T> data) {
        super(context, 0, data);
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (context == null) {
            context = recyclerView.getContext();
            mContext = context;
        }
    }

    // ---- row layout ---------------------------------------------------------------------------

    @Override
    protected int getDefaultLayoutResId() {
        return attachLayoutRes();
    }

    /** Layout of the rows when there is only one kind; 0 when the subclass uses item types. */
    protected int attachLayoutRes() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getItemLayoutId();
    }

    protected int getItemLayoutId() {
        return 0;
    }

    // ---- data ---------------------------------------------------------------------------------

    /** Shows these items in place of the old ones and re-opens paging. */
    public void updateItems(List<T> items) {
        setNewData(items);
    }

    public void setItems(List<T> items) {
        setNewData(items);
    }

    public void setData(List<T> items) {
        setNewData(items);
    }

    /** Appends a page of items. */
    public void addItems(List<T> items) {
        if (items != null) {
            addData(items);
        }
    }

    public void addItem(T item) {
        addData(item);
    }

    public void addItem(int position, T item) {
        addData(position, item);
    }

    public void appendItems(List<T> items) {
        addItems(items);
    }

    public void removeItem(int position) {
        remove(position);
    }

    /** Removes the first occurrence of the item, if present. */
    public void removeItem(T item) {
        int position = mData.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }

    /**
     * Empties the list and shows message in its place (the empty view set before, if any, else a
     * plain line of text).
     */
    public void showEmptyView(String message) {
        View emptyView = getEmptyView();
        TextView text = emptyView == null ? null : emptyView.findViewWithTag(EMPTY_TEXT_TAG);
        if (text == null && context != null) {
            text = new TextView(context);
            text.setTag(EMPTY_TEXT_TAG);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xFF999999);
            int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setEmptyView(text);
        }
        if (text != null) {
            text.setText(message);
        }
        setNewData(null);
    }

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    public int getHeaderViewsCount() {
        return getHeaderLayoutCount();
    }

    // ---- paging -------------------------------------------------------------------------------

    public void setRequestDataListener(final OnRequestDataListener listener) {
        openLoadMore(listener == null ? null : listener::onLoadMore, null);
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        openLoadMore(listener == null ? null : listener::onLoadMore, null);
    }

    /** The page asked for has been added; more may follow. */
    public void loadComplete() {
        loadMoreComplete();
    }

    public void loadingComplete() {
        loadMoreComplete();
    }

    /** The last page has been added: the end row says there is no more. */
    public void noMoreData() {
        loadMoreEnd(false);
    }

    public void loadingEnd() {
        noMoreData();
    }

    /** Paging is over and the end row goes away (the list shows its own empty row). */
    public void loadingEndEmpty() {
        loadMoreEnd(true);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    public void setLoadMoreEnable(boolean enabled) {
        setEnableLoadMore(enabled);
    }

    // ---- clicks -------------------------------------------------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    protected boolean hasItemClickListener() {
        return onItemClickListener != null;
    }

    @Override
    protected boolean hasItemLongClickListener() {
        return onItemLongClickListener != null;
    }

    @Override
    protected void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    @Override
    protected boolean dispatchItemLongClick(View view, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(view, position);
    }

    // ---- drag and swipe -----------------------------------------------------------------------

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.onItemRemoveListener = listener;
    }

    public void setItemMoveCallback(ItemMoveCallback callback) {
        this.itemMoveCallback = callback;
    }

    /** Background of a row while it is being dragged. */
    public void setDragDrawable(Drawable drawable) {
        this.dragDrawable = drawable;
    }

    public Drawable getDragDrawable() {
        return dragDrawable;
    }

    /** Moves the item one place at a time from one data position to the other. */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mData.size() || toPosition >= mData.size()) {
            return false;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition + getHeaderLayoutCount(), toPosition + getHeaderLayoutCount());
        if (itemMoveCallback != null) {
            itemMoveCallback.onItemMove(fromPosition, toPosition);
        }
        return true;
    }

    /** Removes a swiped-away item; the listener hears of it while the item is still there. */
    @Override
    public void onItemDismiss(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        if (onItemRemoveListener != null) {
            onItemRemoveListener.onRemove(position);
        }
        remove(position);
    }
}
