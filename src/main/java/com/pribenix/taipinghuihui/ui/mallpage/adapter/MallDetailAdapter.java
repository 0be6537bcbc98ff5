/*
 * Renders a mall page as a vertical list of storeys. Each StoreyBean carries an integer item type:
 * the constructor maps that type to a layout, and convert maps it to one of the private bind
 * methods. Most bind methods unpack the storey data with an unchecked cast, build a fresh nested
 * RecyclerView adapter, and route clicks through handleClickEvent to detail pages, web views, a
 * mini program, category screens or coupon dialogs. Network calls go through the mall API with
 * RxUtils schedulers and use either this adapter's own LoadingDialog or the global LoadDialogUtil.
 * The host drives the countdown views collected during binding through its lifecycle calls, and
 * the elevator caches keyed by storey id tie bindElevatorGoodsData to updateStickLayout2 and the
 * sort reloads.
 */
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
import com.pribenix.taipinghuihui.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.adapter.util.MultiTypeDelegate;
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
import app.util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import j.m0.b.callback.MallPageListener;
import app.net.observer.ToastErrorObserver;
import app.model.CouponRefreshEvent;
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
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.helper.CoinPriceHelper;
import com.pribenix.taipinghuihui.helper.GroupLimitLabelHelper;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.MallGroupBean;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.SpecialAgencyActivity;
import com.pribenix.taipinghuihui.widget.CouponLabel;
import com.pribenix.taipinghuihui.widget.RatioRoundImageView;
import com.pribenix.taipinghuihui.widget.TextOverseasView;
import j.m0.b.config.UrlConfig;
import android.content.res.Resources;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.pribenix.taipinghuihui.helper.LinePriceHelper;
import com.pribenix.taipinghuihui.ui.mallpage.GalleryTeamBuyAdapter;
import com.pribenix.taipinghuihui.widget.RatioImageView;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitShopBean;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.widget.YanweiTextView;
import com.blankj.utilcode.util.ColorUtils;
import com.pribenix.taipinghuihui.helper.PositionCoinPriceHelper;
import com.pribenix.taipinghuihui.helper.PositionDiscountPriceHelper;
import com.pribenix.taipinghuihui.helper.PositionLinePriceHelper;
import android.graphics.drawable.Drawable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.CategoriesActivity;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean2;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponActivation;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponActivationBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponMallBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.model.EmptyBeanD;
import app.model.EventPoster;
import app.util.StubUtil;
import com.blankj.utilcode.util.ActivityUtils;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import okhttp3.RequestBody;
import android.os.Build;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponGoodsBaseBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.SkuSelectDialog;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.util.DialogUtil;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;
import com.pribenix.taipinghuihui.widget.SquareImageView;
import com.pribenix.taipinghuihui.widget.TextCollapsibleView;
import com.pribenix.taipinghuihui.widget.TextLabelView;
import app.model.ItemData;
import app.util.DateFormatter;
import app.ui.toast.DialogHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pribenix.taipinghuihui.constant.AppConfig;
import com.pribenix.taipinghuihui.ui.mall.coupon.CouponSpecialDialog;
import com.pribenix.taipinghuihui.widget.BoldTextView;
import com.pribenix.taipinghuihui.widget.GradientCouponColorText;
import java.util.concurrent.atomic.AtomicInteger;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.galretix.analytics.android.sdk.BeidouInstrumented;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    /**
     * Implemented by the host to act on a coupon the user wants to use at once. handleCouponEvent
     * passes the coupon's get-sid and couponOnClick passes its coupon sid, and both call it only
     * for link type 0.
     */
    public interface CouponToUseListener {
        void useNow(String sid);
    }

    /**
     * The same strings that getNewNavigationData and getNewNavigationDataTitle put into the
     * sortField request parameter for sales and price sorting. Those methods write the literals
     * directly instead of reading these constants.
     */
    public static final String SORT_NUMBER = "SALE_NUMBER";
    public static final String SORT_PRICE = "PRICE";

    /**
     * Optional. Both callers check it for null, so a link-type-0 coupon tap does nothing until
     * setCouponToUseListener has been called.
     */
    public CouponToUseListener couponToUseListener;
    /**
     * Created on first use by showDialogLoading and reused for every later request of this
     * adapter. dissmissDialogLoading closes it only when it is showing, so overlapping requests
     * share one dialog and the first one to finish closes it for all of them.
     */
    public LoadingDialog mLoadingDialog;
    /**
     * Holds the adapter built by the most recent bindNavigationData call (type 201) and is
     * replaced on each such bind. getNavigationAdapter hands the latest one to the host.
     */
    public CommAdapter mNavigationAdapter;
    /**
     * Built lazily on the first long press in a text storey and then shared by every text storey
     * of this adapter.
     */
    public PopCopy mPopCopy;

    /**导航栏tab的index下标*/
    public int naviTabPosition = 0;

    /**
     * Stays true until the price tab of the type 200 sort bar is clicked. The first price click
     * always sorts ascending and later ones toggle; the synthesize and sales tabs set it back to
     * true.
     */
    public boolean isFirstClickPrice = true;
    /**
     * Holds "DEFAULT", "ASC" or "DESC". It is written by the sort-bar clicks or by
     * setNaviTabPosition and sent to the host together with the tab position through
     * onNavigationChange.
     */
    public String mSortFlag = "DEFAULT";
    public SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(5, 0);
    /**
     * Every countdown view bound by bindLimitData or bindLimitWithImg is appended here so that
     * onPause, onResume and onDestroy can reach it. Nothing checks for an existing entry, so a
     * view bound twice is listed twice until onPullDownRefresh clears the list.
     */
    public List<LimitShopTimerNew> mLimitShopTimerNews = new ArrayList<>();
    /**
     * Empty until setChannelCode is called. It is read at bind time by the team-buy gallery
     * adapter and at click time by orderSource and by the special-link web view.
     */
    public String mChannelCode = "";


    /**
     * The constructor's only argument. Elevator tab clicks, channel jumps, sort-bar changes, the
     * price filter dialog and coupon refreshes all call into it, and only getCoupon checks it for
     * null first.
     */
    public MallPageListener mOnItemClickListener;



    /**
     * 获取Tab的Indicator的指示器，用于改变状态
     */
    public Map<String, MagicIndicator> cacheBindIndicator = new HashMap<>();
    /**获取Tab的Indicator的标题，用于改变状态*/
    public Map<String, CacheElevatorBean> cacheBindLocation = new HashMap<>();
    /**
     * Keyed by storey id. updateStickLayout2 stores the navigator it builds on its first call for
     * a storey, and later calls reuse and recolor it instead of rebuilding the titles.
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
        // Starts with no list. Storeys arrive later through the base adapter's data methods and
        // are bound one at a time in convert.
        super(null);
        this.mOnItemClickListener = onItemClickListener;

        //多布局模版适配
        setMultiTypeDelegate(new MultiTypeDelegate<StoreyBean>() {
            @Override
            public int getItemType(StoreyBean entity) {
                // The type comes straight from the bean, so each bean's own type selects both the
                // layout registered below and the branch taken in convert.
                return entity.getItemType();
            }
        });
        // Several types share one layout. The list types 20, 41-44, 51-54, 61-64, 84, 101, 102,
        // 131 and 132 use item_mall_floor_list, and 40, 50, 60 and 130 use item_mall_floor_header.
        // Types that share a layout can still bind differently, because convert switches on the
        // type and not on the layout.
        getMultiTypeDelegate()
                .registerItemType(2001, R.layout.item_mall_detail_2001)
                .registerItemType(2002, R.layout.item_mall_detail_2002)
                .registerItemType(2000, R.layout.item_mall_detail_2000)
                .registerItemType(2003, R.layout.item_mall_detail_2003)
                .registerItemType(3000, R.layout.item_mall_detail_3000)
                .registerItemType(3001, R.layout.item_mall_detail_3001)
                .registerItemType(10000, R.layout.item_mall_detail_10000)
                .registerItemType(12, R.layout.item_mall_detail_12)
                .registerItemType(13, R.layout.item_mall_detail_13)
                .registerItemType(14, R.layout.item_mall_detail_14)
                .registerItemType(31, R.layout.item_mall_detail_31)
                .registerItemType(10, R.layout.item_mall_detail_10)
                .registerItemType(21, R.layout.item_mall_detail_21)
                .registerItemType(22, R.layout.item_mall_detail_22)
                .registerItemType(23, R.layout.item_mall_detail_23)
                .registerItemType(27, R.layout.item_mall_detail_27)
                .registerItemType(20, R.layout.item_mall_floor_list)
                .registerItemType(24, R.layout.item_mall_detail_24)
                .registerItemType(25, R.layout.item_mall_detail_25)
                .registerItemType(26, R.layout.item_mall_detail_26)
                .registerItemType(122, R.layout.item_mall_detail_122)
                .registerItemType(51, R.layout.item_mall_floor_list)
                .registerItemType(52, R.layout.item_mall_floor_list)
                .registerItemType(53, R.layout.item_mall_floor_list)
                .registerItemType(54, R.layout.item_mall_floor_list)
                .registerItemType(50, R.layout.item_mall_floor_header)
                .registerItemType(61, R.layout.item_mall_floor_list)
                .registerItemType(62, R.layout.item_mall_floor_list)
                .registerItemType(63, R.layout.item_mall_floor_list)
                .registerItemType(64, R.layout.item_mall_floor_list)
                .registerItemType(60, R.layout.item_mall_floor_header)
                .registerItemType(131, R.layout.item_mall_floor_list)
                .registerItemType(132, R.layout.item_mall_floor_list)
                .registerItemType(130, R.layout.item_mall_floor_header)
                .registerItemType(140, R.layout.item_mall_detail_140)
                .registerItemType(100, R.layout.item_mall_detail_100)
                .registerItemType(1001, R.layout.item_mall_detail_1001)
                .registerItemType(200, R.layout.item_mall_detail_200)
                .registerItemType(201, R.layout.item_mall_detail_201)
                .registerItemType(81, R.layout.item_mall_detail_81)
                .registerItemType(82, R.layout.item_mall_detail_82)
                .registerItemType(83, R.layout.item_mall_detail_83)
                .registerItemType(121, R.layout.item_mall_detail_121)
                .registerItemType(84, R.layout.item_mall_floor_list)
                .registerItemType(41, R.layout.item_mall_floor_list)
                .registerItemType(42, R.layout.item_mall_floor_list)
                .registerItemType(43, R.layout.item_mall_floor_list)
                .registerItemType(44, R.layout.item_mall_floor_list)
                .registerItemType(40, R.layout.item_mall_floor_header)
                .registerItemType(101, R.layout.item_mall_floor_list)
                .registerItemType(102, R.layout.item_mall_floor_list)
                .registerItemType(103, R.layout.item_mall_detail_103)
;
    }


    /**
     * Read once from shared preferences when the adapter is created. The bind methods read
     * "user_identify" again on every bind, where "0" selects employee prices and any other value
     * selects member prices.
     */
    public String identify = SharedPreferenceUtil.getInstance().getString("user_identify", "");

    /**
     * 撤销已发送的优惠券
     * @param bean
     */
    private void backSend(CouponBean bean) {
        // Shows the global loading dialog over the top activity. Both onError and onNext close it,
        // so a failed request does not leave it on screen.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        HttpUtil.getInstance().createMallApi().revokeCoupon(bean.getCouponSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        // Code 200 means the coupon was taken back. A CouponRefreshEvent is posted
                        // on the default EventBus for its subscribers, followed by a success
                        // toast. Any other code shows the server's message and posts nothing.
                        if (result.getCode() == 200) {
                            EventBus.getDefault().post(new CouponRefreshEvent());
                            ToastUtil2.showToastText("撤销成功");
                        } else {
                            ToastUtil2.showToastText(result.message);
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
        // Unchecked cast. A storey of type 101 must carry a list of StoreyImgTxtBean; otherwise
        // the ClassCastException appears only when an element is read in convert below.
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        // Each row holds colum cells. convert passes 4 for type 101, and the same layout logic in
        // bindCmsData5 gets 5 for type 102.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, colum);


        RecyclerView recyclerView = holder.getView(R.id.rv_product_list);

        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        // A null or empty list hides the grid and shows the placeholder. No adapter is set, so the
        // grid keeps whatever it had.
        if (dataList != null && dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            // A new adapter is built on every bind. It closes over storeyBean and colum so each
            // cell can read the storey color and the column count.
            CmsAdapter quickNavigationAdapter =
                    new CmsAdapter(R.layout.item_mall_cms_navigation, dataList) {
                        @Override
                        public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                            super.convert(helper, item);
                            TextColorUtils.setAutoTextColor(storeyBean.getColor(),helper.itemView.findViewById(R.id.name));//根据背景色自动显示字体色
                            helper.setText(R.id.name, item.getName());
                            ImageView image = helper.getView(R.id.ivIma);
                            try{
                                LinearLayout linearLayout = helper.getView(R.id.ll_text); //占位后的
                                // Cells in the first column, where the adapter position divides
                                // evenly by colum, get a 5 dp left margin and start gravity. With
                                // colum 4 these are positions 0, 4, 8 and so on.
                                if (helper.getAdapterPosition() % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.leftMargin = DensityUtils.dp2px(5);
                                    linearLayout
                                            .setLayoutParams(lp);
                                    linearLayout.setGravity(Gravity.START);

                                }
                                // Cells in the last column get a 5 dp right margin and end
                                // gravity. With colum 4, positions 3, 7 and 11 match because
                                // position plus one divides by 4. The position > 0 test keeps
                                // position 0 out of this branch even if colum is 1.
                                if (helper.getAdapterPosition() > 0 && (helper.getAdapterPosition()
                                        + 1) % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.rightMargin = DensityUtils.dp2px(5);
                                    linearLayout.setLayoutParams(lp
                                    );
                                    linearLayout.setGravity(Gravity.END);

                                }

                                LinearLayout ll_title = helper.getView(R.id.ll_title);
                                // Posted so the title width has been measured before the margins
                                // are computed. During bind, a freshly inflated view still reports
                                // a width of 0.
                                ll_title.post(new Runnable() {
                                    @Override public void run() {
                                        float width = ll_title.getWidth() / 2f;
                                        // result is half a column's width minus half the title's
                                        // width: the screen width less 10 dp of outer padding,
                                        // split into colum columns and halved. For a 1080 px
                                        // screen, 5 dp = 15 px, colum 4 and a 100 px title, this
                                        // gives (1080 - 30) / 8 - 50 = 81.25.
                                        float result = ((float)ScreenUtils.getScreenWidth() - (DensityUtils.dp2px(5) * 2f)) / (colum * 2f) - width;
                                        LinearLayout.LayoutParams layoutParams =
                                                (LinearLayout.LayoutParams) ll_title.getLayoutParams();
                                        // The slack is spread over colum - 1 gaps and trimmed by 2
                                        // px. In the example above, floor(81.25 / 3) - 2 = 25 px,
                                        // and both sides get the same value.
                                        layoutParams.leftMargin = (int) Math.floor(result / (colum - 1))-2;
                                        layoutParams.rightMargin = (int) Math.floor(result / (colum - 1)) -2;
                                        ll_title.setLayoutParams(layoutParams);
                                    }
                                });

                            }catch (Exception e) {
                                e.printStackTrace();
                            }


                            GlideHelper.loadGridImage(mContext, item.getLogoPath(), image);



                            // Only the image is clickable. The click goes through handleClickEvent
                            // like every other CMS element on the page.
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


            CmsAdapter quickNavigationAdapter =
                    new CmsAdapter(R.layout.item_mall_cms_navigation_two, dataList) {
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
                                    lp.leftMargin = DensityUtils.dp2px(5);
                                    linearLayout
                                            .setLayoutParams(lp);
                                    linearLayout.setGravity(Gravity.START);

                                }
                                if (helper.getAdapterPosition() > 0 && (helper.getAdapterPosition()
                                        + 1) % colum == 0) {
                                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                                    lp.rightMargin = DensityUtils.dp2px(5);
                                    linearLayout.setLayoutParams(lp
                                    );
                                    linearLayout.setGravity(Gravity.END);

                                }

                                LinearLayout ll_title = helper.getView(R.id.ll_title);
                               // If a cell layout has no ll_title, the margin step is skipped
                               // instead of throwing into the catch below.
                               if(ll_title != null){
                                   ll_title.post(new Runnable() {
                                       @Override public void run() {
                                           float width = ll_title.getWidth() / 2f;
                                           float result = ((float)ScreenUtils.getScreenWidth() - (DensityUtils.dp2px(5) * 2f)) / (colum * 2f) - width;
                                           LinearLayout.LayoutParams layoutParams =
                                                   (LinearLayout.LayoutParams) ll_title.getLayoutParams();
                                           // With colum 5, a 1080 px screen at 3 px per dp and a
                                           // 90 px title: (1080 - 30) / 10 - 45 = 60, then
                                           // floor(60 / 4) - 1 = 14 px on each side.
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
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        Banner banner = holder.getView(R.id.banner);

        // Tags the banner area for analytics with a section id and label. Each page gets its own
        // position tag in onBindView.
        TrackUtil.trackSpmC(banner,"tphh_app_store_banners","banner区");
        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);
        ImageView iv_banner_bottom = holder.getView(R.id.iv_banner_bottom);
        if (dataList != null && dataList.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);


            // Seconds between automatic page turns, taken from the storey. It is multiplied by
            // 1000 below because the banner library takes milliseconds, so 3 becomes 3000 ms.
            int loop = storeyBean.getBroadcastBlankingTime();
            banner.setAdapter(new BannerImageAdapter<StoreyImgTxtBean>(dataList) {
                @Override
                public void onBindView(BannerImageHolder holder, StoreyImgTxtBean data,
                                       final int i, int size) {

                    // Position tags count from one: the first image is "1_1" and the third is
                    // "1_3".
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
            // The indicator is drawn as rectangles: 5 dp tall, 5 dp wide when idle, 10 dp wide
            // when selected, with a 2.5 dp corner radius and colors from resources.
            banner.setIndicator(new RectangleIndicator(mContext));
            banner.setIndicatorHeight(ScreenUtil.dip2px(5f));
            banner.setIndicatorNormalWidth(ScreenUtil.dip2px(5f));
            banner.setIndicatorSelectedWidth(ScreenUtil.dip2px(10f));
            banner.setIndicatorNormalColorRes(R.color.color_banner_indicator_normal);
            banner.setIndicatorSelectedColorRes(R.color.color_banner_indicator_selected);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
            // Auto-play starts only after the adapter, loop time and indicator have been set.
            banner.start();

        } else {
            // With no images, the banner is hidden and the placeholder shown. The banner is not
            // stopped and keeps its previous adapter.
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
        // Same as bindBanner1Data, except that the banner corners are rounded by 5 dp before it
        // starts.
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
            banner.setIndicatorNormalColorRes(R.color.color_banner_indicator_normal);
            banner.setIndicatorSelectedColorRes(R.color.color_banner_indicator_selected);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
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
        // Unlike the other two banner styles, this one sizes the banner from its first image and
        // switches visibility only after starting it.
        List<StoreyImgTxtBean> dataList = (List<StoreyImgTxtBean>) storeyBean.getData();
        Banner banner = holder.getView(R.id.banner);
        TrackUtil.trackSpmC(banner,"tphh_app_store_banners","banner区");
        RelativeLayout rl_placeholder = holder.getView(R.id.rl_placeholder);

        if (dataList != null && dataList.size() > 0) {
            // 按首张图片的宽高比把banner铺满屏宽
            try {
                // Only the first image's height-to-width ratio is used, and later images are shown
                // in the same box. A 750 x 300 image gives 0.4, so on a 1080 px screen the banner
                // is ceil(432) = 432 px tall.
                float ratio = (float) (dataList.get(0).getHeight()) / dataList.get(0).getWidth();
                // New RelativeLayout params replace the banner's old ones, so any margins given in
                // the layout file are dropped. Any exception leaves the banner at its previous
                // size and is only printed.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = ScreenUtils.getScreenWidth();
                double ceil = Math.ceil((double) ScreenUtils.getScreenWidth() * ratio);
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
                    // Lets each page's image view fit its bounds to the image's aspect ratio
                    // inside the sized banner.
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
            banner.setIndicatorNormalColorRes(R.color.color_banner_indicator_normal);
            banner.setIndicatorSelectedColorRes(R.color.color_banner_indicator_selected);
            banner.setIndicatorRadius(ScreenUtil.dip2px(2.5f));
            banner.start();

            banner.setVisibility(View.VISIBLE);
            rl_placeholder.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.GONE);
            rl_placeholder.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills a product card with the coin-style price block. mes is the storey show type given to
     * the price helper, and ishome is passed to the label helper as its limit-component flag.
     * livetype is the caller's column count (1 to 4), which controls the coupon label text and
     * whether saved and earned amounts are hidden.
     */
    private  void bindCoinGoodsData(BaseViewHolder holder, final StoreyImgTxtBean item, final int mes , boolean ishome,int livetype){
        TextOverseasView productNameTv = holder.getView(R.id.tv_product_name);
        //海淘和阶梯价标签
        productNameTv.showPurchaseLabelsWithSavings(item.getTitle(),item.isOverseas(),item.isStepPriceTag(),"","");
        String sellPrice = "";
        String discount = "";
        String orangialPrice = "";
        // "0" selects the employee price, discount and saving. Any other stored value selects the
        // member ones, re-read on every bind.
        if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")){
            //员工身份
            sellPrice = item.getEmployeePrice();
            discount = item.getEmployeeDiscount();
            orangialPrice = item.getEmployeeEconomizePrice();
        }else {
            sellPrice = item.getMemberPrice();
            discount = item.getMemberDiscount();
            orangialPrice = item.getMemberEconomizePrice();
        }

        // 价格View初始化
        TextView economizeView = holder.getView(R.id.tv_economize_money);
        TextView earnPriceView = holder.getView(R.id.tv_earn_money);
        TextView discountView = holder.getView(R.id.tv_priductuoff);
        TextView sellingPriceView = holder.getView(R.id.tv_selling_price);
        // The helper receives the selling, identity, group, limit and promotion prices along with
        // four target views. Choosing among the prices happens inside the helper when refreshPrice
        // runs, not in this method.
        CoinPriceHelper priceHelper = CoinPriceHelper.Buider.newInstance()
                .withShowType(mes)
                .withSellingPrice(item.getSellingPrice())
                .withEmployeePrice(sellPrice)
                .withEmployeeDiscount(discount)
                .withEmployeeEconomizePrice(orangialPrice)
                .withEmployeeEarnPrice(item.getEmployeeEarnPrice())
                .withGroupType(item.getGroupType())
                .withGroupStyle(item.getGroupStyle())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withGroupPrice(item.getGroupPrice())
                .withGroupDiscount(item.getGroupDiscount())
                .withGroupHeaderPrice(item.getGroupHeaderPrice())
                .withGroupHeadDiscount(item.getGroupHeadDiscount())
                .withLimitBuyingState(item.getLimitBuyingState())
                .withLimitBuyingPrice(item.getLimitBuyingPrice())
                .withLimitBuyingDiscount(item.getLimitBuyingDiscount())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withYouhuiBean(item.getPromotion())
                .withEconomizeView(economizeView)
                .withEarnPriceView(earnPriceView)
                .withDiscountView(discountView)
                .withSellingPriceView(sellingPriceView)
                .withShowType(mes)
                .build();
        priceHelper.refreshPrice();

        // 拼团限时服务标签
        TextView labelView = holder.getView(R.id.tv_label);
        // Group size, limit-sale state and direct-drop state all feed one label view, which
        // refreshLabel writes.
        GroupLimitLabelHelper labelHepler = GroupLimitLabelHelper.Buider.newInstance()
                .withGroupType(item.getGroupType())
                .withGroupPeopleNumber(item.getGroupPeopleNumber())
                .withLimitBuyInfo(item.getLimitBuyInfo())
                .withLimitBuyingState(item.getLimitBuyingState())
                .isLimitConponent(ishome)
                .withDirectlyDropInfo(item.getPriceCutInfo())
                .withDirectlyDropState(item.isDirectlyDrop())
                .withLabelView(labelView)
                .build();
        labelHepler.refreshLabel();

        // 优惠券标签
        CouponLabel couponLabel = holder.getView(R.id.coupon_label);
        // Not every card layout has a coupon label, so the null check makes layouts without one
        // skip the whole coupon block.
        if (couponLabel != null){
            boolean isAdvanceOrProcess = false;
            boolean isProcess = false;
            if (item.getLimitBuyInfo() != null && item.getLimitBuyInfo().getState() != null){
                isAdvanceOrProcess = "Advance".equals(item.getLimitBuyInfo().getState().getDes());
                isProcess = "Process".equals(item.getLimitBuyInfo().getState().getDes());
            }
            String labelStr = item.getCoupContent();
            // The label collapses to the single character "券" only when all of these hold: the
            // item is a group buy (type 5), an upcoming or running limit sale, or a direct drop;
            // it has coupon text; and livetype is 4. A type 5 item in a two-column card therefore
            // keeps its full coupon text.
            couponLabel.setText((item.getGroupType() != null && 5 == item.getGroupType() || isAdvanceOrProcess || isProcess ||item.isDirectlyDrop()) && !TextUtils.isEmpty(labelStr) && livetype==4?"券":labelStr);

            final String finalOrangialPrice = orangialPrice;
            // The listener answers the label's questions from this item: the column count, the
            // identity-based saved amount, the group type, the limit state and the earned amount.
            couponLabel.setListener(new CouponLabel.OnCouponListener() {
                @Override
                public int provideCount() {
                    return livetype;
                }

                @Override
                public String provideSaveMoney() {
                    return finalOrangialPrice;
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
                public String provideMakeMoney() {
                    return item.getEmployeeEarnPrice();
                }
            });
            // Called after both the text and the listener are in place, so the label can use them
            // together.
            couponLabel.updateView();
        }
        // 拼团、限时购或有优惠券时隐藏省/赚金额
        boolean isGroup = (item.getGroupType() != null && 5 == item.getGroupType());
        boolean isLimit = "Advance".equals(item.getLimitBuyingState()) || "Process".equals(item.getLimitBuyingState());
        // Despite its name, isCouponEmpty is true when the item does have coupon text.
        boolean isCouponEmpty = !TextUtils.isEmpty(item.getCoupContent());
        if (isGroup || isLimit) {
            if (economizeView != null){
                economizeView.setVisibility(View.GONE);
            }
            if (earnPriceView != null){
                earnPriceView.setVisibility(View.GONE);
            }
        }
        // Cards with livetype 3 or more that have coupon text also hide both amounts. One- and
        // two-column cards keep them.
        if (livetype>=3 && isCouponEmpty){
            if (economizeView != null){
                economizeView.setVisibility(View.GONE);
            }
            if (earnPriceView != null){
                earnPriceView.setVisibility(View.GONE);
            }
        }



        holder.itemView.setOnClickListener(view -> {
            // Falls back to sid when spuSid is empty, so the detail page always receives a goods
            // id.
            String spuSid = TextUtils.isEmpty(item.getSpuSid())?item.getSid():item.getSpuSid();
            // 团购商品
            if (item.getGroupType() != null && item.getGroupType() == 5) {
                // Group-buy items open by id only. All other items also pass the agent organ code
                // and name, which bindSpecialData copies onto its items before binding.
                GoodsDetailNewActivity.launchWithSid(mContext, spuSid);
            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, spuSid, item.getAgentOrganCode(), item.getAgentOrganName());
            }

            // Records the channel source of the click on the EventBus after the detail page has
            // been started.
            orderSource(spuSid);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * Styles and wires the storey header: title color and text, the "more" area, the label image
     * and the special entry icon with its click routing. Everything is inside one try, so any
     * exception skips the rest of the header binding and is only printed.
     */
    private void bindCommTitle(BaseViewHolder holder, final StoreyBean bean) {
        try {
            // 深色背景且非首个楼层时使用白色文字
            int whiteTextColor = ContextCompat.getColor(mContext, com.tencent.qcloud.tim.uikit.R.color.white);
            int defaultTextColor = ContextCompat.getColor(mContext, R.color.tp_text_in);
            boolean darkColor = TextColorUtils.isDarkColor(bean.getColor());

            // Position 0 is excluded because convert removes the first storey's background, so the
            // storey color is not behind that header's text.
            if (darkColor&&holder.getLayoutPosition() != 0) {
                holder.setTextColor(R.id.tv_home_storey_title, whiteTextColor);
                holder.setTextColor(R.id.tv_more, whiteTextColor);
                holder.setTextColor(R.id.one, whiteTextColor);
            } else {
                holder.setTextColor(R.id.tv_home_storey_title, defaultTextColor);
                holder.setTextColor(R.id.tv_more, defaultTextColor);
                holder.setTextColor(R.id.one, defaultTextColor);
            }

            // An empty name leaves the title view with whatever text it already holds.
            if (!TextUtils.isEmpty(bean.getStoreyName())) {
                // 标题
                holder.setText(R.id.tv_home_storey_title, bean.getStoreyName());
            }
            LinearLayout morell = holder.getView(R.id.ll_more);
            String associateType = bean.getAssociateType();
            // A storey counts as linked when associateType is set and is not "0".
            boolean associateCheck = !TextUtils.isEmpty(associateType) && !associateType.equals("0");
            // Despite its name, isNameEmpty is true when the storey name is present.
            boolean isNameEmpty = !TextUtils.isEmpty(bean.getStoreyName());
            // The "more" area shows when the storey is linked or named, and hides only when it is
            // neither.
            if (associateCheck || isNameEmpty) {
                morell.setVisibility(View.VISIBLE);
            } else {
                morell.setVisibility(View.GONE);
            }
            //特价拼团如果名字为特价拼团
            boolean isSpecialGroup = isNameEmpty && bean.getStoreyName().equals("特价拼团");
            if (isSpecialGroup) {
                // The special-group storey toggles the title text and the label image the opposite
                // way from every other storey.
                holder.setGone(R.id.tv_home_storey_title, false);
                holder.setGone(R.id.iv_label_tag, true);
            } else {
                holder.setGone(R.id.tv_home_storey_title, true);
                holder.setGone(R.id.iv_label_tag, false);
            }

            // 无关联、非特价拼团且无专题路径时隐藏更多入口
            if (!associateCheck && !isSpecialGroup && TextUtils.isEmpty(bean.getSpecialPath())) {
                holder.setVisible(R.id.iv_special, false);
            } else {
                holder.setVisible(R.id.iv_special, true);
            }
            //点击事件
            holder.setOnClickListener(R.id.iv_special, view -> {
                //特价拼团名
                if (!TextUtils.isEmpty(bean.getStoreyName()) && bean.getStoreyName().equals("特价拼团")) {
                    // Checked first, so the special-group storey never reaches the frequency-code
                    // or link-type routing below.
                    CollageListNewActivity.launch(mContext);
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Without a frequency code, the click is resolved here: a special path wins, then
                // link type "2" (special link lookup) or "1" (channel web page). With a frequency
                // code, the main screen opens on that mall code instead.
                if (TextUtils.isEmpty(bean.getAssociateFrequencyCode())) {
                    // 代理业务跳转
                    if (!TextUtils.isEmpty(bean.getSpecialPath()))
                    {
                        // Any non-empty special path opens the agency screen. The path's value
                        // itself is not passed along.
                        SpecialAgencyActivity.start(mContext);
                    } else {
                        if (TextUtils.isEmpty(bean.getAssociateType())) {
                            // With no link type, the click is only tracked.
                            BeidouAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        if (bean.getAssociateType().equals("2")) {
                            getSpecialLinkType(bean.getAssociateContent());
                        } else if (bean.getAssociateType().equals("1")) {
                            String mallChannelUrl;
                            // Identity 1 appends isEmployee=1 after the storey id, and any other
                            // identity appends isEmployee=0. For storey id 42 with identity 1, the
                            // URL ends "42&isEmployee=1".
                            if (TaipingApplication.instance.getUserIdentity() == 1)
                                mallChannelUrl = UrlConfig.mallChannelUrl + bean.getId() + "&isEmployee=1";
                            else
                                mallChannelUrl = UrlConfig.mallChannelUrl + bean.getId() + "&isEmployee=0";
                            WebViewActivity.startWebView(mContext, mallChannelUrl, "");
                        }
                    }

                    BeidouAutoTrackHelper.trackViewOnClick(view);
                } else {
                    MainActivity.startWithMallCode(mContext, bean.getAssociateFrequencyCode());
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one fixed image: a click routes through handleClickEvent, and the picture loads at
     * once through loadThumbnail558.
     */
    private void bindCormerImage(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        GlideHelper.loadThumbnail558(mContext, storeyImgBean.getLogoPath(), imageView);
    }

    /**
     * Like bindCormerImage, but the view's aspect ratio is set from the bean first, and the load
     * is posted so it runs after the view has been laid out with that ratio.
     */
    private void bindCormerRatioImage(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        // Only RatioRoundImageView accepts a ratio; other image views load at their layout size. A
        // bean with zero width or height gets ratio 0 from getImageRatio.
        if (imageView instanceof RatioRoundImageView){
            RatioRoundImageView ratioRoundImageView = (RatioRoundImageView) imageView;
            ratioRoundImageView.setRatio(getImageRatio(storeyImgBean));
        }

        imageView.post(() -> GlideHelper.loadThumbnail558(mContext, storeyImgBean.getLogoPath(), imageView));
    }

    /**
     * Same as bindCormerRatioImage but loads through loadThumbnail240. It is used for the
     * four-image row of type 27.
     */
    private void bindCormerRatioImage4N(ImageView imageView, StoreyImgTxtBean storeyImgBean){
        imageView.setOnClickListener((view) -> {
            handleClickEvent(storeyImgBean);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        if (imageView instanceof RatioRoundImageView){
            RatioRoundImageView ratioRoundImageView = (RatioRoundImageView) imageView;
            ratioRoundImageView.setRatio(getImageRatio(storeyImgBean));
        }

        imageView.post(() -> GlideHelper.loadThumbnail240(mContext, storeyImgBean.getLogoPath(), imageView));
    }

    /**
     * One-column coupon list. Each row shows amount, threshold, name, usage range and validity,
     * and its button and stamp reflect the coupon's state.
     */
    private void bindCouponColumn1(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        // 优惠券
        RecyclerView couponRecyclerView = viewHolder.getView(R.id.recycler_view);
        RelativeLayout emptyCouponView = viewHolder.getView(R.id.rl_coupon_empty);
        ImageView placeholderView = viewHolder.getView(R.id.iv_placeholder);

        // The same list object is handed to every row's click handler, so getCoupon can replace a
        // taken coupon in place.
        final List<MallCouponBean> datas = (List<MallCouponBean>) storeyBean.getData();
        if (datas != null && datas.size() > 0) {
            couponRecyclerView.setVisibility(View.VISIBLE);
            emptyCouponView.setVisibility(View.GONE);
            couponRecyclerView.setFocusableInTouchMode(false);
            couponRecyclerView.requestFocus();

            // Added below only when the list has no decoration yet, so a rebind does not stack the
            // spacing.
            SpacesItemDecoration orderDileDecoration = new SpacesItemDecoration(0, 3);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            MallCouponAdapter couponAdapter = new MallCouponAdapter(R.layout.item_coupon) {
                @Override
                public void convert(BaseViewHolder holder, MallCouponBean item) {
                    super.convert(holder,item);
                    holder.setText(R.id.tv_price, "¥" + item.getSubNum());

                    // Double.valueOf throws for a null or non-numeric threshold. A threshold of
                    // "100" reads "满100可用" and "0" reads "无门槛".
                    if (Double.valueOf(item.getFullNum()) > 0) {
                        holder.setText(R.id.tv_full_cut, "满" + item.getFullNum() + "可用");

                    } else {
                        holder.setText(R.id.tv_full_cut, "无门槛");
                    }
                    holder.setText(R.id.tv_coupon_type,item.getCouName());
                    holder.setText(R.id.tv_coupon_range,item.getUseExplain());
                    // A positive validDay means the coupon is valid for that many days after it is
                    // taken, so 7 reads "领取后7天内有效". Otherwise the fixed start and end times are
                    // shown.
                    if (item.getValidDay() > 0) {
                        holder.setText(R.id.tv_date, "有效期：领取后" + item.getValidDay() + "天内有效");
                    } else {
                        holder.setText(R.id.tv_date, item.getStartTimeStr() + " ~ " + item.getEndTimeStr());
                    }


                    // Four known states drive the button and stamp. An unknown state leaves
                    // whatever this recycled row showed before.
                    if ("Normal".equals(item.getCoupState())) {
                        holder.setImageResource(R.id.iv_coupon_over,0);
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setText(R.id.receive_now_button,"领取");
                        holder.setTextColor(R.id.receive_now_button,Color.parseColor("#ffffffff"));
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.btn_sl_coupon_received_small);
                    } else if ("SoldOut".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_soldout);
                    } else if ("Expired".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_expire);
                    } else if ("Received".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setTextColor(R.id.receive_now_button, Color.parseColor("#ffff696a"));
                        holder.setText(R.id.receive_now_button,"去使用");
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.shape_coupon_have_received_small);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.icon_store_coupon_overdue);
                    }

                    // Wires the row button with this adapter, so taking a coupon can replace the
                    // row and notify it.
                    handleCouponEvent(holder,item,datas,this);
                }
            };
            couponRecyclerView.setLayoutManager(layoutManager);
            if (couponRecyclerView.getItemDecorationCount() == 0) {
                couponRecyclerView.addItemDecoration(orderDileDecoration);
            }
            couponRecyclerView.setAdapter(couponAdapter);
            couponAdapter.setNewData(datas);
        }else {
            couponRecyclerView.setVisibility(View.GONE);
            emptyCouponView.setVisibility(View.VISIBLE);
            // Once loaded, an empty elevator storey swaps in the loading picture and the empty
            // background. Other empty storeys keep the layout's own placeholder.
            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()){
                placeholderView.setImageResource(R.drawable.pic_loading);
                emptyCouponView.setBackgroundResource(R.drawable.bg_store_empty);
            }
        }
    }


    /**
     * Two-column version of bindCouponColumn1 with the double coupon layout. It shows amount,
     * threshold and range, but no coupon name or validity dates.
     */
    private void bindCouponColumn2(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        // 优惠券
        RecyclerView couponRecyclerView = viewHolder.getView(R.id.recycler_view);
        RelativeLayout emptyCouponView = viewHolder.getView(R.id.rl_coupon_empty);
        ImageView placeholderView = viewHolder.getView(R.id.iv_placeholder);

        final List<MallCouponBean> datas = (List<MallCouponBean>) storeyBean.getData();
        if (datas != null && datas.size() > 0) {
            couponRecyclerView.setVisibility(View.VISIBLE);
            emptyCouponView.setVisibility(View.GONE);
            couponRecyclerView.setFocusableInTouchMode(false);
            couponRecyclerView.requestFocus();

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            SpacesItemDecoration orderDileDecoration = new SpacesItemDecoration(1, 1);
            MallCouponAdapter couponAdapter = new MallCouponAdapter(R.layout.item_coupon_double) {
                @Override
                public void convert(BaseViewHolder holder, MallCouponBean item) {
                    super.convert(holder,item);
                    holder.setText(R.id.tv_price, "¥" + item.getSubNum());

                    if (Double.valueOf(item.getFullNum()) > 0) {
                        holder.setText(R.id.tv_full_cut, "满" + item.getFullNum() + "可用");

                    } else {
                        holder.setText(R.id.tv_full_cut, "无门槛");
                    }
                    holder.setText(R.id.tv_coupon_range,item.getUseExplain());


                    if ("Normal".equals(item.getCoupState())) {
                        holder.setImageResource(R.id.iv_coupon_over,0);
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setText(R.id.receive_now_button,"领取");
                        holder.setTextColor(R.id.receive_now_button,Color.parseColor("#ffffffff"));
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.btn_sl_coupon_received_small);
                    } else if ("SoldOut".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_soldout);
                    } else if ("Expired".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,false);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.btn_coupon_expire);
                    } else if ("Received".equals(item.getCoupState())) {
                        holder.setGone(R.id.receive_now_button,true);
                        holder.setTextColor(R.id.receive_now_button, Color.parseColor("#ffff696a"));
                        holder.setText(R.id.receive_now_button,"去使用");
                        holder.setBackgroundRes(R.id.receive_now_button,R.drawable.shape_coupon_have_received_small);
                        holder.setImageResource(R.id.iv_coupon_over,R.drawable.icon_store_coupon_overdue);
                    }

                    handleCouponEvent(holder,item,datas,this);
                }
            };
            couponRecyclerView.setLayoutManager(layoutManager);
            if (couponRecyclerView.getItemDecorationCount() == 0) {
                couponRecyclerView.addItemDecoration(orderDileDecoration);
            }
            couponRecyclerView.setAdapter(couponAdapter);
            couponAdapter.setNewData(datas);
        }else{
            couponRecyclerView.setVisibility(View.GONE);
            emptyCouponView.setVisibility(View.VISIBLE);
            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()){
                placeholderView.setImageResource(R.drawable.pic_loading);
                emptyCouponView.setBackgroundResource(R.drawable.bg_store_empty);
            }
        }
    }

    //绑定优惠券列表
    private void bindCouponColumnn(BaseViewHolder holder, StoreyBean item) {
        // Horizontal coupon strip. Each card shows amount, threshold, usage note and a state text
        // from string resources, plus a stamp image for sold-out, expired and taken coupons.
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        RelativeLayout rl_ItemContainer = holder.getView(R.id.rl_mallPageItem_ItemContainer);
        ImageView ivEmpty = holder.getView(R.id.iv_empty);
        List<MallCouponBean> datas = (List<MallCouponBean>) item.getData();
        if (datas != null && datas.size() > 0) {
            rvContainer.setVisibility(View.VISIBLE);
            rl_ItemContainer.setVisibility(View.GONE);
            rvContainer.setFocusableInTouchMode(false);
            rvContainer.requestFocus();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1, 0);
            BaseQuickAdapter<MallCouponBean, BaseViewHolder> adapter = new MallCouponAdapter(R.layout.item_mall_coupon) {
                @Override
                public void convert(BaseViewHolder helper, MallCouponBean coupon) {
                    super.convert(helper, coupon);
                    helper.setText(R.id.tv_coupon_sub_num, "¥" + coupon.getSubNum());
                    if (Double.valueOf(coupon.getFullNum()) > 0.0) {
                        helper.setText(R.id.tv_coupon_threshold, "满" + coupon.getFullNum() + "可用");
                    } else {
                        helper.setText(R.id.tv_coupon_threshold, "无门槛");
                    }
                    helper.setText(R.id.tv_coupon_use_explain, coupon.getUseExplain());
                    Resources resources = mContext.getResources();
                    // Normal sets only the state text and color. The stamp image is set only in
                    // the other three states.
                    if ("Normal".equals(coupon.getCoupState())) {
                        helper.setText(R.id.tv_coupon_state, resources.getString(R.string.counpon_get));
                        helper.setTextColor(R.id.tv_coupon_state, ContextCompat.getColor(mContext, R.color.color_coupon_state_normal));
                    } else if ("SoldOut".equals(coupon.getCoupState())) {
                        helper.setText(R.id.tv_coupon_state, resources.getString(R.string.counpon_overed));
                        helper.setTextColor(R.id.tv_coupon_state, ContextCompat.getColor(mContext, R.color.color_coupon_state_gone));
                        helper.setImageResource(R.id.iv_coupon_stamp, R.drawable.ic_coupon_stamp_sold_out);
                    } else if ("Expired".equals(coupon.getCoupState())) {
                        helper.setText(R.id.tv_coupon_state, resources.getString(R.string.counpon_expired));
                        helper.setTextColor(R.id.tv_coupon_state, ContextCompat.getColor(mContext, R.color.color_coupon_state_gone));
                        helper.setImageResource(R.id.iv_coupon_stamp, R.drawable.ic_coupon_stamp_expired);
                    } else if ("Received".equals(coupon.getCoupState())) {
                        helper.setText(R.id.tv_coupon_state, resources.getString(R.string.counpon_used));
                        helper.setTextColor(R.id.tv_coupon_state, ContextCompat.getColor(mContext, R.color.color_coupon_state_normal));
                        helper.setImageResource(R.id.iv_coupon_stamp, R.drawable.ic_coupon_stamp_received);
                    }
                    handleCouponEvent(helper, coupon, datas, this);
                }
            };
            rvContainer.setLayoutManager(linearLayoutManager);
            if (rvContainer.getItemDecorationCount() == 0) {
                rvContainer.addItemDecoration(spacesItemDecoration);
            }
            rvContainer.setAdapter(adapter);
            adapter.setNewData(datas);
        } else {
            rvContainer.setVisibility(View.GONE);
            rl_ItemContainer.setVisibility(View.VISIBLE);
            // Same elevator rule as the column layouts, but using the mall-item empty picture and
            // the elevator background.
            if (item.isIncludeElevator() && item.isLoaded()) {
                ivEmpty.setImageResource(R.drawable.ic_mall_item_empty);
                rl_ItemContainer.setBackgroundResource(R.drawable.bg_mall_item_elevator);
            }
        }
    }

    //绑定图标2N
    private void bindData2N(BaseViewHolder holder, StoreyBean item, int num) {
        // Returns before touching any view when there is no data, so the holder keeps what it
        // showed before.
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
        // Two rows scroll sideways, and the grid fills each column top then bottom: positions 0
        // and 1 share the first column, 2 and 3 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        // With num 5 each cell is a fifth of the screen wide, so ten cells fill one screen. The
        // slide bar appears only when there are more than ten.
        if (data.size() > 10) {
            slidsNum.setVisibility(View.VISIBLE);
        } else {
            slidsNum.setVisibility(View.GONE);
        }

        CmsAdapter cmsAdapter = new CmsAdapter(R.layout.item_mall_cms_flash, data) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean itemData) {
                super.convert(helper, itemData);
                TextColorUtils.setAutoTextColor(item.getColor(), helper.itemView.findViewById(R.id.tv_item_mall_cms_flash_name));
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
                try {
                    LinearLayout linearLayout = helper.getView(R.id.ll_root);
                    GridLayoutManager.LayoutParams linearLayoutLayoutParams = (GridLayoutManager.LayoutParams) linearLayout.getLayoutParams();
                    // Cell width is the screen width divided by num: 1080 / 5 = 216 px per cell.
                    linearLayoutLayoutParams.width = ScreenUtils.getScreenWidth() / num;
                    linearLayout.setLayoutParams(linearLayoutLayoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        rvContainer.setLayoutManager(gridLayoutManager);
        rvContainer.setAdapter(cmsAdapter);

        // Posted so the bar is attached after the new adapter's first layout of the list.
        rvContainer.post(() -> {
            slidsNum.attachToRecyclerView(rvContainer);
        });
    }

    //绑定电梯导航
    private void bindElevatorData(BaseViewHolder holder, StoreyBean item) {
        // Builds the elevator tab strip for type 100. It is not bound to a ViewPager: clicks move
        // the indicator by hand and report the tab to the host.
        List<StoreyImgTxtBean> elevatorBeans = (List<StoreyImgTxtBean>) item.getData();
        if (elevatorBeans != null && elevatorBeans.size() > 0) {
            int selectColor = ContextCompat.getColor(mContext, R.color.color_red_accent);
            int normalColor = ContextCompat.getColor(mContext, R.color.color_black);
            // A dark storey color switches the titles to white when selected and to a light text
            // color otherwise.
            if (TextColorUtils.isDarkColor(item.getColor())) {
                selectColor = ContextCompat.getColor(mContext, R.color.white);
                normalColor = ContextCompat.getColor(mContext, R.color.color_text_light);
            }
            MagicIndicator magicIndicator = holder.getView(R.id.magic_indicator);
            // getColor must be parseable here. Unlike the header binding, this method has no try
            // around it.
            magicIndicator.setBackgroundColor(Color.parseColor(item.getColor()));
            CommonNavigator commonNavigator = new CommonNavigator(mContext);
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
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0.0F, 0);
                        int displayLines = elevatorBeans.get(index).getDisplayLines();
                        // The host receives the tab index and that tab's display line count.
                        // Nothing else in this adapter reacts to the click.
                        mOnItemClickListener.onElevatorChange(index, displayLines);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    });
                    return titleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setYOffset(10.0F);
                    indicator.setLineHeight(DensityUtils.dp2px(2.0F));
                    indicator.setColors(finalSelectColor);
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    //绑定电梯导航下的商品列表
    private void bindElevatorGoodsListData(BaseViewHolder holder, StoreyBean item) {
        // Binds the goods of the first elevator tab using the storey's show style.
        // bindElevatorGoodsData may then replace the list with the cached tab's goods.
        RecyclerView rvContainer = holder.getView(R.id.rv_mallPageItem_container);
        RelativeLayout rl_ItemContainer = holder.getView(R.id.rl_mallPageItem_ItemContainer);
        ImageView ivNoData = holder.getView(R.id.iv_no_data);
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) item.getData();
        if (data != null && data.size() > 0) {
            // Only the first tab's goods are read. Each element of the storey data is a tab that
            // carries its own goods list.
            List<StoreyImgTxtBean> navigationSpus = data.get(0).getNavigationSpus();
            rvContainer.setVisibility(View.VISIBLE);
            rl_ItemContainer.setVisibility(View.GONE);
            rvContainer.setFocusableInTouchMode(false);
            rvContainer.requestFocus();
            int showType = item.getShowType();
            String showStyle = item.getShowStyle();
            // An empty style returns with the list already made visible but not rebound.
            if (TextUtils.isEmpty(showStyle)) {
                return;
            }
            // Goods styles come in pairs: "4A"/"5A" one column, "4B"/"5B" two, "4D"/"5C" three,
            // "4F"/"5E" four, "4E"/"5D" horizontal. "6A" to "6E" are the ranking variants, and any
            // other style binds nothing.
            switch (showStyle) {
                case "4A":
                case "5A":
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
                    // bindGoodsColumn4 receives show type 1 here, but it prices every cell through
                    // uiGoods4N and does not read that argument.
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
        // Three fixed images in one row. The analytics tags are set even when there is too little
        // data to bind.
        bindCommTitle(holder, item);
        TrackUtil.trackSpmC(holder.itemView, "tphh_app_store_icons", "icon区");
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) item.getData();
        ImageView ivFirst = holder.getView(R.id.iv_first);
        ImageView ivSecond = holder.getView(R.id.iv_second);
        ImageView ivThird = holder.getView(R.id.iv_third);
        TrackUtil.trackSpmD(ivFirst, "1_1", "每个icon的位置");
        TrackUtil.trackSpmD(ivSecond, "1_2", "每个icon的位置");
        TrackUtil.trackSpmD(ivThird, "1_3", "每个icon的位置");
        // Fewer than three images binds none of them. More than three binds only the first three.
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

        // Show type 1 uses the line-price layout with bindGoodsData. Any other show type uses the
        // coin layout with bindCoinGoodsData.
        boolean isbgPrice = showType == 1;
        int layId =  isbgPrice ? R.layout.item_mall_goods_list1 : R.layout.item_mall_triade_goods_list1;
        BaseQuickAdapter<StoreyImgTxtBean, BaseViewHolder> adapter = new CommAdapter<StoreyImgTxtBean>(layId) {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean itemData) {
                if(isbgPrice){
                    bindGoodsData(holder, itemData, isLimitShop, 1);
                }else {
                    bindCoinGoodsData(holder, itemData,showType, isLimitShop, 1);
                    // The recharge button is hidden only when the user is neither an employee
                    // ("0") nor of user type "MEMBER".
                    if (!SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0") &&
                            !SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
                        holder.setVisible(R.id.btn_to_recharge, false);
                    } else {
                        holder.setVisible(R.id.btn_to_recharge, true);
                    }
                }
                ImageView imageView = holder.getView(R.id.iv_item_mall_goods_root);
                ImageView activityImageView = holder.getView(R.id.iv_item_mall_goods_activity);
                // Images load through the 240 thumbnail variant. The two- and three-column
                // versions use the 558 and 360 variants.
                GlideHelper.loadThumbnail240(mContext, itemData.getMainImagePath(), imageView);

                // The activity tag overlay shows only when the item has a tag image and is hidden
                // otherwise, so a reused card does not keep an old tag.
                if (!TextUtils.isEmpty(itemData.getActivityTagImage())) {
                    activityImageView.setVisibility(View.VISIBLE);
                    GlideHelper.loadThumbnail240(mContext, itemData.getActivityTagImage(), holder.getView(R.id.iv_item_mall_goods_activity));
                } else {
                    activityImageView.setVisibility(View.GONE);
                }
            }
        };

        // Columns one to three bind into rv_mallPageItem_container, while bindGoodsColumn4,
        // bindGoodsColumnN and the ranking helpers look up other ids. The storey layout must
        // contain the id of whichever helper its style selects.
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
        // Two-column grid. It matches bindGoodsColumn1 apart from the column count, layouts and
        // image size, and it has no recharge-button rule.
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
                    GlideHelper.loadThumbnail558(mContext, itemData.getActivityTagImage(), holder.getView(R.id.iv_item_mall_goods_activity));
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
        // Three-column grid with the same structure, using the 360 image variant.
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
                    GlideHelper.loadThumbnail360(mContext, itemData.getActivityTagImage(), holder.getView(R.id.iv_item_mall_goods_activity));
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

    /**
     * Binds a plain image: the click goes through handleClickEvent, the ratio comes from the bean,
     * and size picks the Glide width variant.
     */
    private void bindImageData(ImageView imgIcon, final StoreyImgTxtBean bean, String size) {
        imgIcon.setOnClickListener(view -> {
            handleClickEvent(bean);
            BeidouAutoTrackHelper.trackViewOnClick(view);

        });
        // The ratio is set before the load is posted, so the view is measured with it first.
        if(imgIcon instanceof RatioImageView) {
            ((RatioImageView)imgIcon).setRatio(getImageRatio(bean));
        }
        // Each known size posts its load until after layout. Any other size string loads at once
        // through the plain loader.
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

    /**
     * Horizontal icon strip for type 20. Each icon uses the w240 image size and a position tag
     * counting from "1_1".
     */
    private void bindImageN(final BaseViewHolder helper, List<StoreyImgTxtBean> data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        BaseQuickAdapter baseQuickAdapter = new HorizontalImageAdapter() {
            @Override
            public void convert(BaseViewHolder holder, StoreyImgTxtBean item) {
                ImageView imgIcon = holder.getView(R.id.module_img);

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
        // Single-column image list for type 21, using w1080 images and position tags counting from
        // "1_1".
        RecyclerView rv = helper.getView(R.id.rv_shop_category);
        RelativeLayout moduleEmpty = helper.getView(R.id.module_empty);
        ImageView ivHead = helper.getView(R.id.img_head_moudle);

        TrackUtil.trackSpmC(rv, "tphh_app_store_icons", "icon区");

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
            // Spacing is added only for two or more images, and only when the list has none yet,
            // so a single image has no spacing.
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
        // Two-column guess-you-like grid. Show type 1 uses the goods layout with line prices;
        // anything else uses the image layout with coin prices.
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
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

            int resLayout = R.layout.recycler_item_home_image;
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

    /**
     * Pages group-buy items into a ViewPager, six per page in a three-column grid, with one dot
     * per page when there is more than one page.
     */
    private void bindGroupData(BaseViewHolder helper, final StoreyBean model) {
        final List<MallGroupBean> bgList = (List<MallGroupBean>) model.getData();
        RelativeLayout moduleEmpty = helper.getView(R.id.module_empty);
        ImageView ivHead = helper.getView(R.id.img_head_moudle);
        final ViewPager viewPager = helper.getView(R.id.view_pager);
        final LinearLayout layout = helper.getView(R.id.layout_indicator);

        int pages;
        List<MallGroupBean> newList;
        List<MallGroupBean> sourData;
        ArrayList<View> viewList = new ArrayList<>();
        sourData = bgList;
        if (sourData != null && sourData.size() > 0) {
            moduleEmpty.setVisibility(View.GONE);

            // Old dots are removed first so a rebind does not append a second set.
            layout.removeAllViews();
            // 每 6 个一组  自然页数
            pages = sourData.size() % 6 > 0 ? (sourData.size() / 6 + 1) : (sourData.size() / 6);
            for (int i = 0; i < pages; i++) {
                // Full pages take indices start to start + 6, and the last page takes whatever
                // remains. 13 items split into [0, 6), [6, 12) and [12, 13).
                int start = i * 6;
                newList = new ArrayList<>();

                // 非最后一组6个
                if (i < pages - 1) {
                    newList.addAll(sourData.subList(start, start + 6));
                    // 最后一组
                } else {
                    newList.addAll(sourData.subList(start, sourData.size()));
                }

                // Every page is a new RecyclerView created in code, so each bind rebuilds all
                // pages and their adapters.
                RecyclerView recyclerView = new RecyclerView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                recyclerView.setLayoutParams(params);
                GalleryTeamBuyAdapter adapter = new GalleryTeamBuyAdapter();
                // Each page's adapter receives the channel code as it stands at bind time.
                adapter.setChannelCode(mChannelCode);
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5, 5);
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.setAdapter(adapter);
                adapter.setNewData(newList);
                viewList.add(recyclerView);

                // Dots are added only for multi-page sets, and the first dot starts selected.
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
        // Listeners are cleared before one is added, so they do not pile up across binds of the
        // same pager.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // selectDaohang uses different drawables from the ones set when the dots were
                // created.
                selectDaohang(layout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Fills a line-price product card: title with overseas and step-price labels, regular and
     * identity prices, group and limit labels, the coupon label, and the click to the detail page.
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
        String userName = SharedPreferenceUtil.getInstance().getString("user_identify", "");
        if(userName.equals("0")) {
            employeePrice = item.getEmployeePrice();
            employeeDiscount = item.getEmployeeDiscount();
        } else {
            employeePrice = item.getMemberPrice();
            employeeDiscount = item.getMemberDiscount();
        }
        // The helper receives regular, identity, group, limit and promotion prices and four price
        // views, and refreshPrices writes the chosen result into them.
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
        // Cards without a coupon label skip this block.
        if (intelligentView != null) {
            if (item.getLimitBuyInfo() != null && item.getLimitBuyInfo().getState() != null) {
                if ("Advance".equals(item.getLimitBuyInfo().getState().getDes())) {

                }
                if ("Process".equals(item.getLimitBuyInfo().getState().getDes())) {
                }
            }

            String couponText = item.getCoupContent();
            // "券" replaces the coupon text only for group buys (type 5) or direct drops that have
            // coupon text and sit in four-column cards (lineCount 4). Unlike bindCoinGoodsData,
            // limit sales do not count here.
            if(((item.getGroupType() != null && 5 == item.getGroupType()) || item.isDirectlyDrop())
                    && !TextUtils.isEmpty(couponText) && lineCount == 4){
                couponText = "券";
            }

            intelligentView.setText(couponText);

            intelligentView.setListener(new CouponLabel.OnCouponListener() {
                // The label gets the column count, group type and limit state, but null saved and
                // earned amounts, which only the coin cards supply.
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

        // Routes like the coin cards: group buys open by id only, and other items pass their agent
        // organ.
        helper.itemView.setOnClickListener(view -> {
            String sid = "";
            // 优先使用 spuSid，为空时使用 sid
            if (TextUtils.isEmpty(item.getSpuSid())) {
                sid = item.getSid();
            } else {
                sid = item.getSpuSid();
            }

            String en_sid = sid;
            if(item.getGroupType() != null && item.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, en_sid);
            } else {
                GoodsDetailNewActivity.launchWithOrgan(mContext, en_sid,
                        item.getAgentOrganCode(),
                        item.getAgentOrganName());
            }
            orderSource(en_sid);

            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // 每行四个商品的网格
    private void bindGoodsColumn4(BaseViewHolder helper, final List<StoreyImgTxtBean> data, final int showType, boolean isLimitShop) {
        // Four-column grid priced through uiGoods4N. The showType and isLimitShop arguments are
        // not read here.
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        int needCount = 5;
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(needCount, needCount);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        int resLayout = R.layout.recycler_home_column4_item;

        BaseQuickAdapter baseQuickAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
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

        int counts = recyclerView.getItemDecorationCount();
        if (counts == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }


    // 横向滑动的商品列表
    private void bindGoodsColumnN(BaseViewHolder helper, final List<StoreyImgTxtBean> data, final int showType, boolean isLimitShop) {
        // Horizontal goods strip. It always passes column count 4, so coupon labels can collapse
        // to "券" under the rules of bindGoodsData and bindCoinGoodsData.
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        int resLayout = R.layout.recycler_item_goods_2_n;
        if (showType == 1) {
            resLayout = R.layout.recycler_item_goods_1_n;
        }

        BaseQuickAdapter baseQuickAdapter = new CommAdapter<StoreyImgTxtBean>(resLayout) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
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
        // Horizontal strip that bindLimitData uses for five or more limit-sale items. It always
        // passes the limit flag as true and shows no activity tag overlay.
        RecyclerView recyclerView = helper.getView(R.id.rv_shop_category);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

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
                GlideHelper.loadImageW360(mContext, item.getMainImagePath(), img);

            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setNewData(data);
    }

    /**
     * 限时购
     */
    private void bindLimitData(BaseViewHolder helper, final StoreyBean storeyBean) {
        // Limit-time sale storey (type 83): a header with a countdown and a "more" link, and a
        // goods list whose layout depends on how many items there are.
        TrackUtil.trackSpmC(helper.itemView, "tphh_app_store_products", "产品区");
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);
        ImageView iv_data_empty = helper.getView(R.id.iv_limit_empty);
        View rl_limit_time = helper.getView(R.id.rl_limit_time);

        LimitShopBean data = (LimitShopBean) storeyBean.getData();
        // Missing data or a missing date both hide the header and the list and show the white
        // empty picture.
        if (data == null || data.getDate() == null) { // 空数据
            rl_limit_time.setVisibility(View.GONE);
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);
            rl_data_empty.setBackgroundColor(ColorUtils.getColor(R.color.white));
            iv_data_empty.setImageResource(R.drawable.ic_def_product);
            return;
        }
        LimitShopBean.Date date = data.getDate();
        if (date == null) {
            return;
        }
        //处理限时购的倒计时
        LimitShopTimerNew limitShopTimerNew = helper.getView(R.id.ltl_spike_time);
        ImageView iv_arrow = helper.getView(R.id.iv_limit_more);
        // Registered before the time check, so the lifecycle calls reach it even when it shows
        // zero.
        mLimitShopTimerNews.add(limitShopTimerNew);

        TextView tv_name = helper.getView(R.id.tv_limit_content);
        TextView tv_limit_more = (YanweiTextView) helper.getView(R.id.tv_limit_more);

        if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
            rl_limit_time.setBackgroundColor(Color.parseColor("#272727"));
            iv_arrow.setImageResource(R.drawable.ic_right_arrow);
            tv_name.setTextColor(Color.parseColor("#ffffff"));
            tv_limit_more.setTextColor(Color.parseColor("#ffffff"));
            limitShopTimerNew.applyRedStyle();
        } else {
            rl_limit_time.setBackgroundColor(Color.parseColor("#ffffff"));
            iv_arrow.setImageResource(R.drawable.ic_arrow_right_333);
            tv_name.setTextColor(Color.parseColor("#222222"));
            tv_limit_more.setTextColor(Color.parseColor("#222222"));
            limitShopTimerNew.applyDefaultStyle();
        }

        // dateToStamp returns 0 for an unparseable time, which makes the window test below fail
        // and shows zero.
        final long currentTime = dateToStamp(date.getServerTime());
        final long startTime = dateToStamp(date.getStartTime());
        final long endTime = dateToStamp(date.getEndTime());
        // The countdown runs only inside the sale window and targets its end: server 10:00, start
        // 09:00 and end 12:00 give 3 hours, or 10,800,000 ms. Before the start this storey shows
        // zero, whereas bindLimitWithImg counts down to the start instead.
        if (startTime < currentTime && currentTime < endTime) {
            limitShopTimerNew.setLimitTime(endTime - currentTime);
        } else {
            limitShopTimerNew.updateCountdown(0L);
        }

        helper.setOnClickListener(R.id.ll_more, v -> {
            // Built from the H5 base URL. The limit-sale jump in handleClickEvent uses the mall H5
            // URL instead.
            String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                    "limit-time-buy/";
            WebViewActivity.startWebView(mContext, url, "");
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });

        List<StoreyImgTxtBean> beanList = data.getSpuVOList();
        if (beanList != null && beanList.size() > 0) {
            rl_limit_time.setVisibility(View.VISIBLE);
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            // One to four items pick the matching column grid, and five or more go to the
            // horizontal strip. All of them pass the limit flag as true to the label helper.
            if (beanList.size() == 1) {
                bindGoodsColumn1(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 2) {
                bindGoodsColumn2(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 3) {
                bindGoodsColumn3(helper, beanList, storeyBean.getShowType(), true);
            } else if (beanList.size() == 4) {
                bindGoodsColumn4(helper, beanList, storeyBean.getShowType(), true);
            } else {
                bindGoodsColumnLimit(helper, beanList, storeyBean.getShowType());
            }
        }
    }

    /**
     * Writes the limit price and, when the limit price is lower, the regular selling price for one
     * item of the image-style limit storey.
     */
    private void bindLimitPrice(StoreyImgTxtBean beanList, TextView tv_limit_price,
                                TextView tv_price) {
        LimitBuyInfo limitBuyInfo = beanList.getLimitBuyInfo();
        String limitBuyPrice = null;
        // The limit info's price wins. Without limit info, the item's own limit price is used only
        // when a limit state is set. Each shown price is prefixed with the string Util.getAppName
        // returns.
        if (limitBuyInfo != null) {
            limitBuyPrice = limitBuyInfo.getLimitPrice();
            tv_limit_price.setText(Util.getAppName() + limitBuyPrice);
        } else if (!TextUtils.isEmpty(beanList.getLimitBuyingState())) {
            limitBuyPrice = beanList.getLimitBuyingPrice();
            tv_limit_price.setText(Util.getAppName() + limitBuyPrice);
        }
        if (!TextUtils.isEmpty(limitBuyPrice)) {
            // Both sides are parsed as doubles, so a non-numeric selling price throws. A limit
            // price of 59 against a selling price of 99 shows "99"; a limit price of 99 or more
            // hides it. INVISIBLE keeps the view's space, so the row does not shift.
            if (Double.valueOf(limitBuyPrice) >= Double.valueOf(beanList.getSellingPrice())) {
                tv_price.setVisibility(View.INVISIBLE);
            } else {
                tv_price.setVisibility(View.VISIBLE);
                tv_price.setText(Util.getAppName() + beanList.getSellingPrice());
            }
        } else {
            // Without a limit price the regular price is hidden too, and the limit view keeps its
            // previous text.
            tv_price.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Limit-time storey with a brand image and up to two product pictures (type 121), each with
     * its limit price.
     */
    private void bindLimitWithImg(BaseViewHolder helper, final StoreyBean storeyBean) {
        TrackUtil.trackSpmC(helper.itemView, "tphh_app_store_products", "产品区");
        if (!TextUtils.isEmpty(storeyBean.getStoreyName())) {
            int whiteRes = ContextCompat.getColor(mContext, R.color.white);
            int wbTextColorRes = ContextCompat.getColor(mContext, R.color.text_333333);
            if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
                helper.setTextColor(R.id.tv_limit_title, whiteRes);
            } else {
                helper.setTextColor(R.id.tv_limit_title, wbTextColorRes);
            }
            helper.setVisible(R.id.tv_limit_title, true);
            helper.setText(R.id.tv_limit_title, storeyBean.getStoreyName());
        } else {
            helper.getView(R.id.tv_limit_title).setVisibility(View.GONE);
        }

        LimitShopBean data = (LimitShopBean) storeyBean.getData();
        if (data == null) { // 空数据
            // Null data shows the service row in place of the limit content.
            helper.setVisible(R.id.rl_service_tel, true);
            helper.setVisible(R.id.ll_limit_with_img, false);
            return;
        }

        List<StoreyImgTxtBean> imgTxtList = data.getStoreyImgTxtBeans();
        if (imgTxtList != null && imgTxtList.size() > 0) {
            // This tracking-only listener is replaced straight away by the one bindCormerImage
            // sets, because a view keeps a single click listener. The brand image therefore routes
            // through handleClickEvent.
            helper.getView(R.id.iv_brand).setOnClickListener(v -> BeidouAutoTrackHelper.trackViewOnClick(v));
            TrackUtil.trackSpmD(helper.getView(R.id.iv_brand), "品牌严选_1", "每个产品的栏目和位置");
            bindCormerImage(helper.getView(R.id.iv_brand), imgTxtList.get(0));
        }

        LimitShopBean.Date date = data.getDate();
        if (date == null) { // 空数据
            helper.setVisible(R.id.rl_service_tel, true);
            helper.setVisible(R.id.ll_limit_with_img, false);
            return;
        }

        LimitShopTimerNew limitShopTimerNew = helper.getView(R.id.ltl_spike_time);
        mLimitShopTimerNews.add(limitShopTimerNew);
        limitShopTimerNew.applyBoldStyle();
        final long currentTime = dateToStamp(date.getServerTime());
        final long startTime = dateToStamp(date.getStartTime());
        final long endTime = dateToStamp(date.getEndTime());
        // A running sale counts down to its end, and a sale that has not started counts down to
        // its start: server 08:30 and start 09:00 give 30 minutes, or 1,800,000 ms. After the end
        // it shows zero.
        if (startTime < currentTime && currentTime < endTime) {
            limitShopTimerNew.setLimitTime(endTime - currentTime);
        } else if (currentTime < startTime) {
            limitShopTimerNew.setLimitTime(startTime - currentTime);
        } else {
            limitShopTimerNew.updateCountdown(0L);
        }

        List<StoreyImgTxtBean> beanList = data.getSpuVOList();
        if (beanList != null && beanList.size() > 0) {
            helper.setVisible(R.id.rl_service_tel, false);
            helper.setVisible(R.id.ll_limit_with_img, true);

            TrackUtil.trackSpmD(helper.getView(R.id.rl_snap_image), "抢购_1", "每个产品的栏目和位置");
            TrackUtil.trackSpmD(helper.getView(R.id.rl_second), "抢购_2", "每个产品的栏目和位置");

            // With two or more items, the first two are shown. With exactly one, the second slot
            // is hidden.
            if (beanList.size() >= 2) {
                helper.getView(R.id.rl_second).setVisibility(View.VISIBLE);
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(0).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_first_pic));
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(1).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_second_pic));
                bindLimitPrice(beanList.get(0), helper.getView(R.id.tv_first_price),
                        (TextView) helper.getView(R.id.tv_first_origin_price));
                bindLimitPrice(beanList.get(1), helper.getView(R.id.tv_second_price),
                        (TextView) helper.getView(R.id.tv_second_origin_price));
            } else {
                helper.getView(R.id.rl_second).setVisibility(View.GONE);
                GlideHelper.loadRoundedThumbnail240(mContext, beanList.get(0).getMainImagePath(),
                        (ImageView) helper.getView(R.id.iv_first_pic));
                bindLimitPrice(beanList.get(0), helper.getView(R.id.tv_first_price),
                        (TextView) helper.getView(R.id.tv_first_origin_price));
            }

            // All three click areas open the same limit-time page built from the H5 base URL.
            helper.getView(R.id.rl_snap_image).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            helper.getView(R.id.rl_second).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });

            helper.getView(R.id.ll_limit_with_img).setOnClickListener(v -> {
                String url = TaipingApplication.getInstance().getAppConfig().getH5BaseUrl() +
                        "limit-time-buy/";
                WebViewActivity.startWebView(mContext, url, "");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * 商品列表楼层，按组件样式选择排列方式；无数据时显示空布局
     */
    private void bindListData(BaseViewHolder helper, final StoreyBean storeyBean) {
        // The style comes from getWidgetStyle here, while the elevator list reads getShowStyle. A
        // null style throws from the switch, and an unknown one leaves the list visible with
        // whatever adapter it had.
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);
        ImageView iv_data_empty = helper.getView(R.id.iv_data_empty);

        List<StoreyImgTxtBean> beanList = (List<StoreyImgTxtBean>) storeyBean.getData();
        if (beanList != null && beanList.size() > 0) {
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            int showType = storeyBean.getShowType();

            switch (storeyBean.getWidgetStyle()) {
                case "4A":
                case "5A":
                    bindGoodsColumn1(helper, beanList, showType, false);
                    break;
                case "4B":
                case "5B":
                    bindGoodsColumn2(helper, beanList, showType, false);
                    break;
                case "4D":
                case "5C":
                    bindGoodsColumn3(helper, beanList, showType, false);
                    break;
                case "4F":
                case "5E":
                    bindGoodsColumn4(helper, beanList, 1, false);
                    break;
                case "5D":
                case "4E":
                    bindGoodsColumnN(helper, beanList, showType, false);
                    break;
                case "6A":
                    bindRankColumn1(helper, beanList, showType);
                    break;
                case "6B":
                    bindRankColumn2(helper, beanList, showType);
                    break;
                case "6C":
                    bindRankColumn3(helper, beanList, showType);
                    break;
                case "6E":
                    bindRankColumn4(helper, beanList, showType);
                    break;
                case "6D":
                    bindRankColumnN(helper, beanList, showType);
                    break;
            }

        } else {
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);

            if (storeyBean.isIncludeElevator() && storeyBean.isLoaded()) {
                iv_data_empty.setImageResource(R.drawable.ic_def_product);
                rl_data_empty.setBackgroundResource(R.drawable.bg_data_empty_white_20px);
            }
        }
    }

    /**
     * 绑定微组件导航
     */
    private void bindNavigationData(BaseViewHolder helper, final StoreyBean storeyBean) {
        // Two-column goods grid for type 201. The adapter is stored in mNavigationAdapter so the
        // host can reach the latest one.
        List<StoreyImgTxtBean> beanList = (List<StoreyImgTxtBean>) storeyBean.getData();
        RecyclerView rv_goods_list = helper.getView(R.id.rv_goods_list);
        RelativeLayout rl_data_empty = helper.getView(R.id.rl_data_empty);

        if (beanList != null && beanList.size() > 0) {
            rv_goods_list.setVisibility(View.VISIBLE);
            rl_data_empty.setVisibility(View.GONE);
            rv_goods_list.setFocusableInTouchMode(false);
            rv_goods_list.requestFocus();

            final int showType = storeyBean.getShowType();

            SpacesItemDecoration itemDecoration = new SpacesItemDecoration(5, 5);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);

            // Show type 1 picks the line-price layout with bindGoodsData. Other show types use the
            // coin layout with bindCoinGoodsData.
            int layoutId = showType == 1 ? R.layout.item_navigation_1_layout_baoda : R.layout.item_navigation_4_layout_baoda;
            mNavigationAdapter = new CommAdapter<StoreyImgTxtBean>(layoutId) {

                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {

                    if (showType == 1) {
                        bindGoodsData(helper, item, false, 2);
                    } else {
                        bindCoinGoodsData(helper, item, showType, false, 2);
                    }

                    ImageView iv_navigation = helper.getView(R.id.iv_navigation);
                    GlideHelper.loadThumbnail558(mContext, item.getMainImagePath(), iv_navigation);
                }
            };

            rv_goods_list.setLayoutManager(gridLayoutManager);
            if (rv_goods_list.getItemDecorationCount() == 0) {
                rv_goods_list.addItemDecoration(itemDecoration);
            }
            rv_goods_list.setAdapter(mNavigationAdapter);
            mNavigationAdapter.setNewData(beanList);
        } else {
            rv_goods_list.setVisibility(View.GONE);
            rl_data_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 价格展示
     */
    private void bindPricePosition(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        // Type 122: one full-width picture per item, with a price label placed on it at a
        // configured position. The price style decides which helper fills the label.
        RecyclerView rvItem = viewHolder.getView(R.id.rv_item);
        RelativeLayout emptyLayout = viewHolder.getView(R.id.stroy_empty);
        ImageView empty = viewHolder.getView(R.id.empty_img);

        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) storeyBean.getData();

        if (data != null && data.size() > 0) {
            rvItem.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            rvItem.setFocusableInTouchMode(false);
            rvItem.requestFocus();

            BaseQuickAdapter baseQuickAdapter = new ImageTxtAdapter(R.layout.item_mall) {
                @Override
                public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                    super.convert(helper, item);

                    ImageView imgAdImg = helper.getView(R.id.img_ad);
                    View priceLayout = helper.getView(R.id.tv_discount);
                    View selingPriceLayout2 = helper.getView(R.id.re2_tv_hd);//金币样式2
                    View sellingPriceLayout3 = helper.getView(R.id.hr3_number_layout);//金币样式3
                    View sellingPriceLayout = helper.getView(R.id.normal_price_layout);
                    // When the item color is set, it overrides the selling price's text color, so
                    // it must be a parseable color string.
                    if (!TextUtils.isEmpty(item.getColor())) {
                        int parseColor =  Color.parseColor(item.getColor());
                        TextView tvNum = helper.getView(R.id.tv_sellingPrice);
                        tvNum.setTextColor(parseColor);
                    }

                    imgAdImg.setOnClickListener((v -> {
                        handleClickEvent(item);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }));

                    if (imgAdImg instanceof RatioRoundImageView) {
                        RatioRoundImageView mRatioImageView = ((RatioRoundImageView) imgAdImg);
                        mRatioImageView.setRatio(getImageRatio(item));
                    }

                    String employeePrice;
                    String employeeDiscount;
                    String employeeEconomizePrice;
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")) {
                        employeePrice = item.getEmployeePrice();
                        employeeDiscount = item.getEmployeeDiscount();
                        employeeEconomizePrice = item.getEmployeeEconomizePrice();
                    } else {
                        employeePrice = item.getMemberPrice();
                        employeeDiscount = item.getMemberDiscount();
                        employeeEconomizePrice = item.getMemberEconomizePrice();
                    }

                    // Style 1 uses the line-price helper, styles 2 and 3 the coin helper with
                    // different point views, and style 4 the discount helper; each makes its own
                    // container visible. A null style uses the discount helper with the discount
                    // hidden, and any other number fills no price.
                    Integer imagePriceStyle = item.getImagePriceStyle();//图片价格样式
                    if (imagePriceStyle != null) {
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
                        // The label's configured pixel position is scaled from the source image
                        // size to the view size: x 300 on a 750 px wide image shown 1050 px wide
                        // becomes 420 px. Float.valueOf throws for a missing position, and this
                        // runs in a posted runnable outside any catch.
                        float posX = Float.valueOf(item.getPositionX());
                        float posY = Float.valueOf(item.getPositionY());

                        View adLableView = helper.getView(R.id.img_ad_lable);
                        adLableView.setX(((posX / item.getWidth()) * imgAdImg.getWidth()));
                        adLableView.setY(((posY / item.getHeight()) * imgAdImg.getHeight()));

                        adLableView.setVisibility(View.VISIBLE);
                    });
                }
            };

            rvItem.setLayoutManager(new LinearLayoutManager(mContext));

            rvItem.setAdapter(baseQuickAdapter);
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
        // Ranking list with one item per row. Show type 1 uses the right-price layout with line
        // prices, and other show types use the coin layout.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        int item;
        if (showType == 1)
            item = R.layout.item_home_column_right;
        else item = R.layout.item_home_column;

        BaseQuickAdapter adapter = new CommAdapter<StoreyImgTxtBean>(item) {
            @Override
            public void convert(BaseViewHolder helper, StoreyImgTxtBean item) {
                if (showType == 1) {
                    bindGoodsData(helper, item, false, 1);
                } else {
                    bindCoinGoodsData(helper, item, showType, false, 1);
                    // The points view shows for employees ("0") or for users of type "MEMBER" and
                    // hides for everyone else.
                    if (SharedPreferenceUtil.getInstance().getString("user_identify", "").equals("0")
                            || SharedPreferenceUtil.getInstance().getString("user_type", "").equals("MEMBER")) {
                        helper.setVisible(R.id.tv_hd, true);
                    } else {
                        helper.setVisible(R.id.tv_hd, false);
                    }

                }

                // The rank is the holder position plus one, so the first row reads "TOP 1".
                int top = helper.getPosition() + 1;
                helper.setText(R.id.tv_top, "TOP " + top);
                ImageView img = helper.getView(R.id.iv_img);
                ImageView ivScroll = helper.getView(R.id.iv_scroll);

                GlideHelper.loadThumbnail240(mContext, item.getMainImagePath(), img);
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
        // Two-column ranking with 558 images and the same "TOP n" numbering.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5, 5);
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
                // Three- and four-column rankings pad to two digits: position 0 reads "01" and
                // position 9 reads "10".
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
        // A single layout for every show type. Prices come from uiRank4N, which uses the
        // four-column cell rules.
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
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
    }

    private void bindRankColumnN(BaseViewHolder holder, List<StoreyImgTxtBean> data, int showType) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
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
                    // hd_layout is hidden before the coin prices are bound, so the horizontal
                    // ranking never shows the points block.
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


    /**
     * Three ratio images in a row for type 24. Like bindFixImage3, it needs at least three items
     * and binds only the first three.
     */
    private void bindRatioImage3(BaseViewHolder viewHolder, StoreyBean storeyBean) {
        bindCommTitle(viewHolder, storeyBean);
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) storeyBean.getData();
        TrackUtil.trackSpmC(viewHolder.itemView, "tphh_app_store_icons", "icon区");
        ImageView icon0 = viewHolder.getView(R.id.icon0);
        ImageView icon1 = viewHolder.getView(R.id.icon1);
        ImageView icon2 = viewHolder.getView(R.id.icon2);

        TrackUtil.trackSpmD(icon0, "1_1", "每个icon的位置");
        TrackUtil.trackSpmD(icon1, "1_2", "每个icon的位置");
        TrackUtil.trackSpmD(icon2, "1_3", "每个icon的位置");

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


    /**
     * Agency storey (type 84). The storey name is replaced by the agency's before the header is
     * bound, and every item is stamped with the agency organ so its click opens the detail page
     * with that organ.
     */
    private void bindSpecialData(BaseViewHolder holder, StoreyBean bean) {
        RecyclerView recyclerView = holder.getView(R.id.rv_goods);
        RelativeLayout rlNoneGoods = holder.getView(R.id.rl_none_goods);
        ImageView imgRefresh = holder.getView(R.id.img_refresh);
        SpecialAgency agency = (SpecialAgency) bean.getData();
        // A null agency leaves the whole storey, header included, as it was.
        if (agency != null) {
            bean.setStoreyName(agency.getStoreyName());
            bindCommTitle(holder, bean);
            List<StoreyImgTxtBean> spuList = agency.getSpus();
            if (spuList != null && spuList.size() > 0) {
                rlNoneGoods.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                //转移焦点
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                for (int i = 0; i < spuList.size(); i++) {
                    spuList.get(i).setAgentOrganCode(agency.getOrganCode());
                    spuList.get(i).setAgentOrganName(agency.getOrganName());
                }
                // The item count picks the layout as in bindLimitData, except that five or more go
                // to bindGoodsColumnN.
                if (spuList.size() == 1) {
                    bindGoodsColumn1(holder, spuList, bean.getShowType(), false);
                } else if (spuList.size() == 2) {
                    bindGoodsColumn2(holder, spuList, bean.getShowType(), false);
                } else if (spuList.size() == 3) {
                    bindGoodsColumn3(holder, spuList, bean.getShowType(), false);
                } else if (spuList.size() == 4) {
                    bindGoodsColumn4(holder, spuList, bean.getShowType(), false);
                } else {
                    bindGoodsColumnN(holder, spuList, bean.getShowType(), false);
                }
            } else {
                rlNoneGoods.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void bindTextData(BaseViewHolder holder, StoreyBean storeyBean) {
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) storeyBean.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        TextView tv_text = holder.getView(R.id.tv_text);

        if (tv_text == null) {
            return;
        }
        // Returning true consumes the long press, so no click fires after the copy popup is
        // shown. The popup is created lazily and reused across all text storeys.
        tv_text.setOnLongClickListener(v -> {
            if (mPopCopy == null) {
                mPopCopy = new PopCopy(mContext);
            }

            mPopCopy.show(tv_text, tv_text.getText().toString());
            return true;
        });
        // Only the first element's text is shown. A tap routes that element through
        // handleClickEvent, while a long press copies the shown text.
        StoreyImgTxtBean bean = data.get(0);
        tv_text.setText(bean.getText());

        tv_text.setOnClickListener(v -> {
            handleClickEvent(bean);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void bindVideoData(BaseViewHolder holder, StoreyBean bean) {
        try {
            if (bean == null || bean.getData() == null) {
                return;
            }

            // The side margin is a dp count stored as a string, so "12" becomes 12 dp on both
            // sides. A non-numeric value throws NumberFormatException; the outer try catches it
            // and the player setup is skipped too.
            String leftRight = bean.getLeftRightMargins();
            StubUtil.emptyAction("Video", "leftRight:" + leftRight);
            if (!TextUtils.isEmpty(leftRight)) {
                int margins = Integer.parseInt(leftRight);

                LinearLayout arVideoWrapper = holder.getView(R.id.arVideoWrapper);
                // The cast requires the wrapper to carry ConstraintLayout parameters. Otherwise
                // the outer catch takes over and the player is not set up.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) arVideoWrapper.getLayoutParams();
                params.leftMargin = DensityUtils.dp2px((float) margins);
                params.rightMargin = DensityUtils.dp2px((float) margins);
                arVideoWrapper.setLayoutParams(params);
            }
            List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) bean.getData();
            if (data.size() > 0) {
                String videoPath = data.get(0).getLogoPath();
                // The poster URL is the video URL with a snapshot-processing query appended, and
                // the player receives both.
                String aliYunOssImgUrl = "?x-oss-process=video/snapshot,t_10,f_jpg,w_0,h_0,m_fast";
                String logoPath = videoPath + aliYunOssImgUrl;

                TpVideoPlayer jzvdStd = holder.itemView.findViewById(R.id.videoPlayer);
                jzvdStd.setVideoAndPoster(videoPath, logoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a coupon card tap by link type: 0 lets the host use the coupon, 1 opens goods detail
     * with the link value as id, and 2 opens the link value as a web page. Other types do nothing.
     */
    private void couponOnClick(CouponBean bean) {
        switch (bean.getLinkType()) {
            case 0:
                if (this.couponToUseListener != null) {
                    this.couponToUseListener.useNow(bean.getCouponSid());
                }
                break;
            case 1:
                GoodsDetailNewActivity.launchWithSid(mContext, bean.getLinkValue());
                break;
            case 2:
                WebViewActivity.startWebView(mContext, bean.getLinkValue(), "");
                break;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone and returns epoch milliseconds, or 0
     * when parsing fails. A new formatter is made on each call because SimpleDateFormat keeps
     * parse state between calls. A null time makes parse throw a NullPointerException, which is
     * not caught here.
     */
    private long dateToStamp(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            //将Date转化为时间戳
            long ts = date.getTime();
            return ts;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 加载关闭框
     */
    private void dissmissDialogLoading() {
        // Pairs with showDialogLoading on the single shared dialog. With no dialog, or one already
        // closed, it does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @RequiresApi(api = 21)
    private Drawable drawableBlack() {
        // getDrawable(int) needs API 21, hence the annotation and the version checks at the call
        // sites. The bounds form a square using the minimum width on both axes.
        Drawable drawable = mContext.getDrawable(R.drawable.ic_mall_dot_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        return drawable;
    }

    @RequiresApi(api = 21)
    private Drawable drawableOrange() {
        Drawable drawable = mContext.getDrawable(R.drawable.ic_mall_dot_orange);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        return drawable;
    }

    private void getActivationInfo(CouponBean item) {
        // Loads activation remarks for a coupon in activation state and opens
        // DialogCouponActivation over the top activity, which must be a FragmentActivity for the
        // cast.
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        HttpUtil.getInstance().createMallApi()
                .getActiveCouponRemark(item.getCoupSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponActivationBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(ResponseBean<CouponActivationBean> bean) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        // A 200 code with no data closes the loading dialog and shows nothing
                        // further.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                DialogCouponActivation.newInstance(bean.getData(), item)
                                        .showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                            }
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the greeting-card options for giving a coupon to a friend. An empty or missing list
     * shows a toast instead of the share dialog.
     */
    private void getGreetingCard(FragmentActivity activity, CouponBean item) {
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        HttpUtil.getInstance().createMallApi()
                .getCouponGiveConfig(item.getCoupSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponCardBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponCardBean>> bean) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null && bean.getData().size() != 0) {
                                // The cast requires the returned list to be an ArrayList.
                                DialogShareFragment4.newInstance(item, (ArrayList<CouponCardBean>) bean.getData()).showFromActivity(activity);
                            } else {
                                ToastUtil2.showToastText("暂无有效数据");
                            }
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Central router for CMS clicks, keyed by relation type. Types not listed here, such as 8, do
     * nothing.
     */
    private void handleClickEvent(StoreyImgTxtBean bean) {
        if (bean.getRelationType() == 1) {// 专题聚合页
            getSpecialLinkType(bean.getSpecialCode());
        } else if (bean.getRelationType() == 2) {// 商品短id
            // Goods links without a spu id are ignored.
            if (TextUtils.isEmpty(bean.getSpuSid())) {
                return;
            }
            // Every group-type branch opens the detail page the same way, by spu id, and the click
            // source is recorded afterwards.
            if (bean.getGroupType() == null) {
                GoodsDetailNewActivity.launchWithSid(mContext, bean.getSpuSid());
            } else if (bean.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, bean.getSpuSid());
            } else {
                GoodsDetailNewActivity.launchWithSid(mContext, bean.getSpuSid());
            }
            orderSource(bean.getSpuSid());
        } else if (bean.getRelationType() == 3) {// 外链
            if (!TextUtils.isEmpty(bean.getAssociateContent())) {
                WebViewActivity.startWebView(mContext,
                        bean.getAssociateContent(), "");
            }
        } else if (bean.getRelationType() == 4) {//频道页面跳转
            // Channel jumps go to the host with the special code. An empty code does nothing.
            if (!TextUtils.isEmpty(bean.getSpecialCode())) {
                mOnItemClickListener.onBindChannelClick(bean.getSpecialCode());
            }
        } else if (bean.getRelationType() == 5) {//限时购
            // Uses the mall H5 URL, while the limit storeys' own links use the H5 base URL.
            String url = TaipingApplication.getInstance().getAppConfig().getMallH5Url() + "limit-time-buy/";
            WebViewActivity.startWebView(mContext, url, "");
        } else if (bean.getRelationType() == 6) {//拼团活动
            CollageListNewActivity.launch(mContext);
        } else if (bean.getRelationType() == 7) {//活动优惠券
            getActivityCoupons(bean.getActivitySid());
        } else if (bean.getRelationType() == 9) {
            // Switches the main screen to tab 2 and posts a logged-in state.
            MainActivity.startWithTab(mContext, 2);
            EventPoster.postLoginState(true);
        } else if (bean.getRelationType() == 10) {//商城分类
            CategoriesActivity.start(mContext);
        } else if (bean.getRelationType() == 11) {
            // Builds the mini-program path with the user's phone and the campaign sid appended as
            // query parameters. skipToMiniProgram then launches it.
            String dynamicMiniProgramPath = "pages/home/index?navToPage=pages%2Fworkbench%2Findex"
                    + "&APPMobile=" + Util.getUserPhone() + "&campaignSid=" + bean.getCampaignSid();
            skipToMiniProgram(dynamicMiniProgramPath);
        } else if (bean.getRelationType() == 12) {
            String dynamicMiniProgramPath = "pages/home/index?stewardCampaignSid="
                    + bean.getStewardCampaignSid();
            skipToMiniProgram(dynamicMiniProgramPath);
        }
    }

    /**
     * 处理优惠券事件
     */
    private void handleCouponEvent(BaseViewHolder helper, final MallCouponBean bean,
                                   final List<MallCouponBean> datas, MallCouponAdapter commAdapter) {
        // A normal coupon is taken through getCoupon. A taken coupon with qrActive 1 opens the
        // user's coupon screen, and other taken coupons route by link type like couponOnClick but
        // with the get-sid. Sold-out and expired coupons only track the click.
        helper.setOnClickListener(R.id.tv_btn, v -> {
            if ("Normal".equals(bean.getCoupState())) {//立即领取
                getCoupon(bean, datas, commAdapter);
            } else if ("Received".equals(bean.getCoupState())) {//已领取
                if (bean.getQrActive() == 1) {
                    MineDiscountActivity.launch(mContext);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                switch (bean.getLinkType()) {
                    case 0:
                        if (this.couponToUseListener != null) {
                            this.couponToUseListener.useNow(bean.getCoupGetSid());
                        }
                        break;
                    case 1:
                        GoodsDetailNewActivity.launchWithSid(mContext, bean.getLinkValue());
                        // Only the goods link records an order source.
                        orderSource(bean.getLinkValue());
                        break;
                    case 2:
                        WebViewActivity.startWebView(mContext, bean.getLinkValue(), "");
                        break;
                }
            }
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 获取优惠券
     */
    private void getCoupon(MallCouponBean bean, List<MallCouponBean> datas, MallCouponAdapter commAdapter) {
        // Takes a coupon and then always reloads its info, so the row shows the server's state
        // whether or not taking succeeded.
        List<String> ids = new ArrayList<String>();
        ids.add(bean.getSid());
        RequestBody requestBody = HttpUtil.toJsonBody(ids);
        // The info request is built before the take request but is only subscribed inside flatMap,
        // so it runs after the take response has arrived.
        Observable<ResponseBean<List<MallCouponBean>>> observable = HttpUtil.getInstance().createMallApi().getCouponInfos(requestBody).compose(RxUtils.applySchedulers());
        HttpUtil.getInstance().createMallApi().receiveCoupon(bean.getSid()).compose(RxUtils.applySchedulers()).flatMap(new Function<ResponseBean<String>, ObservableSource<ResponseBean<List<MallCouponBean>>>>() {
            @Override
            public ObservableSource<ResponseBean<List<MallCouponBean>>> apply(ResponseBean<String> stringResponseBean) throws Throwable {
                // Both outcomes use the same toast: the data on success and the message on
                // failure. An empty success payload also posts EmptyBeanD on the EventBus.
                if (stringResponseBean.getCode() == 200) {
                    ToastUtil2.showClaimSuccessToast(stringResponseBean.getData());
                    if (TextUtils.isEmpty(stringResponseBean.getData())) {
                        EventBus.getDefault().post(new EmptyBeanD());
                    }
                } else {
                    ToastUtil2.showClaimSuccessToast(stringResponseBean.getMessage());
                }
                return observable.subscribeOn(Schedulers.io());
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ToastErrorObserver<ResponseBean<List<MallCouponBean>>>() {
            @Override
            public void onError(Throwable e) {
                // A network error only shows a toast, and the row keeps its old state.
                e.printStackTrace();
                ToastUtil2.showClaimSuccessToast("网络异常");
            }

            @Override
            public void onNext(ResponseBean<List<MallCouponBean>> data) {
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        MallCouponBean newBean = data.getData().get(0);
                        // indexOf uses equals, so the original bean must still be in the list; it
                        // is then replaced in place and the row adapter refreshed. If the bean is
                        // gone, or the info call returns a non-200 code, the host refreshes the
                        // page instead.
                        int index = datas.indexOf(bean);
                        if (index != -1) {
                            datas.set(index, newBean);
                            commAdapter.notifyDataSetChanged();
                        } else {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onRefresh();
                            }
                        }
                    }
                } else {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onRefresh();
                    }
                }
            }
        });
    }


    /**
     * Resolves a special code: type 2 opens a second-level category, and anything else opens the
     * channel special web page for that code.
     */
    private void getSpecialLinkType(String specialCode) {
        if (TextUtils.isEmpty(specialCode)) {
            return;
        }
        // Uses the adapter's own loading dialog, which onComplete and onError below close.
        showDialogLoading();
        HttpUtil.getInstance().createMallApi()
                .getSpecialLink(specialCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SpecialLinkBean>>() {
                    // The loading dialog is closed in onComplete and in onError, since an error
                    // does not call onComplete.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dissmissDialogLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dissmissDialogLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<SpecialLinkBean> bean) {
                        if (bean.getCode() == 200) {
                            SpecialLinkBean linkBean = bean.getData();
                            if (linkBean != null) {
                                if (linkBean.getType() == 2) {// 二级分类
                                    CategoryDetailActivity.launch(mContext, linkBean.getName(), linkBean.getSid(), "");
                                } else {
                                    String url = "";
                                    int identity = TaipingApplication.instance.getUserIdentity();
                                    // Identity 1 appends isEmployee=1 and other identities
                                    // isEmployee=0, followed by a fixed channel parameter. The web
                                    // view also gets the special code and this adapter's channel
                                    // code.
                                    if (identity == 1) {
                                        url = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=1" + "&channel=ooo_PJ";
                                    } else {
                                        url = UrlConfig.mallChannelSpecialUrl + specialCode + "&isEmployee=0" + "&channel=ooo_PJ";
                                    }
                                    WebViewActivity.startWebViewWithChannel(mContext, url, specialCode, mChannelCode);
                                }
                            }

                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    //专题优惠券
    private void getActivityCoupons(String activitySid) {
        // Loads an activity's coupons and shows them in CouponSpecialDialog. No loading dialog is
        // shown for this request, and errors are only printed.
        HttpUtil.getInstance().createMallApi()
                .getAllMallCoupons(activitySid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponMallBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponMallBean>> bean) {
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showCouponDialog(bean.getData());
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }


    /**
     * Width over height, rounded half up to one decimal: 750 x 300 gives 2.5, and 1000 x 300 gives
     * 3.333, which becomes 3.3. A zero side returns 0, which the ratio views receive unchanged.
     */
    private float getImageRatio(StoreyImgTxtBean data) {
        float width = data.getWidth();
        float height = data.getHeight();
        if (height == 0 || width == 0) {
            return 0;
        }
        BigDecimal b = new BigDecimal(width / height);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Sends the navigation search. On a non-empty result it puts the goods into the given adapter
     * and into the storey's cache entry, which bindElevatorGoodsData must already have created; a
     * missing entry throws inside onNext.
     */
    private void getNavigationData(CommAdapter<StoreyImgTxtBean> commAdapter, StoreyBean bean, Map<String, Object> uriMap) {
        RequestBody requestBody = HttpUtil.toJsonBody(uriMap);
        HttpUtil.getInstance().createMallApi()
                .searchNavigationGoods2(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<NavigationGoodsBean2>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dissmissDialogLoading();
                    }

                    @Override
                    public void onNext(ResponseBean<NavigationGoodsBean2> listStoreyResponseBean) {
                        dissmissDialogLoading();
                        if (listStoreyResponseBean.getCode() == 200) {
                            NavigationGoodsBean2 data = listStoreyResponseBean.getData();
                            if (data != null) {
                                List<StoreyImgTxtBean> spus = data.getEsSpuVOS();
                                // An empty result keeps the current list and cache.
                                if (spus != null && spus.size() > 0) {//获取数据显示
                                    commAdapter.setNewData(spus);
                                    cacheBindLocation.get(bean.getId()).setCacheList(spus);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Binds a coupon goods card (type 3000): picture, activity tag, title, overseas tag, prices
     * after the coupon, one status label, add-to-cart, and the detail click.
     */
    private void handlerCouponDetailData(BaseViewHolder holder, StoreyBean e) {

        if (e != null && e.getData() != null) {

            final CouponGoodsBaseBean data = (CouponGoodsBaseBean) e.getData();


                                GlideHelper.logAndLoadListImage(mContext, data.getMainImagePath(), holder.getView(R.id.goods_image));

                            ImageView imageView = holder.getView(R.id.iv_active_flag);
                            if (!TextUtils.isEmpty(data.getActivityTagImage())) {
                                imageView.setVisibility(View.VISIBLE);
                            GlideHelper.loadThumbnail360(mContext, data.getActivityTagImage(),holder.getView(R.id.iv_active_flag));
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

                            ((SquareImageView) holder.getView(R.id.goods_image)).
                            setMode(data.isRecommended() ? 1 : 0);

                            ((TextOverseasView) holder.getView(R.id.tv_goods_name)).showPurchaseLabelsWithSavings(
                            data.getTitle(),
                            false, data.isStepPriceTag(), "", "");

                            // The overseas flag drives a separate tag view. The title view is
                            // always given false for overseas.
                            holder.getView(R.id.fl_overseas_tag).setVisibility(true== data.isOverseas() ? View.VISIBLE : View.GONE);


                            // Missing prices are set to empty text, so a reused card does not show
                            // the previous item's price.
                            if(!TextUtils.isEmpty(data.getRegularPrice())){
                                ((TextView) holder.getView(R.id.tv_goods_original_price)).setText(data.getRegularPrice());
                            }else{
                                ((TextView) holder.getView(R.id.tv_goods_original_price)).setText("");
                            }

                            if(!TextUtils.isEmpty(data.getAfterCoupPrice())){
                                holder.setText(R.id.tv_goods_share_price, data.getAfterCoupPrice());
                            }else{
                                holder.setText(R.id.tv_goods_share_price, "");
                            }
                             // The after-coupon price type is followed by a currency sign; when
                             // the type is missing the label is cleared.
                             if(!TextUtils.isEmpty(data.getAfterCoupPriceType())){
                                 holder.setText(R.id.rest_label, data.getAfterCoupPriceType()+"¥");
                             }else{
                                 holder.setText(R.id.rest_label,"");
                             }

                // 显示标签
                if (data.isShowGroupLabel()) {
                    // Only one label shows, checked in this order: group, limit ("秒杀"), then
                    // direct drop ("直降").
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, data.groupLabelText());
                } else if (data.isShowLimitLabel()) {
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, "秒杀");
                } else if (data.isDirectlyDrop()) {
                    holder.setGone(R.id.tv_label, true);
                    holder.setText(R.id.tv_label, "直降");
                } else {
                    holder.setGone(R.id.tv_label, false);
                }

                            holder.itemView.setOnClickListener(v -> {
                                String sid = TextUtils.isEmpty(data.getSpuSid()) ? data.getSid() : data.getSpuSid();
                                if (null != data.getGroupType() && 5 == data.getGroupType())
                                    GoodsDetailNewActivity.launchWithSid(mContext, sid);
                                else
                                    GoodsDetailNewActivity.launchWithOrgan(mContext, sid, data.getAgentOrganCode(), data.getAgentOrganName());
                                BeidouAutoTrackHelper.trackViewOnClick(v);
                            });

                            // The add-to-cart entry becomes INVISIBLE, not GONE, when the item
                            // cannot be added, so the row keeps its layout. Its click opens the
                            // SKU dialog through showCar.
                            TextView addToCarTv = holder.getView(R.id.tv_add_to_cart);
                            if (addToCarTv != null) {
                                if (data.isAddShoppingCart()) {
                                    addToCarTv.setVisibility(View.VISIBLE);
                                } else {
                                    addToCarTv.setVisibility(View.INVISIBLE);
                                }
                                addToCarTv.setOnClickListener(v -> {
                                    showCar(data);
                                    BeidouAutoTrackHelper.trackViewOnClick(v);

                                });
                            }

        }
    }

    /**
     * Binds one of the user's coupons (type 2000): stacking tag, type icon, amount, name labels,
     * usage note, colors, background, use and give buttons, and remaining time.
     */
    private void handlerCouponListData(BaseViewHolder holder, StoreyBean e) {

        if (e.getData() == null) {
            return;
        }
        TextView tvUse, tvToFriend, tvUsageStatusTag;

        final CouponBean data = (CouponBean) e.getData();
        tvUse = holder.getView(R.id.tv_about_label);
        tvToFriend = holder.getView(R.id.btn_to_friend);
        tvUsageStatusTag = holder.getView(R.id.tv_usage_status_tag);

        //叠券标签文字及图片设置
        tvUsageStatusTag.setText("");
        // Use limit 0 stacks with nothing, 1 stacks with full-reduction coupons, and -1 stacks
        // with any coupon. Other values leave the tag text empty.
        switch (data.getUseLimit()) {
            case 0:
                holder.setGone(R.id.tv_use_rebate, false);
                tvUsageStatusTag.setVisibility(View.GONE);
                break;
            case 1:
                holder.setGone(R.id.tv_use_rebate, false);
                tvUsageStatusTag.setVisibility(View.VISIBLE);
                tvUsageStatusTag.setText("可与满减券叠加");
                break;
            case -1:
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_rebate);
                tvUsageStatusTag.setVisibility(View.VISIBLE);
                tvUsageStatusTag.setText("可与任意券叠加");
                break;
            default:
                holder.setGone(R.id.tv_use_rebate, false);
                break;
        }

        // The type icon is chosen after the switch and always shown, overriding what the switch
        // set. A threshold whose integer part is 0 marks a fixed-value coupon, which gets the
        // rebate icon when it stacks with anything. Any other threshold, such as 100, gets the
        // full-reduction icon.
        if (0 == data.getFullNum().intValue()) {//固定值
            if (data.getUseLimit() == -1) {
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_rebate);
            } else {
                holder.setGone(R.id.tv_use_rebate, true);
                holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_fixed_value);
            }

        } else {//满减券
            holder.setGone(R.id.tv_use_rebate, true);
            holder.setImageResource(R.id.tv_use_rebate, R.drawable.icon_coupon_tag_fullreduce);
        }


        // Reset to 0 because the activation branch below may tighten it to -0.1, and a reused view
        // would otherwise keep the tighter spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvUse.setLetterSpacing(0);
        }

        if (!TextUtils.isEmpty(data.getSubNum())) {
            holder.setText(R.id.unuse_final_time_tv, data.getSubNum());
        }
        TextLabelView textLabelView = holder.getView(R.id.subject_name);
        textLabelView.clearLabels();
        // clearLabels drops labels from a previous bind. The placeholder label is added only when
        // both the jurisdiction and transfer flags are 1.
        if (data.getGetJurisdiction() == 1 && data.getSupportTransfer() == 1) {
            textLabelView.addPlaceholderLabel();
        }
        textLabelView.applyLabelsToText(data.getCouName());

        holder.setText(R.id.tv_coupon_subject_name, data.getCoupContent());

        if (!TextUtils.isEmpty(data.getUseExplain()) ) {
            TextCollapsibleView tcv = holder.getView(R.id.expand_text_view);
            tcv.setTextInList(data);
            holder.setGone(R.id.expand_text_view, true);
            holder.setGone(R.id.expand_collapse, true);
        } else {
            //没有使用说明时隐藏说明区域，因为这是复用view
            holder.setGone(R.id.expand_text_view, false);
            holder.setGone(R.id.expand_collapse, false);
        }
        switchColor(holder, data, textLabelView);


        if (data.isFirst()) {
            holder.getView(R.id.ll_root_container).setBackgroundResource(R.drawable.bg_coupon_first);
        } else {
            holder.getView(R.id.ll_root_container).setBackgroundResource(R.drawable.mall_coupon_bg);
        }
        // Friend-only coupons hide the use button and show a tip that explains the rule when
        // tapped.
        if (data.getUseType() == CouponBean.USE_NOT_EMPLOYEE) { // 是否仅限好友使用
            tvUse.setVisibility(View.GONE);
            holder.setGone(R.id.tv_send_coupon_tip, true);
            ((TextView) holder.getView(R.id.tv_send_coupon_tip)).setOnClickListener(v -> {
                ToastUtil2.showToastText("该券仅限好友使用，请赠送给好友");
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            tvUse.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_send_coupon_tip, false);
        }
        // Activation state 0 makes the whole card open the activation info, and the use button
        // reads "查看可用商品".
        if (data.getCouponState() == 0) { // 激活
            holder.setGone(R.id.ll_coupon_residue_time, true);
            tvUse.setText("查看可用商品");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvUse.setLetterSpacing(-0.1F);
            }
            holder.getView(R.id.coupon_cl).setOnClickListener(v -> {
                getActivationInfo(data);
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Coupons that are not yet valid offer a preview instead of use.
            if (data.isCoupNotYet()) {
                tvUse.setText("商品预览");
            } else {
                tvUse.setText("立即使用");
            }
            holder.setGone(R.id.ll_coupon_residue_time, false);
        }


        //更新赠送好友和撤销赠送
        if (data.getUseState() == 4) { // 撤销赠送
            tvToFriend.setText("撤回赠送");
            tvToFriend.setVisibility(View.VISIBLE);
            // Full-reduction coupons that do not stack with everything get the orange dot, and
            // fixed-value or fully stacking ones get the black dot. The text color is the same in
            // both cases.
            if (data.getUseLimit() != -1 && 0 != data.getFullNum().intValue()) {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableOrange());
                }

            } else {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableBlack());
                }
            }
            tvToFriend.setOnClickListener(v -> {

                SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance();
                simpleDialogFragment.setContent("确认要撤回赠送吗?");
                simpleDialogFragment.setContentGravity(Gravity.CENTER);
                simpleDialogFragment.setLeftBtnName("取消");
                simpleDialogFragment.setRightBtnName("确认");
                simpleDialogFragment.setRightClickListener(dialog -> {

                    dialog.dismiss();
                    backSend(data);

                });
                simpleDialogFragment.showFromActivity((FragmentActivity) ActivityUtils.getTopActivity());
                BeidouAutoTrackHelper.trackViewOnClick(v);
            });
        } else { // 显示赠送
            // 是否可赠送
            tvToFriend.setVisibility(data.getSupportTransfer() == 1 ? View.VISIBLE : View.GONE);
            // The give button shows only when transfer is supported.
            tvToFriend.setText("赠送好友");
            if (data.getUseLimit() != -1 && 0 != data.getFullNum().intValue()) {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableOrange());
                }

            } else {
                tvToFriend.setTextColor(Color.parseColor("#F3E0CA"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvToFriend.setBackground(drawableBlack());
                }
            }
            tvToFriend.setOnClickListener(v -> {
                // Giving is refused when less than two hours remain: 7,200,000 ms is 2 × 60 × 60 ×
                // 1000. With the end 90 minutes after server time, the toast shows instead of the
                // card dialog.
                long serviceTime = DateFormatter.parseMillis(data.getServiceTime());
                // 剩余有效期不足2小时（毫秒）时不能赠送
                if(DateFormatter.parseMillis(data.getEndTimeS()) - serviceTime < 7200000L){
                ToastUtil2.showToastText("该券有效期已不足2小时，不能赠送");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                }else {
                    getGreetingCard((FragmentActivity) ActivityUtils.getTopActivity(), data);
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


        // The use-click checks run in order: friend-only does nothing, giving in progress shows a
        // toast, a target page opens in the web view, and only then does couponOnClick route by
        // link type.
        tvUse.setOnClickListener(v -> {
            if (data.getUseType() == CouponBean.USE_NOT_EMPLOYEE) { // 是否仅限好友使用
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (data.getUseState() == 4) { // 撤销赠送
                ToastUtil2.showToastText("该券赠送中，不能使用");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if(!TextUtils.isEmpty(data.getTargetPage())){
                WebViewActivity.startWebView(mContext,data.getTargetPage(),"");
                BeidouAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            couponOnClick(data);
            BeidouAutoTrackHelper.trackViewOnClick(v);
        });
        // The remaining time is end minus server time. Over 48 hours (172,800,000 ms) shows the
        // date range with every "-" turned into "."; otherwise it shows whole hours and leftover
        // minutes, so 5,400,000 ms reads 1 hour 30 minutes.
        long serviceTime = DateFormatter.parseMillis(data.getServiceTime());
        long endTime = DateFormatter.parseMillis(data.getEndTimeS()) - serviceTime;
        long three = 1000 * 60 * 60 * 48;
        if (endTime > three) {
            holder.setText(R.id.tv_coupon_residue_time, "有效期：" + data.getStartTime().replace("-", ".") + " - " + data.getEndTime().replace("-", "."));
        } else {
            long hours = endTime / 1000 / 60 / 60;
            long mins = (endTime / 1000 / 60) % 60;
            holder.setText(R.id.tv_coupon_residue_time, "还有" + hours + "时" + mins + "分到期，赶快使用试试吧！");
        }

    }

    /**
     * Posts an ItemData with the goods id, the fixed source "Channel", the value 1 and the channel
     * code on the default EventBus, for its subscribers.
     */
    private void orderSource(String code) {
        ItemData itemData = new ItemData(code, "Channel", 1, mChannelCode);
        EventBus.getDefault().post(itemData);
    }

    /**
     * 选中
     */
    private void selectDaohang(LinearLayout linearLayout, int position) {
        // Marks the dot at position as selected and every other dot as not. Every child must be an
        // ImageView, which holds for the dots bindGroupData adds.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (i == position) {
                ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.icon_daohang_select);
            } else {
                ((ImageView) linearLayout.getChildAt(i)).setImageResource(R.drawable.icon_daohang_nonselect);
            }
        }
    }


    /**
     * 配置导航标签的选中颜色
     *
     * @param naviTags 导航标签
     */
    private void setNaviTabState(int position, boolean triggerListener, List<TextView> naviTags) {
        // Tabs carry their position as a tag (0, 1 or 2, set in convert for type 200). Only the
        // matching tab turns the primary color; when triggerListener is true, its position is
        // stored and sent to the host with the current sort flag.
        int green = ContextCompat.getColor(mContext, R.color.colorPrimary);
        int gray = ContextCompat.getColor(mContext, R.color.text_gray);
        for (TextView textView : naviTags) {
            int defPosition = (int) textView.getTag();
            if (position == defPosition) {
                // With triggerListener false, as on bind, naviTabPosition is not rewritten and the
                // host is not called.
                if (triggerListener) {
                    naviTabPosition = defPosition;
                    mOnItemClickListener.onNavigationChange(naviTabPosition,mSortFlag);
                }
                textView.setTextColor(green);
            } else {
                textView.setTextColor(gray);
            }
        }
    }

    /**
     * 商品页面导航点击事件
     *
     * @param tvSynthesize 综合
     * @param tvPrice      价格
     * @param tvSale       销量
     * @param img          动态标签图
     */
    private void setupNaviTabEvent(TextView tvSynthesize, TextView tvPrice, TextView tvSale, ImageView img) {
        // Restores the tab colors and the price arrow from naviTabPosition and mSortFlag without
        // calling the host, then installs the three click handlers.
        List<TextView> mNaviTabs = new ArrayList<>();
        mNaviTabs.add(tvSynthesize);
        mNaviTabs.add(tvPrice);
        mNaviTabs.add(tvSale);

        //设置初始状态
        setNaviTabState(naviTabPosition, false, mNaviTabs);
        if (mSortFlag.equals("DESC")){
            img.setImageResource(R.drawable.ic_price_down);
        }else if(mSortFlag.equals("ASC")){
            img.setImageResource(R.drawable.ic_price_up);
        }else{
            img.setImageResource(R.drawable.icon_price_select);
        }


        //综合
        tvSynthesize.setOnClickListener(view -> {
            isFirstClickPrice = true;
            mSortFlag = "DEFAULT";
            img.setImageResource(R.drawable.icon_price_select);
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        //价格
        tvPrice.setOnClickListener(view -> {
            // Three price clicks give ASC, DESC, ASC. A synthesize or sales click in between
            // resets to DEFAULT, and the next price click starts at ASC again.
            if (isFirstClickPrice) {
                img.setImageResource(R.drawable.ic_price_up);
                mSortFlag = "ASC";
                isFirstClickPrice = false;
            } else {
                if(mSortFlag.equals("ASC")){
                    mSortFlag = "DESC";
                    img.setImageResource(R.drawable.ic_price_down);
                }else{
                    mSortFlag = "ASC";
                    img.setImageResource(R.drawable.ic_price_up);
                }

            }
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });

        //销量
        tvSale.setOnClickListener(view -> {
            isFirstClickPrice = true;
            mSortFlag = "DEFAULT";
            img.setImageResource(R.drawable.icon_price_select);
            int position = (int) view.getTag();
            boolean triggerListener = true;
            setNaviTabState(position, triggerListener, mNaviTabs);
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }


    /**
     * 给导航标签设置颜色
     *
     * @param tvSynthesize 综合
     * @param tvPrice      价格
     * @param tvNew        新品
     * @param passColor    变化的颜色
     * @param willColor    不变的颜色
     */
    private void setTabColor(TextView tvSynthesize, TextView tvPrice, TextView tvNew, int passColor, int willColor) {
        // The first view gets passColor and the other two get willColor. Callers pass the selected
        // color first and the normal color second.
        tvSynthesize.setTextColor(passColor);
        tvPrice.setTextColor(willColor);
        tvNew.setTextColor(willColor);
    }


    /**
     * 设置楼层底部间距
     */
    private void setStoreySpace(BaseViewHolder holder, StoreyBean e) {
        // Sets the storey's bottom margin from its spacing and resets the left, top and right
        // margins to 0.
        int itemSpace;
        if (e == null || TextUtils.isEmpty(e.getSpacing())) {
            return;
        }
        // Integer.valueOf throws on a non-numeric spacing, and nothing here catches it.
        int space = Integer.valueOf(e.getSpacing());
        if (space > 0) {
            // Positive values are halved with integer division before conversion, so 15 becomes 7
            // dp and 1 becomes 0. Zero and negative values are used as raw pixels.
            itemSpace = DensityUtils.dp2px(mContext, space / 2);
        } else {
            itemSpace = space;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, itemSpace);
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Loads SKU details for a coupon goods item and opens the bottom SKU dialog. Adding to the
     * cart posts the chosen SKU with its quantity and the item's supplier.
     */
    private void showCar(CouponGoodsBaseBean item) {
        LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
        String spuSid = TextUtils.isEmpty(item.getSpuSid()) ? item.getSid() : item.getSpuSid();

        HttpUtil.getInstance().createMallApi().getGoodsDetailSku(spuSid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<GoodsDetailSkuBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                    }

                    @Override
                    public void onNext(GoodsDetailSkuBean skuDetail) {
                        LoadDialogUtil.getInstance().dismissAllLoadingDialogs();

                        SkuSelectDialog dialog = new SkuSelectDialog(mContext, true);
                        dialog.setSkuDetail(skuDetail);
                        dialog.setPopupGravity(Gravity.BOTTOM);
                        dialog.setStepPriceTag(item.isStepPriceTag());
                        dialog.bindCouponGoods(item, skuDetail, 8);
                        dialog.setOnCallSkuBeanListener(new SkuSelectDialog.OnCallSkuBeanListener() {
                            @Override
                            public void onPopSku(GoodsDetailSkuBean.DataBean.ItemSkuListBean skuBean) {
                                if (skuBean != null) {
                                    // Stored on the listener so that onAddShopCar can read the
                                    // last SKU the dialog reported.
                                    this.mSkuBean = skuBean;
                                }
                            }

                            @Override
                            public void onBuyBtnStatus(boolean isEnable, String btnStatus) {

                            }


                            public GoodsDetailSkuBean.DataBean.ItemSkuListBean mSkuBean;

                            @Override
                            public void onAddShopCar() {

                                // The dialog's own flag decides whether a SKU has been picked.
                                if (!dialog.hasSelectedSku) {
                                    ToastUtil2.showToastText("请选择规格属性");
                                    return;
                                }
                                if (!TextUtils.isEmpty(mSkuBean.getSkuSid())) {
                                    LoadDialogUtil.getInstance().showLoadingDialogForTopActivity();
                                    Map<String, Object> params = new HashMap<>();
                                    // The cart line is added unchecked, with the quantity chosen
                                    // in the dialog.
                                    params.put("checked", false);
                                    params.put("count", mSkuBean.getGoodsCount());
                                    params.put("skuSid", mSkuBean.getSkuSid());
                                    params.put("spuSid", mSkuBean.getSpuSid());
                                    params.put("supplierName", item.getSupplierName());
                                    params.put("supplierSid", item.getSupplierSid());
                                    HttpUtil.getInstance().createMallApi().postShoppingCartV2(HttpUtil.toJsonBody(params))
                                            .compose(RxUtils.applySchedulers())
                                            .subscribe(new ToastErrorObserver<BaseBean>() {
                                                @Override
                                                public void onError(Throwable e) {
                                                    e.printStackTrace();
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                                                }

                                                @Override
                                                public void onNext(BaseBean single) {
                                                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                                                    if (single.getCode() == 200) {
                                                        DialogHelper.showDialog(2, "加入购物车成功", 0);
                                                    } else if (single.code == 131054) {
                                                        DialogUtil.showSimpleDialogWithRightButton(mContext, "", "商品已开启拼团，去拼团", "确定", groupDialog
                                                                -> {
                                                            GoodsDetailNewActivity.launchWithSid(mContext, item.getSid());
                                                            groupDialog.dismiss();
                                                        });
                                                    } else if (single.getMsg() != null && !"".equals(single.getMsg())) {
                                                        DialogHelper.showDialog(1, single.getMsg(), 0);
                                                    } else {
                                                        DialogHelper.showDialog(1, "加入失败", 0);
                                                    }
                                                    // The SKU dialog closes after any server answer but
                                                    // stays open after a network error.
                                                    dialog.dismiss();
                                                }


                                                @Override
                                                public void onComplete() {

                                                }
                                            });

                                }
                            }

                            @Override
                            public void onAppointment() {
                            }

                            @Override
                            public void onBuy(boolean isMoreBuy) {
                            }
                        });
                        dialog.showPopupWindow();
                    }

                });
    }

    //绑定电梯楼层商品
    public void bindElevatorGoodsData(BaseViewHolder holder, StoreyBean bean) {
        // Elevator goods storey (type 1001): a strip of navigation tabs, a sort row (recommend,
        // sales, price) and the goods list. The storey's cache entry keeps the selected tab,
        // adapter position, goods list and adapter across binds, and is shared with
        // updateStickLayout2 and the reload methods.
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
                // isBrightColor is false only for dark storey backgrounds.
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

            // On the first bind of this storey, the cache starts on tab 0, remembers the adapter
            // position for later scrolling, and holds the first tab's goods.
            if (cacheElevatorBean == null) {
                cacheElevatorBean = new CacheElevatorBean();
                //首次加载初始数据
                cacheElevatorBean.setIndex(0);
                cacheElevatorBean.setPosition(holder.getAdapterPosition());
                cacheElevatorBean.setCacheList(beans.get(0).getNavigationSpus());
                tvRecommend.setTextColor(colorSelect);
            }

            cacheElevatorBean.setIndex(cacheElevatorBean.getIndex());
            cacheElevatorBean.setCacheList(cacheElevatorBean.getCacheList());
            cacheElevatorBean.setPosition(cacheElevatorBean.getPosition());
            // The sort state belongs to the selected tab: 0 recommend, 1 sales, 2 price. A null
            // sort bean or direction throws.
            int sortType = beans.get(cacheElevatorBean.getIndex()).getSortStoreyBean().getSortPosition();
            String sortDir = beans.get(cacheElevatorBean.getIndex()).getSortStoreyBean().getSortDir();
            String logText = "updateStickLayout3: name = " + beans.get(cacheElevatorBean.getIndex()).getName() + "  sortPos = " + sortType;
            logText = "updateStickLayout3: storageId = " + beans.get(cacheElevatorBean.getIndex()).getStoreyId();

            if (sortType == 2) {
                tvTabPrice.setTextColor(colorSelect);
                tvTabSale.setTextColor(colorNormal);
                tvRecommend.setTextColor(colorNormal);

                if (isBrightColor) {
                    // DESC shows the price_sort_up images and ASC the price_sort_down ones.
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

            // Binds the list for the first tab. The restore at the end of this method may replace
            // its data with the cached tab's goods.
            bindElevatorGoodsListData(holder, bean);

            // The adapter is read from rv_sticky_list and kept in the cache, so sort requests and
            // the sticky header can update this same list later.
            CommAdapter<StoreyImgTxtBean> adapter = (CommAdapter<StoreyImgTxtBean>) ((RecyclerView) holder.getView(R.id.rv_sticky_list)).getAdapter();
            logText = "bindElevatorGoodsData: adapter0 = " + adapter.toString();
            cacheElevatorBean.setCacheAdapter(adapter);
            CommonNavigator navigator = new CommonNavigator(mContext);


            if (beans.size() > 0) {
                tabElevator.setVisibility(View.VISIBLE);
            } else {
                tabElevator.setVisibility(View.GONE);
            }

            // Mutable tab index shared by the tab clicks and the sort clicks. It starts at 0 on
            // every bind, regardless of the cached index.
            AtomicInteger index = new AtomicInteger();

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
                    // A tab click updates the shared index and the cache, moves the indicator,
                    // swaps in that tab's goods, and recolors the sort row from the tab's own sort
                    // state. The price icon is not updated here.
                    titleView.setOnClickListener(v -> {
                        index.set(i);
                        beans.get(i).getSortStoreyBean().setSelected(true);
                        cacheBindLocation.get(bean.getId()).setIndex(i);
                        magicIndicator.onPageSelected(i);
                        magicIndicator.onPageScrolled(i, 0, 0);
                        List<StoreyImgTxtBean> getList = beans.get(i).getNavigationSpus();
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
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setYOffset(10f);
                    indicator.setLineHeight(DensityUtils.dp2px(2.0F));
                    indicator.setColors(finalColorSelect);
                    return indicator;
                }
            });
            magicIndicator.setNavigator(navigator);
//           sortType 0-综合排序 1-销量排序 2-价格排序
            tvRecommend.setOnClickListener(v -> {
                setTabColor(tvRecommend, tvTabSale, tvTabPrice, finalColorSelect, finalColorNormal);
                // Recommend and sales reset the tab's direction to DESC after sending the request.
                beans.get(index.get()).getSortStoreyBean().setSortPosition(0);
                getNewNavigationData(adapter, index.get(), 0, bean);
                if (isBrightColor) {
                    ivSort.setImageResource(R.drawable.ic_sort_price_white_normal);
                } else {
                    ivSort.setImageResource(R.drawable.ic_sort_price_selector);
                }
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
                // Price toggles from the stored direction: ASC goes to DESC and anything else to
                // ASC, and the request then carries the new direction.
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
     * Requests the first page of goods for one tab with the given sort: 0 sends no sort field, 1
     * sorts by sales, and 2 by price with the tab's stored direction. getNavigationData then
     * updates the adapter and the cache.
     */
    public void getNewNavigationData(final CommAdapter<StoreyImgTxtBean> navigationAdapter, int storeyPosition, int sortType, StoreyBean bean) {
        String logText = "bindElevatorGoodsData: adapter1 = " + navigationAdapter.toString();
        showDialogLoading();
        // storeyPosition indexes the tabs inside the storey data, not adapter positions.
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
                params.put("sortDir", mData.get(storeyPosition).getSortStoreyBean().getSortDir());
                break;
            default:
        }
        params.put("itemId", mData.get(storeyPosition).getId());
        params.put("storeyId", mData.get(storeyPosition).getStoreyId());
        params.put("freOrSpe", true);
        // Always the first page; nothing here requests later pages.
        params.put("pageNo", 1);
        getNavigationData(navigationAdapter, bean, params);
    }

    private void uiRank4N(final BaseViewHolder holder, final StoreyImgTxtBean item) {
        uiGoods4N(holder, item);
    }

    /**
     * Fills a four-column cell: it picks one price and one tag from the group, limit or
     * direct-drop state, sets the title and coupon label, and opens the detail page on click.
     */
    private void uiGoods4N(final BaseViewHolder holder, final StoreyImgTxtBean item) {
        String price = "";
        boolean isDirectPrice = false;
        // 拼团
        if (item.getGroupType() != null && 5 == item.getGroupType()) {
        	// Group style "Common" uses the group price and "Group" the header price. Any other
        	// style uses the group price for employees and the member price for everyone else.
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
                // 10,000 or more people shows "万人团", and 3 shows "3人团". A null count leaves the
                // previous text.
                if (item.getGroupPeopleNumber() >= 10000) {
                    holder.setText(R.id.tv_tag_holiday, "万人团");
                } else {
                    holder.setText(R.id.tv_tag_holiday, item.getGroupPeopleNumber() + "人团");
                }
            }
        } else if (item.getLimitBuyingState() != null) {
            // 秒杀
            holder.setGone(R.id.tv_tag_holiday, false);
            // Upcoming or running limit sales show the limit price with a "秒杀" tag. Otherwise a
            // direct drop shows "直降" with the identity price, and other items show the identity
            // price alone.
            boolean waiting = "Advance".equals(item.getLimitBuyingState());
            boolean going = "Process".equals(item.getLimitBuyingState());
            if (waiting || going) {
                price = item.getLimitBuyingPrice();
                holder.setGone(R.id.tv_direct_price, true);
                holder.setText(R.id.tv_direct_price, "秒杀");
                isDirectPrice = true;
            } else {
                if (item.isDirectlyDrop()) {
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

            // Group, limit or direct-drop cells shorten non-empty coupon text to "券", and empty
            // text stays empty.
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

                // Always 4, matching the four-column cell layout.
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
            if (TextUtils.isEmpty(item.getSpuSid())) {
                goodsId = item.getSid();
            } else {
                goodsId = item.getSpuSid();
            }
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
        // Resets the app's tab position to 0, then asks the WeChat SDK to open the configured mini
        // program at path. The preview setting selects type 2 (preview) and otherwise type 0
        // (release).
        TaipingApplication.getInstance().setTabPosition(0);

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConfig.wechatAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TaipingApplication.getInstance().getAppConfig().getMiniProgramId(); // 填小程序原始id

        req.path = path;////拉起的小程序的path
        if (TaipingApplication.getInstance().getAppConfig().isMiniProgramPreview()) {
            req.miniprogramType = 2;// 打开小程序的版本（可选[0，1，2]
        } else {
            req.miniprogramType = 0;// 打开小程序的版本（可选[0，1，2]

        }
        api.sendReq(req);
    }

    private void showCouponDialog(List<CouponMallBean> couponMallBeans) {
        // mContext must be a FragmentActivity. Otherwise the cast fails and the exception is only
        // printed.
        try {
            CouponSpecialDialog.create((ArrayList<CouponMallBean>) couponMallBeans).showFromActivity((FragmentActivity) mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialogLoading() {
        // Creates the adapter's single loading dialog with mContext on first use, and shows it
        // only when it is not already showing.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Uses the same split as the coupon tags: fixed-value or fully stacking coupons get the gold
     * backgrounds and text colors, and full-reduction ones the red set. Both branches write every
     * view, so a reused row switches cleanly.
     */
    private void switchColor(BaseViewHolder item, CouponBean bean, TextLabelView tvCouponType) {

        if (bean.getUseLimit() == -1 || bean.getFullNum() == 0) {
            item.setBackgroundRes(R.id.coupon_view_bg, R.drawable.coupon_mall_item_bg);
            item.setBackgroundRes(R.id.ll_coupon_value, R.drawable.bg_coupon_num);
            item.setBackgroundRes(R.id.ll_coupon_deduct_value, R.drawable.bg_coupon_value);
            //修改颜色
            item.setTextColor(R.id.tv_coupon_unit, Color.parseColor("#F9E0BE"));
            //券面值
            GradientCouponColorText discountText = item.getView(R.id.tv_discount);
            discountText.useDefaultColors();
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
            GradientCouponColorText discountText = item.getView(R.id.tv_discount);
            discountText.useAlternateColors();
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

    /**
     * Same request as getNewNavigationData, used by the sticky header's price tab. After a
     * non-empty result it also notifies the elevator storey's adapter position, so the storey
     * rebinds and restores the cached list.
     */
    public void getNewNavigationDataTitle(CacheElevatorBean cacheElevatorBean, CommAdapter<StoreyImgTxtBean> adapter2, int navIndex, int sortPosition, StoreyBean storeyBean, List<StoreyImgTxtBean> datas) {
        String message = "bindElevatorGoodsData: adapter2 = " + adapter2.toString();
        showDialogLoading();
        Map<String, Object> params = new HashMap<>();
        switch (sortPosition) {
            case 0:
                break;
            case 1:
                params.put("sortField", "SALE_NUMBER");
                break;
            case 2:
                params.put("sortField", "PRICE");
                params.put("sortDir", datas.get(navIndex).getSortStoreyBean().getSortDir()); // DESC 降序、ASC 升序
                break;
        }
        params.put("itemId", datas.get(navIndex).getId());
        params.put("storeyId", datas.get(navIndex).getStoreyId());
        params.put("freOrSpe", true);
        params.put("pageNo", 1);
        RequestBody body = HttpUtil.toJsonBody(params);
        HttpUtil.getInstance().createMallApi().searchNavigationGoods2(body).compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<NavigationGoodsBean2>>() {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                dissmissDialogLoading();
            }

            @Override
            public void onNext(ResponseBean<NavigationGoodsBean2> goodsBeanResponseBean) {
                dissmissDialogLoading();
                if (goodsBeanResponseBean.getCode() == 200) {
                    NavigationGoodsBean2 data = goodsBeanResponseBean.getData();
                    if (data != null) {
                        List<StoreyImgTxtBean> dataList = data.getEsSpuVOS();
                        if (dataList != null && dataList.size() > 0) {
                            adapter2.setNewData(dataList);
                            // The cache entry must exist; bindElevatorGoodsData creates it.
                            cacheBindLocation.get(storeyBean.getId()).setCacheList(dataList);
                            notifyItemChanged(cacheElevatorBean.getPosition());
                        }
                    }
                }
            }
        });
    }

    /**
     * Called by the host with its sticky header views and the elevator storey's position. It
     * reuses or builds a tab strip for that storey, colors the sort row from the cached tab's sort
     * state, and installs sort clicks that hide the sticky header, scroll back to the storey and
     * reload goods.
     */
    public void updateStickLayout2(MagicIndicator magicIndicator, LinearLayout llSort, int colorPosition, boolean isSticky) {
        // getData().get throws for a position outside the list, before the try below is reached.
        StoreyBean storeyBean = getData().get(colorPosition);
        if (storeyBean != null) {
            if (storeyBean.getData() != null) {
                try {
                    List<StoreyImgTxtBean> elevatorBeans = (List<StoreyImgTxtBean>) storeyBean.getData();
                    if (elevatorBeans == null || elevatorBeans.size() == 0) {
                        return;
                    }
                    int selectColor = ContextCompat.getColor(mContext, R.color.common_color_999999);
                    int normalColor = ContextCompat.getColor(mContext, R.color.common_color_666666);
                    boolean isLight;
                    if (TextColorUtils.isDarkColor(storeyBean.getColor())) {
                        isLight = false;
                        selectColor = ContextCompat.getColor(mContext, R.color.white);
                        normalColor = ContextCompat.getColor(mContext, R.color.common_color_FFEEEE);
                    } else {
                        isLight = true;
                    }
                    magicIndicator.setBackgroundColor(Color.parseColor(storeyBean.getColor()));
                    MagicIndicator cacheMagic = cacheBindIndicator.get(storeyBean.getId());
                    CacheElevatorBean cacheElevatorBean = cacheBindLocation.get(storeyBean.getId());
                    CommonNavigator cacheNavigator1 = cacheNavigator.get(storeyBean.getId());
                    AtomicInteger navIndex = new AtomicInteger();
                    int finalNormalColor = normalColor;
                    int finalSelectColor = selectColor;
                    // A cached navigator is reused: its titles and indicator are recolored, it is
                    // reattached to this indicator, and the cached tab is selected again.
                    if (cacheNavigator1 != null) {
                        LinePagerIndicator indicator = (LinePagerIndicator) cacheNavigator1.getPagerIndicator();
                        for (int i = 0; i < cacheNavigator1.getTitleContainer().getChildCount(); i++) {
                            SimplePagerTitleView simplePagerTitleView = (SimplePagerTitleView) cacheNavigator1.getTitleContainer().getChildAt(i);
                            simplePagerTitleView.setNormalColor(finalNormalColor);
                            simplePagerTitleView.setSelectedColor(finalSelectColor);
                        }
                        indicator.setColors(selectColor);
                        magicIndicator.setNavigator(cacheNavigator1);
                        magicIndicator.setTag(storeyBean.getId());
                        cacheNavigator1.notifyDataSetChanged();
                        if ((cacheElevatorBean != null) && (cacheNavigator1.getTitleContainer().getChildCount() > cacheElevatorBean.getIndex())) {
                            cacheNavigator1.onPageSelected(cacheElevatorBean.getIndex());
                            cacheNavigator1.onPageScrolled(cacheElevatorBean.getIndex(), 0, 0);
                        }

                    } else {
                        // First call for this storey. The tab clicks installed here forward to the
                        // storey's own strip in the list.
                        CommonNavigator navigator = new CommonNavigator(mContext);
                        navigator.setAdapter(new CommonNavigatorAdapter() {
                            @Override
                            public int getCount() {
                                return elevatorBeans.size();
                            }

                            @Override
                            public IPagerTitleView getTitleView(Context context, final int index) {
                                SimplePagerTitleView liftPagerView = new SimplePagerTitleView(context);
                                liftPagerView.setNormalColor(finalNormalColor);
                                liftPagerView.setSelectedColor(finalSelectColor);
                                liftPagerView.setText(elevatorBeans.get(index).getName());
                                liftPagerView.setTextSize(15);
                                liftPagerView.setOnClickListener(v -> {
                                    // Marks that the move came from a tab click, then hides the
                                    // sticky strip and sort row.
                                    isClickIndicator = true;
                                    magicIndicator.setVisibility(View.GONE);
                                    if (llSort != null) {
                                        llSort.setVisibility(View.GONE);
                                    }

                                    navIndex.set(index);
                                    magicIndicator.onPageSelected(index);
                                    magicIndicator.onPageScrolled(index, 0, 0);
                                    if (cacheElevatorBean != null) {
                                        // Scrolls to the storey; when the header is sticky, it
                                        // then scrolls a further 46 dp up.
                                        getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                        if (isSticky) {
                                            int offset = 0;
                                            if (isSticky) {
                                                offset = DensityUtils.dp2px(46);
                                            }
                                            getRecyclerView().smoothScrollBy(0, -offset);
                                        }
                                    }
                                    // Forwards the click to the in-list strip's title. That
                                    // title's handler in bindElevatorGoodsData swaps the goods and
                                    // updates the cache.
                                    if (cacheMagic != null) {
                                        cacheMagic.onPageSelected(index);
                                        ((SimplePagerTitleView) ((CommonNavigator) cacheMagic.getNavigator()).getPagerTitleView(index)).performClick();
                                    }
                                    BeidouAutoTrackHelper.trackViewOnClick(v);
                                });
                                return liftPagerView;
                            }

                            @Override
                            public IPagerIndicator getIndicator(Context context) {
                                LinePagerIndicator indicator = new LinePagerIndicator(context);
                                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                                indicator.setYOffset(10);
                                indicator.setLineHeight(DensityUtils.dp2px(2));
                                indicator.setColors(finalSelectColor);
                                return indicator;
                            }
                        });
                        magicIndicator.setNavigator(navigator);
                        magicIndicator.setTag(storeyBean.getId());
                        cacheNavigator.put(storeyBean.getId(), navigator);
                    }
                    if (llSort != null) {
                        llSort.setBackgroundColor(Color.parseColor(storeyBean.getColor()));
                    }
                    if (llSort != null) {
                        TextView sort = llSort.findViewById(R.id.tv_sort);
                        TextView newSell = llSort.findViewById(R.id.tv_new_sell);
                        TextView price = llSort.findViewById(R.id.tv_price);
                        ImageView srotImg = llSort.findViewById(R.id.iv_right);
                        if (isLight) {
                            srotImg.setImageResource(R.drawable.ic_sort);
                        } else {
                            srotImg.setImageResource(R.drawable.ic_sort_white);
                        }
                        // Reads the cached index, so this must run after bindElevatorGoodsData has
                        // cached the storey. A null entry throws into the catch.
                        int navPosition = cacheElevatorBean.getIndex();
                        int sortPos = elevatorBeans.get(navPosition).getSortStoreyBean().getSortPosition();
                        String sortDir = elevatorBeans.get(navPosition).getSortStoreyBean().getSortDir();
                        String nameMessage = "updateStickLayout2: name = " + elevatorBeans.get(navPosition).getName() + "  sortPos = " + sortPos;
                        String storeyMessage = "updateStickLayout2: storageId = " + elevatorBeans.get(navPosition).getStoreyId();
                        // The direction icons follow bindElevatorGoodsData: DESC picks an up image
                        // and ASC a down image.
                        if (sortPos == 2) {
                            price.setTextColor(selectColor);
                            if (isLight) {
                                if (sortDir.equals("DESC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up);
                                } else if (sortDir.equals("ASC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort);
                                }
                            } else {
                                if (sortDir.equals("DESC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up_white);
                                } else if (sortDir.equals("ASC")) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down_white);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_white);
                                }

                            }

                            newSell.setTextColor(normalColor);
                            sort.setTextColor(normalColor);
                        } else if (sortPos == 1) {
                            newSell.setTextColor(selectColor);
                            price.setTextColor(normalColor);
                            sort.setTextColor(normalColor);
                        } else {
                            sort.setTextColor(selectColor);
                            newSell.setTextColor(normalColor);
                            price.setTextColor(normalColor);
                        }
                        // The recommend tab delegates to onElevatorTabClick with the colors and
                        // the shared state.
                        sort.setOnClickListener(v -> onElevatorTabClick(sort, newSell, price, finalSelectColor, finalNormalColor, elevatorBeans, navIndex, cacheElevatorBean, storeyBean, magicIndicator, llSort, isSticky, v));
                        newSell.setOnClickListener(v -> {
                            setTabColor(newSell, sort, price, finalSelectColor, finalNormalColor);
                            // Sales sorting is stored on the tab and requested, then the storey is
                            // scrolled to and rebound.
                            elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortPosition(1);
                            getNewNavigationData(cacheElevatorBean.getCacheAdapter(), navIndex.get(), 1, storeyBean);
                            magicIndicator.setVisibility(View.GONE);
                            if (llSort != null) {
                                llSort.setVisibility(View.GONE);
                            }
                            if (cacheElevatorBean != null) {
                                getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                notifyItemChanged(cacheElevatorBean.getPosition());
                                if (isSticky) {
                                    int offset = 0;
                                    if (isSticky) {
                                        offset = DensityUtils.dp2px(46);
                                    }
                                    getRecyclerView().smoothScrollBy(0, -offset);
                                }
                            }
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });
                        price.setOnClickListener(v -> {
                            setTabColor(price, sort, newSell, finalSelectColor, finalNormalColor);
                            elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortPosition(2);
                            // Price toggles the direction like the in-list price tab, then
                            // getNewNavigationDataTitle reloads the goods and rebinds the storey.
                            if (elevatorBeans.get(navIndex.get()).getSortStoreyBean().getSortDir().equals("ASC")) {
                                elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortDir("DESC");
                                if (isLight) {
                                    srotImg.setImageResource(R.drawable.ic_sort_up);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_up_white);
                                }
                            } else {
                                elevatorBeans.get(navIndex.get()).getSortStoreyBean().setSortDir("ASC");
                                if (isLight) {
                                    srotImg.setImageResource(R.drawable.ic_sort_down);
                                } else {
                                    srotImg.setImageResource(R.drawable.ic_sort_down_white);
                                }
                            }
                            magicIndicator.setVisibility(View.GONE);
                            if (llSort != null) {
                                llSort.setVisibility(View.GONE);
                            }
                            if (cacheElevatorBean != null) {
                                getRecyclerView().scrollToPosition(cacheElevatorBean.getPosition());
                                if (isSticky) {
                                    int offset = 0;
                                    if (isSticky) {
                                        offset = DensityUtils.dp2px(46);
                                    }
                                    getRecyclerView().smoothScrollBy(0, -offset);
                                }
                            }
                            getNewNavigationDataTitle(cacheElevatorBean, cacheElevatorBean.getCacheAdapter(), navIndex.get(), 2, storeyBean, elevatorBeans);
                            BeidouAutoTrackHelper.trackViewOnClick(v);
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setNaviTabPosition(int position, String sortFlag) {
        // Lets the host restore the sort bar. The values take effect on the next bind of the type
        // 200 storey.
        naviTabPosition = position;
        mSortFlag = sortFlag;
    }

    public void onPullDownRefresh() {
        // Drops the references to the countdown views without stopping them. bindLimitData and
        // bindLimitWithImg add them back as storeys rebind.
        mLimitShopTimerNews.clear();
    }

    public void onDestroy() {
        // Ends every collected countdown. The list itself is kept.
        if (mLimitShopTimerNews.size() > 0) {
            for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
                timerNew.finishNow();
            }
        }
    }

    public void onResume() {
        if (mLimitShopTimerNews.size() > 0) {
            // Restarts every collected countdown. The host should pair this with onPause.
            for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
                timerNew.restartCountDown();
            }
        }
    }

    public void onPause() {
        // Cancels every collected countdown; onResume restarts them.
        for (LimitShopTimerNew timerNew : mLimitShopTimerNews) {
            timerNew.cancelCountDown();
        }
    }

    public void setChannelCode(String channelCode) {
        // Takes effect for binds and clicks after the call. Already bound storeys keep adapters
        // built with the old code.
        this.mChannelCode = channelCode;
    }

    public void setCouponToUseListener(CouponToUseListener couponToUseListener) {
        this.couponToUseListener = couponToUseListener;
    }

    /**
     * Binds one storey according to its view type.
     */
    @Override
    public void convert(BaseViewHolder helper, StoreyBean item) {
        // Spacing is applied first, then the background: the first storey gets no background, and
        // the others get the parsed storey color. An empty color leaves the background untouched.
        setStoreySpace(helper, item);
        if (!TextUtils.isEmpty(item.getColor())) {
            if (helper.getLayoutPosition() == 0) {
                helper.itemView.setBackground(null);
            } else {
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
            // Four ratio images, bound only when exactly four are present.
            case 27: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_3), "1_3","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_4), "1_4","每个icon的位置");
                if (images != null && images.size() == 4) {
                    bindCormerRatioImage4N(helper.getView(R.id.img_1), images.get(0));
                    bindCormerRatioImage4N(helper.getView(R.id.img_2), images.get(1));
                    bindCormerRatioImage4N(helper.getView(R.id.img_3), images.get(2));
                    bindCormerRatioImage4N(helper.getView(R.id.img_4), images.get(3));
                }
                break;
            }
            // Same as type 27, but with the larger thumbnail variant.
            case 23: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_3), "1_3","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_4), "1_4","每个icon的位置");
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
            // Two side-by-side images at w558, bound only when exactly two are present.
            case 22: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                List<StoreyImgTxtBean> images = (List<StoreyImgTxtBean>) item.getData();
                TrackUtil.trackSpmD(helper.getView(R.id.img_1), "1_1","每个icon的位置");
                TrackUtil.trackSpmD(helper.getView(R.id.img_2), "1_2","每个icon的位置");
                if (images != null && images.size() == 2) {
                    bindImageData(helper.getView(R.id.img_1), images.get(0), "w558");
                    bindImageData(helper.getView(R.id.img_2), images.get(1), "w558");
                }
                break;
            }
            // Horizontal icon strip, with the recommend placeholder shown when the list is empty.
            case 20: {
                bindCommTitle(helper, item);
                TrackUtil.trackSpmC(helper.itemView,"tphh_app_store_icons","icon区");
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                RelativeLayout recommendNomal = helper.getView(R.id.layout_recommend_nomal);
                ImageView layoutNodata = helper.getView(R.id.layout_nodata);
                List<StoreyImgTxtBean> imgLists = (List<StoreyImgTxtBean>) item.getData();
                if (imgLists != null && imgLists.size() > 0) {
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
            // Sort bar. Tags 0, 1 and 2 identify the tabs for setNaviTabState, and the filter area
            // asks the host for the price dialog.
            case 200: {
                TextView tabOne = helper.getView(R.id.recommend_view);
                tabOne.setTag(0);
                ImageView arrowView = helper.getView(R.id.image_arrow);
                TextView tabTwo = helper.getView(R.id.price_view);
                tabTwo.setTag(1);
                TextView tabThree = helper.getView(R.id.sale_view);
                tabThree.setTag(2);
                ((LinearLayout) helper.getView(R.id.filt_view)).setOnClickListener(v -> {
                    mOnItemClickListener.showNaviPriceDialog();
                    BeidouAutoTrackHelper.trackViewOnClick(v);
                });
                setupNaviTabEvent(tabOne, tabTwo, tabThree, arrowView);
                break;
            }
            // These types bind nothing.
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
            // CMS grids with 4 and 5 columns, then the two-row icon strip with five cells per
            // screen width.
            case 101:
                bindCommTitle(helper, item);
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
            // Every other type, including the floor list and header types registered in the
            // constructor, binds a header and a goods list chosen by widget style.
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
        // tabPosition and tabMode receive the selected and normal colors passed from
        // updateStickLayout2, and setTabColor uses them as colors.
        setTabColor(tabOne, tabTwo, tabThree, tabPosition, tabMode);
        ((StoreyImgTxtBean) navigationList.get(currentIndex.get())).getSortStoreyBean().setSortPosition(0);
        // Resets the current tab to recommend order and reloads it into the cached adapter.
        getNewNavigationData(cacheBean.getCacheAdapter(), currentIndex.get(), 0, storeyBean);
        indicator.setVisibility(View.GONE);
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
        if (cacheBean != null) {
            // Scrolls to the storey and rebinds it, then scrolls 46 dp up when the header was
            // sticky.
            getRecyclerView().scrollToPosition(cacheBean.getPosition());
            notifyItemChanged(cacheBean.getPosition());
            if (offsetTop) {
                int offset = DensityUtils.dp2px(46.0F);
                getRecyclerView().smoothScrollBy(0, -offset);
            }
        }
        BeidouAutoTrackHelper.trackViewOnClick(clickedView);
    }
}
