/*
 * Turns a data list, plus optional header, footer, empty and load-more rows, into one flat
 * RecyclerView position space. Headers share one LinearLayout row before the data, footers share
 * another after it, and the load-more row comes last. While there is no data and an empty view is
 * in use, the empty row replaces the data and load-more rows, and header and footer stay only if
 * enabled. Every data change adds getHeaderLayoutCount to data positions before notifying. Paging
 * state is kept in mLoading, mNextLoadEnable, mLoadMoreEnable and the LoadMoreView status, which
 * row binding and the loadMore* reports move between default, loading, end and fail.
 */
package com.pribenix.taipinghuihui.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pribenix.taipinghuihui.adapter.loadmore.LoadMoreView;
import com.pribenix.taipinghuihui.adapter.loadmore.SimpleLoadMoreView;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


/**
 * The list-adapter engine behind {@link BaseQuickAdapter} and the quick adapters: binds one data
 * item per row in {@link #convert(BaseViewHolder, Object)} (K is the row holder class). Besides the
 * data rows it can show header and footer views, an empty view while there is no data, and a
 * load-more row at the end that asks for the next page when it comes into view; the caller then
 * reports the outcome with {@link #loadMoreComplete()}, {@link #loadMoreEnd()} or
 * {@link #loadMoreFail()}. The row click listener gets the adapter position (the header row
 * counted), as OnItemClickListener says; other listeners and {@link #getItem(int)} get data
 * positions (header rows not counted). The row layout is the default one, or per item type from
 * {@link #addItemType(int, int)} or a {@link MultiTypeDelegate}.
 */
