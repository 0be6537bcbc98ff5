/*
 * Coordinates location requests: most entry points first check that a location provider is on,
 * then ask for the location permission through PermissionUtils, and on a grant bind
 * NativeLocationService. Callers wait as LocationSuccessListeners in the static listeners list.
 * Each fix the service reports is converted and stored in the application, passed to every
 * listener queued at that moment, and the list is cleared; refusals and cancelled dialogs drain
 * the list through onRefused or onRefusedForever. requestState stops a second permission request
 * while one is pending in the entry points that check it. Geocoded addresses are saved to
 * preferences and, when fromAddressAdd is set, handed to addressListListener; all state is static
 * and shared by every caller.
 */
package com.pribenix.taipinghuihui.util;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.Jni;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.pribenix.taipinghuihui.R;
import com.youth.banner.util.LogUtils;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.service.NativeLocationService;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;

import app.util.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationUtils {

    /**
     * Set to 1 before a permission request and back to -1 in each callback and in every
     * providers-off branch. While it is 1, requestLocation, requestSingleLocation,
     * requestLocationAndFlag and showRemindIfNeeded skip the request, though requestLocation and
     * showRemindIfNeeded still queue their listener so the pending grant serves it.
     */
    public static int requestState = -1;//-1 未请求，1 请求中

    /**
     * Queue of callers waiting for a fix, filled before the permission outcome is known and
     * cleared once a fix is delivered or a refusal is reported. It is an ArrayList, so a listener
     * added twice is notified twice.
     */
    public static List<LocationSuccessListener> listeners = new ArrayList<>();

    /**
     * Only requestSingleLocation sets this, and each call overwrites the previous listener. It is
     * told about refusals; on a grant the same listener is queued in listeners, which get the fix.
     */
    public static LocationSuccessListener successListener;

    /**
     * Set in onServiceConnected and set to null on disconnect; null before any binding has
     * connected.
     */
    public static NativeLocationService locationService;

    /**
     * Set by the connection callbacks. unbindLocationService does not check it.
     */
    public static boolean serviceBound = false; // 标记是否成功bind服务

    /**
     * Only called when fromAddressAdd is true at the moment the service reports addresses.
     */
    public static GetAddressListListener addressListListener;

    /**
     * Set by requestLocationAndFlag and showRemindIfNeeded and kept for every later address result
     * until one of them changes it.
     */
    public static boolean fromAddressAdd;

    public static boolean isFromAddressAdd() {
        return fromAddressAdd;
    }

    public static GetAddressListListener getAddressListListener() {
        return addressListListener;
    }

    /**
     * success gets the raw platform Location, not the converted coordinates; onRefused covers
     * denials and cancelled dialogs; onRefusedForever is used for some permanent denials.
     */
    public interface LocationSuccessListener{
        void success(Location location);

        void onRefused();

        void onRefusedForever();
    }

    /**
     * Queues the listener before checking the guard, so a caller arriving while a request is
     * pending still gets that request's outcome. Only the first caller runs the provider check and
     * the permission request.
     */
    public static void requestLocation(Context context, LocationSuccessListener locationSuccessListener){
        listeners.add(locationSuccessListener);
        if (requestState==-1){
            requestState = 1;
            if (isLocationEnabled(context)) {
                // The callback fires later, so requestState stays 1 until one of its two branches
                // runs.
                PermissionUtils
                    .permission(PermissionConstants.LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Cleared before binding, so callers arriving after the grant can
                            // start their own request; listeners already queued are served by this
                            // binding.
                            requestState = -1;
                            bindLocationService(context);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            requestState = -1;
                            // A permanent denial may show the settings reminder, at most once a
                            // week; its cancel refuses the queued listeners. Within the week every
                            // queued listener is told onRefusedForever and the queue is emptied. An
                            // ordinary denial tells every queued listener onRefused and empties the
                            // queue.
                            if(permissionsDeniedForever!=null && permissionsDeniedForever.size() > 0){
                                // 适当的时候提提醒去设置
                                if(containsAllPermissions(permissionsDeniedForever, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))){
                                    // Reached only when both fine and coarse location are denied
                                    // forever; if just one is, no branch runs and the listeners
                                    // stay queued. showLocationRemindDialog also does nothing when
                                    // remind_location is true, which leaves the listeners queued
                                    // as well.
                                    if (DateUtil.isOverAWeek(SharedPreferenceUtil.getInstance().getLong("save_location_time", 0L))) {
                                        showLocationRemindDialog(context,locationSuccessListener);
                                    } else {
                                        for (LocationSuccessListener locationListener : getListeners()) {
                                            locationListener.onRefusedForever();
                                        }
                                        getListeners().clear();
                                    }
                                }
                            }else if (getListeners() != null) {
                                for (LocationSuccessListener locationListener : getListeners()) {
                                    locationListener.onRefused();
                                }
                                getListeners().clear();
                            }
                        }
                    })
                    .request();
            } else {
                // Cleared before the dialog shows, so a call made while it is open starts a fresh
                // check.
                requestState = -1;
                new AlertDialog.Builder(context).setMessage("打开[定位服务]来允许星辰助手确定您的位置").setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opening settings leaves the listeners queued; they are served by
                        // whichever later call binds the service.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        BeidouAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }).setNegativeButton("取消", (dialogInterface, i) -> {
                    for (LocationSuccessListener locationListener : getListeners()) {
                        locationListener.onRefused();
                    }
                    getListeners().clear();
                }).show();
            }
        }
    }

    /**
     * 判断list中是否包含list2的全部元素
     * @param list
     * @param list2
     * @return
     */
    public static boolean containsAllPermissions(List<String> list, List<String> list2) {
        return containsAllItems(list,list2);
    }

    /**
     * Returns true when every element of list2 is found in list by equals; an empty list2 yields
     * true. Example: list [FINE] with list2 [FINE, COARSE] finds FINE, misses COARSE and returns
     * false.
     */
    public static boolean containsAllItems(List<String> list, List<String> list2) {
        for (int i = 0; i < list2.size(); i++) {
            if (!list.contains(list2.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same flow as requestLocation but without the requestState guard, so every call starts its
     * own permission request while still queuing its listener. A permanent denial of both
     * permissions shows the reminder only when a week has passed and otherwise reports nothing,
     * and cancelling the providers-off dialog also reports nothing, so in those cases the
     * listeners stay queued.
     */
    public static void requestLocationWithPrompt(Context context, LocationSuccessListener locationSuccessListener){
        listeners.add(locationSuccessListener);
        if (isLocationEnabled(context)) {
            PermissionUtils
                    .permission(PermissionConstants.LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            bindLocationService(context);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if(permissionsDeniedForever!=null && permissionsDeniedForever.size() > 0){
                                // 适当的时候提提醒去设置
                                if(containsAllPermissions(permissionsDeniedForever, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))){
                                    if (DateUtil.isOverAWeek(SharedPreferenceUtil.getInstance().getLong("save_location_time", 0L))) {
                                        showLocationRemindDialog(context,locationSuccessListener);
                                    }
                                }
                            }else if (getListeners() != null) {
                                for (LocationSuccessListener locationListener : getListeners()) {
                                    locationListener.onRefused();
                                }
                                getListeners().clear();
                            }
                        }
                    })
                    .request();
        } else {
            requestState = -1;
            new AlertDialog.Builder(context).setMessage("打开[定位服务]来允许星辰助手确定您的位置").setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    BeidouAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Fires the permission request and binds the service. On a grant the listener is queued in
     * listeners and gets the fix; successListener hears about refusals. The services-on check is
     * skipped here.
     */
    public static void requestSingleLocation(Context context, LocationSuccessListener locationSuccessListener){
        successListener = locationSuccessListener;
        // A call made while the guard is set only replaces successListener; its listener is never
        // queued, so it gets no fix from the pending request.
        if (requestState==-1){
            requestState = 1;
            PermissionUtils
                .permission(PermissionConstants.LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        requestState = -1;
                        // Queued only after the grant, so a denial never leaves this listener in
                        // listeners; the fix reaches it together with anything queued earlier.
                        listeners.add(locationSuccessListener);
                        bindLocationService(context);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        requestState = -1;
                        if(permissionsDeniedForever!=null && permissionsDeniedForever.size() > 0){
                            // 适当的时候提提醒去设置
                            if(containsAllPermissions(permissionsDeniedForever, Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))){
                                // Read through the field rather than the captured parameter, so
                                // the most recent caller of this method hears the refusal, even
                                // one that arrived while the request was pending.
                                if (getSuccessListener() != null) {
                                    getSuccessListener().onRefusedForever();
                                }

                                if (DateUtil.isOverAWeek(SharedPreferenceUtil.getInstance().getLong("save_location_time", 0L))) {
                                    // The reminder's cancel refuses what is queued in listeners,
                                    // which does not include this call's listener.
                                    showLocationRemindDialog(context,locationSuccessListener);
                                }
                            }
                        }else if (getSuccessListener() != null) {
                            getSuccessListener().onRefused();
                        }
                    }
                })
                .request();
        }
    }

    public static List<LocationSuccessListener> getListeners() {
        return listeners;
    }

    public static LocationSuccessListener getSuccessListener() {
        return successListener;
    }

    public static NativeLocationService getLocationService() {
        return locationService;
    }

    /**
     * 显示申请权限提示弹窗
     * @param context
     */
    public static void showPermissionRemindDialog(Context context, LocationSuccessListener locationSuccessListener) {

        SimpleDialog.Builder mBuilder = new SimpleDialog.Builder();
        mBuilder.title("打开[定位服务]允许星辰助手获取位置，为您推荐附近客户")
                .content("请前往设置，打开定位权限")
                .setHeight(161)
                .contentGravity(Gravity.CENTER)
                .btnLeftName("取消")
                .leftBtnOnClick(dialog -> {
                    if (listeners != null) {
                        for (LocationSuccessListener listener : listeners) {
                            listener.onRefused();
                        }
                        listeners.clear();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SharedPreferenceUtil.getInstance().putBooleanApply("remind_location",true);
                })
                .btnRightName("前往设置")
                .rightBtnOnClick(dialog -> {
                    PermissionUtils.launchAppDetailsSettings();
                    SharedPreferenceUtil.getInstance().putBooleanApply("remind_location",false);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .rightBtnColor(R.color.color_black);
        SimpleDialog messageDialog = new SimpleDialog(context, mBuilder);
        messageDialog.show();
    }

    /**
     * 显示定位权限申请弹窗
     */
    public static void showLocationPermissionDialog(Context context){
        showAddressPermissionDialog(context);
    }

    public static boolean setServiceBound(boolean serviceBound) {
        LocationUtils.serviceBound = serviceBound;
        return serviceBound;
    }

    public static NativeLocationService setLocationService(NativeLocationService locationService) {
        LocationUtils.locationService = locationService;
        return locationService;
    }

    public static void setAddressListListener(GetAddressListListener addressListListener) {
        LocationUtils.addressListListener = addressListListener;
    }

    /**
     * Guarded request that queues no listener, so a grant only refreshes the saved address and the
     * addressListListener callback, while listeners already queued still get the fix. Any denial,
     * temporary or permanent, shows the address reminder.
     */
    public static void requestLocationAndFlag(Context context, boolean fromAddressAdd) {
        LocationUtils.fromAddressAdd = fromAddressAdd;
        if (requestState==-1){
            requestState = 1;
            if (isLocationEnabled(context)) {
                PermissionUtils
                .permission(PermissionConstants.LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        requestState = -1;
                        bindLocationService(context);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        requestState = -1;
                        showLocationPermissionDialog(context);
                    }
                })
                .request();
            } else {
                requestState = -1;
                new AlertDialog.Builder(context).setMessage("打开[定位服务]来允许星辰助手确定您的位置").setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        BeidouAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }).setNegativeButton("取消", null).show();
            }
        }
    }

    /**
     * Each call first unbinds the previous binding, then a new connection replaces the old one in
     * serviceConnection. context must be an Activity, because both callbacks cast it to
     * run on the UI thread.
     */
    public static void bindLocationService(Context context) {
        // Unbinds through the context that made the previous bind, not the new one, so at most one
        // connection from this class stays registered.
        if (boundContext != null) {
            unbindLocationService(boundContext);
        }

        serviceConnection = new ServiceConnection() {

              @Override
              public void onServiceConnected(ComponentName name, IBinder service) {
                  LocationUtils.setServiceBound(true);
                  LogUtils.e("NativeLocationService onServiceConnected  ");
                  // The cast relies on the binder coming from NativeLocationService, which the
                  // intent below targets.
                  NativeLocationService.LocationBinder binder = (NativeLocationService.LocationBinder) service;
                  LocationUtils.setLocationService(binder.getService());
                  LocationUtils.getLocationService().setCallback(new NativeLocationService.NativeLocationCallback() {

                      @Override
                      public void getAddressList(List<Address> addressList) {

                          ((Activity) context).runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  // These stay empty when the address line lacks the markers, and
                                  // the empty strings are then what the fallback branch saves.
                                  String province = "";//截取的省
                                  String city = ""; //截取的市
                                  String district = ""; //截取的区
                                  String address = "";//截取的详细地址
                                  int nLocIndex1 = -1;
                                  int nLocIndex2 = -1;
                                  int nLocIndex3 = -1;
                                  if (addressList != null && addressList.size() > 0) {
                                      // Fallback parse of the first address line. The cuts nest: a
                                      // city cut needs "省" first, a district cut needs both.
                                      // Example: "广东省深圳市南山区科技园" becomes "广东省", "深圳市", "南山区",
                                      // "科技园". Without "省" the four stay empty. Each marker is
                                      // searched after the previous cut, so a "市" placed before
                                      // "省" is ignored.
                                      String strAddress = addressList.get(0).getAddressLine(0);
                                      if (!TextUtils.isEmpty(strAddress)) {
                                          if (strAddress.contains("省")) {
                                              nLocIndex1 = strAddress.indexOf("省");
                                              province = strAddress.substring(0, nLocIndex1 + 1);
                                              if (strAddress.indexOf("市", nLocIndex1 + 1) >= 0) {
                                                  nLocIndex2 = strAddress.indexOf("市", nLocIndex1 + 1);
                                                  city = strAddress.substring(nLocIndex1 + 1, nLocIndex2 + 1);
                                                  if (strAddress.indexOf("区", nLocIndex2 + 1) >= 0) {
                                                      nLocIndex3 = strAddress.indexOf("区", nLocIndex2 + 1);
                                                      district = strAddress.substring(nLocIndex2 + 1, nLocIndex3 + 1);
                                                      // The rest after 区 runs to the end of the line; when
                                                      // no 区 follows the city, address and district stay
                                                      // empty while province and city keep their cuts.
                                                      address = strAddress.substring(nLocIndex3 + 1, strAddress.length());
                                                  }
                                              }
                                          }
                                      }

                                      String myProvince = addressList.get(0).getAdminArea();//获取所在省
                                      String myCity = addressList.get(0).getSubAdminArea();//获取所在市
                                      String myDistrict = addressList.get(0).getLocality();//获取所在区域
                                      String getFeatureName = addressList.get(0).getFeatureName();//获取得到详细地址
                                      LogUtils.e("NativeLocationService getAddress position: = 0" + ",省:" + myProvince + ",市:" + myCity + ",区:" + myDistrict + ",详细地址:" + getFeatureName);

                                      // Structured fields are used only when all three are present
                                      // and end in 省, 市 and 区; one missing or different suffix
                                      // switches all four keys to the parsed values. Example: an
                                      // admin area of "北京市" fails the 省 test, so the parsed values
                                      // are saved, and a line without 省 saves four empty strings.
                                      if (!TextUtils.isEmpty(myProvince) && myProvince.endsWith("省")
                                              && !TextUtils.isEmpty(myCity) && myCity.endsWith("市")
                                              && !TextUtils.isEmpty(myDistrict) && myDistrict.endsWith("区")) {//如果 配置元素都有需要做保存处理

                                          //保存详细数据
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_PROVINCE, myProvince);//省
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_CITY,myCity );//市
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_DISTRICT,myDistrict);//区
                                          // The detail saved here is the feature name, whereas the
                                          // fallback saves the text after the district marker.
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_ADDRESS, getFeatureName);//详细地址
                                      } else {//未能直接获取到数据 走 手动截取分块

                                          //保存详细数据
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_PROVINCE, province);//省
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_CITY, city);//市
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_DISTRICT, district);//区
                                          SharedPreferenceUtil.getInstance().putStringApply(SharedPreferenceUtil.KEY_ADDRESS, address);//地址 去掉 省市区的详细地址，用于显示
                                      }

                                      //保存地址后，如果是添加地址时调用，则回调地址列表
                                      if (isFromAddressAdd() && LocationUtils.getAddressListListener() != null) {
                                          LocationUtils.getAddressListListener().getAddressList(addressList);
                                      }
                                  } else if (isFromAddressAdd() && LocationUtils.getAddressListListener() != null){
                                       LocationUtils.getAddressListListener().getAddressList(null); // 补地址页面回调
                                  }
                              }
                          });
                      }

                      @Override
                      public void getNativeLocation(Location location) {
                          LogUtils.e("NativeLocationService aa getNativeLocation location = " + location);

                          ((Activity) context).runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  if (location != null) {
                                      if (getListeners() != null) {
                                          // Two conversions: the raw pair goes through the
                                          // "gps2gcj" mode, and that result through "bd09ll". Each
                                          // array holds longitude at index 0 and latitude at index
                                          // 1, the same order as the arguments.
                                          double[] gcjLocation = Jni.coorEncrypt(location.getLongitude(), location.getLatitude(), "gps2gcj");//gcj02
                                          double[] xyLocation = Jni.coorEncrypt(gcjLocation[0], gcjLocation[1], "bd09ll");//百度
                                          LogUtils.e("NativeLocationService location.getLongitude() = " + location.getLongitude());
                                          LogUtils.e("NativeLocationService location.getLatitude() = " + location.getLatitude());
                                          LogUtils.e("NativeLocationService latitude = " + gcjLocation[1]);
                                          LogUtils.e("NativeLocationService longitude = " + gcjLocation[0]);
                                          LogUtils.e("NativeLocationService latitude = " + xyLocation[1]);
                                          LogUtils.e("NativeLocationService longitude = " + xyLocation[0]);

                                          //最新经纬度存入内存
                                          TaipingApplication.getInstance().setLocation(xyLocation[1]+"",xyLocation[0]+"");

                                          // Listeners receive the unconverted platform Location;
                                          // only the application copy holds the converted pair.
                                          for (LocationSuccessListener listener : getListeners()) {
                                              listener.success(location);
                                          }
                                          // Cleared after the loop, so each queued caller hears
                                          // about one fix only.
                                          getListeners().clear();
                                          LocationUtils.logLocation("latitude = " + xyLocation[1] + ",longitude = " + xyLocation[0]);
                                      }
                                  }
                              }
                          });
                      }
                  });
                  // Started only after the callback is installed above, so the results of this
                  // start find the callback in place.
                  binder.startLocation();
            }

             @Override
             public void onServiceDisconnected(ComponentName name) {
                 // serviceConnection and boundContext are kept, so the next bind still unbinds
                 // through them.
                 LocationUtils.setServiceBound(false);
                 LogUtils.e("NativeLocationService bb onServiceDisconnected name = " + name);
                 LocationUtils.setLocationService(null);
             }
        };

        Intent intent = new Intent(context, NativeLocationService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callbacks
        // arrive later, so right after this call locationService may still hold the previous
        // service or null.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Remembered so the next bindLocationService unbinds through the same context.
        boundContext = context;

    }

    /**
     * 显示申请权限提示弹窗
     * @param context
     */
    public static void showAddressPermissionDialog(Context context) {

        SimpleDialog.Builder mBuilder = new SimpleDialog.Builder();
        mBuilder.title("打开[定位服务]允许星辰助手获取位置信息，自动带入到收获地址")
                .content("请前往设置，打开定位权限")
                .setHeight(161)
                .contentGravity(Gravity.CENTER)
                .btnLeftName("取消")
                .leftBtnOnClick(dialog -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .btnRightName("前往设置")
                .rightBtnOnClick(dialog -> {
                    PermissionUtils.launchAppDetailsSettings();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .rightBtnColor(R.color.color_black);
        SimpleDialog messageDialog = new SimpleDialog(context, mBuilder);
        messageDialog.show();
    }

    /**
     *  解绑位置服务
     */
    public static void unbindLocationService(Context context) {
        // Skips the unbind when no connection was ever made. The catch
        // covers a connection the system no longer holds. serviceBound is not reset here.
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the connection from the latest bindLocationService call; it is replaced on each bind
     * and never set back to null.
     */
    public static ServiceConnection serviceConnection;

    /**
     * Context of the latest bind, an Activity as bindLocationService requires, held until the next
     * bind replaces it.
     */
    private static Context boundContext;

    /**
     * Receives the geocoder's list as it is, or null when the service reported no addresses.
     */
    public interface GetAddressListListener{
        void getAddressList(List<Address> addresses);
    }

    public static void logLocation(String message) {

    }

    /**
     * A guarded request that also sets fromAddressAdd. On a permanent denial that includes fine or
     * coarse location, the caller's listener is handed to requestLocationFor, which queues it
     * again and may show the reminder. Every listener still in the queue, including that one, is
     * then told onRefused and the queue is cleared.
     */
    public static void showRemindIfNeeded(Context mContext, boolean fromAddressAdd, LocationSuccessListener locationSuccessListener) {
        LocationUtils.fromAddressAdd = fromAddressAdd;
        listeners.add(locationSuccessListener);
        if (requestState == -1) {
            requestState = 1;
            if (isLocationEnabled(mContext)) {
                PermissionUtils
                    .permission(PermissionConstants.LOCATION)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            requestState = -1;
                            bindLocationService(mContext);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            requestState = -1;
                            if(permissionsDeniedForever!=null && permissionsDeniedForever.size() > 0){
                                List<String> locationPermission = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION);
                                boolean existLocationPermission = false; //是否存在定位权限
                                // Unlike containsAllPermissions, one of fine or coarse is enough.
                                // The break leaves only the inner loop; the outer loop keeps
                                // scanning but cannot unset the flag.
                                for (String pw : permissionsDeniedForever){
                                    for (String pwl : locationPermission){
                                        if (pw.equals(pwl)){
                                            existLocationPermission = true;
                                            break;
                                        }
                                    }
                                }
                                //存在则显示提醒
                                if (existLocationPermission){
                                    listeners.remove(locationSuccessListener);
                                    requestLocationFor(mContext,fromAddressAdd, locationSuccessListener);
                                }
                            }
                            // Not an else, so a permanent denial also refuses every listener at
                            // once, and a reminder shown just before finds an empty queue when
                            // cancelled.
                            if (getListeners() != null) {
                                for (LocationSuccessListener locationListener : getListeners()) {
                                    locationListener.onRefused();
                                }
                                getListeners().clear();
                            }
                        }
                    })
                    .request();
            } else {
                requestState = -1;
                new AlertDialog.Builder(mContext).setMessage("打开[定位服务]来允许星辰助手确定您的位置").setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        BeidouAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                }).setNegativeButton("取消", null).show();
            }
        }
    }

    /**
     * Shows the reminder unless its cancel was chosen before, and stamps save_location_time with
     * the current time so the callers' weekly check starts over. When remind_location is true
     * nothing happens and the stamp is left as it was.
     */
    public static void showLocationRemindDialog(Context context, LocationSuccessListener locationSuccessListener){
        if (!SharedPreferenceUtil.getInstance().getBoolean("remind_location", false)){//如果点击的是取消，不再提示
            showPermissionRemindDialog(context,locationSuccessListener);
            SharedPreferenceUtil.getInstance().putLongApply("save_location_time", System.currentTimeMillis());
        }
    }

    /**
     * 显示定位权限提醒弹窗
     * @param context
     */
    public static void requestLocationFor(Context context, boolean fromAddressAdd,LocationSuccessListener locationSuccessListener){
        listeners.add(locationSuccessListener);
        if (fromAddressAdd){
            showPermissionRemindDialog(context,locationSuccessListener);
        }else{
            if (!SharedPreferenceUtil.getInstance().getBoolean("remind_location", false)){//如果点击的是取消，不再提示
                showPermissionRemindDialog(context,locationSuccessListener);
            }
        }

    }

    /**
     * 检测手机定位服务是否开启
     *
     * @param context
     * @return
     */
    public static boolean isLocationEnabled(Context context) {

        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean networkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (networkProvider || gpsProvider)
            return true;
        return false;
    }
}
