/*
 * Builds the list's load-more end row in code, with no layout resource. createView makes a
 * 40dp-high FrameLayout holding three full-size children: spinner plus text, failure text, and end
 * text. Each child takes an id generated once per instance, and the three id getters return those
 * same ids.
 */
package com.pribenix.taipinghuihui.adapter.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Default end row, built in code: a spinner with "正在加载..." while loading, a retry prompt after a
 * failure, and a "no more" line at the end.
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    /**
     * View.generateViewId runs once, when the instance is built, so every row this instance
     * creates carries the same three ids that the getters report.
     */
    private final int loadingViewId = View.generateViewId();
    private final int loadFailViewId = View.generateViewId();
    private final int loadEndViewId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // Sizes are dp scaled by the screen density and truncated by the cast. For example, at
        // density 2.625 the height is 40 × 2.625 = 105 px.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingViewId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar spinner = new ProgressBar(context);
        // An 18dp square spinner. At density 2.625 this gives 47.25, which the cast cuts to 47 px.
        int size = (int) (18 * density);
        loading.addView(spinner, new LinearLayout.LayoutParams(size, size));
        TextView loadingText = text(context, "正在加载...");
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (6 * density);
        loading.addView(loadingText, textParams);
        // All three children fill the same FrameLayout and overlap. Nothing here hides any of
        // them.
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView fail = text(context, "加载失败，点击重试");
        fail.setId(loadFailViewId);
        root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView end = text(context, "没有更多了");
        end.setId(loadEndViewId);
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    /**
     * Shared style for the three texts: 13sp (TextView's default unit), grey and centred.
     */
    private static TextView text(Context context, String value) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(13);
        view.setTextColor(Color.parseColor("#999999"));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public int getLayoutId() {
        // 0 because no layout resource backs this row. Its views come from createView.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingViewId;
    }

    @Override
    protected int getLoadFailViewId() {
        return loadFailViewId;
    }

    @Override
    protected int getLoadEndViewId() {
        return loadEndViewId;
    }
}
