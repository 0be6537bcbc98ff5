/*
 * Shows the negotiation history of one refund request passed in by intent, with a goods card
 * header and revoke and modify buttons. initView must fill refundStateCodes and create the
 * presenter before initRecyclerView, because bindRefundInfo looks up the refund state in that map
 * and starts the first history load through the presenter. Each refund state string becomes an
 * integer code through the map, and that code decides both which buttons show and the item type of
 * each history row. The public show and stop methods let other code, such as the presenter built
 * with this activity, switch between the list, empty, error and refresh states.
 */
package com.pribenix.taipinghuihui.ui.mall.goodsreturn;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribenix.taipinghuihui.R;
import com.pribenix.taipinghuihui.bean.mall.refounds.RefoundsNeedBean;
import com.pribenix.taipinghuihui.ui.base.BaseCommActivity;
import com.pribenix.taipinghuihui.ui.home.base.EmptyLayout;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.adapter.ConsultHistoryAdapter;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.ConsultHistory;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.entity.RefundDetail;
import com.pribenix.taipinghuihui.ui.mall.goodsreturn.presenter.ConsultHistoryPresenter;
import com.pribenix.taipinghuihui.ui.mall.listener.ShoppingCartBiz;
import com.pribenix.taipinghuihui.ui.mall.order.OrderDetailActivity;
import com.pribenix.taipinghuihui.util.image.GlideHelper;
import com.pribenix.taipinghuihui.view.loading.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import app.util.LogUtils2;

import j.m0.b.a.drag.RefreshLayoutUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协商历史
 */
