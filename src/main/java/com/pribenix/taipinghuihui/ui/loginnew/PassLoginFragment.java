/*
 * Signs a user in with phone number and password, then walks through a chain of requests that ends
 * by opening MainActivity and finishing the host activity. A successful password login saves the
 * login data and then branches. If the host intent carried a WeChat binding payload, that binding
 * is posted before the profile is loaded. Otherwise the profile is loaded straight away. The
 * profile decides whether the chat service sign-in runs before navigation, and an unread-message
 * count request runs alongside this chain. The fields loadingDialog and weixinPost are shared
 * state between these callbacks.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinPost;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.NewMallLoginBean;
import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.LocationUtils;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.util.codec.Base64Encoder;
import app.util.StringUtils;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import app.util.GsonUtils;
import widget.text.TextChangeListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PassLoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the host activity's intent in initViews. When it is null, doLogin takes the plain
     * profile path; otherwise it goes through bindWeixin first.
     */
    public BindWeixinPost weixinPost;
    /**
     * Created fresh on every doLogin call. The error callbacks and a non-200 login response
     * dismiss it.
     */
    public LoadingDialog loadingDialog;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.clear_btn1)
    public YanweiTextView clearBtn1;
    @BindView(R.id.edit_pass)
    public EditText editPass;
    @BindView(R.id.clear_btn2)
    public YanweiTextView clearBtn2;
    @BindView(R.id.rl_all_hint)
    public View rlAllHint;
    @BindView(R.id.next_btn)
    public TextView nextBtn;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pass_login;
    }

    @Override
    public void initViews(View root) {
        // Bind the views first, because every listener below dereferences the bound fields.
        unbinder = ButterKnife.bind(this, root);
        weixinPost = getActivity().getIntent().getParcelableExtra("weixin_post");
        nextBtn.setOnClickListener(this);
        clearBtn1.setOnClickListener(this);
        clearBtn2.setOnClickListener(this);
        editPhone.setOnClickListener(hintClickListener);
        editPass.setOnClickListener(hintClickListener);
        editPhone.addTextChangedListener(phoneTextWatcher);
        // Shows the password clear button only while the field holds text.
        editPass.addTextChangedListener(new TextChangeListener() {
            @Override
            public void onChanged() {
                if (afterS.length() != 0) {
                    clearBtn2.setVisibility(View.VISIBLE);
                } else {
                    clearBtn2.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void initData() {

    }


    /**
     * Drives the phone clear button and keeps the number grouped as 3-4-4 digits.
     */
    public TextChangeListener phoneTextWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            // An afterS value of null is ignored, so the clear button keeps its last visibility.
            if (afterS == null) return;
            if (afterS.length() != 0) {
                clearBtn1.setVisibility(View.VISIBLE);
            } else {
                clearBtn1.setVisibility(View.GONE);
            }
        }

        /**
         * 将手机号格式化为 "xxx xxxx xxxx"，并修正光标位置
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) return;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Spaces are dropped unless they sit at index 3 or 8, which are the two separator
                // slots.
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    // At length 4 or 9 the separator is missing, so a space is inserted before the
                    // last character. Example: typing "1381" builds "138 1".
                    if ((sb.length() == 4 || sb.length() == 9)) {
                        char c = sb.charAt(sb.length() - 1);
                        if (c != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
            }
            // The comparison stops recursion. setText re-enters this callback, and the second pass
            // produces identical text and returns unchanged.
            if (!sb.toString().equals(s.toString())) {
                int index = start + 1;
                // Cursor fix: when the edit lands on a separator, a typed character jumps past it
                // and a deletion steps back. Trace for "1381": start=3, before=0, the space at 3
                // gives index 5, which is the end of "138 1".
                if (start < sb.length() && sb.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                editPhone.setText(sb.toString());
                editPhone.setSelection(Math.min(index, sb.length()));
            }
            // Runs last, so the listener's own state (afterS) is updated even after the text is
            // rewritten.
            super.onTextChanged(s, start, before, count);
        }
    };
    /**
     * Tapping either input hides the hint overlay.
     */
    public View.OnClickListener hintClickListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            rlAllHint.setVisibility(View.GONE);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // Both checks strip spaces before measuring. The phone must be exactly 11
                // characters, and the password must not be blank. Each early return records the
                // click itself, because the tracking call at the end of the method is skipped.
                if (editPhone.getText().toString().replaceAll(" ", "").length() != 11) {
                    ToastUtil2.showToastText("手机号码不正确");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                else if (StringUtils.isBlank(editPass.getText().toString().replaceAll(" ", ""))) {
                    ToastUtil2.showToastText("密码不能为空");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                else {
                    String user = editPhone.getText().toString().replaceAll(" ","");
                    long time = System.currentTimeMillis();
                    String pwd = editPass.getText().toString().replaceAll(" ","");
                    // The signed string is the phone digits, the millisecond timestamp and the
                    // password joined with no separator. Its Base64 encoding is what doLogin sends
                    // in the password field.
                    String sig =  user+""+time+""+pwd;
                    String sign = Base64Encoder.encode(sig.getBytes());
                    doLogin(editPhone.getText().toString().replaceAll(" ", ""), sign);
                }
                break;
            case R.id.clear_btn1:
                editPhone.setText("");
                break;
            case R.id.clear_btn2:
                editPass.setText("");
                break;
        }
        // Reached by the clear buttons and the successful submit path.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so later callbacks must not touch them.
        unbinder.unbind();
        LocationUtils.unbindLocationService(getContext());
    }

    /**
     * 登录
     */
    public final void doLogin(String user, String pwd) {
        // Skips the request when the host is gone, because the dialog and the later navigation
        // need a live activity.
        if (getActivity() == null || getActivity().isDestroyed()) return;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // The request body is a serialized Passlogin with lifecycle set to "Extended".
        HttpUtil.getInstance().postJsonToLoginApi(GsonUtils.toJson(new Passlogin(user, pwd, "Extended")))
                .subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                    @Override
                    public void onNext(NewMallLoginBean bean) {
                        // Only code 200 continues. Any other code shows the server message and
                        // leaves the user on this screen.
                        if (bean.getCode() == 200) {
                            Util.saveLoginData(bean);
                            // The unread-count request below runs in parallel with this chain and
                            // does not wait for it.
                            if (weixinPost == null) {
                                loadUserInfo(bean);
                            } else {
                                bindWeixin(bean);
                            }
                            //查询未读消息数
                            HttpUtil.getInstance().createMallApi().getUnreadMessageCount()
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                                        @Override
                                        public void onError(Throwable t) {
                                            t.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(ResponseBean<Integer> bean) {
                                            // Reset to false first, so a null response or null
                                            // data also leaves the flag false.
                                            TaipingApplication.instance.setHasUnreadMessage(false);
                                            if (bean != null && bean.getData() != null) {
                                                if (bean.getData() > 0) {
                                                    TaipingApplication.instance.setHasUnreadMessage(true);
                                                } else {
                                                    TaipingApplication.instance.setHasUnreadMessage(false);
                                                }
                                            }
                                        }
                                    });

                        } else {
                            loadingDialog.dismiss();
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the login request completes. An error path ends in
                        // onError and skips this.
                        hideKeyboard();
                    }
                });
    }

    public final void onLoginFinished() {
    }

    /**
     * 查询用户信息
     */
    public final void loadUserInfo(final NewMallLoginBean bindWeixinPost) {
        // Shared by three paths: direct login, a successful WeChat bind, and dismissing the bind
        // error dialog.
        HttpUtil.getInstance().getServiceApi().getClientProfile()
                .compose(RxUtils.applyResponseSchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<UserSimpleBean> response) {
                        // Any of these conditions returns without navigating, so the user stays on
                        // this screen.
                        if (response == null) return;
                        if (response.getCode() != 200) return;
                        if (response.getData() == null) return;
                        TrackUtil.trackSignUp(response.getData().getUserSid());
                        TrackUtil.trackSignIn(response.getData().getUserSid());

                        SharedPreferenceUtil.getInstance().putStringApply("user_avator", response.getData().getAvatar());
                        SharedPreferenceUtil.getInstance().putStringApply("user_type", response.getData().getUserType());
                        // An empty employee type stores identify "1" and goes straight to the main
                        // screen. Any other value stores "0" and signs in to chat before
                        // navigating.
                        if (TextUtils.isEmpty(response.getData().getEmployeeType())) {
                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "1");
                            goToMain(bindWeixinPost);
                        } else {
                            SharedPreferenceUtil.getInstance().putStringApply("user_identify", "0");
                            onLoginFinished();
                            loadChatLogin(bindWeixinPost);
                        }
                    }
                });
    }

    /**
     * 查询聊天登录
     */
    public final void loadChatLogin(final NewMallLoginBean bindWeixinPost) {
        HttpUtil.getInstance().createMallApi().getChatUserSig()
                .compose(RxUtils.applyResponseSchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<ChatLoginBean>>() {
                    @Override
                    public void onNext(ResponseBean<ChatLoginBean> response) {
                        String TAG = "";
                        TAG += response.toString();
                        // goToMain below runs even when the signature is missing, so chat sign-in
                        // failure never blocks navigation.
                        if (response != null && response.getData() != null) {
                            SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", response.getData().getUserSig());
                            loginChat(response.getData());
                        }
                        goToMain(bindWeixinPost);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 登录聊天
     */
    public final void loginChat(ChatLoginBean weChatLoginBean) {
        // Signs in only from the logged-out state. An existing session is left as is, and its
        // profile is not refreshed here.
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().login(weChatLoginBean.getUserSid(), weChatLoginBean.getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // The outcome is persisted as chat_is_login so other screens can read it.
                    SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", true);
                    refreshChatProfile();
                }

                @Override
                public void onError(int i, String s) {
                    SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", false);
                }
            });
        }
    }

    public static void refreshChatProfile() {
        updateChatProfile();
    }

    public static void updateChatProfile() {
        // Nickname priority: card title, then user_name, then user_nick_name. Example: an empty
        // title with user_name "A" gives "A".
        String name = SharedPreferenceUtil.getInstance().getString("user_card_title", "");
        if (TextUtils.isEmpty(name)) {
            String user_name = SharedPreferenceUtil.getInstance().getString("user_name", "");
            String user_nick = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
            name = !TextUtils.isEmpty(user_name) ? user_name : user_nick;
        }
        String url = SharedPreferenceUtil.getInstance().getString("user_avator", "");
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(name)) {
            info.setNickname(name);
        }
        if (!TextUtils.isEmpty(url)) {
            info.setFaceUrl(url);
        }
        info.setFaceUrl(url);
        // The result callbacks are empty, so a failed profile update is silent.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    /**
     * 进入主页
     */
    public final void goToMain(NewMallLoginBean bindWeixinPost) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        TaipingApplication.instance.onNotificationFlagChanged(true);
        ToastUtil2.showToastText("");
        // Finishing the host activity removes the login flow from the back stack.
        getActivity().finish();
    }

    public final void bindWeixin(final NewMallLoginBean bindWeixinPost) {
        // Posts the intent-supplied payload, not the login response. The response is only
        // forwarded to loadUserInfo.
        HttpUtil.getInstance().getMainApi().bindWeixinMobile(RequestBody.create(MediaType.parse("application/json"),
                GsonUtils.toJson(weixinPost)))
                .compose(RxUtils.applyResponseSchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // Success and failure both end in loadUserInfo. Failure first shows a
                        // dialog whose right button continues the flow.
                        if (bean.code == 200) {
                            ToastUtil2.showToastText("");
                            loadUserInfo(bindWeixinPost);
                        } else {
                            showErrorDialog(bean.message, bindWeixinPost);
                        }
                    }
                });
    }

    public final void showErrorDialog(String message, final NewMallLoginBean bindWeixinPost) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title("")
                .content(message)
                .setHeight(161)
                .contentGravity(Gravity.CENTER)
                .btnRightName("")
                .rightBtnOnClick(new SimpleDialog.DialogRightBtnClick() {
                    @Override
                    public void onRightClick(Dialog dialog) {
                        loadUserInfo(bindWeixinPost);
                        dialog.dismiss();
                    }
                })
                .rightBtnColor(R.color.color_ff1e85e2);
        SimpleDialog mPhoneDialog = new SimpleDialog(getActivity(), builder);
        // Touching outside cannot dismiss the dialog, so the right button is the way on.
        mPhoneDialog.setCanceledOnTouchOutside(false);
        mPhoneDialog.show();
    }


    /**
     * Any exception is swallowed. One example is a null current focus, which makes getWindowToken
     * throw.
     */
    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Its three public fields are serialized by GsonUtils.toJson into the login request body.
     */
    public class Passlogin {
        public String username;
        public String password;
        public String lifecycle;

        public Passlogin(String username, String password, String lifecycle) {
            this.username = username;
            this.password = password;
            this.lifecycle = lifecycle;
        }
    }

}
