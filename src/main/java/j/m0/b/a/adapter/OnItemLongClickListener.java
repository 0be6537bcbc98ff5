package j.m0.b.a.adapter;

import android.view.View;

/**
 * Long-press callback; the returned flag decides whether the click is consumed.
 */
public interface OnItemLongClickListener {
    /**
     * @param view 长按的View
     * @param position 条目
     * @return 是否拦截点击事件，如果在长按事件中处理了其他事件，返回true拦截
     */
    boolean onItemLongClick(View view, int position);
}
