/*
 * Loads the user's saved invoice titles on open and fills the form from the first one, then posts
 * the edited form back as JSON. invoiceId carries the loaded record's id from show into save. A
 * save after a load sends that id, and a save on a form that was never filled by show sends null.
 * A successful save answers result 801 to the caller, which launch starts with request code 291.
 */
package com.pribenix.taipinghuihui.ui.minenew;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoicePost;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceRoot;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.net.observer.ToastErrorObserver;
import app.util.GsonUtils;
import app.util.ToastUtil2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The user's company invoice title: company, taxpayer number, registered address and phone, bank
 * and account. The saved title is loaded first; company and taxpayer number are required.
 */
public class InvoiceManagerActivity extends BaseCommActivity {

    public EditText etDanwei;
    public EditText etShibieCode;
    public EditText etAddress;
    public EditText etPhone;
    public EditText etBank;
    public EditText etBankCode;
    /**
     * Null until show runs. save copies it as is into the posted body.
     */
    public Long invoiceId;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, InvoiceManagerActivity.class), 291);
    }

    @Override
    protected Object getLayout() {
        return R.layout.activity_invoice_manager_mine;
    }

    @Override
    protected void initView() {
        setPageTitle(getString(R.string.mine_invoice_title));
        findViewById(R.id.tv_mine_invoice_save).setOnClickListener(v -> save());
        // The request starts as soon as the view is built. A save tapped before it returns is sent
        // without an id.
        HttpUtil.getInstance().getMainApi().listInvoices(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<InvoiceRoot>() {
                    @Override
                    public void onNext(InvoiceRoot root) {
                        // Only the first entry is shown. A non-200 code, null data or an empty
                        // list leaves the form blank with no message.
                        if (root.code == 200 && root.data != null && !root.data.isEmpty()) show(root.data.get(0));
                    }
                });
    }

    public final void show(InvoicePost invoice) {
        invoiceId = invoice.id;
        etDanwei.setText(invoice.company);
        etShibieCode.setText(invoice.taxpayerNum);
        etAddress.setText(invoice.registerAddr);
        etPhone.setText(invoice.registerPhone);
        etBank.setText(invoice.bankOfDeposit);
        etBankCode.setText(invoice.bankAccount);
    }

    public final void save() {
        InvoicePost invoice = new InvoicePost();
        invoice.id = invoiceId;
        invoice.userSid = TaipingApplication.getInstance().getUserSid();
        invoice.company = etDanwei.getText().toString().trim();
        invoice.taxpayerNum = etShibieCode.getText().toString().trim();
        invoice.registerAddr = etAddress.getText().toString().trim();
        invoice.registerPhone = etPhone.getText().toString().trim();
        invoice.bankOfDeposit = etBank.getText().toString().trim();
        invoice.bankAccount = etBankCode.getText().toString().trim();
        // Values are trimmed before the check, so a company or taxpayer number made only of spaces
        // counts as empty and nothing is sent.
        if (TextUtils.isEmpty(invoice.company) || TextUtils.isEmpty(invoice.taxpayerNum)) {
            ToastUtil2.showToastText(getString(R.string.mine_invoice_required));
            return;
        }
        // The whole InvoicePost, including userSid and the id that may be null, is serialised by
        // GsonUtils and sent with an application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(invoice));
        HttpUtil.getInstance().getMainApi().saveUserInvoice(body)
                .compose(RxUtils.schedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        // On a non-200 code the screen stays open with the server message, and no
                        // result is set.
                        if (bean.getCode() == 200) {
                            setResult(801);
                            finish();
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }
}
