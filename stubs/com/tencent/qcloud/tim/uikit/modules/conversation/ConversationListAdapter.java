// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter): rows built in code
// with avatar, title, last message, time and unread count; a tap goes to the list's item click listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ConversationHolder> {
    private final List<ConversationInfo> data = new ArrayList<>();
    private ConversationListLayout listLayout;

    public void setListLayout(ConversationListLayout layout) {
        this.listLayout = layout;
    }

    public void setDataSource(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationHolder holder, int position) {
        final ConversationInfo info = data.get(position);
        ConversationListLayout layout = listLayout;
        if (layout != null) {
            holder.title.setTextSize(layout.getItemTopTextSize());
            holder.message.setTextSize(layout.getItemBottomTextSize());
            holder.time.setTextSize(layout.getItemDateTextSize());
        }
        // This stub draws only a grey placeholder and never loads the conversation's icon URL,
        // while TUIKit's rows show the conversation's avatar image.
        GradientDrawable avatar = new GradientDrawable();
        avatar.setColor(Color.LTGRAY);
        avatar.setCornerRadius(ScreenUtil.dip2px(layout == null ? 5 : layout.getItemAvatarRadius()));
        holder.avatar.setBackground(avatar);
        holder.title.setText(info.getTitle());
        holder.message.setText(ConversationManagerKit.displayString(info.getLastMessage()));
        holder.time.setText(info.getLastMessageTime() > 0
                ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getLastMessageTime() * 1000))
                : "");
        boolean showUnread = info.getUnRead() > 0 && (layout == null || !layout.isItemUnreadDotDisabled());
        holder.unread.setVisibility(showUnread ? View.VISIBLE : View.GONE);
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (listLayout != null && listLayout.getOnItemClickListener() != null && at != RecyclerView.NO_POSITION) {
                    listLayout.getOnItemClickListener().onItemClick(v, at, data.get(at));
                }
            }
        });
    }

    static class ConversationHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        ConversationHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            int pad = ScreenUtil.dip2px(12);
            row.setPadding(pad, pad, pad, pad);
            avatar = new ImageView(context);
            int size = ScreenUtil.dip2px(48);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout middle = new LinearLayout(context);
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            title = new TextView(context);
            title.setTextColor(Color.BLACK);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            message = new TextView(context);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(title);
            middle.addView(message);
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            time = new TextView(context);
            time.setTextColor(Color.GRAY);
            unread = new TextView(context);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(ScreenUtil.dip2px(9));
            unread.setBackground(badge);
            unread.setMinWidth(ScreenUtil.dip2px(18));
            right.addView(time);
            right.addView(unread);
            row.addView(right);
        }
    }
}
