/*
 * Collects a new phone number, groups it as 3-4-4 while the user types, checks it with the server,
 * and binds it after an SMS code is verified. On start, loadRealName fills partInfo and
 * loadWalletStatus sets step, both asynchronously. triggerVerify reads both values to choose no
 * dialog, a CodeDialog set up with 4, or a LongCodeDialog set up with 6. sendCodeCallback picks
 * the send endpoint from step, and bindPhoneCallback posts the number and code, stores the number
 * under "user_phone" on success, and closes. Each request rereads the field without spaces, so it
 * sends whatever the field holds at that moment.
 */
package com.pribenix.taipinghuihui.ui.mine.bindphone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindPhonePost;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserWalletBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.RealNameBean;
import com.pribenix.taipinghuihui.ui.minenew.wallet.bean.UserPartInfoBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.sanmudialog.CodeDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LongCodeDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.SignUtils;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;
import widget.text.TextChangeListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.rxjava3.disposables.Disposable;

public class InputPhoneActivity extends BaseWithEmptyActivity {
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.next_btn)
    public TextView nextBtn;
    @BindView(R.id.clear_btn)
    public YanweiTextView clearBtn;

    /**
     * Colour of the next button while the number is incomplete.
     */
    @BindColor(R.color.color_next_grey)
    public int nextGrey;
    /**
     * Replaced on every send. The send observers read this field when their request ends, so they
     * dismiss the most recent instance.
     */
    public LoadingDialog loadingDialog;

    /**
     * Assigned only in showCodeDialog; the send observer shows it once the code has been sent.
     */
    public CodeDialog codeDialog;

    /**
     * Null until showCodeDialog's long counterpart, showLongCodeDialog, runs; this is why the
     * step-2 branches test it for null before using it.
     */
    public LongCodeDialog longCodeDialog;

    /**
     * Stays null until the real-name request returns 200 with data. While it is null,
     * triggerVerify ignores step and opens the short dialog.
     */
    public UserPartInfoBean partInfo;

    /**
     * Starts at 1 and takes the wallet status when that request succeeds. In triggerVerify, 0
     * skips verification, 1 and 2 pick the dialog, and any other value shows an error.
     * sendCodeCallback uses it to pick the endpoint.
     */
    public int step = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initViews() {
        setTitle("更换手机号");
        // Both requests run at the same time and finish at unknown moments. A tap on next before
        // they return works with step 1 and a null partInfo.
        loadRealName();
        loadWalletStatus();
        // Formats the input as the user types and drives the next and clear button state.
        editPhone.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void loadData(boolean isFresh) {

    }

    @OnClick(R.id.next_btn)
    public void onBtNextClick() {
        // Spaces are removed first, so "138 1234 5678" counts as 11; only the length is checked.
        if (editPhone.getText().toString().replaceAll(" ", "").length() != 11) {
            ToastUtil2.showToastText("手机号码不正确");
            return;
        } else {
            checkPhoneRegistered();
        }
    }

    @OnClick(R.id.clear_btn)
    public void onClearClick() {
        editPhone.setText("");
    }

    /**
     * 检测手机号是否注册
     */
    public final void checkPhoneRegistered() {
        // Captured by the observer below for the rebind prompt text.
        String phoneNumber = editPhone.getText().toString().replaceAll(" ", "");
        HttpUtil.getInstance().getServiceApi().checkChangeMobile(phoneNumber).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResponseBean<Boolean> booleanResponseBean) {
                        // Data true means the number can be bound directly. False means another
                        // account holds it, so the user must confirm before verification. Any
                        // other code toasts the server message.
                        if (booleanResponseBean.getCode() == 200) {
                            if (booleanResponseBean.getData()) {
                                triggerVerify();
                            } else {
                                promptRebind("手机号" + phoneNumber + "已被其他账号绑定，继续绑定将解除旧的绑定关系，是否继续绑定？");
                            }
                        } else {
                            ToastUtil2.showToastText(booleanResponseBean.getMessage());
                        }
                    }
                });
    }

    public final void loadRealName() {
        HttpUtil.getInstance().getMainApi().getRealNameInfo()
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<RealNameBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBean<RealNameBean> responseBean) {
                // Only the real name and ID number are copied into partInfo. A non-200 code or
                // null data leaves partInfo as it was.
                if (responseBean.getCode() == 200) {
                    if (responseBean.getData() == null) {
                        return;
                    }
                    RealNameBean realNameBean = responseBean.getData();
                    partInfo = new UserPartInfoBean();
                    partInfo.setName(realNameBean.getUserRealName());
                    partInfo.setIdentityNo(realNameBean.getUserIdNumber());
                }
            }
        });
    }

    public final void loadWalletStatus() {
        HttpUtil.getInstance().getServiceApi().getUserWalletStatus().compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserWalletBean>>() {
                    @Override
                    public void onNext(ResponseBean<UserWalletBean> walletBeanResponseBean) {
                        // A missing response, a non-200 code or missing data keeps step at its
                        // current value.
                        if (walletBeanResponseBean == null)
                            return;
                        if (walletBeanResponseBean.getCode() != 200)
                            return;
                        if (walletBeanResponseBean.getData() == null)
                            return;
                        // The raw status is stored directly; triggerVerify and sendCodeCallback
                        // interpret its values.
                        step = walletBeanResponseBean.getData().getStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only prints the stack trace, and step keeps its value.
                        e.printStackTrace();
                    }
                });
    }

    public ValueCallback2<String> bindPhoneCallback = new ValueCallback2<String>() {
        // Called by whichever code dialog is open, with the entered code. It posts the spaceless
        // number and that code as JSON.
        @Override
        public void callback(final String captcha) {
            HttpUtil.getInstance().postJsonToThirdApi(GsonUtils.toJson(new BindPhonePost(editPhone.getText().toString().replaceAll(" ", ""), captcha)))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<BaseBean>() {
                        @Override
                        public void onNext(BaseBean baseResp) {
                            if (baseResp.code == 200) {
                                // ChangePhoneActivity reads this key in initViews, so it shows the
                                // new number the next time it starts.
                                SharedPreferenceUtil.getInstance().putStringApply("user_phone", editPhone.getText().toString().replaceAll(" ", ""));
                                ToastHelper.showError(baseResp.message);
                                finish();
                                dismissKeyboard();
                            } else {
                                if (!TextUtils.isEmpty(baseResp.message)) {
                                    // The error goes to the dialog actually in use. Step 1 uses
                                    // the short dialog, and so does step 2 when no long dialog was
                                    // created, which happens when partInfo was null in
                                    // triggerVerify. For any other step no error text is set.
                                    if (step == 1 || (step == 2 && longCodeDialog == null)) {
                                        codeDialog.setErrorText(baseResp.message);
                                    } else if (step == 2) {
                                        longCodeDialog.setErrorText(baseResp.message);
                                    }
                                } else {
                                    // Same dialog choice as above, with a fixed text when the
                                    // server sent no message.
                                    if (step == 1 || (step == 2 && longCodeDialog == null)) {
                                        codeDialog.setErrorText("验证码错误");
                                    } else if (step == 2) {
                                        longCodeDialog.setErrorText("验证码错误");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }
                    });
        }
    };

    /**
     * Chooses the verification path. Without partInfo it always opens the short dialog. With
     * partInfo, step 0 returns without a dialog or a bind, 1 opens the short dialog, 2 opens the
     * long one, and any other value shows a toast.
     */
    public final void triggerVerify() {
        if (partInfo != null) {
            if (step == 0) {
                //不需要验证
                return;
            } else if (step == 1) {
                showCodeDialog();
            } else if (step == 2) {
                showLongCodeDialog();
            } else {
                ToastUtil2.showToastText("更换手机号出错");
            }
        } else {
            showCodeDialog();
        }
    }

    /**
     * 弹出验证码输入对话框
     */
    public final void showCodeDialog() {
        // The dialog uses bindPhoneCallback for code entry and sendCodeCallback for resend. It is
        // shown by the send observer after a 200 response, not here.
        codeDialog = new CodeDialog(this, bindPhoneCallback, sendCodeCallback);
        codeDialog.showCodeInput(editPhone.getText().toString(), 4);
        // The first code is sent at once. codeDialog must be assigned before this call because the
        // send observer reads it.
        sendCodeCallback.callback();
    }

    /**
     * 弹出验证码输入对话框
     */
    public final void showLongCodeDialog() {
        // Unlike the short dialog, this one is shown immediately. The step-2 send observer then
        // leaves it alone because it reports showing.
        longCodeDialog = new LongCodeDialog(this, bindPhoneCallback, sendCodeCallback);
        longCodeDialog.setup(editPhone.getText().toString(), 6).show();
        sendCodeCallback.callback();
    }

    public final void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sends a code for the current step. Step 2 posts {"phone": number} to sendBindPhoneSms;
     * every other step uses the signed getSmsVerify with type 14.
     */
    public VoidCallback sendCodeCallback = new VoidCallback() {
        @Override
        public void callback() {
            // A loading dialog for each send, dismissed in that request's onError or onComplete.
            loadingDialog = new LoadingDialog(InputPhoneActivity.this);
            loadingDialog.show();
            String nonce = UUID.randomUUID().toString().replaceAll("-", "");
            String phone = editPhone.getText().toString().replaceAll(" ", "");
            String timeStamp = String.valueOf(System.currentTimeMillis());

            // The signature is computed for every step, but only the getSmsVerify branches send
            // it.
            String sign = SignUtils.signForMobile(String.valueOf(14), phone, nonce, timeStamp);
            if (step == 1) {
                HttpUtil.getInstance().getServiceApi().getSmsVerify(14, phone, sign, nonce, timeStamp)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {

                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean == null)
                                    return;
                                if (baseBean.code == 200) {
                                    // step is read again when the response arrives, so it reflects
                                    // any change made by loadWalletStatus after the request was
                                    // sent.
                                    if (step == 1 && !codeDialog.isShowing()) {
                                        codeDialog.show();
                                    } else if (step == 2 && !longCodeDialog.isShowing()) {
                                        longCodeDialog.show();
                                    } else {
                                        codeDialog.show();
                                    }
                                } else {
                                    if (baseBean.message == null || baseBean.message.length() == 0) {
                                        ToastUtil2.showToastText("当前用户不存在");
                                    } else {
                                        ToastUtil2.showToastText(baseBean.message);
                                    }
                                }
                            }


                            @Override
                            public void onError(Throwable t) {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();

                            }
                        });
            } else if (step == 2) {
                Map<String, Object> map = new HashMap<>();
                map.put("phone", editPhone.getText().toString().replaceAll(" ", ""));
                HttpUtil.getInstance().getMainApi().sendBindPhoneSms(JsonParse.crateMapJson(map))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseResp) {
                                if (baseResp == null)
                                    return;
                                if (baseResp.code == 200) {
                                    if (step == 1 && !codeDialog.isShowing()) {
                                        codeDialog.show();
                                    } else if (step == 2 && longCodeDialog != null && !longCodeDialog.isShowing()) {
                                        longCodeDialog.show();
                                    } else if (step != 2 || longCodeDialog == null) {
                                        codeDialog.show();
                                    }
                                } else {
                                    if (baseResp.message == null || baseResp.message.length() == 0) {
                                        ToastUtil2.showToastText("当前用户不存在");
                                    } else {
                                        ToastUtil2.showToastText(baseResp.message);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                loadingDialog.dismiss();

                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();

                            }
                        });
            } else {
                // Reached when step is neither 1 nor 2, for example step 0 while partInfo is still
                // null, since triggerVerify then opens the short dialog. The request is the same
                // signed one that step 1 uses.
                HttpUtil.getInstance().getServiceApi().getSmsVerify(14, phone, sign, nonce, timeStamp)
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {


                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean == null)
                                    return;
                                if (baseBean.code == 200) {
                                    if (step == 1 && !codeDialog.isShowing()) {
                                        codeDialog.show();
                                    } else if (step == 2 && !longCodeDialog.isShowing()) {
                                        longCodeDialog.show();
                                    } else {
                                        codeDialog.show();
                                    }
                                } else {
                                    if (baseBean.message == null || baseBean.message.length() == 0) {
                                        ToastUtil2.showToastText("当前用户不存在");
                                    } else {
                                        ToastUtil2.showToastText(baseBean.message);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onComplete() {
                                loadingDialog.dismiss();

                            }
                        });
            }
        }
    };


    /**
     * 提示用户换绑
     */
    public final void promptRebind(String message) {
        DialogAlert dialog = new DialogAlert(this, 1);
        dialog.show();
        dialog.setTitleText("换绑提示");
        dialog.setMessage(message);
        dialog.setNegativeButton("取消", null);
        // Continuing leads into the same triggerVerify as an unbound number. Cancel has no
        // listener.
        dialog.setPositiveButton("继续绑定", new DialogAlert.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                triggerVerify();
            }
        });
    }


    // 手机号按 3 4 4 分段显示
    public TextChangeListener phoneWatcher = new TextChangeListener() {
        // Rebuilds the text keeping spaces only at index 3 and 8, then puts a space before the 4th
        // and 9th kept character when it isn't one. For example, typing "1381" yields "138 1", and
        // 11 digits give "138 1234 5678".
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0)
                return;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    builder.append(s.charAt(i));
                    if ((builder.length() == 4 || builder.length() == 9)) {
                        if (builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }
            // Only changed text is written back. setText calls this listener again, and text that
            // is already formatted equals its rebuild, so the recursion stops there.
            if (!builder.toString().equals(s.toString())) {
                // The cursor starts one past the edit. If the rebuilt text has a space at start,
                // the cursor skips past it when typing (before 0) or steps back when deleting;
                // otherwise a one-character delete steps back. For example, the fourth digit at
                // start 3 gives "138 1" and pos 5, the end. Math.min keeps pos inside the new
                // text.
                int pos = start + 1;
                if (start < builder.length() && builder.charAt(start) == ' ') {
                    if (before == 0) { //添加
                        pos++;
                    } else {//删除
                        pos--;
                    }
                } else {
                    if (before == 1) { //删除
                        pos--;
                    }
                }
                editPhone.setText(builder.toString());
                editPhone.setSelection(Math.min(pos, builder.length()));
            }
            super.onTextChanged(s, start, before, count);
        }

        @Override
        public void onChanged() {
            // afterS is a TextChangeListener field; when it is null, the field's current text is
            // used.
            if (afterS == null) {
                afterS = editPhone.getText().toString();
            }
            // 13 characters means 11 digits plus two spaces, so only a complete number turns the
            // next button white.
            if (afterS.length() == 13) {
                nextBtn.setTextColor(ContextCompat.getColor(InputPhoneActivity.this, R.color.white));
            } else {
                nextBtn.setTextColor(nextGrey);
            }
            if (afterS.length() == 0) {
                clearBtn.setVisibility(View.GONE);
            } else {
                clearBtn.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Opened by ChangePhoneActivity after its code check succeeds.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, InputPhoneActivity.class));
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows msg.obj as a toast only for messages whose what equals 819; all others are
            // ignored.
            if (msg.what == 819) {
                ToastUtil2.showToastText((String) msg.obj);
            }
        }
    };
}
