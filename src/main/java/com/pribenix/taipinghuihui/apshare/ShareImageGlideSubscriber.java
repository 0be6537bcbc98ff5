/*
 * Turns a rendered share image from a response body into a JPEG UMImage titled with the activity's
 * share title, writes it to a file and shows it rounded in the activity's preview. The loading
 * dialog closes on error and as soon as a body arrives, before Glide loads.
 */
package com.pribenix.taipinghuihui.apshare;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.umeng.socialize.media.UMImage;

import app.image.transform.RoundedCornerTransform;
import app.net.observer.ToastErrorObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public class ShareImageGlideSubscriber extends ToastErrorObserver<ResponseBody> {

    public final GoodShareActivity activity;

    public ShareImageGlideSubscriber(GoodShareActivity from) {
        activity = from;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onNext(ResponseBody response) {

        // Responses for a destroyed activity are dropped, and an empty or unreadable body ends
        // without touching the preview.
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        byte[] data = null;
        try {
            data = response.bytes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (data == null || data.length == 0) {
            return;
        }
        UMImage mImage = new UMImage(activity, data);
        mImage
                .compressFormat = Bitmap.CompressFormat.JPEG;
        mImage.isLoadImgByCompress = false;
        mImage.setTitle(activity.shareContent.shareTitle);
        mImage.compressStyle = UMImage.CompressStyle.QUALITY;
        File fShareImageFile = mImage.asFileImage();
        // The preview is replaced only while is_directShare is still true, so after the Moments
        // button it stays as it is.
        if (fShareImageFile != null && fShareImageFile.exists()
                && activity.is_directShare) {
            Glide.with(activity).load(fShareImageFile)
                    .transform(new RoundedCornerTransform(16))
                    .into(activity.shareImageView);
        }
    }
}
