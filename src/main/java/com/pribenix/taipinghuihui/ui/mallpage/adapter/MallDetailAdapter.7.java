package com.pribenix.taipinghuihui.ui.mallpage.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.apshare.DialogShareFragment4;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.CategoriesActivity;
import com.pribenix.taipinghuihui.ui.mall.CategoryDetailActivity;
import com.pribenix.taipinghuihui.ui.mall.bean.MallCouponBean;
import com.pribenix.taipinghuihui.ui.mall.bean.NavigationGoodsBean2;
import com.pribenix.taipinghuihui.ui.mall.collage.CollageListNewActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.DialogCouponActivation;
import com.pribenix.taipinghuihui.ui.mall.coupon.MineDiscountActivity;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponActivationBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponCardBean;
import com.pribenix.taipinghuihui.ui.mall.coupon.bean.CouponMallBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.GoodsDetailNewActivity;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialAgency;
import com.pribenix.taipinghuihui.ui.mallpage.entity.SpecialLinkBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyBean;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.Util;
import com.pribenix.taipinghuihui.view.popupwindow.PopCopy;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.TpVideoPlayer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import j.m0.b.callback.MallPageListener;
import j.m0.b.config.UrlConfig;
import app.model.EmptyBeanD;
import app.model.EventPoster;
import app.net.observer.ToastErrorObserver;
import app.util.StubUtil;
import app.util.ToastUtil2;
import lib.utils.android.common.ActivityProvider;
import lib.utils.android.common.DensityUtil2;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MallDetailAdapter extends BaseQuickAdapter<StoreyBean, BaseViewHolder> {

    public PopCopy mPopCopy;

    public Map<String, CacheElevatorBean> cacheBindLocation = new HashMap<>();

    public LoadingDialog mLoadingDialog;
    public String mChannelCode = "";

    public MallPageListener mOnItemClickListener;

    public CouponToUseListener couponToUseListener;

    public interface CouponToUseListener {
        void useNow(String couponId);
    }


    private void bindSpecialData(BaseViewHolder holder, StoreyBean bean) {
        RecyclerView recyclerView = holder.getView(R.id.rv_goods);
        RelativeLayout rlNoneGoods = holder.getView(R.id.rl_none_goods);
        ImageView imgRefresh = holder.getView(R.id.img_refresh);
        SpecialAgency agency = (SpecialAgency) bean.getData();
        if (agency != null) {
            // The storey title is taken from the agency data before the shared title binder runs,
            // because that binder reads the title from the bean.
            bean.setStoreyName(agency.getStoreyName());
            bindCommTitle(holder, bean);
            List<StoreyImgTxtBean> spuList = agency.getSpus();
            if (spuList != null && spuList.size() > 0) {
                rlNoneGoods.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                //转移焦点
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();
                // Every goods item is stamped with the agency's organ code and name before
                // binding, so clicks inside the column adapters can carry the agency along.
                for (int i = 0; i < spuList.size(); i++) {
                    spuList.get(i).setAgentOrganCode(agency.getOrganCode());
                    spuList.get(i).setAgentOrganName(agency.getOrganName());
                }
                // The layout depends on the item count: one to four goods each get their own
                // column style, and five or more use the generic N-column binding.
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

    private void bindTextData(BaseViewHolder holder, StoreyBean bean1) {
        List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) bean1.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        TextView tv_text = holder.getView(R.id.tv_text);

        if (tv_text == null) {
            return;
        }
        // Returning false lets the long press fall through to other handlers after the copy popup
        // is shown. The popup is created lazily and reused across all text storeys.
        tv_text.setOnLongClickListener(v -> {
            if (mPopCopy == null) {
                mPopCopy = new PopCopy(mContext);
            }

            mPopCopy.show(tv_text, tv_text.getText().toString());
            return false;
        });
        // Only the first entry of a text storey is shown and clickable. Any further entries are
        // ignored.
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

            String leftRight = bean.getLeftRightMargins();
            StubUtil.emptyAction("Video", "leftRight:" + leftRight);
            if (!TextUtils.isEmpty(leftRight)) {
                // A non-numeric margin throws NumberFormatException. The catch below swallows it,
                // which also skips the video binding further down.
                int margins = Integer.parseInt(leftRight);

                LinearLayout arVideoWrapper = holder.getView(R.id.arVideoWrapper);
                // The wrapper's parent must be a ConstraintLayout, otherwise this cast throws and
                // the whole bind is skipped by the catch.
                ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) arVideoWrapper.getLayoutParams();
                params.leftMargin = DensityUtil2.dp2px((float) margins);
                params.rightMargin = DensityUtil2.dp2px((float) margins);
                arVideoWrapper.setLayoutParams(params);
            }
            List<StoreyImgTxtBean> data = (List<StoreyImgTxtBean>) bean.getData();
            if (data.size() > 0) {
                String videoPath = data.get(0).getLogoPath();
                // The poster is an OSS video snapshot taken at the 10 ms mark of the same file, so
                // this only works when the video path is an OSS object URL without its own query
                // string.
                String aliYunOssImgUrl = "?x-oss-process=video/snapshot,t_10,f_jpg,w_0,h_0,m_fast";
                String logoPath = videoPath + aliYunOssImgUrl;

                TpVideoPlayer jzvdStd = holder.itemView.findViewById(R.id.videoPlayer);
                jzvdStd.setVideoAndPoster(videoPath, logoPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void couponOnClick(CouponBean bean) {
        // Link types other than 0, 1 and 2 do nothing on click.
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
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. An unparsable string yields 0, so callers cannot tell a bad date from the
     * epoch.
     */
    private long dateToStamp(String time) {
        // A new formatter is made on every call because SimpleDateFormat keeps mutable state.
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
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @RequiresApi(api = 21)
    private Drawable drawableBlack() {
        // The resource id is used as a literal value. Bounds use the minimum width for both sides,
        // which gives a square drawable.
        Drawable drawable = mContext.getDrawable(2131231206);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        return drawable;
    }

    @RequiresApi(api = 21)
    private Drawable drawableOrange() {
        Drawable drawable = mContext.getDrawable(2131231204);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        return drawable;
    }

    private void getActivationInfo(CouponBean item) {
        LoadDialogUtil.getInstance().show();
        HttpUtil.getInstance().createMallApi()
                .getCouponActivation(item.getCoupSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<CouponActivationBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<CouponActivationBean> bean) {
                        LoadDialogUtil.getInstance().dismiss();
                        // The dialog needs the top activity to be a FragmentActivity, otherwise
                        // the cast throws inside onNext.
                        if (bean.getCode() == 200) {
                            if (bean.getData() != null) {
                                DialogCouponActivation.newInstance(bean.getData(), item)
                                        .show((FragmentActivity) ActivityProvider.getTopActivity());
                            }
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }

    private void getGreetingCard(FragmentActivity activity, CouponBean item) {
        LoadDialogUtil.getInstance().show();
        HttpUtil.getInstance().createMallApi()
                .getGreetingCards(item.getCoupSid())
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponCardBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadDialogUtil.getInstance().dismiss();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponCardBean>> bean) {
                        LoadDialogUtil.getInstance().dismiss();
                        if (bean.getCode() == 200) {
                            // A 200 response with an empty card list shows a notice instead of
                            // opening an empty share dialog. The cast assumes the parsed list is
                            // an ArrayList.
                            if (bean.getData() != null && bean.getData().size() != 0) {
                                DialogShareFragment4.newInstance(item, (ArrayList<CouponCardBean>) bean.getData()).show(activity);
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
     * The relation type selects the target. Types that are not handled here, such as 8, are
     * silently ignored. Types 2 and 3 also do nothing when their id or URL is empty.
     */
    private void handleClickEvent(StoreyImgTxtBean bean1) {
        if (bean1.getRelationType() == 1) {// 专题聚合页
            getSpecialLinkType(bean1.getSpecialCode());
        } else if (bean1.getRelationType() == 2) {// 商品短id
            if (TextUtils.isEmpty(bean1.getSpuSid())) {
                return;
            }
            // Every group type currently opens the same detail page. Only the source of the order
            // is recorded afterwards.
            if (bean1.getGroupType() == null) {
                GoodsDetailNewActivity.launchWithSid(mContext, bean1.getSpuSid());
            } else if (bean1.getGroupType() == 5) {
                GoodsDetailNewActivity.launchWithSid(mContext, bean1.getSpuSid());
            } else {
                GoodsDetailNewActivity.launchWithSid(mContext, bean1.getSpuSid());
            }
            orderSource(bean1.getSpuSid());
        } else if (bean1.getRelationType() == 3) {// 外链
            if (!TextUtils.isEmpty(bean1.getAssociateContent())) {
                WebViewActivity.startWebView(mContext,
                        bean1.getAssociateContent(), "");
            }
        } else if (bean1.getRelationType() == 4) {//频道页面跳转
            if (!TextUtils.isEmpty(bean1.getSpecialCode())) {
                // There is no null check on the listener here, unlike the coupon paths, so a
                // channel click needs mOnItemClickListener to be set.
                mOnItemClickListener.onBindChannelClick(bean1.getSpecialCode());
            }
        } else if (bean1.getRelationType() == 5) {//限时购
            String url = TaipingApplication.getInstance().getAppConfig().getMallH5Url() + "limit-time-buy/";
            WebViewActivity.startWebView(mContext, url, "");
        } else if (bean1.getRelationType() == 6) {//拼团活动
            CollageListNewActivity.start(mContext);
        } else if (bean1.getRelationType() == 7) {//活动优惠券
            getSpecialCoupon2(bean1.getActivitySid());
        } else if (bean1.getRelationType() == 9) {
            MainActivity.startWithTab(mContext, 2);
            EventPoster.postLoginState(true);
        } else if (bean1.getRelationType() == 10) {//商城分类
            CategoriesActivity.start(mContext);
        } else if (bean1.getRelationType() == 11) {
            // The nested page path inside navToPage is already percent-encoded, so the
            // mini-program receives it as a single query value. The phone number and campaign sid
            // are appended without encoding.
            String dynamicMiniProgramPath = "pages/home/index?navToPage=pages%2Fworkbench%2Findex"
                    + "&APPMobile=" + Util.getUserPhone() + "&campaignSid=" + bean1.getCampaignSid();
            skipToMiniProgram(dynamicMiniProgramPath);
        } else if (bean1.getRelationType() == 12) {
            String dynamicMiniProgramPath = "pages/home/index?stewardCampaignSid="
                    + bean1.getStewardCampaignSid();
            skipToMiniProgram(dynamicMiniProgramPath);
        }
    }

    /**
     * 处理优惠券事件
     */
    private void handleCouponEvent(BaseViewHolder helper, final MallCouponBean bean,
                                   final List<MallCouponBean> datas, MallCouponAdapter commAdapter) {
        helper.setOnClickListener(R.id.tv_btn, v -> {
            // States other than Normal and Received only record the click.
            if ("Normal".equals(bean.getCoupState())) {//立即领取
                getCoupon(bean, datas, commAdapter);
            } else if ("Received".equals(bean.getCoupState())) {//已领取
                // A coupon with QR activation always goes to the user's coupon list instead of
                // following its link type. trackViewOnClick is called before the early return, so
                // it is still tracked.
                if (bean.getQrActive() == 1) {
                    MineDiscountActivity.launch2(mContext);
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
        List<String> ids = new ArrayList<String>();
        ids.add(bean.getSid());
        RequestBody requestBody = HttpUtil.toJsonBody(ids);
        Observable<ResponseBean<List<MallCouponBean>>> observable = HttpUtil.getInstance().createMallApi().getMallCoupons(requestBody).compose(RxUtils.applySchedulers());
        // Both calls are built and scheduled here, but the coupon list request only runs after the
        // receive call emits. Its result replaces the tapped coupon, so the refreshed state always
        // comes after the claim, whether the claim succeeded or not.
        HttpUtil.getInstance().createMallApi().receiveCoupon(bean.getSid()).compose(RxUtils.applySchedulers()).flatMap(new Function<ResponseBean<String>, ObservableSource<ResponseBean<List<MallCouponBean>>>>() {
            @Override
            public ObservableSource<ResponseBean<List<MallCouponBean>>> apply(ResponseBean<String> stringResponseBean) throws Throwable {
                if (stringResponseBean.getCode() == 200) {
                    ToastUtil2.showClaimSuccessToast(stringResponseBean.getData());
                    // An empty data string on a successful claim posts an EmptyBeanD event on the
                    // default bus. A non-empty string is only shown in the toast.
                    if (TextUtils.isEmpty(stringResponseBean.getData())) {
                        EventBus.getDefault().b(new EmptyBeanD());
                    }
                } else {
                    ToastUtil2.showClaimSuccessToast(stringResponseBean.getMessage());
                }
                // The refresh request runs even when the claim returned a non-200 code. The caller
                // therefore always gets the server's current coupon state instead of a guess made
                // on the client.
                return observable.subscribeOn(Schedulers.b());
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ToastErrorObserver<ResponseBean<List<MallCouponBean>>>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil2.showClaimSuccessToast("网络异常");
            }

            @Override
            public void onNext(ResponseBean<List<MallCouponBean>> data) {
                // A non-200 response on the refresh triggers a full page refresh. An empty 200
                // list changes nothing, so the row keeps showing its old state.
                if (data.getCode() == 200) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        MallCouponBean newBean = data.getData().get(0);
                        // indexOf relies on MallCouponBean equality. If the list was rebuilt while
                        // the request was in flight, the old bean is no longer found, and the
                        // whole page is asked to refresh instead of patching one row.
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


    private void getSpecialLinkType(String specialCode) {
        if (TextUtils.isEmpty(specialCode)) {
            return;
        }
        showDialogLoading();
        HttpUtil.getInstance().createMallApi()
                .getSpecialLink(specialCode)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<SpecialLinkBean>>() {
                    // The loading dialog is closed only in onComplete. An error does not call
                    // onComplete, so on failure the dialog stays open unless the base observer
                    // closes it.
                    @Override
                    public void onComplete() {
                        super.onComplete();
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
                                    // Identity 1 is sent as isEmployee=1. Every other identity
                                    // value counts as a non-employee.
                                    int identity = TaipingApplication.instance.getUserIdentity();
                                    if (identity == 1) {
                                        url = UrlConfig.MALL_CHANNEL_SPECIAL_URL + specialCode + "&isEmployee=1" + "&channel=ooo_PJ";
                                    } else {
                                        url = UrlConfig.MALL_CHANNEL_SPECIAL_URL + specialCode + "&isEmployee=0" + "&channel=ooo_PJ";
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
    private void getSpecialCoupon2(String activitySid) {
        HttpUtil.getInstance().createMallApi()
                .getSpecialCoupons(activitySid)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<ResponseBean<List<CouponMallBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<List<CouponMallBean>> bean) {
                        // A 200 response with null data falls through to the message toast, just
                        // like a failed response.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            showCouponDialog(bean.getData());
                        } else {
                            ToastUtil2.showToastText(bean.getMessage());
                        }
                    }
                });
    }


    private float getImageRatio(StoreyImgTxtBean data) {
        float width = data.getWidth();
        float height = data.getHeight();
        if (height == 0 || width == 0) {
            return 0;
        }
        // For example, width 750 and height 320 give 2.34375, which becomes 2.3 after rounding
        // half up to one decimal. Any zero side returns 0 before the division, so callers must
        // treat 0 as "no ratio known".
        BigDecimal b = new BigDecimal(width / height);
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void getNavigationData(CommAdapter<StoreyImgTxtBean> commAdapter, StoreyBean bean, Map<String, Object> uriMap) {
        RequestBody requestBody = HttpUtil.toJsonBody(uriMap);
        HttpUtil.getInstance().createMallApi()
                .getNavigationGoods(requestBody)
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
                                // An empty or null goods list leaves both the adapter and the
                                // cache untouched, so the previously shown goods stay visible.
                                if (spus != null && spus.size() > 0) {//获取数据显示
                                    commAdapter.setNewData(spus);
                                    // This assumes a cache entry already exists for this storey
                                    // id. With no entry, get returns null and the call throws
                                    // inside onNext. The new goods list is set on the adapter
                                    // before the cache write, so it is shown either way.
                                    cacheBindLocation.get(bean.getId()).setCacheList(spus);
                                }
                            }
                        }
                    }
                });
    }
}
