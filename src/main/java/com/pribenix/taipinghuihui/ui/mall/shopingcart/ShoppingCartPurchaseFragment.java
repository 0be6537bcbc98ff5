/*
 * Shows the purchase shopping cart as an expandable list of goods grouped by cart bean, with a
 * bottom bar for the total and a settle/delete button, and a recommendation grid added as the list
 * footer. A ShoppingCartPresenter built with "purchase" loads the cart, and the view callbacks
 * this fragment implements (showData, showCart, showSimpleCart, showNoData, hideLoading) fill the
 * adapter, the totals and the select-all icon. Settling runs validateSelection, then either
 * checkPurchaseLimit or submitOrder, and submitOrder asks PrepareOrderPresenter to confirm the
 * order before opening the order page. validateSelection stores purchaseType and spuSid for the
 * later steps, and submitOrder reads the amount back from the totalPrice text.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.enums.EnumPurchaseType;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.bean.purchase.PurchaseLimit;
import com.pribenix.taipinghuihui.ui.MainActivity;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.home.base.BaseNewsFragment;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.GuessLikeAdapter;
import com.pribenix.taipinghuihui.ui.mall.adapter.MyExpandableListAdapter;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.ui.mallpage.entity.StoreyImgTxtBean;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.loading.LoadingView;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;
import com.pribenix.taipinghuihui.widget.MyGridLayoutManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.home.view.PagedListView;
import app.mall.cart.callback.CartChangeListener;
import app.mall.cart.callback.CartDataView;
import app.mall.cart.callback.ShoppingCartView;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 采购商品的购物车
 */

