/*
 * Lets the user pick coupons for an order and hands the server's reply back to the screen that
 * started it. start packs the order data into the intent; initViews reads it back and builds the
 * presenter and a two-page pager, usable first and unusable second. loadData asks the presenter
 * for coupons. onCouponDataLoaded stores them in couponData, builds the tab titles, pre-checks
 * coupons whose sid was preselected and passes each list to its fragment. Back press, the back
 * text and the fragment's commit button all end in commitCoupons. It posts the checked sids with
 * the order id and point count, and sets a result only on a code 200 reply.
 */
package com.pribenix.taipinghuihui.ui.minenew.quan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSidBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSidBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderBean;
import com.pribenix.taipinghuihui.bean.mall_bean.sureorder.QuanSureOrderListRoot;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.quan.presenter.UsableCouponPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.LogUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class UseCouponActivity extends BaseWithEmptyActivity {
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindColor(R.color.c_red_cd)
    public int colorRed;
    @BindColor(R.color.c_666)
    public int colorBlack;
    @BindView(R.id.vp)
    public ViewPager vp;
    public FragmentPagerAdapter pagerAdapter;

    /**
     * Index 0 is the usable fragment and index 1 the unusable one. The pager and the indicator
     * titles both rely on this order.
     */
    public List<Fragment> fragments;
    public UsableCouponFragment usableFragment;
    public NotUseableCouponFragment notUsableFragment;
    public String orderSpuJson;
    public String orderId;
    public int usePointCount;
    public UsableCouponPresenter presenter;
    /**
     * Stays null until onCouponDataLoaded runs. commitCoupons uses that null to close without
     * sending anything.
     */
    public QuanSureOrderListRoot couponData;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Comma-separated sids of coupons already chosen for the order, used to pre-check matching
     * coupons.
     */
    public String selectedYouhuiSid;

    /**
     * Request code 2130; on success the result code is 600 and the extra "http_json" holds the
     * response. selectedIds holds the preselected coupon sids, separated by commas.
     */
    public static void start(Activity context, String orderSpuJson, String orderId, String selectedIds, int usePointCount) {
        Intent intent = new Intent(context, UseCouponActivity.class);
        intent.putExtra("order_spu_json", orderSpuJson);
        intent.putExtra("order_id", orderId);
        intent.putExtra("selected_youhui_sid", selectedIds);
        LogUtils2.logDebug("youhuiStr: " + selectedIds);
        intent.putExtra("use_point_count", usePointCount);
        context.startActivityForResult(intent, 2130);
    }


    @Override
    public void initViews() {
        Intent intent = getIntent();
        orderSpuJson = intent.getStringExtra("order_spu_json");
        orderId = intent.getStringExtra("order_id");
        selectedYouhuiSid = intent.getStringExtra("selected_youhui_sid");
        // Defaults to 0 when the caller passed no count. The value is sent back unchanged in the
        // commit body.
        usePointCount = intent.getIntExtra("use_point_count", 0);
        LogUtils2.logDebug("youhuiStr: " + selectedYouhuiSid);
        presenter = new UsableCouponPresenter(this, orderSpuJson);


        fragments = new ArrayList<>();
        usableFragment = new UsableCouponFragment();
        notUsableFragment = new NotUseableCouponFragment();
        fragments.add(usableFragment);
        fragments.add(notUsableFragment);
        // The fragments are created once in initViews. Item ids equal positions, so page 0 always
        // maps to the usable fragment and page 1 to the unusable one.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        vp.setAdapter(pagerAdapter);
        // The on-screen back text commits the selection, just as the system back press does.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                commitCoupons();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvContent.setText("使用内购券");

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_use_usecoupon;
    }


    @Override
    public void loadData(boolean isRefreshing) {
        // isRefreshing is not used; every load is the same request.
        presenter.loadUsableCoupons();
    }

    /**
     * Builds titles from the list sizes before the fragments add their empty-list placeholder
     * entries. For example, 3 matched and 1 unmatched coupon give "可用内购券(3)" and "不可用内购券(1)", and
     * an empty list shows 0. data.data and both of its lists must be non-null.
     */
    public final void setupIndicator(QuanSureOrderListRoot data) {
        final String usableTitle = "可用内购券(" + data.data.matched.size() + ")";
        final String unusableTitle = "不可用内购券(" + data.data.unmatched.size() + ")";


        //创建导航适配器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(20);
        commonNavigator.setRightPadding(20);
        //设置适配器的相关回调
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //创建角标指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //设置角标的宽度
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                //设置角标的颜色
                indicator.setColors(colorRed);
                return indicator;
            }

            //创建导航标题
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //创建颜色的改变的view
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

                colorTransitionPagerTitleView.setNormalColor(colorBlack);
                colorTransitionPagerTitleView.setSelectedColor(colorRed);

                // Any index other than 0 gets the unusable title. getCount below fixes the number
                // of tabs at two.
                if (index == 0) {
                    colorTransitionPagerTitleView.setText(usableTitle);
                } else {
                    colorTransitionPagerTitleView.setText(unusableTitle);
                }
                colorTransitionPagerTitleView.setTextSize(15);
                //设置标题的点击事件，点击标题后切换ViewPager的选项卡
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View view) {
                        // Tapping a title switches the page. The bind call below keeps the
                        // indicator in step when the user swipes instead.
                        vp.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            //设置Item数量
            @Override
            public int getCount() {
                // Must stay equal to the number of pages in fragments.
                return 2;
            }
        });


        magicIndicator.setNavigator(commonNavigator);

        //绑定viewPager和MagicIndicator
        ViewPagerHelper.bind(magicIndicator, vp);


    }

    @Override
    public void onBackPressed() {
        // super is not called, so every exit goes through commitCoupons, which calls finish
        // itself.
        commitCoupons();
    }

    public void commitCoupons() {
        // With no data loaded there is nothing to submit. The screen closes without setting a
        // result.
        if (couponData == null) {
            finish();
            return;
        }
        RequestBody requestBody = buildRequestBody();
        HttpUtil.getInstance().getServiceApi().submitOrderCoupon(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the screen closes without calling setResult, so the
                        // caller gets the default cancelled result rather than 600.
                        finish();
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        String json = null;
                        try {
                            // If reading the body fails, json stays null and is passed on as null.
                            json = response.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        BaseBean bean = GsonUtils.fromJson(json, BaseBean.class);
                        // Only a parsed reply with code 200 sets the result, and the caller
                        // receives the raw reply text, not the parsed bean.
                        if (bean != null && bean.code == 200) {
                            setResultJson(json);
                        }

                        // The screen closes whether or not the result was set.
                        finish();
                    }
                });
    }

    /**
     * Requires couponData and its matched list to be non-null. Only checked coupons are sent. For
     * example, matched coupons with sids s1 (checked) and s2 (unchecked) give a matched list
     * holding s1 alone, together with orderId as transactionId and usePointCount.
     */
    public final RequestBody buildRequestBody() {

        QuanSidBeanRoot root = new QuanSidBeanRoot();
        List<QuanSidBean> list = new ArrayList<>();
        for (QuanSureOrderBean orderBean : couponData.data.matched
                ) {
            if (orderBean.checked) {
                list.add(new QuanSidBean(orderBean.sid));
            }
        }
        root.matched = list;
        root.transactionId = orderId;
        root.usePointCount = usePointCount;

        // The body is the Gson JSON of root, sent with the application/json media type.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(root));
    }

    public void setResultJson(String json) {
        Intent intent = new Intent();
        intent.putExtra("http_json", json);
        setResult(600, intent);
    }

    public void onCouponDataLoaded(QuanSureOrderListRoot listRoot) {

        // couponData is stored first, because the fragment's click handler and buildRequestBody
        // both read it.
        this.couponData = listRoot;
        setupIndicator(listRoot);
        if (usableFragment != null) {
            if (selectedYouhuiSid == null) {
                // A missing preselection becomes an empty string so the split below always has a
                // string to work on.
                selectedYouhuiSid = "";
            }
            // With no matched coupons there is nothing to pre-check.
            if (listRoot.data == null || listRoot.data.matched == null || listRoot.data.matched.size() == 0) {
            } else {
                for (QuanSureOrderBean bean : listRoot.data.matched
                        ) {
                    // Only a coupon whose own sid is one of the preselected sids counts as selected.
                    if (!TextUtils.isEmpty(bean.sid) && Arrays.asList(selectedYouhuiSid.split(",")).contains(bean.sid)) {
                        bean.checked = true;
                    } else {
                        // The flag is set in both branches, so a reload also clears any earlier
                        // check on coupons that were not preselected.
                        bean.checked = false;
                    }
                }

            }

            // The fragment receives this same list object, so its toggles change couponData
            // directly. The labels are recomputed after the list is handed over.
            usableFragment.showCoupons(listRoot.data.matched);
            usableFragment.updateSelectionInfo();
        }
        if (notUsableFragment != null) {
            // The unmatched list must be non-null here, since showCoupons reads its size.
            notUsableFragment.showCoupons(listRoot.data.unmatched);
        }
    }
}
