/*
 * Shows a self-pickup code for one order in a dialog and polls the server until the code has been
 * used or the order has been refunded. onCreate reads the order id, shop name and merchant id from
 * the arguments. It then starts two requests. loadOrderInfo runs once and fills the validity date
 * and the first item's details. queryCheckStatus starts the polling loop. While the state is
 * ReceivePending, each reply posts message 11 to the handler, and the handler runs
 * queryCheckStatus again after 3000 ms; loadQrCode fetches the code image once. Success or
 * RefundPending sets pickFinished, stops the loop and reports to the listener. The app-status
 * listener pauses and resumes the loop, and onDestroy nulls the handler so that late replies
 * schedule nothing.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickCheckStatusBean;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickOrderBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 自提
1.进入该页面请求查询自提码状态接口，获取当前状态，根据当前状态，进行相应的展示
2.有效期和商品信息需要根据订单号进行查询

 */
public class DialogFragmentSelfPick extends BaseDialogFragment {

    /**
     * Argument keys that both newInstance and onCreate use, so each value is written and read
     * under the same key.
     */
    public static String orderIdKey="order_id";
    public static String shopNameKey="shop_name";
    public static String shopIdKey="shop_id";
    // 有效期
    public TextView validityText;
    //店铺名
    public TextView shopNameText;
    //商品图片
    public ImageView productImageView;
    //商品名
    public TextView titleText;
    // 规格
    public TextView specText;
    // 数量
    public TextView quantityText;
    //售价
    public TextView priceText;
    //原价
    public TextView originalPriceText;

    //小图标
    public YanweiTextView iconText;

    //准备提货提示
    public TextView pendingHintText;
    //提货成功提示
    public TextView successHintText;
    //提货成功说明
    public TextView successRemarkText;
    //提货时间
    public TextView checkTimeText;

    /**
     * pendingLayout belongs to the waiting view group and successLayout to the picked-up group;
     * showPendingState and showSuccessState toggle them.
     */
    public LinearLayout pendingLayout;
    public LinearLayout successLayout;

    public ImageView qrCodeImageView;

    //订单ID
    public String orderId;
    //商家名
    public String shopName;
    //商家ID
    public String merchantSid;
    //请求参数
    public Map<String, String> requestParams = new HashMap(1);

