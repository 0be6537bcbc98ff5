/*
 * Contract for a holder that creates a View from a Context and binds typed data at a position.
 */
package com.pribenix.taipinghuihui.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
