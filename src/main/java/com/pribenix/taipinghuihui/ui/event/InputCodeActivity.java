/*
 * Takes a code typed by the user and acts on it. Launched with fromWeb true, the code is returned
 * to the caller as the "qrcode" result and nothing is requested. Otherwise getTicketByCode
 * resolves the code, and the returned type chooses what follows: the UseExcitationActivity screen,
 * a ticket result or use screen, a login confirmation followed by authorizeLogin, or activateCard.
 * Each request shows the loading view and dismisses it on both success and error. A type that
 * matches no branch only dismisses the loading view.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.MiscTicketBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.UseExcitationActivity;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;

public class InputCodeActivity extends BaseCommActivity {

    @BindView(R.id.et_type_code)
    public EditText mEditText;

    /**
     * 是否从网页出来
     */
    public boolean fromWeb;

    @Override
    public Object getLayout() {
        return R.layout.activity_type_code;
    }

    @OnClick(R.id.btn_yajiang_type_code)
    public void onBtnClick(){
        // An empty field stops with a toast. Whitespace still counts as input and is sent as
        // typed.
        String code = mEditText.getText().toString();
        if (TextUtils.isEmpty(code)){
            ToastUtil2.showToastText("请输入券码");
            return;
        }
        handleInputCode(code);
    }

    /**
     * 根据来源设置标题
     */
    @Override
    public void initView() {
        // fromWeb defaults to false and stays false when there is no intent. It selects both the
        // title and how handleInputCode treats the code.
        if (getIntent() != null) {
            fromWeb = getIntent().getBooleanExtra("fromWeb", false);
        }
        if (fromWeb) {
            setPageTitle("请输入二维码");
        } else {
            setPageTitle("验证领用码");
        }
    }

    /**
     * 授权登录
     */
    public void authorizeLogin(String qrCode){
        showLoading();
        // On code 200 the main screen opens. Any other code shows the server message, and a
        // request error shows a fixed failure toast.
        HttpUtil.getInstance().getMainApi().decodeLoginQrCode(qrCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil2.showToastText("授权失败,请重试");
                    }
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        dismissLoading();
                        if (responseBean.getCode() == 200) {
                            ToastUtil2.showToastText("授权成功");
                            MainActivity.start(InputCodeActivity.this);
                        } else {
                            ToastUtil2.showToastText(responseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 处理输入的码
     */
    public final void handleInputCode(String qrcode){
        if (fromWeb){
            Intent intent = new Intent();
            intent.putExtra("qrcode", qrcode);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showLoading();
            HttpUtil.getInstance().getMainApi().getTicketByCode(qrcode)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<MiscTicketBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissLoading();
                            ToastUtil2.showToastText("解析异常，请重试");
                        }

                        @Override
                        public void onNext(ResponseBean<MiscTicketBean> responseBean) {
                            dismissLoading();
                            // Both code 200 and non-null data are needed to continue; otherwise
                            // the server message is shown.
                            if (responseBean.getCode() == 200 && responseBean.getData() != null) {
                                MiscTicketBean miscTicketBean = responseBean.getData();
                                String code = miscTicketBean.getType();
                                ActivateCardBean card = miscTicketBean.getTicket();
                                InspireScanRootBean misc = miscTicketBean.getMisc();
                                InspireScanRootBean miscUser = miscTicketBean.getMiscUser();

                                // miscUser takes precedence over misc. With both null, nothing
                                // opens.
                                if ("misc".equals(code)) {
                                    if (miscUser != null) {
                                        UseExcitationActivity.start(InputCodeActivity.this,miscUser);
                                    }else if (misc != null){
                                        UseExcitationActivity.start(InputCodeActivity.this,misc);
                                    }
                                } else if ("ticket".equals(code)) {
                                    // A ticket with no card or an empty state is ignored. Inactive
                                    // and Invalid tickets go to the result screen with their
                                    // meeting sid; every other state opens the use screen.
                                    if (card != null && !TextUtils.isEmpty(card.getState())) {
                                        String state = card.getState();
                                        if ("Inactive".equals(state) || "Invalid".equals(state)) {
                                            ScanCodeResultActivity.start(InputCodeActivity.this,card.getMeetingSid(),card);
                                        }else{
                                            //其他状态进入使用页面
                                            CardCodeUseActivity.startActivity(InputCodeActivity.this,card);
                                        }
                                    }

                                }else if ("login".equals(code)){
                                    // 授权登录
                                    DialogUtil.showCancelConfirmDialog(InputCodeActivity.this, "确认授权登录阅商机吗？", dialog -> {
                                        // The dialog closes, and then the same typed code is sent
                                        // for authorization.
                                        dialog.dismiss();
                                        authorizeLogin(qrcode);
                                    });
                                }else if ("agent-misc".equals(code)){
                                    // Without misc nothing happens. A missing goodInfo sends an
                                    // empty good sid.
                                    if (misc != null){
                                        if (misc.getGoodInfo() != null){
                                            activateCard(misc.getInspireSid(),misc.getGoodInfo().getInspireGoodSid());
                                        }else {
                                            activateCard(misc.getInspireSid(),"");
                                        }
                                    }
                                }

                            }else {
                                ToastUtil2.showToastText(responseBean.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * 按激励Sid提交请求，成功后返回首页
     */
    public final void activateCard(String inspireCode, String userInspireGoodSid) {
        // The server message is shown whatever the code, and only code 200 returns to the main
        // screen. A request error shows a fixed toast.
        showLoading();
        HttpUtil.getInstance().getMainApi().selfCheckInspire(inspireCode, userInspireGoodSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil2.showToastText("激活失败,请重试");
                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        dismissLoading();
                        ToastUtil2.showToastText(responseBean.getMessage());
                        if (responseBean.getCode() == 200){
                            // 成功返回首页
                            MainActivity.start(InputCodeActivity.this);
                        }
                    }
                });
    }
}
