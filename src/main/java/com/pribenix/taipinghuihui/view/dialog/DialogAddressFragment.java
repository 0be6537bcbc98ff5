/*
 * Shows a three-level province, city and district picker inside a dialog fragment, using one
 * ListView whose rows come from the shared list tempDatas. The tab views and showTab decide which
 * level is shown: one of the flags provincesFlag, citySelect and districtTcelect picks how a row
 * click is handled and how the adapter draws rows. The loaders fill the provinces, cities and
 * districts lists from network requests. Names given through the setters before initView let the
 * province load pick a saved address and chain city and district loads in the background, with
 * isFirst set to true. The confirm button writes the chosen names to addressTextView and reports
 * them through callBack, so both must be set before it is pressed.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.bean.AddrBean;
import com.pribenix.taipinghuihui.bean.area.AreaBean;
import com.pribenix.taipinghuihui.bean.area.ProvincesBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.observer.ToastErrorObserver;
import app.util.DensityUtils;
import app.util.ScreenMetrics;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class DialogAddressFragment extends BaseDialogFragment implements  View.OnClickListener, AdapterView.OnItemClickListener {
    public TextView tv_sure;
    public MyAdapter mAdapter;
    public List<ProvincesBean.DataBean> provinces = new ArrayList<>();
    public List<AreaBean.DataBean.ChildrenBean> cities = new ArrayList<>();
    public List<AddrBean.Children> districts = new ArrayList<>();
    public TextView provinceTv, cityTv, districtTv;
    public ImageView provinceIv, cityIv, districtIv;
    /**
     * MyAdapter keeps this same list object, so callers clear and refill it and then call
     * notifyDataSetChanged; replacing the field with a new list would leave the adapter showing
     * the old one.
     */
    public List<Object> tempDatas = new ArrayList<>();
    /**
     * Index into provinces of the chosen province, or -1 for none; the adapter also draws the row
     * at this index in red.
     */
    public int clickPaitionProvinces = -1;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callBack;
    public ListView listView;
    public TextView addressTextView;
    /**
     * showTab leaves exactly one of the three level flags true; the dialog starts on the province
     * level.
     */
    public boolean provincesFlag = true;
    public int clickPaitionCitye = -1;
    public boolean citySelect = false;
    /**
     * Index into districts; on confirm a valid district index is used before the city index.
     */
    public int clickPaitionDistrict = -1;
    public boolean districtTcelect = false;
    /**
     * The preset names are matched with contains, so a saved name also matches any longer name
     * that contains it.
     */
    public String provinceName = "";
    public String cityName = "";
    public String districtName = "";
    /**
     * Compared with each district sid before the name during a district load; it is also set when
     * a name match is found or a district row is clicked.
     */
    public String districtId;
    public LoadingDialog loadingDialog;

    public void onAddressLoaded(List<AddrBean> addrBeans) {

    }

    /**
     * Target view that receives the chosen names joined by spaces on confirm; it must be set
     * before the confirm button is pressed.
     */
    public void setAddressView(TextView addressView) {
        addressTextView = addressView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_address;
    }

    @Override
    public void initView(View v) {
        if (v != null) {
            // The adapter is built on tempDatas itself, not on a copy, which the whole
            // tab-switching scheme relies on.
            mAdapter = new MyAdapter(getContext(), tempDatas);
            listView = v.findViewById(R.id.area_list);
            tv_sure = v.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
            provinceTv = v.findViewById(R.id.area_sheng);
            provinceTv.setOnClickListener(this);
            cityTv = v.findViewById(R.id.area_shi);
            cityTv.setOnClickListener(this);
            districtTv = v.findViewById(R.id.area_qu);
            districtTv.setOnClickListener(this);
            provinceIv = v.findViewById(R.id.province_iv);
            cityIv = v.findViewById(R.id.city_iv);
            districtIv = v.findViewById(R.id.district_iv);
            // The list takes half the screen height, for example 960 px on a 1920 px tall screen.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenMetrics.getInstance().screenHeight / 2);
            listView.setLayoutParams(params);
            listView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);
            listView.setDivider(null);
            listView.setDividerHeight(0);

            mAdapter.notifyDataSetChanged();

            // Saved names are shown in the tabs right away, before any data arrives.
            if(!TextUtils.isEmpty(provinceName)){
                provinceTv.setText(provinceName);
            }
            if(!TextUtils.isEmpty(cityName)){
                cityTv.setText(cityName);
            }
            if(!TextUtils.isEmpty(districtName)){
                districtTv.setText(districtName);
            }
            if (getContext() != null) {
                loadingDialog = new LoadingDialog(getContext());
            }
            // Runs last because its callbacks use mAdapter, loadingDialog and the preset names set
            // above.
            loadProvinces();
        }
    }


    @Override
    public int getDisplayMode() {
        return 2;
    }

    public final void loadProvinces() {
        provinces.clear();
        if (loadingDialog != null) loadingDialog.show();
        HttpUtil.getInstance().getServiceApi().getProvinces().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ToastErrorObserver<ProvincesBean>() {

            @Override
            public void onNext(ProvincesBean provincesBean) {
                provinces.clear();
                if (provincesBean.getData().size() > 0) {
                    for (int i = 0; i < provincesBean.getData().size(); i++) {
                        provinces.add(provincesBean.getData().get(i));
                        // Every province whose name contains the saved name starts its own city
                        // load with isFirst true, and the index of the last match is the one kept.
                        if (!TextUtils.isEmpty(provinceName) && provincesBean.getData().get(i).getName().contains(provinceName)) {
                            clickPaitionProvinces = i;
                            loadCities(provincesBean.getData().get(i), 2, true);
                        }
                    }
                }
                // The province list is shown after loading even when a saved address was matched;
                // the tab stays on provinces.
                tempDatas.clear();
                tempDatas.addAll(provinces);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }


    /**
     * Only level 2 fills cities; any other level just refreshes the adapter. With isFirst true the
     * call runs in the background: no loading dialog, no change to the shown list, no scroll, and
     * only then does a matched city start its district load.
     */
    public final void loadCities(ProvincesBean.DataBean dataBean, int level, boolean isFirst) {
        cities.clear();
        if (!isFirst) {
            if (loadingDialog != null) loadingDialog.show();
        }
        HttpUtil.getInstance().getServiceApi().getAreaByParent(dataBean.getSid()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ToastErrorObserver<AreaBean>() {

            @Override
            public void onNext(AreaBean areaBean) {

                if (level == 2) {
                    cities.clear();
                    // Cities are read only from the children of the first element in the response
                    // data.
                    for (int i = 0; i < areaBean.getData().get(0).getChildren().size(); i++) {
                        cities.add(areaBean.getData().get(0).getChildren().get(i));
                        // Same contains matching as for provinces; with several matches the last
                        // index is kept, and each match starts a district load.
                        if (!TextUtils.isEmpty(cityName) && areaBean.getData().get(0).getChildren().get(i).getName().contains(cityName)) {
                            clickPaitionCitye = i;
                            if (isFirst) {

                                loadDistricts(areaBean.getData().get(0).getChildren().get(i).getSid(), true);
                            }
                        }
                    }
                    if (!isFirst) {
                        tempDatas.clear();
                        tempDatas.addAll(cities);
                    }
                }
                mAdapter.notifyDataSetChanged();

                if (!isFirst) {
                    // Scrolls back to the top because the list was showing provinces until now.
                    listView.smoothScrollToPosition(0);
                }

            }

            @Override
            public void onError(Throwable e) {
                // On failure the city list is emptied and tempDatas is replaced with it, whatever
                // the value of isFirst.
                if (level == 2) {
                    cities.clear();
                    tempDatas.clear();
                    tempDatas.addAll(cities);
                }
                mAdapter.notifyDataSetChanged();
                if (!isFirst) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                    // The base ToastErrorObserver only prints and logs, so the user is told here.
                    ToastUtil2.showToastText("网络异常，请稍后再试！");
                }
                super.onError(e);
            }

            @Override
            public void onComplete() {
                if (!isFirst) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns before any request or loading dialog when the id is null or empty.
     */
    public final void loadDistricts(String id, boolean isFirst) {
        if (TextUtils.isEmpty(id)) return;
        if (!isFirst) {
            if (loadingDialog != null) loadingDialog.show();
        }
        ToastErrorObserver<ResponseBean<List<AddrBean.CityChildren>>> simpleObserver = new ToastErrorObserver<ResponseBean<List<AddrBean.CityChildren>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                districts.clear();
                if (!isFirst) {
                    tempDatas.clear();
                    tempDatas.addAll(districts);
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(ResponseBean<List<AddrBean.CityChildren>> data) {
                // Only a code of 200 with non-null data changes the lists; any other response
                // leaves them and the display as they were.
                if (data.getCode() == 200 && data.getData() != null) {
                    if (data.getData().size() > 0 && data.getData().get(0).children != null) {
                        districts.clear();
                        districts.addAll(data.getData().get(0).children);
                        if (!isFirst) {
                            tempDatas.clear();
                            tempDatas.addAll(districts);
                        }
                        //根据名字查看选中
                        if (!TextUtils.isEmpty(districtId) || !TextUtils.isEmpty(districtName)) {
                            for (int i = 0; i < data.getData().get(0).children.size(); i++) {
                                if (!TextUtils.isEmpty(districtId) && districtId.equals(data.getData().get(0).children.get(i).sid)) {
                                    clickPaitionDistrict = i;
                                    // Only an id match scrolls the list to the selected district.
                                    listView.smoothScrollToPosition(i);
                                    break;
                                } else if (!TextUtils.isEmpty(districtName) && data.getData().get(0).children.get(i).getName().contains(districtName)) {
                                    clickPaitionDistrict = i;
                                    // A name match records the district's sid so that later loads
                                    // and the confirm step can rely on the id.
                                    districtId = data.getData().get(0).children.get(i).sid;
                                    break;
                                }
                            }
                        }

                    } else if (data.getData().size() == 0) {
                        districts.clear();
                        districts.addAll(new ArrayList<>());
                        if (!isFirst) {
                            tempDatas.clear();
                            tempDatas.addAll(districts);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onComplete() {
                if (!isFirst) {
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            }
        };
        // Unlike the other loaders, this request takes its thread setup from the shared RxUtils
        // transformer.
        HttpUtil.getInstance().getServiceApi().getCityChildren(id).compose(RxUtils.applySchedulers()).subscribe(simpleObserver);
    }


    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab clicks only swap which cached list is shown; they send no request.
            case R.id.area_sheng://省份
                tempDatas.clear();
                tempDatas.addAll(provinces);
                mAdapter.notifyDataSetChanged();
                showTab(TAB_PROVINCE);
                break;
            case R.id.area_shi://城市
                tempDatas.clear();
                tempDatas.addAll(cities);
                mAdapter.notifyDataSetChanged();
                showTab(TAB_CITY);
                break;
            case R.id.area_qu://区县
                tempDatas.clear();
                tempDatas.addAll(districts);
                mAdapter.notifyDataSetChanged();
                showTab(TAB_DISTRICT);
                break;
            case R.id.tv_sure://点击确定时，判断是否有地址选择，如果有，判断当前tab选中的是否为最后一级
                // With no districts loaded, confirm shows a prompt and returns without closing, so
                // a city-only choice works only while the district list is non-empty.
                if (districts.size() == 0) {
                    ToastUtil2.showToastText("请选择地址");
                    break;
                }
                if (clickPaitionDistrict != -1) {
                    if (clickPaitionDistrict < districts.size()) {
                        // Produces text such as "Province City District", and the callback
                        // receives the district sid.
                        addressTextView.setText(provinces.get(clickPaitionProvinces).getName() + " " + cities.get(clickPaitionCitye).getName() + " " + districts.get(clickPaitionDistrict).name);
                        //回调id
                        callBack.call(districts.get(clickPaitionDistrict).sid, provinces.get(clickPaitionProvinces).getName(), cities.get(clickPaitionCitye).getName(), districts.get(clickPaitionDistrict).name);
                    } else {
                        ToastUtil2.showToastText("请选择地址");
                    }
                } else if (clickPaitionCitye != -1) {
                    // City-level result: the city sid is passed as the id and the district name is
                    // an empty string.
                    if (cities.get(clickPaitionCitye).getName() != null) {
                        addressTextView.setText(provinces.get(clickPaitionProvinces).getName() + " " + cities.get(clickPaitionCitye).getName());
                        //回调id
                        callBack.call(cities.get(clickPaitionCitye).getSid(), provinces.get(clickPaitionProvinces).getName(), cities.get(clickPaitionCitye).getName(), "");
                    } else {
                        ToastUtil2.showToastText("请选择地址");
                    }
                } else {
                    ToastUtil2.showToastText("请选择地址");
                }
                // Closes the dialog after every branch past the empty check, including the ones
                // that only show a prompt.
                dismiss();
                break;
        }
        // Tracking runs after the switch, so it also runs when the empty-district check breaks
        // early.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The current tab flags decide which level the clicked position belongs to.
        if (provincesFlag) {
            // Switches to the city tab first so the adapter draws city rows once the list is
            // replaced.
            showTab(TAB_CITY);
            clickPaitionProvinces = position;
            // Clicking the province that is already chosen reuses the cached cities with no new
            // request; a different province clears the city and district choices and loads again.
            if (!provinces.get(position).getName().equals(provinceName)) {
                provinceName = provinces.get(clickPaitionProvinces).getName();
                clickPaitionCitye = -1;
                clickPaitionDistrict = -1;
                loadCities(provinces.get(position), 2, false);
                // Tab labels fall back to their default captions until the user picks again.
                cityTv.setText("城市");
                districtTv.setText("区县");
                //默认情况下市和区无法点击
                cityTv.setEnabled(false);
                districtTv.setEnabled(false);
            } else {
                tempDatas.clear();
                tempDatas.addAll(cities);
                mAdapter.notifyDataSetChanged();
            }

            provinceTv.setText(provinceName);
        } else if (citySelect) {
            showTab(TAB_DISTRICT);
            clickPaitionCitye = position;
            if (position < cities.size()) {
                loadDistricts(cities.get(position).getSid(), false);
            }
            // Clicking the same city shows the cached districts; a different city resets the
            // district choice and its tab.
            if (cities.get(clickPaitionCitye).getName().equals(cityName)) {
                tempDatas.clear();
                tempDatas.addAll(districts);
                mAdapter.notifyDataSetChanged();
            } else {
                clickPaitionDistrict = -1;
                cityName = cities.get(clickPaitionCitye).getName();
                cityTv.setText(cityName);
                if (position < cities.size()) {
                    loadDistricts(cities.get(position).getSid(), false);
                }
                districtTv.setText("区县");
                districtTv.setEnabled(false);
            }
            if (clickPaitionCitye < cities.size()) {
                cityTv.setText(cityName);
            }
        } else if (districtTcelect) {
            // A district click only records the choice; the confirm button is what reports it and
            // closes the dialog.
            clickPaitionDistrict = position;
            if (districts.size() > clickPaitionDistrict) {
                districtName = districts.get(clickPaitionDistrict).name;
                districtId = districts.get(clickPaitionDistrict).sid;
                districtTv.setText(districtName);
            }
            districtTv.setEnabled(true);
            // Redraws the list so the chosen row turns red.
            mAdapter.notifyDataSetChanged();
        }
        BeidouAutoTrackHelper.trackListView(adapterView, view, position);
    }

    /**
     * Receives the district sid, or the city sid when no district was chosen, together with the
     * chosen names.
     */
    public interface CallBack {
        void call(String districtId, String provinceName, String cityName, String districtName);
    }


    /**
     * The name setters only take effect if called before initView, which shows them and starts the
     * loads that match against them.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }


    /**
     * Draws each entry of the shared list as a single text row, with the chosen row of the active
     * level in red.
     */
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
            // The row position is used as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView tv = null;
            View itemView;
            // Rows are plain TextViews built in code; the tag points to the view itself so a
            // recycled row can be reused.
            if (view == null) {
                tv = new TextView(context);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 38)));
                tv.setPadding(DensityUtils.dp2px(context, 18), 0, DensityUtils.dp2px(context, 18), 0);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(15);
                tv.setTag(tv);
                itemView = tv;
            } else {
                tv = (TextView) view.getTag();
                itemView = view;
            }
            // The color is reset first because a recycled row may still be red from another
            // position.
            tv.setTextColor(context.getResources().getColor(R.color.color_black));
            // The active tab flag decides which bean type to read. The instanceof checks cover the
            // moment when the tab has changed but the list still holds the previous level; such
            // rows keep whatever text they had.
            if (districtTcelect) {
                if (clickPaitionDistrict == i) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_red));
                }
                if (datas.get(i) instanceof AddrBean.Children) {
                    tv.setText(((AddrBean.Children) datas.get(i)).getName());
                }
            } else if (citySelect) {
                if (clickPaitionCitye == i) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_red));
                }
                if (datas.get(i) instanceof AreaBean.DataBean.ChildrenBean) {
                    tv.setText(((AreaBean.DataBean.ChildrenBean) datas.get(i)).getName());
                }
            } else {
                if (clickPaitionProvinces == i) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_red));
                }
                // A cast failure is swallowed here, so a row that is not a province keeps its
                // previous text.
                try {
                    tv.setText(((ProvincesBean.DataBean) datas.get(i)).getName());
                } catch (Exception e) {
                }
            }

            return itemView;
        }
    }

    private static final int TAB_PROVINCE = 1;
    private static final int TAB_CITY = 2;
    private static final int TAB_DISTRICT = 3;

    /**
     * Shows the indicator icon under the chosen tab and sets the three flags that onItemClick and
     * the adapter read.
     */
    public final void showTab(int tabType) {
        switch (tabType) {
            case TAB_PROVINCE:
                provinceIv.setVisibility(View.VISIBLE);
                cityIv.setVisibility(View.GONE);
                districtIv.setVisibility(View.GONE);
                provincesFlag = true;
                citySelect = false;
                districtTcelect = false;
                break;
            case TAB_CITY:
                provinceIv.setVisibility(View.GONE);
                cityIv.setVisibility(View.VISIBLE);
                districtIv.setVisibility(View.GONE);
                provincesFlag = false;
                citySelect = true;
                districtTcelect = false;
                break;
            case TAB_DISTRICT:
                provinceIv.setVisibility(View.GONE);
                cityIv.setVisibility(View.GONE);
                districtIv.setVisibility(View.VISIBLE);
                provincesFlag = false;
                citySelect = false;
                districtTcelect = true;
                break;
        }
    }
}
