/*
 * Shows a list of strings at the bottom of the screen. A tap writes the chosen string into a
 * target TextView, reports its position to an optional callback and closes the dialog. The list
 * shown is the caller's own list. The row whose text equals the target view's current text is
 * highlighted, so reopening the dialog marks the previous choice.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import j.m0.b.callback.IntCallback;
import app.util.DensityUtils;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialogNew extends BaseDialog implements AdapterView.OnItemClickListener {

    public MyAdapter adapter;
    public ListView listView;
    public List<String> items = new ArrayList<>();
    public TextView targetView;
    public IntCallback callback;

    public ChoiceDialogNew(Context context, TextView targetView, List<String> items) {
        super(context);
        // The caller's list is kept, not copied, and is also handed to the adapter. Changes the
        // caller makes to it appear after a refresh.
        this.items = items;
        this.targetView = targetView;
        LayoutInflater.from(context);
        adapter = new MyAdapter(items, context);
        listView = new ListView(context);
        // Adds 10dp of padding above the rows and 30dp below them.
        listView.setPadding(0, DensityUtils.dp2px(context, 10f), 0, DensityUtils.dp2px(context, 30f));

        listView.setBackgroundColor(Color.parseColor("#F4F4F4"));
        // Each setBackgroundColor call replaces the previous one, so the list ends up with the
        // white color from this line.
        listView.setBackgroundColor(context.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        listView.setDivider(null);
        listView.setDividerHeight(0);

        adapter.notifyDataSetChanged();

        setContentView(listView);

        getWindow().setWindowAnimations(R.style.BottomDialogAnim);
    }


    /**
     * The callback is optional; onItemClick checks it for null.
     */
    public void setCallback(IntCallback callback) {
        this.callback = callback;
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The text is set before the callback runs, so the callback can read the new value from
        // targetView.
        targetView.setText(items.get(position));
        if (callback != null) {
            callback.callback(position);
        }

        cancel();
        BeidouAutoTrackHelper.trackListView(adapterView, view, position);

    }

    @Override
    public void show() {
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }


    public class MyAdapter extends BaseListAdapter<String> {


        public MyAdapter(List<String> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new TextView is built for every row; recycled views are not reused.
            TextView textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 38f)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(15f);
            textView.setTextColor(context.getResources().getColor(R.color.baseTextColor));
            textView.setText(datas.get(position));
            // Highlighting is by text equality with targetView. Duplicate strings are all
            // highlighted, and a target text that matches nothing highlights no row.
            if (targetView.getText().toString().equals(datas.get(position)))
                textView.setTextColor(context.getResources().getColor(R.color.pageColor));
            return textView;
        }
    }
}
