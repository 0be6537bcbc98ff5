/*
 * Shows a group-buy price strip for a goods item and lets the user subscribe to a start reminder,
 * which is then copied into the device calendar. setData stores the DataBean and calls
 * refreshPriceViews, which picks the layout by group type. For type 6, updateRemindState shows a
 * reminder button whose click runs requestRemindSubscribe. A 200 response shows showRemindDialog
 * and switches the button to its disabled state. Confirming that dialog requests calendar
 * permissions under code 1002; onSuccess then runs addCalendarReminder, while onFinal offers the
 * app settings page. Every step reads the shared dataBean, so setData must run before any of them.
 */
package com.pribenix.taipinghuihui.inflater;

import android.Manifest;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseTestBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.ui.event.base.PermissionDispose;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageDetailActivity;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.TaipingCalendarUtil;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import app.popup.BaseInflatedView;
import app.util.BaseObserver;
import app.util.DateFormatter;
import app.util.NavigatorUtils;

import java.util.Map;

public class CollageRemandView extends BaseInflatedView implements PermissionDispose.OnPermissionListener {
    /**
     * Strip holding the price, countdown and reminder views; refreshPriceViews hides it for group
     * types other than 5 and 6, and setRemindVisible can toggle it for those two types.
     */
    public LinearLayout groupLayout;

    /**
     * countdownText holds either the start countdown from showCountdown or a fixed slogan set for
     * type 5 and for reminder state -1.
     */
    public TextView priceText, countdownText, detailText;

    /**
     * Reminder button whose icon, enabled flag and click handler are all set by updateRemindState.
     */
    public ImageView remindImage;

    /**
     * Created in initView with this view as the listener, so results for request code 1002 come
     * back to onSuccess or onFinal.
     */
    public PermissionDispose permissionDispose;

    /**
     * Set in setData; addCalendarReminder, getDisplayPrice and requestRemindSubscribe read it
     * without a null check, so they need setData to have received a non-null bean.
     */
    public DataBean dataBean;

