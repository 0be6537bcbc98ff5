/*
 * Builds and shows the popup dialogs used on the group-buy screens. Each show method inflates its
 * own layout, gives the window a transparent background, shows the dialog and then resizes it with
 * adjustDialogWidth. One shared instance from getInstance holds the context, listeners, member and
 * start time that the chained setters fill in. Callers therefore set these before calling a show
 * method, and the values carry over to later calls until they are replaced. Only showCollageDialog
 * keeps its dialog in the shared field and runs a CountDownTimer, which startCountDown,
 * cancelTimer and formatRemaining drive.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatioImageView;

import java.util.ArrayList;
import java.util.List;

public class BottomDialogHelper {
    /**
     * Receives button presses from the two-button, confirm and cancel-confirm dialogs; nothing
     * here resets it, so a listener set for one dialog still fires for the next unless replaced.
     */
    public OnclickListener clickListener;
    /**
     * Every show method inflates and builds with this context, so it must be set before any of
     * them is called.
     */
    public Context context;
    /**
     * Holds only the most recent collage dialog; the other show methods keep their dialog in a
     * local variable.
     */
    public AlertDialog dialog;
    /**
     * Group shown by showCollageDialog; it must be set first, as its users, open slots and
     * remaining time are read without a null check.
     */
    public CollageMemberEntity.Member member;
    /**
     * Called by the collage dialog's join button; when null, the button neither reports the tap
     * nor closes the dialog.
     */
    public OnJoinClickListener joinClickListener;
    /**
     * Join button of the current collage dialog, kept so the countdown can grey it out and disable
     * it when time runs out.
     */
    public TextView joinButton;
    /**
     * Millisecond timestamp on the System.currentTimeMillis clock that the remaining time is
     * measured from; 0 makes startCountDown show the default text and disable joining at once.
     */
    public long startTime;
    /**
     * Running timer of the collage dialog, or null when none is running; cancelTimer stops it.
     */
    public CountDownTimer countDownTimer;

    /**
     * volatile makes a fully built instance visible to other threads in the double-checked locking
     * below.
     */
    public static volatile BottomDialogHelper instance;

    public BottomDialogHelper() {
    }

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both passed the first check from creating two.
     */
    public static BottomDialogHelper getInstance() {
        if (instance == null) {
            synchronized (BottomDialogHelper.class) {
                if (instance == null) {
                    instance = new BottomDialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Each setter stores its value and returns the same instance, so calls can be chained before a
     * show method.
     */
    public BottomDialogHelper setContext(Context mContext) {
        this.context = mContext;
        return this;
    }

    public BottomDialogHelper setStartTime(long startTime){
        this.startTime = startTime;
        return this;
    }

    public BottomDialogHelper setClickListener(OnclickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public BottomDialogHelper setMember(CollageMemberEntity.Member member){
        this.member = member;
        return this;
    }

    public BottomDialogHelper setJoinClickListener(OnJoinClickListener listener){
        this.joinClickListener = listener;
        return this;
    }

    /**
     * 展示弹框
     */
    public void showTwoButtonDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.new_bottom_dialog, null);
        final TextView tvLeft = dialogView.findViewById(R.id.tv_left);
        final TextView tvRight = dialogView.findViewById(R.id.tv_right);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        // Outside taps no longer close it, so it ends through a button or the back key.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is already dismissed when the callback runs; the clicked view is then passed
        // to the analytics tracker.
        tvLeft.setOnClickListener(v -> {
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.onLeftBtnClick();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        tvRight.setOnClickListener(v -> {
            dialog.dismiss();
            if (clickListener != null) {
                clickListener.onRightBtnClick();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // In every show method, show() comes before adjustDialogWidth, so the width is applied to
        // the window of the shown dialog.
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showConfirmDialog(String info) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.new_date_dialog, null);
        final TextView dialogInfo = dialogView.findViewById(R.id.dialog_info);
        final TextView dialogConfirm = dialogView.findViewById(R.id.dialog_confirm);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogInfo.setText(info);
        // Sets the button text and colour here, over whatever the shared new_date_dialog layout
        // gives; showNavigateDialog leaves them as the layout has them.
        dialogConfirm.setText("确定");
        dialogConfirm.setTextColor(ContextCompat.getColor(context, R.color.text_3));
        // Unlike the two-button dialog, this calls back before dismissing; it reuses
        // onRightBtnClick, so onLeftBtnClick never fires here.
        dialogConfirm.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onRightBtnClick();
            }
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showCloseDialog() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.close_dialogue, null);
        final ImageView close = dialogView.findViewById(R.id.close);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showCollageDialog(){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.new_collage_dialog, null);
        final TextView dialogInfo = dialogView.findViewById(R.id.dialog_need_num);
        final TextView dialogCountDown = dialogView.findViewById(R.id.dialog_countdown);
        final TextView dialogConfirm = dialogView.findViewById(R.id.dialog_confirm);
        // Stored before startCountDown runs, because startCountDown and the timer's onFinish
        // disable this button.
        joinButton = dialogConfirm;
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_confirm_team);
        BaseQuickAdapter<CollageMemberEntity.Member.User> accountAdapter = new ConfirmMemberAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(accountAdapter);
        // Lists the joined users, then one placeholder per open slot flagged with setNeed(true);
        // for example, 2 members and 3 needed give 5 items. A count of 0 or less adds no
        // placeholders.
        List<CollageMemberEntity.Member.User> data = new ArrayList<>();
        data.addAll(member.getUsers());
        if (member.getNeedPeopleNumber() > 0){
            for (int i = 0; i < member.getNeedPeopleNumber(); i++) {
                // The nested classes are inner classes, so each needs an enclosing instance, hence
                // the chained new calls.
                CollageMemberEntity.Member.User user = new CollageMemberEntity().new Member().new User();
                user.setNeed(true);
                data.add(user);
            }
        }
        accountAdapter.setData(data);
        dialogInfo.setText("仅剩" + member.getNeedPeopleNumber() + "个名额,");
        if (member.isJoined()) {
            dialogConfirm.setText("邀人参团");
        } else {
            dialogConfirm.setText("立即参团");
        }
        //这个时间需要处理-->传个剩余毫秒数
        String remainTimestamp = member.getRemainingTimestamp();
        // A null or empty value becomes 0, which startCountDown treats as expired and greys out
        // the join button; a non-numeric value makes Long.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(remainTimestamp)) {
            remainTimestamp = "0";
        }
        startCountDown(Long.valueOf(remainTimestamp), dialogCountDown);
        // Stored in the shared field, not a local, so dismissDialog can close this collage dialog from
        // elsewhere. setCancelable(false) means only the two buttons can close it.
        dialog = new AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener(){
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Stops the timer before closing so it no longer writes to this dialog's views.
                cancelTimer();
                dialog.dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // With no join listener the click is only tracked and the dialog stays open.
                // Otherwise the listener gets the sid, joined flag, open slot count and the member
                // itself, and only then does the timer stop and the dialog close.
                if (joinClickListener != null) {
                    joinClickListener.onJoinClickListener(member.getSid(), member.isJoined(), member.getNeedPeopleNumber(), member);
                    cancelTimer();
                    dialog.dismiss();
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        //调整宽度
        adjustDialogWidth(context, dialog);
    }

    public void showNavigateDialog(String info){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.new_date_dialog, null);
        final TextView dialogInfo = dialogView.findViewById(R.id.dialog_info);
        final TextView dialogConfirm = dialogView.findViewById(R.id.dialog_confirm);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogInfo.setText(info);
        dialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The confirm button always opens the collage list screen and then closes; no
                // listener is consulted.
                CollageListNewActivity.launch(context);
                dialog.dismiss();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showAdDialog(String adUrl, String linkUrl){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_ad_dialog, null);
        RatioImageView dialogAdImage = dialogView.findViewById(R.id.dialog_ad_image);
        dialogAdImage.setRatio(0.8f);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_close);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        GlideHelper.loadIfActivityAlive(context, adUrl, dialogAdImage);
        dialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the image closes the dialog and opens linkUrl in WebViewActivity with an empty
        // title.
        dialogAdImage.setOnClickListener(v -> {
            dialog.dismiss();
            WebViewActivity.startWebView(context, linkUrl, "");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showTwoTextDialog(String title, String subTitle){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_two_text_dialog, null);
        final TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        final TextView dialogSubTitle = dialogView.findViewById(R.id.dialog_sub_title);
        dialogTitle.setText(title);
        dialogSubTitle.setText(subTitle);
        ImageView dialogClose = dialogView.findViewById(R.id.dialog_close);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogClose.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    public void showCancelConfirmDialog(){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_cancel_confirm_dialog, null);
        final TextView dialogCancel = dialogView.findViewById(R.id.dialog_negative);
        final TextView dialogReward = dialogView.findViewById(R.id.dialog_reward);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The negative button only closes; the reward button calls onRightBtnClick first, then
        // closes.
        dialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialogReward.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onRightBtnClick();
            }
            dialog.dismiss();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.show();
        adjustDialogWidth(context, dialog);
    }

    /**
     * dialog打开后关闭
     */
    public void dismissDialog() {
        // Reaches only the collage dialog held in the field, not the dialogs kept in locals; the
        // null and isShowing checks make repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the remaining time and, if limtTime is positive and a start time is set, starts a
     * timer that runs for limtTime ms and ticks every 100 ms. Each tick recomputes the remainder
     * from the wall clock instead of using millisUntilFinished. For example, with limtTime 90,000
     * and startTime 10 s in the past, it shows 00:01:20. joinButton must already be set.
     */
    public final void startCountDown(final long limtTime, final TextView countDownTextView) {
        if (limtTime > 0) {

            // Without a start time the elapsed time can't be measured, so the dialog starts in the
            // expired state.
            if (startTime == 0) {
                countDownTextView.setText(Util.getDefaultText());
                joinButton.setClickable(false);
                joinButton.setTextColor(ContextCompat.getColor(context, R.color.text_gray_common));
                return;
            }

            // The first text uses the full limtTime, before any elapsed time is subtracted.
            countDownTextView.setText(formatRemaining(limtTime));
            countDownTimer = new CountDownTimer(limtTime, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long remain = limtTime - (System.currentTimeMillis() - startTime);
                    // A non-positive remainder leaves the last text in place until onFinish
                    // replaces it.
                    if (remain > 0) {
                        countDownTextView.setText(formatRemaining(remain));
                    }
                }

                @Override
                public void onFinish() {
                    // On expiry the countdown shows Util's default text and the join button is
                    // greyed and made unclickable, the same state as the two early paths.
                    countDownTextView.setText(Util.getDefaultText());
                    joinButton.setClickable(false);
                    joinButton.setTextColor(ContextCompat.getColor(context, R.color.text_gray_common));
                }
            }.start();
        } else {
            countDownTextView.setText(Util.getDefaultText());
            joinButton.setClickable(false);
            joinButton.setTextColor(ContextCompat.getColor(context, R.color.text_gray_common));
        }
    }

    /**
     * Cancels and clears the timer; the null check makes repeated calls do nothing.
     */
    public final void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and whole seconds, with hours taken modulo a
     * day so they stay below 24. Days appear only when there is at least one. For example,
     * 90,061,000 ms gives 1天01:01:01 and 5,025,000 ms gives 01:23:45.
     */
    public final String formatRemaining(long remain){
        //天
        int d = (int) (remain / (1000 * 60 * 60 * 24));
        //小时
        int h = (int) (remain % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        //分钟
        int m = (int) (remain % (1000 * 60 * 60) / (1000 * 60));
        //秒
        int s = (int) (remain % (1000 * 60) / 1000);

        String ss = String.valueOf(remain / 100);
        ss.substring(ss.length() - 1);

        if (d > 0) {
            return String.format("%s天%02d:%02d:%02d", d, h, m, s);
        } else {
            return String.format("%02d:%02d:%02d", h, m, s);
        }
    }


    /**
     * dialog宽度调整
     *
     * @param context
     * @param dialog
     */
    public final void adjustDialogWidth(Context context, AlertDialog dialog) {
        // Sets the window width to 80% of the screen width in pixels, so a 1080 px wide screen
        // gives 864. Only the width changes; the height stays as the window has it.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        int deviceHeight = dm.heightPixels;

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //设置dialog宽度为手机屏幕的80%
        p.width = (int) (deviceWidth * 0.8);
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Callbacks for the button dialogs; only showTwoButtonDialog calls onLeftBtnClick.
     */
    public interface OnclickListener {
        //左边点击事件
        void onLeftBtnClick();

        //右边点击事件
        void onRightBtnClick();
    }

    /**
     * Reports a join tap with the values showCollageDialog takes from the member: sid, joined flag
     * and open slot count.
     */
    public interface OnJoinClickListener{
        void onJoinClickListener(String sid, boolean join, int joinCount, CollageMemberEntity.Member member);
    }
}
