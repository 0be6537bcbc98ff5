/*
 * Lists open group-buy teams, each row with the first user's avatar, how many people are still
 * needed, a join or view button and a live countdown. The owner supplies rows through setDatas and
 * a listener through setOnItemClickListener. Binding starts a CountDownTimer per row, and when a
 * team's time is over the listener's updateMember is asked to reload. A button tap passes the
 * member and a start time to onItemClickListener, while formatTime turns the remaining
 * milliseconds into the HTML the countdown shows.
 */
package com.pribenix.taipinghuihui.ui.mall.detailnew.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

public class CollageMemberNewAdapter extends RecyclerView.Adapter<CollageMemberNewAdapter.ViewHolder> {

    public List<CollageMemberEntity.Member> members;

    /**
     * Timers are keyed by the hashCode of the row's countdown TextView, so rebinding the same view
     * replaces its entry.
     */
    public SparseArray<CountDownTimer> countDownTimers;
    public Context context;
    public OnitemClickListener itemClickListener;
    /**
     * Static, because every reload builds new adapters for its pages: data that still holds an
     * expired team asks for one reload only, until a countdown running out asks again.
     */
    private static boolean expiredReloadRequested;

    public CollageMemberNewAdapter(Context context) {
        super();
        this.context = context;
        countDownTimers = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_member_new, parent, false);
        return new ViewHolder(view);
    }
    public void setOnItemClickListener(OnitemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The divider shows under every row except the last; with a single row it is hidden.
        if (members.size()>1&&position<members.size()-1){
            holder.bottomLine.setVisibility(View.VISIBLE);
        }else {
            holder.bottomLine.setVisibility(View.GONE);
        }
        final CollageMemberEntity.Member member = members.get(position);
        // With no users the avatar shows the placeholder.
        if (member.getUsers() != null && member.getUsers().size() > 0) {
            CollageMemberEntity.Member.User user = member.getUsers().get(0);
            GlideHelper.loadWithPlaceholder(context, user.getAvatarUrl(), holder.header, R.mipmap.theassistant);
        } else {
            holder.header.setImageResource(R.mipmap.theassistant);
        }
        //还差X人拼成

        String html="<font color='#283044'>"+"还差"+"</font> <font color='#F4202B'>"+member.getNeedPeopleNumber()+"人</font> <font color='#283044'>拼成</font>";

        holder.goupNum.setText(Html.fromHtml(html));

        if (member.isJoined()) {
            holder.btn.setText(context.getResources().getString(R.string.text_goup_child_list_look));
        } else {
            holder.btn.setText("去拼单");
        }

        //倒计时
        String time = member.getRemainingTimestamp();
        // An empty or missing timestamp counts as 0, which falls into the expired branch below.
        final long limitTime = Long.valueOf(TextUtils.isEmpty(time) ? "0" : time);

        // A recycled holder may still run the timer of the team it showed before; cancelling it
        // stops that timer from writing into this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Bind time, used both to work out the remaining time on each tick and as the start time
        // handed on when the button is tapped.
        final long beforeTime = System.currentTimeMillis();
        if (limitTime > 0) {
            holder.limit.setText(Html.fromHtml(formatTime(limitTime)));
            holder.countDownTimer = new CountDownTimer(limitTime, 1000) {
                @Override
                public void onTick(long l) {
                    // Remaining time is recomputed from wall-clock time since binding rather than
                    // taken from the tick argument; e.g. limitTime 60000 with 15000 ms elapsed
                    // gives 45000.
                    long interval = limitTime - (System.currentTimeMillis() - beforeTime);
                    if (interval > 0) {
                        holder.limit.setText(Html.fromHtml(formatTime(interval)));
                    }
                }

                @Override
                public void onFinish() {
                    holder.limit.setText(Util.getDefaultText());
                    // Reset before updateMember so that, if the reload binds a team that has
                    // already expired, it may request a reload once more.
                    expiredReloadRequested = false;
                    if (itemClickListener != null) {
                        itemClickListener.updateMember();
                    }
                }
            };
            holder.countDownTimer.start();
            countDownTimers.put(holder.limit.hashCode(), holder.countDownTimer);
        } else {
            // Already expired at bind time, so the owner is asked to reload, once only.
            holder.limit.setText(Util.getDefaultText());
            if (itemClickListener != null && !expiredReloadRequested) {
                expiredReloadRequested = true;
                itemClickListener.updateMember();
            }
        }


        holder.btn.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // An expired row shows the default text, so its tap passes 0 as the time; a live
                // row passes the bind time.
                if (holder.limit.getText().equals(Util.getDefaultText())) {
                    itemClickListener.onItemClickListener(member, 0);
                } else {
                    itemClickListener.onItemClickListener(member, beforeTime);
                }
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // members stays null until setDatas is called, so the list shows no rows instead of
        // failing.
        if (members == null || members.isEmpty()) {
            return 0;
        }
        return members.size();
    }

    //把毫秒转化成刷新的格式，00:00:00
    public final String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "剩余1天
        // 01:01:01"; 3725000 ms gives day 0 and "剩余 01:02:05". Hours are what is left after whole
        // days, so they stay within 0 to 23.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        String strMilliSecond = String.valueOf(ms / 100);
        strMilliSecond = strMilliSecond.substring(strMilliSecond.length() - 1);

        String html = "<font color='#F4202B'>" + String.format("%02d:%02d:%02d", hour, minute, second) + "";
        if (day > 0) {
            html = "<font color='#283044'>" + "剩余" + day + "天" + "</font> " + html;
        } else {
            html = "<font color='#283044'>" + "剩余" + "</font> " + html;
        }

        return html;
    }


    /**
     * Holds a row's views and the countdown timer currently tied to that row, which
     * onBindViewHolder cancels before starting a new one.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView btn, limit, goupNum,bottomLine;
        public ImageView header;
        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);

            goupNum = itemView.findViewById(R.id.tv_group_num);

            limit = itemView.findViewById(R.id.tv_goup_child_list_limit);
            header = itemView.findViewById(R.id.iv_header_fight);
            btn = itemView.findViewById(R.id.tv_team_up_action);
            bottomLine=itemView.findViewById(R.id.item_divider_view);
        }
    }

    /**
     * Keeps the given list reference as it is and redraws every row.
     */
    public void setDatas(List<CollageMemberEntity.Member> data) {
        this.members = data;
        notifyDataSetChanged();
    }

    /**
     * updateMember is called when a team has expired; onItemClickListener is called on a button
     * tap, with 0 or the bind time as described above.
     */
    public interface OnitemClickListener {
        void onItemClickListener(CollageMemberEntity.Member data, long time);

        void invitationIntoGroup();

        void updateMember();
    }
}