    public CollageRemandView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_collage_remind;
    }

    @Override
    public void initView() {
        permissionDispose = PermissionDispose.init(getContext(), this);

        // Views must be found here before setData has any visible effect, because
        // refreshPriceViews and updateRemindState use them without null checks.
        groupLayout = getRootView().findViewById(R.id.group_layout);
        priceText = getRootView().findViewById(R.id.price_text);
        countdownText = getRootView().findViewById(R.id.countdown_text);
        remindImage = getRootView().findViewById(R.id.remind_image);
        detailText = getRootView().findViewById(R.id.detail_text);
    }

    /**
     * Removes any calendar event with the item's title first, so repeated subscriptions leave one
     * event rather than duplicates. The delete happens before the time check, so an empty add or
     * close time removes the old event and adds nothing.
     */
    public void addCalendarReminder() {
        if (TaipingCalendarUtil.hasCalendarEvent(getContext(), dataBean.getTitle())) {
            TaipingCalendarUtil.deleteCalendarEvent(getContext(), dataBean.getTitle());
        }
        if (TextUtils.isEmpty(dataBean.getGroupAddTime()) || TextUtils.isEmpty(dataBean.getGroupCloseTime())) {
            return;
        }
        // Start is parsed from getGroupAddTime and end from getGroupCloseTime.
        TaipingCalendarUtil.addCalendarEvent(getContext(), dataBean.getTitle(), "",
                DateFormatter.parseTime(dataBean.getGroupAddTime()),
                DateFormatter.parseTime(dataBean.getGroupCloseTime()),
                uri -> {
                    // A null uri from the calendar callback is reported to the user with a failure
                    // toast.
                    if (uri == null) {
                        ToastShow.show("添加提醒失败");
                    }
                });
    }

    /**
     * Uses the header price only when getGroupStyle is exactly "Group"; "Common", any other style,
     * null or empty all give getGroupPrice. For example, style "Group" with header price 9.9 and
     * group price 12 returns 9.9.
     */
    public final String getDisplayPrice() {
        if (!TextUtils.isEmpty(dataBean.getGroupStyle())) {
            if ("Group".equals(dataBean.getGroupStyle())) {
                return dataBean.getGroupHeaderPrice();
            } else if ("Common".equals(dataBean.getGroupStyle())) {
                //普通拼团
                return dataBean.getGroupPrice();
            } else {
                return dataBean.getGroupPrice();
            }
        } else {
            return dataBean.getGroupPrice();
        }
    }

    /**
     * Sends a reminder subscription for the item sid. On 200, the response data string becomes the
     * dialog message, and state 0 shows the disabled cancel icon so the button cannot fire again.
     */
    public final void requestRemindSubscribe() {
        // A failed request shows a failure message in onError; the state changes
        // only on a 200 response code.
        HttpUtil.getInstance().createMallApi().remindGroupSpu(dataBean.getSid())
                .compose(RxUtils.applySchedulers()).subscribe(new BaseObserver<BaseTestBean>() {
            @Override
            public void onError(Throwable e) {
                String msg = e.getMessage();
                ToastShow.show("添加提醒失败");
            }

            @Override
            public void onNext(BaseTestBean baseTestBean) {
                if (baseTestBean.getCode() == 200) {
                    showRemindDialog(baseTestBean.getData());
                    updateRemindState(0);
                } else {
                    // Any other code shows the server message as a toast and leaves the button
                    // clickable for another try.
                    ToastShow.show(baseTestBean.getMessage());
                }
            }
        });
    }


    /**
     * Type 5 shows the strip only when getGroupDisplayOriginal is 1, type 6 always shows it with
     * the reminder button, and every other type hides both the strip and the detail link.
     */
    public void refreshPriceViews() {
        if (dataBean != null) {
            // A null group type is treated as 0 (no group), matching setRemindVisible.
            switch (dataBean.getGroupType() == null ? 0 : dataBean.getGroupType()) {
                case 5:
                    // In type 5 the reminder button is hidden in both branches; only the strip and
                    // the detail link depend on this flag.
                    if (dataBean.getGroupDisplayOriginal() == 1) {
                        groupLayout.setVisibility(View.VISIBLE);
                        detailText.setVisibility(View.VISIBLE);
                        remindImage.setVisibility(View.GONE);
                        countdownText.setText("拼团购买更划算");
                    } else {
                        groupLayout.setVisibility(View.GONE);
                        remindImage.setVisibility(View.GONE);
                        detailText.setVisibility(View.GONE);
                    }
                    // The price line is HTML: the people count and label, then Util.getAppName()
                    // and getDisplayPrice in bold red; with 3 people and price 9.9, the red part
                    // ends in 9.9.
                    priceText.setText(Html.fromHtml(dataBean.getGroupPeopleNumber() + "人拼团价 <font color='#E40000'><strong>" + Util.getAppName() + getDisplayPrice() + "</strong></font>"));
                    break;
                case 6:
                    groupLayout.setVisibility(View.VISIBLE);
                    // For type 6 the strip is shown and the reminder button follows getIsRemind
                    // (see updateRemindState).
                    updateRemindState(dataBean.getIsRemind());
                    priceText.setText(Html.fromHtml(dataBean.getGroupPeopleNumber() + "人拼团价 <font color='#E40000'><strong>" + Util.getAppName() + getDisplayPrice() + "</strong></font>"));
                    break;
                case 0://无拼团
                    groupLayout.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);
                    break;
                default:
                    groupLayout.setVisibility(View.GONE);
                    detailText.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Request code 1002 ties this request to the calendar branches of onSuccess and onFinal, so
     * changing it means changing both switches.
     */
    public void requestCalendarPermission() {
        permissionDispose.requestPermissions(1002, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Override
    public void onFinal(int requestCode, Map<String, Integer> resultMap) {
        switch (requestCode) {
            case 1002:
                // For code 1002, a dialog offers the app settings page; its button opens settings
                // and then dismisses the dialog.
                DialogUtil.showCalendarReminderDialog(getContext(), dialog -> {
                    NavigatorUtils.openAppSettings(getContext());
                    dialog.dismiss();
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Map<String, Integer> resultMap) {
        switch (requestCode) {
            case 1002:
                // The calendar event is written only from this callback for code 1002, so it
                // always follows the permission request.
                addCalendarReminder();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the bean even when it is null or initView has not run. The detail click and refresh
     * are set up only when both the bean and detailText exist; the click opens
     * CollageDetailActivity for the item sid.
     */
    public void setData(DataBean data) {
        dataBean = data;
        if (dataBean != null && detailText != null) {
            detailText.setOnClickListener(v -> {
                CollageDetailActivity.start(getContext(), dataBean.getSid());

                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            refreshPriceViews();
        }
    }

    public void showCountdown(long time) {
        //更新视图
        if (countdownText != null && !TextUtils.isEmpty(DateFormatter.formatCountdown(time))) {
            countdownText.setText(DateFormatter.formatCountdown(time) + " 后开始");
        }
    }

    /**
     * State 1 (also used for null) shows the subscribe icon as a clickable button, 0 shows the
     * cancel icon disabled, and -1 hides the button and shows the detail link with the slogan. Any
     * other value changes nothing; states 1 and 0 hide the detail link.
     */
    public void updateRemindState(Integer state) {
        if (state == null) {
            state = 1;
        }
        if (state == 1) {
            GlideHelper.loadResourceId(getContext(), R.mipmap.collage_remind, remindImage);
            remindImage.setVisibility(View.VISIBLE);
            remindImage.setEnabled(true);
            detailText.setVisibility(View.GONE);
            // The listener is set again each time state 1 is applied, replacing the previous one.
            remindImage.setOnClickListener(v -> {
                requestRemindSubscribe();
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else if (state == 0) {
            GlideHelper.loadResourceId(getContext(), R.mipmap.collage_cancel_remind, remindImage);
            remindImage.setVisibility(View.VISIBLE);
            // Disabling the view stops taps from reaching the listener left over from state 1.
            remindImage.setEnabled(false);
            detailText.setVisibility(View.GONE);
        } else if (state == -1) {
            remindImage.setVisibility(View.GONE);
            detailText.setVisibility(View.VISIBLE);
            countdownText.setText("拼团购买更划算");
        }
    }

    /**
     * Only types 5 and 6 follow isRemind; other non-null types keep their current visibility, and
     * a null type hides the strip. Nothing happens before initView and setData.
     */
    public void setRemindVisible(boolean isRemind) {
        if (groupLayout != null && dataBean != null) {
            Integer groupType = dataBean.getGroupType();
            if (null != groupType) {
                if (5 == dataBean.getGroupType() || 6 == dataBean.getGroupType()) {
                    groupLayout.setVisibility(isRemind ? View.VISIBLE : View.GONE);
                }
                return;
            }
            groupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty server message is shown as is. Otherwise the tip comes from
     * getGroupCountDownOpen read as milliseconds: above 3600000 gives the one-hour notice, above
     * 300000 the five-minute notice, else the starting-soon text. For example, 600000 gives the
     * five-minute notice. If both values are empty, no dialog appears and no calendar permission
     * is requested.
     */
    public final void showRemindDialog(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            DialogUtil.showReminderAddedDialog(getContext(), msg, dialog -> {
                dialog.dismiss();
                requestCalendarPermission();
            });
        } else if (dataBean != null && !TextUtils.isEmpty(dataBean.getGroupCountDownOpen())) {
            String msgTip = Long.parseLong(dataBean.getGroupCountDownOpen()) > 3600000L ?
                    "我们会在开团前1个小时给您短信通知" : Long.parseLong(dataBean.getGroupCountDownOpen()) > 300000L ? "我们会在开团前5分钟给您短信通知" :
                    "拼团即将开始，请留意倒计时";
            DialogUtil.showReminderAddedDialog(getContext(), msgTip, dialog -> {
                dialog.dismiss();
                requestCalendarPermission();
            });
        }
    }
}
