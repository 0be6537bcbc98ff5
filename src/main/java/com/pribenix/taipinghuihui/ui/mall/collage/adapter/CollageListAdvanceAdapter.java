/*
 * Shows group-buy items that have not opened yet, each with a live countdown to its opening and a
 * button to book a reminder. convert fills each row and works out the time left as the item's
 * countdown minus the time elapsed since its nowTime. It then starts a CountDownTimer whose ticks
 * post messages to the shared handler, which formats the text into the row's time view. Timers are
 * also kept in countDownTimers, keyed by that view, so cancelCountDownTimers can stop them. A
 * reminder tap asks for calendar permission, registers the reminder with the mall API, then writes
 * a calendar event and updates the button.
 */
package com.pribenix.taipinghuihui.ui.mall.collage.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.BaseTestBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.TaipingCalendarUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.net.observer.ToastErrorObserver;
import app.util.NavigatorUtils;

public class CollageListAdvanceAdapter extends BaseQuickAdapter<MallGroupBean> {
    /**
     * Running timers keyed by the hash code of each row's time TextView, so a recycled view's
     * entry is overwritten by its next timer.
     */
    public SparseArray<CountDownTimer> countDownTimers;
    public RxPermissions rxPermissions;

    public Context context;

    public CollageListAdvanceAdapter(Context context) {
        super(context);
        this.context = context;
        // The constructor's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        this.rxPermissions = new RxPermissions((FragmentActivity) context);
        countDownTimers = new SparseArray<>();
    }
    /**
     * Receives tick and finish messages from the row timers; msg.obj carries the TextView to
     * update and msg.what selects between the two cases.
     */
    public Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 正在倒计时
                case 0:
                    // 获得相关id
                    TextView tv_time = (TextView) msg.obj;
                    Bundle bundle = msg.getData();
                    // Milliseconds left, split into days, hours, minutes and seconds; e.g.
                    // 90061000 ms gives 1 day, 1 h, 1 min and 1 s, shown as 1天01:01:01后开始.
                    long time = bundle.getLong("time");
                    // 时间转换
                    Long day = time / 1000 / 3600 / 24;
                    Long hour = time / 1000 / 3600 % 24;
                    Long minute = time / 1000 / 60 % 60;
                    Long second = time / 1000 % 60;
                    StringBuilder sb = new StringBuilder();
                    // 设置时间给text
                    if (day>0) {
                        sb .append( day + "天");
                    }
                    if (hour >= 10) {
                        sb.append(hour + ":");
                    } else {
                        sb.append("0" + hour + ":");
                    }
                    if (minute >= 10) {
                        sb.append(minute + ":");
                    } else {
                        sb.append("0" + minute + ":");
                    }
                    if (second >= 10) {
                        sb.append(second + "后开始");
                    } else {
                        sb.append("0" + second + "后开始");
                    }
                    tv_time.setText(sb.toString());
                    break;
                // 停止计时
                case 1:
                    TextView tv_stop_time = (TextView) msg.obj;
                    // On finish the view shows the same zero text used for items with no
                    // countdown.
                    tv_stop_time.setText("00:00:00后开始");
                    break;
            }
        }

    };
    // 取消所有正在运行的倒计时
    public void cancelCountDownTimers() {
        if (countDownTimers == null) {
            return;
        }
        for (int i = 0, length = countDownTimers.size(); i < length; i++) {
            // Looks up each stored timer by its key; null entries are skipped.
            CountDownTimer time = countDownTimers.get(countDownTimers.keyAt(i));
            if (time != null) {
                time.cancel();
            }
        }
    }
    @Override
    public int getLayoutResId() {
        return R.layout.item_advance_message;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, MallGroupBean item) {
        TextOverseasView collage_tv_title = holder.itemView.findViewById(R.id.collage_tv_title);
        if (item.isOverseas()) {
            collage_tv_title.showCrossBorderLabel(item.getSpuName(),true);
        } else  {
            collage_tv_title.showCrossBorderLabel(item.getSpuName(),false);
        }

        holder.setText(R.id.collage_tv_price, item.getGroupPrice());

        // Counts of 10000 or more are shown in units of 万, rounded down; e.g. 25000 shows 2万人团.
        if (item.getGroupPeopleNumber() >=10000){
            holder.setText(R.id.collage_tv_people, (int) Math.floor( (item.getGroupPeopleNumber()/ 10000)) + "万人团");
        }else {
            holder.setText(R.id.collage_tv_people, item.getGroupPeopleNumber() + "人团");
        }

        //设置倒计时
        if (TextUtils.isEmpty("" + item.getGroupCountDownOpen()) || item.getGroupCountDownOpen() <= 0) {
            if (holder.countDownTimer != null){
                holder.countDownTimer.cancel();
            }
            holder.setText(R.id.tv_time, "00:00:00后开始");
        } else {
            // Time left is the countdown at load minus the time since nowTime was stamped; e.g. a
            // 60000 ms countdown with nowTime 15000 ms ago leaves 45000 ms. The holder's old timer
            // is cancelled first in either case.
            long time = item.getGroupCountDownOpen()-(System.currentTimeMillis()-item.getNowTime());
            if (holder.countDownTimer != null){
                holder.countDownTimer.cancel();
            }
            // If the opening has already passed while the list was on screen, no timer starts and
            // the zero text is shown.
            if (time>0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    // 周期（毫秒）
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks fire every 1000 ms and pass the text update to the handler instead
                        // of setting it here.
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        msg.what = 0;
                        msg.obj = holder.getView(R.id.tv_time);
                        bundle.putLong("time", millisUntilFinished);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    // 结束（毫秒）
                    @Override
                    public void onFinish() {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = holder.getView(R.id.tv_time);
                        handler.sendMessage(msg);
                    }

                }.start();
                // Stored so cancelCountDownTimers can stop it; only the latest timer for each time
                // view stays reachable.
                countDownTimers.put(holder.getView(R.id.tv_time).hashCode(),holder.countDownTimer);
            }else {
                holder.setText(R.id.tv_time, "00:00:00后开始");
            }
        }

        // The original price and its hint appear together only when a sell price is present; the
        // text is the value of Util.getAppName() followed by the price.
        if (!TextUtils.isEmpty(item.getSellPrice())) {
            holder.setVisible(R.id.collage_tv_price_origin, true);
            holder.setVisible(R.id.collage_tv_price_hint, true);
            holder.setText(R.id.collage_tv_price_origin, Util.getAppName() + item.getSellPrice());
        } else {
            holder.setVisible(R.id.collage_tv_price_origin, false);
            holder.setVisible(R.id.collage_tv_price_hint, false);
        }
        ImageView itemImage = holder.getView(R.id.collage_iv_image);
        // CENTER is set before the image loads, so the image is not scaled to fit the view.
        itemImage.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadIfNotNull(mContext, item.getSpuImg(), itemImage);
        // An isRemind of 0 shows the booked style and disables the button; any other value leaves
        // it enabled for booking.
        if (item.getIsRemind()==0){
            holder.getView(R.id.tv_message).setBackgroundResource(R.drawable.shape_bg_has_message);
            holder.getView(R.id.tv_message).setEnabled(false);
        }else {
            holder.getView(R.id.tv_message).setBackgroundResource(R.drawable.shape_bg_dialog_btn);
            holder.getView(R.id.tv_message).setEnabled(true);
        }

        holder.getView(R.id.tv_message).setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Both calendar permissions are requested together; granted is true only if every
                // one of them is given.
                rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .subscribe(granted -> {
                            if (granted) {
                                // Registers the reminder for this SPU with the server; the
                                // calendar is touched only after a response with code 200.
                                HttpUtil.getInstance().createMallApi().remindGroupSpu(item.getSpuSid())
                                        .compose(RxUtils.applySchedulers())
                                        .subscribe(new ToastErrorObserver<BaseTestBean>() {
                                            @Override
                                            public void onNext(BaseTestBean bean) {
                                                if (bean.code == 200){
                                                    // An existing event with the same title is deleted
                                                    // and the button reset to enabled before a fresh
                                                    // event is added, so a repeat booking replaces the
                                                    // entry rather than adding a second one.
                                                    boolean existCalendar = TaipingCalendarUtil.hasCalendarEvent(context, item.getSpuName());
                                                    if (existCalendar){
                                                        //取消预约
                                                        holder.getView(R.id.tv_message).setBackgroundResource(R.drawable.shape_bg_has_message);
                                                        holder.getView(R.id.tv_message).setEnabled(false);
                                                        TaipingCalendarUtil.deleteCalendarEvent(context, item.getSpuName());
                                                    }
                                                    holder.getView(R.id.tv_message).setBackgroundResource(R.drawable.shape_bg_dialog_btn);
                                                    holder.getView(R.id.tv_message).setEnabled(true);
                                                    // Start and end are both set to nowTime, stamped when
                                                    // the list loaded, plus the countdown: the opening time.
                                                    TaipingCalendarUtil.addCalendarEvent(context, item.getSpuName(), "",  item.getNowTime()+item.getGroupCountDownOpen(), item.getNowTime()+item.getGroupCountDownOpen(), new TaipingCalendarUtil.CalendarListener() {
                                                        @Override
                                                        public void addResult(Uri uri) {
                                                            // A null uri means the event was not written; only a
                                                            // non-null uri marks the row as booked and shows the
                                                            // notice with the server's data.
                                                            if (uri != null){
                                                                holder.getView(R.id.tv_message).setBackgroundResource(R.drawable.shape_bg_has_message);
                                                                holder.getView(R.id.tv_message).setEnabled(false);
                                                                DialogUtil.showReminderAddedNotice(context,bean.data);
                                                            }else {
                                                                ToastShow.show("添加提醒失败");
                                                            }

                                                        }
                                                    });
                                                }else {
                                                    // A non-200 response shows the server's message and
                                                    // leaves the calendar unchanged.
                                                    ToastShow.show(bean.message);
                                                }

                                            }
                                        });

                            } else {
                                // When permission is refused, the dialog offers to open the app
                                // settings, where the user can grant it.
                                DialogUtil.showCalendarReminderDialog(context,
                                    dialog -> {
                                        NavigatorUtils.openAppSettings(context);
                                        dialog.dismiss();
                                    });
                            }
                        });
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // Tapping anywhere on the row outside the reminder button opens the goods detail
                // page for the SPU sid.
                GoodsDetailNewActivity.launchWithSid(mContext, item.getSpuSid());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


}
