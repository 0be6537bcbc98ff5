/*
 * Binds each menu entry of a profile screen to an icon cell and routes a tap on it to the screen,
 * web page or request chosen by the entry's selected id. convert sets the label, icon and badges,
 * then attaches a click listener that calls handleItemClick. The badge steps run in a fixed order,
 * so later steps override the red point set earlier. Some ids go through helper flows first: a
 * camera permission request before scanning, a one-time explanation dialog before customer
 * service, and a card-info request whose reply decides which card screen opens.
 */
package com.pribenix.taipinghuihui.ui.minenew.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.PermissionUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mine_bean.card.CardBeanRoot;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.approval.activity.ApprovalActivity;
import com.pribenix.taipinghuihui.ui.audit.MyAuditListActivity;
import com.pribenix.taipinghuihui.ui.cash.CashActivity;
import com.pribenix.taipinghuihui.ui.event.ScanCodeActivity;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.excitation.TpH5Utils;
import com.pribenix.taipinghuihui.ui.mall.ExpensiveActivity;
import com.pribenix.taipinghuihui.ui.mall.VideoGoodsActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mine.AboutUsActivity;
import com.pribenix.taipinghuihui.ui.mine.FeedbackActivity;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardEditActivity;
import com.pribenix.taipinghuihui.ui.mine.card.CardPicActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.MyCollageActivity;
import com.pribenix.taipinghuihui.ui.minenew.InvoiceManagerActivity;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.ShareClueActivity;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserBean;
import com.pribenix.taipinghuihui.ui.minenew.coins.HuiCoinDetailActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.ShopCollectionActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.OpenWalletActivity;
import com.pribenix.taipinghuihui.ui.minenew.wallet.WalletDetailActivity;
import com.pribenix.taipinghuihui.util.CustomerUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.widget.RedPointView;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.observer.ToastErrorObserver;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import app.util.NavigatorUtils;

import java.util.List;
import java.util.Map;

public class UserAdapter extends BaseQuickAdapter<UserBean> implements PermissionDispose.OnPermissionListener {
    /**
     * Section title set by the container adapter. convert uses it to pick the tracking label, and
     * only the two names compared there get a label.
     */
    public String containerName;
    /**
     * Created in the constructor with this adapter as its listener. onRequestPermissionsResult
     * forwards to it, and its success callback opens the scanner.
     */
    public PermissionDispose permissionDispose;

