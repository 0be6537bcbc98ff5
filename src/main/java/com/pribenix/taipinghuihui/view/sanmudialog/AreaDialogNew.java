/*
 * Drives a province, then city, then district picker over one shared ListView. Each item tap
 * records the index for the current level, flips a mode flag and asks the server for that entry's
 * children. The results come back through AreaObserver, which writes cities or districts into this
 * dialog's public lists, refills items and refreshes the adapter. ProvincesObserver does the same
 * for provinces. The adapter reads cityMode and districtMode to pick which selected index to
 * highlight and how to cast each item, so the flags are set before the matching data arrives.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.area.AreaBean;
import com.pribenix.taipinghuihui.bean.area.ProvincesBean;
import com.pribenix.taipinghuihui.util.HttpUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.DensityUtils;
import widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaDialogNew extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    public List<ProvincesBean.DataBean> provinces;
    public List<AreaBean.DataBean.ChildrenBean> cities;
    public List<AreaBean.DataBean.ChildrenBean> districts;//区县
    /**
     * The list the adapter displays. The observers clear and refill it with provinces, cities or
     * districts, so it holds one level at a time.
     */
    public List<Object> items;

    public ListView listView;
    public MyAdapter adapter;
    /**
     * Optional substrings, read through the static getters. When one is set, the observers mark
     * the last loaded entry whose name contains it as selected.
     */
    public String provinceKeyword, cityKeyword, districtKeyword;

    /**
     * Index of the chosen row at each level. The adapter paints the row at the current level's
     * index in the highlight color.
     */
    public int selectedProvince, selectedCity, selectedDistrict;
    /**
     * With both flags false the list shows provinces; cityMode alone shows cities. districtMode
     * shows districts and is checked first by the adapter.
     */
    public boolean cityMode, districtMode;

    /**
     * Passes a null context to BaseDialog and creates no views here. listView and adapter must be
     * assigned before any load result arrives, because the observers use both.
     */
    protected AreaDialogNew() {
        super(null);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Only reports the click to the auto-track helper; no view action is tied to it.
        BeidouAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // At the district level a tap only records the index; no deeper level is requested.
        if (districtMode) {
            selectedDistrict = position;
        } else {
            if (cityMode) {
                selectedCity = position;
                // Any exception in this block, such as a position past the end of cities, is
                // swallowed after districtMode has already been set.
                try {
                    // The flag flips before the request so that the rows AreaObserver delivers are
                    // already rendered as districts. Floor 3 tells the observer to fill districts.
                    districtMode = true;
                    loadCities(cities.get(position).getSid(), 3);
                } catch (Exception ee) {

                }
            } else {
                selectedProvince = position;
                // cityMode is set outside the try, so it stays true even if the province lookup or
                // the request throws. Floor 2 makes AreaObserver fill the city list.
                cityMode = true;
                try {
                    loadCities(provinces.get(position).getSid(), 2);
                } catch (Exception ee) {
                }
            }
        }
        // Tracking runs after the selection logic at every level.
        BeidouAutoTrackHelper.trackListView(parent, view, position);

    }

    //获取城市区域接口
    private void loadCities(String parentSid, int floor) {
        // Each call shows its own loading dialog and hands it to AreaObserver along with the
        // floor: 2 loads cities and 3 loads districts under parentSid.
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the observer updates the adapter and the ListView.
        HttpUtil.getInstance().getServiceApi().getAreaByParent(parentSid)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AreaObserver(this, loadingDialog, floor));
    }

    /**
     * Static accessors through which AreaObserver and ProvincesObserver read the keywords.
     */
    public static String getProvinceKeyword(AreaDialogNew dialog) {
        return dialog.provinceKeyword;
    }

    public static String getCityKeyword(AreaDialogNew dialog) {
        return dialog.cityKeyword;
    }

    public static String getDistrictKeyword(AreaDialogNew dialog) {
        return dialog.districtKeyword;
    }

    public interface CallBack {
        void call(String province, String city, String district, String sid);
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * The constructor replaces this empty list with the caller's list, so the adapter displays
         * the dialog's items directly and sees each refill after notifyDataSetChanged.
         */
        public List<Object> datas = new ArrayList<>();
        public Context context;

        public MyAdapter(Context context, List<Object> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            TextView textView;

            // A new row is a 38dp-high TextView with 18dp side padding. It is stored as its own
            // tag, so a recycled row can be recovered by the cast below.
            if (view == null) {
                textView = new TextView(context);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 38f)));
                textView.setPadding(DensityUtils.dp2px(context, 18f), 0, DensityUtils.dp2px(context, 18f), 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextSize(15f);
                view = textView;
                view.setTag(textView);
            } else {
                textView = (TextView) view.getTag();
            }

            // The base color is reset first because a recycled row may still carry the highlight
            // from another position.
            textView.setTextColor(context.getResources().getColor(R.color.baseTextColor));
            // Example: in city mode with selectedCity 2, only the row at position 2 gets
            // pageColor.
            if (districtMode) {
                if (selectedDistrict == pos) {
                    textView.setTextColor(context.getResources().getColor(R.color.pageColor));
                }
                // The instanceof check skips entries that are not child beans, such as provinces
                // still in items right after a tap switched modes, leaving the row's old text.
                if (datas.get(pos) instanceof AreaBean.DataBean.ChildrenBean)
                    textView.setText(((AreaBean.DataBean.ChildrenBean) datas.get(pos)).getName());
            } else {
                if (cityMode) {
                    if (selectedCity == pos) {
                        textView.setTextColor(context.getResources().getColor(R.color.pageColor));
                    }
                    if (datas.get(pos) instanceof AreaBean.DataBean.ChildrenBean)
                        textView.setText(((AreaBean.DataBean.ChildrenBean) datas.get(pos)).getName());
                } else {
                    if (selectedProvince == pos) {
                        textView.setTextColor(context.getResources().getColor(R.color.pageColor));
                    }
                    // If items holds child entries while no mode flag is set, the cast fails and
                    // the exception is swallowed, leaving the text unchanged.
                    try {
                        textView.setText(((ProvincesBean.DataBean) datas.get(pos)).getName());
                    } catch (Exception ee) {

                    }
                }
            }
            return view;
        }
    }
}
