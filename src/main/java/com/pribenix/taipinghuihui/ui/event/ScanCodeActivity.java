/*
 * Scans QR codes from the live camera or from an album photo, cleans the decoded text into a code
 * for ScanCodePresenter, and routes the user according to the type in the response. Decode results
 * from both sources arrive in onScanQRCodeSuccess through the QRCodeView.Delegate, and the
 * presenter answers through onLoaded. onLoaded opens the excitation use screen, a ticket result or
 * use screen, a login confirmation dialog, or an agent authorization call. restartScan and
 * onDestroy share the handler: restartScan starts the camera and posts a delayed start of
 * spotting, while onDestroy clears pending posts and nulls the handler so later restarts do
 * nothing. Login and agent authorization call the main API directly and keep the loading dialog up
 * until a response or error arrives.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.presenter.ScanCodePresenter;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.util.AlbumUtils;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.excitation.view.InspireLoadView;
import app.util.LogUtils2;
import app.util.ToastUtil2;

public class ScanCodeActivity extends BaseActivity implements InspireLoadView<ResponseBean<MiscTicketBean>>, QRCodeView.Delegate {

    /**
     * Created lazily by showLoading and reused by presenter loads, album decoding and both direct
     * API calls.
     */
    public LoadingDialog loadingDialog;

    public ZXingView zxingView;

    public YanweiTextView backButton;
    public YanweiTextView albumButton;

    /**
     * Posts the delayed spot start; being null after onDestroy is what makes restartScan a no-op.
     */
    public Handler handler;

    public ScanCodePresenter presenter;
    /**
     * Raw decoded text, slashes included; confirmLogin sends this value, not the cleaned code.
     */
    public String scannedText = "";
    /**
     * Decoded text with every "/" removed and then trimmed, e.g. " AB/12 " becomes " AB12 " and
     * then "AB12".
     */
    public String code;

    public LinearLayout inputCodeLayout;

    @Override
    public void showLoading() {
        // The same dialog instance is dismissed and shown again, so repeated calls never stack
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);

        // Created in onCreate, so it posts to the main thread's looper.
        handler = new Handler();

        zxingView = findViewById(R.id.instanceQRCodeView);
        // Both camera frames and decodeQRCode(filePath) report back through this delegate into
        // onScanQRCodeSuccess.
        zxingView.setDelegate(this);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> {
            finish();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        inputCodeLayout = findViewById(R.id.inputCode_layout);
        inputCodeLayout.setOnClickListener(v -> {
            startActivity(new Intent(ScanCodeActivity.this, InputCodeActivity.class));
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        albumButton = findViewById(R.id.albumButton);
        albumButton.setOnClickListener(v -> {
            // A picked photo path is decoded with the loading dialog shown; onScanQRCodeSuccess
            // dismisses it when the decode finishes.
            AlbumUtils.create(new AlbumUtils.OnAlbumCallBack() {
                @Override
                public void onPhotoPath(String filePath) {
                    showLoading();
                    ToastUtil2.showToastText("正在识别");
                    zxingView.decodeQRCode(filePath);
                }

                @Override
                public void onPhotoBitmap(Bitmap bitmap) {
                }

            }).launch();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        initPresenter();
    }

    public final void initPresenter() {
        presenter = new ScanCodePresenter(this);
    }

    @Override
    public void onDestroy() {
        zxingView.onDestroy();
        if (handler != null) {
            // Drops the pending startSpotAndShowRect post so it cannot run on the destroyed
            // scanner view.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStop stops the camera and spotting, so each return to the screen must restart both.
        restartScan();
    }

    public final void restartScan() {
        if (zxingView != null && handler != null) {
            zxingView.startCamera();
            // The camera starts at once but spotting only begins 3000 ms later; each call posts
            // one more delayed task.
            handler.postDelayed(() -> zxingView.startSpotAndShowRect(), 3000);
        }
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting is stopped while this result is handled; it resumes through restartScan, either
        // below for an empty result or in onLoaded.
        zxingView.stopSpot();
        dismissLoading();
        vibrate();
        // A null or empty result, such as an album photo with no code, shows a toast and resumes
        // scanning.
        if (TextUtils.isEmpty(result)) {
            ToastUtil2.showToastText("未发现二维码");
            restartScan();
            return;
        }

        scannedText = result;
        if (result.contains("/")) {
            result = result.replace("/", "");
        }
        code = result.trim();
        presenter.setQrCode(code);
        // The response comes back through onLoaded.
        presenter.loadScanResult(false);

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for each decode result, empty or not.
        vibrator.vibrate(200);
    }

    @Override
    public void onStop() {
        zxingView.stopCamera();
        zxingView.stopSpot();
        super.onStop();
    }

    @Override
    public void setOnRetryListener(EmptyLayout.OnRetryListener onRetryListener) {
    }

    @Override
    public void onLoaded(ResponseBean<MiscTicketBean> responseBean) {
        LogUtils2.logDebug(responseBean.toString());
        dismissLoading();
        // Scanning resumes before dispatch, whatever the response code and whether or not another
        // screen is opened.
        restartScan();
        if (responseBean.getCode() == 200) {

            // A 200 response without data ends silently.
            if (responseBean.getData() == null) {
                return;
            }
            String type = responseBean.getData().getType();
            InspireScanRootBean misc = responseBean.getData().getMisc();
            ActivateCardBean ticket = responseBean.getData().getTicket();
            InspireScanRootBean miscUser = responseBean.getData().getMiscUser();
            // Dispatch depends only on type; any type other than the four handled here does
            // nothing. For "misc", miscUser is preferred over misc.
            if ("misc".equals(type)) {
                if (miscUser != null) {
                    UseExcitationActivity.start(ScanCodeActivity.this, miscUser);
                } else {
                    if (misc != null) {
                        UseExcitationActivity.start(ScanCodeActivity.this, misc);
                    }
                }
            } else if ("ticket".equals(type)) {
                // A ticket that is null or has a null or empty state is ignored.
                if (ticket != null && !TextUtils.isEmpty(ticket.getState())) {
                    String state = ticket.getState();
                    // "Inactive" and "Invalid" open the result screen with the ticket's own
                    // meetingSid; every other state opens the card use screen.
                    if ("Inactive".equals(state) || "Invalid".equals(state)) {
                        ScanCodeResultActivity.start(ScanCodeActivity.this, ticket.getMeetingSid(), ticket);
                    } else {
                        CardCodeUseActivity.startActivity(ScanCodeActivity.this, ticket);
                    }
                }
            } else if ("login".equals(type)) {
                // Only a confirm in the dialog sends the raw scannedText to confirmLogin.
                DialogUtil.showCancelConfirmDialog(ScanCodeActivity.this, "确认授权登录阅商机吗？", dialog -> {
                    dialog.dismiss();
                    confirmLogin(scannedText);
                });
            } else if ("agent-misc".equals(type)) {
                // Only misc is used here, not miscUser; without goodInfo an empty string is sent
                // as the good sid.
                if (misc != null) {
                    if (misc.getGoodInfo() != null) {
                        authorizeAgent(misc.getInspireSid(), misc.getGoodInfo().getInspireGoodSid());
                    } else {
                        authorizeAgent(misc.getInspireSid(), "");
                    }
                }
            }

        } else {
            // A non-200 response shows the server message, or a fallback text when that message is
            // null.
            ToastUtil2.showToastText(responseBean.getMessage() == null ? "请稍后再试" : responseBean.getMessage());
        }
    }

    /**
     * Sends the raw scanned text to the login QR decoding endpoint; an empty code returns without
     * showing the loading dialog.
     */
    public void confirmLogin(String loginCode) {
        if (TextUtils.isEmpty(loginCode)) {
            return;
        }
        showLoading();
        HttpUtil.getInstance()
                .getMainApi()
                .decodeLoginQrCode(loginCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any request failure dismisses the dialog and shows the failure toast.
                        ScanCodeActivity.this.dismissLoading();
                        ToastUtil2.showToastText("授权失败,请重试");
                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        ScanCodeActivity.this.dismissLoading();
                        // On code 200 the main screen is opened; otherwise the server message is
                        // shown.
                        if (bean.getCode() == 200) {
                            ToastUtil2.showToastText("授权成功");
                            MainActivity.start(ScanCodeActivity.this);
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the self-check request for an inspire sid and good sid; the good sid may be empty, as
     * passed from onLoaded.
     */
    public final void authorizeAgent(String inspireSid, String inspireGoodSid) {
        showLoading();
        HttpUtil.getInstance()
                .getMainApi()
                .selfCheckInspire(inspireSid, inspireGoodSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ScanCodeActivity.this.dismissLoading();
                    }

                    @Override
                    public void onNext(ResponseBean bean) {
                        ScanCodeActivity.this.dismissLoading();
                        // The server message is shown whatever the code; only code 200 goes on to
                        // the main screen.
                        ToastUtil2.showToastText(bean.getMessage());
                        if (bean.getCode() == 200) {
                            MainActivity.start(ScanCodeActivity.this);
                        }
                    }
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScanCodeActivity.class));
    }
}
