/*
 * Edits the share text of the user's mobile card. initViews fetches the card; on a successful
 * reply it keeps the data bean and prefills the editor, while a watcher shows the live character
 * count. Submit writes the editor text into that same bean and posts the whole bean back as JSON.
 * The screen then toasts the outcome and closes when the request completes. Submitting relies on
 * loadData having stored data first.
 */
package com.pribenix.taipinghuihui.ui.mine.card;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;
import app.ui.toast.ToastHelper;
import widget.text.TextChangeListener;

public class FucengManagerActivity extends BaseWithEmptyActivity {

    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.txt_nums)
    public TextView txtNums;
    @BindView(R.id.bt_submit)
    public TextView btSubmit;

    /**
     * The fetched card bean; it is reused as the save payload, so untouched fields go back as
     * received.
     */
    public CardBeanRoot.DataBean data;

    /**
     * Shows the bare length, e.g. "hello" gives 5.
     */
    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void onChanged() {
            int num = editText.getText().toString().length();
            txtNums.setText(num + "");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_fuceng_manager;
    }

    @Override
    public void initViews() {
        setTitle("");
        editText.addTextChangedListener(textWatcher);
        // Starts the only card fetch; the boolean overload below does nothing.
        loadData();
    }

    @Override
    public void loadData(boolean isFresh) {

    }

    public final void loadData() {
        HttpUtil.getInstance().getServiceApi().getMobileCard()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CardBeanRoot>() {
                    @Override
                    public void onNext(CardBeanRoot root) {
                        // Only code 200 with non-null data is used; any other reply leaves data
                        // null and the editor empty.
                        if (root.getCode() == 200 && root.getData() != null) {
                            data = root.getData();
                            // A null or empty shareInfo leaves the editor blank.
                            if (data.shareInfo != null && data.shareInfo.length() != 0) {
                                editText.setText(data.shareInfo);
                                editText.setSelection(editText.getText().length()); //光标移动到文字末尾
                            }
                        }
                    }
                });

    }

    @OnClick(R.id.bt_submit)
    public void onSubmit() {
        // Both branches send the editor text; an empty editor sends "".
        if (!TextUtils.isEmpty(editText.getText())) {
            saveShareInfo(editText.getText().toString());
        } else {
            saveShareInfo("");
        }

    }

    public final void saveShareInfo(String shareInfo) {
        // The bean is mutated before serialising, so the new text rides along with every other
        // card field.
        data.shareInfo = shareInfo;
        HttpUtil.getInstance().postJsonToPlatform(GsonUtils.toJson(data))
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Replaces the observer's default error toast with this one.
                        ToastUtil2.showToastText("");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The transport succeeded, but the server's own code decides between the
                        // success and error toasts.
                        if (baseBean.code == 200) {
                            ToastHelper.showSuccess("");
                        } else {
                            ToastHelper.showError(baseBean.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Rx does not call onComplete after onError, so a failed save keeps the
                        // screen open.
                        finish();
                    }
                });
    }

}
