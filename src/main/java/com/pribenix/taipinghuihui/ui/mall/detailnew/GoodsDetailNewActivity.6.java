package com.pribenix.taipinghuihui.ui.mall.detailnew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.base_bean.MyJsInterface;
import com.pribenix.taipinghuihui.databinding.ActivityGoodsDetailNewBinding;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.bean.CheckSpuInfo;
import com.pribenix.taipinghuihui.ui.mall.collage.entity.CollageMemberEntity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.adapter.GoodsDetailRecommendAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailSkuBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.GoodsDetailsNewBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.MemberGroupingBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.GoodDetailNewLimitBuyView;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.CheckSpuMendianActivity;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.LimitBuyInfo;
import com.pribenix.taipinghuihui.ui.minenew.bean.UserRecommendBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.SharedPreferenceUtil;
import com.pribenix.taipinghuihui.view.dialog.DialogChoseMapType;
import app.model.ItemData;
import app.net.observer.ToastErrorObserver;
import app.util.LogUtils2;
import app.util.MapNavigationUtils;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailNewActivity extends BaseActivity implements SkuSelectDialog.OnCallSkuBeanListener, View.OnClickListener {

    public ActivityGoodsDetailNewBinding binding;
    public SkuSelectDialog skuSelectDialog;

    public GoodsDetailsNewBean goodsDetail;

    public LimitBuyInfo limitBuyInfo = null;

    public int pageSource;
    public String goodsSid;
    public String purchaseType;
    public String goodsName;
    public String goodsTitle;
    public String currentPrice;
    public ImmersionBar immersionBar;
    public GoodsDetailNewAddressDialog addressDialog;
    public String province;
    public String agentOrganCode;
    public String agentOrganName;

    public PrepareOrderPresenter prepareOrderPresenter;
    public GoodsDetailRecommendAdapter recommendAdapter;
    public ArrayList<UserRecommendBean> recommendUsers;

    public GoodsCommentsNewAdapter commentsAdapter;
    public String addType;
    public String agentOrganCode2 = "";
    public boolean isDataLoaded;
    public GoodsDetailSkuBean.DataBean.ItemSkuListBean selectedSku;
    public ItemData channelEvent;

    public List<CollageMemberEntity.Member> collageMembers = new ArrayList<>();
    public List<MemberGroupingBean> groupingList = new ArrayList<>();
    public GoodDetailNewLimitBuyView limitBuyView;

    public final void loadCheckSpuInfo() {
        if (goodsDetail!=null){
            if (goodsDetail.getData()!=null&&goodsDetail.getData().isSelfPick()){
                HttpUtil.getInstance().createMallApi().queryCheckSpuInfo(goodsDetail.getData().getSid())
                        .compose(RxUtils.applySchedulers()).subscribe(new ToastErrorObserver<ResponseBean<CheckSpuInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBean<CheckSpuInfo> checkSpuInfoResponseBean) {
                        if (isDestroyed()) {
                            return;
                        }
                        if (checkSpuInfoResponseBean.getCode() == 200) {
                            setCheckSpuInfo(GoodsDetailNewActivity.this, checkSpuInfoResponseBean.getData());
                            if (getCheckSpuInfo(GoodsDetailNewActivity.this) != null) {
                                binding.verificationLayout.checkInfoLayout.setVisibility(View.VISIBLE);
                                List<CheckSpuInfo.ShopsBean> shops = getCheckSpuInfo(GoodsDetailNewActivity.this).getShops();
                                int shopNum = 0;
                                if (shops != null && shops.size() > 0) {
                                    shopNum = getCheckSpuInfo(GoodsDetailNewActivity.this).getShops().size();
                                    binding.verificationLayout.shopNameText.setText(shops.get(0).getShopName());
                                    binding.verificationLayout.shopAddressText.setText(shops.get(0).getShopAddress());
                                    //联系门店
                                    binding.verificationLayout.callShopView.setOnClickListener(view -> {
                                        int permission_call_phone = 115;
                                        if (ContextCompat.checkSelfPermission(GoodsDetailNewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            t.a.a.a.b permissionRequest = t.a.a.a.b.a(GoodsDetailNewActivity.this);
                                            permissionRequest.a(permission_call_phone);
                                            permissionRequest.a(new String[]{Manifest.permission.CALL_PHONE});
                                            permissionRequest.a();
                                        } else {
                                            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shops.get(0).getShopPhone()));
                                            startActivity(it);
                                        }

                                        BeidouAutoTrackHelper.trackViewOnClick(view);
                                    });

                                    binding.verificationLayout.navigationView.setOnClickListener(view -> {
                                        if (!MapNavigationUtils.isAppInstalled(GoodsDetailNewActivity.this, "com.autonavi.minimap") && !MapNavigationUtils.isAppInstalled(GoodsDetailNewActivity.this, "com" +
                                                ".baidu.BaiduMap")) {
                                            Toast.makeText(GoodsDetailNewActivity.this, "您尚未安装地图软件,请先安装高德或百度地图", Toast.LENGTH_LONG).show();
                                        } else {
                                            String latitude = shops.get(0).getLatitude();
                                            String longitude = shops.get(0).getLongitude();
                                            String address = shops.get(0).getShopAddress();
                                            new DialogChoseMapType(GoodsDetailNewActivity.this, latitude, longitude, address).show();
                                        }


                                        BeidouAutoTrackHelper.trackViewOnClick(view);
                                    });

                                    if (shops.size() == 1) {
                                        binding.verificationLayout.moreShopsView.setVisibility(View.GONE);
                                    } else {
                                        binding.verificationLayout.moreShopsView.setVisibility(View.VISIBLE);
                                    }
                                }

                                binding.verificationLayout.usableTimeText.setText(getCheckSpuInfo(GoodsDetailNewActivity.this).getUsableTime());
                                if (shopNum == 0) {
                                    binding.verificationLayout.checkInfoLayout.setVisibility(View.GONE);
                                } else if (shopNum == 1) {
                                    binding.verificationLayout.shopCountText.setVisibility(View.GONE);
                                } else {
                                    binding.verificationLayout.shopCountText.setVisibility(View.VISIBLE);
                                }
                                binding.verificationLayout.shopCountText.setText(shopNum + "家门店适用");
                                binding.verificationLayout.shopCountText.setOnClickListener(view -> {
                                    CheckSpuMendianActivity.start(GoodsDetailNewActivity.this, getCheckSpuInfo(GoodsDetailNewActivity.this));
                                    BeidouAutoTrackHelper.trackViewOnClick(view);
                                });

                                if (!TextUtils.isEmpty(getGoodsDetails(GoodsDetailNewActivity.this).getData().getCheckEndTime())) {
                                    //有核销截止时间才显示
                                    binding.verificationLayout.checkEndTimeLayout.setVisibility(View.VISIBLE);
                                    String checkEndTime = getGoodsDetails(GoodsDetailNewActivity.this).getData().getCheckEndTime();
                                    if(checkEndTime.contains("-")){
                                        checkEndTime = checkEndTime.replace("-",".");
                                    }
                                    binding.verificationLayout.checkEndTimeText.setText(checkEndTime);
                                } else {
                                    binding.verificationLayout.checkEndTimeLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final void resetSkuSelection() {
        selectedSku = null;
        binding.redPointText.setText(getResources().getString(2131820599));
        binding.overseasStateText.setText("请选择商品规格");
        skuSelectDialog = null;
        if (skuSelectDialog == null) {
            skuSelectDialog = new SkuSelectDialog(this, true, this);
            skuSelectDialog.setPopupGravity(Gravity.BOTTOM);
        }
        loadSkuInfo();
        loadLimitBuyInfo();
        loadGoodsDetail(true);
        loadComments();
        loadCollageMembers();
        loadMemberGrouping();
        reserved();

        binding.couponView.load(goodsSid);
        binding.shopView.load(goodsSid);

    }


    public final void initRecommendList() {
        //推荐列表
        recommendUsers = new ArrayList<>();
        recommendAdapter = new GoodsDetailRecommendAdapter(recommendUsers, this);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
            //禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.everyoneWatchingRecyclerView.setLayoutManager(manager);
        ((DefaultItemAnimator) binding.everyoneWatchingRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendAdapter.setHasStableIds(true);
        binding.everyoneWatchingRecyclerView.setAdapter(recommendAdapter);
    }

    public final void initScrollListener() {
        immersionBar = ImmersionBar.b(this);
        immersionBar.a(false).p().a(false, 0.2f).b();
        binding.priceNormalLayout.setAlpha(0f);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                binding.nestedScrollView.post(() -> {
                    //根据滑动距离调整透明度
                    if (scrollY > ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4) {
                        binding.priceNormalLayout.setAlpha(1);
                        binding.titleBackIcon.setVisibility(View.GONE);
                        immersionBar.a(false).p().a(true, 0.2f).b();

                    } else {
                        binding.priceNormalLayout.setAlpha((float) scrollY / (ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4));
                        binding.titleBackIcon.setVisibility(View.VISIBLE);
                        immersionBar.a(false).p().a(false, 0.2f).b();
                    }
                    //根据滑动位置切换顶部标签
                    if (scrollY >= binding.detailShoppingCartLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                        setViewsVisible(GoodsDetailNewActivity.this,binding.toolbarLine,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarEvaluateLine);
                        setViewsVisible(GoodsDetailNewActivity.this,binding.skuInfoText,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.returnHuiPointText);
                    } else {
                        if (scrollY >= binding.exchangeTipsLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                            setViewsVisible(GoodsDetailNewActivity.this,binding.toolbarEvaluateLine,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarLine);
                            setViewsVisible(GoodsDetailNewActivity.this,binding.returnHuiPointText,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.skuInfoText);
                        } else {
                            if (scrollY >= binding.bottomLayout.getTop()-binding.priceNormalLayout.getHeight()) {
                                setViewsVisible(GoodsDetailNewActivity.this,binding.toolbarGoodsLine,binding.toolbarRecommendLine,binding.toolbarEvaluateLine,binding.toolbarLine);
                                setViewsVisible(GoodsDetailNewActivity.this,binding.sellOutTipsText,binding.shoppingPriceSingleText,binding.returnHuiPointText,binding.skuInfoText);
                            } else if (scrollY >= ScreenUtil.getScreenWidth(GoodsDetailNewActivity.this) / 4) {
                                setViewsVisible(GoodsDetailNewActivity.this,binding.toolbarRecommendLine,binding.toolbarGoodsLine,binding.toolbarEvaluateLine,binding.toolbarLine);
                                setViewsVisible(GoodsDetailNewActivity.this,binding.shoppingPriceSingleText,binding.sellOutTipsText,binding.returnHuiPointText,binding.skuInfoText);
                            }
                        }
                    }
                });

            }
        });
    }

    public final void loadSharedPrefs() {
        String sharedPrefsAdress = SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_PROVINCE, "")
                + ","
                + SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_CITY, "")
                + ","
                + SharedPreferenceUtil.getInstance().getString(SharedPreferenceUtil.KEY_DISTRICT, "");
        applyAddress(sharedPrefsAdress);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        LogUtils2.logDebug("运行initWebView");
        binding.goodsDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


        });
        binding.goodsDetailWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });

        WebSettings settings = binding.goodsDetailWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(TaipingApplication.instance.getCachePath());
        String userAgent = settings.getUserAgentString();
        settings.setUserAgentString(userAgent + "; taipinghuihui_native_android");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //添加js调用本地方法
        binding.goodsDetailWebView.addJavascriptInterface(new MyJsInterface(this), "javaInterface");

    }

}
