/*
 * Fragment form of the share-text editor, with the count shown against 30. It never loads the card
 * itself: data is public and nothing here assigns it, so a caller must set it before submit.
 * Submit writes the text into that bean and posts it as JSON. On any reply it hides the keyboard
 * and asks the host CardPicActivity to reload the card.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.base.BaseFragment;
import com.pribenix.taipinghuihui.util.HttpUtil;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import widget.text.TextChangeListener;

public class FucengManagerFragment extends BaseFragment {

    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.txt_nums)
    public TextView txtNums;
    @BindView(R.id.bt_submit)
    public TextView btSubmit;

    public CardBeanRoot.DataBean data;

    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            int num = editText.getText().toString().length();
            // E.g. 12 characters shows "12/30"; the text shows the limit but does not enforce it.
            txtNums.setText(num + "/30");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fuceng_manager;
    }

    @Override
    public void initViews(View view) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Nothing is fetched here; data arrives from outside.
     */
    @Override
    public void initData() {
    }

    @OnClick(R.id.bt_submit)
    public void onSubmit() {
        if (!TextUtils.isEmpty(editText.getText())) {
            saveShareInfo(editText.getText().toString());
        } else {
            saveShareInfo("");
        }

    }

    public final void saveShareInfo(String shareInfo) {
        // Mutates the shared bean, so the caller's copy also holds the new text.
        data.shareInfo = shareInfo;
        HttpUtil.getInstance().postJsonToPlatform(GsonUtils.toJson(data))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                        ToastUtil2.showToastText("");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The reply's code is not checked; any reply hides the keyboard and
                        // triggers the refresh.
                        hideKeyboard();
                        ((CardPicActivity) getActivity()).refreshCardData();
                    }

                });
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Any failure is swallowed, e.g. no focused view making getCurrentFocus null, or a
        // fragment already detached from its activity.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            // Flag 0 requests a plain hide with no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }
}
