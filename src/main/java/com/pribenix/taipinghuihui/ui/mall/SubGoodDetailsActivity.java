/*
 * Shows a subscribe-goods page in three tabs and runs its cart and buy actions through one SKU
 * dialog. loadData fetches the goods details, seeds selectedPrice and mainFragment, then loads the
 * SKU dictionary; startSkuDialog does nothing until both have arrived. The cart and buy buttons
 * set yuliuDialog and open the dialog. Confirming checks the selection and copies it into skuSid,
 * selectedPrice, selectedImagePath and buyNumber through keepSelection; it then either posts a
 * cart request or prepares a one-item order and opens the confirm-order screen. Those selection
 * fields are shared state, because the dialog also reopens with them.
 */
package com.pribenix.taipinghuihui.ui.mall;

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
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.DataBean;
import com.pribenix.taipinghuihui.bean.mall.goodsdetails.GoodsDetailsBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.goods_sku.SkuDictsBean;
import com.pribenix.taipinghuihui.ui.base.BaseActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.event.bean.json.JsonParse;
import com.pribenix.taipinghuihui.ui.excitation.base.BaseSubscriber;
import com.pribenix.taipinghuihui.ui.home.adapter.ViewPagerAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.GoodsCommentFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.SubGoodsFragment;
import com.pribenix.taipinghuihui.ui.mall.goodsdetail.SubGoodsWebFragment;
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
 * 订购商品详情: tabs goods, detail and comments, as in GoodsDetailActivity. Views are bound by
 * SubGoodDetailsActivity_ViewBinding.
 */
public class SubGoodDetailsActivity extends BaseActivity implements View.OnClickListener {
    public NoScrollViewPager viewPager;
    public MagicIndicator titleIndicator;
    public YanweiTextView backbtn;
    public YanweiTextView shopCar;
    /**
     * Badge whose count goes up by buyNumber after each successful cart add.
     */
    public RedPointView shopCarPoint;
    public TextView shopcarAddbtn;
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
    public int colorRed;
    public int colorBlack;

    public String spuSid;//商品id
    public GoodsDetailsBean goodsDetailsBean;
    public SkuDictsBean skuDictsBean;
    /**
     * Sid of the chosen SKU; null until the dialog returns a non-empty one, and sent unchanged in
     * cart and order requests.
     */
    public String skuSid;
    /**
     * Price of the current choice as a numeric string; it starts as the goods selling price and
     * later takes the dialog's price.
     */
    public String selectedPrice;
    /**
     * Image of the chosen SKU; while it is unset the goods main image is used instead.
     */
    public String selectedImagePath;
    /**
     * Quantity used for the cart request, for the order and as the dialog's starting count; it
     * starts at 1.
     */
    public int buyNumber = 1;
    /**
     * What the SKU dialog's confirm button does: 1 adds to the cart, 2 buys now. The spec row of
     * SubGoodsFragment sets 2.
     */
    public int yuliuDialog = -1;
    /** True while the goods tab shows its slid-open detail; back first scrolls it to the top. */
    public boolean isNeedBackTop;

    public SubGoodsFragment mainFragment;
    public SubGoodsWebFragment webFragment;
    public GoodsCommentFragment commentFragment;
    /**
     * A new dialog is created on every startSkuDialog call, and keepSelection and checkSelection
     * read the current one.
     */
    public SkuDialog skuDialog;
    public LoadingDialog loadingDialog;
    /**
     * Created in onCreate; goToConfirmOrder uses it to submit the prepared order.
     */
    public PrepareOrderPresenter prepareOrderPresenter;

    public static void launch(Context context, String spuSid) {
        Intent intent = new Intent(context, SubGoodDetailsActivity.class);
        intent.putExtra("goods_sid", spuSid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodsub_detail);
        // Binds the view fields before initListeners uses them.
        ButterKnife.bind(this);
        spuSid = getIntent().getStringExtra("goods_sid");
        prepareOrderPresenter = new PrepareOrderPresenter();
        initListeners();
        // The fragments are created before loadData so that its callback can call mainFragment.
        initViewPager();
        loadData();
    }

