/*
 * Shows one goods item from an author's shop and lets the user add it to the cart or buy it
 * directly. onCreate reads the shop and goods ids and builds the three tabs. loadData then fetches
 * the details and, only on success, loadSkuDicts fetches the spec dictionary; startSkuDialog does
 * nothing until both have arrived. The chosen sku, price, image and quantity live in fields shared
 * by the dialog callbacks, the main fragment and order building: keepSelection copies them from
 * the dialog, and addToCart and goToConfirmOrder read them.
 */
package com.pribenix.taipinghuihui.ui.mall.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.AuthorGoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsCommentFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mall.shopingcart.ShoppingCartNewActivity;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.view.goods_detail.NoScrollViewPager;
import com.pribenix.taipinghuihui.view.mall.SkuDialog;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.PointView;
import com.pribenix.taipinghuihui.widget.RedPointView;
import com.pribenix.taipinghuihui.widget.YanweiTextView;

import app.net.observer.ToastErrorObserver;
import app.ui.toast.DialogHelper;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.NavigatorUtils;
import app.util.ToastUtil2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 作者商品详情: tabs goods, detail and comments, as in GoodsDetailActivity. Views are bound by
 * AuthorGoodsDetailActivity_ViewBinding.
 */
public class AuthorGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    public NoScrollViewPager viewPager;
    public MagicIndicator titleIndicator;
    public YanweiTextView backbtn;
    public YanweiTextView shopCar;
    public TextView shopingBtn;
    public LinearLayout goodsdetailsBottom;
    public View shopCarBtn;
    public YanweiTextView kefuPhone;
    public YanweiTextView kefuPhone_;
    public YanweiTextView shopCar_;
    public PointView shopCarPoint_;
    public LinearLayout shopCarBtn_;
    public TextView goodsState_;
    public LinearLayout goodsdetailsBottom_;
    public TextView titleDetail;
    public View tvRedPoint;
    public RedPointView shopCarRedPoint;
    public YanweiTextView tvFavorite;
    /**
     * Tab title colors: black for normal titles, red for the selected title and the indicator
     * line.
     */
    public int colorRed;
    public int colorBlack;

    public String shopSid;//作者店铺id
    public String spuSid;//商品id
    public AuthorGoodsDetailsBean goodsDetailsBean;
    public SkuDictsBean skuDictsBean;
    /**
     * Null until keepSelection copies a non-empty sku from the dialog.
     */
    public String skuSid;
    /**
     * Starts as the price pickEmployeePrice chooses and later takes the dialog's price. It must
     * parse as a double when goToConfirmOrder runs.
     */
    public String selectedPrice;
    public String selectedImagePath;
    /**
     * Quantity sent to the cart and the order; it starts at 1 and then follows the dialog's count.
     */
    public int buyNumber = 1;
    /** True while the goods tab shows its slid-open detail; back first scrolls it to the top. */
    public boolean isNeedBackTop;

    public AuthorGoodsMainFragment mainFragment;
    public AuthorGoodsWebFragment webFragment;
    public GoodsCommentFragment commentFragment;
    public SkuDialog skuDialog;
    public LoadingDialog loadingDialog;
    public PrepareOrderPresenter prepareOrderPresenter;

    public static void start(Context context, String shopSid, String spuSid) {
        Intent intent = new Intent(context, AuthorGoodsDetailActivity.class);
        intent.putExtra("shop_sid", shopSid);
        intent.putExtra("goods_sid", spuSid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_goods_detail);
        // Binding comes right after setContentView and before any listener is set, since the view
        // fields are null until then.
        ButterKnife.bind(this);
        shopSid = getIntent().getStringExtra("shop_sid");
        spuSid = getIntent().getStringExtra("goods_sid");
        prepareOrderPresenter = new PrepareOrderPresenter();
        backbtn.setOnClickListener(this);
        shopCarBtn.setOnClickListener(this);
        shopingBtn.setOnClickListener(this);
        // initViewPager runs before loadData because the response handler calls mainFragment,
        // which initViewPager creates.
        initViewPager();
        loadData();
    }

    /**
     * Tab order is goods, detail, comments; gotoComment opens index 2.
     */
    public final void initViewPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        mainFragment = new AuthorGoodsMainFragment();
        webFragment = new AuthorGoodsWebFragment();
        // The comments tab takes spuSid, so the intent extras must be read before this method
        // runs.
        commentFragment = GoodsCommentFragment.newInstance(spuSid);

        List<String> listTitle = Arrays.asList("商品", "详情", "评价");
        pagerAdapter.setFragmentsAndTitles(Arrays.asList(mainFragment, webFragment, commentFragment), listTitle);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator and the pager share the one list of three titles, so their counts
                // match.
                return listTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(colorBlack);
                titleView.setSelectedColor(colorRed);
                titleView.setText(listTitle.get(index));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @BeidouInstrumented
                    public void onClick(View v) {
                        // A title tap switches the pager; ViewPagerHelper.bind keeps the indicator
                        // in step when the pager is swiped.
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                return indicator;
            }
        });
        titleIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(titleIndicator, viewPager);
    }

    /**
     * Loads the author's goods, then its SKU dictionary.
     */
    public void loadData() {
        HttpUtil.getInstance().getMallInterface().getAuthorGoodsDetails(shopSid, spuSid)
                .compose(RxUtils.<AuthorGoodsDetailsBean>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<AuthorGoodsDetailsBean>() {
                    @Override
                    public void onNext(AuthorGoodsDetailsBean bean) {
                        // Returns when the activity is destroyed or data is null. The SKU
                        // dictionary is then never loaded, and the dialog cannot open.
                        if (isDestroyed() || bean.getData() == null) {
                            return;
                        }
                        goodsDetailsBean = bean;
                        selectedPrice = ShoppingCartBiz.pickEmployeePrice(bean.getData().getSellingPrice(), bean.getData().getEmployeePrice());
                        if (bean.getData().getSpuImagesvo() != null && !bean.getData().getSpuImagesvo().isEmpty()) {
                            // The first image becomes the default picture for the dialog and the
                            // order; with no images the path stays null.
                            selectedImagePath = bean.getData().getSpuImagesvo().get(0).getPath();
                        }
                        mainFragment.initGoodsVeiw(bean);
                        // Chained here so the SKU request runs only after the details succeed and
                        // mainFragment has the goods.
                        loadSkuDicts();
                    }
                });
    }

    public final void loadSkuDicts() {
        HttpUtil.getInstance().getServiceApi().getSkuDicts(spuSid)
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean<SkuDictsBean>>() {
                    @Override
                    public void onNext(ResponseBean<SkuDictsBean> response) {
                        if (response.getCode() == 200 && response.getData() != null) {
                            skuDictsBean = response.getData();
                            // The spu id is copied into the dictionary before it is handed to
                            // SkuDialog.
                            skuDictsBean.supSid = spuSid;
                            mainFragment.showSkuGroupName();
                        } else {
                            // On failure skuDictsBean stays null, so startSkuDialog keeps
                            // returning early.
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Switches the bar between the tab indicator and the plain "details" title.
     */
    public void changeTitle(boolean isExpand) {
        titleIndicator.setVisibility(isExpand ? View.GONE : View.VISIBLE);
        titleDetail.setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    public void gotoComment() {
        viewPager.setCurrentItem(2);
    }

    /**
     * isSure true (bottom buy button) shows only a confirm button, which buys; false (spec row)
     * shows add-to-cart and buy.
     */
    public void startSkuDialog(boolean isSure) {
        // Both loads must have finished; taps before that are ignored without feedback.
        if (goodsDetailsBean == null || skuDictsBean == null) {
            return;
        }
        // The dialog opens with the last kept choice: picture, count, sku, spec names and price.
        skuDialog = new SkuDialog.Builder()
                .setContext(this)
                .setSkuDictsBean(skuDictsBean)
                .setSure(isSure)
                .setPicPath(selectedImagePath)
                .setNum(buyNumber)
                .setSkuSid(skuSid)
                .setSkuSidName(skuDictsBean.skuGroupName)
                .setAllowInCart(true)
                .setPrice(selectedPrice)
                .onCreate();
        skuDialog.show();
        skuDialog.setClickListener(new SkuDialog.ClickListenerInterface() {
            @Override
            public void onConfirm() {
                // Confirm runs the listener's own onBuy, so it gets the same checks and leads to
                // order confirmation.
                onBuy();
            }

            @Override
            public void onCancel() {
                // Cancel still keeps a chosen sku, so reopening the dialog shows it.
                keepSelection();
                skuDialog.dismiss();
            }

            @Override
            public void addShoppingCart() {
                // The choice is validated before it is kept, so an incomplete or out-of-stock
                // choice leaves the earlier one in place.
                if (!checkSelection()) {
                    return;
                }
                // keepSelection must run before addToCart, because the request reads skuSid and
                // buyNumber from the fields.
                keepSelection();
                skuDialog.dismiss();
                addToCart();
            }

            @Override
            public void onBuy() {
                if (!checkSelection()) {
                    return;
                }
                keepSelection();
                skuDialog.dismiss();
                goToConfirmOrder();
            }
        });
    }

    public final boolean checkSelection() {
        // Two gates, in order: every spec attribute is chosen, then stock covers the count. Each
        // shows its own message and leaves the dialog open.
        if (!skuDialog.selectionComplete) {
            ToastUtil2.showToastText("请选择规格属性");
            return false;
        }
        if (!skuDialog.isStockEnough()) {
            DialogHelper.showDialog(1, "该商品库存不足", 0);
            return false;
        }
        return true;
    }

    /**
     * Copies the dialog's choice, when it has one, and shows it on the goods tab.
     */
    public final void keepSelection() {
        // An empty dialog sku means nothing was picked; then every field keeps its value.
        if (!TextUtils.isEmpty(skuDialog.skuSid)) {
            skuSid = skuDialog.skuSid;
            skuDictsBean.skuGroupName = skuDialog.selectedSpecNames;
            selectedPrice = skuDialog.price;
            selectedImagePath = skuDialog.picPath;
            buyNumber = skuDialog.count;
            mainFragment.showSkuGroupName();
        }
    }

    public final void addToCart() {
        Map<String, Object> spuAddCartRequest = new HashMap<>();
        spuAddCartRequest.put("spuSid", spuSid);
        // The request body holds spuSid, number and skuSid, turned into JSON by JsonParse.
        spuAddCartRequest.put("number", buyNumber);
        spuAddCartRequest.put("skuSid", skuSid);
        HttpUtil.getInstance().getServiceApi().addToCart(JsonParse.crateMapJson(spuAddCartRequest))
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        if (response.code == 200) {
                            // The badge grows by the quantity added without asking the server,
                            // e.g. from 3 to 5 for a quantity of 2.
                            shopCarRedPoint.addCount(buyNumber);
                            DialogHelper.showDialog(2, "加入购物车成功", 0);
                        } else if (response.getMsg() != null && !"".equals(response.getMsg())) {
                            DialogHelper.showDialog(1, response.getMsg(), 0);
                        } else {
                            DialogHelper.showDialog(1, "加入失败", 0);
                        }
                    }
                });
    }

    /**
     * Builds a single-item order from the current selection, as GoodsDetailActivity does.
     */
    public void goToConfirmOrder() {
        AuthorGoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
        SpusBean spusBean = new SpusBean();
        spusBean.setSid(spuSid);
        spusBean.setSpuSid(spuSid);
        spusBean.setNumber(buyNumber);
        spusBean.skuSid = skuSid;
        spusBean.setName(skuDictsBean.skuGroupName);
        spusBean.setSellingPrice(data.getSellingPrice());
        spusBean.setRegularPrice(data.getRegularPrice());
        // Amount is price times quantity, e.g. 12.50 × 3 = 37.50 before DecimalCalc formats it.
        // selectedPrice must hold a number here.
        spusBean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(selectedPrice), buyNumber));
        spusBean.setEmployeePrice(data.getEmployeePrice());
        spusBean.setImagePath(selectedImagePath);
        spusBean.setTitle(data.getTitle());
        ArrayList<SpusBean> spus = new ArrayList<>();
        spus.add(spusBean);

        ReadyOrderBean readyOrderBean = new ReadyOrderBean();
        // The order total equals the single line's amount.
        readyOrderBean.setAmount(spusBean.getAmount());
        readyOrderBean.setSpus(spus);

        // A new loading dialog is made for each submit; onError and onCompleted both close it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        prepareOrderPresenter.submitOrder(this, spuSid, GsonUtils.toJson(readyOrderBean), new PrepareOrderPresenter.IPrepareOrder() {
            @Override
            public void onNext(BaseBean baseBean, String orderJson) {
                // A null result returns without navigating.
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getCode() == 200) {
                    // On 200, the order JSON from the presenter goes to SureOrderActivityNew with
                    // no agent data.
                    SureOrderActivityNew.startWithAgent(AuthorGoodsDetailActivity.this, orderJson, null, null, null, null, null);
                } else {
                    ToastUtil2.showToastText(baseBean.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    @BeidouInstrumented
    public void onClick(View v) {
        // Views are compared by identity with the bound fields; any other click is only tracked.
        if (v == backbtn) {
            onBackPressed();
        } else if (v == shopCarBtn) {
            NavigatorUtils.startActivity(this, ShoppingCartNewActivity.class);
        } else if (v == shopingBtn) {
            startSkuDialog(true);
        }
        // Tracking runs after the action, for every click that reaches this listener.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        // In this state back does not leave the screen; only a back with the flag false does.
        if (isNeedBackTop) {
            mainFragment.scrollTop();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // An open dialog is dismissed when the screen stops. Its choice is not kept, since
        // keepSelection is not called.
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
        }
    }
}
