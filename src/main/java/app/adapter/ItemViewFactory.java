/*
 * Contract for list items: createView builds a View, and bindView fills it with one position's
 * data.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

public interface ItemViewFactory<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}
