/*
 * Shows the shopping cart as expandable groups of goods and lets the user either check out the
 * checked goods or, in edit mode, delete them. ShoppingCartPresenter loads the cart and calls back
 * into showData, showCart, showSimpleCart and hideLoading. MyExpandableListAdapter holds the cart
 * list, the check state and pending edits, and reports new totals through its listener. The bottom
 * button and the total labels switch meaning with isEditing. Checkout builds a ReadyOrderBean from
 * the checked goods and sends it through PrepareOrderPresenter, and the reply code decides which
 * screen or dialog follows.
 */
package com.pribenix.taipinghuihui.ui.mall.shopingcart;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.galretix.analytics.android.sdk.BeidouInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.BaseBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.ReadyOrderBean;
import com.pribenix.taipinghuihui.bean.mall.ordersend.SpusBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBean;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartBeanRoot;
import com.pribenix.taipinghuihui.bean.mall_bean.shoppingcart.ShoppingCartSimpleBean;
import com.pribenix.taipinghuihui.ui.mall.SureOrderActivityNew;
import com.pribenix.taipinghuihui.ui.mall.adapter.MyExpandableListAdapter;
import com.pribenix.taipinghuihui.ui.mall.base.BaseWithEmptyActivity;
import com.pribenix.taipinghuihui.ui.mall.detailnew.bean.RedemptionBean;
import com.pribenix.taipinghuihui.ui.mall.detailnew.view.RedemptionDialog;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.presenter.PrepareOrderPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.ToastShow;
import com.pribenix.taipinghuihui.view.dialog.DialogAlert;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadingDialog;

