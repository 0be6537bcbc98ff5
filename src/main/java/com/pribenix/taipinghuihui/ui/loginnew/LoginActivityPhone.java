/*
 * Hosts a two-page login screen: a ViewPager shows a quick-login fragment at index 0 and a
 * password-login fragment at index 1, and two header tabs stay in step with it. Tab clicks move
 * the pager, and page swipes restyle the tabs through the same selectTab method. On API level 26
 * only, when the window theme is translucent or floating, reflection clears the declared
 * orientation before creation and later orientation requests are dropped. Creation resets the
 * stored employee type and registers the activity with the application's activity list, which
 * finish undoes; leaving by back press or the switch button opens LoginActivity.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.CustomSureDialog;

import app.util.ScreenMetrics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LoginActivityPhone extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Underline shown under the quick tab when page 0 is active; it is made INVISIBLE, not GONE,
     * so the header layout does not shift between tabs.
     */
    @BindView(R.id.quick_bootom)
    public View quickBootom;
    @BindView(R.id.quick_login)
    public LinearLayout quickLogin;
    @BindView(R.id.pass_bootom)
    public View passBootom;
    @BindView(R.id.pass_login)
    public LinearLayout passLogin;
    @BindView(R.id.quick_text)
    public TextView quickText;
    @BindView(R.id.pass_text)
    public TextView passText;

    /**
     * List position is the page index: 0 is QuickLoginFragment and 1 is PassLoginFragment,
     * matching the indices used by selectTab and onClick.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;

    /**
     * Keeps the tab header in step when the user swipes; programmatic setCurrentItem calls that
     * change the page also land here.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    // Clears the activity's fixed screen orientation through reflection
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            // On any reflection failure the orientation is left as declared and false is returned.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Reads the platform's internal Window styleable attributes from the current theme and passes
     * them to the hidden static ActivityInfo.isTranslucentOrFloating; any reflection failure is
     * printed and leaves the result false.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            // The target is null because the invoked method is static.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The TypedArray is recycled on both the success and the failure path, but only if
            // obtainStyledAttributes got as far as returning one.
            if (ta != null) {
                ta.recycle();
            }
        }
        return result;
    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 with a translucent or floating theme the request is ignored entirely; on
        // every other level, or with an opaque theme, it goes to the base implementation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation in the activity's info is already cleared
        // when the base classes initialise; the result is only placed in an unused local string.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            String message = "onCreate fixOrientation when Oreo, result = " + result;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_acitivy_phone);
        YanweiApplication.getInstance().addActivity(this);
        // Written with apply, so it is stored asynchronously; every creation of this screen resets
        // the value to -1.
        SharedPreferenceUtil.getInstance().putIntApply("employee_type",-1);
        ScreenMetrics.getInstance().updateScreenMetrics(this);
        ImmersionBar.with(this)
                .fullScreen(false)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Must run before selectTab and init, which dereference the bound views and would throw on
        // null fields otherwise.
        ButterKnife.bind(this);
        selectTab(0);
        init();
    }

    /**
     * Position 0 highlights the quick tab; any other value, not just 1, highlights the password
     * tab, with the active title at 18 and the inactive at 16 scaled pixels.
     */
    public void selectTab(int position) {
        if (position==0){
            quickBootom.setVisibility(View.VISIBLE);
            passBootom.setVisibility(View.INVISIBLE);
            quickText.setTextSize(18);
            passText.setTextSize(16);
        }else {
            quickBootom.setVisibility(View.INVISIBLE);
            passBootom.setVisibility(View.VISIBLE);
            quickText.setTextSize(16);
            passText.setTextSize(18);
        }
    }

    @Override
    public void finish() {
        try {
            // If no view has focus, getCurrentFocus returns null and the resulting exception is
            // swallowed, so finishing always proceeds.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
        super.finish();
        // Removal happens after super.finish, so the activity stays in the application's list
        // until finishing has been requested.
        YanweiApplication.getInstance().removeActivity(this);
    }

    /**
     * Wires the tab and switch-button clicks, builds the two pages and attaches the adapter; it
     * needs the ButterKnife bindings already in place.
     */
    public final void init() {
        quickLogin.setOnClickListener(this);
        passLogin.setOnClickListener(this);
        findViewById(R.id.bt_change_login).setOnClickListener(this);

        fragments.add(new QuickLoginFragment());
        fragments.add(new PassLoginFragment());
        viewPager .addOnPageChangeListener(pageChangeListener);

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
                // Using the position as the item id ties each fragment to its slot, so the
                // fragment manager reuses the fragment already created for that index.
                return position;
            }
        };

        viewPager.setAdapter(pagerAdapter);

        // The flag key includes the version code, for example "phone_dialog" plus 12 gives
        // "phone_dialog12"; the dialog shows once per app version and a new version code starts
        // from the default true again.
        if (SharedPreferenceUtil.getInstance().getBoolean("phone_dialog"+TaipingApplication.instance.getVersionCode(),true)){
            new CustomSureDialog(this).show();
            SharedPreferenceUtil.getInstance().putBooleanApply("phone_dialog"+TaipingApplication.instance.getVersionCode(),false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.quick_login:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.pass_login:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
                // Opens LoginActivity with a slide-in animation but leaves this activity on the
                // back stack.
                case R.id.bt_change_login:
                startActivity(new Intent(this,LoginActivity.class));
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity, after which LoginActivity is started with the same
        // slide animation used by the switch button.
        super.onBackPressed();
        startActivity(new Intent(this,LoginActivity.class));
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
