package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponSpecialDialog;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponMallBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.GradientCouponColorText;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import app.util.TextColorUtils;
import app.support.common.util.DensityUtil2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {
    public LoadingDialog mLoadingDialog;

    public CommAdapter mNavigationAdapter;

    // 缓存指示器实例
    public Map<String, MagicIndicator> cacheBindIndicator = new HashMap<>();
    // 缓存位置
    public Map<String, CacheElevatorBean> cacheBindLocation = new HashMap<>();

    //绑定电梯楼层商品
    public void bindElevatorGoodsData(BaseViewHolder holder, StoreyBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        List<StoreyImgTxtBean> beans = (List<StoreyImgTxtBean>) bean.getData();
        if (beans == null) {
            return;
        }
        if (beans.size() > 0) {
            int colorSelect = ContextCompat.getColor(mContext, R.color.black_256);
            int colorNormal = ContextCompat.getColor(mContext, R.color.gray_33);
            boolean isBrightColor;
            //判断颜色 是否暗色
            boolean isDarkColor = TextColorUtils.isDarkColor(bean.getColor());
            //可根据颜色变化 该ui颜色(如需要)
            if (isDarkColor) {
                isBrightColor = false;
                colorSelect = ContextCompat.getColor(mContext, R.color.white);
                colorNormal = ContextCompat.getColor(mContext,R.color.gray_ed);
            } else {
                isBrightColor = true;
            }
            MagicIndicator magicIndicator = holder.getView(R.id.magic_indicator);
            LinearLayout tabElevator = holder.getView(R.id.tab_elevator);
            TextView tvRecommend = holder.getView(R.id.tv_goods_recommend);
            TextView tvTabSale = holder.getView(R.id.tv_tab_sale);
            TextView tvTabPrice = holder.getView(R.id.tv_tab_price);
            ImageView ivSort = holder.getView(R.id.iv_sort_type_comm);

            if (isBrightColor) {
                ivSort.setImageResource(R.drawable.ic_sort_price_white_normal);
            }else {
                ivSort.setImageResource(R.drawable.ic_sort_price_selector);
            }
            magicIndicator.setBackgroundColor(Color.parseColor(bean.getColor()));
            //设置缓存 指示器实例
            cacheBindIndicator.put(bean.getId(), magicIndicator);
            //设置缓存 index记录
            CacheElevatorBean cacheElevatorBean = cacheBindLocation.get(bean.getId());

            // State is keyed by bean.getId(), so a rebind of the same floor keeps the tab the user
            // picked and its list; only the first bind starts at tab 0.
            if (cacheElevatorBean == null) {
                cacheElevatorBean = new CacheElevatorBean();
                //首次加载初始数据
                cacheElevatorBean.setIndex(0);
                cacheElevatorBean.setPosition(holder.getAdapterPosition());
                cacheElevatorBean.setCacheList(beans.get(0).getNavigationSpus());
                // Only set on first bind; later binds colour the three sort tabs from the stored
                // sortPosition below.
                tvRecommend.setTextColor(colorSelect);
            }

            cacheElevatorBean.setIndex(cacheElevatorBean.getIndex());
            cacheElevatorBean.setCacheList(cacheElevatorBean.getCacheList());
            cacheElevatorBean.setPosition(cacheElevatorBean.getPosition());
            // The cached index is used straight into beans without a bounds check; if a rebind
            // brings a shorter floor list than the one cached under this id, these get calls
            // throw.
            int sortType = beans.get(cacheElevatorBean.getIndex()).getSortStoreyBean().getSortPosition();
            String sortDir = beans.get(cacheElevatorBean.getIndex()).getSortStoreyBean().getSortDir();
            String logText = "updateStickLayout3: name = " + beans.get(cacheElevatorBean.getIndex()).getName() + "  sortPos = " + sortType;
            logText = "updateStickLayout3: storageId = " + beans.get(cacheElevatorBean.getIndex()).getStoreyId();

            if (sortType == 2) {
                tvTabPrice.setTextColor(colorSelect);
                tvTabSale.setTextColor(colorNormal);
                tvRecommend.setTextColor(colorNormal);

                if (isBrightColor) {
                    if (sortDir.equals("DESC")) {
                        ivSort.setImageResource(R.drawable.price_sort_up_white);
                    } else if (sortDir.equals("ASC")) {
                        ivSort.setImageResource(R.drawable.price_sort_down_white);
                    } else {
                        ivSort.setImageResource(R.drawable.ic_sort_price_white_normal);
                    }
                } else {
                    if (sortDir.equals("DESC")) {
                        ivSort.setImageResource(R.drawable.price_sort_up);
                    } else if (sortDir.equals("ASC")) {
                        ivSort.setImageResource(R.drawable.price_sort_down);
                    } else {
                        ivSort.setImageResource(R.drawable.ic_sort_price_selector);
                    }
                }
            } else if (sortType == 1) {
                tvTabSale.setTextColor(colorSelect);
                tvTabPrice.setTextColor(colorNormal);
                tvRecommend.setTextColor(colorNormal);
            } else {
                tvRecommend.setTextColor(colorSelect);
                tvTabSale.setTextColor(colorNormal);
                tvTabPrice.setTextColor(colorNormal);
            }

            cacheBindLocation.put(bean.getId(), cacheElevatorBean);

            // Must run before the cast below, because rv_sticky_list's adapter is read right after
            // this call and is expected to be a CommAdapter by then.
            bindElevatorGoodsListData(holder, bean);

            CommAdapter<StoreyImgTxtBean> adapter = (CommAdapter<StoreyImgTxtBean>) ((RecyclerView) holder.getView(R.id.rv_sticky_list)).getAdapter();
            logText = "bindElevatorGoodsData: adapter0 = " + adapter.toString();
            // The cache holds the list adapter so later code can refresh this floor's list without
            // the holder.
            cacheElevatorBean.setCacheAdapter(adapter);
            CommonNavigator navigator = new CommonNavigator(mContext);


            if (beans.size() > 0) {
                tabElevator.setVisibility(View.VISIBLE);
            } else {
                tabElevator.setVisibility(View.GONE);
            }

            // Holds the tab currently selected; the sort click handlers read it, so they act on
            // the tab last tapped in this bind, starting at 0.
            AtomicInteger index = new AtomicInteger();

            // Effectively-final copies, because the lambdas and the anonymous navigator adapter
            // cannot capture the reassigned colour locals.
            int finalColorNormal = colorNormal;
            int finalColorSelect = colorSelect;
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return beans.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int i) {
                    SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                    titleView.setNormalColor(finalColorNormal);
                    titleView.setSelectedColor(finalColorSelect);
                    titleView.setText(beans.get(i).getName());
                    titleView.setTextSize(15);
                    titleView.setOnClickListener(v -> {
                        // Three places record the tab: index for the sort buttons, the cache for
                        // later rebinds, and the indicator for display; all three must stay in
                        // step.
                        index.set(i);
                        beans.get(i).getSortStoreyBean().setSelected(true);
                        cacheBindLocation.get(bean.getId()).setIndex(i);
                        magicIndicator.b(i);
                        magicIndicator.onPageScrolled(i, 0, 0);
                        List<StoreyImgTxtBean> getList = beans.get(i).getNavigationSpus();
                        // Switching tab shows that tab's stored list at once, with no request, and
                        // stores the same list in the cache.
                        adapter.setNewData(getList);
                        cacheBindLocation.get(bean.getId()).setCacheList(getList);
                        int sortPosition = beans.get(i).getSortStoreyBean().getSortPosition();
                        if (sortPosition == 2) {
                            tvTabPrice.setTextColor(finalColorSelect);
                            tvTabSale.setTextColor(finalColorNormal);
                            tvRecommend.setTextColor(finalColorNormal);

                        } else if (sortPosition == 1) {
                            tvTabSale.setTextColor(finalColorSelect);
                            tvTabPrice.setTextColor(finalColorNormal);
                            tvRecommend.setTextColor(finalColorNormal);
                        } else {
                            tvRecommend.setTextColor(finalColorSelect);
                            tvTabSale.setTextColor(finalColorNormal);
                            tvTabPrice.setTextColor(finalColorNormal);
                        }
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(1);
                    indicator.setYOffset(10f);
                    indicator.setLineHeight(DensityUtil2.dp2px(2.0F));
                    indicator.setColors(finalColorSelect);
                    return indicator;
                }
            });
            magicIndicator.setNavigator(navigator);
//           sortType 0-综合排序 1-销量排序 2-价格排序
            tvRecommend.setOnClickListener(v -> {
                setTabColor(tvRecommend, tvTabSale, tvTabPrice, finalColorSelect, finalColorNormal);
                beans.get(index.get()).getSortStoreyBean().setSortPosition(0);
                getNewNavigationData(adapter, index.get(), 0, bean);
                if (isBrightColor) {
                    ivSort.setImageResource(R.drawable.ic_sort_price_white_normal);
                } else {
                    ivSort.setImageResource(R.drawable.ic_sort_price_selector);
                }
                // Leaving price sort resets the direction to DESC, so the next price tap flips it
                // to ASC.
                beans.get(index.get()).getSortStoreyBean().setSortDir("DESC");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            tvTabSale.setOnClickListener(v -> {
                setTabColor(tvTabSale, tvRecommend, tvTabPrice, finalColorSelect, finalColorNormal);
                beans.get(index.get()).getSortStoreyBean().setSortPosition(1);
                getNewNavigationData(adapter, index.get(), 1, bean);
                if (isBrightColor) {
                    ivSort.setImageResource(R.drawable.ic_sort_price_white_normal);
                } else {
                    ivSort.setImageResource(R.drawable.ic_sort_price_selector);
                }
                beans.get(index.get()).getSortStoreyBean().setSortDir("DESC");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            tvTabPrice.setOnClickListener(v -> {
                setTabColor(tvTabPrice, tvRecommend, tvTabSale, finalColorSelect, finalColorNormal);
                beans.get(index.get()).getSortStoreyBean().setSortPosition(2);
                // Price tap toggles direction: ASC becomes DESC and anything else, including DESC,
                // becomes ASC. getSortDir must not be null here or equals throws.
                if (beans.get(index.get()).getSortStoreyBean().getSortDir().equals("ASC")) {
                    beans.get(index.get()).getSortStoreyBean().setSortDir("DESC");
                    if (isBrightColor) {
                        ivSort.setImageResource(R.drawable.price_sort_up_white);
                    } else {
                        ivSort.setImageResource(R.drawable.price_sort_up);
                    }

                } else {
                    beans.get(index.get()).getSortStoreyBean().setSortDir("ASC");
                    if (isBrightColor) {
                        ivSort.setImageResource(R.drawable.price_sort_down_white);
                    } else {
                        ivSort.setImageResource(R.drawable.price_sort_down);
                    }
                }
                // Runs after the toggle so the request sends the new direction.
                getNewNavigationData(adapter, index.get(), 2, bean);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
            //恢复缓存的选中位置和列表
            if (navigator.getTitleContainer().getChildCount() > cacheElevatorBean.getIndex()) {
                navigator.onPageSelected(cacheElevatorBean.getIndex());
                navigator.onPageScrolled(cacheElevatorBean.getIndex(), 0, 0);
                adapter.setNewData(cacheElevatorBean.getCacheList());
            }
        }
    }

    public CommAdapter getNavigationAdapter() {
        return mNavigationAdapter;
    }

    /**
     * storeyPosition indexes the tab list in bean.getData(); the request always asks for page 1
     * with the chosen sort.
     */
    public void getNewNavigationData(final CommAdapter<StoreyImgTxtBean> navigationAdapter, int storeyPosition, int sortType, StoreyBean bean) {
        String logText = "bindElevatorGoodsData: adapter1 = " + navigationAdapter.toString();
        // The loading dialog is shown here; hiding it is left to whatever handles the response.
        showDialogLoading();
        List<StoreyImgTxtBean> mData = (List<StoreyImgTxtBean>) bean.getData();
        Map<String, Object> params = new HashMap<>();
        //sortType 0-默认排序 1-销量排序 2-价格排序
        switch (sortType) {
            case 0:
                break;
            case 1:
                params.put("sortField", "SALE_NUMBER");
                break;
            case 2:
                params.put("sortField", "PRICE");
                // Only price sort sends a direction; sale sort sends just the field, and sort type
                // 0 sends neither.
                params.put("sortDir", mData.get(storeyPosition).getSortStoreyBean().getSortDir());
                break;
            default:
        }
        params.put("itemId", mData.get(storeyPosition).getId());
        params.put("storeyId", mData.get(storeyPosition).getStoreyId());
        params.put("freOrSpe", true);
        params.put("pageNo", 1);
        getNavigationData(navigationAdapter, bean, params);
    }

    private void uiRank4N(final BaseViewHolder holder, final StoreyImgTxtBean item) {
        uiGoods4N(holder, item);
    }

    /**
     * Price rules: a group item (groupType 5) uses the group price for "Common", the leader price
     * for "Group", else identity-based; a flash-sale item in Advance or Process uses the flash
     * price; all other items use the employee price when user_identify is "0" and the member price
     * otherwise.
     */
    private void uiGoods4N(final BaseViewHolder holder, final StoreyImgTxtBean item) {
        String price = "";
        boolean isDirectPrice = false;
        // 拼团
        if (item.getGroupType() != null && 5 == item.getGroupType()) {
        	if ("Common".equals(item.getGroupStyle())) {
                price = item.getGroupPrice();
            } else if ("Group".equals(item.getGroupStyle())) {
                price = item.getGroupHeaderPrice();
            } else {
                price = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ?
                        item.getGroupPrice() : item.getMemberPrice();
            }
            holder.setGone(R.id.tv_tag_holiday, true);
            if (item.getGroupPeopleNumber() != null) {
                // At 10000 or more members the tag reads "万人团"; below that it shows the exact
                // count, for example 20 gives "20人团".
                if (item.getGroupPeopleNumber() >= 10000) {
                    holder.setText(R.id.tv_tag_holiday, "万人团");
                } else {
                    holder.setText(R.id.tv_tag_holiday, item.getGroupPeopleNumber() + "人团");
                }
            }
        } else if (item.getLimitBuyingState() != null) {
            // 秒杀
            holder.setGone(R.id.tv_tag_holiday, false);
            boolean waiting = "Advance".equals(item.getLimitBuyingState());
            boolean going = "Process".equals(item.getLimitBuyingState());
            if (waiting || going) {
                price = item.getLimitBuyingPrice();
                holder.setGone(R.id.tv_direct_price, true);
                holder.setText(R.id.tv_direct_price, "秒杀");
                isDirectPrice = true;
            } else {
                if (item.isDirectlyDrop()) {
                    // Hidden again here because a flash-sale item that is no longer active shows
                    // no holiday tag.
                    holder.setGone(R.id.tv_tag_holiday, false);
                    holder.setGone(R.id.tv_direct_price, true);
                    holder.setText(R.id.tv_direct_price, "直降");
                    isDirectPrice = true;
                    price = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ?
                            item.getEmployeePrice() : item.getMemberPrice();
                } else {
                    holder.setGone(R.id.tv_direct_price, false);
                    price = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ?
                            item.getEmployeePrice() : item.getMemberPrice();
                }
            }
        } else {
            holder.setGone(R.id.tv_tag_holiday, false);
            holder.setGone(R.id.tv_direct_price, false);
            price = SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") ?
                    item.getEmployeePrice() : item.getMemberPrice();
        }
        BoldTextView viewById = holder.getView(R.id.tv_price);
        viewById.setText(price);
        TextOverseasView purchaseLabelText = holder.getView(R.id.tv_goods_name);
        purchaseLabelText.showPurchaseLabelsWithSavings(item.getTitle(), item.isOverseas(), item.isStepPriceTag(), "", "");
        CouponLabel labelsTextView = holder.getView(R.id.tv_tag);
        if (labelsTextView != null) {
            String couponValue = item.getCoupContent();

            // For group, flash-sale or direct-drop items, any non-empty coupon text is shortened
            // to "券"; empty or null stays as it is.
            if ((item.getGroupType() != null && 5 == item.getGroupType()) || isDirectPrice
                    ||  item.isDirectlyDrop()) {
                couponValue = TextUtils.isEmpty(couponValue) ? couponValue : "券";
                labelsTextView.setText(couponValue);
            } else {
                labelsTextView.setText(couponValue);
            }

            labelsTextView.setListener(new CouponLabel.OnCouponListener() {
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
                    //传入固定值
                    return 4;
                }
            });
            labelsTextView.updateView();
        }
        holder.itemView.setOnClickListener(view -> {
            String goodsId = "";
            // Prefers the SPU id and falls back to sid only when the SPU id is empty or null.
            if (TextUtils.isEmpty(item.getSpuSid())) {
                goodsId = item.getSid();
            } else {
                goodsId = item.getSpuSid();
            }
            // Group items open by id alone; other items also pass the agent organ code and name.
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext,goodsId);

            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, goodsId, item.getAgentOrganCode(),item.getAgentOrganName());
            }
            orderSource(goodsId);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    //跳转小程序
    private void skipToMiniProgram(String path) {
        // Resets the stored tab position to 0 before leaving for the mini program.
        TaipingApplication.getInstance().setTabPosition(0);

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConfig.wechatAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TaipingApplication.getInstance().getAppConfig().getMiniProgramId(); // 填小程序原始id

        req.path = path;////拉起的小程序的path
        // Type 2 opens the preview build and type 0 the release build, chosen by the app config
        // flag.
        if (TaipingApplication.getInstance().getAppConfig().isMiniProgramPreview()) {
            req.miniprogramType = 2;// 打开小程序的版本（可选[0，1，2]
        } else {
            req.miniprogramType = 0;// 打开小程序的版本（可选[0，1，2]

        }
        api.sendReq(req);
    }

    private void showCouponDialog(List<CouponMallBean> couponMallBeans) {
        try {
            // Needs an ArrayList and a FragmentActivity context; if either cast fails, the
            // exception is caught and printed and no dialog appears.
            CouponSpecialDialog.create((ArrayList<CouponMallBean>) couponMallBeans).showFromActivity((FragmentActivity) mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialogLoading() {
        // Created lazily and reused, and show is skipped when already visible, so repeated taps do
        // not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void switchColor(BaseViewHolder item, CouponBean bean, TextLabelView tvCouponType) {

        // Coupons with useLimit -1 or fullNum 0 get the gold style; all others get the red style.
        if (bean.getUseLimit() == -1 || bean.getFullNum() == 0) {
            item.setBackgroundRes(R.id.coupon_view_bg, R.drawable.coupon_mall_item_bg);
            item.setBackgroundRes(R.id.ll_coupon_value, R.drawable.bg_coupon_num);
            item.setBackgroundRes(R.id.ll_coupon_deduct_value, R.drawable.bg_coupon_value);
            //修改颜色
            item.setTextColor(R.id.tv_coupon_unit, Color.parseColor("#F9E0BE"));
            //券面值
            GradientCouponColorText GradientCouponColorText = item.getView(R.id.tv_discount);
            GradientCouponColorText.useDefaultColors();
            //满多少使用
            tvCouponType.setTextColor(Color.parseColor("#FFE6C2"));
            //券名字
            item.setTextColor(R.id.tv_coupon_name, Color.parseColor("#FFE5C0"));
            //券日期
            item.setTextColor(R.id.tv_coupon_date, Color.parseColor("#FFE6C2"));
            //券可使用
            item.setTextColor(R.id.tv_coupons_use_time, Color.parseColor("#FFE6C2"));
            //券使用范围限制 collapse_text_view tv_more
            TextCollapsibleView collapsibleTextView = item.getView(R.id.collapse_text_view);
            collapsibleTextView.setTextColor("#FFE6C2");
        } else {
            item.setBackgroundRes(R.id.coupon_view_bg, R.drawable.bg_coupon_item);
            item.setBackgroundRes(R.id.ll_coupon_value, R.drawable.bg_coupon_num_red);
            item.setBackgroundRes(R.id.ll_coupon_deduct_value, R.drawable.bg_coupon_value_red);
            //数值
            item.setTextColor(R.id.tv_coupon_unit, Color.parseColor("#FFEED6"));
            //券面值
            GradientCouponColorText GradientCouponColorText = item.getView(R.id.tv_discount);
            GradientCouponColorText.useAlternateColors();
            //满多少使用
            tvCouponType.setTextColor(Color.parseColor("#FFF2E9"));
            //券名字
            item.setTextColor(R.id.tv_coupon_name, Color.parseColor("#FFF2E9"));
            //券日期
            item.setTextColor(R.id.tv_coupon_date, Color.parseColor("#FFF2E9"));

            item.setTextColor(R.id.tv_coupons_use_time, Color.parseColor("#FFF2E9"));
            //券使用范围限制 collapse_text_view tv_more
            TextCollapsibleView collapsibleTextView = item.getView(R.id.collapse_text_view);
            collapsibleTextView.setTextColor("#FFF2E9");
        }
    }
}
