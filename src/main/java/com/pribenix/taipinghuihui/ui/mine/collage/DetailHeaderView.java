/*
 * Fills a group-buying order header from a MineOrderDetail: product text and image, a horizontal
 * member strip, the group's status and a countdown to the order's remaining time. bindOrder is the
 * entry point; it copies counts from the order, builds the member list through fillPlaceholders
 * and setupMemberList, then calls updateGroupStatus and updateStatusViews, and the latter sets the
 * state field and starts the CountDownTimer. formatCountdown stores days, hours, minutes and
 * seconds in fields that showCountdownText then reads, and the timer callbacks rewrite state and
 * timeUp, which operateClick uses to choose between the share dialog and the collage list.
 * setStatusText must be called before an Invalid or Success order is bound, because
 * updateGroupStatus writes to that view.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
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
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.share_bean.ShareContentBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.MineOrderDetail;
import com.pribenix.taipinghuihui.ui.mine.collage.entity.ShareDetailWrapper;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.ShareTeamDialogFragment;

import j.m0.b.callback.VoidCallback;
import app.util.NavigatorUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailHeaderView {
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.border_label)
    public TextView borderLabel;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.format)
    public TextView format;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.orign)
    public TextView orign;
    @BindView(R.id.number)
    public TextView number;
    @BindView(R.id.tv_team_number)
    public TextView tvTeamNumber;
    @BindView(R.id.layout_time)
    public LinearLayout layoutTime;
    @BindView(R.id.limit_tv)
    public TextView limitTv;
    @BindView(R.id.tv_hour)
    public TextView tvHour;
    @BindView(R.id.tv_min)
    public TextView tvMin;
    @BindView(R.id.tv_second)
    public TextView tvSecond;
    @BindView(R.id.tv_team)
    public TextView tvTeam;
    @BindView(R.id.operate_btn)
    public TextView operateBtn;
    @BindView(R.id.tv_group_status)
    public TextView tvGroupStatus;
    @BindView(R.id.layout_team_people)
    public LinearLayout layoutTeamPeople;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_customer_des)
    public TextView tvCustomerDes;
    @BindView(R.id.tv_share_rate)
    public TextView tvShareRate;
    @BindView(R.id.tv_group_people)
    public TextView tvGroupPeople;

    public View rootView;
    public Context context;
    public DetailMemberAdapter memberAdapter;
    /**
     * Group state as last chosen by updateStatusViews or by the end of the countdown; operateClick
     * compares it with "Active" and "Success", and it reads "Active" before any order is bound.
     */
    public String state = "Active";
    public MineOrderDetail orderDetail;
    public String spuSid;
    public CountDownTimer countDownTimer;
    /**
     * Filled by formatCountdown and read by showCountdownText; when the countdown reaches its end
     * only hours, minutes and seconds are zeroed, so days keeps its last value.
     */
    public int days, hours, minutes, seconds;
    public int targetPeopleCount;//目标拼团人数
    public int joinedPeopleCount;//已加入人数
    /**
     * Set when the countdown reaches zero; from then on operateClick skips the after-group share
     * even if the order still reports time left, until bindOrder resets it.
     */
    public boolean timeUp = false;
    public VoidCallback finishListener;
    public TextView statusText;

    /**
     * Binds every annotated field to its view under root; the root must contain all of those ids,
     * because each binding is a required lookup.
     */
    public DetailHeaderView(Context context, View root, boolean showGroupPeople) {
        this.context = context;
        rootView = root;
        ButterKnife.bind(this, root);

    }

    /**
     * The click listener is attached even when the entry is hidden; it opens the group member
     * message screen for the given sid and then reports the click to the analytics helper.
     */
    public void bindGroupPeopleEntry(boolean show, String sid) {
        tvGroupPeople.setVisibility(show ? View.VISIBLE : View.GONE);
        tvGroupPeople.setOnClickListener(v -> {
            GroupPeopleMessageActivity.launch(context, sid);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setStatusText(TextView statusText) {
        this.statusText = statusText;
    }

    public void setFinishListener(VoidCallback finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * The order is stored before the null check, so binding null also makes operateClick return
     * early instead of acting on the previous order.
     */
    public void bindOrder(MineOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        if (this.orderDetail == null) {
            return;
        }
        // This runs after the null check above, so a null order returns before any field is read.
        bindGroupPeopleEntry(orderDetail.isCommander(), orderDetail.getGroupBuyingSid());
        // A newly bound order starts with its own countdown, not the ended one.
        timeUp = false;
        spuSid = orderDetail.getSpuSid();
        targetPeopleCount = orderDetail.getGroupPeopleNumber();
        // A null user list counts as no members joined.
        joinedPeopleCount = orderDetail.getUsers() != null ? orderDetail.getUsers().size() : 0;
        title.setText(orderDetail.getSpuName());
        format.setText(orderDetail.getSpecifics());
        number.setText("x " + orderDetail.getNumber());
        price.setText(orderDetail.getGroupPrice());
        tvTeamNumber.setText(orderDetail.getGroupPeopleNumber() + "人团");
        orign.setText("¥" + orderDetail.getSellPrice());
        GlideHelper.loadWithPlaceholder(context, orderDetail.getSpuImg(), image, R.drawable.placeholder_product);

        // Builds the avatar strip, and with no users the strip keeps its previous adapter. Groups
        // of more than 8 show at most 8 entries, real or placeholder, plus a see-all cell: a
        // 10-person group with 3 users gives 3 users, 5 placeholders and see-all, 9 cells. Smaller
        // groups are padded with placeholders up to the group size (a 5-person group with 2 users
        // gives 5 cells) and get see-all only if more than 8 users came back.
        List<MineOrderDetail.User> list = new ArrayList<>();
        if (orderDetail.getUsers() != null && orderDetail.getUsers().size() > 0) {
            int count = orderDetail.getGroupPeopleNumber();
            MineOrderDetail.User seeAllUser = new MineOrderDetail().new User();
            seeAllUser.setSeeAll(true);
            if (count > 8) {
                if (orderDetail.getUsers().size() >= 8) {
                    list.addAll(orderDetail.getUsers().subList(0, 8));
                    list.add(seeAllUser);
                } else {
                    fillPlaceholders(8 - orderDetail.getUsers().size(), orderDetail.getUsers(), list);
                    list.add(seeAllUser);
                    setupMemberList(list);
                }
            } else {
                if (orderDetail.getUsers().size() > 8) {
                    list.addAll(orderDetail.getUsers().subList(0, 8));
                    list.add(seeAllUser);
                } else {
                    fillPlaceholders(count - orderDetail.getUsers().size(), orderDetail.getUsers(), list);
                }
            }
            setupMemberList(list);
        }
        updateGroupStatus(orderDetail);
        updateStatusViews(orderDetail);
    }


    /**
     * Sets the status area from the order's state string, which must be non-null because the
     * switch dereferences it. Active shows the number still needed and the member area; Invalid
     * and Success hide them and show an icon and text, the text only when a context exists to load
     * the icon; any other state leaves the views unchanged.
     */
    public final void updateGroupStatus(MineOrderDetail orderDetail) {
        String groupSate = orderDetail.getState();
        switch (groupSate) {
            case "Active":
                int rightCount = orderDetail.getGroupPeopleNumber();
                int realCount = orderDetail.getUsers() != null ? orderDetail.getUsers().size() : 0;

                tvTeam.setText(orderDetail.getNeedPeopleNumber() + "人");
                tvTeam.setVisibility(View.VISIBLE);
                layoutTeamPeople.setVisibility(View.VISIBLE);
                tvGroupStatus.setVisibility(View.GONE);
                tvShareRate.setVisibility(View.VISIBLE);
                break;
            case "Invalid":
                tvTeam.setVisibility(View.GONE);

                Drawable _failure = null;
                if (context != null) {
                    _failure = context.getResources().getDrawable(R.drawable.groupbooking_icon_spthspth);
                    // 这一步必须要做,否则不会显示.
                    _failure.setBounds(0, 0, _failure.getMinimumWidth(), _failure.getMinimumHeight());

                }
                layoutTeamPeople.setVisibility(View.GONE);
                tvGroupStatus.setVisibility(View.VISIBLE);

                if (_failure != null){
                    tvGroupStatus.setCompoundDrawables(_failure, null,null,null);
                    tvGroupStatus.setText("拼团失败");
                }
                tvShareRate.setVisibility(View.GONE);

                statusText.setText("拼团失败");
                break;
            case "Success":
                tvTeam.setVisibility(View.GONE);

                Drawable _success = null;
                if (context != null) {
                    _success = context.getResources().getDrawable(R.drawable.groupbooking_icon_spthspcg);
                    // 这一步必须要做,否则不会显示.
                    _success.setBounds(0, 0, _success.getMinimumWidth(), _success.getMinimumHeight());
                }
                layoutTeamPeople.setVisibility(View.GONE);
                tvGroupStatus.setVisibility(View.VISIBLE);

                if (_success != null){
                    tvGroupStatus.setCompoundDrawables(_success, null,null,null);
                    tvGroupStatus.setText("拼团成功");
                }
                tvShareRate.setVisibility(View.GONE);

                statusText.setText("拼团成功");
                break;
        }
    }

    /**
     * Routes the main button by the state left by updateStatusViews or the timer. Active opens the
     * share dialog. Success opens it only while time remains, the timer has not ended and the
     * order allows sharing after the group completes. Every other case, Invalid included, opens
     * the collage list. A non-numeric remaining timestamp makes Long.valueOf throw here.
     */
    @OnClick(R.id.operate_btn)
    public void operateClick() {

        if (orderDetail == null) {
            return;
        }
        if (state.equals("Active")) {
            //进行中并且需要拼团
            showShareDialog();
        } else {
            if (state.equals("Success") && !timeUp && orderDetail != null && !TextUtils.isEmpty(orderDetail.getRemainingTimestamp()) && Long.valueOf(orderDetail.getRemainingTimestamp()) > 0 && orderDetail.isShareAfterGroup()) {
                //团成功，但是可以超时发起分享的
                showShareDialog();
            } else {
                //其他情况，跳转到开团列表页
                openCollageList();
            }
        }
    }

    /**
     * Wraps the order into share content, passing the member count when a user list exists, and
     * shows the invite dialog with the number still needed and the current state; when context is
     * not a FragmentActivity nothing is shown.
     */
    public final void showShareDialog() {
        ShareContentBean tuan = orderDetail.getUsers() != null ? new ShareDetailWrapper(orderDetail, orderDetail.getUsers().size()).build() :
                new ShareDetailWrapper(orderDetail).build();
        tuan.goodsType = 2;
        tuan.sharePrice = orderDetail.getGroupMemberPrice();

        if (context instanceof FragmentActivity) {
            ShareTeamDialogFragment.newInstance(tuan, orderDetail.getNeedPeopleNumber(), "邀请拼团", state)
                    .showDialog(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    /**
     * Picks one of three modes. Active with fewer joined than the target and time left: countdown
     * plus invite text. Success with time left and sharing after the group allowed: countdown plus
     * continue-invite text. Otherwise the countdown area hides and state becomes Invalid, or
     * Success for any other state string. An empty timestamp counts as 0, so it never starts a
     * timer.
     */
    public final void updateStatusViews(MineOrderDetail orderDetail) {
        tvCustomerDes.setVisibility(View.GONE);
        String endTimestamp = orderDetail.getRemainingTimestamp();
        if (TextUtils.isEmpty(endTimestamp)) {
            endTimestamp = "0";
        }
        if ("Active".equals(orderDetail.getState()) && joinedPeopleCount < targetPeopleCount && Long.valueOf(endTimestamp) > 0) {
            state = "Active";
            limitTv.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            startCountdown(endTimestamp);
            operateBtn.setText("邀请好友参团");

            // For an app customer whose group members do not pay, the button text changes and a
            // line naming the first listed user appears; if that list is null or empty the name is
            // blank.
            if (this.orderDetail.isAppCustomer() && !this.orderDetail.isGroupMemberPay()) {
                String name = "";
                if (orderDetail.getGroupBuyingSimpleUserVOS() != null && orderDetail.getGroupBuyingSimpleUserVOS().size() > 0) {
                    name = orderDetail.getGroupBuyingSimpleUserVOS().get(0).getUserName();
                }

                operateBtn.setText("邀请好友0元参团");

                tvCustomerDes.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.append("团长").append(name).append("拼尽全力，终于冲到前排为本团所有团员获取0元参团资格");
                // The bold span starts at 2, just past the two-character prefix, and covers the
                // name: a three-character name is bolded over indices 2 to 5, and an empty name
                // gives an empty span.
                spannableString.setSpan(boldSpan, 2, 2 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvCustomerDes.setText(spannableString);
            }

        } else if ("Success".equals(orderDetail.getState()) && Long.valueOf(endTimestamp) > 0 && orderDetail.isShareAfterGroup()) {
            state = "Success";
            limitTv.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            startCountdown(endTimestamp);
            operateBtn.setText("继续邀请好友参团");
        } else {
            limitTv.setVisibility(View.GONE);
            layoutTime.setVisibility(View.GONE);
            operateBtn.setText("继续拼团");
            if ("Invalid".equals(orderDetail.getState())) {
                state = "Invalid";
            } else {
                state = "Success";
            }
        }
    }


    /**
     * Navigation only needs a non-empty spuSid from the last bound order; the sid itself is not
     * passed to the list screen.
     */
    public final void openCollageList() {
        if (!TextUtils.isEmpty(spuSid)) {
            NavigatorUtils.startActivity(context, CollageListNewActivity.class);
        }
    }

    /**
     * Copies all users into list first, then appends count entries marked as needed; a zero or
     * negative count adds none.
     */
    public final void fillPlaceholders(int count, List<MineOrderDetail.User> users, List<MineOrderDetail.User> list) {
        list.addAll(users);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                MineOrderDetail.User user = new MineOrderDetail().new User();
                user.setNeed(true);
                list.add(user);
            }
        }
    }

    /**
     * Creates a fresh adapter on each call. Tapping the see-all cell opens the full member screen
     * with the order's whole user list, which must be an ArrayList at runtime for the cast to
     * succeed; taps on other cells do nothing.
     */
    public final void setupMemberList(List<MineOrderDetail.User> users) {
        memberAdapter = new DetailMemberAdapter(context);
        memberAdapter.setOnItemClickListener((view, position) -> {
            if (users.get(position).isSeeAll()) {
                CollageMemberActivity.start(context, orderDetail.getGroupSid(), orderDetail.getGroupPeopleNumber(), (ArrayList<MineOrderDetail.User>) orderDetail.getUsers());
            }
        });
        int groupStyle = users.size() < 5 ? users.size() : 5;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(users);

    }

    /**
     * remainTime is in milliseconds and must parse as a long. It is formatted once right away,
     * which also loads the day-to-second fields before the first one-second tick.
     */
    public final void startCountdown(String remainTime) {
        final long millisInFuture = Long.valueOf(remainTime);
        if (millisInFuture > 0) {
            limitTv.setText(formatCountdown(millisInFuture));
            // Remaining time is recomputed from the wall clock since this moment rather than from
            // the tick's argument: with 5000 ms to go, a tick 2300 ms later gives 2700 ms, shown
            // as 2 seconds.
            final long beforeTime = System.currentTimeMillis();
            countDownTimer = new CountDownTimer(millisInFuture, 1000L) {

                @Override
                public void onFinish() {
                    // State becomes Success whatever the order's state was, and because timeUp is
                    // set, operateClick then opens the collage list.
                    showCountdownText("00 : 00 : 00");

                    limitTv.setVisibility(View.GONE);
                    layoutTime.setVisibility(View.GONE);
                    state = "Success";
                    operateBtn.setText("继续拼团");

                    //定时器结束通知刷新数据
                    timeUp = true;
                    if (finishListener != null) {
                        // The finish callback is delayed 1 s after the views switch to ended.
                        // onTick cancels the timer when it posts it, so it is posted once.
                        new Handler().postDelayed(() -> finishListener.callback(), 1000);
                    }
                }

                @Override
                public void onTick(long l) {
                    long countdown = millisInFuture - (System.currentTimeMillis() - beforeTime);
                    if (countdown > 0) {
                        showCountdownText(formatCountdown(countdown));
                    } else {
                        // The ended views, state and timeUp set here must match onFinish, since
                        // only one of the two paths runs.
                        cancel();
                        showCountdownText("00 : 00 : 00");
                        //倒计时结束，后台时间已结束，需要隐藏倒计时，并修改分享按钮文案
                        limitTv.setVisibility(View.GONE);
                        layoutTime.setVisibility(View.GONE);
                        state = "Success";
                        operateBtn.setText("继续拼团");

                        //定时器结束通知刷新数据
                        timeUp = true;
                        if (finishListener != null) {
                            new Handler().postDelayed(() -> finishListener.callback(), 1000);
                        }
                    }
                }
            }.start();
        } else {
            // A non-positive time shows the default text from Util; the digit views use whatever
            // values the fields already held.
            showCountdownText(Util.getDefaultText());
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds and stores them in the fields, but
     * the returned text leaves out days. For 90061000 ms: 1 day, then 3661000 ms left gives 1
     * hour, 1 minute and 1 second, returning "01:01:01" with days set to 1.
     */
    public final String formatCountdown(long countdown) {
        days = (int) (countdown / (1000 * 60 * 60 * 24));
        hours = (int) ((countdown % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        minutes = (int) ((countdown % (1000 * 60 * 60)) / (1000 * 60));
        seconds = (int) ((countdown % (1000 * 60)) / 1000);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Builds the prefix, adding the bold day count when days is positive, and pads each digit view
     * to two places. The argument matters only when it equals the spaced zero text, which zeroes
     * hours, minutes and seconds; formatCountdown's output has no spaces, so in that case the
     * digits come from the fields.
     */
    public final void showCountdownText(String s) {
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append("距离结束还剩 ");
            String dayStr = String.format("<font color=\"#333333\"><b> %s天 </b></font>", days);
            text.append(dayStr);
        } else {
            text.append("距离结束还剩 ");
        }
        if ("00 : 00 : 00".equals(s)) {
            hours = 0;
            minutes = 0;
            seconds = 0;
        }
        limitTv.setText(Html.fromHtml(text.toString()));
        if (hours < 10) {
            tvHour.setText("0" + hours);
        } else {
            tvHour.setText("" + hours);
        }
        if (minutes < 10) {
            tvMin.setText("0" + minutes);
        } else {
            tvMin.setText("" + minutes);
        }
        if (seconds < 10) {
            tvSecond.setText("0" + seconds);
        } else {
            tvSecond.setText("" + seconds);
        }
    }

    /**
     * Opens the goods detail screen for the last bound spuSid, which is still null before any
     * order is bound.
     */
    @OnClick(R.id.layout_detail)
    public void start2Detail() {
        GoodsDetailNewActivity.launchWithSid(context, spuSid);
    }

    /**
     * Builds the explanation page address from the configured base URL and the app's channel tag,
     * and opens it in the web view with a fixed title.
     */
    @OnClick(R.id.team_des)
    public void teamDes() {
        String teamUrl = TaipingApplication.getInstance().getAppConfig().getBaseUrl() + "pintuan-explain/?channel=" + AppConfig.appTag;
        WebViewActivity.startWebView(context, teamUrl, "拼团说明");
    }

    /**
     * Stops a running timer and drops the reference, so a second call returns at once; the
     * countdown views are left as they are.
     */
    public void cancelCountdown() {
        if (countDownTimer == null) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
