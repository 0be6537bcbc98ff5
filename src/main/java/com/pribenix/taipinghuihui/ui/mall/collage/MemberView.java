/*
 * Shows the members of open collage groups in a horizontal list, along with a coupon strip and a
 * link to an explanation page. The constructor inflates the layout into the given parent, binds
 * its views and builds the list adapter; the host then calls bindMemberData and setupCoupon with
 * loaded data. Tapping a member opens a bottom dialog, and its join action comes back through
 * onJoinClickListener, which forwards it to the host activity. That activity must be a
 * CollageDetailActivity.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponGetDialog;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodDetailCouponView;
import com.pribenix.taipinghuihui.widget.AirServiceDescription;

import app.util.ToastUtil2;

public class MemberView implements BottomDialogHelper.OnJoinClickListener {

    @BindView(R.id.member_top_layout)
    public LinearLayout mMemberTopLayout;
    @BindView(R.id.line_member)
    public View lineMember;
    @BindView(R.id.total_num)
    public TextView mTotalNum;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.airServiceView)
    public AirServiceDescription mAirServiceView;
    @BindView(R.id.couponView)
    public GoodDetailCouponView mCouponView;

    public CollageMemberAdapter memberAdapter;
    public View rootView;
    public Activity activity;

    public MemberView(Activity activity, ViewGroup viewGroup) {
        super();
        this.activity = activity;
        // Because inflate is given a non-null parent, it attaches the layout and returns that
        // parent, so rootView is the viewGroup passed in and the bindings are looked up within it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_collage_detail_member, viewGroup);
        ButterKnife.bind(this, rootView);

        // Must follow ButterKnife.bind, since it uses mRecyclerView, which is null until binding.
        initRecyclerView();

    }

    private Activity getActivity() {
        return activity;
    }

    public final void initRecyclerView() {
        memberAdapter = new CollageMemberAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.HORIZONTAL));
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setItemClickListener(new CollageMemberAdapter.OnitemClickListener() {

            @Override
            public void onItemClickListener(CollageMemberEntity.Member mParent, long startTime) {
                // A member without a user list cannot fill the dialog, so a short toast is shown
                // instead.
                if (mParent != null && mParent.getUsers() != null) {
                    // All setters run before showCollageDialog so the dialog is built from this
                    // member, its start time and this view as the join listener.
                    BottomDialogHelper helper = BottomDialogHelper.getInstance();
                    helper.setContext(getActivity());
                    helper.setMember(mParent);
                    helper.setStartTime(startTime);
                    helper.setJoinClickListener(MemberView.this);
                    helper.showCollageDialog();
                } else {
                    ToastUtil2.showToastText("信息不足");
                }

            }

            @Override
            public void updateMember() {
                // Closes the member dialog, then asks the host activity to reload; the cast throws
                // ClassCastException if the activity is not a CollageDetailActivity.
                BottomDialogHelper.getInstance().dismissDialog();
                ((CollageDetailActivity) getActivity()).loadGoodsData();
            }
        });
    }

    public void cancelTimers() {
        if (memberAdapter != null) {
            memberAdapter.cancelTimers();
        }
    }

    @Override
    public void onJoinClickListener(String groupMasterUserSid, boolean isJoin, int groupNumber, CollageMemberEntity.Member mParent) {

        // Passes the join choice from the bottom dialog unchanged to the host activity; nothing
        // happens if activity is null.
        if (activity != null) {
            ((CollageDetailActivity) activity).shareMemberGroup(groupMasterUserSid, isJoin, groupNumber, mParent);
        }
    }

    @OnClick(R.id.start_web_page)
    public void startWebPage() {
        // The path is appended directly to the web base URL, so for a base ending in a slash the
        // result is that base, then pintuan-explain/?channel=, then the app tag.
        String s = TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "pintuan-explain" + "/?channel=" + AppConfig.appTag;
        WebViewActivity.startWebView(activity,s,"拼团说明");
    }

    public void setupCoupon(FragmentActivity fragmentActivity, String sid,String couponSid){
        if(mCouponView != null){
            mCouponView.loadCoupons(sid);
            // The coupon dialog opens only when at least one coupon has been loaded for sid; a tap
            // on an empty or not-yet-loaded list is still recorded by the analytics helper.
            mCouponView.setOnClickListener(v -> {
                if (mCouponView.getCouponList() != null && mCouponView.getCouponList().size() > 0){
                    CouponGetDialog.newInstance(couponSid).showFromActivity(fragmentActivity);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public void bindMemberData(CollageMemberEntity collageMember){
        // For a count of 3 the header shows 3 followed by the joining text; for 0 or less the
        // header and divider are hidden, but the adapter still receives getVos, so a previous list
        // is replaced. A null collageMember throws.
        if (collageMember.getAddPeopleNumber() > 0) {
            mMemberTopLayout.setVisibility(View.VISIBLE);
            lineMember.setVisibility(View.VISIBLE);
            mTotalNum.setText(collageMember.getAddPeopleNumber() + "人正在开团,可直接参与");
            memberAdapter.setDatas(collageMember.getVos());
        } else {
            memberAdapter.setDatas(collageMember.getVos());
            mMemberTopLayout.setVisibility(View.GONE);
            lineMember.setVisibility(View.GONE);
        }
    }

    public AirServiceDescription getAirServiceView(){
        return mAirServiceView;
    }
}
