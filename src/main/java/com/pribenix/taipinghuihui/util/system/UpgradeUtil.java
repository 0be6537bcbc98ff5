/*
 * Checks a server for a newer app build, downloads its package through a download helper, and
 * prompts the user to install it. checkUpdate stores the activity and the server bean, compares
 * versions, and then does one of three things: shows the update dialog directly, resubmits or
 * cancels a previously finished download, or starts downloadApk. Progress and results arrive as
 * broadcasts on a single action, which downloadReceiver handles once registerDownloadReceiver has
 * been called. A completed download sets a preference flag and opens the update dialog, and a
 * failed one opens a retry dialog. The shared instance holds currentActivity, updateBean,
 * latestFileName and downloadFileInfo across these steps.
 */
package com.pribenix.taipinghuihui.util.system;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.galretix.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.blankj.utilcode.util.AppUtils;
import com.yaoxiaowen.download.DownloadHelper;
import com.yaoxiaowen.download.FileInfo;
import com.yaoxiaowen.download.db.DbOpenHelper;
import com.yaoxiaowen.download.utils.DebugUtils;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.base.YanweiApplication;
import com.pribenix.taipinghuihui.bean.base_bean.CheckUpdateBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.UpdateDialog;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;

import app.util.BaseObserver;
import app.util.FileUtils2;
import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtil2;

import java.io.File;
import java.text.DecimalFormat;

public class UpgradeUtil {
    /**
     * Holder class: INSTANCE is created when the holder is first loaded, which the first
     * getInstance call triggers.
     */
    public static class UpgradeHelper {
        public static final UpgradeUtil INSTANCE = new UpgradeUtil();
    }
    public Toast toast;
    public UpdateDialog updateDialog;

    public FileInfo downloadFileInfo;

    // 服务器返回的最新版本信息
    public CheckUpdateBean updateBean;

    /**
     * Used only as the label in the progress text that the receiver builds.
     */
    public String apkName = "示例应用.apk";

    public static UpgradeUtil getInstance() {
        return UpgradeHelper.INSTANCE;
    }

    /**
     * The activity from the latest checkUpdate call; the receiver and the failure paths show their
     * dialogs on it.
     */
    public Activity currentActivity;

    /**
     * Must pair with registerDownloadReceiver on the same activity, because Android throws
     * IllegalArgumentException when asked to unregister a receiver that is not registered.
     */
    public void unregisterDownloadReceiver(Activity activity) {
        if (activity != null)
            activity.unregisterReceiver(downloadReceiver);
    }

