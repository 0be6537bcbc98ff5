/*
 * Turns a rendered share image from a response body into a JPEG UMImage file and loads it into the
 * activity's preview with Glide. Unlike ShareImageGlideSubscriber, it leaves the loading dialog up
 * until Glide reports back through ShareImageLoadListener, and closes it directly only on a
 * request error or an empty body.
 */
package com.pribenix.taipinghuihui.apshare;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.umeng.socialize.media.UMImage;

import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public class ShareImageLoadSubscriber extends ToastErrorObserver<ResponseBody> {

    public final GoodShareActivity activity;

    public ShareImageLoadSubscriber(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onNext(ResponseBody response) {

        // A destroyed activity ends the handling before any view or dialog is touched.
        if (activity.isDestroyed()) {
            return;
        }

        byte[] data = null;
        try {
            data = response.bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an empty or unreadable body no image will load, so the dialog is dismissed here.
        if (data == null || data.length == 0) {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            return;
        }
        UMImage mImage = new UMImage(activity, data);
        mImage
                .compressFormat = Bitmap.CompressFormat.JPEG;
        mImage.isLoadImgByCompress = false;
        mImage.compressStyle = UMImage.CompressStyle.QUALITY;
        File fShareImageFile = mImage.asFileImage();
        // The file is loaded only while is_directShare is true; otherwise the image is written but
        // not shown.
        if (fShareImageFile != null && fShareImageFile.exists()
                && activity.is_directShare) {
            RequestBuilder<Drawable> requestBuilder;
            requestBuilder = Glide.with(activity)
                    .load(fShareImageFile);
            requestBuilder.listener(new ShareImageLoadListener(this));
            // Rounds the corners with the value 16 and keeps the bitmap in a software config,
            // matching GoodShareActivity.loadShareImageView.
            requestBuilder.transform(new RoundedCornerTransform(16))
                    .disallowHardwareConfig()
                    .into(activity.shareImageView);
        }
    }
}
