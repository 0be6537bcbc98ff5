/*
 * Click callback with a view and position, the same shape as OnItemClickListener.
 */
package j.m0.b.callback.widget;

import android.view.View;

public interface ViewClickListener {

    void onItemClick(View v, int position);

}
