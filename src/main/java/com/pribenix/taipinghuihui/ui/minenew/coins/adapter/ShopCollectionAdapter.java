/*
 * Shows collected goods plus a block of recommended goods, and lets the user tick goods when edit
 * mode is on. Items of type 0 render the recommendation block: a nested two-column list whose data
 * comes from a recommendation request each time that row binds. The nested adapter and list are
 * cached in fields. Other items render a goods row. Its tick box toggles the bean's check flag and
 * reports the new total to the listener, and tapping the row body opens the goods detail screen.
 * Check and edit flags live on the beans, so each bind reads them back after a toggle or a mode
 * change.
 */
package com.pribenix.taipinghuihui.ui.minenew.coins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsListBeanRoot;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.adapter.MaybeLikeAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.minenew.coins.bean.ShopCollectionBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.MyGridLayoutManager;

import app.net.observer.ToastErrorObserver;

import java.util.List;

public class ShopCollectionAdapter extends BaseMultiItemQuickAdapter<ShopCollectionBean>{

    /**
     * Cached by bindHeader and replaced when a different header view is bound; loadMaybeLike
     * receives them as arguments.
     */
    public MaybeLikeAdapter maybeLikeAdapter;
    /**
     * Receives the checked total after each tick toggle; may be null, in which case toggles still
     * update the beans.
     */
    public OnActionListener listener;
    public RecyclerView maybeLikeRecycler;

    /**
     * Callback to the screen; wholeChecked gets the number of checked beans across the whole data
     * list, not just the visible rows.
     */
    public interface OnActionListener{
        void wholeChecked(int count);
        void gotoMall();
    }

    public ShopCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public void addItemTypes() {
        // Type 0 is the recommendation block and type 1 a collected goods row; convert sends every
        // type other than 0 to the goods binding.
        addItemType(0, R.layout.item_shop_collection);
        addItemType(1,R.layout.item_collection_shop_layout);
    }

    /**
     * Walks every bean on each call, so the cost grows with the list; with three beans of which
     * two are checked, it returns 2.
     */
    public final int getCheckedCount(){
        int count = 0;
        for (ShopCollectionBean bean : getData()){
            if (bean.isCheck()){
                count ++;
            }
        }
        return count;
    }

    /**
     * Only flips the flags and sends no notify, so the tick areas appear or hide once the caller
     * refreshes the list.
     */
    public void setAllCanEdit(boolean isEdit){
        for (ShopCollectionBean bean : getData()){
            bean.setCanEdit(isEdit);
        }
    }

    public void setOnActionListener(OnActionListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, ShopCollectionBean item) {
        if (item.getItemType() == 0){
            //推荐商品
            bindHeader(holder);
        }else {
            //正常商品
            bindGoods(holder,item);
        }
    }

