package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TrackUtil;
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.helper.PositionCoinPriceHelper;
import com.pribenix.taipinghuihui.helper.PositionDiscountPriceHelper;
import com.pribenix.taipinghuihui.helper.PositionLinePriceHelper;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.RatioRoundImageView;
import java.util.List;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * 价格展示
     */
    private void bindPricePosition(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        RecyclerView rvItem = viewHolder.getView(R.id.rv_item);
        RelativeLayout emptyLayout = viewHolder.getView(R.id.stroy_empty);
        ImageView empty = viewHolder.getView(R.id.empty_img);

        // The storey's data is cast without a check. It must hold StoreyImgTxtBean items for this
        // floor type.
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) storeyBean.getData();

        // A null or empty list hides the list and shows the empty layout instead.
        if (data != null && data.size() > 0) {
            rvItem.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // The list is made non-focusable in touch mode before requesting focus.
            rvItem.setFocusableInTouchMode(false);
            rvItem.requestFocus();

            // A new inner adapter is built on every bind, so its convert always closes over the
            // current data.
            BaseQuickAdapter baseQuickAdapter = new ImageTxtAdapter(R.layout.item_mall) {
                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                    super.convert(helper, item);

                    ImageView imgAdImg = helper.getView(R.id.img_ad);
                    View priceLayout = helper.getView(R.id.tv_discount);
                    View selingPriceLayout2 = helper.getView(R.id.re2_tv_hd);//金币样式2
                    View sellingPriceLayout3 = helper.getView(R.id.hr3_number_layout);//金币样式3
                    View sellingPriceLayout = helper.getView(R.id.normal_price_layout);
                    // A color is applied only when one is given. Otherwise the selling price keeps
                    // whatever color the layout or an earlier binding left on it. Color.parseColor
                    // accepts forms such as #RRGGBB and #AARRGGBB.
                    if (!TextUtils.isEmpty(item.getColor())) {
                        int parseColor =  Color.parseColor(item.getColor());
                        TextView tvNum = helper.getView(R.id.tv_sellingPrice);
                        tvNum.setTextColor(parseColor);
                    }

                    // The listener is reassigned on every convert, so a recycled row always
                    // reports the item it currently shows.
                    imgAdImg.setOnClickListener((v -> {
                        handleClickEvent(item);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }));

                    // The ratio is applied only when the layout inflates a RatioRoundImageView. A
                    // plain ImageView keeps its own sizing.
                    if (imgAdImg instanceof RatioRoundImageView) {
                        RatioRoundImageView mRatioImageView = ((RatioRoundImageView) imgAdImg);
                        mRatioImageView.setRatio(getImageRatio(item));
                    }

                    String employeePrice;
                    String employeeDiscount;
                    String employeeEconomizePrice;
                    // The shared identity "0" selects the employee price set. Every other value,
                    // including an empty default, selects the member price set. The three values
                    // are always taken from the same set.
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        employeePrice = item.getEmployeePrice();
                        employeeDiscount = item.getEmployeeDiscount();
                        employeeEconomizePrice = item.getEmployeeEconomizePrice();
                    } else {
                        employeePrice = item.getMemberPrice();
                        employeeDiscount = item.getMemberDiscount();
                        employeeEconomizePrice = item.getMemberEconomizePrice();
                    }

                    // A null style falls back to the discount helper with the discount hidden.
                    // Styles 1 to 4 each pick one price layout and helper. Any other value runs no
                    // helper and makes no price layout visible.
                    Integer imagePriceStyle = item.getImagePriceStyle();//图片价格样式
                    if (imagePriceStyle != null) {
                        // Style 1 shows the regular price crossed against the employee or member
                        // price, using refreshPrices rather than refreshPrice.
                        if (imagePriceStyle == 1) {
                            sellingPriceLayout.setVisibility(View.VISIBLE);
                            PositionLinePriceHelper.Buider.newInstance()
                                    .withRegularPrice(item.getSellingPrice())//常规价
                                    .withSellingPrice(employeePrice)
                                    .withGroupType(item.getGroupType())
                                    .withGroupStyle(item.getGroupStyle())
                                    .withGroupPrice(item.getGroupPrice())
                                    .withGroupHeaderPrice(item.getGroupHeaderPrice())
                                    .withLimitBuyingState(item.getLimitBuyingState())
                                    .withLimitBuyingPrice(item.getLimitBuyingPrice())
                                    .withNormalPriceView(helper.getView(R.id.tv_regularPrice))
                                    .withSellingPriceView(helper.getView(R.id.tv_sellingPrice))//售价
                                    .withPrePositionPriceView(helper.getView(R.id.tv_price_activity))
                                    .withPrePositionNormalView(helper.getView(R.id.tv_price_line))
                                    .withNormalPriceLayout(helper.getView(R.id.normal_price_layout))
                                    .build()
                                    .refreshPrices();
                        } else if (imagePriceStyle == 2) {
                            // Styles 2 and 3 use the same coin helper. They differ in the shown
                            // layout, the hui dian view id, and whether the activity economize
                            // price and a hui dian layout are passed.
                            selingPriceLayout2.setVisibility(View.VISIBLE);
                            PositionCoinPriceHelper.Buider.newInstance()
                                    .withShowType(imagePriceStyle)
                                    .withSellingPrice(item.getSellingPrice())//售价
                                    .withEmployeePrice(employeePrice)
                                    .withEmployeeEconomizePrice(employeeEconomizePrice)
                                    .withActivityEconomizePrice(item.getActivityEconomizePrice())
                                    .withEmployeeEarnPrice(item.getEmployeeEarnPrice())
                                    .withGroupType(item.getGroupType())
                                    .withGroupStyle(item.getGroupStyle())
                                    .withGroupPrice(item.getGroupPrice())
                                    .withGroupHeaderPrice(item.getGroupHeaderPrice())
                                    .withLimitBuyingState(item.getLimitBuyingState())
                                    .withLimitBuyingPrice(item.getLimitBuyingPrice())
                                    .withPrePositionPriceView(helper.getView(R.id.tv_price_activity))
                                    .withHuiDianView(helper.getView(R.id.re2_tv_hd))
                                    .withSellingPriceView(helper.getView(R.id.tv_sellingPrice))//售价
                                    .build()
                                    .refreshPrice();
                        } else if (imagePriceStyle == 3) {
                            // Style 3 also hands the number layout to the helper, so the helper
                            // can control it as a whole. Style 2 passes only the text view.
                            sellingPriceLayout3.setVisibility(View.VISIBLE);
                            PositionCoinPriceHelper.Buider.newInstance()
                                    .withShowType(imagePriceStyle)
                                    .withSellingPrice(item.getSellingPrice())//售价
                                    .withEmployeePrice(employeePrice)
                                    .withEmployeeEconomizePrice(employeeEconomizePrice)
                                    .withEmployeeEarnPrice(item.getEmployeeEarnPrice())
                                    .withGroupType(item.getGroupType())
                                    .withGroupStyle(item.getGroupStyle())
                                    .withGroupPrice(item.getGroupPrice())
                                    .withGroupHeaderPrice(item.getGroupHeaderPrice())
                                    .withLimitBuyingState(item.getLimitBuyingState())
                                    .withLimitBuyingPrice(item.getLimitBuyingPrice())
                                    .withPrePositionPriceView(helper.getView(R.id.tv_price_activity))
                                    .withHuiDianView(helper.getView(R.id.re3_tv_hd))
                                    .withHuiDianLayout(helper.getView(R.id.hr3_number_layout))
                                    .withSellingPriceView(helper.getView(R.id.tv_sellingPrice))//售价
                                    .build()
                                    .refreshPrice();
                        } else if (imagePriceStyle == 4) {
                            // Style 4 shows the discount view. Unlike the null-style branch, it
                            // does not hide the discount.
                            priceLayout.setVisibility(View.VISIBLE);
                            PositionDiscountPriceHelper.Buider.newInstance()
                                    .withRegularPrice(item.getSellingPrice())
                                    .withSellingPrice(employeePrice)
                                    .withDiscount(employeeDiscount)
                                    .withGroupType(item.getGroupType())
                                    .withGroupStyle(item.getGroupStyle())
                                    .withGroupPrice(item.getGroupPrice())
                                    .withGroupDiscount(item.getGroupDiscount())
                                    .withGroupHeaderPrice(item.getGroupHeaderPrice())
                                    .withGroupHeadDiscount(item.getGroupHeadDiscount())
                                    .withLimitBuyingState(item.getLimitBuyingState())
                                    .withLimitBuyingPrice(item.getLimitBuyingPrice())
                                    .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                                    .withDiscountView(helper.getView(R.id.tv_discount))//折扣
                                    .withSellingPriceView(helper.getView(R.id.tv_sellingPrice))//售价
                                    .withPrePositionPriceView(helper.getView(R.id.tv_price_activity))
                                    .build()
                                    .refreshPrices();

                        }
                    } else {
                        // The null-style branch still feeds discount values, but
                        // withHideDiscount(true) keeps the discount text from appearing.
                        PositionDiscountPriceHelper.Buider.newInstance()
                                .withRegularPrice(item.getSellingPrice())
                                .withSellingPrice(employeePrice)
                                .withDiscount(employeeDiscount)
                                .withGroupType(item.getGroupType())
                                .withGroupStyle(item.getGroupStyle())
                                .withGroupPrice(item.getGroupPrice())
                                .withGroupDiscount(item.getGroupDiscount())
                                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                                .withLimitBuyingState(item.getLimitBuyingState())
                                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                                .withHideDiscount(true)//是否屏蔽折扣展示
                                .withDiscountView(helper.getView(R.id.tv_discount))//折扣
                                .withSellingPriceView(helper.getView(R.id.tv_sellingPrice))//售价
                                .withPrePositionPriceView(helper.getView(R.id.tv_price_activity))
                                .build()
                                .refreshPrices();
                    }

                    // 等图片布局完成后，按图片实际尺寸换算角标位置
                    imgAdImg.post(() -> {
                        GlideHelper.loadFullSize(mContext, item.getLogoPath(), imgAdImg);
                        // The positions arrive as strings and are parsed here, inside the posted
                        // block, so they are read only after the row has been bound.
                        float posX = Float.valueOf(item.getPositionX());
                        float posY = Float.valueOf(item.getPositionY());

                        View adLableView = helper.getView(R.id.img_ad_lable);
                        // The label offsets come in the coordinate space of the source image (item
                        // width by height) and are scaled to the view's laid-out size. For
                        // example, posX 100 on a 400-wide image shown in an 800-px-wide view gives
                        // x = 100 / 400 * 800 = 200.
                        adLableView.setX(((posX / item.getWidth()) * imgAdImg.getWidth()));
                        // Vertical offset is scaled the same way. Both scalings divide by the
                        // item's own width and height, so they must describe the same image the
                        // offsets were measured on.
                        adLableView.setY(((posY / item.getHeight()) * imgAdImg.getHeight()));

                        // The label is made visible only after it has been moved. This way it
                        // never shows at its default position for a frame.
                        adLableView.setVisibility(View.VISIBLE);
                    });
                }
            };

            // A layout manager is created per bind because a RecyclerView takes a fresh one each
            // time a new manager is set.
            rvItem.setLayoutManager(new LinearLayoutManager(mContext));

            rvItem.setAdapter(baseQuickAdapter);
            // Data is set after the adapter is attached, so the list renders from this single
            // update.
            baseQuickAdapter.setNewData(data);
        } else {
            rvItem.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 排行榜 纵向一列
     */
    private void bindRankColumn1(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        // The spacing values are 5 by 5, shared by every rank grid.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        int item;
        if (showType == 1)
            item = R.layout.item_home_column_right;
        else item = R.layout.item_home_column;

        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(item) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                // showType 1 binds ordinary goods data with the "_right" layout. Any other
                // showType binds coin goods data and passes showType on.
                if (showType == 1) {
                    bindGoodsData(helper, item, false, 1);
                } else {
                    bindCoinGoodsData(helper, item, showType, false, 1);
                    // The hui dian tag shows when the identity is "0" or the user type is MEMBER.
                    // Both checks read the shared preferences on every row bind.
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")
                            || SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
                        helper.setVisible(R.id.tv_hd, true);
                    } else {
                        helper.setVisible(R.id.tv_hd, false);
                    }

                }

                // The adapter position is zero-based, so adding 1 gives a one-based rank. The
                // first row shows "TOP 1".
                int top = helper.getPosition() + 1;
                helper.setText(R.id.tv_top, "TOP " + top);
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);

                GlideHelper.loadThumbnail240(mContext, item.getMainImagePath(), img);
                // The activity tag image is shown only when a path exists. Otherwise it is hidden,
                // so a recycled row drops the previous item's tag.
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    ivScroll.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail240(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_scroll));
                } else {
                    ivScroll.setVisibility(View.GONE);
                }
            }
        };

        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager(layoutManager);
        // The outer holder is recycled and rebound. Adding the spacing only when no decoration
        // exists keeps the 5 px gaps from stacking on every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * 排行榜 两列
     */
    private void bindRankColumn2(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        // The layout choice depends only on showType, with 1 selecting the "_right" variant.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        int item;
        if (showType == 1)
            item = R.layout.item_home_column_two_right;
        else item = R.layout.item_home_column_two;

        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(item) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    bindGoodsData(helper, item, false,2);
                } else {
                    bindCoinGoodsData(helper, item, showType, false,2);
                }
                int top = helper.getPosition() + 1;
                helper.setText(R.id.tv_top, "TOP " + top);
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);
                GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), img);
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    ivScroll.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail558(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_scroll));
                } else {
                    ivScroll.setVisibility(View.GONE);
                }
            }
        };

        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager(layoutManager);
        // Same single-decoration rule as the one-column list, so rebinding never doubles the grid
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * 排行榜 三列
     */
    private void bindRankColumn3(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        int item;
        if (showType == 1)
            item = R.layout.item_home_column_three_right;
        else item = R.layout.item_home_column_three;

        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(item) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    bindGoodsData(helper, item, false,3);
                } else {
                    bindCoinGoodsData(helper, item, showType, false,3);
                }
                int top = helper.getPosition() + 1;
                // The rank is zero-padded to two digits. Rank 1 shows "01" and rank 12 shows "12".
                helper.setText(R.id.tv_top, String.format("%02d", top));
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);
                GlideHelper.loadThumbnail360(mContext, item.getMainImagePath(), img);

                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    ivScroll.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail360(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_scroll));
                } else {
                    ivScroll.setVisibility(View.GONE);
                }
            }
        };

        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager(layoutManager);
        // Same single-decoration rule for the three-column grid.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    /**
     * 排行榜 四列
     */
    private void bindRankColumn4(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // The four-column rank always uses one layout whatever showType is. All of its per-item
        // binding goes through uiRank4N.
        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(R.layout.item_home_column_four) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                uiRank4N(helper, item);
                int top = helper.getPosition() + 1;
                helper.setText(R.id.tv_top, String.format("%02d", top));
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);
                GlideHelper.loadThumbnail360(mContext, item.getMainImagePath(), img);
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    ivScroll.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail360(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_scroll));
                } else {
                    ivScroll.setVisibility(View.GONE);
                }
            }
        };

        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager(layoutManager);
        // Same single-decoration rule for the four-column grid.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    private void bindRankColumnN(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The N-item rank scrolls horizontally in one row. No spacing decoration is added here,
        // unlike the grid variants.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        int item;
        if (showType == 1)
            item = R.layout.item_home_column_n_right;
        else item = R.layout.item_home_column_n;

        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(item) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    bindGoodsData(helper, item, false,4);
                } else {
                    // In the horizontal list the hui dian layout is hidden before binding coin
                    // data. Bound data can still change other views afterwards.
                    helper.setVisible(R.id.hd_layout, false);
                    bindCoinGoodsData(helper, item, showType, false,4);
                }
                int top = helper.getPosition() + 1;
                helper.setText(R.id.tv_top, "TOP " + top);
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);
                GlideHelper.loadThumbnail360(mContext, item.getMainImagePath(), img);
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    ivScroll.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail360(mContext, item.getActivityTagImage(), helper.getView(R.id.iv_scroll));
                } else {
                    ivScroll.setVisibility(View.GONE);
                }
            }
        };
        RecyclerView recyclerView = holder.getView(R.id.rv_item);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }


    private void bindRatioImage3(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        bindCommTitle(viewHolder, storeyBean);
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) storeyBean.getData();
        // Tracking tags are attached before the data check, so the icon area and the three slots
        // are tagged even when nothing is bound.
        TrackUtil.trackSpmC(viewHolder.itemView, "tphh_app_store_icons", "icon区");
        ImageView icon0 = viewHolder.getView(R.id.icon0);
        ImageView icon1 = viewHolder.getView(R.id.icon1);
        ImageView icon2 = viewHolder.getView(R.id.icon2);

        // Slot ids "1_1" to "1_3" match icon0 to icon2 in order.
        TrackUtil.trackSpmD(icon0, "1_1", "每个icon的位置");
        TrackUtil.trackSpmD(icon1, "1_2", "每个icon的位置");
        TrackUtil.trackSpmD(icon2, "1_3", "每个icon的位置");

        // The three icons are bound only when at least three items exist. Items past the third are
        // ignored, and with fewer than three the icons are not bound at all.
        if (data != null && data.size() >= 3) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    bindCormerRatioImage(icon0, data.get(i));
                } else if (i == 1) {
                    bindCormerRatioImage(icon1, data.get(i));
                } else if (i == 2) {
                    bindCormerRatioImage(icon2, data.get(i));
                }
            }
        }
    }

}
