/*
 * Binds the personal-center header views and fills them from several independent mall and service
 * requests: profile level and growth, a horizontal goods strip, coupon, fan and order badges,
 * rebate balances and a group-buy count. Each load method fires its own request and writes into
 * the bound views when the response code is 200, so callers may invoke them in any order after
 * construction. Some responses leave state behind for later clicks: qrCodeUrl, growthValue,
 * footerLink and commentTip are read by onClick and the footer listener. setUserFragment must be
 * called before any click that opens a dialog or reports analytics, since those paths dereference
 * userFragment.
 */
package com.pribenix.taipinghuihui.ui.rehome.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall.ordersend.OrderCountBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestAddWeChatDialog;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestBecomePartnerDialog;
import com.pribenix.taipinghuihui.ui.home.dialog.GuestRemindDialog;
import com.pribenix.taipinghuihui.ui.index.MineFansActivity;
import com.pribenix.taipinghuihui.ui.index.bean.LimitRebateBean;
import com.pribenix.taipinghuihui.ui.index.bean.PusherBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCountBean;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.RefoundsListActivity;
import com.pribenix.taipinghuihui.ui.mall.order.OrderActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyGoodsBean;
import com.pribenix.taipinghuihui.ui.mine.MyServantActivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.minenew.MyCommentsActivity;
import com.pribenix.taipinghuihui.ui.minenew.UserFragment;
import com.pribenix.taipinghuihui.ui.minenew.bean.CoinTipsBean;
import com.pribenix.taipinghuihui.ui.minenew.bean.CommentNumberBean;
import com.pribenix.taipinghuihui.ui.rehome.adapter.UserDiscountGoodsAdapter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.widget.RedPointView;

import app.net.observer.ToastErrorObserver;
import app.util.TrackUtil;
import app.util.NavigatorUtils;
import j.m0.b.config.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a RecyclerView.ViewHolder; it wraps an already inflated header view, and the owner keeps the
 * instance alive for as long as the header is shown.
 */
public class UserHeaderViewHolder {

