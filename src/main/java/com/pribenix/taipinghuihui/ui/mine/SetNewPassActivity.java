/*
 * Lets the user set a new password in two passes over one input field: first entering it, then
 * entering it again to confirm. step switches between stepSet and stepConfirm, and updateStepUi
 * redraws the hint and button text to match. The next button, the back button and the back key all
 * go through onClick to move between passes. Once both entries are at least six characters long
 * and equal, submitNewPassword posts them together with the phone and code taken from the
 * launching intent.
 */
package com.pribenix.taipinghuihui.ui.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import widget.text.TextChangeListener;

/**
 * 设置新密码页面
 */
public class SetNewPassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.clear_btn)
    public YanweiTextView clearBtn;
    @BindView(R.id.et_input)
    public EditText editText;
    @BindView(R.id.next_button_mob)
    public TextView nextBtn;
    @BindView(R.id.backbtn)
    public YanweiTextView backbtn;

    /**
     * Both values come from the "bundle" extra. They stay null when the intent carries none, and
     * are sent as they are.
     */
    public String phone;
    public String captchaCode;

    public int stepSet = 0;
    public int stepConfirm = 1;
    /**
     * Declared after stepSet so that its initialiser copies 0, which means a new activity starts
     * in the entry pass.
     */
    public int step = stepSet;

    public String password;
    public String confirmPassword;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pass);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){
            phone = bundle.getString("phone");
            captchaCode = bundle.getString("duanxin_code");
        }


        editText.addTextChangedListener(textWatcher);

        nextBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        backbtn.setOnClickListener(this);

        updateStepUi();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The back key acts like the on-screen back button: in the confirm pass it returns to
            // the entry pass, and otherwise it finishes the activity. super is not called, so the
            // default back handling is skipped.
            onClick(backbtn);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateStepUi(){
        if (step == stepSet){
            editText.setHint("设置新的密码");
            nextBtn.setText("下一步");
            // Going back to the entry pass discards both stored entries, but the field keeps its
            // current text.
            password = "";
            confirmPassword = "";
        }else if (step == stepConfirm){
            editText.setHint("请再次输入");
            // The confirm pass starts with an empty field, while password keeps the first entry.
            editText.setText("");
            nextBtn.setText("完成");
            confirmPassword = "";
        }
    }

    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            String phone = editText.getText().toString();
            // Only the length matters here: any text shows the clear button, and an empty field
            // hides it.
            if (phone.length() !=0 ){
                clearBtn.setVisibility(View.VISIBLE);
            }else {
                clearBtn.setVisibility(View.GONE);
            }
        }
    };

    public class SendData{
        public String password;
        public String captcha;
        public String mobile;

        public SendData(String password, String captcha, String mobile) {
            this.password = password;
            this.captcha = captcha;
            this.mobile = mobile;
        }
    }

    public final void submitNewPassword(){
        // Example: with entries "abc123" then "abc124", the two differ, so only the mismatch toast
        // appears and the user stays in the confirm pass.
        if (password.equals(confirmPassword)){
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            String json = GsonUtils.toJson(new SendData(password,captchaCode,phone));
            HttpUtil.getInstance().postJsonToRefund(json).subscribe(new ToastErrorObserver<BaseBean>() {
                @Override
                public void onComplete() {
                    // The dialog is dismissed in both onComplete and onError, so it closes
                    // whichever way the request ends.
                    loadingDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    super.onError(e);
                    ToastShow.show("修改失败");
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Only code 200 finishes the activity. Any other code shows the returned
                    // message and leaves the form as it is.
                    if (baseBean.getCode()==200){
                        //提示修改密码成功
                        ToastShow.show("修改成功");
                        SetNewPassActivity.this.finish();
                    }else {
                        ToastShow.show(baseBean.message);
                    }
                }
            });
        }else {
            ToastUtil2.showToastText("密码输入不一致");
        }
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.next_button_mob:
                if (step == stepConfirm){
                    String pass  = editText.getText().toString();
                    // An entry shorter than six characters, such as "abc12", stops at this toast
                    // and leaves step unchanged.
                    if (pass.length() <6){
                        ToastUtil2.showToastText("密码设置有误");
                        break;
                    }
                    confirmPassword = pass;
                    submitNewPassword();
                }else if (step == stepSet){
                    //下一步
                    String pass  = editText.getText().toString();
                    if (pass.length() <6){
                        ToastUtil2.showToastText("密码设置有误");
                        break;
                    }
                    step = stepConfirm;
                    password = pass;
                    updateStepUi();
                }
                break;

            case R.id.backbtn:
                if (step == stepConfirm){
                    step = stepSet;
                    updateStepUi();
                    break;
                }
                finish();
                break;

            case R.id.clear_btn:
                editText.setText("");
                break;
        }
        // The breaks above leave only the switch, so every click is tracked, including one that
        // finishes the activity.
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }
}
