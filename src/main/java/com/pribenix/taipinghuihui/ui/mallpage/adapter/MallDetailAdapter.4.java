package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.GalleryTeamBuyAdapter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.RatioImageView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import app.util.TrackUtil;
import java.util.ArrayList;
import java.util.List;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    public String mChannelCode = "";

    private void bindImageData(ImageView imgIcon, final StoreyImgTxtBean bean, String size) {
        imgIcon.setOnClickListener(view -> {
            handleClickEvent(bean);
            BeidouAutoTrackHelper.trackViewOnClick(view);

        });
        // The ratio is set before the image is loaded, so the view already has its shape when the
        // bitmap arrives.
        if(imgIcon instanceof RatioImageView) {
            ((RatioImageView)imgIcon).setRatio(getImageRatio(bean));
        }
        // Each known size tag picks the matching width variant. Those loads are posted, so they
        // run once the view's queued message is handled after it is attached. Any other tag loads
        // the image at once with the default loader.
        switch (size) {
            case "w240":
                imgIcon.post(() -> GlideHelper.loadImageW240(mContext, bean.getLogoPath(), imgIcon));
                break;
            case "w360":
                imgIcon.post(() -> GlideHelper.loadImageW360(mContext, bean.getLogoPath(), imgIcon));
                break;
            case "w558":
                imgIcon.post(() -> GlideHelper.loadImageW558(mContext, bean.getLogoPath(), imgIcon));
                break;
            case "w750":
                imgIcon.post(() -> GlideHelper.loadImageW750(mContext, bean.getLogoPath(), imgIcon));
                break;
            case "w1080":
                imgIcon.post(() -> GlideHelper.loadImageW1080(mContext, bean.getLogoPath(), imgIcon));
                break;
            default:
                GlideHelper.loadImage(mContext, bean.getLogoPath(), imgIcon);
                break;
        }
    }

    private void bindImageN(final BaseViewHolder helper, List<StoreyImgTxtBean> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        BaseQuickAdapter baseQuickAdapter = new HorizontalImageAdapter() {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean item) {
                ImageView imgIcon = holder.getView(R.id.module_img);

                // Positions are reported 1-based: the item at layout position 0 is tracked as
                // "1_1".
                TrackUtil.trackSpmD(imgIcon, "1_"+(holder.getLayoutPosition() + 1), "每个icon的位置");

                bindImageData(imgIcon, item, "w240");
            }
        };

        RecyclerView rvModuleCategory = helper.getView(R.id.rv_shop_category);

        TrackUtil.trackSpmC(rvModuleCategory, "tphh_app_store_icons", "icon区");

        rvModuleCategory.setLayoutManager(layoutManager);
        rvModuleCategory.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }

    // 图标单列
    private void bindImage1(BaseViewHolder helper, final StoreyBean model) {
        RecyclerView rv = helper.getView(R.id.rv_shop_category);
        RelativeLayout moduleEmpty = helper.getView(R.id.module_empty);
        ImageView ivHead = helper.getView(R.id.img_head_moudle);

        TrackUtil.trackSpmC(rv, "tphh_app_store_icons", "icon区");

        // The floor's data is cast unchecked to image-text beans. Elements of another type would
        // only fail when they are read.
        final List<StoreyImgTxtBean> bgList = (List<StoreyImgTxtBean>) model.getData();
        if (bgList != null && bgList.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            moduleEmpty.setVisibility(View.GONE);
            rv.setFocusableInTouchMode(false);
            rv.requestFocus();

            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
            BaseQuickAdapter baseQuickAdapter = new ImageTxtAdapter(R.layout.recycler_item_img_1) {
                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                    super.convert(helper, item);
                    ImageView img = helper.getView(R.id.module_img);

                    TrackUtil.trackSpmD(img, "1_"+(helper.getLayoutPosition() + 1), "每个icon的位置");

                    bindImageData(img, item, "w1080");
                }
            };

            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(0, 5);
            // Spacing is only added for two or more rows. It is added once per RecyclerView, so a
            // reused holder does not stack gaps. A holder first bound with one row and later with
            // more rows gets the spacing at that later bind.
            if (bgList.size() >= 2) {
                int counts = rv.getItemDecorationCount();
                if (counts == 0) {
                    rv.addItemDecoration(itemDecoration);
                }
            }

            rv.setLayoutManager(layoutManager);
            rv.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setNewData(bgList);

        } else {
            rv.setVisibility(View.GONE);
            moduleEmpty.setVisibility(View.VISIBLE);
        }
    }


    // 猜你喜欢
    private void bindGuessLike(BaseViewHolder helper, final StoreyBean model) {
        final List<StoreyImgTxtBean> bgList = (List<StoreyImgTxtBean>) model.getData();
        RecyclerView rv = helper.getView(R.id.rv_shop_category);
        RelativeLayout moduleEmpty = helper.getView(R.id.module_empty);
        if (bgList != null && bgList.size() > 0) {
            rv.setVisibility(View.VISIBLE);
            moduleEmpty.setVisibility(View.GONE);
            rv.setFocusableInTouchMode(false);
            rv.requestFocus();

            final int showType = model.getShowType();
            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5, 5);
            // Two columns; the same column count is passed on as lineCount 2 to the price and
            // coupon binding.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

            int resLayout = R.layout.recycler_item_home_image;
            // Show type 1 means regular goods with the goods layout and price binding. Every other
            // value uses the image layout and the coin-goods binding.
            if (showType == 1) {
                resLayout = R.layout.recycler_item_home_goods;
            }

            BaseQuickAdapter commAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

                    if (showType == 1) {
                        bindGoodsData(helper, item, false, 2);
                    } else {
                        bindCoinGoodsData(helper, item, showType, false,2);
                    }

                    ImageView img = helper.getView(R.id.img);
                    ImageView tagImage = helper.getView(R.id.tv_tag_icon);
                    GlideHelper.loadImageW558(mContext, item.getMainImagePath(), img);
                    if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                        tagImage.setVisibility(View.VISIBLE);
                        ImageView iv = helper.getView(R.id.tv_tag_icon);
                        GlideHelper.loadImageW558(mContext, item.getActivityTagImage(), iv);
                    } else {
                        tagImage.setVisibility(View.GONE);
                    }
                }
            };

            rv.setLayoutManager(layoutManager);

            // 只添加一次间距，避免复用时重复叠加
            int counts = rv.getItemDecorationCount();
            if (counts == 0) {
                rv.addItemDecoration(itemDecoration);
            }

            rv.setAdapter(commAdapter);
            commAdapter.setNewData(bgList);
        } else {
            rv.setVisibility(View.GONE);
            moduleEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void bindGroupData(BaseViewHolder helper, final StoreyBean model) {
        final List<StoreyImgTxtBean> bgList = (List<StoreyImgTxtBean>) model.getData();
        RelativeLayout moduleEmpty = helper.getView(R.id.module_empty);
        ImageView ivHead = helper.getView(R.id.img_head_moudle);
        final ViewPager viewPager = helper.getView(R.id.view_pager);
        final LinearLayout layout = helper.getView(R.id.layout_indicator);

        int pages;
        List<StoreyImgTxtBean> newList;
        List<StoreyImgTxtBean> sourData;
        ArrayList<View> viewList = new ArrayList<>();
        sourData = bgList;
        if (sourData != null && sourData.size() > 0) {
            moduleEmpty.setVisibility(View.GONE);

            // Clearing the old dots first keeps them from piling up when this holder is bound
            // again with a different floor.
            layout.removeAllViews();
            // 每 6 个一组  自然页数
            pages = sourData.size() % 6 > 0 ? (sourData.size() / 6 + 1) : (sourData.size() / 6);
            // With 14 items the pages take index ranges 0–6, 6–12 and 12–14. Only the last page
            // can hold fewer than six.
            for (int i = 0; i < pages; i++) {
                int start = i * 6;
                newList = new ArrayList<>();

                // 非最后一组6个
                if (i < pages - 1) {
                    // A page before the last always has six items, because the page count rounds
                    // up, so start + 6 never passes the list size here.
                    newList.addAll(sourData.subList(start, start + 6));
                    // 最后一组
                } else {
                    // The last page runs to the end of the list. It holds 1 to 6 items and is
                    // never empty, since the page count is only rounded up when there is a
                    // remainder.
                    newList.addAll(sourData.subList(start, sourData.size()));
                }

                RecyclerView recyclerView = new RecyclerView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                recyclerView.setLayoutParams(params);
                GalleryTeamBuyAdapter adapter = new GalleryTeamBuyAdapter();
                // The channel code is copied to each page adapter when the page is built. If
                // mChannelCode is changed later, pages that already exist keep the old value.
                adapter.setChannelCode(mChannelCode);
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5, 5);
                // Each page is a 3-column grid, so six items fill two rows.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(newList);
                viewList.add(recyclerView);

                // Dots are only made when there is more than one page. The first page starts as
                // the selected dot, to match the ViewPager's starting position.
                if (pages != 1) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setPadding(6, 0, 6, 0);
                    if (i == 0) {
                        imageView.setImageResource(R.mipmap.index_dot_s);
                    } else {
                        imageView.setImageResource(R.mipmap.index_dot_u);
                    }
                    layout.addView(imageView);
                }
            }
        } else {
            moduleEmpty.setVisibility(View.VISIBLE);
            // When the list is empty, nothing past this point runs. The pager adapter and the dot
            // visibility keep whatever they were set to before.
            return;
        }

        // 图标多页，显示圆点
        if (pages == 1) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
        }
        PagerAdapter pagerAdapter = new GroupPagerAdapter(viewList);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the selected dot to the page the user has just shown. This relies on the
                // dot views being added in page order above.
                selectDaohang(layout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * lineCount is the number of cells per row in the caller's layout. The coupon label uses it,
     * and a value of 4 shortens the coupon text.
     */
    private void bindGoodsData(final BaseViewHolder helper, final StoreyImgTxtBean item, boolean isLimitShop, final int lineCount) {
        TextOverseasView overseasView = helper.getView(R.id.text_overseas);               //海淘标签
        overseasView.showPurchaseLabelsWithSavings(item.getTitle(),
                item.isOverseas(),
                item.isStepPriceTag(),
                "",
                "");

        String employeePrice = "";
        String employeeDiscount = "";
        // A stored identity of "0" shows employee price and discount. Any other value, including
        // the empty default when nothing is stored, shows member price and discount.
        String userName = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if(userName.equals("0")) {
            employeePrice = item.getEmployeePrice();
            employeeDiscount = item.getEmployeeDiscount();
        } else {
            employeePrice = item.getMemberPrice();
            employeeDiscount = item.getMemberDiscount();
        }
        // The selling price from the item goes in as the regular (line) price, and the employee or
        // member price chosen above is shown as the selling price.
        LinePriceHelper.Buider.newInstance()
                .withRegularPrice(item.getSellingPrice())
                .withSellingPrice(employeePrice)
                .withDiscount(employeeDiscount)
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                //团长
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                //限购
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withDiscountView(helper.getView(R.id.group_discount))
                .withSellingPriceView(helper.getView(R.id.group_selling_price))
                .withRegularPriceView(helper.getView(R.id.group_regular_price))
                .withPreRegularPriceView(helper.getView(R.id.group_pre_regular_price))
                .build()
                .refreshPrices();

        //团长 、限购、直降 组件
        GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .isLimitConponent(isLimitShop)
                .withDirectlyDropInfo(item.getPriceCutInfo())
                .withDirectlyDropState(item.isDirectlyDrop())
                .withLabelView(helper.getView(R.id.group_labels_tv)).build().refreshLabel();

        //券组件
        CouponLabel intelligentView =  helper.getView(R.id.flyco_label);
        // The coupon view is only present in some item layouts, so a null view skips all coupon
        // binding.
        if (intelligentView != null) {
            if (item.getLimitBuyInfo() != null && item.getLimitBuyInfo().getState() != null) {
                if ("Advance".equals(item.getLimitBuyInfo().getState().getDes())) {

                }
                if ("Process".equals(item.getLimitBuyInfo().getState().getDes())) {
                }
            }

            String couponText = item.getCoupContent();
            // In the narrow four-per-row cells, a non-empty coupon text is cut down to the single
            // character "券" when the item has group type 5 or a direct price cut. An empty coupon
            // text is left as it is.
            if(((item.getGroupType() != null && 5 == item.getGroupType()) || item.isDirectlyDrop())
                    && !TextUtils.isEmpty(couponText) && lineCount == 4){
                couponText = "券";
            }

            intelligentView.setText(couponText);

            intelligentView.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    return lineCount;
                }

                @Override
                public Integer groupType() {
                    return item.getGroupType();
                }

                @Override
                public String provideMakeMoney() {
                    return null;
                }

                @Override
                public String provideSaveMoney() {
                    return null;
                }

                @Override
                public String limitState() {
                    return item.getLimitBuyingState();
                }
            });
            intelligentView.updateView();
        }

        // The listener reads the item when it is tapped, not when it is bound, so it always uses
        // this binding's item.
        helper.itemView.setOnClickListener(view -> {
            String sid = "";
            // 优先使用 spuSid，为空时使用 sid
            if (TextUtils.isEmpty(item.getSpuSid())) {
                sid = item.getSid();
            } else {
                sid = item.getSpuSid();
            }

            String en_sid = sid;
            // Group type 5 opens the detail page by id alone. All other items also pass the agent
            // organisation code and name.
            if(item.getGroupType() != null && item.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, en_sid);
            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, en_sid,
                        item.getAgentOrganCode(),
                        item.getAgentOrganName());
            }
            // The order source is recorded with the same id that was used to open the detail page.
            orderSource(en_sid);

            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // 每行四个商品的网格
    private void bindGoodsColumn4(BaseViewHolder helper, final List<StoreyImgTxtBean> data, final int showType, boolean isLimitShop) {
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        // The same value is used for the horizontal and vertical spacing between cells.
        int needCount = 5;
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(needCount, needCount);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        int resLayout = R.layout.recycler_home_column4_item;

        BaseQuickAdapter baseQuickAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                // Four-per-row cells use their own binding and do not take showType or isLimitShop
                // into account.
                uiGoods4N(helper, item);

                ImageView img = helper.getView(R.id.img);
                ImageView tagImage = helper.getView(R.id.tv_tag_icon);
                GlideHelper.loadImageW360(mContext, item.getMainImagePath(), img);
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    tagImage.setVisibility(View.VISIBLE);
                    ImageView iv = helper.getView(R.id.tv_tag_icon);
                    GlideHelper.loadImageW360(mContext, item.getActivityTagImage(), iv);
                } else {
                    tagImage.setVisibility(View.GONE);
                }
            }
        };

        recyclerView.setLayoutManager(layoutManager);

        // The spacing is added only if the RecyclerView has none yet, so rebinding a reused holder
        // does not widen the gaps each time.
        int counts = recyclerView.getItemDecorationCount();
        if (counts == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }


    // 横向滑动的商品列表
    private void bindGoodsColumnN(BaseViewHolder helper, final List<StoreyImgTxtBean> data, final int showType, boolean isLimitShop) {
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        // Horizontal lists take no item decoration here. Spacing has to come from the item layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        int resLayout = R.layout.recycler_item_goods_2_n;
        // Show type 1 uses the single-goods layout and the regular price binding. Other values use
        // the alternative layout with the coin binding.
        if (showType == 1) {
            resLayout = R.layout.recycler_item_goods_1_n;
        }

        BaseQuickAdapter baseQuickAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    // The value 4 is passed as lineCount, so the coupon text is shortened in the
                    // same way as in four-per-row cells.
                    bindGoodsData(helper, item, isLimitShop, 4);
                } else {
                    bindCoinGoodsData(helper, item, showType, isLimitShop,4);
                }

                ImageView img = helper.getView(R.id.img);
                ImageView tagImage = helper.getView(R.id.tv_tag_icon);
                GlideHelper.loadImageW360(mContext, item.getMainImagePath(), img);
                if (!TextUtils.isEmpty(item.getActivityTagImage())) {
                    tagImage.setVisibility(View.VISIBLE);
                    ImageView iv = helper.getView(R.id.tv_tag_icon);
                    GlideHelper.loadImageW360(mContext, item.getActivityTagImage(), iv);
                } else {
                    tagImage.setVisibility(View.GONE);
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }

    //限时抢购
    private void bindGoodsColumnLimit(BaseViewHolder helper, final List<StoreyImgTxtBean> data, final int showType) {
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Limited-time cells always pass isLimitShop as true, whatever the floor says.
        int resLayout = R.layout.item_limit_buy_shop_2_n;
        if (showType == 1) {
            resLayout = R.layout.item_limit_buy_shop_1_n;
        }

        BaseQuickAdapter baseQuickAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    bindGoodsData(helper, item, true, 4);
                } else {
                    bindCoinGoodsData(helper, item, showType, true,4);
                }

                ImageView img = helper.getView(R.id.img);
                // Only the main image is loaded here. The activity tag image is not bound in these
                // cells.
                GlideHelper.loadImageW360(mContext, item.getMainImagePath(), img);

            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }

}
