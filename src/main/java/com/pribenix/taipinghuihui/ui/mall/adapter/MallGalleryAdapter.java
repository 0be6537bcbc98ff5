/*
 * Shows mall goods in a horizontal product gallery built directly on RecyclerView.Adapter.
 * onBindViewHolder copies each GoodsBean's image, title, prices and group or limited-buy data into
 * two plain beans. ShoppingCartBiz then formats these into the holder's price, symbol, discount
 * and marker views. The holder keeps the item's sid and group flag from the last bind, and its
 * click handler reads them to open the goods detail page. The list passed to the constructor
 * replaces the default empty list and backs getItemCount.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.mall.bean.LimitGroupBean;
import com.pribenix.taipinghuihui.ui.mall.bean.PriceDiscountBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import java.util.ArrayList;
import java.util.List;

public class MallGalleryAdapter extends RecyclerView.Adapter<MallGalleryAdapter.OtherViewHolder> {
    /**
     * Replaced by the constructor argument, so the list the caller passes is the one read on every
     * bind.
     */
    public List<GoodsBean> goods = new ArrayList<GoodsBean>();

    public Context context;

    /**
     * subtitle, caption and isHuiXuan are public fields that nothing in this adapter reads.
     */
    public String subtitle;

    public String caption;

    public boolean isHuiXuan;

    public MallGalleryAdapter(Context context, List<GoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    public int getItemCount() {
        return goods.size();
    }

    public void onBindViewHolder(OtherViewHolder holder, final int position) {

        GoodsBean contentBean = goods.get(position);
        if (goods.size() != 0) {
            // Uses the 240 thumbnail size for the gallery image.
            GlideHelper.loadThumbnail240(context, contentBean.getMainImagePath(), holder.imge);
            // For overseas goods the border label is shown and the title starts with two
            // ideographic spaces and two plain spaces, keeping the first characters clear of the
            // label. Other goods get the label hidden and the title unchanged, so recycled holders
            // are reset both ways.
            if (contentBean.isOverseas()) {
                holder.borderLabel.setVisibility(View.VISIBLE);
                holder.des.setText("\u3000\u3000  " + contentBean.getTitle());
            } else {
                holder.borderLabel.setVisibility(View.GONE);
                holder.des.setText(contentBean.getTitle());
            }

            // Compares the group type as an integer; only 5 marks a group buy.
            if (Integer.valueOf(5).equals(contentBean.getGroupType())) {
                holder.isGroup = true;
            } else {
                holder.isGroup = false;
            }

            // Stored on the holder because the click handler is set once in the constructor and
            // must read the current item's sid after recycling.
            holder.sid = contentBean.getSid();


            // Gathers every price input and the four target TextViews into one bean.
            // ShoppingCartBiz.bindPriceDiscount then chooses and formats the prices shown; it must
            // run on every bind to overwrite the previous item's prices.
            PriceDiscountBean priceDiscountBean = new PriceDiscountBean();
            priceDiscountBean.setEmployeePrice(contentBean.getEmployeePrice());
            priceDiscountBean.setSellingPrice(contentBean.getSellingPrice());
            priceDiscountBean.setRegularPrice(contentBean.getRegularPrice());
            priceDiscountBean.setGroupPrice(contentBean.getGroupPrice());
            priceDiscountBean.setGroupType(contentBean.getGroupType());
            priceDiscountBean.setEmployeeDiscount(contentBean.getEmployeeDiscount());
            priceDiscountBean.setCommonDiscount(contentBean.getCommonDiscount());
            priceDiscountBean.setGroupDiscount(contentBean.getGroupDiscount());
            priceDiscountBean.setGroupHeadDiscount(contentBean.getGroupHeadDiscount());
            priceDiscountBean.setGroupHeaderPrice(contentBean.getGroupHeaderPrice());
            priceDiscountBean.setGroupStyle(contentBean.getGroupStyle());
            priceDiscountBean.setLimitBuyingState(contentBean.getLimitBuyingState());
            priceDiscountBean.setLimitBuyingPrice(contentBean.getLimitBuyingPrice());
            priceDiscountBean.setLimitBuyingDiscount(contentBean.getLimitBuyingDiscount());
            priceDiscountBean.setSalePriceTv(holder.price);
            priceDiscountBean.setRegularSymbolTv(holder.symbol);
            priceDiscountBean.setRegularPriceTv(holder.regularPrice);
            priceDiscountBean.setDiscountTv(holder.discount);
            ShoppingCartBiz.bindPriceDiscount(priceDiscountBean);

            // Only group type, group size and limit state go into the marker label, which is
            // written into mMarkerView.
            LimitGroupBean limitGroupBean = new LimitGroupBean();
            limitGroupBean.setGroupType(contentBean.getGroupType());
            limitGroupBean.setGroupNumber(contentBean.getGroupPeopleNumber());
            limitGroupBean.setLimitBuyingState(contentBean.getLimitBuyingState());
            limitGroupBean.setTextView(holder.mMarkerView);
            ShoppingCartBiz.bindLimitGroupTag(limitGroupBean);
        }
    }

    public OtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so the RecyclerView can add the row itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_adapter_mallgoodsitem, parent, false);
        return new OtherViewHolder(layout);
    }

    /**
     * Inner, not static, so onClick can reach the adapter's context.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout layout;
        public ImageView imge;
        public TextView des;
        public TextView borderLabel;
        public TextView price;
        public TextView regularPrice;
        public TextView symbol;
        public TextView mMarkerView;
        public TextView discount;
        public String sid;
        public boolean isGroup = false;

        public OtherViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            imge = itemView.findViewById(R.id.imge);
            borderLabel = itemView.findViewById(R.id.border_label);
            des = itemView.findViewById(R.id.des);
            price = itemView.findViewById(R.id.tvSellingPrice);
            regularPrice = itemView.findViewById(R.id.regular_price);
            mMarkerView = itemView.findViewById(R.id.tvGroupLimit);
            symbol = itemView.findViewById(R.id.regular_symbol);
            discount = itemView.findViewById(R.id.discount);
            // Both the item container and the image open the same detail page through this
            // holder's onClick.
            itemView.findViewById(R.id.item_view).setOnClickListener(this);
            imge.setOnClickListener(this);
        }

        @Override
        @BeidouInstrumented
        public void onClick(View v) {
            // Holders not yet bound, or goods without a sid, only track the click.
            if (sid == null) {
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Both branches open the same detail page by sid; isGroup does not change the target.
            if (isGroup) {//团购
                GoodsDetailNewActivity.launchWithSid(context, sid);
            } else {//普通商品
                GoodsDetailNewActivity.launchWithSid(context, sid);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
