/*
 * Login screen that turns a name, password and chosen user kind into a login session and returns
 * the user to the caller. A click validates input, builds the login name and asks the server for a
 * numeric code (action 10010). That code checks the user kind and keys the password encryption,
 * after which the login request (action 10001) is sent with the name and encrypted password in
 * loginParams. On success the session user becomes a User placed in the result intent with result
 * code 10001, and the activity finishes. The user kind comes from two spinners, and the name
 * field's focus listener keeps the full name in inputName while a shortened one may be displayed.
 */
package com.evletix.cntplogin.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.evletix.cntplogin.R;
import com.evletix.cntplogin.TPLogin;
import com.evletix.cntplogin.security.PasswordEncryptor;
import com.evletix.cntplogin.bo.InjectInfo;
import com.evletix.cntplogin.bo.User;
import com.evletix.cntplogin.util.DialogUtils;
import com.evletix.cntplogin.util.InjectInfoHolder;
import com.evletix.cntplogin.util.Logger2;
import com.evletix.intserv.basic.auth.user.ISUser;
import com.evletix.intserv.mservice.auth.session.MobileSession;
import com.evletix.mobile.basic.ResultBO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

/**
 * 登录界面
 */

public class TPLoginActivity extends BaseHttpActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    /**
     * 界面控件
     */
    public NiceSpinner suffixSpinner, userKindSpinner;
    public EditText nameEditText, passwordEditText;
    public Button loginButton;
    /**
     * 指定默认用户类型
     */
    public int userKind = -1;
    /**
     * 保存显示数据
     */
    public List<String> userKindLabels;
    public List<String> suffixLabels;
    /**
     * Carries loginName and loginPSW, and is sent as the header map of both requests.
     */
    public Map<String, String> loginParams = new HashMap<>();

    public com.evletix.intserv.basic.auth.user.ISUser IUser;
    public String userName;
    public String password;

    public TPLoginActivity activityContext;
    public TPLogin tpLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the inject info saved in onSaveInstanceState is handed back to TPLogin
        // before views and data are set up.
        if (savedInstanceState != null) {
            InjectInfo info = (InjectInfo) savedInstanceState.getSerializable("injectInfo");
            tpLogin = TPLogin.getInstance(this);
            tpLogin.setInjectInfo(info);
        }
        activityContext = this;
        setContentView(R.layout.activity_tp_login);

        initViews();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can restore it when the activity is recreated.
        outState.putSerializable("injectInfo", InjectInfoHolder.injectInfo);
    }

    @Override
    public void onResponsSuccess(int actionTag, Object megBody) {
        super.onResponsSuccess(actionTag, megBody);
        if (megBody == null) {
            Logger2.warn("resData == null");
            return;
        }
        // Both cases follow one click: 10010 carries the code fetched for the user, and 10001
        // carries the login result.
        switch (actionTag) {
            case 10010:
                int uesrKategory = getUserKind();
                try {
                    // The code is kept in errorCode for checkUserKindError and also selects how
                    // the password is encrypted.
                    errorCode = Integer.parseInt(megBody.toString());
                    if (checkUserKindError(uesrKategory)) return;
                    String encryptPassword = encryptPassword(errorCode, password);
                    loginParams.put("loginPSW", encryptPassword);
                    // The name is rebuilt from the raw input, which also refreshes the loginName
                    // entry sent with the login request.
                    String loginName = buildLoginName(userName);
                    requestLogin(loginName);
                } catch (NumberFormatException e) {
                    // A reply that is not an integer skips the user kind check and encrypts with
                    // the fixed code 102.
                    String encryptPassword = encryptPassword(102, password);
                    loginParams.put("loginPSW", encryptPassword);
                    String loginName = buildLoginName(userName);
                    requestLogin(loginName);
                    e.printStackTrace();
                }
                break;
            case 10001:
                ResultBO result = (ResultBO) megBody;
                String errCode = result.getError().getErrCode();
                // Only the error code "-1" lets login continue; any other code shows the server's
                // description and leaves the screen open.
                if (!errCode.equals("-1")) {
                    String errDesc = result.getError().getErrDesc();
                    Toast.makeText(this, errDesc, Toast.LENGTH_LONG).show();
                    return;
                }
                MobileSession session = (MobileSession) result.getResultObj();
                //获取用户信息
                IUser = session.getUser();
                // The token's start time is recorded when the login reply arrives.
                tpLogin.setTokenEffectiveBeginTime(System.currentTimeMillis());
                finishWithUserInfo();

                break;
        }
    }

    private void finishWithUserInfo() {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        data.putSerializable("userInfos", toUser(IUser));
        intent.putExtras(data);
        // The caller receives result code 10001 with the User under the "userInfos" extra.
        setResult(10001, intent);
        TPLoginActivity.this.finish();
    }

    private void checkInjectInfo() {
        // Both request methods call this first, so a missing setInjectInfo fails with an exception
        // before any request is sent.
        boolean injected = tpLogin.isinject();
        if (!injected)
            throw new IllegalStateException("调用登录请求前，需要调用TPLogin的setInjectInfo方法设置请求的参数");
    }

    /**
     * 根据用户类型判断错误用户
     *
     * @param userKind 用户类型
     */
    private boolean checkUserKindError(int userKind) {
        // Only kinds 19 and 20 are checked: kind 19 accepts code 107 alone, and kind 20 accepts
        // 102 or 105; other kinds pass whatever the code. On failure a dialog is shown and the
        // caller stops before the login request.
        switch (userKind) {
            case 19:
                if (errorCode != 107) {
                    DialogUtils.show(this, "", "用户类型错误");
                    return true;
                }
                break;
            case 20:
                if (errorCode != 102 && errorCode != 105) {
                    DialogUtils.show(this, "", "用户类型错误");
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private String buildLoginName(String userName) {
        //用户名转为小写
        String lowerCaseUserName = userName.toLowerCase();
        String loginName;
        switch (getUserKind()) {
            case 0:
                loginName = lowerCaseUserName + "@astaff";
                break;
            case 1:
                loginName = lowerCaseUserName + "@agent";
                break;
            case 2:
                loginName = lowerCaseUserName + "@dept-a.corp.example";
                break;
            case 3:
                loginName = lowerCaseUserName + "@dept-a.corp.example@union";
                break;
            case 4:
                loginName = lowerCaseUserName + "@dept-b.corp.example@union";
                break;
            case 5:
                loginName = lowerCaseUserName + "@dept-c.corp.example@union";
                break;
            case 6:
                loginName = lowerCaseUserName + "@corp.example@union";
                break;
            case 7:
                loginName = lowerCaseUserName + "@dept-d.corp.example@union";
                break;
            case 8:
                loginName = lowerCaseUserName + "@dept-e.corp.example@union";
                break;
            case 9:
                loginName = lowerCaseUserName + "@dept-f.corp.example@union";
                break;
            case 10:
                loginName = lowerCaseUserName + "@dept-g.corp.example@union";
                break;
            case 11:
                loginName = lowerCaseUserName + "@dept-h.corp.example@union";
                break;
            case 12:
                loginName = lowerCaseUserName + "@dept-i.corp.example@union";
                break;
            case 13:
                loginName = lowerCaseUserName + "@dept-j.corp.example@union";
                break;
            case 14:
                loginName = lowerCaseUserName + "@dept-k.corp.example@union";
                break;
            case 15:
                loginName = lowerCaseUserName + "@dept-l.corp.example@union";
                break;
            case 16:
                loginName = lowerCaseUserName + "@leasing.example@union";
                break;
            case 17:
                loginName = lowerCaseUserName + "@dept-m.corp.example@union";
                break;
            case 18:
                loginName = lowerCaseUserName + "@dept-n.corp.example@union";
                break;
            case 19:
            case 20:
                loginName = lowerCaseUserName;
                break;
            case 21:
                loginName = lowerCaseUserName + "@sagent";
                break;
            case 22:
                loginName = lowerCaseUserName + "@strainee";
                break;
            default:
                loginName = "";
                break;
        }
        // Each call overwrites the loginName entry that both requests send.
        loginParams.put("loginName", loginName);
        return loginName;
    }

    private User toUser(ISUser sessionUser) {
        User user = new User();
        user.setDeptCode(sessionUser.getDeptCode());
        user.setOrganId(sessionUser.getOrganId());
        user.setRawStaffCode(sessionUser.getRawStaffCode());
        user.setRealName(sessionUser.getRealName());
        // The token and kind come from this client, not from the session user.
        user.setToken(tpLogin.getTokenValue());
        user.setUserKind(String.valueOf(userKind));
        user.setUserId(sessionUser.getUserId());
        user.setUserName(sessionUser.getUserName());
        return user;
    }

    /**
     * 加密用户输入的密码，失败时返回null
     */
    private String encryptPassword(int errorCode, String userPassword) {
        String encrypt = null;
        try {
            encrypt = PasswordEncryptor.encrypt(errorCode, userPassword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encrypt;
    }

    /**
     * 获取用户cate
     */
    public void fetchUserCate(String userName) {
        checkInjectInfo();
        // At this point loginParams holds the new loginName, and this request is sent with
        // isCanCancel false.
        hessianRequest(activityContext, 10010, "获取用户Cate", new Object[]{userName}, loginParams, 2, true, false, null);
    }

    /**
     * 登录请求
     */
    public void requestLogin(String userName) {
        checkInjectInfo();
        // Sent with method tag 1, whereas the code fetch uses 2; the reply arrives in
        // onResponsSuccess under 10001.
        hessianRequest(this, 10001, "用户登录接口",
                new Object[]{userName}, loginParams, 1, true, true, null);
    }


    public void initViews() {
        suffixSpinner = findViewById(R.id.sp_suffix);
        userKindSpinner = findViewById(R.id.sp_user_catagery);
        nameEditText = findViewById(R.id.et_name);
        passwordEditText = findViewById(R.id.et_psw);
        loginButton = findViewById(R.id.bt_login);
        loginButton.setOnClickListener(this);

        // The listener reads and writes the name through the package-level accessors below.
        nameEditText.setOnFocusChangeListener(new FocusTruncateListener(this));

        // The phone state permission is requested on start-up, and only when it is not already
        // granted.
        requestPhonePermission();
    }

    /**
     * checking judgment of validity
     */
    public boolean validateInputs() {
        // Both fields are trimmed, so input of only spaces counts as empty; the first empty field
        // shows its toast and ends the check.
        String name = nameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.name_not_null, Toast.LENGTH_SHORT).show();
            return false;
        }

        String psw = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            Toast.makeText(this, R.string.psw_not_null, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取用户用户逻辑
     */
    private void setupUserkind(String userKindLabel) {
        // Label-to-kind map: the first four labels give kinds 0 to 3 and the next four give 19 to
        // 22. Only kind 3 shows the suffix spinner, where a suffix picks kind 3 or higher. A label
        // matching none leaves the kind unchanged.
        if (userKindLabel.equals(getString(R.string.user_cate_0))) {
            setUserKind(0);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_1))) {
            setUserKind(1);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_2))) {
            setUserKind(2);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_3))) {
            setUserKind(3);
            suffixSpinner.setVisibility(View.VISIBLE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_4))) {
            setUserKind(19);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_5))) {
            setUserKind(20);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_6))) {
            setUserKind(21);
            suffixSpinner.setVisibility(View.GONE);
        } else if (userKindLabel.equals(getString(R.string.user_cate_7))) {
            setUserKind(22);
            suffixSpinner.setVisibility(View.GONE);
        }
    }

    public void setUserKind(int userKind) {
        this.userKind = userKind;
    }

    public int getUserKind() {
        // -1 is the unset marker; callers such as buildLoginName get an exception until a label or
        // suffix has set a kind.
        if (-1 == userKind) {
            throw new IllegalStateException("必须设置用户的类型");
        }
        return userKind;
    }

    /**
     * 初始化数据
     */
    public void initData() {

        tpLogin = TPLogin.getInstance(this);
        String longitudeAndAtidtude = getIntent().getStringExtra("longitudeAndAtidtude");
        // A missing location extra becomes an empty string.
        longitudeAndAtidtude = longitudeAndAtidtude == null ? "" : longitudeAndAtidtude;
        tpLogin.setLongitudeAndAtidtude(longitudeAndAtidtude);

        //创建后缀模式
        suffixLabels = Arrays.asList(getResources().getStringArray(R.array.suffix));
        InjectInfo injectInfo = InjectInfoHolder.injectInfo;
        // The injected info must list at least one user kind label, or start-up stops with an
        // exception.
        if (injectInfo == null || injectInfo.getLoginUserKind().length == 0) {
            throw new IllegalStateException("请至少设置一种用户类型");
        }
        userKindLabels = Arrays.asList(InjectInfoHolder.injectInfo.getLoginUserKind());

        //创建或更新数据
        userKindSpinner.attachDataSource(userKindLabels);
        suffixSpinner.attachDataSource(suffixLabels);

        //创建监听
        userKindSpinner.addOnItemClickListener(this);
        suffixSpinner.addOnItemClickListener(this);

        // Must run after attachDataSource, because it reads the label that the kind spinner now
        // shows.
        applyUserKinds(userKindLabels);
    }

    /**
     * 初始用户类型
     */
    private void applyUserKinds(List<String> userKindLabels) {

        // With only one kind, the suffix spinner is hidden and the kind spinner's arrow too.
        if (userKindLabels.size() == 1) {
            suffixSpinner.setVisibility(View.GONE);
            userKindSpinner.hideArrow();
        }

        // The first label decides suffix spinner visibility in both branches, so it overrides the
        // single-kind hiding above.
        if (userKindLabels.get(0).equals(getString(R.string.user_cate_3))) {
            suffixSpinner.setVisibility(View.VISIBLE);
        } else {
            suffixSpinner.setVisibility(View.GONE);
        }

        //设置用户类型值
        String curUserKindLabel = userKindSpinner.getText().toString().trim();
        setupUserkind(curUserKindLabel);
    }

    public void requestPhonePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 40001);
        }
    }

    /////////////////////////////////////////////

    /**
     * 判断文字宽度是否超出控件宽度
     */
    private boolean isTextClipped(EditText editText) {
        if (editText == null) {
            return false;
        }
        // Compares the text's drawn width in pixels with the field's width.
        return editText.getWidth() < editText.getPaint().measureText(editText.getText().toString());
    }

    /**
     * inputName is the full name as typed; displayName is the shortened text shown while the field
     * lacks focus.
     */
    public String inputName;
    public String displayName;
    /**
     * Holds the code from the latest 10010 reply, and is 0 until one arrives.
     */
    public int errorCode = 0;

    private int measureVisibleChars(EditText editText) {
        if (editText == null) {
            return 0;
        }
        // The result scales the character count by field width over text width, an estimate based
        // on average character width.
        int width = editText.getWidth();
        String text = editText.getText().toString();
        //文字的宽度
        int charCount = (int) editText.getPaint().measureText(editText.getText().toString());
        //截取的目标字符个数
        return width * text.length() / charCount;
    }

    // 供 FocusTruncateListener 使用的访问方法
    EditText getNameEditText() {
        return nameEditText;
    }

    boolean isTextOverflowing(EditText editText) {
        return isTextClipped(editText);
    }

    int calcVisibleChars(EditText editText) {
        return measureVisibleChars(editText);
    }

    String getInputName() {
        return inputName;
    }

    void setInputName(String inputName) {
        this.inputName = inputName;
    }

    String getDisplayName() {
        return displayName;
    }

    void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Moving focus to the password field first lets the name field's focus listener, if the
        // name field had focus, store the full name in inputName before it is read.
        passwordEditText.requestFocus();
        if (validateInputs()) {
            // inputName holds the full typed name even when the field shows a shortened one.
            userName = inputName;
            password = passwordEditText.getText().toString().trim();
            // The built name goes into loginParams and to the code request, while the raw name
            // stays in userName so it can be rebuilt after the reply.
            String loginName = buildLoginName(userName);
            fetchUserCate(loginName);
        }
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @BeidouInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_suffix) {
            // Suffix positions map onto consecutive kinds starting at 3, so position 2 gives kind
            // 5.
            setUserKind(3 + position);
        } else {
            // Other clicks come from the kind spinner, whose position indexes the injected labels.
            String value = userKindLabels.get(position);
            setupUserkind(value);
        }
        BeidouAutoTrackHelper.trackListView(parent, view, position);
    }

}
