package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;

import common.tools.android.util.DensityUtil;
import common.tools.android.util.ScreenUtil;
import j.m0.b.callback.MallPageListener;
import app.util.TextColorUtils;
import app.util.TrackUtil;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Binds each CMS storey of the mall page into its row. The sub-binders reuse the same container
 * ids, so each storey layout has to provide them.
 */
public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {
    /**
     * Must be assigned by the page before elevator tabs can be tapped.
     */
    public MallPageListener mOnItemClickListener;

    //绑定优惠券列表
    private void bindCouponColumnn(BaseViewHolder holder, StoreyBean item) {
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        RelativeLayout rl_ItemContainer = holder.getView(R.id.rl_mallPageItem_ItemContainer);
        ImageView ivEmpty = holder.getView(2131297698);
        List<MallCouponBean> datas = (List<MallCouponBean>) item.getData();
        if (datas != null && datas.size() > 0) {
            rvContainer.setVisibility(View.VISIBLE);
            rl_ItemContainer.setVisibility(View.GONE);
            rvContainer.setFocusableInTouchMode(false);
            rvContainer.requestFocus();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1, 0);
            BaseQuickAdapter<MallCouponBean, BaseViewHolder> adapter = new MallCouponAdapter(2131493757) {
                @Override
                public void convert(BaseViewHolder helper, MallCouponBean coupon) {
                    super.convert(helper, coupon);
                    helper.setText(2131297003, "¥" + coupon.getSubNum());
                    // getFullNum must be a numeric string. Double.valueOf throws on null or
                    // non-numeric text. Zero or less shows the no-threshold label.
                    if (Double.valueOf(coupon.getFullNum()) > 0.0) {
                        helper.setText(2131296996, "满" + coupon.getFullNum() + "可用");
                    } else {
                        helper.setText(2131296996, "无门槛");
                    }
                    helper.setText(2131297001, coupon.getUseExplain());
                    Resources resources = mContext.getResources();
                    // Only these four states set the label, colour and stamp image. Any other
                    // state sets none of them.
                    if ("Normal".equals(coupon.getCoupState())) {
                        helper.setText(2131296995, resources.getString(2131820732));
                        helper.setTextColor(2131296995, ContextCompat.getColor(mContext, 2131099920));
                    } else if ("SoldOut".equals(coupon.getCoupState())) {
                        helper.setText(2131296995, resources.getString(2131820734));
                        helper.setTextColor(2131296995, ContextCompat.getColor(mContext, 2131100382));
                        helper.setImageResource(2131297000, 2131231317);
                    } else if ("Expired".equals(coupon.getCoupState())) {
                        helper.setText(2131296995, resources.getString(2131820731));
                        helper.setTextColor(2131296995, ContextCompat.getColor(mContext, 2131100382));
                        helper.setImageResource(2131297000, 2131231313);
                    } else if ("Received".equals(coupon.getCoupState())) {
                        helper.setText(2131296995, resources.getString(2131820735));
                        helper.setTextColor(2131296995, ContextCompat.getColor(mContext, 2131099920));
                        helper.setImageResource(2131297000, 2131231314);
                    }
                    // The whole coupon list and this adapter are passed along so the event handler
                    // can act on the list and refresh it.
                    handleCouponEvent(helper, coupon, datas, this);
                }
            };
            rvContainer.setLayoutManager(linearLayoutManager);
            // Holders are recycled and this method runs on every bind. Adding the decoration only
            // when none exists stops the spacing from growing on each rebind.
            if (rvContainer.getItemDecorationCount() == 0) {
                rvContainer.addItemDecoration(spacesItemDecoration);
            }
            rvContainer.setAdapter(adapter);
            adapter.setNewData(datas);
        } else {
            rvContainer.setVisibility(View.GONE);
            rl_ItemContainer.setVisibility(View.VISIBLE);
            // The empty-state image and background are applied only when the storey has an
            // elevator and its data has finished loading.
            if (item.isIncludeElevator() && item.isLoaded()) {
                ivEmpty.setImageResource(2131231375);
                rl_ItemContainer.setBackgroundResource(2131230930);
            }
        }
    }

    //绑定图标2N
    private void bindData2N(BaseViewHolder holder, StoreyBean item, int num) {
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) item.getData();
        if (data == null) {
            return;
        }
        if (data.size() == 0) {
            return;
        }
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        RelativeLayout rl_ItemContainer = holder.getView(R.id.rl_mallPageItem_ItemContainer);
        RecyclerViewSlidingBar slidsNum = holder.getView(R.id.slidsNum);

        slidsNum.setBgColor(item.getColor());
        rvContainer.setVisibility(View.GONE);
        rl_ItemContainer.setVisibility(View.VISIBLE);
        rvContainer.setVisibility(View.VISIBLE);
        rl_ItemContainer.setVisibility(View.GONE);
        TrackUtil.trackSpmC(rvContainer, "tphh_app_store_icons", "icon区");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        // With two rows, more than 10 icons means more than five columns, so the sliding bar is
        // shown to hint at horizontal scrolling.
        if (data.size() > 10) {
            slidsNum.setVisibility(View.VISIBLE);
        } else {
            slidsNum.setVisibility(View.GONE);
        }

        CmsAdapter cmsAdapter = new CmsAdapter(R.layout.item_mall_cms_flash, data) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean itemData) {
                super.convert(helper, itemData);
                TextColorUtils.setAutoTextColor(item.getColor(), (TextView) helper.itemView.findViewById(R.id.tv_item_mall_cms_flash_name));
                helper.setText(R.id.tv_item_mall_cms_flash_name, itemData.getName());
                ImageView view = helper.getView(R.id.iv_item_mall_cms_flash_logo);
                // 两行排列：偶数位置在第一行，奇数位置在第二行
                String index = helper.getLayoutPosition() % 2 == 0 ? "1_" + (helper.getLayoutPosition() / 2 + 1) : "2_" + (helper.getLayoutPosition() + 1) / 2;
                TrackUtil.trackSpmD(view, index, "每个icon的位置");
                GlideHelper.loadThumbnail240(mContext, itemData.getLogoPath(), view);
                view.setOnClickListener(v -> {
                    handleClickEvent(itemData);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                // The cast only holds while ll_root is the item's root inside this grid. If it
                // throws, the exception is printed and the cell keeps its layout width.
                try {
                    LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_root);
                    GridLayoutManager.LayoutParams linearLayoutLayoutParams = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
                    // Each cell is one num-th of the screen width, so num items fit across: 1080
                    // px with num 5 gives 216 px cells. Items past that scroll sideways.
                    linearLayoutLayoutParams.width = ScreenUtil.getScreenWidth() / num;
                    linearLayout.setLayoutParams(linearLayoutLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        rvContainer.setLayoutManager(gridLayoutManager);
        rvContainer.setAdapter(cmsAdapter);

        // Posting waits until the RecyclerView has its layout manager and adapter and has been
        // laid out, so the sliding bar can measure the scroll range.
        rvContainer.post(() -> {
            slidsNum.attachToRecyclerView(rvContainer);
        });
    }

    //绑定电梯导航
    private void bindElevatorData(BaseViewHolder holder, StoreyBean item) {
        List<StoreyImgTxtBean> elevatorBeans = (List<StoreyImgTxtBean>) item.getData();
        if (elevatorBeans != null && elevatorBeans.size() > 0) {
            int selectColor = ContextCompat.getColor(mContext, 2131100032);
            int normalColor = ContextCompat.getColor(mContext, 2131100046);
            // On a dark storey background, white is used for the selected title so it stays
            // readable.
            if (TextColorUtils.isDarkColor(item.getColor())) {
                selectColor = ContextCompat.getColor(mContext, R.color.white);
                normalColor = ContextCompat.getColor(mContext, 2131100387);
            }
            MagicIndicator magicIndicator = holder.getView(2131298587);
            // Color.parseColor throws IllegalArgumentException if the storey colour is not a valid
            // colour string.
            magicIndicator.setBackgroundColor(Color.parseColor(item.getColor()));
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            // The anonymous adapter can only capture effectively final locals, so the colours
            // chosen above are copied here.
            int finalNormalColor = normalColor;
            int finalSelectColor = selectColor;
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return elevatorBeans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                    titleView.setNormalColor(finalNormalColor);
                    titleView.setSelectedColor(finalSelectColor);
                    titleView.setText(elevatorBeans.get(index).getName());
                    titleView.setTextSize(15.0F);
                    titleView.setOnClickListener(v -> {
                        // No pager drives this navigator, so a click moves the indicator by hand.
                        // An offset of 0 snaps the line onto the tapped title.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0F, 0);
                        int displayLines = elevatorBeans.get(index).getDisplayLines();
                        // mOnItemClickListener must be set before any tab is tapped, otherwise
                        // this call throws. displayLines tells the listener how far the target
                        // section extends.
                        mOnItemClickListener.onElevatorChange(index, displayLines);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setYOffset(10.0F);
                    indicator.setLineHeight(DensityUtil.dp2px(2.0F));
                    indicator.setColors(finalSelectColor);
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    //绑定电梯导航下的商品列表
    private void bindElevatorGoodsListData(BaseViewHolder holder, StoreyBean item) {
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        RelativeLayout rl_ItemContainer = holder.getView(R.id.rl_mallPageItem_ItemContainer);
        ImageView ivNoData = holder.getView(2131297897);
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) item.getData();
        if (data != null && data.size() > 0) {
            // Only the first entry's navigationSpus are shown. The other entries in data are not
            // read here.
            List<StoreyImgTxtBean> navigationSpus = data.get(0).getNavigationSpus();
            rvContainer.setVisibility(View.VISIBLE);
            rl_ItemContainer.setVisibility(View.GONE);
            rvContainer.setFocusableInTouchMode(false);
            rvContainer.requestFocus();
            int showType = item.getShowType();
            String showStyle = item.getShowStyle();
            // With no style, the method returns after the container has already been made visible,
            // and no adapter is attached.
            if (TextUtils.isEmpty(showStyle)) {
                return;
            }
            // Each pair of style codes shares one binder. Unknown codes bind nothing.
            switch (showStyle) {
                case "4A":
                case "5A":
                    // false marks these lists as not a limited-time shop.
                    bindGoodsColumn1(holder, navigationSpus, showType, false);
                    break;
                case "4B":
                case "5B":
                    bindGoodsColumn2(holder, navigationSpus, showType, false);
                    break;
                case "4D":
                case "5C":
                    bindGoodsColumn3(holder, navigationSpus, showType, false);
                    break;
                case "4F":
                case "5E":
                    // This binder always receives 1 instead of the storey's showType, so it always
                    // uses the price layout branch.
                    bindGoodsColumn4(holder, navigationSpus, 1, false);
                    break;
                case "4E":
                case "5D":
                    bindGoodsColumnN(holder, navigationSpus, showType, false);
                    break;
                case "6A":
                    bindRankColumn1(holder, navigationSpus, showType);
                    break;
                case "6B":
                    bindRankColumn2(holder, navigationSpus, showType);
                    break;
                case "6C":
                    bindRankColumn3(holder, navigationSpus, showType);
                    break;
                case "6E":
                    bindRankColumn4(holder, navigationSpus, showType);
                    break;
                case "6D":
                    bindRankColumnN(holder, navigationSpus, showType);
                    break;
                default:
                    break;
            }
        } else {
            rvContainer.setVisibility(View.GONE);
            rl_ItemContainer.setVisibility(View.VISIBLE);
        }
    }

    //绑定固定三图
    private void bindFixImage3(BaseViewHolder holder, StoreyBean item) {
        bindCommTitle(holder, item);
        TrackUtil.trackSpmC(holder.itemView, "tphh_app_store_icons", "icon区");
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) item.getData();
        ImageView ivFirst = holder.getView(2131297701);
        ImageView ivSecond = holder.getView(2131297702);
        ImageView ivThird = holder.getView(2131297703);
        // Position tags are fixed per slot, so they are set even when there is no data.
        TrackUtil.trackSpmD(ivFirst, "1_1", "每个icon的位置");
        TrackUtil.trackSpmD(ivSecond, "1_2", "每个icon的位置");
        TrackUtil.trackSpmD(ivThird, "1_3", "每个icon的位置");
        // All three images need at least three entries; extra entries are ignored. With fewer than
        // three, the images keep whatever they showed before.
        if (data != null && data.size() >= 3) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    bindCormerImage(ivFirst, data.get(i));
                } else if (i == 1) {
                    bindCormerImage(ivSecond, data.get(i));
                } else if (i == 2) {
                    bindCormerImage(ivThird, data.get(i));
                }
            }
        }
    }

    //绑定第一套样式
    private void bindGoodsColumn1(BaseViewHolder holder, List<StoreyImgTxtBean> mData, int showType, boolean isLimitShop) {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5, 5);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);

        // showType 1 selects the price layout; any other value selects the coin layout and its
        // binder.
        boolean isbgPrice = showType == 1;
        int layId =  isbgPrice ? R.layout.item_mall_goods_list1 : R.layout.item_mall_triade_goods_list1;
        BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> adapter = new CommAdapter<StoreyImgTxtBean>(layId) {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean itemData) {
                if(isbgPrice){
                    bindGoodsData(holder, itemData, isLimitShop, 1);
                }else {
                    bindCoinGoodsData(holder, itemData,showType, isLimitShop, 1);
                    // The recharge button is hidden only when user_identify is not "0" and
                    // user_type is not MEMBER. Missing preferences default to "", which counts as
                    // neither.
                    if (!SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") &&
                            !SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
                        holder.setVisible(R.id.btn_to_recharge, false);
                    } else {
                        holder.setVisible(R.id.btn_to_recharge, true);
                    }
                }
                // Image views are looked up after the binder runs, so both layout variants must
                // contain these ids.
                ImageView imageView = holder.getView(R.id.iv_item_mall_goods_root);
                ImageView activityImageView = holder.getView(R.id.iv_item_mall_goods_activity);
                GlideHelper.loadThumbnail240(mContext, itemData.getMainImagePath(), imageView);

                // The tag view is reset to GONE when there is no tag image, so recycled rows do
                // not keep an old tag.
                if (!TextUtils.isEmpty(itemData.getActivityTagImage())) {
                    activityImageView.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail240(mContext, itemData.getActivityTagImage(), (ImageView) holder.getView(R.id.iv_item_mall_goods_activity));
                } else {
                    activityImageView.setVisibility(View.GONE);
                }
            }
        };

        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);

        rvContainer.setLayoutManager(gridLayoutManager);
        if (rvContainer.getItemDecorationCount() == 0) {
            rvContainer.addItemDecoration(spacesItemDecoration);
        }
        rvContainer.setAdapter(adapter);
        adapter.setNewData(mData);

    }

    //绑定第二套样式
    private void bindGoodsColumn2(BaseViewHolder holder, List<StoreyImgTxtBean> mData,int showType, boolean isLimitShop) {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5, 5);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

        boolean isbgPrice = showType == 1;
        int layId =  isbgPrice ? R.layout.item_mall_goods_list2 : R.layout.item_mall_triade_goods_list2;

        BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> adapter = new CommAdapter<StoreyImgTxtBean>(layId) {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean itemData) {
                if(isbgPrice){
                    bindGoodsData(holder, itemData, isLimitShop, 2);
                }else {
                    bindCoinGoodsData(holder, itemData,showType, isLimitShop, 2);
                }

                ImageView imageView = holder.getView(R.id.iv_item_mall_goods_root);
                ImageView activityImageView = holder.getView(R.id.iv_item_mall_goods_activity);

                GlideHelper.loadThumbnail558(mContext, itemData.getMainImagePath(), imageView);

                if (!TextUtils.isEmpty(itemData.getActivityTagImage())) {
                    activityImageView.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail558(mContext, itemData.getActivityTagImage(), (ImageView) holder.getView(R.id.iv_item_mall_goods_activity));
                } else {
                    activityImageView.setVisibility(View.GONE);
                }
            }
        };
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        rvContainer.setLayoutManager(gridLayoutManager);
        if (rvContainer.getItemDecorationCount() == 0) {
            rvContainer.addItemDecoration(spacesItemDecoration);
        }
        rvContainer.setAdapter(adapter);
        adapter.setNewData(mData);
    }

    //绑定第三套样式
    private void bindGoodsColumn3(BaseViewHolder holder, List<StoreyImgTxtBean> mData, int showType, boolean isLimitShop) {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(5, 5);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);


        boolean isbgPrice = showType == 1;
        int layId =  isbgPrice ? R.layout.item_mall_goods_list3 : R.layout.item_mall_triade_goods_list3;

        BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> adapter = new CommAdapter<StoreyImgTxtBean>(layId) {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean itemData) {

                if(isbgPrice){
                    bindGoodsData(holder, itemData, isLimitShop, 3);
                }else {
                    bindCoinGoodsData(holder, itemData,showType, isLimitShop, 3);
                }


                ImageView imageView = holder.getView(R.id.iv_item_mall_goods_root);
                ImageView activityImageView = holder.getView(R.id.iv_item_mall_goods_activity);
                GlideHelper.loadThumbnail360(mContext, itemData.getMainImagePath(), imageView);

                if (!TextUtils.isEmpty(itemData.getActivityTagImage())) {
                    activityImageView.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail360(mContext, itemData.getActivityTagImage(), (ImageView) holder.getView(R.id.iv_item_mall_goods_activity));
                } else {
                    activityImageView.setVisibility(View.GONE);
                }
            }
        };
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        rvContainer.setLayoutManager(gridLayoutManager);
        if (rvContainer.getItemDecorationCount() == 0) {
            rvContainer.addItemDecoration(spacesItemDecoration);
        }
        rvContainer.setAdapter(adapter);
        adapter.setNewData(mData);
    }
}
