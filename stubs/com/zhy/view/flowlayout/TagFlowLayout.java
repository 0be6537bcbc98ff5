// Stand-in for FlowLayout's TagFlowLayout (library not served): a flow layout filled from a TagAdapter; tapping a tag
// toggles its selected state and is reported to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            addView(tagView, lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            // The adapter's own view is passed and selected here, with no max-select count; the
            // library's TagFlowLayout wraps each tag in a container view, which it checks and
            // passes instead.
            tagView.setOnClickListener(v -> {
                tagView.setSelected(!tagView.isSelected());
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
        }
    }
}
