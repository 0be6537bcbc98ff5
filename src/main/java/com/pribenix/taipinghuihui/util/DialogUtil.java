/*
 * Builds and shows the app's prompt dialogs in three ways. Some inflate a layout into a plain
 * Dialog and wire its buttons to a DialogOnClick or PopOnClick callback. Some fill a
 * SimpleDialog.Builder and construct a SimpleDialog from it. The rest configure a
 * SimpleDialogFragment and show it through a FragmentManager. Each public method builds and shows
 * its dialog on every call, directly or by delegating to another method here, and the class holds
 * no state between calls. The plain-Dialog methods set the content view, call show() and only then
 * adjust window size where they do so. Each of their click handlers reports to
 * BeidouAutoTrackHelper after the callback or the dismiss has run.
 */
package com.pribenix.taipinghuihui.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evletix.cntplogin.R;
import com.pribenix.taipinghuihui.ui.minenew.NameCardInfoActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialog;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;

import com.blankj.utilcode.util.ActivityUtils;
import app.util.DensityUtils;

/**
 * Description : dialog的util 弹两个按钮的提示性dialog
 */

public class DialogUtil {

    /**
     * Callback for the four plain two-button dialogs. Each handler receives the dialog itself,
     * because once a callback is supplied neither button dismisses the dialog; the handler must
     * call dismiss() when it wants the dialog closed.
     */
    public interface DialogOnClick {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    /**
     * @param context      Activity Context
     * @param title        标题
     * @param content      内容
     * @param leftBtnName  左边按钮名字 为空时只显示右边按钮
     * @param rightBtnName 右边按钮的名字
     * @param callback     点击回调，为空时点击关闭dialog
     */
    public static void showTwoButtonDialog(Context context, String title, String content, String leftBtnName, String rightBtnName, final DialogOnClick callback) {
        // Everything below is repeated in three sibling methods that differ only in layout and
        // title visibility, so a change to click or sizing behaviour has to be made in all four.
        // 实例化dialog
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_double_button_context, null);
        // Declared final so the button lambdas below can capture it and pass it to the callback or
        // dismiss it.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        // The divider view with id line is shown or hidden together with the left button, so a
        // lone right button has no divider beside it.
        View view = inflate.findViewById(R.id.line);

        TextView tvDoubleDialogTitle = inflate.findViewById(R.id.tv_double_dialog_title);
        TextView tvDoubleDialogContent = inflate.findViewById(R.id.tv_double_dialog_content);
        TextView tvDoubleDialogLeftBtn = inflate.findViewById(R.id.tv_double_dialog_left_btn);
        TextView tvDoubleDialogRightBtn = inflate.findViewById(R.id.tv_double_dialog_right_btn);

        tvDoubleDialogTitle.setText(title);
        tvDoubleDialogContent.setText(content);

        /////////////////////////   左   ///////////////////////////
        if (!TextUtils.isEmpty(leftBtnName)) {
            tvDoubleDialogLeftBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvDoubleDialogLeftBtn.setText(leftBtnName);
        } else {
            view.setVisibility(View.GONE);
            tvDoubleDialogLeftBtn.setVisibility(View.GONE);
        }
        // An empty rightBtnName leaves whatever text the layout gives the right button. The right
        // button itself is never hidden.
        if (!TextUtils.isEmpty(rightBtnName)) {
            tvDoubleDialogRightBtn.setText(rightBtnName);
        }
        // If a callback is set, a left click only forwards the dialog to onLeftClick and nothing
        // closes it here. If there is no callback, the click just dismisses the dialog. Tracking
        // runs in both branches.
        tvDoubleDialogLeftBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        /////////////////////////   右   ///////////////////////////
        tvDoubleDialogRightBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRightClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // The content view is set before show(), and the window attributes are read and changed
        // only after show(). The size below is therefore applied to the window as it exists once
        // the dialog is showing.
        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
        Window dialogWibdow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWibdow.getAttributes();//获取对话框当前的参数值
        // The dialog is a fixed 282 dp by 191 dp box, converted to pixels for the given context.
        // If dp2px multiplies by the screen density, a density of 2.0 gives 564 px wide and 382 px
        // high. Longer content has to fit in this fixed height.
        p.height = DensityUtils.dp2px(context, 191);
        p.width = DensityUtils.dp2px(context, 282);
        dialogWibdow.setAttributes(p);
    }

