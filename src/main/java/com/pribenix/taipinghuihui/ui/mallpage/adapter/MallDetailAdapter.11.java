package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import app.common.util.display.DensityUtil2;
import j.m0.b.callback.MallPageListener;
import app.util.TrackUtil;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * Binds one storey according to its view type.
     */
    @Override
    public void convert(BaseViewHolder helper, StoreyBean item) {
        // Spacing is applied before the background and view type binding, for every storey type
        // including the ones that bind nothing else.
        setStoreySpace(helper, item);
        if (!TextUtils.isEmpty(item.getColor())) {
            // The first storey never gets the configured color and has its background cleared
            // instead, even when a color is set. Other storeys keep their old background when the
            // color is empty.
            if (helper.getLayoutPosition() == 0) {
                helper.itemView.setBackground(null);
            } else {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // a malformed storey color fails the whole bind.
                helper.itemView.setBackgroundColor(Color.parseColor(item.getColor()));
            }
        }
        switch (helper.getItemViewType()) {
            case 12:
                bindCommTitle(helper, item);
                bindBanner1Data(helper, item);
                break;
            case 13:
                bindCommTitle(helper, item);
                bindBanner2Data(helper, item);
                break;
            case 14:
                bindCommTitle(helper, item);
                bindBanner4Data(helper, item);
                break;
            case 82:
                bindGuessLike(helper, item);
                break;
            case 83:
                bindLimitData(helper, item);
                break;
            case 81:
                bindCommTitle(helper, item);
                bindGroupData(helper, item);
                break;
            case 27: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_3), "1_3","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_4), "1_4","每个icon的位置");
                // Tracking tags are set on all four icons whatever the data holds, but images are
                // only bound when exactly four entries arrive. Any other count leaves the recycled
                // views with their previous content.
                if (images != null && images.size() == 4) {
                    bindCormerRatioImage4N(helper.getView(R.id.img_1), images.get(0));
                    bindCormerRatioImage4N(helper.getView(R.id.img_2), images.get(1));
                    bindCormerRatioImage4N(helper.getView(R.id.img_3), images.get(2));
                    bindCormerRatioImage4N(helper.getView(R.id.img_4), images.get(3));
                }
                break;
            }
            case 23: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_3), "1_3","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_4), "1_4","每个icon的位置");
                // Same four-entry rule as the ratio icon storey, bound with bindCormerRatioImage
                // instead of bindCormerRatioImage4N.
                if (images != null && images.size() == 4) {
                    bindCormerRatioImage(helper.getView(R.id.img_1), images.get(0));
                    bindCormerRatioImage(helper.getView(R.id.img_2), images.get(1));
                    bindCormerRatioImage(helper.getView(R.id.img_3), images.get(2));
                    bindCormerRatioImage(helper.getView(R.id.img_4), images.get(3));
                }
                break;
            }
            case 25:
            case 26:
                bindFixImage3(helper, item);
                break;
            case 24:
                bindRatioImage3(helper, item);
                break;
            case 21:
                bindCommTitle(helper, item);
                bindImage1(helper, item);
                break;
            case 22: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                // Binds only when exactly two images arrive. Both use the "w558" size argument.
                if (images != null && images.size() == 2) {
                    bindImageData(helper.getView(R.id.img_1), images.get(0), "w558");
                    bindImageData(helper.getView(R.id.img_2), images.get(1), "w558");
                }
                break;
            }
            case 20: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                RelativeLayout recommendNomal = helper.getView(R.id.layout_recommend_nomal);
                ImageView layoutNodata = helper.getView(R.id.layout_nodata);
                List<StoreyImgTxtBean> imgLists = (List<StoreyImgTxtBean>) item.getData();
                // An empty or null list hides the list and shows the fallback layout. layoutNodata
                // is looked up but its visibility is never changed here.
                if (imgLists != null && imgLists.size() > 0) {
                    // The list is made non focusable in touch mode and then given focus before it
                    // becomes visible.
                    recyclerView.setFocusableInTouchMode(false);
                    recyclerView.requestFocus();
                    recyclerView.setVisibility(View.VISIBLE);
                    recommendNomal.setVisibility(View.GONE);
                    bindImageN(helper, imgLists);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    recommendNomal.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 201://选项卡
                bindNavigationData(helper, item);
                break;
            case 200: {
                // Views here are fetched by raw resource ids. The tags 0, 1 and 2 give each tab
                // its position for setupNaviTabEvent.
                TextView tabOne = helper.getView(2131299658);
                tabOne.setTag(0);
                ImageView arrowView = helper.getView(2131299031);
                TextView tabTwo = helper.getView(2131299654);
                tabTwo.setTag(1);
                TextView tabThree = helper.getView(2131299659);
                tabThree.setTag(2);
                ((LinearLayout) helper.getView(2131299628)).setOnClickListener(v -> {
                    mOnItemClickListener.showNaviPriceDialog();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                setupNaviTabEvent(tabOne, tabTwo, tabThree, arrowView);
                break;
            }
            // These types, like 10, 3001 and 10000 below, get only the spacing and background
            // applied above and no data binding.
            case 2001:
            case 2002:
            case 2003:
                break;
            case 131:
                bindCommTitle(helper, item);
                bindCouponColumn1(helper, item);
                break;
            case 132:
                bindCommTitle(helper, item);
                bindCouponColumn2(helper, item);
                break;
            case 130:
                bindCommTitle(helper, item);
                bindCouponColumnn(helper, item);
                break;
            case 84:
                bindSpecialData(helper, item);
                break;
            case 2000:
                handlerCouponListData(helper, item);
                break;
            case 31:
                bindCommTitle(helper, item);
                bindTextData(helper, item);
                break;
            case 140:
                bindCommTitle(helper, item);
                bindVideoData(helper, item);
                break;
            case 100:
                bindElevatorData(helper, item);
                break;
            case 1001:
                bindElevatorGoodsData(helper, item);
                break;
            case 122:
                bindCommTitle(helper, item);
                bindPricePosition(helper, item);
                break;
            case 121:
                bindLimitWithImg(helper, item);
                break;
            case 3000://优惠券券码
                handlerCouponDetailData(helper, item);
                break;
            case 10:
            case 3001:
            case 10000:
                break;
            case 101:
                bindCommTitle(helper, item);
                // The trailing number is passed to the bind method as a count, 4 here and 5 for
                // types 102 and 103.
                bindCmsData4(helper, item, 4);
                break;
            case 102:
                bindCommTitle(helper, item);
                bindCmsData5(helper, item, 5);
                break;
            case 103:
                bindCommTitle(helper, item);
                bindData2N(helper, item, 5);
                break;
            // Any unlisted view type is treated as a titled list storey.
            default:
                bindCommTitle(helper, item);
                bindListData(helper, item);
                break;
        }
    }

    /**
     * Click on an elevator tab: recolors the tabs, resets the sort of the current tab,
     * reloads its navigation data and scrolls back to the elevator storey.
     */
    @BeidouInstrumented
    public void onElevatorTabClick(TextView tabOne, TextView tabTwo, TextView tabThree, int tabPosition, int tabMode,
            List navigationList, AtomicInteger currentIndex, CacheElevatorBean cacheBean, StoreyBean storeyBean,
            MagicIndicator indicator, LinearLayout tabLayout, boolean offsetTop, View clickedView) {
        setTabColor(tabOne, tabTwo, tabThree, tabPosition, tabMode);
        ((StoreyImgTxtBean) navigationList.get(currentIndex.get())).getSortStoreyBean().setSortPosition(0);
        // Reloads the current navigation page with sort position 0, matching the reset just above.
        // cacheBean is dereferenced here before the null check further down, so it must never be
        // null at this point.
        getNewNavigationData(cacheBean.getCacheAdapter(), currentIndex.get(), 0, storeyBean);
        indicator.setVisibility(View.GONE);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        if (cacheBean != null) {
            // Jumps back to the cached elevator storey and rebinds it so the tab colors and data
            // just reset show up. Both steps are skipped when no cache entry exists.
            getRecyclerView().scrollToPosition(cacheBean.getPosition());
            notifyItemChanged(cacheBean.getPosition());
            // When offsetTop is set, scrolls up a further 46dp past the storey top; at a density
            // of 3.0 this is 138 px.
            if (offsetTop) {
                int offset = DensityUtil2.dp2px(46.0F);
                getRecyclerView().smoothScrollBy(0, -offset);
            }
        }
        BeidouAutoTrackHelper.trackViewOnClick(clickedView);
    }

    /**
     * Callback that receives the coupon number when a coupon's use action fires.
     */
    public interface CouponToUseListener {
        void useNow(String couponNumber);
    }


    public MallPageListener mOnItemClickListener;

}
