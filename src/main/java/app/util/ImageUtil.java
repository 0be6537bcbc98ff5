/*
 * Builds URIs for image files, copies content URIs into files and launches the system crop screen.
 * cropImage relies on getFileUri for the output location. It returns the output file at once,
 * before the crop activity has written anything. Branches on SDK level choose between a MediaStore
 * content URI and a plain file URI.
 */
package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
    /**
     * On R and above, inserts a JPEG row into external image storage, pointing at the file path,
     * and returns its content URI. Below R, it returns a file URI. Returns null if the insert
     * fails or throws.
     */
    public static Uri getFileUri(Context context, File file) {
        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
                contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, file.getName());
                contentValues.put(MediaStore.Files.FileColumns.MIME_TYPE, "image/jpeg");
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = Uri.parse("file://" + file.getAbsolutePath());
                } else {
                    uri = Uri.fromFile(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 将uri的内容复制到指定文件
     */
    public static void copyUriToFile(Context context, Uri sourceUri, String targetFilePath) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(sourceUri);
            // A null stream returns without creating the target file.
            if (inputStream == null) return;
            File targetFile = new File(targetFilePath);
            // createNewFile leaves an existing file in place; the FileOutputStream opened later
            // truncates it.
            targetFile.createNewFile();
            // Below R, the whole source is buffered in memory in 10 KB reads. It is written only
            // if non-empty, so an empty source leaves an empty file. From R, FileUtils.copy
            // streams directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                int count;
                byte[] data = new byte[10240];

                while ((count = inputStream.read(data)) != -1) {
                    byteArrayOutputStream.write(data, 0, count);
                }

                byteArrayOutputStream.close();
                byte[] result = byteArrayOutputStream.toByteArray();
                if (result.length > 0) {
                    fileOutputStream = new FileOutputStream(targetFile);
                    fileOutputStream.write(result);
                }
            } else {
                fileOutputStream = new FileOutputStream(targetFile);
                FileUtils.copy(inputStream, fileOutputStream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Streams are closed whether or not the copy succeeded.
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 调用系统裁剪图片
     */
    public static File cropImage(Context context, Uri imageUri, String picturesPath) {
        String sdk = "SDK_INI:" + Build.VERSION.SDK_INT;
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N, the input URI's path is rewrapped through the FileProvider authority, so
            // imageUri must carry a real file path. The flags let the crop app read and write it.
            imageUri = FileProvider.getUriForFile(context, "com.pribenix.taipinghuihui.fileprovider", new File(imageUri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 输出图片大小
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("circleCrop", true);
        File outputFile;
        // Output goes to the app cache dir on R and above, otherwise to picturesPath. It is named
        // by the current millis.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            String path = context.getCacheDir().getPath();
            outputFile = new File(path, System.currentTimeMillis() + ".png");
        } else {
            outputFile = new File(picturesPath, System.currentTimeMillis() + ".png");
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(context, outputFile));
        ((Activity) context).startActivityForResult(intent, 2);
        return outputFile;
    }

}
