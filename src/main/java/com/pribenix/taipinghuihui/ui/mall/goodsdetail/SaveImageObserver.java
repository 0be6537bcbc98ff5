/*
 * Receives a downloaded image body and copies its bytes into a file named fileName under the
 * application's cache path. It then posts a SaveImageRunnable on the activity's UI thread to
 * register the file with the gallery. If any step of the copy throws, the stack trace is printed
 * and the gallery step is skipped. Error callbacks come from ToastErrorObserver.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsdetail;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class SaveImageObserver extends ToastErrorObserver<ResponseBody> {

    public final String fileName;
    public final MallBigPhotoActivity activity;

    /**
     * 保存图片
     *
     * @param activity 上下文
     * @param fileName 文件名字
     */
    public SaveImageObserver(MallBigPhotoActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        LogUtils2.logDebug("文件下载返回了");
        try {
            InputStream is = responseBody.byteStream();
            // FileOutputStream truncates an existing file, so a repeated save with the same name
            // replaces the earlier content.
            File file = new File(TaipingApplication.instance.getCachePath(), fileName);
            try (FileOutputStream fos = new FileOutputStream(file);
                 BufferedInputStream bis = new BufferedInputStream(is)) {
                // The body is copied in 1 KB chunks until read returns -1 at end of stream; only
                // len bytes of each chunk are written.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    fos.flush();
                }
                fos.close();
                bis.close();
                is.close();
            }
            LogUtils2.logDebug("文件从保存完毕:" + file.getAbsolutePath());
            //通知相册更新
            activity.runOnUiThread(new SaveImageRunnable(this, file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
