/*
 * Shows the cart in a ViewPager with a MagicIndicator tab strip. The cart fragment is always
 * present, and a purchase-list fragment is added only when purchaseEnabled is true. onCreate binds
 * views, then initView creates the pager adapter and wires clicks, and setupTabs builds the
 * fragment and title lists, takes the start tab from the "index" bundle extra that startAtTab
 * writes, and attaches the navigator. currentIndex, the selected tab, decides which of the two
 * edit buttons is visible. Each button toggles its own editing flag and tells its fragment to
 * enter or leave edit mode.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartPurchaseFragment;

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

/**
 * 购物车页面，包含购物车与集采列表
 */
public class ShoppingCartMuchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.title)
    public ImageView errorBack;
    @BindView(R.id.title_tv)
    public TextView errorTitle;
    @BindView(R.id.error_layout)
    public LinearLayout errorLayout;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.iv)
    public ImageView errorIv;
    @BindView(R.id.error_msg)
    public TextView errorMsg;
    @BindView(R.id.error_btn)
    public TextView errorBtn;
    @BindView(R.id.right)
    public TextView edit;
    @BindView(R.id.right_purchase)
    public TextView editPurchase;
    public Unbinder binder;
    public ViewPagerAdapter pagerAdapter;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    public List<Fragment> fragments;
    public List<String> titles;
    public CarMuchFragment carFragment;
    public ShoppingCartPurchaseFragment purchaseFragment;
    public int currentIndex = 0;
    public boolean editing = false;
    public boolean editingPurchase = false;
    /**
     * When true, the error button opens the mall through MainActivity instead of reloading the
     * cart list.
     */
    public boolean returnToMain;//退回主页面

    /**
     * Arrays.asList returns a fixed-size list, so setupTabs copies it into an ArrayList before
     * appending the second title.
     */
    public List<String> defaultTitles = Arrays.asList("购物车");

    @BindColor(R.color.color_0090ff)
    public int colorBlue;
    @BindColor(R.color.black)
    public int colorBlack;


    /**
     * Read once when the activity object is built; it decides whether the second tab exists and
     * whether the strip shows an indicator and a blue selected title.
     */
    public boolean purchaseEnabled = TaipingApplication.instance.isGestureLocked();

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 the platform throws when a translucent or floating activity requests a fixed
        // orientation, so the request is dropped in that case only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Android 8.0 半透明窗口下不设置屏幕方向

        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Reads the hidden Window styleable array and calls the hidden static
            // ActivityInfo.isTranslucentOrFloating with this activity's window attributes. Any
            // reflection failure is logged and the method answers false, which lets the
            // orientation request go through.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean fixOrientation() {
        try {
            // Sets the orientation held in Activity's private mActivityInfo to unspecified;
            // returns false if the field can't be reached or written.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The reset runs before super.onCreate, so the base creation code already sees an
        // unspecified orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_much);
        // Views must be bound before initView and setupTabs touch them. initView must also run
        // first because it creates pagerAdapter, which setupTabs fills.
        binder = ButterKnife.bind(this);
        initView();
        setupTabs();

    }

    public final void setupTabs() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only startAtTab supplies this bundle; start() leaves currentIndex at 0.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                currentIndex = bundle.getInt("index", 0);
            }
        }

        fragments = new ArrayList<>();
        // Fragments are created once and reused if setupTabs runs again on this instance.
        if (carFragment == null) {
            carFragment = CarMuchFragment.newInstance();
        }
        fragments.add(carFragment);

        titles = new ArrayList<>(defaultTitles);
        if (purchaseEnabled) {
            titles.add("集采列表");
            if (purchaseFragment == null) {
                purchaseFragment = new ShoppingCartPurchaseFragment();
            }
            fragments.add(purchaseFragment);
        }

        // A start tab that does not exist (tab 1 with the purchase list disabled) opens the cart.
        if (currentIndex >= fragments.size()) {
            currentIndex = 0;
        }
        // Page order matches titles: the cart is at 0 and the purchase list, when present, at 1.
        pagerAdapter.setFragmentsAndTitles(fragments, titles);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the strip.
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
                // With a single tab the underline is hidden.
                if (!purchaseEnabled) {
                    indicator.setVisibility(View.GONE);
                } else {
                    indicator.setVisibility(View.VISIBLE);
                }
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // With one tab both colors are black, so the only title never shows a selected
                // highlight.
                if (!purchaseEnabled) {
                    colorTransitionPagerTitleView.setNormalColor(colorBlack);
                    colorTransitionPagerTitleView.setSelectedColor(colorBlack);
                } else {
                    colorTransitionPagerTitleView.setNormalColor(colorBlack);
                    colorTransitionPagerTitleView.setSelectedColor(colorBlue);
                }
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles.get(i));
                // i is this title's tab index; the pager then moves to it, and onPageSelected
                // follows when the page actually changes.
                colorTransitionPagerTitleView.setOnClickListener(v -> {
                    currentIndex = i;
                    mViewPager.setCurrentItem(i);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // The page listener is added only after this call, so the start tab's edit button is set
        // by the direct onTabSelected call and not by onPageSelected.
        mViewPager.setCurrentItem(currentIndex);
        ShoppingCartMuchActivity.onTabSelected(this, currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and title taps both arrive here, keeping currentIndex and the visible
                // edit button in step with the page.
                currentIndex = position;
                ShoppingCartMuchActivity.onTabSelected(ShoppingCartMuchActivity.this, position);
            }
        });

    }

    public final void initView() {
        //状态栏设置
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();


        back.setText("\ue618");
        edit.setText(R.string.text_edit);
        editPurchase.setText(R.string.text_edit);
        // The purchase edit button starts hidden; showEditForTab shows it only when a tab other
        // than 0 is selected.
        editPurchase.setVisibility(View.GONE);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        edit.setOnClickListener(this);
        editPurchase.setOnClickListener(this);
        back.setOnClickListener(this);
        errorBack.setOnClickListener(this);
        errorBtn.setOnClickListener(this);
        errorTitle.setText("购物车");
    }

    public static void onTabSelected(ShoppingCartMuchActivity activity, int position) {
        activity.showEditForTab(position);
    }

    public final void showEditForTab(int position) {
        // Tab 0 is the cart; any other position counts as the purchase list.
        if (position == 0) {
            edit.setVisibility(View.VISIBLE);
            editPurchase.setVisibility(View.GONE);
        } else {
            edit.setVisibility(View.GONE);
            editPurchase.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binder.unbind();
    }

    public static boolean isPurchaseEnabled(ShoppingCartMuchActivity activity) {
        return activity.purchaseEnabled;
    }

    public void setEditVisible(boolean visible) {
        if (edit != null) {
            edit.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // R.id.title is the error layout's back image (errorBack), so it closes the page just like
        // the toolbar back button.
        switch (v.getId()) {
            case R.id.title:
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.finish_anim, R.anim.base_slide_right_out);
                break;
            // Each edit button flips its own flag, swaps its label between 编辑 and 完成, and tells
            // its own fragment. The two flags are independent, so switching tabs keeps each page's
            // mode.
            case R.id.right:
                //编辑按钮
                if (editing) {
                    //是正在编辑状态
                    editing = false;
                    edit.setText("编辑");


                    carFragment.exitEditMode();
                } else {
                    editing = true;
                    edit.setText("完成");

                    carFragment.enterEditMode();
                }
                break;
            case R.id.right_purchase:
                if (editingPurchase) {
                    editingPurchase = false;
                    editPurchase.setText("编辑");
                    purchaseFragment.exitEditMode();
                } else {
                    editingPurchase = true;
                    editPurchase.setText("完成");
                    purchaseFragment.enterEditMode();
                }
                break;
            case R.id.error_btn:
                if (returnToMain) {
                    MainActivity.startMall(this);
                } else {
                    CarMuchFragment fragment = (CarMuchFragment) fragments.get(currentIndex);
                    fragment.reloadData();
                }
                break;
        }
        // Every click, handled by a case or not, is reported to the analytics helper after its
        // action.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShoppingCartMuchActivity.class));
    }

    /**
     * An index with no matching tab is reset to 0 by setupTabs, so callers may pass 1 even when
     * the purchase list is off.
     */
    public static void startAtTab(Context context, int index) {
        Intent intent = new Intent(context, ShoppingCartMuchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
