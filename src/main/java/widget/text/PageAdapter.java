/*
 * Abstract supplier of pages for a pager, in which every method is abstract. Subclasses report a
 * page count and per-page width and weight, and create and destroy page objects within a container
 * between startUpdate and finishUpdate. They also match views to those objects, mark the primary
 * item, and answer position queries. Observer registration and saving and restoring state as a
 * Parcelable are left to them as well.
 */
package widget.text;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Adapter that supplies the pages of a pager.
 */
public abstract class PageAdapter {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void finishUpdate(ViewGroup container);

    public abstract void startUpdate(ViewGroup container);

    public abstract float getPageWidth(int position);

    @Nullable
    public abstract Parcelable saveState();

    public abstract void restoreState(@Nullable Parcelable state, ClassLoader loader);

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public abstract void unregisterDataSetObserver(@NonNull DataSetObserver observer);

    public abstract void registerDataSetObserver(@NonNull DataSetObserver observer);

    public abstract float getPageWeight(int position);

    public abstract int getItemPosition(@NonNull Object object);
}