    public final void initListeners() {
        backbtn.setOnClickListener(this);
        shopCarBtn.setOnClickListener(this);
        shopcarAddbtn.setOnClickListener(this);
        shopingBtn.setOnClickListener(this);
    }

    /**
     * Tab order is goods, detail, comments; gotoComment opens index 2.
     */
    public final void initViewPager() {
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        mainFragment = new SubGoodsFragment();
        webFragment = new SubGoodsWebFragment();
        commentFragment = GoodsCommentFragment.newInstance(spuSid);

        List<String> listTitle = Arrays.asList("商品", "详情", "评价");
        pagerAdapter.setFragmentsAndTitles(Arrays.asList(mainFragment, webFragment, commentFragment), listTitle);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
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
                        viewPager.setCurrentItem(index);
                        BeidouAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(colorRed);
                return indicator;
            }
        });
        titleIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(titleIndicator, viewPager);
    }

    /**
     * Loads the subscribe goods, then its SKU dictionary.
     */
    public void loadData() {
        HttpUtil.getInstance().getMallInterface().getSubGoodsDetails(spuSid)
                .compose(RxUtils.<GoodsDetailsBean>rxSchedulerHelper())
                .subscribe(new BaseSubscriber<GoodsDetailsBean>() {
                    @Override
                    public void onNext(GoodsDetailsBean bean) {
                        // This subscriber is not tied to the lifecycle, so an answer that arrives
                        // after the activity is destroyed is dropped here.
                        if (isDestroyed()) {
                            return;
                        }
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            DialogHelper.showDialog(1, bean.getMessage(), 0);
                            return;
                        }
                        goodsDetailsBean = bean;
                        // Seeds the price so the dialog and an order have one before any SKU is
                        // chosen.
                        selectedPrice = bean.getData().getSellingPrice();
                        mainFragment.initGoodsVeiw(bean);
                        // Chained so the dictionary arrives only after goodsDetailsBean is set,
                        // and startSkuDialog needs both.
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
                            skuDictsBean.supSid = spuSid;
                            mainFragment.showSkuGroupName();
                        } else {
                            // A failed dictionary answer shows a toast and leaves skuDictsBean
                            // null, so the dialog will not open.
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
     * Opens the SKU dialog; what its confirm button does depends on yuliuDialog.
     */
    public void startSkuDialog(boolean isSure) {
        // Until both beans have loaded, a button press is ignored.
        if (goodsDetailsBean == null || skuDictsBean == null) {
            return;
        }
        DataBean dataBean = goodsDetailsBean.getData();
        skuDialog = new SkuDialog.Builder()
                .setContext(this)
                .setSkuDictsBean(skuDictsBean)
                .setSure(isSure)
                .setPicPath(TextUtils.isEmpty(selectedImagePath) ? dataBean.getMainImagePath() : selectedImagePath)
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
                // The confirm button dispatches on yuliuDialog: 1 runs this listener's
                // addShoppingCart, 2 runs its onBuy, and -1 (set after a cart answer or an order)
                // does nothing.
                if (yuliuDialog == 1) {
                    addShoppingCart();
                } else if (yuliuDialog == 2) {
                    onBuy();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling still keeps whatever the user picked, so the spec row and the next
                // dialog show it.
                keepSelection();
                skuDialog.dismiss();
            }

            @Override
            public void addShoppingCart() {
                // An incomplete choice or too little stock stops here, and the dialog stays open.
                if (!checkSelection()) {
                    return;
                }
                // The choice is copied before the dialog is dismissed so that addToCart reads the
                // new sku and count.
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
        // The spec check runs before the stock check, so an unfinished choice shows the toast and
        // never the stock dialog.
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
        // An empty skuSid means nothing was chosen, and every kept field stays as it was.
        if (!TextUtils.isEmpty(skuDialog.skuSid)) {
            skuSid = skuDialog.skuSid;
            // The spec names are written onto the dictionary bean because goToConfirmOrder takes
            // the item name from skuGroupName there.
            skuDictsBean.skuGroupName = skuDialog.selectedSpecNames;
            selectedPrice = skuDialog.price;
            selectedImagePath = skuDialog.picPath;
            buyNumber = skuDialog.count;
            mainFragment.showSkuGroupName();
        }
    }

    public final void addToCart() {
        Map<String, Object> spuAddCartRequest = new HashMap<>();
        // Sends the goods sid, its version, the kept sku sid and buyNumber; after choosing 3 of a
        // SKU, number is 3 and the badge grows by 3 on success.
        spuAddCartRequest.put("spuSid", goodsDetailsBean.getData().getSid());
        spuAddCartRequest.put("number", buyNumber);
        spuAddCartRequest.put("version", goodsDetailsBean.getData().getVersion());
        spuAddCartRequest.put("skuSid", skuSid);
        HttpUtil.getInstance().getServiceApi().addToCart(JsonParse.crateMapJson(spuAddCartRequest))
                .compose(RxUtils.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean response) {
                        // Reset on any answer, so a later confirm does nothing until a button sets
                        // the mode again.
                        yuliuDialog = -1;
                        if (response.code == 200) {
                            shopCarPoint.addCount(buyNumber);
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
        // Reset before the request so the buy mode does not carry over to the next dialog.
        yuliuDialog = -1;
        DataBean data = goodsDetailsBean.getData();
        SpusBean spusBean = new SpusBean();
        spusBean.setSid(data.getSid());
        // Both sid and spuSid are set to the goods sid.
        spusBean.setSpuSid(data.getSid());
        spusBean.setNumber(buyNumber);
        spusBean.setType(data.getType());
        spusBean.skuSid = skuSid;
        // The item name is the kept spec text; the goods title goes into title further down.
        spusBean.setName(skuDictsBean.skuGroupName);
        spusBean.setSellingPrice(data.getSellingPrice());
        spusBean.setRegularPrice(data.getRegularPrice());
        // The amount is price times quantity: with selectedPrice "19.9" and buyNumber 3 it is 59.7
        // as formatted by DecimalCalc. selectedPrice must therefore hold a numeric string.
        spusBean.setAmount(DecimalCalc.multiplyFormatted(Double.parseDouble(selectedPrice), buyNumber));
        spusBean.setEmployeePrice(data.getEmployeePrice());
        spusBean.setVersion(data.getVersion());
        // A null image path falls back to the goods main image.
        spusBean.setImagePath(selectedImagePath == null ? data.getMainImagePath() : selectedImagePath);
        spusBean.setTitle(data.getTitle());
        ArrayList<SpusBean> spus = new ArrayList<>();
        spus.add(spusBean);

        ReadyOrderBean readyOrderBean = new ReadyOrderBean();
        // The order total equals the one item's amount.
        readyOrderBean.setAmount(spusBean.getAmount());
        readyOrderBean.setSpus(spus);

        // Dismissed in onError and onCompleted; onNext leaves it showing.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        prepareOrderPresenter.submitOrder(this, data.getSid(), GsonUtils.toJson(readyOrderBean), new PrepareOrderPresenter.IPrepareOrder() {
            @Override
            public void onNext(BaseBean baseBean, String orderJson) {
                // A null answer does nothing here.
                if (baseBean == null) {
                    return;
                }
                if (baseBean.getCode() == 200) {
                    // On success the order JSON from the presenter is passed to the confirm-order
                    // screen, with every other extra null.
                    SureOrderActivityNew.startWithAgent(SubGoodDetailsActivity.this, orderJson, null, null, null, null, null);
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
        if (v == backbtn) {
            onBackPressed();
        } else if (v == shopCarBtn) {
            NavigatorUtils.startActivity(this, ShoppingCartNewActivity.class);
        } else if (v == shopcarAddbtn) {
            // Mode 1 makes the dialog's confirm add to the cart; mode 2 below makes it buy.
            yuliuDialog = 1;
            startSkuDialog(true);
        } else if (v == shopingBtn) {
            yuliuDialog = 2;
            startSkuDialog(true);
        }
        // Every click is reported after the branch runs, whether or not it matched a button.
        BeidouAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        if (isNeedBackTop) {
            // Consumes the back press while isNeedBackTop is set; a press only closes the activity
            // when it is false.
            mainFragment.scrollTop();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the SKU dialog when the screen stops so that it does not stay showing over a
        // hidden activity.
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
        }
    }
}
