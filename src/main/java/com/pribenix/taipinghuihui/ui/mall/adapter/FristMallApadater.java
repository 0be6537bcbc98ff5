/*
 * Feeds a two-column mall RecyclerView. Rows 0 and 1 show two prebuilt header views, and each
 * later product row shows a pair of goods from the shared list, with a hotzone row or title rows
 * added depending on list size. getItemCount and getItemViewType derive the row layout from
 * goods.size(), mapping a product row at position p to goods indexes 2*(p-2) and 2*(p-2)+1.
 * onCreateViewHolder turns each type into a holder, and onBindViewHolder fills it with images,
 * titles, prices and SIDs. Tapping a cell opens the goods detail screen for its SID.
 */
package com.pribenix.taipinghuihui.ui.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;

import app.util.BitmapUtils;
import app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class FristMallApadater extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list object, which is kept and
     * not copied, so edits to that list change the rows.
     */
    public List<GoodsBean> goods = new ArrayList<>();
    public Context context;
    /**
     * Ready-made views used as rows 0 and 1; onCreateViewHolder wraps them instead of inflating a
     * layout.
     */
    public View headerView1,headerView2;
    /**
     * One-shot flag: the next getItemViewType call for a position of 2 or more returns the title
     * type 4 and resets the flag to false.
     */
    public boolean showTitle;
    /**
     * goods must not be null, because getItemCount calls size() on it unchecked.
     */
    public FristMallApadater(Context context, List<GoodsBean> goods, View headerView1,View headerView2) {
        this.goods = goods;
        this.context = context;
        this.headerView1 = headerView1;
        this.headerView2 = headerView2;
    }


    @Override
    public int getItemCount() {
        // With no goods there are two headers plus one hotzone row, 3 in all.
        if(goods.size()==0){
            return 3;
        }else if(goods.size()<6){
            // Two headers, one hotzone row and ceil(n/2) product rows; for example, n = 5 gives
            // 2+1+2+1 = 6.
            return 2+1+goods.size()/2+goods.size()%2;
        }else {
            // With six or more goods there is no hotzone row, only two headers and ceil(n/2)
            // product rows; for example, n = 7 gives 3+1+2 = 6.
            return goods.size()/2+goods.size()%2+2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;   // 头1
        }else if(position == 1){
            return  1;// 头2
        }else if(showTitle){// 只返回一次标题类型，随即复位
            showTitle = false;
            return  4;// 标题
        }
        else if(goods.size() == 0){
            // With no goods, position 2 is the hotzone row.
            return 3;
        }else if(goods.size()<6){
            // The hotzone row comes right after the last product row; for example, n = 5 puts it
            // at 2+2+1 = 5, so positions 2 to 4 are product rows.
            if(position == 2+goods.size()/2+goods.size()%2){
                return 3;
            }else {
                return 2;
            }
        }
        else if(goods.get(2*(position-2)) == null){
            return 4;
        }
        else {
            return 2;//内容
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Derives the type from position rather than from the holder, and this call also clears
        // showTitle if it is set.
        int itemType = getItemViewType(position);
        // Title rows show the static mall_title layout and have nothing to bind.
        if(itemType == 4){
            return;
        }
        // Header rows 0 and 1 show their prebuilt views unchanged.
        if(position == 0){

        }else if(position == 1){

        }else {
            if(goods.size()<6){
                // Skips the hotzone row, which binds no data here.
                if(position!=2+goods.size()/2+goods.size()%2){
                    // A null first item leaves the row's views as they were.
                    if(goods.get(2*(position-2))==null){
                        return;
                    }
                    OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                    // The left cell gets goods index 2*(position-2); for example, position 3 shows
                    // goods 2 and 3.
                    BitmapUtils.getCache().loadImage(context,otherViewHolder.imge,goods.get(2*(position-2)).getMainImagePath());
                    otherViewHolder.des.setText(goods.get(2*(position-2)).getTitle());
                    // ShoppingCartBiz.bindPriceViews fills both price TextViews from the selling,
                    // employee and regular prices.
                    ShoppingCartBiz.bindPriceViews(otherViewHolder.price,otherViewHolder.price_,goods.get(2*(position-2)).getSellingPrice(),goods.get(2*(position-2)).getEmployeePrice(),goods.get(2*(position-2)).getRegularPrice());

                    // The SID is stored on the holder so that onClick can open this item's detail
                    // screen.
                    otherViewHolder.sid = goods.get(2*(position-2)).getSid();
                    // The right cell is shown only when the pair has a second item; for example,
                    // with n = 5, position 4 has index 4, 5 is not below 5, and the right cell is
                    // hidden.
                    if(2*(position-2)+1 <goods.size() ){
                        otherViewHolder.layout2.setVisibility(View.VISIBLE);
                        BitmapUtils.getCache().loadImage(context,otherViewHolder.imge2,goods.get(2*(position-2)+1).getMainImagePath());
                        otherViewHolder.des2.setText(goods.get(2*(position-2)+1).getTitle());

                        ShoppingCartBiz.bindPriceViews(otherViewHolder.price2,otherViewHolder.price_2,goods.get(2*(position-2)+1).getSellingPrice(),goods.get(2*(position-2)+1).getEmployeePrice(),goods.get(2*(position-2)+1).getRegularPrice());

                        otherViewHolder.sid2 = goods.get(2*(position-2)+1).getSid();
                    }else{
                        otherViewHolder.layout2.setVisibility(View.GONE);
                    }
                }
            }else {
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                // Matches getItemViewType, which already gives rows with a null first item type 4.
                if(goods.get(2*(position-2)) == null){
                    return;
                }
                BitmapUtils.getCache().loadImage(context,otherViewHolder.imge,goods.get(2*(position-2)).getMainImagePath());
                otherViewHolder.des.setText(goods.get(2*(position-2)).getTitle());

                ShoppingCartBiz.bindPriceViews(otherViewHolder.price,otherViewHolder.price_,goods.get(2*(position-2)).getSellingPrice(),goods.get(2*(position-2)).getEmployeePrice(),goods.get(2*(position-2)).getRegularPrice());


                otherViewHolder.sid = goods.get(2*(position-2)).getSid();
                if(2*(position-2)+1 <goods.size() ){
                    // A null second item hides the right cell and ends binding, since nothing else
                    // follows it.
                    if(goods.get((2*(position-2)+1)) == null){
                        otherViewHolder.layout2.setVisibility(View.GONE);
                        return;
                    }
                    otherViewHolder.layout2.setVisibility(View.VISIBLE);
                    BitmapUtils.getCache().loadImage(context,otherViewHolder.imge2,goods.get(2*(position-2)+1).getMainImagePath());
                    otherViewHolder.des2.setText(goods.get(2*(position-2)+1).getTitle());
                    ShoppingCartBiz.bindPriceViews(otherViewHolder.price2,otherViewHolder.price_2,goods.get(2*(position-2)+1).getSellingPrice(),goods.get(2*(position-2)+1).getEmployeePrice(),goods.get(2*(position-2)+1).getRegularPrice());

                    otherViewHolder.sid2 = goods.get(2*(position-2)+1).getSid();
                }else{
                    otherViewHolder.layout2.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 reuse the constructor's header views instead of inflating.
        if(viewType ==0){
            return new HeaderViewHolder1(headerView1);
        }else if(viewType ==1){
            return new HeaderViewHolder2(headerView2);
        }else if(viewType==3){
            return new HeaderViewHolder3(LayoutInflater.from(context).inflate(R.layout.mall_hotzone,parent,false));
        }else if(viewType==4){
            return new HeaderViewHolderTitle(LayoutInflater.from(context).inflate(R.layout.mall_title,parent,false));
        }
        else {
            // Every other type, which in practice is 2, is a two-cell product row.
            return new OtherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mallreclermer,parent,false));
        }
    }

    /**
     * Holder with no fields; the row's view is shown exactly as given.
     */
    public class HeaderViewHolder1 extends RecyclerView.ViewHolder{
        public HeaderViewHolder1(View itemView) {
            super(itemView);
        }
    }
    public class HeaderViewHolder2 extends RecyclerView.ViewHolder{
        public HeaderViewHolder2(View itemView) {
            super(itemView);
        }
    }

    public class HeaderViewHolder3 extends RecyclerView.ViewHolder{
        public HeaderViewHolder3(View itemView) {
            super(itemView);
        }
    }
    public class HeaderViewHolderTitle extends RecyclerView.ViewHolder{
        public HeaderViewHolderTitle(View itemView) {
            super(itemView);
        }
    }
/**
 * Holds both cells of a product row and their SIDs, and handles taps on either cell.
 */
public class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public LinearLayout layout;
    public ImageView imge;
    public TextView des, price, price_,price2, price_2;
    /**
     * Set in onBindViewHolder; onClick uses the SID that belongs to the tapped cell.
     */
    public String sid, sid2;

    public LinearLayout layout2;
    public ImageView imge2;
    public TextView des2;
        public OtherViewHolder(View hotzone) {
            super(hotzone);
            layout = hotzone.findViewById(R.id.re_ll1);
            imge = hotzone.findViewById(R.id.re_mage1);
            // Each image is made a square half of ScreenMetrics' screenWidth wide, so that two
            // cells fill a row.
            imge.setLayoutParams(new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth / 2, ScreenMetrics.getInstance().screenWidth / 2));
            des = hotzone.findViewById(R.id.re_mage1_tv);
            price = hotzone.findViewById(R.id.re_mage1_pricenow);
            price_ = hotzone.findViewById(R.id.re_mage1_priceold);
            layout.setOnClickListener(this);

            layout2 = hotzone.findViewById(R.id.re_ll2);
            imge2 = hotzone.findViewById(R.id.re_mage2);
            imge2.setLayoutParams(new LinearLayout.LayoutParams(ScreenMetrics.getInstance().screenWidth / 2, ScreenMetrics.getInstance().screenWidth / 2));
            des2 = hotzone.findViewById(R.id.re_mage12tv);
            price2 = hotzone.findViewById(R.id.re_mage12_pricenow);
            price_2 = hotzone.findViewById(R.id.re_mage12_priceold);
            layout2.setOnClickListener(this);
        }

        @Override
        @BeidouInstrumented
        public void onClick(View view) {
            // When neither cell has a SID, the click is only reported to BeidouAutoTrackHelper.
            if (sid == null && sid2 == null) {
                BeidouAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            Bundle b = new Bundle();
            // Compares by identity to tell the left cell from the right, then starts
            // GoodsDetailNewActivity with that cell's SID.
            if (view == layout){
                b.putString("SID",sid);
                GoodsDetailNewActivity.launchWithSid(context,sid);
            }else if (view == layout2){
                GoodsDetailNewActivity.launchWithSid(context,sid2);
                b.putString("SID",sid2);
            }
            // Every path that gets here reports the click to BeidouAutoTrackHelper.
            BeidouAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