    /**
     * 双按钮弹窗
     * @param context      Activity Context
     * @param title        标题
     * @param content      内容
     * @param leftBtnName  左边按钮名字 为空时只显示右边按钮
     * @param rightBtnName 右边按钮的名字
     * @param callback     点击回调，为空时点击关闭dialog
     */
    public static void showTwoButtonDialogAlt(Context context, String title, String content, String leftBtnName, String rightBtnName, final DialogOnClick callback) {
        // 实例化dialog
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_double_button_context_alt, null);
        // This method differs from showTwoButtonDialog only in the layout it inflates. The alt
        // layout must declare the same view ids (line and the four tv_double_dialog_* ids),
        // because every found view is used without a null check.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = inflate.findViewById(R.id.line);

        TextView tvDoubleDialogTitle = inflate.findViewById(R.id.tv_double_dialog_title);
        TextView tvDoubleDialogContent = inflate.findViewById(R.id.tv_double_dialog_content);
        TextView tvDoubleDialogLeftBtn = inflate.findViewById(R.id.tv_double_dialog_left_btn);
        TextView tvDoubleDialogRightBtn = inflate.findViewById(R.id.tv_double_dialog_right_btn);

        tvDoubleDialogTitle.setText(title);
        tvDoubleDialogContent.setText(content);

