package com.pribenix.taipinghuihui.ui.mallpage.adapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.divider.SpacesItemDecoration;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.popupwindow.PopCopy;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.LimitShopTimerNew;

import app.common.lib.util.DensityUtil2;
import app.common.lib.util.ScreenSizeUtil;
import j.m0.b.callback.MallPageListener;
import app.net.observer.ToastErrorObserver;
import app.main.biz.module.ui.nav.event.CouponRefreshEvent;
import app.util.TextColorUtils;
import app.util.ToastUtil2;
import app.util.TrackUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the mall detail page. Each row is a StoreyBean "floor", and its item type picks the
 * layout registered in the constructor.
 */
public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * Callback for a coupon's "use now" action. It receives the coupon sid.
     */
    public interface CouponToUseListener {
        void useNow(String sid);
    }

    /**
     * Sort keys for the product list. SORT_NUMBER sorts by sales count and SORT_PRICE by price.
     * mSortFlag starts at "DEFAULT", which is neither of these.
     */
    public static final String SORT_NUMBER = "SALE_NUMBER";
    public static final String SORT_PRICE = "PRICE";

    public CouponToUseListener couponToUseListener;
    public LoadingDialog mLoadingDialog;
    public CommAdapter mNavigationAdapter;
    public PopCopy mPopCopy;

    /**导航栏tab的index下标*/
    public int naviTabPosition = 0;

    /**
     * Lets the first tap on the price sort be handled differently from later taps.
     */
    public boolean isFirstClickPrice = true;
    public String mSortFlag = "DEFAULT";
    /**
     * One shared decoration instance, so it must be added to a RecyclerView only once or the
     * spacing is applied twice.
     */
    public SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(5, 0);
    /**
     * Holds every countdown timer created for the rows, so they can be found and stopped together.
     */
    public List<LimitShopTimerNew> mLimitShopTimerNews = new ArrayList<>();
    public String mChannelCode = "";


    public MallPageListener mOnItemClickListener;



    /**
     * 获取Tab的Indicator的指示器，用于改变状态
     */
    public Map<String, MagicIndicator> cacheBindIndicator = new HashMap<>();
    /**获取Tab的Indicator的标题，用于改变状态*/
    public Map<String, CacheElevatorBean> cacheBindLocation = new HashMap<>();
    /**
     * Navigators cached under the same string key as cacheBindIndicator and cacheBindLocation.
     * Keep the three maps keyed the same way.
     */
    public Map<String, CommonNavigator> cacheNavigator = new HashMap<>();
    /**
     * 当标题店家的时候点击tab移动而非点击indicator，因此需要在点击的时候设置不触发擦菜单indicator的监听
     * */
    public boolean isClickIndicator = false;


    /**
     * 初始化
     * @param onItemClickListener
     */
    public MallDetailAdapter(MallPageListener onItemClickListener) {
        // Starts with no data. Rows arrive later through the base adapter's data setters.
        super(null);
        this.mOnItemClickListener = onItemClickListener;

        //多布局模版适配
        setMultiTypeDelegate(new MultiTypeDelegate<StoreyBean>() {
            @Override
            public int getItemType(StoreyBean entity) {
                return entity.getItemType();
            }
        });
        // Maps each item type id to its row layout. Many ids share the same layout and differ only
        // in how they are bound. Adding a new floor type means registering its id here first.
        getMultiTypeDelegate()
                .registerItemType(2001, 2131493646)
                .registerItemType(2002, 2131493762)
                .registerItemType(2000, 2131493760)
                .registerItemType(2003, 2131493761)
                .registerItemType(3000, 2131493758)
                .registerItemType(3001, 2131493466)
                .registerItemType(10000, 2131493485)
                .registerItemType(12, 2131494210)
                .registerItemType(13, 2131494211)
                .registerItemType(14, 2131494212)
                .registerItemType(31, 2131494222)
                .registerItemType(10, 2131494362)
                .registerItemType(21, 2131494216)
                .registerItemType(22, 2131493908)
                .registerItemType(23, 2131493914)
                .registerItemType(27, 2131493913)
                .registerItemType(20, 2131494213)
                .registerItemType(24, 2131493909)
                .registerItemType(25, 2131493910)
                .registerItemType(26, 2131493911)
                .registerItemType(122, 2131494224)
                .registerItemType(51, 2131494213)
                .registerItemType(52, 2131494213)
                .registerItemType(53, 2131494213)
                .registerItemType(54, 2131494213)
                .registerItemType(50, 2131494219)
                .registerItemType(61, 2131494213)
                .registerItemType(62, 2131494213)
                .registerItemType(63, 2131494213)
                .registerItemType(64, 2131494213)
                .registerItemType(60, 2131494219)
                .registerItemType(131, 2131494213)
                .registerItemType(132, 2131494213)
                .registerItemType(130, 2131494219)
                .registerItemType(140, 2131494223)
                .registerItemType(100, 2131494214)
                .registerItemType(1001, 2131494215)
                .registerItemType(200, 2131494221)
                .registerItemType(201, 2131494220)
                .registerItemType(81, 2131493960)
                .registerItemType(82, 2131494189)
                .registerItemType(83, 2131494217)
                .registerItemType(121, 2131494218)
                .registerItemType(84, 2131494213)
                .registerItemType(41, 2131494213)
                .registerItemType(42, 2131494213)
                .registerItemType(43, 2131494213)
                .registerItemType(44, 2131494213)
                .registerItemType(40, 2131494219)
                .registerItemType(101, 2131494213)
                .registerItemType(102, 2131494213)
                .registerItemType(103, 2131494209)
;
    }


    /**
     * Read once when the adapter is created. A later change to the stored identity is not seen by
     * this instance.
     */
    public String identify = SharedPreferenceUtil.getInstance().getString("user_identify", "");

    /**
     * 撤销已发送的优惠券
     * @param bean
     */
    private void backSend(CouponBean bean) {
        // The loading dialog is a shared singleton, so both onNext and onError must dismiss it.
        // Otherwise it stays on screen.
        LoadDialogUtil.getInstance().show();
        HttpUtil.getInstance().getApiService().revokeCoupon(bean.getCouponSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismiss();
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        LoadDialogUtil.getInstance().dismiss();
                        // Only code 200 counts as success. On success, coupon lists are told to
                        // reload through CouponRefreshEvent. Any other code just shows the server
                        // message.
                        if (result.getCode() == 200) {
                            EventBus.getDefault().post(new CouponRefreshEvent());
                            ToastUtil2.show("撤销成功");
                        } else {
                            ToastUtil2.show(result.message);
                        }
                    }
                });
    }

    /**
     * 处理多列card风格
     * @param holder
     * @param storeyBean
     */
    private void bindCmsData4(BaseViewHolder holder, StoreyBean storeyBean,int colum) {
        // Unchecked cast. Rows bound here must carry a List<StoreyImgTxtBean> as their data.
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        // The grid span equals colum, and the margin and gravity rules below assume the same
        // column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, colum);


        RecyclerView recyclerView = holder.getView(R.id.rv_product_list);

        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        // A null or empty list hides the grid and shows the placeholder. Both views are set on
        // each bind because the holder may be recycled from a row in the other state.
        if (dataList != null && dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            // A new inner adapter is created on every bind, and it captures this storeyBean and
            // colum for its own convert calls.
            CmsAdapter quickNavigationAdapter =
                    new CmsAdapter(2131493950, dataList) {
                        @Override
                        public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                            super.convert(helper, item);
                            TextColorUtils.setAutoTextColor(storeyBean.getColor(),helper.itemView.findViewById(R.id.name));//根据背景色自动显示字体色
                            helper.setText(R.id.name, item.getName());
                            ImageView image = helper.getView(R.id.ivIma);
                            try{
                                LinearLayout linearLayout = helper.getView(R.id.ll_text); //占位后的
                                // Items whose position is a multiple of colum start a row. They
                                // get a 5dp left margin and start gravity. For example, with colum
                                // 3 these are positions 0, 3 and 6.
                                if (helper.getAdapterPosition() % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.leftMargin = DensityUtil2.dp2px(5);
                                    linearLayout
                                            .setLayoutParams(lp);
                                    linearLayout.setGravity(Gravity.START);

                                }
                                // Items where position+1 is a multiple of colum end a row. They
                                // get a 5dp right margin and end gravity, e.g. positions 2 and 5
                                // for colum 3. The position > 0 check keeps position 0 out of this
                                // branch.
                                if (helper.getAdapterPosition() > 0 && (helper.getAdapterPosition()
                                        + 1) % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.rightMargin = DensityUtil2.dp2px(5);
                                    linearLayout.setLayoutParams(lp
                                    );
                                    linearLayout.setGravity(Gravity.END);

                                }

                                LinearLayout ll_title = helper.getView(R.id.ll_title);
                                // Posted so the title's width is measured before use. Read
                                // directly in convert, getWidth() can still be 0.
                                ll_title.post(new Runnable() {
                                    @Override public void run() {
                                        float width = ll_title.getWidth() / 2f;
                                        // This is half a column's width (the screen minus two 5dp
                                        // edges, split over colum*2) minus half the title. For
                                        // example, with a 1080px screen, 15px for 5dp, colum 3 and
                                        // a 120px title: 1050/6 − 60 = 115.
                                        float result = ((float)ScreenSizeUtil.getScreenWidth() - (DensityUtil2.dp2px(5) * 2f)) / (colum * 2f) - width;
                                        LinearLayout.LayoutParams layoutParams =
                                                (LinearLayout.LayoutParams) ll_title.getLayoutParams();
                                        // The remainder is split across colum−1 gaps, floored, and
                                        // reduced by 2px. For example, floor(115/2) − 2 = 55px on
                                        // each side.
                                        layoutParams.leftMargin = (int) Math.floor(result / (colum - 1))-2;
                                        layoutParams.rightMargin = (int) Math.floor(result / (colum - 1)) -2;
                                        ll_title.setLayoutParams(layoutParams);
                                    }
                                });

                            }catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The image is loaded outside the try block, so it still appears if
                            // the layout adjustment throws.
                            GlideHelper.loadGridImage(mContext, item.getLogoPath(), image);



                            image.setOnClickListener(v -> {
                                handleClickEvent(item);
                                BeidouAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    };
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(quickNavigationAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 处理多列card风格
     * @param holder
     * @param storeyBean
     */
    private void bindCmsData5(BaseViewHolder holder, StoreyBean storeyBean,int colum) {
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, colum);


        RecyclerView recyclerView = holder.getView(R.id.rv_product_list);

        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        if (dataList != null && dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            // Same as bindCmsData4 but with a different item layout.
            CmsAdapter quickNavigationAdapter =
                    new CmsAdapter(2131493951, dataList) {
                        @Override
                        public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                            super.convert(helper, item);
                            TextColorUtils.setAutoTextColor(storeyBean.getColor(),helper.itemView.findViewById(R.id.name));//根据背景色自动显示字体色
                            helper.setText(R.id.name, item.getName());
                            ImageView image = helper.getView(R.id.ivIma);
                            try{
                                LinearLayout linearLayout = helper.getView(R.id.ll_text); //占位后的
                                if (helper.getAdapterPosition() % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.leftMargin = DensityUtil2.dp2px(5);
                                    linearLayout
                                            .setLayoutParams(lp);
                                    linearLayout.setGravity(Gravity.START);

                                }
                                if (helper.getAdapterPosition() > 0 && (helper.getAdapterPosition()
                                        + 1) % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.rightMargin = DensityUtil2.dp2px(5);
                                    linearLayout.setLayoutParams(lp
                                    );
                                    linearLayout.setGravity(Gravity.END);

                                }

                                LinearLayout ll_title = helper.getView(R.id.ll_title);
                               // This layout may lack ll_title, so the post is skipped when the
                               // view is absent.
                               if(ll_title != null){
                                   ll_title.post(new Runnable() {
                                       @Override public void run() {
                                           float width = ll_title.getWidth() / 2f;
                                           float result = ((float)ScreenSizeUtil.getScreenWidth() - (DensityUtil2.dp2px(5) * 2f)) / (colum * 2f) - width;
                                           LinearLayout.LayoutParams layoutParams =
                                                   (LinearLayout.LayoutParams) ll_title.getLayoutParams();
                                           // Same split as bindCmsData4, but trimmed by 1px
                                           // instead of 2px. For example, floor(115/2) − 1 = 56.
                                           layoutParams.leftMargin = (int) Math.floor(result / (colum - 1))-1;
                                           layoutParams.rightMargin = (int) Math.floor(result / (colum - 1)) -1;
                                           ll_title.setLayoutParams(layoutParams);
                                       }
                                   });
                               }


                            }catch (Exception e) {
                                e.printStackTrace();
                            }


                            GlideHelper.loadGridImage(mContext, item.getLogoPath(), image);



                            image.setOnClickListener(v -> {
                                handleClickEvent(item);
                                BeidouAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    };
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(quickNavigationAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 填充滚动模块数据
     * @param holder
     * @param storeyBean
     */
    private void bindBanner1Data(BaseViewHolder holder, StoreyBean storeyBean) {
        // Unchecked cast. The banner data must be a List<StoreyImgTxtBean>.
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        Banner banner = holder.getView(R.id.banner);

        // Tags the banner area for tracking. Each slide is tagged "1_" plus its 1-based position
        // in onBindView.
        TrackUtil.trackSpmC(banner,"tphh_app_store_banners","banner区");
        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        ImageView iv_banner_bottom = holder.getView(R.id.iv_banner_bottom);
        if (dataList != null && dataList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            // Interval in seconds, turned into milliseconds for setLoopTime. For example, 3
            // becomes 3000.
            int loop = storeyBean.getBroadcastBlankingTime();
            banner.setAdapter(new BannerImageAdapter<StoreyImgTxtBean>(dataList) {
                @Override
                public void onBindView(BannerImageHolder holder, StoreyImgTxtBean data,
                                       final int i, int size) {

                    TrackUtil.trackSpmD(holder.imageView,"1_" + (i + 1),"每个banner的位置");
                    GlideHelper.loadImage(mContext,data.getLogoPath(),holder.imageView);

                    holder.itemView.setOnClickListener(v -> {
                        // Looks the clicked item up in the full list by the position the banner
                        // passes in. The data argument already holds the same item.
                        StoreyImgTxtBean model = dataList.get(i);
                        handleClickEvent(model);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                }

            });
            banner.setLoopTime(loop*1000);
            banner.isAutoLoop(true);
            // The indicator is a 5dp-high bar, 5dp wide when normal and 10dp when selected, with a
            // 2.5dp corner radius so its ends are fully rounded.
            banner.setIndicator(new RectangleIndicator(mContext));
            banner.setIndicatorHeight(ScreenUtil.dip2px(5f));
            banner.setIndicatorNormalWidth(ScreenUtil.dip2px(5f));
            banner.setIndicatorSelectedWidth(ScreenUtil.dip2px(10f));
            banner.setIndicatorNormalColorRes(2131100055);
            banner.setIndicatorSelectedColorRes(2131099899);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
            // Called last, after the adapter, timing and indicator are all set.
            banner.start();

        } else {
            // With no data the banner is hidden and the placeholder is shown. The banner is not
            // started.
            banner.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }


    }



    /**
     * 填充滚动模块数据
     * @param holder
     * @param storeyBean
     */
    private void bindBanner2Data(BaseViewHolder holder, StoreyBean storeyBean) {
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        Banner banner = holder.getView(R.id.banner);
        TrackUtil.trackSpmC(banner,"tphh_app_store_banners","banner区");
        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        ImageView iv_banner_bottom = holder.getView(R.id.iv_banner_bottom);
        if (dataList != null && dataList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            int loop = storeyBean.getBroadcastBlankingTime();
            banner.setAdapter(new BannerImageAdapter<StoreyImgTxtBean>(dataList) {
                @Override
                public void onBindView(BannerImageHolder holder, StoreyImgTxtBean data,
                                       final int i, int size) {
                    TrackUtil.trackSpmD(holder.imageView,"1_" + (i + 1),"每个banner的位置");
                    GlideHelper.loadImage(mContext,data.getLogoPath(),holder.imageView);

                    holder.itemView.setOnClickListener(v -> {
                        StoreyImgTxtBean model = dataList.get(i);
                        handleClickEvent(model);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                }

            });
            banner.setLoopTime(loop*1000);
            banner.isAutoLoop(true);
            banner.setIndicator(new RectangleIndicator(mContext));
            banner.setIndicatorHeight(ScreenUtil.dip2px(5f));
            banner.setIndicatorNormalWidth(ScreenUtil.dip2px(5f));
            banner.setIndicatorSelectedWidth(ScreenUtil.dip2px(10f));
            banner.setIndicatorNormalColorRes(2131100055);
            banner.setIndicatorSelectedColorRes(2131099899);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
            // The only difference from bindBanner1Data is the 5dp rounded corners.
            banner.setBannerRound(ScreenUtil.dip2px(5));
            banner.start();

        } else {
            banner.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 填充滚动模块数据
     * @param holder
     * @param storeyBean
     */
    private void bindBanner4Data(BaseViewHolder holder, StoreyBean storeyBean) {
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        Banner banner = holder.getView(R.id.banner);
        TrackUtil.trackSpmC(banner,"tphh_app_store_banners","banner区");
        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);

        if (dataList != null && dataList.size() > 0) {
            // 按首张图片的宽高比把banner铺满屏宽
            try {
                // The banner is sized from the first image only. Later slides are shown in this
                // same box whatever their own ratio.
                float ratio = (float) (dataList.get(0).getHeight()) / dataList.get(0).getWidth();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The banner fills the screen width, and its height is the width times the ratio,
                // rounded up. For example, a 750×400 image on a 1080px screen gives ratio 0.5333
                // and a height of ceil(576.0) = 576px.
                layoutParams.width = ScreenSizeUtil.getScreenWidth();
                double ceil = Math.ceil((double) ScreenSizeUtil.getScreenWidth() * ratio);
                layoutParams.height = (int) ceil;
                banner.setLayoutParams(layoutParams);
            }catch (Exception e){
                e.printStackTrace();
                e.getMessage();
            }
            int loop = storeyBean.getBroadcastBlankingTime();
            banner.setAdapter(new BannerImageAdapter<StoreyImgTxtBean>(dataList) {
                @Override
                public void onBindView(BannerImageHolder holder, StoreyImgTxtBean data,
                                       final int i, int size) {
                    TrackUtil.trackSpmD(holder.imageView,"1_" + (i + 1),"每个banner的位置");
                    // Lets the image view follow the bitmap's aspect ratio inside the sized
                    // banner.
                    holder.imageView.setAdjustViewBounds(true);
                    GlideHelper.loadImage(mContext,data.getLogoPath(),holder.imageView);
                    holder.itemView.setOnClickListener(v -> {
                        StoreyImgTxtBean model = dataList.get(i);
                        handleClickEvent(model);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                }

            });
            banner.setLoopTime(loop*1000);
            banner.isAutoLoop(true);
            banner.setIndicator(new RectangleIndicator(mContext));
            banner.setIndicatorHeight(ScreenUtil.dip2px(5f));
            banner.setIndicatorNormalWidth(ScreenUtil.dip2px(5f));
            banner.setIndicatorSelectedWidth(ScreenUtil.dip2px(10f));
            banner.setIndicatorNormalColorRes(2131100055);
            banner.setIndicatorSelectedColorRes(2131099899);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
            banner.start();

            // Visibility is switched only after setup and start, unlike bindBanner1Data and
            // bindBanner2Data, which switch it first.
            banner.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }

    }
}
