/*
 * Applies a fixed look and behavior to a chat screen built from the IM UI kit. applyChatStyle
 * takes the title bar, message layout and input layout from the given ChatLayout and configures
 * each in turn: colors and icons, list background, avatar and bubble styling, fonts, and input
 * options. Colors and drawables are read through the application context. Avatar taps go to the
 * optional OnAvatarClick callback, while long presses do nothing. The class keeps no state.
 */
package com.pribenix.taipinghuihui.helper.chat;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.pribenix.taipinghuihui.base.TaipingApplication;

/**
 * 自定义聊天界面
 */

public class ChatLayoutHelper {

    /**
     * chatLayout is dereferenced at once, so it must be non-null; onAvatarClick may be null, and
     * avatar taps are then ignored.
     */
    public static void applyChatStyle(ChatLayout chatLayout, final OnAvatarClick onAvatarClick) {
        // 自定义 title bar
        TitleBarLayout titleBar = chatLayout.getTitleBar();
        // Resources are read through the application context rather than the layout's own context;
        // the color and drawable ids come from the UI kit's R class.
        titleBar.setBackgroundColor(TaipingApplication.getAppContext().getResources().getColor(R.color.color_theme));
        titleBar.setLeftIcon(R.drawable.tuihuanhuo_chat_back);
        // Only the right icon is hidden; the left icon is replaced with the back drawable above.
        titleBar.getRightIcon().setVisibility(View.GONE);

        // 自定义 message list
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(new ColorDrawable(0xFFECEFF2));    // 背景颜色
        messageLayout.setAvatarRadius(16);                          // 头像圆角半径
        messageLayout.setAvatarSize(new int[]{32, 32});      // 头像的大小
        // 气泡图
        messageLayout.setRightBubble(TaipingApplication.getAppContext().getResources().getDrawable(R.drawable.shape_chat_bubble_right));
        messageLayout.setLeftBubble(TaipingApplication.getAppContext().getResources().getDrawable(R.drawable.shape_chat_bubble_left));
        messageLayout.setChatContextFontSize(14);
        messageLayout.setRightChatContentFontColor(TaipingApplication.getAppContext().getResources().getColor(R.color.white));
        messageLayout.setLeftChatContentFontColor(TaipingApplication.getAppContext().getResources().getColor(R.color.text_color_13));
        messageLayout.setChatTimeFontSize(11);                      // 时间字体大小
        messageLayout.setChatTimeFontColor(TaipingApplication.getAppContext().getResources().getColor(R.color.text_color_27));  // 消息时间字体颜色

        // 头像点击 处理
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Forwards the tapped view, its list position and the message unchanged.
                if (onAvatarClick != null) {
                    onAvatarClick.onAvatarClick(view, position, messageInfo);
                }
            }
        });

        // 自定义 input bar
        InputLayout inputLayout = chatLayout.getInputLayout();
        // 去掉输入栏的功能按钮
        inputLayout.disableAudioInput(true);    // 语音
        // Together with the audio call above, these switch off six input options: audio, the more
        // panel, capture, file sending, photo sending and video recording.
        inputLayout.disableMoreInput(true);     // 显示更多
        inputLayout.disableCaptureAction(true); // 拍摄
        inputLayout.disableSendFileAction(true); // 发送文件
        inputLayout.disableSendPhotoAction(true);// 发送照片
        inputLayout.disableVideoRecordAction(true);// 录像
    }

    /**
     * Callback that receives the tapped avatar's view, its list position and the message it
     * belongs to.
     */
    public interface OnAvatarClick {
        public void onAvatarClick(View view, int position, MessageInfo messageInfo);
    }
}
