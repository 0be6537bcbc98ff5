/*
 * Shows event cards as pages in a pager, where each page holder fills in one ActivateCardBean's
 * meeting details, images, activation details and a state-dependent layout. The bean's state
 * string decides which of the stamp, code, explanation, details container, bottom bar and buttons
 * are visible. The activate button opens CardActivationActivity with the page position and the
 * whole item list. The second button appears only on the first page of an inactive card. It posts
 * the stored user name and phone to the activate API and, on success, replaces the first item and
 * refreshes every page.
 */
package com.pribenix.taipinghuihui.ui.event.adapter.card;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.event.CardActivationActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ActivateCardBean;
import com.pribenix.taipinghuihui.ui.event.bean.CardActivateRootBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.net.observer.ToastErrorObserver;
import app.util.DateFormatter;
import app.util.StringUtils;
import app.util.ToastUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CardPagerAdapter extends ABasePagerAdapter<ActivateCardBean> {
    public CardPagerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Every viewType gets the same holder class.
     */
    @Override
    public RvViewHolder<ActivateCardBean> createViewHolder(int viewType, View view) {
        return new CardPagerViewHolder(view);
    }

    /**
     * Every page uses the same layout whatever the viewType.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_coupon;
    }

    /**
     * Non-static so it can reach the enclosing adapter's getItems, notifyDataSetChanged and
     * activity.
     */
    public class CardPagerViewHolder extends RvViewHolder<ActivateCardBean> {
        /**
         * These ids must match those used by the generated binding class, which fills the fields
         * when the page is created.
         */
        @BindView(R.id.iv_meeting_img)
        public ImageView ivMeetingImg;
        @BindView(R.id.tv_meeting_name)
        public TextView tvMeetingName;
        @BindView(R.id.tv_meeting_address)
        public TextView tvMeetingAddress;
        @BindView(R.id.tv_meeting_time)
        public TextView tvMeetingTime;

        @BindView(R.id.iv_qr_code)
        public ImageView ivQRCode;
        @BindView(R.id.iv_code_state)
        public ImageView ivCodeState;
        @BindView(R.id.tv_card_code)
        public TextView tvCardCode;
        @BindView(R.id.tv_card_explain)
        public TextView tvCardExplain;


        @BindView(R.id.tv_activate_name)
        public TextView tvActivateName;
        @BindView(R.id.tv_activate_mobile)
        public TextView tvActivateMobile;
        @BindView(R.id.tv_activate_time)
        public TextView tvActivateTime;
        @BindView(R.id.tv_id_card)
        public TextView tvIdCard;

        @BindView(R.id.iv_wechat_avatar)
        public ImageView ivWeChatAvatar;
        @BindView(R.id.tv_wechat_name)
        public TextView tvWeChatName;

        @BindView(R.id.linear_container)
        public LinearLayout linearContainer;
        @BindView(R.id.btn_activate)
        public Button btnActivate;
        @BindView(R.id.btn_our_activate)
        public Button btnOurActivate;
        @BindView(R.id.ll_card_bottom)
        public LinearLayout llCardBottom;
        @BindView(R.id.iv_plate)
        public View ivPlate;
        @BindView(R.id.tv_meeting_code)
        public TextView tvMeetingCode;

        public CardPagerViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * Joins the formatted start and end dates with a dash. Start only gives "start", both give
         * "start-end", end only gives "-end", and neither gives an empty string.
         */
        private String meetingTime(ActivateCardBean dataBean) {
            String meetingTime = "";
            // A new SimpleDateFormat is made on each call; that class is not thread-safe, so it is
            // never shared.
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            String meetingStartTime = "";
            String meetingEndTime = "";
            if (!TextUtils.isEmpty(dataBean.getMeetingStartTime())) {
                meetingStartTime = dataBean.getMeetingStartTime();
            }
            if (!TextUtils.isEmpty(meetingStartTime)) {
                meetingTime += DateFormatter.format(DateFormatter.parse(meetingStartTime), format);
            }
            if (!TextUtils.isEmpty(dataBean.getMeetingEndTime())) {
                meetingEndTime = dataBean.getMeetingEndTime();
            }
            if (!TextUtils.isEmpty(meetingEndTime)) {
                meetingTime += "-" + DateFormatter.format(DateFormatter.parse(meetingEndTime), format);
            }

            return meetingTime;
        }

        /**
         * Sends the card's code and the user's stored name and phone, which default to empty
         * strings when absent from shared preferences.
         */
        private void onActivate(ActivateCardBean bean) {
            String name = SharedPreferenceUtil.getInstance().getString("user_name", "");
            String phone = SharedPreferenceUtil.getInstance().getString("user_phone", "");
            Map<String, Object> params = new HashMap<>();
            params.put("code", bean.getCode());
            params.put("name", name);
            params.put("mobile", phone);
            // The card code goes both as a separate call argument and inside the JSON body.
            HttpUtil.getInstance().getMainApi()
                    .activateCoupon(bean.getCode(), JsonParse.crateMapJson(params))
                    .compose(RxUtils.ioToMain())
                    .subscribe(new ToastErrorObserver<CardActivateRootBean>() {
                        @Override
                        public void onNext(CardActivateRootBean cardActivateRootBean) {
                            // Only a response code of 200 counts as success; any other code shows
                            // the server's message as a toast.
                            if (cardActivateRootBean.getCode() == 200) {
                                //激活成功
                                ActivateCardBean newBean = cardActivateRootBean.getData();
                                // Replaces index 0 rather than the bean's own index. This matches
                                // the bean only because the button that calls this is shown solely
                                // at position 0.
                                getItems().set(0, newBean);
                                // Redraws every page so the replaced card shows its new state.
                                notifyDataSetChanged();
                            } else {
                                ToastUtil2.showToastText(cardActivateRootBean.getMessage());
                            }
                        }
                    });
        }

        /**
         * Hides the second activate button first, so only an inactive card at position 0 shows it.
         * Each branch sets every view it uses because holders are reused. An unknown state falls
         * through and leaves the other views as the previous bind left them.
         */
        private void showByState(ActivateCardBean bean, int position) {
            btnOurActivate.setVisibility(View.GONE);
            switch (bean.getState()) {
                //未激活
                case "Inactive":
                    ivPlate.setVisibility(View.VISIBLE);
                    ivCodeState.setVisibility(View.VISIBLE);
                    ivCodeState.setBackgroundResource(R.drawable.ic_not_activated);
                    tvCardCode.setVisibility(View.GONE);
                    tvCardExplain.setText("卡券需激活才能使用");
                    tvCardExplain.setVisibility(View.VISIBLE);
                    linearContainer.setVisibility(View.GONE);
                    // Inner cards never show the activate button that opens
                    // CardActivationActivity.
                    btnActivate.setVisibility(bean.isInner() ? View.GONE : View.VISIBLE);
                    if (position == 0) {
                        btnOurActivate.setVisibility(View.VISIBLE);
                    }
                    llCardBottom.setVisibility(View.GONE);
                    break;
                case "Uncheck":
                    ivPlate.setVisibility(View.GONE);
                    // This branch hides ivCodeState; the other branches make it visible again
                    // along with their background, so a reused page shows the right stamp.
                    ivCodeState.setVisibility(View.GONE);
                    tvCardCode.setVisibility(View.VISIBLE);
                    // Same code text as the Checked branch, here shown plainly along with the
                    // details container and bottom bar.
                    String code = "券码：" + StringUtils.insertSeparator(4, " ", bean.getCode());
                    tvCardCode.setText(code);
                    tvCardExplain.setText("长按保存图片分享给客户");
                    tvCardExplain.setVisibility(View.VISIBLE);
                    linearContainer.setVisibility(View.VISIBLE);
                    btnActivate.setVisibility(View.GONE);
                    llCardBottom.setVisibility(View.VISIBLE);
                    break;
                //已核销
                case "Checked":
                    ivPlate.setVisibility(View.VISIBLE);
                    ivCodeState.setVisibility(View.VISIBLE);
                    ivCodeState.setBackgroundResource(R.drawable.ic_used);
                    String originCode = "券码：" + StringUtils.insertSeparator(4, " ", bean.getCode());
                    SpannableString spannableString = new SpannableString(originCode);
                    // Strikes through the whole text, from index 0 to its length, to mark the code
                    // as used.
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCardCode.setVisibility(View.VISIBLE);
                    tvCardCode.setText(spannableString);
                    tvCardExplain.setVisibility(View.GONE);
                    linearContainer.setVisibility(View.GONE);
                    btnActivate.setVisibility(View.GONE);
                    llCardBottom.setVisibility(View.VISIBLE);
                    break;
                //失效
                case "Invalid":
                    ivPlate.setVisibility(View.VISIBLE);
                    ivCodeState.setVisibility(View.VISIBLE);
                    ivCodeState.setBackgroundResource(R.drawable.ic_expired);
                    tvCardCode.setVisibility(View.GONE);
                    tvCardExplain.setText("卡券已失效");
                    tvCardExplain.setVisibility(View.VISIBLE);
                    btnActivate.setVisibility(View.GONE);
                    linearContainer.setVisibility(View.GONE);
                    llCardBottom.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onBindData(int position, ActivateCardBean bean) {
            // A card with no state is skipped entirely, leaving a reused page showing whatever it
            // showed before.
            if (TextUtils.isEmpty(bean.getState())) {
                return;
            }
            // The QR image comes from getUrlImage and the meeting picture from getImagePath,
            // through different GlideHelper calls.
            GlideHelper.loadIfActivityAlive(itemView.getContext(), bean.getUrlImage(), ivQRCode);
            GlideHelper.logAndLoadListImage(itemView.getContext(), bean.getImagePath(), ivMeetingImg);
            tvMeetingName.setText(bean.getMeetingName());
            tvMeetingTime.setText(meetingTime(bean));
            tvMeetingAddress.setText(!TextUtils.isEmpty(bean.getMeetingAddress()) ? bean.getMeetingAddress() : "");
            // Runs after the meeting fields but before the activation details, which are filled
            // whatever the state.
            showByState(bean, position);
            // Empty activation fields show a dash placeholder.
            tvActivateName.setText(TextUtils.isEmpty(bean.getName()) ? "—" : bean.getName());
            tvActivateMobile.setText(TextUtils.isEmpty(bean.getMobile()) ? "—" : bean.getMobile());
            tvActivateTime.setText(TextUtils.isEmpty(bean.getActivatedTime()) ? "—" : bean.getActivatedTime());
            tvIdCard.setText(TextUtils.isEmpty(bean.getIdCard()) ? "—" : bean.getIdCard());

            tvWeChatName.setText(!TextUtils.isEmpty(bean.getNickName()) ? bean.getNickName() : "—");
            // The avatar is hidden and not loaded when there is no URL, so a reused page never
            // keeps a visible old avatar.
            ivWeChatAvatar.setVisibility(TextUtils.isEmpty(bean.getHeadImgUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
                GlideHelper.loadNullSafe(activity, bean.getHeadImgUrl(), ivWeChatAvatar);
            }
            // Falls back to fixed text when there is no meeting code.
            tvMeetingCode.setText(String.format("会议编码：%s", TextUtils.isEmpty(bean.getMeetingCode()) ? "暂无" : bean.getMeetingCode()));
            // Both listeners are replaced on every bind, so the captured position and bean always
            // belong to the card now on this page.
            btnActivate.setOnClickListener(v -> {
                CardActivationActivity.start(activity, position, (ArrayList) getItems());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            btnOurActivate.setOnClickListener(v -> {
                onActivate(bean);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }


    }
}
