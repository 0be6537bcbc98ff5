/*
 * Shows a centered popup over a dimmed screen, listing seven environment names in a three-column
 * grid under a header with the current screen's class name. Tapping a name stores it in the
 * default MMKV store under the "domain" key, dismisses the popup, logs out and restarts the
 * process through a one-shot alarm. initView casts the view it receives to a RecyclerView and
 * fills it, setting mContext for the later header and restart steps; show() dims the top activity
 * and displays the popup.
 */
package com.pribenix.taipinghuihui.domain;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.tencent.mmkv.MMKV;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.base.BasePopupWindow;
import com.pribenix.taipinghuihui.ui.minenew.lock.ACache;
import com.pribenix.taipinghuihui.util.ToastUtil;
import com.pribenix.taipinghuihui.util.Util;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class DomainPopu extends BasePopupWindow {

  /**
   * Taken from the view passed to initView, so the header and restartApp work only after initView
   * has run.
   */
  private Context mContext;

  public DomainPopu( @NotNull Context context) {
    super(context);

  }

  @Override public void initView(@NotNull View anchor) {
    mContext = anchor.getContext();
    // The tapped position indexes straight into this array, so the adapter's list and this order
    // must stay in step.
    String[] domains = {"prod", "sim", "test", "develop","sit1", "sit2", "sit3"};

    RecyclerView contentView = (RecyclerView) anchor;

    DomainAdapter adapter = new DomainAdapter(Arrays.asList(domains));
    adapter.addHeaderView(activityHeader());
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      // Written before restartApp kills the process, since nothing else runs in this process
      // afterward.
      MMKV.defaultMMKV().encode("domain", domains[position]);
      dismiss();
      Util.logout();
      restartApp();
    });
    // Seven names in three columns give rows of three, three and one.
    contentView.setLayoutManager(new GridLayoutManager(mContext, 3));
    contentView.addItemDecoration(new SpacesItemDecoration(6, 6));
    contentView.setAdapter(adapter);
  }



  private View activityHeader() {
    TextView headerView = new TextView(mContext);
    headerView
        .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    headerView.setGravity(Gravity.CENTER);
    headerView.setBackgroundColor(ColorUtils.getColor(R.color.white));
    // Labels the list with the simple class name of the activity currently on top.
    headerView.setText(ActivityUtils.getTopActivity()
                                    .getClass()
                                    .getSimpleName());
    headerView.setTextSize(16);
    headerView.setTextColor(ColorUtils.getColor(R.color.black_666));
    return headerView;
  }

  /**
   * Removes the cached coupon expiration time from the top activity's ACache, then shows a toast
   * telling the user it was cleared and to refresh the data.
   */
  private static void clearExpiredCoupon(View view) {
    ACache.get(ActivityUtils.getTopActivity())
          .remove("coupon_expiration_time");

    ToastUtil.showToast("已清除过期时间，请刷新数据");
  }


  @Override
  public int getLayout() {
    return R.layout.domian_list_layout;
  }

  public void show() {
    Activity activty = ActivityUtils.getTopActivity();
    // With no top activity there is no window to dim or anchor to, so nothing is shown.
    if (activty == null) return;
    WindowManager.LayoutParams lp = activty.getWindow()
                                           .getAttributes();
    // Dims the activity behind the popup to 40% opacity; the dismiss listener restores full
    // opacity and clears the dim flag on that same activity.
    lp.alpha = 0.4f;
    activty.getWindow()
           .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    activty.getWindow()
           .setAttributes(lp);
    setTouchable(true);
    setFocusable(true);
    // A non-null background is what lets outside touches dismiss the popup on older platform
    // versions.
    setBackgroundDrawable(new BitmapDrawable());
    setOutsideTouchable(true);
    setOnDismissListener(() -> {
      WindowManager.LayoutParams params = activty.getWindow()
                                                 .getAttributes();
      params.alpha = 1f;
      activty.getWindow()
             .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      activty.getWindow()
             .setAttributes(params);
    });
    showAtLocation(activty.getWindow()
                             .getDecorView(), Gravity.CENTER, 0, 0);
  }

  private void restartApp() {
    Util.logout();
    PackageManager mPm = mContext.getPackageManager();
    Intent mainIntent = mPm.getLaunchIntentForPackage(mContext.getPackageName());
    // Marks the relaunch with a REBOOT extra, carried in the intent the relaunched activity
    // receives.
    mainIntent.putExtra("REBOOT","reboot");
    PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, mainIntent, PendingIntent.FLAG_ONE_SHOT);
    AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
    // Ends the current process; the alarm set just above relaunches the app about a second later.
    android.os.Process.killProcess(android.os.Process.myPid());
  }
}
