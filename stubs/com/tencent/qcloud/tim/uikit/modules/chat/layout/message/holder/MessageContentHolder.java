// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder): one
// chat item built in code inside the item view: time line, avatars left and right, and the content frame into
// which the subclass's getVariableLayout() is inflated (0 = none) before initVariableViews() runs.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    /** A time line is shown when this many seconds passed since the item before. */
    private static final long TIME_GAP = 5 * 60;

    public View rootView;
    public MessageListAdapter mAdapter;
    public MessageLayout.OnItemLongClickListener onItemLongClickListener;
    public TextView chatTimeText;
    public LinearLayout rowLayout;
    public ImageView leftUserIcon;
    public ImageView rightUserIcon;
    public LinearLayout msgContentLinear;
    public TextView usernameText;
    public FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        if (!(itemView instanceof ViewGroup)) {
            throw new IllegalArgumentException("a chat item view must be a ViewGroup");
        }
        buildItem((ViewGroup) itemView);
        int layout = getVariableLayout();
        if (layout != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
        }
        initVariableViews();
    }

    private void buildItem(ViewGroup parent) {
        Context context = parent.getContext();
        int pad = ScreenUtil.dip2px(8);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(pad, pad / 2, pad, pad / 2);

        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        container.addView(chatTimeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftUserIcon = new ImageView(context);
        rightUserIcon = new ImageView(context);
        msgContentLinear = new LinearLayout(context);
        msgContentLinear.setOrientation(LinearLayout.VERTICAL);
        msgContentLinear.setPadding(pad, 0, pad, 0);
        usernameText = new TextView(context);
        usernameText.setVisibility(View.GONE);
        msgContentFrame = new FrameLayout(context);
        msgContentLinear.addView(usernameText);
        msgContentLinear.addView(msgContentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rowLayout.addView(leftUserIcon);
        rowLayout.addView(msgContentLinear, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rowLayout.addView(rightUserIcon);
        container.addView(rowLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (MessageListAdapter) adapter;
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** The layout put into the content frame, or 0 when the holder adds its views itself. */
    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /** Lays out time, avatars and bubble from the list's settings, then the subclass's content. */
    public void layoutViews(final MessageInfo msg, final int position) {
        MessageLayout layout = mAdapter == null ? null : mAdapter.getMessageLayout();
        if (layout != null) {
            chatTimeText.setTextSize(layout.getChatTimeFontSize());
            chatTimeText.setTextColor(layout.getChatTimeFontColor());
        }
        MessageInfo before = position > 0 && mAdapter != null && position - 1 < mAdapter.getItemCount()
                ? mAdapter.getItem(position - 1) : null;
        if (before == null || msg.getMsgTime() - before.getMsgTime() >= TIME_GAP) {
            chatTimeText.setVisibility(View.VISIBLE);
            chatTimeText.setText(formatTime(msg.getMsgTime()));
        } else {
            chatTimeText.setVisibility(View.GONE);
        }

        int[] size = layout == null ? new int[]{40, 40} : layout.getAvatarSize();
        float radius = ScreenUtil.dip2px(layout == null ? 4 : layout.getAvatarRadius());
        for (ImageView icon : new ImageView[]{leftUserIcon, rightUserIcon}) {
            icon.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(size[0]), ScreenUtil.dip2px(size[1])));
            // Avatars in this stub are only a grey placeholder; the sender's face image is never
            // loaded, while TUIKit's holder shows the user's avatar here.
            GradientDrawable placeholder = new GradientDrawable();
            placeholder.setColor(Color.LTGRAY);
            placeholder.setCornerRadius(radius);
            icon.setBackground(placeholder);
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onUserIconClick(v, position, msg);
                    }
                }
            });
        }
        boolean self = msg.isSelf();
        leftUserIcon.setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        msgContentLinear.setGravity(self ? Gravity.END : Gravity.START);

        Drawable bubble = layout == null ? null : self ? layout.getRightBubble() : layout.getLeftBubble();
        if (bubble != null && bubble.getConstantState() != null) {
            bubble = bubble.getConstantState().newDrawable().mutate();
        }
        msgContentFrame.setBackground(bubble);
        int pad = ScreenUtil.dip2px(8);
        msgContentFrame.setPadding(pad, pad, pad, pad);
        msgContentFrame.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });

        layoutVariableViews(msg, position);
    }

    private static String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(sameDay ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