        /////////////////////////   左   ///////////////////////////
        if (!TextUtils.isEmpty(leftBtnName)) {
            tvDoubleDialogLeftBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvDoubleDialogLeftBtn.setText(leftBtnName);
        } else {
            view.setVisibility(View.GONE);
            tvDoubleDialogLeftBtn.setVisibility(View.GONE);
        }
        // An empty rightBtnName keeps the layout's own right-button text. As in the other
        // variants, only the left side can be hidden.
        if (!TextUtils.isEmpty(rightBtnName)) {
            tvDoubleDialogRightBtn.setText(rightBtnName);
        }
        // With no callback, either button simply dismisses the dialog. With a callback, closing
        // the dialog is left to the callback.
        tvDoubleDialogLeftBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        /////////////////////////   右   ///////////////////////////
        tvDoubleDialogRightBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRightClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
        Window dialogWibdow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWibdow.getAttributes();//获取对话框当前的参数值
        // Uses the same 282x191 dp sizing as the other three plain two-button variants, so all of
        // them render at one size whatever the layout declares.
        p.height = DensityUtils.dp2px(context, 191);
        p.width = DensityUtils.dp2px(context, 282);
        dialogWibdow.setAttributes(p);
    }

    /**
     * 隐藏标题的双按钮弹窗
     *
     * @param context      Activity Context
     * @param title        标题
     * @param content      内容
     * @param leftBtnName  左边按钮名字 为空时只显示右边按钮
     * @param rightBtnName 右边按钮的名字
     * @param callback     点击回调，为空时点击关闭dialog
     */
    public static void showTitleHiddenDialog(Context context, String title, String content, String leftBtnName, String rightBtnName,
                                             final DialogOnClick callback) {
        // 实例化dialog
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_double_button_context_alt, null);
        // Inflates the same alt layout as showTwoButtonDialogAlt. The only behavioural difference
        // is that the title view is hidden.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = inflate.findViewById(R.id.line);

        TextView tvDoubleDialogTitle = inflate.findViewById(R.id.tv_double_dialog_title);
        TextView tvDoubleDialogContent = inflate.findViewById(R.id.tv_double_dialog_content);
        TextView tvDoubleDialogLeftBtn = inflate.findViewById(R.id.tv_double_dialog_left_btn);
        TextView tvDoubleDialogRightBtn = inflate.findViewById(R.id.tv_double_dialog_right_btn);

        tvDoubleDialogTitle.setText(title);
        tvDoubleDialogContent.setText(content);
        // The title text is still set above, but the view is made GONE straight after, so the
        // title argument never appears on screen.
        tvDoubleDialogTitle.setVisibility(View.GONE);
        /////////////////////////   左   ///////////////////////////
        if (!TextUtils.isEmpty(leftBtnName)) {
            tvDoubleDialogLeftBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvDoubleDialogLeftBtn.setText(leftBtnName);
        } else {
            view.setVisibility(View.GONE);
            tvDoubleDialogLeftBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightBtnName)) {
            tvDoubleDialogRightBtn.setText(rightBtnName);
        }
        tvDoubleDialogLeftBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        /////////////////////////   右   ///////////////////////////
        tvDoubleDialogRightBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRightClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
        Window dialogWibdow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWibdow.getAttributes();//获取对话框当前的参数值
        p.height = DensityUtils.dp2px(context, 191);
        p.width = DensityUtils.dp2px(context, 282);
        dialogWibdow.setAttributes(p);
    }

    /**
     * 隐藏标题的双按钮弹窗
     *
     * @param context      Activity Context
     * @param title        标题
     * @param content      内容
     * @param leftBtnName  左边按钮名字 为空时只显示右边按钮
     * @param rightBtnName 右边按钮的名字
     * @param callback     点击回调，为空时点击关闭dialog
     */
    public static void showTitleHiddenDialogAlt(Context context, String title, String content, String leftBtnName, String rightBtnName,
                                                final DialogOnClick callback) {
        // 实例化dialog
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_double_button_context_alt_new, null);
        // Same as showTitleHiddenDialog except that it inflates
        // dialog_double_button_context_alt_new. That layout must also carry the line and
        // tv_double_dialog_* ids.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        View view = inflate.findViewById(R.id.line);

        TextView tvDoubleDialogTitle = inflate.findViewById(R.id.tv_double_dialog_title);
        TextView tvDoubleDialogContent = inflate.findViewById(R.id.tv_double_dialog_content);
        TextView tvDoubleDialogLeftBtn = inflate.findViewById(R.id.tv_double_dialog_left_btn);
        TextView tvDoubleDialogRightBtn = inflate.findViewById(R.id.tv_double_dialog_right_btn);

        tvDoubleDialogTitle.setText(title);
        tvDoubleDialogContent.setText(content);
        // The title is hidden here too, so only the content text and the buttons are visible.
        tvDoubleDialogTitle.setVisibility(View.GONE);
        /////////////////////////   左   ///////////////////////////
        if (!TextUtils.isEmpty(leftBtnName)) {
            tvDoubleDialogLeftBtn.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tvDoubleDialogLeftBtn.setText(leftBtnName);
        } else {
            view.setVisibility(View.GONE);
            tvDoubleDialogLeftBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightBtnName)) {
            tvDoubleDialogRightBtn.setText(rightBtnName);
        }
        // Click routing is the same as in the other three variants: forward to the callback when
        // one is given, otherwise dismiss.
        tvDoubleDialogLeftBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        /////////////////////////   右   ///////////////////////////
        tvDoubleDialogRightBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRightClick(dialog);
            } else {
                dialog.dismiss();
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
        Window dialogWibdow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWibdow.getAttributes();//获取对话框当前的参数值
        p.height = DensityUtils.dp2px(context, 191);
        p.width = DensityUtils.dp2px(context, 282);
        dialogWibdow.setAttributes(p);
    }

    /**
     * 显示带图标的提示，自动关闭
     *
     * @param type    2为成功图标，其他为失败图标
     * @param message 提示消息
     * @param time    0时2秒后关闭，否则3.5秒后关闭
     */
    public static void showTimedTipDialog(int type, String message, int time) {
        // Takes its context from ActivityUtils.getTopActivity() instead of a parameter, so callers
        // need no context. It relies on an activity being in the foreground when called.
        Context thisContext = ActivityUtils.getTopActivity();
        View inflate = LayoutInflater.from(thisContext).inflate(R.layout.dialog_tip_icon_context, null);
        final Dialog dialog = new Dialog(thisContext, R.style.dialog);
        // The auto-dismiss is posted before the dialog is shown, and the delay counts from this
        // call. A time of 0 gives 2000 ms; any other value, including negative ones, gives 3500
        // ms.
        if (time == 0) {
            ThreadUtils.runOnUiThreadDelayed(dialog::dismiss, 2000);
        } else {
            ThreadUtils.runOnUiThreadDelayed(dialog::dismiss, 3500);
        }
        TextView messageView = inflate.findViewById(R.id.message);
        ImageView iconView = inflate.findViewById(R.id.img_dialog);
        // A null or empty message keeps the layout's default text in the message view.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        // The icon view is null-checked. A type of exactly 2 selects ic_success, and any other
        // value, such as 0 or 1, selects ic_fail.
        if (iconView != null) {
            if (type == 2) {    //成功符号
                iconView.setImageResource(R.mipmap.ic_success);
            } else {            //失败符号
                iconView.setImageResource(R.mipmap.ic_fail);
            }
        }
        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
        Window dialogWindow = dialog.getWindow();
        // Only the width is forced, to 200 dp. The height stays whatever the layout and the dialog
        // style produce.
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // getTopActivity() is queried again here rather than reusing thisContext, so the
            // conversion uses whichever activity is on top at this moment.
            p.width = DensityUtils.dp2px(ActivityUtils.getTopActivity(), 200);
            dialogWindow.setAttributes(p);
        }
    }

    /**
     * @param context 上下文
     * @param title   标题
     * @param content 内容
     * @param rightBtnName 右侧按钮
     * @param callback 回调
     */
    public static void showSimpleDialog(Context context, String title, String content,
                                        String leftBtnName, String rightBtnName,
                                        SimpleDialog.DialogRightBtnClick callback) {
        // The builder only collects settings; the SimpleDialog is constructed from it and shown at
        // once. Only the right button receives the callback here, and the left button's behaviour
        // is whatever SimpleDialog applies by default.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        // setHeight(130) and centred content are fixed here. The unit of the height value is
        // defined by SimpleDialog.
        builder.title(title)
                .content(content)
                .btnLeftName(leftBtnName)
                .btnRightName(rightBtnName)
                .setHeight(130)
                .contentGravity(Gravity.CENTER)
                .rightBtnOnClick(callback);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * @param context 上下文
     * @param title   标题
     * @param content 内容
     * @param rightBtnName 右侧按钮
     * @param callback 回调
     */
    public static void showSimpleDialogColored(Context context, String title, String content,
                                        String leftBtnName, String rightBtnName,
                                        SimpleDialog.DialogRightBtnClick callback) {
        // Differs from showSimpleDialog by colouring both buttons color_4aa86a and by not calling
        // setHeight, so SimpleDialog's default height applies.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title(title)
                .content(content)
                .btnLeftName(leftBtnName)
                .btnRightName(rightBtnName)
                .leftBtnColor(R.color.color_4aa86a)
                .rightBtnColor(R.color.color_4aa86a)
                .contentGravity(Gravity.CENTER)
                .rightBtnOnClick(callback);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * @param context 上下文
     */
    public static void showCalendarReminderDialog(Context context,
                                                  SimpleDialog.DialogRightBtnClick callback) {
        // The title is empty and the text is fixed. Delegating to showSimpleDialog means the 130
        // height and centred content apply as well.
        String title = "";
        String content = "系统提醒功能未开启，只能短信提醒，无法加入日历提醒，去开启吧";
        String leftBtnName = "取消";
        String rightBtnName = "确定";

        showSimpleDialog(context, title, content, leftBtnName, rightBtnName, callback);
    }

    /**
     * @param context 上下文
     */
    public static void showReminderAddedDialog(Context context, String content,
                                               SimpleDialog.DialogRightBtnClick callback) {
        // Passes an empty left-button name to showCustomButtonDialog. That method sets no height
        // or colours, so the builder defaults apply to them.
        String title = "加入提醒成功";
        String leftBtnName = "";
        String rightBtnName = "确定";

        showCustomButtonDialog(context, title, content, leftBtnName, rightBtnName, callback);
    }

    /**
     * 收藏成功弹窗
     *
     * @param context 上下文
     */
    public static void showCollectSuccessDialog(Context context,
                                                SimpleDialog.DialogRightBtnClick callback) {
        // The right button is blue (color_447fd8) and receives the callback. The left button gets
        // only a label.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title("")
                .content("收藏成功！\n是否加入主页推荐")
                .btnLeftName("暂不加入")
                .btnRightName("加入推荐")
                .rightBtnColor(R.color.color_447fd8)
                .setHeight(130)
                .contentGravity(Gravity.CENTER)
                .rightBtnOnClick(callback);
        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * 配置定制化内容
     * @param context 上下文
     * @param title 标题
     * @param content 内容
     * @param leftBtnName 左侧按钮名称
     * @param rightBtnName 右侧按钮名称
     * @param callback 回调
     */
    public static void showCustomButtonDialog(Context context, String title, String content,
                                                String leftBtnName, String rightBtnName,
                                                SimpleDialog.DialogRightBtnClick callback) {
        // The general builder form with no height or colour overrides. Both
        // showReminderAddedDialog and showReminderAddedNotice delegate here.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title(title)
                .content(content)
                .btnLeftName(leftBtnName)
                .btnRightName(rightBtnName)
                .contentGravity(Gravity.CENTER)
                .rightBtnOnClick(callback);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * 取消/确定 双按钮弹窗
     */
    public static void showCancelConfirmDialog(Context context, String content,
                                               SimpleDialog.DialogRightBtnClick callback) {
        // No title() call is made, so the title is whatever SimpleDialog.Builder holds by default.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.content(content)
                .btnLeftName("取消")
                .btnRightName("确定")
                .rightBtnColor(R.color.color_447fd8)
                .setHeight(130)
                .contentGravity(Gravity.CENTER)
                .rightBtnOnClick(callback);
        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * 加入提醒成功弹窗
     * @param context 上下文
     * @param content 内容
     */
    public static void showReminderAddedNotice(Context context, String content) {
        String appBar = "加入提醒成功";
        // The callback is null, so this gives the same dialog as showReminderAddedDialog(context,
        // content, null).
        showCustomButtonDialog(context, appBar, content, "", "确定", null);
    }

    /**
     * 确认订单收货状态
     *
     * @param context  上下文
     * @param callback 回调
     */
    public static void showReceivedOrderDialog(Context context,
                                               SimpleDialog.DialogRightBtnClick callback) {
        // The left button is grey (color_999999) and the right button is blue. Only the right
        // button reports back, through callback.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title("")
                .content("你是否已经收到该订单商品")
                .setHeight(130)
                .contentGravity(Gravity.CENTER)
                .btnLeftName("未收货")
                .leftBtnColor(R.color.color_999999)
                .btnRightName("已收货")
                .rightBtnOnClick(callback)
                .rightBtnColor(R.color.color_447fd8);
        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * 单按钮dialog
     *
     * @param context      上下文
     * @param title        标题
     * @param content      内容
     * @param rightBtnName 右侧按钮
     * @param callback     回调
     */
    public static void showSimpleDialogWithRightButton(Context context, String title, String content,
                                                       String rightBtnName,
                                                       SimpleDialog.DialogRightBtnClick callback) {
        // No btnLeftName is set, so only the right-button name, colour and callback come from this
        // method.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title(title)
                .content(content)
                .setHeight(130)
                .contentGravity(Gravity.CENTER)
                .btnRightName(rightBtnName)
                .rightBtnOnClick(callback)
                .rightBtnColor(R.color.color_4aa86a);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        simpleDialog.show();
    }

    /**
     * 单按钮dialog，点击外部不可关闭
     *
     * @param context      上下文
     * @param title        标题
     * @param content      内容
     */
    public static void showFixedDialog(Context context, String title, String content) {
        // No rightBtnOnClick is set, so the single button relies on SimpleDialog's default
        // handling. The height is 161 rather than 130.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title(title)
                .content(content)
                .setHeight(161)
                .contentGravity(Gravity.CENTER)
                .btnRightName("确定")
                .rightBtnColor(R.color.color_4aa86a);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        // Called after construction and before show(), so outside taps are already disabled when
        // the dialog appears.
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.show();
    }

    /**
     * 单按钮dialog，点击外部不可关闭
     *
     * @param context      上下文
     * @param title        标题
     * @param content      内容
     */
    public static void showNotCanceledOnTouchDialog(Context context, String title, String content, SimpleDialog.DialogRightBtnClick onButtonClicked) {
        // Same as showFixedDialog, except that the right-button click is forwarded to
        // onButtonClicked.
        SimpleDialog.Builder builder = new SimpleDialog.Builder();
        builder.title(title)
                .content(content)
                .setHeight(161)
                .contentGravity(Gravity.CENTER)
                .btnRightName("确定")
                .rightBtnOnClick(onButtonClicked)
                .rightBtnColor(R.color.color_4aa86a);

        SimpleDialog simpleDialog = new SimpleDialog(context, builder);
        // Disables outside-tap dismissal before show(), as showFixedDialog does.
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.show();
    }

    /**
     * 个人主页前,提示完善个人名片 , 去完善布局
     *
     * @param fragmentManager fragmentManager
     */
    public static void showPersonalHomepageDialog(Context context, FragmentManager fragmentManager) {
        // Uses the fragment-based dialog, which is shown through the supplied FragmentManager.
        // Only the right button gets a listener here.
        SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance();
        simpleDialogFragment.setContent("使用个人主页前需完善个人名片");
        simpleDialogFragment.setContentGravity(Gravity.CENTER);
        simpleDialogFragment.setLeftBtnName("取消");
        simpleDialogFragment.setRightBtnName("去完善");
        // The right listener dismisses first and then starts NameCardInfoActivity with the
        // captured context and the flag true.
        simpleDialogFragment.setRightClickListener(dialog -> {
            dialog.dismiss();
            NameCardInfoActivity.start(context, true);
        });
        simpleDialogFragment.showDialog(fragmentManager);
    }

    /**
     * 我的海报: posters are made on the employees' poster screen; anyone else is told so.
     */
    public static void openPoster(FragmentManager fragmentManager) {
        // Only a right button is configured, and its listener just dismisses. No left-button name
        // is set.
        SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance();
        simpleDialogFragment.setContent("我的海报仅对员工开放");
        simpleDialogFragment.setContentGravity(Gravity.CENTER);
        simpleDialogFragment.setRightBtnName("知道了");
        simpleDialogFragment.setRightClickListener(dialog -> dialog.dismiss());
        simpleDialogFragment.showDialog(fragmentManager);
    }

    /**
     * Callbacks for showImagePopDialog. Neither the close tap nor the image tap dismisses the
     * dialog, so the implementation must decide when to call dismiss().
     */
    public interface PopOnClick {
        void onClose(Dialog dialog);

        void onImgClick(Dialog dialog, String url, int type);
    }

    /**
     * 弹出图片窗+关闭按钮
     *
     * @param type    点击图片时回传给回调
     *
     */
    public static void showImagePopDialog(final Context context, final String url, final int type,
                                          final PopOnClick popOnClick) {
        // 实例化dialog
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_image_pop_alt, null);
        // Uses the same R.style.dialog theme as the two-button dialogs. No window sizing is
        // applied afterwards, so the layout's own size is used.
        final Dialog dialog = new Dialog(context, R.style.dialog);
        ImageView imgPop = inflate.findViewById(R.id.img_pop);
        ImageView imgClose = inflate.findViewById(R.id.img_close);

        // The image is loaded through GlideHelper.loadIfActivityAlive with the caller's context.
        // The url is used as given.
        GlideHelper.loadIfActivityAlive(context, url, imgPop);

        // When popOnClick is null, tapping close only records the click and the dialog stays open.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (popOnClick != null) {
                    popOnClick.onClose(dialog);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // An image tap hands back the original url and type unchanged, so one callback can serve
        // several pop-ups.
        imgPop.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                if (popOnClick != null) {
                    popOnClick.onImgClick(dialog, url, type);
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // setCancelable(false) blocks the back key and outside taps, so the dialog closes only
        // when a PopOnClick handler dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);///将布局设置给Dialog
        dialog.show();////显示对话框
    }
}
