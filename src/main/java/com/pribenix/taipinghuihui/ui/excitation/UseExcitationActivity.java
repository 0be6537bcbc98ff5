/*
 * Screen that shows a scanned voucher passed in the intent and lets the user redeem it. initViews
 * reads the InspireScanRootBean extra, renders the state of one good (goodInfo, or else the first
 * of goods) and fills the list. onConfirm picks the presenter call according to which of those two
 * is present. The result comes back through either onScanned overload into handleVerifyResponse,
 * which may replace inspireRoot and then shows a success or failure dialog. That dialog's button
 * re-renders the state and the list from inspireRoot.
 */
package com.pribenix.taipinghuihui.ui.excitation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.adapter.UserExcitationAdapter;
import com.pribenix.taipinghuihui.ui.excitation.bean.GoodInfoBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;
import com.pribenix.taipinghuihui.ui.excitation.presenter.UseExcitationPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogScanResult;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.excitation.view.InspireScanView;
import app.util.StringUtils;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class UseExcitationActivity extends BaseWithEmptyActivity implements InspireScanView {

    /**
     * Backing list for the adapter; refreshGoodList clears and refills it before a new adapter is
     * built over it.
     */
    public List<GoodInfoBean> goodList = new ArrayList<>();
    @BindView(R.id.excitation_recycler)
    public RecyclerView excitationRecycler;
    @BindView(R.id.tv_card_code)
    public TextView tvCardCode;
    @BindView(R.id.tv_card_explain)
    public TextView tvCardExplain;
    @BindView(R.id.ll_used_time)
    public LinearLayout llUsedTime;
    @BindView(R.id.btn_confirm_entry)
    public Button btnConfirmEntry;
    @BindView(R.id.tv_inspire_name)
    public TextView tvInspireName;
    @BindView(R.id.tv_inspire_phone)
    public TextView tvInspirePhone;
    @BindView(R.id.tv_inspire_time)
    public TextView tvInspireTime;
    @BindView(R.id.tv_used_time)
    public TextView tvUsedTime;
    public UserExcitationAdapter adapter;
    /**
     * Current voucher data. It is set from the intent and replaced by any verify response that
     * carries data, and it is read by onConfirm and by the result dialog's button.
     */
    public InspireScanRootBean inspireRoot;
    public Intent intent;
    public UseExcitationPresenter presenter;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_excitation;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void initViews() {
        setTitle("领用码");
        // If there is no intent, inspireRoot, presenter and loadingDialog all stay null, so
        // onConfirm only shows the invalid toast.
        intent = getIntent();
        if (intent == null) {
            return;
        }
        // Dialog and presenter are created before the extra is checked, so they exist even when no
        // voucher was passed.
        loadingDialog = new LoadingDialog(this);
        inspireRoot = (InspireScanRootBean) intent.getSerializableExtra("inspireRoot");
        presenter = new UseExcitationPresenter(this);
        // Without a voucher the views keep their layout defaults and the list gets no adapter.
        if (inspireRoot == null) {
            return;
        }
        showGoodInfoState(inspireRoot);
        refreshGoodList(inspireRoot);
    }

    /**
     * The cast is unchecked for the generic type; an object that is not a ResponseBean throws
     * ClassCastException here.
     */
    @Override
    public void onScanned(Object o) {
        ResponseBean<InspireScanRootBean> responseBean = (ResponseBean<InspireScanRootBean>) o;
        onVerifyResponse(responseBean);
    }

    public final void showGoodInfoState(InspireScanRootBean inspireRoot) {
        // goodInfo wins; only when it is null is the first element of goods used, e.g. a
        // multi-good voucher shows the state of goods[0].
        GoodInfoBean good = inspireRoot.getGoodInfo();
        if (good == null && inspireRoot.getGoods() != null && inspireRoot.getGoods().size() > 0) {
            good = inspireRoot.getGoods().get(0);
        }
        if (good == null) {
            return;
        }

        String status = good.getState();
        // An empty state returns before the explain text and bindInspireInfo run, so the card code
        // and contact fields keep their previous text.
        if (TextUtils.isEmpty(status)) {
            return;
        }
        String statusCn = good.getStateName();
        // An unknown status skips every case, leaving the button and used-time row as they were,
        // but the explain text and contact info are still set. Example: "Received" greys the
        // texts, hides the button and shows the used-time row.
        switch (status) {
            //未领取
            case "UnReceive":
                setConfirmEnabledState(true);
                setUsedTimeVisible(false);
                break;
            //已领取
            case "Received":
                setConfirmEnabledState(false);
                setUsedTimeVisible(true);

                break;
            //已失效
            case "Invalid":
                setConfirmEnabledState(false);
                setUsedTimeVisible(false);
                break;
            //已放弃
            case "Abandon":
                setConfirmEnabledState(false);
                setUsedTimeVisible(false);
                break;
        }

        // Wraps the server's state name in dashes, e.g. a name X shows as "- X -".
        tvCardExplain.setText("- " + statusCn + " -");

        bindInspireInfo(good);
    }

    public void onVerifyResponse(ResponseBean<InspireScanRootBean> object) {
        handleVerifyResponse(object);
    }

    public final void setUsedTimeVisible(boolean visible) {
        llUsedTime.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setConfirmEnabledState(boolean enabled) {
        tvCardCode.setTextColor(enabled ? getResources().getColor(R.color.color_black) : getResources().getColor(R.color.color_grey_read));
        tvCardExplain.setTextColor(enabled ? getResources().getColor(R.color.color_blue) : getResources().getColor(R.color.color_grey_read));
        // The button is removed (GONE) rather than disabled, so only the "UnReceive" state offers
        // confirm.
        btnConfirmEntry.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void dismissLoadingDialog() {
        // The null check covers the no-intent path, where no dialog was created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 确定按钮点击事件
     */
    @OnClick({R.id.btn_confirm_entry})
    public void onConfirm() {
        if (inspireRoot == null) {
            ToastUtil2.showToastText("无效验证");
            return;
        }
        // A single good is redeemed by its own sid, stored on the presenter before useExcitation
        // is called.
        if (inspireRoot.getGoodInfo() != null) {
            showLoadingDialog();
            presenter.setSid(inspireRoot.getGoodInfo().getInspireUserGoodSid());
            presenter.useExcitation(false);
        } else if (inspireRoot.getGoods() != null && inspireRoot.getGoods().size() > 0) {
            showLoadingDialog();
            presenter.useExcitationByCode(inspireRoot.getInspireUserSid());
        } else {
            ToastUtil2.showToastText("无效验证");
        }
    }

    public final void showLoadingDialog() {
        // Skipped when already showing, so repeated taps do not stack dialogs.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void handleVerifyResponse(ResponseBean<InspireScanRootBean> object) {
        // A response carrying data replaces inspireRoot even on failure; one without data keeps
        // the loaded voucher.
        dismissLoadingDialog();
        // A null response only toasts; no dialog appears and inspireRoot is unchanged.
        if (object == null) {
            ToastUtil2.showToastText("核销失败");
        } else {
            // A response with data replaces inspireRoot whatever its code, so a failure dialog's
            // button re-renders from the new data.
            if (object.getData() != null) {
                inspireRoot = object.getData();
            }
            // Code 200 selects mode 0 (success); every other code selects the failure layout.
            if (object.getCode() == 200) {
                showResultDialog(0);
            } else {
                showResultDialog(1);
            }
        }
    }

    public final void refreshGoodList(InspireScanRootBean inspireRoot) {
        // When both goodInfo and goods are present, the second clear runs last, so goods replaces
        // goodInfo. When neither is present, the list keeps its previous contents.
        if (inspireRoot.getGoodInfo() != null) {
            goodList.clear();
            goodList.add(inspireRoot.getGoodInfo());
        }
        if (inspireRoot.getGoods() != null && inspireRoot.getGoods().size() > 0) {
            goodList.clear();
            goodList.addAll(inspireRoot.getGoods());
        }
        // A new adapter and layout manager are installed on every call rather than notifying the
        // existing adapter.
        adapter = new UserExcitationAdapter(goodList);
        excitationRecycler.setLayoutManager(new LinearLayoutManager(this));
        excitationRecycler.setAdapter(adapter);
    }

    /**
     * Raw ResponseBean from the view interface, passed on unchecked to the same handler as the
     * Object overload.
     */
    @Override
    public void onScanned(ResponseBean responseBean) {
        handleVerifyResponse(responseBean);
    }

    public final void bindInspireInfo(GoodInfoBean good) {
        // Contact phone, name and confirm time come from the root; ticket code and check time come
        // from the good. Empty values show as "".
        tvInspirePhone.setText(TextUtils.isEmpty(inspireRoot.getContactPhone()) ? "" : inspireRoot.getContactPhone());
        // Falls back to the root's ticket code when the good has none; either code is passed
        // through insertSeparator with 4 and a space before the "券码：" prefix.
        if (TextUtils.isEmpty(good.getTicketCode())) {
            tvCardCode.setText("券码：" + (StringUtils.insertSeparator(4, " ", inspireRoot.getTicketCode())));
        } else {
            tvCardCode.setText("券码：" + (StringUtils.insertSeparator(4, " ", good.getTicketCode())));
        }
        tvInspireName.setText(TextUtils.isEmpty(inspireRoot.getName()) ? "" : inspireRoot.getName());
        tvInspireTime.setText(TextUtils.isEmpty(inspireRoot.getConfirmTime()) ? "" : inspireRoot.getConfirmTime());
        tvUsedTime.setText(TextUtils.isEmpty(good.getCheckTime()) ? "" : good.getCheckTime());
    }

    public final void showResultDialog(final int mode) {
        // A verify response can arrive after the screen closed; no dialog is built on a destroyed
        // activity.
        if (isDestroyed()) {
            return;
        }
        final DialogScanResult dialog;
        final int imgResId;
        String titleCn;
        String btnCn;
        // Mode 0 is success; any other value takes the failure icon, title and button text.
        if (mode == 0) {
            imgResId = R.drawable.ic_result_success;
            titleCn = "核销成功";
            btnCn = "确定";
        } else {
            imgResId = R.drawable.ic_result_fail;
            titleCn = "核销失败";
            btnCn = "重新核销";
        }
        dialog = new DialogScanResult(this);
        dialog.show();
        dialog.setTitleText(titleCn);
        dialog.setIconResource(imgResId);
        // Both buttons only dismiss and re-render from inspireRoot; neither sends a new request.
        dialog.setConfirmButton(btnCn, (dialog1, position) -> {
            dialog1.dismiss();
            if (inspireRoot != null) {
                showGoodInfoState(inspireRoot);
                refreshGoodList(inspireRoot);
            }
        });
    }

    /**
     * The bean goes in as a Serializable extra under "inspireRoot", the key initViews reads back
     * with getSerializableExtra.
     */
    public static void start(Context context, InspireScanRootBean inspireScanRootBean) {
        Intent intent = new Intent(context, UseExcitationActivity.class);
        intent.putExtra("inspireRoot", inspireScanRootBean);
        context.startActivity(intent);
    }
}
