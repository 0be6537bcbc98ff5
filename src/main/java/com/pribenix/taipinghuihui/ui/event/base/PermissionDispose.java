/*
 * Wraps a host object and a listener. with, create and init build the same instance, and request
 * and requestPermission only forward to requestPermissions. requestPermissions checks the current
 * grants first and asks the system only when one is missing. It uses the Fragment or Activity
 * request API, depending on the host. The system's answer must then be passed to
 * onRequestPermissionsResult with the same request code, which rebuilds the result map and chooses
 * the callback.
 */
package com.pribenix.taipinghuihui.ui.event.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runtime-permission helper. The host (an Activity, a Fragment or a Context) asks for a set of
 * permissions under a request code; when all are held the listener's onSuccess is called, else
 * onFinal, each with the permission → grant-result map. The host forwards
 * onRequestPermissionsResult here.
 */
public class PermissionDispose {

    /**
     * onSuccess is called when every permission in the map is granted, and onFinal in all other
     * cases.
     */
    public interface OnPermissionListener {
        void onSuccess(int requestCode, Map<String, Integer> permissions);

        void onFinal(int requestCode, Map<String, Integer> permissions);
    }

    /**
     * A Fragment, Activity or other Context gives a context for the check; any other object leaves
     * every permission counted as denied.
     */
    private final Object host;
    private final OnPermissionListener listener;

    private PermissionDispose(Object host, OnPermissionListener listener) {
        this.host = host;
        this.listener = listener;
    }

    public static PermissionDispose with(Object host, OnPermissionListener listener) {
        return new PermissionDispose(host, listener);
    }

    public static PermissionDispose create(Object host, OnPermissionListener listener) {
        return new PermissionDispose(host, listener);
    }

    public static PermissionDispose init(Context context, OnPermissionListener listener) {
        return new PermissionDispose(context, listener);
    }

    public void request(int requestCode, String... permissions) {
        requestPermissions(requestCode, permissions);
    }

    public void requestPermission(int requestCode, String... permissions) {
        requestPermissions(requestCode, permissions);
    }

    public void requestPermissions(int requestCode, String... permissions) {
        Context context = context();
        Map<String, Integer> results = new LinkedHashMap<>();
        boolean allGranted = true;
        for (String p : permissions) {
            // Without a context, for example a detached Fragment or a non-Context host, each
            // permission is recorded as PERMISSION_DENIED without asking the system.
            int r = context == null ? PackageManager.PERMISSION_DENIED : ContextCompat.checkSelfPermission(context, p);
            results.put(p, r);
            // With no permissions passed, allGranted stays true, and onSuccess is called at once
            // with an empty map.
            if (r != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        if (allGranted) {
            if (listener != null) listener.onSuccess(requestCode, results);
        } else if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        } else if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        } else if (listener != null) {
            listener.onFinal(requestCode, results);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Nothing is reported when there is no listener or either array is null.
        if (listener == null || permissions == null || grantResults == null) return;
        Map<String, Integer> results = new LinkedHashMap<>();
        // An empty permissions array, for example a cancelled request, starts false here, so it
        // reports onFinal with an empty map.
        boolean allGranted = permissions.length > 0;
        // Only pairs present in both arrays are read; with 2 permissions and 1 result, only the
        // first permission is mapped.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            results.put(permissions[i], grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) allGranted = false;
        }
        if (allGranted) {
            listener.onSuccess(requestCode, results);
        } else {
            listener.onFinal(requestCode, results);
        }
    }

    private Context context() {
        // A Fragment's context comes from getContext and can be null when it is not attached.
        if (host instanceof Fragment) return ((Fragment) host).getContext();
        if (host instanceof Context) return (Context) host;
        return null;
    }
}
