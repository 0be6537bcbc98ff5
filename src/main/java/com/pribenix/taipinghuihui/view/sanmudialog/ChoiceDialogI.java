/*
 * Shows a list of strings at the bottom of the screen and reports the tapped index through an
 * IntCallback. setItems copies the caller's strings and appends one fixed trailing entry. Tapping
 * that last row only closes the dialog, while tapping any other row first calls back with its
 * index. The adapter renders the last row in a separate text view from the others.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import j.m0.b.callback.IntCallback;
import app.util.ScreenMetrics;
import widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoiceDialogI extends BaseDialog implements AdapterView.OnItemClickListener {

    public MyAdapter adapter;
    public ListView listView;
    /**
     * Shared with the adapter by reference. setItems changes it in place, so the adapter sees the
     * new contents.
     */
    public List<String> items = new ArrayList<>();
    public IntCallback callback;

    public ChoiceDialogI(Context context, IntCallback callback) {
        super(context);
        this.callback = callback;
        adapter = new MyAdapter(items, context);
        listView = new ListView(context);

        listView.setBackgroundColor(Color.parseColor("#f4f4f4"));

        listView.setAdapter(adapter);

        listView.setDivider(null);
        listView.setDividerHeight(0);

        listView.setOnItemClickListener(this);

        setContentView(listView);

        getWindow().setWindowAnimations(R.style.BottomDialogAnim);
    }


    /**
     * Returns this so the call can be chained after construction, for example before show().
     */
    public ChoiceDialogI setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        // The appended entry is always last, and that is the row onItemClick and the adapter treat
        // specially.
        this.items.add("取消");
        adapter.notifyDataSetChanged();
        return this;
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Example: setItems with two strings gives three items. Tapping 0 or 1 calls back with
        // that index; tapping 2 (2 + 1 == 3) only closes. The reported indexes match the caller's
        // list because the extra entry sits at the end.
        if (i + 1 != items.size()) {
            if (callback != null) {
                callback.callback(i);
            }
        }

        // Every tap closes the dialog, whether or not a callback ran.
        cancel();

        BeidouAutoTrackHelper.trackListView(adapterView, view, i);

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
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.screen_dialog_i_list_item, null);
                holder = new ViewHolder();
                holder.txt = view.findViewById(R.id.txt);
                holder.txt_ = view.findViewById(R.id.txt_);
                view.setTag(holder);
            } else
                holder = (ViewHolder) view.getTag();

            // The last row shows txt_ and hides txt, and the other rows do the reverse. Both
            // visibilities are set each time because rows are recycled.
            if (position == datas.size() - 1) {
                holder.txt.setVisibility(View.GONE);
                holder.txt_.setVisibility(View.VISIBLE);
                holder.txt_.setText(datas.get(position));
            } else {
                holder.txt.setVisibility(View.VISIBLE);
                holder.txt_.setVisibility(View.GONE);
                holder.txt.setText(datas.get(position));
            }

            return view;
        }

        public class ViewHolder {
            public TextView txt, txt_;
        }
    }
}
