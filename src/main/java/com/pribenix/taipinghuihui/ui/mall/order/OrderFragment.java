/*
 * Shows one paged list of mall orders and routes its actions. The presenter fetches pages, and the
 * fragment either rebuilds the shared orderItems list in onOrderListResponse or hands items to the
 * adapter in showOrderList. The arguments set by the static factories pick the presenter's list
 * type and tab and set the adapter's display flags. pageIndex ties the calls together: refresh,
 * visibility, the reload event and item callbacks reset it to 1, load more raises it, and a failed
 * later page lowers it again. Item taps open the order detail screen, and the adapter's listener
 * drives the self-pick refund and pick-up flows over the mall API.
 */
package com.pribenix.taipinghuihui.ui.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.adapter.helper.RecyclerViewHelper;
import com.pribenix.taipinghuihui.base.TaipingApplication;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderListBean;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.OrderMultiItem;
import com.pribenix.taipinghuihui.bean.mall_bean.order_list.SpusBean;
import com.pribenix.taipinghuihui.ui.WebViewActivity;
import com.pribenix.taipinghuihui.ui.base.mvp.MvpInterceptBackLazyFragment;
import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.mall.adapter.OrderListAdapter;
import com.pribenix.taipinghuihui.ui.mall.order.bean.SelfPickOrderBean;
import com.pribenix.taipinghuihui.ui.mall.presenter.OrderPresenter;
import com.pribenix.taipinghuihui.util.HttpUtil;
import com.pribenix.taipinghuihui.util.RxUtils;
import com.pribenix.taipinghuihui.util.system.MultipleStatusView;
import com.pribenix.taipinghuihui.view.dialog.SimpleDialogFragment;
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil;

