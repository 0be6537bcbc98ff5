/*
 * Shows the shopping cart as an expandable list of ShoppingCartBean groups, with a total-price
 * bar, a select-all toggle, pull-to-refresh and a two-column recommendation grid below it. The
 * fragment is passed to ShoppingCartPresenter as its view, and the showData, showNoData, showCart
 * and showSimpleCart callbacks fill the adapter, the price texts and the select-all icon, then
 * call loadRecommend. Depending on isEditing, the bottom button either turns the checked online
 * items into a ReadyOrderBean for PrepareOrderPresenter or deletes the checked ids. initViews must
 * run before any load because it builds the adapters and presenters. The total is kept only as
 * ¥-prefixed text in totalPrice, and submitOrder reads it back from there.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.GuessLikeAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.MyExpandableListAdapter;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.fragment.LimitExceedFragment;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.util.sms.MobclickHelper;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.MyGridLayoutManager;
import com.pribenix.taipinghuihui.widget.NestedExpandaleListView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import app.model.EmptyBeanS;
import app.home.view.PagedListView;
import app.mall.cart.callback.CartChangeListener;
import app.mall.cart.callback.CartDataView;
import app.mall.cart.callback.ShoppingCartView;
import app.net.observer.ToastErrorObserver;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车的fragment
 */
