/*
 * QR scanner with two modes, chosen by whether an order id arrived in the Intent. start passes an
 * order and its chosen tickets; startFromWeb passes neither. Each scan builds a new
 * ScanCardVoucherPresenter from the scanned text and the order id, then takes one of three paths.
 * With no order it calls handleQrCode, with chosen tickets it calls submitVouchers, and otherwise
 * it calls verifyVoucher. Order results return through showData, onLoadMore, onRefreshed and
 * showError. Results for any other code return through the TicketView callbacks, which open the
 * matching screen. The camera follows the activity lifecycle as in ScanCardCodeActivity.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.presenter.ScanCardVoucherPresenter;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.AlbumUtils;

import app.mvp.view.PagedDataView;
import app.mvp.view.TicketView;
import app.util.ToastUtil2;

import java.util.ArrayList;

/**
 * QR scanner for tickets and vouchers (扫一扫). Opened for an order (card-voucher screen) it scans
 * the meeting's code and uses the chosen tickets of the order there; opened from "mine" or an H5
 * page it reads any code (camera or a picture from the album) and opens what it is: a ticket, an
 * incentive redemption code, or a PC login to authorize.
 */
public class ScanCardVoucherActivity extends BaseActivity implements PagedDataView<BaseBean>, TicketView, QRCodeView.Delegate {

    /**
     * Null when opened through startFromWeb; onScanQRCodeSuccess uses that to pick the any-code
     * mode.
     */
    public String orderId;
    /**
     * May be null or empty; an order then goes through verifyVoucher instead of submitVouchers.
     */
    public ArrayList<String> selectedTickets;
    public ZXingView zxingView;
    /**
     * Null until the first successful scan and replaced on every scan, so showUsedTicket works
     * only after a scan has created it.
     */
    public ScanCardVoucherPresenter presenter;
    /**
     * Trimmed text of the latest scan, kept so showUsedTicket can send the same code to authorize.
     */
    public String scanned;

    public static void start(Activity activity, String orderId, ArrayList<String> selectedTickets) {
        Intent intent = new Intent(activity, ScanCardVoucherActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putStringArrayListExtra("selected_tickets", selectedTickets);
        activity.startActivity(intent);
    }

    public static void startFromWeb(Context context) {
        context.startActivity(new Intent(context, ScanCardVoucherActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_card_code_other);
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        orderId = getIntent().getStringExtra("order_id");
        selectedTickets = getIntent().getStringArrayListExtra("selected_tickets");
        zxingView = findViewById(R.id.zxing_card_code);
        zxingView.setDelegate(this);
        // A picked picture is decoded by the same ZXingView and arrives in onScanQRCodeSuccess
        // like a camera scan.
        findViewById(R.id.tv_scan_card_album).setOnClickListener(v -> AlbumUtils.create(new AlbumUtils.OnAlbumCallBack() {
            @Override
            public void onPhotoPath(String path) {
                showLoading();
                zxingView.decodeQRCode(path);
            }

            @Override
            public void onPhotoBitmap(Bitmap bitmap) {
            }
        }).launch());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume so scanning continues after the album or a result screen
        // closes.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        // The camera is stopped before super.onStop while the activity is hidden.
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        dismissLoading();
        if (TextUtils.isEmpty(result)) {
            ToastUtil2.showToastText("未发现二维码");
            return;
        }
        // Spotting stays off until showError or restartScan turns it back on, so one code is
        // handled once.
        zxingView.stopSpot();
        scanned = result.trim();
        // A fresh presenter per scan binds that scan's text and order; the earlier one is dropped.
        presenter = new ScanCardVoucherPresenter(this, scanned, orderId);
        showLoading();
        // Example: opened from the card-voucher screen with order "o1" and tickets ["t1", "t2"], a
        // scan calls submitVouchers(["t1", "t2"]); with no order id the code is classified by
        // handleQrCode.
        if (TextUtils.isEmpty(orderId)) {
            presenter.handleQrCode(scanned, this);
        } else if (selectedTickets != null && !selectedTickets.isEmpty()) {
            presenter.submitVouchers(selectedTickets);
        } else {
            presenter.verifyVoucher(false);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil2.showToastText("打开相机出错");
    }

    // ---- the order's tickets used at the scanned meeting ----

    @Override
    public void showData(BaseBean data) {
        // Code 200 toasts "使用成功" and closes the scanner; any other code goes to showError, so the
        // user can scan again.
        dismissLoading();
        if (data.getCode() == 200) {
            ToastUtil2.showToastText("使用成功");
            finish();
        } else {
            showError(data.getMessage());
        }
    }

    @Override
    public void onLoadMore() {
        // Ends the same way as a 200 answer in showData.
        dismissLoading();
        ToastUtil2.showToastText("使用成功");
        finish();
    }

    @Override
    public void onRefreshed() {
        // Toasts that the PC login was authorized and closes the scanner.
        dismissLoading();
        ToastUtil2.showToastText("已授权登录");
        finish();
    }

    @Override
    public void showError(String errMsg) {
        // Every error path ends here, which resumes spotting so a new code can be scanned.
        dismissLoading();
        ToastUtil2.showToastText(errMsg);
        zxingView.startSpotAndShowRect();
    }

    // ---- any code: what it is ----

    @Override
    public void finishLoading() {
        // Both this and hideLoading only hide the loading view; spotting stays stopped unless
        // restartScan or showError runs.
        dismissLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showTicket(MiscTicketBean v) {
        // Opens the incentive screen only when the answer carries the incentive; otherwise the
        // loading view stays until the presenter calls another callback.
        if (v.getMisc() != null) {
            UseExcitationActivity.start(this, v.getMisc());
        }
    }

    @Override
    public void showUsedTicket(MiscTicketBean v) {
        // Reuses the trimmed scanned text for the login authorization; this needs the presenter
        // created by the current scan.
        presenter.authorize(scanned);
    }

    @Override
    public void showExpiredTicket(MiscTicketBean v) {
        // Passes the user's incentive record (miscUser), unlike showTicket and showRefundTicket,
        // which pass misc.
        UseExcitationActivity.start(this, v.getMiscUser());
    }

    @Override
    public void showRefundTicket(MiscTicketBean v) {
        UseExcitationActivity.start(this, v.getMisc());
    }

    @Override
    public void showGiftTicket(MiscTicketBean v) {
        // A missing ticket returns without opening anything and without restarting the scan.
        if (v.getTicket() == null) {
            return;
        }
        String state = v.getTicket().getState();
        // "Inactive" or "Invalid" tickets open the result screen for the ticket's meeting; every
        // other state, including null, opens the use screen.
        if ("Inactive".equals(state) || "Invalid".equals(state)) {
            ScanCodeResultActivity.start(this, v.getTicket().getMeetingSid(), v.getTicket());
        } else {
            CardCodeUseActivity.startActivity(this, v.getTicket());
        }
    }

    @Override
    public void showTicketError(String message) {
        // Routed through showError, so ticket errors also resume spotting.
        showError(message);
    }

    @Override
    public void restartScan() {
        // Lets the presenter resume spotting without showing any message.
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
