/*
 * Shows the result screen after a group-buy payment, either opening a new group or joining one.
 * initViews reads groupSid, orderId, group and spuSid from the intent's "bundle" extra, inflates a
 * header and wraps it in SuclHeaderView. initData then adds that header to the adapter. The order
 * detail is loaded through PayDetailPresenter on init, on refresh and on the header's callback,
 * and comes back through bindOrderDetail. finish closes the checkout-chain screens and returns
 * result 200. The nested observer decides whether to show an invitation dialog, whose button
 * states are handled in onClick.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.bean.PayResultDataBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.order.InvitationActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.basenew.CollageDetailBaseListActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.presenter.PayDetailPresenter;
import com.pribenix.taipinghuihui.ui.minenew.wallet.PayChannelActivity;
import com.pribenix.taipinghuihui.view.dialog.DialogCheckSpuShop;
import com.pribenix.taipinghuihui.view.dialog.DialogInvitation;

import j.m0.b.callback.VoidCallback;
import app.mine.collage.base.CollageDetailBasePresenter;
import app.net.observer.ToastErrorObserver;
import com.blankj.utilcode.util.ActivityUtils;

public class PayCollageSucActivity extends CollageDetailBaseListActivity implements VoidCallback, DialogInvitation.OnCloseListener {
    public String groupSid;
    public String orderId;
    public boolean group;
    public SuclHeaderView suclHeaderView;
    public OtherCollageAdapter collageAdapter;
    public String spuSid;
    public PayDetailPresenter payDetailPresenter;
    public View headerView;
    /**
     * Ensures shareTeamSuccess runs only on the first bound order detail; later reloads only
     * rebind the header.
     */
    public boolean firstShow = true;

    public PayCollageSucActivity() {

    }

    @Override
    public void finishRefresh() {
        // Each refresh re-requests the order detail after the base refresh completes.
        super.finishRefresh();
        this.loadPayDetail();
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on headerView already being inflated in initViews and on collageAdapter being
        // assigned by createAdapter.
        this.collageAdapter.addHeaderView(this.headerView);
        this.loadPayDetail();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Stores the adapter in the field as well as returning it, so initData can add the header
        // to the same instance.
        return this.collageAdapter = new OtherCollageAdapter(this);
    }

    @Override
    public CollageDetailBasePresenter createPresenter() {
        // Kept in payDetailPresenter so loadPayDetail can reach it. Until this has run,
        // loadPayDetail does nothing.
        return payDetailPresenter = new PayDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_collage_suc;
    }

    @Override
    public void initViews() {
        // Extras are read first because the group flag chooses the header mode and the title just
        // below.
        this.readIntentExtras();
        this.recyclerView.setHasFixedSize(false);
        this.headerView = LayoutInflater.from(this).inflate(R.layout.activity_collage_suc_layout, null);
        this.suclHeaderView = new SuclHeaderView(this, this.headerView, this.group);
        this.suclHeaderView.setStatusText(this.tvTitle);
        this.suclHeaderView.setCallback(this);
        if (this.group) {
            this.showTitle("开团成功");
        } else {
            this.showTitle("参团成功");
        }

    }

    public void bindOrderDetail(MineOrderDetail orderDetail) {
        // The header's share step fires only once; refreshes and callbacks reach here again but
        // only rebind the order.
        if (this.suclHeaderView != null) {
            this.suclHeaderView.bindOrder(orderDetail);
            if (this.firstShow) {
                this.suclHeaderView.shareTeamSuccess();
                this.firstShow = false;
            }
        }

    }

    public final void readIntentExtras() {
        // Expects the extras nested under a Bundle keyed "bundle", not as top-level intent extras.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        this.groupSid = bundle.getString("groupSid");
        this.orderId = bundle.getString("orderId");
        this.group = bundle.getBoolean("group");
        this.spuSid = bundle.getString("spuSid");
    }

    public void loadPayDetail() {
        // Uses groupSid and orderId as read from the intent.
        if (this.payDetailPresenter != null) {
            this.payDetailPresenter.loadOrderDetail(this.groupSid, this.orderId);
        }

    }

    @Override
    public void callback() {
        // The header's callback triggers a fresh order-detail load, so the header shows current
        // data.
        this.loadPayDetail();
    }

    @Override
    public void finish() {
        // The badge is cleared only when its count is exactly 1; other counts are left as they
        // are.
        if (TaipingApplication.getInstance().getPushBadgeCount() == 1) {
            TaipingApplication.getInstance().setPushBadgeCount(0);
        }

        // Closes the payment channel, order confirmation, goods detail and group detail screens,
        // so leaving this screen does not return into the checkout flow.
        ActivityUtils.finishActivity(PayChannelActivity.class);
        ActivityUtils.finishActivity(SureOrderActivityNew.class);
        ActivityUtils.finishActivity(GoodsDetailNewActivity.class);
        ActivityUtils.finishActivity(MyCollageDetailActivity.class);
        // The result code is set before super.finish so the calling screen receives 200.
        setResult(200);
        super.finish();
    }

    @Override
    public void onClick(Dialog dialog, int state) {

        // The invitation dialog routes its button state here. State 1 opens the shop check dialog
        // for spuSid, state 2 opens the invitation screen for orderId, and other states are
        // ignored.
        switch (state){
            case 1:
                DialogCheckSpuShop dialogCheckSpuShop = new DialogCheckSpuShop(this,spuSid);
                dialogCheckSpuShop.show();
                break;
            case 2:
                Intent intent=new Intent(this,InvitationActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the header's timer and dismisses its share dialog after the base teardown.
        this.suclHeaderView.cancelTimer();
        if (this.suclHeaderView != null) {
            this.suclHeaderView.dismissShareDialog();
        }

    }

    /**
     * Handles the invitation-popup response for a PayCollageSucActivity. Errors are only printed
     * here.
     */
    public static class InvitationPopupObserver extends ToastErrorObserver<ResponseBean<PayResultDataBean>> {
        public final PayCollageSucActivity activity;

        public InvitationPopupObserver(PayCollageSucActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(ResponseBean<PayResultDataBean> payResultBean) {
            String beanLog = "获取邀请函弹框" + new Gson().toJson(payResultBean);
            // The dialog appears only when the code is 200, the data is non-null and
            // viewInvitation is true; any other response shows nothing.
            if (payResultBean.getCode() == 200) {
                PayResultDataBean dataBean = payResultBean.getData();
                if (dataBean != null) {
                    boolean viewInvitation = dataBean.isViewInvitation();
                    boolean viewPhoneReserve = dataBean.isViewPhoneReserve();
                    if (viewInvitation) {
                        // The activity is passed both as context and as close listener, so the
                        // dialog's buttons reach the activity's onClick.
                        DialogInvitation invitation = new DialogInvitation(this.activity, this.activity);
                        // The cancel button is added only when viewPhoneReserve is also true.
                        if (viewPhoneReserve) {
                            invitation.showCancelButton();
                        }

                        invitation.show();
                    }
                }
            }

        }
    }
}
