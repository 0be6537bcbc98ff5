/*
 * Shows one order's card vouchers for an event and drives the actions on them. Intent extras read
 * in initParams feed the presenter, and the voucher data comes back to this view through showData.
 * showData stores orderId and meetingSid, fills the header and the list, and sets which buttons
 * are enabled. Scanning and both share requests check orderId first, so they return without doing
 * anything until a showData call has supplied one. A successful unbind, every share outcome and
 * one result code from another screen all call loadData(false), which fetches the order again and
 * refreshes the buttons.
 */
package com.pribenix.taipinghuihui.ui.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.event.adapter.CardVoucherAdapter;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.event.bean.CardShareBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardVoucherBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.TicketListBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.event.presenter.CardVoucherPresenter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.InviteMemberDialog;
import com.pribenix.taipinghuihui.view.dialog.ShareUserDialog;

import j.m0.b.callback.widget.ViewClickListener;
import app.mvp.view.ItemDataView;
import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.ToastUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡券凭证
 */
public class CardVoucherActivity extends BaseWithEmptyActivity implements ItemDataView<CardVoucherBean> {

    @BindView(R.id.iv_meeting)
    public ImageView ivMeeting;
    @BindView(R.id.tv_meeting_name)
    public TextView tvMeetingName;
    @BindView(R.id.tv_meeting_time)
    public TextView tvMeetingTime;
    @BindView(R.id.tv_meeting_address)
    public TextView tvMeetingAddress;

    //帮请好友按钮
    @BindView(R.id.btn_help_invite)
    public Button helpInviteBtn;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    //活动Id
    public String meetingSid;
    /**
     * Defaults to -1, but initParams replaces it with the intent extra before the presenter is
     * built, or with 0 when the extra is absent.
     */
    public int type = -1;
    //交易记录Id
    public String transactionId;
    //订单Id
    public String orderId;
    //是否有未激活卡券
    public boolean hasInactiveTicket = false;
    //选中的卡券
    public ArrayList<String> selectedTickets = new ArrayList<>();
    //适配器
    public CardVoucherAdapter adapter;

    //权限处理
    public PermissionDispose permissionDispose;

    //初始化数据获取类
    public CardVoucherPresenter presenter;

    /**
     * Holds the three buttons in the order unbind, invite member, scan use. setMButtonsEnabled
     * styles them together, while the help-invite button is styled separately by
     * setHelpInviteEnabled.
     */
    @BindViews({R.id.btn_unbind,R.id.btn_invite_member,R.id.btn_scan_use})
    public List<Button> mButtons;

