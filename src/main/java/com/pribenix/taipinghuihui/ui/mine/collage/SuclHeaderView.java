/*
 * Renders the header of a group-buying order detail screen: product details, a strip of member
 * avatars, the group's status, and a countdown to its deadline. The constructor binds the views
 * through ButterKnife. setStatusText and setCallback are expected before bindOrder, which stores
 * the order, fills the product fields, builds the member list, then calls updateTeamStatus and
 * updateCountDown, which may start a CountDownTimer. formatTime writes days/hours/minutes/seconds,
 * which updateCountdownText then reads. The `state` string moves from Active to Invalid or Success
 * when the timer expires and is handed to the share dialog.
 */
package com.pribenix.taipinghuihui.ui.mine.collage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class SuclHeaderView {

    /**
     * Chooses between the "开团成功" and "参团成功" dialog titles in shareTeamSuccess.
     */
    public boolean isLaunching;
    public Context      context;
    public View         rootView;
    /**
     * Run one second after the countdown reaches zero, from either onTick or onFinish.
     */
    public VoidCallback callback;

    @BindView(R.id.image)
    public ImageView image;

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

    @BindView(R.id.tv_team)
    public TextView tvTeam;

    @BindView(R.id.tv_group_status)
    public TextView tvGroupStatus;

    @BindView(R.id.layout_team_people)
    public LinearLayout layoutTeamPeople;

    @BindView(R.id.layout_time)
    public LinearLayout layoutTime;

    @BindView(R.id.limitTv)
    public TextView limitTv;

    @BindView(R.id.tv_hour)
    public TextView tvHour;

    @BindView(R.id.tv_min)
    public TextView tvMin;

    @BindView(R.id.tv_second)
    public TextView tvSecond;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_customer_des)
    public TextView tvCustomerDes;

    @BindView(R.id.tv_friend)
    public TextView tvInvate;

    @BindView(R.id.tv_share_rate)
    public TextView tvShareRate;

    @BindView(R.id.tv_group_people)
    public TextView tvGroupPeople;

    /**
     * Set by bindOrder; used by the goods-detail click and as the guard in goCollageList, so both
     * do nothing useful before an order is bound.
     */
    public String                    spuSid;
    public MineOrderDetail           orderDetail;
    /**
     * With userCount, decides in updateCountDown whether an active group still has room; the
     * countdown only runs while userCount < groupPeopleNumber.
     */
    public int                       groupPeopleNumber;
    public int                       userCount;
    public DetailMemberAdapter       memberAdapter;
    public ShareTeamDialogFragment   shareDialog;
    /**
     * startCountDown cancels any previous timer and creates a new one with the new duration.
     */
    public CountDownTimer            countDownTimer;
    /**
     * Written as a side effect of formatTime and read by updateCountdownText to fill the digit
     * boxes.
     */
    public int                       days;     //天 添加天数
    public int                       hours;    //小时
    public int                       minutes;  //分钟
    public int                       seconds;  //秒
    /**
     * Passed to the share dialog. It is updated by updateCountDown and when the timer runs out:
     * "Invalid" for an active group that never filled, "Success" otherwise.
     */
    public String                    state = "Active";
    /**
     * Set to true once the countdown has run out.
     */
    public boolean                   timeUp;
    /**
     * A view owned by the host; updateTeamStatus writes to it for Invalid and Success orders, so
     * it has to be set before bindOrder.
     */
    public TextView                  statusText;


    public SuclHeaderView(Context context, View rootView, boolean isLaunching) {

        this.context = context;
        this.rootView = rootView;
        this.isLaunching = isLaunching;
        ButterKnife.bind(this, rootView);
    }

    /**
     * Switches on the state string; any value other than Active, Invalid or Success leaves the
     * views as they were.
     */
    public final void updateTeamStatus(MineOrderDetail order) {

        switch (order.getState()) {

            case "Active":
                int peopleNumber = order.getGroupPeopleNumber();
                // A null getUsers() counts as no members, as in bindOrder. peopleNumber and
                // peopleCount are read and then not used.
                int peopleCount = order.getUsers() != null ? order.getUsers().size() : 0;
                int needPeopleNumber = order.getNeedPeopleNumber();
                tvTeam.setText(needPeopleNumber + "人");
                tvTeam.setVisibility(View.VISIBLE);
                layoutTeamPeople.setVisibility(View.VISIBLE);
                tvGroupStatus.setVisibility(View.GONE);
                tvShareRate.setVisibility(View.VISIBLE);
                break;
            case "Invalid":
                tvTeam.setVisibility(View.GONE);
                Drawable failDrawale = null;
                // setCompoundDrawables draws using the drawable's own bounds, so setBounds is
                // needed or the icon has zero size.
                if (context != null) {
                    failDrawale = context.getResources().getDrawable(R.drawable.pintuan_detail_fail);
                    failDrawale.setBounds(0, 0, failDrawale.getMinimumWidth(), failDrawale.getMinimumHeight());
                }
                layoutTeamPeople.setVisibility(View.GONE);
                tvGroupStatus.setVisibility(View.VISIBLE);
                // Without a context no icon is loaded and the status label text is left unset as
                // well.
                if (failDrawale != null) {
                    tvGroupStatus.setCompoundDrawables(failDrawale, null, null, null);
                    tvGroupStatus.setText("拼团失败");
                }
                tvShareRate.setVisibility(View.GONE);
                statusText.setText("拼团失败");
                break;
            case "Success":
                tvTeam.setVisibility(View.GONE);

                Drawable winDrawale = null;
                if (context != null) {
                    winDrawale = context.getResources().getDrawable(R.drawable.pintuan_detail_goal);
                    winDrawale.setBounds(0, 0, winDrawale.getMinimumWidth(), winDrawale.getMinimumHeight());
                }
                layoutTeamPeople.setVisibility(View.GONE);
                tvGroupStatus.setVisibility(View.VISIBLE);
                if (winDrawale != null) {
                    tvGroupStatus.setCompoundDrawables(winDrawale, null, null, null);
                    tvGroupStatus.setText("拼团成功");
                }
                tvShareRate.setVisibility(View.GONE);
                statusText.setText("拼团成功");
                break;
        }


    }

    /**
     * The branch depends on the button text that updateCountDown or the expired timer last set:
     * "继续拼团" opens the group list, and any other text opens the share dialog.
     */
    @OnClick(R.id.tv_friend)
    public void invateFriends() {

        if (tvInvate.getText().equals("继续拼团")) {
            //跳转 多团列表
            goCollageList();
        } else {
            //邀请 or 分享
            shareInvite();
        }
    }

    public void shareInvite() {
        showShareDialog("邀请拼团");
    }

    /**
     * Shows a dialog only while the bound order is Active; for any other state, or before
     * bindOrder, nothing happens.
     */
    public void shareTeamSuccess() {
        if (isLaunching && orderDetail != null && "Active".equals(orderDetail.getState())) {
            //开团成功
            showShareDialog("开团成功");
        } else if (orderDetail != null && "Active".equals(orderDetail.getState())) {
            //参团
            showShareDialog("参团成功");
        }
    }

    /**
     * One handler for three views, told apart by id.
     */
    @OnClick({R.id.tv_group_look, R.id.tv_group_explain, R.id.tv_group_look2})
    public void lookMyCollge(View v) {

        switch (v.getId()) {
            case R.id.tv_group_explain:
                // The explain page URL is the configured web base URL plus a fixed path, with the
                // app tag as the channel parameter.
                String explainUrl = TaipingApplication.getInstance().getAppConfig().getWebBaseUrl() + "pintuan-explain/?channel=" + AppConfig.appTag;
                WebViewActivity.startWebView(context, explainUrl, "拼团说明");
                break;
            case R.id.tv_group_look:
                Intent toCollageList = new Intent(context, MyCollageActivity.class);
                context.startActivity(toCollageList);
                break;
            case R.id.tv_group_look2:
                GoodsDetailNewActivity.launchWithSid(context, spuSid);

                break;
        }
    }

    public void setCallback(VoidCallback callback) {
        this.callback = callback;
    }

    public void setStatusText(TextView statusText) {
        this.statusText = statusText;
    }


    /**
     * Dereferences order before the null check below, so a null order throws here.
     */
    public void bindOrder(MineOrderDetail order) {
        this.orderDetail = order;
        boolean commander = order.isCommander();
        tvGroupPeople.setVisibility(commander ? View.VISIBLE : View.GONE);
        // The listener captures this order and opens its member-message screen by group-buying
        // sid.
        tvGroupPeople.setOnClickListener((v) -> {
            GroupPeopleMessageActivity.launch(context, order.getGroupBuyingSid());
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        if (orderDetail != null) {
            spuSid = orderDetail.getSpuSid();
            groupPeopleNumber = orderDetail.getGroupPeopleNumber();
            if (orderDetail.getUsers() != null) {
                userCount = orderDetail.getUsers().size();
            } else {
                userCount = 0;
            }

            title.setText(orderDetail.getSpuName());
            format.setText(orderDetail.getSpecifics());
            number.setText("x " + orderDetail.getNumber());
            price.setText(orderDetail.getGroupPrice());
            tvTeamNumber.setText(orderDetail.getGroupPeopleNumber() + "人团");
            orign.setText("\u00A5" + orderDetail.getSellPrice());
            GlideHelper.loadIntoTarget(context, orderDetail.getSpuImg(), image, R.drawable.common_default_pic);

            // Shows at most 8 real members plus a "see all" tile, padding with "need"
            // placeholders. E.g. a 10-person group with 3 users gives 3 + 5 placeholders + see-all
            // = 9 items; a 5-person group with 2 users gives 2 + 3 = 5, with no see-all. With no
            // users the strip is not refreshed.
            List<MineOrderDetail.User> users = new ArrayList<>();
            if (orderDetail.getUsers() != null && orderDetail.getUsers().size() > 0) {
                int peopleNumber = orderDetail.getGroupPeopleNumber();
                MineOrderDetail mineOrderDetail = new MineOrderDetail();
                MineOrderDetail.User seeAll = mineOrderDetail.new User();
                seeAll.setSeeAll(true);
                // 最多展示8个成员，超出时追加“查看全部”入口
                if (peopleNumber > 8) {
                    if (orderDetail.getUsers().size() >= 8) {
                        users.addAll(orderDetail.getUsers().subList(0, 8));
                        users.add(seeAll);
                    } else {
                        int addEmptyNumber = 8 - orderDetail.getUsers().size();
                        fillPlaceholders(addEmptyNumber, orderDetail.getUsers(), users);
                        users.add(seeAll);
                        showMembers(users);
                    }
                } else {
                    if (orderDetail.getUsers().size() > 8) {
                        users.addAll(orderDetail.getUsers().subList(0, 8));
                        users.add(seeAll);
                    } else {
                        // Negative when there are more users than the group size; fillPlaceholders
                        // then adds none.
                        int emptyNumber = peopleNumber - orderDetail.getUsers().size();
                        fillPlaceholders(emptyNumber, orderDetail.getUsers(), users);
                    }
                }
                showMembers(users);

            }
        }

        updateTeamStatus(order);
        updateCountDown(order);
    }

    /**
     * Picks one of three layouts: a running countdown for an Active group with room and time left;
     * a running countdown for a Success group that allows sharing after grouping; otherwise hidden
     * timer views and the "继续拼团" button.
     */
    public final void updateCountDown(MineOrderDetail order) {
        tvCustomerDes.setVisibility(View.GONE);
        String remainImestamp = order.getRemainingTimestamp();
        // An empty timestamp becomes "0" so Long.valueOf does not throw and the time-left checks
        // fail.
        if (TextUtils.isEmpty(remainImestamp)) remainImestamp = "0";
        if ("Active".equals(order.getState()) && userCount < groupPeopleNumber && Long.valueOf(remainImestamp) > 0) {
            state = "Active";
            limitTv.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            startCountDown(remainImestamp);
            // Only for app customers in a group where members do not pay: the button and
            // description advertise joining for free.
            if (orderDetail != null && orderDetail.isAppCustomer() && !orderDetail.isGroupMemberPay()) {
                String commanderName = "";
                if (order.getGroupBuyingSimpleUserVOS() != null && order.getGroupBuyingSimpleUserVOS().size() > 0) {
                    commanderName = order.getGroupBuyingSimpleUserVOS().get(0).getUserName();
                }
                tvInvate.setText("邀请好友0元参团");

                SpannableStringBuilder description = new SpannableStringBuilder();
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // "团长" fills indices 0–1, so the span from 2 to 2 + name length bolds exactly the
                // commander name; e.g. a two-character name is bolded over 2..4. An empty name
                // gives an empty span.
                description.append("团长")
                        .append(commanderName)
                        .append("拼尽全力，终于冲到前排为本团所有团员获取0元参团资格")
                        .setSpan(styleSpan, 2, 2 + (commanderName.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCustomerDes.setText(description);
                tvCustomerDes.setVisibility(View.VISIBLE);
            }

        } else if ("Success".equals(order.getState()) && Long.valueOf(remainImestamp) > 0 && order.isShareAfterGroup()) {
            //拼团成功 倒计时未结束
            state = "Success";
            limitTv.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            startCountDown(remainImestamp);
            tvInvate.setText("继续邀请好友参团");
        } else {
            //拼团成功 拼团失败
            limitTv.setVisibility(View.GONE);
            layoutTime.setVisibility(View.GONE);
            tvInvate.setText("继续拼团");
            if ("Invalid".equals(order.getState())) {
                state = "Invalid";
            } else if ("Success".equals(order.getState())) {
                state = "Success";
            }
        }
    }

    /**
     * Expects the remaining time in milliseconds. A zero or negative value shows
     * Util.getDefaultText and starts no timer.
     */
    public final void startCountDown(String remainImestamp) {
        long time = Long.valueOf(remainImestamp);
        if (time <= 0) {
            updateCountdownText(Util.getDefaultText());
            return;
        }
        limitTv.setText(formatTime(time));

        //记录起始时间，用于按实际流逝时间计算剩余时间
        long beforeTime = System.currentTimeMillis();
        //判断是否启动过定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            // Ticks once a second for the full remaining time.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long nowTime = System.currentTimeMillis();
                    long afterTime = nowTime - beforeTime;
                    long lastTime = time - afterTime;
                    if (lastTime > 0L) {
                        updateCountdownText(formatTime(lastTime));
                    } else {
                        cancel();
                        updateCountdownText("00 : 00 : 00");
                        if (callback != null) {
                            // The callback is delayed by a second. The timer is cancelled above so
                            // onFinish does not post it again.
                            new Handler().postDelayed(() -> callback.callback(), 1000);
                        }
                        limitTv.setVisibility(View.GONE);
                        layoutTime.setVisibility(View.GONE);
                        // A group still Active at the deadline never filled, so it becomes
                        // Invalid; a Success group stays Success.
                        state = "Active".equals(state) ? "Invalid" : "Success";
                        tvInvate.setText("继续拼团");
                        timeUp = true;
                    }
                }

                // Same expiry handling as the tick branch, for when the timer runs to its natural
                // end.
                @Override
                public void onFinish() {
                    updateCountdownText("00 : 00 : 00");
                    if (callback != null) {
                        new Handler().postDelayed(() -> callback.callback(), 1000);
                    }
                    limitTv.setVisibility(View.GONE);
                    layoutTime.setVisibility(View.GONE);
                    state = "Active".equals(state) ? "Invalid" : "Success";
                    tvInvate.setText("继续拼团");
                    timeUp = true;
                }
            }.start();

        }
    }


    /**
     * Builds share content from the order, passing the member count when the user list exists. The
     * dialog is shown only when the context is a FragmentActivity and an order is bound. It
     * receives the people still needed, the title in `from`, and the current state.
     */
    public final void showShareDialog(String from) {
        ShareContentBean build = null;
        if (orderDetail != null) {
            if (orderDetail.getUsers() != null && orderDetail.getUsers() != null) {
                build = new ShareDetailWrapper(orderDetail, orderDetail.getUsers().size()).build();
            } else {
                build = new ShareDetailWrapper(orderDetail).build();
            }
            build.goodsType = 2;
        }
        if (context instanceof FragmentActivity && orderDetail != null) {
            shareDialog = ShareTeamDialogFragment.newInstance(build, orderDetail.getNeedPeopleNumber(), from, state);
            shareDialog.showDialog(((FragmentActivity) context).getSupportFragmentManager());
        }
    }

    public void dismissShareDialog() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Opens the group list only after bindOrder has set a non-empty spuSid; the sid itself is not
     * passed to the list.
     */
    public final void goCollageList() {
        if (!TextUtils.isEmpty(spuSid)) {
            NavigatorUtils.startActivity(context, CollageListNewActivity.class);
        }
    }

    /**
     * Copies the real members (the list named orderId) into users, then appends `count`
     * placeholder users flagged as needed; a count of zero or less appends nothing.
     */
    public final void fillPlaceholders(int count, List<MineOrderDetail.User> orderId, List<MineOrderDetail.User> users) {
        users.addAll(orderId);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                MineOrderDetail order = new MineOrderDetail();
                MineOrderDetail.User need = order.new User();
                need.setNeed(true);
                users.add(need);
            }
        }
    }

    /**
     * Each call creates a new adapter and a horizontal layout manager. Tapping the see-all item
     * opens the full member screen; the cast requires getUsers to return an ArrayList.
     */
    public final void showMembers(List<MineOrderDetail.User> memberList) {

        memberAdapter = new DetailMemberAdapter(context);
        memberAdapter.setOnItemClickListener((view, position) -> {
            boolean seeAll = memberList.get(position).isSeeAll();
            if (orderDetail != null && seeAll) {
                CollageMemberActivity.start(context, orderDetail.getGroupSid(), orderDetail.getGroupPeopleNumber(), (ArrayList<MineOrderDetail.User>) orderDetail.getUsers());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(memberList);
    }


    /**
     * The days part of the label appears only when days > 0. The digit boxes come from the
     * hours/minutes/seconds fields set by formatTime, not from `time`; the only thing checked in
     * `time` is the literal "00 : 00 : 00", which zeroes them. Values under 10 get a leading zero,
     * e.g. 7 becomes "07".
     */
    public final void updateCountdownText(String time) {

        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append("距离结束还剩 ");
            sb.append(String.format("<font color=\"#333333\"><b> %s天 </b></font>", days));
        } else {
            sb.append("距离结束还剩 ");
        }

        limitTv.setText(Html.fromHtml(sb.toString()));

        if ("00 : 00 : 00".equals(time)) {
            hours = 0;
            minutes = 0;
            seconds = 0;
        }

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
     * Splits the milliseconds into the four fields; the returned text leaves out days. E.g.
     * 90061000 ms gives days 1, hours 1, minutes 1, seconds 1 and returns "01:01:01".
     */
    public final String formatTime(long ms) {
        final int ss = 1000;
        final int mi = ss * 60;
        final int hh = mi * 60;
        final int dd = hh * 24;

        days = (int) (ms / dd);
        hours = (int) ((ms % dd) / hh);
        minutes = (int) ((ms % hh) / mi);
        seconds = (int) ((ms % mi) / ss);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Stops and drops the running timer; does nothing when none was started.
     */
    public void cancelTimer() {
        if (countDownTimer == null) return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