    public final void bindGoods(final BaseViewHolder holder, final ShopCollectionBean item) {
        GlideHelper.loadThumbnail360(mContext, item.getMainImagePath(), holder.getView(R.id.iv_top_pic));

        //标题
        holder.setText(R.id.tv_product_name, TextUtils.isEmpty(item.getTitle()) ? "" :item.getTitle());

        //处理商品价格
        LinePriceHelper
                .Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(item.getEmployeePrice())
                .withDiscount(item.getEmployeeDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withHideDiscount(true)
                .withDiscountView(holder.getView(R.id.tv_discount))
                .withSellingPriceView(holder.getView(R.id.tv_price))
                .withRegularPriceView(holder.getView(R.id.tv_regular_price_two))
                .withPreRegularPriceView(holder.getView(R.id.tv_pre_regular_price))
                .build().refreshPrices();


        LinearLayout llChecked = holder.getView(R.id.ll_checked);
        // The tick area is shown only in edit mode; GONE removes it from the layout so the row
        // reflows.
        llChecked.setVisibility(item.isCanEdit() ? View.VISIBLE : View.GONE);
        holder.setImageResource(R.id.iv_checked,item.isCheck() ? R.drawable.ic_shop_collection_checked : R.drawable.ic_shop_collection_unchecked);
        llChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The flag is toggled first so the rebind triggered by notifyItemChanged draws the
                // new icon, and the listener then gets a count that already includes this change.
                item.setCheck(!item.isCheck());
                notifyItemChanged(holder.getAdapterPosition());
                if (listener != null){
                    listener.wholeChecked(getCheckedCount());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so after
                // inserts or removals the row opens the bean it now shows; NO_POSITION skips the
                // launch.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ShopCollectionBean bean = getItem(position);
                    GoodsDetailNewActivity.launchWithSid(mContext,bean.getSid());
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The nested list's layout manager and decoration are set up once per header view, and the
     * nested adapter with its header is built when the bound header view changes; later binds of
     * the same view reuse them, so the decoration and header are not added again. The cached list
     * is tied to the header view bound most recently.
     */
    public final void bindHeader(BaseViewHolder holder) {
        RecyclerView recycler = holder.getConvertView().findViewById(R.id.rv_like_list);
        if (maybeLikeRecycler != recycler){
            maybeLikeRecycler = recycler;
            if (maybeLikeRecycler.getLayoutManager() == null) {
                MyGridLayoutManager layoutManager = new MyGridLayoutManager(mContext,2);
                maybeLikeRecycler.setLayoutManager(layoutManager);
                maybeLikeRecycler.addItemDecoration(new SpacesItemDecoration(10,10));
            }
            maybeLikeAdapter = null;
            maybeLikeAdapter = new MaybeLikeAdapter();
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_collection_maybe_like, null);
            maybeLikeAdapter.addHeaderView(view);
        }

        // Runs on every bind of the header row, so each rebind issues a fresh recommendation
        // request.
        loadMaybeLike(maybeLikeAdapter, maybeLikeRecycler);
    }

    // 设置推荐的商品数据
    public final void loadMaybeLike(final MaybeLikeAdapter maybeLikeAdapter, final RecyclerView maybeLikeRecycler) {
        // Uses the adapter and list passed in, which are the ones current when the request
        // started, even if bindHeader replaces the fields later.
        final ToastErrorObserver<GoodsListBeanRoot> observer = new ToastErrorObserver<GoodsListBeanRoot>() {
            @Override
            public void onNext(GoodsListBeanRoot goodsListBeanRoot) {
                // A null body is ignored; code 200 with a non-empty list installs the goods, and
                // any other code shows the server message as a toast.
                if (goodsListBeanRoot != null) {
                    if (goodsListBeanRoot.code == 200) {
                        List<GoodsBean> goodsBeans = goodsListBeanRoot.data;
                        if (goodsBeans != null && goodsBeans.size() > 0) {
                            markGoodsItems(goodsListBeanRoot);
                            maybeLikeAdapter.setNewData(goodsListBeanRoot.data);
                            // The adapter is attached only after data arrives, so a first response
                            // with an empty list leaves the nested list without an adapter.
                            maybeLikeRecycler.setAdapter(maybeLikeAdapter);
                        }
                    } else {
                        ToastShow.showToast(goodsListBeanRoot.message);
                    }
                }
            }
        };
        // Passes false to the recommendation endpoint; schedulers come from
        // RxUtils.applySchedulers, and errors go to ToastErrorObserver's own handling.
        HttpUtil.getInstance().getServiceApi().getRecommendCollection(false).compose(RxUtils.applySchedulers()).subscribe(observer);
    }

    //标记商品子项
    public final void markGoodsItems(GoodsListBeanRoot goodsListBeanRoot) {
        // Sets item type 1 on every goods bean before they are handed to the nested adapter.
        List<GoodsBean> data = goodsListBeanRoot.data;
        if(goodsListBeanRoot != null && data != null){
            for(GoodsBean bean : data){
                bean.setItemType(1);
            }
        }
    }
}
