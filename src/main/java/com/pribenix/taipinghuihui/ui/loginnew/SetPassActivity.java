/*
 * Lets a user set a first password or skip that step; both paths end by starting MainActivity and
 * finishing this screen. Confirm sends the trimmed password in a FirstSetPasswordPost as JSON and
 * shows a loading dialog until the request completes or fails. A non-200 reply keeps the user here
 * and shows the server message.
 */
package com.pribenix.taipinghuihui.ui.loginnew;

import android.content.Intent;
import android.os.Bundle;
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
import com.pribenix.taipinghuihui.bean.login_bean.FirstSetPasswordPost;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;

public class SetPassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_paw)
    public EditText edit;
    @BindView(R.id.confirm)
    public TextView confirm;
    @BindView(R.id.skip)
    public TextView skip;
    @BindView(R.id.clear_btn)
    public YanweiTextView clearBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pass);
        // Views must be bound before the listeners below are attached to them.
        ButterKnife.bind(SetPassActivity.this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bundle.getString("userid");
        }
        confirm.setOnClickListener(this);
        skip.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping leaves the password unset and goes straight to MainActivity.
            case R.id.skip:
                startActivity(new Intent(SetPassActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.confirm:
                String string = edit.getText().toString().trim();
                // A trimmed length below 6 is rejected before any request, e.g. " abc12 " trims to
                // 5 characters and shows the toast; tracking runs before the early return so the
                // click is still recorded.
                if (string.length() < 6) {
                    ToastUtil2.showToastText("请输入6-15位密码");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog is local; the observer captures it and dismisses it on error or
                // completion.
                LoadingDialog loadingDialog = new LoadingDialog(SetPassActivity.this);
                loadingDialog.show();
                HttpUtil.getInstance().postJsonToHome(GsonUtils.toJson(new FirstSetPasswordPost(string))).subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastShow.show("设置失败");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only code 200 navigates; any other code leaves the screen open and shows
                        // the server's message.
                        if (baseBean.getCode() == 200) {
                            ToastShow.show("设置成功");
                            Intent intent = new Intent(SetPassActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastShow.show(baseBean.message);
                        }
                    }
                });

                break;
            case R.id.clear_btn:
                edit.setText("");
                break;
        }
        // Each branch that does not return early records the click here.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }


}