    @BindView(R.id.tv_coupon_count)
    public TextView tvCouponCount;
    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;
    @BindView(R.id.mine_tab1)
    public LinearLayout mineTab1;
    @BindView(R.id.mine_tab2)
    public LinearLayout mineTab2;
    @BindView(R.id.mine_tab3)
    public LinearLayout mineTab3;
    @BindView(R.id.mine_tab4)
    public LinearLayout mineTab4;
    @BindView(R.id.mine_tab5)
    public LinearLayout mineTab5;
    @BindView(R.id.tv_coin_tips)
    public TextView tvCoinTips;
    @BindView(R.id.mine_tab1_point)
    public RedPointView mineTab1Point;
    @BindView(R.id.mine_tab2_point)
    public RedPointView mineTab2Point;
    @BindView(R.id.mine_tab3_point)
    public RedPointView mineTab3Point;
    @BindView(R.id.mine_tab4_point)
    public RedPointView mineTab4Point;
    @BindView(R.id.mine_tab5_point)
    public RedPointView mineTab5Point;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.layout_goods)
    public LinearLayout layoutGoods;
    @BindView(R.id.tv_rebate_in)
    public TextView tvRebateIn;
    @BindView(R.id.tv_rebate_out)
    public TextView tvRebateOut;
    @BindView(R.id.tv_total_hui_point)
    public TextView tvTotalHuiPoint;
    @BindView(R.id.ll_my_order)
    public LinearLayout llMyOrder;
    @BindView(R.id.level_tv)
    public TextView mLevelTv;
    @BindView(R.id.group_value)
    public TextView mGroupValue;
    @BindView(R.id.order_category_tv)
    public TextView mOrderCategoryTv;
    @BindView(R.id.partner_tv)
    public TextView mPartnerTv;

    /**
     * Filled by pusherInfo and passed as "growupVal" to the become-partner dialog; stays null
     * until that request succeeds.
     */
    public Integer growthValue;
    /**
     * Supplies the Activity for analytics calls and the FragmentManager for dialogs, so it must be
     * set before those paths run.
     */
    public UserFragment userFragment;
    public Context context;
    public UserDiscountGoodsAdapter adapter;
    /**
     * Inflated lazily on the first list of ten or more goods and reused on later renders, so its
     * click listener is attached only once.
     */
    public View footerView;
    /**
     * Built by loadLimitRebate before renderGoods runs, so the footer always opens the link for
     * the most recently loaded goods list.
     */
    public String footerLink;

    @BindView(R.id.ly_status1)
    public LinearLayout lyStatus1;
    @BindView(R.id.ly_status2)
    public View lyStatus2;

    /**
     * Receives the group-buy count from loadCollageCount; may be null, in which case the count is
     * dropped.
     */
    public ICollageCount collageCallback;

    /**
     * Non-empty only when the reward-tip request reported an active entry; the comment tab click
     * then opens comments with this tip text.
     */
    public String commentTip;

    /**
     * ButterKnife.bind must run first: every tracking call and the RecyclerView setup below
     * dereference the bound fields, which are null before binding.
     */
    public UserHeaderViewHolder(View root) {
        ButterKnife.bind(this, root);
        context = root.getContext();
        // Starts empty; renderGoods later replaces its data and may add the footer.
        adapter = new UserDiscountGoodsAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Tags the goods strip and the order row as tracking areas, then each of the five order
        // tabs with its own position label, so clicks can be attributed per tab.
        TrackUtil.trackSpmC(recycler,"tphh_app_my_points","\u60e0\u70b9\u533a");
        TrackUtil.trackSpmC(llMyOrder,"tphh_app_my_icons","icon\u533a");
        TrackUtil.trackSpmD(mineTab1,"\u8ba2\u5355\u4e2d\u5fc3_1", "\u6bcf\u4e2aicon\u7684\u680f\u76ee\u548c\u4f4d\u7f6e");
        TrackUtil.trackSpmD(mineTab2,"\u8ba2\u5355\u4e2d\u5fc3_2", "\u6bcf\u4e2aicon\u7684\u680f\u76ee\u548c\u4f4d\u7f6e");
        TrackUtil.trackSpmD(mineTab3,"\u8ba2\u5355\u4e2d\u5fc3_3", "\u6bcf\u4e2aicon\u7684\u680f\u76ee\u548c\u4f4d\u7f6e");
        TrackUtil.trackSpmD(mineTab4,"\u8ba2\u5355\u4e2d\u5fc3_4", "\u6bcf\u4e2aicon\u7684\u680f\u76ee\u548c\u4f4d\u7f6e");
        TrackUtil.trackSpmD(mineTab5,"\u8ba2\u5355\u4e2d\u5fc3_5", "\u6bcf\u4e2aicon\u7684\u680f\u76ee\u548c\u4f4d\u7f6e");

        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    public void setUserFragment(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    /**
     * Shown as a plain decimal string, e.g. 42 becomes "42".
     */
    public void setFansCount(int count) {
        tvFansCount.setText("" + count);
    }

    /**
     * Filled by pusherInfo; the card click opens the QR dialog only when this is non-empty, so
     * before a successful load that click does nothing visible.
     */
    public String qrCodeUrl;

    /**
     * Fetches the user's promoter profile and, on code 200, stores the QR code and growth value
     * for later clicks and writes level and progress text.
     */
    public void pusherInfo() {
        HttpUtil.getInstance().createMallApi().getPusherInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<PusherBean>>() {

                    @Override
                    public void onNext(ResponseBean<PusherBean> bean) {
                        if (bean.getCode() == 200) {
                            PusherBean data = bean.getData();
                            qrCodeUrl = data.getQrCode();
                            growthValue = data.getGrowupVal();
                            mLevelTv.setText("\u7b49\u7ea7\uff1a" + data.getCommissionTypeName());
                            // Progress is rendered as current over threshold, e.g. growupVal 120
                            // and applyLimit 500 give "...120/500".
                            mGroupValue.setText("\u6210\u957f\u503c\uff1a" + data.getGrowupVal() + "/" + data.getApplyLimit());

                            // The become-partner entry is hidden for users whose commission type
                            // is already "PARTNER" and shown for every other type, including null.
                            if ("PARTNER".equals(data.getCommissionType())) {
                                mPartnerTv.setVisibility(View.GONE);
                            } else {
                                mPartnerTv.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }
                });
    }

    /**
     * Decides the goods section's visibility from stored identity values, then loads the list into
     * the adapter, truncating long lists behind a footer.
     */
    public final void renderGoods(List<StoreyGoodsBean> spus) {

        // By De Morgan, the section is shown when user_identify is "0" or user_type is "MEMBER";
        // e.g. identify "1" with type "MEMBER" shows it, identify "1" with any other type hides
        // it. The adapter data is still replaced either way.
        if (!SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") && !SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
            hideGoodsSection();
        } else {
            layoutTitle.setVisibility(View.VISIBLE);
            layoutGoods.setVisibility(View.VISIBLE);
        }

        // Long lists show only the first nine goods plus a "more" footer
        if (spus.size() >= 10) {
            // Creating the footer only once keeps repeated renders from stacking listeners or
            // inflating new views.
            if(footerView == null){
                footerView = LayoutInflater.from(context).inflate(R.layout.layout_user_header_footer, null);
                footerView.setOnClickListener(view -> {
                    // The link is checked at click time, not at inflation, so a footer created
                    // before loadLimitRebate set footerLink still works once the link arrives.
                    if (!TextUtils.isEmpty(footerLink)) {
                        WebViewActivity.startWebView(context, footerLink, "");
                    }
                    MobclickHelper.getInstance().trackHuidianTopicFromCenter(userFragment.getActivity());
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
            }
            // The footer sits beside the items in the horizontal strip, at index 0 of the
            // adapter's footer area.
            adapter.setFooterView(footerView, 0, LinearLayout.HORIZONTAL);
            // subList(0, 9) keeps indices 0 to 8; with exactly 10 goods, 9 are shown and the tenth
            // is reached through the footer link.
            adapter.setNewData(spus.subList(0, 9));
        } else {
            adapter.setNewData(spus);
        }
    }

    /**
     * Loads the limited-rebate goods for one fixed channel code; a non-200 code, a null body or an
     * empty goods list hides the section, while a network error leaves it as it was.
     */
    public void loadLimitRebate() {
        HttpUtil.getInstance().createMallApi().getLimitRebate("ooo_PJ")
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<LimitRebateBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<LimitRebateBean> bean) {
                        if (bean.getCode() == 200) {
                            LimitRebateBean data = bean.getData();
                            if(data == null ||
                                data.getSpus() == null ||
                                data.getSpus().size() <= 0) {
                                hideGoodsSection();
                            } else {
                                // The employee flag appended to the link depends on the
                                // application's identity: 1 gives "&isEmployee=1", any other value
                                // gives "&isEmployee=0"; e.g. code "A1" yields
                                // mallChannelSpecialUrl + "A1&isEmployee=1".
                                if (TaipingApplication.getInstance().getUserIdentity() == 1) {
                                    footerLink = UrlConfig.mallChannelSpecialUrl + bean.getData().getCode() + "&isEmployee=1";
                                } else {
                                    footerLink = UrlConfig.mallChannelSpecialUrl + bean.getData().getCode() + "&isEmployee=0";
                                }
                                renderGoods(data.getSpus());
                            }
                        } else {
                            hideGoodsSection();
                        }
                    }
                });
    }

    /**
     * Hides both the goods title and the strip together so neither appears without the other.
     */
    public void hideGoodsSection() {
        layoutTitle.setVisibility(View.GONE);
        layoutGoods.setVisibility(View.GONE);
    }

    /**
     * Shows the number of unused coupons; a null view, body or data leaves the previous text in
     * place.
     */
    public void loadCouponCount() {
        HttpUtil.getInstance().createMallApi().getCouponCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponCountBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CouponCountBean> bean) {
                        if (tvCouponCount != null && bean != null && bean.getData() != null) {
                            tvCouponCount.setText(String.valueOf(bean.getData().getNotUsedCount()));
                        }
                    }
                });
    }

    /**
     * Refreshes the four order-status badges and then decides whether the comment tab shows a
     * reward tip or a pending-comment badge.
     */
    public void loadOrderCounts() {
        // Clearing the tip and the comment badge first means stale values never survive a reload;
        // if either request below fails, the tab is left blank rather than outdated.
        tvCoinTips.setVisibility(View.GONE);
        mineTab5Point.setCount(0);

        HttpUtil.getInstance().createMallApi().getOrderCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<OrderCountBean>() {

                    @Override
                    public void onNext(OrderCountBean bean) {
                        if(bean.getCode() == 200) {
                            mineTab1Point.setCount(bean.getData().getWaitingPay());
                            mineTab2Point.setCount(bean.getData().getWaitingDelivery());
                            mineTab3Point.setCount(bean.getData().getWaitingReceive());
                            // The refund count arrives as a string and is parsed, unlike the other
                            // three integer counts.
                            mineTab4Point.setCount(Integer.parseInt(bean.getData().getRefund()));

                            // Without a comment reward tip, the comment tab shows the pending comment count
                            HttpUtil.getInstance().getServiceApi().getActByChannel("ooo_PJ")
                                    .compose(RxUtils.applySchedulers())
                                    .subscribe(new ToastErrorObserver<CoinTipsBean>() {
                                        // A failed tip request falls back to the numeric badge,
                                        // the same as a response without an active reward.
                                        @Override
                                        public void onError(Throwable e) {
                                            tvCoinTips.setVisibility(View.GONE);
                                            loadCommentBadge(bean);
                                            commentTip = "";
                                        }

                                        @Override
                                        public void onNext(CoinTipsBean tipsBean) {
                                            if(tipsBean.getCode() == 200) {
                                                if(tipsBean.getData() != null) {
                                                    // A positive id means an active reward: the tip text
                                                    // is shown and stored for the click handler, and the
                                                    // comment badge stays at the 0 set at the start of
                                                    // this method.
                                                    if(tipsBean.getData().getId() > 0) {
                                                        tvCoinTips.setVisibility(View.VISIBLE);
                                                        tvCoinTips.setText("\u8bc4\u4ef7\u5f97\u60e0\u70b9");
                                                        commentTip = "\u8bc4\u4ef7\u5f97\u60e0\u70b9";
                                                    } else {
                                                        tvCoinTips.setVisibility(View.GONE);
                                                        // Passes the order-count response along so
                                                        // loadCommentBadge can fall back to its
                                                        // waiting-comment figure.
                                                        loadCommentBadge(bean);
                                                        commentTip = "";
                                                    }
                                                } else {
                                                    tvCoinTips.setVisibility(View.GONE);
                                                    loadCommentBadge(bean);
                                                    commentTip = "";
                                                }
                                            } else {
                                                tvCoinTips.setVisibility(View.GONE);
                                                loadCommentBadge(bean);
                                                commentTip = "";
                                            }
                                        }
                                    });

                        }
                    }
                });
    }

    /**
     * Chooses the comment-tab badge: the dedicated comment count wins when it is positive,
     * otherwise the order response's waiting-comment count is used. E.g. notCommentNum 0 with
     * waitingComment 3 shows 3; notCommentNum 5 shows 5. On error the badge keeps the 0 set by
     * loadOrderCounts.
     */
    public final void loadCommentBadge(OrderCountBean bean) {
        HttpUtil.getInstance().createMallApi().getCommentNumber()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<CommentNumberBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommentNumberBean bean1) {
                        if(bean1 != null &&
                                bean1.getData() != null &&
                                bean1.getData().getNotCommentNum() > 0) {
                            mineTab5Point.setCount(bean1.getData().getNotCommentNum());
                        } else {

                            mineTab5Point.setCount(bean.getData().getWaitingComment());
                        }
                    }
                });
    }

    /**
     * One handler for every header entry point; the switch routes by view id and the click is
     * reported to tracking after the switch for every id, including the default branch.
     */
    @OnClick({R.id.mine_tab1,
            R.id.mine_tab2,
            R.id.mine_tab3,
            R.id.mine_tab4,
            R.id.ll_user_servant_three,
            R.id.mine_tab5,
            R.id.mine_order,
            R.id.ll_user_help,
            R.id.ll_user_discount,
            R.id.ll_user_fans,
            R.id.ll_user_servant_two,
            R.id.ll_user_servant,
            R.id.tv_user_card,
            R.id.ll_user_card,
            R.id.become_pusher_btn,
            R.id.partner_tv})
    @BeidouInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // The order header opens the order list with no bundle, while tabs 1 to 3 preselect
            // page 1, 2 or 3 through the "currentitem" extra.
            case R.id.mine_order:
                OrderActivity.start(context);
                break;
            case R.id.mine_tab1:
                Bundle tab1Bundle = new Bundle();
                tab1Bundle.putInt("currentitem", 1);
                NavigatorUtils.startActivityWithBundle(context, OrderActivity.class, tab1Bundle);
                break;
            case R.id.mine_tab2:
                Bundle tab2Bundle = new Bundle();
                tab2Bundle.putInt("currentitem", 2);
                NavigatorUtils.startActivityWithBundle(context, OrderActivity.class, tab2Bundle);
                break;
            case R.id.mine_tab3:
                Bundle tab3Bundle = new Bundle();
                tab3Bundle.putInt("currentitem", 3);
                NavigatorUtils.startActivityWithBundle(context, OrderActivity.class, tab3Bundle);
                break;
            case R.id.mine_tab4:
                RefoundsListActivity.launch(context);
                break;
            // The stored reward tip, set by loadOrderCounts, chooses between opening comments with
            // the tip and the plain comment list.
            case R.id.mine_tab5:
                if (!TextUtils.isEmpty(commentTip)) {
                    MyCommentsActivity.startWithCoinTips(context, commentTip);
                } else {
                    MyCommentsActivity.start(context);
                }
                break;
            case R.id.ll_user_discount:
                MineDiscountActivity.launch(context);
                break;
            case R.id.ll_user_fans:
                MineFansActivity.launch(context);
                MobclickHelper.getInstance().trackMyFansClick(userFragment.getActivity());
                break;
            case R.id.ll_user_servant_two:
                MyServantActivity.start(context);
                MobclickHelper.getInstance().trackCloseHuidianClick(userFragment.getActivity());
                break;
            case R.id.ll_user_servant_three:
                MyServantActivity.start(context);
                MobclickHelper.getInstance().trackAvailableHuidianClick(userFragment.getActivity());
                break;
            case R.id.ll_user_servant:
                MyServantActivity.start(context);
                break;
            case R.id.ll_user_help:
                WebViewActivity.startWebView(context, UrlConfig.fansExplainUrl, "");
                MobclickHelper.getInstance().trackFansSkillsFromCenter(userFragment.getActivity());
                break;
            // Passes the growth value cached by pusherInfo so the dialog can show the user's
            // current progress.
            case R.id.partner_tv:
                GuestBecomePartnerDialog becomePartnerDialog = new GuestBecomePartnerDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("growupVal", growthValue);
                becomePartnerDialog.setArguments(bundle);
                becomePartnerDialog.showDialog(userFragment.getFragmentManager());
                break;
            // After the reminder dialog's callback fires, profile info and the goods strip are
            // reloaded, since the user's role may have changed.
            case R.id.become_pusher_btn:
                GuestRemindDialog dialog = new GuestRemindDialog();
                dialog.setListener(() -> {
                    pusherInfo();
                    loadLimitRebate();
                });
                dialog.showDialog(userFragment.getFragmentManager());
                break;
            // Both card views share one branch; without a QR code from pusherInfo the click is
            // only tracked.
            case R.id.ll_user_card:
            case R.id.tv_user_card:
                if (!TextUtils.isEmpty(qrCodeUrl)) {
                    GuestAddWeChatDialog addWeChatDialog = new GuestAddWeChatDialog();
                    Bundle qrCodeBundle = new Bundle();
                    qrCodeBundle.putString("qrcode", qrCodeUrl);
                    addWeChatDialog.setArguments(qrCodeBundle);
                    addWeChatDialog.showDialog(userFragment.getFragmentManager());
                }
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets the order-category label from the stored identity: an empty value leaves the text
     * untouched, "0" picks one of two texts by the gesture-lock flag, and any other value picks a
     * third text.
     */
    public void updateOrderCategory() {
        String identifyString = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if (!TextUtils.isEmpty(identifyString)) {
            if (identifyString.equals("0")) {
                if (TaipingApplication.instance.isGestureLocked()) {
                    mOrderCategoryTv.setText("\u81ea\u8d2d\u3001\u5f81\u8ba2\u3001\u96c6\u91c7\u8ba2\u5355");
                } else {
                    mOrderCategoryTv.setText("\u81ea\u8d2d\u3001\u5f81\u8ba2\u8ba2\u5355");
                }
            } else {
                mOrderCategoryTv.setText("\u81ea\u8d2d");
            }
        }
    }

    /**
     * Callback through which the owner receives the group-buy count.
     */
    public interface ICollageCount {
        void getCollageCount(int count);
    }

    public void setCollageCallback(ICollageCount collageCallback) {
        this.collageCallback = collageCallback;
    }

    /**
     * Forwards the group-buy count only on code 200, only when it is zero or more and only when a
     * callback is registered; negative counts and errors are dropped silently.
     */
    public void loadCollageCount() {
        HttpUtil.getInstance().getMuchInterface().getCollageCount()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<Integer>>() {

                    @Override
                    public void onNext(ResponseBean<Integer> bean) {
                        if (bean.getCode() == 200) {
                            int collageCount = bean.getData();
                            if (collageCount >= 0 && collageCallback != null) {
                                collageCallback.getCollageCount(collageCount);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Fetches the account for the current user id and fills three balance fields;
     * TextUtils.isEmpty treats null and "" alike, so a missing balance, pending balance or total
     * income each shows "0.00" while any other string is shown as received.
     */
    public void loadRebateStatus() {
        HttpUtil.getInstance().createMallApi().getUserAccount(TaipingApplication.getInstance().getUserSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CoinStatusBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CoinStatusBean> bean) {
                        if (bean.getCode() == 200) {
                            CoinStatusBean data = bean.getData();
                            if (TextUtils.isEmpty(data.getBalance())) {
                                tvRebateIn.setText("0.00");
                            } else {
                                tvRebateIn.setText(data.getBalance());
                            }

                            if (TextUtils.isEmpty(data.getPreSettlementBalance())) {
                                tvRebateOut.setText("0.00");
                            } else {
                                tvRebateOut.setText(data.getPreSettlementBalance());
                            }

                            if (TextUtils.isEmpty(data.getTotalIncome())) {
                                tvTotalHuiPoint.setText("0.00");
                            } else {
                                tvTotalHuiPoint.setText(data.getTotalIncome());
                            }
                        }
                    }
                });
    }
}