    /**
     * Registered in onCreate and unregistered in onDestroy. Returning to the foreground removes
     * any queued message 11 before posting a new one, so only one poll waits at a time. It does
     * nothing once pickFinished is set.
     */
    public Utils.OnAppStatusChangedListener appStatusListener=new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            if (handler!=null && !pickFinished){
                handler.removeMessages(11);
                handler.sendEmptyMessageDelayed(11,3000);
            }
        }

        @Override
        public void onBackground(Activity activity) {
            // Going to the background cancels only the queued poll. A request already in flight
            // can still reply and post message 11 again, from its error path or a ReceivePending
            // result.
            if (handler!=null){
                handler.removeMessages(11);
            }
        }
    };

    /**
     * Guards loadQrCode so the image is fetched once. It is reset to false on a failure, so the
     * next ReceivePending poll retries the fetch.
     */
    public boolean qrCodeLoaded=false;

    /**
     * Set by the Success and RefundPending branches, and read only by onForeground, so a finished
     * pickup is not polled again after the app resumes.
     */
    private boolean pickFinished=false;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. Message 11 is the only one it acts on, and it triggers one status
     * query.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==11){
                queryCheckStatus();
            }
        }
    };


    /**
     * 自提的回调
     */
    public interface  OnSelfResultImp{
        //自提成功
        void onSelfResultSuccess();
        //自提失败
        void onSelfResultFailed(String failedReason);
    }

    /**
     * May stay null; every call site checks it first.
     */
    public OnSelfResultImp listener;

    /**
     * The values travel in the arguments Bundle, so they are still there when the fragment is
     * recreated and onCreate reads them back.
     */
    public static DialogFragmentSelfPick newInstance(String orderId, String shopName, String shopId) {
        DialogFragmentSelfPick dialogFragment=new DialogFragmentSelfPick();
        Bundle bundle=new Bundle();
        bundle.putString(orderIdKey,orderId);
        bundle.putString(shopNameKey,shopName);
        bundle.putString(shopIdKey,shopId);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setListener(OnSelfResultImp listener) {
        this.listener = listener;
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mall_order_self_pickup;
    }

    @Override
    public void initView(View rootView) {
        // getDialog can be null, for example when the fragment is shown without a dialog, so the
        // outside-touch setting is applied only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog!=null){
            dialog.setCanceledOnTouchOutside(false);
        }

        // dismissAllowingStateLoss avoids an exception if the close tap arrives after the host has
        // saved its state.
        rootView.findViewById(R.id.fl_close).setOnClickListener(view -> {
            dismissAllowingStateLoss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        // These lookups fill the fields that showPendingState, showSuccessState and the network
        // callbacks write to.
        iconText = rootView.findViewById(R.id.itv_share_icon);
        shopNameText = rootView.findViewById(R.id.tv_shop_name);
        productImageView = rootView.findViewById(R.id.iv_icon);
        titleText = rootView.findViewById(R.id.tv_title);
        priceText = rootView.findViewById(R.id.tv_new_price);
        specText = rootView.findViewById(R.id.tv_spec_desc);
        quantityText = rootView.findViewById(R.id.tv_product_quantity);
        originalPriceText = rootView.findViewById(R.id.tv_old_price);
        pendingHintText =rootView.findViewById(R.id.tv_label_lack);
        validityText = rootView.findViewById(R.id.text_view_valid_term);
        pendingLayout = rootView.findViewById(R.id.item_view_ru_come_to_store);
        qrCodeImageView = rootView.findViewById(R.id.image_view_qr);
        successLayout = rootView.findViewById(R.id.item_view_diser_qr);
        successHintText = rootView.findViewById(R.id.tv_label_really);
        successRemarkText = rootView.findViewById(R.id.text_view_ru_come_response);
        checkTimeText = rootView.findViewById(R.id.item_check_time);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, no request is sent and orderId, shopName and merchantSid stay null,
        // but the app-status listener is still registered.
        Bundle intent = getArguments();
        if (intent!=null) {
            this.orderId= intent.getString(orderIdKey);
            this.shopName=intent.getString(shopNameKey);
            this.merchantSid=intent.getString(shopIdKey);

            // Holds only orderId and is reused as the JSON body by both queryCheckStatus and
            // loadOrderInfo.
            requestParams.put("orderId", this.orderId);

            loadOrderInfo();

            queryCheckStatus();
        }
        AppUtils.registerAppStatusChangedListener(appStatusListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued polls and nulling the handler makes every later callback's handler !=
        // null check fail, so nothing is scheduled after destroy.
        if (handler!=null){
            handler.removeMessages(11);
            handler=null;
        }
        AppUtils.unregisterAppStatusChangedListener(appStatusListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //根据状态查询自提码
    public final void queryCheckStatus() {
        // A failed request is retried after 3000 ms, so network errors keep the loop alive as long
        // as the handler exists.
        HttpUtil.getInstance().createMallApi().checkSelfPickState(HttpUtil.toJsonBody(requestParams))
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<SelfPickCheckStatusBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (handler!=null){
                            handler.sendEmptyMessageDelayed(11,3000);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<SelfPickCheckStatusBean> bean) {
                        // A non-200 code shows the waiting views, toasts the server message and
                        // reports failure. It posts no new poll, so the loop stops. A null data
                        // object or an empty state also ends the loop without changing any view.
                        if (bean.getCode() == 200) {
                            if(bean.getData() != null && !TextUtils.isEmpty(bean.getData().getCheckState())){
                                switch (bean.getData().getCheckState()){
                                    // The server confirmed the pickup. The loop stops, the check
                                    // time is shown and the view switches from the waiting group
                                    // to the success group before the listener is told.
                                    case "Success":        //提货成功
                                        pickFinished=true;
                                        if (handler!=null) {
                                            handler.removeMessages(11);
                                        }
                                        checkTimeText.setText("核销时间：" + bean.getData().getCheckTime());
                                        showPendingState(false);
                                        showSuccessState(true);
                                        if (listener!=null){
                                            listener.onSelfResultSuccess();
                                        }
                                        break;
                                    // The order is being refunded. The loop stops and the listener
                                    // gets an empty reason, but the visible views are left as they
                                    // were.
                                    case "RefundPending":  //退款取消掉
                                        pickFinished=true;
                                        if (handler!=null){
                                            handler.removeMessages(11);
                                        }
                                        if (listener!=null){
                                            listener.onSelfResultFailed("");
                                        }
                                        break;
                                    // Still waiting for pickup, so the next query is posted. For
                                    // example, replies at 0 s, 3 s and 6 s each post one more
                                    // query until the state changes. loadQrCode returns at once
                                    // after the first successful load.
                                    case "ReceivePending": //准备自提
                                        if (handler!=null){
                                            handler.sendEmptyMessageDelayed(11,3000);
                                        }
                                        loadQrCode();
                                        showPendingState(true);
                                        showSuccessState(false);
                                        break;
                                    // An unrecognised state shows the waiting views but posts no
                                    // new query, so polling stops here.
                                    default:
                                        showPendingState(true);
                                        showSuccessState(false);
                                        break;
                                }
                            }

                        } else {
                            showPendingState(true);
                            showSuccessState(false);
                            ToastUtil2.showToastText(bean.getMessage());
                            if (listener!=null){
                                listener.onSelfResultFailed(bean.getMessage());
                            }
                        }
                    }

                });
    }

    //展示自提码页面
    public final void showPendingState(boolean pendingState){
        // Shows or hides the four waiting views together. Callers always pair it with
        // showSuccessState given the opposite value.
        if (pendingState){
            pendingHintText.setVisibility(View.VISIBLE);
            validityText.setVisibility(View.VISIBLE);
            pendingLayout.setVisibility(View.VISIBLE);
            qrCodeImageView.setVisibility(View.VISIBLE);
        } else {
            pendingHintText.setVisibility(View.GONE);
            validityText.setVisibility(View.GONE);
            pendingLayout.setVisibility(View.GONE);
            qrCodeImageView.setVisibility(View.GONE);
        }
    }

    //展示提货成功页面
    public final void showSuccessState(boolean twoState){
        // Shows or hides the four success views together, including the check time set in the
        // Success branch.
        if (twoState){
            successLayout.setVisibility(View.VISIBLE);
            successHintText.setVisibility(View.VISIBLE);
            successRemarkText.setVisibility(View.VISIBLE);
            checkTimeText.setVisibility(View.VISIBLE);
        } else {
            successLayout.setVisibility(View.GONE);
            successHintText.setVisibility(View.GONE);
            successRemarkText.setVisibility(View.GONE);
            checkTimeText.setVisibility(View.GONE);
        }
    }


    //加载自提码
    public final void loadQrCode() {
        // A load that already succeeded is not repeated.
        if (qrCodeLoaded){
            return;
        }
        // Unlike the other two requests, this map is passed to the API as it is rather than
        // converted with toJsonBody.
        Map<String,String> params= new HashMap(3);
        params.put("orderId", orderId);
        params.put("shopName", shopName);
        params.put("merchantSid", merchantSid);
        HttpUtil.getInstance().createMallApi().createSelfPickShareImage(params)
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        qrCodeLoaded=false;
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The flag is set before the body is read, and the IOException path
                            // sets it back to false so a later poll can try again.
                            qrCodeLoaded=true;
                            byte[] bytes = responseBody.bytes();
                            Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
                            qrCodeImageView.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                            qrCodeLoaded=false;
                        }
                    }
                });
    }


    // 加载自提页面数据
    public final void loadOrderInfo(){
        // Runs once from onCreate. Its error path only logs, so a failure leaves the validity and
        // item views empty.
        HttpUtil.getInstance().createMallApi().getSelfPickInfo(HttpUtil.toJsonBody(requestParams))
                .compose(RxUtils.defaultTransformer())
                .subscribe(new ToastErrorObserver<ResponseBean<SelfPickOrderBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<SelfPickOrderBean> bean) {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // The validity date is set before the item list is checked, so it
                            // appears even when the order returns no items.
                            validityText.setText("有效期至 " + bean.getData().getCheckEndTime());
                            if(bean.getData().getSpus() == null || bean.getData().getSpus().size() <= 0){
                                return;
                            }
                            // Only the first item is shown. For example, an order with three items
                            // displays just the first.
                            SpusBean spu = bean.getData().getSpus().get(0);
                            shopNameText.setText(shopName);
                            iconText.setText("\ue693");
                            titleText.setText(spu.getTitle());
                            // Both prices are prefixed with the symbol from Util.getPriceSymbol().
                            priceText.setText(Util.getPriceSymbol() + spu.getUnitPrice());
                            originalPriceText.setText(Util.getPriceSymbol() + spu.getRegularPrice());
                            specText.setText("规格：" + spu.getName());
                            // For example, a quantity of 2 is shown as "X2".
                            quantityText.setText("X" + spu.getNumber());
                            GlideHelper.loadThumbnail360(getActivity(), spu.getImagePath(), productImageView);
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }
}
