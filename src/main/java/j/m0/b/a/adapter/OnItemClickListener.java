/*
 * Click callback passing the clicked view together with its position index.
 */
package j.m0.b.a.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