    /**
     * The context must be a FragmentActivity, because the cast below throws ClassCastException for
     * any other Context.
     */
    public UserAdapter(Context context) {
        super(context);
        permissionDispose = PermissionDispose.create(mContext, this);
        new RxPermissions((FragmentActivity) context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    @Override
    public void convert(BaseViewHolder helper, UserBean item) {
        // The tracking label is the section name plus the 1-based row position, so the first cell
        // in 我的助理 gets 我的助理_1. Other section names get no label.
        if(!TextUtils.isEmpty(containerName)){
            if(containerName.equals("我的助理")){
                TrackUtil.trackSpmD(helper.getView(R.id.item_user_layout), "我的助理_"+ (helper.getLayoutPosition()+1), "每个icon的栏目和位置");
            }else if(containerName.equals("我的服务")){
                TrackUtil.trackSpmD(helper.getView(R.id.item_user_layout), "我的服务_"+ (helper.getLayoutPosition()+1), "每个icon的栏目和位置");
            }
        }

        // Both badges are hidden at the start of each bind because holders are reused. The steps
        // below turn them back on per item.
        helper.setVisible(R.id.collage_tag, false);
        helper.setVisible(R.id.red_point, false);

        helper.getView(R.id.item_user_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                handleItemClick(item);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ((ImageView) helper.getView(R.id.icon_image)).setImageResource(item.getIcon());
        // Id 6 with the red flag set shows 启用名片 instead of the item's own name.
        if (item.getSelectedId() == 6 && item.isRed()) {
            helper.setText(R.id.des_text, "启用名片");
        } else {
            helper.setText(R.id.des_text, item.getName());
        }
        // This visibility can be changed afterwards: for id 13 the view goes to the unread-message
        // updater, and updateWalletBadge resets it for id 20.
        helper.getView(R.id.red_point).setVisibility(item.isRed() ? View.VISIBLE : View.GONE);

        if(item.getSelectedId()==13){
            CustomerUtil.getInstance().updateUnreadView((FragmentActivity) mContext, helper.getView(R.id.red_point));
        }

        bindUnreadBadge(helper, item);
        updateWalletBadge(helper, item);
    }

    /**
     * Dispatches on the selected id. Ids without a case, such as 5 or 8, do nothing. Most cases
     * start a screen from mContext. Cases 0 to 3 use the top activity instead, and are skipped
     * when that activity is not an RxAppCompatActivity.
     */
    public final void handleItemClick(UserBean item) {
        switch (item.getSelectedId()) {
            case 0:
                if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                    TpH5Utils.openH5PageOfType2((RxAppCompatActivity) ActivityUtils.getTopActivity());
                }
                break;
            case 1:
                if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                    TpH5Utils.openH5PageOfType3((RxAppCompatActivity) ActivityUtils.getTopActivity());
                }
                break;
            case 2:
                if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                    TpH5Utils.openH5PageOfType5((RxAppCompatActivity) ActivityUtils.getTopActivity());
                }
                break;
            case 3:
                if (ActivityUtils.getTopActivity() instanceof RxAppCompatActivity) {
                    TpH5Utils.openH5PageWithoutFinish((RxAppCompatActivity) ActivityUtils.getTopActivity());
                }
                break;
            case 4:
                // Asks for camera and storage. The rationale callback always asks again, a grant
                // opens the scanner, and a denial shows a toast instead.
                PermissionUtils permissionUtils = PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE");
                permissionUtils.rationale((activity, shouldRequest) -> shouldRequest.again(true));
                permissionUtils.callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        ScanCodeActivity.start(mContext);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        ToastUtil2.showToastText("拒绝权限后无法进行扫码！");
                    }
                });
                permissionUtils.request();
                break;
            case 6:
                // The branch follows the red flag of the first item in mData. When it is set, card
                // editing is started for a result with request code 546, which needs mContext to
                // be an Activity. Otherwise the card picture screen opens.
                if (mData.get(0).isRed()) {
                    Intent intent = new Intent(mContext, CardEditActivity.class);
                    intent.putExtra("is_from_mine", true);
                    ((Activity) mContext).startActivityForResult(intent, 546);
                } else {
                    NavigatorUtils.startActivity(mContext, CardPicActivity.class);
                }
                MobclickHelper.trackMarketingCardClick(mContext);
                break;
            case 7:
                MobclickHelper.trackShareLeadsClick(mContext);
                ShareClueActivity.launch(mContext);
                break;
            case 9:
                //返票
                HuiCoinDetailActivity.start(mContext);
                break;
            case 10:
                MineDiscountActivity.launch(mContext);
                break;
            case 11:
                InvoiceManagerActivity.launch((Activity) mContext);
                break;
            case 12:
                FeedbackActivity.startFeedback(mContext);
                break;
            case 13:
                // 在线客户
                requestStoragePermission();
                break;
            case 14:
                // about us
                AboutUsActivity.start(mContext);
                break;
            case 15:
                // 我的审核单
                MyAuditListActivity.start(mContext);
                break;
            case 16:
                MobclickHelper.trackMyCardClick(mContext);
                // No screen opens here directly; the card-info reply picks the screen.
                loadCardInfo();
                break;
            case 17:
                // 我的提现
                CashActivity.start(mContext);
                break;
            case 18:
                // 我的拼团
                openMyCollage(0);
                break;
            case 19:
                // The URL is the configured base URL plus a fixed path whose query asks the page
                // to hide the app navigation bar.
                String uri = TaipingApplication.getInstance().getAppConfig().getBaseUrl() + "business-cooperation/?hide_app_navigation_bar=1";
                WebViewActivity.startWebView(mContext, uri, "");
                break;
            case 20:
                // Wallet status 1 opens wallet activation with the stored phone, and does nothing
                // when no phone is stored. Any other status opens the wallet detail with the
                // bind-bank flag.
                if (item.getWalletStatus() == 1) {
                    String phone = SharedPreferenceUtil.getInstance().getString("user_phone", "");
                    if (!TextUtils.isEmpty(phone)) {
                        OpenWalletActivity.start(mContext, phone);
                    }
                } else {
                    WalletDetailActivity.start(mContext, item.isBindBank());
                }
                break;
            case 21:
                //我的秒购补差
                MobclickHelper.getInstance().trackMyMgbcClick(mContext);
                ExpensiveActivity.start(mContext);
                break;
            case 22:
                // 我的收藏
                ShopCollectionActivity.start(mContext);
                break;
            case 23:
                MyServantActivity.start(mContext);
                break;

            case 24:
                ApprovalActivity.launch(mContext);
                break;
            case 25:
                ActivityUtils.startActivity(VideoGoodsActivity.class);
                break;
        }
    }

    /**
     * Only id 18 uses the collage_tag view, which convert hid just before. The item's unread count
     * is handed to that RedPointView through addCount.
     */
    public final void bindUnreadBadge(BaseViewHolder helper, UserBean item) {
        if (item.getSelectedId() == 18) {
            int unreadCount = item.getUnReadCount();
            RedPointView redPointView = helper.getView(R.id.collage_tag);
            redPointView.addCount(unreadCount);
        }
    }

    /**
     * For id 20 the red point reflects only wallet status 1 and ignores isRed, because this step
     * runs last in convert.
     */
    public final void updateWalletBadge(BaseViewHolder helper, UserBean item) {
        if (item.getSelectedId() == 20) {
            helper.setVisible(R.id.red_point, item.getWalletStatus() == 1);
        }
    }

    /**
     * The tab index travels in the flag extra, and the screen is started directly on mContext.
     */
    public final void openMyCollage(int tab) {
        Intent intent = new Intent(mContext, MyCollageActivity.class);
        intent.putExtra("flag", tab);
        mContext.startActivity(intent);
    }

    /**
     * Shows the explanation dialog until the user confirms it once. Both preference flags must be
     * true to skip straight to openCustomerService. Returns without acting when mContext is not a
     * FragmentActivity, which the dialog needs.
     */
    public final void requestStoragePermission() {
        if (mContext == null || !(mContext instanceof FragmentActivity)) {
            return;
        }
        if (SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_PHONE_STATE_NOTE", false) && SharedPreferenceUtil.getInstance().getBoolean("SHOW_READ_EXTERNAL_STORAGE_NOTE", false)) {
            openCustomerService();
            return;
        }
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title("设备信息/存储权限使用说明")
                .content("图片保存到手机、上传头像、发送图片给客服需要您允许访问媒体的权限，在线客户功能需要您允许设备信息权限。")
                .setHeight(200)
                .contentGravity(Gravity.CENTER)
                .btnLeftName("取消")
                .leftBtnOnClick(dialog -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                })
                .btnRightName("确认")
                .rightBtnOnClick(dialog -> {
                    // Confirm stores both flags before opening the service, so later taps pass the
                    // check above.
                    SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_PHONE_STATE_NOTE", true);
                    SharedPreferenceUtil.getInstance().putBooleanApply("SHOW_READ_EXTERNAL_STORAGE_NOTE", true);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    openCustomerService();
                })
                .rightBtnColor(R.color.color_2588F4);
        SimpleDialog storageDialog = new SimpleDialog((FragmentActivity) mContext, builder);
        storageDialog.show();
    }

    /**
     * Hands over to CustomerUtil's permission request on the FragmentActivity and does nothing for
     * other contexts.
     */
    public final void openCustomerService() {
        if (mContext != null && mContext instanceof FragmentActivity) {
            CustomerUtil.getInstance().requestStoragePermission((FragmentActivity) mContext);
        }
    }


    /**
     * Requests the card page for the stored user sid on the schedulers from RxUtils. With code
     * 200, missing data or the first empty field among the four checked in order opens the
     * card-info form with true. When all four are set, the personal site opens. Other codes toast
     * the server message, and a failed request toasts a fixed error.
     */
    public final void loadCardInfo() {
        HttpUtil.getInstance().getServiceApi().getUserPage(TaipingApplication.getInstance().getUserSid()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<CardBeanRoot>() {
            @Override
            public void onNext(CardBeanRoot baseBean) {
                if(baseBean.getCode()==200){
                    if(baseBean.getData() == null || TextUtils.isEmpty(baseBean.getData().getUserImagePath())){
                        //用户头像（图片路径）
                        NameCardInfoActivity.start(mContext,true);
                    }else if(TextUtils.isEmpty(baseBean.getData().getPhone())){
                        //	真实手机号
                        NameCardInfoActivity.start(mContext,true);
                    }else if(TextUtils.isEmpty(baseBean.getData().getWxNumber())){
                        //微信号
                        NameCardInfoActivity.start(mContext,true);
                    }else if(TextUtils.isEmpty(baseBean.getData().getWxImagePath())){
                        //微信二维码(图片路径)
                        NameCardInfoActivity.start(mContext,true);
                    }else {
                        //名片信息补的齐就直接进入名片店铺
                        PersonalSiteNewActivity.start(mContext);
                    }
                }else {
                    ToastShow.show(baseBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastShow.show("获取名片信息出错");
            }
        });
    }


    /**
     * Must be called from the host's permission result so that permissionDispose can deliver
     * onSuccess or onFinal.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionDispose.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> permissionsMap) {
        // Any successful request opens the scanner, whatever the request code.
        ScanCodeActivity.start(mContext);
    }

    @Override
    public void onFinal(int requestCode, Map<String, Integer> permissionsMap) {

    }
}
