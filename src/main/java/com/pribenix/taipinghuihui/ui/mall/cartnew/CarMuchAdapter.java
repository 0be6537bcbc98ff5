/*
 * Drives the cart screen as a list of supplier groups, each row hosting a nested GoodsAdapter over
 * that group's lines. The outer adapter, the inner adapters and the query methods all read the
 * same CartsBean objects. A toggle rewrites the beans, redraws the outer list and then reports
 * through selectionChanged. A count change is either sent to CartView at once or, in edit mode,
 * gathered in editSkuList until the caller reads it. setEdit(true) and setNewData both empty that
 * list.
 */
package com.pribenix.taipinghuihui.ui.mall.cartnew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.ui.mall.cartnew.bean.CartSelectedBean;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.mall.GoodsNumView;

import java.util.ArrayList;
import java.util.List;

import app.cart.view.CartView;
import app.util.UrlUtils;

/**
 * 购物车列表 (mall and supplier carts): one row per supplier group, each holding its cart lines.
 * The checked flag of every line lives on the line itself (CartsBean.checked, as the server sends
 * it); selection changes, count changes and sku clicks are reported to the CartView, which
 * recomputes the amount through its presenter.
 */
public class CarMuchAdapter extends BaseQuickAdapter<ShoppingCartMuchRootBean.DataBean, BaseViewHolder> {
    /**
     * Receives every callback; the field is final, so one adapter reports to one view for its
     * whole life.
     */
    public final CartView cartView;
    /** 是否在编辑模式 */
    private boolean isEdit;
    /** Lines whose count was changed in edit mode; they are sent when edit mode ends. */
    public List<ShoppingCartMuchRootBean.DataBean.CartsBean> editSkuList = new ArrayList<>();

    public CarMuchAdapter(@Nullable List<ShoppingCartMuchRootBean.DataBean> data, CartView cartView) {
        super(R.layout.item_car_much_group, data);
        this.cartView = cartView;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /** Entering edit mode drops count edits still pending; leaving it keeps them for the caller. */
    public void setEdit(boolean edit) {
        isEdit = edit;
        if (edit) {
            editSkuList.clear();
        }
    }

    public List<ShoppingCartMuchRootBean.DataBean.CartsBean> getEditSkuList() {
        return editSkuList;
    }

    /** 选中的商品行 */
    public List<ShoppingCartMuchRootBean.DataBean.CartsBean> getCheckSkuList() {
        // Goes through allLines, so a group whose carts list is null adds nothing.
        List<ShoppingCartMuchRootBean.DataBean.CartsBean> list = new ArrayList<>();
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : allLines()) {
            if (goods.checked) {
                list.add(goods);
            }
        }
        return list;
    }

