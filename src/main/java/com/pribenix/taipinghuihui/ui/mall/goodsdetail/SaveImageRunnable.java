/*
 * Runs on the UI thread after the image file has been written. If read-storage permission is
 * granted, it inserts the file into the MediaStore images collection; otherwise it only requests
 * that permission with request code 237. In both cases it then broadcasts a media-scan intent for
 * the file and shows the success toast.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import app.util.LogUtils2;
import app.util.ToastUtil2;

import java.io.File;
import java.io.FileNotFoundException;

import kr.co.namee.permissiongen.PermissionGen;

public class SaveImageRunnable implements Runnable {

    public final SaveImageObserver observer;
    public final File file;

    /**
     * 保存图片
     */
    public SaveImageRunnable(SaveImageObserver observer, File file) {
        this.observer = observer;
        this.file = file;
    }

    @Override
    public void run() {
        try {
            // The observer's activity serves as the context for both the permission check and the
            // permission request.
            if (ContextCompat.checkSelfPermission(observer.activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                PermissionGen builder = PermissionGen.with( observer.activity);
                builder.addRequestCode(237);
                builder.permissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                builder.request();
            } else {
                //获取得到权限后保存图片
                MediaStore.Images.Media.insertImage(TaipingApplication.instance.getApplicationContext().getContentResolver(),
                        file.getAbsolutePath(), "pic123", null);
            }

        } catch (FileNotFoundException e) {
            // A FileNotFoundException from insertImage, raised when the path cannot be read, is
            // only logged. The scan broadcast and the toast below still run.
            LogUtils2.logDebug("文件问题？" + e.getMessage());
            e.printStackTrace();
        }
        // 最后通知图库更新
        TaipingApplication.instance.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil2.showToastText("保存成功");
    }
}