    /**
     * The blue color and blue background mark an enabled button; the gray pair marks a disabled
     * one.
     */
    @BindColor(R.color.main_blue)
    public int colorBlue;
    @BindColor(R.color.gray_969C9D)
    public int colorGray;
    @BindDrawable(R.drawable.shape_bg_r16_f6f8f8)
    public Drawable bgGray;
    @BindDrawable(R.drawable.shape_bg_r16_f2f9ff)
    public Drawable bgBlue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_voucher;
    }

    @Override
    public void initViews() {
        // The order matters: initParams sets transactionId, which initAdapter passes to the
        // adapter, and setItemClickListener needs the adapter that initAdapter creates.
        initParams();
        initAdapter();
        setItemClickListener();
    }

    public final void initParams() {
        setTitle("卡券凭证");
        meetingSid = getIntent().getStringExtra("meetingSid");
        // Missing string extras give null, and a missing type gives 0.
        type = getIntent().getIntExtra("type", 0);
        transactionId = getIntent().getStringExtra("transactionId");
        presenter = new CardVoucherPresenter(this,meetingSid,type,transactionId);
        // Scanning proceeds only from onSuccess: startScan requests the permissions, and this
        // callback launches the scan with the current orderId and selectedTickets. onFinal is
        // empty, so this screen does nothing more there.
        permissionDispose = PermissionDispose.create(this, new PermissionDispose.OnPermissionListener() {

            @Override
            public void onSuccess(int requestCode, Map<String, Integer> permissions) {
                ScanCardVoucherActivity.start(CardVoucherActivity.this,orderId,selectedTickets);
            }

            @Override
            public void onFinal(int requestCode, Map<String, Integer> permissions) {

            }
        });
    }

    /**
     * 设置点击事件
     */
    public final void setItemClickListener() {
        adapter.setListener(new ViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports the position of the clicked item view. The ticket at that
                // position is unbound by its code, and a successful unbind reloads the order.
                TicketListBean bean = adapter.getData().get(position);
                unbindTicket(bean.getCode());
            }
        });
    }

    public final void initAdapter() {
        adapter = new CardVoucherAdapter(this,transactionId);
        RecyclerViewHelper.setupRecyclerView(this,mRecyclerView,adapter);
    }

    @Override
    public void loadData(boolean loadMore) {
        // Each refresh in this class passes false. The presenter fetches the voucher data for the
        // meetingSid, type and transactionId it was built with.
        presenter.loadVoucher(loadMore);
    }

    /**
     * 设置按钮状态
     */
    public final void setMButtonsEnabled(boolean checked) {
        // Text color, background and enabled state all follow the same flag, so a disabled button
        // also looks gray.
        for (Button button : mButtons) {
            button.setTextColor(checked ? colorBlue:colorGray);
            button.setBackground(checked ? bgBlue:bgGray);
            button.setEnabled(checked);
        }
    }

    /**
     * 判断是否安装了微信
     */
    public final boolean hasWeChatInstalled() {
        // Walks the installed package list looking for the WeChat package name. A null list counts
        // as not installed.
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        if (pinfo == null) return false;
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置帮请好友点击
     */
    public final void setHelpInviteEnabled(boolean b) {
        helpInviteBtn.setTextColor(b ? colorBlue:colorGray);
        helpInviteBtn.setBackground(b ? bgBlue:bgGray);
        helpInviteBtn.setEnabled(b);
    }

    @OnClick({R.id.btn_unbind, R.id.btn_invite_member, R.id.btn_scan_use, R.id.btn_help_invite})
    @BeidouInstrumented
    public void onClick(View view) {
        // The handlers follow the ids rather than their names: btn_unbind starts a scan and
        // btn_scan_use opens the share dialog. Every path, including the early returns, records
        // the click with trackViewOnClick exactly once.
        switch (view.getId()) {
            //扫码使用
            case R.id.btn_unbind:
                startScan();
                break;
            //邀请成员
            case R.id.btn_invite_member:
                // Without the WeChat package, the action is refused with a toast and nothing
                // opens.
                if (!hasWeChatInstalled()) {
                    ToastUtil2.showToastText("请安装最新版微信");
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                CardInvitedActivity.start(this);
                break;
            //发给好友
            case R.id.btn_scan_use:
                if (!hasWeChatInstalled()) {
                    ToastUtil2.showToastText("请安装最新版微信");
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                showShareUserDialog();
                break;
            //帮请好友
            case R.id.btn_help_invite:
                showInviteDialog();
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 分享给好友
     * @param name
     * @param mobile
     */
    public final void shareCardToMember(String name,String mobile) {
        // Returns silently until showData has supplied an order id. The name and mobile are sent
        // as one JSON object. On code 200 with data, the share content goes to shareToWeixin; on
        // 200 without data nothing happens; any other code shows the server message.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("mobile",mobile);
        HttpUtil.getInstance().getMainApi().inviteCardOne(meetingSid,
                orderId,JsonParse.crateMapJson(map)).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CardShareBean>>() {
                    @Override
                    public void onNext(ResponseBean<CardShareBean> dataBean) {
                        if (dataBean.getCode() == 200) {
                            if (dataBean.getData() != null) {
                                shareToWeixin(dataBean.getData());
                            }
                        } else {
                            ToastUtil2.showToastText(dataBean.getMessage());
                        }
                    }
                });
    }

    /**
     * 请求服务端分享
     */
    public final void requestShareCard(int type) {
        // Works like shareCardToMember, but for all of the order's cards at once. The parameter
        // type is the choice returned by ShareUserDialog and shadows the field of the same name.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        HttpUtil.getInstance().getMainApi().inviteAllCards(meetingSid,
                orderId,type).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CardShareBean>>() {
            @Override
            public void onNext(ResponseBean<CardShareBean> dataBean) {
                if (dataBean.getCode() == 200) {
                    if (dataBean.getData() != null) {
                        shareToWeixin(dataBean.getData());
                    }
                } else {
                    ToastUtil2.showToastText(dataBean.getMessage());
                }
            }
        });
    }


    /**
     * 显示帮请好友弹框
     */
    public final void showInviteDialog() {
        // Only tickets that are active and not yet checked are offered. With none, no dialog opens
        // and the click has no visible effect.
        List<TicketListBean> beans = adapter.getData();
        ArrayList<TicketListBean> list = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (TicketListBean bean : beans) {
                if (bean.isActive() && !bean.isChecked()) {
                    list.add(bean);
                }
            }
        }
        if (list.size() == 0) return;
        InviteMemberDialog dialog = InviteMemberDialog.newInstance(list);
        dialog.setOnItemSelectListener(new InviteMemberDialog.onItemSelectListener() {
            @Override
            public void onSureClickListener(List<String> list) {
                // The chosen ticket codes are the ones the scan then uses.
                selectedTickets = new ArrayList<>(list);
                startScan();
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 显示发给好友弹框
     */
    public final void showShareUserDialog() {
        // Offers the inactive tickets, but the dialog receives only their count. The type it
        // returns is forwarded unchanged to requestShareCard.
        List<TicketListBean> beans = adapter.getData();
        ArrayList<TicketListBean> list = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (TicketListBean bean : beans) {
                if (!bean.isActive()) {
                    list.add(bean);
                }
            }
        }
        if (list.size() == 0) return;
        ShareUserDialog dialog = ShareUserDialog.newInstance(list.size());
        dialog.setOnEventClickListener(new ShareUserDialog.OnEventClickListener() {
            @Override
            public void onSureClickListener(int type) {
                requestShareCard(type);
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    public final void startScan() {
        // Without an order id nothing starts. The scan gets selectedTickets as it stands, which is
        // empty unless the invite dialog has filled it. From Android 6.0, camera and storage
        // access are runtime permissions, so the scan launches from the listener's onSuccess. On
        // older versions they are granted at install, so the scan opens directly.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求相机和读取存储权限
            permissionDispose.requestPermissions(17, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            ScanCardVoucherActivity.start(CardVoucherActivity.this,orderId,selectedTickets);
        }
    }


    /**
     * 显示数据
     * @param data
     */
    @Override
    public void showData(CardVoucherBean data) {
        // A null result changes nothing. orderId is stored first because the scan and share
        // handlers check it, and the adapter receives it through setActivityId before the new list
        // is set.
        if (data != null) {
            orderId = data.getOrderId();
            showMeetingInfo(data);
            List<TicketListBean> list = data.getTicketList();
            adapter.setActivityId(orderId);
            adapter.setData(list);
            //已关闭或活动已结束时按钮不可点击
            if ("Closed".equals(data.getOrderState()) || data.isMeetingOver()) {
                setMButtonsEnabled(false);
            } else {
                checkInactiveTickets(list);
                if (list != null && list.size() > 0) {
                    setMButtonsEnabled(hasInactiveTicket);
                    setHelpInviteEnabled(hasUnusedActiveTicket(list));
                }
            }
        }
    }

    /**
     * 解绑卡券凭证
     * @param ticketCode
     */
    public final void unbindTicket(String ticketCode) {
        HttpUtil.getInstance().getMainApi().unbindCoupon(ticketCode).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success, the server message is shown when present, otherwise a
                        // default text, and then the order is reloaded. On any other code, only
                        // the server message is shown.
                        if (baseBean.getCode() == 200) {
                            String msg = "解绑成功";
                            if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                msg = baseBean.getMsg();
                            }
                            ToastUtil2.showToastText(msg);
                            loadData(false);
                        } else {
                            ToastUtil2.showToastText(baseBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is handed to PermissionDispose, which owns the request made in startScan.
        permissionDispose.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 54 for request 53 triggers a reload. For request 55 with result 56, the returned
        // name and the "phone" extra (passed on as mobile) are shared to that one member; a null
        // data intent skips this.
        if (requestCode == 53
                && resultCode == 54) {
            loadData(false);
        }
        //分享给好友
        if (data != null && requestCode == 55) {
            if (resultCode == 56) {
                String name = data.getStringExtra("name");
                String mobile = data.getStringExtra("phone");
                shareCardToMember(name,mobile);
            }
        }
    }

    /**
     * 构建分享内容
     */
    public final void shareToWeixin(CardShareBean taskBean) {
        // An empty logo path falls back to the launcher icon. The link, title and description come
        // unchanged from the server response, and sharing targets WeChat directly.
        String logoPath = taskBean.getShareLogoPath();
        UMImage image;
        if (TextUtils.isEmpty(logoPath)) {
            image = new UMImage(this, R.mipmap.ic_launcher);
        } else {
            image = new UMImage(this,logoPath);
        }
        UMWeb web = new UMWeb(taskBean.getShareUrl(), taskBean.getShareTitle(), taskBean.getShareDesc(), image);
        new ShareAction(this)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Success, error and cancel all reload the order so the tickets show their
                        // current state; only success also calls MobclickHelper.
                        ToastUtil2.showToastText("分享成功");
                        loadData(false);
                        MobclickHelper.getInstance().loadDataById(0);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtil2.showToastText("分享失败");
                        loadData(false);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtil2.showToastText("分享取消");
                        loadData(false);
                    }
                })
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * 检查有无未激活状态
     * @param list
     */
    public final void checkInactiveTickets(List<TicketListBean> list) {
        // The flag is reset first, so a reload without inactive tickets clears an earlier true.
        // The loop does not stop early, but the result is the same.
        hasInactiveTicket = false;
        for (TicketListBean bean : list) {
            if (!bean.isActive()) {
                hasInactiveTicket = true;
            }
        }
    }

    /**
     * 检查有未使用的已激活卡券
     * @param list
     * @return
     */
    public final boolean hasUnusedActiveTicket(List<TicketListBean> list)  {
        // Returns true on the first active ticket that is not checked. An empty list gives false.
        for (TicketListBean bean : list) {
            if (bean.isActive() && !bean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示活动信息
     * @param bean
     */
    public final void showMeetingInfo(CardVoucherBean bean) {
        // Also replaces meetingSid with the server's value, which the later share requests use.
        GlideHelper.loadImage(this, bean.getImagePath(), ivMeeting);
        tvMeetingName.setText(bean.getName());
        tvMeetingTime.setText(formatDateRange(bean));
        tvMeetingAddress.setText(bean.getAddress());
        meetingSid = bean.getMeetingSid();
    }

    /**
     * 格式化活动时间
     * @return
     */
    public final String formatDateRange(CardVoucherBean bean) {
        // Each bound that is present is parsed and reformatted as yyyy.MM.dd, and the end is
        // prefixed with a dash. Both bounds give "start-end", only an end gives "-end", and
        // neither gives an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        StringBuilder builder = new StringBuilder();
        String start = TextUtils.isEmpty(bean.getStartTime()) ? "":bean.getStartTime();
        if (!TextUtils.isEmpty(start)) {
            builder.append(DateFormatter.formatDate(DateFormatter.parseDate(start),format));
        }
        String end = TextUtils.isEmpty(bean.getEndTime()) ? "":bean.getEndTime();
        if (!TextUtils.isEmpty(end)) {
            builder.append("-" + DateFormatter.formatDate(DateFormatter.parseDate(end),format));
        }
        return builder.toString();
    }

    /**
     * 启动活动
     */
    public static void start(Context context, String meetingSid, int type,String transactionId) {
        // The extra keys must match the ones read in initParams.
        Intent intent = new Intent(context,CardVoucherActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("meetingSid",meetingSid);
        intent.putExtra("transactionId",transactionId);
        context.startActivity(intent);
    }

}
