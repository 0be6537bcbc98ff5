/*
 * Screen where a user types a voucher code to verify it. onConfirm strips spaces from the input,
 * rejects an empty code with a toast, stores the code on the presenter and asks it to verify. The
 * presenter reports back through onResult, which opens UseExcitationActivity with the returned
 * data on code 200 or toasts the server's message. finish hides the soft keyboard first.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.VerificationExcitationPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.view.SpaceEditText;

import app.excitation.view.InspireActionView;
import app.util.LogUtils2;
import app.util.ToastUtil2;

public class VerificationExcitationActivity extends BaseWithEmptyActivity implements InspireActionView<ResponseBean<InspireScanRootBean>> {

    @BindView(R.id.et_code)
    public SpaceEditText etCode;

    public VerificationExcitationPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_excitation;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        setTitle("验证领用码");
        presenter = new VerificationExcitationPresenter(this);
    }

    /**
     * getCurrentFocus can be null when nothing has focus; the resulting exception lands in the
     * catch and the keyboard call is skipped.
     */
    public final void hideSoftKeyboard() {
        try {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onResult(ResponseBean<InspireScanRootBean> value) {
        // On success the redeem screen opens on top, and this screen stays open beneath it.
        if (value.getCode() == 200) {
            UseExcitationActivity.start(this, value.getData());
        } else {
            ToastUtil2.showToastText(value.getMessage());
        }
    }

    @Override
    public void finish() {
        // Hidden before super.finish(), while the window still has a focused view to take the
        // token from.
        hideSoftKeyboard();
        super.finish();
    }

    @OnClick(R.id.btn_confirm_entry)
    public void onConfirm() {
        // All spaces are removed, e.g. "1234 5678" becomes "12345678"; the length is logged next
        // to check this.
        String code = etCode.getText().toString().replaceAll(" ", "");
        LogUtils2.logDebug("code:" + code + "\ncode length:" + code.length());
        if (TextUtils.isEmpty(code)) {
            ToastUtil2.showToastText("请输入券码");
            return;
        }
        // verifyCode is given no code, so the code is stored on the presenter first.
        presenter.setCode(code);
        presenter.verifyCode(false);
    }
}
