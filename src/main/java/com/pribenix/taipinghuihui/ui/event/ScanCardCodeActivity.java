/*
 * Meeting check-in scanner. The ZXingView camera follows the activity lifecycle: it starts in
 * onResume, stops in onStop and is released in onDestroy. A code decoded from the camera or from
 * an album picture arrives in onScanQRCodeSuccess. That method stops spotting and hands the
 * trimmed text to ScanCardCodePresenter as a short link. The presenter answers through showData,
 * which accepts only a ticket for this session's meeting before opening CardCodeUseActivity. Every
 * failure goes through showError, which resumes spotting so another code can be tried.
 */
package com.pribenix.taipinghuihui.ui.event;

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
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.presenter.ScanCardCodePresenter;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.AlbumUtils;

import app.mvp.view.PagedDataView;
import app.util.ToastUtil2;

/**
 * Meeting check-in scanner (会议核销): scans a ticket's QR code (camera, or a picture from the
 * album), resolves its short link to the ticket and, when the ticket belongs to this session's
 * meeting, opens it for use.
 */
public class ScanCardCodeActivity extends BaseActivity implements PagedDataView<ResponseBean<ActivateCardBean>>, QRCodeView.Delegate {

    /**
     * When this is empty, showData accepts a ticket for any meeting.
     */
    public String meetingSid;
    public ZXingView zxingView;
    public ScanCardCodePresenter presenter;

    public static void start(Context context, String meetingSid) {
        Intent intent = new Intent(context, ScanCardCodeActivity.class);
        intent.putExtra("meeting_sid", meetingSid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_card_code_other);
        ((TextView) findViewById(R.id.tv_title)).setText("扫码核销");
        meetingSid = getIntent().getStringExtra("meeting_sid");
        // Built without a short link; each scan sets one through setShortUrl before
        // resolveShortUrl runs.
        presenter = new ScanCardCodePresenter(this, null);
        zxingView = findViewById(R.id.zxing_card_code);
        zxingView.setDelegate(this);
        // A picked picture is decoded by the same ZXingView, so its result also ends in
        // onScanQRCodeSuccess, which dismisses the loading view shown here.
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
        // Restarting here brings the camera and spotting back after the album picker or a later
        // screen has covered this one.
        zxingView.startCamera();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        // The camera is stopped before super.onStop, so it is not left running while the activity
        // is hidden.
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
        // An empty result, such as a picture with no code in it, is only toasted, and the
        // presenter is not called.
        if (TextUtils.isEmpty(result)) {
            ToastUtil2.showToastText("未发现二维码");
            return;
        }
        // Spotting stops while the link resolves, so the same code is not decoded and sent again
        // during the request.
        zxingView.stopSpot();
        showLoading();
        presenter.setShortUrl(result.trim());
        presenter.resolveShortUrl(false);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil2.showToastText("打开相机出错");
    }

    @Override
    public void showData(ResponseBean<ActivateCardBean> bean) {
        dismissLoading();
        // A non-200 code or a missing ticket goes to showError, which toasts the message and
        // resumes spotting.
        if (bean.getCode() != 200 || bean.getData() == null) {
            showError(bean.getMessage());
            return;
        }
        ActivateCardBean card = bean.getData();
        // Example: the session meeting "m1" and a ticket of "m2" are rejected; a ticket with no
        // meeting sid is also rejected when the session has one, because equals(null) is false.
        if (!TextUtils.isEmpty(meetingSid) && !meetingSid.equals(card.getMeetingSid())) {
            showError("非本场会议门票");
            return;
        }
        // After success spotting stays stopped; onStop turns the camera off once the use screen
        // covers this one.
        CardCodeUseActivity.startActivity(this, card);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefreshed() {
    }

    /**
     * Shared by both the meeting check in showData and the bad-answer path; restarting spotting is
     * what lets the user scan again without leaving.
     */
    @Override
    public void showError(String errMsg) {
        dismissLoading();
        ToastUtil2.showToastText(errMsg);
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener retryListener) {
    }
}
