/*
 * Bound service that produces a one-shot location and address for a client. A client binds, calls
 * setCallback on the service obtained from LocationBinder.getService, and then calls
 * startLocation. startLocation chooses a provider and reads the last known fix. On a worker thread
 * it reports the fix and a reverse-geocoded address list through the callback, then calls
 * stopSelf. It also registers for live updates, which onDestroy removes.
 */
package com.pribenix.taipinghuihui.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.youth.banner.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class NativeLocationService extends Service {

    public LocationManager locationManager;
    public MyLocationListener locationListener;
    /**
     * Every use is null-checked, so results produced before setCallback is called are dropped; set
     * the callback before startLocation.
     */
    public NativeLocationCallback callback;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.e("NativeLocationService onBind");
        // Each bind returns a fresh binder, but every binder writes to the same service fields. A
        // second startLocation therefore replaces the listener that onDestroy later unregisters.
        return new LocationBinder();
    }

    public class LocationBinder extends Binder {

        public NativeLocationService getService(){
            return NativeLocationService.this;
        }

        /**
         * getAddressList(null) is the shared failure signal. It fires when no enabled provider
         * matches the criteria, when there is no last known fix, or when geocoding throws
         * IOException. If neither location permission is granted, nothing is reported at all.
         */
        public void startLocation(){
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationListener = new MyLocationListener();

            //获取定位服务
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE); // 粗略精度
            criteria.setAltitudeRequired(false); // 不要求海拔信息
            criteria.setBearingRequired(false); // 不要求方位信息
            criteria.setCostAllowed(true); // 允许有花费
            criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
            // 从可用的位置提供器中，匹配以上标准的最佳提供器
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider != null) {
                LogUtils.e("NativeLocationService 定位的provider:" + provider);
                //获取GPS最近的定位信息
                if (ContextCompat.checkSelfPermission(NativeLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(NativeLocationService.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                    // Returns a cached fix without waiting for a new one, so it is null when the
                    // provider holds no cached fix.
                    final Location location = locationManager.getLastKnownLocation(provider);
                    //利用子线程获取详细地址信息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.e("NativeLocationService location-" + location);
                            if (location == null) {
                                if (callback != null) {
                                    callback.getAddressList(null);
                                }
                                return;
                            }
                            if (callback != null){
                                // On success the fix is delivered first and the address list
                                // follows after geocoding, so the client receives two calls in
                                // that order.
                                callback.getNativeLocation(location);
                            }
                            String s1 = "Longitude:" + location.getLongitude();
                            String s2 = "Latitude:" + location.getLatitude();
                            LogUtils.e("NativeLocationService getLastKnownLocation:" + s1 + "-" + s2);

                            try {
                                if (location != null){
                                    Geocoder gc = new Geocoder(NativeLocationService.this.getApplicationContext(), Locale.getDefault());
                                    // The maximum of 1 asks the geocoder for at most one address
                                    // near the coordinates.
                                    List<Address> locationList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                                    LogUtils.e("NativeLocationService getAddress addresses = " + locationList.toString());
                                    if (callback != null) {
                                        callback.getAddressList(locationList);
                                    }
                                }
                            } catch (IOException e) {
                                LogUtils.e("NativeLocationService e:" + e);
                                if (callback != null) {
                                    callback.getAddressList(null);
                                }
                                e.printStackTrace();
                            }
                            // stopSelf ends the service only once no client remains bound; while a
                            // client is bound, the service stays alive and onDestroy is deferred.
                            NativeLocationService.this.stopSelf();
                        }
                    }).start();
                    //绑定监听，有4个参数
                    //参数1，设备：有GPS_PROVIDER和NETWORK_PROVIDER两种
                    //参数2，位置信息更新周期，单位毫秒
                    //参数3，位置变化最小距离：当位置距离变化超过此值时，将更新位置信息
                    //参数4，监听

                    //3秒更新一次，或最小位移变化超过10米更新一次
                    locationManager.requestLocationUpdates(provider, 3000, 10f, locationListener);
                }
            } else {
                if (callback != null) {
                    callback.getAddressList(null);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public class MyLocationListener implements LocationListener {
        //重写的方法，只有requestLocationUpdates生效才会执行
        @Override
        public void onLocationChanged(Location location) {
            String s1 = "Longitude:" + location.getLongitude();
            String s2 = "Latitude:" + location.getLatitude();
            LogUtils.e("NativeLocationService onLocationChanged:" + s1 + "-" + s2);
            // The first live update only logs the fix and requests a stop; it is not passed to the
            // callback.
            NativeLocationService.this.stopSelf();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.e("NativeLocationService onStatusChanged - provider:" + provider + " status:" + status);
            // 位置状态发生改变
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtils.e("NativeLocationService GPS开启了");
            // provider被用户开启
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtils.e("NativeLocationService GPS关闭了");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("NativeLocationService onDestroy");
        // Both fields stay null if startLocation never ran, so the check skips removing updates
        // that were never requested.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void setCallback(NativeLocationCallback callback) {
        this.callback = callback;
    }

    /**
     * Implementations must handle calls from a background thread and an address list that can be
     * null.
     */
    public interface NativeLocationCallback{
        void getNativeLocation(Location location);
        void getAddressList(List<Address> addressList);
    }
}
