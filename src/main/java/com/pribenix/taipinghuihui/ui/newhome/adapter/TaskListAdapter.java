/*
 * Shows one mixed list: a points-balance header, task rows, prize-exchange rows and their title
 * rows. Each MultiItemEntity's item type is its view type. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder routes to bindHeader, bindTask or bindExchange, which cast
 * the entry to CoinStatusBean, TaskBean or TaskExchangeBean. Reward and exchange clicks go to the
 * listener set through setClickListener. Task clicks open home or a WeChat mini program page
 * through openTaskPage and skipToMiniProgram. HomeStoreyObserver separately opens home or mall
 * depending on a home-floor response.
 */
package com.pribenix.taipinghuihui.ui.newhome.adapter;

import com.pribenix.taipinghuihui.bean.homenew.HomeNewBean;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import app.net.observer.ToastErrorObserver;
import java.util.Iterator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.entity.MultiItemEntity;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.homenew.TaskBean;
import com.pribenix.taipinghuihui.bean.homenew.TaskExchangeBean;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.mine.bean.CoinStatusBean;
import com.pribenix.taipinghuihui.ui.newhome.MyPointsActivity;
import com.pribenix.taipinghuihui.util.Util;

import app.util.DecimalCalc;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries must report item types that match their classes: type 1 is cast to CoinStatusBean, 3
     * to TaskBean and 5 to TaskExchangeBean, so a mismatch throws ClassCastException at bind time.
     */
    public List<MultiItemEntity>items;
    public Context context;
    /**
     * Stays null until setClickListener is called; the reward and exchange handlers check for null
     * and still call the tracking helper.
     */
    public TaskListItemClickListener clickListener;

    public TaskListAdapter(List<MultiItemEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Static accessor that lets the static HomeStoreyObserver reach the adapter's context.
     */
    public static Context getContext(TaskListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own item type is returned unchanged and decides the layout in
        // onCreateViewHolder.
        return items.get(position).getItemType();
    }

    public class ViewHolderHeader extends RecyclerView.ViewHolder {

       public TextView tvMyPoint;
       public TextView tvPointsNum;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            tvMyPoint = itemView.findViewById(R.id.tv_my_point);
            tvPointsNum = itemView.findViewById(R.id.tv_points_num);
        }
    }

    public class ViewHolderTaskTitle extends RecyclerView.ViewHolder {
        public ViewHolderTaskTitle(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderTask extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public TextView tvContent;
        public TextView tvSharedTimes;
        public TextView tvNeedSharedTimes;
        public TextView tvPoints;
        public TextView tvDesc;
        public TextView tvToComplete;
        public TextView tvGetReward;
        public TextView tvApplied;
        public View vLine;

        public ViewHolderTask(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_task_list_task_type);
            tvContent = itemView.findViewById(R.id.tv_task_list_task_content);
            tvSharedTimes = itemView.findViewById(R.id.tv_task_list_task_shared_times);
            tvNeedSharedTimes = itemView.findViewById(R.id.tv_task_need_shared_times);
            tvPoints = itemView.findViewById(R.id.tv_task_item_points);
            tvDesc = itemView.findViewById(R.id.tv_task_item_desc);
            tvToComplete = itemView.findViewById(R.id.tv_task_item_to_complete);
            tvGetReward = itemView.findViewById(R.id.tv_task_item_get_reward);
            tvApplied = itemView.findViewById(R.id.tv_task_item_applied);
            vLine = itemView.findViewById(R.id.v_task_item_line);
        }
    }

    public class ViewHolderExchangeTitle extends RecyclerView.ViewHolder {

        public ViewHolderExchangeTitle(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderExchange extends RecyclerView.ViewHolder{

        public final TextView tvTypeImg;
        public final TextView tvPrizeName;
        public final TextView tvPoints;
        public final TextView tvToExchange;
        public final TextView tvTakeUp;
        public View vExchangeLine;

        public ViewHolderExchange(View itemView) {
            super(itemView);
            tvTypeImg = itemView.findViewById(R.id.iv_exc_prize_type);
            tvPrizeName  = itemView.findViewById(R.id.tv_exc_prize_name);
            tvPoints = itemView.findViewById(R.id.tv_exc_req_points);
            tvToExchange = itemView.findViewById(R.id.tv_exc_to_exchange);
            tvTakeUp = itemView.findViewById(R.id.tv_exc_take_up);
            vExchangeLine = itemView.findViewById(R.id.v_exc_line);
        }
    }

    public class ViewHolderNull extends RecyclerView.ViewHolder {
        public ViewHolderNull(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        // Types 1 to 5 map to the header, task title, task, exchange title and exchange layouts.
        // Any other value gets an empty vertical layout with a holder that binds nothing.
        if (viewType == 1) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_task_list_header, parent, false);
            return new ViewHolderHeader(headerView);
        }else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_task_list_task_title, parent, false);
            return new ViewHolderTaskTitle(itemView);
        }else if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_task_list_task_item, parent, false);
            return new ViewHolderTask(itemView);
        }else if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_task_list_exchange_title, parent, false);
            return new ViewHolderExchangeTitle(itemView);
        }else if (viewType == 5) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_task_list_exchange_item, parent, false);
            return new ViewHolderExchange(itemView);
        }else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_linearlayout_vertical, parent, false);
            return new ViewHolderNull(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; title rows and the empty holder
        // have nothing to bind.
        if (holder instanceof ViewHolderHeader) {
            bindHeader(holder, position);
        }else if (holder instanceof ViewHolderTaskTitle) {

        }else if (holder instanceof ViewHolderTask) {
            bindTask(holder, position);
        }else if (holder instanceof ViewHolderExchangeTitle) {

        }else if (holder instanceof ViewHolderExchange) {
            bindExchange(holder, position);
        }
    }

    public final void bindHeader(RecyclerView.ViewHolder holder, int position) {
        ViewHolderHeader mHolder = (ViewHolderHeader) holder;
        // A type-1 position must hold a CoinStatusBean.
        CoinStatusBean bean = (CoinStatusBean) items.get(position);
        if (bean != null) {
            // An empty pointsBalance shows 0; a non-numeric pointsBalance throws
            // NumberFormatException.
            if (TextUtils.isEmpty(bean.getPointsBalance())) {
                mHolder.tvPointsNum.setText("0");
            }else {
                mHolder.tvPointsNum.setText(DecimalCalc.formatNumber(Double.parseDouble(bean.getPointsBalance())));
            }
        }

        // Attached whether or not the bean is null; opens MyPointsActivity from the adapter's
        // context.
        mHolder.tvMyPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyPointsActivity.class));
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public final void bindTask(RecyclerView.ViewHolder holder, int position) {
        ViewHolderTask mHolder = (ViewHolderTask) holder;
        TaskBean bean = ((TaskBean) items.get(position));
        // The divider under a task row is colored only when the next entry has the same item type;
        // before an exchange title it is cleared. For example, tasks at positions 2 and 3 followed
        // by an exchange title at 4 give position 2 a colored line and position 3 none.
        if (items.size() > position+1){
            if (items.get(position+1).getItemType() != bean.getItemType()) {
                mHolder.vLine.setBackground(null);
            } else {
                mHolder.vLine.setBackgroundColor(context.getResources().getColor(R.color.bg_color_new));
            }
        }else {
            // When this task is the last entry, its divider is cleared.
            if (items.size() == position+1){
                mHolder.vLine.setBackground(null);
            }else {
                mHolder.vLine.setBackgroundColor(context.getResources().getColor(R.color.bg_color_new));
            }

        }
        if (bean != null) {
            String type = bean.getType();
            // Both WeChat share types use the share icon; types not listed here set no icon.
            switch (type) {
                case "SHARE_SPU_WECHAT_FRIEND":
                case "SHARE_SPU_WECHAT_FRIEND_CIRCLE":
                    mHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_share));
                    break;
                case "SHARE_SPU_INTERACTIVE":
                    mHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_sweep));
                    break;
                case "INVITE_NEW_CUSTOMER":
                    mHolder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_task_invite));
                    // For invite tasks the state also sets the two buttons here, but the state
                    // switch further down sets them again, so that switch decides what shows.
                    if (bean.getState().equals("CAMPAIGN_TASK_UNDONE")) {
                        mHolder.tvToComplete.setVisibility(View.VISIBLE);
                        mHolder.tvGetReward.setVisibility(View.GONE);
                    }else {
                        mHolder.tvToComplete.setVisibility(View.GONE);
                        mHolder.tvGetReward.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            mHolder.tvContent.setText(bean.getTitle());
            // Progress is split over two views, for example 2 and "/5".
            mHolder.tvSharedTimes.setText(bean.getCompletedTimes()+"");
            mHolder.tvNeedSharedTimes.setText("/" + bean.getRequiredTimes());
            // Only exact equality counts as done: 5 of 5 uses the tertiary text color, while 2 of
            // 5 uses bg_city.
            if (bean.getCompletedTimes() == bean.getRequiredTimes()) {
                mHolder.tvNeedSharedTimes.setTextColor(context.getResources().getColor(R.color.text_tertiary_color));
            }else {
                mHolder.tvNeedSharedTimes.setTextColor(context.getResources().getColor(R.color.bg_city));
            }

            // For 10 gift points this reads "+ 10" followed by the points word.
            mHolder.tvPoints.setText("+ " + bean.getGiftPoints() + "积分");

            mHolder.tvDesc.setText(bean.getSubTitle());
            String state = bean.getState();
            // Exactly one of the three controls stays visible. Unclaimed points show the reward
            // button, an undone task shows the complete button, and any other state shows the
            // applied label.
            switch (state) {
                case "CAMPAIGN_POINTS_UNRECEIVED": //任务完成，积分未领取
                    mHolder.tvToComplete.setVisibility(View.GONE);
                    mHolder.tvGetReward.setVisibility(View.VISIBLE);
                    mHolder.tvApplied.setVisibility(View.GONE);
                    break;
                case "CAMPAIGN_TASK_UNDONE": //任务未完成
                    mHolder.tvToComplete.setVisibility(View.VISIBLE);
                    mHolder.tvGetReward.setVisibility(View.GONE);
                    mHolder.tvApplied.setVisibility(View.GONE);
                    break;
                default://其他状态
                    mHolder.tvToComplete.setVisibility(View.GONE);
                    mHolder.tvGetReward.setVisibility(View.GONE);
                    mHolder.tvApplied.setVisibility(View.VISIBLE);
                    break;
            }

        }
        // Handlers are replaced on each bind and capture this row's bean.
        mHolder.tvToComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Friend-circle share tasks go to the app's home screen. Every other type,
                // including invite, goes to a mini program page chosen by openTaskPage.
                if (bean.getType().equals("SHARE_SPU_WECHAT_FRIEND_CIRCLE")) {
                    MainActivity.startHome(context);
                }else {
                    openTaskPage(bean.getType());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mHolder.tvGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the sid and gift points to the hosting page; the adapter does not
                    // change the row itself.
                    clickListener.getReward(bean.getSid(), bean.getGiftPoints());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public final void bindExchange(RecyclerView.ViewHolder holder, int position) {
        ViewHolderExchange mHolder = (ViewHolderExchange) holder;
        TaskExchangeBean bean = ((TaskExchangeBean) items.get(position));
        // Only the last entry in the list loses the exchange divider; every row before it gets the
        // colored line.
        if (items.size() == position+1) {
            mHolder.vExchangeLine.setBackground(null);
        }else {
            mHolder.vExchangeLine.setBackgroundColor(context.getResources().getColor(R.color.bg_color_new));
        }
        // COIN prizes show the amount followed by the yuan string on the file background. Coupon
        // prizes use the token background with the text cleared.
        if (bean.getPrizeType().equals("COIN")) {
            mHolder.tvTypeImg.setBackgroundResource(R.drawable.ic_message_file);
            mHolder.tvTypeImg.setText(bean.getCouponAmount()+context.getResources().getString(R.string.yuan));
        } else if(bean.getPrizeType().equals("Coupon")) {
            mHolder.tvTypeImg.setBackgroundResource(R.drawable.token);
            mHolder.tvTypeImg.setText("");
        }
        mHolder.tvPrizeName.setText(bean.getPrizeName());
        // Required points followed by the integral string, for example 200 and then that label.
        mHolder.tvPoints.setText(bean.getRequiredPoints()+context.getResources().getString(R.string.integral));
        // Any remaining stock shows the exchange button; zero or fewer shows the taken-up label
        // instead.
        if (bean.getRestPrizeCount() > 0) {
            mHolder.tvToExchange.setVisibility(View.VISIBLE);
            mHolder.tvTakeUp.setVisibility(View.GONE);
        }else {
            mHolder.tvToExchange.setVisibility(View.GONE);
            mHolder.tvTakeUp.setVisibility(View.VISIBLE);
        }
        mHolder.tvToExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Only the prize sid is handed to the listener.
                    clickListener.exchangePoints(bean.getSid());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they shift whenever entries are inserted or removed earlier in
        // the list.
        return position;
    }

    /**
     * The hosting page implements these callbacks: getReward fires from task rows and
     * exchangePoints from exchange rows.
     */
    public interface TaskListItemClickListener {
        void onItemClickListener(int pos);
        void getReward(String sId, int points);
        void exchangePoints(String sId);
    }

    public void setClickListener(TaskListItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     * Opens a WeChat mini program page. It first marks the jump in the application singleton, then
     * sends a launch request through an API created with the app's WeChat id; the request carries
     * the configured mini program user name and the given path.
     */
    public final void skipToMiniProgram(String path) {
        TaipingApplication.getInstance().setMiniProgramJumpFlag(0); // 跳转小程序 标记

        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TaipingApplication.getInstance().getMiniProgramConfig().getUserName(); // 填小程序原始id

        req.path = path;

        //可选打开 开发版 体验版和正式版
        if (TaipingApplication.getInstance().getMiniProgramConfig().isPreviewVersion()) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;
        }
        api.sendReq(req);
    }

    public final void openTaskPage(String data) {
        String path;
        // Both goods-share task types add shareType=goods to the workbench navigation path, and
        // every other type, such as invite, uses the path without it. The navToPage value is
        // percent-encoded so that its slashes stay inside that one query parameter.
        if (data.equals("SHARE_SPU_WECHAT_FRIEND") || data.equals("SHARE_SPU_INTERACTIVE")) {
            path = "pages/home/index?navToPage=pages%2Fworkbench%2Findex&shareType=goods";
        }else {
            path = "pages/home/index?navToPage=pages%2Fworkbench%2Findex";
        }
        // The user's phone from Util.getUserPhone is appended as the APPMobile parameter, giving
        // the base path plus "&APPMobile=" and the number.
        path += ("&APPMobile=" + Util.getUserPhone());
        skipToMiniProgram(path);
    }

    /**
     * Handles a home-floor response by starting either the home or the mall screen from the
     * adapter's context.
     */
    public static class HomeStoreyObserver extends ToastErrorObserver<ResponseBean<List<HomeNewBean>>> {
        public final TaskListAdapter taskListAdapter;

        public HomeStoreyObserver(TaskListAdapter adapter) {
            this.taskListAdapter = adapter;
        }

        @Override
        public void onError(Throwable e) {
            // On any error the mall screen opens before the parent handler runs.
            MainActivity.startMall(TaskListAdapter.getContext(taskListAdapter));
            super.onError(e);
        }

        @Override
        public void onNext(ResponseBean<List<HomeNewBean>> bean) {
            // Stays false when the response or its data is null, or when no DAILY_HOT_CAKES entry
            // exists, and that leads to the mall.
            boolean isHavaTopGoods = false;
            if (bean != null && bean.getData() != null) {
                Iterator<HomeNewBean> it = bean.getData().iterator();
                while (true) {
                    if (it.hasNext()) {
                        HomeNewBean homeBean = it.next();
                        // only the first DAILY_HOT_CAKES entry decides
                        if (homeBean.getStyleEnum().equals("DAILY_HOT_CAKES")) {
                            // A DAILY_HOT_CAKES entry with three detail entries opens home; one
                            // with an empty or null detail list opens the mall.
                            isHavaTopGoods = homeBean.getDetailVos() != null && homeBean.getDetailVos().size() > 0;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (isHavaTopGoods) {
                MainActivity.startHome(TaskListAdapter.getContext(this.taskListAdapter));
            } else {
                MainActivity.startMall(TaskListAdapter.getContext(this.taskListAdapter));
            }
        }
    }
}
