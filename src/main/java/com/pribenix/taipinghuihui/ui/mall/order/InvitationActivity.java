/*
 * Loads the invitation for the order id passed in and fills the header views from it. Through the
 * overridden hooks, initViews reads the id and wires the back button, and loadData sends one
 * request. The response either fills the views through showInvitation or, on a non-200 code or
 * missing data, only shows the server's message as a toast. Network failures are reported by
 * ToastErrorObserver.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.ordersend.InvitationBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The invitation of an order that comes with an event: event name, time, place and how many
 * invited people accepted. Started with the extra "orderId" (OrderListAdapter.openInvitation).
 */
public class InvitationActivity extends BaseWithEmptyActivity {

    @BindView(R.id.title_back)
    public TextView back;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.iv_avatar)
    public CircleImageView mIvAvatar;
    @BindView(R.id.tv_action_name)
    public TextView mTvActionName;
    @BindView(R.id.tv_action_time)
    public TextView mTvActionTime;
    @BindView(R.id.tv_action_address)
    public TextView mTvActionAddress;
    @BindView(R.id.tv_time_modify)
    public TextView mTimeModify;
    @BindView(R.id.ll_accept_num)
    public LinearLayout mLlAcceptNum;
    @BindView(R.id.tv_accept_num)
    public TextView mTvAcceptNum;
    @BindView(R.id.tv_address_modify)
    public TextView mAddressModify;
    @BindView(R.id.ll_web_view)
    public LinearLayout llWebView;
    @BindView(R.id.tv_phone)
    public TextView mTvPhone;
    @BindView(R.id.ll_share)
    public LinearLayout mLlShare;
    @BindView(R.id.root_view)
    public ConstraintLayout mRootView;

    public String orderId;
    /**
     * The last invitation shown; null until the first successful response.
     */
    public InvitationBean invitation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("orderId");
        title.setText("邀约");
        back.setOnClickListener(v -> finish());
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is ignored: a first load and a refresh both repeat the same single request and
        // redraw every field.
        loadInvitation();
    }

    public final void loadInvitation() {
        HttpUtil.getInstance().createMallApi().getInvitationInfo(orderId)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<InvitationBean>>() {
                    @Override
                    public void onNext(ResponseBean<InvitationBean> bean) {
                        // Both checks protect showInvitation, which dereferences data; on either
                        // failure the views keep their previous content.
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastShow.show(bean.getMessage());
                            return;
                        }
                        showInvitation(bean.getData());
                    }
                });
    }

    public final void showInvitation(InvitationBean data) {
        invitation = data;
        GlideHelper.loadWithFallback(this, data.getImagePath(), mIvAvatar);
        mTvActionName.setText(data.getActivityName());
        // Prefers the formatted time text; with activityTimeStr null or empty, activityTime is
        // shown as it comes.
        mTvActionTime.setText(!TextUtils.isEmpty(data.getActivityTimeStr()) ? data.getActivityTimeStr() : data.getActivityTime());
        // The place is shown only when the event asks for it (needShowAddress 1).
        mTvActionAddress.setVisibility(data.getNeedShowAddress() == 1 ? View.VISIBLE : View.GONE);
        mTvActionAddress.setText(data.getActivityAddress());
        // String.valueOf turns the count into text; a bare int passed to setText would be looked
        // up as a string resource id.
        mTvAcceptNum.setText(String.valueOf(data.getInvitePeopleNum()));
    }
}
