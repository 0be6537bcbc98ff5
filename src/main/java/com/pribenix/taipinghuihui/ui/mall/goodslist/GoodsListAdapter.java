/*
 * Binds goods rows for a multi-type RecyclerView list. Types 0 and 1 draw a single product card,
 * and type 2 draws a horizontal strip of gallery goods. For each card, bindGoodsItem loads the
 * images, feeds price and group/limit data into LinePriceHelper and GroupLimitLabelHelper, and
 * fills an optional coupon label. It also installs a click handler that opens the goods detail
 * screen, posts clickEvent as a sticky EventBus event when it is set, and records the click.
 * layoutMode is set only through the two-argument constructor and changes which detail launcher is
 * used and whether the personal-page tag is shown; galleryItems is shared state read on each
 * type-2 bind.
 */
package com.pribenix.taipinghuihui.ui.mall.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.GalleryAdapter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;

import app.model.GoodsClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：商品列表
 */

public class GoodsListAdapter extends BaseMultiItemQuickAdapter<GoodsBean> {
    /**
     * Stays 0 unless the two-argument constructor is used; only the value 1 changes behaviour
     * here, through the personal tag and the detail-launch overloads.
     */
    public int layoutMode = 0;
    /**
     * Optional; when non-null, this one instance is retitled with the clicked item's sid and
     * posted sticky on every card click, so each click overwrites the previous title.
     */
    public GoodsClickEvent clickEvent;
    /**
     * Source for the type-2 row; null hides the strip container, and its items are retyped to 5
     * each time that row binds.
     */
    public List<GoodsBean> galleryItems;

    public GoodsListAdapter(Context context, int layoutType) {
        super(context);
        layoutMode = layoutType;
    }

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public void registerItemTypes() {
        // A GoodsBean's getItemType() must be one of these ids to find a layout; the type-2 layout
        // must contain R.id.list and R.id.tryworthy_goods_container, which bindGalleryItem reads.
        addItemType(1, R.layout.home_tab_yhtd_commodity);
        addItemType(0, R.layout.mall_goodslist_item);
        addItemType(2, R.layout.mall_recent_look_item);
        addItemType(8, R.layout.dm_book_item_card_gallery);

    }

    @Override
    public void convert(BaseViewHolder holder, GoodsBean bean) {
        // Types 0 and 1 share one binder and differ only in the layout inflated for them; any
        // other type gets no binding here.
        switch (bean.getItemType()) {
            case 0:
                bindGoodsItem(holder, bean);
                break;
            case 1:
                bindGoodsItem(holder, bean);
                break;
            case 2:
                bindGalleryItem(holder);
                break;
        }

    }



    /**
     * Each visibility below is set in both branches, so a recycled holder does not keep the
     * previous item's tag image, commission label or personal tag.
     */
    public final void bindGoodsItem(BaseViewHolder holder, final GoodsBean item) {
        ImageView rightImageView = holder.getView(R.id.imv_right);
        final ImageView markImage = holder.getView(R.id.imv_mark);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        GlideHelper.loadGoodsImage(context, item.getMainImagePath(), holder.getView(R.id.imv_right));
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            markImage.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(context, item.getActivityTagImage(), holder.getView(R.id.imv_mark));
        } else {
            markImage.setVisibility(View.GONE);
        }
        TextOverseasView textOverseasView = holder.getView(R.id.stv_titile);
        textOverseasView.showPurchaseLabels(item.getTitle(),item.isOverseas(),item.getPurchaseType(),item.getTrackerOrgName());
        // The commission label shows only when the string parses to a number above zero: "3.5"
        // shows "最高得3.5惠点", while "0" or an empty string hides it. The text itself is set in every
        // case.
        if (TextUtils.isEmpty(item.getMaxCommissionPrice())) {
            holder.setVisible(R.id.tv_buy_back, false);
        } else {
            if (Double.valueOf(item.getMaxCommissionPrice()) > 0) {
                holder.setVisible(R.id.tv_buy_back, true);
            } else {
                holder.setVisible(R.id.tv_buy_back, false);
            }
        }

