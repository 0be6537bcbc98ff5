/*
 * Lets the user pick an invoice type (electronic ordinary, ordinary, special VAT, or none), choose
 * a person or company buyer, and give a recipient email or postal address, then returns the filled
 * order bean to the caller. The bean, start address and store id come in as Intent extras.
 * onCreate echoes any earlier choice, wires the views, then loads the user's saved company tax
 * info from the network. Only when that request finishes does updateInvoiceTitle restore the tab,
 * because its company branches read taxpayerInfo. Clicks change invoiceOrder in place, and the
 * confirm button checks it before sending it back with result code 1.
 */
package com.pribenix.taipinghuihui.ui.mall.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.address.AddressSingleBean;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoicePost;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceRoot;
import com.pribenix.taipinghuihui.bean.mine_bean.invoice.InvoiceToOrderBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.mall.AddressManagerOneActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.TextTab;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.net.observer.ToastErrorObserver;
import app.util.NumberFormatUtils;
import app.util.ToastUtil2;

/**
 * Implements OnClickListener itself, so one onClick switch handles every button that initViews
 * registers.
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Text colors for the four type buttons: colorRed marks the selected one and colorBlack the
     * rest, as selectInvoiceTab sets them.
     */
    @BindColor(R.color.txt_black)
    public int colorBlack;
    @BindColor(R.color.text_number)
    public int colorRed;

    @BindDrawable(R.drawable.bg_enable_translate)
    public Drawable bgBlack;
    @BindDrawable(R.drawable.bg_enable_fff)
    public Drawable bgRed;


    @BindView(R.id.rl_address)
    public View rlAddress;
    @BindView(R.id.address_name)
    public TextView addressName;
    @BindView(R.id.address_phone)
    public TextView addressPhone;
    @BindView(R.id.address_des)
    public TextView addressDes;
    @BindView(R.id.select_group)
    public View selectGroup;
    @BindView(R.id.et_company)
    public TextView etCompany;
    @BindView(R.id.et_shibieCode)
    public TextView etShibieCode;
    @BindView(R.id.et_address)
    public TextView etAddress;
    @BindView(R.id.et_phone)
    public TextView etPhone;
    @BindView(R.id.et_bank)
    public TextView etBank;
    @BindView(R.id.et_bank_code)
    public TextView etBankCode;
    @BindView(R.id.bt_alter)
    public View btAlter;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.custom_voice)
    public View customVoice;
    @BindView(R.id.email_layout)
    public LinearLayout emailLayout;
    @BindView(R.id.email)
    public TextView emailTv;
    @BindView(R.id.address_layout)
    public LinearLayout addressLayout;

    //开票公司信息
    public InvoicePost taxpayerInfo;

    /**
     * Comes from the "store_sid" extra and is copied into invoiceOrder.storesid in onCreate, so
     * the returned bean carries it.
     */
    public String storeSid;
    public AddressSingleBean address;
    /**
     * Remembers the buyer choice, 1 for person and 2 for company, set by the radio listener. The
     * ordinary and electronic buttons copy it into invoiceOrder.normalInvoice, so switching
     * between those two tabs keeps the buyer choice.
     */
    public int normalInvoiceType = 1;
    /**
     * The bean edited in place by every handler and sent back as the "invoice_bean" extra. It is
     * never null after onCreate.
     */
    public InvoiceToOrderBean invoiceOrder;

    @BindView(R.id.invoice_btn)
    public TextView invoiceBtn;
    @BindView(R.id.object_type)
    public RadioGroup objectType;

    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tab_address)
    public TextTab tabAddress;
    @BindView(R.id.bt_second)
    public TextView btSecond;
    @BindView(R.id.activity_start_ad_main)
    public LinearLayout activityStartAdMain;
    @BindView(R.id.open_invoice_hint)
    public View openInvoiceHint;
    @BindView(R.id.bt_person)
    public RadioButton btPerson;
    @BindView(R.id.bt_third)
    public TextView btThird;
    @BindView(R.id.elect_invoice_tv)
    public TextView electInvoiceTv;

    /**
     * Substring list of allowed type codes from the "info" extra, read by initViews to show or
     * hide the type buttons.
     */
    public String invoiceTypes;

    @OnClick(R.id.bill_notice)
    public void onBillClick() {
        // Opens the invoice notice page through InvoiceRuleActivity, passing the file name of the
        // page.
        InvoiceRuleActivity.start(this, "invoice-notice.html");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        // the status view holds AddressInvoiceActivity's company form (the layout is shared); this sheet reads none of it
        findViewById(R.id.multi_status_view).setVisibility(View.GONE);
        // The keys read here match the ones startInvoiceActivity writes; any extra may be absent
        // and comes back null.
        Intent intent = getIntent();
        storeSid = intent.getStringExtra("store_sid");
        address = intent.getParcelableExtra("address_bean");
        invoiceOrder = (InvoiceToOrderBean) intent.getSerializableExtra("chuan_invoice");
        invoiceTypes = intent.getStringExtra("info");
        // A missing bean is replaced by an empty one, so later code can write fields without null
        // checks.
        if (invoiceOrder == null) {
            invoiceOrder = new InvoiceToOrderBean();
        }
        if (address == null) {
            tabAddress.setDesS("请编辑收件信息");
        } else {//收件地址回显
            tabAddress.setDesS("");
            // A non-empty invoiceName means the caller already chose an invoice, so the saved
            // recipient is shown instead of the passed address. For the electronic type,
            // invoiceAddress holds the email. If no name was saved, showAddress copies the passed
            // address into the bean.
            if (!TextUtils.isEmpty(invoiceOrder.invoiceName)) {
                if ("电子普通发票".equals(invoiceOrder.titleName)) {
                    emailTv.setText("" + invoiceOrder.invoiceAddress);
                } else {
                    addressName.setText("" + invoiceOrder.invoiceName);
                    addressPhone.setText("" + invoiceOrder.invoicePhone);
                    addressDes.setText("" + invoiceOrder.invoiceAddress);
                    rlAddress.setVisibility(View.VISIBLE);
                }
            } else {
                showAddress();
            }
        }
        // Runs on every path, including when no address was passed and the bean's invoice fields
        // stay as they came.
        invoiceOrder.storesid = storeSid;
        // Listeners and type-button visibility are set up before the request starts, so the tab
        // restore done in the request callback sees the views already set up.
        initViews();
        loadInvoiceData();

    }

    /**
     * Recreated by each loadInvoiceData call, and dismissed in both the success and error
     * callbacks.
     */
    public LoadingDialog loadingDialog;

    //后台网络数据:开票公司信息
    public final void loadInvoiceData() {
        // Calls listInvoices for the current user on the schedulers from RxUtils. A dialog stays
        // up until a reply or error arrives. The method runs from onCreate and again when
        // onActivityResult sees request 291 with result 801.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HttpUtil.getInstance().getMainApi().listInvoices(TaipingApplication.instance.getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<InvoiceRoot>() {
                    @Override
                    public void onError(Throwable e) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil2.showToastText("网络异常，请稍后再试！");
                        refreshInvoiceView(InvoiceActivity.this);
                    }

                    @Override
                    public void onNext(InvoiceRoot invoiceRoot) {
                        if (null != loadingDialog) {
                            loadingDialog.dismiss();
                        }
                        // Only the first saved entry is used. If the list is null or empty,
                        // taxpayerInfo keeps whatever it held before and the form is not filled.
                        if (invoiceRoot.data != null && invoiceRoot.data.size() > 0) {
                            taxpayerInfo = invoiceRoot.data.get(0);
                            fillCompanyInfo();
                        }
                        // The title is refreshed on success whether or not the list had data. On
                        // error the dialog closes and the title view is rebuilt as well.
                        refreshInvoiceView(InvoiceActivity.this);
                    }
                });
    }

    /**
     * Shows the chosen address on the card and writes name, phone, area id, area name and the
     * joined area-plus-street text into the bean. Example: area "A" and address "B" give the
     * display and invoiceAddress "AB". With no address it does nothing, so the bean keeps its
     * earlier recipient.
     */
    public void showAddress() {
        if (address == null) {
            return;
        }
        addressName.setText("" + address.getName());
        addressPhone.setText("" + address.getPhone());
        addressDes.setText(address.getAreaName() + address.getAddress());
        rlAddress.setVisibility(View.VISIBLE);
        invoiceOrder.invoiceName = address.getName();
        invoiceOrder.invoiceAddress = address.getAreaName() + address.getAddress();
        invoiceOrder.invoicePhone = address.getPhone();
        invoiceOrder.invoiceAreaId = address.getAreaSid();
        invoiceOrder.invoiceMergerName = address.getAreaName();
    }

    /**
     * Static hop used by the anonymous observer to reach the title restore on the activity it was
     * given.
     */
    public static void refreshInvoiceView(InvoiceActivity invoiceActivity) {
        invoiceActivity.updateInvoiceTitle();
    }


    /**
     * This rebuilds the tab and the person/company state from the titleName that came in with the
     * order. A null or unknown title falls back to tab 4, no invoice. It runs only after the
     * company-info request completes, because the company branches depend on taxpayerInfo.
     */
    public final void updateInvoiceTitle() {
        String titleName = invoiceOrder.titleName;
        if (titleName == null) {
            selectInvoiceTab(4);
        } else {
            if ("电子普通发票".equals(titleName)) {//电子发票 收件是邮箱
                selectInvoiceTab(1);
                if (invoiceOrder.normalInvoice == 1) {
                    // check() fires the radio listener when the selection changes, and that
                    // listener sets these same fields. The assignments that follow set the same
                    // values even when the selection was already bt_person and nothing fired.
                    this.objectType.check(R.id.bt_person);
                    customVoice.setVisibility(View.GONE);
                    invoiceOrder.normalInvoice = 1;
                    invoiceOrder.invoiceType = 3;
                    normalInvoiceType = 1;
                    invoiceOrder.invoiceTaxCode = null;
                    selectGroup.setVisibility(View.VISIBLE);
                    openInvoiceHint.setVisibility(View.GONE);
                } else if (invoiceOrder.normalInvoice == 2) {
                    this.objectType.check(R.id.bt_company);
                    if (taxpayerInfo == null) {//公司信息是空
                        openInvoiceHint.setVisibility(View.VISIBLE);
                    } else {//公司信息不为空
                        customVoice.setVisibility(View.VISIBLE);
                        openInvoiceHint.setVisibility(View.GONE);
                    }
                    selectGroup.setVisibility(View.VISIBLE);
                    invoiceOrder.normalInvoice = 2;
                    invoiceOrder.invoiceType = 3;
                    normalInvoiceType = 2;
                    if (taxpayerInfo != null) {
                        invoiceOrder.invoiceTaxCode = taxpayerInfo.taxpayerNum;
                    }

                }
                // Runs for any buyer choice on the electronic tab and puts the bean's
                // invoiceAddress, the stored email, into the email field.
                emailTv.setText(invoiceOrder.invoiceAddress);
            } else if ("普通发票".equals(invoiceOrder.titleName)) {
                selectInvoiceTab(2);
                if (invoiceOrder.normalInvoice == 1) {
                    this.objectType.check(R.id.bt_person);
                    customVoice.setVisibility(View.GONE);
                    invoiceOrder.normalInvoice = 1;
                    invoiceOrder.invoiceType = 1;
                    normalInvoiceType = 1;
                    invoiceOrder.invoiceTaxCode = null;
                    selectGroup.setVisibility(View.VISIBLE);
                    openInvoiceHint.setVisibility(View.GONE);
                } else if (invoiceOrder.normalInvoice == 2) {
                    this.objectType.check(R.id.bt_company);
                    if (taxpayerInfo == null) {
                        openInvoiceHint.setVisibility(View.VISIBLE);
                    } else {
                        customVoice.setVisibility(View.VISIBLE);
                        openInvoiceHint.setVisibility(View.GONE);
                    }
                    selectGroup.setVisibility(View.VISIBLE);
                    invoiceOrder.normalInvoice = 2;
                    invoiceOrder.invoiceType = 1;
                    normalInvoiceType = 2;
                    if (taxpayerInfo != null) {
                        invoiceOrder.invoiceTaxCode = taxpayerInfo.taxpayerNum;
                    }
                }
            } else if ("增值税专用发票".equals(invoiceOrder.titleName)) {//增值税专用发票  收件是地址
                selectInvoiceTab(3);
                this.objectType.check(R.id.bt_company);
                // The special VAT type only allows a company buyer, so the person option is
                // hidden. With no company info, only the hint shows and selectGroup's visibility
                // is left unchanged.
                btPerson.setVisibility(View.GONE);
                if (taxpayerInfo == null) {
                    openInvoiceHint.setVisibility(View.VISIBLE);
                } else {
                    selectGroup.setVisibility(View.VISIBLE);
                    customVoice.setVisibility(View.VISIBLE);
                    openInvoiceHint.setVisibility(View.GONE);
                }

            } else {
                selectInvoiceTab(4);
            }
        }
    }

    //开票公司信息回显
    public void fillCompanyInfo() {
        // Copies the saved company record into the read-only form fields and into the bean's
        // company fields, stamping the current user id on the record. It returns early while
        // nothing has loaded.
        if (taxpayerInfo == null) {
            return;
        }
        taxpayerInfo.userSid = TaipingApplication.instance.getUserSid();//userSid
        etCompany.setText(taxpayerInfo.company); //名称
        etShibieCode.setText(taxpayerInfo.taxpayerNum); //纳税人识别号
        etAddress.setText(taxpayerInfo.registerAddr);
        etPhone.setText(taxpayerInfo.registerPhone);
        etBank.setText(taxpayerInfo.bankOfDeposit);//开户银行
        etBankCode.setText(taxpayerInfo.bankAccount);
        // Sets the tax code here even if a person buyer is selected; the person branch of the
        // radio listener clears it again when it fires.
        invoiceOrder.invoiceTaxCode = taxpayerInfo.taxpayerNum;
        //把公司信息填充到下单 bean
        invoiceOrder.registerAddr = taxpayerInfo.registerAddr;//注册地址
        invoiceOrder.bankOfDeposit = taxpayerInfo.bankOfDeposit;//开户银行
        invoiceOrder.registerPhone = taxpayerInfo.registerPhone;//注册地电话
        invoiceOrder.bankAccount = taxpayerInfo.bankAccount;//银行账号
        invoiceOrder.company = taxpayerInfo.company;//公司抬头
    }

    public void initViews() {
        this.tvTitle.setText("发票信息");
        this.tvRight.setText(R.string.yes);
        tabAddress.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        electInvoiceTv.setOnClickListener(this);
        invoiceBtn.setOnClickListener(this);
        btSecond.setOnClickListener(this);
        btThird.setOnClickListener(this);
        btAlter.setOnClickListener(this);
        openInvoiceHint.setOnClickListener(this);
        // The single place where the buyer choice changes invoiceOrder.normalInvoice and the tax
        // code. Choosing company without loaded company info shows the hint that leads to
        // InvoiceManagerActivity, rather than the company form.
        objectType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.bt_person: {//点击个人时
                    customVoice.setVisibility(View.GONE);
                    invoiceOrder.normalInvoice = 1;
                    normalInvoiceType = 1;
                    invoiceOrder.invoiceTaxCode = null;
                    openInvoiceHint.setVisibility(View.GONE);
                }
                break;
                case R.id.bt_company: {//点击公司时
                    if (taxpayerInfo == null) {//没有公司信息时提示去设置
                        openInvoiceHint.setVisibility(View.VISIBLE);
                    } else {// 回显数据
                        customVoice.setVisibility(View.VISIBLE);
                        openInvoiceHint.setVisibility(View.GONE);
                    }
                    invoiceOrder.normalInvoice = 2;
                    normalInvoiceType = 2;
                    if (taxpayerInfo != null) {
                        invoiceOrder.invoiceTaxCode = taxpayerInfo.taxpayerNum;
                    }
                }
                break;
            }

            // Reports each radio change to the analytics helper after the state update, for both
            // cases.
            BeidouAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        //按可开票类型显示选项
        if (!TextUtils.isEmpty(invoiceTypes)) {
            // contains() tests substrings, so "13" or "1,3" shows the ordinary and electronic
            // buttons and hides special VAT. The no-invoice button is never hidden here.
            if (invoiceTypes.contains("1")) {
                invoiceBtn.setVisibility(View.VISIBLE);
            }else {
                invoiceBtn.setVisibility(View.GONE);
            }
            if (invoiceTypes.contains("2")) {
                btSecond.setVisibility(View.VISIBLE);
            }else {
                btSecond.setVisibility(View.GONE);
            }
            if (invoiceTypes.contains("3")) {
                electInvoiceTv.setVisibility(View.VISIBLE);
            }else {
                electInvoiceTv.setVisibility(View.GONE);

            }
        } else {
            // A null or empty type list hides all three invoice types, so only the no-invoice
            // choice stays.
            invoiceBtn.setVisibility(View.GONE);
            btSecond.setVisibility(View.GONE);
            electInvoiceTv.setVisibility(View.GONE);
        }
    }

    //1电子 2普通 3专用 4不开票
    public final void selectInvoiceTab(int index) {
        // Index 1 (electronic) shows the email field. Every other index, including unknown ones,
        // shows the postal address block.
        if (index == 1) {//电子发票 收件是邮箱
            addressLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
        }
        // Each case highlights one button with colorRed and the bg_enable_fff background and
        // resets the other three. An index outside 1 to 4 changes no button styles.
        switch (index) {
            case 1: {//电子普通发票
                electInvoiceTv.setTextColor(colorRed);
                electInvoiceTv.setBackgroundResource(R.drawable.bg_enable_fff);
                invoiceBtn.setTextColor(colorBlack);
                invoiceBtn.setBackgroundResource(R.drawable.bg_enable_translate);
                btSecond.setTextColor(colorBlack);
                btSecond.setBackgroundResource(R.drawable.bg_enable_translate);
                btThird.setTextColor(colorBlack);
                btThird.setBackgroundResource(R.drawable.bg_enable_translate);
                break;
            }
            case 2: {//普通发票
                invoiceBtn.setTextColor(colorRed);
                invoiceBtn.setBackgroundResource(R.drawable.bg_enable_fff);
                electInvoiceTv.setTextColor(colorBlack);
                electInvoiceTv.setBackgroundResource(R.drawable.bg_enable_translate);
                btSecond.setTextColor(colorBlack);
                btSecond.setBackgroundResource(R.drawable.bg_enable_translate);
                btThird.setTextColor(colorBlack);
                btThird.setBackgroundResource(R.drawable.bg_enable_translate);
                break;
            }
            case 3: {//增值税专用发票
                btSecond.setTextColor(colorRed);
                btSecond.setBackgroundResource(R.drawable.bg_enable_fff);
                electInvoiceTv.setTextColor(colorBlack);
                electInvoiceTv.setBackgroundResource(R.drawable.bg_enable_translate);
                invoiceBtn.setTextColor(colorBlack);
                invoiceBtn.setBackgroundResource(R.drawable.bg_enable_translate);
                btThird.setTextColor(colorBlack);
                btThird.setBackgroundResource(R.drawable.bg_enable_translate);
                break;
            }
            case 4: {//不开发票
                btThird.setTextColor(colorRed);
                btThird.setBackgroundResource(R.drawable.bg_enable_fff);
                electInvoiceTv.setTextColor(colorBlack);
                electInvoiceTv.setBackgroundResource(R.drawable.bg_enable_translate);
                invoiceBtn.setTextColor(colorBlack);
                invoiceBtn.setBackgroundResource(R.drawable.bg_enable_translate);
                btSecond.setTextColor(colorBlack);
                btSecond.setBackgroundResource(R.drawable.bg_enable_translate);
                // Only the no-invoice tab hides the buyer and company section; the other tabs
                // leave its visibility to their callers.
                selectGroup.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 291 with result 801 means the saved company info may have changed, so it is
        // fetched again, which also re-runs the title restore.
        if (requestCode == 291 && resultCode == 801) {
            loadInvoiceData();
        }
        // Request 1001 with result 1 carries the chosen address in the "info" extra. It replaces
        // the current address and overwrites the bean's recipient fields through showAddress.
        if (requestCode == 1001 && resultCode == 1) {
            if (data.getParcelableExtra("info") != null) {
                this.address = data.getParcelableExtra("info");
                showAddress();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Type buttons edit invoiceOrder and restyle the tabs at once; nothing is validated until
        // the confirm button (tv_right).
        switch (v.getId()) {
            //编辑公司信息点击时
            case R.id.bt_alter:
                InvoiceManagerActivity.launch(this);
                break;
            case R.id.tab_address://收件
                AddressSingleBean addressBean = this.address;
                // Passes the current address's area sid, or an empty string when none is set,
                // along with the flag true.
                AddressManagerOneActivity.start(this, addressBean == null ? "" : addressBean.getAreaSid(), true);
                break;
            case R.id.invoice_btn: {//普通发票
                InvoiceToOrderBean invoiceToOrderBean =  this.invoiceOrder;
                invoiceToOrderBean.titleName = "普通发票";
                invoiceToOrderBean.invoiceType = 1;
                // The buyer type comes from normalInvoiceType, so a company choice made on another
                // tab carries over.
                invoiceToOrderBean.normalInvoice = normalInvoiceType;
                btPerson.setVisibility(View.VISIBLE);
                selectGroup.setVisibility(View.VISIBLE);
                selectInvoiceTab(2);
            }
            break;
            case R.id.bt_second:{//增值税专用发票
                // Checking bt_company first may fire the radio listener, which sets normalInvoice
                // to 2. The assignment below then sets it to 0, the value the confirm check treats
                // like company, while normalInvoiceType stays 2.
                objectType.check(R.id.bt_company);
                InvoiceToOrderBean invoiceToOrderBean =  this.invoiceOrder;
                invoiceToOrderBean.titleName = "增值税专用发票";
                invoiceToOrderBean.invoiceType = 2;
                invoiceToOrderBean.normalInvoice = 0;
                btPerson.setVisibility(View.GONE);
                selectGroup.setVisibility(View.VISIBLE);
                if (taxpayerInfo != null) {
                    customVoice.setVisibility(View.VISIBLE);
                    invoiceOrder.invoiceTaxCode = taxpayerInfo.taxpayerNum;
                }
                if (taxpayerInfo == null) {
                    openInvoiceHint.setVisibility(View.VISIBLE);
                } else {
                    openInvoiceHint.setVisibility(View.GONE);
                }
                selectInvoiceTab(3);
            }
            break;
            case R.id.open_invoice_hint:
                InvoiceManagerActivity.launch(this);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_third: {//不开发票
                InvoiceToOrderBean invoiceToOrderBean =  this.invoiceOrder;
                invoiceToOrderBean.titleName = "不开发票";
                invoiceToOrderBean.invoiceType = 0;
                invoiceToOrderBean.normalInvoice = 0;
                selectInvoiceTab(4);
            }
            break;
            case R.id.elect_invoice_tv: {//电子普通发票
                InvoiceToOrderBean invoiceToOrderBean =  this.invoiceOrder;
                invoiceToOrderBean.titleName = "电子普通发票";
                invoiceToOrderBean.invoiceType = 3;
                invoiceToOrderBean.normalInvoice = normalInvoiceType;
                btPerson.setVisibility(View.VISIBLE);
                selectGroup.setVisibility(View.VISIBLE);
                selectInvoiceTab(1);
            }
            break;
            case R.id.tv_right:
                // Electronic invoices (type 3) need a valid email. The typed text is checked with
                // NumberFormatUtils.isEmail and written into invoiceAddress only if it passes.
                // Each early return here logs the click itself, because the tracking call after
                // the switch is skipped.
                if (this.invoiceOrder.invoiceType == 3) {//电子 邮箱
                    String referalDes = emailTv.getText().toString();
                    boolean email = NumberFormatUtils.isEmail(referalDes);
                    if (!email) {
                        ToastUtil2.showToastText("请输入正确的邮箱地址");
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    invoiceOrder.invoiceAddress=referalDes ;
                }
                // Ordinary (1) and special VAT (2) invoices are posted, so they need a chosen
                // address. Electronic (3) and none (0) skip this check.
                boolean addressIsNull = this.invoiceOrder.invoiceType == 1 || this.invoiceOrder.invoiceType == 2;
                if (addressIsNull && this.address == null) {
                    ToastShow.show("请先填写收件地址");
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (taxpayerInfo == null) {//公司信息
                    // Without company info, confirming is blocked only when the company radio is
                    // checked and normalInvoice is 0 or 2. Example: special VAT with no saved
                    // company gives normalInvoice 0 with bt_company checked, so the "set invoice
                    // info" toast shows and the screen stays open.
                    boolean Personal = this.invoiceOrder.normalInvoice == 0 || this.invoiceOrder.normalInvoice == 2;
                    if (Personal && this.objectType.getCheckedRadioButtonId() == R.id.bt_company) {
                        ToastShow.show("请先设置开票信息");
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // All checks passed: the bean goes back as "invoice_bean" with result code 1, and
                // the screen closes.
                Intent intent = new Intent();
                intent.putExtra("invoice_bean", this.invoiceOrder);
                this.setResult(1, intent);
                finish();
                break;
        }
        // Analytics for every branch that reaches the end of the switch, including buttons that
        // only restyle the tabs.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Opens this screen for a result with request code 291. The caller reads the bean from
     * "invoice_bean" when the result code is 1. info is the allowed-type string, and addressBean
     * and invoiceOrder may be null.
     */
    public static void startInvoiceActivity(
            Activity activity,//1 当前activity
            String storeSid,//2店铺编号
            String info,//3 invoiceTypes
            AddressSingleBean addressBean,//4 收件地址
            InvoiceToOrderBean invoiceOrder) {//5 实体类
        //跳转
        Intent intent = new Intent(activity, InvoiceActivity.class);
        intent.putExtra("store_sid", storeSid);
        intent.putExtra("address_bean", addressBean);
        intent.putExtra("info", info);
        intent.putExtra("chuan_invoice", invoiceOrder);
        activity.startActivityForResult(intent, 291);
    }


}
