/*
 * Dialog that loads a QR code image from the url in its "qrcode" argument and lets the user save
 * it. initView loads the bitmap and keeps it in a field once loading succeeds. The save button
 * runs saveQrCode, which takes the file name from the last url segment. A save writes the image
 * twice under the app's external files directory, first to a "leader" folder and then to
 * DCIM/Camera. It then inserts the image into the system gallery and broadcasts a media scan. The
 * leader copy also serves as the record that the image was already saved.
 */
package com.pribenix.taipinghuihui.ui.home.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.image.glide.ImageLoadListener;
import app.util.ToastUtil2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class EnjoyHealthyDialog extends BaseDialogFragment {
    public String qrCodeUrl;
    public ProgressBar progressBar;
    public ImageView imageView;
    /**
     * Null until onLoadSuccess, so saving before the load finishes, or after it fails, shows the
     * missing-image toast.
     */
    public Bitmap bitmap;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_healthy_enjoy;
    }
    public final void saveQrCode() {
        if(bitmap!=null){
            // The file name is the text after the last slash, so a/b/code gives code, saved as
            // code.jpg. A url made only of slashes splits into no parts.
            String[] split = qrCodeUrl.split("/");
            if (split.length==0){
                ToastUtil2.showToastText("该图片不存在");
                return;
            }
            String fileName = split[split.length - 1];
            // Only the leader folder is checked, because saveBitmapToCamera writes that copy
            // first. Once it exists, later taps skip the save.
            if (!new File(new File(getActivity().getExternalFilesDir(null), "leader"), fileName + ".jpg").exists()) {
                saveBitmapToCamera(bitmap,fileName);
            }else{
                ToastUtil2.showToastText("该图片已保存到你相册了");
            }
        }else {
            ToastUtil2.showToastText("该图片不存在");
        }

    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies a 0.8 width ratio each time the dialog starts, after the base start.
        applyWidthRatio(0.8f);
    }

    @Override
    public void initView(View contentView) {
        qrCodeUrl = getArguments().getString("qrcode");
        String logText = "qrCodeUrl=" + qrCodeUrl;
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        contentView.findViewById(R.id.btn_save_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveQrCode();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView = contentView.findViewById(R.id.iv_qrcode);
        progressBar = contentView.findViewById(R.id.progress_bar);
        // The progress bar stays visible from load start until either callback hides it.
        GlideHelper.loadBitmap(getActivity(), qrCodeUrl, new ImageLoadListener() {
            @Override
            public void onLoadStart() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(String message) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                EnjoyHealthyDialog.this.bitmap = bitmap;
                progressBar.setVisibility(View.GONE);
                imageView.setImageBitmap(bitmap);
            }
        });
    }
    public final void saveBitmapToLeaderDir(Bitmap bitmap, String fileName) {
        File dir = new File(getActivity().getExternalFilesDir(null), "leader");
        if (!dir.exists()) {
            // mkdir creates a single level, under the app's external files directory.
            dir.mkdir();
        }
        fileName = fileName + ".jpg";
        File file = new File(dir, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Uses quality 100 here, against 90 for the Camera copy. Errors are only printed, so
            // the caller goes on to the Camera save either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存图片
     */
    public final void saveBitmapToCamera(Bitmap bmp, String fileName) {
        saveBitmapToLeaderDir(bmp, fileName);

        String storePath = getActivity().getExternalFilesDir(null) + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // mkdirs builds the whole DCIM/Camera chain under the app's external files directory.
        new File(storePath).mkdirs();
        File file = null;
        String filePath = null;
        //通过io流的方式来压缩保存图片
        FileOutputStream fos = null;
        try {
            file = new File(storePath, fileName + ".jpg");
            filePath = file.toString();
            fos = new FileOutputStream(filePath);

            bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToastText("图片保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //把文件插入到系统图库
        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                bmp, filePath, null);


        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        getActivity().sendBroadcast(intent);
        ToastUtil2.showToastText("图片保存成功");

    }
}
