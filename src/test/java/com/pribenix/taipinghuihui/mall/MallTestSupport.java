package com.pribenix.taipinghuihui.mall;

import static com.pribenix.taipinghuihui.AppLauncher.await;

import android.view.View;

import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.ui.mall.order.OrderFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.Util;


/** Shared steps of the mall tests: wait for the app's background calls, log in, place an order. */
final class MallTestSupport {

    private MallTestSupport() {
    }

    /** Logs in by password through the app's own call and keeps the session as LoginActivity does. */
    static void login(String mobile, String password) {
        NewMallLoginBean bean = HttpUtil.getInstance().getServiceApi()
                .loginWithMobile(HttpUtil.jsonRequestBody("{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}"))
                .blockingFirst();
        Util.saveLoginData(bean);
    }

    /** Adds the user's default delivery address (Beijing Chaoyang, area 110105) through the address screen's call. */
    static void addAddress(String name, String phone, String address) {
        HttpUtil.getInstance().getServiceApi().addAddress(HttpUtil.jsonRequestBody("{\"name\":\"" + name + "\",\"phone\":\"" + phone + "\","
                + "\"areaSid\":\"110105\",\"areaName\":\"Beijing Chaoyang\",\"address\":\"" + address + "\",\"addressDefault\":true}")).blockingFirst();
    }

    /** Places an order through the app's order call, with the body the confirm-order screen submits. */
    static String placeOrder(String spuSid, String skuSid, int number) {
        String json = "{\"orders\":[{\"name\":\"Li Lei\",\"phone\":\"13912345678\",\"areaSid\":\"110105\",\"address\":\"Road 1\","
                + "\"spus\":[{\"spuSid\":\"" + spuSid + "\",\"skuSid\":\"" + skuSid + "\",\"number\":" + number + "}]}]}";
        return HttpUtil.getInstance().createMallApi().acceptOrder(HttpUtil.jsonRequestBody(json)).blockingFirst().getData().getOrderId();
    }

    /** Pays an order from the wallet through the pay screen's two calls, with the SMS code the stand-in sent. */
    static void payByWallet(String orderId, String mobile) {
        com.pribenix.taipinghuihui.ui.minenew.wallet.bean.ApplyRechargeBean pay = HttpUtil.getInstance().getServiceApi()
                .walletPay(HttpUtil.jsonRequestBody("{\"orderId\":\"" + orderId + "\",\"type\":\"2\",\"coin\":\"0\"}")).blockingFirst().getData();
        HttpUtil.getInstance().getMainApi().confirmOrderRefund(HttpUtil.jsonRequestBody("{\"paymentId\":\"" + pay.paymentId + "\",\"tradeNo\":\""
                + pay.tradeNo + "\",\"verificationCode\":\"" + server.BackendServer.lastSmsCode(mobile) + "\",\"coin\":\"0\"}")).blockingFirst();
    }

    /** Lays an order list out full height and answers its last row whose view of this id shows, or null. */
    static View rowShowing(OrderFragment list, int id) {
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 10000);
        View row = null;
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View b = list.recyclerView.getChildAt(i).findViewById(id);
            if (b != null && b.getVisibility() == View.VISIBLE) row = list.recyclerView.getChildAt(i);
        }
        return row;
    }
}
