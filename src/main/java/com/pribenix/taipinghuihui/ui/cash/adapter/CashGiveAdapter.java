/*
 * Binds a list of CouponBean entries into item_recycle_cash cards, each with a 1-based "n/total"
 * counter. onBindViewHolder takes the card look from the coupon's type, and the receiver block,
 * time labels and recycle-button state from its status. It then wires the recycle button to a
 * RecycleCashDialog whose confirm step calls retrieveCashCoupon and, on a 200 reply, posts
 * RefreshCashListEvent on the default EventBus. Each card's inner NestedScrollView reports its
 * vertical offset through scrollListener, which is read only when a scroll happens, so it may be
 * set at any time. The coupon list is stored by reference.
 */
package com.pribenix.taipinghuihui.ui.cash.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponBean;
import com.pribenix.taipinghuihui.ui.cash.entity.RecycleCashBean;
import com.pribenix.taipinghuihui.ui.cash.entity.RefreshCashListEvent;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.widget.RecycleCashDialog;

import app.net.observer.ToastErrorObserver;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 代金券适配器
 */

public class CashGiveAdapter extends RecyclerView.Adapter<CashGiveAdapter.ViewHolder> {

    /**
     * Used both to inflate item layouts and as the context of each RecycleCashDialog.
     */
    public Context context;
    /**
     * Read on every bind and by getItemCount; after the list changes, the usual RecyclerView
     * notify calls are needed for cards to redraw.
     */
    public List<CouponBean> coupons;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Views are recycled, so a field that is set only on some branches keeps its value from
        // whichever coupon last used this holder. The name, the recycle button and the
        // introduction are therefore reset on every bind.
        final CouponBean bean = coupons.get(position);
        // A 20-character name shows its first 17 characters plus "...", 20 shown in all; names of
        // 17 or fewer characters show unchanged.
        if (!TextUtils.isEmpty(bean.couponName)){
            if (bean.couponName.length() > 17){
                String substring = bean.couponName.substring(0, 17);
                holder.tvCashName.setText(substring+"...");
            }else {
                holder.tvCashName.setText(bean.couponName);
            }
        }else {
            holder.tvCashName.setText("");
        }
        // 1-based, so the third of five coupons shows "3/5".
        holder.tvNumbers.setText((position+1)+"/"+coupons.size());
        // Hyphens inside each end become dots and the two ends are joined by one hyphen. If either
        // end is null the line is GONE and gives up its space.
        if (bean.beginTime != null && bean.endTime != null){
            holder.tvUseTime.setVisibility(View.VISIBLE);
            holder.tvUseTime.setText("使用期限:"+bean.beginTime.replace("-",".")+"-"+bean.endTime.replace("-","."));
        }else {
            holder.tvUseTime.setVisibility(View.GONE);
        }
        // Type 1 shows the shop name without a price, 2 shows the price without names, and 3 uses
        // the other background with price and shop name. INVISIBLE keeps a hidden view's space so
        // the card doesn't shift. A type outside 1–3 changes none of these views, so they keep
        // what this holder's previous bind set.
        switch (bean.type) {
            case 1:
                holder.couponBg.setBackgroundResource(R.drawable.ic_consume_bg);
                holder.tvCashStoreName.setText(bean.shopName);
                holder.llPrice.setVisibility(View.INVISIBLE);
                holder.tvCashName.setVisibility(View.VISIBLE);
                holder.tvCashStoreName.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.couponBg.setBackgroundResource(R.drawable.ic_consume_bg);
                holder.tvCashStoreName.setVisibility(View.GONE);
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(bean.couponAmount);
                holder.tvCashName.setVisibility(View.INVISIBLE);
                holder.tvCashStoreName.setVisibility(View.INVISIBLE);
                break;
            case 3:
                holder.couponBg.setBackgroundResource(R.drawable.ic_hight_bg);
                holder.tvPrice.setText(bean.couponAmount);
                holder.tvCashStoreName.setText(bean.shopName);
                holder.llPrice.setVisibility(View.VISIBLE);
                holder.tvCashName.setVisibility(View.INVISIBLE);
                holder.tvCashStoreName.setVisibility(View.VISIBLE);
                break;
        }
        // The saved drawable and colours were taken in the ViewHolder constructor, before any bind
        // changed the button.
        holder.btnRecycleCash.setEnabled(true);
        holder.btnRecycleCash.setBackground(holder.recycleBg);
        holder.btnRecycleCash.setTextColor(holder.recycleTextColors);
        // Holds only the label prefix for the receive-time line; for a status outside 0–4 it stays
        // empty and the line shows bare dates.
        StringBuilder stringBuilder = new StringBuilder();
        // Status 0 hides the receiver block and shows the not-received image. Statuses 1–4 show
        // "<receiverName>已领取", the phone and statusDesc, in red for 1 and 2, blue for 3 and grey
        // for 4. Statuses 1, 3 and 4 relabel the validity line with the customer prefix, while
        // status 2 keeps the plain label set earlier.
        switch (bean.status){
            case 0:{
                holder.llLeft.setVisibility(View.INVISIBLE);
                holder.tvNoGet.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.INVISIBLE);
                stringBuilder.append("领取时间:");
                break;
            }
            case 1:{
                holder.llLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.VISIBLE);
                holder.tvName.setText(bean.receiverName+"已领取");
                holder.tvPhone.setText(bean.receiverPhone);
                holder.tvNoGet.setVisibility(View.INVISIBLE);
                holder.tvRight.setText(bean.statusDesc);
                holder.tvRight.setTextColor(Color.parseColor("#E40000"));
                // The dates are used only when both are present, as in the check above.
                if (bean.beginTime != null && bean.endTime != null){
                    holder.tvUseTime.setText("客户使用期限:"+bean.beginTime.replace("-",".")+"-"+bean.endTime.replace("-","."));
                }
                stringBuilder.append("客户领取时间:");
                break;
            }
            case 2:{
                holder.llLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.VISIBLE);
                holder.tvName.setText(bean.receiverName+"已领取");
                holder.tvPhone.setText(bean.receiverPhone);
                holder.tvNoGet.setVisibility(View.INVISIBLE);
                holder.tvRight.setText(bean.statusDesc);
                holder.tvRight.setTextColor(Color.parseColor("#E40000"));
                stringBuilder.append("客户领取时间:");
                break;
            }
            case 3:{
                holder.llLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.VISIBLE);
                holder.tvName.setText(bean.receiverName+"已领取");
                holder.tvPhone.setText(bean.receiverPhone);
                holder.tvNoGet.setVisibility(View.INVISIBLE);
                holder.tvRight.setText(bean.statusDesc);
                holder.tvRight.setTextColor(Color.parseColor("#008FF3"));
                // Recycling is disabled for status 3 and 4 only. Statuses 0–2 keep the enabled
                // look restored before this switch.
                holder.btnRecycleCash.setEnabled(false);
                holder.btnRecycleCash.setBackgroundResource(R.drawable.bg_default);
                holder.btnRecycleCash.setTextColor(Color.parseColor("#8C8C8C"));
                if (bean.beginTime != null && bean.endTime != null){
                    holder.tvUseTime.setText("客户使用期限:"+bean.beginTime.replace("-",".")+"-"+bean.endTime.replace("-","."));
                }
                stringBuilder.append("客户领取时间:");
                break;
            }
            case 4:{
                holder.llLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.VISIBLE);
                holder.tvName.setText(bean.receiverName+"已领取");
                holder.tvPhone.setText(bean.receiverPhone);
                holder.tvNoGet.setVisibility(View.INVISIBLE);
                holder.tvRight.setText(bean.statusDesc);
                holder.tvRight.setTextColor(Color.parseColor("#8C8C8C"));
                holder.btnRecycleCash.setEnabled(false);
                holder.btnRecycleCash.setBackgroundResource(R.drawable.bg_default);
                holder.btnRecycleCash.setTextColor(Color.parseColor("#8C8C8C"));
                if (bean.beginTime != null && bean.endTime != null){
                    holder.tvUseTime.setText("客户使用期限:"+bean.beginTime.replace("-",".")+"-"+bean.endTime.replace("-","."));
                }
                stringBuilder.append("客户领取时间:");
                break;
            }
        }
        // Status 0 shows the whole receive window, begin and end. Every other status shows only
        // the begin value after its prefix. Either value null hides the line.
        if (bean.receiveBeginTime != null && bean.receiveEndTime != null){
            holder.tvGetTime.setVisibility(View.VISIBLE);
            if (bean.status == 0){
                holder.tvGetTime.setText(stringBuilder.toString()+bean.receiveBeginTime.replace("-",".")+"-"+bean.receiveEndTime.replace("-","."));
            }else {
                holder.tvGetTime.setText(stringBuilder.toString()+bean.receiveBeginTime.replace("-","."));
            }
        }else {
            holder.tvGetTime.setVisibility(View.GONE);
        }
        // A new dialog is built on each tap. The listener is replaced on every bind, so the
        // captured bean is always the coupon this holder now shows.
        holder.btnRecycleCash.setOnClickListener(v -> {
            RecycleCashDialog dialog = new RecycleCashDialog(context);
            dialog.setListener(new RecycleCashDialog.ClickListenerInterface() {
                @Override
                public void doCancel() {
                    if (dialog != null){
                        dialog.dismiss();
                    }

                }

                @Override
                public void doConfirm() {
                    // Only couponCode identifies the coupon to the server. The dialog stays open
                    // until the request ends in onNext or onError.
                    String couponCode = bean.couponCode;
                    HttpUtil.getInstance().getMainApi()
                            .retrieveCashCoupon(couponCode)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<RecycleCashBean>() {

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    if (dialog != null){
                                        dialog.dismiss();
                                    }
                                 }

                                @Override
                                public void onNext(RecycleCashBean model) {
                                    if (dialog != null){
                                        dialog.dismiss();
                                    }
                                    // Any other code only shows the server message. Only 200 also
                                    // posts RefreshCashListEvent so EventBus subscribers can
                                    // reload; this adapter makes no notify call itself.
                                    if (model.code == 200){
                                        ToastShow.show(model.message);
                                        EventBus.getDefault().post( new RefreshCashListEvent());
                                    }else {
                                        ToastShow.show(model.message);
                                    }

                                }
                            });

                }

            });
            dialog.show();
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // Backslashes are first turned into '/' so that a literal "\n" in the text becomes "/n"
        // and can be split on. For "a\nb", the text becomes "a/nb", which gives "a\nb\n" with real
        // newlines and a trailing newline. An empty intro clears the text.
        if (!TextUtils.isEmpty(bean.conponIntroduction)){
            // The converted text is written back to the bean, so later binds of the same item
            // start from it; replacing again changes nothing, since no backslashes remain. An
            // existing "/n" in the text also splits.
            bean.conponIntroduction = bean.conponIntroduction.replace("\\","/");
            String[] contis = bean.conponIntroduction.split("/n");
            if (contis != null && contis.length > 0){
                StringBuilder contributionBuilder = new StringBuilder();
                for (int i = 0; i <contis.length; i++) {
                    contributionBuilder.append(contis[i]+"\n");
                }
                holder.tvContribution.setText(contributionBuilder.toString());
            }
        }else {
            holder.tvContribution.setText("");
        }
        // The cast picks NestedScrollView's overload; View has a listener type of the same shape,
        // so an uncast lambda would be ambiguous. The offset sent is the scroll view's current
        // getScrollY.
        holder.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollView != null){
                if (scrollListener != null ){
                    scrollListener.onScrollDex(scrollView.getScrollY());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no binds.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Only the most recently created holder; each onCreateViewHolder call replaces it, and binding
     * does not change it.
     */
    public ViewHolder lastHolder;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        lastHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recycle_cash, viewGroup,false));
        return lastHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCashName,tvCashStoreName,tvPrice,tvUseTime,tvGetTime,tvNumbers,tvName,tvPhone,tvRight,tvContribution;
        public RelativeLayout couponBg;
        public Button btnRecycleCash;
        /**
         * The button's layout background and text colours, captured before any bind, so
         * onBindViewHolder can restore the enabled look after a status 3 or 4 coupon greyed it.
         */
        private Drawable recycleBg;
        private ColorStateList recycleTextColors;
        public LinearLayout llPrice,llLeft;
        public ImageView tvNoGet;
        public NestedScrollView scrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCashName = itemView.findViewById(R.id.tv_cash_name);
            tvCashStoreName = itemView.findViewById(R.id.tv_cash_store_name);
            couponBg = itemView.findViewById(R.id.rl_coupon_top);
            tvUseTime = itemView.findViewById(R.id.tv_use_time);
            tvGetTime = itemView.findViewById(R.id.tv_get_time);
            btnRecycleCash = itemView.findViewById(R.id.btn_recycle_cash);
            recycleBg = btnRecycleCash.getBackground();
            recycleTextColors = btnRecycleCash.getTextColors();
            tvName = itemView.findViewById(R.id.tv_receiver_name);
            tvPhone = itemView.findViewById(R.id.tv_receiver_phone);
            tvNoGet = itemView.findViewById(R.id.tv_no_receive);
            tvRight = itemView.findViewById(R.id.tv_coupon_statusdeley);
            tvContribution = itemView.findViewById(R.id.tv_contribution);
            llLeft = itemView.findViewById(R.id.ll_left);
            tvNumbers = itemView.findViewById(R.id.tv_coupon_position);
            llPrice = itemView.findViewById(R.id.ll_price);
            tvPrice = itemView.findViewById(R.id.tv_coupon_amount);
            scrollView = itemView.findViewById(R.id.scroll_view);

        }
    }

    public CashGiveAdapter(Context context, List<CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Null until set. The scroll lambdas check it at each scroll, so a listener set after binding
     * still receives offsets.
     */
    public OnScrollListener scrollListener;
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * dex is the scrolled card's NestedScrollView getScrollY, in pixels.
     */
    public interface OnScrollListener {
        void onScrollDex(int dex);
    }
}
