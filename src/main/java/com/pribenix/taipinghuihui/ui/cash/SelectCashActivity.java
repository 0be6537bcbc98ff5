/*
 * A bottom-anchored activity that lets the user pick goods vouchers or cash vouchers for an order
 * and hands the choice back to the caller. launch packs the order items and the previous
 * selections into a bundle. onCreate unpacks them, serializes the items to JSON and loadCoupons
 * posts that JSON to the coupon query. After a successful reply, initView merges appointed-goods
 * coupons into the goods list and builds two tabs, goods first and cash second; the public getters
 * expose the loaded list and the stored selections. On confirm, confirmSelection reads the current
 * tab, gathers the checked coupons, checks goods vouchers against the order's quantities and
 * finishes with result code 200 and a "bundle" extra whose "flag" names the result kind. On API
 * 26, reflection helpers clear or skip the orientation for translucent or floating windows.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.noober.background.BackgroundLibrary;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponList;
import com.pribenix.taipinghuihui.ui.cash.entity.RequestCoupon;
import com.pribenix.taipinghuihui.ui.cash.entity.SureCashCoupn;
import com.pribenix.taipinghuihui.ui.cash.entity.SureSpuCoupon;
import com.pribenix.taipinghuihui.ui.cash.fragment.GoodsCashFragment;
import com.pribenix.taipinghuihui.ui.cash.fragment.MoneyCashFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.NoScrollViewPager;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectCashActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView ruleView;
    public TextView confirmView;
    public View closeView;
    public MagicIndicator tabIndicator;
    public NoScrollViewPager viewPager;
    public LoadingDialog loadingDialog;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    /**
     * Order items passed in under "param". Each entry's skuSid and num give the quantities that
     * the selected goods vouchers must match exactly.
     */
    public List<RequestCoupon> requestCoupons;
    /**
     * Server response. It stays null until a code 200 reply arrives, which is why confirmSelection
     * checks it before reading.
     */
    public CouponList couponList;
    /**
     * JSON form of requestCoupons, sent as the query body. When it is empty, loadCoupons returns
     * at once and no tabs are ever built.
     */
    public String requestJson;
    /**
     * Set to true only in the 200 branch of loadCoupons and never reset.
     */
    public boolean dataLoaded;//是否完成数据加载
    public GoodsCashFragment goodsFragment;
    public MoneyCashFragment moneyFragment;
    /**
     * Set in initView only when the appointed-coupon list is non-empty.
     */
    public boolean hasAppointCoupon;//是否有指定商品代金券
    //返回给调用页面存储已选信息
    public HashMap<String, Integer> spuCodeMap = new HashMap<>();//选中优惠券记录，用于再次打开还原
    /**
     * Codes of the checked cash vouchers. It is seeded from the caller's "codes" list, cleared and
     * refilled on each cash-tab confirm, and returned under "codes".
     */
    public ArrayList<String> generalCodes = new ArrayList<>();
    public ArrayList<String> getCodes() {
        return generalCodes;
    }
    public HashMap<String, Integer> getSpuCodeMap() {
        return spuCodeMap;
    }
    /**
     * Must run after setContentView, since it looks up the views of ac_select_cash_ticket and
     * routes the three buttons to onClick.
     */
    public final void bindViews() {
        ruleView = findViewById(R.id.tv_rule);
        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.iv_close);
        tabIndicator = findViewById(R.id.tab_indicator);
        viewPager = findViewById(R.id.view_pager);
        closeView.setOnClickListener(this);
        ruleView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }
    /**
     * Posts requestJson as application/json through the RxUtils scheduler transform, and shows the
     * loading dialog until a reply or an error arrives.
     */
    public void loadCoupons() {
        if (TextUtils.isEmpty(requestJson))
            return;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestJson);
        loadingDialog.show();
        HttpUtil.getInstance().getServiceApi().queryCoupons(body).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponList>>(){
                    @Override
                    public void onNext(ResponseBean<CouponList> responseData) {
                        loadingDialog.dismiss();
                        // Only code 200 counts as success: the list is kept and the tabs are
                        // built. Any other code shows the server message and closes the picker, as
                        // a transport error below also does.
                        if (responseData.getCode() == 200) {
                            dataLoaded = true;
                            couponList = responseData.getData();
                            initView();
                        } else {
                            ToastUtil2.showToastText(responseData.getMessage());
                            finish();
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        loadingDialog.dismiss();
                        finish();
                    }
                });
    }
    /**
     * Returns null until the query succeeds.
     */
    public CouponList getCouponList() {
        return couponList;
    }
    //确定优惠券选择
    public final void confirmSelection() {
        if (couponList == null) {
            ToastUtil2.showToastText("数据有误");
            return;
        }
        // Page 0 is the goods tab and page 1 the cash tab, following the order in which initView
        // adds the fragments.
        int cIndex = viewPager.getCurrentItem();
        if (cIndex == 0) {
            List<CouponList.GoodsCoupon> goodCoupons = couponList.getGoodsCouponDTOList();
            if (goodCoupons != null && goodCoupons.size() > 0) {
                int totalSpuNumber = 0;
                ArrayList<SureSpuCoupon> spuCoupons = new ArrayList<>();//存商品代金券
                ArrayList<SureCashCoupn> moneyCoupons = new ArrayList<>();//存现金代金券
                // Cleared so the map holds only this confirmation's picks, which go back to the
                // caller for the next opening.
                spuCodeMap.clear();
                for (CouponList.GoodsCoupon couponSp : goodCoupons) {
                    if (couponSp.isCheck()) {
                        if (couponSp.getItemType() == 1) {//指定商品代金券
                            spuCodeMap.put(couponSp.getCode(), couponSp.getActionNum());
                        } else {
                            spuCodeMap.put(couponSp.getBatchCode(), couponSp.getActionNum());
                        }
                        // Type 0 coupons become SureSpuCoupon entries tied to a SKU. Every other
                        // type, including the appointed ones that initView tags 1, becomes a
                        // SureCashCoupn carrying its amount and SKU list.
                        if (couponSp.getItemType() == 0) {//通用商品券
                            // Sums the counts of type 0 coupons only; for example, two checked
                            // coupons with counts 2 and 1 give a total of 3.
                            totalSpuNumber += couponSp.getActionNum();
                            SureSpuCoupon spCoupon = new SureSpuCoupon();
                            spCoupon.setNum(couponSp.getActionNum());
                            spCoupon.setBatchCode(couponSp.getBatchCode());
                            spCoupon.setSkuSid(couponSp.getSkuSid());
                            spCoupon.setSkuId(couponSp.getSkuSid());
                            spuCoupons.add(spCoupon);
                        } else {
                            SureCashCoupn coupn = new SureCashCoupn();
                            coupn.setCode(couponSp.getCode());
                            coupn.setAmount(couponSp.getAmount());
                            coupn.setAppointSpuVOList(couponSp.getSkuInfos());
                            moneyCoupons.add(coupn);
                        }
                    }
                }
                // When any type 0 coupon is checked, this branch wins. The result then carries
                // only spuCoupons, and any checked type 1 entries survive only as keys in
                // spuCodeMap.
                if (spuCoupons.size() > 0) {
                    // Order quantity per skuSid; if a skuSid repeats in requestCoupons, the last
                    // num is kept.
                    HashMap<String, Integer> originSpus = new HashMap<>();//原始商品
                    for (int i = 0; i < requestCoupons.size(); i++) {
                        RequestCoupon tw = requestCoupons.get(i);
                        originSpus.put(tw.skuSid, tw.num);
                    }
                    // Sums counts per skuSid across the coupons; for example, two coupons for SKU
                    // A with counts 1 and 1 give A→2.
                    HashMap<String, Integer> selectSpus = new HashMap<>();//选中商品
                    for (int i = 0; i < spuCoupons.size(); i++) {
                        SureSpuCoupon sc = spuCoupons.get(i);
                        if (selectSpus.containsKey(sc.getSkuSid())) {
                            int tempQuantity = selectSpus.get(sc.getSkuSid());
                            selectSpus.put(sc.getSkuSid(), sc.getNum() + tempQuantity);
                        } else {
                            selectSpus.put(sc.getSkuSid(), sc.getNum());
                        }
                    }
                    // The selection must cover exactly the order's SKUs with equal counts. With an
                    // order of {A:2, B:1}, the selection {A:2, B:1} passes, {A:2} fails on size
                    // and {A:1, B:1} fails on count; a failure shows a toast and keeps the picker
                    // open.
                    if (selectSpus.size() != originSpus.size()) {
                        ToastUtil2.showToastText("请确认所选商品代金券与订单内商品类型及数量是否一致");
                        return;
                    }
                    boolean isExit = true;
                    Iterator<String> iterator = originSpus.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Compares with intValue because the boxed Integer values from the maps
                        // would otherwise be compared by reference.
                        if (!selectSpus.containsKey(key) || originSpus.get(key).intValue() != selectSpus.get(key).intValue()) {
                            isExit = false;
                            break;
                        }
                    }
                    if(!isExit){
                        ToastUtil2.showToastText("请确认所选商品代金券与订单内商品类型及数量是否一致");
                        return;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Flag 0 means goods vouchers, and "total" is the summed type 0 count.
                    bundle.putInt("flag", 0);
                    bundle.putInt("total", totalSpuNumber);
                    bundle.putSerializable("spuCodes", spuCodeMap);
                    bundle.putSerializable("coupon", spuCoupons);
                    intent.putExtra("bundle", bundle);
                    // Every finishing path uses result code 200 and puts the data under the
                    // "bundle" extra; launch starts the picker with request code 102.
                    setResult(200, intent);
                    finish();
                } else if (moneyCoupons.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    bundle.putSerializable("spuCodes", spuCodeMap);
                    bundle.putSerializable("coupon", moneyCoupons);
                    intent.putExtra("bundle", bundle);
                    setResult(200, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", -1);
                    intent.putExtra("bundle", bundle);
                    setResult(200, intent);
                    finish();
                }
            } else {
                // With an empty goods list, the picker stays open and only shows a toast.
                ToastUtil2.showToastText("暂无商品代金券");
            }
        } else {
            List<CouponList.GeneralCoupon> moneyCoupons = couponList.getGeneralCouponDTOList();
            if (moneyCoupons != null && moneyCoupons.size() > 0) {
                ArrayList<SureCashCoupn> coupons = new ArrayList<>();
                // Sum of the checked amounts, each passed through Double.valueOf. For example,
                // amounts 10 and 5.5 give 15.5, which is returned as "total" with flag 1.
                double moneyTotal = 0;
                generalCodes.clear();
                for (CouponList.GeneralCoupon couponMn : moneyCoupons) {
                    if (couponMn.isCheck()) {
                        moneyTotal += Double.valueOf(couponMn.getAmount());
                        generalCodes.add(couponMn.getCode());
                        SureCashCoupn coupn = new SureCashCoupn();
                        coupn.setCode(couponMn.getCode());
                        coupn.setAmount(couponMn.getAmount());
                        coupons.add(coupn);
                    }
                }
                if (coupons.size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putDouble("total", moneyTotal);
                    bundle.putStringArrayList("codes", generalCodes);
                    bundle.putSerializable("coupon", coupons);
                    intent.putExtra("bundle", bundle);
                    setResult(200, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", -1);
                    intent.putExtra("bundle", bundle);
                    setResult(200, intent);
                    finish();
                }
            } else {
                ToastUtil2.showToastText("暂无现金代金券");
            }
        }
    }
    /**
     * The adapter reads fragments and titles on every call, so both lists must be filled before it
     * is set on the pager; initView does this. The adapter is built with the support fragment
     * manager when the activity object is created.
     */
    public FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    };
    /**
     * Builds the tab strip from titles. Each title shifts between the two colors and switches the
     * pager page when tapped. A rounded line, 40dp wide and 2dp high, in the selected color marks
     * the current tab.
     */
    public final void setupTabs() {
        final int color_txt_default = ContextCompat.getColor(this, R.color.color_txt_dark_3);
        final int color_txt_select = ContextCompat.getColor(this, R.color.color_3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(color_txt_default);
                titleView.setSelectedColor(color_txt_select);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setXOffset(UIUtil.dip2px(context, 40));
                indicator.setColors(color_txt_select);
                return indicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        // Gives the title container a divider between titles with an intrinsic width of 40dp,
        // which works as a gap between the two tabs.
        LinearLayout linearLayout = commonNavigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(SelectCashActivity.this, 40);
            }
        });

        // Keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(tabIndicator, viewPager);
    }
    public final void configureWindow(){
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);//靠底部，宽度100%，高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public boolean hasAppointCoupons() {
        return hasAppointCoupon;
    }
    public boolean isDataLoaded() {
        return dataLoaded;
    }
    /**
     * Inflates the rules layout into a focusable popup sized to its content and shows it below the
     * rule label. A new popup is created on each tap.
     */
    public final void showRulePopup() {
        View contentView = getLayoutInflater().inflate(R.layout.include_popup_pay_ruler_cash, null);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.showAsDropDown(ruleView);
    }
    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Clicks on the three bound views arrive here. The tracking call after the switch runs for
        // every click, including close and confirm after they call finish.
        switch (v.getId()) {
            case R.id.tv_rule:
                showRulePopup();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_confirm:
                confirmSelection();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Reads the platform's internal Window styleable array by reflection, resolves it against this
     * activity's theme and calls the hidden static ActivityInfo.isTranslucentOrFloating on the
     * result. Any failure along the way is printed and yields false.
     */
    public final boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {

            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }
    /**
     * Uses reflection to set the screenOrientation of this Activity's private mActivityInfo to
     * SCREEN_ORIENTATION_UNSPECIFIED. Returns true on success and false if the field cannot be
     * read or written.
     */
    public final boolean fixOrientation(){
        try{
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo ao = (ActivityInfo) field.get(this);
            ao.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        BackgroundLibrary.inject(this);
        // Runs only on API 26 with a translucent or floating window, and before super.onCreate, so
        // the orientation is already unspecified when the platform's onCreate runs.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_select_cash_ticket);
        // Expects the bundle built by launch: "param" holds the order items, "spuCodes" the
        // previous goods selection and "codes" the previous cash codes.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        requestCoupons = (List<RequestCoupon>) bundle.getSerializable("param");
        spuCodeMap = (HashMap<String, Integer>) bundle.getSerializable("spuCodes");
        generalCodes = bundle.getStringArrayList("codes");
        requestJson = GsonUtils.toJson(requestCoupons);
        // The dialog, the views and the window setup must exist before loadCoupons shows the
        // dialog and its reply later calls initView.
        loadingDialog = new LoadingDialog(this);
        bindViews();
        configureWindow();
        loadCoupons();
    }
    /**
     * Runs after a successful query. Appointed coupons are tagged item type 1 and appended to the
     * goods list, so the goods tab shows both, and the tab count adds their size: 3 goods coupons
     * plus 2 appointed ones show "(5)". Fragments are added goods first, then cash, which matches
     * the page indexes that confirmSelection tests.
     */
    public final void initView() {
        goodsFragment = new GoodsCashFragment();
        moneyFragment = new MoneyCashFragment();
        int spuCouponMax = couponList.getGoodsCouponSize();
        List<CouponList.GoodsCoupon> appointCoupons = couponList.getAppointCouponDTOList();
        if (appointCoupons != null && appointCoupons.size() > 0) {
            spuCouponMax += couponList.getAppointCouponSize();
            //把指定商品优惠券转换为普通商品优惠券
            for (CouponList.GoodsCoupon couponG : appointCoupons) {
                couponG.setItemType(1);
            }
            hasAppointCoupon = true;
            couponList.getGoodsCouponDTOList().addAll(appointCoupons);//将指定优惠券版成普通优惠券
        }
        titles.add("商品代金券(" + spuCouponMax + ")");
        titles.add("现金代金券(" + couponList.getGeneralCouponSize() + ")");
        fragments.add(goodsFragment);
        fragments.add(moneyFragment);
        viewPager.setAdapter(pagerAdapter);

        setupTabs();
    }
    /**
     * Uses the same API 26 and translucency check as onCreate, so an orientation request made on
     * such a window never reaches the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()){
            //Android 8.0 透明或浮动窗口时忽略方向设置
        }else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
    /**
     * Starts the picker for a result with request code 102. The context is cast to Activity, so it
     * must be one. The three arguments become the "param", "spuCodes" and "codes" entries that
     * onCreate reads back.
     */
    public static void  launch(Context context, ArrayList<RequestCoupon> coupons,
                               HashMap<String, Integer> spuCodes, ArrayList<String> codes) {
        Intent intent = new Intent(context, SelectCashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", coupons);
        bundle.putSerializable("spuCodes", spuCodes);
        bundle.putStringArrayList("codes", codes);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, 102);
    }
}