public class ShoppingCartPurchaseFragment extends BaseNewsFragment implements PagedListView<List<ShoppingCartBean>>, View.OnClickListener,
        ShoppingCartView , CartDataView {

  @BindView(R.id.expandableListView)
  ExpandableListView expandableListView;
  /**
   * Tapping this icon flips isSelect in onClick; its checked image is set through
   * ShoppingCartBiz.updateCheckIcon.
   */
  @BindView(R.id.all_select)
  ImageView selectAll;
  @BindView(R.id.total_price)
  TextView totalPrice;
  /**
   * The same button settles (结算) or deletes the selection (删除所选) depending on isEditor, and
   * onClick branches on that flag.
   */
  @BindView(R.id.account)
  TextView account;
  @BindView(R.id.total_title)
  TextView totalTitle;
  @BindView(R.id.llBottom)
  LinearLayout llBottom;
  @BindView(R.id.refreshable_view)
  PtrClassicFrameLayout refreshableView;
  /**
   * Shows the discount from showCart or showSimpleCart and is hidden while in edit mode.
   */
  @BindView(R.id.tvYouhui)
  TextView tvYouhui;
  // 是否编辑模式，true是，false不是
  private boolean isEditor = false;
  // 是否全选中，true是，false不是
  private boolean isSelect = false;

  private ShoppingCartPresenter presenter;
  private PrepareOrderPresenter prepareOrderPresenter;

  private TextView headerTextOne;
  private TextView headerTextTwo;
  private TextView goMainButton;
  private TextView recommendText;

  //猜你喜欢商品
  private GuessLikeAdapter guessLikeAdapter;
  private MyGridLayoutManager gridLayoutManager;
  /**
   * Lets onResume skip the cart reload on the first show, so the cart is reloaded only when the
   * fragment is shown again.
   */
  private boolean firstResume = true;

  private MyExpandableListAdapter cartAdapter;

  /**
   * Written by validateSelection for each checked good, so they hold the last checked good's
   * values; onClick reads purchaseType to choose the limit check, and submitOrder overwrites
   * purchaseType again.
   */
  private String purchaseType;
  private String spuSid;

  @Override
  public int getLayoutId() {
    return R.layout.layout_mall_shopping_cart;
  }

  @Override
  public void initViews() {
    initView();
    initRefresh();
    initExpandableAdapter();
    initGuessLike();
    // loadData dereferences this presenter, so it must exist before any pull-to-refresh wired in
    // initRefresh can run.
    presenter = new ShoppingCartPresenter(this, this, "purchase");
    prepareOrderPresenter = new PrepareOrderPresenter();
  }

  private void initRefresh() {
    if (refreshableView != null) {
      // A refresh indicator stays for at least 500 ms, and the header takes 800 ms to close.
      refreshableView.setLoadingMinTime(500);
      refreshableView.setDurationToCloseHeader(800);
      //加载布局
      final LoadingView headView = new LoadingView(getContext());
      refreshableView.setHeaderView(headView);
      refreshableView.addPtrUIHandler(headView);
      refreshableView.setPtrHandler(new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
          // A pull only starts a refresh when the list content is scrolled to its top.
          return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
          // A pull reloads the cart from the start; the refresh animation is ended in showEmpty
          // through refreshComplete.
          loadData(true);
        }
      });
    }
  }

  private void initExpandableAdapter() {
    cartAdapter = new MyExpandableListAdapter(getContext(), this);
    expandableListView.setAdapter(cartAdapter);
    // Only onNewCount does work: the adapter reports the new checked total, shown as "¥" plus the
    // formatted value, which keeps the one-character prefix that submitOrder strips.
    cartAdapter.setListener(new CartChangeListener() {
      @Override
      public void onNewCount(double count) {
        String total = "¥" + DecimalCalc.formatValue(count);
        totalPrice.setText(total);
      }

      @Override
      public void onDataChange(String totalPrice, String originalTotalPrice) {
      }

      @Override
      public void onSelectItem(boolean allSelect) {
      }
    });
  }

  private View footerView;
  private View headerView;
  private RecyclerView recyclerView;

  /**
   * The recommendation grid sits inside the list footer, and its header (empty-cart texts,
   * go-to-mall button, title) is added to the grid adapter. Nested scrolling is off so the grid
   * moves with the outer list, and the empty-cart texts start hidden.
   */
  private void initGuessLike() {
    guessLikeAdapter = new GuessLikeAdapter();
    gridLayoutManager = new MyGridLayoutManager(getContext(), 2);
    headerView = View.inflate(getActivity(), R.layout.shopping_cart_header_view, null);

    footerView = View.inflate(getActivity(), R.layout.shopping_cart_footer_view, null);
    recyclerView = footerView.findViewById(R.id.recyclerView);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setLayoutManager(gridLayoutManager);
    expandableListView.addFooterView(footerView);

    headerTextOne = headerView.findViewById(R.id.texOne);
    headerTextTwo = headerView.findViewById(R.id.texTwo);
    goMainButton = headerView.findViewById(R.id.goMain);
    recommendText = headerView.findViewById(R.id.text);

    guessLikeAdapter.addHeaderView(headerView);
    recyclerView.setAdapter(guessLikeAdapter);
    setGuessLikeVisibility(View.GONE);
  }

  @Override
  public void loadData(boolean refresh) {
    presenter.loadCart(refresh);
  }

  /**
   * Becomes true once the recommendation request returns code 200, so later calls only refresh the
   * header; errors or other codes leave it false, and the next call retries the request.
   */
  private boolean dataLoaded = false;

  private void loadGuessLike() {
    // Reached from both showData and showNoData, so every cart load ends by updating the
    // recommendation header.
    if (!dataLoaded) {
      HttpUtil.getInstance().createMallApi().getYouLikeList()
              .compose(RxUtils.applySchedulers())
              .subscribe(new ToastErrorObserver<ResponseBean<List<StoreyImgTxtBean>>>() {
                @Override
                public void onError(Throwable e) {
                  updateGuessLikeView();
                }

                @Override
                public void onNext(ResponseBean<List<StoreyImgTxtBean>> restBean) {
                  if (restBean.getCode() == 200) {
                    dataLoaded = true;
                    // A 200 reply with an empty list still marks the data as loaded but keeps the
                    // adapter's previous items.
                    if (restBean.getData() != null && restBean.getData().size() > 0) {
                      guessLikeAdapter.setNewData(restBean.getData());
                    }
                  } else {
                    ToastShow.showToast(restBean.getMessage());
                  }
                  // The header is refreshed on both success and server error, because its
                  // empty-cart state depends on the cart rather than on the recommendations.
                  updateGuessLikeView();
                  if (cartAdapter != null) {
                    // 更新数据
                    cartAdapter.notifyDataSetChanged();
                  }
                }
              });
    } else {
      updateGuessLikeView();
    }
  }

  private void updateGuessLikeView() {
    // An empty or missing cart shows the empty-cart texts and the go-to-mall button under the
    // title 推荐. A non-empty cart hides them and titles the grid 你可能还喜欢.
    if (cartAdapter == null || cartAdapter.getShoppingCarts() == null || cartAdapter.getShoppingCarts().size() <= 0) {
      setGuessLikeVisibility(View.VISIBLE);
      recommendText.setText("推荐");
    } else {
      setGuessLikeVisibility(View.GONE);
      recommendText.setText("你可能还喜欢");
    }
    // The title is only made visible after recommendations have loaded once.
    if (dataLoaded) {
      recommendText.setVisibility(View.VISIBLE);
    }
    // The listener is set again on every call; it opens the mall through MainActivity.startMall.
    goMainButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MainActivity.startMall(getActivity());
      }
    });
  }

  // 设置猜你喜欢头部控件的可见性
  private void setGuessLikeVisibility(int visibility) {
    // recommendText is not changed here; updateGuessLikeView sets its text and visibility
    // separately.
    headerTextOne.setVisibility(visibility);
    headerTextTwo.setVisibility(visibility);
    goMainButton.setVisibility(visibility);
  }

  /**
   * 初始化控件
   */
  private void initView() {
    selectAll.setOnClickListener(this);
    account.setOnClickListener(this);
    expandableListView.setFocusable(false); //ListView取消焦点
  }

  // 进入编辑模式
  public void enterEditMode() {
    isEditor = true;
    // INVISIBLE keeps the space of the price, title and discount views, so the bottom bar keeps
    // its layout while the button turns into delete.
    totalPrice.setVisibility(View.INVISIBLE);
    totalTitle.setVisibility(View.INVISIBLE);
    tvYouhui.setVisibility(View.INVISIBLE);
    account.setText("删除所选");
    cartAdapter.setEditMode(isEditor);
  }

  // 结束编辑模式，提交修改过的商品
  public void exitEditMode() {
    isEditor = false;
    // Quantity edits collected in the adapter's changeList are posted as JSON under "purchase".
    // Only a 200 reply clears the list and reloads the cart, so edits from a failed post stay
    // queued for the next exit. The UI below is restored at once, without waiting for the reply.
    if (cartAdapter.changeList.size() != 0) {
      String params = GsonUtils.toJson(cartAdapter.changeList);
      HttpUtil.getInstance().postJsonWithName("purchase", params)
              .compose(RxUtils.applySchedulers())
              .subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void onNext(BaseBean bean) {
                  if (bean.code == 200) {
                    cartAdapter.changeList.clear();
                    loadData(true);
                  }
                }
              });
    }
    totalPrice.setVisibility(View.VISIBLE);
    totalTitle.setVisibility(View.VISIBLE);
    tvYouhui.setVisibility(View.VISIBLE);
    account.setText("结算");
    // Resets the adapter's selectedPosition to -1 before the adapter leaves edit mode.
    cartAdapter.selectedPosition = -1;
    cartAdapter.setEditMode(isEditor);
  }

  @Override
  public void showData(List<ShoppingCartBean> shoppingCartBeans) {
    if (llBottom != null) {
      llBottom.setVisibility(View.VISIBLE);
    }
    //更新显示内容
    cartAdapter.setShoppingCarts(shoppingCartBeans);
    // Returning true consumes group clicks, so groups cannot collapse; each group is then
    // expanded, one per cart bean.
    expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
      }
    });
    for (int i = 0; i < shoppingCartBeans.size(); i++) {
      expandableListView.expandGroup(i);
    }

    cartAdapter.notifyDataSetChanged(); // 更新数据
    //计算是否全选
    isSelect = ShoppingCartBiz.isAllListChecked(cartAdapter.getShoppingCarts());
    ShoppingCartBiz.updateCheckIcon(isSelect, selectAll, null, "");
    loadGuessLike();
  }

  @BeidouInstrumented
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.all_select:
        //全选按钮
        //如果全部被选中
        if (isSelect) {
          // Flips the select-all flag and passes it to calculateCheckedTotal together with the
          // cart and the icon; the total that call returns replaces the shown price.
          isSelect = false;
        } else {
          isSelect = true;
        }
        LogUtils2.logDebug("isSelect:" + isSelect);
        //重新计算总价格
        double newTotalPrice = ShoppingCartBiz.calculateCheckedTotal(cartAdapter.getShoppingCarts(), isSelect, selectAll, this);
        totalPrice.setText("¥" + DecimalCalc.formatValue(newTotalPrice));
        //更新显示内容
        cartAdapter.notifyDataSetChanged();
        break;
      case R.id.account:
        // When not editing, validateSelection must pass first. Tracker-bid purchases, judged by
        // the purchaseType it recorded, then go through checkPurchaseLimit, and all others submit
        // directly.
        if (!isEditor) {
          //计算商品
          if (!validateSelection()) {
            return;
          }

          if(purchaseType!=null&&purchaseType.equals(EnumPurchaseType.TRACKER_BID.getDesc())){
            checkPurchaseLimit(spuSid);
          }
          else {
            submitOrder();
          }
        } else {// 点击删除所选
          // getCheckedIds gives the checked items as one string for deleteCartItem; an empty
          // string means nothing is checked.
          final String changeList = cartAdapter.getCheckedIds();
          if ("".equals(changeList) || changeList == null) {
            ToastUtil2.showToastText("你没选择任何商品");
            return;
          }
          MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(),
              "calculate_shoppingCart");
          HttpUtil.getInstance().getServiceApi().deleteCartItem(changeList)
              .compose(RxUtils.applySchedulers())
              .subscribe(new ToastErrorObserver<BaseBean>() {
                @Override
                public void onError(Throwable e) {
                  ToastUtil2.showToastText("请稍后再试");
                }

                @Override
                public void onNext(BaseBean baseBean) {
                  LogUtils2.logDebug("删除onNext");
                  // A successful delete reloads the whole cart; any other code shows the server
                  // message.
                  if (baseBean.code == 200) {
                    presenter.loadCart(true);
                  } else {
                    ToastShow.showToast(baseBean.getMsg());
                  }
                }
              });
        }
        break;
    }
  }

  private boolean validateSelection() {
    // Builds a SpusBean for every checked good, but only the list size is checked afterwards.
    // While it scans, purchaseType and spuSid are overwritten for each checked good.
    List<SpusBean> spuBeans = new ArrayList<>();
    for (ShoppingCartBean cartBean : cartAdapter.shoppingCarts) {
      for (ShoppingCartBean.Goods good : cartBean.skus) {
        if (good.checked) {
          SpusBean spusBean = new SpusBean();
          spusBean.setSid(good.sid);
          spusBean.setSpuSid(good.spuSid);
          spusBean.setNumber(good.number);
          spusBean.setType(good.type);
          spusBean.setSkuSid(good.skuSid);
          spusBean.setGroupSid(good.groupSid);
          spusBean.setAttrCode(good.attrCode);
          spusBean.setName(good.name);
          spusBean.setSellingPrice(good.getSellingPrice());
          spusBean.setRegularPrice(good.getRegularPrice());
          // The line amount is the price chosen by pickEmployeePrice from the selling and employee
          // prices, times number; e.g. a price of 12.5 and number 3 give 37.5, formatted by
          // multiplyFormatted.
          spusBean.setAmount(DecimalCalc.multiplyFormatted(
              Double.valueOf(ShoppingCartBiz.pickEmployeePrice(good.getSellingPrice(), good.employeePrice)),
              good.number));
          spusBean.setCostPrice(good.costPrice);
          spusBean.setEmployeePrice(good.employeePrice);
          spusBean.setVersion(good.version);
          spusBean.setImagePath(good.imagePath);
          spusBean.setTitle(good.title);
          LogUtils2.logDebug("商品状态:" + good.state);
          spuBeans.add(spusBean);
          purchaseType = cartBean.purchaseType;
          spuSid = good.spuSid;
        }
      }
    }

    //不能空订单
    if (spuBeans.size() == 0) {
      ToastUtil2.showToastText("你还没选择任何商品");
      return false;
    }
    //只能下单同一种商品
    if (!isSingleSpu()) {
      showMessageDialog("提示", "请选择单个物品下单");
      return false;
    }
    return true;
  }
  public void submitOrder(){
    // Unlike validateSelection, only checked goods whose state is Online are included, so checked
    // goods in any other state are left out of the order.
    List<SpusBean> spuBeans = new ArrayList<>();
    // number1 marks a Subscribe good and number2 any other type. Once both are set the method
    // stops with a dialog; e.g. a checked Subscribe good followed by a normal one aborts on the
    // second good.
    int number1 = 0, number2 = 0;
    boolean hasPriceStep=false;
    for (ShoppingCartBean cartBean : cartAdapter.shoppingCarts) {
      for (ShoppingCartBean.Goods good : cartBean.skus) {
        if (good.checked && "Online".equals(good.state)) {
          //征订商品（类型为 Subscribe）不能和其它商品同时购买
          if ("Subscribe".equals(good.type)) {
            number1 = 1;
          } else {
            number2 = 1;
          }
          if (number1 == 1 && number2 == 1) {
            DialogHelper.showDialog(1, "征订商品只能单独购买", 0);
            return;
          }
          SpusBean spusBean = new SpusBean();
          spusBean.setSid(good.sid);
          spusBean.setSpuSid(good.spuSid);
          spusBean.setNumber(good.number);
          spusBean.setType(good.type);
          spusBean.setSkuSid(good.skuSid);
          spusBean.setGroupSid(good.groupSid);
          spusBean.setAttrCode(good.attrCode);
          spusBean.setName(good.name);
          spusBean.setSellingPrice(good.getSellingPrice());
          spusBean.setRegularPrice(good.getRegularPrice());
          spusBean.setAmount(DecimalCalc.multiplyFormatted(
              Double.valueOf(ShoppingCartBiz.pickEmployeePrice(good.getSellingPrice(), good.employeePrice)),
              good.number));
          spusBean.setCostPrice(good.costPrice);
          spusBean.setEmployeePrice(good.employeePrice);
          spusBean.setVersion(good.version);
          spusBean.setImagePath(good.imagePath);
          spusBean.setTitle(good.title);
          LogUtils2.logDebug("商品状态:" + good.state);
          spusBean.setPurchasePriceStep(cartBean.isPurchasePriceStep());
          spuBeans.add(spusBean);
          // hasPriceStep becomes true if any included good's cart bean uses a price step, and it
          // is passed on to the order page.
          if(cartBean.isPurchasePriceStep())
            hasPriceStep=cartBean.isPurchasePriceStep();
          purchaseType=cartBean.purchaseType;
        }
      }
    }
    //不能空订单
    if (spuBeans.size() == 0) {
      ToastUtil2.showToastText("你还没选择任何商品");
      return;
    }
    //只能下单同一种商品
    if (!isSingleSpu()) {
      showMessageDialog("提示", "请选择单个物品下单");
      return;
    }
    ReadyOrderBean readyOrderBean = new ReadyOrderBean();
    //直接从UI取
    String amount = totalPrice.getText().toString();
    // totalPrice always holds "¥" followed by the amount, so substring(1) drops that one-character
    // prefix; e.g. "¥128.50" becomes "128.50". Any change to how totalPrice is written in
    // onNewCount, onClick, showCart or showSimpleCart must keep that single leading
    // character.
    readyOrderBean.setAmount(amount.substring(1));
    readyOrderBean.setSpus(spuBeans);
    readyOrderBean.setPurchaseType(purchaseType);
    String json = GsonUtils.toJson(readyOrderBean);
    final LoadingDialog loadingSureOrder = new LoadingDialog(getContext());
    loadingSureOrder.show();
    // Copied into an effectively final local so the anonymous callback can read it.
    boolean finalIsPurchasePriceStep = hasPriceStep;
    prepareOrderPresenter.confirmOrder(getActivity(), null, json,
        new PrepareOrderPresenter.IPrepareOrder() {
          @Override
          public void onNext(BaseBean baseBean, String json) {
            // The loading dialog is closed in onCompleted or onError. On code 200 the confirmed
            // json opens SureOrderActivityNew with purchaseType and the price-step flag; otherwise
            // the server message is shown.
            if (baseBean == null) {
              return;
            }
            if (baseBean.getCode() == 200) {
              SureOrderActivityNew.startWithPriceStep(getContext(), json,purchaseType,
                  finalIsPurchasePriceStep);
            } else {
              showMessageDialog("提示", baseBean.message);
            }
          }

          @Override
          public void onCompleted() {
            loadingSureOrder.dismiss();
          }

          @Override
          public void onError(Throwable e) {
            loadingSureOrder.dismiss();
          }
        });
  }
  private boolean isSingleSpu() {
    // Keyed by spuSid, so duplicates collapse: two SKUs of one spu give size 1 and pass, goods
    // from two spus give 2, and nothing checked gives 0, which fails.
    Map<String, String> spuSids = new HashMap<>();
    for (ShoppingCartBean cartBean : cartAdapter.shoppingCarts) {
      for (ShoppingCartBean.Goods good : cartBean.skus) {
        if (good.checked) {
          spuSids.put(good.spuSid, good.sid);
        }
      }
    }
    if (spuSids.size() == 1) {
      return true;
    } else {
      return false;
    }
  }

  private void showConfirmAlert(String title, String message) {
    // Unlike showMessageDialog, its OK button continues into submitOrder, so the user confirms the
    // quota warning from checkPurchaseLimit before ordering.
    DialogAlert dialogAlert = new DialogAlert(getContext(), 2);
    dialogAlert.show();
    dialogAlert.setTitleText(title);
    dialogAlert.setMessage(message);
    dialogAlert.setPositiveButton("确定", new DialogAlert.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        submitOrder();
      }
    });
  }

  private void showMessageDialog(String title, String message) {
    DialogAlert dialogAlert = new DialogAlert(getContext(), 2);
    dialogAlert.show();
    dialogAlert.setTitleText(title);
    dialogAlert.setMessage(message);
    // OK has no listener here, so the dialog only informs the user.
    dialogAlert.setPositiveButton("确定", null);
  }

  @Override
  public void showCart(ShoppingCartBeanRoot shoppingCartBeans) {
       // The total and discount come from the server response rather than from the adapter's own
       // sum.
       totalPrice.setText("¥"+shoppingCartBeans.data.amount);
       tvYouhui.setText("已优惠：¥"+shoppingCartBeans.data.discountAmount);
  }

  @Override
  public void showSimpleCart(ShoppingCartSimpleBean simpleBean) {
       totalPrice.setText("¥"+simpleBean.data.amount);
       tvYouhui.setText("已优惠：¥"+simpleBean.data.discountAmount);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (firstResume) {
      firstResume = false;
      return;
    }
    //非首次显示时重新加载购物车
    presenter.loadCart(true);
  }

  /***
   * 没有商品数据时调用
   */
  @Override
  public void showNoData() {
    // Clears the adapter's list in place, so updateGuessLikeView, reached through loadGuessLike,
    // sees an empty cart and shows the empty-cart header. The bottom bar is then hidden.
    if (cartAdapter != null) {
      cartAdapter.getShoppingCarts().clear();// 清空数据
      // 更新数据
      cartAdapter.notifyDataSetChanged();
    }
    loadGuessLike();
    llBottom.setVisibility(View.GONE);
  }

  @Override
  public void showMore(List<ShoppingCartBean> shoppingCartBeans) {
  }

  @Override
  public void showEmpty() {
    // Only ends the pull-to-refresh animation; the list contents are left as they are.
    if (refreshableView != null) {
      refreshableView.refreshComplete();
    }
  }

  @Override
  public void hideLoading() {
    //计算是否全选
    isSelect = ShoppingCartBiz.isAllListChecked(cartAdapter.getShoppingCarts());
    ShoppingCartBiz.updateCheckIcon(isSelect, selectAll, null, "");
  }

  @Override
  public void showError(String id) {
    // The id is used as a cart item id: deleteCartItem removes it, and the cart reloads on code
    // 200. Other codes are ignored, and a failed request shows 请稍后再试.
    HttpUtil.getInstance().getServiceApi().deleteCartItem(id)
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<BaseBean>() {
          @Override
          public void onError(Throwable e) {
            ToastUtil2.showToastText("请稍后再试");
          }

          @Override
          public void onNext(BaseBean baseBean) {
            LogUtils2.logDebug("删除onNext");
            if (baseBean.code == 200) {
              presenter.loadCart(true);
            }
          }
        });
  }

  private void checkPurchaseLimit(String spuStr){
    // The check never blocks the order. A request error, a non-200 code, missing data, a type
    // other than 1, or used money below warnMoney all go straight to submitOrder. Only type 1 with
    // useMoney >= warnMoney shows a confirm dialog first; e.g. useMoney 8200.4 and limitMoney
    // 10000 report 8200 used and 1800 left after rounding, and OK then submits.
    HttpUtil.getInstance().getServiceApi().getPurchaseLimit(spuStr)
        .compose(RxUtils.applySchedulers())
        .subscribe(new ToastErrorObserver<ResponseBean<PurchaseLimit>>(){
          @Override
          public void onComplete() {
            super.onComplete();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            submitOrder();
          }

          @Override
          public void onNext(ResponseBean<PurchaseLimit> responseBean) {
            PurchaseLimit limit=responseBean.getData();
            if(responseBean.getCode()==200 && limit!=null && limit.getType()==1){
              if(limit.getUseMoney()>=limit.getWarnMoney()){
                // If building the message throws, the order is submitted anyway, without the
                // warning.
                try {
                  String msg= "购买该跟标商品已经超过" + MoneyFormatter.formatMoney(Math.round(limit.getUseMoney()))
                      + "元,目前还剩余额度"+ MoneyFormatter.formatMoney(Math.round(limit.getLimitMoney() - limit.getUseMoney())) +"元";
                  showConfirmAlert("提示", msg);
                }
                catch (Exception e){
                  e.printStackTrace();
                  submitOrder();
                }
              }
              else
                submitOrder();
            }
            else
              submitOrder();
          }
        });
  }

}
