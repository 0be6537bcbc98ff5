/*
 * Share-options dialog for a product. It reads a ShareContentBean and a coin-point string from its
 * arguments, shows the points in its title and description, and offers two share targets through
 * ShareHelper. onCreate builds the loading dialog and the ShareHelper wired to shareListener, so
 * both exist only when arguments are present, which newInstance ensures. shareListener drives the
 * loading dialog and shows a toast on failure, cancel or success, and each of those also closes
 * this dialog. Each share click also reports an event with a share id to the MobclickHelper
 * singleton.
 */
package com.pribenix.taipinghuihui.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.ui.base.BaseDialogFragment;
import com.pribenix.taipinghuihui.util.ShareHelper;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import j.m0.b.callback.ShareStateListener;

import java.util.UUID;

public class ShareDiscountDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static String KEY_CONTENT_BEAN = "content_bean";
    public static String KEY_COIN_POINT = "coin_point";

    public TextView shareOptionOne;
    public TextView shareOptionTwo;
    public ImageView closeView;
    public TextView titleView;
    public TextView descView;
    public ShareHelper shareHelper;
    public ShareHelper.Builder shareBuilder;
    public ShareContentBean shareBean;
    public LoadingDialog loadingDialog;
    public String coinPoint;
    /**
     * shareId is created once per initView, while lastShareId is created fresh on every option-one
     * click.
     */
    public String shareId;
    public String lastShareId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog, share bean, points and helper are all set up only inside this
        // branch. The null checks on loadingDialog in shareListener cover the case where it is
        // skipped.
        if (getArguments() != null) {
            loadingDialog = new LoadingDialog(getActivity());
            shareBean = (ShareContentBean) getArguments().getSerializable(KEY_CONTENT_BEAN);
            coinPoint = getArguments().getString(KEY_COIN_POINT);
            shareBuilder = new ShareHelper.Builder();
            shareBuilder.setShareBeanWrapper(shareBean).setShareListener(shareListener);
            shareHelper = new ShareHelper(shareBuilder);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the base class's onStart.
        applyWidthRatio(0.9f);
    }

    public static ShareDiscountDialogFragment newInstance(ShareContentBean bean, String coinPoint) {

        Bundle args = new Bundle();
        args.putSerializable(KEY_CONTENT_BEAN, bean);
        args.putString(KEY_COIN_POINT, coinPoint);
        ShareDiscountDialogFragment fragment = new ShareDiscountDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 分享过程中的状态回调，处理加载框和提示
    public ShareStateListener shareListener = new ShareStateListener() {

        @Override
        public void shareStart() {
            // Shows the loading dialog when sharing begins. Every other callback below hides it
            // again.
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

        @Override
        public void shareFailed() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastShow.show("分享失败");

            dismiss();
        }

        @Override
        public void shareCancel() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastShow.show("分享取消");

            dismiss();
        }

        @Override
        public void shareSucceed() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ToastShow.show("分享成功");

            dismiss();
        }

        @Override
        public void shareDismissDialog() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void initView(View rootView) {
        closeView = rootView.findViewById(R.id.close_view);
        shareOptionOne = rootView.findViewById(R.id.tv_share_option_one);
        shareOptionTwo = rootView.findViewById(R.id.tv_share_option_two);
        titleView = rootView.findViewById(R.id.title_view);
        descView = rootView.findViewById(R.id.desc_view);
        // Generated once per view creation, so repeated option-two taps reuse it for both the link
        // and the tracking event.
        shareId = UUID.randomUUID().toString();

        // A null or empty coinPoint leaves the layout's default texts. A value such as "50"
        // becomes the title and is placed inside the description sentence.
        if (!TextUtils.isEmpty(coinPoint)) {
            titleView.setText(coinPoint);
            descView.setText("粉丝购买此商品，您就得最高" + coinPoint + "个惠点哦！");
        }
        shareOptionTwo.setOnClickListener(v -> {
            // Option two passes 1 with the shared shareId and then shares as a mini program, and
            // the tracking call below uses the same id.
            shareHelper.shareGoodsLink(1,shareId);
            shareHelper.shareMiniProgram();
            dismiss();
            MobclickHelper.getInstance().shareItemTo(1,1,shareBean.getSpuId(),shareBean.shareTitle,"",shareId);
            MobclickHelper.getInstance().trackShareGoodsToFriendsCircle(getActivity());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        shareOptionOne.setOnClickListener(v -> {
            // Option one makes a new id on each tap and passes 0 with it, and the tracking call
            // uses that same id.
            lastShareId = UUID.randomUUID().toString();
            shareHelper.shareGoodsLink(0,lastShareId);
            shareHelper.shareGoods();
            dismiss();
            MobclickHelper.getInstance().shareItemTo(1,1,shareBean.getSpuId(),shareBean.shareTitle,"",lastShareId);
            MobclickHelper.getInstance().trackShareGoodsToDialogue(getActivity());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Closing shares nothing, so no shareListener callback runs.
        closeView.setOnClickListener(v -> {
            dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_share_option;
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }
}