public class ConsultHistoryActivity extends BaseCommActivity {
    @BindView(R.id.mEmptyLayout)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.refreshableView)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mBottomLayout)
    public ConstraintLayout mBottomLayout;
    @BindView(R.id.modify_btn)
    public TextView modifyBtn;
    @BindView(R.id.revoke_btn)
    public TextView revokeBtn;

    public ConsultHistoryAdapter adapter;
    public ConsultHistoryPresenter presenter;
    public RefundDetail refundDetail;  // 退款申请单信息
    /**
     * Maps server refund state names to integer codes and is filled by initRefundStates; any state
     * looked up here must be a key, since the result is unboxed to int.
     */
    public Map<String, Integer> refundStateCodes = new HashMap<>();

    /**
     * orderId and refundId are copied out of refundDetail in bindRefundInfo and reused by the
     * click handlers and the pull refresh.
     */
    public String orderId;
    public String refundId;
    /**
     * When this is true at finish, result code 200 is returned to the caller.
     */
    public boolean resultChanged;

    @Override
    public Object getLayout() {
        return R.layout.activity_consult_his;
    }

    @Override
    public void initView() {
        setPageTitle("协商历史");

        // 初始化退款申请单状态列表
        initRefundStates();

        presenter = new ConsultHistoryPresenter(this);
        initRefreshLayout();
        initRecyclerView();

    }

    /**
     * 初始化列表
     */
    public final void initRecyclerView() {
        // The header is inflated without a parent and filled before it is added to the adapter, so
        // bindRefundInfo finds its views inside it.
        View header = LayoutInflater.from(this).inflate(R.layout.view_consult_history_header, null);
        bindRefundInfo(header);
        adapter = new ConsultHistoryAdapter(this);
        adapter.addHeaderView(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * 刷新
     */
    public final void initRefreshLayout() {
        LoadingView headerView = new LoadingView(this);
        // The same LoadingView acts as both header and UI handler, so it shows in the pull area
        // and also receives the pull state changes.
        mPtrClassicFrameLayout.setHeaderView(headerView);
        mPtrClassicFrameLayout.addPtrUIHandler(headerView);
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reloads the history with true, where the first load in bindRefundInfo passes
                // false.
                presenter.loadHistory(refundId, true);
            }
        });
    }

    /**
     * 初始化售后类商品卡片
     */
    public final void bindRefundInfo(View container) {
        ImageView image = container.findViewById(R.id.goods_image);
        TextView title = container.findViewById(R.id.goods_title);
        TextView spec = container.findViewById(R.id.goods_spec);
        TextView counter = container.findViewById(R.id.goods_counter);

        // 退款申请单
        refundDetail = (RefundDetail) getIntent().getExtras().getSerializable("data");

        // Requires the intent extras to hold a RefundDetail under "data" with a RefundVO; both ids
        // used later come from here.
        orderId = refundDetail.getRefundVO().getOrderId();
        refundId = refundDetail.getRefundVO().getRefundId();
        List<RefundDetail.Spu> spus = refundDetail.getSpus();
        // Only the first goods entry fills the card; with a null or empty list the header views
        // keep their layout defaults.
        if (spus != null && spus.size() > 0) {
            RefundDetail.Spu spu = spus.get(0);
            title.setText(spu.getTitle());
            spec.setText("规格：" + spu.getName());
            counter.setText("X " + spu.getNumber());

            String imgPath = spu.getImagePath();
            GlideHelper.loadImage(this, imgPath, image, R.drawable.default_product6);
        }

        // 根据状态码更新可操作按钮
        int refundStateCode = refundStateCodes.get(refundDetail.getRefundVO().getRefundState());
        // Example: "MerchantAgreeRefundGoods" maps to 24, which shows revoke and hides modify.
        updateButtons(refundStateCode);

        // 加载协商历史
        presenter.loadHistory(refundId, false);
    }

    /**
     * 更新操作按钮
     */
    public final void updateButtons(int stateCode) {
        // Codes 24, 22 and 27 show revoke and hide modify; codes 23, 26 and 28 show revoke and
        // leave modify as it is; any other code, such as 7 for "RefundSuccess", changes neither
        // button.
        switch (stateCode) {
            case 24:
                revokeBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.GONE);
                break;
            case 23:
            case 26:
            case 28:
                revokeBtn.setVisibility(View.VISIBLE);
                break;
            case 27:
            case 22:
                revokeBtn.setVisibility(View.VISIBLE);
                modifyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 退款状态码
     */
    public final void initRefundStates() {
        // Both "RefundPending" and "WaitMerchantRefundGoods" map to 22, so the buttons and row
        // types treat them the same.
        refundStateCodes.put("RefundSuccess", 7);
        refundStateCodes.put("RefundPending", 22);
        refundStateCodes.put("RefundClose", 14);
        refundStateCodes.put("RefundAgree", 17);
        refundStateCodes.put("WaitMerchantRefundGoods", 22);
        refundStateCodes.put("MerchantAgreeRefundGoods", 24);
        refundStateCodes.put("WaitMerchantReceive", 25);
        refundStateCodes.put("WaitMerchantRefund", 27);
        refundStateCodes.put("MerchantDeniedMoney", 28);
        refundStateCodes.put("MerchantDeniedGoods", 23);
        refundStateCodes.put("MerchantNotReceive", 26);
    }

    public void showRefundList(List<ConsultHistory> list) {
        // Each entry's item type is set in place from its state code before the list goes to the
        // adapter: 24 gives 3, 22 or 27 give 0, 25 gives 2, and anything else gives 1. For
        // example, "RefundSuccess" (code 7) becomes type 1.
        for (ConsultHistory history : list) {
            int stateCode = refundStateCodes.get(history.getRefundState());
            switch (stateCode) {
                case 24:
                    history.setItemType(3);
                    break;
                case 22:
                case 27:
                    history.setItemType(0);
                   break;
                case 25:
                    history.setItemType(2);
                    break;
                default:
                    history.setItemType(1);
            }
        }

        adapter.updateItems(list);
    }

    @Override
    public void finish() {
        // Without a change no result is set, so the caller gets the default result.
        if (resultChanged){
            setResult(200);
        }
        super.finish();
    }

    @OnClick({R.id.modify_btn})
    public void modifyRefund() {
        // Builds the request for GoodsReturnActivity from the first goods entry; with no goods
        // entries, nothing opens.
        RefoundsNeedBean refoundsNeedBean = new RefoundsNeedBean();
        List<RefundDetail.Spu> spus = refundDetail.getSpus();
        if (spus != null && spus.size() > 0) {
            refoundsNeedBean.image = spus.get(0).getImagePath();
            refoundsNeedBean.sku = spus.get(0).getName();
            refoundsNeedBean.skuSid = spus.get(0).getSkuSid();
            refoundsNeedBean.title = spus.get(0).getTitle();
            refoundsNeedBean.num = spus.get(0).getNumber();
            refoundsNeedBean.orderId = orderId;
            // Group-buying orders use the unit price; other orders use whichever of the selling
            // and employee prices pickDisplayPrice returns.
            if (refundDetail.isGroupBuying()) {
                refoundsNeedBean.price = spus.get(0).getUnitPrice();
            } else {
                refoundsNeedBean.price = ShoppingCartBiz.pickDisplayPrice(spus.get(0).getSellingPrice(), spus.get(0).getEmployeePrice());
            }

            //判断只能申请退款
            if ("DeliveryPending".equals(refundDetail.getOrderState())) {
                refoundsNeedBean.isOnlyTuiKuan = true;
            }

            GoodsReturnActivity.start(this, refoundsNeedBean);
        }
    }

    @OnClick({R.id.detail_refund})
    public void detailRefund() {
        // Opens the order detail only when an order id was read from the refund detail.
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    /**
     * 删除记录
     */
    @OnClick({R.id.revoke_btn})
    public void showRevokeDialog() {
        // The id is read again from refundDetail, and the delete dialog is shown only when it is
        // non-empty.
        String refundId = refundDetail.getRefundVO().getRefundId();

        if (!TextUtils.isEmpty(refundId)) {
            presenter.showDeleteDialog(refundId);
        }
    }


    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (mPtrClassicFrameLayout != null) {
            // refreshComplete() ends the refresh animation; the null check guards calls made after the views are
            // unbound.
            mPtrClassicFrameLayout.refreshComplete();
        }
    }

    public void showLoadingState() {
        // Hides the empty layout and re-enables pull refresh; does nothing once the views are
        // unbound.
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
            RefreshLayoutUtil.setRefreshEnabled(mPtrClassicFrameLayout, true);
        }
    }

    public void showNetError(EmptyLayout.OnRetryListener listener) {
        if (mEmptyLayout != null) {
            LogUtils2.logDebug("BaseListFragment:showNetError");
            // Switches to the no-network status with the given retry callback and blocks pulling
            // while the error shows; the bottom buttons are hidden whether or not the empty layout
            // is still bound.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(listener);
            RefreshLayoutUtil.setRefreshEnabled(mPtrClassicFrameLayout, false);
        }
        mBottomLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏空白提示
     */
    public void hideEmptyAndBottom() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        mBottomLayout.setVisibility(View.GONE);
    }

    /**
     * 显示空白提示
     * 没有任何列表数据
     */
    public void showEmptyView() {
        if (mEmptyLayout != null) {
            // Puts the empty layout into its loading status and blocks pulling until
            // showLoadingState re-enables it.
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
            RefreshLayoutUtil.setRefreshEnabled(mPtrClassicFrameLayout, false);
        }
    }
    
}
