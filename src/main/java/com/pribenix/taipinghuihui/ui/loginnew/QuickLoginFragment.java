/*
 * Runs a login by phone number and SMS code inside a fragment. The phone field is reformatted as
 * the user types into groups of 3, 4 and 4 digits, and the next button opens a CodeDialog and
 * requests an SMS code through sendCodeCallback. When the dialog returns a code, loginCallback
 * posts it. On success the login is saved, the WeChat binding is sent first if the host intent
 * carried a "weixin_post" extra, and then the user profile is fetched. The profile decides between
 * going straight to MainActivity and, for employees, fetching a chat signature and logging into
 * Tencent IM first, while the network handlers share the loadingDialog and codeDialog fields.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.chat.ChatLoginBean;
import com.pribenix.taipinghuihui.bean.login_bean.BindWeixinPost;
import com.pribenix.taipinghuihui.bean.login_bean.malllogin.LoginMallPost;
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
import com.pribenix.taipinghuihui.view.sanmudialog.CodeDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import j.m0.b.callback.ValueCallback2;
import j.m0.b.callback.VoidCallback;
import app.net.observer.ToastErrorObserver;
import app.util.SignUtils;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import app.util.GsonUtils;
import app.util.LogUtils2;
import widget.text.TextChangeListener;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuickLoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.next_btn)
    public TextView nextBtn;
    @BindView(R.id.clear_btn)
    public YanweiTextView clearBtn;
    @BindView(R.id.rl_all_hint)
    public View rlAllHint;
    /**
     * Created anew on each valid next-button press; loginCallback and sendCodeCallback read it to
     * show the dialog or an error text, so they rely on a press having happened first.
     */
    public CodeDialog codeDialog;

    /**
     * Text colour of the next button while the formatted phone is not 13 characters long; white
     * replaces it once it is.
     */
    @BindColor(R.color.color_next_grey)
    public int nextGrey;

    /**
     * Read from the host activity's "weixin_post" intent extra; when non-null, a successful login
     * binds the WeChat account before loading the profile, and its JSON is the body of that bind
     * request.
     */
    public BindWeixinPost bindWeixinPost;
    /**
     * Shared by every request in this fragment; each new request overwrites it, so handlers
     * dismiss whichever dialog was created most recently.
     */
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_login;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(QuickLoginFragment.this, view);
        bindWeixinPost = getActivity().getIntent().getParcelableExtra("weixin_post");
        nextBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        editPhone.addTextChangedListener(phoneTextWatcher);
        // A tap on the phone field hides the hint panel through hideHintListener.
        editPhone.setOnClickListener(hideHintListener);
    }

    @Override
    public void initData() {

    }

    /**
     * Keeps the phone field in the spaced 3-4-4 form and updates the next and clear buttons from
     * its text.
     */
    public TextChangeListener phoneTextWatcher = new TextChangeListener() {

        @Override
        public void onChanged() {
            // afterS comes from TextChangeListener; while it is still null the current field text
            // is used instead.
            if (afterS == null) {
                afterS = editPhone.getText().toString();
            }
            // 13 characters is 11 digits plus the two separating spaces, e.g. "138 1234 5678";
            // only then does the button turn white, and the click handler still checks the digit
            // count itself.
            if (afterS.length() == 13) {
                nextBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            } else {
                nextBtn.setTextColor(nextGrey);
            }

            // The clear button is shown only while there is text to clear.
            if (afterS.length() != 0) {
                clearBtn.setVisibility(View.VISIBLE);
            } else {
                clearBtn.setVisibility(View.GONE);
            }

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text needs no formatting; returning early also skips the super call.
            if (s == null || s.length() == 0) return;
            // Rebuilds the text, e.g. "13812345678" pasted in becomes "138 1234 5678"; spaces
            // typed anywhere but positions 3 and 8 are dropped.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // 只在第 4、9 位保留空格，其余位置的空格去掉
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                }
                builder.append(s.charAt(i));

                // When the builder reaches length 4 or 9 and its last character is not already a
                // kept space, a space is pushed in front of that character, so positions 3 and 8
                // end up as spaces.
                if ((builder.length() == 4 || builder.length() == 9)
                    && builder.charAt(builder.length() - 1) != ' ') {
                    builder.insert(builder.length() - 1, ' ');
                }
            }
            // Only changed text is written back; setText fires this watcher again, and text
            // already in the spaced form rebuilds to itself, so the second pass ends here.
            if (!builder.toString().equals(s.toString())) {
                // Cursor placement: typing the 4th digit gives s "1381", start 3, before 0; index
                // starts at 4, builder.charAt(3) is the new space and before is 0, so index
                // becomes 5, just after the digit. A deletion (before 1) steps back instead.
                int index = start + 1;
                if (start < builder.length() && builder.charAt(start) == ' ') {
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
                editPhone.setText(builder.toString());
                // Clamped to the new length so the selection never points past the end of the
                // text.
                editPhone.setSelection(Math.min(index, builder.length()));
            }
            super.onTextChanged(s, start, before, count);
        }

    };

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // 手机号清除按键
            case R.id.clear_btn:
                editPhone.setText("");
                break;
            // 下一步
            case R.id.next_btn:
                // Spaces are stripped, so exactly 11 digits are required whatever the formatting;
                // tracking runs before the early return so the click is still recorded once.
                if (editPhone.getText().toString().replaceAll(" ", "").length() != 11) {
                    ToastUtil2.showToastText("手机号码不正确");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog receives both callbacks: loginCallback for an entered code and
                // sendCodeCallback for requesting one.
                codeDialog = new CodeDialog(getActivity(), loginCallback, sendCodeCallback);
                codeDialog.showCodeInput(editPhone.getText().toString(), 4);
                // The first SMS code is requested at once; its success handler shows the dialog if
                // it is not showing yet.
                sendCodeCallback.callback();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Receives the code string from the dialog and logs in with it and the digit-only phone
     * number, which is sent both as a separate argument and inside the LoginMallPost body with
     * "Extended".
     */
    public ValueCallback2<String> loginCallback = new ValueCallback2<String>() {
        @Override
        public void callback(String s) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
            HttpUtil.getInstance().getServiceApi().loginMobile(editPhone.getText().toString().replaceAll(" ", ""),
                HttpUtil.jsonRequestBody(GsonUtils.toJson(new LoginMallPost(editPhone.getText().toString().replaceAll(" ", ""), s, "Extended"))))
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<NewMallLoginBean>() {
                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                }
                
                @Override
                public void onNext(NewMallLoginBean mallUserLoginBean) {
                    LogUtils2.logDebug("coe到底为多少:" + mallUserLoginBean.getCode());

                    // On code 200 the login data is saved before the next step, and the
                    // unread-count request runs alongside the profile or bind chain rather than
                    // after it.
                    if (mallUserLoginBean.getCode() == 200) {
                        Util.saveLoginData(mallUserLoginBean);
                        // With no WeChat data the profile loads at once; otherwise binding runs
                        // first, and each bind outcome still leads to the profile load.
                        if (getWeixinPost(QuickLoginFragment.this) == null) {
                            loadUserProfileFor(QuickLoginFragment.this, mallUserLoginBean);
                        } else {
                            bindWeixinAccountFor(QuickLoginFragment.this, mallUserLoginBean);
                        }

                        HttpUtil.getInstance().createMallApi().getUnreadMessageCount().compose(RxUtils.applyIoSchedulers()).subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {
                            @Override
                            public void onNext(ResponseBean<Integer> integerResponseBean) {
                                // Reset first, so a null response or null data leaves no unread
                                // messages marked.
                                TaipingApplication.instance.setHasUnreadMessage(false);
                                if (integerResponseBean != null && integerResponseBean.getData() != null) {
                                    if (integerResponseBean.getData() > 0) {
                                        TaipingApplication.instance.setHasUnreadMessage(true);
                                    } else {
                                        TaipingApplication.instance.setHasUnreadMessage(false);
                                    }
                                }
                            }
                        });
                    } else {
                        // Failure keeps the code dialog open and shows the server message, or a
                        // default wrong-code text when the message is empty.
                        loadingDialog.dismiss();
                        if (!TextUtils.isEmpty(mallUserLoginBean.getMessage())) {
                            codeDialog.setErrorText(mallUserLoginBean.getMessage());
                        } else {
                            codeDialog.setErrorText("验证码错误");
                        }
                    }
                }
            });
        }
    };

    /**
     * Fetches the client profile after login and routes by it: an empty employee type means a
     * regular user, stored as user_identify "1" and sent straight to MainActivity; a non-empty one
     * stores "0" and goes through the chat signature first.
     */
    public final void requestUserProfile(NewMallLoginBean newMallLoginBean) {
        HttpUtil.getInstance().getServiceApi().getClientProfile().compose(RxUtils.applySchedulers())
            .subscribe(new ToastErrorObserver<ResponseBean<UserSimpleBean>>() {

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    super.onError(e);
                }

                @Override
                public void onNext(ResponseBean<UserSimpleBean> userSimpleBeanResponseBean) {
                    // A null body, a non-200 code or missing data returns without navigating,
                    // leaving the current screen in place.
                    if (userSimpleBeanResponseBean == null) return;
                    if (userSimpleBeanResponseBean.getCode() != 200) return;
                    if (userSimpleBeanResponseBean.getData() == null) return;
                    // Sign-in and sign-up are both tracked with the same userSid.
                    TrackUtil.trackSignIn(userSimpleBeanResponseBean.getData().getUserSid());
                    TrackUtil.trackSignUp(userSimpleBeanResponseBean.getData().getUserSid());
                    // "user_avator" is read again by updateImUserInfo as the chat avatar.
                    SharedPreferenceUtil.getInstance().putStringApply("user_avator", userSimpleBeanResponseBean.getData().getAvatar());
                    SharedPreferenceUtil.getInstance().putStringApply("user_type", userSimpleBeanResponseBean.getData().getUserType());

                     // 员工端
                    if (!TextUtils.isEmpty(userSimpleBeanResponseBean.getData().getEmployeeType())) {
                        SharedPreferenceUtil.getInstance().putStringApply("user_identify", "0");

                        onLoginFinishedFor(QuickLoginFragment.this);
                        requestChatSignatureFor(QuickLoginFragment.this, newMallLoginBean);
                    } else {
                        // 用户端
                        SharedPreferenceUtil.getInstance().putStringApply("user_identify", "1");
                        enterMainActivityFor(QuickLoginFragment.this, newMallLoginBean);
                    }
                }
            });
    }

    public final void onLoginFinished() {
    }

    /**
     * Starts MainActivity, marks the app as logged in and finishes the host activity so it leaves
     * the back stack.
     */
    public final void enterMainActivity(NewMallLoginBean newMallLoginBean) {

        startActivity(new Intent(getActivity(), MainActivity.class));
        TaipingApplication.instance.setLoggedIn(true);
        ToastUtil2.showToastText("登录成功");
        getActivity().finish();

    }

    /**
     * Static forwarders like this one let the anonymous observers reach the fragment's instance
     * methods by passing the fragment explicitly.
     */
    public static void requestChatSignatureFor(QuickLoginFragment quickLoginFragment, NewMallLoginBean mallLoginBean) {
        quickLoginFragment.loadChatSignature(mallLoginBean);
    }

    /**
     * Loads the chat signature for employees; any response delivered to onNext moves on to
     * MainActivity whether or not it carried data, while onError does nothing.
     */
    public final void loadChatSignature(NewMallLoginBean newMallLoginBean) {
        HttpUtil.getInstance().createMallApi().getChatUserSig().compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<ChatLoginBean>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBean<ChatLoginBean> chatLoginBeanResponseBean) {
                String log = "onNext: getChatSig = " + chatLoginBeanResponseBean.toString();
                // The signature is saved to "user_chat_sig" and the IM login is started before
                // navigation; that login finishes asynchronously and does not hold navigation
                // back.
                if (chatLoginBeanResponseBean != null && chatLoginBeanResponseBean.getData() != null) {
                    //保存聊天签名
                    SharedPreferenceUtil.getInstance().putStringApply("user_chat_sig", chatLoginBeanResponseBean.getData().getUserSig());
                    //聊天系统登录
                    loginImAccountFor(QuickLoginFragment.this, chatLoginBeanResponseBean.getData());
                }
                enterMainActivityFor(QuickLoginFragment.this, newMallLoginBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void loginImAccountFor(QuickLoginFragment quickLoginFragment, ChatLoginBean chatLoginBean) {
        quickLoginFragment.loginImAccount(chatLoginBean);
    }

    /**
     * Logs into Tencent IM with the server-issued user id and signature and records the outcome in
     * "chat_is_login".
     */
    public final void loginImAccount(final ChatLoginBean chatLoginBean) {
        // Login is attempted only when the SDK reports status 3; any other status returns without
        // a call and leaves "chat_is_login" as it was.
        if (V2TIMManager.getInstance().getLoginStatus() != 3) {
            return;
        }
        V2TIMManager.getInstance().login(chatLoginBean.getUserSid(), chatLoginBean.getUserSig(), new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
                SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", false);
            }

            @Override
            public void onSuccess() {
                SharedPreferenceUtil.getInstance().putBooleanApply("chat_is_login", true);
                //设置自己的信息
                refreshImUserInfo();
            }
        });
    }

    /**
     * 更新聊天系统的用户信息
     */
    public static void refreshImUserInfo() {
        updateImUserInfo();
    }

    /**
     * 更新聊天系统的用户信息
     */
    public static void updateImUserInfo() {

        String card_title = SharedPreferenceUtil.getInstance().getString("user_card_title", "");
        String name = SharedPreferenceUtil.getInstance().getString("user_name", "");
        String nickName = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        // Display name precedence is card title, then name, then nick name; e.g. an empty card
        // title and a name "X" give "X".
        if (TextUtils.isEmpty(card_title)) {
            if (!TextUtils.isEmpty(name)) {
                card_title = name;
            } else {
                card_title = nickName;
            }
        }
        //个人头像
        String avator = SharedPreferenceUtil.getInstance().getString("user_avator", "");

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Empty values are left unset on the info object, so only fields with content are passed
        // to setSelfInfo.
        if (!TextUtils.isEmpty(card_title)) {
            v2TIMUserFullInfo.setNickname(card_title);
        }

        if (!TextUtils.isEmpty(avator)) {
            v2TIMUserFullInfo.setFaceUrl(avator);
        }

        // Both outcomes are ignored and nothing retries.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Sends the stored WeChat binding as JSON; each outcome continues the login by loading the
     * profile, directly on success or error and after the alert on a non-200 reply.
     */
    public final void bindWeixinAccount(NewMallLoginBean newMallLoginBean) {
        HttpUtil.getInstance().getMainApi().bindWeixinMobile(RequestBody.create(MediaType.parse("application/json"),
            GsonUtils.toJson(bindWeixinPost)))
            .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is reported by the super handler but does not stop the login.
                loadUserProfileFor(QuickLoginFragment.this, newMallLoginBean);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code == 200) {
                    ToastUtil2.showToastText("绑定成功");
                    loadUserProfileFor(QuickLoginFragment.this, newMallLoginBean);
                } else {
                    showBindErrorDialogFor(QuickLoginFragment.this, baseBean.message, newMallLoginBean);
                }
            }
        });
    }

    /**
     * Shows the bind failure message in an alert of height 161 whose single button continues to
     * the profile load.
     */
    public final void showBindErrorDialog(String message, NewMallLoginBean newMallLoginBean) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title("提醒").content(message).setHeight(161).contentGravity(Gravity.CENTER)
            .btnRightName("确定").rightBtnOnClick(new SimpleDialog.DialogRightBtnClick() {
            @Override
            public void onRightClick(Dialog dialog) {
                loadUserProfileFor(QuickLoginFragment.this, newMallLoginBean);
                dialog.dismiss();
            }
        }).rightBtnColor(R.color.color_black);
        SimpleDialog dialog = new SimpleDialog(getActivity(), builder);
        // Touching outside does not close it, so the flow goes on through the button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static BindWeixinPost getWeixinPost(QuickLoginFragment quickLoginFragment) {
        return quickLoginFragment.bindWeixinPost;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the location service when the fragment's view is torn down.
        LocationUtils.unbindLocationService(getContext());
    }

    public static void loadUserProfileFor(QuickLoginFragment quickLoginFragment, NewMallLoginBean newMallLoginBean) {
        quickLoginFragment.requestUserProfile(newMallLoginBean);
    }

    public static void onLoginFinishedFor(QuickLoginFragment quickLoginFragment) {
        quickLoginFragment.onLoginFinished();
    }

    public static void enterMainActivityFor(QuickLoginFragment quickLoginFragment, NewMallLoginBean newMallLoginBean) {
        quickLoginFragment.enterMainActivity(newMallLoginBean);
    }

    public static void bindWeixinAccountFor(QuickLoginFragment quickLoginFragment, NewMallLoginBean newMallLoginBean) {
        quickLoginFragment.bindWeixinAccount(newMallLoginBean);
    }

    public static void showBindErrorDialogFor(QuickLoginFragment quickLoginFragment, String message, NewMallLoginBean newMallLoginBean) {
        quickLoginFragment.showBindErrorDialog(message, newMallLoginBean);
    }

    /**
     * Requests an SMS code for the digit-only phone with a signed query: a 32-character random
     * string from a UUID with its dashes removed, the current time in milliseconds as a string,
     * and a signature over type "11", phone, random and timestamp; the same 11 is sent as the
     * numeric type.
     */
    public VoidCallback sendCodeCallback = new VoidCallback() {
        @Override
        public void callback() {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.show();
            String random = UUID.randomUUID().toString().replaceAll("-", "");
            String phone = editPhone.getText().toString().replaceAll(" ", "");
            String timestamp = String.valueOf(System.currentTimeMillis());
            String sign = SignUtils.signForMobile("11", phone, random, timestamp);
            HttpUtil.getInstance().getServiceApi().getSmsVerify(11, phone, sign, random, timestamp)
                .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<BaseBean>() {
                @Override
                public void onError(Throwable e) {
                    // Every failure is reported as a timeout toast, whatever its cause.
                    loadingDialog.dismiss();
                    ToastUtil2.showToastText("网络连接超时!");
                }

                @Override
                public void onComplete() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onNext(BaseBean mallUserBaseBean) {
                    // Success shows the code dialog only if it is not already showing, so repeated
                    // requests do not show it twice.
                    if (mallUserBaseBean.code == 200) {
                        if (!codeDialog.isShowing()) {
                            codeDialog.show();
                        }
                    } else {
                        // A non-200 reply without a message is reported as the user not existing.
                        if (mallUserBaseBean.message == null || mallUserBaseBean.message.length() == 0) {
                            ToastUtil2.showToastText("当前用户不存在");
                        } else {
                            ToastUtil2.showToastText(mallUserBaseBean.message);
                        }
                    }
                }
            });
        }
    };

    /**
     * Hides the hint panel when the phone field is tapped and records the tap.
     */
    public View.OnClickListener hideHintListener = new View.OnClickListener() {
        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            rlAllHint.setVisibility(View.GONE);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
