/*
 * Builds the settings screen from stored values and two server calls. initView reads the saved
 * avatar and phone from SharedPreferenceUtil, measures the cache directory and wires each row to a
 * screen or an action. The push row reads and flips the mute flag held by TaipingApplication. The
 * profile and logout requests go through HttpUtil's service API, are composed with
 * RxUtils.schedulers() and are observed by ToastErrorObserver subclasses. The static helpers
 * sizeOf, deleteChildren and formatSize do the cache work and keep no state.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.ui.mine.bindphone.ChangePhoneActivity;
import com.pribenix.taipinghuihui.ui.minenew.message_center.MessageCenterActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.BankCardsActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.TextTab;

import java.io.File;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

/**
 * Settings of the Mine tab: the profile (avatar row), bound phone, bank cards, message centre, push
 * switch, cache, about us and logging out. Logging out ends the server session (DELETE login/mobile)
 * and clears the local one, then opens the login screen.
 */
public class SettingActivity extends BaseCommActivity {

    public TextView mBackBtn;
    public TextView mTitle;
    public TextTab fontBtn;
    public TextTab clearBtn;
    public TextTab passBtn;
    public TextView tvLoginOut;
    public TextTab tbAboutUs;
    public ImageView ivUserIcon;
    public TextTab mineMember;
    public LinearLayout llRealName;
    public TextTab realName;
    public TextTab bankCard;
    public TextTab tabPhone;
    public TextTab realNameTv;
    public TextTab logoff;
    public TextView tvIsClosePushMsg;
    public TextView tvMessage;
    /**
     * showPushState paints the push row with colorRed while notifications are muted and with
     * colorBlue while they are on.
     */
    public int colorRed;
    public int colorWhite;
    public int colorBlack;
    public int colorGrey;
    public int colorBlue;

    @Override
    protected Object getLayout() {
        return R.layout.activity_setting_mine;
    }

    @Override
    protected void initView() {
        mTitle.setText("设置");
        mBackBtn.setOnClickListener(v -> finish());
        // Avatar and phone come from values already stored in preferences, with an empty default
        // when none is saved, so no request is made to fill these rows.
        GlideHelper.loadEncoded(this, SharedPreferenceUtil.getInstance().getString("user_avator", ""), ivUserIcon);
        ivUserIcon.setOnClickListener(v -> openProfile());
        tabPhone.setDesS(SharedPreferenceUtil.getInstance().getString("user_phone", ""));
        tabPhone.setOnClickListener(v -> startActivity(new Intent(this, ChangePhoneActivity.class)));
        bankCard.setOnClickListener(v -> BankCardsActivity.start(this));
        tvMessage.setOnClickListener(v -> MessageCenterActivity.start(this));
        tbAboutUs.setOnClickListener(v -> AboutUsActivity.start(this));
        clearBtn.setDesS(formatSize(sizeOf(getCacheDir())));
        clearBtn.setOnClickListener(v -> {
            // Only the contents of the cache directory are deleted. The label is then recomputed,
            // so any file that could not be deleted still counts in the new size.
            deleteChildren(getCacheDir());
            clearBtn.setDesS(formatSize(sizeOf(getCacheDir())));
            ToastUtil2.showToastText("缓存已清除");
        });
        showPushState();
        tvIsClosePushMsg.setOnClickListener(v -> {
            TaipingApplication app = TaipingApplication.getInstance();
            // Flips the application-wide mute flag and then re-renders from that flag, so the row
            // shows the stored state rather than a local copy.
            app.setNotificationMuted(!app.isNotificationMuted());
            showPushState();
        });
        tvLoginOut.setOnClickListener(v -> logout());
    }

    public final void showPushState() {
        boolean muted = TaipingApplication.getInstance().isNotificationMuted();
        tvIsClosePushMsg.setText(muted ? "已关闭" : "已开启");
        tvIsClosePushMsg.setTextColor(muted ? colorRed : colorBlue);
    }

    /** Loads the profile and opens the profile page with it. */
    public final void openProfile() {
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {
                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> response) {
                        // A reply counts only with code 200 and non-null data. Otherwise the
                        // server message is toasted and the profile page is not opened.
                        if (response.getCode() != 200 || response.getData() == null) {
                            ToastUtil2.showToastText(response.getMessage());
                            return;
                        }
                        Intent intent = new Intent(SettingActivity.this, UserInfoActivityNew.class);
                        intent.putExtra("user_profile", response.getData());
                        startActivity(intent);
                    }
                });
    }

    public final void logout() {
        HttpUtil.getInstance().getServiceApi().deleteMobileLogin()
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        finishLogout();
                    }

                    // A failed request still ends in finishLogout, so the user is logged out
                    // locally even when the server call fails.
                    @Override
                    public void onError(Throwable e) {
                        finishLogout();
                    }
                });
    }

    public final void finishLogout() {
        // Local session state is cleared before the login screen starts. NEW_TASK with CLEAR_TASK
        // drops the task's activities, so Back cannot return to a logged-in screen.
        TaipingApplication.getInstance().logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the total bytes under f by recursion. A null or missing file is 0, a file is its
     * length, and a directory is the sum of its children. A directory whose listing returns null
     * counts as 0. Example: a folder holding files of 500 and 700 bytes gives 1200.
     */
    public static long sizeOf(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) n += sizeOf(c);
        return n;
    }

    /**
     * Deletes depth first, so each subdirectory is emptied before delete is called on it. dir
     * itself is kept, and the results of delete are ignored.
     */
    public static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            deleteChildren(c);
            c.delete();
        }
    }

    /**
     * Example: 1023 gives 1023B, 1536 gives 1.5K and 3145728 gives 3.0M. 1048575 is below the
     * megabyte cut but rounds to 1024.0K. Locale.ROOT keeps the dot as the decimal separator
     * whatever the device locale.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(java.util.Locale.ROOT, "%.1fK", bytes / 1024.0);
        return String.format(java.util.Locale.ROOT, "%.1fM", bytes / (1024.0 * 1024));
    }
}
