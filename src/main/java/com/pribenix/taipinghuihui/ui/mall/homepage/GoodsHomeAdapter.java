/*
 * Binds the homepage feed of GoodsBean rows. registerItemTypes maps types 0, 3, 4, 6, 2 and 7 to
 * layouts, and convert dispatches by type to binders for goods cards, topic headers, a horizontal
 * gallery, a showcase image and a paged collage grid. The gallery and collage rows read goodsItems
 * and collageList, which are assigned from outside. Each of those two rows is built only while its
 * galleryBound or collageBound flag is true, and the first build clears the flag. Layout params
 * are created once in the constructor and reused by every bind.
 */
package com.pribenix.taipinghuihui.ui.mall.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.base.BaseMultiItemQuickAdapter;
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.bean.mall.goodslist.GoodsBean;
import com.pribenix.taipinghuihui.bean.mall_bean.homapage.HomePageBeanRoot;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageListEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mall.goodslist.ZhuantiGoodsListActivity;
import com.pribenix.taipinghuihui.ui.mallpage.GalleryAdapter;
import com.pribenix.taipinghuihui.ui.mall.collage.adapter.SubCollageAdapter;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import com.pribenix.taipinghuihui.widget.mallhome.DaohangViewPager;

import app.util.DensityUtils;
import app.util.NavigatorUtils;
import app.util.LogUtils2;
import app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Adapter
 */
public class GoodsHomeAdapter extends BaseMultiItemQuickAdapter<GoodsBean> {


    /**
     * Source for the gallery row; bindGalleryItems sets each of these beans' item type to 5 before
     * handing the list to GalleryAdapter.
     */
    public List<GoodsBean> goodsItems;
    /**
     * Replaced with a new GalleryAdapter each time the gallery row is actually built.
     */
    public GalleryAdapter galleryAdapter;


    /**
     * Showcase image size: match-parent width, height (screenWidth*34 - padding*34)/69 with
     * integer division. For example, a 1080px screen with padding 96px gives (36720 - 3264)/69 =
     * 484px, with margins on all four sides.
     */
    public final LinearLayout.LayoutParams logoLayoutParams;
    /**
     * Shared by every collage page RecyclerView so each page fills the pager.
     */
    public final LinearLayout.LayoutParams matchParentLayoutParams;

    public List<HomePageBeanRoot.DataBean.ShowWindowBean> showWindowList = new ArrayList<>();

    /**
     * While true, the next bind of that row builds it. The bind clears the flag, so later rebinds
     * return early and leave the row's views as they are.
     */
    public boolean galleryBound = true;
    public boolean collageBound = true;
    /**
     * Collage entries, shown six per page in a three-column grid.
     */
    public List<CollageListEntity> collageList;


