/*
 * Shows a two-level province and city picker at the bottom of the screen. Its result is written
 * into a caller's TextView and reported as the chosen city's sid. The constructor inflates the
 * layout, wires the list and header views, then requests provinces. A province tap switches to
 * city mode and loads that province's cities into the same items list the adapter displays.
 * Confirm closes the dialog, first setting the "province city" text and calling back if a city was
 * picked; tapping the province header clears the cities and returns to provinces.
 */
package com.pribenix.taipinghuihui.view.sanmudialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import j.m0.b.callback.ValueCallback2;
import app.util.DensityUtils;
import app.util.ScreenMetrics;
import app.net.observer.ToastErrorObserver;
import widget.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class AreaDialogNewUserInfo extends BaseDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Two source lists plus items, which is the list the adapter actually displays. items is
     * refilled from one of the source lists on every level change.
     */
    public List<ProvincesBean.DataBean> provinces = new ArrayList<>();
    public List<AreaBean.DataBean.ChildrenBean> cities = new ArrayList<>();
    public List<Object> items = new ArrayList<>();
    /**
     * -1 means nothing chosen at that level. Confirm reports a result only when selectedCity is
     * not -1.
     */
    public int selectedProvince = -1, selectedCity = -1;
    public Context context;
    public ListView listView;
    public MyAdapter adapter;
    public View contentView;
    public TextView resultView;
    /**
     * false shows provinces and true shows cities. The adapter uses this flag to choose the cast
     * and the highlight index.
     */
    public boolean cityMode = false;
    public TextView confirmButton;
    public TextView provinceTextView, cityTextView;
    public ImageView provinceArrow, cityArrow;
    /**
     * Receives the selected city's sid on confirm.
     */
    public ValueCallback2 callback;

    public AreaDialogNewUserInfo(Context context, TextView resultView, ValueCallback2 callBack) {
        super(context);
        this.context = context;
        this.resultView = resultView;
        this.callback = callBack;

        contentView = LayoutInflater.from(context).inflate(R.layout.screen_dialog_area_new, null);

        // The adapter is given items itself, not a copy. Every later clear and addAll on items
        // shows up after notifyDataSetChanged, so items is never reassigned.
        adapter = new MyAdapter(context, items);
        listView = contentView.findViewById(R.id.listView);

        confirmButton = contentView.findViewById(R.id.confirmButton);
        // Confirm and the province header are handled in onClick. The city header is registered
        // there too but has no case of its own.
        confirmButton.setOnClickListener(this);
        provinceTextView = contentView.findViewById(R.id.provinceTextView);
        provinceTextView.setOnClickListener(this);
        cityTextView = contentView.findViewById(R.id.cityTextView);
        cityTextView.setOnClickListener(this);

        provinceArrow = contentView.findViewById(R.id.provinceArrow);
        cityArrow = contentView.findViewById(R.id.cityArrow);

        // The list takes half the screen height, e.g. 960px on a 1920px-tall screen, however many
        // rows it holds.
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance().screenHeight / 2));
        listView.setPadding(0, DensityUtils.dp2px(context, 10f), 0, DensityUtils.dp2px(context, 10f));
        listView.setBackgroundColor(context.getResources().getColor(com.tencent.qcloud.tim.uikit.R.color.white));

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        //防止 item下划线
        listView.setDivider(null);
        listView.setDividerHeight(0);

        adapter.notifyDataSetChanged();

        setContentView(contentView);
        // Uses the bottom-dialog animation style, which matches the bottom gravity applied in
        // show().
        getWindow().setWindowAnimations(R.style.BottomDialogAnim);

        // Provinces are requested last, after the adapter and list are wired, so the response has
        // a list to refresh.
        loadProvinces();
    }


    //获取省
    private void loadProvinces() {
        // No loading dialog is shown here. Errors go to ToastErrorObserver's own handling, since
        // onError is not overridden.
        HttpUtil.getInstance().getServiceApi().getProvinces()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<ProvincesBean>() {
                    @Override
                    public void onNext(ProvincesBean response) {
                        // The province list is rebuilt from scratch, so a second response replaces
                        // the earlier one rather than appending to it.
                        provinces.clear();
                        for (ProvincesBean.DataBean data : response.getData()) {
                            provinces.add(data);
                        }
                        // Copying into items rather than assigning it keeps the adapter bound to
                        // the same list object.
                        items.clear();
                        items.addAll(provinces);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                // With no cities loaded (still at the province level, or after a failed city
                // load), confirm only tracks the click and leaves the dialog open. The early
                // return needs its own tracking call because the one at the end is skipped.
                if (cities.size() == 0) {
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // If cities are loaded but none was tapped, the dialog still closes below, with no
                // callback.
                if (selectedCity != -1) {
                    //回调
                    resultView.setText(provinces.get(selectedProvince).getName() + " " + cities.get(selectedCity).getName());
                    callback.callback(cities.get(selectedCity).getSid());
                }
                cancel();
                break;
            case R.id.provinceTextView:
                // Returns to the province level and drops the city choice. selectedProvince is
                // kept, so the earlier province stays highlighted.
                selectedCity = -1;
                cityMode = false;

                items.clear();
                items.addAll(provinces);
                adapter.notifyDataSetChanged();

                // Clearing cities puts confirm back into its early-return case until a province is
                // chosen again.
                cities.clear();
                cityTextView.setText("城市");
                provinceArrow.setVisibility(View.VISIBLE);
                cityArrow.setVisibility(View.GONE);

                break;
        }
        // Any other view, including the city header, reaches only this tracking call.
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In city mode a tap only records the city and shows its name in the header; the dialog
        // stays open until confirm.
        if (cityMode) {
            selectedCity = position;
            cityTextView.setText(cities.get(position).getName());
        } else {
            selectedProvince = position;
            provinceTextView.setText(provinces.get(position).getName());
            // cityMode flips before the request so the adapter treats the returned rows as cities.
            // The arrows swap to mark the city header as active.
            cityMode = true;
            provinceArrow.setVisibility(View.GONE);
            cityArrow.setVisibility(View.VISIBLE);
            // loadAreas acts only on floor 2.
            loadAreas(provinces.get(position).getSid(), 2);
        }
        BeidouAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void show() {
        // Gravity and width are applied after super.show(): the dialog sits at the bottom and
        // spans the full screen width.
        super.show();
        setGravity(Gravity.BOTTOM);
        setWidth(ScreenMetrics.getInstance().screenWidth, 0);
    }

    //获取城市区域接口
    private void loadAreas(String parentSid, int floor) {
        // A loading dialog covers the request and is dismissed from the observer on completion or
        // on error.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        HttpUtil.getInstance().getServiceApi().getAreaByParent(parentSid)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ToastErrorObserver<AreaBean>() {
                    // The loading dialog closes on completion or on error.
                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    // Overriding onError without calling super replaces ToastErrorObserver's
                    // handling. At floor 2 the cities and items are emptied, so the list goes
                    // blank and confirm takes its early return.
                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                        if (floor == 2) {
                            cities.clear();
                            items.clear();
                            items.addAll(cities);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(AreaBean response) {
                        // Only the first entry of the response data is read. Its children become
                        // the cities, replacing any earlier ones.
                        if (floor == 2) {
                            cities.clear();
                            for (AreaBean.DataBean.ChildrenBean childrenBean : response.getData().get(0).getChildren()) {
                                cities.add(childrenBean);
                            }
                            items.clear();
                            items.addAll(cities);
                        }

                        adapter.notifyDataSetChanged();
                        // Scrolls back to the top so the new city list starts at its first row,
                        // not at the old scroll position.
                        listView.smoothScrollToPosition(0);
                    }
                });
    }

    public class MyAdapter extends BaseAdapter {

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

            // Rows are 38dp TextViews with 18dp side padding, reused through their own tag.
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

            // The color is reset to the base first so a recycled row does not keep another
            // position's highlight.
            textView.setTextColor(context.getResources().getColor(R.color.baseTextColor));
            if (cityMode) {
                if (selectedCity == pos) {
                    textView.setTextColor(context.getResources().getColor(R.color.pageColor));
                }
                // The city branch casts each entry to a child bean with no type check or catch.
                textView.setText(((AreaBean.DataBean.ChildrenBean) datas.get(pos)).getName());
            } else {
                if (selectedProvince == pos) {
                    textView.setTextColor(context.getResources().getColor(R.color.pageColor));
                }
                // The province cast sits inside a try, so a non-province entry leaves the row's
                // text as it was.
                try {
                    textView.setText(((ProvincesBean.DataBean) datas.get(pos)).getName());
                } catch (Exception ee) {

                }
            }
            return view;
        }
    }
}