        holder.setText(R.id.tv_buy_back, "最高得" + item.getMaxCommissionPrice() + "惠点");
        // Field names cross here: the helper's regular price receives the item's selling price,
        // and its selling price receives the employee price. A new helper is built on every bind
        // with the four price views, and refreshPrices then writes them.
        LinePriceHelper linePriceHelper = LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(item.getEmployeePrice())
                .withDiscount(item.getEmployeeDiscount())
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withDiscountView(holder.getView(R.id.tv_discount))
                .withSellingPriceView(holder.getView(R.id.tv_column_selling_price))
                .withRegularPriceView(holder.getView(R.id.tv_regular_price))
                .withPreRegularPriceView(holder.getView(R.id.tv_pre_regular_price)).build();

        linePriceHelper.refreshPrices();
        // The group-buy headcount or limit-buy label is built from the same group and limit fields
        // and refreshed in one chain.
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(holder.getView(R.id.tv_group_peoples))
                .build().refreshLabel();

        CouponLabel label = holder.getView(R.id.tv_coupon);
        // The coupon view can be absent from the inflated layout, hence the null check. The
        // listener is set before updateView; it reports a count of 1 and no save-money or
        // make-money text.
        if (label != null) {
            label.setText(item.getCoupContent());
            label.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    return 1;
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public String provideMakeMoney() {
                    return null;
                }
            });
            label.updateView();
        }
        // INVISIBLE rather than GONE keeps the tag's space in the card, and bringToFront draws it
        // above its sibling views.
        if (layoutMode == 1) {
            ImageView tagPersonalImage = holder.getView(R.id.tag_personal_image);
            if (item.isAddPersonalPage()) {
                tagPersonalImage.setVisibility(View.VISIBLE);
                tagPersonalImage.bringToFront();
            } else {
                tagPersonalImage.setVisibility(View.INVISIBLE);
            }
        }
        holder.setOnClickListener(R.id.root_view, v -> {
            // Without a sid there is no detail to open, so only the click is tracked.
            if (item.sid == null) {
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The null check comes before unboxing. Group type 5 uses the sid and type launchers,
            // while every other group type also passes the purchase type; layoutMode 1 selects the
            // overloads that additionally receive the layout mode.
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                if (layoutMode == 1) {
                    GoodsDetailNewActivity.launchWithType(context, item.sid, layoutMode);
                } else {
                    GoodsDetailNewActivity.launchWithSid(context, item.sid);
                }
            } else {
                if (layoutMode == 1) {
                    GoodsDetailNewActivity.launchWithPurchaseType(context, item.sid, item.getPurchaseType(), layoutMode);
                } else {
                    GoodsDetailNewActivity.launchWithPurchaseType(context, item.sid, item.getPurchaseType());
                }
            }
            // Being sticky, the event is still delivered to a subscriber that registers after the
            // post, such as one created by the launch above.
            if (clickEvent != null) {
                clickEvent.setTitle(item.sid);
                EventBus.getDefault().postSticky(clickEvent);
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Builds a fresh GalleryAdapter and horizontal LinearLayoutManager on every bind, so rebinding
     * replaces the strip's contents rather than adding to them. Nested scrolling is disabled so
     * the inner list's scrolls are not dispatched to the outer list.
     */
    public final void bindGalleryItem(BaseViewHolder holder) {
        RecyclerView list = holder.getView(R.id.list);
        if (galleryItems != null) {
            holder.setVisible(R.id.tryworthy_goods_container, true);
            BaseQuickAdapter<GoodsBean> adapter = new GalleryAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            list.setAdapter(adapter);
            list.setNestedScrollingEnabled(false);
            // Items are retyped to 5 before GalleryAdapter receives them; this changes the shared
            // galleryItems beans themselves.
            for (GoodsBean item : galleryItems) {
                item.setItemType(5);
            }
            if (galleryItems != null) {
                adapter.addData(galleryItems);
            }
        } else {
            holder.setVisible(R.id.tryworthy_goods_container, false);
        }
    }
}
