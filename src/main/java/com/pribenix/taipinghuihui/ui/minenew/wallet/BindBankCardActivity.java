/*
 * Collects the bank, card number, phone number and SMS code needed to bind a bank card, then opens
 * an agreement page built from those values. On start it fetches the holder's real-name details
 * and the list of usable banks, and the bottom-sheet picker sets both the shown bank name and
 * bankCode. Tapping the countdown text validates the form through buildParams and hands params to
 * the presenter, which is built with this activity as its ResultCallback. onSuccess stores the
 * returned string as transactionNo and starts a 60-second resend countdown. The commit button is
 * enabled only while all three inputs hold text; tapping it validates again and opens the
 * agreement web page.
 */
package com.pribenix.taipinghuihui.ui.minenew.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.ui.WebViewPicActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.adapter.DialogBankAdapter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.DialogBankBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.presenter.BindBankCardPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.ui.callback.rx.ResultCallback;
import app.net.observer.ToastErrorObserver;
import j.m0.b.config.UrlConfig;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ResultCallback<String> so the presenter built in initForm can pass the
 * verification-code result back through onSuccess.
 */
public class BindBankCardActivity extends BaseWithEmptyActivity implements ResultCallback<String> {

    @BindView(R.id.tv_bankName)
    public TextView tvBankName;
    @BindView(R.id.tv_countTime)
    public TextView tvCountTime;
    @BindView(R.id.etNo)
    public EditText etNo;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.btnCommit)
    public Button btnCommit;
    /**
     * Created on the first showBankPicker call and reused afterwards; its adapter is given
     * bankList only at that moment.
     */
    public BottomSheetDialog bankDialog;
    public BindBankCardPresenter presenter;

    /**
     * Filled by buildParams with bankCode, cardNo and phone and passed to the presenter; the same
     * map is reused, so each call overwrites these three keys.
     */
    public Map params;
    /**
     * Set only when an item in the bank picker is tapped; while it is empty, buildParams rejects
     * the form.
     */
    public String bankCode;
    /**
     * Trimmed SMS code taken by buildParams; openProtocol accepts it only when it is 4 or 6
     * characters long.
     */
    public String verifyCode;

    /**
     * Created by loadBankList on first use and dismissed when the bank request completes or fails.
     */
    public LoadingDialog loadingDialog=null;
    /**
     * Filled asynchronously by loadRealName; openProtocol falls back to SharedPreferences values
     * while this or userIdNumber is still empty.
     */
    public String userRealName;
    public String userIdNumber;
    /**
     * Result string from onSuccess, sent as tranceNum in the agreement URL.
     */
    public String transactionNo;
    private CountDownTimer countDownTimer;
    //需要监听的输入框
    public List<EditText> inputViews = new ArrayList<>();
    /**
     * Starts empty so showBankPicker shows a toast until loadBankList has succeeded.
     */
    public List<DialogBankBean> bankList = new ArrayList<>();

    @BindArray(R.array.bank_names)
    public String[] bankNames;

    public static void start(Context context){
        Intent intent = new Intent(context, BindBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initViews() {
        setTitle("绑定银行卡");
        getResources().obtainTypedArray(R.array.bank_icons);
        // initForm must run first because it fills inputViews; called the other way round,
        // addTextWatchers would loop over an empty list and the commit button would never update.
        initForm();
        addTextWatchers();
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // isLoadMore is ignored; each call reloads the whole bank list.
        loadBankList();
    }

    /**
     * 绑定银行卡 绑定之前先获取支持银行列表
     */
    public final void loadBankList() {
        if (loadingDialog==null){
            loadingDialog=new LoadingDialog(this);
        }
        // Shown before the request starts; onComplete and onError both dismiss it, so it closes
        // whether the request succeeds or fails.
        loadingDialog.show();
        HttpUtil.getInstance().getMainApi()
                .listUsableBanks()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<DialogBankBean>>>() {
                    @Override
                    public void onNext(ResponseBean<List<DialogBankBean>> response) {
                        // Only a 200 code replaces bankList, and null data becomes an empty list,
                        // so showBankPicker sees size 0 rather than null; any other code keeps the
                        // previous list and shows a toast.
                        if (response.getCode() == 200) {
                            bankList = response.getData();
                            if (bankList == null){
                                bankList = new ArrayList<>();
                            }
                        }else {
                            ToastUtil2.showToastText("暂无可绑定的银行");
                        }
                    }
                    @Override
                    public void onComplete() {
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (loadingDialog!=null&&loadingDialog.isShowing()){
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    public final void startCountDown() {
        // Runs for 60,000 ms with a tick every 1,000 ms; integer division truncates, so 59,800 ms
        // left shows "59s". Each tick keeps the text view disabled so it cannot request another
        // code until onFinish enables it again.
        countDownTimer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountTime.setTextColor(Color.parseColor("#8C8C8C"));
                tvCountTime.setEnabled(false);
                tvCountTime.setBackground(getResources().getDrawable(R.drawable.bg_obtain_code_unclick));
                tvCountTime.setText(millisUntilFinished/1000+"s后重发");
            }

            @Override
            public void onFinish() {
                tvCountTime.setTextColor(Color.parseColor("#006c87"));
                tvCountTime.setEnabled(true);
                tvCountTime.setBackground(getResources().getDrawable(R.drawable.bg_obtain_code));
                tvCountTime.setText("重发验证码");
            }
        }.start();
    }
    /**
     * Shows no loading dialog; on failure only ToastErrorObserver reacts and both fields stay
     * unset, which openProtocol covers with stored fallbacks.
     */
    public final void loadRealName() {
        HttpUtil.getInstance().getMainApi()
                .getRealNameInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<RealNameBean>>() {
                    @Override
                    public void onNext(ResponseBean<RealNameBean> data) {
                        if (data.getCode()==200&&data.getData()!=null){
                            RealNameBean dataBeans=data.getData();
                            userRealName =dataBeans.getUserRealName();
                            userIdNumber=dataBeans.getUserIdNumber();
                        }
                    }
                });
    }

    public final void initForm() {
        loadRealName();
        //参数集合
        params = new HashMap();
        //初始化presenter
        presenter = new BindBankCardPresenter(this);
        //初始化需要进行监听的输入框控件：卡号、手机号、验证码
        inputViews.add(etNo);
        inputViews.add(etPhone);
        inputViews.add(etCode);
    }

    /**
     * 为数组表单中的所有输入框添加输入监听
     */
    public final void addTextWatchers() {
        // Every watcher re-checks all three fields, so editing any one of them updates the commit
        // button.
        for (EditText editText : inputViews) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //每次有编辑考察数组表单中是否全部填写了需要填写的数据
                    btnCommit.setEnabled(areInputsFilled());
                }
            });
        }
    }

    /**
     * 构建提交参数
     */
    public final boolean buildParams() {
        //获取输入框内的值并处理内容
        String no = etNo.getText().toString().trim().replaceAll(" ","");
        // Spaces are removed, so "138 0013 8000" becomes 11 characters and passes the length check
        // below; the card number gets no length check here.
        String phone = etPhone.getText().toString().trim().replaceAll(" ","");
        String code = etCode.getText().toString().trim();
        // The bank is checked before the phone, so with no bank chosen only the bank toast
        // appears.
        if (TextUtils.isEmpty(bankCode)) {
            ToastUtil2.showToastText("请选择需绑定银行");
            return false;
        }
        // Only the length is checked, after spaces are removed; the characters are not checked to
        // be digits.
        if (phone.length() != 11) {
            ToastUtil2.showToastText("请输入正确的手机号");
            return false;
        }
        //处理完成后填入参数集合
        params.put("bankCode",bankCode);
        params.put("cardNo", no);
        params.put("phone", phone);
        // The code goes into a field rather than into params, so requestVerifyCode sends the map
        // without it.
        verifyCode = code;
        return true;

    }

    /**
     * 检查输入框是否全部输入完数据，用以决定按钮可点击性
     */
    public final boolean areInputsFilled() {
        // The loop does not stop at the first empty field, and text that is only whitespace counts
        // as empty.
        boolean isFilled = true;
        for (EditText editText : inputViews) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                isFilled = false;
            }
        }
        return isFilled;
    }

    /**
     * 打开委托扣款协议页面
     */
    public final void openProtocol() {
        // Server values from loadRealName take priority; stored values are used only when the
        // request has not filled these fields.
        if (TextUtils.isEmpty(userRealName)){
            userRealName = SharedPreferenceUtil.getInstance().getString("user_name", "");
        }
        if (TextUtils.isEmpty(userIdNumber)){
            userIdNumber = SharedPreferenceUtil.getInstance().getString("user_card_id", "");
        }
        // buildParams also refreshes params and verifyCode, which the checks below rely on.
        if (!buildParams()) {
            return;
        } else {
            // A code of exactly 4 or 6 characters passes; "12345" shows the invalid-code toast and
            // nothing opens.
            if (verifyCode.length() == 4 || verifyCode.length() == 6) {
                String bankName = tvBankName.getText().toString().trim();
                // Only trimmed, so inner spaces stay in the card number and are percent-encoded in
                // the URL, unlike cardNo in params.
                String bankCardNum = etNo.getText().toString().trim();
                String phone = etPhone.getText().toString().trim().replaceAll(" ","");
                String userCardId = userIdNumber;
                // Values are percent-encoded before being joined into the query string.
                // transactionNo stays null until onSuccess has run, so it appears as "null" if no
                // code was requested.
                String url =
                        UrlConfig.h5BaseUrl+"bank-protocol.html"+
                                "?userRealName=" + Uri.encode(userRealName) +
                                "&bankName=" + Uri.encode(bankName) +
                                "&bankCardNum=" + Uri.encode(bankCardNum) +
                                "&identityNo=" + Uri.encode(userCardId) +
                                "&phone=" + Uri.encode(phone) +
                                "&verificationCode=" + Uri.encode(verifyCode)+
                                "&tranceNum=" + Uri.encode(transactionNo);
                WebViewPicActivity.launch(this, url, "委托扣款协议书");
            } else {
                ToastUtil2.showToastText("请输入正确的验证码");
            }
        }
    }

    /**
     * 发送数据获取验证码
     */
    public final void requestVerifyCode() {
        if (!buildParams()) {
            return;
        } else {
            // The presenter receives the current map before bindBankCard is called.
            presenter.setParams(params);
            presenter.bindBankCard(false);
        }
    }

    public final void showBankPicker() {
        // Covers both a list never loaded and a 200 response with no banks.
        if (bankList == null||bankList.size() == 0) {
            ToastUtil2.showToastText("暂无可绑定的银行");
            return;
        }

        if (bankDialog == null) {//初始化条件选择卡片
            bankDialog = new BottomSheetDialog(this);
            View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_bank, null);
            RecyclerView recyclerView = rootView.findViewById(R.id.rv);
            //加载adapter
            DialogBankAdapter adapter = new DialogBankAdapter(this);

            // A tap stores both the visible bank name and bankCode, then closes the sheet.
            adapter.setOnItemClickListener((view, position) -> {
                tvBankName.setText(adapter.getData().get(position).getBankName());
                bankCode = adapter.getData().get(position).getBankCode();
                bankDialog.dismiss();
            });
            RecyclerViewHelper.setupRecyclerView(this, recyclerView, adapter);
            adapter.setNewData(bankList);
            bankDialog.setContentView(rootView);
            bankDialog.setCanceledOnTouchOutside(true);
        }
        // A call while the sheet is open closes it; otherwise it opens.
        if (bankDialog.isShowing()) {
            bankDialog.dismiss();
        } else {
            bankDialog.show();
        }
    }

    /**
     * One handler serves three views and routes each tap by view id.
     */
    @OnClick({R.id.ll_bank_select, R.id.tv_countTime, R.id.btnCommit})
    public void onBankClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_select:
                showBankPicker();
                break;
            case R.id.tv_countTime:
                requestVerifyCode();
                break;
            case R.id.btnCommit:
                openProtocol();
                break;
        }
    }

    @Override
    public void onSuccess(String data) {
        ToastUtil2.showToastText("发送验证码成功");
        // Stored before the countdown starts, so a later openProtocol call includes it in the
        // agreement URL.
        transactionNo = data;
        startCountDown();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks from updating tvCountTime after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
