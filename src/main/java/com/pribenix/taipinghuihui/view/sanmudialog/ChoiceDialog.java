/*
 * Declares a dialog shell: a protected no-argument constructor that passes a null context, an
 * item-click handler with an empty body, and a string adapter.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pribenix.taipinghuihui.R;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;
import widget.dialog.BaseDialog;

import java.util.List;

public class ChoiceDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    protected ChoiceDialog() {
        super(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public class MyAdapter extends BaseListAdapter<String> {


        public MyAdapter(List<String> datas, Context context) {
            super(datas, context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new row is inflated for every position and the recycled view is ignored, so each
            // call does a full inflate before setting the text.
            view = LayoutInflater.from(context).inflate(R.layout.screen_dialog_list_item, null);
            ((TextView) view.findViewById(R.id.txt)).setText(datas.get(position));
            return view;
        }
    }
}