import app.mall.cart.callback.CartChangeListener;
import app.mall.cart.callback.CartDataView;
import app.mall.cart.callback.ShoppingCartView;
import app.home.view.PagedListView;
import app.net.observer.ToastErrorObserver;
import app.util.BaseObserver;
import app.util.DecimalCalc;
import app.util.GsonUtils;
import app.util.LogUtils2;
import app.util.ToastUtil2;
import app.ui.toast.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseWithEmptyActivity implements PagedListView<List<ShoppingCartBean>>, View.OnClickListener, ShoppingCartView, CartDataView {

    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.edit)
    public TextView edit;
    @BindView(R.id.select_all)
    public ImageView selectAll;
    @BindView(R.id.total_price)
    public TextView totalPrice;
    @BindView(R.id.total_title)
    public TextView totalTitle;
    @BindView(R.id.tv_youhui)
    public TextView tvYouhui;
    @BindView(R.id.account)
    public TextView account;
    @BindView(R.id.expandableListView)
    public ExpandableListView expandableListView;

    /**
     * Owns the cart list (shoppingCarts), the pending edits in changeList, checked ids and
     * selectedPosition; every screen action reads or refreshes state through it.
     */
    public MyExpandableListAdapter adapter;

    public PrepareOrderPresenter prepareOrderPresenter;
    public ShoppingCartPresenter presenter;
    /**
     * While true, the bottom button deletes the checked goods instead of checking out, and the
     * total labels are hidden.
     */
    public boolean isEditing = false;

    /**
     * Mirrors the select-all icon: it is recomputed from the list in showData and hideLoading, and
     * flipped locally on each select-all tap.
     */
    public boolean isAllSelected = false;

    public boolean isFirstResume = true;//是否是第一次进入该界面


    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initViews() {
        // Views are configured before the adapter is attached, and the adapter exists before the
        // presenter is created, so presenter callbacks such as showData always find an adapter.
        initView();
        setupAdapter();
        presenter = new ShoppingCartPresenter(this, this);
        prepareOrderPresenter = new PrepareOrderPresenter();
        MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "shoppingCart");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after creation does not reload; every later resume reloads the cart
        // with clearOld set to true.
        if (isFirstResume) {//第一次进入时不刷新数据
            isFirstResume = false;
        } else {
            presenter.loadCart(true);
        }
    }

    @Override
    public void showMore(List<ShoppingCartBean> carts) {

    }

    /*提交结算生成订单*/
    public void submitOrder() {
        // Both flags track which kinds of checked goods have been seen so far, so mixing the two
        // kinds can be caught while the list is built.
        List<SpusBean> spus = new ArrayList<>();
        boolean hasSubscribeItem = false;
        boolean hasNormalItem = false;

        // 勾选并且为“已上架”的才加入订单
        for (ShoppingCartBean cart: adapter.shoppingCarts) {
            for (ShoppingCartBean.Goods sku: cart.skus) {
                // Only goods that are checked and in the "Online" state are sent; unchecked or
                // other-state goods are skipped without notice.
                if (sku.checked && "Online".equals(sku.state)) {
                    if ("Subscribe".equals(sku.type)) {
                        hasSubscribeItem = true;
                    } else {
                        hasNormalItem = true;
                    }

                    // The check fires as soon as both kinds have appeared. For example, a checked
                    // Subscribe item followed by a checked normal item shows the dialog and
                    // returns, and no request is sent.
                    if (hasSubscribeItem && hasNormalItem) {
                        DialogHelper.showDialog(1, "征订商品只能单独购买", 0);
                        return;
                    }

                    SpusBean tempSpu = new SpusBean();
                    tempSpu.setSid(sku.sid);
                    tempSpu.setSpuSid(sku.spuSid);
                    tempSpu.setNumber(sku.number);
                    tempSpu.setType(sku.type);
                    tempSpu.setSkuSid(sku.skuSid);
                    tempSpu.setGroupSid(sku.groupSid);
                    tempSpu.setAttrCode(sku.attrCode);
                    tempSpu.setName(sku.name);
                    tempSpu.setSellingPrice(sku.getSellingPrice());

                    tempSpu.setRegularPrice(sku.getRegularPrice());
                    // The line amount is the unit price chosen by pickEmployeePrice from the
                    // selling and employee prices, multiplied by the quantity. For example, a
                    // chosen price of 12.5 with number 3 gives 37.5 before DecimalCalc formats it.
                    tempSpu.setAmount(DecimalCalc.multiplyFormatted(
                            Double.valueOf(ShoppingCartBiz.pickEmployeePrice(sku.getSellingPrice(), sku.employeePrice)),
                            sku.number));
                    tempSpu.setCostPrice(sku.costPrice);
                    tempSpu.setEmployeePrice(sku.employeePrice);
                    tempSpu.setVersion(sku.version);
                    tempSpu.setImagePath(sku.imagePath);
                    tempSpu.setTitle(sku.title);
                    LogUtils2.logDebug("商品状态:" + sku.state);
                    spus.add(tempSpu);
                }
            }
        }

        // With nothing eligible, the user gets a toast and no request or loading dialog is
        // created.
        if (spus.size() == 0) {
            ToastUtil2.showToastText("你还没选择任何商品");
            return;
        }

        ReadyOrderBean readyOrderBean = new ReadyOrderBean();
        // The order amount is read back from the total label after dropping its first character,
        // the "¥" prefix written everywhere it is set, so "¥37.50" becomes "37.50". The label must
        // therefore be current and keep that single-character prefix.
        readyOrderBean.setAmount(totalPrice.getText().toString().substring(1));
        readyOrderBean.setSpus(spus);

        // The loading dialog is closed in both onCompleted and onError, so it does not stay open
        // after the request ends.
        final LoadingDialog loadingSureOrder = new LoadingDialog(this);
        loadingSureOrder.show();
        prepareOrderPresenter.loadPrepareOrder(this, GsonUtils.toJson(readyOrderBean), new PrepareOrderPresenter.IPrepareOrder() {
            @Override
            public void onCompleted() {
                loadingSureOrder.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                loadingSureOrder.dismiss();
            }

            @Override
            public void onNext(BaseBean baseBean, String response) {
                // A null reply is ignored. Dismissing the dialog is left to onCompleted and
                // onError.
                if (baseBean == null) {
                    return;
                }
                // A 200 reply opens the order confirmation screen with the raw response. Codes
                // 152057 and 152058 show the server message in an alert. Code 152060 parses the
                // response as a RedemptionBean and shows its dialog only when data is present. Any
                // other code shows baseBean.message as a toast.
                if (baseBean.getCode() == 200) {
                    SureOrderActivityNew.startWithPurchaseInfo(ShoppingCartActivity.this, response, null, null);
                } else if (baseBean.getCode() == 152057 || baseBean.getCode() == 152058) {

                    DialogAlert dialog = new DialogAlert(ShoppingCartActivity.this, 2);
                    dialog.show();
                    dialog.setTitleText("提示");
                    dialog.setMessage(baseBean.getMsg());
                    dialog.setPositiveButton("确定", null);
                } else if (baseBean.getCode() == 152060) {
                    RedemptionBean redemptionBean = GsonUtils.fromJson(response, RedemptionBean.class);
                    if (redemptionBean != null && redemptionBean.getData() != null) {
                        RedemptionDialog.newInstance(redemptionBean).showDialog(getSupportFragmentManager());
                    }
                } else {
                    ToastUtil2.showToastText(baseBean.message);
                }
            }
        });
    }

    public final void setupAdapter() {
        adapter = new MyExpandableListAdapter(this, this);
        expandableListView.setAdapter(adapter);
        // Only onNewCount does anything: the adapter's recomputed total is formatted and written
        // to the total label, which submitOrder later reads.
        adapter.setListener(new CartChangeListener() {
            @Override
            public void onSelectItem(boolean isAllSelected) {

            }

            @Override
            public void onNewCount(double variousData) {
                totalPrice.setText("¥" + DecimalCalc.formatValue(variousData));
            }

            @Override
            public void onDataChange(String dataId, String reason) {

            }
        });
    }

    @Override
    public void loadData(boolean clearOld) {
        presenter.loadCart(clearOld);
    }

    public final void initView() {
        back.setText("\ue618");
        title.setText(R.string.shopping_cart);
        edit.setText(R.string.edit);
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        selectAll.setOnClickListener(this);
        account.setOnClickListener(this);
        expandableListView.setFocusable(false);
    }

    @Override
    public void showData(List<ShoppingCartBean> data) {
        // The adapter takes the new list before groups are expanded, so expandGroup indexes match
        // the data shown.
        adapter.setShoppingCarts(data);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @BeidouInstrumented
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                BeidouAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
                // Returning true consumes the group click, so the default collapse never runs and
                // every group stays expanded.
                return true;
            }
        });
        for (int i = 0; i < data.size(); i++) {
            expandableListView.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
        // The select-all state is derived from the freshly shown list rather than kept from
        // before, so it stays in step with the reloaded data.
        isAllSelected = ShoppingCartBiz.isAllListChecked(adapter.getShoppingCarts());
        ShoppingCartBiz.updateCheckIcon(isAllSelected, selectAll, null, "");

    }

    @Override
    public void showError(String errorMsg) {
        // Deletes the cart goods whose ids are passed in and reloads the cart on a 200 reply; the
        // string is sent rather than displayed.
        HttpUtil.getInstance().getServiceApi().deleteCartItem(errorMsg).compose(RxUtils.applySchedulers())
                .subscribe(new ToastErrorObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToastText("请稍后再试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogUtils2.logDebug("删除onNext");
                        // Non-200 replies are dropped silently here, unlike the delete button,
                        // which shows the server message.
                        if (baseBean.code == 200) {
                            presenter.loadCart(true);
                        }
                    }
                });
    }

    @Override
    public void showNoData() {
        mEmptyLayout.setNoData("去添加点什么吧~", "\ue6c8", new View.OnClickListener() {
            @Override
            @BeidouInstrumented
            public void onClick(View v) {
                // The empty-state button only records the click for tracking and does not navigate
                // anywhere.
                BeidouAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showCart(ShoppingCartBeanRoot beanRoot) {
        // The server's amount replaces whatever total the adapter last reported, and this label is
        // what submitOrder sends as the order amount.
        totalPrice.setText("¥" + beanRoot.data.amount);
        tvYouhui.setText("已优惠：¥" + beanRoot.data.discountAmount);
    }

    @Override
    public void showSimpleCart(ShoppingCartSimpleBean bean) {
        totalPrice.setText("¥" + bean.data.amount);
        tvYouhui.setText("已优惠：¥" + bean.data.discountAmount);
    }

    @Override
    public void hideLoading() {
        // Runs after a load finishes so the select-all icon matches the check state of the data
        // now in the adapter.
        isAllSelected = ShoppingCartBiz.isAllListChecked(adapter.getShoppingCarts());
        ShoppingCartBiz.updateCheckIcon(isAllSelected, selectAll, null, "");
    }

    @Override
    @BeidouInstrumented
    public void onClick(View view) {
        // Every branch ends at the shared tracking call below, except the empty-selection return
        // in the account case, which tracks the click itself before leaving.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
                break;
            case R.id.edit:
                // Leaving edit mode posts the queued edits in changeList, if any, then restores
                // the totals and the checkout label and clears the adapter's selected position to
                // -1.
                if (isEditing) {
                    isEditing = false;
                    edit.setText("编辑");
                    LogUtils2.logDebug("adapter.listChange:" + adapter.changeList.size());
                    if (adapter.changeList.size() != 0) {
                        HttpUtil.getInstance().postJsonWithName("common", GsonUtils.toJson(adapter.changeList)).compose(RxUtils.applySchedulers())
                                .subscribe(new BaseObserver<BaseBean>() {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        // changeList is cleared only on a 200 reply, so after a
                                        // failed post the same edits are sent again the next time
                                        // edit mode is left.
                                        if (baseBean.code == 200) {
                                            adapter.changeList.clear();
                                            loadData(true);
                                        }
                                    }
                                });
                    }
                    totalPrice.setVisibility(View.VISIBLE);
                    totalTitle.setVisibility(View.VISIBLE);
                    tvYouhui.setVisibility(View.VISIBLE);
                    account.setText("结算");
                    adapter.selectedPosition = -1;
                } else {
                    // Entering edit mode hides the totals and turns the bottom button into "delete
                    // selected".
                    isEditing = true;
                    edit.setText("完成");
                    totalPrice.setVisibility(View.INVISIBLE);
                    totalTitle.setVisibility(View.INVISIBLE);
                    tvYouhui.setVisibility(View.INVISIBLE);
                    account.setText("删除所选");
                }
                // The adapter is told the new mode in both directions so its rows can redraw for
                // editing or checkout.
                adapter.setEditMode(isEditing);
                break;
            case R.id.select_all: {
                if (isAllSelected) {
                    isAllSelected = false;
                } else {
                    isAllSelected = true;
                }
                LogUtils2.logDebug("isSelect:" + isAllSelected);
                // calculateCheckedTotal receives the new select-all state, the icon view and this
                // activity, and returns the total written to the label. The adapter is then
                // refreshed so the rows redraw.
                double price = ShoppingCartBiz.calculateCheckedTotal(adapter.getShoppingCarts(), isAllSelected, selectAll, this);

                totalPrice.setText("¥" + DecimalCalc.formatValue(price));
                adapter.notifyDataSetChanged();
            }
            break;
            case R.id.account:
                if (isEditing) {
                    String ids = adapter.getCheckedIds();
                    // The empty-string test comes first and is null-safe, so a null ids value
                    // still reaches the toast without throwing.
                    if ("".equals(ids) || ids == null) {
                        ToastUtil2.showToastText("你没选择任何商品");
                        BeidouAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    MobclickAgent.onEvent(TaipingApplication.instance.getApplicationContext(), "calculate_shoppingCart");
                    // In edit mode the checked ids are sent for deletion. A 200 reply reloads the
                    // cart, and any other reply shows the server message.
                    HttpUtil.getInstance().getServiceApi().deleteCartItem(ids).compose(RxUtils.applySchedulers())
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
                                    } else {
                                        ToastShow.showToast(baseBean.getMsg());
                                    }
                                }
                            });
                } else {
                    // Outside edit mode the same button checks out the checked goods.
                    submitOrder();
                }
                break;
            default:
                break;
        }
        BeidouAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
