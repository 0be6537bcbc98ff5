/*
 * Builds its tags from a TagAdapter and rebuilds them whenever the adapter's notifyDataChanged
 * runs, because setAdapter registers fillTags as the adapter's change callback. Each tag reports
 * taps, with its position, to the tag click listener.
 */
package com.pribenix.taipinghuihui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout filled from a TagAdapter; a tap on a tag is reported with its position.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /**
     * The adapter must not be null, because it is dereferenced right away.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnChanged(this::fillTags);
        fillTags();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    private void fillTags() {
        // Every fill removes all existing views first, so tags are never duplicated.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // Layout params the adapter put on the tag are converted to this layout's kind;
            // otherwise defaults are used.
            addView(tag, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            // Because this is set after getView, it replaces any click listener the adapter gave
            // the tag.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
        }
    }
}
