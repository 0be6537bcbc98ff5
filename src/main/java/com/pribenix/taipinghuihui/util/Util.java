/*
 * Static helpers for an Android shopping app, covering the login session, device network address,
 * goods list display flags, url splitting, and context and dp checks. The session state is split
 * between TaipingApplication.instance (sid, token, flags) and SharedPreferenceUtil keys.
 * saveLoginData and saveUserInfo write those keys and the getters below read them back, so key
 * spellings such as "user_avator" must match on both sides. logout and logoutUser run the same
 * teardown: push alias and tag removal, IM logout, clearing local session fields, and analytics
 * cache cleanup. ensureLoggedIn runs that teardown before opening the login screen.
 */
package com.pribenix.taipinghuihui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.analysys.AnalysysAgent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.loginnew.LoginActivity;
import com.pribenix.taipinghuihui.util.http.SystemPresenter;

import app.model.EventPoster;
import app.util.EventTracker;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class Util {
    public static Uri getResourceUri(Context context, int id) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + id);
    }

    /**
     * Mobile data is checked before Wi-Fi. On mobile it scans the interfaces for the first
     * non-loopback IPv4 address. On Wi-Fi it converts the integer address that WifiManager
     * reports. Returns null when neither network is connected.
     */
    public static String getNetworkAddress(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            return getLocalIpv4Address();
        } else if (wifiInfo != null && wifiInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            return intToIpString(wifiManager.getConnectionInfo().getIpAddress());
        }
        return null;
    }

    /**
     * Falls back to the stored "user_name" when no nickname is saved. Both reads default to "", so
     * the result is "" when nothing has been stored.
     */
    public static String getUserDisplayName() {
        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        if (TextUtils.isEmpty(nickName)) {
            return SharedPreferenceUtil.getInstance().getString("user_name", "");
        } else {
            return nickName;
        }
    }

    /**
     * Written by saveUserInfo and saveLoginData. Both skip the write when the mobile value is
     * empty, so an earlier number survives.
     */
    public static String getUserPhone() {
        return SharedPreferenceUtil.getInstance().getString("user_phone", "");
    }

    public static String getAppName() {
        return TaipingApplication.getAppContext().getString(R.string.app_name);
    }

    /**
     * Reads the key under the same "user_avator" spelling that saveUserInfo and saveLoginData use
     * to write it.
     */
    public static String getUserAvatar() {
        return SharedPreferenceUtil.getInstance().getString("user_avator", "");
    }

    public static String getDefaultText() {
        return TaipingApplication.getAppContext().getString(R.string.unkonwn_name);
    }

    /** The currency sign put before prices. */
    public static String getPriceSymbol() {
        return "¥";
    }

    /**
     * The int holds the first octet in its lowest byte. The & 0xFF masks also keep the top byte
     * non-negative when the int is negative. Example: 0x0101A8C0 gives 192.168.1.1.
     */
    public static String intToIpString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public static void logout() {
        // The sid is read here, before it is cleared further down, so the push alias is removed
        // for the session that is ending.
        String sid = TaipingApplication.instance.getUserSid();
        PushAgent.getInstance(TaipingApplication.getAppContext()).deleteAlias(sid, "TaiPingHuiHui", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                String log = "deleteAlias :" + b + s;
            }
        });
        // The push tag to drop depends on the stored "user_identify": "0" selects "OnlyEmp" and
        // any other value, including a missing one, selects "NotEmp".
        String umAt = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ? "OnlyEmp" : "NotEmp";
        PushAgent.getInstance(TaipingApplication.getAppContext()).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                String log = "deleteTags :" + isSuccess + result;
            }
        }, umAt);

        // IM logout is attempted only when the IM SDK reports a logged-in state. A failure is
        // shown to the user as a long toast.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(final Object data) {
                    // 登出成功后的回调
                }

                @Override
                public void onError(final String module, final int errCode, final String errMsg) {
                    ToastUtil.toastLongMessage("logout fail: " + errCode + "=" + errMsg);
                }
            });
        }
        // Local session fields are cleared right away without waiting for the asynchronous push
        // and IM callbacks. Profile keys such as "user_name" and "user_phone" stay stored.
        TaipingApplication.instance.setUserSid("");
        SharedPreferenceUtil.getInstance().putString("user_chat_sig", "");
        SharedPreferenceUtil.getInstance().putString("work_number", "");
        SharedPreferenceUtil.getInstance().putLong("dailyGrowthValue", 0L);
        TaipingApplication.instance.setGestureLocked(false);
        TaipingApplication.instance.setInspireDialogShown(false);
        TaipingApplication.instance.onNotificationFlagChanged(false);
        TaipingApplication.getInstance().onNotificationFlagChanged(false);
        TaipingApplication.instance.setToken("");

        CustomerUtil.getInstance().closeService();
        CustomerUtil.getInstance().loadUserInfo();
        AnalysysAgent.cleanDBCache();
    }

    /**
     * Performs the same steps in the same order as logout, so a change to either teardown has to
     * be made in both.
     */
    public static void logoutUser() {
        String sid = TaipingApplication.instance.getUserSid();
        PushAgent.getInstance(TaipingApplication.getAppContext()).deleteAlias(sid, "TaiPingHuiHui", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                String log = "deleteAlias :" + b + s;
            }
        });
        String umAt = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ? "OnlyEmp" : "NotEmp";
        PushAgent.getInstance(TaipingApplication.getAppContext()).getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                String log = "deleteTags :" + isSuccess + result;
            }
        }, umAt);

        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(final Object data) {
                    // 登出成功后的回调
                }

                @Override
                public void onError(final String module, final int errCode, final String errMsg) {
                    ToastUtil.toastLongMessage("logout fail: " + errCode + "=" + errMsg);
                }
            });
        }
        TaipingApplication.instance.setUserSid("");
        SharedPreferenceUtil.getInstance().putString("user_chat_sig", "");
        SharedPreferenceUtil.getInstance().putString("work_number", "");
        SharedPreferenceUtil.getInstance().putLong("dailyGrowthValue", 0L);
        TaipingApplication.instance.setGestureLocked(false);
        TaipingApplication.instance.setInspireDialogShown(false);
        TaipingApplication.instance.onNotificationFlagChanged(false);
        TaipingApplication.getInstance().onNotificationFlagChanged(false);
        TaipingApplication.instance.setToken("");
        CustomerUtil.getInstance().closeService();
        CustomerUtil.getInstance().loadUserInfo();
        AnalysysAgent.cleanDBCache();
    }

    /**
     * Each profile field is written only when it is non-empty, so blank server values never erase
     * earlier stored values.
     */
    public static void saveUserInfo(UserSimpleBean userInfo) {
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            SharedPreferenceUtil.getInstance().putString("user_avator", userInfo.getAvatar());
        }
        if (!TextUtils.isEmpty(userInfo.getName())) {
            SharedPreferenceUtil.getInstance().putString("user_name", userInfo.getName());
        }
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            SharedPreferenceUtil.getInstance().putString("user_nick_name", userInfo.getNickname());
        }
        if (!TextUtils.isEmpty(userInfo.getUserCardTitle())) {
            SharedPreferenceUtil.getInstance().putString("user_card_title", userInfo.getUserCardTitle());
        }
        if (!TextUtils.isEmpty(userInfo.getMergeName())) {
            SharedPreferenceUtil.getInstance().putString("user_merge_name", userInfo.getMergeName());
        }
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            SharedPreferenceUtil.getInstance().putString("user_phone", userInfo.getMobile());
        }
        if (!TextUtils.isEmpty(userInfo.getCommissionType())) {
            SharedPreferenceUtil.getInstance().putString("pusher_type", userInfo.getCommissionType());
        }
        // Stays "2" unless the employee type is one of the five recognised names, in which case it
        // becomes "1". It is then passed to EventTracker.
        String userType = "2";
        if (!TextUtils.isEmpty(userInfo.getEmployeeType())) {
            // Maps the names to stored codes: OA 2, Inner 0, Outer 1, Pribenix 3, Unified 4. Any
            // other name, or an empty one, stores -1.
            switch (userInfo.getEmployeeType()) {
                case "OA":
                    SharedPreferenceUtil.getInstance().putInt("employee_type", 2);
                    userType = "1";
                    break;
                case "Inner":
                    SharedPreferenceUtil.getInstance().putInt("employee_type", 0);
                    userType = "1";
                    break;
                case "Outer":
                    SharedPreferenceUtil.getInstance().putInt("employee_type", 1);
                    userType = "1";
                    break;
                case "Pribenix":
                    SharedPreferenceUtil.getInstance().putInt("employee_type", 3);
                    userType = "1";
                    break;
                case "Unified":
                    SharedPreferenceUtil.getInstance().putInt("employee_type", 4);
                    userType = "1";
                    break;
                default:
                    SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
                    break;
            }
        } else {
            SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
        }
        EventTracker.setUserType(userType);

        EventPoster.postClear();
    }

    /**
     * When the bean or its data is null, nothing is stored, but reportStatistics still runs at the
     * end.
     */
    public static void saveLoginData(NewMallLoginBean loginBean) {
        if (loginBean != null && loginBean.getData() != null) {
            TaipingApplication.instance.setUserSid(loginBean.getData().getUserSid());
            TaipingApplication.instance.setToken(loginBean.getData().getToken());
            SharedPreferenceUtil.getInstance().putString("taiping_token", loginBean.getData().getTaipingToken());
            if (loginBean.getData().getMobile() != null && !"".equals(loginBean.getData().getMobile())) {
                SharedPreferenceUtil.getInstance().putString("user_phone", loginBean.getData().getMobile());
            }
            // Unlike the phone, the avatar and names are written even when null or empty,
            // replacing any earlier values.
            SharedPreferenceUtil.getInstance().putString("user_avator", loginBean.getData().getAvatarUrl());
            // Joins nickname and name with an underscore, so nickname "nick" and name "full" give
            // "nick_full".
            SharedPreferenceUtil.getInstance().putString("user_splite_name", loginBean.getData().getNickname() + "_" + loginBean.getData().getName());
            SharedPreferenceUtil.getInstance().putString("user_nick_name", loginBean.getData().getNickname());
            SharedPreferenceUtil.getInstance().putString("user_name", loginBean.getData().getName());
            GestureManager.getInstance().setGestureTime(0L);
            if (loginBean.getData().employeeType != null) {
                // Unlike saveUserInfo, this switch has no default. A name outside the list (other
                // than "Unknown") leaves whatever employee_type was stored before, and the
                // read-back below then uses that older value.
                switch (loginBean.getData().employeeType) {
                    case "OA":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 2);
                        break;
                    case "Inner":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 0);
                        break;
                    case "Outer":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 1);
                        break;
                    case "Pribenix":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 3);
                        break;
                    case "Unified":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", 4);
                        break;
                    case "Unknown":
                        SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
                        break;
                }
            } else {
                SharedPreferenceUtil.getInstance().putInt("employee_type", -1);
            }
            // Reads the code back from storage so that the agent mark and the event user type
            // below both follow the stored value.
            int employeeType = SharedPreferenceUtil.getInstance().getInt("employee_type", -1);
            // -1 (none or unknown) and 2 (OA) are the only values that clear the agent mark.
            // Inner, Outer, Pribenix and Unified mark the user as an agent.
            if (employeeType == -1 || employeeType == 2) {
                TaipingApplication.instance.markAgent(false);
            } else {
                TaipingApplication.instance.markAgent(true);
            }
            // The user identity is 1 when the labels include "Employee" and 0 otherwise.
            if (loginBean.getData().getLabels().contains("Employee")) {
                TaipingApplication.instance.setUserIdentity(1);
            } else {
                TaipingApplication.instance.setUserIdentity(0);
            }
            // Any stored code other than -1, including OA's 2, counts as user type "1" here, even
            // though OA does not set the agent mark.
            if (employeeType != -1) {
                EventTracker.setUserType("1");
            } else {
                EventTracker.setUserType("2");
            }
        }
        SystemPresenter.reportStatistics();
    }

    public static void resetGoodsItemTypes(List<GoodsBean> goods) {
    }

    /**
     * An itemType of 0 leaves the list untouched. Any other value is applied to every good.
     */
    public static void applyGoodsItemTypeAll(int itemType, List<GoodsBean> goods, boolean resetMarker) {
        if (itemType != 0) {
            for (GoodsBean good : goods) {
                good.setItemType(itemType);
            }
        }
    }

    /**
     * With a non-zero itemType, every good gets that type.
     */
    public static void applyGoodsItemType(int itemType, List<GoodsBean> goods) {
        if (itemType != 0) {
            // 每隔一个商品显示右侧标记
            boolean first = true;
            for (GoodsBean good : goods) {
                good.setItemType(itemType);
                // The flag is set only on the first, third, fifth and later odd-position goods.
                // Goods in between keep their existing isShowRight value rather than being set to
                // false. For four goods, positions one and three get true.
                if (first) {
                    first = false;
                    good.isShowRight = true;
                } else {
                    first = true;
                }
            }
            return;
        }
        // Reached only when itemType is 0.
        resetGoodsItemTypes(goods);
    }

    /**
     * 获取本机IPv4地址
     */
    public static String getLocalIpv4Address() {
        // Returns the first non-loopback IPv4 address in interface enumeration order. IPv6
        // addresses are skipped.
        try {
            for (Iterator<NetworkInterface> niList = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); niList.hasNext(); ) {
                NetworkInterface intf = niList.next();
                for (Iterator<InetAddress> iaList = Collections.list(intf.getInetAddresses()).iterator(); iaList.hasNext(); ) {
                    InetAddress inetAddress = iaList.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(hostAddress);
                        if (isIPv4) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface has a non-loopback IPv4 address, or when enumeration throws
        // SocketException.
        return null;
    }

    /**
     * @param content 匹配内容
     * @param first   前标识
     * @param last    后标识
     * @return 前段、两标识之间的内容、后段；找不到标识时为空列表
     */
    public static ArrayList<String> splitBetween(String content, String first, String last) {
        ArrayList<String> arrayList = new ArrayList<>();
        int index_a = content.indexOf(first);
        // The search for last starts just past first, so a copy of last inside first is not
        // matched.
        int index_b = content.indexOf(last, index_a + first.length());
        if (index_a < 0) {
            return arrayList;
        }
        if (index_b < 0) {
            return arrayList;
        }
        // Either marker missing yields an empty list rather than partial results, so callers must
        // check the size before indexing the three parts.
        // The front part also takes the one character after first, the "=" of redirect_uri in the
        // share urls, and the middle part starts after it.
        arrayList.add(content.substring(0, index_a + first.length() + 1));
        // Needs at least one character between first and last, because this substring skips that
        // character. When last directly follows first, the inner substring is one character
        // shorter than first and the call throws StringIndexOutOfBoundsException. Example: content
        // "a?redirect_uri=X&b", first "redirect_uri", last "&" gives "a?redirect_uri=", "X" and
        // "&b".
        arrayList.add(content.substring(index_a + 1, index_b).substring(first.length()));
        arrayList.add(content.substring(index_b, content.length()));
        return arrayList;
    }

    /**
     * Null returns false. An activity that is finishing, or destroyed where that can be checked,
     * returns false. Any other context returns true.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;

        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed exists only from API 17, so older devices are checked with
            // isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return false;
                }
            } else {
                if (((Activity) context).isFinishing()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results half up. For example, 10dp at
        // density 2.75 is 27.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * When there is no login, clears the session through logout and opens LoginActivity. CLEAR_TOP
     * with SINGLE_TOP reuses an existing login screen in the task instead of stacking a new one.
     */
    public static boolean ensureLoggedIn(Context context) {
        if (!TaipingApplication.getInstance().hasLogin()) {
            logout();
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
        // Re-reads the login state after any redirect, so callers should continue their action
        // only on true.
        return TaipingApplication.getInstance().hasLogin();
    }
}
