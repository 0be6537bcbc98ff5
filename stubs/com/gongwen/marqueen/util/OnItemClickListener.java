// Stand-in for marqueen's OnItemClickListener (library not served): reports the tapped marquee row, its data and position.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