    /**
     * Both dp values are converted to pixels for the current density before they are used in the
     * layout params.
     */
    public GoodsHomeAdapter(Context context) {
        super(context);
        int margin = DensityUtils.dip2px(mContext, 6f);
        int padding = DensityUtils.dip2px(mContext, 32f);
        logoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (ScreenMetrics.getInstance().screenWidth * 34 - padding * 34) / 69);
        matchParentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        logoLayoutParams.setMargins(margin, margin, margin, margin);
    }

    /**
     * Type 4 gets a layout, but convert has no case for it, so such rows are inflated and left
     * unbound.
     */
    @Override
    public void registerItemTypes() {
        addItemType(0, R.layout.item_goods_home_0);
        addItemType(3, R.layout.item_goods_home_3);
        addItemType(4, R.layout.item_goods_home_4);
        addItemType(6, R.layout.item_goods_home_6);
        addItemType(2, R.layout.item_goods_home_2);
        addItemType(7, R.layout.item_goods_home_7);
    }

    @Override
    public void convert(BaseViewHolder holder, final GoodsBean item) {

        switch (item.getItemType()) {
            case 0:
                bindGoodsItem(holder, item);
                break;
            case 3:
                bindZhuantiItem(holder, item);
                break;
            case 2:
                bindGalleryItems(holder);
                break;
            case 6:
                //是否显示
                bindShowWindow(holder, item);
                break;
            case 7:
                bindCollagePager(holder);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the collage pager once. A null or empty list hides the container; otherwise each page
     * is a RecyclerView of up to six entries, with a dot indicator when there is more than one
     * page.
     */
    public final void bindCollagePager(BaseViewHolder holder) {
        if (!collageBound) {
            return;
        }
        collageBound = false;
        if (collageList == null || collageList.size() == 0) {
            holder.setVisible(R.id.collage_container, false);
            return;
        }
        holder.setVisible(R.id.collage_container, true);
        final DaohangViewPager pager_dao_hang = holder.getView(R.id.pager_dao_hang);
        final LinearLayout llGroup = holder.getView(R.id.ll_select_daohnag);
        llGroup.removeAllViews();
        holder.setOnClickListener(R.id.tv_collage_more, new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                CollageListNewActivity.launch(mContext);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //pager页
        int pagerCount;
        //如果是整数页，就有row行,否则row+1行
        int column = 6;
        // This is ceiling division: 14 entries give 14/6 + 1 = 3 pages, and 12 entries give
        // exactly 2.
        if (collageList.size() % column > 0) {
            pagerCount = collageList.size() / column + 1;
        } else {
            pagerCount = collageList.size() / column;
        }
        final ArrayList<View> listViews = new ArrayList<>(pagerCount);
        //设置选择viewPager
        for (int i = 0; i < pagerCount; i++) {
            int start = i * column;
            List<CollageListEntity> data = new ArrayList<>();
            // Every page but the last takes a full slice of six. With 14 entries, the pages hold
            // indices 0-5, 6-11 and 12-13.
            if (i < pagerCount - 1) {
                data.addAll(collageList.subList(start, start + column));
            } else {
                data.addAll(collageList.subList(start, collageList.size()));
            }
            RecyclerView collageRecyclerView = new RecyclerView(mContext);
            collageRecyclerView.setLayoutParams(matchParentLayoutParams);
            // Each page's slice is handed to the page's own collage adapter.
            SubCollageAdapter adapter = new SubCollageAdapter();
            collageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            collageRecyclerView.addItemDecoration(new SpacesItemDecoration(10,10));
            collageRecyclerView.setAdapter(adapter);
            // The slice is copied into a new ArrayList, so the page adapter holds its own list
            // rather than a subList view of collageList.
            adapter.setNewData(data);
            collageRecyclerView.setNestedScrollingEnabled(false);
            listViews.add(collageRecyclerView);

            //增加当前小圆点
            if (pagerCount != 1) {
                ImageView imageView = new ImageView(mContext);
                imageView.setPadding(6, 0, 6, 0);
                if (i == 0) {
                    imageView.setImageResource(R.mipmap.banner_select);
                } else {
                    imageView.setImageResource(R.mipmap.banner_not_select);
                }
                llGroup.addView(imageView);
            }
        }
        //如果只有一页的话，小圆点就不用设置了
        if (pagerCount == 1) {
            llGroup.setVisibility(View.GONE);
        } else {
            llGroup.setVisibility(View.VISIBLE);
        }
        pager_dao_hang.setAdapter(new ViewPagerAdapter(listViews));
        // Keeps the dot indicator in step with swipes; the scroll callbacks are left empty.
        pager_dao_hang.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //改变指示器
                selectDaohang(llGroup, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 绑定橱窗图片
     */
    public final void bindShowWindow(BaseViewHolder holder, final GoodsBean item) {
        // An empty or null logoPath hides the showcase image instead of loading it.
        LogUtils2.logDebug("橱窗图片：" + item.logoPath);
        if (TextUtils.isEmpty(item.logoPath)) {
            holder.setVisible(R.id.iv_nine, false);
        } else {
            holder.setVisible(R.id.iv_nine, true);
            holder.getView(R.id.iv_nine).setLayoutParams(logoLayoutParams);
            // Every "w220" in the path is replaced by "w1080" before loading; paths without it
            // load unchanged.
            GlideHelper.loadImage(mContext, item.logoPath.replace("w220", "w1080"), holder.getView(R.id.iv_nine));
            holder.setOnClickListener(R.id.iv_nine, new View.OnClickListener() {
                @Override
                @BeidouInstrumented
                public void onClick(View v) {
                    // Link handling is left to NavigatorUtils, which receives the type, url, title
                    // and business sid of this showcase.
                    NavigatorUtils.handleLink(mContext, item.chuchuangType, item.url, item.adTitle, item.businessSid);
                    BeidouAutoTrackHelper.trackViewOnClick (v);
                }
            });
        }
    }

    /**
     * Serves prebuilt page views. instantiateItem inserts the view at index 0 of the container and
     * returns the view itself as the page key, so isViewFromObject is an identity check, and
     * destroyItem removes the same view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        public ArrayList<View> mViewList;

        public ViewPagerAdapter(ArrayList<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewList.get(position));
        }

        @Override
        public int getCount() {
            return mViewList != null ? mViewList.size() : 0;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViewList.get(position), 0);
            return mViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Marks the dot at position as selected and all others as not selected. Every child of llGroup
     * is cast to ImageView, which holds because bindCollagePager adds only ImageViews to it.
     */
    public final void selectDaohang(LinearLayout llGroup, int position) {
        for (int i = 0; i < llGroup.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) llGroup.getChildAt(i)).setImageResource(R.mipmap.banner_select);
            } else {
                ((ImageView) llGroup.getChildAt(i)).setImageResource(R.mipmap.banner_not_select);
            }
        }
    }

    /**
     * Topic header row: it shows chuchuangTitle, and a tap opens ZhuantiGoodsListActivity with
     * that title and chuchuangSid.
     */
    public final void bindZhuantiItem(BaseViewHolder holder, final GoodsBean item) {
        holder.setText(R.id.tv_title, item.chuchuangTitle);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                ZhuantiGoodsListActivity.start(mContext, item.chuchuangTitle, item.chuchuangSid);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the horizontal gallery once. A null goodsItems hides the container; otherwise a new
     * GalleryAdapter with a horizontal LinearLayoutManager receives the list.
     */
    public final void bindGalleryItems(BaseViewHolder holder) {
        if (!galleryBound) {
            return;
        }
        galleryBound = false;
        final RecyclerView recyclerView = holder.getView(R.id.gallery_items);
        if (this.goodsItems != null) {
            holder.setVisible(R.id.gallery_container, true);
            galleryAdapter = new GalleryAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(galleryAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            // This changes the type of the shared beans themselves, so the same objects carry type
            // 5 wherever else they are referenced.
            for (GoodsBean item : this.goodsItems) {
                item.setItemType(5);
            }
            if (this.goodsItems != null) {
                galleryAdapter.setData(goodsItems);
            }

        } else {
            //隐藏
            holder.setVisible(R.id.gallery_container, false);
        }
    }

    /**
     * Binds a goods card: the main image, an optional tag icon, the title with a cross-border
     * label, the prices, the group/limit label, the coupon label and the click target.
     */
    public final void bindGoodsItem(BaseViewHolder holder, final GoodsBean item) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        GlideHelper.loadImage(mContext, item.getMainImagePath(), ivPhoto);

        // The tag icon is explicitly set to GONE when there is no tag image, so a recycled cell
        // does not keep an earlier item's tag.
        if (!TextUtils.isEmpty(item.getActivityTagImage())) {
            ivIcon.setVisibility(View.VISIBLE);
            GlideHelper.loadTagImage(mContext, item.getActivityTagImage(), holder.getView(R.id.iv_icon));
        }else {
            ivIcon.setVisibility(View.GONE);
        }

        TextOverseasView textView = holder.getView(R.id.item_commodity_name);
        //是否是海淘
        textView.showCrossBorderLabel(item.getTitle(), item.isOverseas());


        // The item's selling price is passed as the regular price and its employee price as the
        // selling price. Group, limit-buy and promotion data go to the same helper, which writes
        // to the four price views.
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(item.getEmployeePrice())
                .withDiscount(item.getEmployeeDiscount())
                //拼团
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                //限买
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                //促销赠送
                .withYouhuiBean(item.getPromotion())
                .withDiscountView(holder.getView(R.id.tv_discount_account))
                .withSellingPriceView(holder.getView(R.id.tv_quote))
                .withRegularPriceView(holder.getView(R.id.pre_quote))
                .withPreRegularPriceView(holder.getView(R.id.pre_borde_quote))
                .build()
                .refreshPrices();


        // The label helper decides from group type, group size and limit-buy data what
        // tv_group_limit_label shows.
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLabelView(holder.getView(R.id.tv_group_limit_label))
                .build()
                .refreshLabel();



        //优惠券显示
        CouponLabel couponLabel = holder.getView(R.id.couponLabel);
        // The coupon label is filled only when the layout contains one. Its listener reports this
        // item's group type and limit state, no save or make money, and a count of 1.
        if (couponLabel != null) {
            couponLabel.setText(item.getCoupContent());
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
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

                @Override
                public int provideCount() {
                    return 1;
                }
            });
            couponLabel.updateView();
        }

        holder.setOnClickListener(R.id.itemBottom, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null sid opens nothing, but the click is still tracked below.
                if (item.sid != null) {
                    if (item.getGroupType() != null && item.getGroupType() == 5) {
                        GoodsDetailNewActivity.launchWithSid(mContext, item.sid);
                    } else {
                        GoodsDetailNewActivity.launchWithSid(mContext, item.sid);
                    }
                }
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }



}