    /** Cart sids of the checked lines, in cart order. */
    public List<String> checkSidString() {
        List<String> sids = new ArrayList<>();
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : getCheckSkuList()) {
            sids.add(goods.sid);
        }
        return sids;
    }

    /** The checked state of every line, as the amount and count requests take it. */
    public List<CartSelectedBean> getCheckedBeans() {
        // Builds one bean per line, checked or not: three lines with one checked give three beans,
        // one of them true.
        List<CartSelectedBean> beans = new ArrayList<>();
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : allLines()) {
            CartSelectedBean bean = new CartSelectedBean();
            bean.setShoppingCartSid(goods.sid);
            bean.setSkuSid(goods.skuSid);
            bean.checked = goods.checked;
            beans.add(bean);
        }
        return beans;
    }

    /** 全选或清空全部组的子项 */
    public void selectAll(boolean checked) {
        // Sets the flag on every line, redraws all rows so the group and line icons match, and
        // only then reports the new state.
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : allLines()) {
            goods.checked = checked;
        }
        notifyDataSetChanged();
        selectionChanged();
    }

    public void release() {
        // Empties both lists in place; no notify call follows here.
        editSkuList.clear();
        mData.clear();
    }

    @Override
    public void setNewData(@Nullable List<ShoppingCartMuchRootBean.DataBean> data) {
        // Pending count edits refer to the old lines, so they are dropped before the new groups
        // arrive. The select-all mark is then recomputed, and an empty cart shows it unchecked.
        editSkuList.clear();
        super.setNewData(data);
        cartView.setAllSelected(isAllChecked());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingCartMuchRootBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.supplierName);
        helper.getView(R.id.rl_cart_coupon).setVisibility(item.isCoupon ? View.VISIBLE : View.GONE);
        // Collects the spuSid of each line in this group, duplicates included, and hands them to
        // the view.
        helper.getView(R.id.rl_cart_coupon).setOnClickListener(v -> {
            ArrayList<String> spuSids = new ArrayList<>();
            for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : lines(item)) {
                spuSids.add(goods.spuSid);
            }
            cartView.showSelectedIds(spuSids);
        });
        ImageView groupState = helper.getView(R.id.iv_state_group);
        // The group mark is not stored: it shows checked only when the group has lines and all of
        // them are checked.
        groupState.setImageResource(isGroupChecked(item) ? R.drawable.icon_right_check : R.drawable.icon_right_uncheck);
        groupState.setOnClickListener(v -> {
            // Clicking a partly checked group checks all its lines; clicking a fully checked group
            // clears them all.
            boolean checked = !isGroupChecked(item);
            for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : lines(item)) {
                goods.checked = checked;
            }
            notifyDataSetChanged();
            selectionChanged();
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_car_goods);
        // Each bind gives the inner list a new layout manager and an adapter over the group's own
        // carts list, so toggles inside write to the same beans this adapter reads.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new GoodsAdapter(lines(item)));
    }

    public final void selectionChanged() {
        // The view gets the select-all state first, then every line's checked state from
        // getCheckedBeans.
        cartView.setAllSelected(isAllChecked());
        cartView.showSelection(getCheckedBeans());
    }

    public final boolean isAllChecked() {
        List<ShoppingCartMuchRootBean.DataBean.CartsBean> lines = allLines();
        // An empty cart never counts as all selected, so the select-all mark stays off when there
        // is nothing to pick.
        if (lines.isEmpty()) {
            return false;
        }
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : lines) {
            if (!goods.checked) {
                return false;
            }
        }
        return true;
    }

    public final boolean isGroupChecked(ShoppingCartMuchRootBean.DataBean group) {
        for (ShoppingCartMuchRootBean.DataBean.CartsBean goods : lines(group)) {
            if (!goods.checked) {
                return false;
            }
        }
        // Reached only when no line is unchecked; an empty group still gives false, as in
        // isAllChecked.
        return !lines(group).isEmpty();
    }

    public final List<ShoppingCartMuchRootBean.DataBean.CartsBean> allLines() {
        // Builds a new flat list in group order; adding to or removing from it leaves the groups
        // alone, but its elements are the same bean objects.
        List<ShoppingCartMuchRootBean.DataBean.CartsBean> list = new ArrayList<>();
        for (ShoppingCartMuchRootBean.DataBean group : mData) {
            list.addAll(lines(group));
        }
        return list;
    }

    public static List<ShoppingCartMuchRootBean.DataBean.CartsBean> lines(ShoppingCartMuchRootBean.DataBean group) {
        // A null group or null carts gives a new empty list, so callers can loop without a null
        // check; otherwise the group's own list is returned.
        return group == null || group.carts == null ? new ArrayList<>() : group.carts;
    }

    /** The lines of one group. */
    public class GoodsAdapter extends BaseQuickAdapter<ShoppingCartMuchRootBean.DataBean.CartsBean, BaseViewHolder> {

        public GoodsAdapter(List<ShoppingCartMuchRootBean.DataBean.CartsBean> data) {
            super(R.layout.item_car_much_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ShoppingCartMuchRootBean.DataBean.CartsBean goods) {
            helper.setText(R.id.tv_goods_name, goods.title);
            helper.setText(R.id.tv_select_sku, goods.fullValue);
            helper.setText(R.id.tv_goods_price, "¥" + goods.sellingPrice);
            GlideHelper.loadThumbnail360(mContext, UrlUtils.withBaseUrl(goods.imagePath), helper.getView(R.id.iv_goods_header));
            ImageView state = helper.getView(R.id.iv_state_goods);
            state.setImageResource(goods.checked ? R.drawable.icon_right_check : R.drawable.icon_right_uncheck);
            state.setOnClickListener(v -> {
                // Flips the flag on the shared bean, then redraws the outer adapter so the group
                // mark above this line is rebound too.
                goods.checked = !goods.checked;
                CarMuchAdapter.this.notifyDataSetChanged();
                selectionChanged();
            });
            helper.getView(R.id.tv_select_sku).setOnClickListener(v -> cartView.showCartItem(goods));
            GoodsNumView numView = helper.getView(R.id.ll_current_order_num);
            int min = 1;
            try {
                // Example: minCount "3" gives a minimum of 3 and "0" is raised to 1; a null or
                // non-numeric value throws NumberFormatException, which leaves the minimum at 1.
                min = Math.max(1, Integer.parseInt(goods.minCount));
            } catch (NumberFormatException ignored) {
                // no minimum given: one piece
            }
            // With limitBuying set and limitMax above 0, the limit is the ceiling: limitMax 5
            // gives 5 whatever the stock. Otherwise the stock is the ceiling but never below min,
            // so stock 0 with min 3 gives 3.
            int max = goods.limitBuying && goods.limitMax > 0 ? goods.limitMax : Math.max(min, goods.inventoryCount);
            numView.setNumRange(goods.count, max, min);
            numView.setGoodsNumClickListener(new GoodsNumView.GoodsNumClickListener() {
                @Override
                public void numDataChanged(int num) {
                    // The bean's count changes at once, so the edit list and the changed list both
                    // hold the new number.
                    goods.count = num;
                    List<ShoppingCartMuchRootBean.DataBean.CartsBean> changed = new ArrayList<>();
                    changed.add(goods);
                    if (isEdit) {
                        // contains keeps one entry per line, however often its count changes
                        // during editing.
                        if (!editSkuList.contains(goods)) {
                            editSkuList.add(goods);
                        }
                    } else {
                        // Outside edit mode, the one changed line is sent together with every
                        // line's checked state in a single call.
                        cartView.showCartsAndSelection(changed, getCheckedBeans());
                    }
                }

                @Override
                public void clickChangeNum() {
                }
            });
        }
    }
}