public abstract class QuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * getItemViewType returns these for the fixed rows, and the data item's own type for data
     * rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Never null: the constructor and setNewData put an empty ArrayList in place of null.
     */
    protected List<T> mData;
    /**
     * 0 means there is no default row layout. BaseQuickAdapter passes 0 and supplies its layout by
     * overriding getDefaultLayoutResId.
     */
    protected int mLayoutResId;

    /**
     * Maps item type to layout and is filled by addItemType. A lookup of an unknown type gives 0,
     * which layoutForType treats as not found.
     */
    private final SparseIntArray typeLayouts = new SparseIntArray();
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    /**
     * Set by whichever of bindToRecyclerView, openLoadMore or onAttachedToRecyclerView supplies
     * one first. setEmptyView(int) and disableLoadMoreIfNotFullPage() need it, and autoLoadMore
     * uses it to post requests.
     */
    private RecyclerView mRecyclerView;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * The empty row is on by default once an empty view exists; isUseEmpty(false) hides it even
     * when there is no data.
     */
    private boolean mIsUseEmpty = true;
    /**
     * Both flags start false, so an empty list shows only the empty row, with no header or footer
     * beside it.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    /**
     * One instance serves every load-more row. Its status decides what the row shows and whether
     * autoLoadMore sends a request.
     */
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    /**
     * Null until openLoadMore is called; while it is null there is never a load-more row.
     */
    private Runnable mLoadMoreRequest;
    private boolean mLoadMoreEnable = false;
    /**
     * Set false by loadMoreEnd. If the end view is also set to gone, the load-more row disappears.
     */
    private boolean mNextLoadEnable = false;
    /**
     * True from the moment a request is sent until complete, end, fail or new data, so binding the
     * row again does not send a second request.
     */
    private boolean mLoading = false;
    /**
     * How near the last row the bound position must be for autoLoadMore to go on. setPreLoadNumber
     * accepts only values above 1.
     */
    private int mPreLoadNumber = 1;


    /**
     * context may be null, in which case onCreateViewHolder takes the parent's context.
     */
    protected QuickAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    /** Binds one data item to its row. */
    protected abstract void convert(K helper, T item);

    // ---- row layouts --------------------------------------------------------------------------

    /** Layout of the rows when there is only one kind: the one given to the constructor. */
    protected int getDefaultLayoutResId() {
        return mLayoutResId;
    }

    /** Uses this layout for the rows of items whose type is type. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // A later call for the same type replaces the earlier layout.
        typeLayouts.put(type, layoutResId);
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    /** Type of the data item at this data position. */
    protected int getDefItemViewType(int position) {
        // With no delegate every data row is type 0, so rows share the default layout unless
        // addItemType registers a layout for 0.
        T item = mData.get(position);
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(item);
        }
        return 0;
    }

    /** Called before the first row is made, so subclasses can register their item types late. */
    protected void ensureItemTypes() {
    }

    /**
     * Looks up the layout in order: registered type layout, then delegate, then default layout,
     * where 0 at each step means not found. For example, type 2 with no registration and no
     * delegate falls through to getDefaultLayoutResId.
     */
    private int layoutForType(int viewType) {
        // Runs before the lookup so that item types a subclass registers lazily are already in
        // typeLayouts for the very first row.
        ensureItemTypes();
        int layout = typeLayouts.get(viewType, 0);
        if (layout == 0 && mMultiTypeDelegate != null) {
            layout = mMultiTypeDelegate.getLayoutId(viewType);
        }
        if (layout == 0) {
            layout = getDefaultLayoutResId();
        }
        return layout;
    }

    // ---- data ---------------------------------------------------------------------------------

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this data position, or null outside the list. */
    @Nullable
    public T getItem(@IntRange(from = 0) int position) {
        // The bounds check lets onBindViewHolder pass positions without checking them; outside the
        // list, convert gets null.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows this list (kept, not copied) in place of the old one and re-opens paging. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Paging is re-opened only when a request was set. Status goes back to default and
        // mLoading is cleared, so the next bind of the load-more row asks for the following page
        // again.
        if (mLoadMoreRequest != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /** Replaces the contents of the current list with these items. */
    public void replaceData(@NonNull Collection<? extends T> data) {
        // Guards against the same list being passed in: clearing it first would also empty the
        // source, and addAll would then add nothing.
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull T data) {
        mData.add(data);
        // Adapter position of the new last item. With one header and five items after the add, it
        // is 5 - 1 + 1 = 5.
        notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        // Passing the added count lets compatibilityDataSizeChanged tell whether the list was
        // empty before.
        compatibilityDataSizeChanged(1);
    }

    public void addData(@IntRange(from = 0) int position, @NonNull T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        compatibilityDataSizeChanged(1);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        mData.addAll(newData);
        // Start of the inserted range. With 5 items, one header row and 3 added, the size is 8 and
        // the start is 8 - 3 + 1 = 6, with a count of 3.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }

    public void addData(@IntRange(from = 0) int position, @NonNull Collection<? extends T> newData) {
        // position must lie in 0..size, as List.addAll(int, Collection) requires.
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        compatibilityDataSizeChanged(newData.size());
    }




    /** Replaces the item at this data position. */
    public void setData(@IntRange(from = 0) int index, @NonNull T data) {
        mData.set(index, data);
        // Only this one row is rebound, shifted past the header row.
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void remove(@IntRange(from = 0) int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 means a full refresh happens only when the list has just become empty, so the
        // empty row can take over.
        compatibilityDataSizeChanged(0);
        // Rebinds every row after the removed one so bound holders see their new positions. For
        // example, removing data item 2 of 6 with one header removes adapter row 3, then refreshes
        // 5 - 2 = 3 rows starting at 3.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }


    /** After the list grows from empty (or empties), the empty view row is swapped in or out. */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData.size();
        // This is true when the list was empty before an add of size items, or is empty after a
        // removal with size 0. In both cases the empty row appears or goes, which item-level
        // notifies cannot describe.
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    // ---- headers, footers, empty view ------------------------------------------------------

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    /** 1 when there are header views (they share one row), else 0. */
    public int getHeaderLayoutCount() {
        // All header views live in one LinearLayout, so together they add at most one adapter row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        return addHeaderView(header, index, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View header, int index, int orientation) {
        if (mHeaderLayout == null) {
            // The slot layout is made once, from the first header's context and the orientation of
            // that first call; later orientations are ignored.
            mHeaderLayout = newSlotLayout(header.getContext(), orientation);
        }
        final int childCount = mHeaderLayout.getChildCount();
        // An out-of-range index, including the default -1, appends at the end.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        // A view can have only one parent, so it is taken out of any earlier parent first.
        detach(header);
        mHeaderLayout.addView(header, index);
        // Only the first header creates the header row; later headers grow the existing row
        // without a notify.
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            // The position is -1 while the empty row shows without headers enabled, because no
            // header row is displayed then.
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /** Puts header in place of the header view at index 0, or adds it when there is none. */
    public int setHeaderView(View header) {
        return setHeaderView(header, 0);
    }

    public int setHeaderView(View header, int index) {
        // An index past the last header goes to addHeaderView, which appends.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index);
        }
        // Replacing a view inside the existing row does not change the row count, so nothing is
        // notified.
        mHeaderLayout.removeViewAt(index);
        detach(header);
        mHeaderLayout.addView(header, index);
        return index;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeView(header);
        if (mHeaderLayout.getChildCount() == 0) {
            // The header row is removed only when its last view goes.
            notifyItemRemoved(getHeaderViewPosition());
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        mHeaderLayout.removeAllViews();
        notifyItemRemoved(getHeaderViewPosition());
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        return addFooterView(footer, index, LinearLayout.VERTICAL);
    }

    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = newSlotLayout(footer.getContext(), orientation);
        }
        final int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detach(footer);
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    public int setFooterView(View footer) {
        // Adds when there are no footers; otherwise replaces the footer at index 0.
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    /** Puts footer in place of the footer view at index, or adds it with the given orientation. */
    public int setFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) {
            return addFooterView(footer, index, orientation);
        }
        mFooterLayout.removeViewAt(index);
        detach(footer);
        mFooterLayout.addView(footer, index);
        return index;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getFooterViewPosition());
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeAllViews();
        notifyItemRemoved(getFooterViewPosition());
    }

    /**
     * Vertical slots fill the width and wrap their height; horizontal slots wrap their width and
     * fill the height.
     */
    private static LinearLayout newSlotLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        if (orientation == LinearLayout.VERTICAL) {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private int getHeaderViewPosition() {
        // The header row is at 0 whenever it shows. It returns -1 only when the empty row shows
        // and headers are not enabled beside it.
        if (getEmptyViewCount() == 1 && !mHeadAndEmptyEnable) {
            return -1;
        }
        return 0;
    }

    private int getFooterViewPosition() {
        // In the empty state the footer follows the empty row: position 1, or 2 when a header row
        // also shows. It returns -1 when footers are not enabled beside the empty row.
        if (getEmptyViewCount() == 1) {
            int position = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                position++;
            }
            return mFootAndEmptyEnable ? position : -1;
        }
        // Otherwise the footer comes right after the data; for example, one header and 10 items
        // put it at 11.
        return getHeaderLayoutCount() + mData.size();
    }

    /** Shown as the only row (besides headers/footers if enabled) while the data list is empty. */
    public void setEmptyView(View emptyView) {
        // insert becomes true only when the FrameLayout is first made, because later calls just
        // swap its child inside a row that already exists.
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            // The frame takes the empty view's own width and height. Without layout params it
            // fills the list both ways.
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        // Setting an empty view turns the empty row back on after isUseEmpty(false).
        mIsUseEmpty = true;
        // A full refresh is needed because the empty row now replaces the data and load-more rows,
        // and possibly the header and footer rows.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        // Inflating against viewGroup without attaching keeps the layout's own size params, which
        // setEmptyView then copies.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    /** Needs the adapter to be attached to its RecyclerView already. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        setEmptyView(layoutResId, getRecyclerViewOrFail());
    }

    @Nullable
    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void isUseEmpty(boolean isUseEmpty) {
        this.mIsUseEmpty = isUseEmpty;
    }

    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        setHeaderFooterEmpty(isHeadAndEmpty, false);
    }

    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
    }

    public int getEmptyViewCount() {
        // The result is 1 only when a frame holding a view exists, the flag is on and there is no
        // data.
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0 || !mIsUseEmpty) {
            return 0;
        }
        return mData.isEmpty() ? 1 : 0;
    }

    // ---- load more ----------------------------------------------------------------------------

    /** Asks for the next page, through the listener, whenever the load-more row comes into view. */
    protected void openLoadMore(Runnable request, @Nullable RecyclerView recyclerView) {
        // Resets all paging state to a fresh start. recyclerView is kept only if none is known
        // yet.
        this.mLoadMoreRequest = request;
        this.mNextLoadEnable = true;
        this.mLoadMoreEnable = true;
        this.mLoading = false;
        if (recyclerView != null && mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }



    public void setLoadMoreView(LoadMoreView loadingView) {
        this.mLoadMoreView = loadingView;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored, so the threshold stays at least the default of 1.
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    public int getLoadMoreViewCount() {
        // Every loadMore* report checks this first, so reports that arrive while the row is absent
        // do nothing.
        if (mLoadMoreRequest == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) {
            return 0;
        }
        if (mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // Gives the row's place after the headers, data and footers, and still gives it while the
        // row is absent. loadMoreEnd(true) relies on this to remove the row.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** The page has arrived and more may follow. */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        // Returning to default lets the next bind of the row send another request.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }


    /** There is no more data: the row says so (or goes away when gone is true). */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        // With gone true, this flag plus mNextLoadEnable false make getLoadMoreViewCount 0, so the
        // row is removed instead of changed.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }


    /** The page could not be loaded; tapping the row asks again. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays true. The fail status stops autoLoadMore until the row is tapped
        // (see onCreateViewHolder).
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the counts before and after picks the notify: remove on 1 to 0, insert on 0 to
        // 1, none otherwise. For example, enabling with data and a request set goes from 0 to 1
        // and inserts the row.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            // A newly shown row starts in default status so that binding it can ask for a page.
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** Turns paging off when the first page does not fill the list, so it cannot ask on its own. */
    public void disableLoadMoreIfNotFullPage() {
        disableLoadMoreIfNotFullPage(getRecyclerViewOrFail());
    }

    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // Turned off first so the row neither shows nor asks while the first layout runs.
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        // Checked 50 ms later, once the list has laid out. If it can scroll in any direction,
        // paging is turned back on.
        recyclerView.postDelayed(() -> {
            if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                    || recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)) {
                setEnableLoadMore(true);
            }
        }, 50);
    }

    /**
     * Called only when the load-more row is bound. Example: 13 rows, the row is at 12 and preload
     * is 1; 12 is not below 13 - 1, so it goes on.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // Only the default status may request, so rows in loading, end or fail status bind without
        // asking again.
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // The status is set before the request so that a rebind during loading cannot ask twice.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            final Runnable request = mLoadMoreRequest;
            if (mRecyclerView != null) {
                // Not during the bind pass: the listener usually changes the adapter.
                mRecyclerView.post(request);
            } else {
                // With no RecyclerView known, the request runs at once inside the bind.
                request.run();
            }
        }
    }

    // ---- clicks -------------------------------------------------------------------------------

    /** Whether a row click listener is set; rows get a click listener only then. */
    protected boolean hasItemClickListener() {
        return false;
    }

    protected boolean hasItemLongClickListener() {
        return false;
    }

    /** A row was tapped; position is its adapter position (the header row counted). */
    protected void dispatchItemClick(View view, int position) {
    }

    protected boolean dispatchItemLongClick(View view, int position) {
        return false;
    }

    /** A child view registered with BaseViewHolder.addOnClickListener was tapped. */
    protected void dispatchChildClick(View view, int position) {
    }

    protected boolean dispatchChildLongClick(View view, int position) {
        return false;
    }

    // ---- RecyclerView.Adapter ---------------------------------------------------------------

    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Binding again to the same view is allowed; only a second, different view throws.
        if (mRecyclerView != null && mRecyclerView != recyclerView) {
            throw new IllegalStateException("Don't bind twice");
        }
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    private RecyclerView getRecyclerViewOrFail() {
        if (mRecyclerView == null) {
            throw new IllegalStateException("please bind recyclerView first!");
        }
        return mRecyclerView;
    }

    @Override
    public int getItemCount() {
        // In the empty state the count is the empty row plus an optional header and footer; with
        // both enabled and present it is 3.
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        // For example, 1 header + 10 items + 1 footer + 1 load-more row = 13.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty state: with a header row, 0 is header, 1 is empty and 2 is footer; without
        // one, 0 is empty and 1 is footer.
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Data rows sit after the header row; for example, position 3 with one header is data item
        // 2.
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        // Past the data, the footer row comes first if there is one, and anything after it is the
        // load-more row.
        return adjPosition < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the parent's context when none was given, so an adapter built without a Context
        // can still inflate rows.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.createView(parent));
                // A tap matters only after a failure. It resets the status to default and rebinds
                // the row, and that bind runs autoLoadMore, which asks again.
                holder.itemView.setOnClickListener(v -> {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                });
                break;
            case HEADER_VIEW:
                // The single shared layout is reused by each new holder of its type, so it is
                // first taken out of the earlier holder's parent.
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        // The holder needs the adapter to turn positions into data positions and to dispatch child
        // clicks.
        holder.setAdapter(this);
        // Copies the adapter's choice for setVisible(id, false) into every holder, the fixed rows
        // included.
        holder.hiddenVisibility = hiddenRowVisibility();
        return holder;
    }

    private static View detached(View view) {
        detach(view);
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutForType(viewType), parent, false));
    }

    /** Makes the holder of a row view; adapters with their own holder class override this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    /** What BaseViewHolder.setVisible(id, false) does to a view of this adapter's rows. */
    protected int hiddenRowVisibility() {
        return View.GONE;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Uses the type the holder was created with, not one recomputed from the position.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                // Binding the load-more row is what triggers the next page request.
                autoLoadMore(position);
                mLoadMoreView.convert(holder);
                break;
            default:
                // Row listeners are set again on every bind; with no listener set, the row gets
                // none.
                bindRowClicks(holder);
                // Subtracts the header row to get the data index.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void bindRowClicks(final K holder) {
        if (hasItemClickListener()) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, so it stays right after moves;
                // negative positions are skipped.
                int position = holder.getLayoutPosition();
                if (position >= 0) {
                    dispatchItemClick(v, position);
                }
            });
        }
        if (hasItemLongClickListener()) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = holder.adapterDataPosition();
                return position >= 0 && dispatchItemLongClick(v, position);
            });
        }
    }

    /** Whether rows of this type span the whole width in grids (headers, footers, empty, load more). */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps a RecyclerView already set by bindToRecyclerView or openLoadMore.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager present when the adapter attaches gets its span lookup wrapped.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The earlier lookup is kept and asked for data rows, so a span lookup set before
            // attaching still applies to them.
            final GridLayoutManager.SpanSizeLookup rowLookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Fixed rows take all spans; in a 3-column grid they take all 3.
                    if (isFixedViewType(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return rowLookup.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so fixed rows are made full span through their
        // layout params when they appear.
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
