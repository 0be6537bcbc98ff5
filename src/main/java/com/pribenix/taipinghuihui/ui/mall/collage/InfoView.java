/*
 * Inflates and fills the product information panel of a group-buy detail page. bindData renders
 * the title, subtitle, activity label, delivery mode and airport info from one product record.
 * bind stores the whole detail response, works out whether the group style is "Group", and then
 * styles the share button from the user identity and pusher type kept in SharedPreferences. A
 * share tap goes either to the registered listener or, in group style, straight to a share screen
 * carrying a head-of-group invite text. For self-pick products it fetches the list of applicable
 * stores and wires the call, map and store-list actions to the first store.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.pribenix.taipinghuihui.apshare.GoodShareActivity;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestRemindDialog;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageDetailEntity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.ShareBeanWrapper;
import com.pribenix.taipinghuihui.ui.mall.collage.fragment.GoodsFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.CheckSpuMendianActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;
import com.pribenix.taipinghuihui.view.popupwindow.PopCopy;
import com.pribenix.taipinghuihui.widget.AirLocationView;
import com.pribenix.taipinghuihui.widget.AirServiceDescription;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.model.TextHolder;
import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;
import app.util.MapNavigationUtils;
import kr.co.namee.permissiongen.PermissionGen;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoView {
    @BindView(R.id.check_spu_md_name)
    public TextView checkSpuMdName;
    @BindView(R.id.check_spu_md_address)
    public TextView checkSpuMdAddress;
    @BindView(R.id.check_spu_md_location)
    public TextView checkSpuMdLocation;
    @BindView(R.id.check_spu_md_phone)
    public TextView checkSpuMdPhone;
    @BindView(R.id.check_spu_md_num)
    public TextView checkSpuMdNum;
    @BindView(R.id.check_spu_md_user_time)
    public TextView checkSpuMdUserTime;
    @BindView(R.id.check_spu_layout)
    public LinearLayout checkSpuLayout;


    public PopCopy popCopy;
    public Context context;
    public GoodsFragment fragment;
    // 商品标题
    @BindView(R.id.collage_title)
    public TextOverseasView collageTitle;
    // 商品描述
    @BindView(R.id.collage_desc)
    public TextView collageDesc;
    // 自提截止时间
    @BindView(R.id.tv_check_support)
    public TextView mTvCheckSupport;
    @BindView(R.id.ly_check_support)
    public LinearLayout mLayoutCheckSupport;
    @BindView(R.id.layout_support2)
    public LinearLayout mLayoutSupport2;
    // 分享或拉新
    @BindView(R.id.tv_share_or_coin)
    public TextView tvShareOrCoin;
    @BindView(R.id.tv_least)
    public TextView mTvLeast;
    // 成为推客
    @BindView(R.id.become_pusher_btn)
    public TextView mBecomePushBtn;
    public CollageDetailEntity collageData;
    // 商品详情
    public CollageDetailEntity.DataBean dataBean;
    // 分享点击监听
    public OnClickListener shareListener;
    // 拼团id
    public String groupId;
    @BindView(R.id.share_group_btn)
    public FrameLayout shareGroupBtn;
    // 前缀
    @BindView(R.id.share_prefix_img)
    public ImageView mSharePrefixImg;
    @BindView(R.id.push_hui_dian_tv)
    public TextView mPushHuiDianTv;
    @BindView(R.id.share_circle_btn)
    public ImageView mShareCircleBtn;
    @BindView(R.id.share_friend_btn)
    public ImageView mShareFriendBtn;
    @BindView(R.id.tv_free)
    public TextView tvFree;                //商品包邮描述
    public boolean isGroupStyle;
    @BindView(R.id.air_location_view)
    public AirLocationView mAirLocationView;
    public View rootView;
    @BindView(R.id.tv_activity)
    public TextView tvActivity;
    @BindView(R.id.border_label)
    public TextView borderLabel;
    public AirServiceDescription airServiceDesc;
    public InfoView(GoodsFragment fragment, ViewGroup parentView) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_info_view, parentView);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Must be set before bindData, because bindData hides this view directly whenever the product
     * is not an airport VIP card.
     */
    public void setAirServiceDesc(AirServiceDescription airServiceDesc) {
        this.airServiceDesc = airServiceDesc;
    }

    /**
     * Works in two steps. First, the savings label: when dataBean is present, it shows only for
     * identity "0" or user type "MEMBER" and only when the employee economize price counts as
     * positive, and its text then uses the group economize price. Second, the share button: it
     * appears only for identity "0" and switches between an earn-points style and a plain share
     * style.
     */
    public final void updateShareButtons() {
        String identity = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        String type = SharedPreferenceUtil.getInstance().getString("user_type", "");
        if (dataBean != null) {
            if (identity.equals("0") || type.equals("MEMBER")) {
                mTvLeast.setVisibility(View.VISIBLE);
                boolean lessThanZero = DecimalCalc.isPositive(dataBean.getEmployeeEconomizePrice());
                if (lessThanZero) {
                    mTvLeast.setVisibility(View.VISIBLE);
                    mTvLeast.setText("省" + Util.getAppName() + dataBean.getGroupEconomizePrice());
                } else {
                    mTvLeast.setVisibility(View.GONE);
                }
            } else {
                mTvLeast.setVisibility(View.GONE);
            }
        }

        // 分享或者赚币文案切换
        String pushType = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
        if (identity.equals("0")) { // 员工
            this.shareGroupBtn.setVisibility(View.VISIBLE);
            // Reads collageData, which bind stores before it calls this method. The earn price
            // must be empty or parse as a BigDecimal; any other string throws here.
            if (!TextUtils.isEmpty(collageData.getData().getEmployeeEarnPrice())) {
                if (new BigDecimal(collageData.getData().getEmployeeEarnPrice()).doubleValue() > 0) { // 显示分享赚币
                    // A user with a non-CUSTOMER pusher type gets the share-to-earn text. Anyone
                    // else gets a "become a pusher" prompt, with the become-pusher button shown
                    // and both share icons hidden.
                    if (!TextUtils.isEmpty(pushType) && !"CUSTOMER".equals(pushType)) {
                        tvShareOrCoin.setText("分享获客, 分享最高得: ");

                    } else {
                        tvShareOrCoin.setText("成为推客, 分享最高得: ");
                        mBecomePushBtn.setVisibility(View.VISIBLE);
                        mShareFriendBtn.setVisibility(View.GONE);
                        mShareCircleBtn.setVisibility(View.GONE);
                    }
                    tvShareOrCoin.setTextColor(ContextCompat.getColor(this.context, R.color.color_share_or_coin));
                    shareGroupBtn.setBackgroundResource(R.drawable.bg_share_button_coin);
                    mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_coin);
                    // The points label made visible here is what shareGroup later checks to tell
                    // earn mode from plain share mode.
                    mPushHuiDianTv.setVisibility(View.VISIBLE);
                    mPushHuiDianTv.setText(collageData.getData().getEmployeeEarnPrice() + "惠点");
                } else {
                    // In group style the method stops before applying the plain share style,
                    // because updateHeadGroupPrompt sets its own text right after.
                    if (isGroupStyle) return;
                    tvShareOrCoin.setText("分享获客，共享超低福利价");
                    mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);

                    shareGroupBtn.setBackgroundResource(R.drawable.bg_share_button_share);

                    tvShareOrCoin.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                    mPushHuiDianTv.setVisibility(View.INVISIBLE);
                }
            } else {
                // Same early exit for an empty earn price, so group style keeps the head-of-group
                // prompt.
                if (isGroupStyle) return;
                tvShareOrCoin.setText("分享获客，共享超低福利价");
                mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);

                shareGroupBtn.setBackgroundResource(R.drawable.bg_share_button_share);

                tvShareOrCoin.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                mPushHuiDianTv.setVisibility(View.INVISIBLE);
            }
        } else {
            // 其他
            this.shareGroupBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 更新分享按钮文案(团长优惠金额)
     */
    public void updateHeadGroupPrompt() {
        // bind calls this after updateShareButtons, so in group style this text overwrites the
        // earlier one. It reads dataBean, so bindData must already have supplied it.
        if (isGroupStyle) {
            tvShareOrCoin.setText("发给好友 让他" + dataBean.getGroupHeaderPrice() + "元开团");
            mSharePrefixImg.setImageResource(R.drawable.ic_share_prefix_share);
            shareGroupBtn.setBackgroundResource(R.drawable.bg_share_button_share);
            tvShareOrCoin.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            mPushHuiDianTv.setVisibility(View.INVISIBLE);
        }
    }

    // 设置拼团id
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    // 拼团分享
    @OnClick(R.id.share_group_btn)
    public void shareGroup() {
        // Group style always uses the head-of-group share, whatever the earn-mode state.
        if (isGroupStyle) {
            shareHeadGroup();
            return;
        }

        // A visible points label means earn mode. In that mode a user with no pusher type, or a
        // CUSTOMER one, gets a reminder dialog instead of a share.
        if (this.mPushHuiDianTv.getVisibility() == View.VISIBLE) {
            String pushType = SharedPreferenceUtil.getInstance().getString("pusher_type", "");
            if (TextUtils.isEmpty(pushType) || "CUSTOMER".equals(pushType)) {
                GuestRemindDialog guestRemindDialog = new GuestRemindDialog();
                // Runs when the reminder dialog reports back. It only restores the share text and
                // icons; no share is started from this path.
                guestRemindDialog.setListener(() -> {
                    tvShareOrCoin.setText("立即分享，分享最高得：");
                    mBecomePushBtn.setVisibility(View.GONE);
                    mShareFriendBtn.setVisibility(View.VISIBLE);
                    mShareCircleBtn.setVisibility(View.VISIBLE);
                });
                guestRemindDialog.showDialog(fragment.getFragmentManager());
            } else {
                // shareListener has to be registered through setShareListener first, since it is
                // called without a null check.
                shareListener.onShareClick();
            }
        } else {
            shareListener.onShareClick();
        }
    }

    // 团长分享
    public void shareHeadGroup() {
        if (dataBean == null) {
            return;
        }
        // App customers use the ordinary listener share and skip the invite text.
        if (dataBean.isAppCustomer()) {
            shareListener.onShareClick();
            return;
        }
        StringBuilder builder = new StringBuilder();
        String username = SharedPreferenceUtil.getInstance().getString("user_name", "");
        // Falls back to the nickname when the stored name is empty or is the literal text "null".
        if (username.equals("") || username.equals("null")) {
            username = SharedPreferenceUtil.getInstance().getString("user_nick_name", "");
        }
        // Double quotes are removed from the name. For example, a name Ann with head price 19.9
        // and title Tea produces "Ann邀你当团长，19.9元拿下Tea".
        builder.append(username.replace("\"", "") + "邀你当团长，")
                .append(dataBean.getGroupHeaderPrice()).append("元拿下").append(dataBean.getTitle());
        ShareBeanWrapper shareWrapper = new ShareBeanWrapper(dataBean, builder.toString());
        ShareContentBean model = shareWrapper.build();
        if (fragment != null) {
            if (fragment.getActivity() != null) {
                // The cast assumes the fragment is hosted by CollageDetailActivity; it copies that
                // activity's two multi-spu values into the share model.
                model.muchSid = (((CollageDetailActivity) fragment.getActivity()).muchSid);
                model.muchSpuType = (((CollageDetailActivity) fragment.getActivity()).muchSpuType);
            }
        }
        Intent intent = new Intent(context, GoodShareActivity.class);
        Bundle bundle = new Bundle();
        // The share screen receives the model under "goods_post" and the flag "isHeadGroup" set to
        // true.
        bundle.putSerializable("goods_post", model);
        bundle.putBoolean("isHeadGroup", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The group id is posted on the default EventBus after the share screen has been started.
        EventBus.getDefault().post(new TextHolder(this.groupId));
    }

    // 分享点击监听
    public void setShareListener(OnClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void dismissPopCopy() {
        if (popCopy != null) {
            popCopy.dismiss();
        }
    }

    /**
     * dataBean is overwritten even with null, and the method then returns, leaving the previous UI
     * in place.
     */
    public void bindData(final CollageDetailEntity.DataBean data) {
        this.dataBean = data;
        if (this.dataBean == null) {
            return;
        }
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(dataBean.getSellingPrice())
                .withSellingPrice(dataBean.getEmployeePrice())
                .withDiscount(dataBean.getEmployeeDiscount())
                .withGroupType(dataBean.getGroupType())
                .withGroupStyle(dataBean.getGroupStyle())
                .withGroupPrice(dataBean.getGroupPrice())
                .withGroupDiscount(dataBean.getGroupDiscount())
                .withGroupHeaderPrice(dataBean.getGroupHeaderPrice())
                .withGroupHeadDiscount(dataBean.getGroupHeadDiscount())
                .build().refreshPrices();
        if (!TextUtils.isEmpty(data.getGroupActivityTitle())) {
            tvActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(data.getGroupActivityTitle());
        } else {
            tvActivity.setVisibility(View.GONE);
        }

        // The overseas check runs before the self-pick check. When both are true, the self-pick
        // layout is the one left visible. When neither is true, both layouts keep their current
        // visibility.
        if (data.isOverseas()) {
            mLayoutSupport2.setVisibility(View.VISIBLE);
            mLayoutCheckSupport.setVisibility(View.GONE);
        }

        if (data.isSelfPick()) {
            mLayoutCheckSupport.setVisibility(View.VISIBLE);
            mLayoutSupport2.setVisibility(View.GONE);
            mTvCheckSupport.setText("" + data.getCheckEndTime());
        }

        // 标题
        if (data.isSelfPick()) {
            // Self-pick titles always pass false for the third label flag and also start loading
            // the store list.
            collageTitle.showCrossBorderAndPostageLabels(data.getTitle(), data.isOverseas(), false);
            loadCheckSpuInfo(data);
        } else {
            collageTitle.showCrossBorderAndPostageLabels(data.getTitle(), data.isOverseas(),
                    data.isPolicyDefault());
        }
        // 描述
        collageDesc.setText(data.getSubTitle());
        dataBean.getWxPriceState();

        // The copy popup is created on the first long press and reused afterwards. Returning false
        // leaves the long press unconsumed.
        collageTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (popCopy == null) {
                    popCopy = new PopCopy(context);
                }
                popCopy.show(collageTitle, data.getTitle());
                return false;
            }
        });

        if (data.isAirportVipCardV2()) {
            mAirLocationView.loadAirInfo(data.getSid(), airServiceDesc);
        } else {
            mAirLocationView.setVisibility(View.GONE);
            airServiceDesc.setVisibility(View.GONE);
        }

    }

    /**
     * isGroupStyle is true only for an exact, case-sensitive "Group". The two updates must run in
     * this order so the group prompt wins.
     */
    public void bind(CollageDetailEntity body, String sid, String userid) {
        this.collageData = body;
        this.isGroupStyle = "Group".equals(body.getData().getGroupStyle());
        // 设置按钮文案和正确的显示状态
        updateShareButtons();
        // 刷新拼团文子(团长优惠信息)
        updateHeadGroupPrompt();
    }

    public final void readUserPrefs(String skuMinPrice) {
        SharedPreferenceUtil.getInstance().getString("user_identify", "");
        SharedPreferenceUtil.getInstance().getString("pusher_type", "");
    }

    public interface OnClickListener {
        void onShareClick();
    }

    /**
     * Only self-pick products query the store list. The request is scheduled by RxUtils, and
     * errors are printed.
     */
    public final void loadCheckSpuInfo(CollageDetailEntity.DataBean dataBean) {
        if (dataBean != null && dataBean.isSelfPick()) {

            HttpUtil.getInstance().createMallApi().getCheckSpuShopList(dataBean.getSid()).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<CheckSpuInfo>>() {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(ResponseBean<CheckSpuInfo> responseBean) {
                    String logStr = "获取门店返回信息" + new Gson().toJson(responseBean);

                    // Only code 200 with non-null data changes the UI. In any other case the store
                    // section keeps its current state.
                    if (responseBean.getCode() == 200) {
                        CheckSpuInfo checkSpuInfo = responseBean.getData();
                        if (checkSpuInfo == null) {
                            return;
                        }

                        // Non-empty purchase notes are passed up to the fragment through
                        // onTitleChanged.
                        if (!TextUtils.isEmpty(checkSpuInfo.getPurchaseNotes())) {
                            fragment.onTitleChanged(checkSpuInfo.getPurchaseNotes());
                        }
                        checkSpuLayout.setVisibility(View.VISIBLE);
                        int size = 0;
                        List<CheckSpuInfo.ShopsBean> shops = checkSpuInfo.getShops();
                        // Only the first store's name, address, phone and location are shown and
                        // wired. The click handlers keep the list and read entry 0 when tapped.
                        if (shops != null && shops.size() > 0) {
                            size = checkSpuInfo.getShops().size();
                            checkSpuMdName.setText(shops.get(0).getShopName());
                            checkSpuMdAddress.setText(shops.get(0).getShopAddress());
                            checkSpuMdPhone.setOnClickListener(view -> {
                                // Without the call permission, the tap only requests it (request
                                // code 115 from the Activity context), so the user has to tap
                                // again to dial.
                                int phoneState = ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE");
                                if (phoneState != PackageManager.PERMISSION_GRANTED) {
                                    PermissionGen request = PermissionGen.with((Activity) context);
                                    request.addRequestCode(115);
                                    request.permissions(new String[]{"android.permission.CALL_PHONE"});
                                    request.request();
                                } else {
                                    context.startActivity(
                                            new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shops.get(0).getShopPhone())));
                                }
                                BeidouAutoTrackHelper.trackViewOnClick(view);
                            });
                            checkSpuMdLocation.setOnClickListener(view -> {
                                // Navigation needs at least one of the two map apps checked by
                                // package name. Otherwise a toast asks the user to install one.
                                if (!MapNavigationUtils.isAppInstalled(context, "com.autonavi.minimap") && !MapNavigationUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
                                    Toast.makeText(context, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
                                } else {
                                    String latitude = shops.get(0).getLatitude();
                                    String longitude = shops.get(0).getLongitude();
                                    String shopAddress = shops.get(0).getShopAddress();
                                    DialogChoseMapType dialog = new DialogChoseMapType(context, latitude, longitude, shopAddress);
                                    dialog.show();
                                }
                                BeidouAutoTrackHelper.trackViewOnClick(view);
                            });
                        }
                        checkSpuMdUserTime.setText(checkSpuInfo.getUsableTime());
                        // The count label follows the number of stores. With 0 the whole section
                        // is hidden, with 1 the count is hidden, and with 3 it shows "3家门店适用".
                        if (size == 0) {
                            checkSpuLayout.setVisibility(View.GONE);

                        } else if (size == 1) {
                            checkSpuMdNum.setVisibility(View.GONE);
                        } else {
                            checkSpuMdNum.setVisibility(View.VISIBLE);
                        }
                        checkSpuMdNum.setText(size + "家门店适用");
                        // Tapping the count opens the store-list screen with the full response
                        // data.
                        checkSpuMdNum.setOnClickListener(view -> {
                            CheckSpuMendianActivity.start(context, checkSpuInfo);
                            BeidouAutoTrackHelper.trackViewOnClick(view);
                        });
                    }
                }
            });
        }
    }
}
