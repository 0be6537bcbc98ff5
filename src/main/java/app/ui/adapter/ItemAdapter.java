/*
 * Abstract source of items, an item count and per-position views for list-like widgets.
 */
package app.ui.adapter;

import android.view.View;

public abstract class ItemAdapter {
    public abstract Object     getItem(int position);
    public abstract int        getCount();
    public abstract View       getView(int position);
}
