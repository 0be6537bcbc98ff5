/*
 * Acts on the choice made in AplyExpActivity's photo dialog, where position 1 means camera and 2
 * means gallery. For the camera it asks for camera and storage permissions when the camera is not
 * yet allowed, and otherwise opens it. Every branch dismisses activity.dialog, which must already
 * be set.
 */
package com.pribenix.taipinghuihui.ui.mall;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import j.m0.b.callback.IntCallback;

import kr.co.namee.permissiongen.PermissionGen;

public class PhotoChoiceCallback implements IntCallback {

    public final AplyExpActivity activity;

    public PhotoChoiceCallback(AplyExpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int position) {
        if(position == 1){//调用相机
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                PermissionGen request = PermissionGen.with(activity);
                // Requests the permissions under code 234 and closes the dialog without opening
                // the camera.
                request.addRequestCode(234);
                request.permissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                request.request();
                activity.dialog.dismiss();
            } else {
                activity.dialog.dismiss();
                activity.openCamera();
            }
        }

        if(position == 2){
            // Allows up to nine images here, while uploadCallback limits a pick to the free slots
            // out of three.
            activity.takePhoto.onPickMultiple(9);
            activity.dialog.dismiss();
        }
    }
}
