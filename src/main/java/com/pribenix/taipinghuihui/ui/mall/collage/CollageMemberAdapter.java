/*
 * Shows one row per member with the first user's name and avatar, how many people are still
 * needed, and a live countdown of the time left. Binding a row cancels the timer its holder
 * already owns and starts a new one from the member's remaining-milliseconds string. Each timer is
 * also kept in a SparseArray so that cancelTimers can stop them all at once. When a countdown
 * ends, or a row binds with no time left, the listener's updateMember is called so the owner can
 * reload. Button taps pass the member and a time value to onItemClickListener.
 */
package com.pribenix.taipinghuihui.ui.mall.collage;

import android.content.Context;
import android.os.CountDownTimer;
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

public class CollageMemberAdapter extends RecyclerView.Adapter<CollageMemberAdapter.ViewHolder> {

    /**
     * Keyed by the hashCode of each row's limit TextView. A holder's view keeps the same hash, so
     * a rebind puts its new timer under the old key and replaces the earlier entry.
     */
    public SparseArray<CountDownTimer> countDownTimers;
    public List<CollageMemberEntity.Member> members;
    public Context context;
    public OnitemClickListener itemClickListener;
    /**
     * Set to true at most once per adapter. After the first expired row calls updateMember, later
     * expired binds only show the default text.
     */
    private boolean expiredReloadRequested;

    public CollageMemberAdapter(Context context) {
        this.context = context;
        countDownTimers = new SparseArray<>();
    }

    /**
     * Cancels every timer still in the map but leaves the entries in place, so later binds go on
     * working. Without this call, started timers keep ticking and writing into their rows.
     */
    public void cancelTimers(){
        if (countDownTimers == null){
            return;
        }
        int size = countDownTimers.size();
        for (int i = 0; i < size; i++){
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Splits a millisecond span into whole days plus the remainder's hours, minutes and seconds.
     * For example, 90,061,000 ms gives 1 day and 01:01:01, so the day form is used, while
     * 3,723,000 ms gives 0 days and only 01:02:03.
     */
    public final String formatTime(long time){
        int days = (int) (time/(24 * 60 * 60 * 1000));
        int hiours = (int) (time % (24 * 60 * 60 * 1000) / (1000 * 60 * 60));
        int minutes = (int) (time % (60 * 60 * 1000) / (1000 * 60));
        int seconds = (int) (time % (60 * 1000) / 1000);
        String millis = String.valueOf(time/100);
        millis = millis.substring(millis.length() - 1);
        String times;
        // Zero or negative days drop the day field completely.
        if (days <= 0) {
            times = "剩余" + "  %02d:%02d:%02d";
            times = String.format(times, hiours, minutes, seconds);
        } else {
            times = "剩余" + "%s天" + "  %02d:%02d:%02d";
            times = String.format(times, days, hiours, minutes, seconds);
        }
        return times;
    }

    @Override
    public int getItemCount() {
        return members == null || members.isEmpty()?0:members.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy and rebinds every row. Later changes
     * the caller makes to that list appear on the next bind.
     */
    public void setDatas(List<CollageMemberEntity.Member> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.f_collage_member_l_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the first user of a member supplies the name and avatar. With no users, the row
        // shows an empty name and the default avatar.
        final CollageMemberEntity.Member member = members.get(position);
        if (member.getUsers() != null && member.getUsers().size() > 0) {
            CollageMemberEntity.Member.User user = member.getUsers().get(0);
            holder.name.setText(user.getUserName());
            GlideHelper.loadIntoTarget(context, user.getAvatarUrl(), holder.header, R.mipmap.ic_header_blank_default);
        } else {
            holder.name.setText("");
            holder.header.setImageResource(R.mipmap.ic_header_blank_default);
        }
        holder.goupNum.setText("还差" + member.getNeedPeopleNumber() + "人拼成");
        final String remainingTimestamp = member.getRemainingTimestamp();
        // A null or empty timestamp counts as 0 and takes the expired branch. A non-numeric string
        // makes Long.valueOf throw NumberFormatException.
        long time = Long.valueOf(TextUtils.isEmpty(remainingTimestamp) ? "0" : remainingTimestamp);

        // The recycled holder's earlier timer is cancelled first. Otherwise two timers would write
        // different times into the same row.
        CountDownTimer countDownTimer = holder.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // currentTime is the moment of binding. onTick subtracts the wall time elapsed since then
        // from finalTime, and the click handler passes currentTime on to the listener.
        final long currentTime = System.currentTimeMillis();
        final long finalTime = time;
        if (time > 0) {
            String limitTimes = formatTime(time);
            holder.limit.setText(limitTimes);
            // Ticks every 1,000 ms for time ms. For example, bound with 5,000 ms left, a tick
            // 2,000 ms later shows 00:00:03.
            holder.countDownTimer = new CountDownTimer(time, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Recompute from wall clock so the display does not drift
                    long remainingTime = finalTime - (System.currentTimeMillis() - currentTime);
                    if (remainingTime > 0) {
                        holder.limit.setText(formatTime(remainingTime));
                    }
                }

                @Override
                public void onFinish() {
                    // The default text shown here is what the click handler compares against to
                    // treat the row as expired.
                    holder.limit.setText(Util.getDefaultText());
                    if (itemClickListener != null){
                        itemClickListener.updateMember();
                    }
                }
            }.start();
            countDownTimers.put(holder.limit.hashCode(), holder.countDownTimer);
        } else {
            // An already-expired row asks for a refresh, once only: the refresh binds again, and
            // the data may still report expired rows.
            holder.limit.setText(Util.getDefaultText());
            if (itemClickListener != null && !expiredReloadRequested){
                expiredReloadRequested = true;
                itemClickListener.updateMember();
            }
        }

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    // Rows showing the default text report 0 in place of the bind time.
                    if (holder.limit.getText().equals(Util.getDefaultText())){
                        itemClickListener.onItemClickListener(member, 0);
                    } else {
                        itemClickListener.onItemClickListener(member, currentTime);
                    }
                }
                BeidouAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Holds the row's views plus the timer currently driving its limit text, so that a rebind can
     * cancel that timer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView header;
        public TextView goupNum;

        public TextView name;

        public TextView limit;
        public TextView btn;

        public CountDownTimer countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            goupNum = itemView.findViewById(R.id.goup_number);
            limit = itemView.findViewById(R.id.time_limit);
            header = itemView.findViewById(R.id.header);
            btn = itemView.findViewById(R.id.btn);
        }
    }

    public void setItemClickListener(OnitemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * Callback to the owner. onItemClickListener gets the tapped member and either the bind time
     * or 0; updateMember asks for fresh data after a countdown runs out.
     */
    public interface OnitemClickListener{
        void onItemClickListener(CollageMemberEntity.Member member, long currentTime);
        void updateMember();
    }

}