    public void registerDownloadReceiver(Activity activity) {
        if (activity != null) {
            DownloadHelper.getInstance();
            IntentFilter filter = new IntentFilter();
            // The same action string is passed to every addTask and pauseTask call, so this one
            // receiver sees all of this class's download updates.
            filter.addAction("download_helper_first_action");
            activity.registerReceiver(downloadReceiver, filter);
        }
    }

    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {
                    case "download_helper_first_action":
                        UpgradeUtil.this.downloadFileInfo = (FileInfo) intent.getSerializableExtra("yaoxiaowen_download_extra");
                        // Fraction done: 3,145,728 of 10,485,760 bytes gives 0.3, shown as 30%,
                        // and v1 and v2 turn the same values into 3.00M and 10.00M.
                        double i = UpgradeUtil.this.downloadFileInfo.getDownloadLocation();
                        i = i / UpgradeUtil.this.downloadFileInfo.getSize();
                        float v1 = ((float) UpgradeUtil.this.downloadFileInfo.getDownloadLocation() / 1024) / 1024;
                        float v2 = ((float) UpgradeUtil.this.downloadFileInfo.getSize() / 1024) / 1024;
                        String size = apkName
                                + " 当前状态: " + DebugUtils.getStatusDesc(UpgradeUtil.this.downloadFileInfo.getDownloadStatus()) + " \t "
                                + formatSize(v1) + "M/" + formatSize(v2) + "M\n( " + (int) ((float) i * 100) + "% )";
                        // 下载完成
                        if (downloadFileInfo.getDownloadStatus() == 46) {
                            // The flag is persisted so that the next checkUpdate expects the file
                            // to be on disk already.
                            SharedPreferenceUtil.getInstance().putBooleanApply("is_downland_apk_finished", true);
                            // The dialog uses the activity, bean and file name stored by the
                            // latest checkUpdate.
                            showUpdateDialog(currentActivity,updateBean,latestFileName);
                        // 下载失败
                        } else if (downloadFileInfo.getDownloadStatus() == 47) {
                            showDownloadFailDialog(currentActivity,updateBean,latestFileName);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Rounds to two decimals using the default locale's symbols; for example, 3.14159 gives 3.14.
     */
    public String formatSize(float f) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(f);//format 返回的是字符串
        return p;
    }

    /**
     * @param compareVersion
     * 服务器版本号大于本地版本号时是新版本
     */
    public boolean isNewVersion(CheckUpdateBean compareVersion) {
        // A null or empty version never counts as an update.
        if (TextUtils.isEmpty(compareVersion.version)) {
            return false;
        }
        // Both the digits kept from the server version and the local version code are parsed with
        // Integer.parseInt, which throws NumberFormatException if either is empty or beyond int
        // range.
        String num = StringUtils.keepDigits(compareVersion.version);
        int currentVersion = Integer.parseInt(TaipingApplication.instance.getVersionCode());
        int i = Integer.parseInt(num);
        return i > currentVersion;
    }

    /**
     *  主动检测服务器版本
     *  1.获取服务器最新版本信息,并判断是否服务器版本大于本地版本
     *  2.当服务器版本大于本地版本:
     *    1).主版本号以8开头时直接弹出更新提示;
     *    2).本地记录已下载完成时,文件不存在则取消下载记录,存在则重新提交下载任务;
     *    3).否则开始下载
     */
    public void checkUpdate(final Activity activity, final boolean isShowToast) {
        // Replaced on each call, and read later by the broadcast-driven dialogs.
        currentActivity = activity;
        if (isShowToast) {
            toast = Toast.makeText(activity.getApplicationContext(), "正在为您查询最新版本", Toast.LENGTH_SHORT);
            toast.show();
        }
        HttpUtil.getInstance().checkAppUpdate()
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseObserver<CheckUpdateBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.toString();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(CheckUpdateBean bean) {
                        // Kept for the receiver and the failure dialogs, which run after this
                        // callback has returned.
                        updateBean = bean;
                        boolean isNewVersion = isNewVersion(bean);
                        if (isNewVersion) {
                            // The file name is built from the version digits, so each version gets
                            // its own file in the app files directory.
                            latestFileName = "tp_read" + StringUtils.keepDigits(bean.version) + ".apk";
                            String masterVersion = bean.master_version;
                            // A master_version starting with 8 skips every download step and goes
                            // straight to the dialog, whose own checks may still suppress it.
                            if (masterVersion != null && masterVersion.startsWith("8")) {
                                showUpdateDialog(activity, bean, latestFileName);
                                return;
                            }
                            // If the finished flag is set but the file is missing, the flag is
                            // cleared, the task is paused and the download table is emptied; if
                            // the file exists, the task is submitted again.
                            if(SharedPreferenceUtil.getInstance().getBoolean("is_downland_apk_finished", false)){
                                File file = new File(TaipingApplication.instance.getFilesPath(), latestFileName);
                                if(!file.exists()){
                                    try {
                                        cancelDownload(currentActivity);
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else{
                                    DownloadHelper.getInstance()
                                            .addTask(bean.download_addr, file, "download_helper_first_action")
                                            .submit(activity);
                                }
                            }else{
                                downloadApk(activity,bean, latestFileName,isShowToast);
                            }
                        }else{
                            // With no update, the flag is reset so that a later version starts
                            // from a fresh download.
                            SharedPreferenceUtil.getInstance().putBooleanApply("is_downland_apk_finished", false);
                            if(toast != null)
                                toast.cancel();
                            if(isShowToast)
                                ToastUtil2.showToastText("已是最新版本");
                        }
                    }
                });



    }
    /**
     * A download address that is not a network URL clears the download state instead; otherwise an
     * empty target file is created if needed and a task is submitted, with progress arriving at
     * downloadReceiver.
     */
    public final void downloadApk(final Activity activity, CheckUpdateBean currentVersion, String latestFileName, boolean isShowToast) {
        try {
            if(toast!=null)toast.cancel();
            if(isShowToast)ToastUtil2.showToastText("正在为你下载，请稍后...");
            if(!URLUtil.isNetworkUrl(currentVersion.download_addr)){
                cancelDownload(currentActivity);
                return;
            }
            File file = new File(TaipingApplication.instance.getFilesPath(), latestFileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            DownloadHelper
                    .getInstance()
                    .addTask(currentVersion.download_addr, file, "download_helper_first_action")
                    .submit(activity);
        }catch (Exception e){
            // The retry dialog on failure uses the fields from the latest check, not this method's
            // arguments.
            if(updateBean!=null){
                showDownloadFailDialog(currentActivity,updateBean,this.latestFileName);
            }
            e.printStackTrace();
        }
    }

    /**
     * Clears the finished flag, pauses the current task when a file name and bean are known, and
     * then deletes from the download_info table; the finally block closes the database even if the
     * delete throws.
     */
    public void cancelDownload(Context context) throws Exception {
        SharedPreferenceUtil.getInstance().putBooleanApply("is_downland_apk_finished", false);
        if(latestFileName!=null && !latestFileName.equals("") && updateBean!=null){
            File file = new File(TaipingApplication.instance.getFilesPath(), latestFileName);
            DownloadHelper.getInstance().pauseTask(updateBean.getDownload_addr(), file, "download_helper_first_action").submit(context);
        }
        DbOpenHelper dbOpenHelper = new DbOpenHelper(context);
        try {
            dbOpenHelper.getWritableDatabase().delete("download_info", "", null);
        } finally {
            dbOpenHelper.close();
        }
        downloadFileInfo = null;
    }

    public void installApk(Activity activity,String latestFileName) {
        try {
            // The MD5 check must pass before installing; a mismatch or missing download info
            // clears the download state instead.
            boolean fileInfo = isFileInfo(downloadFileInfo, latestFileName);
            if (!fileInfo) {
                cancelDownload(currentActivity);
                return;
            }
            ToastUtil2.showToastText("正在安装，请点击确定");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(TaipingApplication.instance.getFilesPath() + "/" + latestFileName);
            String str = "size:" + file.length();

            Uri data;
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                // 生成文件的uri
                data = Uri.fromFile(file);
            } else {
                // 给目标应用一个临时的授权
                // Grant temporary permission for target application
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                data = FileProvider.getUriForFile(activity, "com.pribenix.taipinghuihui.fileprovider", file);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set by checkUpdate and read by the receiver, cancelDownload and the catch block in
     * downloadApk.
     */
    public String latestFileName;// latest version apk name

    /**
     * Compares the MD5 recorded in the download info with one computed from the file in the app
     * files directory; hashing is skipped when the file does not exist.
     */
    public final boolean isFileInfo(FileInfo fileInfo,String path) {
        if (fileInfo == null || path == null || path.isEmpty()) {
            return false;
        }
        String md5Code = "";
        File file = new File(TaipingApplication.instance.getFilesPath() + "/" + path);
        if (file != null && file.exists()) {
            //校验文件完整性
            md5Code = FileUtils2.fileMd5(file);
        }
        return fileInfo.getMd5Content().equals(md5Code);
    }
    public final void showUpdateDialog(Activity activity, CheckUpdateBean version , String latestFileName) {
        // There are three early exits: a master_version starting with 9 while a preference keyed
        // by the version plus "tp" is true, a master_version starting with 2, or a dialog that is
        // already showing.
        if(version.master_version != null && version.master_version.startsWith("9") && SharedPreferenceUtil.getInstance().getBoolean(version.version + "tp",false)){
            return;
        }
        if(version.master_version != null && version.master_version.startsWith("2")){
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new UpdateDialog(activity, new UpdateDialog.UpdateCallback() {
            //确定按钮
            @Override
            public void doComfirm() {
                // When the file is present, the install starts, and for upgrade == 1 finish is
                // called on the first entry of activityList up to eight times, stopping once the
                // list is empty; otherwise the download starts again with toasts.
                if (FileUtils2.fileExistsInCacheDir(latestFileName)) {
                    installApk(activity, latestFileName);
                    if (version.upgrade == 1)
                        for (int i = 0; i < 8; i++) {
                            if (YanweiApplication.getInstance().activityList.size() > 0)
                                YanweiApplication.getInstance().activityList.get(0).finish();
                            else break;
                        }
                } else {
                    downloadApk(activity,version,latestFileName,true);
                }
            }

            //取消按钮
            @Override
            public void doCancel() {
                // With upgrade == 1, cancelling exits the app, and the cancel button and divider
                // are hidden below.
                if (version.upgrade == 1)
                    AppUtils.exitApp();
            }
        });

        //强制升级不显示取消按钮
        if (version.upgrade == 1) {
            updateDialog.cancelView.setVisibility(View.GONE);
            updateDialog.dividerView.setVisibility(View.GONE);
        }
        boolean isMainUpdate = true;
        // Without overlay permission on Android 6.0 and later, the dialog stays in the activity's
        // window; with permission, it gets an overlay window type so it draws above activities.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !Settings.canDrawOverlays(activity)) {
            isMainUpdate = false;
        }
        LogUtils2.logDebug("isMainUpdate:"+isMainUpdate);
        if (isMainUpdate) {
            updateDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);// 在Activity窗体之上
        }
        // Neither outside taps nor the back key dismiss the dialog.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.setMessage(version.content);
        updateDialog.show();
    }



    public final void showDownloadFailDialog(Activity activity, CheckUpdateBean version , String latestFileName) {
        // Null or destroyed activities are skipped, and the dialog is posted to that activity's UI
        // thread.
        if(activity == null || activity.isDestroyed())
            return;
        activity.runOnUiThread(()->{
            final DialogAlert dialogAlert = new DialogAlert(activity);
                    dialogAlert.show();
                    dialogAlert.setTitleText("提示");
                    dialogAlert.setMessage("安装包下载失败");
                    dialogAlert.setPositiveButton("继续下载", new DialogAlert.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ToastUtil2.showToastText("继续下载");
                            // Restarts the download without any toasts.
                            if(version!=null)
                                downloadApk(activity,version,latestFileName,false);
                        }
                    });
                    dialogAlert.setNegativeButton("去浏览器下载", new DialogAlert.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the updateBean field rather than the version argument, so it
                            // opens the address from the latest check.
                            Uri uri = Uri.parse(updateBean.download_addr);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            activity.startActivity(intent);
                        }
                    });
        });

    }
}