import app.net.observer.ToastErrorObserver;
import app.mall.order.view.OrderListView;
import app.mall.order.action.OrderActionListener;
import app.model.ReloadEvent;
import app.util.ToastUtil2;
import j.m0.b.callback.VoidCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends MvpInterceptBackLazyFragment<OrderListView, OrderPresenter> implements OrderListView {
    /**
     * Page opened from the header image; the header is only added when coin tips are passed in.
     */
    public String activityUrl = "https://m.shop.example/mall-channel/?specialId=10230001";
    //多商品订单item
    public List<OrderMultiItem> orderItems = new ArrayList<>();
    /**
     * Built in initViews over orderItems, so changes this fragment makes to that list show after
     * notifyDataSetChanged.
     */
    public OrderListAdapter orderAdapter;
    /**
     * Read from the order_type_key argument in initViews. Types 0 and 10 allow the tips header,
     * and types 7 and 8 disable item taps and the empty placeholder in showOrderList.
     */
    public int orderType = 0;// 订单类型

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    public ImageView headerImage;

    @Override
    public void loadData(Bundle savedInstanceState) {
        inflateContent(R.layout.fragmet_homepager_order);
        // Registered here and unregistered in onDestroy, so onEventRefresh receives ReloadEvent
        // posts while the fragment exists.
        EventBus.getDefault().register(this);

        Bundle extras = getArguments();
        // Only newInstance puts order_type; lists made by the other factories fall back to type 1.
        // The tab comes from order_type_key, default 0.
        int type = extras.getInt("order_type", 1);
        int tab = extras.getInt("order_type_key", 0);
        presenter.setListType(type);
        presenter.setOrderTab(tab);

        // Runs after the presenter is configured, so the listeners it installs load the right
        // list.
        initViews();
    }

    //显示提示
    public void setCoinTips(String message) {
        // Does nothing if called before initViews has created the adapter; the tip then only comes
        // from the coinTips argument.
        if (orderAdapter != null) {
            orderAdapter.commentBenefit = message;
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The 1-based number of the page last requested. Every response and failure handler reads it
     * to decide between replacing the list and appending to it.
     */
    public int pageIndex = 1;


    public static OrderFragment newInstanceForType(int orderTypeKey) {
        OrderFragment fragment = new OrderFragment();
        Bundle extras = new Bundle();
        extras.putInt("order_type_key", orderTypeKey);
        fragment.setArguments(extras);
        return fragment;
    }

    public static OrderFragment newInstance(int orderType, int orderTypeKey) {
        OrderFragment fragment = new OrderFragment();
        Bundle extras = new Bundle();
        extras.putInt("order_type", orderType);
        extras.putInt("order_type_key", orderTypeKey);
        fragment.setArguments(extras);
        return fragment;
    }

    public static OrderFragment newInstanceWithTips(int orderTypeKey, String coinTips) {
        OrderFragment fragment = new OrderFragment();
        Bundle extras = new Bundle();
        extras.putInt("order_type_key", orderTypeKey);
        extras.putString("coinTips", coinTips);
        fragment.setArguments(extras);
        return fragment;
    }


    /**
     * order_refund becomes the adapter's showRefundState and also disables item taps;
     * is_refund_list becomes isAfterSale.
     */
    public static OrderFragment newInstanceForRefund(int orderTypeKey, boolean isRefundList, boolean isRefundRequestList) {
        OrderFragment fragment = new OrderFragment();
        Bundle extras = new Bundle();
        extras.putInt("order_type_key", orderTypeKey);
        extras.putBoolean("order_refund", isRefundList);
        extras.putBoolean("is_refund_list", isRefundRequestList);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Same as newInstanceForRefund, plus hasFinished, which initViews copies to the adapter's
     * extraFlag.
     */
    public static OrderFragment newInstanceFinished(int orderTypeKey, boolean isRefundList, boolean isRefundRequestList, boolean hasFinished) {
        OrderFragment fragment = new OrderFragment();
        Bundle extras = new Bundle();
        extras.putInt("order_type_key", orderTypeKey);
        extras.putBoolean("order_refund", isRefundList);
        extras.putBoolean("is_refund_list", isRefundRequestList);
        extras.putBoolean("hasFinished", hasFinished);
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Callbacks the adapter invokes from buttons on order items.
     */
    public OrderActionListener adapterListener = new OrderActionListener() {
        @Override
        public void onSelfPickBack(OrderListBean onClickOrder) {
            SimpleDialogFragment simpleDialogFragment = SimpleDialogFragment.newInstance();
            simpleDialogFragment.setTitle("确认要申请退款吗\n");
            simpleDialogFragment.setTitleColor(R.color.title_black_2b);

            simpleDialogFragment.setContent("是否确认申请退款，确认后不可撤销！\n\n");
            simpleDialogFragment.setContentColor(R.color.text_title_9e);
            simpleDialogFragment.setContentGravity(Gravity.CENTER);
            simpleDialogFragment.setLeftBtnName("确认退款");
            simpleDialogFragment.setLeftColor(R.color.color_red);
            simpleDialogFragment.setRightBtnName("我再想想");
            simpleDialogFragment.setRightColor(R.color.text_title_9e);
            // Only the confirm button gets a listener here; it closes the dialog before starting
            // the refund request for the tapped order.
            simpleDialogFragment.setLeftClickListener(onLeftBtnClickListener -> {
                onLeftBtnClickListener.dismiss();
                startRefund(onClickOrder.getOrderId());
            });

            simpleDialogFragment.showDialog(getChildFragmentManager());
        }

        @Override
        public void onShowQrDialog(OrderListBean orderItem) {
            // The loading dialog stays up until the self-pick info request ends; the handlers
            // below close it on every outcome.
            LoadDialogUtil.getInstance().showLoadingDialog(getActivity());
            Map<String, String> map = new HashMap<>(1);
            map.put("orderId", orderItem.getOrderId());
            HttpUtil.getInstance().createMallApi().getSelfPickInfo(HttpUtil.toJsonBody(map))
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ToastErrorObserver<ResponseBean<SelfPickOrderBean>>() {
                        @Override
                        public void onComplete() {
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        }

                        // The loading dialog is dismissed in onComplete, onError and onNext.
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                        }

                        @Override
                        public void onNext(ResponseBean<SelfPickOrderBean> response) {
                            LoadDialogUtil.getInstance().dismissAllLoadingDialogs();
                            // The pick-up dialog only opens when the server returns code 200 with
                            // data; otherwise the server's message is shown in a toast.
                            if (response.getCode() == 200 && response.getData() != null) {
                                DialogFragmentSelfPick dialogFragmentSelfPick = DialogFragmentSelfPick.newInstance(orderItem.getOrderId(), orderItem.getShopName(), orderItem.getShopId());
                                dialogFragmentSelfPick.showDialog(getChildFragmentManager());
                                // The listener is attached right after the dialog is shown, so it
                                // is in place for the dialog's later result.
                                dialogFragmentSelfPick.setListener(new DialogFragmentSelfPick.OnSelfResultImp() {
                                    @Override
                                    public void onSelfResultSuccess() {
                                        // After a successful pick-up, the list is reloaded from page
                                        // 1 so the order's new state shows.
                                        onPullRefresh();
                                    }

                                    @Override
                                    public void onSelfResultFailed(String message) {

                                    }
                                });
                            } else {
                                ToastUtil2.showToastText(response.getMessage());
                            }

                        }
                    });
        }

    };


    @Override
    public void onPullRefresh() {
        // Reloads from page 1 with the same loadPage(false, ...) call that the other reload paths
        // use.
        super.onPullRefresh();
        pageIndex = 1;
        presenter.loadPage(false, pageIndex);
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Reloads on resume only when needsRefresh is true; otherwise returning to the fragment
        // keeps the list already shown.
        if (needsRefresh) {
            pageIndex = 1;
            presenter.loadPage(false, pageIndex);
        }
    }

    /**
     * Passed to the adapter so that list items can trigger a reload of the list from page 1.
     */
    public VoidCallback pageLoader = () -> {
        pageIndex = 1;
        presenter.loadPage(false, pageIndex);
    };
    public boolean needsRefresh;

    @Override
    public void onVisible() {
        // Each time the fragment becomes visible, the list is fetched again from page 1.
        pageIndex = 1;
        presenter.loadPage(false, pageIndex);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        // The full-screen loading state is shown only for page 1, so loading more keeps the
        // current list on screen.
        if (pageIndex == 1) {
            mMultipleStatusView.showLoadingDefault();
        }
    }

    @BindView(R.id.multiple_status_view)
    @Nullable
    public MultipleStatusView mMultipleStatusView;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.mSwipeRefresh)
    public SmartRefreshLayout mRefreshLayout;

    public final void initViews() {
        // The adapter shares orderItems with this fragment and gets pageLoader so items can
        // request page-1 reloads.
        orderAdapter = new OrderListAdapter(getActivity(), orderItems, pageLoader);
        orderAdapter.setListener(adapterListener);

        // Inflated without a parent and only attached to the adapter further down, when tips are
        // present.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_head, null);
        headerImage = headerView.findViewById(R.id.iv_header_img);

        boolean isRefundList = getArguments().getBoolean("order_refund");
        boolean isRefundRequestList = getArguments().getBoolean("is_refund_list", false);
        boolean hasFinished = getArguments().getBoolean("hasFinished", false);
        String coinTips = getArguments().getString("coinTips");
        if (getArguments() != null) {
            orderAdapter.showRefundState = isRefundList;
            orderAdapter.isAfterSale = isRefundRequestList;
            orderAdapter.extraFlag = hasFinished;
            orderType = getArguments().getInt("order_type_key", 0);
            orderAdapter.listType = orderType;
            orderAdapter.commentBenefit = coinTips;
        }


        RecyclerViewHelper.initRecyclerView(getActivity(), recyclerView, false, orderAdapter);

        // Example: with order_type_key 0 and non-empty coin tips the header is added and adapter
        // positions shift by one; with empty tips or any other type no header exists.
        if (orderType == 0 || orderType == 10) {
            if (!TextUtils.isEmpty(coinTips)) {
                headerImage.setOnClickListener((view) -> {
                    WebViewActivity.startWebView(getActivity(), activityUrl, "");
                    BeidouAutoTrackHelper.trackViewOnClick(view);
                });
                orderAdapter.addHeaderView(headerView);

            }
        }

        orderAdapter.setItemClickListener((view, position) -> {
            if (isRefundList) {
                return;
            }
            // Refund lists and types 7 and 8 do not open the detail screen.
            if (orderType == 7 || orderType == 8) {
                return;
            }
            // Adapter positions include header views: with the tips header present, position 1
            // maps to data index 0.
            int newPosition = position - orderAdapter.getHeaderViewsCount();
            OrderListBean orderDetail = orderAdapter.getData().get(newPosition).getNewsBean();
            boolean isGroup = orderDetail.isGroupBuying();
            String orderSid = orderDetail.getOrderId();
            String shopName = orderDetail.getShopName();
            String purchaseType = orderDetail.getPurchaseType();

            if (orderSid == null) {
                return;
            }
            // Items without a shop name get the order's shop name before the list is passed to the
            // detail screen.
            List<SpusBean> list = orderDetail.getSpus();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(list.get(i).getShopName())) {
                        list.get(i).setShopName(shopName);
                    }
                }
            }

            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("order_id", orderSid);
            intent.putExtra("purchaseType", purchaseType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("spus", (Serializable) orderDetail.getSpus());
            intent.putExtra("bundle", bundle);
            intent.putExtra("isGroup", orderDetail.isGroupBuying());//是否团购
            // For a group-buying order, the first item's sid is stored on the application object
            // before the detail screen opens.
            if (isGroup)
                TaipingApplication.getInstance().setUserAccount(orderDetail.getSpus().get(0).getSpuSid());
            // Started from the activity with request code 1004, so the result goes to the
            // activity, not to this fragment.
            getActivity().startActivityForResult(intent, 1004);
            getActivity().overridePendingTransition(R.anim.base_slide_remain, R.anim.base_slide_right_out);
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadPage(false, pageIndex);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request is made; onLoadFailed moves it back if the page
                // fails.
                pageIndex++;
                presenter.loadPage(false, pageIndex);
            }
        });
    }


    @Override
    public void onLoadFailed() {
        // Both animations are stopped because the failure may come from either a refresh or a load
        // more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Example: if page 1 fails, the error view is shown and its retry reloads page 1. If page
        // 3 fails, pageIndex goes back to 2, so the next load more asks for page 3 again.
        if (pageIndex == 1) {
            mMultipleStatusView.setOnRetryClickListener((view) -> {
                presenter.loadPage(false, pageIndex);
                BeidouAutoTrackHelper.trackViewOnClick(view);
            });
            mMultipleStatusView.showErrorDefault();
        } else {
            pageIndex--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(ReloadEvent event) {
        // Only the fragment the user sees refreshes. autoRefresh with a 500 ms delay triggers the
        // refresh listener, which reloads page 1.
        if (getUserVisibleHint()) {
            if (event != null && mRefreshLayout != null) {
                mRefreshLayout.autoRefresh(500);
            }
        }
    }

    @Override
    public void onOrderListResponse(ResponseBean<List<OrderMultiItem>> resBean) {
        mMultipleStatusView.showContentView();
        if (resBean != null) {
            // Page 1 replaces the list; later pages are appended to it.
            if (pageIndex == 1) {
                mRefreshLayout.finishRefresh();
                orderItems.clear();
            }
            if ((resBean.getData() != null) && resBean.getData().size() > 0) {
                orderItems.addAll(resBean.getData());
            }
            // Example: with pageCount 3 and pageIndex 3, load more ends with no more data. Without
            // pagination info, load more stays enabled.
            if (resBean.getPagination() != null && resBean.getPagination().getPageCount() == pageIndex) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
            // An empty result is shown as one placeholder item rather than a blank list.
            if (orderItems.size() == 0) {
                orderItems.add(new OrderMultiItem(OrderMultiItem.ITEM_NO_DATA_SHOW_LIKE, new OrderListBean()));
            }
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An adapter-driven alternative to onOrderListResponse: items are appended through appendItems
     * instead of through orderItems.
     */
    @Override
    public void showOrderList(List<OrderMultiItem> list) {
        // A null list just ends the adapter's loading state. An empty list ends it quietly for
        // types 7 and 8; other types get a like-view placeholder appended before loadingEndEmpty.
        if (list == null) {
            orderAdapter.loadingEnd();
        } else {
            if (list.size() == 0) {
                if (orderType == 7 || orderType == 8) {
                    orderAdapter.loadingEnd();
                } else {
                    addEmptyItem(list, false);
                    orderAdapter.appendItems(list);
                    orderAdapter.loadingEndEmpty();
                }
            } else {
                orderAdapter.loadingComplete();
                orderAdapter.appendItems(list);
            }
        }
    }

    /**
     * Appends to the passed list itself, with a null order bean; hasMore is stored through
     * setShowEmpty.
     */
    public final void addEmptyItem(List<OrderMultiItem> newsBeans, boolean hasMore) {
        OrderMultiItem newsBean = new OrderMultiItem(OrderMultiItem.ITEM_LIKE_VIEW, null);
        newsBean.setShowEmpty(hasMore);
        newsBeans.add(newsBean);
    }

    public final void startRefund(String orderSid) {
        Map<String, String> map = new HashMap<>(1);
        map.put("orderId", orderSid);
        // Calls the base class's loading dialog directly, bypassing this class's override, which
        // only shows the page-1 status view.
        super.showLoadingDialog();
        HttpUtil.getInstance().createMallApi().refundSelfPick(HttpUtil.toJsonBody(map))
                .compose(RxUtils.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ToastErrorObserver<ResponseBean>() {
                    @Override
                    public void onComplete() {
                        // The loading dialog is hidden on completion or on error, not in onNext.
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        ToastUtil2.showToastText("网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBean response) {
                        // On success the list reloads from page 1 so the refunded order's new
                        // state shows; any other code shows the server's message in a toast.
                        if (response.getCode() == 200) {
                            ToastUtil2.showToastText("退款成功");
                            onPullRefresh();
                        } else {
                            ToastUtil2.showToastText(response.getMessage());
                        }
                    }
                });
    }

}
