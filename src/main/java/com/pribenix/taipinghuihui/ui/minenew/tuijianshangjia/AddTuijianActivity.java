/*
 * Form screen for recommending a supplier. The user picks a merchant type from a dialog, fills in
 * name, contact and phone, and submits them as a JSON TuijianMerchantPost to postInviteMerchant.
 * initViews sets the highlighted tip text and routes four views to the single onClick handler.
 * validateInput has to pass before any request is built. On a 200 response the screen either
 * returns result code 1620 or opens TuijianShangjiaActivity, depending on the direction extra, and
 * then finishes.
 */
package com.pribenix.taipinghuihui.ui.minenew.tuijianshangjia;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.MainCenterClick;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mine_bean.tuijian_shangjia.TuijianMerchantPost;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;

import app.network.api.TaipingApi;
import app.net.observer.ToastErrorObserver;
import app.ui.dialog.option.RoleChoiceDialog;
import app.ui.toast.DialogHelper;
import app.util.GsonUtils;
import app.util.NavigatorUtils;
import j.m0.b.callback.IntCallback;

public class AddTuijianActivity extends BaseWithEmptyActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.lin_select)
    public LinearLayout linSelect;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_merchant_xingzhi)
    public TextView tvMerchantXingzhi;
    @BindView(R.id.et_merchant_name)
    public EditText etMerchantName;
    @BindView(R.id.et_link_name)
    public EditText etLinkName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_add_tips)
    public TextView tvAddTips;

    /**
     * Holds "Dealer" or "Manufacturers" once the dialog returns position 0 or 1. It is null until
     * then, and validateInput rejects null.
     */
    public String merchantType;
    /**
     * Kept as a field because the share action in onClick reuses its plain text, which has no font
     * markup once toString is applied.
     */
    public Spanned tipsText;

    @Override
    public int getLayoutId() {
        return R.layout.actiivity_addtuijian;
    }

    @Override
    public void initViews() {
        // Html.fromHtml turns the font tag into a colored span over the highlighted phrase.
        tipsText = Html.fromHtml("请把<font color='#B4282D'>优质供应商</font>推荐给我们，我们将通过星河专属商城把商品销往全国各地，快来推荐吧！");
        tvAddTips.setText(tipsText);

        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        linSelect.setOnClickListener(this);
    }

    /**
     * Nothing to load here: the form does its only network request in onClick.
     */
    @Override
    public void loadData(boolean refresh) {

    }

    @BeidouInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                // Shares the invite-supplier page under TaipingApi.baseUrl and passes along the
                // tip's plain text and a title.
                MainCenterClick.startGoodsShare(this, TaipingApi.baseUrl + "invite-supplier/index.html?userSid=", "添加供应商", tipsText.toString(), null, 0, false);
                break;
            case R.id.tv_submit:
                // When validation fails the click is tracked before returning, because the early
                // return skips the tracking call at the end.
                if (!validateInput()) {
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Field texts are sent as typed; validation has already checked that they are
                // non-empty and within the length limits.
                TuijianMerchantPost post = new TuijianMerchantPost(etMerchantName.getText().toString(),merchantType,etLinkName.getText().toString(),etPhone.getText().toString());
                HttpUtil.getInstance().getServiceApi().postInviteMerchant(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(post)))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ToastErrorObserver<BaseBean>() {
                            @Override
                            public void onNext(BaseBean value) {
                                // Only code 200 counts as success. Any other code shows a failure
                                // dialog and leaves the form open for another try.
                                if (value.code == 200) {
                                    DialogHelper.showDialog(2,"成功提交推荐信息",0);
                                    // Without a direction extra, result code 1620 tells the
                                    // calling screen that a recommendation was submitted. With a
                                    // non-empty direction, TuijianShangjiaActivity is started
                                    // instead.
                                    if(TextUtils.isEmpty(getIntent().getStringExtra("direction"))) {
                                        setResult(1620);
                                    } else {
                                        NavigatorUtils.startActivity(AddTuijianActivity.this, TuijianShangjiaActivity.class);
                                    }
                                    finish();
                                } else {
                                    DialogHelper.showDialog(1,"推荐信息提交失败，请稍后再试",0);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // super.onError keeps the base observer's error handling before
                                // the network-failure dialog is shown.
                                super.onError(throwable);
                                DialogHelper.showDialog(1,"推荐信息提交失败，请检查网络链接",0);
                            }
                        });

                break;
            case R.id.lin_select:
                // The current merchantType is passed in. The callback maps position 0 to Dealer
                // and 1 to Manufacturers and updates both the field and its label; any other
                // position changes nothing.
                RoleChoiceDialog choiceDialog = new RoleChoiceDialog(this, merchantType, new IntCallback() {
                    @Override
                    public void callback(int position) {
                        switch (position) {
                            case 0:
                                merchantType = "Dealer";
                                tvMerchantXingzhi.setText("经销商");
                                break;
                            case 1:
                                merchantType = "Manufacturers";
                                tvMerchantXingzhi.setText("厂家");
                                break;
                            default:
                                break;
                        }
                    }
                });
                choiceDialog.show();
                break;
            default:
                break;
        }
        // Every branch that reaches here is tracked once; the failed-validation branch tracked
        // itself and returned early.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one dialog shows: type
     * first, then empty name, contact and phone, then the lengths. For example, a 31-character
     * name with an empty phone reports the missing phone.
     */
    public final boolean validateInput() {
        if(merchantType == null) {
            DialogHelper.showDialog(1,"请选择商家性质",0);
            return false;
        }

        if (TextUtils.isEmpty(etMerchantName.getText().toString())) {
            DialogHelper.showDialog(1,"请输入供应商名称",0);
            return false;
        }

        if (TextUtils.isEmpty(etLinkName.getText().toString())) {
            DialogHelper.showDialog(1,"请输入供应商联系人姓名",0);
            return false;
        }

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            DialogHelper.showDialog(1,"请输入供应商电话",0);
            return false;
        }


        if (etMerchantName.getText().toString().length() > 30) {
            DialogHelper.showDialog(1,"供应商名称请不要超过30个字",0);
            return false;
        }
        if (etLinkName.getText().toString().length() > 10) {
            DialogHelper.showDialog(1,"供应商联系人姓名请不要超过10个字",0);
            return false;
        }
        // Only the length is tested: 10 or 12 characters fail, and any 11 characters pass.
        if (etPhone.getText().toString().length() != 11) {
            DialogHelper.showDialog(1,"请输入11位有效手机号码",0);
            return false;
        }
        return true;

    }
}
