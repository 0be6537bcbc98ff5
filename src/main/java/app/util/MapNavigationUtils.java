package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 地图导航工具类 默认高德和百度
 */
public class MapNavigationUtils {

    /**
     * 判断是否已安装地图
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package; true only on an exact package name match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开百度地图
     *
     * @param context
     * @param lat
     * @param lon
     */
    public static void openBaiduMap(Context context, String lat, String lon, String address) {//百度地图的包名
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {//传入指定应用包名
            try {
                // The address is percent-encoded so that its characters do not change how the
                // URI is parsed.
                Intent intent = Intent.getIntent(
                        "intent://map/direction?destination=" +
                                "latlng:" + lat + "," + lon + "|name:" + Uri.encode(address) +        // 终点
                                "&mode=driving&" +          // 模式
                                "region=" +
                                "&src=#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                context.startActivity(intent); // 启动调用
            } catch (URISyntaxException e) {
                // On a URI syntax error nothing is launched and a short message is shown.
                e.getMessage();
                Toast.makeText(context, "无法打开百度地图", Toast.LENGTH_SHORT).show();
            }
        } else {// 未安装
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开高德地图
     *
     * @param context
     * @param lat
     * @param lon
     */
    public static void openAmap(Context context, String lat, String lon, String address) {
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "&poiname=" + Uri.encode(address) + "&lat=" + lat + "&lon=" + lon + "&dev=" + 0);
                context.startActivity(intent); // 启动调用
            } catch (URISyntaxException e) {
                e.getMessage();
            }
        } else {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param lat    维度
     * @param lon    经度
     * @param type   类型 1->高德 2->百度
     * @param adress 地址名字  地图标点名字
     */
    public static void openMapApp(Context context, String lat, String lon, String adress, int type) {

        // Type 1 shifts the coordinates by the 0.0065/0.0060 offsets and trig terms before opening
        // Amap; type 2 passes them to Baidu unchanged. Non-numeric lat or lon throws
        // NumberFormatException.
        if (type == 1) {
            // 先换算坐标，再交给高德地图
            double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
            double x = Double.valueOf(lon) - 0.0065;
            double y = Double.valueOf(lat) - 0.0060;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
            String bd_long = z * Math.cos(theta) + "";
            String bd_lat = z * Math.sin(theta) + "";
            openAmap(context, bd_lat, bd_long, adress);
        } else if (type == 2) {
            openBaiduMap(context, lat, lon, adress);
        } else {
            Toast.makeText(context, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
        }
    }
}
