/*
 * Dialog fragment listing airport waiting locations in a sectioned RecyclerView. newInstance
 * stores the airport name and two JSON strings in the arguments. initView reads them back and
 * builds a flat list in which each section title is followed by its addresses. It then wraps the
 * list with a header showing the airport name and a spacing footer. Sections from the
 * "locationFirst" string always come before those from "location".
 */
package com.pribenix.taipinghuihui.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.entity.SectionEntity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.view.FooterSpace10;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirLocationPop extends BaseDialogFragment {

    public RecyclerView recyclerView;
    public LocationAdapter adapter;

    @Override
    public int getDisplayMode() {
        // Records a height ratio of 0.46 as a side effect before returning the display mode.
        setHeightRatio(0.46f);
        return 2;
    }

    @Override
    public void initView(View root) {
        Context context = getContext();

        recyclerView = root.findViewById(R.id.recycler);

        // Without arguments, neither a layout manager nor an adapter is set, and adapter stays
        // null.
        if (getArguments() != null) {
            String airportText = getArguments().getString("airPort");
            String tierLocationString = getArguments().getString("location");
            String firstLocationString = getArguments().getString("locationFirst");

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<LocationItem> tempList = buildLocationList(firstLocationString, tierLocationString);
            adapter = new LocationAdapter(tempList);
            recyclerView.setAdapter(adapter);
            TextView airPortView = new TextView(context);
            airPortView.setTextSize(14);
            airPortView.setTextColor(Color.parseColor("#333333"));
            airPortView.setText(airportText);
            adapter.addHeaderView(airPortView);
            adapter.addFooterView(new FooterSpace10(context));
        }
    }

    /**
     * Each JSON string must be an array of objects with a "title" and an address array, named
     * "firstWaitAddr" in the first string and "waitAddr" in the second. For
     * [{"title":"T1","firstWaitAddr":["A","B"]}] the first pass adds header T1, then items A and
     * B. A JSONException stops parsing and returns the items built so far, so a malformed second
     * string still leaves the first sections in place.
     */
    public final List<LocationItem> buildLocationList(String firstLocationString, String locationString) {
        List<LocationItem> tempList = new ArrayList<>();
        try {
            JSONArray firstJsonArray = new JSONArray(firstLocationString);
            for (int i = 0; i < firstJsonArray.length(); i++) {
                JSONObject tempObject = firstJsonArray.getJSONObject(i);
                String tempTitle = tempObject.getString("title");
                tempList.add(new LocationItem(true, tempTitle));
                JSONArray tempArray = tempObject.getJSONArray("firstWaitAddr");
                for (int j = 0; j < tempArray.length(); j++) {
                    // Addresses must be JSON strings; the cast is not covered by the JSONException
                    // catch.
                    String tempLocation = (String) tempArray.get(j);
                    tempList.add(new LocationItem(tempLocation));
                }
            }

            JSONArray secondJsonArray = new JSONArray(locationString);
            for (int i = 0; i < secondJsonArray.length(); i++) {
                JSONObject tempObject = secondJsonArray.getJSONObject(i);
                String tempTitle = tempObject.getString("title");
                tempList.add(new LocationItem(true, tempTitle));
                JSONArray tempArray = tempObject.getJSONArray("waitAddr");
                for (int j = 0; j < tempArray.length(); j++) {
                    String tempLocation = (String) tempArray.get(j);
                    tempList.add(new LocationItem(tempLocation));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tempList;
    }

    public static AirLocationPop newInstance(String airPort,
                                             String firstCity, String otherCity) {

        AirLocationPop fragment = new AirLocationPop();

        Bundle bundle = new Bundle();
        // firstCity is stored under "locationFirst" and otherCity under "location", matching the
        // keys read in initView.
        bundle.putString("airPort", airPort);
        bundle.putString("locationFirst", firstCity);
        bundle.putString("location", otherCity);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.air_location_fragment;
    }

    /**
     * The two-argument constructor makes a section header carrying the title; the one-argument
     * form makes a row holding an address in t.
     */
    public class LocationItem extends SectionEntity<String> {

        public LocationItem(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public LocationItem(String t) {
            super(t);
        }
    }

    public class LocationAdapter extends BaseSectionQuickAdapter<LocationItem, BaseViewHolder> {


        public LocationAdapter(List<LocationItem> data) {
            // Rows use location_item and section headers use location_header_item.
            super(R.layout.location_item, R.layout.location_header_item, data);
        }

        @Override
        public void convertHead(BaseViewHolder helper, LocationItem item) {
            helper.setText(R.id.header, item.header);
        }

        @Override
        public void convert(BaseViewHolder helper, LocationItem item) {
            helper.setText(R.id.title, item.t);
        }
    }
}
