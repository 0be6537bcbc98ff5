/*
 * Adapts a list of goods to rows of item_mall_listview, with the last position given view type
 * 100002 and all others 100001; both types inflate and bind the same row. Each bound row shows the
 * image, title and the price chosen by ShoppingCartBiz, and a tap opens the goods detail page when
 * the item has a sid. goodsList and context are public fields with no constructor to set them, so
 * both must be assigned before the adapter is attached.
 */
package com.pribenix.taipinghuihui.ui.mallpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.List;

/**
 * Goods list where the last position has its own view type, 100002, which is shown with the
 * same goods row.
 */
public class GuessLikeAdapter extends RecyclerView.Adapter<GuessLikeAdapter.ViewHolder> {
    /**
     * Read by getItemCount, so it must be non-null whenever the RecyclerView asks for the item
     * count.
     */
    public List<GoodsBean> goodsList;
    public Context context;

    /**
     * Example: with 5 goods, position 4 is last; with an empty list every position counts as last.
     */
    public final boolean isLastPosition(int position) {
        return position >= getItemCount() - 1;
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLastPosition(position)) {
            return 100002;
        }
        return 100001;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The last row has its own view type but is bound as a goods row as well.
        if (holder.getItemViewType() == 100001 || holder.getItemViewType() == 100002) {
            // Position indexes goodsList directly, so the list must not change size without
            // notifying the adapter.
            GoodsBean goodsBean = goodsList.get(position);
            GlideHelper.logAndLoadListImageFallback(context, goodsBean.getMainImagePath(), holder.imageView);
            holder.tvTitle.setText(goodsBean.getTitle());
            holder.tvPrice.setText(ShoppingCartBiz.pickDisplayPrice(goodsBean.getSellingPrice(), goodsBean.getEmployeePrice()));
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // A tap on an item without a sid is only recorded by analytics.
                    if (goodsBean.sid == null) {
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    GoodsDetailNewActivity.launchWithSid(context, goodsBean.sid);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both known types produce the same goods row holder built by the single-argument
        // constructor.
        if (viewType == 100001 || viewType == 100002) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mall_listview, null));
        }
        // Returning null breaks RecyclerView's non-null contract for onCreateViewHolder. Getting
        // here with any other viewType will fail.
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout item;
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvPrice;

        //加载更多布局
        public TextView tvLoadMore;


        /**
         * Looks up the four goods views; tvLoadMore stays null with this constructor.
         */
        public ViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.rl_goods_layout);
            imageView = view.findViewById(R.id.iv_goods_layout);
            tvTitle = view.findViewById(R.id.tv_goods_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }

        //加载更多布局
        public ViewHolder(View view, int loadMore) {
            super(view);
            // Only the load-more title is looked up here, so item, imageView, tvTitle and tvPrice
            // stay null.
            tvLoadMore = view.findViewById(R.id.tv_load_more_title);
        }
    }

}