public class ShoppingCartFragment extends BaseNewsFragment implements PagedListView<List<ShoppingCartBean>>,
        View.OnClickListener, ShoppingCartView, CartDataView {
    @BindView(R.id.refreshableView)
    public PtrClassicFrameLayout refreshableView;
    @BindView(R.id.select_all)
    public ImageView selectAll;

    @BindView(R.id.tv_total_price)
    public TextView totalPrice;

    @BindView(R.id.tv_total_title)
    public TextView totalTitle;
    @BindView(R.id.tv_youhui)
    public TextView tvYouhui;
    /**
     * Bound to R.id.edit, it is the bottom action button; onClick uses isEditing to choose between
     * submitting an order and deleting the checked items.
     */
    @BindView(R.id.edit)
    public TextView account;

    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @BindView(R.id.expandable_listview)
    public NestedExpandaleListView expandableListView;


    @BindView(R.id.ry_maybe_like)
    public RecyclerView ryMaybeLike;

    /**
     * Holds the cart groups shown in expandableListView; the select-all state, checked ids, the
     * submitted goods and the empty-cart header all read from it.
     */
    public MyExpandableListAdapter listAdapter;
    public GuessLikeAdapter guessLikeAdapter;


    public PrepareOrderPresenter prepareOrderPresenter;
    public ShoppingCartPresenter presenter;


    /**
     * Chooses what the bottom button does: false submits the checked goods as an order, true
     * deletes them.
     */
    public boolean isEditing = false;
    /**
     * Mirrors the select-all icon; it is recomputed from the list after each load and flipped on
     * each tap of selectAll.
     */
    public boolean isAllSelected = false;
    /**
     * Lets onResume skip the cart reload on the first resume only.
     */
    public boolean firstResume = true;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void hideLoading() {
        // Recomputes the select-all state from the current groups and redraws the icon to match.
        isAllSelected = ShoppingCartBiz.isAllListChecked(listAdapter.getShoppingCarts());
        ShoppingCartBiz.updateCheckIcon(isAllSelected, selectAll, null, "");
    }

    @Override
    public void showEmpty() {
        // Only ends the pull-to-refresh animation; the null check covers calls that arrive after
        // the views are unbound.
        if (refreshableView != null) {
            refreshableView.refreshComplete();
        }
    }

    //初始化ExpandableList
    public final void initExpandableList() {
        // The adapter gets the fragment as well as the context.
        listAdapter = new MyExpandableListAdapter(getContext(), this);
        expandableListView.setAdapter(listAdapter);

        listAdapter.setListener(new CartChangeListener() {
            @Override
            public void onNewCount(double ct) {
                // Writes the running total with a ¥ prefix; submitOrder later strips that first
                // character to send the amount.
                totalPrice.setText("¥" + DecimalCalc.formatValue(ct));
            }

            @Override
            public void onDataChange(String cartCount, String giveaway_mouth_state) {

            }

            @Override
            public void onSelectItem(boolean b) {

            }
        });
    }

    /**
     * The header fields are found inside headerView in initRecommendList and stay null until it
     * runs, so updateRecommendSection and setHeaderVisibility need it to have run first.
     */
    public TextView headerTitle;

    public TextView headerSubtitle;

    public TextView headerAction;

    public TextView recommendTitle;

    /**
     * Static wrapper so the anonymous observer in loadRecommend can reach updateRecommendSection.
     */
    public static void refreshRecommend(ShoppingCartFragment shoppingCartFragment) {
        shoppingCartFragment.updateRecommendSection();
    }

    public View headerView;

    public final void initRecommendList() {
        guessLikeAdapter = new GuessLikeAdapter();
        gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
        // Inflated with no parent, then added as the grid adapter's header; it carries the
        // empty-cart prompt and the recommendation title.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_title_input, null);
        // Scrolling is left to the enclosing layout, so the grid does not scroll on its own inside
        // the refresh container.
        ryMaybeLike.setNestedScrollingEnabled(false);
        ryMaybeLike.setLayoutManager(gridLayoutManager);
        headerTitle = headerView.findViewById(R.id.input_title);
        headerSubtitle = headerView.findViewById(R.id.input_subtitle);
        headerAction = headerView.findViewById(R.id.input_btn);
        recommendTitle = headerView.findViewById(R.id.tv_mall_recommend_title);
        guessLikeAdapter.addHeaderView(headerView);
        ryMaybeLike.setAdapter(guessLikeAdapter);
        // The empty-cart prompt starts hidden until updateRecommendSection decides from the cart
        // contents.
        setHeaderVisibility(View.GONE);
    }

    /**
     * 推荐数据是否已经加载
     */
    public boolean recommendLoaded = false;

    public final void loadRecommend() {
        // Once loaded, later calls skip the network and only re-evaluate the header for the
        // current cart.
        if (!recommendLoaded) {
            HttpUtil.getInstance().createMallApi().getYouLikeList()
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Even on failure the header is updated, so an empty cart still shows
                            // its prompt.
                            refreshRecommend(ShoppingCartFragment.this);
                        }

                        @Override
                        public void onNext(ResponseBean<List<StoreyImgTxtBean>> bean) {
                            if (bean.getCode() == 200) {
                                recommendLoaded = true;
                                // An empty or null list leaves any earlier grid data in place,
                                // though the flag is still set.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    guessLikeAdapter.setNewData(bean.getData());
                                }
                            } else {
                                ToastShow.show(bean.getMessage());
                            }
                            // Runs after both branches so the header always follows the latest
                            // cart state.
                            refreshRecommend(ShoppingCartFragment.this);
                        }
                    });
        } else {
            updateRecommendSection();
        }
    }


    public MyGridLayoutManager gridLayoutManager;

    @Override
    public void initViews() {
        // Registration is matched by the unregister in onDestroy; onLimitShopEvent receives the
        // posted events.
        EventBus.getDefault().register(this);
        initView();
        initRefreshView();
        //初始化列表
        initExpandableList();
        initRecommendList();
        // Created last; loadData, onLimitShopEvent, onResume and the delete callbacks all call
        // into it, so they rely on initViews having finished.
        presenter = new ShoppingCartPresenter(this, this);
        prepareOrderPresenter = new PrepareOrderPresenter();
    }


    /**
     * 初始化刷新View
     */
    public final void initRefreshView() {
        if (refreshableView != null) {
            // The refresh header stays at least 500 ms and takes 800 ms to close.
            refreshableView.setLoadingMinTime(500);
            refreshableView.setDurationToCloseHeader(800);
            final LoadingView headerView = new LoadingView(getContext());
            refreshableView.setHeaderView(headerView);
            // The same LoadingView is both the header and a UI handler, so it is drawn and also
            // told about each refresh stage.
            refreshableView.addPtrUIHandler(headerView);
            refreshableView.setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Allows a pull only when the default check finds the content can be pulled
                    // down.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Hides the empty-cart prompt when the adapter has at least one group and shows it when the
     * list is null or empty; the recommendation title text is the same in both cases.
     */
    public final void updateRecommendSection() {
        if (listAdapter != null && listAdapter.getShoppingCarts() != null
                && listAdapter.getShoppingCarts().size() > 0) {
            setHeaderVisibility(View.GONE);
            recommendTitle.setText("精选推荐");
        } else {
            setHeaderVisibility(View.VISIBLE);
            recommendTitle.setText("精选推荐");
        }
        if (recommendLoaded) {
            // The title is only ever made visible here, never hidden, so it stays shown once
            // recommendations have loaded.
            recommendTitle.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each call; tapping it opens the mall from MainActivity and
        // records the click.
        headerAction.setOnClickListener(view -> {
            MainActivity.startMall(getActivity());
            BeidouAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void setHeaderVisibility(int visibility) {
        headerTitle.setVisibility(visibility);
        headerSubtitle.setVisibility(visibility);
        headerAction.setVisibility(visibility);
    }

    @Override
    public void showError(String msg) {
        // Passes msg to the cart-item delete request; a 200 response reloads the cart, other codes
        // do nothing here, and a failure only shows a retry toast.
        HttpUtil.getInstance().getServiceApi().deleteCartItem(msg)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogUtils2.logDebug("删除onNext");
                        if (baseBean.code == 200) {
                            presenter.loadCart(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToastText("请稍后再试");
                    }
                });
    }

    @Override
    public void showData(List<ShoppingCartBean> shoppingCartBeanList) {
        if (llBottom != null) {
            llBottom.setVisibility(View.VISIBLE);
        }
        listAdapter.setShoppingCarts(shoppingCartBeanList);
        // Returning true consumes group clicks, so the groups never collapse; the click is still
        // recorded.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            BeidouAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
            return true;
        });
        // Expands every group, for example indices 0, 1 and 2 for three shops, so all goods are
        // visible.
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        listAdapter.notifyDataSetChanged();
        // Recomputed after the new data so the select-all icon matches the loaded checked flags.
        isAllSelected = ShoppingCartBiz.isAllListChecked(listAdapter.getShoppingCarts());
        ShoppingCartBiz.updateCheckIcon(isAllSelected, selectAll, null, "");
        // The cart contents decide whether the empty-cart prompt shows, so recommendations are
        // refreshed after each load.
        loadRecommend();

    }


    public final void initView() {
        selectAll.setOnClickListener(this);
        account.setOnClickListener(this);
    }

    @Override
    public void loadData(boolean refresh) {
        presenter.loadCart(refresh);
    }

    @Override
    public void showMore(List<ShoppingCartBean> shoppingCartBeanList) {

    }


    @Override
    public void showNoData() {
        if (listAdapter != null) {
            // Clears the adapter's list in place instead of replacing it, so the adapter's
            // reference stays valid.
            listAdapter.getShoppingCarts().clear();
            listAdapter.notifyDataSetChanged();
        }
        // With the cart now empty, this shows the empty-cart prompt above the recommendations.
        loadRecommend();
        // Unlike showData, there is no null check on llBottom here.
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void showCart(ShoppingCartBeanRoot response) {
        // Uses the server's amount and discount as given, with the same ¥ prefix that submitOrder
        // strips.
        totalPrice.setText("¥" + response.data.amount);
        tvYouhui.setText("已优惠：¥" + response.data.discountAmount);
    }

    @Override
    public void showSimpleCart(ShoppingCartSimpleBean response) {
        totalPrice.setText("¥" + response.data.amount);
        tvYouhui.setText("已优惠：¥" + response.data.discountAmount);
    }

    @BeidouInstrumented
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.select_all://全选按钮
                //开始切换全选状态
                if (isAllSelected) {
                    isAllSelected = false;
                } else {
                    isAllSelected = true;
                }
                LogUtils2.logDebug("isSelect:" + isAllSelected);
                //刷新选中的商品
                selectAllGoods();
                break;
            case R.id.edit:
                if (!isEditing) {
                    submitOrder();
                } else {
                    String checkedIds = listAdapter.getCheckedIds();
                    // Either an empty or a null id string shows a toast and breaks out before any
                    // request is sent.
                    if ("".equals(checkedIds) || checkedIds == null) {
                        ToastUtil2.showToastText("你没选择任何商品");
                        break;
                    }
                    HttpUtil.getInstance().getServiceApi().deleteCartItem(checkedIds)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ToastErrorObserver<BaseBean>() {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    LogUtils2.logDebug("删除onNext");
                                    if (baseBean.code == 200) {
                                        presenter.loadCart(true);
                                    } else {
                                        // Any code other than 200 shows the server message and
                                        // leaves the list unchanged.
                                        ToastShow.show(baseBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil2.showToastText("请稍后再试");
                                }
                            });
                }
                break;
            default:
        }
        // Runs for every click, including the early break when nothing is selected.
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 调用确认购买的方法
     *
     */
    public void submitOrder() {
        boolean online = false;
        boolean offline = false;
        List<SpusBean> spus = new ArrayList<>();
        for (ShoppingCartBean cartBean : listAdapter.shoppingCarts) {
            for (ShoppingCartBean.Goods goods : cartBean.skus) {
                // Only goods that are both checked and in the Online state are collected; all
                // others are skipped.
                if (goods.checked && "Online".equals(goods.state)) {
                    // Subscribe goods set one flag and all other types set the other, so the order
                    // stays one kind only.
                    if ("Subscribe".equals(goods.type)) {
                        if (!online) {
                            online = true;
                        }
                    } else {
                        if (!offline) {
                            offline = true;
                        }
                    }
                    // For example, a checked Subscribe item followed by a checked normal item sets
                    // both flags, so the dialog shows and nothing is submitted.
                    if (online && offline) {
                        DialogHelper.showDialog(1, "征订商品只能单独购买", 0);
                        return;
                    }
                    SpusBean spuDTO = new SpusBean();
                    spuDTO.setSid(goods.sid);
                    spuDTO.setSpuSid(goods.spuSid);
                    spuDTO.setNumber(goods.number);
                    spuDTO.setType(goods.type);
                    spuDTO.setSkuSid(goods.skuSid);
                    spuDTO.setGroupSid(goods.groupSid);
                    spuDTO.setAttrCode(goods.attrCode);
                    spuDTO.setName(goods.name);
                    spuDTO.setSellingPrice(goods.getSellingPrice());
                    spuDTO.setRegularPrice(goods.getRegularPrice());
                    // Limit-buying data is copied only while the activity is in the Process state
                    // with stock left; otherwise the item goes through as a normal purchase.
                    if (goods.limitBuying && goods.limitInventoryCount > 0 && goods.limitState.equals("Process")) {
                        spuDTO.setLimitBuying(goods.limitBuying);
                        spuDTO.setLimitActivityId(goods.limitActivityId);
                    }
                    // ShoppingCartBiz.pickEmployeePrice chooses between the selling and employee
                    // price, and the choice is multiplied by the item count for the line amount.
                    double value = Double.valueOf(ShoppingCartBiz.pickEmployeePrice(goods.getSellingPrice(), goods.employeePrice));
                    spuDTO.setAmount(DecimalCalc.multiplyFormatted(value, goods.number));
                    spuDTO.setCostPrice(goods.costPrice);
                    spuDTO.setEmployeePrice(goods.employeePrice);
                    spuDTO.setVersion(goods.version);
                    spuDTO.setImagePath(goods.imagePath);
                    spuDTO.setTitle(goods.title);
                    spuDTO.setAgentOrganCode(goods.agentOrganCode);
                    spuDTO.setAgentOrganName(goods.agentOrganName);
                    LogUtils2.logDebug("商品状态:" + goods.state);
                    spus.add(spuDTO);
                }
            }
        }

        //如果checked的商品数量为0
        if (spus.size() == 0) {
            ToastUtil2.showToastText("你还没选择任何商品");
        } else {
            ReadyOrderBean bean1 = new ReadyOrderBean();
            String amount = totalPrice.getText().toString();
            // Drops the one-character ¥ prefix the total is shown with, so a text of ¥37.50 is
            // sent as 37.50.
            bean1.setAmount(amount.substring(1));

            for (SpusBean bean : spus) {
                // The order is marked limit-buying as soon as any single item is, and the search
                // stops there.
                if (bean.isLimitBuying()) {
                    bean1.setLimitBuying(true);
                    break;
                }
            }
            bean1.setSpus(spus);
            // Dismissed in onCompleted or onError; onNext itself does not close it.
            LoadingDialog loadingSureOrder = new LoadingDialog(getContext());
            loadingSureOrder.show();
            prepareOrderPresenter.loadPrepareOrder(getActivity(), GsonUtils.toJson(bean1), new PrepareOrderPresenter.IPrepareOrder() {
                @Override
                public void onCompleted() {
                    loadingSureOrder.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    loadingSureOrder.dismiss();
                }

                @Override
                public void onNext(BaseBean baseBean, String strResult) {
                    // A null response is ignored here; the dialog is still closed by the
                    // completion or error callback.
                    if (baseBean == null) {
                        return;
                    }
                    if (baseBean.getCode() == 200) {
                        //埋点事件,从购物车加入
                        MobclickHelper.getInstance().trackCartBuyNow(getActivity());
                        // Passes the raw response string on to the confirm-order screen.
                        SureOrderActivityNew.startWithPurchaseInfo(getContext(), strResult, null, null);
                    } else if (baseBean.getCode() == 940040) {
                        LimitExceedFragment.newInstance(baseBean.getMsg()).showFromActivity(getActivity());
                    } else if (baseBean.getCode() == 152057 || baseBean.getCode() == 152058) {
                        DialogAlert dialogAlert = new DialogAlert(getActivity(), 2);
                        dialogAlert.show();
                        dialogAlert.setTitleText("提示");
                        dialogAlert.setMessage(baseBean.getMsg());
                        dialogAlert.setPositiveButton("确定", null);
                    } else if (baseBean.getCode() == 152060) {
                        // The raw response is parsed again as a RedemptionBean, and the dialog
                        // opens only if it has data.
                        RedemptionBean redemptionBean = GsonUtils.fromJson(strResult, RedemptionBean.class);
                        if (redemptionBean != null && redemptionBean.getData() != null) {
                            RedemptionDialog.newInstance(redemptionBean).showDialog(getActivity().getSupportFragmentManager());
                        }
                    } else {
                        // Any other code falls back to a toast with the server message.
                        ToastUtil2.showToastText(baseBean.message);
                    }

                }
            });
        }

    }

    /**
     * 全选
     */
    public void selectAllGoods() {
        // ShoppingCartBiz computes the checked total from the groups and the new select-all state,
        // getting the icon and the fragment too, and the text gets the same ¥ prefix used
        // elsewhere.
        String calculateCheckedTotal = "¥" + DecimalCalc.formatValue(ShoppingCartBiz.calculateCheckedTotal(listAdapter.getShoppingCarts(), isAllSelected, selectAll, this));
        totalPrice.setText(calculateCheckedTotal);
        // Redraws the rows after the calculation.
        listAdapter.notifyDataSetChanged();
    }


    @Subscribe
    public void onLimitShopEvent(EmptyBeanS emptyBeanS) {
        // Events can arrive before initViews has created the presenter, so a null presenter skips
        // the reload.
        if (presenter != null) {
            presenter.loadCart(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after creation does not reload; each later resume reloads the cart with
        // refresh set.
        if (firstResume) {
            firstResume = false;
        } else {
            presenter.loadCart(true);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (listAdapter != null) {
            // Stops the adapter's timers when the fragment is destroyed.
            listAdapter.cancelAllTimers();
        }
    }
}
