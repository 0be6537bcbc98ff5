/*
 * Shows a share sheet for a group-buy invite: onCreate reads the share content, missing-people
 * count, title and state flag from the arguments and wires a ShareHelper to shareListener.
 * initView binds the labels, chooses which rows show for the "Success" or "Active" flag, and hooks
 * the two share buttons. Each share button starts a share, logs an analytics event with a fresh
 * id, and closes the sheet. Share results come back later through shareListener, which drives a
 * loading dialog and a toast.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.ShareHelper;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import j.m0.b.callback.ShareStateListener;

import java.util.UUID;

public class ShareTeamDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; renaming one side alone
     * makes that value arrive empty or zero.
     */
    public static String operationFlagKey = "operationFlag";
    public static String contentBeanKey = "content_bean";
    public static String lessPeopleKey = "less_people";
    public static String shareTitleKey = "share_title";

    public ImageView wechatImage;
    public ImageView circleImage;

    public ShareContentBean contentBean;

    public ShareHelper.Builder shareBuilder;
    public ShareHelper shareHelper;

    /**
     * Filled by setTipText with an int for %d and a string for %s; for example 3 and "92%" give
     * "小提示：分享到3个群，拼团成功率超过92%哦".
     */
    public String tipFormat = "小提示：分享到%d个群，拼团成功率超过%s哦";

    /**
     * Default heading, kept unless the shareTitle argument is non-empty.
     */
    public String inviteTitle = "邀请拼团";

    public TextView inviteText;
    public int lessPeople;

    public LoadingDialog loadingDialog;
    public String wechatShareId;
    public String circleShareId;


    public LinearLayout layout;

    public TextView tipText;
    public TextView successText;
    public TextView countText;

    /**
     * Starts as an empty string rather than null so the equals checks in initView work when no
     * flag was passed.
     */
    public String operationFlag = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All share setup depends on the arguments. newInstance always sets them, so a fragment
        // built another way has no loading dialog, content bean or helper.
        if (getArguments() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            contentBean = (ShareContentBean) getArguments().getSerializable(contentBeanKey);
            // getInt yields 0 when the key is absent.
            lessPeople = getArguments().getInt(lessPeopleKey);
            if (!TextUtils.isEmpty(getArguments().getString(shareTitleKey))) {
                inviteTitle = getArguments().getString(shareTitleKey);
            }
            if (!TextUtils.isEmpty(getArguments().getString(operationFlagKey))) {
                operationFlag = getArguments().getString(operationFlagKey);
            }
            shareBuilder = new ShareHelper.Builder();
            // shareListener is a field initializer, and field initializers run at construction, so
            // it already exists when onCreate passes it here.
            shareBuilder.setShareBeanWrapper(contentBean)
                    .setShareListener(shareListener);
            shareHelper = new ShareHelper(shareBuilder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWidthRatio(0.9f);
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_team;
    }

    /**
     * Packs every input into the arguments bundle so onCreate can rebuild the helper from it.
     */
    public static ShareTeamDialogFragment newInstance(ShareContentBean shareContentBean, int lessPeople, String shareTitle, String operationFlag) {
        ShareTeamDialogFragment shareTeamDialogFragment = new ShareTeamDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(contentBeanKey, shareContentBean);
        bundle.putString(shareTitleKey, shareTitle);
        bundle.putInt(lessPeopleKey, lessPeople);
        bundle.putString(operationFlagKey, operationFlag);
        shareTeamDialogFragment.setArguments(bundle);
        return shareTeamDialogFragment;
    }

    /**
     * Appends the unit, so "2" is shown as "2人".
     */
    public final void setCountText(String str) {
        countText.setText(str + "人");
    }

    @Override
    public void initView(View v) {
        layout = v.findViewById(R.id.ll_share);

        countText = v.findViewById(R.id.tv_over);
        successText = v.findViewById(R.id.tv_success);

        tipText = v.findViewById(R.id.tv_tip);

        wechatImage = v.findViewById(R.id.img_wechat);
        circleImage = v.findViewById(R.id.img_circle);
        // The circle id is drawn once when the view is built, while the WeChat id below is drawn
        // on each tap. Each id goes both to shareGoodsLink and to the analytics event, so the two
        // records carry the same value.
        circleShareId = UUID.randomUUID().toString();
        // The sheet is dismissed right after the share starts; the outcome arrives later through
        // shareListener.
        circleImage.setOnClickListener(view -> {
            shareHelper.shareGoodsLink(1, circleShareId);
            shareHelper.shareMiniProgram();
            dismiss();
            MobclickHelper.getInstance().shareItemTo(1, 1, contentBean.getSpuId(), contentBean.shareTitle, "", circleShareId);
            MobclickHelper.getInstance().loadDataById(1);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        wechatImage.setOnClickListener(view -> {
            wechatShareId = UUID.randomUUID().toString();
            shareHelper.shareGoodsLink(0, wechatShareId);
            shareHelper.shareGoods();
            dismiss();
            MobclickHelper.getInstance().shareItemTo(1, 1, contentBean.getSpuId(), contentBean.shareTitle, "", wechatShareId);
            MobclickHelper.getInstance().loadDataById(1);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
        inviteText = v.findViewById(R.id.tv_invite);
        inviteText.setText(inviteTitle);


        // The tip always uses the fixed values 3 and "92%", whatever lessPeople is.
        setCountText("" + lessPeople);
        setTipText(3, "92%");

        // a finished group hides the share row and shows the success text
        if (operationFlag.equals("Success")) {
            tipText.setVisibility(View.GONE);
            successText.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else if (operationFlag.equals("Active")) {
            // An "Active" flag restores the tip and the share row. Any other flag, including the
            // empty default, keeps the visibility the layout was inflated with.
            tipText.setVisibility(View.VISIBLE);
            successText.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }


    public final void setTipText(int groupCount, String successRate) {
        tipText.setText(String.format(tipFormat, groupCount, successRate));
    }


    /**
     * Start shows the loading dialog. Success, failure and cancel each hide it, toast the outcome
     * and close this fragment, while shareDismissDialog only hides the loading dialog. The null
     * checks cover a fragment created without arguments, where onCreate never builds
     * loadingDialog.
     */
    public ShareStateListener shareListener = new ShareStateListener() {
        @Override
        public void shareStart() {
            if (loadingDialog != null)
                loadingDialog.show();
        }

        @Override
        public void shareFailed() {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastShow.show("分享失败");
            ShareTeamDialogFragment.this.dismiss();
        }

        @Override
        public void shareCancel() {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastShow.show("分享取消");
            ShareTeamDialogFragment.this.dismiss();
        }


        @Override
        public void shareSucceed() {
            if (loadingDialog != null)
                loadingDialog.dismiss();
            ToastShow.show("分享成功");
            ShareTeamDialogFragment.this.dismiss();
        }

        @Override
        public void shareDismissDialog() {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }


    };
}
