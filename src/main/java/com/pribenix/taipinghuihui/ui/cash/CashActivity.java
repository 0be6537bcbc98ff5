/*
 * Shows a two-page list of cash coupons: one page for coupons the user keeps and one for coupons
 * given to customers, with a pair of check boxes choosing which coupon group is displayed.
 * onCreate reads the intent extras into type, id and subType, binds the views, builds the pager
 * and then loads the list. Check-box clicks, pull-to-refresh and a posted RefreshCashListEvent
 * each reload it. Each load fills both fragments: with the goods and appointment coupons merged
 * and sorted when type is 1, and with the general coupons as received when type is 2. On Android
 * O, a translucent or floating window gets its stored orientation cleared, and later orientation
 * requests are ignored.
 */
package com.pribenix.taipinghuihui.ui.cash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.entity.CashListBean;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponBean;
import com.pribenix.taipinghuihui.ui.cash.entity.RefreshCashListEvent;
import com.pribenix.taipinghuihui.ui.cash.fragment.GiveFragment;
import com.pribenix.taipinghuihui.ui.cash.fragment.MineUsedFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.loading.MallHomeLoadingView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.pribenix.taipinghuihui.widget.mallhome.PtrClassicRefreshLayout;

import app.net.observer.ToastErrorObserver;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class CashActivity extends FragmentActivity implements View.OnClickListener {

    public YanweiTextView backButton;

    public LinearLayout selfUseTabContainer;

    public LinearLayout selfUseTab;

    public LinearLayout giveTab;

    public TextView selfUseTabText;

    public TextView giveTabText;

    public View selfUseIndicator;

    public View giveIndicator;

    public ViewPager viewPager;

    //本人使用的优惠券
    public CheckBox selfUseCheckBox;

    //赠送客户的优惠券
    public CheckBox giveCheckBox;

    public PtrClassicRefreshLayout refreshLayout;

    /**
     * Holds the two page fragments in pager order, self use at 0 and give at 1; the adapter reads
     * its count and items from this list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;
    public MineUsedFragment mineUsedFragment;
    public GiveFragment giveFragment;


    //1-本人使用优惠券 2-赠送客户优惠券
    public int type = 1;

    /**
     * Comes from the "id" intent extra and is null when absent; it is handed unchanged to both
     * fragments with every list.
     */
    public String id = null;

    /**
     * Sets the pager page shown first, from the "subType" extra: 0 is the self-use page and 1 is
     * the give page.
     */
    public int subType = 0;

    /**
     * Starts the screen without extras, so type stays 1, id stays null and subType stays 0.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CashActivity.class);
        context.startActivity(intent);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            // A click reaches here after the box has already flipped its checked state, so the two
            // boxes act as a pair with exactly one checked. If self use is now unchecked, type
            // becomes 2 and give is checked, and the reverse holds for the give box. Either change
            // refetches the list.
            case R.id.cb_self_use:
                if(selfUseCheckBox.isChecked()){
                    giveCheckBox.setChecked(false);
                    type = 1;
                }else{
                    type = 2;
                    giveCheckBox.setChecked(true);
                }
                loadCashList();
                break;

            case R.id.cb_give:
                if(giveCheckBox.isChecked()){
                    selfUseCheckBox.setChecked(false);
                    type = 2;
                }else {
                    selfUseCheckBox.setChecked(true);
                    type = 1;
                }
                loadCashList();
                break;

            // Tab buttons only switch pages; the page listener below restyles the tabs.
            case R.id.btn_self_use_tab:
                viewPager.setCurrentItem(0);
                break;

            case R.id.btn_give_tab:
                viewPager.setCurrentItem(1);
                break;
        }
        // Every click is reported to the analytics helper, including ids that no case handles.
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the stored orientation is already unspecified when the
        // framework's activity setup runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
        }
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fullScreen(false);
        bar.statusBarColor(android.R.color.white);
        bar.statusBarDarkFont(true, 0.2f);
        bar.init();
        setContentView(R.layout.activity_cash);
        // Paired with the unregister in onDestroy, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().register(this);
        // Extras must be read before setupViewPager, which uses type and subType to choose the
        // checked box and the starting page.
        readIntentExtras();
        initView();
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Delivered on the main thread because of the subscription mode; any non-null event triggers a
     * full reload with the current type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresCashListEvent(RefreshCashListEvent event) {
        if (event != null) {
            loadCashList();
        }
    }

    public void setRefreshEnabled(boolean isEnabled) {
        refreshLayout.setEnabled(isEnabled);
    }

    /**
     * Missing extras fall back to type 1, subType 0 and a null id.
     */
    public final void readIntentExtras() {
        type = this.getIntent().getIntExtra("type", 1);
        id = this.getIntent().getStringExtra("id");
        subType = this.getIntent().getIntExtra("subType", 0);
    }

    public final void initView() {
        backButton = findViewById(R.id.btn_back);
        selfUseTabContainer = findViewById(R.id.btn_self_use_tab_container);
        selfUseTab = findViewById(R.id.btn_self_use_tab);
        giveTab = findViewById(R.id.btn_give_tab);
        selfUseTabText = findViewById(R.id.tv_self_use_tab);
        giveTabText = findViewById(R.id.tv_give_tab);
        selfUseIndicator = findViewById(R.id.line_self_use_tab);
        giveIndicator = findViewById(R.id.line_give_tab);
        selfUseCheckBox = findViewById(R.id.cb_self_use);
        giveCheckBox = findViewById(R.id.cb_give);
        viewPager = findViewById(R.id.view_pager);
        refreshLayout = findViewById(R.id.refresh_layout);

        backButton.setOnClickListener(this);
        selfUseTabContainer.setOnClickListener(this);
        selfUseTab.setOnClickListener(this);
        giveTab.setOnClickListener(this);
        giveCheckBox.setOnClickListener(this);
        selfUseCheckBox.setOnClickListener(this);

        // Change listeners also fire on programmatic setChecked calls, so the text color follows
        // the box state however it changes: checked gets one color and unchecked gets the other.
        giveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @BeidouInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    giveCheckBox.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    giveCheckBox.setTextColor(Color.parseColor("#008FF3"));
                }
                BeidouAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        selfUseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @BeidouInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selfUseCheckBox.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    selfUseCheckBox.setTextColor(Color.parseColor("#008FF3"));
                }
                BeidouAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The header stays at least 500 ms while loading and takes 800 ms to close, and horizontal
        // drags such as pager swipes do not start a refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setLoadingMinTime(500);
        refreshLayout.setDurationToCloseHeader(800);
        MallHomeLoadingView loadingView = new MallHomeLoadingView(this);
        refreshLayout.setHeaderView(loadingView);
        refreshLayout.addPtrUIHandler(loadingView);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh starts only when the content cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadCashList();
            }
        });
    }

    public final void setupViewPager() {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<item id>.
        // Looking these up reuses the fragments the manager restored after recreation, so
        // mineUsedFragment and giveFragment point at the fragments actually shown.
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        Fragment restoredGive = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        mineUsedFragment = restoredMine instanceof MineUsedFragment ? (MineUsedFragment) restoredMine : new MineUsedFragment();
        giveFragment = restoredGive instanceof GiveFragment ? (GiveFragment) restoredGive : new GiveFragment();

        fragments.add(mineUsedFragment);
        fragments.add(giveFragment);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Item ids equal positions, which matches the 0 and 1 suffixes looked up above.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(subType);

        // Aligns the boxes with type. This fires the color listeners but not onClick, so no extra
        // load happens before the one below.
        if (type == 1) {
            selfUseCheckBox.setChecked(true);
            giveCheckBox.setChecked(false);
        } else {
            giveCheckBox.setChecked(true);
            selfUseCheckBox.setChecked(false);
        }

        loadCashList();
    }


    /**
     * Always fetches the full coupon listing; type only decides which part of the response is
     * shown.
     */
    public final void loadCashList() {

        HttpUtil.getInstance().getMainApi().listCashCoupons()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CashListBean>() {
                    @Override
                    public void onNext(CashListBean result) {
                        // Ends the refresh animation on every response, whether or not a pull
                        // started the load.
                        if (refreshLayout != null)
                            refreshLayout.refreshComplete();
                        if (result.code == 200) {
                            if (result.data != null) {
                                if (type == 1) {
                                    // new Handler() binds to the current thread's looper, so the
                                    // merge and sort run later as a message on that thread rather
                                    // than inside onNext.
                                    new Handler().post(() -> {
                                        //将优惠券数组进行排序
                                        pushCouponData(result.data);
                                    });
                                }else{
                                    // Type 2 shows the general coupons as received, with tab
                                    // counts taken from the size fields rather than from the list
                                    // lengths.
                                    selfUseTabText.setText("本人使用(" + result.data.generalCoupon.selfUseCouponSize + ")");
                                    giveTabText.setText("赠送客户(" + result.data.generalCoupon.sharedCouponSize + ")");
                                    mineUsedFragment.showCouponList(result.data.generalCoupon.selfUseCouponList,id);
                                    giveFragment.showCouponList(result.data.generalCoupon.sharedCouponList,id);
                                }
                            }else{
                                // Null data, a code other than 200, and errors all pass null to
                                // both fragments and leave the tab counts unchanged.
                                mineUsedFragment.showCouponList(null,id);
                                giveFragment.showCouponList(null,id);
                            }


                        }else{
                            mineUsedFragment.showCouponList(null,id);
                            giveFragment.showCouponList(null,id);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout != null)
                            refreshLayout.refreshComplete();
                        mineUsedFragment.showCouponList(null,id);
                        giveFragment.showCouponList(null,id);
                    }
                });
    }


    /**
     * 将优惠券数组进行排序
     */
    public final void pushCouponData(CashListBean.Data cashListData) {
        CashListBean.Data.GoodsCoupon goods = cashListData.goodsCoupon;
        int selfUseCouponSize = goods.selfUseCouponSize;
        int sharedCouponSize = goods.sharedCouponSize;
        List<CouponBean> selfUseCouponList = goods.selfUseCouponList;
        List<CouponBean> sharedCouponList = goods.sharedCouponList;
        // Appointment coupons are appended in place to the goods lists, so the lists inside the
        // response object are modified.
        CashListBean.Data.GoodsCoupon appointCoupon = cashListData.appointCoupon;

        if(appointCoupon!=null){
            List<CouponBean> selfUseAppointCouponList = appointCoupon.selfUseCouponList;
            List<CouponBean> sharedAppointCouponList = appointCoupon.sharedCouponList;

            // A group's size is added only when its list is non-empty. For example, a goods
            // self-use size of 3 plus an appointment size of 2 with two items shows 5, but an
            // empty appointment list leaves 3.
            if(selfUseAppointCouponList!=null&&selfUseAppointCouponList.size()>0){
                selfUseCouponList.addAll(selfUseAppointCouponList);
                selfUseCouponSize += cashListData.appointCoupon.selfUseCouponSize;
            }
            if(sharedAppointCouponList!=null&&sharedAppointCouponList.size()>0){
                sharedCouponList.addAll(sharedAppointCouponList);
                sharedCouponSize += cashListData.appointCoupon.sharedCouponSize;
            }
        }


        // Sorts ascending by sort parsed as a long, so each sort value must be a decimal number or
        // parseLong throws. Collections.sort is stable, so equal keys keep their merged order,
        // with goods coupons before appointment coupons.
        Collections.sort(selfUseCouponList, (bean1, bean2) -> {
            if (Long.parseLong(bean1.sort) > Long.parseLong(bean2.sort)) {
                return 1;
            }
            else if (Long.parseLong(bean1.sort) == Long.parseLong(bean2.sort)) {
                return 0;
            }
            else {
                return -1;
            }
        });
        Collections.sort(sharedCouponList, (bean1, bean2) -> {
            if (Long.parseLong(bean1.sort) > Long.parseLong(bean2.sort)) {
                return 1;
            }
            else if (Long.parseLong(bean1.sort) == Long.parseLong(bean2.sort)) {
                return 0;
            }
            else {
                return -1;
            }
        });
        selfUseTabText.setText("本人使用(" + selfUseCouponSize + ")");
        giveTabText.setText("赠送客户(" + sharedCouponSize + ")");
        mineUsedFragment.showCouponList(selfUseCouponList,id);
        giveFragment.showCouponList(sharedCouponList,id);
    }




    /**
     * Only onPageSelected does any work: page 0 highlights the self-use tab text and shows its
     * indicator, and any other page does the same for the give tab.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            if (arg0 == 0) {

                selfUseTabText.setTextColor(Color.parseColor("#000000"));
                giveTabText.setTextColor(Color.parseColor("#8C8C8C"));
                selfUseIndicator.setVisibility(View.VISIBLE);
                giveIndicator.setVisibility(View.INVISIBLE);
            } else {
                selfUseTabText.setTextColor(Color.parseColor("#8C8C8C"));
                giveTabText.setTextColor(Color.parseColor("#000000"));
                selfUseIndicator.setVisibility(View.INVISIBLE);
                giveIndicator.setVisibility(View.VISIBLE);
            }
        }

    };


    /**
     * Reads the internal Window styleable array by reflection and passes it to ActivityInfo's
     * hidden check for a translucent or floating theme. Any failure is printed and yields false.
     */
    public final boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Uses reflection to clear the orientation stored in this activity's own ActivityInfo. It
     * returns false and leaves the orientation unchanged if any step throws.
     */
    public final boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On Android O with a translucent or floating theme, orientation requests are dropped
        // without being passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

}
