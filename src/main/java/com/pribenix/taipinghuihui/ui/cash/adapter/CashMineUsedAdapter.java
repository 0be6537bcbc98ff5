/*
 * Binds the user's own coupons into item_cash_mine_used cards. Type sets the card face much as in
 * CashGiveAdapter, and status sets the state badge and whether the use and share buttons are
 * active. Tapping use opens a product detail, the mall or a voucher web page, depending on type.
 * Tapping share opens WebViewActivity on a share URL built from TaipingApi.baseUrl. Inner scroll
 * offsets go to a CashGiveAdapter.OnScrollListener, so one host listener type serves both
 * adapters.
 */
package com.pribenix.taipinghuihui.ui.cash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.cash.entity.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;

import app.network.api.TaipingApi;

import java.util.List;

public class CashMineUsedAdapter extends RecyclerView.Adapter<CashMineUsedAdapter.ViewHolder> {

    public Context context;
    public List<CouponBean> coupons;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Replaced on every creation, so it holds only the newest holder, not necessarily a
        // visible one.
        lastHolder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cash_mine_used, viewGroup, false));
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponBean bean = coupons.get(position);
        if (!TextUtils.isEmpty(bean.couponName)){
            // Names longer than 17 chars are cut to 17 plus "...". An empty name clears the
            // recycled text.
            if (bean.couponName.length() > 17){
                String substring = bean.couponName.substring(0, 17);
                holder.tvCashName.setText(substring+"...");
            }else {
                holder.tvCashName.setText(bean.couponName);
            }
        }else {
            holder.tvCashName.setText("");
        }
        // 1-based, so the second of four coupons shows "2/4".
        holder.tvNumbers.setText((position+1)+"/"+coupons.size());
        // Unlike CashGiveAdapter, type 2 only hides the store name and never sets its text. A type
        // outside 1–3 leaves the previous bind's face on the holder.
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
        // Statuses 1 and 2 enable both buttons with the blue look, and bindShareButton may then
        // turn share off again. Statuses 3 and 4 disable both, with use on bg_blue_3 and share
        // grey. Nothing resets the buttons before this switch, so a status outside 1–4 keeps the
        // previous bind's button state.
        switch (bean.status) {
            case 1: {
                holder.tvCashState.setBackgroundResource(R.drawable.ic_use_pending);
                holder.tvCashState.setText(bean.statusDesc);
                holder.btnGoUser.setEnabled(true);
                holder.btnShare.setEnabled(true);
                holder.btnGoUser.setTextColor(Color.parseColor("#ffffff"));
                holder.btnGoUser.setBackgroundResource(R.drawable.bg_blue);
                holder.btnShare.setBackgroundResource(R.drawable.bg_blue_one);
                holder.btnShare.setTextColor(Color.parseColor("#008FF3"));
                // Must run after the enabling lines above, because it overrides the share button's
                // state.
                bindShareButton(holder, bean);
                break;
            }
            case 2: {
                holder.tvCashState.setBackgroundResource(R.drawable.ic_buy_orange);
                holder.tvCashState.setText(bean.statusDesc);
                holder.btnGoUser.setEnabled(true);
                holder.btnShare.setEnabled(true);
                holder.btnGoUser.setTextColor(Color.parseColor("#ffffff"));
                holder.btnGoUser.setBackgroundResource(R.drawable.bg_blue);
                holder.btnShare.setBackgroundResource(R.drawable.bg_blue_one);
                holder.btnShare.setTextColor(Color.parseColor("#008FF3"));
                bindShareButton(holder, bean);
                break;
            }
            case 3: {
                holder.tvCashState.setBackgroundResource(R.drawable.ic_has_used);
                holder.tvCashState.setText(bean.statusDesc);
                holder.btnGoUser.setEnabled(false);
                holder.btnGoUser.setBackgroundResource(R.drawable.bg_blue_3);
                holder.btnGoUser.setTextColor(Color.parseColor("#ffffff"));
                holder.btnShare.setEnabled(false);
                holder.btnShare.setBackgroundResource(R.drawable.bg_default);
                holder.btnShare.setTextColor(Color.parseColor("#8C8C8C"));
                break;
            }
            case 4: {
                holder.tvCashState.setBackgroundResource(R.drawable.ic_has_used);
                holder.tvCashState.setText(bean.statusDesc);
                holder.btnGoUser.setEnabled(false);
                holder.btnGoUser.setBackgroundResource(R.drawable.bg_blue_3);
                holder.btnGoUser.setTextColor(Color.parseColor("#ffffff"));
                holder.btnShare.setEnabled(false);
                holder.btnShare.setBackgroundResource(R.drawable.bg_default);
                holder.btnShare.setTextColor(Color.parseColor("#8C8C8C"));
                break;
            }
        }
        // Type 3 appends the coupon's inspireSid directly to the voucher URL from
        // TaipingApplication. If that URL is empty, the tap only records the click. Types outside
        // 1–3 also only record the click.
        holder.btnGoUser.setOnClickListener(v -> {
            switch (bean.type) {
                case 1:
                    GoodsDetailNewActivity.launchWithSid(context, bean.spuSid);
                    break;
                case 2:
                    MainActivity.startMall(context);
                    break;
                case 3:
                    String voucherUrl = TaipingApplication.getInstance().getVoucherUrl();
                    if (!TextUtils.isEmpty(voucherUrl)) {
                        String voucherurl = voucherUrl + bean.inspireSid;
                        WebViewActivity.startWebView(context, voucherurl, "");
                    }
                    break;
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        holder.btnShare.setOnClickListener(v -> {
            // The type is passed as text, so type 3 becomes "3".
            shareCoupon(bean.couponCode, bean.type + "");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        // Hyphens in each end become dots; if either end is null the line is GONE.
        if (bean.beginTime != null && bean.endTime != null) {
            holder.tvUseTime.setVisibility(View.VISIBLE);
            holder.tvUseTime.setText("使用期限:" + bean.beginTime.replace("-", ".") + "-" + bean.endTime.replace("-", "."));
        } else {
            holder.tvUseTime.setVisibility(View.GONE);
        }
        // Same splitting as in CashGiveAdapter: backslashes become '/', the text is cut at each
        // "/n" and every piece gets a trailing newline. The converted text is written back to the
        // bean, so later binds reuse it unchanged.
        if (!TextUtils.isEmpty(bean.conponIntroduction)) {
            bean.conponIntroduction = bean.conponIntroduction.replace("\\", "/");
            String[] contis = bean.conponIntroduction.split("/n");
            if (contis != null && contis.length > 0) {
                StringBuilder contributionBuilder = new StringBuilder();
                for (int i = 0; i < contis.length; i++) {
                    contributionBuilder.append(contis[i] + "\n");
                }
                holder.tvContribution.setText(contributionBuilder.toString());
            }
        } else {
            holder.tvContribution.setText("");
        }
        // The cast selects NestedScrollView's listener overload. The host receives the card's
        // current vertical offset, and only while scrollListener is set.
        holder.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollView != null) {
                if (scrollListener != null) {
                    scrollListener.onScrollDex(scrollView.getScrollY());
                }
            }
        });
    }

    /**
     * Share stays active only for shareState 0 or 3. Any other value, for example 1, greys and
     * disables it. It is called only from the status 1 and 2 branches.
     */
    public final void bindShareButton(@NonNull ViewHolder holder, CouponBean bean) {
        if (bean.shareState != 0 && bean.shareState != 3){
            holder.btnShare.setEnabled(false);
            holder.btnShare.setBackgroundResource(R.drawable.bg_default);
            holder.btnShare.setTextColor(Color.parseColor("#8C8C8C"));
        }else {
            holder.btnShare.setEnabled(true);
            holder.btnShare.setBackgroundResource(R.drawable.bg_blue_one);
            holder.btnShare.setTextColor(Color.parseColor("#008FF3"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return coupons == null ? 0 : coupons.size();
    }

    public ViewHolder lastHolder;

    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView tvCashName,tvCashStoreName,tvPrice,tvUseTime,tvCashState,tvNumbers,tvContribution;
        public RelativeLayout couponBg;
        public Button btnGoUser,btnShare;
        public LinearLayout llPrice;
        public NestedScrollView scrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCashName = itemView.findViewById(R.id.tv_cash_name);
            tvCashStoreName = itemView.findViewById(R.id.tv_cash_store_name);
            couponBg = itemView.findViewById(R.id.rl_coupon_top);
            tvUseTime = itemView.findViewById(R.id.tv_use_time);
            tvCashState = itemView.findViewById(R.id.tv_cash_state);
            btnGoUser = itemView.findViewById(R.id.btn_go_use);
            btnShare = itemView.findViewById(R.id.btn_share);
            tvContribution = itemView.findViewById(R.id.tv_contribution);
            tvNumbers = itemView.findViewById(R.id.tv_coupon_position);
            llPrice = itemView.findViewById(R.id.ll_price);
            tvPrice = itemView.findViewById(R.id.tv_coupon_amount);
            scrollView = itemView.findViewById(R.id.scroll_view);

        }
    }


    public CashMineUsedAdapter(Context context, List<CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Typed as CashGiveAdapter's interface, so one host implementation can be registered with both
     * adapters.
     */
    public CashGiveAdapter.OnScrollListener scrollListener;

    public void setOnScrollListener(CashGiveAdapter.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Coupon code C1 gives baseUrl + "coupon/?app=1&couponCode=C1". The page opens under the title
     * 代金券分享, with the type text passed along.
     */
    public final void shareCoupon(String couponCode, String couponType) {
        String shareUrl = TaipingApi.baseUrl + "coupon/?app=1&" + "couponCode=" + couponCode;
        WebViewActivity.startWebViewWithType(context, shareUrl, "代金券分享", couponType);
    }

    /**
     * setOnScrollListener accepts only CashGiveAdapter.OnScrollListener, so implementing this
     * interface alone cannot register a listener here.
     */
    public interface OnScrollListener {
        void onScrollDex(int dex);
    }
}
