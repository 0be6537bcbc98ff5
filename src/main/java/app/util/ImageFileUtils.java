/*
 * Stores images under the app's external files directory. getImageDir creates the XRichText folder
 * on demand, and saveBitmap writes a JPEG there. getFilePathFromUri copies the content behind a
 * Uri into a temporary cache file so callers get a plain file path. Failures are printed rather
 * than thrown.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件操作工具类
 *
 *
 */

public class ImageFileUtils {

    /**
     * Computed once at class load. If getExternalFilesDir returns null, as it can when external
     * storage is unavailable, class initialization fails with a NullPointerException.
     */
    public static String appFilesDir = TaipingApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath() + File.separator;
    public static String folderName = "XRichText";


    /**
     * 获得目录
     */
    public static String getImageDir() {
        String savePath = appFilesDir + folderName + File.separator;
        File saveFile = new File(savePath);
        // The mkdirs result is not checked. The returned path always ends with a separator.
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        return savePath;
    }

    /**
     * 保存bitmap图片
     *
     */
    public static String saveBitmap(Bitmap bitmap) {
        // The name is the current millis plus "-", e.g. ".../XRichText/12345-". Two saves in the
        // same millisecond write the same file.
        String filePath = getImageDir() + System.currentTimeMillis() + "-";
        File bitmapFile = new File(filePath);
        try {
            FileOutputStream fos = new FileOutputStream(bitmapFile);
            try {
                // Quality is 90 of 100. flush happens only when compress succeeds, while close
                // runs either way.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned even if opening or writing the file failed.
        return bitmapFile.getAbsolutePath();
    }


    /**
     * 获取相册中图片的绝对路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {

        if (uri == null) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();
        ParcelFileDescriptor mInputPFD = null;
        File file = null;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;

        // 获取输入流
        try {
            // The descriptor is read-only, which lets content Uris with no file path of their own
            // still be read.
            mInputPFD = contentResolver.openFileDescriptor(uri, "r");
            if (mInputPFD == null) {
                return null;
            }

            FileDescriptor fileDescriptor = mInputPFD.getFileDescriptor();
            fileInputStream = new FileInputStream(fileDescriptor);

            // 新建临时文件
            file = File.createTempFile("image", "tmp",context.getCacheDir());
            String tempFilename = file.getAbsolutePath();

            fileOutputStream = new FileOutputStream(tempFilename);

            int read;
            byte[] bytes = new byte[4096];
            while ((read = fileInputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, read);
            }
            // The finally block still closes both streams and the descriptor after this return
            // value is computed.
            return new  File(tempFilename).getAbsolutePath();

        } catch (Exception exception) {
            exception.printStackTrace();
            // Deletes a partly written copy so a failure leaves no temp file behind. file stays
            // null if the failure came before the copy was created.
            if (file != null) {
                file.delete();
            }
            return null;
        }finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (mInputPFD != null) {
                    mInputPFD.close();
                }
            } catch (Throwable ignoredException) {
            }
        }
    }


}
