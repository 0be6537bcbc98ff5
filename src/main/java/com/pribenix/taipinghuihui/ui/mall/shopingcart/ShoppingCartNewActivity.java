/*
 * Hosts the shopping cart screen as a ViewPager of fragments with a tab strip on top. The cart
 * page is always present, and a second purchase-list page is added when the application's
 * isGestureLocked() returned true as the activity was constructed. onCreate binds the views, then
 * initView creates the pager adapter and the click handlers, then setupTabs fills the pages and
 * titles, wires the indicator and selects the start page passed through startWithIndex. The shared
 * currentIndex tracks the page on screen and decides which of the two edit buttons is visible.
 * Each edit button toggles its own editing flag and tells its fragment to enter or leave edit
 * mode.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.cartnew.ShoppingCartMuchActivity;

import app.util.NavigatorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

public class ShoppingCartNewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.edit)
    public TextView edit;
    @BindView(R.id.edit_purchase)
    public TextView editPurchase;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.btn_to_much)
    public Button btnTOMuch;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    @BindColor(R.color.color7dBlue)
    public @ColorInt int colorBlue;
    @BindColor(R.color.color33Black)
    public @ColorInt int colorBlack;

    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Arrays.asList gives a fixed-size list, so setupTabs copies it into an ArrayList before it
     * adds the second title.
     */
    public List<String> defaultTitles = Arrays.asList("购物车");

    /**
     * Read once, when the instance is constructed, from the application's isGestureLocked(). Later
     * changes to that flag do not add or remove the second tab while this activity lives.
     */
    public boolean showPurchaseTab = TaipingApplication.instance.isGestureLocked();

    /**
     * Must run after initView, because it hands the pages to viewPagerAdapter, which initView
     * creates. The start page comes from the "index" int inside the "bundle" extra and defaults to
     * 0 when either is missing; for example, startWithIndex(ctx, 1) leads here to currentIndex 1.
     */
    public final void setupTabs() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                currentIndex = bundle.getInt("index", 0);
            }
        }
        btnTOMuch.setOnClickListener(view -> {
            NavigatorUtils.startActivity(this, ShoppingCartMuchActivity.class);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        // The list is rebuilt on each call, while an existing carFragment or purchaseFragment is
        // reused rather than recreated.
        fragments = new ArrayList<>();
        if (carFragment == null)
            carFragment = CarFragment.newInstance();
        fragments.add(carFragment);
        titles = new ArrayList<>(defaultTitles);
        boolean showPtTab = showPurchaseTab;
        if (showPtTab) {
            titles.add("集采列表");
            if (purchaseFragment == null)
                purchaseFragment = new ShoppingCartPurchaseFragment();
            fragments.add(purchaseFragment);
        }
        // Fragments and titles are set together, so index i in both lists refers to the same page.
        viewPagerAdapter.setFragmentsAndTitles(fragments, titles);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorBlue);
                // With a single tab there is nothing to switch, so the underline is hidden, and
                // getTitleView gives the selected title the same color as the normal one.
                if (!getShowPurchaseTab(ShoppingCartNewActivity.this)) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }


                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                if (!getShowPurchaseTab(ShoppingCartNewActivity.this)) {
                    titleView.setNormalColor(colorBlack);
                    titleView.setSelectedColor(colorBlack);
                } else {
                    titleView.setNormalColor(colorBlack);
                    titleView.setSelectedColor(colorBlue);
                }
                titleView.setTextSize(16);
                titleView.setText(titles.get(position));
                // A title click sets currentIndex at once and moves the pager; onPageSelected then
                // sets it again and updates the edit buttons.
                titleView.setOnClickListener(view -> {
                    currentIndex = position;
                    mViewPager.setCurrentItem(position);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // The page is selected before the listener below is added, so onPageSelected is not called
        // for this first page and the buttons are updated directly.
        mViewPager.setCurrentItem(currentIndex);
        updateEditButtons(currentIndex);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                refreshEditButtons(ShoppingCartNewActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index 0 shows the cart edit button and hides the purchase one; any other index does the
     * reverse, so index 1 shows editPurchase.
     */
    public final void updateEditButtons(int index) {
        // 购物车只在第一个tab时显示编辑按钮
        // 集采只在第二个tab时显示编辑按钮
        if (index == 0) {
            edit.setVisibility(View.VISIBLE);
            editPurchase.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.GONE);
            editPurchase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static bridge that lets the anonymous page listener reach the instance method.
     */
    public static void refreshEditButtons(ShoppingCartNewActivity activity, int index) {
        activity.updateEditButtons(index);
    }

    /**
     * 隐藏/显示购物车的编辑按钮
     */
    public void setEditButtonHidden(boolean hidden) {
        // INVISIBLE keeps the button's layout space. The null check lets this run after unbind has
        // cleared edit.
        if (edit != null) {
            edit.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }

    }

    /**
     * Runs after ButterKnife.bind, because every view field it touches is null until then. The
     * adapter attached here is the one setupTabs later fills.
     */
    public final void initView() {
        back.setText("\uE618");
        edit.setText(R.string.edit);
        // 集采页编辑按钮初始隐藏（在切换时显示）
        editPurchase.setText(R.string.edit);
        editPurchase.setVisibility(View.GONE);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);

        edit.setOnClickListener(this);
        editPurchase.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    public boolean isEditing = false;
    public boolean isPurchaseEditing = false;
    public List<String> titles;
    public List<Fragment> fragments;
    public CarFragment carFragment;
    public ShoppingCartPurchaseFragment purchaseFragment;

    /**
     * Static accessor used by the navigator adapter to read the tab flag.
     */
    public static boolean getShowPurchaseTab(ShoppingCartNewActivity that) {
        return that.showPurchaseTab;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Each edit button flips its own flag and label and calls its own fragment, so the cart
        // page and the purchase page keep separate editing states.
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.circular_anim_close_enter, R.anim.circular_anim_close_exit);
                break;
            case R.id.edit:
                if (isEditing) {
                    isEditing = false;
                    edit.setText("编辑");
                    carFragment.exitEditMode(); // 退出编辑模式
                } else {
                    isEditing = true;
                    edit.setText("完成");
                    carFragment.enterEditMode(); // 进入编辑模式
                }
                break;
            case R.id.edit_purchase:
                if (isPurchaseEditing) {
                    isPurchaseEditing = false;
                    editPurchase.setText("编辑");
                    purchaseFragment.exitEditMode(); // 退出编辑模式
                } else {
                    isPurchaseEditing = true;
                    editPurchase.setText("完成");
                    purchaseFragment.enterEditMode(); // 进入编辑模式
                }
                break;
        }
        // Reached after every branch, including ids not listed in the switch.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public int currentIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API level 26 only, and only for a translucent or floating window, the activity's
        // fixed orientation is cleared through reflection before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initView and
        // setupTabs, which read the bound views.
        setContentView(R.layout.activity_shopping_cart_new);
        unbinder = ButterKnife.bind(this);
        initView();
        setupTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Uses the same condition as onCreate: for a translucent or floating window on API level
        // 26, orientation requests are dropped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 跳到购物车界面
     * @param context
     * @param index        0：跳转到购物车  1：跳转到集采
     */
    public static void startWithIndex(Context context, int index) {
        // The index travels inside a nested Bundle under "bundle", which is the shape setupTabs
        // reads back.
        Intent intent = new Intent(context, ShoppingCartNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /** 通过反射判断当前窗口是否为半透明或浮动窗口
     */
    private boolean isTranslucentOrFloating() {
        // Reads the platform's internal Window styleable array by reflection, resolves those
        // attributes against this activity's theme and passes them to
        // ActivityInfo.isTranslucentOrFloating. Any failure along the way is printed and yields
        // false, so the orientation handling is then skipped.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = this.obtainStyledAttributes(styleableRes);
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

    /** 通过反射清除Activity固定的屏幕方向
     */
    private boolean fixOrientation() {
        // Sets screenOrientation on the activity's private mActivityInfo to
        // SCREEN_ORIENTATION_UNSPECIFIED. Returns true when this succeeds, or false after printing
        // any reflection failure.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
