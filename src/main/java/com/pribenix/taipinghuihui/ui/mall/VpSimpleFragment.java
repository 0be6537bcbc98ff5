/*
 * Shows a plain scrolling list of 100 generated text rows and reports its lifecycle and visibility
 * changes to the tracking helper. The list view is built in code, with no layout file.
 * onCreateView fills the shared dataList, creates a new ListView and hands it the single
 * listAdapter, which builds each row from its own data. The remaining overrides call the Fragment
 * method first and then forward the same event to the tracker.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

import com.pribenix.taipinghuihui.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VpSimpleFragment extends Fragment {
    /**
     * Filled in onCreateView and passed to listAdapter's constructor when the fragment object is
     * created.
     */
    public List<String> dataList = new ArrayList<>();

    public BaseListAdapter<String> listAdapter = new BaseListAdapter<String>(dataList, getActivity()) {
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            // Each row is a new TextView holding the string at that position; convertView is not
            // used here.
            TextView text = new TextView(getActivity());
            text.setText(datas.get(position));
            return text;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        if (args != null) {
            args.getString("title");
        }
        // Each view creation refills the same list with 100 rows, so a recreated view shows the
        // same rows.
        dataList.clear();
        for (int i = 0; i < 100; i++) {
            dataList.add("------------" + i);
        }
        // The ListView itself is returned as the fragment's root view, so inflater and container
        // play no part.
        ListView layout = new ListView(getActivity());
        layout.setAdapter(listAdapter);
        // Tells the adapter its rows changed once the refill above is done.
        listAdapter.notifyDataSetChanged();
        return layout;
    }

    @Override
    @BeidouInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This and each tracking override below run the super method first, then report the same
        // event with the same arguments to the tracking helper.
        BeidouAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @BeidouInstrumented
    public void onPause() {
        super.onPause();
        BeidouAutoTrackHelper.trackFragmentPause(this);
    }

    @Override
    @BeidouInstrumented
    public void onResume() {
        super.onResume();
        BeidouAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @BeidouInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BeidouAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @BeidouInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BeidouAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
